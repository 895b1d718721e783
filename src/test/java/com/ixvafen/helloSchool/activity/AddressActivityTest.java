/*
 * Drives the saved-address screens end to end under Robolectric, checking both the UI and the rows
 * the test server keeps in its address table. Each test signs a new phone number into the 我的 tab,
 * opens the address list and goes through the add form. That form needs a map point, picked after
 * PublishFlows.deviceAt has set the device location. The addresses helper reads the server table
 * filtered by member, so the assertions see what was saved, while shows and row read the list's
 * views. The first test keeps one list activity open across add, refresh, edit and delete, so each
 * later step depends on the rows the earlier ones created.
 */
package com.ixvafen.helloSchool.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvafen.helloSchool.Flows;
import com.ixvafen.helloSchool.Host;
import com.ixvafen.helloSchool.MyTabSteps;
import com.ixvafen.helloSchool.PublishFlows;
import com.ixvafen.helloSchool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Saved addresses: the list (empty and list states), add with a map point, edit, delete. */
@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    /**
     * True only for VISIBLE: INVISIBLE and GONE both count as hidden, which is how the empty view
     * (kongdizhi) and the filled view (youdizhi) are told apart.
     */
    private static boolean shows(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Looks up the member id for the phone, then keeps every address row whose memberId matches,
     * in the order the server table yields them; the tests index into this list, so saved.get(0)
     * is the first address added.
     */
    private static List<Map<String, String>> addresses(String tel) {
        String id = Host.server.member(tel).get("memberId");
        List<Map<String, String>> mine = new ArrayList<>();
        for (Map<String, String> a : Host.server.table("address")) if (a.get("memberId").equals(id)) mine.add(a);
        return mine;
    }

    /** Fills the add form (point from the map) and saves it. */
    private static void add(Activity form, String door, String name, String phone, boolean makeDefault) throws Exception {
        // The map point comes first; without it the form refuses to save with 请选择地址, as the second
        // test shows.
        Host.click(form, R.id.et_map);
        MyTabSteps.pickPlace(form);
        Host.type(form, R.id.et_intro, door);
        Host.type(form, R.id.et_name, name);
        Host.type(form, R.id.et_phone, phone);
        // The switch starts on, so one click turns it off; the first address saved ends with
        // defaults "1" and the second with "0".
        if (!makeDefault) Host.click(form, R.id.sw_default);
        Host.click(form, R.id.tv_save);
        // The form is expected to finish itself only after the save succeeds, and the toast is
        // read after that.
        assertTrue(Host.until(form::isFinishing));
        assertEquals("添加成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addsEditsAndDeletesAddresses() throws Exception {
        // A new phone number for each test means the address table holds nothing for this member
        // at the start.
        String tel = Flows.newTel();
        Activity main = MyTabSteps.myTab(tel);
        // The location set here is what pickPlace takes, which is why the saved lat is compared
        // with 30.5 below.
        PublishFlows.deviceAt(30.5, 114.3);
        AddressActivity list = MyTabSteps.open(main, R.id.my_changyongdizhi);
        SwipeRefreshLayout spinner = list.findViewById(R.id.swipe_refresh_widget);
        // A new member has no addresses, so the empty view must appear and the filled view must
        // stay hidden.
        assertTrue(Host.until(() -> shows(list, R.id.kongdizhi)));
        assertFalse(shows(list, R.id.youdizhi));

        // Two entries open the same form: dz_xjdz on the empty state and dz_tjxdz once the list
        // has rows.
        add(MyTabSteps.open(list, R.id.dz_xjdz), "3栋101", "张三", "13800000001", true);
        add(MyTabSteps.open(list, R.id.dz_tjxdz), "5栋202", "李四", "13800000002", false);
        List<Map<String, String>> saved = addresses(tel);
        assertEquals(2, saved.size());
        assertEquals("1", saved.get(0).get("defaults"));
        assertEquals("0", saved.get(1).get("defaults"));
        // 30.5 comes from deviceAt above; the server keeps it as text, so it is parsed and
        // compared within 0.01.
        assertEquals(30.5, Double.parseDouble(saved.get(0).get("lat")), 0.01);

        // Pull to refresh: both rows, newest first, and the spinner stops.
        spinner.setRefreshing(true);
        // The spinner is set spinning by hand so the test can check that requestDataRefresh stops
        // it when the load ends.
        list.requestDataRefresh();
        assertTrue(Host.until(() -> list.adapter.mData.size() == 2 && !spinner.isRefreshing()));
        assertTrue(shows(list, R.id.youdizhi));
        // Newest first: row 0 is 李四, the second address added, which is index 1 in the server
        // table.
        assertEquals("李四", ((TextView) row(list, 0).findViewById(R.id.dz_name)).getText().toString());

        // Edit the second (not default) address: a new point and name, the switch left as it shows (off).
        row(list, 0).findViewById(R.id.dz_change).performClick();
        Activity edit = Host.follow(list);
        assertTrue(Host.until(() -> ((TextView) edit.findViewById(R.id.et_name)).getText().toString().equals("李四")));
        // 李四 was saved with the switch off, so the edit form shows the sw_default_no view.
        assertTrue(shows(edit, R.id.sw_default_no));
        // A new location before the map is opened again, so the edited row's lat should move from
        // 30.5 to 31.2.
        PublishFlows.deviceAt(31.2, 121.4);
        Host.click(edit, R.id.et_map);
        MyTabSteps.pickPlace(edit);
        Host.type(edit, R.id.et_name, "李四四");
        Host.click(edit, R.id.tv_save);
        assertTrue(Host.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        saved = addresses(tel);
        assertEquals("李四四", saved.get(1).get("name"));
        assertEquals(31.2, Double.parseDouble(saved.get(1).get("lat")), 0.01);
        // The edit leaves the switch alone, so both default flags stay as they were: 1 for the
        // first address, 0 for the second.
        assertEquals("1", saved.get(0).get("defaults"));
        assertEquals("0", saved.get(1).get("defaults"));

        // Delete both from the list; the empty state comes back.
        MyTabSteps.back(list);
        // Back from the edit screen, the list loads again; waiting for two rows keeps the delete
        // clicks off views from before the reload.
        assertTrue(Host.until(() -> list.adapter.mData.size() == 2));
        row(list, 0).findViewById(R.id.dz_delete).performClick();
        // Each delete shrinks the adapter by one and shows a toast.
        assertTrue(Host.until(() -> list.adapter.mData.size() == 1));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        row(list, 0).findViewById(R.id.dz_delete).performClick();
        // After the second delete the empty view returns and the server holds no address rows for
        // the member.
        assertTrue(Host.until(() -> shows(list, R.id.kongdizhi)));
        assertEquals(0, addresses(tel).size());
    }

    @Test
    public void newAddressChecksEachFieldAndTheLocationSetting() throws Exception {
        String tel = Flows.newTel();
        Activity main = MyTabSteps.myTab(tel);
        // With GPS off, tapping the map field only shows a toast and no point is chosen.
        MyTabSteps.gpsOff();
        Activity list = MyTabSteps.open(main, R.id.my_changyongdizhi);
        Activity form = MyTabSteps.open(list, R.id.dz_xjdz);
        assertEquals("请打开GPS和网络后重试！", MyTabSteps.toast(form, R.id.et_map));
        // Save checks the fields in form order (point, door number, contact name, phone), and each
        // tap toasts for the first one still empty.
        assertEquals("请选择地址", MyTabSteps.toast(form, R.id.tv_save));

        PublishFlows.deviceAt(30.5, 114.3);
        Host.click(form, R.id.et_map);
        MyTabSteps.pickPlace(form);
        assertEquals("请填写门牌号", MyTabSteps.toast(form, R.id.tv_save));
        Host.type(form, R.id.et_intro, "1号楼");
        assertEquals("请填写联系人姓名", MyTabSteps.toast(form, R.id.tv_save));
        Host.type(form, R.id.et_name, "王五");
        assertEquals("请填写联系电话", MyTabSteps.toast(form, R.id.tv_save));
        // After the last refusal, a short wait shows the form stayed open and no address row was
        // written.
        Host.idle(300);
        assertFalse(form.isFinishing());
        assertEquals(0, addresses(tel).size());
    }

    /**
     * Row i of the list's RecyclerView; ids such as dz_name, dz_change and dz_delete are looked up
     * inside it.
     */
    private static View row(AddressActivity list, int i) {
        return MyTabSteps.row((RecyclerView) list.findViewById(R.id.recycle_view), i);
    }
}
