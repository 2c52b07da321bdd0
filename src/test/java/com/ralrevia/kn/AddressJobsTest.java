/*
 * Exercises the address list and the address form against the test server, checking the rows on
 * screen and the Store's Address records. The list is reached from 我的 or built directly. Its edit
 * button starts the form for a result, which returnResult plays back so the list reloads. Some
 * steps point kn.backend at a dead port with offline and restore the saved URL afterwards, to
 * check what the screens do when requests fail. The row and dialog helpers come from
 * CheckoutJobsTest.
 */
package com.ralrevia.kn;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.ralrevia.kn.base.MainActivity;
import com.ralrevia.kn.ui.address.AddressList_Activity;
import com.ralrevia.kn.ui.address.Add_AddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

import static com.ralrevia.kn.CheckoutJobsTest.address;
import static com.ralrevia.kn.CheckoutJobsTest.pickRegion;
import static com.ralrevia.kn.CheckoutJobsTest.returnResult;
import static com.ralrevia.kn.CheckoutJobsTest.rvRow;
import static com.ralrevia.kn.CheckoutJobsTest.started;
import static com.ralrevia.kn.CheckoutJobsTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The address list from "我的": set the default, edit, delete; and the checks of the address form. */
public class AddressJobsTest extends AppTest {

    @Test
    public void setsEditsAndDeletesAddresses() {
        Store.User user = loggedIn("13800000021");
        // The first address is the default, the second is not.
        Store.Address home = address(user, "李四", "北京市 北京市 朝阳区", "建国路8号", true);
        Store.Address office = address(user, "李四", "广东省 广州市 天河区", "天河路1号", false);
        MainActivity main = startMain();
        main.findViewById(R.id.tab_mine).performClick();
        tap(main.findViewById(R.id.myAddress));
        AddressList_Activity list = next(main, AddressList_Activity.class);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.mRecycler_Address);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // The row joins province, city, area and detail with the spaces removed: "广东省 广州市 天河区"
        // plus "天河路1号" shows as "广东省广州市天河区天河路1号".
        assertEquals("广东省广州市天河区天河路1号", text(rvRow(rows, 1), R.id.address_content));
        assertTrue(((RadioButton) rvRow(rows, 0).findViewById(R.id.default_address)).isChecked());

        // Making row 1 the default must clear the default from row 0, both in the Store and on
        // screen.
        rvRow(rows, 1).findViewById(R.id.default_address).performClick();
        waitFor(() -> office.isDefault && !home.isDefault);
        assertFalse(((RadioButton) rvRow(rows, 0).findViewById(R.id.default_address)).isChecked());

        rvRow(rows, 0).findViewById(R.id.write_address).performClick();
        // started returns the start made for a result, so its request can be answered by
        // returnResult later.
        ShadowActivity.IntentForResult toEdit = started(list);
        Add_AddressActivity edit = Robolectric.buildActivity(Add_AddressActivity.class, toEdit.intent).setup().get();
        View form = edit.getWindow().getDecorView();
        // The form shows the saved region with its parts joined by three dashes.
        assertEquals("北京市---北京市---朝阳区", text(form, R.id.check_address));
        type(form, R.id.consignee_name, "李小四");
        tap(form.findViewById(R.id.saveAddress));
        waitFor(edit::isFinishing);
        assertEquals("李小四", home.name);
        // Only the name was changed; the area keeps its old value.
        assertEquals("朝阳区", home.area);
        returnResult(list, toEdit, edit);
        // The list reloads after the result and shows the new name in row 0.
        waitFor(() -> text(rvRow(rows, 0), R.id.address_name).equals("李小四"));

        rvRow(rows, 1).findViewById(R.id.del_address).performClick();
        // Deleting asks for confirmation; the dialog's confirm button is found by its text.
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        waitFor(() -> user.addresses.size() == 1 && rows.getAdapter().getItemCount() == 1);
        assertEquals(home, user.addresses.get(0));
    }

    @Test
    public void addressFormChecksEachField() throws Exception {
        Store.User user = loggedIn("13800000022");
        // A blank form for a new address, with no Intent extras.
        Add_AddressActivity add = Robolectric.buildActivity(Add_AddressActivity.class).setup().get();
        View form = add.getWindow().getDecorView();
        View save = form.findViewById(R.id.saveAddress);
        tap(save);
        // The checks run in order: name, then phone (seven digits are refused), then region, then
        // the detail line.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.consignee_name, "赵六");
        type(form, R.id.consignee_tel, "1391234");
        tap(save);
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.consignee_tel, "13912345678");
        tap(save);
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        pickRegion(add, "浙江省", "杭州市", "西湖区");
        tap(save);
        assertEquals("请选择输入详细地址", ShadowToast.getTextOfLatestToast());
        type(form, R.id.consignee_addressContent, "文三路2号");
        // The real server URL is saved so it can be restored once the failed save has been
        // checked.
        String backend = System.getProperty("kn.backend");
        offline();
        tap(save);
        settle();
        // With nothing listening, the save fails and the form stays open.
        assertFalse(add.isFinishing());
        System.setProperty("kn.backend", backend);
        tap(save);
        waitFor(add::isFinishing);
        assertEquals("西湖区", user.addresses.get(0).area);
        // The user had no address before, and the first one saved comes out as the default.
        assertTrue(user.addresses.get(0).isDefault);
    }

    @Test
    public void listKeepsWorkingWhenTheNetworkDrops() throws Exception {
        Store.User user = loggedIn("13800000023");
        Store.Address home = address(user, "李四", "北京市 北京市 朝阳区", "建国路8号", true);
        Store.Address office = address(user, "李四", "广东省 广州市 天河区", "天河路1号", false);
        String backend = System.getProperty("kn.backend");
        // The controller is kept so the list can be paused, stopped and destroyed later.
        ActivityController<AddressList_Activity> list = Robolectric.buildActivity(AddressList_Activity.class).setup();
        RecyclerView rows = (RecyclerView) list.get().findViewById(R.id.mRecycler_Address);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        offline();   // the default and the delete get no reply
        tap(rvRow(rows, 0).findViewById(R.id.default_address));
        tap(rvRow(rows, 0).findViewById(R.id.del_address));
        tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Lets the failed requests for the default and the delete finish before the server comes
        // back.
        settle();
        // the row below the deleted one moved up without a rebind: its default button sets its own address
        System.setProperty("kn.backend", backend);
        tap(rvRow(rows, 0).findViewById(R.id.default_address));
        // The tap lands on the office address, which is the one made default, and home loses its
        // default.
        waitFor(() -> office.isDefault && !home.isDefault);

        // picking an address leaves the list at once: its loading dialog goes with it
        settle();
        // The server is down again, so whatever the pick sends gets no reply.
        offline();
        rvRow(rows, 0).findViewById(R.id.addr).performClick();
        // Waits for the failed request to end while its reply stays queued on the main looper, so
        // the list is destroyed before that reply runs.
        awaitRepliesQueued();
        assertTrue(list.get().isFinishing());
        // The list is destroyed before the queued reply is handled; the loading dialog must
        // already be closed.
        list.pause().stop().destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Runs the queued reply after the screen is gone.
        settle();
        AddressList_Activity again = Robolectric.buildActivity(AddressList_Activity.class).setup().get();
        assertNoLoadingDialogLeft(again);
        // Still offline, the new list's load fails, so no adapter is ever set.
        assertEquals(null, ((RecyclerView) again.findViewById(R.id.mRecycler_Address)).getAdapter());
    }
}
