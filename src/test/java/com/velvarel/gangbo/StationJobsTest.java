/*
 * Exercises the app's start-up, map and station-finding screens under Robolectric, one test per
 * job named in each test's own comment. Each test opens an activity with the inherited start
 * helper, drives its views by clicks, text or scrolling, and calls settle so queued main-thread
 * work runs. It then checks three things: the parameters the app sent, read back with sent for a
 * request path; the intent the app started next, from nextStarted; and what the screen, dialogs,
 * toasts or SP preferences now hold. Replies for a path can be swapped with backend.answer, and
 * backend.reset clears recorded requests so a later check sees only new traffic.
 */
package com.velvarel.gangbo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.iflytek.cloud.SpeechRecognizer;
import com.velvarel.gangbo.model.SearchResultModel;
import com.velvarel.gangbo.model.SplashModel;
import com.velvarel.gangbo.ui.activity.CityActivity;
import com.velvarel.gangbo.ui.activity.MyCollectionActivity;
import com.velvarel.gangbo.ui.activity.RoutePlanActivity;
import com.velvarel.gangbo.ui.activity.RoutePlanResultActivity;
import com.velvarel.gangbo.ui.activity.RouteSettingActivity;
import com.velvarel.gangbo.ui.activity.SearchActivity;
import com.velvarel.gangbo.ui.activity.SearchPoiActivity;
import com.velvarel.gangbo.ui.activity.StakeListActivity;
import com.velvarel.gangbo.ui.adapter.StakeListAdapter;
import com.velvarel.gangbo.ui.activity.GuidActivity;
import com.velvarel.gangbo.ui.activity.LunchActivity;
import com.velvarel.gangbo.ui.activity.MainActivity;
import com.velvarel.gangbo.ui.activity.SplashActivity;
import com.velvarel.gangbo.ui.activity.StakeDetailsActivity;
import com.velvarel.gangbo.ui.costomview.GuidView;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.Config;
import com.velvarel.gangbo.utils.SP;
import com.velvarel.gangbo.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

/**
 * Jobs of start-up, the map and finding stations (J1-J17).
 */
public class StationJobsTest extends AppTest {

    /**
     * Builds the splash data the launcher would pass on, from the stored selectIndexMessage reply
     * with its {host} placeholder filled in. The guide, splash and map tests can then hand it over
     * as the "data" extra without going through the launcher.
     */
    private SplashModel.Data splashData() throws Exception {
        return JsonUtil.jsonToEntity(read("msg/selectIndexMessage").replace("{host}", "http://localhost:1"), SplashModel.class).getData();
    }

    /**
     * Looks the map up through the main screen's MapView on each call instead of keeping it in a
     * field, so every test gets the map of the activity it passes in.
     */
    private AMap map(MainActivity activity) {
        return ((MapView) activity.findViewById(R.id.MyMapView)).getMap();
    }

