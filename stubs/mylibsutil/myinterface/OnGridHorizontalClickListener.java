// Stand-in for the maker's utility library (not served): callbacks of GridIconHorizontalPager.
package mylibsutil.myinterface;

import android.view.View;

public interface OnGridHorizontalClickListener {
    void onItemClicked(int position, View viewClicked, Object obj);

    void onDisplaySize(int width, int height);
}
