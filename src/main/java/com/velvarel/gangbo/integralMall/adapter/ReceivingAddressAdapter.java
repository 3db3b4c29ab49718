/*
 * Lists receiving addresses, each with the recipient, phone, full address and a default checkbox.
 * Delete asks for confirmation, removes the row locally, then posts the deletion. Tapping a
 * non-default checkbox posts the new default. On status 200 the local list is changed so that only
 * that row is default, and every outcome rebinds the list. Edit opens AddReceiveAddressActivity
 * for a result through the stored activity, which also tags the requests.
 */
package com.velvarel.gangbo.integralMall.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseRecyclerAdapter;
import com.velvarel.gangbo.base.BaseViewHolder;
import com.velvarel.gangbo.integralMall.AddReceiveAddressActivity;
import com.velvarel.gangbo.model.BaseModel;
import com.velvarel.gangbo.model.ReceiveAddressModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.ToasUtil;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ReceivingAddressAdapter extends BaseRecyclerAdapter<ReceiveAddressModel.Data> {

    /**
     * This field is needed for startActivityForResult, which a plain Context does not offer, and
     * it is the tag for the network requests.
     */
    private Activity activity;

    public ReceivingAddressAdapter(Context context, int layoutId, List<ReceiveAddressModel.Data> data, Activity activity) {
        super(context, layoutId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final ReceiveAddressModel.Data bean) {

        holder.setText(R.id.tv_name, "收货人：" + bean.getPerson());
        holder.setText(R.id.tv_phone, "电话：" + bean.getMobile());
        // The parts are joined with no separator, in the order province, city, county, then the
        // detailed address.
        holder.setText(R.id.tv_address, bean.getProvince() + bean.getCity() + bean.getCounty() + bean.getAddress());
        final CheckBox cb_isDefault = holder.getView(R.id.cb_isDefault);
        // getIsDefault must not be null here. The default row's checkbox is checked and disabled
        // so it cannot be cleared. Every other row is enabled and unchecked, so tapping it
        // requests that row become the default.
        if (bean.getIsDefault().equals("1")) {
            cb_isDefault.setEnabled(false);
            cb_isDefault.setChecked(true);
        } else {
            cb_isDefault.setEnabled(true);
            cb_isDefault.setChecked(false);
        }
        holder.setOnclick(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null negative listener simply dismisses the dialog.
                new AlertDialog.Builder(context).setMessage("是否删除该地址").setNegativeButton("否", null).setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delete(bean.getAddressId(), holder.getmPosition());
                    }
                }).show();

            }
        });

        // A CheckBox toggles its own checked state before this listener runs, so the box looks
        // checked until the response rebinds the list.
        cb_isDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDefault(bean.getAddressId(), holder.getmPosition());
            }
        });

        holder.setOnclick(R.id.tv_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean goes along as the "data" extra under request code 1, so the activity
                // can prefill its form for editing.
                activity.startActivityForResult(new Intent(context, AddReceiveAddressActivity.class).putExtra("data", bean),
                        1);
            }
        });
    }

    /**
     * The row leaves both the list and the view before the request is sent. The callback does
     * nothing beyond what MyStringCallBack does, so the local removal stands whatever the server
     * answers.
     */
    private void delete(String addressId, int postion) {
        data.remove(postion);
        notifyDataSetChanged();
        notifyItemRemoved(postion);
        OkHttpUtils.post(Constants.delShopMemberAddress)
                .tag(activity)
                .params("addressId", addressId)
                .execute(new MyStringCallBack() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                    }
                });
    }

    /**
     * Shows a progress dialog while posting the new default. The value position is the index of
     * the tapped row in data.
     */
    private void setDefault(String addressId, final int position) {
        final ProgressDialog dialog=new ProgressDialog(context);
        dialog.setMessage("请稍候...");
        dialog.show();
        OkHttpUtils.post(Constants.updateDefaultAddress)
                .tag(activity)
                .params("addressId", addressId)
                .execute(new MyStringCallBack() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        BaseModel model = JsonUtil.jsonToEntity(s, BaseModel.class);
                        if (model.getStatus() == 200) {
                            // Exactly one row ends up with "1". For example, with 4 rows and
                            // position 2, rows 0, 1 and 3 are set to "0".
                            for (int i = 0; i < data.size(); i++) {
                                if (position == i) {
                                    data.get(i).setIsDefault("1");
                                } else {
                                    data.get(i).setIsDefault("0");
                                }
                            }
                        } else {
                            // On failure the local flags are left unchanged, and the server's
                            // message is shown.
                            ToasUtil.show(context, model.getMessage());
                        }
                        // The rebind runs on both branches. On failure it returns the toggled
                        // checkbox to the stored, unchecked state.
                        notifyDataSetChanged();

                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        // Closing the dialog here covers both the success path and the error path.
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // rebind so the checkbox returns to its previous state
                        notifyDataSetChanged();
                    }
                });

    }

}
