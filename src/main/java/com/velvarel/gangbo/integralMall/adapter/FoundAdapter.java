/*
 * Binds each goods item to a cell showing its image, name and points value. The image loads
 * through BitmapUtils, with default_goods serving as both the placeholder and the fallback. The
 * constructor hands the empty and header layouts to the base adapter.
 */
package com.velvarel.gangbo.integralMall.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseRecyclerAdapter;
import com.velvarel.gangbo.base.BaseViewHolder;
import com.velvarel.gangbo.model.IMgoodsModel;
import com.velvarel.gangbo.utils.BitmapUtils;

import java.util.List;

public class FoundAdapter extends BaseRecyclerAdapter<IMgoodsModel.GoodsList> {

    public FoundAdapter(Context context, int layoutId, List<IMgoodsModel.GoodsList> data, int empty_layout, int head_layout) {
        super(context, layoutId, data, empty_layout, head_layout);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final IMgoodsModel.GoodsList bean) {

        ImageView iv_goods = holder.getView(R.id.iv_goods);
        BitmapUtils.loadBitmap(context, bean.getGoodsImage(), iv_goods, R.mipmap.default_goods, R.mipmap.default_goods);
        holder.setText(R.id.tv_goods_name, bean.getGoodsName());
        // The points string is shown as it arrives, with no prefix or icon.
        holder.setText(R.id.tv_recommend_price1, bean.getGoodsPoint());

    }

}
