/*
 * Lists charging orders that can be picked for an invoice, each row with end time, energy, station
 * name and paid amount plus a checkbox. The checked state lives in each data item. The checkbox
 * writes to it and notifies the optional OnItemCheckedChangeListener, and tapping the row toggles
 * the checkbox.
 */
package com.velvarel.gangbo.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseRecyclerAdapter;
import com.velvarel.gangbo.base.BaseViewHolder;
import com.velvarel.gangbo.model.InvoiceOrderModel;

import java.util.List;

public class InvoiceOrderAdapter extends BaseRecyclerAdapter<InvoiceOrderModel.Data> {

    private OnItemCheckedChangeListener onItemCheckedChangeListener;

    public InvoiceOrderAdapter(Context context, int layoutId, List<InvoiceOrderModel.Data> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, InvoiceOrderModel.Data bean) {
        holder.setText(R.id.tv_date,bean.getEndTime());
        holder.setText(R.id.tv_power,bean.getPower()+"度");
        holder.setText(R.id.tv_epgName,bean.getEpgName());
        holder.setText(R.id.tv_amount,bean.getPayAmount()+"元");
        final CheckBox cb_checked = holder.getView(R.id.cb_checked);
        // The listener is set before setChecked, so when the stored state differs from the view's
        // it fires during binding, writing the same value back to the item and notifying the outer
        // listener.
        cb_checked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Looks the item up by the holder's current position instead of the bound bean, so
                // it updates whichever item the row shows at the time of the change.
                data.get(holder.getmPosition()).setChecked(isChecked);
                if (onItemCheckedChangeListener !=null){
                    onItemCheckedChangeListener.onItemCheckedChange();
                }
            }
        });
        cb_checked.setChecked(bean.isChecked());
        holder.setOnclick(R.id.ll_container, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the model value rather than the checkbox's, then lets the checkbox
                // listener store it and notify.
                cb_checked.setChecked(!data.get(holder.getmPosition()).isChecked());
            }
        });
    }

    public void setOnItemCheckedChangeListener(OnItemCheckedChangeListener onItemCheckedChangeListener) {
        this.onItemCheckedChangeListener = onItemCheckedChangeListener;
    }

    public interface OnItemCheckedChangeListener {
        void onItemCheckedChange();
    }
}
