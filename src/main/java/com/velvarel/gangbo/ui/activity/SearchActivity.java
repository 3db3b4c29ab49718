/*
 * Runs a search screen that posts the typed text to the server on each change and keeps up to ten
 * opened results as history. An empty box shows the history panel, and a successful reply for the
 * current text fills the result list and hides the panel. History is stored under "search_history"
 * oldest first, while historyData holds it newest first, so each write reverses the list, saves
 * it, then reverses it back. Tapping a result records it and opens StakeDetailsActivity with its
 * id; history rows can be opened, deleted one by one after a prompt, or all cleared.
 */
package com.velvarel.gangbo.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.SearchResultModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.adapter.SearchAdatper;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.SP;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity {

    @Bind(R.id.btn_cancle)
    Button btn_cancle;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.lv_result)
    ListView lv_result;
    @Bind(R.id.ll_history)
    LinearLayout ll_history;
    @Bind(R.id.lv_history)
    ListView lv_history;
    @Bind(R.id.ibtn_delete)
    ImageButton ibtn_delete;

    /**
     * Each adapter wraps one of the lists below, so those lists are changed in place and followed
     * by notifyDataSetChanged.
     */
    SearchAdatper adatper;
    List<SearchResultModel.Data> data = new ArrayList<>();
    List<SearchResultModel.Data> historyData = new ArrayList<>();
    SearchAdatper historyAdapter;

    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        title.setPadding(0, StatusbarUtils.getStatusBarHeight(this), 0, 0);
    }

    @Override
    protected void initData() {
        adatper = new SearchAdatper(this, data, R.layout.item_textview);
        lv_result.setAdapter(adatper);

        //历史搜索记录
        historyData.addAll(SP.getDataList(this, "search_history", SearchResultModel.Data.class));
        // Stored order is oldest first; reversing puts the newest entry at index 0 and at the top
        // of lv_history.
        Collections.reverse(historyData);     //逆序
        historyAdapter = new SearchAdatper(this, historyData, R.layout.item_textview);
        lv_history.setAdapter(historyAdapter);
    }

    @Override
    protected void initEvent() {
        //取消
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box only swaps panels: data keeps the last results hidden, and no
                // request is sent.
                if (s.length() == 0) {
                    ll_history.setVisibility(View.VISIBLE);
                    lv_result.setVisibility(View.GONE);
                    //显示历史搜索记录
                } else {
                    // Every non-empty change sends its own request, so typing "abc" sends three;
                    // the reply check in search keeps only the one that matches the box.
                    search(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //点击跳转到详情
        lv_result.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchResultModel.Data curData = data.get(position);
                
                //保存历史记录
                curData.setActivityName(null);
                // Back to stored order, oldest first, so the oldest entry sits at index 0 and the
                // new one can be appended.
                Collections.reverse(historyData);   //逆序
                // An entry with the same id is removed first, so reopening an item moves it to the
                // newest place instead of duplicating it; break leaves the loop right after the
                // removal.
                for (SearchResultModel.Data d : historyData) {
                    if (d.getId().equals(curData.getId())) {
                        historyData.remove(d);
                        break;
                    }
                }
                // Caps the list at ten: with ten entries and a new id, the oldest at index 0 is
                // dropped and curData is appended, which leaves ten.
                if (historyData.size() > 9) {
                    historyData.remove(0);
                    historyData.add(curData);
                } else {
                    historyData.add(curData);
                }
                SP.setDataList(SearchActivity.this, "search_history", historyData);
                // Returns to newest-first order before the adapter redraws.
                Collections.reverse(historyData);    //逆序

                historyAdapter.notifyDataSetChanged();
                startActivity(new Intent(SearchActivity.this, StakeDetailsActivity.class).putExtra("id", curData.getId()));
            }
        });
        lv_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // historyData is held newest first, the same order as the displayed rows, so
                // position indexes it directly.
                startActivity(new Intent(SearchActivity.this, StakeDetailsActivity.class).putExtra("id", historyData.get(position).getId()));
            }
        });
        lv_history.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SearchActivity.this);
                builder.setMessage("是否删除该条记录？");
                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // position is in displayed, newest-first order, which matches historyData
                        // as it is held here.
                        historyData.remove(position);
                        historyAdapter.notifyDataSetChanged();
                        // The stored list must be oldest first, so it is reversed for saving and
                        // reversed back afterwards.
                        Collections.reverse(historyData);
                        SP.remove(SearchActivity.this, "search_history");
                        SP.setDataList(SearchActivity.this, "search_history", historyData);
                        Collections.reverse(historyData);    //逆序
                    }
                });
                builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
                return true;
            }
        });
        //清空记录
        ibtn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                historyData.clear();
                historyAdapter.notifyDataSetChanged();
                SP.remove(SearchActivity.this, "search_history");
            }
        });

        // This local data shadows the result list field. The text is set after the watcher is
        // attached, so onTextChanged fires and a passed default starts a search at once.
        String data = getIntent().getStringExtra("data");     //搜索框默认值
        if (data != null) {
            data = data.replace("。", "");  //去掉句号
            et_search.setText(data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lists are nulled here; a search reply arriving after this is dropped in onSuccess.
        data = null;
        historyData = null;
    }

    /**
     * Posts the typed text as pileGroupName; only a status of 200 for the text still in the box
     * replaces the results and swaps the result list in for the history panel.
     */
    private void search(final String content) {
        OkHttpUtils.post(Constants.search).tag(this).params("pileGroupName", content).execute(new MyStringCallBack() {
            @Override
            public void onSuccess(String json, Call call, Response response) {
                super.onSuccess(json, call, response);
                SearchResultModel model = JsonUtil.jsonToEntity(json, SearchResultModel.class);
                // A reply for older text, or one after the screen closed, is dropped.
                if (model.getStatus() == 200 && data != null && content.equals(et_search.getText().toString())) {
                    // Replaces the contents of the same list the adapter holds rather than
                    // assigning a new list.
                    data.clear();
                    data.addAll(model.getData());
                    adatper.notifyDataSetChanged();
                    lv_result.setVisibility(View.VISIBLE);
                    ll_history.setVisibility(View.GONE);
                }
            }
        });
    }

}
