// Stand-in for the maker's utility library (not served): a ViewPager of icon grids, columns x rows a page.
package mylibsutil.custom;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import mylibsutil.model.FrameInfo;
import mylibsutil.myinterface.OnGridHorizontalClickListener;
import mylibsutil.util.ExtraUtils;

public class GridIconHorizontalPager {
    private final Activity activity;
    private final ViewPager pager;
    private OnGridHorizontalClickListener listener;
    private List<FrameInfo> items = new ArrayList<>();
    private int targetWidth = 1, targetHeight = 1, columns = 1, rows = 1;

    private GridIconHorizontalPager(Activity activity, ViewPager pager) {
        this.activity = activity;
        this.pager = pager;
    }

    public static GridIconHorizontalPager newInstance(Activity activity, FragmentManager fragmentManager, ViewPager pager) {
        return new GridIconHorizontalPager(activity, pager);
    }

    public GridIconHorizontalPager listener(OnGridHorizontalClickListener listener) {
        this.listener = listener;
        return this;
    }

    public GridIconHorizontalPager init(List<FrameInfo> items) {
        this.items = items;
        return this;
    }

    public GridIconHorizontalPager targetSize(int width, int height) {
        targetWidth = Math.max(width, 1);
        targetHeight = Math.max(height, 1);
        return this;
    }

    public GridIconHorizontalPager grid(int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
        return this;
    }

    /** Cells share the screen width; their height keeps the target size's ratio. */
    public void show() {
        final int cellWidth = ExtraUtils.getDisplayInfo(activity).widthPixels / columns;
        final int cellHeight = cellWidth * targetHeight / targetWidth;
        final int perPage = columns * rows;
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return (items.size() + perPage - 1) / perPage;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int page) {
                LinearLayout grid = new LinearLayout(activity);
                grid.setOrientation(LinearLayout.VERTICAL);
                for (int r = 0; r < rows; r++) {
                    LinearLayout row = new LinearLayout(activity);
                    grid.addView(row);
                    for (int c = 0; c < columns; c++) {
                        int position = page * perPage + r * columns + c;
                        if (position < items.size()) row.addView(icon(position), cellWidth, cellHeight);
                    }
                }
                container.addView(grid);
                return grid;
            }

            @Override
            public void destroyItem(ViewGroup container, int page, Object object) {
                container.removeView((View) object);
            }
        });
        if (listener != null) listener.onDisplaySize(cellWidth, cellHeight);
    }

    private View icon(final int position) {
        final FrameInfo info = items.get(position);
        FrameLayout icon = new FrameLayout(activity);
        icon.setTag(info);
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(activity).load(info.getThumbPath()).into(image);
        icon.addView(image);
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) listener.onItemClicked(position, view, info);
            }
        });
        return icon;
    }
}
