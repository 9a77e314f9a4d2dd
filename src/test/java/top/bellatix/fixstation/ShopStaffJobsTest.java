package top.bellatix.fixstation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import java.util.Calendar;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import top.bellatix.fixstation.datamodel.ICM_NOTICE_MASTER;
import top.bellatix.fixstation.datamodel.RS_SHOP_PROMOTION;
import top.bellatix.fixstation.datamodel.SYS_USER;

/** Shop centre: the keeper's staff and promotions. */
@RunWith(RobolectricTestRunner.class)
public class ShopStaffJobsTest extends ShopScreens {

    /**
     * The mechanic finds the shop by name and applies, and sees it as pending. The keeper approves
     * it, which changes the mechanic's record and notices, the staff list and the count.
     * Relaunched as the mechanic, the centre then shows the managed shop with a five-item menu.
     */
    @Test
    public void applyToJoinAShopAndTheKeeperApproves() {
        // The keeper is created straight in the backend's security service, apart from the
        // mechanic who is signed in on the next lines.
        SYS_USER keeper = app.backend().security.addUser("13900000002", "654321");
        approvedShop(keeper, "老王汽修");
        SYS_USER mechanic = start("13800000001");
        clickIn(page(0).getView(), R.id.button_staff);
        StaffSearchActivity search = app.waitFor(StaffSearchActivity.class);
        app.type(R.id.txtSearch, "老王");
        ((EditText) search.findViewById(R.id.txtSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView results = (ListView) search.findViewById(R.id.listview_searchresult);
        // The result list has no adapter until the search answers, so the row count is only read
        // after this wait.
        app.waitUntil("shops to join", () -> results.getAdapter() != null);
        assertEquals(1, results.getAdapter().getCount());
        View row = results.getAdapter().getView(0, null, results);
        assertEquals("加入", text(row, R.id.button_add));
        clickIn(row, R.id.button_add);
        centre();
        // While pending, the shop page is the unsigned fragment, and the shop name carries the
        // under-review suffix.
        app.waitUntil("application pending", () -> page(0) instanceof ShopUnsignFragment
                && "老王汽修(审核中)".equals(text(pageView(0), R.id.textview_shopname)));

        app.relaunchAs(keeper);
        centre();
        // The pending applicant does not count as staff yet.
        assertEquals("0", text(pageView(0), R.id.textview_staff));
        ListView applicants = openApplicants();
        View applicant = applicants.getAdapter().getView(0, null, applicants);
        assertEquals("13800000001", text(applicant, R.id.textview_phone));
        clickIn(applicant, R.id.button_agree);
        // An approved application drops out of the applicants list, so an empty adapter marks the
        // end of the approval.
        app.waitUntil("approved", () -> applicants.getAdapter().getCount() == 0);
        assertEquals("Y", shops().mechanics.get(0).getCURRENT_STATE());
        // No toast may show the raw result flag "Y" from the server.
        assertFalse(ShadowToast.showedToast("Y"));
        assertNotice(mechanic, "加入申请已通过");
        app.click(R.id.button_back);
        ListView staff = (ListView) app.waitFor(StaffActivity.class).findViewById(R.id.list_staff);
        // With no application left pending, the new-staff button is gone; openApplicants expects
        // it visible while one is pending.
        app.waitUntil("staff listed", () -> staff.getAdapter() != null && staff.getAdapter().getCount() == 1
                && app.top().findViewById(R.id.button_newstaff).getVisibility() == View.GONE);
        app.click(R.id.button_back);
        centre();
        app.waitUntil("staff count", () -> "1".equals(text(pageView(0), R.id.textview_staff)));

        app.relaunchAs(mechanic);
        centre();
        assertTrue(page(0) instanceof ShopManageFragment);
        assertEquals(5, menu(0).getAdapter().getCount());
    }

    /**
     * Setup goes straight through the shop service: one mechanic is approved and a second applies.
     * The UI then rejects the second application and deletes the first mechanic, checking the
     * backend list, the notice and the count on each step.
     */
    @Test
    public void rejectAnApplicationAndRemoveAStaffMember() {
        SYS_USER keeper = app.rememberLogin("13900000002", "654321");
        String shopId = approvedShop(keeper, "老王汽修");
        shops().applyJoin(app.backend().security.addUser("13800000001", "123456"), shopId);
        // mechanics.get(0) is the first applicant because it is the only record at this point;
        // true approves.
        shops().decide(keeper, shops().mechanics.get(0).getMECHANIC_ID(), true);
        SYS_USER applicant = app.backend().security.addUser("13800000003", "123456");
        shops().applyJoin(applicant, shopId);
        app.launch();
        centre();
        // Count 1 is the approved mechanic only; the new application is not counted.
        assertEquals("1", text(pageView(0), R.id.textview_staff));
        ListView applicants = openApplicants();
        clickIn(applicants.getAdapter().getView(0, null, applicants), R.id.button_reject);
        app.waitUntil("rejected", () -> applicants.getAdapter().getCount() == 0);
        // After rejection only the approved mechanic remains, so the rejected application's record
        // is removed rather than kept.
        assertEquals(1, shops().mechanics.size());
        assertNotice(applicant, "加入申请未通过");

        app.click(R.id.button_back);
        ListView staff = (ListView) app.waitFor(StaffActivity.class).findViewById(R.id.list_staff);
        app.waitUntil("one staff member", () -> staff.getAdapter() != null && staff.getAdapter().getCount() == 1
                && app.top().findViewById(R.id.button_newstaff).getVisibility() == View.GONE);
        // Staff are removed by long-pressing a row, here the only one at position 0, which asks
        // for confirmation first.
        staff.getOnItemLongClickListener().onItemLongClick(staff, null, 0, 0);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除该员工？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitUntil("staff removed", () -> staff.getAdapter().getCount() == 0);
        // Confirming removes the record from the backend, not only from the list.
        assertTrue(shops().mechanics.isEmpty());
        app.click(R.id.button_back);
        centre();
        app.waitUntil("staff count", () -> "0".equals(text(pageView(0), R.id.textview_staff)));
    }

    /**
     * The editor's checks are hit in order (no title, incomplete content, end before start).
     * Saving a draft fails once and then succeeds; loading the draft fails offline and after the
     * server time. The draft is then published, refused for editing, and deleted after one failed
     * try. Last, reopening the list with the server failing still lets the keeper add.
     */
    @Test
    public void promotionsDraftEditPublishAndDelete() {
        SYS_USER owner = app.rememberLogin("13800000001", "123456");
        approvedShop(owner, "促销店");
        app.launch();
        centre();
        GridView menu = menu(0);
        // Grid item 6 of the shop page is the promotions entry; each grid item is a map whose
        // textview_cont key holds the label.
        assertEquals("促销活动", ((Map<?, ?>) menu.getAdapter().getItem(6)).get("textview_cont"));
        menu.performItemClick(null, 6, 6);
        app.step();
        ListView rows = (ListView) app.waitFor(PromotionActivity.class).findViewById(R.id.listview_allpromotion);
        app.waitUntil("promotions loaded", () -> rows.getAdapter() != null);
        app.click(R.id.button_add);
        app.waitFor(PromotionNewActivity.class);
        app.click(R.id.button_save);
        app.waitForToast("请填写标题");
        app.click(R.id.layout_title);
        commitText("TITLE", "春季保养八折");
        app.click(R.id.button_publish);
        app.waitForToast("内容填写不完整");
        app.click(R.id.layout_detial);
        commitText("DETIAL", "全车保养八折优惠");
        // Next year keeps both picked dates after today, whenever the test runs.
        int year = Calendar.getInstance().get(Calendar.YEAR) + 1;
        pickDate(R.id.layout_starttime, year, Calendar.MARCH, 10);
        // The end date (March 5) is before the start (March 10), so publishing must fail the date
        // order check.
        pickDate(R.id.layout_endtime, year, Calendar.MARCH, 5);
        // Calendar.MARCH is 2 but shows as 3月: the picker month is 0-based, the displayed one is
        // not.
        assertEquals(year + "年3月10日", app.text(R.id.textview_starttime));
        app.click(R.id.button_publish);
        app.waitForToast("结束时间不能比开始时间早");
        // A save that fails partway must still take the progress spinner down.
        failAfterServerTime(() -> app.click(R.id.button_save));
        assertNoSpinner();
        app.click(R.id.button_save);
        app.waitFor(PromotionActivity.class);
        app.waitUntil("draft listed", () -> rows.getAdapter().getCount() == 1);
        RS_SHOP_PROMOTION promotion = shops().promotions.get(0);
        // The stored date has no zero padding, e.g. 2026-3-10 for March 10.
        assertEquals(year + "-3-10", promotion.getSTART_DATE());
        assertEquals("未发布", promotion.getCURRENT_STATE());
        assertRowBackground(rows, R.drawable.img_promotion_unpublish);
        // A long press on a row opens the confirmation dialog that delete() confirms, not the
        // editor; the negative button keeps the draft.
        app.longPress(rows, 0);
        assertTrue("a long press opens no editor", app.top() instanceof PromotionActivity);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // the draft cannot be loaded: off the network, or the network drops after the server time
        app.offline(true);
        rows.performItemClick(null, 0, 0);
        app.step();
        app.waitForToast("网络访问故障");
        app.waitFor(PromotionActivity.class);
        app.offline(false);
        failAfterServerTime(() -> {
            rows.performItemClick(null, 0, 0);
            app.step();
        });
        app.waitFor(PromotionActivity.class);

        rows.performItemClick(null, 0, 0);
        app.waitFor(PromotionNewActivity.class);
        app.waitUntil("draft loaded", () -> "春季保养八折".equals(app.text(R.id.textview_title)));
        // Moving the end to March 20 puts it after the March 10 start, so the date check passes
        // this time.
        pickDate(R.id.layout_endtime, year, Calendar.MARCH, 20);
        app.click(R.id.button_publish);
        clickIn(dialog("promotionPublish"), R.id.button_commit);
        app.waitFor(PromotionActivity.class);
        // Waits for both the backend state and the row count, since the list reload lags behind
        // the server change.
        app.waitUntil("published", () -> "已发布".equals(promotion.getCURRENT_STATE()) && rows.getAdapter().getCount() == 1);
        assertEquals(year + "-3-20", promotion.getEND_DATE());
        // The row's item is read again because the adapter is only refreshed after a reload.
        app.waitUntil("list reloaded", () -> "已发布".equals(((RS_SHOP_PROMOTION) rows.getAdapter().getItem(0)).getCURRENT_STATE()));
        assertRowBackground(rows, R.drawable.img_promotion_published);
        rows.performItemClick(null, 0, 0);
        app.step();
        // A published promotion is refused for editing: a toast, and the list stays on top.
        app.waitForToast("不可编辑");
        assertTrue(app.top() instanceof PromotionActivity);

        // A delete that fails must leave no spinner behind; the second try then really deletes.
        failAfterServerTime(() -> delete(rows));
        assertNoSpinner();
        delete(rows);
        app.waitUntil("deleted", () -> rows.getAdapter().getCount() == 0);
        assertTrue(shops().promotions.isEmpty());

        // the list cannot be loaded: the spinner goes, and adding is still open
        app.click(R.id.button_back);
        GridView again = menu(0);
        // Reopens the promotions list from grid item 6 while the server fails the request.
        failAfterServerTime(() -> {
            again.performItemClick(null, 6, 6);
            app.step();
        });
        assertNoSpinner();
        app.click(R.id.button_add);
        app.waitFor(PromotionNewActivity.class);
    }

    /**
     * Long-presses row 0 and confirms the delete with the dialog's positive button.
     */
    private void delete(ListView rows) {
        app.longPress(rows, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.step();
    }

    private void assertNoSpinner() {
        // Reads the top activity's private progressDialog field by reflection, so that activity
        // must declare it. A null field counts the same as a hidden spinner.
        Dialog spinner = ReflectionHelpers.getField(app.top(), "progressDialog");
        assertTrue("spinner still up", spinner == null || !spinner.isShowing());
    }

    private void assertNotice(SYS_USER user, String title) {
        // Only the newest notice is checked, so this must follow straight after the action that
        // wrote it. CREATED_BY holds the user told, not the writer.
        ICM_NOTICE_MASTER notice = app.backend().notices.get(app.backend().notices.size() - 1);
        assertEquals(user.getUSER_ID(), notice.getCREATED_BY());
        assertEquals(title, notice.getNOTICE_TITLE());
    }

    /** Opens a date row and sets the date in the picker (month 0-based, as DatePicker has it). */
    private void pickDate(int row, int year, int month, int day) {
        app.click(row);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate fills the picker, and the positive button applies the date as a user tap
        // would.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.step();
    }

    private static void assertRowBackground(ListView rows, int drawable) {
        // Builds row 0's view afresh and compares the resource id its background drawable was
        // created from, read through Robolectric's shadow.
        View row = rows.getAdapter().getView(0, null, rows);
        assertNotNull("row background", row.getBackground());
        assertEquals(drawable, shadowOf(row.getBackground()).getCreatedFromResId());
    }

    /** From the shop page: the staff screen, its new-staff button, then the list of applications. */
    private ListView openApplicants() {
        clickIn(pageView(0), R.id.layout_staff);
        app.waitFor(StaffActivity.class);
        // In both tests an application is pending at this point, so the button is expected to
        // appear once the staff screen has loaded.
        app.waitUntil("new staff button", () -> app.top().findViewById(R.id.button_newstaff).getVisibility() == View.VISIBLE);
        app.click(R.id.button_newstaff);
        ListView applicants = (ListView) app.waitFor(StaffNewActivity.class).findViewById(R.id.list_custom);
        app.waitUntil("applicants", () -> applicants.getAdapter() != null);
        return applicants;
    }
}
