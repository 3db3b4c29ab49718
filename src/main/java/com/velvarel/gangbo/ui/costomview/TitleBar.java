/*
 * A title bar that inflates its own layout, pads it down by the status bar height, and offers
 * setters for the back button, title text and color, a right icon button and a right text button.
 * The right icon and text setters also make those views visible, and nothing here hides them
 * again.
 */
package com.velvarel.gangbo.ui.costomview;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.utils.StatusbarUtils;

public class TitleBar extends LinearLayout {
    private ImageButton ibtn_back,ibtn_right;
    private TextView tv_title;
    private Button btn_right;
    public TitleBar(Context context) {
        super(context);
        init(context);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors share this, so the child fields are set before any setter can run.
     * The top padding moves the bar's content down by the height StatusbarUtils reports and leaves
     * the other three sides at 0.
     */
    private void init(Context context) {
        View rootView= LayoutInflater.from(context).inflate(R.layout.wiget_title_bar,this);
        RelativeLayout rl_title=rootView.findViewById(R.id.title_bar);
        rl_title.setPadding(0, StatusbarUtils.getStatusBarHeight(context),0,0);
        ibtn_back = rootView.findViewById(R.id.ibtn_back);
        tv_title = rootView.findViewById(R.id.tv_title);
        ibtn_right = rootView.findViewById(R.id.ibtn_right);
        btn_right = rootView.findViewById(R.id.btn_right);
    }

    public void setLeftListener(OnClickListener listener){
        ibtn_back.setOnClickListener(listener);
    }

    public void setRightListener(@DrawableRes int res,OnClickListener listener){
        ibtn_right.setImageResource(res);
        ibtn_right.setOnClickListener(listener);
        ibtn_right.setVisibility(VISIBLE);
    }

    public void setTitle(String title){
        tv_title.setText(title);
    }

    /**
     * This takes a color value, not a resource id, because it goes straight to
     * TextView.setTextColor.
     */
    public void setTitleColor(int color){
        tv_title.setTextColor(color);
    }

    /**
     * A textColor of 0 keeps the button's current color, so fully transparent black cannot be set
     * this way. The button becomes visible either way.
     */
    public void setRightText(String text,@ColorInt int textColor,OnClickListener listener){
        btn_right.setText(text);
        if (textColor!=0)btn_right.setTextColor(textColor);
        btn_right.setVisibility(VISIBLE);
        btn_right.setOnClickListener(listener);
    }

    /**
     * The drawable resource for the back button.
     */
    public void setLeftDrawable(@DrawableRes int res){
        ibtn_back.setImageResource(res);
    }
}
