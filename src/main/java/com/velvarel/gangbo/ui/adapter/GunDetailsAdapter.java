/*
 * Lists the charging guns of one station, each row showing its index, gun number, fast or slow
 * type, power, charge level and a status button. Tapping an enabled button sends the gun number to
 * the stake query endpoint behind a modal progress dialog. A reply with status 200 opens
 * ChargeAffirmActivity with the returned data, and any other status shows the server message as a
 * toast.
 */
package com.velvarel.gangbo.ui.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseRecyclerAdapter;
import com.velvarel.gangbo.base.BaseViewHolder;
import com.velvarel.gangbo.model.ChargeGunModel;
import com.velvarel.gangbo.model.StakeGroupModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.activity.ChargeAffirmActivity;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.ToasUtil;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GunDetailsAdapter extends BaseRecyclerAdapter<StakeGroupModel.Data> {

    public GunDetailsAdapter(Context context, int layoutId, List<StakeGroupModel.Data> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final StakeGroupModel.Data bean) {
        // Index counts from 1, so the row at position 0 shows 1.
        holder.setText(R.id.tv_index,String.valueOf(holder.getmPosition()+1));
        holder.setText(R.id.tv_gun_number, "充电枪"+bean.getEpNo());
        TextView tv_type = holder.getView(R.id.tv_type);
        tv_type.setText(bean.getPileType());
        // Only the exact type text 快 (fast) gets the red badge; every other value, slow or
        // unexpected, gets green.
        if (bean.getPileType().equals("快")){
            tv_type.setBackgroundResource(R.drawable.shape_red_bg_2);
        }else{
            tv_type.setBackgroundResource(R.drawable.shape_green_bg_2);
        }
        holder.setText(R.id.tv_power, bean.getPower()+"kw");
        ProgressBar pb_SOC = holder.getView(R.id.pb_SOC);
        pb_SOC.setProgress(bean.getSOC());
        // A charge level of 0 still sets the bar but hides the percentage label; a level of 45
        // sets the progress to 45 and shows 45%.
        if (bean.getSOC() == 0){
            holder.setVisible(R.id.tv_progress,View.GONE);
        }else {
            holder.setVisible(R.id.tv_progress,View.VISIBLE);
            holder.setText(R.id.tv_progress, bean.getSOC()+"%");
        }
        Button button = holder.getView(R.id.button);
        // Maps status codes 0 to 5 to idle, in use, plugged in, fault, offline and out of service.
        // Only idle and plugged in leave the button enabled, and a disabled Android button does
        // not deliver clicks, so the listener below fires only for those two.
        if (bean.getUsingStatus().equals("0")){
            button.setText("空闲");
            button.setBackgroundResource(R.drawable.selector_gun_btn1);
            button.setEnabled(true);
        } else if (bean.getUsingStatus().equals("1")){
            button.setText("使用中");
            button.setBackgroundResource(R.drawable.shape_bg_yellow_17);
            button.setEnabled(false);
        } else if (bean.getUsingStatus().equals("2")){
            button.setText("已插枪");
            button.setBackgroundResource(R.drawable.selector_gun_btn);
            button.setEnabled(true);
        } else if (bean.getUsingStatus().equals("3")){
            button.setText("故障");
            button.setBackgroundResource(R.drawable.shape_bg_grey_17);
            button.setEnabled(false);
        } else if (bean.getUsingStatus().equals("4")){
            button.setText("离线");
            button.setBackgroundResource(R.drawable.shape_bg_grey_17);
            button.setEnabled(false);
        } else if (bean.getUsingStatus().equals("5")){
            button.setText("停止服务");
            button.setBackgroundResource(R.drawable.shape_bg_grey_17);
            button.setEnabled(false);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                codeRequest(bean.getEpNo());
            }
        });
    }

    private void codeRequest(String code) {
        // Created per request from the adapter's context, which has to be one that can host a
        // dialog, such as an activity.
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("请稍候...");
        dialog.show();
        // Tagging with the context lets the requests made for that screen be cancelled together by
        // tag through OkHttpUtils.
        OkHttpUtils.post(Constants.queryStake)
                .params("epNum", code).tag(this.context)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        // The status field in the parsed body, not the HTTP result, decides
                        // between opening the confirm screen and showing the message.
                        ChargeGunModel model = JsonUtil.jsonToEntity(s, ChargeGunModel.class);
                        if (model.getStatus() == 200) {
                            context.startActivity(new Intent(context, ChargeAffirmActivity.class)
                                    .putExtra("data", model.getData()));
                        } else {
                            ToasUtil.show(context, model.getMessage());
                        }
                    }
                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        // Dismissing here instead of in onSuccess closes the dialog whether the
                        // request succeeded or failed, since onAfter is the callback's final step.
                        dialog.dismiss();
                    }
                });
    }

}
