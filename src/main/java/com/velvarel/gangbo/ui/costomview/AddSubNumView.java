/*
 * A minus, count and plus control that keeps an integer count starting at 1. Minus lowers it but
 * never below 1, and greys itself on reaching 1; plus raises it with no upper limit and restores
 * minus's color. After each real change the count is shown in tv_num and passed to the listener,
 * if set.
 */
package com.velvarel.gangbo.ui.costomview;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvarel.gangbo.R;

public class AddSubNumView extends LinearLayout {


    private TextView tv_sub,tv_add,tv_num;
    private int numValue=1;
    private OnNumberChangeListener onNumberChangeListener;
    public AddSubNumView(Context context) {
        super(context);
        init(context);
    }

    public AddSubNumView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddSubNumView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor ends here, so the children and handlers exist once construction finishes.
     * Inflating with this as root attaches the layout's views directly under this LinearLayout.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_add_sub,this);
        tv_sub=findViewById(R.id.tv_sub);
        tv_num=findViewById(R.id.tv_num);
        tv_add=findViewById(R.id.tv_add);
        tv_sub.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // At 1 a tap does nothing at all: no change, no text update, no callback. From 2,
                // a tap gives 1, greys minus and reports 1.
                if (numValue>1){
                    numValue--;
                    if (numValue<=1){
                        tv_sub.setTextColor(Color.parseColor("#DCDCDC"));
                    }
                    tv_num.setText(String.valueOf(numValue));
                    if (onNumberChangeListener!=null)onNumberChangeListener.onChange(numValue);
                }
            }
        });

        tv_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-colored on every tap, so a minus greyed at 1 is active again at 2.
                tv_sub.setTextColor(getResources().getColor(R.color.font_charge));
                numValue++;
                tv_num.setText(String.valueOf(numValue));
                if (onNumberChangeListener!=null)onNumberChangeListener.onChange(numValue);
            }
        });
    }

    /**
     * Only one listener is held; a later call replaces it, and null stops callbacks.
     */
    public void setOnNumberChangeListener(OnNumberChangeListener onNumberChangeListener){
        this.onNumberChangeListener=onNumberChangeListener;
    }
    public interface OnNumberChangeListener{
        void onChange(int num);
    }
}
