/*
 * Gives bottom-anchored dialogs a shared setup. onCreateView hides the title and hands the
 * inflater to initViews. onResume, once the dialog window exists, makes its background
 * transparent, pins it to the bottom at full width and lets a touch outside close it.
 */
package com.velvarel.gangbo.base;

import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base for dialogs at the bottom of the screen, full width; subclasses must assign v in
 * initViews, because onCreateView returns it.
 */
public abstract class BaseBottomDialogFragment extends DialogFragment {
	protected LayoutInflater inflater;
	protected View v;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Must come before the dialog's content is set, which DialogFragment does with the view
		// returned from onCreateView, so it is done here and not in onResume.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.inflater = inflater;
		initViews();
		return v;
	}

	@Override
	public void onResume() {
		Window window = getDialog().getWindow();
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		getDialog().setCanceledOnTouchOutside(true);
		super.onResume();
	}

	/**
	 * 初始化视图
	 */
	protected abstract void initViews();
}
