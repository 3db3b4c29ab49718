/*
 * Drives the app's wallet, recharge, coupon, invitation, message, help, charge-record and invoice
 * screens under Robolectric and checks what each screen shows, what it sends and what it opens.
 * Each test stores any preferences it needs through SP first, starts an activity and presses its
 * views. Where a press leads to a request it calls settle(), then reads the request's fields from
 * sent(), the latest toast from lastToast() and the next activity from started() or nextStarted().
 * Answers set with backend.answer and the recorded requests carry over until backend.reset(). The
 * paid flags of PayTask and Platform carry over until the @After method clears them.
 */
package com.velvarel.gangbo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ccb.ccbnetpay.platform.Platform;
import com.velvarel.gangbo.model.ChargeRecordModel;
import com.velvarel.gangbo.model.InvoiceHistoryModel;
import com.velvarel.gangbo.net.Constants;
import com.velvarel.gangbo.ui.activity.AccountDetailActivity;
import com.velvarel.gangbo.ui.activity.ActivityCenterActivity;
import com.velvarel.gangbo.ui.activity.ChargeRecordActivity;
import com.velvarel.gangbo.ui.activity.ChargeRecordDetailsActivity;
import com.velvarel.gangbo.ui.activity.CouponActivity;
import com.velvarel.gangbo.ui.activity.FaultReportActivity;
import com.velvarel.gangbo.ui.activity.InvoiceActivity;
import com.velvarel.gangbo.ui.activity.InvoiceDetailActivity;
import com.velvarel.gangbo.ui.activity.InvoiceHistoryActivity;
import com.velvarel.gangbo.ui.activity.InvoiceInputActivity;
import com.velvarel.gangbo.ui.activity.MsgActivity;
import com.velvarel.gangbo.ui.activity.MyAccountActivity;
import com.velvarel.gangbo.ui.activity.MyRedPacketActivity;
import com.velvarel.gangbo.ui.activity.PayHelperActivity;
import com.velvarel.gangbo.ui.activity.PayHelperDetailActivity;
import com.velvarel.gangbo.ui.activity.PhotoActivity;
import com.velvarel.gangbo.ui.activity.RechargeActivity;
import com.velvarel.gangbo.ui.activity.ShareActivity;
import com.velvarel.gangbo.ui.activity.SuggestActivity;
import com.velvarel.gangbo.ui.activity.SystemNoticeActivity;
import com.velvarel.gangbo.ui.activity.WebActivity;
import com.velvarel.gangbo.ui.costomview.wheelview.WheelView;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.SP;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Jobs of the wallet, payments, coupons, invitations, messages, help, records and invoices
 * (jobs-b J1-J24; J10 is J26 of the charging tests).
 */
public class WalletJobsTest extends AppTest {

    /**
     * Tests that reach the paid branch set these flags to true. Clearing both after every test
     * keeps the next test on the unpaid branch, which the Alipay and CCB tests expect on their
     * first press.
     */
    @After
    public void unpaid() {
        PayTask.setPaid(false);
        Platform.setPaid(false);
    }

    /** J1: balances by member type; the shared balance explains itself; statement and recharge open. */
    @Test
    public void accountBalances() {
        // Stored before the screen starts, so it is there when the account screen loads. With
        // member type "2" the test expects the enterprise block to be visible and 288.50 to be
        // among the visible texts.
        SP.setString(app, "memberType", "2");
        MyAccountActivity account = start(MyAccountActivity.class);
        assertEquals(View.VISIBLE, account.findViewById(R.id.ll_enterprise).getVisibility());
        assertTrue(visibleTexts(account.getWindow().getDecorView()).contains("288.50"));
        // The shared balance answers a press with a toast, not a new screen.
        account.findViewById(R.id.tv_share_money).performClick();
        assertEquals(app.getString(R.string.share_account_question), lastToast());
        account.findViewById(R.id.btn_right).performClick();
        assertEquals(AccountDetailActivity.class.getName(), started());
        account.findViewById(R.id.btn_recharge).performClick();
        assertEquals(RechargeActivity.class.getName(), started());
    }

