/*
 * Shows the details of one station, fetched by the id passed in the intent. initView sends the
 * request. When the reply status is 200, the parsed data is stored and setData fills the header
 * views, computes the distance and creates the two-page ViewPager. Three fields are shared across
 * the callbacks. data stays null until that load succeeds. isCheckStake records the selected tab,
 * and both the tab clicks and the page listener keep it in step. isCollection holds the server's
 * collected flag, which the collect button flips optimistically and collectStake confirms or rolls
 * back.
 */
package com.velvarel.gangbo.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.velvarel.gangbo.R;
import com.velvarel.gangbo.base.BaseActivity;
import com.velvarel.gangbo.model.BaseModel;
import com.velvarel.gangbo.model.PileGroupModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.net.MyStringCallBack;
import com.velvarel.gangbo.ui.dialog.NaviDialog;
import com.velvarel.gangbo.ui.dialog.PileGroupShareDialog;
import com.velvarel.gangbo.ui.fragment.GunDetailsFragment;
import com.velvarel.gangbo.ui.fragment.StakeDetailsFragment;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.SP;
import com.velvarel.gangbo.utils.StatusbarUtils;
import com.velvarel.gangbo.utils.ToasUtil;
import com.lzy.okhttputils.OkHttpUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Implements both fragments' listener interfaces. Because both declare onFragmentInteraction(Uri),
 * the single empty method below satisfies both.
 */
public class StakeDetailsActivity extends BaseActivity implements GunDetailsFragment.OnFragmentInteractionListener,StakeDetailsFragment.OnFragmentInteractionListener {


