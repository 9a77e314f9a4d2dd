/*
 * Tests the shop dashboard's business items by driving the app through AppDriver. Each test first
 * seeds users, an approved shop and records straight into the lists of app.backend(), then
 * launches and opens a dashboard item by its position in the first menu grid. It then clicks,
 * types and taps list rows, and checks both the rows shown and the stored records. Turning the
 * driver offline checks how a screen behaves when a request cannot complete. The private helpers
 * read lists through their unwrapped adapter, so a paging footer is never counted as a row.
 */
package top.bellatix.fixstation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BizService;
import top.bellatix.fixstation.datamodel.PM_BIZ_MASTER;
import top.bellatix.fixstation.datamodel.PM_BIZ_QUERY;
import top.bellatix.fixstation.datamodel.PM_CRM_CUSTOMER;
import top.bellatix.fixstation.datamodel.SYS_USER;

/** The shop dashboard's business items: repair orders, parts wanted and offered with quotes, assistance requests. */
@RunWith(RobolectricTestRunner.class)
public class BizJobsTest extends ShopScreens {

    @Test
    public void repairOrdersPagedCreatedWithTheChoosersViewedEditedAndDeleted() throws Exception {
        SYS_USER owner = app.rememberLogin("13800000001", "123456");
        String shopId = approvedShop(owner, "顺心汽修");
        PM_CRM_CUSTOMER customer = new PM_CRM_CUSTOMER();
        customer.setREC_ID(app.backend().newId());
        customer.setSHOP_ID(shopId);
        customer.setCUSTOMER_NAME("王五");
        customer.setCUSTOMER_MOBILE("13900000005");
        shops().customers.add(customer);
        // Nine seeded orders plus the one saved from the dashboard make exactly ten, one full
        // page. Because add(0, …) puts each new order first, 老客户9 comes before 老客户1 and 老客户1 ends
        // up oldest.
        for (int i = 1; i <= 9; i++) {
            PM_BIZ_MASTER order = new PM_BIZ_MASTER();
            order.setBIZ_ID(app.backend().newId());
            order.setSHOP_ID(shopId);
            order.setCUSTOMER_NAME("老客户" + i);
            biz().orders.add(0, order);
        }
        app.launch();
        centre();
        // Item 1 opens the order editor directly, and a save with only name and car type typed is
        // enough to store an order, as the count of ten shows.
        openMenu(1);
        app.waitFor(BusinessEditActivity.class);
        app.type(R.id.edittext_name, "路人甲");
        app.type(R.id.edittext_cartype, "五菱宏光");
        app.click(R.id.button_save);
        centre();
        app.waitUntil("order from the dashboard item", () -> biz().orders.size() == 10);
        assertEquals("五菱宏光", biz().orders.get(0).getBRAND_CLASS());

        openMenu(0);
        ListView list = (ListView) app.waitFor(BusinessActivity.class).findViewById(R.id.listview_record);
        // The paging footer is taken as the parent of button_next, and its visibility tells
        // whether a second page exists.
        View footer = (View) list.findViewById(R.id.button_next).getParent();
        app.waitUntil("one page of orders", () -> count(list) == 10);
        // Ten orders fill exactly one page, so the footer stays hidden.
        assertEquals(View.GONE, footer.getVisibility());
        app.click(R.id.button_add);
        app.waitFor(BusinessEditActivity.class);
        app.click(R.id.button_customer);
        ListView clients = (ListView) app.waitFor(ClientChooserActivity.class).findViewById(R.id.list_custom);
        app.waitUntil("customers to choose", () -> count(clients) == 1);
        tap(clients, 0);
        app.waitFor(BusinessEditActivity.class);
        assertEquals("13900000005", app.text(R.id.edittext_phone));
        // Points the first brand's logo at a path that the backend's image map answers with a red
        // JPEG, so the brand list has a real picture to load.
        app.backend().seed.carBrands.get(0).setBRAND_LOGO("http://203.0.113.10/FastFix/images/carLogos/audi.jpg");
        app.backend().images.put("carLogos/audi.jpg", Files.readAllBytes(new File(app.jpeg("logo", Color.RED).getPath()).toPath()));
        app.click(R.id.button_cartype);
        ListView brands = (ListView) app.waitFor(CarChooserActivity.class).findViewById(R.id.list_car);
        app.waitUntil("the first brand's logo", () -> brands.getChildCount() > 0 && logo(brands.getChildAt(0)) != null);
        // Rebinding row 0's view for position 1, a brand with no logo set, checks that a recycled
        // row drops the previous brand's picture.
        assertNull("a recycled row shows no logo of the brand before", logo(rows(brands).getView(1, brands.getChildAt(0), brands)));
        chooseCar("宝马", "3系");
        assertEquals("宝马3系", app.text(R.id.edittext_cartype));
        app.click(R.id.button_time);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MARCH is the zero-based month 2, yet the field shows 2026-3-10, with a
        // one-based month and no zero padding.
        picker.updateDate(2026, Calendar.MARCH, 10);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.step();
        assertEquals("2026-3-10", app.text(R.id.edittext_time));
        // The service chooser is opened offline first to cover the case with no catalog, then left
        // and reopened online.
        app.offline(true);
        app.click(R.id.button_description);
        app.waitFor(ServiceChooserActivity.class);
        app.click(R.id.button_submit); // no catalog yet
        app.click(R.id.button_back);
        app.offline(false);
        app.click(R.id.button_description);
        GridView services = (GridView) app.waitFor(ServiceChooserActivity.class).findViewById(R.id.listview_allservices);
        app.waitUntil("service catalog", () -> services.getAdapter() != null);
        // Picking positions 0 and 1 gives a description of each name followed by a semicolon:
        // 保养;洗车;.
        services.performItemClick(null, 0, 0);
        services.performItemClick(null, 1, 1);
        app.click(R.id.button_submit);
        app.waitFor(BusinessEditActivity.class);
        assertEquals("保养;洗车;", app.text(R.id.edittext_description));
        app.type(R.id.edittext_carno, "沪A12345");
        app.type(R.id.edittext_price, "380");
        app.click(R.id.button_save);
        app.waitFor(BusinessActivity.class);
        // Eleven orders now span two pages, so the footer shows, and the new order for 王五, the
        // customer chosen in the chooser, heads page one.
        app.waitUntil("new order first of two pages", () -> footer.getVisibility() == View.VISIBLE
                && "王五".equals(text(row(list, 0), R.id.textview_custom)));
        assertEquals("宝马 - 3系", text(row(list, 0), R.id.textview_cartype));
        PM_BIZ_MASTER created = biz().orders.get(0);
        // One joined string checks every form field that was saved, including the handler, which
        // is the logged-in owner's user id.
        assertEquals("13900000005 宝马 3系 2026-3-10 沪A12345 380 " + owner.getUSER_ID(), created.getCUSTOMER_MOBILE() + " "
                + created.getBRAND_NAME() + " " + created.getMODEL_NAME() + " " + created.getSTART_TIME() + " "
                + created.getPLATE_NUMBER() + " " + created.getORDER_PRICE() + " " + created.getHANDLER_ID());
        app.click(R.id.button_next);
        // Page two holds only the eleventh, oldest order, 老客户1.
        app.waitUntil("second page", () -> count(list) == 1 && "老客户1".equals(text(row(list, 0), R.id.textview_custom)));
        // Pressing the footer must neither change the page nor open an order, and the selection
        // must stay on row 0.
        pressFooter(list, footer);
        assertEquals(1, count(list));
        assertSame(BusinessActivity.class, app.top().getClass());
        assertEquals("the footer cannot be chosen", 0, list.getSelectedItemPosition());
        app.click(R.id.button_prev);
        app.waitUntil("first page again", () -> count(list) == 10);

        tap(list, 0);
        app.waitFor(BusinessViewActivity.class);
        app.waitUntil("order shown", () -> "王五".equals(app.text(R.id.textview_custom)));
        assertEquals("保养;洗车;", app.text(R.id.textview_detial));
        // While offline, the editor cannot load the order, so it shows the timeout toast, and
        // saving keeps it open.
        app.offline(true);
        app.click(R.id.button_edit);
        app.waitFor(BusinessEditActivity.class);
        app.waitForToast("网络访问超时");
        app.click(R.id.button_customer);
        app.click(R.id.button_save);
        assertSame(BusinessEditActivity.class, app.top().getClass());
        app.offline(false);
        app.click(R.id.button_back);
        app.waitFor(BusinessViewActivity.class);
        app.click(R.id.button_edit);
        app.waitFor(BusinessEditActivity.class);
        // Waiting for the loaded 380 makes sure the order has arrived before the price is retyped
        // to 420.
        app.waitUntil("order loaded", () -> "380".equals(app.text(R.id.edittext_price)));
        app.type(R.id.edittext_price, "420");
        app.click(R.id.button_save);
        app.waitFor(BusinessViewActivity.class);
        app.waitUntil("edited price shown", () -> "420".equals(app.text(R.id.textview_price)));
        app.click(R.id.button_back);
        app.waitFor(BusinessActivity.class);
        // The list prefixes ￥ to the price, and editing leaves the count at 11.
        app.waitUntil("edited price listed", () -> "￥420".equals(text(row(list, 0), R.id.textview_price)));
        assertEquals(11, biz().orders.size());

        // A long press opens a confirmation dialog on the same screen. Confirming it deletes the
        // top order, which leaves the dashboard order 路人甲 first and ten orders stored.
        app.longPress(list, 0);
        assertSame(BusinessActivity.class, app.top().getClass());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitUntil("order deleted", () -> "路人甲".equals(text(row(list, 0), R.id.textview_custom)));
        assertEquals(10, biz().orders.size());
        // Row 1 is now 老客户9, a seeded order with only id, shop and name set, which must still open
        // in the view screen.
        tap(list, 1);
        app.waitFor(BusinessViewActivity.class);
        app.waitUntil("order not yet rated shown", () -> "老客户9".equals(app.text(R.id.textview_custom)));
    }

