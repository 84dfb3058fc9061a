// Stand-in for the game engine (not served, not rebuilt): holds state, draws nothing.
package org.andengine.entity.scene;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The root entity; hands each touch to the registered areas under it. */
public class Scene extends Entity {
    private final List<Entity> mTouchAreas = new CopyOnWriteArrayList<>();
    private final Map<Integer, Entity> mBoundAreas = new ConcurrentHashMap<>();
    private boolean mBindingOnActionDown, mFrontToBack;
    private Background mBackground;

    public void registerTouchArea(Entity area) { mTouchAreas.add(area); }
    public void unregisterTouchArea(Entity area) { mTouchAreas.remove(area); }
    public void setTouchAreaBindingOnActionDownEnabled(boolean enabled) { mBindingOnActionDown = enabled; }
    public void setOnAreaTouchTraversalFrontToBack() { mFrontToBack = true; }
    public void setBackground(Background background) { mBackground = background; }

    /** An area that took a down keeps its pointer until the up when binding is on; else the first area hit, in traversal order, that takes it. */
    public boolean onSceneTouchEvent(TouchEvent event) {
        if (mBindingOnActionDown && !event.isActionDown()) {
            Entity bound = event.isActionMove() ? mBoundAreas.get(event.getPointerID()) : mBoundAreas.remove(event.getPointerID());
            if (bound != null) {
                dispatch(bound, event);
                return true;
            }
        }
        List<Entity> areas = new ArrayList<>(mTouchAreas);
        if (mFrontToBack) Collections.reverse(areas);
        for (Entity area : areas) {
            if (area.contains(event.getX(), event.getY()) && dispatch(area, event)) {
                if (mBindingOnActionDown && event.isActionDown()) mBoundAreas.put(event.getPointerID(), area);
                return true;
            }
        }
        return false;
    }

    private static boolean dispatch(Entity area, TouchEvent event) {
        float[] local = area.convertSceneToLocalCoordinates(event.getX(), event.getY());
        return area.onAreaTouched(event, local[0], local[1]);
    }
}
