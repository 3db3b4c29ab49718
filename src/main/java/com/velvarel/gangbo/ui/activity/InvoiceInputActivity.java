/*
 * Lets the user fill in and send an invoice request for an order, offering three invoice kinds.
 * Each kind's form page is inflated once and swapped into a single ScrollView. initView reads the
 * amount and order ids from the launching Intent, inflates the four pages, caches their inputs in
 * fields, and wires the kind chooser, area pickers and image buttons. initEvent wires the
 * next-page and submit buttons, whose validation follows invoiceType. Kinds 4 and 3 post at once.
 * Kind 2 first uploads three picked license images in sequence, and only then posts.
 * onActivityResult fills each image slot from a camera or album pick.
 */
package com.velvarel.gangbo.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.BaseModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.ui.dialog.ChooseAreaDialog;
import com.velvarel.gangbo.ui.dialog.ChooseInvoiceTypeDialog;
import com.velvarel.gangbo.ui.dialog.ChoosePictureDialog;
import com.velvarel.gangbo.utils.BitmapUtils;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.velvarel.gangbo.utils.ToasUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;
import com.upyun.library.common.UploadEngine;
import com.upyun.library.listener.UpCompleteListener;
import com.upyun.library.listener.UpProgressListener;
import com.upyun.library.utils.UpYunUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * All form state lives in fields: the six views from the generated binder, the inflated pages and
 * their inputs, the picked image paths and their upload keys, and invoiceType. invoiceType decides
 * which page is validated and which parameter set submit sends.
 */
