/*
 * Shows the sub-members returned by the selectSubMember request in a list and lets the user filter
 * them by text. A successful fetch fills two lists: copyForData keeps the full result, and
 * dataList is the list the adapter draws. dataList is rebuilt from copyForData whenever the search
 * box changes. Pull-to-refresh repeats the fetch. The title bar's right button opens a popup menu
 * that dims the window while it is shown and leads to EnterpriseExamineListActivity.
 */
package com.velvarel.gangbo.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.SubmenberListModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.adapter.SubmerberListAdapter;
import com.velvarel.gangbo.ui.costomview.DividerItemDecoration;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.SP;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class EnterpriseParentActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.mSwipRefresh)
    SwipeRefreshLayout mSwipRefresh;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.et_search)
    EditText et_search;
    private SubmerberListAdapter adapter;
    /**
     * Owned by the adapter by reference, so it is only cleared and refilled in place, never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<SubmenberListModel.Data> dataList = new ArrayList<>();
    /**
     * Unfiltered items from the last fetch with status 200; the search filter always reads from
     * here, never from dataList.
     */
    private List<SubmenberListModel.Data> copyForData = new ArrayList<>();
    /**
     * Built on the first menu tap and reused on later taps.
     */
    private PopupWindow morePop;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_enterprise_parent;
    }

    @Override
    protected void initView() {
        String title = SP.getString(this,"entName");
        // With no stored "entName" the title bar keeps whatever title the layout gives it.
        if (title != null) {
            titleBar.setTitle(title);
        }
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setRightListener(R.mipmap.menu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup, its button handler and its dismiss listener are set up only once;
                // later taps skip straight to dimming and showing.
                if (morePop == null) {
                    morePop = new PopupWindow(EnterpriseParentActivity.this);
                    View mView = getLayoutInflater().inflate(R.layout.pop_enterprise, null);
                    Button btn_examine = mView.findViewById(R.id.btn_examine);
                    btn_examine.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(EnterpriseParentActivity.this,EnterpriseExamineListActivity.class));
                            morePop.dismiss();
                        }
                    });
                    morePop.setContentView(mView);
                    // With a background set and focusable true, a touch outside the popup or the
                    // back key dismisses it.
                    morePop.setBackgroundDrawable(new BitmapDrawable());
                    morePop.setFocusable(true);
                    morePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    morePop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                    morePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            WindowManager.LayoutParams lp = getWindow().getAttributes();
                            lp.alpha = 1f;
                            getWindow().clearFlags((WindowManager.LayoutParams.FLAG_DIM_BEHIND));
                            getWindow().setAttributes(lp);
                        }
                    });
                }
                // Done on every tap, not only the first, because each dismiss resets the window to
                // alpha 1.
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 0.4f;
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
                // Anchored directly below the title bar with no offset, aligned to its right edge.
                morePop.showAsDropDown(titleBar,0,0,Gravity.RIGHT);

            }
        });
        // The adapter holds dataList itself, so later edits to that list show up after a notify
        // call.
        adapter = new SubmerberListAdapter(this,R.layout.item_enterprise_child,dataList);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this,R.drawable.list_divider));
        mRecyclerView.setAdapter(adapter);


    }

    @Override
    protected void initData() {
        // The spinner is turned on before the request, and onAfter turns it off whether the
        // request succeeds or fails.
        mSwipRefresh.setRefreshing(true);
        OkHttpUtils.post(Constants.selectSubMember)
                .tag(this)
                .execute(new MyStringCallBack(){
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        SubmenberListModel model = JsonUtil.jsonToEntity(s, SubmenberListModel.class);
                        // Any status other than 200 leaves both lists as they were.
                        if (model.getStatus() == 200){
                            // copyForData is refilled alongside dataList so later searches filter
                            // the new result. The current search text is not reapplied here, so
                            // every fetched item is shown until the text changes again.
                            copyForData.clear();
                            copyForData.addAll(model.getData());
                            dataList.clear();
                            dataList.addAll(model.getData());
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        // Runs after success or error alike, so the refresh indicator always
                        // stops.
                        super.onAfter(s, e);
                        mSwipRefresh.setRefreshing(false);
                    }
                });
    }

    @Override
    protected void initEvent() {
        mSwipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reruns the same fetch, which replaces both lists on success.
                initData();
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The shown list is rebuilt from scratch on each keystroke; empty text restores
                // every fetched item.
                dataList.clear();
                if (TextUtils.isEmpty(s)){
                    dataList.addAll(copyForData);
                    adapter.notifyDataSetChanged();
                }else {
                    for(SubmenberListModel.Data d : copyForData){
                        // A plain case-sensitive substring test on nickname or mobile. Typing "pl"
                        // keeps the nickname "plan" but drops "Plan".
                        if (d.getNickName().contains(s) || d.getMobile().contains(s)){
                            dataList.add(d);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


}
