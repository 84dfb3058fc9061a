// Stand-in for the game engine (not served, not rebuilt): holds state, draws nothing.
package org.andengine.opengl.vbo;

/** Would own the GL vertex buffers. */
public class VertexBufferObjectManager {
}
