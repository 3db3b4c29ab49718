/*
 * Shows a goods item's detail images, one per row; each list entry is an image URL. Images load
 * through BitmapUtils with default_goods as the placeholder and fallback, and the empty and header
 * layouts are passed to the base adapter.
 */
package com.velvarel.gangbo.integralMall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseRecyclerAdapter;
import com.velvarel.gangbo.base.BaseViewHolder;
import com.velvarel.gangbo.utils.BitmapUtils;

import java.util.List;

public class GoodsDetailAdapter extends BaseRecyclerAdapter<String> {

    public GoodsDetailAdapter(Context context, int layoutId, List<String> data, int empty_layout, int head_layout) {
        super(context, layoutId, data, empty_layout, head_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, String imageUrl) {

        ImageView imageView = holder.getView(R.id.imageView);
        BitmapUtils.loadBitmap(context, imageUrl, imageView,R.mipmap.default_goods,R.mipmap.default_goods);

    }

}
