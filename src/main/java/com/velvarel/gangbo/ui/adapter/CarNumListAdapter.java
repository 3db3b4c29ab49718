/*
 * Lists the user's saved license plates with controls to make one the default, delete one, or open
 * it for editing. Default and delete clicks post the plate's cnId to the server and show the
 * shared SwipeRefreshLayout while the request runs. On a 200 status they change the shared data
 * list in place, store the default plate string under the "carNum" key in SP, and redraw every
 * row. A "personal_centor_refresh" broadcast goes out when the default plate changes, and editing
 * is handed to AddCarNumActivity.
 */
package com.velvarel.gangbo.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CheckBox;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseRecyclerAdapter;
import com.velvarel.gangbo.base.BaseViewHolder;
import com.velvarel.gangbo.model.BaseModel;
import com.velvarel.gangbo.model.CarNumModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.activity.AddCarNumActivity;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.SP;
import com.velvarel.gangbo.utils.ToasUtil;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 车牌号码
 */

public class CarNumListAdapter extends BaseRecyclerAdapter<CarNumModel.Data> {
    /**
     * Held as an Activity, not just a Context, because the edit click needs
     * startActivityForResult.
     */
    private Activity mActivity;
    /**
     * The screen's refresh indicator, used as a busy sign: each request turns it on before posting
     * and off again in onAfter.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    public CarNumListAdapter(Activity context, int layoutId, List<CarNumModel.Data> data, int empty_layout, SwipeRefreshLayout swipeRefreshLayout) {
        super(context, layoutId, data, empty_layout);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.mActivity = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final CarNumModel.Data bean) {
        holder.setText(R.id.tv_car_type, bean.getCarType());
        // The plate is area, letter, a space, then number. For area A, letter B and number 12345
        // the row shows "AB 12345", while the copy stored in SP has no space.
        holder.setText(R.id.tv_car_num, bean.getCarArea() + bean.getCarLetter() + " " + bean.getCarNum());
        final CheckBox cb_isDefault = holder.getView(R.id.cb_isDefault);

        // Only the exact string "1" counts as default; null or any other value is a normal plate.
        // The default box is disabled so it cannot be unchecked, which means the click listener
        // below only fires on a non-default plate.
        if (bean.getIsDefault() != null && bean.getIsDefault().equals("1")) {
            cb_isDefault.setChecked(true);
            cb_isDefault.setEnabled(false);
        } else {
            cb_isDefault.setChecked(false);
            cb_isDefault.setEnabled(true);
        }

        cb_isDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already toggled the box to checked. It stays checked while the
                // request runs and is reverted only if the server rejects the change.
                swipeRefreshLayout.setRefreshing(true);
                OkHttpUtils.post(Constants.setDefaultCarNum)
                        .tag(context)
                        .params("carNumId", bean.getCnId())
                        .execute(new MyStringCallBack() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                super.onSuccess(s, call, response);
                                BaseModel model = JsonUtil.jsonToEntity(s, BaseModel.class);
                                // On success the clicked plate is marked "1" and every other plate
                                // "0", so the rows and the SP copy show the same default.
                                if (model.getStatus() == 200) {
                                    context.sendBroadcast(new Intent("personal_centor_refresh"));
                                    for (int i = 0; i < data.size(); i++) {
                                        // The row is matched by its bean, so a holder recycled for
                                        // another plate meanwhile does not change the choice.
                                        if (data.get(i) == bean) {
                                            data.get(i).setIsDefault("1");
                                            SP.setString(context, "carNum", data.get(i).getCarArea() + data.get(i).getCarLetter() + data.get(i).getCarNum());
                                        } else {
                                            data.get(i).setIsDefault("0");
                                        }
                                    }
                                    notifyDataSetChanged();
                                } else {
                                    // A non-200 status undoes the click by unchecking the box and
                                    // leaves the data list unchanged.
                                    cb_isDefault.setChecked(false);
                                }
                            }

                            @Override
                            public void onAfter(@Nullable String s, @Nullable Exception e) {
                                super.onAfter(s, e);
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        });
            }
        });

        holder.setOnclick(R.id.tv_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion asks first; the negative button does nothing beyond closing the dialog.
                new AlertDialog.Builder(context)
                        .setMessage("确定要删除此车牌号吗？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                swipeRefreshLayout.setRefreshing(true);
                                OkHttpUtils.post(Constants.deleteCarNum)
                                        .tag(context)
                                        .params("carNumId", bean.getCnId())
                                        .execute(new MyStringCallBack() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                super.onSuccess(s, call, response);
                                                BaseModel model = JsonUtil.jsonToEntity(s, BaseModel.class);
                                                // The bean is removed first and its isDefault is
                                                // read afterwards; this still works because the
                                                // removed object keeps its fields.
                                                if (model.getStatus() == 200) {
                                                    data.remove(bean);
                                                    // If the deleted plate was the default, the first
                                                    // remaining plate becomes the local default. For
                                                    // example, deleting the default of three plates
                                                    // promotes the old second plate. With no plates
                                                    // left, the "carNum" key is removed. Only this case
                                                    // sends the refresh broadcast.
                                                    if ("1".equals(bean.getIsDefault())) {
                                                        if (data.size()>0){
                                                            //预存车牌号为本地车牌号
                                                            data.get(0).setIsDefault("1");
                                                            SP.setString(context, "carNum", data.get(0).getCarArea() + data.get(0).getCarLetter() + data.get(0).getCarNum());
                                                        }else{
                                                            SP.remove(context, "carNum");
                                                        }
                                                        context.sendBroadcast(new Intent("personal_centor_refresh"));
                                                    }
                                                    notifyDataSetChanged();
                                                }
                                                // The server's message is shown whatever the status,
                                                // so failures are reported as well.
                                                ToasUtil.show(context, model.getMessage());
                                            }

                                            @Override
                                            public void onAfter(@Nullable String s, @Nullable Exception e) {
                                                super.onAfter(s, e);
                                                swipeRefreshLayout.setRefreshing(false);
                                            }
                                        });
                            }
                        }).show();
            }
        });

        holder.setOnclick(R.id.tv_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plate bean is passed as the "data" extra. The result arrives in the hosting
                // activity under request code 1, not in this adapter.
                mActivity.startActivityForResult(new Intent(mActivity, AddCarNumActivity.class).putExtra("data", bean), 1);
            }
        });
    }

}