    /** J1: the launcher asks the server and routes a first start to the guide; a refused permission stops it. */
    @Test
    public void startRoutesFirstRunToGuideAndRefusedPermissionStops() {
        // First run with no flags stored: the launcher should send its index request and pick the
        // guide rather than the splash screen.
        start(LunchActivity.class);
        // The index request must carry osType "2"; sent returns the parameters of the latest
        // request to that path.
        assertEquals("2", sent("msg/selectIndexMessage").get("osType"));
        Intent next = nextStarted();
        assertEquals(GuidActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getSerializableExtra("data"));
        // The isFirst flag is set on the way to the guide; laterStartShowsSplashWhenCached presets
        // it to true to act as a later start.
        assertTrue(SP.getBoolean(app, "isFirst"));

        // Cleared so the emptiness check at the end counts only requests made after the refusal.
        backend.reset();
        // Fine location is denied before the second start, so the launcher has a permission it
        // lacks and must ask for it.
        shadowOf(app).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        LunchActivity lunch = start(LunchActivity.class);
        // The denial is delivered by calling the result handler directly, because Robolectric
        // shows no permission dialog that could be answered.
        lunch.onRequestPermissionsResult(1, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        // The refusal should raise an alert explaining the need for location and storage access,
        // and the launcher must not go on to contact the server.
        AlertDialog gate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("我们需要获取定位权和存储权限，来保证更准确的推荐充电桩和数据的缓存", shadowOf(gate).getMessage().toString());
        assertTrue(backend.requests.isEmpty());
    }

    /** J1: a later start with a cached splash picture shows the splash screen. */
    @Test
    public void laterStartShowsSplashWhenCached() throws Exception {
        // isFirst true marks a later start; together with the cached splash_img.jpg in the files
        // directory, the launcher is expected to go to the splash screen.
        SP.setBoolean(app, "isFirst", true);
        // Copies a stub picture into the app's files directory under the name the launcher looks
        // for as its cached splash image.
        new FileOutputStream(app.getFilesDir() + "/splash_img.jpg").write(Files.readAllBytes(Paths.get("stubs/server/img/splash.png")));
        start(LunchActivity.class);
        assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** J2: the guide's button shows on the last page and opens the map with the splash data. */
    @Test
    public void guideEndsOnTheMap() throws Exception {
        // The guide gets its splash data directly as the "data" extra.
        GuidActivity guide = start(GuidActivity.class, new Intent().putExtra("data", splashData()));
        GuidView guid = guide.findViewById(R.id.guid);
        // GuidView is read by child position: index 0 is its pager and index 2 its enter button,
        // so reordering GuidView's children breaks these casts.
        ViewPager pager = (ViewPager) guid.getChildAt(0);
        Button enter = (Button) guid.getChildAt(2);
        assertEquals(View.GONE, enter.getVisibility());
        // Page index 2 is the last page; only there should the enter button become visible.
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        Intent next = nextStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getSerializableExtra("data"));
        // The guide must be finishing once the map has been started.
        assertTrue(guide.isFinishing());
    }

    /** J3: the splash counts down, a tap opens its link in the page, skip goes to the map. */
    @Test
    public void splashCountsDownOpensLinkAndSkips() throws Exception {
        // The splash needs both a cached image and a stored splash_act_url; a tap on the ad image
        // then loads that URL into the screen's WebView.
        new FileOutputStream(app.getFilesDir() + "/splash_img.jpg").write(Files.readAllBytes(Paths.get("stubs/server/img/splash.png")));
        SP.setString(app, "splash_act_url", "http://localhost/act.html");
        SplashActivity splash = start(SplashActivity.class, new Intent().putExtra("data", splashData()));
        TextView skip = splash.findViewById(R.id.tv_skip);
        // The skip label begins with the skip word, followed by the countdown.
        assertTrue(skip.getText().toString().startsWith("跳过"));
        splash.findViewById(R.id.iv_adimg).performClick();
        assertEquals("http://localhost/act.html", shadowOf((android.webkit.WebView) splash.findViewById(R.id.webView)).getLastLoadedUrl());
        // While the link is showing, the skip label is hidden.
        assertEquals(View.GONE, skip.getVisibility());
        // Back from the link page moves on to the map, the same way skip does.
        splash.onBackPressed();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** J4: on the map the splash data brings the update prompt, the banner ad and the unread dot. */
    @Test
    public void mapShowsUpdateBannerAndUnreadDot() throws Exception {
        SplashModel.Data data = splashData();
        // The version in the data is raised to 5 so that the update prompt appears, carrying the
        // release text from the stored reply.
        data.getAppVersionVo().setAppVersion(5);
        MainActivity main = start(MainActivity.class, new Intent().putExtra("data", data));
        // The unread dot on the map is driven by the same splash data.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_isUnRead).getVisibility());
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(update).getMessage().toString().contains("修复已知问题"));
        boolean adShown = false;
        // The banner ad is a dialog with no title to match, so every shown dialog is searched for
        // the imageCycleView; any one holding it counts.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            adShown |= d.findViewById(R.id.imageCycleView) != null;
        }
        assertTrue(adShown);
    }

