/*
 * Shows the list footer for one of four load states. setData stores the state, which getmState
 * reports back so callers can skip a page request while one is loading or none remain, and
 * switches the spinner and text to match.
 */
package com.velvarel.gangbo.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.velvarel.gangbo.R;

/**
 * The footer row of BaseRecyclerAdapter: 1 idle, 2 loading, 3 failed, 4 no more data.
 */
public class FooterHolder extends RecyclerView.ViewHolder {

    private final View pb_loading;
    private final TextView tv_footer;
    private int mState;

    public FooterHolder(View itemView) {
        super(itemView);
        pb_loading = itemView.findViewById(R.id.pb_loading);
        tv_footer = itemView.findViewById(R.id.tv_footer);
        setData(1);
    }

    public void setData(int state) {
        mState = state;
        // The spinner shows only while loading (2). Any value other than 2, 3 or 4, including 1,
        // gets the idle text.
        pb_loading.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        switch (state) {
            case 2:
                tv_footer.setText("正在加载...");
                break;
            case 3:
                tv_footer.setText("加载失败，请重试");
                break;
            case 4:
                tv_footer.setText("没有更多了");
                break;
            default:
                tv_footer.setText("上拉加载更多");
                break;
        }
    }

    public int getmState() {
        return mState;
    }
}
