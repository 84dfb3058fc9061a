// Stand-in for the game engine (not served, not rebuilt): holds state, draws nothing.
package org.andengine.entity.modifier;

public class AlphaModifier {
    private final float toValue;

    public AlphaModifier(float pDuration, float pFromAlpha, float pToAlpha) {
        toValue = pToAlpha;
    }

    public float getToValue() {
        return toValue;
    }
}
