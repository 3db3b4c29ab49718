/*
 * Shows past invoice requests: date, amount in yuan, invoice kind, applicant name, phone, invoice
 * title and the request's result, with the result text colored by its state.
 */
package com.velvarel.gangbo.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseRecyclerAdapter;
import com.velvarel.gangbo.base.BaseViewHolder;
import com.velvarel.gangbo.model.InvoiceHistoryModel;

import java.util.List;

public class InvoiceHistoryAdapter extends BaseRecyclerAdapter<InvoiceHistoryModel.Data> {

    public InvoiceHistoryAdapter(Context context, int layoutId, List<InvoiceHistoryModel.Data> data, int empty_layout) {
        super(context, layoutId, data, empty_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, InvoiceHistoryModel.Data bean) {
        holder.setText(R.id.tv_date, bean.getAddTime());
        holder.setText(R.id.tv_amount, bean.getAmount()+"元");
        // Type codes 2, 3 and 4 map to special, electronic and paper invoices; this adapter
        // handles no other code.
        if (bean.getType().equals("2")){
            holder.setText(R.id.tv_invoice_type,"专用发票");
        } else if (bean.getType().equals("3")){
            holder.setText(R.id.tv_invoice_type,"电子发票");
        }else if (bean.getType().equals("4")){
            holder.setText(R.id.tv_invoice_type,"纸质发票");
        }
        holder.setText(R.id.tv_name, bean.getUserName());
        holder.setText(R.id.tv_phone, bean.getPhone());
        holder.setText(R.id.tv_company, bean.getTitle());
        TextView tv_result = holder.getView(R.id.tv_result);
        // Status 0 is pending in grey, 1 rejected in red and 2 issued in green; the colors are
        // looked up from resources through the adapter's context on every bind.
        if (bean.getStatus().equals("0")){
            tv_result.setText("申请中");
            tv_result.setTextColor(context.getResources().getColor(R.color.font_grey));
        }else if (bean.getStatus().equals("1")){
            tv_result.setText("已驳回");
            tv_result.setTextColor(context.getResources().getColor(R.color.font_red));
        }else if (bean.getStatus().equals("2")){
            tv_result.setText("已开票");
            tv_result.setTextColor(context.getResources().getColor(R.color.font_green));
        }

    }
}
