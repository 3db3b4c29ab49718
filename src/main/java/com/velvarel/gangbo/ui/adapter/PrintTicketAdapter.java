/*
 * Lists the user's vehicles for ticket printing, each row with index, car type, plate and a
 * checkbox, and marks the default vehicle.
 */
package com.velvarel.gangbo.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseRecyclerAdapter;
import com.velvarel.gangbo.base.BaseViewHolder;
import com.velvarel.gangbo.model.CarNumModel;

import java.util.List;

public class PrintTicketAdapter extends BaseRecyclerAdapter<CarNumModel.Data> {

    public PrintTicketAdapter(Activity context, int layoutId, List<CarNumModel.Data> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarNumModel.Data bean) {
        holder.setText(R.id.tv_number, String.valueOf(holder.getmPosition()+1));
        holder.setText(R.id.tv_car_type, bean.getCarType());
        // The plate is area and letter joined, then a space, then the number.
        holder.setText(R.id.tv_car_num, bean.getCarArea()+ bean.getCarLetter()+" "+ bean.getCarNum());
        CheckBox cb_isDefault = holder.getView(R.id.cb_isDefault);

        // Only the string 1 counts as default; null or any other value hides the label.
        if(bean.getIsDefault()!=null&&bean.getIsDefault().equals("1")){
            holder.setVisible(R.id.tv_default,View.VISIBLE);
        } else {
            holder.setVisible(R.id.tv_default,View.GONE);
        }
        // The checkbox only mirrors the item's checked flag; this adapter attaches no listener to
        // it.
        cb_isDefault.setChecked(bean.isChecked());
    }
}
