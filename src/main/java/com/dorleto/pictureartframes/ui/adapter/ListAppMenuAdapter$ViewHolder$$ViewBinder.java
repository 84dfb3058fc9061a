/*
 * Finds the icon and title views inside one list row and stores them on the ListAppMenuAdapter row
 * holder. It fails through ButterKnife if either id is missing from the row layout. unbind nulls
 * both fields.
 */
package com.dorleto.pictureartframes.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorleto.pictureartframes.R;

public class ListAppMenuAdapter$ViewHolder$$ViewBinder<T extends ListAppMenuAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon_app, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon_app, "field 'icon'");
    view = finder.findRequiredView(source, R.id.title_app, "field 'textViewTitle'");
    target.textViewTitle = finder.castView(view, R.id.title_app, "field 'textViewTitle'");
  }

  @Override public void unbind(T target) {
    target.icon = null;
    target.textViewTitle = null;
  }
}
