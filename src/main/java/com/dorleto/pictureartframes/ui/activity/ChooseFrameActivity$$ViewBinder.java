/*
 * Attaches ChooseFrameActivity's views to its fields and wires click handling, then clears those
 * fields on unbind. bind looks up each view by id with findRequiredView, which throws with the
 * quoted description if the id is missing from the inflated layout. It casts each view into the
 * target field and gives the back and more-app images listeners that forward to target.onClick.
 * unbind mirrors bind: all seven fields set there are nulled again, so the activity keeps no views
 * after unbinding.
 */
package com.dorleto.pictureartframes.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dorleto.pictureartframes.R;

public class ChooseFrameActivity$$ViewBinder<T extends ChooseFrameActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layoutTopBar, "field 'mLayoutTop'");
        target.mLayoutTop = finder.castView(view, R.id.layoutTopBar, "field 'mLayoutTop'");
        view = finder.findRequiredView(source, R.id.frame_container_ads, "field 'mLayoutAds'");
        target.mLayoutAds = finder.castView(view, R.id.frame_container_ads, "field 'mLayoutAds'");
        view = finder.findRequiredView(source, R.id.pager_list_frame, "field 'mListFrame'");
        target.mListFrame = finder.castView(view, R.id.pager_list_frame, "field 'mListFrame'");
        view = finder.findRequiredView(source, R.id.circle_indicator, "field 'mIndicator'");
        target.mIndicator = finder.castView(view, R.id.circle_indicator, "field 'mIndicator'");
        // The description names both the field and the method, so a missing view reports which
        // binding needed it.
        view = finder.findRequiredView(source, R.id.image_back, "field 'mImageBack' and method 'onClick'");
        target.mImageBack = finder.castView(view, R.id.image_back, "field 'mImageBack'");
        // Debouncing ignores further clicks until a posted reset runs on the main thread, so a
        // fast double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.image_more_app, "field 'mImageMoreApp' and method 'onClick'");
        target.mImageMoreApp = finder.castView(view, R.id.image_more_app, "field 'mImageMoreApp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_top_title, "field 'mTextTitle'");
        target.mTextTitle = finder.castView(view, R.id.text_top_title, "field 'mTextTitle'");
    }

    @Override
    public void unbind(T target) {
        target.mLayoutTop = null;
        target.mLayoutAds = null;
        target.mListFrame = null;
        target.mIndicator = null;
        target.mImageBack = null;
        target.mImageMoreApp = null;
        target.mTextTitle = null;
    }
}