    @Test
    public void partsWantedPostedFromTheFixThenClosedAndDeleted() {
        SYS_USER owner = app.rememberLogin("13800000001", "123456");
        approvedShop(owner, "顺心汽修");
        // One existing query means the list starts with a single row, so the closed query can
        // later be told apart from it.
        query(owner, "后视镜", "上海市上海市黄浦区");
        app.launch();
        centre();
        openMenu(2);
        ListView mine = (ListView) app.waitFor(BizQueryActivity.class).findViewById(R.id.listview_myquery);
        app.waitUntil("my queries", () -> count(mine) == 1);
        app.click(R.id.button_add);
        app.waitFor(BizQueryNewActivity.class);
        // The test never types the location, so the form must prefill this address itself.
        app.waitUntil("address of the fix", () -> "上海市上海市黄浦区南京东路100号".equals(app.text(R.id.edittext_location)));
        app.click(R.id.button_cartype);
        chooseCar("丰田", "卡罗拉");
        app.type(R.id.edittext_desc, "前大灯总成");
        app.type(R.id.edittext_qty, "2");
        app.click(R.id.button_submit);
        app.waitFor(BizQueryActivity.class);
        app.waitUntil("new query listed first", () -> count(mine) == 2);
        View row = row(mine, 0);
        // Row texts joined by spaces let one assertion cover description, quantity, car, quote
        // count and address, together with their labels.
        assertEquals("前大灯总成 需求数量：2 丰田-卡罗拉 0家已报价 送货地址：上海市上海市黄浦区南京东路100号",
                text(row, R.id.textview_desc) + " " + text(row, R.id.textview_qty) + " " + text(row, R.id.textview_car) + " "
                        + text(row, R.id.textview_resqty) + " " + text(row, R.id.textview_addr));
        assertEquals(owner.getUSER_ID(), biz().queries.get(0).getCUSTOMER_ID());

        tap(mine, 0);
        ListView quotes = (ListView) app.waitFor(BizResponseActivity.class).findViewById(R.id.list_response);
        app.waitUntil("no quotes yet", () -> quotes.getAdapter() != null && quotes.getAdapter().getCount() == 0);
        // Submitting on the empty quote list closes the query, and closed queries drop out of the
        // list, leaving only 后视镜.
        app.click(R.id.button_submit);
        app.waitFor(BizQueryActivity.class);
        app.waitUntil("closed query gone", () -> count(mine) == 1
                && "后视镜".equals(text(row(mine, 0), R.id.textview_desc)));

        // A long press followed by confirming deletes the last query from the backend as well.
        app.longPress(mine, 0);
        assertSame(BizQueryActivity.class, app.top().getClass());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitUntil("query deleted", () -> count(mine) == 0);
        assertTrue(biz().queries.isEmpty());
    }

