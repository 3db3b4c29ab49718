/*
 * Robolectric tests that walk the charging flow: picking a gun, scanning a pile code, confirming,
 * live charging, the bill, sharing, printing a receipt and multi-charge. Each test starts a screen
 * through the AppTest helpers and drives it with clicks, camera frames, dialog buttons, broadcasts
 * or activity results. It runs pending work with settle(), then checks the parameters recorded for
 * a backend path and the screen launched next. The fake backend is shared: backend.answer() must
 * come before the step that sends that request, and reset(), hold() and release() govern what was
 * recorded and when replies land. Polling and countdowns run by advancing the main looper with
 * idleFor().
 */
package com.velvarel.gangbo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.activity.CaptureActivity;
import com.google.zxing.activity.ScannerErrorActivity;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.velvarel.gangbo.model.ChargeGunModel;
import com.velvarel.gangbo.ui.activity.ApplyElecManyActivity;
import com.velvarel.gangbo.ui.activity.CarNumListActivity;
import com.velvarel.gangbo.ui.activity.ChargeAffirmActivity;
import com.velvarel.gangbo.ui.activity.ChargeDetailsActivity;
import com.velvarel.gangbo.ui.activity.ChargingActivity;
import com.velvarel.gangbo.ui.activity.ElctManyActivity;
import com.velvarel.gangbo.ui.activity.MainActivity;
import com.velvarel.gangbo.ui.activity.PrintTicketActivity;
import com.velvarel.gangbo.ui.activity.StakeDetailsActivity;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.SP;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * Jobs of scanning, charging and the bill (J18-J30).
 */
public class ChargingJobsTest extends AppTest {

    /**
     * Parses the canned gun-detail reply after swapping one literal JSON fragment for another, so
     * a test can vary a single field; replacing "\"memberType\": \"0\"" with "\"memberType\":
     * \"1\"" gives a gun whose memberType is 1. The from text must match the reply verbatim,
     * spaces included, or String.replace changes nothing and the gun keeps its canned values.
     */
    private ChargeGunModel.Data gun(String from, String to) throws Exception {
        return JsonUtil.jsonToEntity(read("charge/query_gun_detail").replace(from, to), ChargeGunModel.class).getData();
    }

