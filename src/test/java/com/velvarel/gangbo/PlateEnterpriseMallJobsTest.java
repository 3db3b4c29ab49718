/*
 * Robolectric tests for car plates, enterprise sub-accounts and the points mall with its orders,
 * payments and addresses. Each test starts a screen through the AppTest helpers, drives its views,
 * dialogs and activity results, runs pending work with settle(), then checks the parameters
 * recorded for a backend path, a toast, SP values or the screen launched next. row() reaches list
 * rows in a screen's mRecyclerView, and several tests change an adapter's data and rebind it to
 * check that a recycled row drops its old item's state. PayTask's paid flag is shared across tests
 * and is cleared after each.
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
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.velvarel.gangbo.integralMall.AddReceiveAddressActivity;
import com.velvarel.gangbo.integralMall.ExchangeRecordActivity;
import com.velvarel.gangbo.integralMall.IMCreatOrderActivity;
import com.velvarel.gangbo.integralMall.IMDetailActivity;
import com.velvarel.gangbo.integralMall.IMGoodsDetailActivity;
import com.velvarel.gangbo.integralMall.IMHomeActivity;
import com.velvarel.gangbo.integralMall.IMOrderDetailActivity;
import com.velvarel.gangbo.integralMall.MakeOrderSucActivity;
import com.velvarel.gangbo.integralMall.ReceivingAddressActivity;
import com.velvarel.gangbo.integralMall.adapter.ExchangeRecordAdapter;
import com.velvarel.gangbo.model.CarNumModel;
import com.velvarel.gangbo.model.ReceiveAddressModel;
import com.velvarel.gangbo.model.SubmenberListModel;
import com.velvarel.gangbo.ui.activity.AddCarNumActivity;
import com.velvarel.gangbo.ui.activity.ApplyEnterpriseActivity;
import com.velvarel.gangbo.ui.activity.BindParentActivity;
import com.velvarel.gangbo.ui.activity.CarNumListActivity;
import com.velvarel.gangbo.ui.activity.CarTypeActivity;
import com.velvarel.gangbo.ui.activity.ChargingActivity;
import com.velvarel.gangbo.ui.activity.EnterpriseChildActivity;
import com.velvarel.gangbo.ui.activity.EnterpriseExamineListActivity;
import com.velvarel.gangbo.ui.activity.EnterpriseParentActivity;
import com.velvarel.gangbo.ui.activity.EnterprisePersionActivity;
import com.velvarel.gangbo.ui.activity.SubMenberChargeRecordActivity;
import com.velvarel.gangbo.ui.activity.SuccessCarTypeActivity;
import com.velvarel.gangbo.ui.adapter.SubmerberListAdapter;
import com.velvarel.gangbo.ui.costomview.SideBar;
import com.velvarel.gangbo.utils.JsonUtil;
import com.velvarel.gangbo.utils.SP;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * Jobs of car plates, enterprise accounts and the points mall (jobs-b J25-J48).
 */
public class PlateEnterpriseMallJobsTest extends AppTest {

    /**
     * Runs after each test so a paid result set in buyWithAlipay cannot make a later test's Alipay
     * payment succeed.
     */
    @After
    public void unpaid() {
        PayTask.setPaid(false);
    }

