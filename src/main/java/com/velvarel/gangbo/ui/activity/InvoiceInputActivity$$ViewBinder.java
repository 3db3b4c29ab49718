/*
 * Copies six views from the activity's layout into the matching fields of an InvoiceInputActivity,
 * and clears them again on unbind. bind looks up each view by resource id through the finder,
 * which requires the view to be present, and then casts it to the field's type. unbind sets the
 * same six fields back to null.
 */
package com.velvarel.gangbo.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.velvarel.gangbo.R;

public class InvoiceInputActivity$$ViewBinder<T extends InvoiceInputActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// A single scratch variable is reused for every lookup. Each description string only names
		// its field in the finder's error message.
		View view;
		view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
		target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
		view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tv_total_money'");
		target.tv_total_money = finder.castView(view, R.id.tv_total_money, "field 'tv_total_money'");
		view = finder.findRequiredView(source, R.id.mScrollView, "field 'mScrollView'");
		target.mScrollView = finder.castView(view, R.id.mScrollView, "field 'mScrollView'");
		view = finder.findRequiredView(source, R.id.ll_bottom, "field 'll_bottom'");
		target.ll_bottom = finder.castView(view, R.id.ll_bottom, "field 'll_bottom'");
		view = finder.findRequiredView(source, R.id.btn_next_page, "field 'btn_next_page'");
		target.btn_next_page = finder.castView(view, R.id.btn_next_page, "field 'btn_next_page'");
		view = finder.findRequiredView(source, R.id.btn_submit, "field 'btn_submit'");
		target.btn_submit = finder.castView(view, R.id.btn_submit, "field 'btn_submit'");
	}

	@Override
	public void unbind(T target) {
		target.titleBar = null;
		target.tv_total_money = null;
		target.mScrollView = null;
		target.ll_bottom = null;
		target.btn_next_page = null;
		target.btn_submit = null;
	}
}
