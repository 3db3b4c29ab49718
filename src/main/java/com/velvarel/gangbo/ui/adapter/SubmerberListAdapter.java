/*
 * Fills each row of a sub-member list from one SubmenberListModel.Data bean. The charge status
 * picks the status icon, label, color and the action under tv_type, whose tap opens either that
 * member's charge records or a charging screen. Name, mobile and battery charge are filled
 * whatever the status, and the SOC value drives both a progress bar and a percent label.
 */
package com.velvarel.gangbo.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseRecyclerAdapter;
import com.velvarel.gangbo.base.BaseViewHolder;
import com.velvarel.gangbo.model.SubmenberListModel;
import com.velvarel.gangbo.ui.activity.ChargingActivity;
import com.velvarel.gangbo.ui.activity.ElctManyActivity;
import com.velvarel.gangbo.ui.activity.SubMenberChargeRecordActivity;

import java.util.List;

public class SubmerberListAdapter extends BaseRecyclerAdapter<SubmenberListModel.Data> {
    public SubmerberListAdapter(Context context, int resource, List<SubmenberListModel.Data> mData) {
        super(context, resource, mData);
    }

    @Override
    protected void convert(BaseViewHolder holder, final SubmenberListModel.Data bean) {
        TextView tv_sign = holder.getView(R.id.tv_sign);
        ProgressBar pb_soc= holder.getView(R.id.pb_soc);
        // Only "0" and "1" have an icon, a label and an action. Any other status clears those the
        // recycled row had.
        if (bean.getChargeStatus().equals("0")){
            holder.setImageResource(R.id.iv_sign,R.mipmap.point_grey1);
            tv_sign.setText("离线");
            tv_sign.setTextColor(context.getResources().getColor(R.color.font_grey));
            holder.setText(R.id.tv_type,"充电记录");
            holder.setOnclick(R.id.tv_type, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The records screen receives the member id under the key "subId".
                    context.startActivity(new Intent(context,SubMenberChargeRecordActivity.class).putExtra("subId",bean.getMemberId()));
                }
            });

        }else if (bean.getChargeStatus().equals("1")){
            holder.setImageResource(R.id.iv_sign,R.mipmap.point_red1);
            tv_sign.setText("充电中");
            tv_sign.setTextColor(context.getResources().getColor(R.color.font_red));
            holder.setText(R.id.tv_type,"查看详情");
            holder.setOnclick(R.id.tv_type, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only elecType "1" and "2" open a screen; any other value makes the tap do
                    // nothing.
                    if (bean.getElecType().equals("1")) {
                        // An outside order number, when present, is sent as "startChargeSeq";
                        // otherwise the internal order number goes as "orderNum". Both intents
                        // also carry carNum and type "1".
                        if (!TextUtils.isEmpty(bean.getOutOrderNum())) {
                            context.startActivity(new Intent(context, ChargingActivity.class).putExtra("startChargeSeq", bean.getOutOrderNum()).putExtra("carNum", bean.getCarNumber()).putExtra("type", "1"));
                        } else {
                            context.startActivity(new Intent(context, ChargingActivity.class).putExtra("orderNum", bean.getOrderNum()).putExtra("carNum", bean.getCarNumber()).putExtra("type", "1"));
                        }
                    }else if (bean.getElecType().equals("2")){
                        // This screen is keyed by member id rather than by an order number.
                        context.startActivity(new Intent(context, ElctManyActivity.class).putExtra("memberId", bean.getMemberId()).putExtra("carNum", bean.getCarNumber()).putExtra("type", "1"));
                    }

                }
            });

        } else {
            holder.setImageResource(R.id.iv_sign, 0);
            tv_sign.setText("");
            holder.setText(R.id.tv_type, "");
            holder.setOnclick(R.id.tv_type, null);
        }
        holder.setText(R.id.tv_name,bean.getNickName());
        holder.setText(R.id.tv_mobil,bean.getMobile());
        // ProgressBar.setProgress clamps soc to the bar's range.
        pb_soc.setProgress(bean.getSoc());
        // A soc of 45 shows "45%". At 0 or below, the label is INVISIBLE rather than GONE, so it
        // keeps its space and the row layout does not shift.
        if (bean.getSoc()>0) {
            holder.setVisible(R.id.tv_progress,View.VISIBLE);
            holder.setText(R.id.tv_progress, bean.getSoc() + "%");
        }else {
            holder.setVisible(R.id.tv_progress,View.INVISIBLE);
        }

    }
}
