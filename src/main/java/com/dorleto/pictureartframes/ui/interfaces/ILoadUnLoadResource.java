package com.dorleto.pictureartframes.ui.interfaces;

/**
 * Paired hooks that a scene implements to load and unload its resources.
 */
public interface ILoadUnLoadResource {
    /**
     * load resource cho scene
     */
    public void loadResource();
    /**
     * unload resource cho scene
     */
    public void unLoadResource();
}
