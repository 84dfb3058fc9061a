/*
 * Fills the annotated view fields of PhotoGalleryActivity from the layout and wires its click
 * handling. bind looks up each id in source, casts the view to the field's type and stores it on
 * the target. The description string is what ButterKnife reports if a required view is missing.
 * The back and more-app images also get debouncing click listeners that forward to target.onClick.
 * unbind nulls every field that bind set, so views can be released once the screen is gone.
 */
package com.dorleto.pictureartframes.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorleto.pictureartframes.R;
import com.viewpagerindicator.CirclePageIndicator;

public class PhotoGalleryActivity$$ViewBinder<T extends PhotoGalleryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layoutTopBar, "field 'mLayoutTop'");
    target.mLayoutTop = finder.castView(view, R.id.layoutTopBar, "field 'mLayoutTop'");
    view = finder.findRequiredView(source, R.id.frame_container_ads, "field 'mLayoutAds'");
    target.mLayoutAds = finder.castView(view, R.id.frame_container_ads, "field 'mLayoutAds'");
    view = finder.findRequiredView(source, R.id.pager_list_photo, "field 'mListPhoto'");
    target.mListPhoto = finder.castView(view, R.id.pager_list_photo, "field 'mListPhoto'");
    view = finder.findRequiredView(source, R.id.circle_indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.circle_indicator, "field 'mIndicator'");
    // This view is both stored in a field and given a listener, so its one lookup serves both
    // steps.
    view = finder.findRequiredView(source, R.id.image_back, "field 'mImageBack' and method 'onClick'");
    target.mImageBack = finder.castView(view, R.id.image_back, "field 'mImageBack'");
    // DebouncingOnClickListener drops rapid repeat taps, so onClick does not run twice for one
    // quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_more_app, "field 'mImageMoreApp' and method 'onClick'");
    target.mImageMoreApp = finder.castView(view, R.id.image_more_app, "field 'mImageMoreApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTitle'");
    target.mTextTitle = finder.castView(view, R.id.text_top_title, "field 'mTextTitle'");
  }

  /**
   * Clears the same seven fields bind assigned; after this, touching them from the activity would
   * hit null.
   */
  @Override public void unbind(T target) {
    target.mLayoutTop = null;
    target.mLayoutAds = null;
    target.mListPhoto = null;
    target.mIndicator = null;
    target.mImageBack = null;
    target.mImageMoreApp = null;
    target.mTextTitle = null;
  }
}
