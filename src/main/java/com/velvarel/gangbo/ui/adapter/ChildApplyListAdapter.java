/*
 * Lists applications to become a sub-account, each with nickname, mobile and avatar, and lets the
 * user approve or refuse the pending ones. The status string decides which buttons show: "0"
 * pending, "1" approved, "2" refused. Both decisions go through reviewSubApply, and the redraw
 * after a successful response moves the row to its final button layout.
 */
package com.velvarel.gangbo.ui.adapter;

import android.content.Context;
import android.view.View;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseRecyclerAdapter;
import com.velvarel.gangbo.base.BaseViewHolder;
import com.velvarel.gangbo.model.BaseModel;
import com.velvarel.gangbo.model.ChildApplyListModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.utils.JsonUtil;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 *子帐号适配器
 */

public class ChildApplyListAdapter extends BaseRecyclerAdapter<ChildApplyListModel.Data> {
    public ChildApplyListAdapter(Context context, int layoutId, List<ChildApplyListModel.Data> data) {
        super(context, layoutId, data);
    }
    @Override
    protected void convert(final BaseViewHolder holder, final ChildApplyListModel.Data bean) {
        holder.setText(R.id.tv_name,bean.getNickName());
        holder.setText(R.id.tv_mobil,bean.getMobile());
        // Without a URL the avatar shows the default picture, not the recycled row's.
        holder.setImageResource(R.id.head_portrait,bean.getHeadImg());
        // Pending rows show both action buttons and hide btn_passed. The refuse button is enabled
        // again here because refused rows disable it and holders are reused.
        if (bean.getStatus().equals("0")){//状态为待审核
            //            待审核 0 通过，拒绝，按钮显示  拒绝按钮可点击
            holder.setVisible(R.id.btn_pass,View.VISIBLE);
            holder.setVisible(R.id.btn_refuse,View.VISIBLE);
            holder.setVisible(R.id.btn_passed,View.INVISIBLE);
            holder.setEnable(R.id.btn_refuse,true);//设置拒绝按钮
            // The listeners capture this bean, so a click reviews the application that was bound
            // to the row most recently.
            holder.setOnclick(R.id.btn_pass, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reviewSubApply(bean,"1");
                }
            });
            holder.setOnclick(R.id.btn_refuse, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reviewSubApply(bean,"2");
                }
            });
        }else if(bean.getStatus().equals("1")){//状态为已同意
//            已同意  1 已通过按钮显示
            holder.setVisible(R.id.btn_pass,View.INVISIBLE);
            holder.setVisible(R.id.btn_refuse,View.INVISIBLE);
            holder.setVisible(R.id.btn_passed,View.VISIBLE);
        }else if (bean.getStatus().equals("2")){//状态为已拒绝
//            已拒绝 2 拒绝 按钮显示并且不可点击
            holder.setVisible(R.id.btn_pass,View.INVISIBLE);
            // A refused row keeps the refuse button visible but disabled, so it shows the outcome
            // and cannot be pressed.
            holder.setVisible(R.id.btn_refuse,View.VISIBLE);
            holder.setVisible(R.id.btn_passed,View.INVISIBLE);
            holder.setEnable(R.id.btn_refuse,false);//设置拒绝按钮不可点击
        }
    }
    /**
     * type "1" approves and "2" refuses; it is sent as the status parameter. On success it becomes
     * the application's status, and the rows are bound again from it.
     */
    private  void reviewSubApply(final ChildApplyListModel.Data bean, final String type){
        OkHttpUtils.post(Constants.reviewSubApply)
                .tag(context)
                .params("status",type)
                .params("aprId",bean.getAprId())
                .execute(new MyStringCallBack(){
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Only the response's status field is checked. A non-200 answer leaves the
                        // bean unchanged, so the row stays pending and its buttons can be pressed
                        // again.
                        BaseModel model = JsonUtil.jsonToEntity(s, BaseModel.class);
                        if (model.getStatus() == 200) {
                            bean.setStatus(type);
                            notifyDataSetChanged();
                        }

                    }
                });

    }
}