    @Test
    public void partsOfferedInTheCityPagedFilteredAndQuotedThenTheBuyerSeesTheQuote() {
        SYS_USER buyer = app.backend().security.addUser("13900000002", "654321");
        approvedShop(buyer, "买家汽修");
        // The eleven Shanghai queries of the buyer plus the seller's own 雨刮器 make twelve rows.
        // Page one holds ten, and page two holds 配件2 and 配件1, since add(0, …) puts older queries
        // last. 轮毂 in Suzhou is not among them.
        for (int i = 1; i <= 10; i++) {
            query(buyer, "配件" + i, "上海市上海市浦东新区");
        }
        PM_BIZ_QUERY brakes = query(buyer, "刹车片", "上海市上海市静安区");
        query(buyer, "轮毂", "江苏省苏州市姑苏区");
        SYS_USER seller = app.rememberLogin("13800000001", "123456");
        approvedShop(seller, "顺心汽修");
        query(seller, "雨刮器", "上海市上海市黄浦区");
        app.launch();
        centre();
        openMenu(3);
        ListView offers = (ListView) app.waitFor(BizQueryViewActivity.class).findViewById(R.id.list_query);
        View footer = (View) offers.findViewById(R.id.button_next).getParent();
        app.waitUntil("first page in the city", () -> count(offers) == 10 && footer.getVisibility() == View.VISIBLE);
        app.click(R.id.button_next);
        app.waitUntil("second page", () -> count(offers) == 2 && "配件1".equals(text(row(offers, 1), R.id.textview_desc)));
        app.click(R.id.button_prev);
        app.waitUntil("first page again", () -> count(offers) == 10);

        filter(offers, "雨刮器");
        tap(offers, 0);
        app.waitFor(BizQuotedActivity.class);
        app.waitUntil("own query shown", () -> "雨刮器".equals(app.text(R.id.textview_desc)));
        // On one's own query, submit is disabled, yet clicking it still gives the explanatory
        // toast.
        assertFalse(app.top().findViewById(R.id.button_submit).isEnabled());
        app.click(R.id.button_submit);
        assertEquals("这是您自己的需求", ShadowToast.getTextOfLatestToast());
        app.click(R.id.button_back);

        filter(offers, "刹车片");
        // While offline the query never loads, so submit is pressed on an empty form before
        // leaving and retrying online.
        app.offline(true);
        tap(offers, 0);
        app.waitFor(BizQuotedActivity.class);
        app.click(R.id.button_submit); // the query has not come
        app.click(R.id.button_back);
        app.offline(false);
        tap(offers, 0);
        app.waitFor(BizQuotedActivity.class);
        app.waitUntil("query shown", () -> "0家已报价".equals(app.text(R.id.textview_resqty)));
        // Validation comes in order. A bad mobile is rejected first, and a valid mobile without
        // contact and price then gives 报价单不完整.
        app.type(R.id.edittext_mobile, "123");
        app.click(R.id.button_submit);
        assertEquals("请提供正确手机号", ShadowToast.getTextOfLatestToast());
        app.type(R.id.edittext_mobile, "13800000001");
        app.click(R.id.button_submit);
        assertEquals("报价单不完整", ShadowToast.getTextOfLatestToast());
        app.type(R.id.edittext_contact, "李师傅");
        app.type(R.id.edittext_price, "350");
        app.click(R.id.button_submit);
        app.waitFor(BizQueryViewActivity.class);
        app.waitUntil("quote counted", () -> "1家已报价".equals(text(row(offers, 0), R.id.textview_resqty)));
        // A single quote of 350 sets both floor and ceiling, on the same object this test seeded
        // into the backend.
        assertEquals("350~350", brakes.getFLOOR_PRICE() + "~" + brakes.getCEILING_PRICE());

        app.relaunchAs(buyer);
        centre();
        openMenu(2);
        ListView mine = (ListView) app.waitFor(BizQueryActivity.class).findViewById(R.id.listview_myquery);
        // The buyer has twelve queries, and 刹车片 sits at row 1, after the later-added 轮毂.
        app.waitUntil("the buyer's queries", () -> count(mine) == 12);
        assertEquals("刹车片 1家已报价", text(row(mine, 1), R.id.textview_desc) + " " + text(row(mine, 1), R.id.textview_resqty));
        tap(mine, 1);
        ListView quotes = (ListView) app.waitFor(BizResponseActivity.class).findViewById(R.id.list_response);
        app.waitUntil("the quote", () -> count(quotes) == 1);
        assertEquals("李师傅 ￥350", text(row(quotes, 0), R.id.textview_name) + " " + text(row(quotes, 0), R.id.textview_price));
        tap(quotes, 0);
        // Tapping the quote dials the mobile typed on it.
        assertDialled("tel:13800000001");
    }

