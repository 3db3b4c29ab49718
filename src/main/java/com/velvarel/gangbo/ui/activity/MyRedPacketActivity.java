/*
 * Shows two tabbed lists of red packets, each a RecyclerView of CouponModel.Data inside its own
 * SwipeRefreshLayout, switched by a ViewPager linked to a TabLayout. initView inflates both pages
 * and connects their adapters to data1 and data2. initData posts one request per list to
 * Constants.personRedPackage, and initEvent makes each pull-to-refresh repeat only its own page's
 * request. Each 200 response refills its list in place and notifies its adapter, and onAfter turns
 * the spinner off. MyPagerAdapter hands the two prebuilt pages from viewList to the pager.
 */
package com.velvarel.gangbo.ui.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.CouponModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.adapter.CouponAdapter;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.lzy.okhttputils.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyRedPacketActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.mViewPager)
    ViewPager mViewPager;
    @Bind(R.id.mTabLayout)
    TabLayout mTabLayout;
    /**
     * couponAdapter1, data1, recyclerView1 and swipeRefreshLayout1 belong to the first tab, and
     * the members ending in 2 belong to the second.
     */
    CouponAdapter couponAdapter1, couponAdapter2;
    List<CouponModel.Data> data1 = new ArrayList<>();
    List<CouponModel.Data> data2 = new ArrayList<>();
    private RecyclerView recyclerView1, recyclerView2;
    private SwipeRefreshLayout swipeRefreshLayout1, swipeRefreshLayout2;
    private List<View> viewList = new ArrayList<>();


    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_my_red_packet;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("我的红包");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both pages come from the same layout, inflated with no parent so the pager adapter can
        // add them to its container later. Each find below looks inside its own page, not the
        // activity.
        View view1 = getLayoutInflater().inflate(R.layout.layout_recyclerview, null);
        View view2 = getLayoutInflater().inflate(R.layout.layout_recyclerview, null);
        recyclerView1 = view1.findViewById(R.id.mRecyclerView);
        swipeRefreshLayout1 = view1.findViewById(R.id.mSwipRefreshLayout);
        recyclerView2 = view2.findViewById(R.id.mRecyclerView);
        swipeRefreshLayout2 = view2.findViewById(R.id.mSwipRefreshLayout);
        // The adapters are given the data list objects themselves, which is why the loaders below
        // clear and refill those lists instead of assigning new ones.
        couponAdapter1 = new CouponAdapter(this, R.layout.item_coupon, data1, R.layout.empty_layout, 2);
        recyclerView1.setAdapter(couponAdapter1);
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        couponAdapter2 = new CouponAdapter(this, R.layout.item_coupon, data2, R.layout.empty_layout, 2);
        recyclerView2.setAdapter(couponAdapter2);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        viewList.add(view1);
        viewList.add(view2);
        // The tabs take their labels from MyPagerAdapter.getPageTitle once the pager is linked.
        mViewPager.setAdapter(new MyPagerAdapter());
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initData() {
      loadData1();
      loadData2();
    }

    private void loadData1() {
        // Shows the spinner before the request; onAfter below hides it whether or not the status
        // was 200.
        swipeRefreshLayout1.setRefreshing(true);
        // The type parameter picks the list: "1" here for the first tab, "0" in loadData2 for the
        // second.
        OkHttpUtils.post(Constants.personRedPackage)
                .tag(this)
                .params("type", "1")
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        CouponModel model = JsonUtil.jsonToEntity(s, CouponModel.class);
                        // Only a status of 200 replaces the list; any other status leaves the old
                        // rows on screen.
                        if (model.getStatus() == 200) {
                            // Clearing first means a refresh replaces rather than appends; for
                            // example, 3 old rows and 2 new ones leave 2.
                            data1.clear();
                            data1.addAll(model.getData());
                            couponAdapter1.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        swipeRefreshLayout1.setRefreshing(false);
                    }
                });

    }

    /**
     * Follows the same flow as loadData1 but for the second tab, with type "0", data2,
     * couponAdapter2 and swipeRefreshLayout2.
     */
    private void loadData2() {
        swipeRefreshLayout2.setRefreshing(true);
        OkHttpUtils.post(Constants.personRedPackage)
                .tag(this)
                .params("type", "0")
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        CouponModel model = JsonUtil.jsonToEntity(s, CouponModel.class);
                        if (model.getStatus() == 200) {
                            data2.clear();
                            data2.addAll(model.getData());
                            couponAdapter2.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onAfter(@Nullable String s, @Nullable Exception e) {
                        super.onAfter(s, e);
                        swipeRefreshLayout2.setRefreshing(false);
                    }
                });

    }

    @Override
    protected void initEvent() {
        swipeRefreshLayout1.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData1();
            }
        });
        swipeRefreshLayout2.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData2();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        data1=null;
        data2=null;
    }

    /**
     * Serves the two prebuilt views from viewList instead of creating pages, so position 0 is the
     * type "1" list and position 1 is the type "0" list.
     */
    private class MyPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The view is only detached from the pager. It stays in viewList, and instantiateItem
            // adds it back when the page returns.
            container.removeView(viewList.get(position));
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) return "可用红包";
            else if (position == 1) return "历史红包";
            return super.getPageTitle(position);
        }
    }
}
