/*
 * Binds a grid of picked bitmaps, where a null entry stands for the "add picture" tile rather than
 * an image. Each filled tile gets a delete button that reports its position to the OnDelListener
 * given at construction, and the add tile shows a count out of four.
 */
package com.velvarel.gangbo.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.MyBaseAdapter;
import com.velvarel.gangbo.base.ViewHolder;

import java.util.List;

public class GridAdapter extends MyBaseAdapter<Bitmap> {

    OnDelListener onDelListener;

    public GridAdapter(Activity context, List<Bitmap> mDatas, int itemLayoutId, OnDelListener onDelListener) {
        super(context, mDatas, itemLayoutId);
        this.onDelListener = onDelListener;
    }

    @Override
    public void convert(final ViewHolder holder, Bitmap item) {
        if (item!=null){
            holder.setImageBitmap(R.id.iv_pic, item);
            holder.setVisibility(R.id.rl_pic, View.VISIBLE);
            holder.setVisibility(R.id.ll_add, View.GONE);
            holder.setOnClickListener(R.id.ibtn_del, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's position when the button is clicked rather than capturing
                    // it at bind time.
                    onDelListener.onDel(holder.getPosition());
                }
            });
        } else {
            holder.setVisibility(R.id.rl_pic, View.GONE);
            holder.setVisibility(R.id.ll_add, View.VISIBLE);
            // Counts every entry but one as a picture: three bitmaps plus the null add entry give
            // size 4, shown as 3/4.
            holder.setText(R.id.tv_pic_num, (mDatas.size()-1)+"/4");
        }
    }

    public interface OnDelListener {
        void onDel(int position);
    }
}
