/*
 * Shows station photos: each row's URL is loaded by BitmapUtils into iv_pic, with the same
 * default_2_1 image passed for both resource arguments.
 */
package com.velvarel.gangbo.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.MyBaseAdapter;
import com.velvarel.gangbo.base.ViewHolder;
import com.velvarel.gangbo.utils.BitmapUtils;

import java.util.List;

/**
 * 电站图片列表
 */
public class PicAdatper extends MyBaseAdapter<String> {

    public PicAdatper(Context context, List<String> photos, int itemLayoutId) {
        super(context, photos, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, String url) {
        ImageView iv_pic = holder.getView(R.id.iv_pic);
        // context is the field inherited from MyBaseAdapter.
        BitmapUtils.loadBitmap(context, url, iv_pic, R.mipmap.default_2_1, R.mipmap.default_2_1);
    }
}
