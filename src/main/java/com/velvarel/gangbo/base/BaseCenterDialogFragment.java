/*
 * Base for dialogs shown centered over a transparent background without a title bar. Subclasses
 * build their content in initViews and must assign v, which onCreateView returns as the dialog's
 * view. The inflater and host activity are stored before initViews runs, so it can use them.
 */
package com.velvarel.gangbo.base;

import android.app.Activity;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public abstract class BaseCenterDialogFragment extends DialogFragment {
	protected LayoutInflater inflater;
	protected View v;
	protected Activity context;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.inflater = inflater;
		this.context = getActivity();
		initViews();
		return v;
	}
	@Override
	public void onResume() {
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		getDialog().getWindow().setGravity(Gravity.CENTER);
		getDialog().setCanceledOnTouchOutside(true);
		super.onResume();
	}

	/**
	 * 初始化视图
	 */
	protected abstract void initViews();

}