    /**
     * Returns the row view at an adapter position of the screen's mRecyclerView; the row must be
     * laid out, since findViewHolderForAdapterPosition gives null otherwise and this line then
     * throws.
     */
    private View row(Activity screen, int position) {
        return ((RecyclerView) screen.findViewById(R.id.mRecyclerView)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** J25: a plate needs a model, a region and a number; then it is saved. */
    @Test
    public void addCarPlate() {
        CarTypeActivity types = start(CarTypeActivity.class);
        ListView list = types.findViewById(R.id.lv_car_type);
        // The car types come sorted, with 奥迪 e-tron first.
        assertEquals("奥迪 e-tron", list.getAdapter().getItem(0));
        SideBar sideBar = types.findViewById(R.id.sideBar);
        // The touch lands at 19.5/27 of the bar's height, the middle of the 20th of 27 equal
        // bands, and the test expects the list to select position 3.
        sideBar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, sideBar.getHeight() * 19.5f / 27, 0));
        assertEquals(3, list.getSelectedItemPosition());
        // Picking that row returns its name as the car_type result.
        shadowOf(list).performItemClick(3);
        assertEquals("特斯拉 Model 3", shadowOf(types).getResultIntent().getStringExtra("car_type"));
        // Names that start with no letter keep their order after the lettered ones.
        backend.answer("carNumber/selectCarTypeForA", "{\"status\":200,\"data\":[\"1号车\",\"2号车\",\"奥迪 e-tron\"]}");
        ListView numbered = start(CarTypeActivity.class).findViewById(R.id.lv_car_type);
        assertEquals("1号车", numbered.getAdapter().getItem(1));

        AddCarNumActivity add = start(AddCarNumActivity.class);
        // Saving before a car type is picked is refused with a toast.
        add.findViewById(R.id.btn_right).performClick();
        assertEquals("请选择车辆信息", lastToast());
        add.findViewById(R.id.ll_car_type).performClick();
        // The type comes back as the car_type result of the screen the tap started.
        shadowOf(add).receiveResult(nextStarted(), Activity.RESULT_OK,
                new Intent().putExtra("car_type", "特斯拉 Model 3"));
        add.findViewById(R.id.ll_area).performClick();
        settle();
        // The area dialog is confirmed as it opens; only the first character of the shown region
        // is checked.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        assertEquals("粤 ", text(add, R.id.tv_show).substring(0, 1) + " ");
        ((EditText) add.findViewById(R.id.et_car_num)).setText("a12345");
        add.findViewById(R.id.btn_right).performClick();
        settle();
        // The number was typed in lower case; the save sends the region as name plus short form,
        // the number upper-cased, and its first letter separately, so a12345 gives carLetter A and
        // carNum A12345.
        assertEquals("广东(粤)", sent("carNumber/saveOrUpdateCarNumber").get("carArea"));
        assertEquals("A", sent("carNumber/saveOrUpdateCarNumber").get("carLetter"));
        assertEquals("A12345", sent("carNumber/saveOrUpdateCarNumber").get("carNum"));
        // A successful save closes the screen.
        assertTrue(add.isFinishing());
    }

    /** J26: editing a plate sends its id with the changed number. */
    @Test
    public void editCarPlate() throws Exception {
        // The second canned plate, with id 12 and number 88888, is passed as the "data" extra to
        // open the screen in edit mode.
        CarNumModel.Data plate = JsonUtil.jsonToEntity(read("carNumber/carNumberList"), CarNumModel.class).getData().get(1);
        AddCarNumActivity edit = start(AddCarNumActivity.class, new Intent().putExtra("data", plate));
        assertEquals("88888", ((EditText) edit.findViewById(R.id.et_car_num)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_car_num)).setText("99999");
        edit.findViewById(R.id.btn_right).performClick();
        settle();
        // Unlike adding, editing includes the plate's id alongside the changed number.
        assertEquals("12", sent("carNumber/saveOrUpdateCarNumber").get("id"));
        assertEquals("99999", sent("carNumber/saveOrUpdateCarNumber").get("carNum"));
    }

