/*
 * Shows one invoice application passed in through the intent: a status badge, plus a detail panel
 * chosen by invoice type and placed in a scroll view. Types "2", "3" and "4" each inflate their
 * own layout and fill it from the record. For type "2", a next-page button swaps in a second panel
 * of three license images and rewires the title bar's back action, so back first returns to the
 * first panel and only then finishes. The record read in initView is also used by the next-page
 * handler set up in initEvent.
 */
package com.velvarel.gangbo.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.InvoiceHistoryModel;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.BitmapUtils;
import com.velvarel.gangbo.utils.StatusbarUtils;

public class InvoiceDetailActivity extends BaseActivity{
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.tv_status)
    TextView tv_status;
    @Bind(R.id.mScrollView)
    ScrollView mScrollView;
    @Bind(R.id.btn_next_page)
    Button btn_next_page;

    /**
     * Record read from the "data" serializable extra. It must be present with a non-null status
     * and type, because both are compared with equals directly.
     */
    private InvoiceHistoryModel.Data data;
    //专票一
    private View view_special1;
    /**
     * Second page of the type "2" details, inflated anew on each next-page tap.
     */
    private View view_special2;
    /**
     * Panels for types "3" and "4". Only the one matching the record's type is inflated.
     */
    private View view_electronic;
    private View view_paper;


    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_invoice_detail;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("开票详情");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Status and type are compared as strings. A value outside the branches below leaves the
        // badge, or the scroll view's content, as the layout defines it.
        data = (InvoiceHistoryModel.Data) getIntent().getSerializableExtra("data");

        //显示状态
        //0为待确认，1为拒绝，2为已通过
        if (data.getStatus().equals("0")){
            tv_status.setText("申请中");
            tv_status.setTextColor(getResources().getColor(R.color.font_grey));
            tv_status.setBackgroundColor(Color.parseColor("#E3E3E3"));
        }else if (data.getStatus().equals("1")){
            tv_status.setText("已驳回");
            tv_status.setTextColor(getResources().getColor(R.color.font_red));
            tv_status.setBackgroundColor(Color.parseColor("#EDD6D8"));
        }else if (data.getStatus().equals("2")) {
            tv_status.setText("已开票");
            tv_status.setTextColor(getResources().getColor(R.color.font_green));
            tv_status.setBackgroundColor(Color.parseColor("#DAEAE6"));
        }

        //显示详情
        if (data.getType().equals("2")){
            // Only this branch makes the next-page button visible.
            btn_next_page.setVisibility(View.VISIBLE);
            // Inflated without a parent, then installed as the scroll view's sole child after
            // removeAllViews, since a ScrollView holds only one direct child.
            view_special1 = getLayoutInflater().inflate(R.layout.view_invoice_detail_special1,null);
            TextView tv_user_name = view_special1.findViewById(R.id.tv_user_name);
            TextView tv_phone = view_special1.findViewById(R.id.tv_phone);
            TextView tv_area = view_special1.findViewById(R.id.tv_area);
            TextView tv_address = view_special1.findViewById(R.id.tv_address);
            TextView tv_invoice_type = view_special1.findViewById(R.id.tv_invoice_type);
            TextView tv_amount = view_special1.findViewById(R.id.tv_amount);
            TextView tv_title = view_special1.findViewById(R.id.tv_title);
            TextView tv_num = view_special1.findViewById(R.id.tv_num);
            TextView tv_companyAddress = view_special1.findViewById(R.id.tv_companyAddress);
            TextView tv_companyNum = view_special1.findViewById(R.id.tv_companyNum);
            TextView tv_bank = view_special1.findViewById(R.id.tv_bank);
            TextView tv_bank_num = view_special1.findViewById(R.id.tv_bank_num);
            tv_user_name.setText(data.getUserName());
            tv_phone.setText(data.getPhone());
            tv_area.setText(data.getArea());
            tv_address.setText(data.getAddress());
            tv_invoice_type.setText("增值税专用发票");
            tv_amount.setText(data.getAmount()+"元");
            tv_title.setText(data.getTitle());
            tv_num.setText(data.getTaxpayerNum());
            tv_companyAddress.setText(data.getCompanyAddress());
            tv_companyNum.setText(data.getCompanyPhone());
            tv_bank.setText(data.getBank());
            tv_bank_num.setText(data.getBankAccount());
            mScrollView.removeAllViews();
            mScrollView.addView(view_special1);
        }else if(data.getType().equals("3")){
            //增值税普通电子发票
            view_electronic = getLayoutInflater().inflate(R.layout.view_invoice_detail_electronic, null);
            TextView tv_email = view_electronic.findViewById(R.id.tv_email);
            TextView tv_user_name = view_electronic.findViewById(R.id.tv_user_name);
            TextView tv_phone = view_electronic.findViewById(R.id.tv_phone);
            TextView tv_invoice_type = view_electronic.findViewById(R.id.tv_invoice_type);
            TextView tv_amount = view_electronic.findViewById(R.id.tv_amount);
            TextView tv_title = view_electronic.findViewById(R.id.tv_title);
            TextView tv_num = view_electronic.findViewById(R.id.tv_num);
            tv_email.setText(data.getEmailAddress());
            tv_user_name.setText(data.getUserName());
            tv_phone.setText(data.getPhone());
            tv_invoice_type.setText("增值税普通发票-电子发票");
            tv_amount.setText(data.getAmount()+"元");
            tv_title.setText(data.getTitle());
            tv_num.setText(data.getTaxpayerNum());
            // Same swap as in the other branches: the old child is removed before the new panel is
            // added.
            mScrollView.removeAllViews();
            mScrollView.addView(view_electronic);

        }else if(data.getType().equals("4")){
            //增值税普通纸质发票
            view_paper = getLayoutInflater().inflate(R.layout.view_invoice_detail_paper, null);
            TextView tv_user_name = view_paper.findViewById(R.id.tv_user_name);
            TextView tv_phone = view_paper.findViewById(R.id.tv_phone);
            TextView tv_area = view_paper.findViewById(R.id.tv_area);
            TextView tv_address = view_paper.findViewById(R.id.tv_address);
            TextView tv_invoice_type = view_paper.findViewById(R.id.tv_invoice_type);
            TextView tv_amount = view_paper.findViewById(R.id.tv_amount);
            TextView tv_title = view_paper.findViewById(R.id.tv_title);
            TextView tv_num = view_paper.findViewById(R.id.tv_num);
            tv_user_name.setText(data.getUserName());
            tv_phone.setText(data.getPhone());
            tv_area.setText(data.getArea());
            tv_address.setText(data.getAddress());
            tv_invoice_type.setText("增值税普通发票-纸质发票");
            tv_amount.setText(data.getAmount()+"元");
            tv_title.setText(data.getTitle());
            tv_num.setText(data.getTaxpayerNum());
            mScrollView.removeAllViews();
            mScrollView.addView(view_paper);
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        //专票下一页
        btn_next_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden while page two is shown, so it cannot be opened again until back returns
                // to the first page.
                btn_next_page.setVisibility(View.GONE);
                view_special2 = getLayoutInflater().inflate(R.layout.view_invoice_detail_special_2, null);
                ImageView iv_1 = view_special2.findViewById(R.id.iv_1);
                ImageView iv_2 = view_special2.findViewById(R.id.iv_2);
                ImageView iv_3 = view_special2.findViewById(R.id.iv_3);

                // Each of the record's three license URLs is loaded into its own image view
                // through BitmapUtils, all with the same default image resource.
                BitmapUtils.loadBitmap(InvoiceDetailActivity.this, data.getLicenseUrl1(),iv_1,R.mipmap.default_2_1,R.mipmap.default_2_1);
                BitmapUtils.loadBitmap(InvoiceDetailActivity.this, data.getLicenseUrl2(),iv_2,R.mipmap.default_2_1,R.mipmap.default_2_1);
                BitmapUtils.loadBitmap(InvoiceDetailActivity.this, data.getLicenseUrl3(),iv_3,R.mipmap.default_2_1,R.mipmap.default_2_1);

                mScrollView.removeAllViews();
                mScrollView.addView(view_special2);

                // While page two is shown, back restores view_special1, shows the button again,
                // and then resets back to finishing the activity. So two taps on back leave from
                // page two.
                titleBar.setLeftListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mScrollView.removeAllViews();
                        // view_special1 was removed from the scroll view when page two went in, so
                        // it has no parent and can be added again.
                        mScrollView.addView(view_special1);
                        btn_next_page.setVisibility(View.VISIBLE);
                        titleBar.setLeftListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        });
                    }
                });

            }
        });
    }
}
