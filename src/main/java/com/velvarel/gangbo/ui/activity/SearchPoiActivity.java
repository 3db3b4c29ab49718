/*
 * Lets the user pick a place by keyword, returns it to the caller as a Tip in the "data" extra,
 * then finishes. Each non-empty edit asks AMap input tips for suggestions in the passed city, and
 * onGetInputtips replaces the list with those that carry coordinates. Before any reply, the same
 * list shows the stored "poiHis" history with a footer that clears it. A tapped tip, or one picked
 * on MapChoosePosActivity, moves to the top of that history, capped at ten, before it is returned.
 */
package com.velvarel.gangbo.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.ui.adapter.RouteSearchAdapter;
import com.velvarel.gangbo.utils.DensityUtils;
import com.velvarel.gangbo.utils.SP;
import com.velvarel.gangbo.utils.StatusbarUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 根据关键字搜索地址
 */
public class SearchPoiActivity extends BaseActivity implements Inputtips.InputtipsListener {
    @Bind(R.id.title)
    LinearLayout title;
    @Bind(R.id.et_search)
    EditText et_search;
    @Bind(R.id.ibtn_back)
    ImageButton ibtn_back;
    @Bind(R.id.tv_msg)
    TextView tvMsg;
    @Bind(R.id.resultList)
    ListView resultList;
    private TextView tv_clear_record;
    @Bind(R.id.rl_map_choose)
    RelativeLayout rl_map_choose;
    @Bind(R.id.rl_my_position)
    RelativeLayout rl_my_position;