    /** J27, J28: another plate becomes the default; deleting the default hands it on. */
    @Test
    public void defaultAndDeletePlates() {
        CarNumListActivity plates = start(CarNumListActivity.class);
        // Ticking row 1's checkbox makes that plate the default and stores it under carNum in SP.
        row(plates, 1).findViewById(R.id.cb_isDefault).performClick();
        settle();
        assertEquals("12", sent("carNumber/setDefaultCarNumber").get("carNumId"));
        assertEquals("粤B88888", SP.getString(app, "carNum"));
        // Row 1, now the default, is deleted through a confirm dialog.
        row(plates, 1).findViewById(R.id.tv_delete).performClick();
        assertEquals("确定要删除此车牌号吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();
        assertEquals("12", sent("carNumber/deleteCarNumber").get("carNumId"));
        // The count less one is compared with the single plate left, and that plate becomes the
        // stored default.
        assertEquals(1, ((RecyclerView) plates.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() - 1);
        assertEquals("粤A12345", SP.getString(app, "carNum"));
    }

    /** J29: the page of successfully charged car models opens by its own intent. */
    @Test
    public void successCarTypes() {
        SuccessCarTypeActivity page = start(SuccessCarTypeActivity.class);
        // The page is checked only by its title.
        assertEquals("成功充电车型", text(page, R.id.tv_title));
    }

    /** J30: the enterprise area shows the binding state by its type. */
    @Test
    public void enterpriseAreaAndBinding() {
        // Type 0 shows the applying label and hides the sub-account button.
        EnterprisePersionActivity persion = start(EnterprisePersionActivity.class, new Intent().putExtra("type", 0));
        assertEquals(View.VISIBLE, persion.findViewById(R.id.tv_appling).getVisibility());
        assertEquals(View.GONE, persion.findViewById(R.id.btn_enterprise_child).getVisibility());
        // Type 1 shows the bound account passed as entMobile.
        EnterpriseChildActivity child = start(EnterpriseChildActivity.class, new Intent().putExtra("type", 1).putExtra("entMobile", "13500000000"));
        assertTrue(text(child, R.id.tv_bin_account).contains("13500000000"));
        child = start(EnterpriseChildActivity.class, new Intent().putExtra("type", 2));
        // Type 2 offers binding, which opens the enterprise area screen.
        child.findViewById(R.id.btn_bind).performClick();
        assertEquals(EnterprisePersionActivity.class.getName(), started());
    }

    /** J31: binding to a main account needs full numbers and a code. */
    @Test
    public void bindToMainAccount() {
        BindParentActivity bind = start(BindParentActivity.class);
        Button send = bind.findViewById(R.id.btn_send_code);
        Button submit = bind.findViewById(R.id.btn_submit);
        ((EditText) bind.findViewById(R.id.et_phone)).setText("1380013800");
        // A ten-digit phone keeps the send-code button disabled; the eleventh digit enables it.
        assertFalse(send.isEnabled());
        ((EditText) bind.findViewById(R.id.et_phone)).setText("13800138000");
        send.performClick();
        settle();
        // The code request carries the user's own number.
        assertEquals("13800138000", sent("enterprise/getAuthCodeForBindEnt").get("mobile"));
        ((EditText) bind.findViewById(R.id.et_bind_phone)).setText("13500000000");
        ((EditText) bind.findViewById(R.id.et_code)).setText("123456");
        // Submit is enabled once the main account number and the code are filled in.
        assertTrue(submit.isEnabled());
        submit.performClick();
        settle();
        // The main account's number is sent as entMobile, and the screen closes after the reply.
        assertEquals("13500000000", sent("enterprise/addChildMember").get("entMobile"));
        assertTrue(bind.isFinishing());
    }

    /** J32: an enterprise application needs a name, an area and a licence picture. */
    @Test
    public void applyForEnterprise() throws Exception {
        ApplyEnterpriseActivity apply = start(ApplyEnterpriseActivity.class);
        ((EditText) apply.findViewById(R.id.et_name)).setText("某某科技有限公司");
        // The checks run in order: with a name but no area, the area is asked for first.
        apply.findViewById(R.id.btn_submit).performClick();
        assertEquals("请选择所在地区", lastToast());
        apply.findViewById(R.id.tv_area).performClick();
        settle();
        // The area dialog cascades: a province loads its cities and a city its areas, so settle()
        // runs between picks; the three names are joined without separators.
        Dialog area = ShadowDialog.getLatestDialog();
        shadowOf((ListView) area.findViewById(R.id.lv_province)).performItemClick(0);
        settle();
        shadowOf((ListView) area.findViewById(R.id.lv_city)).performItemClick(0);
        settle();
        shadowOf((ListView) area.findViewById(R.id.lv_area)).performItemClick(0);
        assertEquals("广东省广州市天河区", text(apply, R.id.tv_area));
        apply.findViewById(R.id.btn_submit).performClick();
        // With an area chosen, the missing licence is refused next.
        assertEquals("请选择营业执照", lastToast());
        apply.findViewById(R.id.ibtn_business_license).performClick();
        settle();
        // The camera item of the picture dialog is chosen, and takePhoto() supplies the picture.
        ShadowDialog.getLatestDialog().findViewById(R.id.item_popupwindows_camera).performClick();
        takePhoto(apply);
        apply.findViewById(R.id.btn_submit).performClick();
        settle();
        // The submitted address is the joined area text, and the licence goes as file0 with a path
        // under /enterprise/.
        assertEquals("广东省广州市天河区", sent("enterprise/applyEnterprise").get("address"));
        assertTrue(sent("enterprise/applyEnterprise").get("file0").startsWith("/enterprise/"));
        pickPictureWithoutPath(apply, 2);
    }

    /** J33, J36, J37: sub-accounts filter by name; an offline one shows records, a charging one its charge. */
    @Test
    public void subAccounts() {
        // The enterprise name stored in SP becomes the screen title.
        SP.setString(app, "entName", "某某科技有限公司");
        EnterpriseParentActivity parent = start(EnterpriseParentActivity.class);
        assertEquals("某某科技有限公司", text(parent, R.id.tv_title));
        RecyclerView rows = parent.findViewById(R.id.mRecyclerView);
        // Row 1's member is charging, so its type label opens the charging screen with that
        // member's charge number.
        row(parent, 1).findViewById(R.id.tv_type).performClick();
        Intent watch = nextStarted();
        assertEquals(ChargingActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals("SEQ6002", watch.getStringExtra("startChargeSeq"));
        // The charging member's row, bound again to a member of another state, opens nothing.
        SubmerberListAdapter members = (SubmerberListAdapter) rows.getAdapter();
        // Row 1 is replaced in the adapter's data with the same member parsed with chargeStatus
        // "3" and rebound; its label must then open nothing, so a recycled row may not keep the
        // old click action.
        members.data.set(1, JsonUtil.jsonToEntity(read("enterprise/selectSubMember").replace("\"chargeStatus\": \"1\"", "\"chargeStatus\": \"3\""), SubmenberListModel.class).getData().get(1));
        members.notifyDataSetChanged();
        settle();
        row(parent, 1).findViewById(R.id.tv_type).performClick();
        assertNull(nextStarted());
        // While watching a sub-account's charge, two minutes of looper time must not close the
        // charging screen.
        ChargingActivity watching = start(ChargingActivity.class, watch);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertFalse(watching.isFinishing());
        // Row 0's member is offline, so its label opens the charge records with its subId.
        row(parent, 0).findViewById(R.id.tv_type).performClick();
        Intent records = nextStarted();
        assertEquals("6001", records.getStringExtra("subId"));
        ((EditText) parent.findViewById(R.id.et_search)).setText("李四");
        // Typing a name filters the list to the one matching member.
        settle();
        assertEquals(1, rows.getAdapter().getItemCount() - 1);

        // The records screen queries by the subId it was given and lists a record's plate.
        SubMenberChargeRecordActivity sub = start(SubMenberChargeRecordActivity.class, records);
        assertEquals("6001", sent("enterprise/selectSubChargeRecord").get("subId"));
        assertTrue(visibleTexts(sub.findViewById(R.id.mRecyclerView)).contains("粤A11111"));
    }

    /** J34, J35: a pending application is approved; a record is deleted after asking. */
    @Test
    public void reviewAndDeleteApplications() {
        EnterpriseExamineListActivity examine = start(EnterpriseExamineListActivity.class);
        // Passing sends status "1" with the application's aprId and shows the passed button.
        row(examine, 0).findViewById(R.id.btn_pass).performClick();
        settle();
        assertEquals("1", sent("enterprise/reviewSubApply").get("status"));
        assertEquals("7001", sent("enterprise/reviewSubApply").get("aprId"));
        assertEquals(View.VISIBLE, row(examine, 0).findViewById(R.id.btn_passed).getVisibility());
        ((RecyclerView) examine.findViewById(R.id.mRecyclerView)).getAdapter().notifyDataSetChanged();
        // Rebinding keeps the passed button, so the approval is held in the row's data and not
        // only in its view.
        settle();
        assertEquals(View.VISIBLE, row(examine, 0).findViewById(R.id.btn_passed).getVisibility());
        // A long click asks to delete the row; confirming sends its aprId and removes it.
        row(examine, 1).performLongClick();
        confirm();
        assertEquals("7002", sent("enterprise/deleteSubApply").get("aprId"));
        assertEquals(1, ((RecyclerView) examine.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() - 1);
    }

    /** J38: the mall shows points and goods; a product opens with its details. */
    @Test
    public void browseMall() {
        IMHomeActivity home = start(IMHomeActivity.class);
        // The points balance shows on the home screen, and goods are requested 20 per page.
        assertTrue(visibleTexts(home.getWindow().getDecorView()).contains("320积分"));
        assertEquals("20", sent("shopGoods/listQualityGoods").get("pageSize"));
        ((RecyclerView) home.findViewById(R.id.mRecyclerView)).scrollToPosition(1);
        // Row 1 is scrolled into view so row() finds it laid out.
        settle();
        row(home, 1).performClick();
        Intent goods = nextStarted();
        // The product opens with its goodsId, and the detail screen loads that same id.
        assertEquals("8000", goods.getStringExtra("goodsId"));
        IMGoodsDetailActivity detail = start(IMGoodsDetailActivity.class, goods);
        assertEquals("8000", sent("shopGoods/goodsDetail").get("goodsId"));
        // The buy-with-money option is hidden for this product, and the points button opens order
        // creation.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_buy_by_money).getVisibility());
        detail.findViewById(R.id.ll_point).performClick();
        assertEquals(IMCreatOrderActivity.class.getName(), started());
    }

    /**
     * Starts order creation for goods 8000 with the caller's extras, then answers the address
     * picker with the first canned address as the "data" result; the given intent gets goodsId
     * added and becomes the launch intent.
     */
    private IMCreatOrderActivity orderWithAddress(Intent intent) throws Exception {
        IMCreatOrderActivity order = start(IMCreatOrderActivity.class, intent.putExtra("goodsId", "8000"));
        order.findViewById(R.id.ll_receiving_address).performClick();
        Intent pick = nextStarted();
        ReceiveAddressModel.Data address = JsonUtil.jsonToEntity(read("ShopMemberAddress/selectShopMemberAddress"), ReceiveAddressModel.class).getData().get(0);
        shadowOf(order).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", address));
        return order;
    }

    /** J39: redeeming with points needs an address, then orders and shows the success page. */
    @Test
    public void redeemWithPoints() throws Exception {
        IMCreatOrderActivity order = start(IMCreatOrderActivity.class, new Intent().putExtra("goodsId", "8000"));
        // Submitting without an address is refused with a toast.
        order.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择收货地址", lastToast());
        order = orderWithAddress(new Intent());
        order.findViewById(R.id.tv_submit).performClick();
        settle();
        // The order carries the picked address id 301 and a quantity of 1.
        assertEquals("301", sent("shopOrder/createOrUpdateGoodsOrder").get("shoppingAddrId"));
        assertEquals("1", sent("shopOrder/createOrUpdateGoodsOrder").get("goodsNum"));
        assertEquals(MakeOrderSucActivity.class.getName(), started());
    }

    /** J40: buying with WeChat Pay asks WeChat (not installed); its pay result opens the success page. */
    @Test
    public void buyWithWeChatPay() throws Exception {
        IMCreatOrderActivity order = orderWithAddress(new Intent().putExtra("type", 1));
        // Type 1 shows the payment choice; left as it is, submitting asks WeChat prepay for the
        // goods.
        assertEquals(View.VISIBLE, order.findViewById(R.id.rg_pay_type).getVisibility());
        order.findViewById(R.id.tv_submit).performClick();
        settle();
        assertEquals("8000", sent("shop/wxpay/wxPrePay").get("goodsId"));
        // The pay result comes back as a wx_pay_result broadcast, and result 1 opens the success
        // page.
        app.sendBroadcast(new Intent("wx_pay_result").putExtra("result", 1));
        settle();
        assertEquals(MakeOrderSucActivity.class.getName(), started());
    }

    /** J41: Alipay unpaid says so; paid opens the success page. */
    @Test
    public void buyWithAlipay() throws Exception {
        IMCreatOrderActivity order = orderWithAddress(new Intent().putExtra("type", 1));
        ((RadioButton) ((RadioGroup) order.findViewById(R.id.rg_pay_type)).getChildAt(1)).setChecked(true);
        // The second radio button of the group selects Alipay.
        order.findViewById(R.id.tv_submit).performClick();
        settle();
        // The paid flag is false at first, so the first attempt reports failure; after
        // setPaid(true) the second attempt succeeds.
        assertEquals("支付失败", lastToast());
        PayTask.setPaid(true);
        order.findViewById(R.id.tv_submit).performClick();
        settle();
        assertEquals("支付成功", lastToast());
        assertEquals(MakeOrderSucActivity.class.getName(), started());
    }

    /** J42: the points history tells income from spending. */
    @Test
    public void pointsHistory() {
        IMDetailActivity detail = start(IMDetailActivity.class);
        java.util.List<String> texts = visibleTexts(detail.findViewById(R.id.mRecyclerView));
        // Each entry shows its label before its amount; income carries a plus sign and spending a
        // minus sign.
        assertEquals("充电消费收入", texts.get(0));
        assertEquals("+15", texts.get(1));
        assertTrue(texts.contains("-300"));
    }

    /** J43, J44: an order's details copy the tracking number; a shipped order is confirmed received. */
    @Test
    public void exchangeRecordsAndReceipt() {
        ExchangeRecordActivity records = start(ExchangeRecordActivity.class);
        // Tapping a record starts the order detail screen, which is then started from that same
        // intent.
        row(records, 0).performClick();
        IMOrderDetailActivity detail = start(IMOrderDetailActivity.class, nextStarted());
        // Tapping the logistics row copies the tracking number to the clipboard.
        detail.findViewById(R.id.rl_logistics).performClick();
        assertEquals("成功复制到粘贴板", lastToast());
        assertTrue(((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString().contains("SF1234567890"));
        // Back on the records screen, still alive, the shipped order's receive button asks first;
        // confirming sends its orderId and hides the button.
        row(records, 0).findViewById(R.id.btn_received).performClick();
        assertEquals("是否确认收货", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();
        assertEquals("9101", sent("shopOrder/updateOrderStatus").get("orderId"));
        assertEquals(View.GONE, row(records, 0).findViewById(R.id.btn_received).getVisibility());

        // A shipped order's row, rebound to an order of another status, keeps neither its label
        // nor its button.
        ExchangeRecordAdapter adapter = (ExchangeRecordAdapter) ((RecyclerView) records.findViewById(R.id.mRecyclerView)).getAdapter();
        // The first order's status is set to 2 and then 7, rebinding after each; after status 7
        // the row must show no receive button and an empty status label.
        for (int status : new int[] {2, 7}) {
            adapter.data.get(0).setOrderStatus(status);
            adapter.notifyDataSetChanged();
            settle();
        }
        assertEquals(View.GONE, row(records, 0).findViewById(R.id.btn_received).getVisibility());
        assertEquals("", ((TextView) row(records, 0).findViewById(R.id.tv_status)).getText().toString());
    }

    /** J45, J46: an address needs every field; new and edited ones are saved. */
    @Test
    public void addAndEditAddress() throws Exception {
        AddReceiveAddressActivity add = start(AddReceiveAddressActivity.class);
        // The first empty field checked is the receiver name.
        add.findViewById(R.id.btn_right).performClick();
        assertEquals("收货人不能为空！", lastToast());
        ((EditText) add.findViewById(R.id.et_name)).setText("小明");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800138000");
        ((EditText) add.findViewById(R.id.et_address)).setText("天河路1号");
        add.findViewById(R.id.ll_area).performClick();
        settle();
        Dialog area = ShadowDialog.getLatestDialog();
        // Province 0, city 1 and area 1 are picked, with settle() between so each list is loaded;
        // city 1 of the first province is 佛山市.
        shadowOf((ListView) area.findViewById(R.id.lv_province)).performItemClick(0);
        settle();
        shadowOf((ListView) area.findViewById(R.id.lv_city)).performItemClick(1);
        settle();
        shadowOf((ListView) area.findViewById(R.id.lv_area)).performItemClick(1);
        add.findViewById(R.id.btn_right).performClick();
        settle();
        assertEquals("佛山市", sent("ShopMemberAddress/saveOrUpdateShopMemberAddress").get("city"));
        // A new address is sent without addressId; the edited one below sends its own id 302.
        assertNull(sent("ShopMemberAddress/saveOrUpdateShopMemberAddress").get("addressId"));
        assertTrue(add.isFinishing());

        ReceiveAddressModel.Data address = JsonUtil.jsonToEntity(read("ShopMemberAddress/selectShopMemberAddress"), ReceiveAddressModel.class).getData().get(1);
        // The second canned address opens the screen in edit mode and is saved unchanged.
        AddReceiveAddressActivity edit = start(AddReceiveAddressActivity.class, new Intent().putExtra("data", address));
        edit.findViewById(R.id.btn_right).performClick();
        settle();
        assertEquals("302", sent("ShopMemberAddress/saveOrUpdateShopMemberAddress").get("addressId"));
    }

    /** J47, J48: another address becomes the default; one is deleted after asking. */
    @Test
    public void defaultAndDeleteAddress() {
        ReceivingAddressActivity addresses = start(ReceivingAddressActivity.class);
        // Ticking row 1 makes address 302 the default.
        row(addresses, 1).findViewById(R.id.cb_isDefault).performClick();
        settle();
        assertEquals("302", sent("ShopMemberAddress/updateDefaultAddress").get("addressId"));
        // Deleting row 0 asks first; confirming sends 301 and leaves one address row.
        row(addresses, 0).findViewById(R.id.tv_delete).performClick();
        assertEquals("是否删除该地址", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();
        assertEquals("301", sent("ShopMemberAddress/delShopMemberAddress").get("addressId"));
        assertEquals(1, ((RecyclerView) addresses.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount() - 1);
    }
}