    /** J5: stations load as clusters; a single station opens its card, whose body opens the details. */
    @Test
    public void mapMarkersOpenStationCard() {
        MainActivity main = start(MainActivity.class);
        // Starting the map loads the station groups from pile/findPileGroup.
        assertNotNull(backend.last("pile/findPileGroup"));
        List<Marker> markers = map(main).getMapScreenMarkers();
        // At least two markers are needed so that one of them can be a cluster holding a single
        // station.
        assertTrue(markers.size() >= 2);
        Marker single = null;
        // Picks a marker whose cluster holds exactly one station; if several do, the last one
        // found wins. Only such a marker opens the station card checked below.
        for (Marker m : markers) {
            if (((com.amap.cluster.Cluster) m.getObject()).getClusterItems().size() == 1) {
                single = m;
            }
        }
        // clickMarker fires the map's marker listener as a tap would, and settle lets the card
        // dialog appear.
        map(main).clickMarker(single);
        settle();
        Dialog card = ShadowDialog.getLatestDialog();
        String name = ((com.amap.cluster.Cluster) single.getObject()).getClusterItems().get(0).getEpgName();
        assertEquals(name, ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        // The card's body opens the details screen with the station id as the "id" extra.
        card.findViewById(R.id.constraintLayout).performClick();
        Intent next = nextStarted();
        assertEquals(StakeDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getStringExtra("id"));

        // A fix still on its way when the map closes is dropped with its location client.
        ActivityController<MainActivity> closing = Robolectric.buildActivity(MainActivity.class).setup();
        // Lets the new map screen finish its start-up work before lat is cleared.
        settle();
        // lat is cleared so the final check can tell whether a late fix still stored a position.
        SP.setString(app, "lat", null);
        // The locate button asks for a fix, and the activity is torn down before settle lets any
        // reply run.
        closing.get().findViewById(R.id.ib_loc).performClick();
        closing.pause().stop().destroy();
        settle();
        // lat staying null shows that the late fix was not saved.
        assertNull(SP.getString(app, "lat"));
    }

    /** J6: the filter reloads the stations with the chosen switches and saves them when asked. */
    @Test
    public void filterReloadsWithSwitchesAndSaves() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ib_filter).performClick();
        // The filter opens as a popup window, and its content view holds the switches and the save
        // box.
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        ((Switch) pop.findViewById(R.id.switch_free)).setChecked(true);
        ((android.widget.CheckBox) pop.findViewById(R.id.cb_save)).setChecked(true);
        // Reset before confirming, so sent reads only the request that the confirm button
        // triggers.
        backend.reset();
        pop.findViewById(R.id.btn_sure).performClick();
        settle();
        // With the free switch on, the request carries full=1 and no freePark parameter.
        assertEquals("1", sent("pile/findPileGroup").get("full"));
        assertNull(sent("pile/findPileGroup").get("freePark"));
        // With cb_save checked, the switch choice is stored under switch_free.
        assertTrue(SP.getBoolean(app, "switch_free"));
    }

    /** J7: the station list sorts by price and pages until the server's total. */
    @Test
    public void stationListSortsAndPages() {
        // A position is stored before the list starts, which is why the first request carries a
        // latitude.
        located();
        StakeListActivity list = start(StakeListActivity.class);
        RecyclerView rv = list.findViewById(R.id.mRecyclerView);
        Map<String, String> first = sent("pile/find");
        assertEquals("1", first.get("pageNum"));
        assertNotNull(first.get("latitude"));
        // The first row shows the first station of the stored reply.
        assertEquals("天河第1充电站", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());

        // tv_secound opens the sort popup; rl_price_up picks price ascending, which is sent as
        // order 2 and shown in the tab's label.
        list.findViewById(R.id.tv_secound).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rl_price_up).performClick();
        settle();
        assertEquals("2", sent("pile/find").get("order"));
        assertEquals("价格从低到高", ((TextView) list.findViewById(R.id.tv_secound)).getText().toString());

        backend.reset();
        // Scrolling far past the end makes the list ask for the next page.
        rv.scrollBy(0, 100000);
        settle();
        assertEquals("2", sent("pile/find").get("pageNum"));
        // The adapter count includes one footer row, so 20 stations are loaded after two pages.
        // That reaches the server's total, so the next scroll must send nothing.
        assertEquals(20, rv.getAdapter().getItemCount() - 1);
        backend.reset();
        rv.scrollBy(0, 100000);
        settle();
        assertTrue(backend.requests.isEmpty());
        // After the last page, the footer holder's state must read 4.
        assertEquals(4, ((StakeListAdapter) rv.getAdapter()).footerHolder.getmState());

        // A reply with status 200 but no data must leave a new list empty instead of failing.
        backend.answer("pile/find", "{\"status\":200,\"message\":\"成功\"}");
        rv = start(StakeListActivity.class).findViewById(R.id.mRecyclerView);
        assertTrue(((StakeListAdapter) rv.getAdapter()).data.isEmpty());
    }

    /** J8: typing searches, a picked result is kept in the history and opens the station. */
    @Test
    public void searchByNameKeepsHistory() {
        SearchActivity search = start(SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("充电站");
        // settle runs the search for the typed text, and the text is sent as pileGroupName.
        settle();
        assertEquals("充电站", sent("search/searchPileGroup").get("pileGroupName"));
        ListView results = search.findViewById(R.id.lv_result);
        assertEquals(View.VISIBLE, results.getVisibility());
        // Clicking row 1 opens station 102 and stores it first in search_history.
        shadowOf(results).performItemClick(1);
        Intent next = nextStarted();
        assertEquals("102", next.getStringExtra("id"));
        assertEquals("102", SP.getDataList(app, "search_history", SearchResultModel.Data.class).get(0).getId());

        ((EditText) search.findViewById(R.id.et_search)).setText("");
        // Emptying the box brings back the history list holding the single entry.
        ListView history = search.findViewById(R.id.lv_history);
        assertEquals(1, history.getAdapter().getCount());
        // The delete button empties both the visible history and the stored search_history key.
        search.findViewById(R.id.ibtn_delete).performClick();
        assertEquals(0, history.getAdapter().getCount());
        assertNull(SP.getString(app, "search_history"));

        // A reply for text already cleared from the box leaves the history showing.
        ((EditText) search.findViewById(R.id.et_search)).setText("充电站");
        ((EditText) search.findViewById(R.id.et_search)).setText("");
        // Both setText calls happen before settle, so the reply for the first text arrives with
        // the box already empty.
        settle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_history).getVisibility());
    }

    /** J9: the spoken words open the search with them; silence only says so. */
    @Test
    public void voiceSearchHandsOverTheWords() {
        MainActivity main = start(MainActivity.class);
        // The recognizer is given its words through setSpokenText; an empty text should only bring
        // the "nothing said" toast.
        SpeechRecognizer.setSpokenText("");
        main.findViewById(R.id.ibtn_voice).performClick();
        settle();
        assertEquals("您好像没有说话哦", lastToast());
        SpeechRecognizer.setSpokenText("天河体育中心");
        main.findViewById(R.id.ibtn_voice).performClick();
        settle();
        Intent next = nextStarted();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("天河体育中心", next.getStringExtra("data"));
        // Reset to empty so tests that run later start with silence.
        SpeechRecognizer.setSpokenText("");
    }

    /** J10: navigation from a list row hands the station to the in-app navigation. */
    @Test
    public void navigateToStationFromList() {
        located();
        StakeListActivity list = start(StakeListActivity.class);
        RecyclerView rv = list.findViewById(R.id.mRecyclerView);
        // The row's navigation button opens a dialog of navigation choices.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ibtn_navigation).performClick();
        settle();
        Dialog navi = ShadowDialog.getLatestDialog();
        // One of the choices is hidden, so the in-app item is the one tapped.
        assertEquals(View.GONE, navi.findViewById(R.id.item_gaode).getVisibility());
        navi.findViewById(R.id.item_app).performClick();
        // The end point handed to the navigation page must be the first station's latitude, within
        // 1e-6.
        Poi end = AmapNaviPage.getInstance().getLastParams().getEnd();
        assertEquals(23.1372, end.getCoordinate().latitude, 1e-6);
    }

    /** J11: the station page shows its header, its guns and its details tab. */
    @Test
    public void stationDetailsShowGunsAndDetails() {
        located();
        StakeDetailsActivity details = start(StakeDetailsActivity.class, new Intent().putExtra("id", "101"));
        // The details screen loads the group by id and then its guns with the same id.
        assertEquals("101", sent("search/searchPileGroupById").get("pileGroupId"));
        assertEquals("天河体育中心充电站", ((TextView) details.findViewById(R.id.tv_epgName)).getText().toString());
        // tv_fast reads 2 idle out of 6 in total.
        assertEquals("空闲2/共6", ((TextView) details.findViewById(R.id.tv_fast)).getText().toString());
        assertEquals("101", sent("pile/getPileGroupGun").get("pileGroupId"));
        List<String> texts = visibleTexts(details.getWindow().getDecorView());
        assertTrue(texts.contains("充电枪440100101001"));
        assertTrue(texts.contains("空闲"));
        // Tapping ll_stake_details switches to the details tab, which holds the price periods.
        details.findViewById(R.id.ll_stake_details).performClick();
        settle();
        assertTrue(((TextView) details.findViewById(R.id.tv_price_detail)).getText().toString().contains("08:00-22:00\t\t\t1.2元/度"));

        // Before any location is known, and with an idle gun that reports no charge level.
        SP.setString(app, "lat", null);
        // Strips the first soc field from the stored gun reply, leaving an idle gun with no charge
        // level.
        backend.answer("pile/getPileGroupGun", read("pile/getPileGroupGun").replaceFirst(",\\s*\"soc\": \"0\"", ""));
        details = start(StakeDetailsActivity.class, new Intent().putExtra("id", "101"));
        // With no stored lat the distance text is empty, and the gun is still listed.
        assertEquals("", ((TextView) details.findViewById(R.id.tv_distance)).getText().toString());
        assertTrue(visibleTexts(details.getWindow().getDecorView()).contains("充电枪440100101001"));
    }

    /** J12: the star collects a station, and a station that arrives collected is uncollected. */
    @Test
    public void collectAndUncollectStation() {
        located();
        StakeDetailsActivity details = start(StakeDetailsActivity.class, new Intent().putExtra("id", "101"));
        // The star toggles: the first tap collects with type 1, and the second uncollects with
        // type 0.
        details.findViewById(R.id.ibtn_collect).performClick();
        settle();
        assertEquals("1", sent("pile/detail/doCollect").get("type"));
        details.findViewById(R.id.ibtn_collect).performClick();
        settle();
        assertEquals("0", sent("pile/detail/doCollect").get("type"));

        // When the reply says isCollection 1, the station starts out collected, so the very first
        // tap already sends type 0.
        backend.answer("search/searchPileGroupById", read("search/searchPileGroupById").replace("\"isCollection\": \"0\"", "\"isCollection\": \"1\""));
        details = start(StakeDetailsActivity.class, new Intent().putExtra("id", "101"));
        details.findViewById(R.id.ibtn_collect).performClick();
        settle();
        assertEquals("0", sent("pile/detail/doCollect").get("type"));
    }

    /** J13: my collection lists, uncollects on a long press and navigates from a row. */
    @Test
    public void collectionListRemovesAndNavigates() {
        located();
        MyCollectionActivity collection = start(MyCollectionActivity.class);
        RecyclerView rv = collection.findViewById(R.id.mRecyclerView);
        // The stored collection reply gives three rows.
        assertEquals(3, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ibtn_navigation).performClick();
        settle();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.item_app));
        // Dismissed so that the long press's confirm dialog becomes the latest dialog.
        ShadowDialog.getLatestDialog().dismiss();
        rv.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否取消收藏？", shadowOf(confirm).getMessage().toString());
        // Confirming uncollects station 101, the first row, and removes it from the list, leaving
        // two.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("0", sent("pile/detail/doCollect").get("type"));
        assertEquals("101", sent("pile/detail/doCollect").get("pileGroupId"));
        assertEquals(2, rv.getAdapter().getItemCount());
    }

    /** J14: sharing a station goes to WeChat, which is not installed here; WeChat's reply is thanked. */
    @Test
    public void shareStationToWeChat() {
        located();
        StakeDetailsActivity details = start(StakeDetailsActivity.class, new Intent().putExtra("id", "101"));
        details.findViewById(R.id.ibtn_share).performClick();
        settle();
        Dialog share = ShadowDialog.getLatestDialog();
        assertNotNull(share.findViewById(R.id.tv_share));
        share.findViewById(R.id.tv_share).performClick();
        settle();
        // A null here shows that no activity was launched for the share.
        assertNull(nextStarted());

        // WeChat's reply is driven by hand: a response tagged with the share transaction and
        // ERR_OK should bring the success toast and finish the entry activity.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp reply = new SendMessageToWX.Resp();
        reply.transaction = Config.WX_TRANCATION_SHARE;
        reply.errCode = BaseResp.ErrCode.ERR_OK;
        entry.onResp(reply);
        assertEquals("分享成功", lastToast());
        assertTrue(entry.isFinishing());
    }

    /** J15, J16: a route from my position to a picked place, planned with the saved preferences; a station on the way becomes a stop. */
    @Test
    public void planRouteWithPreferences() {
        // The preference switches write their choices to SP as soon as they change.
        RouteSettingActivity setting = start(RouteSettingActivity.class);
        ((Switch) setting.findViewById(R.id.switch_cost)).setChecked(true);
        ((Switch) setting.findViewById(R.id.switch_hightspeed)).setChecked(true);
        // Turning on the highway switch turns cost back off, so only hightspeed is stored as true.
        assertFalse(((Switch) setting.findViewById(R.id.switch_cost)).isChecked());
        assertTrue(SP.getBoolean(app, "hightspeed"));
        assertFalse(SP.getBoolean(app, "cost"));

        // The place search is limited to the city passed as the "city" extra.
        SearchPoiActivity poi = start(SearchPoiActivity.class, new Intent().putExtra("city", "广州"));
        ((EditText) poi.findViewById(R.id.et_search)).setText("不存在的地方");
        settle();
        // A keyword with no matches shows the no-results message in tv_msg.
        assertEquals("抱歉，没有搜索到结果，请换个关键词试试", ((TextView) poi.findViewById(R.id.tv_msg)).getText().toString());
        ((EditText) poi.findViewById(R.id.et_search)).setText("广州塔");
        settle();
        // Picking the first result sets it as the activity's result under "data".
        shadowOf((ListView) poi.findViewById(R.id.resultList)).performItemClick(0);
        Tip end = shadowOf(poi).getResultIntent().getParcelableExtra("data");
        assertEquals("广州塔", end.getName());

        RoutePlanActivity plan = start(RoutePlanActivity.class);
        // A later failed fix keeps the position found before.
        plan.onLocationChanged(new AMapLocation(0, 0, null, null) {
            @Override
            public int getErrorCode() {
                return 12;
            }
        });
        // tv_endpos starts the place search; receiveResult then returns the picked tip as if that
        // search had ended with RESULT_OK.
        plan.findViewById(R.id.tv_endpos).performClick();
        shadowOf(plan).receiveResult(new Intent(plan, SearchPoiActivity.class), Activity.RESULT_OK, new Intent().putExtra("data", end));
        // Once both a start and an end are known, the start button is enabled.
        assertTrue(plan.findViewById(R.id.btn_start).isEnabled());
        plan.findViewById(R.id.btn_start).performClick();
        Intent next = nextStarted();
        // The start tip handed to the result screen is named as my position.
        assertEquals("我的位置", ((Tip) next.getParcelableExtra("startTip")).getName());
        RoutePlanResultActivity result = start(RoutePlanResultActivity.class, next);
        String info = ((TextView) result.findViewById(R.id.tv_route_info)).getText().toString();
        // The info text begins with the two place names, then the distance and time from the
        // stored route reply.
        assertTrue(info, info.startsWith("我的位置 → 广州塔\n全程6.6公里，约6分钟"));

        AMap map = ((MapView) result.findViewById(R.id.MyMapView)).getMap();
        // The first marker on the result map is a station along the way, and adding it from its
        // card makes it a stop.
        LatLng stop = map.getMapScreenMarkers().get(0).getPosition();
        map.clickMarker(map.getMapScreenMarkers().get(0));
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.ibtn_add).performClick();
        settle();
        LatLonPoint from = ((Tip) next.getParcelableExtra("startTip")).getPoint();
        // The expected length is the straight-line distance from start to stop plus stop to end,
        // in metres, shown in kilometres with one decimal; for example 3200 m plus 4100 m gives
        // 7300 / 1000, shown as 7.3.
        float way = AMapUtils.calculateLineDistance(new LatLng(from.getLatitude(), from.getLongitude()), stop)
                + AMapUtils.calculateLineDistance(stop, new LatLng(end.getPoint().getLatitude(), end.getPoint().getLongitude()));
        info = ((TextView) result.findViewById(R.id.tv_route_info)).getText().toString();
        assertTrue(info, info.contains(String.format("全程%.1f公里", way / 1000)));
    }

    /** J17: the city list shows the hot cities, then A to Z. */
    @Test
    public void cityListShowsSections() {
        CityActivity city = start(CityActivity.class);
        ListView list = city.findViewById(R.id.mListViw);
        // 27 rows: one hot-city header row plus 26 letter sections from A to Z.
        assertEquals(27, list.getAdapter().getCount());
        View hot = list.getAdapter().getView(0, null, list);
        assertEquals("热门城市:", ((TextView) hot.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView cities = hot.findViewById(R.id.mRecyclerView);
        // The hot-city row holds its own list of 9 cities.
        assertEquals(9, cities.getAdapter().getItemCount());
    }

    /** Stations group by their distance on screen: zoomed out they share a marker, zoomed in they split. */
    @Test
    public void clustersFollowTheZoom() {
        MainActivity main = start(MainActivity.class);
        // At zoom 10 all stations share one cluster marker; at zoom 16 they split into three
        // markers.
        map(main).moveCamera(CameraUpdateFactory.zoomTo(10f));
        assertEquals(1, map(main).getMapScreenMarkers().size());
        map(main).moveCamera(CameraUpdateFactory.zoomTo(16f));
        assertEquals(3, map(main).getMapScreenMarkers().size());
    }

    /** A refused request shows the server's message. */
    @Test
    public void refusalShowsServerMessage() {
        located();
        // A status of 500 with a message makes the details screen show that message as a toast.
        backend.answer("search/searchPileGroupById", "{\"status\":500,\"message\":\"电站不存在\"}");
        start(StakeDetailsActivity.class, new Intent().putExtra("id", "999"));
        assertEquals("电站不存在", lastToast());
    }
}
