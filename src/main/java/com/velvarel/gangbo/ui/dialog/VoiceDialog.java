/*
 * Centered dialog that plays two frame animations while it is open and reports every dismissal to
 * an OnCancle callback. initViews starts both animations from the backgrounds of two image views.
 * The cancel button only dismisses, and onDismiss forwards the event, so the owner hears about a
 * button tap and other dismissals the same way. onStart sizes the window to 85% of the screen
 * width.
 */
package com.velvarel.gangbo.ui.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseCenterDialogFragment;

public class VoiceDialog extends BaseCenterDialogFragment {
    private OnCancle onCancle;

    @Override
    protected void initViews() {
        v = inflater.inflate(R.layout.dialog_voice, null);
        Button btn_cancle = v.findViewById(R.id.btn_cancle);
        ImageView iv_voice1 = v.findViewById(R.id.iv_voice1);
        ImageView iv_voice2 = v.findViewById(R.id.iv_voice2);
        // The casts need each image's background to be an animation-list drawable; any other
        // background type fails here.
        AnimationDrawable animationDrawable1 = (AnimationDrawable) iv_voice1.getBackground();
        AnimationDrawable animationDrawable2 = (AnimationDrawable) iv_voice2.getBackground();
        animationDrawable1.start();
        animationDrawable2.start();
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, including the cancel button and back press. A dialog restored
        // after the screen was recreated has no owner action set.
        if (onCancle != null) {
            onCancle.onCancle();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs after super.onStart, when the dialog window exists and its layout can be
        // changed.
        WindowManager wm = getActivity().getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // On a 1080-pixel-wide display the dialog is 918 pixels wide, and its height follows the
        // content.
        getDialog().getWindow().setLayout((int) (displayMetrics.widthPixels * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void setOnCancle(OnCancle onCancle) {
        this.onCancle = onCancle;
    }

    public interface OnCancle {
        void onCancle();
    }
}