    /**
     * One adapter serves both history and suggestions; mCurrentTipList is what it shows and what
     * item clicks index into.
     */
    private RouteSearchAdapter resultAdapter;
    private List<Tip> mCurrentTipList;
    private List<Tip> hisRecordList;
    private String city;
    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_search_poi;
    }

    @Override
    protected void initView() {

        title.setPadding(0, StatusbarUtils.getStatusBarHeight(this), 0, 0);

        // initData adds history to this list and notifies resultAdapter, so both must exist before
        // it runs.
        mCurrentTipList = new ArrayList<>();

        resultAdapter = new RouteSearchAdapter(getApplicationContext(), mCurrentTipList);
        resultList.setAdapter(resultAdapter);
    }

    @Override
    protected void initData() {

        city=getIntent().getStringExtra("city");

        //获取历史搜索记录
        hisRecordList = SP.getDataList(this, "poiHis", Tip.class);
        // History here is stored newest first, so it is shown as loaded without reversing.
        mCurrentTipList.addAll(hisRecordList);
        resultAdapter.notifyDataSetChanged();
        // The clear footer is only created when there is history; otherwise tv_clear_record stays
        // null, which onGetInputtips checks.
        if (hisRecordList.size() != 0) {
            tv_clear_record = new TextView(this);
            tv_clear_record.setText("清空历史记录");
            tv_clear_record.setGravity(Gravity.CENTER);
            tv_clear_record.setPadding(0, DensityUtils.dp2px(this, 10), 0, DensityUtils.dp2px(this, 10));
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tv_clear_record.setLayoutParams(layoutParams);
            resultList.addFooterView(tv_clear_record);

            tv_clear_record.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurrentTipList.clear();
                    hisRecordList.clear();
                    SP.remove(SearchPoiActivity.this, "poiHis");
                    resultAdapter.notifyDataSetChanged();
                    resultList.removeFooterView(v);
                }
            });
        }
    }

    @Override
    protected void initEvent() {
        ibtn_back.setOnClickListener(new View.OnClickListener() {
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
                // Trimmed text that is empty sends nothing, so clearing the box leaves the last
                // suggestions on screen.
                String newText = s.toString().trim();
                if (!TextUtils.isEmpty(newText)) {
                    InputtipsQuery inputquery;
                    if (city != null) {
                        inputquery = new InputtipsQuery(newText, city);
                    } else {
                        // With no "city" extra, the query falls back to a fixed city.
                        inputquery = new InputtipsQuery(newText, "广州");
                    }
                    // A new Inputtips is made for each edit and all of them report to this
                    // activity. Replies are not matched to the text, so whichever arrives last
                    // fills the list.
                    Inputtips inputTips = new Inputtips(getApplicationContext(), inputquery);
                    inputTips.setInputtipsListener(SearchPoiActivity.this);
                    inputTips.requestInputtipsAsyn();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //地图选择
        rl_map_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(SearchPoiActivity.this, MapChoosePosActivity.class), 0);
            }
        });
        //点击选定
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // While history is shown this picks a history entry; after a reply it picks a
                // suggestion.
                Tip tip = mCurrentTipList.get(position);
                // Reversed to oldest first so index 0 is the oldest and the pick can be appended;
                // the later reverse restores newest first before saving.
                Collections.reverse(hisRecordList);
                // An entry with the same POI id is dropped, so the pick moves to the top instead
                // of appearing twice.
                for (Tip t : hisRecordList) {
                    if (t.getPoiID().equals(tip.getPoiID())) {
                        hisRecordList.remove(t);
                        break;
                    }
                }
                //限定最多保存10条历史记录
                if (hisRecordList.size() > 9) {
                    // With ten entries and a new POI id, the oldest at index 0 goes and the pick
                    // is appended below, keeping ten.
                    hisRecordList.remove(0);
                }
                hisRecordList.add(tip);
                Collections.reverse(hisRecordList);    //逆序
                SP.setDataList(SearchPoiActivity.this, "poiHis", hisRecordList);
                setResult(RESULT_OK, new Intent().putExtra("data", tip));
                finish();
            }
        });

        //我的位置
        rl_my_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Carries only a name, with no point or POI id, and is not added to history.
                Tip t = new Tip();
                t.setName("我的位置");
                setResult(RESULT_OK, new Intent().putExtra("data", t));
                finish();
            }
        });
    }

    @Override
    public void onGetInputtips(List<Tip> list, int i) {
        // Only code 1000 takes the result path; any other code leaves the list as it is and shows
        // an error message.
        if (i == 1000) {
            mCurrentTipList.clear();
            if (tv_clear_record != null) {
                // The clear footer is removed once suggestions arrive and is not added back in
                // this class.
                resultList.removeFooterView(tv_clear_record);
            }
            for (Tip tip : list) {
                // Tips without a point are skipped, so a reply made only of such tips shows the
                // no-result message.
                if (tip.getPoint() != null) {    //过滤掉没有经纬度的结果
                    mCurrentTipList.add(tip);
                }
            }
            if (mCurrentTipList == null || mCurrentTipList.isEmpty()) {
                tvMsg.setText("抱歉，没有搜索到结果，请换个关键词试试");
                tvMsg.setVisibility(View.VISIBLE);
            } else {
                tvMsg.setVisibility(View.GONE);
            }
            resultAdapter.notifyDataSetChanged();
        } else {
            tvMsg.setText("出错了，请稍后重试");
            tvMsg.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one used to open MapChoosePosActivity. The returned tip goes
        // through the same history update as a tapped item before it is passed back.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            Tip tip = data.getParcelableExtra("data");
            Collections.reverse(hisRecordList);
            for (Tip t : hisRecordList) {
                if (t.getPoiID().equals(tip.getPoiID())) {
                    hisRecordList.remove(t);
                    break;
                }
            }
            //限定最多保存10条历史记录
            if (hisRecordList.size() > 9) {
                hisRecordList.remove(0);
            }
            hisRecordList.add(tip);
            Collections.reverse(hisRecordList);    //逆序
            SP.setDataList(SearchPoiActivity.this, "poiHis", hisRecordList);
            setResult(RESULT_OK, new Intent().putExtra("data", tip));
            finish();
        }
    }
}
