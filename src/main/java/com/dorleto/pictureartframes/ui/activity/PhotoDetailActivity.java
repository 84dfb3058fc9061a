/*
 * Pages through the picture files passed in the intent, starting at the selected one, and deletes
 * the file on the current page when the delete button is tapped. The pager adapter reads
 * mPhotoFiles directly, so removing an entry and calling notifyDataSetChanged is all it takes to
 * drop a page. After a delete the gallery's static FILE_CHANGED flag is set, and an emptied list
 * closes the screen.
 */
package com.dorleto.pictureartframes.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorleto.pictureartframes.AppConst;
import com.dorleto.pictureartframes.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mylibsutil.util.T;

/**
 * One saved picture at a time, swiping through the gallery's list; delete removes the shown file
 * and tells the gallery to reload.
 */
public class PhotoDetailActivity extends BaseActivity implements View.OnClickListener {
    ViewPager mPagerPhoto;
    List<File> mPhotoFiles;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_detail);
        // The pager works on its own ArrayList, which onClick shrinks as files are deleted.
        mPhotoFiles = new ArrayList<>((List<File>) getIntent().getSerializableExtra(AppConst.BUNDLE_KEY_LIST_PHOTO));
        String selected = getIntent().getStringExtra(AppConst.BUNDLE_KEY_IMAGE_SELECTED);
        mPagerPhoto = (ViewPager) findViewById(R.id.pager_photo);
        mPagerPhoto.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPhotoFiles.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged rebuild every page, so after a delete
                // no page keeps showing a removed file.
                return POSITION_NONE;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(PhotoDetailActivity.this);
                Glide.with(PhotoDetailActivity.this).load(mPhotoFiles.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // indexOf matches by File path; a selected path that is not in the list gives -1, which
        // ViewPager treats as the first page.
        mPagerPhoto.setCurrentItem(mPhotoFiles.indexOf(new File(selected)));
        findViewById(R.id.button_delete).setOnClickListener(this);
    }

    public File getPhotoShown() {
        return mPhotoFiles.get(mPagerPhoto.getCurrentItem());
    }

    @Override
    public void onClick(View view) {
        File photo = getPhotoShown();
        // When delete fails, the list, pager and flag stay unchanged.
        if (!photo.delete()) {
            T.show("Cannot delete " + photo.getName());
            return;
        }
        PhotoGalleryActivity.FILE_CHANGED = true;
        mPhotoFiles.remove(photo);
        if (mPhotoFiles.isEmpty()) {
            finish();
        } else {
            mPagerPhoto.getAdapter().notifyDataSetChanged();
        }
    }
}
