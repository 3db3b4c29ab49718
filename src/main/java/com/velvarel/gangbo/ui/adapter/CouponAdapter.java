/*
 * Draws coupon and red-packet cards in a recycler list with an empty layout. The type given at
 * construction sets the card heading for the whole list. Each item's ticketType sets its look:
 * available cards get the available background and font_red amounts, and used or overdue cards get
 * the unavailable background, a stamp image and a fixed color.
 */
package com.velvarel.gangbo.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseRecyclerAdapter;
import com.velvarel.gangbo.base.BaseViewHolder;
import com.velvarel.gangbo.model.CouponModel;

import java.util.List;

/**
 * 优惠卷/红包
 */
public class CouponAdapter extends BaseRecyclerAdapter<CouponModel.Data> {
    /**
     * 1.优惠卷
     * 2.红包
     */
    int type;

    public CouponAdapter(Context context, int layoutId, List<CouponModel.Data> data, int empty_layout, int type) {
        super(context, layoutId, data, empty_layout);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponModel.Data bean) {
        holder.setText(R.id.tv_amount, bean.getMoney());
        holder.setText(R.id.tv_describe, bean.getTicketName());
        holder.setText(R.id.tv_date, bean.getValidTime());
        TextView tv_amount = holder.getView(R.id.tv_amount);
        TextView tv_rmb = holder.getView(R.id.tv_rmb);
        ImageView iv_type = holder.getView(R.id.iv_type);
        RelativeLayout rl_container = holder.getView(R.id.rl_container);

        // Any type other than 1 or 2 leaves tv_name as the layout or an earlier bind set it.
        if (type == 1) {
            holder.setText(R.id.tv_name, "优惠券");
        } else if (type == 2) {
            holder.setText(R.id.tv_name, "劲桩红包");
        }
        // "0" means available with no stamp, "1" used with the used stamp, and "2" overdue with
        // the overdue stamp. A null or other ticketType changes none of these views.
        if (bean.getTicketType() != null) {
            if (bean.getTicketType().equals("0")) {
                iv_type.setVisibility(View.INVISIBLE);
                rl_container.setBackgroundResource(R.mipmap.coupon_bg_available);
                tv_amount.setTextColor(context.getResources().getColor(R.color.font_red));
                tv_rmb.setTextColor(context.getResources().getColor(R.color.font_red));
            } else if (bean.getTicketType().equals("1")) {
                iv_type.setVisibility(View.VISIBLE);
                iv_type.setImageResource(R.mipmap.used);
                rl_container.setBackgroundResource(R.mipmap.coupon_bg_unavailable);
                // Used and overdue cards share the same background and the #BFBFBF color for the
                // amount and the yuan sign; only the stamp image differs.
                tv_amount.setTextColor(Color.parseColor("#BFBFBF"));
                tv_rmb.setTextColor(Color.parseColor("#BFBFBF"));
            } else if (bean.getTicketType().equals("2")) {
                iv_type.setVisibility(View.VISIBLE);
                iv_type.setImageResource(R.mipmap.overdue);
                rl_container.setBackgroundResource(R.mipmap.coupon_bg_unavailable);
                tv_amount.setTextColor(Color.parseColor("#BFBFBF"));
                tv_rmb.setTextColor(Color.parseColor("#BFBFBF"));
            }
        }
    }
}
