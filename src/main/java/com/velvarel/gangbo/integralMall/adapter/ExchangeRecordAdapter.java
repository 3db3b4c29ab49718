/*
 * Renders each exchange-order record as a row showing its name, price, item total, image and
 * status label. The price appears either as points with an icon or as a currency amount. Only a
 * shipped order (status 2) shows a receive button. Confirming its dialog calls updateOrderStatus,
 * which posts the order id behind a progress dialog. When the server answers 200, the cached row
 * is set to status 3 and the list is rebound, so the row then follows the received-status path.
 */
package com.velvarel.gangbo.integralMall.adapter;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseRecyclerAdapter;
import com.velvarel.gangbo.base.BaseViewHolder;
import com.velvarel.gangbo.model.BaseModel;
import com.velvarel.gangbo.model.OrderListModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.utils.BitmapUtils;
import com.velvarel.gangbo.utils.JsonUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ExchangeRecordAdapter extends BaseRecyclerAdapter<OrderListModel.DataList> {

    public ExchangeRecordAdapter(Context context, int layoutId, List<OrderListModel.DataList> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final OrderListModel.DataList bean) {

        holder.setText(R.id.tv_goods_name, bean.getGoodsName());
        TextView tv_price = holder.getView(R.id.tv_price);
        // Points take precedence: when both points and price are non-empty, only the points are
        // shown, with the integral icon on the left.
        if (!TextUtils.isEmpty(bean.getGoodsPoint())) {
            tv_price.setText(bean.getGoodsPoint());
            tv_price.setCompoundDrawablesWithIntrinsicBounds(context.getResources().getDrawable(R.mipmap.icon_integral_red), null, null, null);
        } else if (!TextUtils.isEmpty(bean.getGoodsPrice())) {
            tv_price.setText("￥ " + bean.getGoodsPrice());
            // Removes the icon that a recycled view may still carry from a row that was priced in
            // points.
            tv_price.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // Exchange type 0 totals the order in points from getOrderPoint; type 1 totals it in
        // currency from getOrderPayAmount. For example, 2 items with a pay amount of 30 under type
        // 1 read as a count of 2 followed by a total of ￥30.
        if (bean.getGoodsExchangeType() == 0) {
            holder.setText(R.id.tv_total, "共" + bean.getGoodsNum() + "件商品  积分：" + bean.getOrderPoint());
        } else if (bean.getGoodsExchangeType() == 1) {
            holder.setText(R.id.tv_total, "共" + bean.getGoodsNum() + "件商品  合计：￥" + bean.getOrderPayAmount());
        }


        ImageView iv_goods = holder.getView(R.id.iv_goods);
        BitmapUtils.loadBitmap(context, bean.getGoodsImage(), iv_goods, R.mipmap.default_goods, R.mipmap.default_goods);

        // Statuses outside 0 to 3 clear the label and hide the button, so a recycled view shows
        // nothing of the order it last held.
        switch (bean.getOrderStatus()) {
            case 0:
                holder.setText(R.id.tv_status, "未付款");
                holder.setVisible(R.id.btn_received, View.GONE);
                break;
            case 1:
                holder.setText(R.id.tv_status, "待发货");
                holder.setVisible(R.id.btn_received, View.GONE);
                break;
            case 2:
                holder.setText(R.id.tv_status, "已发货");
                holder.setVisible(R.id.btn_received, View.VISIBLE);
                // The listener is bound only in the shipped case, and the button is hidden in
                // every other case, so a stale listener on a recycled view cannot be triggered.
                holder.setOnclick(R.id.btn_received, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new AlertDialog.Builder(context).setMessage("是否确认收货").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The position is read from the holder when the user confirms, not
                                // when the row was bound.
                                updateOrderStatus(bean.getOrderId(), holder.getmPosition());
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }).show();
                    }
                });
                break;
            case 3:
                holder.setText(R.id.tv_status, "已收货");
                holder.setVisible(R.id.btn_received, View.GONE);
                break;
            default:
                holder.setText(R.id.tv_status, "");
                holder.setVisible(R.id.btn_received, View.GONE);
                break;
        }

    }

    /**
     * Posts orderId to the update-status endpoint, tagged with the context, while a progress
     * dialog blocks the screen. The value pos indexes the adapter's data list, so it must still
     * point at the same order when the response arrives.
     */
    private void updateOrderStatus(String orderId, final int pos) {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("请稍候...");
        dialog.show();
        OkHttpUtils.post(Constants.updateOrderStatus)
                .tag(context)
                .params("orderId", orderId)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        BaseModel model = JsonUtil.jsonToEntity(s, BaseModel.class);
                        // Any other status leaves the row as shipped with its button visible, so
                        // the user can confirm again.
                        if (model.getStatus() == 200) {
                            // mark the order as received
                            data.get(pos).setOrderStatus(3);
                            // Rebinding sends the row through the received-status case, which
                            // hides the button.
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        // Dismissing in onAfter rather than in onSuccess closes the dialog when
                        // the request fails as well.
                        dialog.dismiss();
                    }
                });

    }

}
