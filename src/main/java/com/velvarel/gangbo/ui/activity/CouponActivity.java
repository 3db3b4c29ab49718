/*
 * Shows the user's coupons on two swipeable pages, available and history, with a tab strip that
 * mirrors the pager. initView inflates the same list layout twice, builds one CouponAdapter per
 * page over its own list, and hands both page views to the ViewPager. initData then posts to the
 * coupon endpoint once per page with a different ticketType; a successful reply replaces that
 * page's list and notifies its adapter, and onAfter stops that page's spinner. Pulling to refresh
 * on a page repeats only that page's request. The views and adapters created in initView must
 * exist before initData or initEvent run, because both use them.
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

/**
 * 描述：优惠卷
 */
public class CouponActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.mViewPager)
    ViewPager mViewPager;
    @Bind(R.id.mTabLayout)
    TabLayout mTabLayout;

    /**
     * Index 1 fields belong to the first page (available) and index 2 fields to the second page
     * (history).
     */
    private RecyclerView recyclerView1;
    private RecyclerView recyclerView2;
    private SwipeRefreshLayout swipeRefreshLayout1;
    private SwipeRefreshLayout swipeRefreshLayout2;
    CouponAdapter couponAdapter1;
    CouponAdapter couponAdapter2;
    /**
     * These same list objects are given to the adapters at construction, so refreshes clear and
     * refill them in place instead of assigning new lists.
     */
    List<CouponModel.Data> data1 = new ArrayList<>();
    List<CouponModel.Data> data2 = new ArrayList<>();
    /**
     * The order of this list is the page order. getPageTitle assumes position 0 is the available
     * page and position 1 is the history page.
     */
    private List<View> viewList = new ArrayList<>();


    @Override
    protected int getContentView() {
        StatusbarUtils.setStatusLight(this);
        return R.layout.activity_coupon;
    }

    @Override
    protected void initView() {
        titleBar.setTitle("优惠券");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Both pages come from the same layout, so each needs its own lookups below. They are
        // inflated without a parent because the pager attaches them in instantiateItem.
        View inflate1 = getLayoutInflater().inflate(R.layout.layout_recyclerview, null);
        View inflate2 = getLayoutInflater().inflate(R.layout.layout_recyclerview, null);
        recyclerView1 = inflate1.findViewById(R.id.mRecyclerView);
        swipeRefreshLayout1 = inflate1.findViewById(R.id.mSwipRefreshLayout);
        recyclerView2 = inflate2.findViewById(R.id.mRecyclerView);
        swipeRefreshLayout2 = inflate2.findViewById(R.id.mSwipRefreshLayout);

        couponAdapter1 = new CouponAdapter(this, R.layout.item_coupon, data1, R.layout.empty_layout_coupon, 1);
        recyclerView1.setAdapter(couponAdapter1);
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));

        couponAdapter2 = new CouponAdapter(this, R.layout.item_coupon, data2, R.layout.empty_layout_coupon, 1);
        recyclerView2.setAdapter(couponAdapter2);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));

        // Adding in this order makes page 0 the ticketType "1" list and page 1 the ticketType "0"
        // list.
        viewList.add(inflate1);
        viewList.add(inflate2);
        mViewPager.setAdapter(new MyPagerAdapter());
        // This runs after setAdapter so the tabs can be built from the adapter's count and page
        // titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void initData() {
        loadData1();
        loadData2();
    }

    //请求可用优惠卷
    private void loadData1() {
        // The spinner is turned on before the request is sent. onAfter turns it off again.
        swipeRefreshLayout1.setRefreshing(true);
        OkHttpUtils.post(Constants.coupon).tag(this).params("ticketType", "1").execute(new MyStringCallBack() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                CouponModel couponModel = JsonUtil.jsonToEntity(s, CouponModel.class);
                // Only status 200 changes the list. Any other status leaves the previous coupons
                // on screen.
                if (couponModel.getStatus() == 200) {
                    // Clearing before adding makes a pull-to-refresh replace the list rather than
                    // append duplicates to it.
                    data1.clear();
                    data1.addAll(couponModel.getData());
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

    //请求历史优惠卷
    private void loadData2() {
        swipeRefreshLayout2.setRefreshing(true);
        // This is the same endpoint as loadData1. Only ticketType "0" differs, and the result
        // fills data2 and the second adapter.
        OkHttpUtils.post(Constants.coupon).tag(this).params("ticketType", "0").execute(new MyStringCallBack() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                CouponModel couponModel = JsonUtil.jsonToEntity(s, CouponModel.class);
                if (couponModel.getStatus() == 200) {
                    data2.clear();
                    data2.addAll(couponModel.getData());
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
        // Each listener reloads only its own page, so refreshing one tab never touches the other
        // tab's list.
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
    }

    /**
     * Serves the two views already built in initView instead of creating pages on demand. Each
     * view object is also the key returned to the pager.
     */
    private class MyPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // An identity check is enough here because instantiateItem returns the page view
            // itself as its key.
            return view == object;
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The existing view is attached rather than recreated, so its adapter and scroll state
            // persist. destroyItem only detaches it and leaves it in viewList for reuse.
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(viewList.get(position));
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Positions 0 and 1 get fixed titles. Any other position falls back to PagerAdapter's
            // default, which returns null.
            return position == 0 ? "可用优惠券" : (position == 1 ? "历史优惠券" : super.getPageTitle(position));
        }
    }

}