    /** J2: the statement loads this month, then the month picked in the calendar. */
    @Test
    public void monthlyStatement() {
        AccountDetailActivity detail = start(AccountDetailActivity.class);
        // The expected month is formatted from today's date with the same yyyy-MM pattern, so the
        // check holds in whatever month the test runs.
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), sent("member/selectAccountDetail").get("months"));
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() - 1);
        detail.findViewById(R.id.ibtn_right).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.np_year)).setValue(2025);
        ((NumberPicker) picker.findViewById(R.id.np_month)).setValue(3);
        // Confirming year 2025 and month 3 must send "2025-03", so the month goes out with two
        // digits.
        picker.findViewById(R.id.tv_sure).performClick();
        // settle() sits between the press and sent(), as it does everywhere in these tests where a
        // press leads to a request.
        settle();
        assertEquals("2025-03", sent("member/selectAccountDetail").get("months"));
    }

    /** J3: a recharge tile pays with WeChat; WeChat's pay result then opens the account. */
    @Test
    public void rechargeByWeChat() {
        RechargeActivity recharge = start(RechargeActivity.class);
        assertEquals("100元", text(recharge, R.id.tv_amount_2));
        // Pressing btn_6 alone leaves no amount chosen, so the recharge is refused with a toast.
        recharge.findViewById(R.id.btn_6).performClick();
        recharge.findViewById(R.id.btn_recharge).performClick();
        assertEquals("请选择充值金额", lastToast());
        // The tile ll_2 shows "100元"; choosing it must send totalMoney "100", the figure without
        // the unit.
        recharge.findViewById(R.id.ll_2).performClick();
        recharge.findViewById(R.id.btn_recharge).performClick();
        settle();
        assertEquals("100", sent("wxpay/wxPrePay").get("totalMoney"));
        // The pay result arrives as a broadcast, and a result extra of 1 counts as paid: it gives
        // the success toast and opens the account screen.
        app.sendBroadcast(new Intent("wx_pay_result").putExtra("result", 1));
        settle();
        assertEquals("支付成功", lastToast());
        assertEquals(MyAccountActivity.class.getName(), started());
    }

    /** J4: Alipay unpaid says so; paid opens the account. */
    @Test
    public void rechargeByAlipay() {
        // No tile is pressed here, so the prepay request carries the screen's default amount, 50.
        RechargeActivity recharge = start(RechargeActivity.class);
        ((RadioButton) recharge.findViewById(R.id.rbtn_alipay)).setChecked(true);
        recharge.findViewById(R.id.btn_recharge).performClick();
        settle();
        assertEquals("50", sent("alipay/alipayPrePay").get("totalMoney"));
        // Only the start of the order string handed to PayTask is checked.
        assertTrue(PayTask.getLastOrderInfo().startsWith("app_id="));
        // The paid flag is still false from the @After method, so this first attempt fails. The
        // second attempt, after setPaid(true), succeeds.
        assertEquals("支付失败", lastToast());
        PayTask.setPaid(true);
        recharge.findViewById(R.id.btn_recharge).performClick();
        settle();
        assertEquals("支付成功", lastToast());
        assertEquals(MyAccountActivity.class.getName(), started());
    }

    /** J5: CCB gets the order's parameters; unpaid shows CCB's message, paid opens the account. */
    @Test
    public void rechargeByCcb() {
        RechargeActivity recharge = start(RechargeActivity.class);
        ((RadioButton) recharge.findViewById(R.id.rbtn_ccbpay)).setChecked(true);
        recharge.findViewById(R.id.btn_recharge).performClick();
        settle();
        // The CCB prepay sends the sum as "amount", not as "totalMoney" like the other two
        // channels. The path is used exactly as the app sends it.
        assertEquals("50", sent("accbpay/ccbWebPrePay").get("amount"));
        // Only the start of the parameter string handed to Platform is checked.
        assertTrue(Platform.getLastParams().startsWith("MERCHANTID=105000"));
        assertEquals("支付未完成", lastToast());
        Platform.setPaid(true);
        recharge.findViewById(R.id.btn_recharge).performClick();
        settle();
        assertEquals("支付成功", lastToast());
    }

    /** J6: payment messages open the paid charge's detail, and page to the server's last page. */
    @Test
    public void paymentMessagesAndDetail() throws Exception {
        PayHelperActivity helper = start(PayHelperActivity.class);
        RecyclerView rows = helper.findViewById(R.id.mRecyclerView);
        // The first row of the payment messages must carry order 9001 into the next screen.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = nextStarted();
        assertEquals("9001", next.getStringExtra("orderId"));
        // The detail screen is started with the intent the row produced, so the orderId it sends
        // comes from that row.
        PayHelperDetailActivity detail = start(PayHelperDetailActivity.class, next);
        assertEquals("9001", sent("member/account/getOrderDetail").get("orderId"));
        assertEquals("已打印", text(detail, R.id.tv_ticket));

        // Replaces the payment-record answer with a paged one for this path. It lasts until the
        // backend is reset.
        answerPages("member/account/getPaymentRecord", "paymentMsgVoList", 2, 20);
        rows = start(PayHelperActivity.class).findViewById(R.id.mRecyclerView);
        // Scrolling far beyond the list's height brings the last row into view, which must ask for
        // the next page. The request read afterwards must carry pageNum "2".
        rows.scrollBy(0, 100000);
        settle();
        assertEquals("2", sent("member/account/getPaymentRecord").get("pageNum"));
    }

    /** J7, J8: coupons and red packets, each with an available and a history list. */
    @Test
    public void couponsAndRedPackets() {
        CouponActivity coupons = start(CouponActivity.class);
        // Collects the body of every request recorded since the last reset. clone() reads a copy,
        // so each recorded body stays unread for any later reader.
        java.util.Set<String> kinds = new java.util.HashSet<>();
        for (okhttp3.mockwebserver.RecordedRequest r : backend.requests) {
            kinds.add(r.getBody().clone().readUtf8());
        }
        // As a set, this proves that both ticket types were asked for and that no request with any
        // other body was recorded. It does not show how often each was sent.
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("ticketType=1", "ticketType=0")), kinds);
        ViewPager pager = coupons.findViewById(R.id.mViewPager);
        assertEquals("可用优惠券", pager.getAdapter().getPageTitle(0));
        assertTrue(visibleTexts(pager).contains("充电满100减10"));
        // Clears the recorded requests, so the count that follows covers only the red-packet
        // screen.
        backend.reset();
        MyRedPacketActivity packets = start(MyRedPacketActivity.class);
        assertEquals(2, backend.requests.size());
        assertTrue(visibleTexts(packets.findViewById(R.id.mViewPager)).contains("劲桩红包"));
    }

    /** J9: the invite records show; a Weibo share result is reported. */
    @Test
    public void inviteFriends() {
        SP.setString(app, "memberId", "5001");
        // Built through a controller, not start(), because the Weibo result is delivered later
        // with controller.newIntent to this same activity.
        ActivityController<ShareActivity> controller = Robolectric.buildActivity(ShareActivity.class).setup();
        settle();
        ShareActivity share = controller.get();
        assertEquals("2", text(share, R.id.tv_invite_num));
        assertTrue(visibleTexts(share.findViewById(R.id.mRecyclerView)).contains("阿强"));
        share.findViewById(R.id.ibtn_share).performClick();
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_weibo).performClick();
        // An error code of 0 in the new intent counts as a successful share and gives the success
        // toast.
        controller.newIntent(new Intent().putExtra("_weibo_resp_errcode", 0));
        assertEquals("分享成功", lastToast());
    }

    /** J11, J14, J15: the message centre's banner, WeChat id, customer service and guide. */
    @Test
    public void messageCentreLinks() {
        // Stored before start. The customer service page must receive it as "mobile=13800138000"
        // in its params.
        SP.setString(app, "phone", "13800138000");
        MsgActivity msg = start(MsgActivity.class);
        msg.findViewById(R.id.tv_wechat).performClick();
        assertEquals("成功复制到粘贴板", lastToast());
        // Copying the WeChat id must put "evcharge_kf" as the first item of the primary clip.
        assertEquals("evcharge_kf", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        msg.findViewById(R.id.rl_service).performClick();
        Intent service = nextStarted();
        // The url is compared with the Constants field, not a literal, so the check follows
        // whatever that field holds.
        assertEquals(Constants.contact, service.getStringExtra("url"));
        assertEquals("mobile=13800138000", service.getStringExtra("params"));
        msg.findViewById(R.id.rl_question).performClick();
        assertEquals(Constants.guideToUse, nextStarted().getStringExtra("url"));
        msg.findViewById(R.id.rl_system_notice).performClick();
        assertEquals(SystemNoticeActivity.class.getName(), started());
    }

    /** J12: system notices list what the server sent. */
    @Test
    public void systemNotices() {
        SystemNoticeActivity notices = start(SystemNoticeActivity.class);
        assertTrue(visibleTexts(notices.findViewById(R.id.mRecyclerView)).contains("12月5日凌晨系统升级，届时暂停服务1小时"));
        assertEquals("系统通知", text(notices, R.id.tv_title));
    }

    /** J13: the activity centre opens an activity's page, and pages to the server's last page. */
    @Test
    public void activityCentre() throws Exception {
        ActivityCenterActivity centre = start(ActivityCenterActivity.class);
        RecyclerView rows = centre.findViewById(R.id.mRecyclerView);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent page = nextStarted();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        // Only the end of the url is checked, so its host part may vary.
        assertTrue(page.getStringExtra("url").endsWith("/act/1.html"));

        // The same paging check as for the payment messages, against the activity centre's path
        // and list key.
        answerPages("member/selectActivityCenter", "activityCenterVoList", 2, 8);
        rows = start(ActivityCenterActivity.class).findViewById(R.id.mRecyclerView);
        rows.scrollBy(0, 100000);
        settle();
        assertEquals("2", sent("member/selectActivityCenter").get("pageNum"));
    }

    /** J16: a fault report needs a pile, a type and 10 characters; its photo is uploaded first. */
    @Test
    public void reportFault() throws Exception {
        FaultReportActivity report = start(FaultReportActivity.class);
        Button submit = report.findViewById(R.id.btn_submit);
        ((EditText) report.findViewById(R.id.et_epNo)).setText("440100101001");
        ((CheckBox) report.findViewById(R.id.cb_fault1)).setChecked(true);
        ((CheckBox) report.findViewById(R.id.cb_fault3)).setChecked(true);
        ((EditText) report.findViewById(R.id.et_remark)).setText("充电枪头坏了无法");
        // The remark here has 8 characters, so with the pile and the types filled the submit stays
        // disabled. The next remark has 12 characters and enables it.
        assertFalse(submit.isEnabled());
        ((EditText) report.findViewById(R.id.et_remark)).setText("充电枪头坏了无法插入车辆");
        assertTrue(submit.isEnabled());
        GridView pics = report.findViewById(R.id.gv_pic);
        // Pressing the first picture cell opens the dialog whose camera item leads on to
        // takePhoto().
        shadowOf(pics).performItemClick(0);
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.item_popupwindows_camera).performClick();
        takePhoto(report);
        submit.performClick();
        settle();
        // Checking fault1 and fault3 must send faultType "1, 3", with a comma and a space between
        // the numbers.
        assertEquals("1, 3", sent("help/reportFault").get("faultType"));
        // photo1 must carry a path beginning "/personal/", and the screen must finish once the
        // report is sent.
        assertTrue(sent("help/reportFault").get("photo1").startsWith("/personal/"));
        assertTrue(report.isFinishing());
        pickPictureWithoutPath(report, 2);
    }

    /** J17: a suggestion needs a picture; with one it is sent, once however often it is tried. */
    @Test
    public void sendSuggestion() throws Exception {
        SuggestActivity suggest = start(SuggestActivity.class);
        Button submit = suggest.findViewById(R.id.btn_submit);
        ((CheckBox) suggest.findViewById(R.id.cb_fault2)).setChecked(true);
        ((EditText) suggest.findViewById(R.id.et_remark)).setText("希望增加预约充电功能，谢谢");
        // The type and the remark are filled, yet submit stays disabled until a picture is taken.
        assertFalse(submit.isEnabled());
        shadowOf((GridView) suggest.findViewById(R.id.gv_pic)).performItemClick(0);
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.item_popupwindows_camera).performClick();
        takePhoto(suggest);
        assertTrue(submit.isEnabled());
        // This answer comes back as a normal reply whose JSON status is 500. The first submit is
        // therefore refused by the app, not by HTTP.
        backend.answer("help/reportAdvice", "{\"status\":500,\"message\":\"服务器繁忙\"}");
        submit.performClick();
        settle();
        // The reset drops that answer and the recorded requests, so the second submit gets the
        // usual answer and sent() sees only that submit.
        backend.reset();
        submit.performClick();
        settle();
        // cb_fault2 gives adviceType "2". With one picture taken, photo1 is set and photo2 is not
        // sent.
        assertEquals("2", sent("help/reportAdvice").get("adviceType"));
        assertTrue(sent("help/reportAdvice").get("photo1").startsWith("/personal/"));
        assertNull(sent("help/reportAdvice").get("photo2"));
        pickPictureWithoutPath(suggest, 2);
    }

    /** J18: a station photo fills the screen and any tap closes it. */
    @Test
    public void stationPhotoFullScreen() {
        // The tap check does not depend on the image at this url loading.
        PhotoActivity photo = start(PhotoActivity.class, new Intent().putExtra("data", "http://localhost/none.png"));
        View view = photo.findViewById(R.id.photoView);
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the same point make one tap on the photo view.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Advancing the main looper by 500 ms lets any work the tap posted with a delay run before
        // isFinishing() is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        assertTrue(photo.isFinishing());
    }

    /** J19: charge records by month with totals; a record opens its details. */
    @Test
    public void chargeRecordsByMonth() {
        ChargeRecordActivity records = start(ChargeRecordActivity.class);
        // Only the presence of months is checked, not its value.
        assertNotNull(sent("order/selectChargeRecord").get("months"));
        // The month's total power must read "25.0". The list then holds two records, and the
        // second one opens its details.
        assertEquals("25.0", text(records, R.id.tv_total_power));
        ListView list = records.findViewById(R.id.mListViw);
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).performItemClick(1);
        Intent next = nextStarted();
        ChargeRecordDetailsActivity detail = start(ChargeRecordDetailsActivity.class, next);
        assertEquals("已打印", text(detail, R.id.tv_ticket));
        assertEquals("粤A12345", text(detail, R.id.tv_car_num));
    }

    /** J20: an unprinted past record prints its ticket with the plate shown. */
    @Test
    public void printPastRecord() throws Exception {
        // The stored plate must be sent as carNum with the print request.
        SP.setString(app, "carNum", "粤A12345");
        // Takes the first record of the parsed charge-record data and hands it to the detail
        // screen as its data extra, so no list press is needed.
        ChargeRecordModel.OrderChargeList record = JsonUtil.jsonToEntity(read("order/selectChargeRecord"), ChargeRecordModel.class)
                .getData().getOrderChargeList().get(0);
        ChargeRecordDetailsActivity detail = start(ChargeRecordDetailsActivity.class, new Intent().putExtra("data", record));
        assertEquals("未打印", text(detail, R.id.tv_ticket));
        detail.findViewById(R.id.btn_right).performClick();
        settle();
        // The print request must carry the record's order number, ORD9001.
        assertEquals("ORD9001", sent("printer/query_start_print").get("orderNum"));
        assertEquals("粤A12345", sent("printer/query_start_print").get("carNum"));
        assertEquals("打印成功", lastToast());
        assertEquals("已打印", text(detail, R.id.tv_ticket));
        // The first broadcast the app sends in this test must be this refresh action. Its name is
        // used exactly as the app spells it.
        assertEquals("charge_record_regresh", shadowOf(app).getBroadcastIntents().get(0).getAction());
    }

    /** J21: picked orders give an ordinary electronic invoice; a missing title is refused. */
    @Test
    public void ordinaryInvoice() {
        InvoiceActivity invoice = start(InvoiceActivity.class);
        Button submit = invoice.findViewById(R.id.btn_submit);
        assertFalse(submit.isEnabled());
        ((CheckBox) invoice.findViewById(R.id.cb_allChecked)).setChecked(true);
        settle();
        assertTrue(submit.isEnabled());
        submit.performClick();
        Intent next = nextStarted();
        assertEquals("9001,9002", next.getStringExtra("orderIdStr"));
        InvoiceInputActivity input = start(InvoiceInputActivity.class, next);
        // Submitting with an empty title is refused with a toast.
        input.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写发票抬头", lastToast());
        ((EditText) input.findViewById(R.id.et_invoice_head_electronic)).setText("小明");
        ((EditText) input.findViewById(R.id.et_invoice_taxpayerNum_electronic)).setText("440101199001011234");
        ((EditText) input.findViewById(R.id.et_invoice_userName_electronic)).setText("小明");
        ((EditText) input.findViewById(R.id.et_invoice_userPhone_electronic)).setText("13800138000");
        ((EditText) input.findViewById(R.id.et_invoice_email_electronic)).setText("ming@example.com");
        input.findViewById(R.id.btn_submit).performClick();
        settle();
        // The ordinary electronic invoice must go out as type "3", with the amount "37.40" given
        // to two decimals.
        assertEquals("3", sent("invoice/addInvoice").get("type"));
        assertEquals("37.40", sent("invoice/addInvoice").get("amount"));
        assertEquals("ming@example.com", sent("invoice/addInvoice").get("emailAddress"));
        assertTrue(input.isFinishing());
    }

    /**
     * J22: the wheel picks the special VAT invoice, whose first page checks its fields; a choice
     * cancelled before is not taken.
     */
    @Test
    public void specialVatInvoice() {
        // Started directly with an amount of "15.00" and a single order, the two extras the order
        // list passes.
        InvoiceInputActivity input = start(InvoiceInputActivity.class, new Intent().putExtra("data", "15.00").putExtra("orderIdStr", "9001"));
        Button next = input.findViewById(R.id.btn_next_page);
        pickPictureWithoutPath(input, 4);
        // Turning the wheel to the special invoice and then cancelling must leave the electronic
        // invoice in place.
        turnToSpecialInvoice(input).findViewById(R.id.btn_cancle).performClick();
        input.findViewById(R.id.rl_invoice_type_electronic).performClick();
        settle();
        // Confirming the types dialog without turning the wheel keeps the earlier choice. The
        // next-page button staying GONE shows that the cancelled choice was not taken.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        assertEquals(View.GONE, next.getVisibility());
        // Confirming the special invoice shows the next-page button.
        turnToSpecialInvoice(input).findViewById(R.id.btn_sure).performClick();
        assertEquals(View.VISIBLE, next.getVisibility());
        ((EditText) input.findViewById(R.id.et_invoice_head_special)).setText("某某科技有限公司");
        next.performClick();
        assertEquals("请填写纳税人识别号", lastToast());
    }

    /** Opens the invoice types and drags the wheel on to the special VAT invoice. */
    private Dialog turnToSpecialInvoice(InvoiceInputActivity input) {
        input.findViewById(R.id.rl_invoice_type_electronic).performClick();
        settle();
        Dialog types = ShadowDialog.getLatestDialog();
        WheelView wheel = types.findViewById(R.id.wheel_invoice_type);
        long now = SystemClock.uptimeMillis();
        // The drag starts at the wheel's middle, moves up 60 and then 120 pixels over 1200 ms, and
        // then lifts.
        float y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_MOVE, 10, y - 60, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 800, MotionEvent.ACTION_MOVE, 10, y - 120, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 1200, MotionEvent.ACTION_UP, 10, y - 120, 0));
        // The wheel may keep moving after the drag, so settle() runs until it stops on the special
        // invoice. After 20 rounds the loop stops and the assertion fails instead of looping on.
        for (int i = 0; i < 20 && !"增值税专用发票".equals(wheel.getSelectedItem()); i++) {
            settle();
        }
        assertEquals("增值税专用发票", wheel.getSelectedItem());
        // One more settle() after the wheel lands, before the caller presses a button in the
        // dialog.
        settle();
        return types;
    }

    /** J23: the invoicing rules open from the menu. */
    @Test
    public void invoicingRules() {
        InvoiceActivity invoice = start(InvoiceActivity.class);
        invoice.findViewById(R.id.ibtn_right).performClick();
        // The menu button opens a popup window. Its explain button is found through the latest
        // popup window the application has shown.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_explain).performClick();
        Intent page = nextStarted();
        // The rules page must open with the Constants url and the given title.
        assertEquals(Constants.invoiceExplain, page.getStringExtra("url"));
        assertEquals("开票说明", page.getStringExtra("title"));
    }

    /** J24: past invoices with their state; a special one shows its licences on the next page. */
    @Test
    public void pastInvoices() {
        InvoiceHistoryActivity history = start(InvoiceHistoryActivity.class);
        // Only the presence of yearMonth is checked.
        assertNotNull(sent("invoice/queryInvoiceRecord").get("yearMonth"));
        RecyclerView rows = history.findViewById(R.id.mRecyclerView);
        assertTrue(visibleTexts(rows).contains("已开票"));
        // The second row must be a special invoice of type "2", and its detail must show the
        // company title.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = nextStarted();
        assertEquals("2", ((InvoiceHistoryModel.Data) next.getSerializableExtra("data")).getType());
        InvoiceDetailActivity detail = start(InvoiceDetailActivity.class, next);
        assertTrue(visibleTexts(detail.getWindow().getDecorView()).contains("某某科技有限公司"));
        detail.findViewById(R.id.btn_next_page).performClick();
        // assertNotNull shows only that iv_1 exists among the detail's views after the press, not
        // that it is visible.
        assertNotNull(detail.findViewById(R.id.iv_1));
    }
}
