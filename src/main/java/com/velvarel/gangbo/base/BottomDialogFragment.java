package com.velvarel.gangbo.base;

import android.view.WindowManager;

/**
 * A bottom dialog that leaves the screen behind it undimmed, so the map and its marker stay in
 * view.
 */
public abstract class BottomDialogFragment extends BaseBottomDialogFragment {

	@Override
	public void onResume() {
		// Clears dimming before the base sets size, position and background.
		getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		super.onResume();
	}
}
