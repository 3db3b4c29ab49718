/*
 * Drives the account screens end to end through the helpers in AppTest: each test seeds shared
 * preferences, starts screens against the shared backend, taps their views, and then checks the
 * recorded requests, toasts, saved preferences and the next screen started. loggedIn is the usual
 * precondition, since screens that call authenticated endpoints read the token it stores. setUpApp
 * resets the backend before each test, and start settles every screen's loading before the test
 * touches it.
 */
package com.velvarel.gangbo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.velvarel.gangbo.model.PersonModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.ui.activity.BindPhoneActivity;
import com.velvarel.gangbo.ui.activity.ChangeBindMobileActivity;
import com.velvarel.gangbo.ui.activity.DataEditActivity;
import com.velvarel.gangbo.ui.activity.EnterpriseParentActivity;
import com.velvarel.gangbo.ui.activity.EnterprisePersionActivity;
import com.velvarel.gangbo.ui.activity.FaultReportActivity;
import com.velvarel.gangbo.ui.activity.LoginActivity;
import com.velvarel.gangbo.ui.activity.MainActivity;
import com.velvarel.gangbo.ui.activity.MsgActivity;
import com.velvarel.gangbo.ui.activity.PersonalActivity;
import com.velvarel.gangbo.ui.activity.SettingActivity;
import com.velvarel.gangbo.ui.activity.SuggestActivity;
import com.velvarel.gangbo.ui.activity.WebActivity;
import com.velvarel.gangbo.integralMall.IMHomeActivity;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.SP;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import cn.jpush.android.api.JPushInterface;

/**
 * Jobs of login, the personal centre, settings, messages, help and push (J31-J49).
 */
public class AccountJobsTest extends AppTest {

    /**
     * Writes the two preferences the screens treat as a session. The token comes back later as the
     * Bearer value of the Authorization header.
     */
    private void loggedIn() {
        SP.setString(app, "token", "tok-13800138000");
        SP.setString(app, "phone", "13800138000");
    }

    /** J31: a phone and an SMS code log in; a short number and an empty code are refused. */
    @Test
    public void loginWithPhoneAndCode() {
        LoginActivity login = start(LoginActivity.class);
        EditText phone = login.findViewById(R.id.phone);
        Button send = login.findViewById(R.id.btn_send_code);
        // A seven-digit number keeps the code button disabled, and a login tap is refused with a
        // toast.
        phone.setText("1380013");
        assertFalse(send.isEnabled());
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("手机号不正确", lastToast());
        // Eleven digits are enough to enable sending the code.
        phone.setText("13800138000");
        assertTrue(send.isEnabled());
        send.performClick();
        // settle waits until the code request has been answered and recorded, so sent can read its
        // form fields.
        settle();
        assertEquals("13800138000", sent("login/getAuthCode").get("mobile"));
        assertTrue(send.getText().toString().endsWith("秒后重发"));
        // With a valid phone, the next check that fails is the empty code, so the phone is checked
        // before the code.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入验证码", lastToast());
        ((EditText) login.findViewById(R.id.code)).setText("1234");
        login.findViewById(R.id.btn_login).performClick();
        settle();
        assertEquals("1234", sent("login/loginByAuthCode").get("authCode"));
        // A successful login stores the token from the backend's answer and registers a push alias
        // built from the phone.
        assertEquals("tok-13800138000", SP.getString(app, "token"));
        assertEquals("alias13800138000", JPushInterface.getAlias());
        assertTrue(login.isFinishing());
        // Clearing the recorded requests means the next assertion can only see a request made
        // after login.
        backend.reset();
        start(PersonalActivity.class);
        // Shows that a later screen sends the stored token with the Bearer prefix.
        assertEquals("Bearer tok-13800138000", backend.last("member/selectPersonCenter").getHeader("Authorization"));
    }

