/*
 * Binds the list and back-button fields of CityActivity to the views with ids mListViw and
 * ib_back, failing with the field name in the message if either is missing or of the wrong type,
 * and nulls both fields in unbind.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;

public class CityActivity$$ViewBinder<T extends CityActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mListViw, "field 'mListViw'");
    target.mListViw = finder.castView(view, R.id.mListViw, "field 'mListViw'");
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ib_back'");
    target.ib_back = finder.castView(view, R.id.ib_back, "field 'ib_back'");
  }

  @Override public void unbind(T target) {
    target.mListViw = null;
    target.ib_back = null;
  }
}