    /**
     * Package-private and bound by id, so the view binder in this package can set and clear them;
     * all are null before binding and after unbinding.
     */
    @Bind(R.id.ll_gun_details)
    LinearLayout ll_gun_details;
    @Bind(R.id.iv_gun_details)
    ImageView iv_gun_details;
    @Bind(R.id.tv_gun_details)
    TextView tv_gun_details;
    @Bind(R.id.ll_stake_details)
    LinearLayout ll_stake_details;
    @Bind(R.id.iv_stake_details)
    ImageView iv_stake_details;
    @Bind(R.id.tv_stake_details)
    TextView tv_stake_details;
    @Bind(R.id.index_gun_details)
    TextView index_gun_details;
    @Bind(R.id.index_stake_details)
    TextView index_stake_details;
    @Bind(R.id.tv_epgName)
    TextView tv_epgName;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_addrss)
    TextView tv_addrss;
    @Bind(R.id.tv_distance)
    TextView tv_distance;
    @Bind(R.id.tv_fast)
    TextView tv_fast;
    @Bind(R.id.tv_slow)
    TextView tv_slow;
    @Bind(R.id.mViewPager)
    ViewPager mViewPager;
    @Bind(R.id.tv_notice)
    TextView tv_notice;
    @Bind(R.id.ll_notice)
    LinearLayout ll_notice;
    @Bind(R.id.tv_activity_price)
    TextView tv_activity_price;
    @Bind(R.id.tv_discount)
    TextView tv_discount;
    @Bind(R.id.ibtn_back)
    ImageButton ibtn_back;
    @Bind(R.id.ibtn_share)
    ImageButton ibtn_share;
    @Bind(R.id.ibtn_collect)
    ImageButton ibtn_collect;
    @Bind(R.id.title)
    RelativeLayout title;


    /**
     * Pages of the ViewPager, in tab order. It stays empty until setData adds the two fragments,
     * and the adapter reads it directly.
     */
    private List<Fragment> mlist;
    /**
     * false while the first page (gun details) is selected, true for the second; the tab click
     * handlers use it to ignore a click on the tab that is already active.
     */
    private boolean isCheckStake;
    /**
     * Station returned by the last successful load; stays null when the id is missing, the request
     * fails or the status is not 200.
     */
    private PileGroupModel.Data data;
    /**
     * Comes from the "id" intent extra. When it is absent nothing is loaded, though the share
     * dialog still receives the null value.
     */
    private String pileGroupId;
    /**
     * "0" means not collected and "1" means collected. setData takes it from the station; after that
     * it changes only when the server returns status 200.
     */
    private String isCollection="0";


    @Override
    protected int getContentView() {
        return R.layout.activity_stake_details;
    }

    @Override
    protected void initView() {
        // Pads the title bar's top by the status bar height so its contents start below the status
        // bar.
        title.setPadding(0, StatusbarUtils.getStatusBarHeight(this), 0, 0);
        mlist = new ArrayList<>();
        pileGroupId = getIntent().getStringExtra("id");
        // Without an id no request is sent, so the views keep their layout defaults and mlist
        // stays empty.
        if (pileGroupId!=null) {
            loadData(pileGroupId);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        ibtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only acts when the second tab is active. The same styling is repeated in onPageSelected,
        // so that swiping updates the tabs as well as clicking.
        ll_gun_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCheckStake) {
                    mViewPager.setCurrentItem(0);
                    iv_gun_details.setImageResource(R.mipmap.gun_details_on);
                    tv_gun_details.setTextColor(getResources().getColor(R.color.font_charge));
                    iv_stake_details.setImageResource(R.mipmap.stake_details_off);
                    tv_stake_details.setTextColor(getResources().getColor(R.color.font_grey));
                    index_gun_details.setBackgroundColor(getResources().getColor(R.color.font_red));
                    index_stake_details.setBackgroundColor(getResources().getColor(R.color.bg_grey));
                    isCheckStake=false;
                }
            }
        });
        ll_stake_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isCheckStake) {
                    mViewPager.setCurrentItem(1);
                    iv_gun_details.setImageResource(R.mipmap.gun_details_off);
                    tv_gun_details.setTextColor(getResources().getColor(R.color.font_grey));
                    iv_stake_details.setImageResource(R.mipmap.stake_details_on);
                    tv_stake_details.setTextColor(getResources().getColor(R.color.font_charge));
                    index_gun_details.setBackgroundColor(getResources().getColor(R.color.bg_grey));
                    index_stake_details.setBackgroundColor(getResources().getColor(R.color.font_red));
                    isCheckStake = true;
                }
            }
        });
        // Does nothing until data has loaded. The dialog receives the station's latitude and
        // longitude, with an empty string as its third argument.
        tv_distance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data!=null) {
                    NaviDialog naviDialog = new NaviDialog();
                    naviDialog.setData(data.getLatitude(),data.getLongitude(),"");
                    naviDialog.show(getFragmentManager(),null);
                }
            }
        });
        ibtn_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon changes before the request is sent. collectStake sets it back from
                // isCollection if the server refuses or the call fails.
                if (isCollection.equals("0")) {
                    // The type sent is the state being requested: "1" to collect, "0" to remove
                    // the collection.
                    collectStake("1");
                    ibtn_collect.setImageResource(R.mipmap.icon_collection1);
                }else {
                    collectStake("0");
                    ibtn_collect.setImageResource(R.mipmap.icon_collection);
                }
            }
        });
        ibtn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs only pileGroupId, so sharing works even before the details have loaded.
                PileGroupShareDialog pileGroupShareDialog = new PileGroupShareDialog();
                pileGroupShareDialog.setData(pileGroupId);
                pileGroupShareDialog.show(getFragmentManager(),null);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Required by both fragment listener interfaces; fragment interactions are ignored here.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * Posts pileGroupId and type, tagged with this activity. isCollection still holds the
     * pre-click value when the reply arrives, which is why it can serve both for flipping and for
     * rollback. Example: isCollection "0", tap → the collected icon is shown and type "1" is sent.
     * On status 200, isCollection becomes "1". On any other status or an error, the icon is set
     * back to icon_collection and a toast appears.
     */
    private void collectStake(String type){
        OkHttpUtils.post(Constants.collectStake)
                .tag(this)
                .params("pileGroupId",pileGroupId)
                .params("type",type)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        BaseModel baseModel = JsonUtil.jsonToEntity(s, BaseModel.class);
                        if (baseModel.getStatus() == 200) {
                            // The same broadcast is sent for both collecting and un-collecting,
                            // before the local flag is flipped.
                            sendBroadcast(new Intent("action_cancle_collect"));
                            if (isCollection.equals("0")) {
                                isCollection="1";

                            }else {
                                isCollection = "0";
                            }
                        }else{

                            if (isCollection.equals("0")) {
                                ibtn_collect.setImageResource(R.mipmap.icon_collection);
                            }else {
                                ibtn_collect.setImageResource(R.mipmap.icon_collection1);
                            }
                            ToasUtil.show(StakeDetailsActivity.this,baseModel.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (isCollection.equals("0")) {
                            ibtn_collect.setImageResource(R.mipmap.icon_collection);
                        }else {
                            ibtn_collect.setImageResource(R.mipmap.icon_collection1);
                        }
                        ToasUtil.show(StakeDetailsActivity.this,"收藏失败");
                    }
                });
    }



    /**
     * 加载单个电站详情
     */
    private void loadData(String pileGroupId) {
        // This request has no tag, unlike collectStake. On any status other than 200 only the
        // message is shown, so the screen stays empty and data stays null.
        OkHttpUtils.post(Constants.searchPileGroupById)
                .params("pileGroupId",pileGroupId)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        super.onSuccess(s, call, response);
                        // Runs only when the request itself succeeded; the status inside the JSON
                        // body then decides whether anything is shown.
                        PileGroupModel pileGroupModel = JsonUtil.jsonToEntity(s, PileGroupModel.class);
                        if (pileGroupModel.getStatus() == 200) {
                            // data must be set before setData runs, because setData reads it
                            // without a null check.
                            data=pileGroupModel.getData();
                            setData();
                        }else{
                            ToasUtil.show(StakeDetailsActivity.this,pileGroupModel.getMessage());
                        }
                    }
                });
    }

    /**
     * Called once per successful load. loadData runs only from initView, so mlist ends up with
     * exactly two pages. A second call would append two more and add another page listener.
     */
    private void setData() {
        // The icon shows collected only for "1", while the click handler treats any value other
        // than "0" as collected.
        isCollection = data.getIsCollection();
        if (data.getIsCollection().equals("1")) {
            ibtn_collect.setImageResource(R.mipmap.icon_collection1);
        }else {
            ibtn_collect.setImageResource(R.mipmap.icon_collection);
        }
        // An empty hint hides the whole notice row; otherwise only the text is set, and the row
        // keeps its layout visibility.
        if (TextUtils.isEmpty(data.getHint())){
            ll_notice.setVisibility(View.GONE);
        }else {
            tv_notice.setText(data.getHint());
        }
        tv_epgName.setText(data.getEpgName());//电站名称
        tv_addrss.setText(data.getAddressDetail());//电站详细地址
        // Free count, then total count, in one string. For example, 3 usable of 8 fast piles
        // renders as 空闲3/共8.
        tv_fast.setText("空闲" + data.getUsableQuickNum() + "/共" + data.getQuickNum());//快充桩
        tv_slow.setText("空闲" + data.getUsableSlowNum() + "/共" + data.getSlowNum());//慢充桩

        String activityPrice = data.getActivityPrice();//电站收费（活动价）
        // Without an activity price, tv_price shows the regular price and tv_activity_price is
        // left as laid out. With one, tv_price shows the activity price and the regular price
        // moves to tv_activity_price, struck through.
        if (TextUtils.isEmpty(activityPrice)) {
            tv_price.setText(data.getPvPrice());
        }else {
            tv_price.setText(data.getActivityPrice());
            SpannableString spannableString = new SpannableString(data.getPvPrice()+"元/度");
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            // The strikethrough covers the whole text, including the unit suffix;
            // EXCLUSIVE_EXCLUSIVE means text later inserted at either end is not struck.
            spannableString.setSpan(strikethroughSpan,0,spannableString.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_activity_price.setText(spannableString);
        }
        String activityName = data.getActivityName();
        if (TextUtils.isEmpty(activityName)) {
            // The discount label is visible only while there is an activity name, and it is
            // explicitly made visible again otherwise.
            tv_discount.setVisibility(View.GONE);
        }else {
            tv_discount.setVisibility(View.VISIBLE);
            tv_discount.setText(data.getActivityName());
        }
        // Straight-line distance in metres from the last saved location ("lat"/"lon" in SP) to the
        // station. Until a location has been saved, no distance is shown.
        if (!TextUtils.isEmpty(SP.getString(this, "lat")) && !TextUtils.isEmpty(SP.getString(this, "lon"))) {
            // calculateLineDistance returns the straight-line distance in metres as a float; the
            // saved strings are parsed with Double.valueOf.
            float distance = CoordinateConverter.calculateLineDistance(
                    new DPoint(Double.valueOf(SP.getString(this, "lat")), Double.valueOf(SP.getString(this, "lon"))),
                    new DPoint(data.getLatitude(),data.getLongitude())
            );
            // metres to kilometres, two decimals
            BigDecimal b = new BigDecimal(distance);
            // Dividing by 1000 always gives a terminating decimal, so divide without a scale
            // cannot throw. Example: 1234.5 m → 1.2345 → 1.23. 1235 m → 1.235 → 1.24 under
            // HALF_UP.
            b = b.divide(new BigDecimal(1000)).setScale(2, BigDecimal.ROUND_HALF_UP);

            // BigDecimal.toString keeps the two-place scale, so 1 km prints as 1.00km.
            tv_distance.setText(b+"km");//距离
        }


        // Both pages get the station id and null as their second argument; their order here fixes
        // page 0 as gun details and page 1 as stake details.
        mlist.add(GunDetailsFragment.newInstance(data.getId(),null));
        mlist.add(StakeDetailsFragment.newInstance(data.getId(), null));
        // Pages use the support FragmentManager, while the dialogs above are shown on the platform
        // one from getFragmentManager.
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(myPagerAdapter);
        // Keeps the tab styling and isCheckStake in step when the user swipes, not only when a tab
        // is clicked.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist, because mlist holds two pages.
                if (position==0) {
                    iv_gun_details.setImageResource(R.mipmap.gun_details_on);
                    tv_gun_details.setTextColor(getResources().getColor(R.color.font_charge));
                    iv_stake_details.setImageResource(R.mipmap.stake_details_off);
                    tv_stake_details.setTextColor(getResources().getColor(R.color.font_grey));
                    index_gun_details.setBackgroundColor(getResources().getColor(R.color.font_red));
                    index_stake_details.setBackgroundColor(getResources().getColor(R.color.bg_grey));
                    isCheckStake = false;
                }else if (position==1) {
                    iv_gun_details.setImageResource(R.mipmap.gun_details_off);
                    tv_gun_details.setTextColor(getResources().getColor(R.color.font_grey));
                    iv_stake_details.setImageResource(R.mipmap.stake_details_on);
                    tv_stake_details.setTextColor(getResources().getColor(R.color.font_charge));
                    index_gun_details.setBackgroundColor(getResources().getColor(R.color.bg_grey));
                    index_stake_details.setBackgroundColor(getResources().getColor(R.color.font_red));
                    isCheckStake = true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Serves the pages straight from mlist. FragmentPagerAdapter keeps the fragments it has
     * created, so getItem is asked for each position only until its fragment exists.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The null check covers a call before initView has created the list.
            return mlist == null ? 0 : mlist.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance already stored in mlist rather than building a new one, so each
            // position always maps to the same fragment.
            return mlist.get(position);
        }
    }
}
