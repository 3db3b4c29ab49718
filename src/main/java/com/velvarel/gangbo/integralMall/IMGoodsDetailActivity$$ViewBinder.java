/*
 * Attaches the five views that IMGoodsDetailActivity declares with @Bind: the title bar, the list
 * and the purchase controls. bind finds each required view by id in the source, casts it to the
 * field's type and stores it in the matching field. unbind clears all five fields.
 */
package com.velvarel.gangbo.integralMall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.ui.costomview.TitleBar;

public class IMGoodsDetailActivity$$ViewBinder<T extends com.velvarel.gangbo.integralMall.IMGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.mRecyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_buy_by_money, "field 'tv_buy_by_money'");
    target.tv_buy_by_money = finder.castView(view, R.id.tv_buy_by_money, "field 'tv_buy_by_money'");
    view = finder.findRequiredView(source, R.id.tv_buy_by_point, "field 'tv_buy_by_point'");
    target.tv_buy_by_point = finder.castView(view, R.id.tv_buy_by_point, "field 'tv_buy_by_point'");
    // ll_point is cast to LinearLayout to match the field type. The activity uses it as the click
    // target for exchanging with points.
    view = finder.findRequiredView(source, R.id.ll_point, "field 'll_point'");
    target.ll_point = finder.castView(view, R.id.ll_point, "field 'll_point'");
  }

  /**
   * Every field set in bind is cleared here, so the activity's views are null after unbinding.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.mRecyclerView = null;
    target.tv_buy_by_money = null;
    target.tv_buy_by_point = null;
    target.ll_point = null;
  }
}
