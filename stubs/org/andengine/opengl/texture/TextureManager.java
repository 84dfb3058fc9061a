// Stand-in for the game engine (not served, not rebuilt): holds state, draws nothing.
package org.andengine.opengl.texture;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The textures that are loaded. */
public class TextureManager {
    private final Set<Object> mLoaded = new CopyOnWriteArraySet<>();

    public void loadTexture(Object texture) { mLoaded.add(texture); }
    public void unloadTexture(Object texture) { mLoaded.remove(texture); }
}