    /** J18: a free gun on the station page opens the charge confirmation; a busy one can't be tapped. */
    @Test
    public void freeGunOpensConfirmation() {
        located();
        // Station id "101" picks which guns the screen loads; the assertions below expect the free
        // gun in row 0 and the busy one in row 1.
        StakeDetailsActivity details = start(StakeDetailsActivity.class, new Intent().putExtra("id", "101"));
        RecyclerView guns = details.findViewById(R.id.mRecyclerView);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so both
        // rows must fit on screen or these lines throw.
        Button free = guns.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button);
        Button busy = guns.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.button);
        assertEquals("空闲", free.getText().toString());
        assertEquals("使用中", busy.getText().toString());
        assertFalse(busy.isEnabled());
        // Tapping the free gun first queries its details by pile code; the confirmation screen
        // receives the parsed gun as the Serializable extra "data", which is why the station name
        // is read back through a cast.
        free.performClick();
        settle();
        assertEquals("440100101001", sent("charge/query_gun_detail").get("epNum"));
        Intent next = nextStarted();
        assertEquals(ChargeAffirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("天河体育中心充电站", ((ChargeGunModel.Data) next.getSerializableExtra("data")).getEpgName());
    }

    /** A camera frame (NV21) showing the QR code of the text. */
    private static byte[] frame(String text, Camera.Size size) throws Exception {
        // The QR matrix is square with a side equal to the preview height, so the code fills the
        // frame from top to bottom.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.height, size.height);
        // NV21 holds a full-size luminance plane followed by interleaved chroma at quarter
        // resolution, so it needs width × height × 3 / 2 bytes; a 640×480 preview gives 460800.
        // Only the luminance plane is written below, and the chroma bytes stay zero.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Centres the square code horizontally, which assumes a preview at least as wide as it is
        // tall; at 640×480 the code spans columns 80 to 559.
        int left = (size.width - size.height) / 2;
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Pixels outside the code's columns count as light, giving the code a white margin
                // on both sides.
                boolean dark = x >= left && x < left + size.height && matrix.get(x - left, y);
                // Dark modules get luminance 0 and the rest 255, stored as the byte -1, which
                // reads as white when luminance is taken unsigned.
                frame[y * size.width + x] = (byte) (dark ? 0 : 255);
            }
        }
        return frame;
    }

    /** J19: a scanned pile code opens the confirmation; a refused code opens the error screen, which rescans. */
    @Test
    public void scanCodeConfirmsOrShowsError() throws Exception {
        CaptureActivity capture = start(CaptureActivity.class);
        Camera camera = Camera.open();
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The frame goes straight to onPreviewFrame with the opened camera, and the decoded text
        // becomes the epNum sent to the backend.
        capture.onPreviewFrame(frame("440100101001", size), camera);
        settle();
        assertEquals("440100101001", sent("charge/query_gun_detail").get("epNum"));
        assertEquals(ChargeAffirmActivity.class.getName(), started());
        // After a successful scan the capture screen is finishing, with the confirmation started
        // in its place.
        assertTrue(capture.isFinishing());

        // The refusal is registered before the second capture screen starts and again after
        // reset(), so it is in place for the scans below whatever reset() clears.
        backend.answer("charge/query_gun_detail", "{\"status\":400,\"message\":\"该充电枪不存在\"}");
        capture = start(CaptureActivity.class);
        backend.reset();
        backend.answer("charge/query_gun_detail", "{\"status\":400,\"message\":\"该充电枪不存在\"}");
        // An all-zero frame is uniformly dark and holds no code, so no gun query may be recorded
        // for it.
        capture.onPreviewFrame(new byte[size.width * size.height * 3 / 2], camera);
        settle();
        assertEquals(null, backend.last("charge/query_gun_detail"));
        // The short code "123" is decoded and sent, and the 400 reply launches the error screen
        // with the reply's status as an int extra.
        capture.onPreviewFrame(frame("123", size), camera);
        settle();
        Intent error = nextStarted();
        assertEquals(400, error.getIntExtra("status", 0));
        // Starting the error screen with the launched intent checks that it shows the server's
        // message from the refusal.
        ScannerErrorActivity errorScreen = start(ScannerErrorActivity.class, error);
        assertEquals("该充电枪不存在", ((TextView) errorScreen.findViewById(R.id.tv_message)).getText().toString());
        errorScreen.findViewById(R.id.btn_rescanner).performClick();
        assertEquals(CaptureActivity.class.getName(), started());

        // Without the camera allowed yet, rescanning asks for it and scans once it is allowed.
        errorScreen = start(ScannerErrorActivity.class, error);
        // With the camera permission denied, the rescan tap has to ask for it rather than open the
        // scanner, so the screen stays open.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        errorScreen.findViewById(R.id.btn_rescanner).performClick();
        assertFalse(errorScreen.isFinishing());
        // The grant is delivered straight to onRequestPermissionsResult with request code 1; after
        // it the scanner opens and the error screen finishes.
        errorScreen.onRequestPermissionsResult(1, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(CaptureActivity.class.getName(), started());
        assertTrue(errorScreen.isFinishing());
    }

    /** J20: the chosen account pays; the server's reason for refusing is shown; a blacklisted pile says so. */
    @Test
    public void startChargeWithChosenAccount() throws Exception {
        // Setting memberType to 1 makes the account-type choice appear with the company account
        // preselected.
        ChargeAffirmActivity affirm = start(ChargeAffirmActivity.class, new Intent().putExtra("data",
                gun("\"memberType\": \"0\"", "\"memberType\": \"1\"")));
        assertEquals(View.VISIBLE, affirm.findViewById(R.id.radio_type).getVisibility());
        assertTrue(((RadioButton) affirm.findViewById(R.id.rbtn_company)).isChecked());
        affirm.findViewById(R.id.btn_charge).performClick();
        settle();
        // The company account is sent as chargeType "1" and the personal one as "2", with the pile
        // code as connectorID.
        assertEquals("1", sent("charge/query_start_charge").get("chargeType"));
        assertEquals("440100101001", sent("charge/query_start_charge").get("connectorID"));
        Intent next = nextStarted();
        assertEquals(ChargingActivity.class.getName(), next.getComponent().getClassName());
        // The charging screen is started with the startChargeSeq from the start-charge reply.
        assertEquals("SEQ20261212001", next.getStringExtra("startChargeSeq"));

        // Tapping company then personal checks that the choice can be switched before the next
        // start.
        affirm.findViewById(R.id.rbtn_company).performClick();
        affirm.findViewById(R.id.rbtn_personal).performClick();
        // A reply with succStat 1 and failReason 3 is a refusal, and the screen turns that reason
        // into the toast checked below.
        backend.answer("charge/query_start_charge", "{\"status\":200,\"data\":{\"succStat\":1,\"failReason\":3}}");
        affirm.findViewById(R.id.btn_charge).performClick();
        settle();
        assertEquals("2", sent("charge/query_start_charge").get("chargeType"));
        assertEquals("余额不足", lastToast());

        // A gun with blackListStatus 1 opens a dialog as soon as the screen starts; the dialog is
        // recognised by its tv_date view.
        start(ChargeAffirmActivity.class, new Intent().putExtra("data", gun("\"blackListStatus\": \"0\"", "\"blackListStatus\": \"1\"")));
        Dialog frozen = ShadowDialog.getLatestDialog();
        assertNotNull(frozen.findViewById(R.id.tv_date));
    }

    /** J21: a charge in progress takes the map straight to the charging screen. */
    @Test
    public void mapReturnsToChargeInProgress() {
        // The order query runs when the map starts; chargeStatus "1" with an outOrderNum sends the
        // user to the charging screen with that number as startChargeSeq.
        backend.answer("order/selectChargeOrder", "{\"status\":200,\"data\":{\"chargeStatus\":\"1\",\"elecType\":\"1\",\"outOrderNum\":\"SEQ20261212001\",\"orderNum\":\"ORD1\"}}");
        start(MainActivity.class);
        Intent next = nextStarted();
        assertEquals(ChargingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SEQ20261212001", next.getStringExtra("startChargeSeq"));
    }

    /**
     * J22: live charging shows the pile's numbers and stops on request, then the bill opens; a
     * stop answered after the screen is gone polls no more.
     */
    @Test
    public void liveChargingAndStop() {
        // The charging screen polls the charge status with its startChargeSeq right after
        // starting, and the energy from the canned reply is shown with the 度 suffix.
        ChargingActivity charging = start(ChargingActivity.class, new Intent().putExtra("startChargeSeq", "SEQ20261212001"));
        assertEquals("SEQ20261212001", sent("charge/query_equip_charge_status").get("startChargeSeq"));
        assertEquals("12.5度", ((TextView) charging.findViewById(R.id.tv_num)).getText().toString());
        Button stop = charging.findViewById(R.id.btn_stop);
        assertTrue(stop.isEnabled());
        stop.performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("充电未结束，是否确定要手动停止？", shadowOf(confirm).getMessage().toString());
        // Confirming the dialog sends the stop request with the gun's connectorID.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("440100101001", sent("charge/query_stop_charge").get("connectorID"));
        // The next poll reports startChargeSeqStat 4; advancing the main looper five seconds lets
        // that poll run.
        backend.answer("charge/query_equip_charge_status", "{\"status\":200,\"data\":{\"startChargeSeqStat\":4}}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        settle();
        // After a manual stop the ended charge goes to the bill without asking for occupation
        // time, unlike the unstopped end in occupancyCountdownOrBill.
        assertNull(sent("charge/getOccupation"));
        assertEquals(ChargeDetailsActivity.class.getName(), started());

        backend.reset();
        // The screen is built through a controller so it can be destroyed while its stop request
        // is unanswered.
        ActivityController<ChargingActivity> gone = Robolectric.buildActivity(ChargingActivity.class,
                new Intent().putExtra("startChargeSeq", "SEQ2")).setup();
        settle();
        gone.get().findViewById(R.id.btn_stop).performClick();
        // hold() keeps the stop reply back until release(), which comes after the screen is
        // destroyed, so the reply lands on a dead screen.
        backend.hold();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        gone.pause().stop().destroy();
        backend.release();
        settle();
        // reset() clears the requests recorded so far, so any status poll recorded during the next
        // minute would come from the destroyed screen.
        backend.reset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        settle();
        // No poll may follow: a late stop reply must not restart the polling of a destroyed
        // screen.
        assertNull(backend.last("charge/query_equip_charge_status"));
    }

    /** J23: after the charge ends the free parking time counts down; with no fee the bill opens. */
    @Test
    public void occupancyCountdownOrBill() throws Exception {
        ChargingActivity charging = start(ChargingActivity.class, new Intent().putExtra("startChargeSeq", "SEQ1"));
        // The answer changes after the screen has started, so the first poll sees the canned
        // charge and a later one sees the end.
        backend.answer("charge/query_equip_charge_status", "{\"status\":200,\"data\":{\"startChargeSeqStat\":4}}");
        // The test relies on a scheduled poll falling within fifteen seconds of looper time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        settle();
        assertEquals("充电已结束，请拔枪", lastToast());
        // An end not stopped by hand asks for the occupation time with the charge number as
        // outOrderNum and shows the countdown panel.
        assertEquals("SEQ1", sent("charge/getOccupation").get("outOrderNum"));
        assertEquals(View.VISIBLE, charging.findViewById(R.id.ll_occupation).getVisibility());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Only the prefix is checked, so the exact seconds digit left after two seconds does not
        // matter.
        assertTrue(((TextView) charging.findViewById(R.id.tv_count_down)).getText().toString().startsWith("00:02:0"));

        // Occupation status "0" opens the bill; the status reply goes back to the canned charge so
        // the second screen starts charging before it ends.
        backend.answer("charge/getOccupation", "{\"status\":200,\"data\":{\"status\":\"0\"}}");
        backend.answer("charge/query_equip_charge_status", read("charge/query_equip_charge_status"));
        start(ChargingActivity.class, new Intent().putExtra("startChargeSeq", "SEQ2"));
        backend.answer("charge/query_equip_charge_status", "{\"status\":200,\"data\":{\"startChargeSeqStat\":4}}");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        settle();
        Intent bill = nextStarted();
        assertEquals(ChargeDetailsActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals("SEQ2", bill.getStringExtra("startChargeSeq"));
    }

    /** J24: the pushed end of charge closes the charging screen and opens the bill. */
    @Test
    public void pushedEndOpensBill() {
        ChargingActivity charging = start(ChargingActivity.class, new Intent().putExtra("startChargeSeq", "SEQ1"));
        // The push arrives as a JPush message broadcast with message "2" and an extra whose
        // occupyStop names the charge number of the open screen.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, "2")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"occupyStop\":\"SEQ1\"}"));
        settle();
        assertTrue(charging.isFinishing());
        Intent bill = nextStarted();
        assertEquals(ChargeDetailsActivity.class.getName(), bill.getComponent().getClassName());
        assertEquals("SEQ1", bill.getStringExtra("startChargeSeq"));
    }

    /** J25: the bill shows the order; the plate can be corrected and the hotline dialled. */
    @Test
    public void billCorrectsPlateAndCalls() {
        // The bill loads the order for its startChargeSeq and shows the order number and the total
        // in 元.
        ChargeDetailsActivity bill = start(ChargeDetailsActivity.class, new Intent().putExtra("startChargeSeq", "SEQ1"));
        assertEquals("ORD20261212001", ((TextView) bill.findViewById(R.id.tv_number)).getText().toString());
        assertEquals("15.00元", ((TextView) bill.findViewById(R.id.tv_total_money)).getText().toString());
        bill.findViewById(R.id.tv_edit).performClick();
        // The plate is corrected by picking from the plate list; receiveResult hands back the
        // chosen plate as the "data" extra and the bill shows it.
        Intent pick = nextStarted();
        assertEquals(CarNumListActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(bill).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", "粤B88888"));
        assertEquals("粤B88888", ((TextView) bill.findViewById(R.id.tv_plate_number)).getText().toString());
        // The call button starts ACTION_DIAL with a tel: URI, which opens the dialler without
        // needing the call permission.
        bill.findViewById(R.id.tv_call).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
    }

    /** J26: a red packet after charging is shared with the order's link (Weibo records it here). */
    @Test
    public void shareRedPacket() {
        ChargeDetailsActivity bill = start(ChargeDetailsActivity.class, new Intent().putExtra("startChargeSeq", "SEQ1"));
        // The red-packet check uses the order number of the loaded bill, and the share button
        // becomes visible.
        assertEquals("ORD20261212001", sent("redpacket/checkActivity").get("orderNum"));
        View share = bill.findViewById(R.id.btn_finish);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        settle();
        // The share dialog's Weibo button hands a text message to WbShareHandler, whose last
        // message is read back here.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_weibo).performClick();
        // The action URL must be an https link ending in the order number query.
        assertTrue(WbShareHandler.getLastMessage().textObject.actionUrl.endsWith("?orderNum=ORD20261212001"));
        assertTrue(WbShareHandler.getLastMessage().textObject.actionUrl.startsWith("https://"));
    }

    /** J27: the receipt is printed with the picked plate, then the app goes back to the map. */
    @Test
    public void printReceiptWithPlate() {
        PrintTicketActivity print = start(PrintTicketActivity.class, new Intent().putExtra("orderNum", "ORD1"));
        RecyclerView plates = print.findViewById(R.id.mRecyclerView);
        // Tapping the second plate row picks it; the print dialog stays hidden until printing
        // starts.
        plates.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(View.GONE, print.findViewById(R.id.rl_dialog).getVisibility());
        print.findViewById(R.id.btn_print).performClick();
        settle();
        assertEquals("ORD1", sent("printer/query_start_print").get("orderNum"));
        // The picked plate is sent with two spaces between the region and the number, as the
        // expected text shows.
        assertEquals("粤B  88888", sent("printer/query_start_print").get("carNum"));
        assertEquals(View.VISIBLE, print.findViewById(R.id.rl_dialog).getVisibility());
        // Four seconds of looper time run out the countdown on the print dialog, after which the
        // map opens.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(MainActivity.class.getName(), started());

        // Leaving during the countdown opens the map once.
        ActivityController<PrintTicketActivity> left = Robolectric.buildActivity(PrintTicketActivity.class,
                new Intent().putExtra("orderNum", "ORD1")).setup();
        // The controller-built screen can be destroyed later, to check that its countdown does not
        // fire afterwards.
        settle();
        left.get().findViewById(R.id.btn_print).performClick();
        settle();
        // Back during the countdown opens the map at once.
        left.get().onBackPressed();
        assertEquals(MainActivity.class.getName(), started());
        left.pause().stop().destroy();
        // After destroy, the rest of the countdown must not open the map a second time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(nextStarted());
    }

    /** J28: the multi-charge sessions list opens each session by its own number. */
    @Test
    public void multiChargeSessionsOpen() {
        ElctManyActivity many = start(ElctManyActivity.class);
        RecyclerView rows = many.findViewById(R.id.mRecyclerView);
        // visibleTexts collects the texts shown in the rows; one row shows a charge percentage.
        List<String> texts = visibleTexts(rows);
        assertTrue(texts.contains("56%"));
        // The first session opens with its startChargeSeq and the second with its orderNum, so the
        // extra depends on each row's own data.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent first = nextStarted();
        assertEquals("SEQ20261212001", first.getStringExtra("startChargeSeq"));
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent second = nextStarted();
        assertEquals("ORD20261212002", second.getStringExtra("orderNum"));
    }

    /** J29: cancelling multi-charge asks first, then tells the server and the personal centre. */
    @Test
    public void cancelMultiCharge() {
        ElctManyActivity many = start(ElctManyActivity.class);
        // The cancel action sits in a popup opened from the title bar's right button.
        many.findViewById(R.id.ibtn_right).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_examine).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否取消一号多充", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // The cancel request is recorded with no parameters, and the first broadcast sent asks the
        // personal centre to refresh.
        assertTrue(sent("member/applyOrCancelElecMany").isEmpty());
        assertEquals("personal_centor_refresh", shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertTrue(many.isFinishing());
    }

    /** A start the pile reports failed (stat 5, connector 255) closes the charging screen. */
    @Test
    public void failedStartClosesChargingScreen() {
        // The failing status is answered before the screen starts because its first poll runs on
        // start.
        backend.answer("charge/query_equip_charge_status", "{\"status\":200,\"data\":{\"startChargeSeqStat\":5,\"connectorStatus\":255}}");
        ChargingActivity charging = start(ChargingActivity.class, new Intent().putExtra("startChargeSeq", "SEQ1"));
        assertEquals("启动失败", lastToast());
        assertTrue(charging.isFinishing());
    }

    /** J30: applying needs a reason; an application under review can't be changed. */
    @Test
    public void applyForMultiCharge() {
        // Type 2 leaves the reason editable, with the apply button disabled until a reason is
        // typed.
        ApplyElecManyActivity apply = start(ApplyElecManyActivity.class, new Intent().putExtra("type", 2));
        Button button = apply.findViewById(R.id.btn_apply);
        assertFalse(button.isEnabled());
        ((EditText) apply.findViewById(R.id.et_reason)).setText("家里两台车");
        assertTrue(button.isEnabled());
        button.performClick();
        settle();
        // The typed reason is sent as is, and the screen closes after the reply.
        assertEquals("家里两台车", sent("member/applyOrCancelElecMany").get("reason"));
        assertTrue(apply.isFinishing());

        // Type 0 marks an application under review: the button shows 审核中 and the reason field is
        // disabled.
        apply = start(ApplyElecManyActivity.class, new Intent().putExtra("type", 0));
        assertEquals("审核中", ((Button) apply.findViewById(R.id.btn_apply)).getText().toString());
        assertFalse(apply.findViewById(R.id.et_reason).isEnabled());
    }
}