    @Test
    public void assistanceItemListsTheShopsRepairRequestsAndDialsTheSender() {
        SYS_USER owner = app.rememberLogin("13800000001", "123456");
        String shopId = approvedShop(owner, "顺心汽修");
        // The request sent to the other shop must not be listed, so only one row is expected.
        String other = approvedShop(app.backend().security.addUser("13900000002", "654321"), "别家汽修");
        biz().addRepairRequest(other, "刘先生", "13700000008", "拖车", "发动机无法启动", "浦东新区");
        biz().addRepairRequest(shopId, "陈先生", "13700000007", "爆胎", "左前轮爆胎，需要换备胎", "沪宁高速上海段");
        app.launch();
        centre();
        // Position 7 of the grid is the assistance item, checked by its label before it is opened.
        assertEquals("救援信息", ((Map<?, ?>) menu(0).getAdapter().getItem(7)).get("textview_cont"));
        openMenu(7);
        ListView requests = (ListView) app.waitFor(AssistanceActivity.class).findViewById(R.id.listview_search_result);
        // The first rows must come within 8 s of opening, before any 12 s repeat, so they come
        // from the ask made on opening.
        long opened = System.currentTimeMillis();
        app.waitUntil("repair requests", () -> count(requests) == 1);
        assertTrue("listed on opening", System.currentTimeMillis() - opened < 8000);
        View row = row(requests, 0);
        assertEquals("爆胎 左前轮爆胎，需要换备胎 沪宁高速上海段", text(row, R.id.textview_distance) + " "
                + text(row, R.id.textview_content) + " " + text(row, R.id.textview_place));
        tap(requests, 0);
        assertDialled("tel:13700000007");

        // the screen asks again every 12 s, also after an ask that failed
        app.offline(true);
        biz().addRepairRequest(shopId, "周女士", "13700000006", "搭电", "电瓶亏电", "徐汇区");
        // Staying offline past 14 s makes the ask at 12 s fail. The request added meanwhile can
        // then only appear with the ask at 24 s.
        app.waitUntil("the ask at 12 s, off the network", () -> System.currentTimeMillis() - opened > 14000);
        app.offline(false);
        app.waitUntil("the new request at 24 s", () -> count(requests) == 2);
        app.back();
    }

