/*
 * Shows a points-mall home screen as a two-column grid: a header with a banner, the user's points
 * and three recommended goods, then a paged goods list, then a footer. Each load runs in a fixed
 * order: initData requests the recommended goods, and that request's onAfter always starts
 * loadQualityGoods for curPage. Pull-to-refresh and the "personal_centor_refresh" broadcast both
 * reset curPage to 1 before calling initData. Scrolling to the end asks for the next page unless
 * isLastPage is set. The list, the adapter, the span lookup and the click handler all share one
 * data list and the curPage and isLastPage fields.
 */
package com.velvarel.gangbo.integralMall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.base.BaseRecyclerAdapter;
import com.velvarel.gangbo.base.EndlessRecyclerOnScrollListener;
import com.velvarel.gangbo.integralMall.adapter.DividerGridItemDecoration;
import com.velvarel.gangbo.integralMall.adapter.FoundAdapter;
import com.velvarel.gangbo.model.IMgoodsModel;
import com.velvarel.gangbo.model.RecommenGoodsModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.costomview.MyBanner;
import com.velvarel.gangbo.ui.costomview.TitleBar;
import com.velvarel.gangbo.utils.BitmapUtils;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.ToasUtil;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 积分商城首页
 */

public class IMHomeActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private MyBanner mybanner;
    private LinearLayout divider_1, divider_2;
    private RelativeLayout rl_recommend;
    private LinearLayout ll_recommend;
    private Button btn_point;
    private ConstraintLayout recommend1;
    private RelativeLayout recommend2;
    private RelativeLayout recommend3;
    private ImageView iv_recommend1, iv_recommend2, iv_recommend3;
    private TextView tv_recommend_name1, tv_recommend_name2, tv_recommend_name3;
    private TextView tv_recommend_price1, tv_recommend_price2, tv_recommend_price3;
    private FoundAdapter foundAdapter;
    /**
     * Holds the page the next list request asks for. It goes up by one only after a page is
     * appended, so a failed request is retried with the same number.
     */
    private int curPage = 1;//页码
    /**
     * Set from each accepted page response. The scroll listener reads it to decide between another
     * request and the end-of-list footer.
     */
    private boolean isLastPage;
    /**
     * Holds one list instance for the whole activity. It is edited in place so the adapter, the
     * span lookup and the item click handler all see the same items.
     */
    private List<IMgoodsModel.GoodsList> data;
    private MyRefreshReceiver myRefreshReceiver;//监听刷新广播
    @Bind(R.id.mSwipRefresh)
    SwipeRefreshLayout mSwipRefresh;

    @Override
    protected int getContentView() {
        return R.layout.activity_imhome;
    }

    @Override
    protected void initView() {
        //注册刷新广播
        myRefreshReceiver = new MyRefreshReceiver();
        // Unregistered in onDestroy; each broadcast with this action reloads from page 1.
        registerReceiver(myRefreshReceiver, new IntentFilter("personal_centor_refresh"));

        titleBar.setTitle("积分商城");
        titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMHomeActivity.this.finish();
            }
        });
        titleBar.setTitleColor(getResources().getColor(R.color.white));
        titleBar.setLeftDrawable(R.mipmap.back_white);
        titleBar.setRightListener(R.mipmap.icon_white_loc, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转收货地址
                startActivity(new Intent(IMHomeActivity.this, ReceivingAddressActivity.class));
            }
        });
        // The list must exist before the span lookup and the adapter below capture it.
        data = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //头部和底部占满一行
                if (position == 0 || position == data.size() + 1) {
                    return 2;
                }
                return 1;
            }
        });
        foundAdapter = new FoundAdapter(this, R.layout.item_recommend, data, -1, R.layout.view_imhome_head);
        foundAdapter.setHeadEvent(new BaseRecyclerAdapter.HeadEvent() {
            @Override
            public void OnLoadView(View v) {
                // The header fields are assigned only in this callback. loadRecommed's success
                // handler writes into them, so the header must be loaded before that response
                // arrives.
                mybanner = v.findViewById(R.id.mybanner);
                Button btn_exchange_record = v.findViewById(R.id.btn_exchange_record);
                btn_exchange_record.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(IMHomeActivity.this, ExchangeRecordActivity.class));
                    }
                });
                rl_recommend = v.findViewById(R.id.rl_recommend);
                ll_recommend = v.findViewById(R.id.ll_recommend);
                divider_1 = v.findViewById(R.id.divider_1);
                divider_2 = v.findViewById(R.id.divider_2);
                iv_recommend1 = v.findViewById(R.id.iv_recommend1);
                iv_recommend2 = v.findViewById(R.id.iv_recommend2);
                iv_recommend3 = v.findViewById(R.id.iv_recommend3);
                tv_recommend_name1 = v.findViewById(R.id.tv_recommend_name1);
                tv_recommend_name2 = v.findViewById(R.id.tv_recommend_name2);
                tv_recommend_name3 = v.findViewById(R.id.tv_recommend_name3);
                tv_recommend_price1 = v.findViewById(R.id.tv_recommend_price1);
                tv_recommend_price2 = v.findViewById(R.id.tv_recommend_price2);
                tv_recommend_price3 = v.findViewById(R.id.tv_recommend_price3);
                recommend1 = v.findViewById(R.id.recommend1);
                recommend2 = v.findViewById(R.id.recommend2);
                recommend3 = v.findViewById(R.id.recommend3);
                btn_point = v.findViewById(R.id.btn_point);
                btn_point.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转积分明细
                        startActivity(new Intent(IMHomeActivity.this, IMDetailActivity.class));
                    }
                });
            }
        });
        mRecyclerView.setAdapter(foundAdapter);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(this));
        // The listener is a field initialised when the activity is constructed, so it is already
        // set here.
        mRecyclerView.addOnScrollListener(endlessRecyclerOnScrollListener);
    }

    @Override
    protected void initData() {
        // Only the recommended goods are requested directly here; the first list page follows from
        // that request's onAfter.
        loadRecommed();
    }

    @Override
    protected void initEvent() {
        foundAdapter.setOnItemClickListner(new BaseRecyclerAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View v, int position) {
                //跳转商品详情
                String goodsId = data.get(position).getGoodsId();
                startActivity(new Intent(IMHomeActivity.this, IMGoodsDetailActivity.class).putExtra("goodsId", goodsId));
            }
        });
        mSwipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting curPage first makes the follow-up list request ask for page 1, and its
                // success clears the old items.
                curPage = 1;
                initData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myRefreshReceiver);
    }

    /**
     * 滑动监听事件
     */
    EndlessRecyclerOnScrollListener endlessRecyclerOnScrollListener = new EndlessRecyclerOnScrollListener() {
        @Override
        public void onLoadNextPage(View view) {
            // Footer state 2 is set just before a request starts and reset to 1 in onAfter.
            // Skipping while the state is 2 stops repeated scroll events from starting a second
            // load of the same page.
            if (foundAdapter.footerHolder != null && foundAdapter.footerHolder.getmState() != 2) {
                if (isLastPage) {
                    //已是最后一页
                    foundAdapter.footerHolder.setData(4);
                } else {
                    //加载下一页
                    foundAdapter.footerHolder.setData(2);
                    loadQualityGoods();
                }
            }
        }
    };

    /**
     * 获取商品列表
     */
    private void loadQualityGoods() {
        // Page size is fixed at 20, and pageNum is curPage at the moment of the call.
        PostRequest postRequest = OkHttpUtils.post(Constants.listQualityGoods)
                .tag(this)
                .params("pageNum", curPage)
                .params("pageSize", 20);
        // Example: page 3 is in flight when a refresh sets curPage to 1. The late page-3 response
        // then fails the page == curPage test and is ignored.
        final int page = curPage;
        postRequest.execute(new MyStringCallBack() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                super.onSuccess(s, call, response);
                IMgoodsModel model = JsonUtil.jsonToEntity(s, IMgoodsModel.class);
                // A page asked for before a refresh reset curPage is dropped.
                if (model.getStatus() == 200 && page == curPage) {
                    // Page 1 means a fresh load, so old items are removed before the new ones are
                    // added.
                    if (curPage == 1) {
                        //刷新清空数据
                        data.clear();
                    }
                    isLastPage = model.getData().isLastPage();
                    data.addAll(model.getData().getList());
                    foundAdapter.notifyDataSetChanged();
                    // Only accepted responses advance the page. A non-200 status or a stale page
                    // leaves curPage unchanged.
                    curPage++;
                }
            }

            @Override
            public void onAfter(@Nullable String s, @Nullable Exception e) {
                super.onAfter(s, e);
                // onAfter is called with either the response or the exception, so the spinner
                // stops and the footer returns to state 1 whatever the result.
                mSwipRefresh.setRefreshing(false);
                // The footer holder can still be null if the footer has not been bound yet.
                if (foundAdapter.footerHolder != null) {
                    foundAdapter.footerHolder.setData(1);
                }
            }
        });
    }

    /**
     * 获取推荐商品
     */
    private void loadRecommed() {
        OkHttpUtils.post(Constants.listRecommandGoods).tag(this).execute(new MyStringCallBack() {
            @Override
            public void onError(Call call, Response response, Exception e) {
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                final RecommenGoodsModel model = JsonUtil.jsonToEntity(s, RecommenGoodsModel.class);
                if (model.getStatus() == 200) {
                    //积分---------------------------------------------------------------------------
                    btn_point.setText(model.getData().getPoint() + "积分");
                    //Banner
                    List<String> urls = new ArrayList<>();//存放轮播图片地址
                    // Each banner adds one entry to both lists, so an image and its target share
                    // an index.
                    List<String> accessUrls = new ArrayList<>();//跳转图片的地址
                    // When the response has no banner list, the banner keeps whatever it showed
                    // before.
                    if (model.getData().getBanner() != null) {
                        for (RecommenGoodsModel.Banner banner : model.getData().getBanner()) {
                            urls.add(banner.getImgUrl());
                            accessUrls.add(banner.getAccessUrl());
                        }
                        mybanner.setImagesUrl(urls, accessUrls);
                    }
                    //推荐商品----------------------------------------------------------------------------
                    if (model.getData().getRecommandGoods() != null && model.getData().getRecommandGoods().size() >= 3) {
                        rl_recommend.setVisibility(View.VISIBLE);
                        ll_recommend.setVisibility(View.VISIBLE);
                        divider_1.setVisibility(View.VISIBLE);
                        divider_2.setVisibility(View.VISIBLE);
                        //商品1
                        BitmapUtils.loadBitmap(IMHomeActivity.this, model.getData().getRecommandGoods().get(0).getGoodsImage(), iv_recommend1, R.mipmap.default_goods, R.mipmap.default_goods);
                        tv_recommend_name1.setText(model.getData().getRecommandGoods().get(0).getGoodsName());
                        tv_recommend_price1.setText(model.getData().getRecommandGoods().get(0).getGoodsPoint());
                        // The click handler reads the final model captured from this response, so
                        // each tap opens the goods from the latest response that set the listener.
                        recommend1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //跳转商品详情
                                startActivity(new Intent(IMHomeActivity.this, IMGoodsDetailActivity.class).putExtra("goodsId", model.getData().getRecommandGoods().get(0).getGoodsId()));
                            }
                        });
                        //商品2
                        BitmapUtils.loadBitmap(IMHomeActivity.this, model.getData().getRecommandGoods().get(1).getGoodsImage(), iv_recommend2, R.mipmap.default_goods, R.mipmap.default_goods);
                        tv_recommend_name2.setText(model.getData().getRecommandGoods().get(1).getGoodsName());
                        tv_recommend_price2.setText(model.getData().getRecommandGoods().get(1).getGoodsPoint());
                        recommend2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //跳转商品详情
                                startActivity(new Intent(IMHomeActivity.this, IMGoodsDetailActivity.class).putExtra("goodsId", model.getData().getRecommandGoods().get(1).getGoodsId()));
                            }
                        });
                        //商品3
                        BitmapUtils.loadBitmap(IMHomeActivity.this, model.getData().getRecommandGoods().get(2).getGoodsImage(), iv_recommend3, R.mipmap.default_goods, R.mipmap.default_goods);
                        tv_recommend_name3.setText(model.getData().getRecommandGoods().get(2).getGoodsName());
                        tv_recommend_price3.setText(model.getData().getRecommandGoods().get(2).getGoodsPoint());
                        recommend3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //跳转商品详情
                                startActivity(new Intent(IMHomeActivity.this, IMGoodsDetailActivity.class).putExtra("goodsId", model.getData().getRecommandGoods().get(2).getGoodsId()));
                            }
                        });
                    } else {
                        // Hidden until a later response has 3 or more goods, which shows them
                        // again.
                        rl_recommend.setVisibility(View.GONE);
                        ll_recommend.setVisibility(View.GONE);
                        divider_1.setVisibility(View.GONE);
                        divider_2.setVisibility(View.GONE);
                    }
                } else {
                    // A non-200 status shows the server's message and leaves the header as it was.
                    ToasUtil.show(IMHomeActivity.this, model.getMessage());
                }
            }

            @Override
            public void onAfter(@Nullable String s, @Nullable Exception e) {
                super.onAfter(s, e);
                //加载推荐商品完毕后，获取商品列表
                loadQualityGoods();
            }
        });
    }

    /**
     * 广播、监听刷新
     */
    private class MyRefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Same reset as pull-to-refresh: the next list response is treated as page 1 and
            // replaces the current items.
            curPage = 1;
            initData();//重新请求数据
        }
    }
}