public class InvoiceInputActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.tv_total_money)
    TextView tv_total_money;
    @Bind(R.id.mScrollView)
    ScrollView mScrollView;
    @Bind(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @Bind(R.id.btn_next_page)
    Button btn_next_page;
    @Bind(R.id.btn_submit)
    Button btn_submit;

    /**
     * Amount from the "data" Intent extra. It is shown with a 元 suffix and sent as the amount
     * parameter for every kind.
     */
    private String totalAmount;
    /**
     * Order id string from the launching Intent, sent unchanged as orderIdStr with every kind.
     */
    private String orderIdStr;

    @Override
    protected int getContentView() {
        // Sets the light status bar as a side effect of supplying the layout id.
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_invoice_input;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("开具发票");
        // The back arrow starts out finishing the activity. The special-invoice flow replaces this
        // listener while its second page is shown, and restores it on the way back.
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightListener(R.mipmap.menu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup menu is built on the first tap and reused afterwards. Its dismiss
                // listener, registered only once here, undoes the dimming that every tap applies
                // below.
                if (morePop == null) {
                    morePop = new PopupWindow(InvoiceInputActivity.this);
                    View view = getLayoutInflater().inflate(R.layout.pop_invoice, null);
                    Button btn_explain = view.findViewById(R.id.btn_explain);
                    Button btn_history = view.findViewById(R.id.btn_history);
                    btn_explain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(InvoiceInputActivity.this, WebActivity.class).putExtra("url", Constants.invoiceExplain).putExtra("title", "开票说明"));
                            morePop.dismiss();
                        }
                    });
                    btn_history.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(InvoiceInputActivity.this, InvoiceHistoryActivity.class));
                            morePop.dismiss();
                        }
                    });
                    morePop.setContentView(view);
                    morePop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
                    morePop.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
                    // A non-null background plus focusable lets the PopupWindow close on an
                    // outside touch or Back.
                    morePop.setBackgroundDrawable(new BitmapDrawable());
                    morePop.setFocusable(true);
                    morePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        public void onDismiss() {
                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                            lp.alpha = 1f;
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            getWindow().setAttributes(lp);
                        }
                    });
                }
                // Dims the activity to 0.4 alpha each time the menu opens. onDismiss resets alpha
                // to 1 and clears FLAG_DIM_BEHIND, so these two blocks must stay paired.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.4f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
                // Anchored under the title bar and aligned to its right edge.
                morePop.showAsDropDown(titleBar, 0, 0, Gravity.RIGHT);
            }
        });

        // Either extra may be absent, but only the amount is null-checked before display; for
        // example, "88.00" shows as "88.00元".
        totalAmount = getIntent().getStringExtra("data");
        orderIdStr = getIntent().getStringExtra("orderIdStr");
        if (totalAmount != null) {
            tv_total_money.setText(totalAmount + "元");
        }

        // One chooser serves all three kind rows. The chosen label sets the invoiceType code and
        // picks the page placed in the ScrollView. A label that matches none of the three branches
        // leaves everything unchanged.
        chooseInvoiceTypeDialog = new ChooseInvoiceTypeDialog();
        chooseInvoiceTypeDialog.setOnSeletedListener(new ChooseInvoiceTypeDialog.OnSeletedListener() {
            @Override
            public void onSeleted(String item) {
                if (item.equals("增值税普通发票-纸质发票")) {
                    // Paper is code 4 and has a single page, so the submit bar shows and the
                    // next-page button hides.
                    invoiceType = "4";
                    mScrollView.removeAllViews();
                    mScrollView.addView(view_invoice_type_paper);
                    btn_next_page.setVisibility(View.GONE);
                    ll_bottom.setVisibility(View.VISIBLE);
                } else if (item.equals("增值税普通发票-电子发票")) {
                    invoiceType = "3";
                    mScrollView.removeAllViews();
                    mScrollView.addView(view_invoice_type_electronic);
                    btn_next_page.setVisibility(View.GONE);
                    ll_bottom.setVisibility(View.VISIBLE);
                } else if (item.equals("增值税专用发票")) {
                    // Special is code 2 and has two pages. Only the next-page button shows until
                    // the first page passes validation.
                    invoiceType = "2";
                    mScrollView.removeAllViews();
                    mScrollView.addView(view_invoice_type_special);
                    btn_next_page.setVisibility(View.VISIBLE);
                    ll_bottom.setVisibility(View.GONE);
                }
            }
        });
        // The four pages are inflated without a parent and kept in fields, so swapping them in and
        // out of mScrollView keeps whatever the user has typed. They are assigned after the
        // chooser listener above. That works because the listener reads these fields only when a
        // later tap fires it.
        view_invoice_type_paper = getLayoutInflater().inflate(R.layout.view_invoice_type_paper, null);
        view_invoice_type_electronic = getLayoutInflater().inflate(R.layout.view_invoice_type_electronic, null);
        view_invoice_type_special = getLayoutInflater().inflate(R.layout.view_invoice_type_special, null);
        view_invoice_type_special_2 = getLayoutInflater().inflate(R.layout.view_invoice_type_special_2, null);

        // Inputs of the paper page. Validation and submit both read their trimmed text at click
        // time.
        RelativeLayout rl_invoice_type_paper = view_invoice_type_paper.findViewById(R.id.rl_invoice_type_paper);
        et_invoice_head_pager = view_invoice_type_paper.findViewById(R.id.et_invoice_head_pager);
        et_invoice_taxpayerNum_pager = view_invoice_type_paper.findViewById(R.id.et_invoice_taxpayerNum_pager);
        et_invoice_userName_pager = view_invoice_type_paper.findViewById(R.id.et_invoice_userName_pager);
        et_invoice_userPhone_pager = view_invoice_type_paper.findViewById(R.id.et_invoice_userPhone_pager);
        tv_invoice_area_pager = view_invoice_type_paper.findViewById(R.id.tv_invoice_area_pager);
        et_invoice_address_pager = view_invoice_type_paper.findViewById(R.id.et_invoice_address_pager);
        // The area is chosen, not typed. Each tap builds a new ChooseAreaDialog, which writes
        // province, city and county joined with no separator.
        tv_invoice_area_pager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseAreaDialog chooseAreaDialog = new ChooseAreaDialog();
                chooseAreaDialog.setTitle("收件地区");
                chooseAreaDialog.setOnSelectedListener(new ChooseAreaDialog.OnSelectedListener() {
                    @Override
                    public void onSelected(String provinceStr, String cityStr, String countyStr) {
                        tv_invoice_area_pager.setText(provinceStr + cityStr + countyStr);
                    }
                });
                chooseAreaDialog.show(getFragmentManager(), null);
            }
        });

        // The electronic page has no area or address; an email field takes their place.
        et_invoice_head_electronic = view_invoice_type_electronic.findViewById(R.id.et_invoice_head_electronic);
        et_invoice_taxpayerNum_electronic = view_invoice_type_electronic.findViewById(R.id.et_invoice_taxpayerNum_electronic);
        et_invoice_userName_electronic = view_invoice_type_electronic.findViewById(R.id.et_invoice_userName_electronic);
        et_invoice_userPhone_electronic = view_invoice_type_electronic.findViewById(R.id.et_invoice_userPhone_electronic);
        et_invoice_email_electronic = view_invoice_type_electronic.findViewById(R.id.et_invoice_email_electronic);


        // First special page: the same recipient fields as paper, plus company address, company
        // phone, bank and account. All ten are checked by the next-page button.
        et_invoice_head_special = view_invoice_type_special.findViewById(R.id.et_invoice_head_special);
        et_invoice_taxpayerNum_special = view_invoice_type_special.findViewById(R.id.et_invoice_taxpayerNum_special);
        et_invoice_userName_special = view_invoice_type_special.findViewById(R.id.et_invoice_userName_special);
        et_invoice_userPhone_special = view_invoice_type_special.findViewById(R.id.et_invoice_userPhone_special);
        tv_invoice_area_special = view_invoice_type_special.findViewById(R.id.tv_invoice_area_special);
        et_invoice_address_special = view_invoice_type_special.findViewById(R.id.et_invoice_address_special);
        et_invoice_companyAddress_special = view_invoice_type_special.findViewById(R.id.et_invoice_companyAddress_special);
        et_invoice_companyPhone_special = view_invoice_type_special.findViewById(R.id.et_invoice_companyPhone_special);
        et_invoice_bank_special = view_invoice_type_special.findViewById(R.id.et_invoice_bank_special);
        et_invoice_backAccount_special = view_invoice_type_special.findViewById(R.id.et_invoice_backAccount_special);
        // Same area picker as on the paper page, writing into the special page's area field.
        tv_invoice_area_special.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseAreaDialog chooseAreaDialog = new ChooseAreaDialog();
                chooseAreaDialog.setTitle("收件地区");
                chooseAreaDialog.setOnSelectedListener(new ChooseAreaDialog.OnSelectedListener() {
                    @Override
                    public void onSelected(String provinceStr, String cityStr, String countyStr) {
                        tv_invoice_area_special.setText(provinceStr + cityStr + countyStr);
                    }
                });
                chooseAreaDialog.show(getFragmentManager(), null);
            }
        });

        // Second special page: three image buttons, one per license slot.
        imgeBtn1 = view_invoice_type_special_2.findViewById(R.id.imgeBtn1);
        imgeBtn2 = view_invoice_type_special_2.findViewById(R.id.imgeBtn2);
        imgeBtn3 = view_invoice_type_special_2.findViewById(R.id.imgeBtn3);
        // One ChoosePictureDialog is created lazily and shared by all slots. setKey gives it this
        // slot's camera and album request codes, and onActivityResult later routes the result to
        // the right slot and source by those codes.
        imgeBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choosePictureDialog == null) {
                    choosePictureDialog = new ChoosePictureDialog();
                }
                choosePictureDialog.setKey(KEY_CHOOSE_PIC_PHOTO_1, KEY_CHOOSE_PIC__ALBUM1);
                choosePictureDialog.show(getFragmentManager(), null);
            }
        });
        imgeBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choosePictureDialog == null) {
                    choosePictureDialog = new ChoosePictureDialog();
                }
                choosePictureDialog.setKey(KEY_CHOOSE_PIC_PHOTO_2, KEY_CHOOSE_PIC__ALBUM2);
                choosePictureDialog.show(getFragmentManager(), null);
            }
        });
        imgeBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choosePictureDialog == null) {
                    choosePictureDialog = new ChoosePictureDialog();
                }
                choosePictureDialog.setKey(KEY_CHOOSE_PIC_PHOTO_3, KEY_CHOOSE_PIC__ALBUM3);
                choosePictureDialog.show(getFragmentManager(), null);
            }
        });
        // Every kind page except the second special one has a row that reopens the kind chooser.
        rl_invoice_type_paper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseInvoiceTypeDialog.show(getFragmentManager(), null);
            }
        });

        RelativeLayout rl_invoice_type_electronic = view_invoice_type_electronic.findViewById(R.id.rl_invoice_type_electronic);
        rl_invoice_type_electronic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseInvoiceTypeDialog.show(getFragmentManager(), null);
            }
        });
        RelativeLayout rl_invoice_type_special = view_invoice_type_special.findViewById(R.id.rl_invoice_type_special);
        rl_invoice_type_special.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseInvoiceTypeDialog.show(getFragmentManager(), null);
            }
        });

        // Starts on the electronic page, which matches the default invoiceType of 3.
        mScrollView.removeAllViews();
        mScrollView.addView(view_invoice_type_electronic);

    }

    /**
     * Nothing to load here; all state comes from the Intent in initView.
     */
    @Override
    protected void initData() {

    }

    /**
     * Request codes for picture results: 1 to 3 are camera shots and 4 to 6 are album picks, for
     * image slots 1 to 3 in that order. onActivityResult routes on these codes alone, so all six
     * must stay distinct.
     */
    private final int KEY_CHOOSE_PIC_PHOTO_1 = 1;
    private final int KEY_CHOOSE_PIC_PHOTO_2 = 2;
    private final int KEY_CHOOSE_PIC_PHOTO_3 = 3;
    private final int KEY_CHOOSE_PIC__ALBUM1 = 4;
    private final int KEY_CHOOSE_PIC__ALBUM2 = 5;
    private final int KEY_CHOOSE_PIC__ALBUM3 = 6;

    /**
     * Both bottom buttons check fields in a fixed order and stop at the first empty one, showing a
     * toast that names it.
     */
    @Override
    protected void initEvent() {
        btn_next_page.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the first special page from top to bottom. For example, if only the bank
                // field is empty, the toast asks for 开户行 and the page stays.
                if (TextUtils.isEmpty(et_invoice_head_special.getText().toString().trim())) {
                    ToasUtil.show(InvoiceInputActivity.this, "请填写发票抬头");
                } else if (TextUtils.isEmpty(et_invoice_taxpayerNum_special.getText().toString().trim())) {
                    ToasUtil.show(InvoiceInputActivity.this, "请填写纳税人识别号");
                } else if (TextUtils.isEmpty(et_invoice_userName_special.getText().toString().trim())) {
                    ToasUtil.show(InvoiceInputActivity.this, "请填写收件人");
                } else if (TextUtils.isEmpty(et_invoice_userPhone_special.getText().toString().trim())) {
                    ToasUtil.show(InvoiceInputActivity.this, "请填写联系电话");
                } else if (TextUtils.isEmpty(tv_invoice_area_special.getText().toString().trim())) {
                    ToasUtil.show(InvoiceInputActivity.this, "请选择收件地区");
                } else if (TextUtils.isEmpty(et_invoice_address_special.getText().toString().trim())) {
                    ToasUtil.show(InvoiceInputActivity.this, "请填写街道地址");
                } else if (TextUtils.isEmpty(et_invoice_companyAddress_special.getText().toString().trim())) {
                    ToasUtil.show(InvoiceInputActivity.this, "请填写公司注册地址");
                } else if (TextUtils.isEmpty(et_invoice_companyPhone_special.getText().toString().trim())) {
                    ToasUtil.show(InvoiceInputActivity.this, "请填写公司联系号码");
                } else if (TextUtils.isEmpty(et_invoice_bank_special.getText().toString().trim())) {
                    ToasUtil.show(InvoiceInputActivity.this, "请填写开户行");
                } else if (TextUtils.isEmpty(et_invoice_backAccount_special.getText().toString().trim())) {
                    ToasUtil.show(InvoiceInputActivity.this, "请填写帐号");
                } else {
                    // All ten fields are filled. The image page is swapped in, the submit bar is
                    // shown, and the back arrow now returns to page one instead of finishing.
                    mScrollView.removeAllViews();
                    mScrollView.addView(view_invoice_type_special_2);
                    btn_next_page.setVisibility(View.GONE);
                    ll_bottom.setVisibility(View.VISIBLE);
                    titleBar.setLeftListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Going back restores page one with its typed values intact. It then
                            // puts back the finish behaviour, so a second back leaves the
                            // activity.
                            mScrollView.removeAllViews();
                            mScrollView.addView(view_invoice_type_special);
                            btn_next_page.setVisibility(View.VISIBLE);
                            ll_bottom.setVisibility(View.GONE);
                            titleBar.setLeftListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    finish();
                                }
                            });
                        }
                    });
                }
            }
        });

        // Validation follows invoiceType, not which page is visible. The paper and electronic
        // branches end in submit; the special branch starts the upload chain instead.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (invoiceType.equals("4")) {
                    if (TextUtils.isEmpty(et_invoice_head_pager.getText().toString().trim())) {
                        ToasUtil.show(InvoiceInputActivity.this, "请填写发票抬头");
                    } else if (TextUtils.isEmpty(et_invoice_taxpayerNum_pager.getText().toString().trim())) {
                        ToasUtil.show(InvoiceInputActivity.this, "请填写纳税人识别号");
                    } else if (TextUtils.isEmpty(et_invoice_userName_pager.getText().toString().trim())) {
                        ToasUtil.show(InvoiceInputActivity.this, "请填写收件人");
                    } else if (TextUtils.isEmpty(et_invoice_userPhone_pager.getText().toString().trim())) {
                        ToasUtil.show(InvoiceInputActivity.this, "请填写联系电话");
                    } else if (TextUtils.isEmpty(tv_invoice_area_pager.getText().toString().trim())) {
                        ToasUtil.show(InvoiceInputActivity.this, "请选择收件地区");
                    } else if (TextUtils.isEmpty(et_invoice_address_pager.getText().toString().trim())) {
                        ToasUtil.show(InvoiceInputActivity.this, "请填写街道地址");
                    } else {
                        submit();
                    }
                } else if (invoiceType.equals("3")) {
                    if (TextUtils.isEmpty(et_invoice_head_electronic.getText().toString().trim())) {
                        ToasUtil.show(InvoiceInputActivity.this, "请填写发票抬头");
                    } else if (TextUtils.isEmpty(et_invoice_taxpayerNum_electronic.getText().toString().trim())) {
                        ToasUtil.show(InvoiceInputActivity.this, "请填写纳税人识别号");
                    } else if (TextUtils.isEmpty(et_invoice_userName_electronic.getText().toString().trim())) {
                        ToasUtil.show(InvoiceInputActivity.this, "请填写收件人");
                    } else if (TextUtils.isEmpty(et_invoice_userPhone_electronic.getText().toString().trim())) {
                        ToasUtil.show(InvoiceInputActivity.this, "请填写联系电话");
                    } else if (TextUtils.isEmpty(et_invoice_email_electronic.getText().toString().trim())) {
                        ToasUtil.show(InvoiceInputActivity.this, "请填写发票接受邮箱");
                    } else {
                        submit();
                    }
                } else if (invoiceType.equals("2")) {
                    // Only the images are checked here; the special kind's text fields were
                    // checked when leaving page one.
                    if (licensePath1 == null) {
                        ToasUtil.show(InvoiceInputActivity.this, "请选择开户许可证");
                    } else if (licensePath2 == null) {
                        ToasUtil.show(InvoiceInputActivity.this, "请选择营业执照副本复印件");
                    } else if (licensePath3 == null) {
                        ToasUtil.show(InvoiceInputActivity.this, "请选择一般纳税人资格认证通知书");
                    } else {
                        // Starts the chain upLoadImg1, upLoadImg2, upLoadImg3, submit. Each link
                        // starts only from the previous upload's success callback.
                        upLoadImg1();
                    }
                }
            }
        });
    }

    /**
     * Builds one POST to Constants.addInvoice with the order ids and amount shared by all kinds,
     * tagged with this activity. It then adds the current kind's page fields and sends the
     * request. If invoiceType matches no branch, nothing is sent.
     */
    private void submit() {
        PostRequest postRequest = OkHttpUtils.post(Constants.addInvoice)
                .tag(this)
                .params("orderIdStr", orderIdStr)
                .params("amount", totalAmount);
        if (invoiceType.equals("4")) {
            // Kinds 4 and 3 open the dialog here. Kind 2 reuses the one upLoadImg1 already opened.
            // All three branches close it in onAfter.
            dialog.show();
            postRequest.params("type", invoiceType)
                    .params("title", et_invoice_head_pager.getText().toString().trim())
                    .params("taxpayerNum", et_invoice_taxpayerNum_pager.getText().toString().trim())
                    .params("userName", et_invoice_userName_pager.getText().toString().trim())
                    .params("phone", et_invoice_userPhone_pager.getText().toString().trim())
                    .params("area", tv_invoice_area_pager.getText().toString().trim())
                    .params("address", et_invoice_address_pager.getText().toString().trim())
                    .execute(new MyStringCallBack() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            super.onSuccess(s, call, response);
                            // The body is parsed as a BaseModel. Status 200 closes the screen, and
                            // the server's message is shown as a toast either way.
                            BaseModel baseModel = JsonUtil.jsonToEntity(s, BaseModel.class);
                            if (baseModel.getStatus() == 200) {
                                finish();
                            }
                            ToasUtil.show(InvoiceInputActivity.this, baseModel.getMessage());
                        }

                        @Override
                        public void onAfter(@Nullable String s, @Nullable Exception e) {
                            super.onAfter(s, e);
                            dialog.dismiss();
                        }
                    });
        } else if (invoiceType.equals("3")) {
            dialog.show();
            postRequest.params("type", invoiceType)
                    .params("title", et_invoice_head_electronic.getText().toString().trim())
                    .params("taxpayerNum", et_invoice_taxpayerNum_electronic.getText().toString().trim())
                    .params("userName", et_invoice_userName_electronic.getText().toString().trim())
                    .params("phone", et_invoice_userPhone_electronic.getText().toString().trim())
                    .params("emailAddress", et_invoice_email_electronic.getText().toString().trim())
                    .execute(new MyStringCallBack() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            super.onSuccess(s, call, response);
                            BaseModel baseModel = JsonUtil.jsonToEntity(s, BaseModel.class);
                            if (baseModel.getStatus() == 200) {
                                finish();
                            }
                            ToasUtil.show(InvoiceInputActivity.this, baseModel.getMessage());
                        }

                        @Override
                        public void onAfter(@Nullable String s, @Nullable Exception e) {
                            super.onAfter(s, e);
                            dialog.dismiss();
                        }
                    });
        } else if (invoiceType.equals("2")) {
            // The special kind also sends the four company fields and the three storage keys set
            // by the upload chain. It is reached only after upLoadImg3 succeeds.
            postRequest.params("type", invoiceType)
                    .params("title", et_invoice_head_special.getText().toString().trim())
                    .params("taxpayerNum", et_invoice_taxpayerNum_special.getText().toString().trim())
                    .params("userName", et_invoice_userName_special.getText().toString().trim())
                    .params("phone", et_invoice_userPhone_special.getText().toString().trim())
                    .params("area", tv_invoice_area_special.getText().toString().trim())
                    .params("address", et_invoice_address_special.getText().toString().trim())
                    .params("companyAddress", et_invoice_companyAddress_special.getText().toString().trim())
                    .params("companyPhone", et_invoice_companyPhone_special.getText().toString().trim())
                    .params("bank", et_invoice_bank_special.getText().toString().trim())
                    .params("bankAccount", et_invoice_backAccount_special.getText().toString().trim())
                    .params("licenseUrl1", licenseUrl1)
                    .params("licenseUrl2", licenseUrl2)
                    .params("licenseUrl3", licenseUrl3)
                    .execute(new MyStringCallBack() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            super.onSuccess(s, call, response);
                            BaseModel baseModel = JsonUtil.jsonToEntity(s, BaseModel.class);
                            if (baseModel.getStatus() == 200) {
                                finish();
                            }
                            ToasUtil.show(InvoiceInputActivity.this, baseModel.getMessage());
                        }

                        @Override
                        public void onAfter(@Nullable String s, @Nullable Exception e) {
                            super.onAfter(s, e);
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Uploads slot 1's saved image as a form upload. The storage key is "/personal/" plus the
     * file's own name: a saved file a.jpg goes to /personal/a.jpg, and that key becomes
     * licenseUrl1.
     */
    private void upLoadImg1() {
        // This dialog stays open across all three uploads and the final POST.
        dialog.show();
        File file = new File(licensePath1);
        Map<String, Object> params = new HashMap<>();
        params.put("bucket", "YOUR_BUCKET");
        params.put("save-key", "/personal/" + file.getName());
        // The form upload is signed with the operator name and the MD5 of the password. The
        // progress listener is left empty.
        UploadEngine.getInstance().formUpload(file, params, "YOUR_OPERATOR", UpYunUtils.md5("YOUR_PASSWORD"), new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                if (isSuccess) {
                    // The URL fields hold the storage key, not a full address, and that key is
                    // what submit sends.
                    licenseUrl1 = "/personal/" + file.getName();
                    upLoadImg2();
                } else {
                    // A failed upload ends the chain: the dialog closes, a toast is shown, and
                    // nothing is posted. Tapping submit again restarts from slot 1.
                    dialog.dismiss();
                    ToasUtil.show(InvoiceInputActivity.this, "图片上传失败");
                }
            }
        }, new UpProgressListener() {
            @Override
            public void onRequestProgress(long offset, long max) {
            }
        });
    }

    /**
     * Second link: the same upload for slot 2, reached only from upLoadImg1's success. It does not
     * reopen the dialog.
     */
    private void upLoadImg2() {
        File file = new File(licensePath2);
        Map<String, Object> params = new HashMap<>();
        params.put("bucket", "YOUR_BUCKET");
        params.put("save-key", "/personal/" + file.getName());
        UploadEngine.getInstance().formUpload(file, params, "YOUR_OPERATOR", UpYunUtils.md5("YOUR_PASSWORD"), new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                if (isSuccess) {
                    licenseUrl2 = "/personal/" + file.getName();
                    upLoadImg3();
                } else {
                    dialog.dismiss();
                    ToasUtil.show(InvoiceInputActivity.this, "图片上传失败");
                }
            }
        }, new UpProgressListener() {
            @Override
            public void onRequestProgress(long offset, long max) {
            }
        });
    }

    /**
     * Last link: on success it records licenseUrl3 and calls submit, which posts all three keys.
     */
    private void upLoadImg3() {
        File file = new File(licensePath3);
        Map<String, Object> params = new HashMap<>();
        params.put("bucket", "YOUR_BUCKET");
        params.put("save-key", "/personal/" + file.getName());
        UploadEngine.getInstance().formUpload(file, params, "YOUR_OPERATOR", UpYunUtils.md5("YOUR_PASSWORD"), new UpCompleteListener() {
            @Override
            public void onComplete(boolean isSuccess, String result) {
                if (isSuccess) {
                    licenseUrl3 = "/personal/" + file.getName();
                    submit();
                } else {
                    dialog.dismiss();
                    ToasUtil.show(InvoiceInputActivity.this, "图片上传失败");
                }
            }
        }, new UpProgressListener() {
            @Override
            public void onRequestProgress(long offset, long max) {
            }
        });
    }

    //选择发票种类
    private ChooseInvoiceTypeDialog chooseInvoiceTypeDialog;
    //弹出框
    private PopupWindow morePop;

    /**
     * Created on the first image-button tap and shared by all three slots; its keys are reset
     * before each show.
     */
    private ChoosePictureDialog choosePictureDialog;

    /**
     * Form pages inflated in initView. Only one is inside mScrollView at any time.
     */
    private View view_invoice_type_paper;
    private View view_invoice_type_electronic;
    private View view_invoice_type_special;
    private View view_invoice_type_special_2;

    private EditText et_invoice_head_pager;//发票抬头,纸质
    private EditText et_invoice_taxpayerNum_pager;//纳税人识别号,纸质
    private EditText et_invoice_userName_pager;//收件人,纸质
    private EditText et_invoice_userPhone_pager;//联系电话,纸质
    private TextView tv_invoice_area_pager;//收件地区,纸质
    private EditText et_invoice_address_pager;//街道地址,纸质

    private EditText et_invoice_head_electronic;//发票抬头,电子
    private EditText et_invoice_taxpayerNum_electronic;//纳税人识别号,电子
    private EditText et_invoice_userName_electronic;//收件人,电子
    private EditText et_invoice_userPhone_electronic;//联系电话,电子
    private EditText et_invoice_email_electronic;//电子邮箱,电子

    private EditText et_invoice_head_special;//发票抬头,专用
    private EditText et_invoice_taxpayerNum_special;//纳税人识别号,专用
    private EditText et_invoice_userName_special;//收件人,专用
    private EditText et_invoice_userPhone_special;//联系电话,专用
    private TextView tv_invoice_area_special;//收件地区,专用
    private EditText et_invoice_address_special;//街道地址,专用
    private EditText et_invoice_companyAddress_special;//公司注册地址,专用
    private EditText et_invoice_companyPhone_special;//公司联系号码,专用
    private EditText et_invoice_bank_special;//开户行,专用
    private EditText et_invoice_backAccount_special;//帐号,专用

    /**
     * Preview buttons; each shows the bitmap last picked for its slot.
     */
    private ImageButton imgeBtn1;
    private ImageButton imgeBtn2;
    private ImageButton imgeBtn3;

    /**
     * Local paths of the images saved from each pick. Each stays null until a pick decodes, and
     * the submit button checks exactly that.
     */
    private String licensePath1;
    private String licensePath2;
    private String licensePath3;
    /**
     * Storage keys filled in by the upload chain and sent by submit for the special kind.
     */
    private String licenseUrl1;
    private String licenseUrl2;
    private String licenseUrl3;

    /**
     * Sent as the type parameter: 4 for paper, 3 for electronic, 2 for special. Only the kind
     * chooser changes it.
     */
    private String invoiceType = "3";//默认是电子发票



    /**
     * Routes picture results by request code to one of three slots. Each case decodes a bitmap,
     * saves it with BitmapUtils.saveFile to get the path to upload, and shows it on that slot's
     * button.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks leave the slot's earlier path and image unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case KEY_CHOOSE_PIC_PHOTO_1:
                    // Camera cases ignore data and read the shot from ChoosePictureDialog's static
                    // photoUrl, which must still point to the latest capture.
                    Bitmap bitmapPhoto = BitmapUtils.getBitmapFromFile(ChoosePictureDialog.photoUrl);
                    if (bitmapPhoto != null) {
                        // The path of the newly saved file, not photoUrl, is what gets uploaded.
                        // If decoding yields null, the slot keeps its earlier path and image.
                        licensePath1 = BitmapUtils.saveFile(bitmapPhoto, this);
                        imgeBtn1.setImageBitmap(bitmapPhoto);
                    }
                    break;
                case KEY_CHOOSE_PIC_PHOTO_2:
                    Bitmap bitmapPhoto2 = BitmapUtils.getBitmapFromFile(ChoosePictureDialog.photoUrl);
                    if (bitmapPhoto2 != null) {
                        licensePath2 = BitmapUtils.saveFile(bitmapPhoto2, this);
                        imgeBtn2.setImageBitmap(bitmapPhoto2);
                    }
                    break;
                case KEY_CHOOSE_PIC_PHOTO_3:
                    Bitmap bitmapPhoto3 = BitmapUtils.getBitmapFromFile(ChoosePictureDialog.photoUrl);
                    if (bitmapPhoto3 != null) {
                        licensePath3 = BitmapUtils.saveFile(bitmapPhoto3, this);
                        imgeBtn3.setImageBitmap(bitmapPhoto3);
                    }
                    break;
                case KEY_CHOOSE_PIC__ALBUM1: {
                    // Album cases resolve the returned content Uri to a file path through the
                    // MediaStore DATA column.
                    Uri albumUri = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(albumUri, filePathColumn, null, null, null);
                    String picturePath = null;
                    if (cursor != null) {
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        // If there is no first row or the column is missing, picturePath stays
                        // null. The slot changes only if getBitmapFromFile still returns a bitmap.
                        if (cursor.moveToFirst() && columnIndex >= 0) {
                            picturePath = cursor.getString(columnIndex);
                        }
                        // The cursor is closed whether or not a row was read.
                        cursor.close();
                    }
                    Bitmap bitmapAblum = BitmapUtils.getBitmapFromFile(picturePath);
                    if (bitmapAblum != null) {
                        licensePath1 = BitmapUtils.saveFile(bitmapAblum, this);
                        imgeBtn1.setImageBitmap(bitmapAblum);
                    }
                }
                break;
                // Same album lookup as slot 1, but writing licensePath2 and imgeBtn2.
                case KEY_CHOOSE_PIC__ALBUM2: {
                    Uri albumUri2 = data.getData();
                    String[] filePathColumn2 = {MediaStore.Images.Media.DATA};
                    Cursor cursor2 = getContentResolver().query(albumUri2, filePathColumn2, null, null, null);
                    String picturePath2 = null;
                    if (cursor2 != null) {
                        int columnIndex2 = cursor2.getColumnIndex(filePathColumn2[0]);
                        if (cursor2.moveToFirst() && columnIndex2 >= 0) {
                            picturePath2 = cursor2.getString(columnIndex2);
                        }
                        cursor2.close();
                    }
                    Bitmap bitmapAblum2 = BitmapUtils.getBitmapFromFile(picturePath2);
                    if (bitmapAblum2 != null) {
                        licensePath2 = BitmapUtils.saveFile(bitmapAblum2, this);
                        imgeBtn2.setImageBitmap(bitmapAblum2);
                    }
                }
                break;
                // Same album lookup again, for licensePath3 and imgeBtn3.
                case KEY_CHOOSE_PIC__ALBUM3: {
                    Uri albumUri3 = data.getData();
                    String[] filePathColumn3 = {MediaStore.Images.Media.DATA};
                    Cursor cursor3 = getContentResolver().query(albumUri3, filePathColumn3, null, null, null);
                    String picturePath3 = null;
                    if (cursor3 != null) {
                        int columnIndex3 = cursor3.getColumnIndex(filePathColumn3[0]);
                        if (cursor3.moveToFirst() && columnIndex3 >= 0) {
                            picturePath3 = cursor3.getString(columnIndex3);
                        }
                        cursor3.close();
                    }
                    Bitmap bitmapAblum3 = BitmapUtils.getBitmapFromFile(picturePath3);
                    if (bitmapAblum3 != null) {
                        licensePath3 = BitmapUtils.saveFile(bitmapAblum3, this);
                        imgeBtn3.setImageBitmap(bitmapAblum3);
                    }
                }
                break;
                // Any other request code is ignored.
                default:
                    break;
            }
        }
    }

}