    /**
     * The backend's business records, which tests seed and inspect directly.
     */
    private BizService biz() {
        return app.backend().biz;
    }

    /** An open parts query of that user, as if posted from the app. */
    private PM_BIZ_QUERY query(SYS_USER owner, String desc, String location) {
        PM_BIZ_QUERY query = new PM_BIZ_QUERY();
        query.setQUERY_ID(app.backend().newId());
        query.setCUSTOMER_ID(owner.getUSER_ID());
        query.setBRAND_NAME("大众");
        query.setMODEL_NAME("帕萨特");
        query.setNEED_DESC(desc);
        query.setNEED_QTY("1");
        query.setNEED_LOCATION(location);
        // Zero responses together with state Y mark the query as open with no quotes, and add(0,
        // …) places it ahead of every earlier one.
        query.setRESPONSE_QTY("0");
        query.setCURRENT_STATE("Y");
        biz().queries.add(0, query);
        return query;
    }

    /**
     * Clicks a grid item of the first menu by position, then steps the driver once so the chosen
     * screen can start.
     */
    private void openMenu(int position) {
        menu(0).performItemClick(null, position, position);
        app.step();
    }

    /** The rows of a list without its paging footer. */
    private static ListAdapter rows(ListView list) {
        // ListView wraps its adapter in a HeaderViewListAdapter once a footer is added. Unwrapping
        // it keeps counts and positions aligned with the data rows.
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static int count(ListView list) {
        ListAdapter rows = rows(list);
        // Returns zero before a screen has set its adapter, so waits can poll before data arrives.
        return rows == null ? 0 : rows.getCount();
    }

    private static View row(ListView list, int position) {
        // Builds a fresh view with no recycled one, so the row reflects current data even if the
        // list has not laid it out.
        return rows(list).getView(position, null, list);
    }

    /**
     * Taps the paging footer beside its buttons, then moves down past the last row with the arrow key. A touch
     * never clicks a row that holds enabled buttons, but the keys can choose a selectable footer and press it.
     */
    private void pressFooter(ListView list, View footer) {
        long t = SystemClock.uptimeMillis();
        // Aims at the footer's vertical middle. For example, top 600 and height 80 give y = 640,
        // at x = 2, away from the buttons.
        float y = footer.getTop() + footer.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 2, y, 0));
        app.idleFor(200);
        // Focus must be on the list so the arrow keys move its selection.
        list.requestFocus();
        // Three presses go well past the single row of page two, so the selection would reach the
        // footer if it were selectable.
        for (int i = 0; i < 3; i++) {
            app.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
            app.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN));
            app.step();
        }
    }

    private void tap(ListView list, int position) {
        // performItemClick with a null view still reaches the item listener, and the step lets any
        // activity it starts come up.
        list.performItemClick(null, position, position);
        app.step();
    }

    /** Picks the brand in CarChooserActivity, then the model in CarTypeActivity. */
    private void chooseCar(String brand, String model) {
        ListView brands = (ListView) app.waitFor(CarChooserActivity.class).findViewById(R.id.list_car);
        // The adapter appears only once the brands load, so it is awaited before rows are
        // searched.
        app.waitUntil("car brands", () -> brands.getAdapter() != null);
        tap(brands, positionOf(brands, R.id.textview_brand, brand));
        ListView models = (ListView) app.waitFor(CarTypeActivity.class).findViewById(R.id.list_car);
        app.waitUntil("car models", () -> models.getAdapter() != null);
        tap(models, positionOf(models, R.id.textview_model, model));
    }

    /**
     * Matches the text of the given view in each freshly built row, and fails the test when no row
     * shows it.
     */
    private static int positionOf(ListView list, int id, String shown) {
        for (int i = 0; i < count(list); i++) {
            if (shown.equals(text(row(list, i), id))) {
                return i;
            }
        }
        throw new AssertionError(shown + " not listed");
    }

    /** Filters the offered queries by description in SearchQueryActivity and waits for the one match. */
    private void filter(ListView offers, String desc) {
        app.click(R.id.button_search);
        app.waitFor(SearchQueryActivity.class);
        app.type(R.id.edittext_desc, desc);
        app.click(R.id.button_search);
        app.waitFor(BizQueryViewActivity.class);
        // Passes only when exactly one row remains and it shows the searched description.
        app.waitUntil("filtered by " + desc, () -> count(offers) == 1 && desc.equals(text(row(offers, 0), R.id.textview_desc)));
    }

    /** The picture a car brand row shows, or null. */
    private static Bitmap logo(View row) {
        Drawable shown = ((ImageView) row.findViewById(R.id.image_brand)).getDrawable();
        // Anything other than a BitmapDrawable, including no drawable at all, counts as no logo.
        return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap() : null;
    }

    private void assertDialled(String tel) {
        // Reads the latest external intent the driver recorded, so it must follow the dialling
        // tap; an empty record throws.
        Intent dial = app.external.get(app.external.size() - 1).intent;
        assertEquals("android.intent.action.DIAL", dial.getAction());
        assertEquals(tel, dial.getDataString());
    }
}
