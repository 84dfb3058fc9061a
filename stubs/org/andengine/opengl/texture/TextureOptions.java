// Stand-in for the game engine (not served, not rebuilt): holds state, draws nothing.
package org.andengine.opengl.texture;

public class TextureOptions {
    public static final TextureOptions BILINEAR = new TextureOptions();
}
