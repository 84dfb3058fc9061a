// Stand-in for the maker's utility library (not served): view clean-up.
package mylibsutil.util;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    /** Drops the listeners of a torn-down view tree. */
    public static void clearRootView(View view) {
        if (view == null) return;
        view.setOnClickListener(null);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) clearRootView(group.getChildAt(i));
        }
    }
}
