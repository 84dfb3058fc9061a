// Stand-in for the game engine (not served, not rebuilt): holds state, draws nothing.
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

public class Background {
    private final Color color;

    public Background(float pRed, float pGreen, float pBlue) {
        color = new Color(pRed, pGreen, pBlue);
    }
}
