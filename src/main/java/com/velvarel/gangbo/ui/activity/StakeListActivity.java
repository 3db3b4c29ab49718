/*
 * Shows a paged, pull-to-refresh list of piles fetched by POST from Constants.stakeList, narrowed
 * by area, sort order and three toggle filters. initData asks for page 1 and replaces the list,
 * while the scroll listener at the bottom calls loadData to append the next page. Both build the
 * same parameters from the shared fields areaID, sortType, isFree, isFreePark and isOpenAllTime.
 * Three header views each open a drop-down popup, built on first use, whose choice rewrites one of
 * those fields and then calls initData. The adapter's footer holder state, written here and read
 * by the scroll listener, stops a second page request while one is pending.
 */
package com.velvarel.gangbo.ui.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.base.BaseRecyclerAdapter;
import com.velvarel.gangbo.base.EndlessRecyclerOnScrollListener;
import com.velvarel.gangbo.model.AreaModel;
import com.velvarel.gangbo.model.StakeListModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.adapter.AreaListAdapter;
import com.velvarel.gangbo.ui.adapter.StakeListAdapter;
import com.velvarel.gangbo.ui.costomview.DividerItemDecoration;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.SP;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class StakeListActivity extends BaseActivity {
    @Bind(R.id.ibtn_map)
    ImageButton ibtn_map;
    @Bind(R.id.title)
    RelativeLayout title;
    @Bind(R.id.tv_divider2)
    TextView tv_divider2;
    @Bind(R.id.tv_area)
    TextView tv_area;
    @Bind(R.id.tv_secound)
    TextView tv_secound;
    @Bind(R.id.tv_filter)
    TextView tv_filter;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.mSwipRefresh)
    SwipeRefreshLayout mSwipRefresh;
    @Bind(R.id.tv_search)
    TextView tv_search;

    @Bind(R.id.ibtn_menu)
    ImageButton ibtn_menu;

    /**
     * Renders data; its footerHolder carries the paging state that the scroll listener reads and
     * that loadData's callbacks write.
     */
    private StakeListAdapter adapter;
    /**
     * Upper limit for paging: the scroll listener loads more only while curPage is below it. It is
     * reset from getData().getTotal() on each refresh, or to 0 when the reply has no data.
     */
    private int totalPage;
    /**
     * Last page held in data; initData resets it to 1, and loadData raises it only when a page
     * arrives with a list.
     */
    private int curPage;
    /**
     * Backing list handed to the adapter at construction, so it is cleared and filled in place and
     * never reassigned.
     */
    private List<StakeListModel.PileFindVos> data = new ArrayList<>();
    /**
     * While null, no area parameter is sent; it is set from the row chosen in the area popup.
     */
    private String areaID = null;
    /**
     * The three popups are built on the first tap of their header view and reused on every later
     * tap.
     */
    PopupWindow popWindowArea;
    PopupWindow popupWindowSecound;
    PopupWindow popupWindosFilter;
    /**
     * Chosen sort: 1 and 2 send order "1" or "2", 3 sends the stored latitude and longitude, and 0
     * sends neither. It starts at 3, the value of the distance row in the sort popup.
     */
    private int sortType = 3;
    private String cityId;
    /**
     * The filter flags are read from SP in initView and replaced by the filter popup's confirm
     * button; each flag that is true adds one request parameter.
     */
    private boolean isFree;
    private boolean isFreePark;
    private boolean isOpenAllTime;

    /**
     * Rows of the area popup: one list whose contents are swapped between the two cities.
     */
    private List<AreaModel.Data> areaData;

    @Override
    protected int getContentView() {
        return R.layout.activity_stoke_list;
    }

    @Override
    protected void initView() {
        // Pushes the title bar's content down by the status bar height.
        title.setPadding(0, StatusbarUtils.getStatusBarHeight(this), 0, 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, R.drawable.list_divider_thin));
        // Reaching the end of the list calls onLoadNextPage of the listener declared at the
        // bottom; as a field initializer it is already set when initView runs.
        mRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
        mSwipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 with the current area, sort and filters.
                initData();
            }
        });
        adapter = new StakeListAdapter(this, R.layout.item_stoke_list, data);
        adapter.setOnItemClickListner(new BaseRecyclerAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                // Opens the details of the tapped pile and passes its id under "id"; position
                // indexes data directly.
                startActivity(new Intent(StakeListActivity.this, StakeDetailsActivity.class).
                        putExtra("id", data.get(position).getId()));
            }
        });
        mRecyclerView.setAdapter(adapter);
        // Restores filters saved earlier by confirming with cb_save ticked.
        isFree = SP.getBoolean(this, "switch_free");
        isFreePark = SP.getBoolean(this, "switch_free_park");
        isOpenAllTime = SP.getBoolean(this, "switch_open_all_time");
    }

    /**
     * Reloads from page 1 with the current area, sort and filters and replaces data.
     * Pull-to-refresh and each popup choice call it.
     */
    @Override
    protected void initData() {
        // Shows the spinner at once; onAfter hides it again.
        mSwipRefresh.setRefreshing(true);
        PostRequest request = OkHttpUtils.post(Constants.stakeList).tag(this);
        // Always page 1, since a refresh restarts paging.
        request.params("pageNum", 1);
        if (areaID != null) {
            request.params("area", areaID);
        }
        // sortType 0, set by the comprehensive row, matches no case, so neither an order nor a
        // location goes out. Latitude and longitude are each added only when stored, so one can be
        // sent without the other.
        switch (sortType) {
            case 1:
                request.params("order", "1");
                break;
            case 2:
                request.params("order", "2");
                break;
            case 3:
                if (SP.getString(this, "lat") != null) {
                    request.params("latitude", SP.getString(this, "lat"));
                }
                if (SP.getString(this, "lon") != null) {
                    request.params("longitude", SP.getString(this, "lon"));
                }
                break;
        }
        // Each flag adds a fixed parameter only when true; a false flag is left out, not sent with
        // another value.
        if (isFree) {
            request.params("full", "1");
        }
        if (isFreePark) {
            request.params("freePark", "0");
        }
        if (isOpenAllTime) {
            request.params("allOnline", "1");
        }
        request.execute(new MyStringCallBack() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                StakeListModel model = JsonUtil.jsonToEntity(s, StakeListModel.class);
                // A reply with no data or no list, e.g. for an area without piles, empties the
                // list.
                if (model.getStatus() == 200) {
                    // Reached only on status 200; any other status leaves the old list, curPage
                    // and totalPage as they were.
                    curPage = 1;
                    // Example: a total of 3 lets the scroll listener fetch pages 2 and 3, after
                    // which it sets footer state 4.
                    totalPage = model.getData() == null ? 0 : model.getData().getTotal();
                    // Clearing before adding makes the refreshed page replace the list instead of
                    // extending it.
                    data.clear();
                    if (model.getData() != null && model.getData().getPileFindVos() != null) {
                        data.addAll(model.getData().getPileFindVos());
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onAfter(@Nullable String s, @Nullable Exception e) {
                super.onAfter(s, e);
                // Runs after success and after failure alike, so the spinner always stops.
                mSwipRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Fetches the page after curPage and appends it. Only the scroll listener calls it, after
     * setting footer state 2, and the callbacks below move the footer out of that state again.
     * Example: with curPage 1 it asks for pageNum 2, and on success curPage becomes 2.
     */
    private void loadData() {
        PostRequest request = OkHttpUtils.post(Constants.stakeList).tag(this);
        request.params("pageNum", curPage + 1);
        if (areaID != null) {
            request.params("area", areaID);
        }
        // These parameters must stay in step with initData's, or appended pages would follow a
        // different sort or filter than page 1.
        switch (sortType) {
            case 1:
                request.params("order", "1");
                break;
            case 2:
                request.params("order", "2");
                break;
            case 3:
                if (SP.getString(this, "lat") != null) {
                    request.params("latitude", SP.getString(this, "lat"));
                }
                if (SP.getString(this, "lon") != null) {
                    request.params("longitude", SP.getString(this, "lon"));
                }
                break;
        }
        if (isFree) {
            request.params("full", "1");
        }
        if (isFreePark) {
            request.params("freePark", "0");
        }
        if (isOpenAllTime) {
            request.params("allOnline", "1");
        }
        request.execute(new MyStringCallBack() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                StakeListModel model = JsonUtil.jsonToEntity(s, StakeListModel.class);
                if (model.getStatus() == 200) {
                    if (model.getData() != null && model.getData().getPileFindVos() != null) {
                        // curPage rises only when a list arrives, so after a reply without one the
                        // next scroll to the end asks for the same page again.
                        curPage++;
                        // Appended after the rows already shown; nothing is cleared here.
                        data.addAll(model.getData().getPileFindVos());
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onAfter(@Nullable String s, @Nullable Exception e) {
                super.onAfter(s, e);
                // The footer goes back to state 1 after a reply; after a failure it keeps the
                // state 3 that onError set.
                if (e == null) {
                    adapter.footerHolder.setData(1);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                adapter.footerHolder.setData(3);
            }
        });
    }


    @Override
    protected void initEvent() {
        ibtn_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen.
                finish();
            }
        });
        tv_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap builds the popup; later taps reuse it, so its height stays
                // whatever mSwipRefresh measured at that first tap.
                if (popWindowArea == null) {
                    popWindowArea = new PopupWindow(StakeListActivity.this);
                    View view = getLayoutInflater().inflate(R.layout.pop_choose_area, null);
                    popWindowArea.setContentView(view);
                    popWindowArea.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    popWindowArea.setHeight(mSwipRefresh.getHeight());
                    // Focusable with a background drawable, as PopupWindow needs before an outside
                    // touch or Back can close it; every such close runs the dismiss listener
                    // below.
                    popWindowArea.setBackgroundDrawable(new BitmapDrawable());
                    popWindowArea.setFocusable(true);
                    popWindowArea.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Gives the header back its idle look: white background, normal text
                            // colour and the plain triangle. Every way of closing the popup ends
                            // here, so the choice handlers don't restyle the header themselves.
                            tv_area.setBackgroundResource(R.color.white);
                            tv_area.setTextColor(getResources().getColor(R.color.font_charge));
                            Drawable right = getResources().getDrawable(R.mipmap.triangle);
                            // setCompoundDrawables draws with the drawable's own bounds, so each
                            // icon is sized to its minimum size first.
                            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                            tv_area.setCompoundDrawables(null, null, right, null);
                        }
                    });
                    ListView mListViw = view.findViewById(R.id.mListViw);
                    TextView tv_bg = view.findViewById(R.id.tv_bg);
                    final TextView tv_guangzhou = view.findViewById(R.id.tv_guangzhou);
                    final TextView tv_foshan = view.findViewById(R.id.tv_foshan);
                    mListViw.setDividerHeight(0);
                    // Both city lists are parsed from JSON string resources. Foshan's rows fill
                    // the list first, so they are what the popup shows when it first opens.
                    final AreaModel modelGuangzhou = JsonUtil.jsonToEntity(getResources().getString(R.string.city_area),
                            AreaModel.class);
                    final AreaModel modelFoshan = JsonUtil.jsonToEntity(getResources().getString(R.string.city_foshan),
                            AreaModel.class);
                    // areaData holds the same row objects as the parsed models, so a setCheck on a
                    // row stays on that object when the user switches city and back.
                    areaData = new ArrayList<>();
                    areaData.addAll(modelFoshan.getData());
                    final AreaListAdapter adapter = new AreaListAdapter(StakeListActivity.this, areaData, R.layout.item_text_area);
                    mListViw.setAdapter(adapter);
                    mListViw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Marks only the tapped row as checked and clears all others. Example:
                            // tapping position 2 of 5 leaves rows 0, 1, 3 and 4 unchecked.
                            for (int i = 0; i < areaData.size(); i++) {
                                if (position == i) {
                                    areaData.get(i).setCheck(true);
                                } else {
                                    areaData.get(i).setCheck(false);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            popWindowArea.dismiss();
                            // The chosen row's id becomes the area parameter of every later
                            // request; the list then reloads from page 1.
                            areaID = areaData.get(position).getId();
                            cityId = areaData.get(position).getFatherid();
                            tv_area.setText(areaData.get(position).getArea());
                            initData();
                        }
                    });
                    tv_bg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popWindowArea.dismiss();
                        }
                    });
                    tv_guangzhou.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Replaces the contents of the list given to the adapter and redraws
                            // it, and marks the chosen city's label with the theme colour.
                            areaData.clear();
                            areaData.addAll(modelGuangzhou.getData());
                            adapter.notifyDataSetChanged();
                            tv_guangzhou.setTextColor(getResources().getColor(R.color.theme_color));
                            tv_foshan.setTextColor(getResources().getColor(R.color.font_grey));
                        }
                    });
                    tv_foshan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            areaData.clear();
                            areaData.addAll(modelFoshan.getData());
                            adapter.notifyDataSetChanged();
                            tv_foshan.setTextColor(getResources().getColor(R.color.theme_color));
                            tv_guangzhou.setTextColor(getResources().getColor(R.color.font_grey));
                        }
                    });
                }
                // A tap while the popup is open closes it. Otherwise the header takes on its
                // active look and the popup drops below tv_divider2.
                if (popWindowArea.isShowing()) {
                    popWindowArea.dismiss();
                } else {
                    tv_area.setBackgroundResource(R.color.theme_color);
                    tv_area.setTextColor(getResources().getColor(R.color.white));
                    Drawable right = getResources().getDrawable(R.mipmap.triangle_on);
                    right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                    tv_area.setCompoundDrawables(null, null, right, null);
                    popWindowArea.showAsDropDown(tv_divider2);
                }
            }
        });
        tv_secound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built once, like the area popup. Each of the four rows highlights itself, copies
                // its label into the header, sets sortType and reloads.
                if (popupWindowSecound == null) {
                    View view = getLayoutInflater().inflate(R.layout.pop_choose_distance, null);
                    popupWindowSecound = new PopupWindow(StakeListActivity.this);
                    popupWindowSecound.setContentView(view);
                    popupWindowSecound.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                    popupWindowSecound.setHeight(mSwipRefresh.getHeight());
                    popupWindowSecound.setFocusable(true);
                    popupWindowSecound.setBackgroundDrawable(new BitmapDrawable());
                    popupWindowSecound.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            tv_secound.setBackgroundResource(R.color.white);
                            tv_secound.setTextColor(getResources().getColor(R.color.font_charge));
                            Drawable right = getResources().getDrawable(R.mipmap.triangle);
                            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                            tv_secound.setCompoundDrawables(null, null, right, null);
                        }
                    });
                    final TextView tv_comprehensive = view.findViewById(R.id.tv_comprehensive);
                    final ImageView iv_comprehensive = view.findViewById(R.id.iv_comprehensive);
                    final TextView tv_distance = view.findViewById(R.id.tv_distance);
                    final ImageView iv_distance = view.findViewById(R.id.iv_distance);
                    final TextView tv_price_up = view.findViewById(R.id.tv_price_up);
                    final ImageView iv_price_up = view.findViewById(R.id.iv_price_up);
                    final TextView tv_price_down = view.findViewById(R.id.tv_price_down);
                    final ImageView iv_price_down = view.findViewById(R.id.iv_price_down);
                    TextView tv_bg = view.findViewById(R.id.tv_bg);
                    RelativeLayout rl_comprehensive = view.findViewById(R.id.rl_comprehensive);
                    RelativeLayout rl_distence = view.findViewById(R.id.rl_distence);
                    RelativeLayout rl_price_up = view.findViewById(R.id.rl_price_up);
                    RelativeLayout rl_price_down = view.findViewById(R.id.rl_price_down);
                    // Only the tapped row shows its colour and check icon. sortType 0 matches no
                    // case in initData's switch, so the request carries neither order nor
                    // location.
                    rl_comprehensive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tv_comprehensive.setTextColor(getResources().getColor(R.color.theme_color));
                            iv_comprehensive.setVisibility(View.VISIBLE);
                            tv_distance.setTextColor(getResources().getColor(R.color.font_charge));
                            iv_distance.setVisibility(View.INVISIBLE);
                            tv_price_up.setTextColor(getResources().getColor(R.color.font_charge));
                            iv_price_up.setVisibility(View.INVISIBLE);
                            tv_price_down.setTextColor(getResources().getColor(R.color.font_charge));
                            iv_price_down.setVisibility(View.INVISIBLE);
                            tv_secound.setText(tv_comprehensive.getText());
                            popupWindowSecound.dismiss();
                            sortType = 0;
                            initData();
                        }
                    });
                    // sortType 3 sends the stored latitude and longitude instead of an order
                    // parameter.
                    rl_distence.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tv_comprehensive.setTextColor(getResources().getColor(R.color.font_charge));
                            iv_comprehensive.setVisibility(View.INVISIBLE);
                            tv_distance.setTextColor(getResources().getColor(R.color.theme_color));
                            iv_distance.setVisibility(View.VISIBLE);
                            tv_price_up.setTextColor(getResources().getColor(R.color.font_charge));
                            iv_price_up.setVisibility(View.INVISIBLE);
                            tv_price_down.setTextColor(getResources().getColor(R.color.font_charge));
                            iv_price_down.setVisibility(View.INVISIBLE);
                            tv_secound.setText(tv_distance.getText());
                            popupWindowSecound.dismiss();
                            sortType = 3;
                            initData();
                        }
                    });
                    // The price_up row maps to sortType 2, sent as order "2".
                    rl_price_up.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tv_comprehensive.setTextColor(getResources().getColor(R.color.font_charge));
                            iv_comprehensive.setVisibility(View.INVISIBLE);
                            tv_distance.setTextColor(getResources().getColor(R.color.font_charge));
                            iv_distance.setVisibility(View.INVISIBLE);
                            tv_price_up.setTextColor(getResources().getColor(R.color.theme_color));
                            iv_price_up.setVisibility(View.VISIBLE);
                            tv_price_down.setTextColor(getResources().getColor(R.color.font_charge));
                            iv_price_down.setVisibility(View.INVISIBLE);
                            tv_secound.setText(tv_price_up.getText());
                            popupWindowSecound.dismiss();
                            sortType = 2;
                            initData();
                        }
                    });
                    // The price_down row maps to sortType 1, sent as order "1".
                    rl_price_down.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tv_comprehensive.setTextColor(getResources().getColor(R.color.font_charge));
                            iv_comprehensive.setVisibility(View.INVISIBLE);
                            tv_distance.setTextColor(getResources().getColor(R.color.font_charge));
                            iv_distance.setVisibility(View.INVISIBLE);
                            tv_price_up.setTextColor(getResources().getColor(R.color.font_charge));
                            iv_price_up.setVisibility(View.INVISIBLE);
                            tv_price_down.setTextColor(getResources().getColor(R.color.theme_color));
                            iv_price_down.setVisibility(View.VISIBLE);
                            tv_secound.setText(tv_price_down.getText());
                            popupWindowSecound.dismiss();
                            sortType = 1;
                            initData();
                        }
                    });
                    tv_bg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindowSecound.dismiss();
                        }
                    });
                }
                if (popupWindowSecound.isShowing()) {
                    popupWindowSecound.dismiss();
                } else {
                    tv_secound.setBackgroundResource(R.color.theme_color);
                    tv_secound.setTextColor(getResources().getColor(R.color.white));
                    Drawable right = getResources().getDrawable(R.mipmap.triangle_on);
                    right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                    tv_secound.setCompoundDrawables(null, null, right, null);
                    popupWindowSecound.showAsDropDown(tv_divider2);
                }
            }
        });
        tv_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The switches take their saved values only when the popup is built. After a close
                // without confirming they keep whatever the user left, which may differ from the
                // flags in use.
                if (popupWindosFilter == null) {
                    View view = getLayoutInflater().inflate(R.layout.pop_stake_filter, null);
                    popupWindosFilter = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, mSwipRefresh.getHeight());
                    popupWindosFilter.setFocusable(true);
                    popupWindosFilter.setBackgroundDrawable(new BitmapDrawable());
                    popupWindosFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            tv_filter.setBackgroundResource(R.color.white);
                            tv_filter.setTextColor(getResources().getColor(R.color.font_charge));
                            Drawable right = getResources().getDrawable(R.mipmap.triangle);
                            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                            tv_filter.setCompoundDrawables(null, null, right, null);
                        }
                    });
                    final Switch switch_free = view.findViewById(R.id.switch_free);
                    final Switch switch_free_park = view.findViewById(R.id.switch_free_park);
                    final Switch switch_open_all_time = view.findViewById(R.id.switch_open_all_time);
                    final CheckBox cb_save = view.findViewById(R.id.cb_save);
                    Button btn_sure = view.findViewById(R.id.btn_sure);
                    TextView tv_bg = view.findViewById(R.id.tv_bg);
                    switch_free.setChecked(SP.getBoolean(StakeListActivity.this, "switch_free"));
                    switch_free_park.setChecked(SP.getBoolean(StakeListActivity.this, "switch_free_park"));
                    switch_open_all_time.setChecked(SP.getBoolean(StakeListActivity.this, "switch_open_all_time"));
                    btn_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Writes to SP only when cb_save is ticked. The flags below change
                            // either way, so an unsaved choice holds only until initView reads SP
                            // again.
                            if (cb_save.isChecked()) {
                                SP.setBoolean(StakeListActivity.this, "switch_free", switch_free.isChecked());
                                SP.setBoolean(StakeListActivity.this, "switch_free_park", switch_free_park.isChecked());
                                SP.setBoolean(StakeListActivity.this, "switch_open_all_time", switch_open_all_time.isChecked());
                            }
                            isFree = switch_free.isChecked();
                            isFreePark = switch_free_park.isChecked();
                            isOpenAllTime = switch_open_all_time.isChecked();
                            popupWindosFilter.dismiss();
                            // Reloads from page 1 with the new filters.
                            initData();
                        }
                    });
                    tv_bg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindosFilter.dismiss();
                        }
                    });
                }
                if (popupWindosFilter.isShowing()) {
                    popupWindosFilter.dismiss();
                } else {
                    tv_filter.setBackgroundResource(R.color.theme_color);
                    tv_filter.setTextColor(getResources().getColor(R.color.white));
                    Drawable right = getResources().getDrawable(R.mipmap.triangle_on);
                    right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
                    tv_filter.setCompoundDrawables(null, null, right, null);
                    popupWindosFilter.showAsDropDown(tv_divider2);
                }
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StakeListActivity.this, SearchActivity.class));
            }
        });
        ibtn_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored token decides the target: without one the menu opens login, otherwise
                // messages.
                if (SP.getString(StakeListActivity.this, "token") == null) {
                    startActivity(new Intent(StakeListActivity.this, LoginActivity.class));
                } else {
                    startActivity(new Intent(StakeListActivity.this, MsgActivity.class));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        endlessRecyclerOnScrollListener = null;
    }

    /**
     * Runs when the list scrolls to its end. It does nothing until the adapter has a footer
     * holder, and nothing while the footer is in state 2, which is set just before loadData, so a
     * pending request blocks further ones. Below totalPage it asks for the next page; at or past
     * it the footer goes to state 4. Example: curPage 3 with totalPage 3 sets state 4 and sends no
     * request.
     */
    private EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            if (adapter.footerHolder != null && adapter.footerHolder.getmState() != 2) {
                if (curPage < totalPage) {
                    adapter.footerHolder.setData(2);
                    loadData();
                } else {
                    adapter.footerHolder.setData(4);
                }
            }
        }
    };
}