    /** J32: WeChat login asks WeChat, which is not installed here, so nothing opens. */
    @Test
    public void loginWithWeChatEndsWithoutWeChat() {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.wechat_login).performClick();
        settle();
        // nextStarted gives null when no screen was started, so the tap must open nothing.
        assertNull(nextStarted());
        assertFalse(login.isFinishing());
    }

    /** J33: after a WeChat login the phone is bound with that login's token; the resend countdown ends with the screen. */
    @Test
    public void bindPhoneAfterWeChatLogin() {
        // Built by hand rather than through start so that this controller can be driven through
        // pause, stop and destroy while the countdown runs.
        ActivityController<BindPhoneActivity> left = Robolectric.buildActivity(BindPhoneActivity.class,
                new Intent().putExtra("token", "wx-token")).setup();
        ((EditText) left.get().findViewById(R.id.phone)).setText("13800138000");
        Button resend = left.get().findViewById(R.id.btn_send_code);
        resend.performClick();
        settle();
        left.pause().stop().destroy();
        // The text is read right after the screen is destroyed and compared again after three
        // seconds of main-looper time. Any further tick would have changed it.
        String shown = resend.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, resend.getText().toString());

        // A second, live instance performs the real bind with the token passed in the intent.
        BindPhoneActivity bind = start(BindPhoneActivity.class, new Intent().putExtra("token", "wx-token"));
        ((EditText) bind.findViewById(R.id.phone)).setText("13800138000");
        bind.findViewById(R.id.btn_send_code).performClick();
        settle();
        assertEquals("13800138000", sent("login/getAuthCodeForBind").get("mobile"));
        ((EditText) bind.findViewById(R.id.code)).setText("5678");
        bind.findViewById(R.id.btn_login).performClick();
        settle();
        // The bind call authenticates with the intent's token, because no token was stored in
        // preferences.
        assertEquals("Bearer wx-token", backend.last("login/bindPhone").getHeader("Authorization"));
        // memberId is saved from the bind answer.
        assertEquals("5001", SP.getString(app, "memberId"));
        assertTrue(bind.isFinishing());
    }

    /** J34: without a token the map sends the user to login; an expired session (403) closes the personal centre for login. */
    @Test
    public void expiredSessionGoesToLogin() {
        MainActivity main = start(MainActivity.class);
        // No token is stored yet, so the message button opens login.
        main.findViewById(R.id.ib_message).performClick();
        assertEquals(LoginActivity.class.getName(), started());
        loggedIn();
        // The 403 is the status field inside the JSON body. The screen must react to that field,
        // because this answer is no HTTP error.
        backend.answer("member/selectPersonCenter", "{\"status\":403,\"message\":\"登录已过期\"}");
        PersonalActivity personal = start(PersonalActivity.class);
        assertEquals(LoginActivity.class.getName(), started());
        // The personal centre closes itself as it opens login.
        assertTrue(personal.isFinishing());
    }

    /** J35: the personal centre shows the member and opens its sections. */
    @Test
    public void personalCentreShowsMemberAndSections() {
        loggedIn();
        PersonalActivity personal = start(PersonalActivity.class);
        // The nickname, balance and memberType come from the answer stored in stubs/server for
        // member/selectPersonCenter.
        assertEquals("小明", ((TextView) personal.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("88.50", ((TextView) personal.findViewById(R.id.tv_money)).getText().toString());
        // memberType is also saved in preferences.
        assertEquals("1", SP.getString(app, "memberType"));
        assertEquals(View.VISIBLE, personal.findViewById(R.id.btn_share).getVisibility());
        personal.findViewById(R.id.btn_setting).performClick();
        assertEquals(SettingActivity.class.getName(), started());
        personal.findViewById(R.id.ibtn_right).performClick();
        personal.findViewById(R.id.btn_right).performClick();
        // Only the intent started after both taps is checked, and it must be the edit screen.
        Intent edit = nextStarted();
        assertEquals(DataEditActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen receives the whole member record as a Serializable extra.
        assertEquals("小明", ((PersonModel.Data) edit.getSerializableExtra("data")).getNickname());
    }

    /** J36: the enterprise zone opens the screen that fits the membership. */
    @Test
    public void enterpriseZoneRoutesByMembership() {
        loggedIn();
        PersonalActivity personal = start(PersonalActivity.class);
        personal.findViewById(R.id.btn_enterprise).performClick();
        Intent next = nextStarted();
        assertEquals(EnterprisePersionActivity.class.getName(), next.getComponent().getClassName());
        // With memberType "1" the enterprise button opens the person screen and passes type 3.
        assertEquals(3, next.getIntExtra("type", -1));
        // Rewrites only memberType in the stored answer. The replace relies on the exact spacing
        // in that JSON file. A fresh personal centre is started so the new answer is read.
        backend.answer("member/selectPersonCenter", read("member/selectPersonCenter").replace("\"memberType\": \"1\"", "\"memberType\": \"2\""));
        personal = start(PersonalActivity.class);
        personal.findViewById(R.id.btn_enterprise).performClick();
        assertEquals(EnterpriseParentActivity.class.getName(), started());
    }

    /** J37: gender, a new avatar (uploaded to the picture store) and the profile are saved. */
    @Test
    public void editProfileAndAvatar() throws Exception {
        loggedIn();
        // Builds the screen's input from the same answer the personal centre would show.
        PersonModel.Data data = JsonUtil.jsonToEntity(read("member/selectPersonCenter"), PersonModel.class).getData();
        DataEditActivity edit = start(DataEditActivity.class, new Intent().putExtra("data", data));
        edit.findViewById(R.id.rl_heard_portrait).performClick();
        settle();
        // Opens the avatar dialog and chooses the camera.
        ShadowDialog.getLatestDialog().findViewById(R.id.item_popupwindows_camera).performClick();
        // The photo reaches the screen also when it was made again while the camera was open.
        edit = start(DataEditActivity.class, new Intent().putExtra("data", data));
        // takePhoto takes the next intent from the app-wide started queue and delivers the camera
        // result to this second instance.
        takePhoto(edit);

        edit.findViewById(R.id.rl_gender).performClick();
        settle();
        // Choosing female shows "女" on the screen and later sends sex "2".
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_female).performClick();
        assertEquals("女", ((TextView) edit.findViewById(R.id.tv_gender)).getText().toString());
        // Saving uploads the new avatar before the profile request, so headImg already holds the
        // stored path.
        edit.findViewById(R.id.btn_right).performClick();
        settle();
        String headImg = sent("member/updateProfile").get("headImg");
        assertTrue(headImg.startsWith("/personal/"));
        // The uploaded file must exist under the app's files directory at the path that was sent.
        assertTrue(new File(app.getFilesDir(), "upyun/YOUR_UPYUN_BUCKET" + headImg).isFile());
        assertEquals("2", sent("member/updateProfile").get("sex"));
        assertTrue(edit.isFinishing());
        // After the screen finishes, an album result whose content Uri has no readable path must
        // pass without throwing.
        pickPictureWithoutPath(edit, 2);
    }

    /** J38: the bound phone changes with a code; a short number is refused. */
    @Test
    public void changeBoundPhone() {
        loggedIn();
        ChangeBindMobileActivity change = start(ChangeBindMobileActivity.class);
        ((EditText) change.findViewById(R.id.phone)).setText("139001");
        // Six digits are refused with the same toast as on the login screen.
        change.findViewById(R.id.btn_login).performClick();
        assertEquals("手机号不正确", lastToast());
        ((EditText) change.findViewById(R.id.phone)).setText("13900139000");
        ((EditText) change.findViewById(R.id.code)).setText("4321");
        // A failed attempt keeps the session for the next one.
        backend.fail("login/changeBindPhone");
        // This attempt fails at the backend. reset then clears that failure before the retry.
        change.findViewById(R.id.btn_login).performClick();
        settle();
        backend.reset();
        change.findViewById(R.id.btn_login).performClick();
        settle();
        // The retry still carries the original token, so the failure did not clear the session.
        assertEquals("Bearer tok-13800138000", backend.last("login/changeBindPhone").getHeader("Authorization"));
        assertEquals("13900139000", sent("login/changeBindPhone").get("newMobile"));
        // The new number replaces phone in preferences once the change succeeds.
        assertEquals("13900139000", SP.getString(app, "phone"));
        assertTrue(change.isFinishing());
    }

    /** J39: logout asks, clears the session and opens login. */
    @Test
    public void logout() {
        loggedIn();
        // An alias is set first so that clearing it on logout can be observed.
        JPushInterface.setAlias(app, 1, "alias13800138000");
        SettingActivity setting = start(SettingActivity.class);
        setting.findViewById(R.id.btn_logout).performClick();
        assertEquals("确定退出登录吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // confirm taps the positive button and settles, so the logout request has been recorded by
        // the next check.
        confirm();
        assertNotNull(backend.last("login/logout"));
        assertNull(SP.getString(app, "token"));
        // Logout clears both the token and the push alias.
        assertNull(JPushInterface.getAlias());
        assertEquals(LoginActivity.class.getName(), started());
    }

    /** J40: a newer version offers the update and downloads it for the installer; the newest says so. */
    @Test
    public void checkForUpdate() {
        // No session is seeded, so the version check runs without one.
        SettingActivity setting = start(SettingActivity.class);
        setting.findViewById(R.id.rl_version).performClick();
        settle();
        assertEquals("2", sent("app/checkVersion").get("osType"));
        // The backend's answer offers a version whose text contains 1.1, and the dialog shows it.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("1.1"));
        confirm();
        // Confirming starts the installer on a file named gangbo.apk with the APK MIME type.
        Intent install = nextStarted();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("gangbo.apk", install.getData().getLastPathSegment());
        // The latest dialog must be closed by the time the installer starts.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // An answer with appVersion 1 makes the screen report the current build as the newest.
        backend.answer("app/checkVersion", "{\"status\":200,\"data\":{\"appVersion\":1}}");
        setting.findViewById(R.id.rl_version).performClick();
        settle();
        assertEquals("当前已是最新版本", lastToast());
    }

    /** J41: clearing the cache empties it and shows 0K. */
    @Test
    public void clearCache() throws Exception {
        // 4096 zero bytes make the cache read "4.00K", that is 4096 / 1024 shown with two
        // decimals. An empty cache shows "0K" with no decimals.
        Files.write(new File(app.getCacheDir(), "big.bin").toPath(), new byte[4096]);
        SettingActivity setting = start(SettingActivity.class);
        assertEquals("4.00K", ((TextView) setting.findViewById(R.id.tv_cache)).getText().toString());
        setting.findViewById(R.id.rl_cache).performClick();
        confirm();
        assertEquals("0K", ((TextView) setting.findViewById(R.id.tv_cache)).getText().toString());
        assertFalse(new File(app.getCacheDir(), "big.bin").exists());
    }

    /** J42: the voice accent is chosen and kept. */
    @Test
    public void chooseVoiceAccent() {
        SettingActivity setting = start(SettingActivity.class);
        setting.findViewById(R.id.tv_voice_lag).performClick();
        // Item 1 of the list dialog is saved as "cantonese" only after the positive button is
        // tapped.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        confirm();
        assertEquals("cantonese", SP.getString(app, "voice_lag"));
    }

    /** J43: the agreement opens in the web screen with its title. */
    @Test
    public void agreementAndAboutPages() {
        SettingActivity setting = start(SettingActivity.class);
        setting.findViewById(R.id.tv_use_agreement).performClick();
        Intent page = nextStarted();
        assertEquals(Constants.userAgreement, page.getStringExtra("url"));
        // The web screen is started with the very intent the settings screen built, so its url and
        // title extras are used as given.
        WebActivity web = start(WebActivity.class, page);
        assertEquals("使用协议", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(Constants.userAgreement, shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        setting.findViewById(R.id.tv_about_us).performClick();
        // The about page is checked only by the title extra it is given.
        assertEquals("关于我们", nextStarted().getStringExtra("title"));
    }

    /** J44: the message centre lists its sections; a pushed "read" clears the map's dot. */
    @Test
    public void messagesAndUnreadDot() {
        loggedIn();
        MsgActivity msg = start(MsgActivity.class);
        assertEquals("系统升级通知", ((TextView) msg.findViewById(R.id.tv_system_notice_content)).getText().toString());
        // The activity dot's visibility also comes from the message-centre answer.
        assertEquals(View.VISIBLE, msg.findViewById(R.id.iv_activity_point).getVisibility());
        MainActivity main = start(MainActivity.class);
        // The dot is forced visible first, so hiding it can only come from the broadcast.
        main.findViewById(R.id.tv_isUnRead).setVisibility(View.VISIBLE);
        // A custom push whose message text is "0" must hide the dot on the open map.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, "0"));
        settle();
        assertEquals(View.GONE, main.findViewById(R.id.tv_isUnRead).getVisibility());
    }

    /** J45: a tapped push opens the page it names, else the map. */
    @Test
    public void tappedPushOpensItsPage() {
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"page\":\"2\",\"url\":\"http://localhost/news.html\"}"));
        settle();
        Intent web = nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://localhost/news.html", web.getStringExtra("url"));
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"page\":\"1\",\"url\":\"\"}"));
        settle();
        assertEquals(MsgActivity.class.getName(), started());
        // Extras that are not JSON fall back to the main map.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "not json"));
        settle();
        assertEquals(MainActivity.class.getName(), started());
    }

    /** J46: the help menu opens the guide, fault report, suggestion and customer service. */
    @Test
    public void helpMenu() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ibtn_menu).performClick();
        // The menu is a popup window. Its content view is kept and tapped for every later item.
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.btn_guide_to_use).performClick();
        assertEquals(Constants.guideToUse, nextStarted().getStringExtra("url"));
        pop.findViewById(R.id.btn_fault_report).performClick();
        assertEquals(FaultReportActivity.class.getName(), started());
        pop.findViewById(R.id.btn_suggest).performClick();
        assertEquals(SuggestActivity.class.getName(), started());
        // Customer service needs a session, so without one it opens login.
        pop.findViewById(R.id.btn_consultation).performClick();
        assertEquals(LoginActivity.class.getName(), started());
        loggedIn();
        pop.findViewById(R.id.btn_consultation).performClick();
        // Once a session exists, the stored phone is passed as a query-style params string.
        assertEquals("mobile=13800138000", nextStarted().getStringExtra("params"));
    }

    /** J47, J48: the mall opens from the map; Back twice leaves the app. */
    @Test
    public void mallAndLeaving() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ibtn_mall).performClick();
        assertEquals(IMHomeActivity.class.getName(), started());
        // onKeyDown is called directly. The first Back only shows the toast and keeps the screen
        // open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", lastToast());
        assertFalse(main.isFinishing());
        // A second Back straight after, with no looper time in between, finishes the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /** J49: the application restores the saved push alias. */
    @Test
    public void backgroundSetUp() {
        SP.setString(app, "alias", "alias-saved");
        // Calling onCreate again on the running application reads the saved alias and sets it
        // again as the push alias.
        app.onCreate();
        assertEquals("alias-saved", JPushInterface.getAlias());
    }
}
