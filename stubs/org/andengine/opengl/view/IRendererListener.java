// Stand-in for the game engine (not served, not rebuilt): holds state, draws nothing.
package org.andengine.opengl.view;

/** Told of the GL surface's life by a real renderer; nothing calls it here. */
public interface IRendererListener {
}
