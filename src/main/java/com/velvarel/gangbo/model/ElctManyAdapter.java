/*
 * Binds ElctManyModel.Data items to rows through the convert override. Each row gets a name, a
 * fixed status label in red, a progress value and percentage from soc, a fixed details label, a
 * 1-based row number and a prefixed epNo.
 */
package com.velvarel.gangbo.model;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseRecyclerAdapter;
import com.velvarel.gangbo.base.BaseViewHolder;

import java.util.List;

public class ElctManyAdapter extends BaseRecyclerAdapter<ElctManyModel.Data> {

    public ElctManyAdapter(Context context, int layoutResId, List<ElctManyModel.Data> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ElctManyModel.Data bean) {

        // When evaluate is null, tv_name is left as it was; it is not cleared.
        if (bean.getEvaluate() != null) {
            holder.setText(R.id.tv_name, bean.getEvaluate());
        }

        TextView tv_sign = holder.getView(R.id.tv_sign);
        ProgressBar pb_soc = holder.getView(R.id.pb_soc);
        tv_sign.setText("充电中");
        tv_sign.setTextColor(context.getResources().getColor(R.color.font_red));
        if (bean.getSoc() != null) {
            // Integer.valueOf throws NumberFormatException for a non-numeric soc such as "80.5";
            // "80" sets the progress to 80.
            pb_soc.setProgress(Integer.valueOf(bean.getSoc()));
        }
        if (bean.getSoc() != null) {
            holder.setText(R.id.tv_progress, bean.getSoc() + "%");
        }
        holder.setText(R.id.tv_type, "查看详情");
        // getmPosition() is 0-based, so the first row shows "1".
        holder.setText(R.id.tv_number, String.valueOf(holder.getmPosition() + 1));
        // A null epNo is joined as the text "null".
        holder.setText(R.id.tv_epNo, "枪编号：" + bean.getEpNo());
    }
}
