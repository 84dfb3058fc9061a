/*
 * Butter Knife view binder for MenuFragment. bind finds each required view in the source by id,
 * casts it into the matching target field, and gives each of the five menu buttons a debouncing
 * listener that forwards to target.OnClick. unbind nulls all seven fields. The description strings
 * appear only in the error raised when a required view is absent.
 */
package com.dorleto.pictureartframes.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorleto.pictureartframes.R;

public class MenuFragment$$ViewBinder<T extends MenuFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are looked up in field order, and the first missing id stops binding with an exception,
   * so any later fields stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_bg_menu, "field 'mImageBackground'");
    target.mImageBackground = finder.castView(view, R.id.image_bg_menu, "field 'mImageBackground'");
    view = finder.findRequiredView(source, R.id.layoutTop, "field 'mLayoutTop'");
    target.mLayoutTop = finder.castView(view, R.id.layoutTop, "field 'mLayoutTop'");
    view = finder.findRequiredView(source, R.id.image_menu, "field 'mImageMenu' and method 'OnClick'");
    target.mImageMenu = finder.castView(view, R.id.image_menu, "field 'mImageMenu'");
    // Every button gets its own listener, but each one calls the same OnClick, which tells them
    // apart by view id; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_menu_frame, "field 'mImageFrame' and method 'OnClick'");
    target.mImageFrame = finder.castView(view, R.id.image_menu_frame, "field 'mImageFrame'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_menu_photo, "field 'mImagePhoto' and method 'OnClick'");
    target.mImagePhoto = finder.castView(view, R.id.image_menu_photo, "field 'mImagePhoto'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_menu_rate_us, "field 'mImageRate' and method 'OnClick'");
    target.mImageRate = finder.castView(view, R.id.image_menu_rate_us, "field 'mImageRate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_menu_more, "field 'mImageMore' and method 'OnClick'");
    target.mImageMore = finder.castView(view, R.id.image_menu_more, "field 'mImageMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.mImageBackground = null;
    target.mLayoutTop = null;
    target.mImageMenu = null;
    target.mImageFrame = null;
    target.mImagePhoto = null;
    target.mImageRate = null;
    target.mImageMore = null;
  }
}
