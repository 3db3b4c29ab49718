/*
 * Lets the user pick a car type in one of two ways: from a server list sorted with
 * PinyinComparator, with a letter index for jumping, or by typing a brand and type into a dialog.
 * Both paths finish the activity with RESULT_OK and the chosen text under the car_type key.
 * initData fills the shared data list that the adapter built in initView displays. initEvent wires
 * refresh, index jumps and row taps.
 */
package com.velvarel.gangbo.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.StringListModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.adapter.CarTypeAdapter;
import com.velvarel.gangbo.ui.costomview.SideBar;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.PinyinComparator;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CarTypeActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.mSwipRefresh)
    SwipeRefreshLayout mSwipRefresh;
    @Bind(R.id.lv_car_type)
    ListView lv_car_type;
    @Bind(R.id.sideBar)
    SideBar sideBar;

    /**
     * Passed to the adapter, so row positions and section lookups refer to this same list; it is
     * refilled in place.
     */
    List<String> data = new ArrayList<>();

    CarTypeAdapter adapter;
    /**
     * Built lazily on the first tap of the right title action and reused afterwards, so the inputs
     * keep what was typed when the dialog reopens.
     */
    AlertDialog alertDialog;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_car_type;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("车系型号");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightText("自定义", getResources().getColor(R.color.font_charge), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CarTypeActivity.this);
                    View view = getLayoutInflater().inflate(R.layout.dialog_custom_car_type, null);
                    final EditText et_brand = view.findViewById(R.id.et_brand);
                    final EditText et_type = view.findViewById(R.id.et_type);
                    Button btn_cancle = view.findViewById(R.id.btn_cancle);
                    Button btn_sure = view.findViewById(R.id.btn_sure);
                    // The button listeners close over et_brand and et_type from this inflated
                    // view, which lives as long as the cached dialog.
                    alertDialog = builder.setView(view)
                            .create();
                    btn_cancle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                        }
                    });
                    btn_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Blank or whitespace-only input in either field returns early,
                            // leaving the dialog open with no message.
                            if (TextUtils.isEmpty(et_brand.getText().toString().trim())) {
                                return;
                            }
                            if (TextUtils.isEmpty(et_type.getText().toString().trim())) {
                                return;
                            }
                            alertDialog.dismiss();
                            // Brand and type are trimmed and joined with no separator, for example
                            // brand A and type 6 give A6.
                            setResult(RESULT_OK, new Intent().putExtra("car_type", et_brand.getText().toString().trim() + et_type.getText().toString().trim()));
                            finish();
                        }
                    });
                }
                // Runs on every tap, showing either the dialog just built or the cached one.
                alertDialog.show();
            }
        });
        adapter = new CarTypeAdapter(this, data);
        lv_car_type.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mSwipRefresh.setRefreshing(true);
        OkHttpUtils.post(Constants.carType)
                .tag(this)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        StringListModel model = JsonUtil.jsonToEntity(s, StringListModel.class);
                        // A status other than 200 keeps the previous list.
                        if (model.getStatus() == 200) {
                            data.clear();
                            data.addAll(model.getData());
                            // Sorting in place before notifyDataSetChanged means the rows appear
                            // in PinyinComparator order on the first redraw.
                            Collections.sort(data, new PinyinComparator());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        // Cleared here so the spinner also stops when the status is not 200.
                        mSwipRefresh.setRefreshing(false);
                    }
                });
    }

    @Override
    protected void initEvent() {
        mSwipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is looked up; -1 means the
                // adapter found no section for it, and the list then stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    lv_car_type.setSelection(position);
                }
            }
        });

        lv_car_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the same car_type key as the custom dialog, so callers read one extra
                // whichever path was taken.
                setResult(RESULT_OK, new Intent().putExtra("car_type", data.get(position)));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
