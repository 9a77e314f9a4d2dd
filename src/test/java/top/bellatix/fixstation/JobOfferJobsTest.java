/*
 * Checks the FixBar jobs page and a shop's own postings against the stub HR service. Each test
 * places the device in Shenzhen through the baidu.location system property, restored after the
 * test. Postings are stored straight into the backend with post() or created through the add
 * screen, and the tests read what the list rows show. The page tries the user's city, then the
 * province, then everything, five offers per page. Search narrows by kind, salary, keyword and
 * place. A shop can add and delete postings, up to ten. Helpers open the postings screen from the
 * dashboard grid, fill the search form and pick spinner items.
 */
package top.bellatix.fixstation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import android.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.HRService;
import top.bellatix.fixstation.datamodel.HR_JOB_SUPPLY;
import top.bellatix.fixstation.datamodel.RS_USER_SHOP_VIEW;
import top.bellatix.fixstation.datamodel.SYS_USER;

/** Job offers on the FixBar "招聘" page and the postings of a shop. */
@RunWith(RobolectricTestRunner.class)
public class JobOfferJobsTest extends FixBarScreens {
    /** A fix in Shenzhen, Guangdong (the device's location for these tests). */
    private static final String SHENZHEN = "22.5431,114.0579,广东省,深圳市,南山区,科技园路,1号";
    /**
     * JUnit builds a new instance for each test, so this initializer sets the location before
     * every test and keeps the previous value (or null) for the restore below.
     */
    private final String defaultLocation = System.setProperty("baidu.location", SHENZHEN);

    @After
    public void restoreLocation() {
        // With no earlier value, the property is removed rather than set to null, which
        // System.setProperty would reject.
        if (defaultLocation == null) {
            System.clearProperty("baidu.location");
        } else {
            System.setProperty("baidu.location", defaultLocation);
        }
    }

    @Test
    public void offersOfTheCityElseTheProvinceElseEverywhereInPagesOfFive() {
        SYS_USER keeper = app.backend().security.addUser("13900000002", "123456");
        String shop = approvedShop(keeper, "招聘店");
        // The only offer is in Shanghai. A user in Shenzhen has no offer in the city or the
        // province, so the page falls back to all offers.
        post(keeper, shop, "机修", 4000, 6000, "上海市黄浦区南京东路", "上海机修");
        SYS_USER user = openFixBar("13800000001");
        ListView jobs = jobsPage();
        app.waitUntil("everywhere", () -> rows(jobs, textOf(R.id.textview_desc)).equals(Arrays.asList("上海机修")));
        // The salary shows as from~to per month, so 4000 and 6000 give "4000~6000/月".
        assertEquals("4000~6000/月", rows(jobs, textOf(R.id.textview_salary)).get(0));
        assertEquals("招聘店", rows(jobs, textOf(R.id.textview_shopname)).get(0));

        // Six offers in Guangzhou: same province as Shenzhen but another city, so the province
        // level now has offers.
        for (int i = 1; i <= 6; i++) {
            post(keeper, shop, "电工", 3000, 5000, "广东省广州市天河区", "广州电工" + i);
        }
        // Relaunching makes the page choose its level again; the list already shown would keep its
        // old query.
        app.relaunchAs(user);
        ListView province = jobsPage();
        // Newest first, five to a page, so the first page holds offers 6 down to 2 and offer 1
        // waits for "more".
        app.waitUntil("province, first page", () -> rows(province, textOf(R.id.textview_desc))
                .equals(Arrays.asList("广州电工6", "广州电工5", "广州电工4", "广州电工3", "广州电工2")));
        // While offline, "more" fails and the footer disappears, so no further page is offered.
        app.offline(true);
        more(province);
        app.waitUntil("no more pages offered", () -> province.findViewById(R.id.dropdown_footer_button).getVisibility() == View.GONE);
        app.offline(false);
        // A pull-down refresh once online brings the footer back, and "more" then loads the sixth
        // offer.
        pullDown(province);
        refreshEnds(province);
        more(province);
        app.waitUntil("province, second page", () -> rows(province, textOf(R.id.textview_desc)).size() == 6);

        // One offer in Shenzhen itself makes the city level non-empty, so the province offers drop
        // out entirely.
        post(keeper, shop, "钣金", 5000, 7000, "广东省深圳市南山区", "深圳钣金");
        app.relaunchAs(user);
        ListView city = jobsPage();
        app.waitUntil("city", () -> rows(city, textOf(R.id.textview_desc)).equals(Arrays.asList("深圳钣金")));
        post(keeper, shop, "喷漆", 5000, 7000, "广东省深圳市福田区", "深圳喷漆");
        // A refresh picks up the newer city offer and puts it first.
        pullDown(city);
        app.waitUntil("refreshed", () -> rows(city, textOf(R.id.textview_desc)).equals(Arrays.asList("深圳喷漆", "深圳钣金")));
    }

    @Test
    public void searchByKindSalaryKeywordAndLocation() {
        SYS_USER keeper = app.backend().security.addUser("13900000002", "123456");
        String shop = approvedShop(keeper, "招聘店");
        // Four of these five are in Shenzhen, which is why the unfiltered city page shows four
        // rows.
        post(keeper, shop, "机修", 4000, 6000, "广东省深圳市南山区", "急招机修师傅");
        post(keeper, shop, "电工", 4000, 6000, "广东省深圳市南山区", "急招电工");
        post(keeper, shop, "机修", 2000, 3000, "广东省深圳市南山区", "急招机修学徒");
        post(keeper, shop, "机修", 4000, 6000, "广东省广州市天河区", "急招机修广州");
        post(keeper, shop, "机修", 4000, 6000, "广东省深圳市南山区", "机修师傅");
        openFixBar("13800000001");
        ListView jobs = jobsPage();
        app.waitUntil("offers of the city", () -> rows(jobs, textOf(R.id.textview_desc)).size() == 4);
        // The electrician offer fails on kind, the apprentice (2000~3000) on salary, the Guangzhou
        // offer on place and the last on keyword. Only the first offer remains.
        search("机修", "3500", "8000", "急招", "深圳");
        app.waitUntil("found", () -> rows(jobs, textOf(R.id.textview_desc)).equals(Arrays.asList("急招机修师傅")));

        // The place typed in the search replaces the device's city, so an offer outside Shenzhen
        // can be found.
        search("所有工种", "", "", "急招", "广州");
        app.waitUntil("found in another city", () -> rows(jobs, textOf(R.id.textview_desc)).equals(Arrays.asList("急招机修广州")));

        search("所有工种", "", "", "夜班", "");
        app.waitForToast("没有符合要求的内容");
        // A search with no hits shows a toast and also empties the list rather than leaving the
        // earlier results.
        app.waitUntil("the earlier rows gone", () -> rows(jobs, textOf(R.id.textview_desc)).isEmpty());
        pullDown(jobs);
        refreshEnds(jobs);
        app.offline(true);
        // An offline refresh shows the network-failure toast and still ends the refresh, hiding
        // the header's progress.
        pullDown(jobs);
        app.waitForToast("网络访问故障");
        refreshEnds(jobs);
    }

    @Test
    public void shopPostingAddedWithRefusalsShownOnTheJobsPageThenDeleted() {
        SYS_USER owner = app.rememberLogin("13800000001", "123456");
        String shop = locatedShop(owner);
        app.launch();
        centre();
        ListView postings = postings();
        // The adapter is null until the first load, so the wait checks for it before counting.
        app.waitUntil("no postings", () -> postings.getAdapter() != null && postings.getAdapter().getCount() == 0);

        app.click(R.id.button_add);
        app.waitFor(JobSupplyAddActivity.class);
        // The workplace is filled in from the shop's province, city, area and address joined
        // together, as set by locatedShop. The phone is filled in from the logged-in user's
        // mobile.
        app.waitUntil("filled in", () -> "广东省深圳市南山区科技园路1号".equals(app.text(R.id.edittext_workplace)));
        assertEquals("13800000001", app.text(R.id.edittext_phone));
        app.type(R.id.edittext_salarymin, "五千");
        app.type(R.id.edittext_salarymax, "8000");
        app.click(R.id.button_submit);
        // A salary that is not a number is refused before the missing phone is checked; the phone
        // is emptied only after the salary is fixed.
        app.waitForToast("工资请输入数字");
        app.type(R.id.edittext_salarymin, "5000");
        app.type(R.id.edittext_phone, "");
        app.click(R.id.button_submit);
        app.waitForToast("请填写联系方式");
        app.type(R.id.edittext_phone, "13700000000");
        app.type(R.id.edittext_description, "招聘钣金师傅");
        select((Spinner) app.top().findViewById(R.id.spinner_jobkind), "钣金");
        app.click(R.id.button_submit);
        app.waitFor(JobPublishActivity.class);
        app.waitUntil("posting listed", () -> rows(postings, textOf(R.id.textview_job)).equals(Arrays.asList("钣金")));
        assertEquals("5000~8000/月", rows(postings, textOf(R.id.textview_salary)).get(0));
        // The stored posting carries the shop's id and name, the edited phone and the prefilled
        // workplace as WORK_CITY.
        HR_JOB_SUPPLY stored = hr().supplies.get(0);
        assertEquals(shop, stored.getSHOP_ID());
        assertEquals("深圳快修", stored.getSHOP_NAME());
        assertEquals("13700000000", stored.getMOBILE_NO());
        assertEquals("广东省深圳市南山区科技园路1号", stored.getWORK_CITY());

        app.back();
        ListView jobs = jobsPage();
        // A pull-down makes the jobs page load again so the new posting shows.
        pullDown(jobs);
        app.waitUntil("on the jobs page", () -> rows(jobs, textOf(R.id.textview_desc)).equals(Arrays.asList("招聘钣金师傅")));

        app.click(R.id.img_shopcenter);
        ListView again = postings();
        app.waitUntil("posting listed", () -> again.getAdapter() != null && again.getAdapter().getCount() == 1);
        // Calls the long-click listener directly with a null view, since only the position matters
        // to it.
        again.getOnItemLongClickListener().onItemLongClick(again, null, 0, 0);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.waitUntil("deleted", () -> again.getAdapter().getCount() == 0);
        // Deleting on screen removes the posting from the stub backend too.
        assertTrue(hr().supplies.isEmpty());
    }

    @Test
    public void aShopWithTenPostingsCannotAddMore() {
        SYS_USER owner = app.rememberLogin("13800000001", "123456");
        String shop = locatedShop(owner);
        for (int i = 1; i <= 10; i++) {
            post(owner, shop, "机修", 4000, 6000, "广东省深圳市南山区", "机修" + i);
        }
        app.launch();
        centre();
        ListView postings = postings();
        app.waitUntil("ten postings", () -> postings.getAdapter() != null && postings.getAdapter().getCount() == 10);
        app.click(R.id.button_add);
        // The toast is read right after the click: at ten postings the add screen is refused and
        // the postings screen stays on top.
        assertEquals("已达到发布的最大数量", ShadowToast.getTextOfLatestToast());
        assertTrue(app.top() instanceof JobPublishActivity);
    }

    /**
     * The stub backend's HR service, where postings are stored and read back.
     */
    private HRService hr() {
        return app.backend().hr;
    }

    /** An approved shop of the owner in Shenzhen. */
    private String locatedShop(SYS_USER owner) {
        // Address parts are set on the stub backend's shop record; the add screen later joins them
        // into its default workplace.
        String shop = approvedShop(owner, "深圳快修");
        RS_USER_SHOP_VIEW view = shops().shops.get(shop);
        view.setPROVINCE_NAME("广东省");
        view.setCITY_NAME("深圳市");
        view.setAREA_NAME("南山区");
        view.setSHOP_ADDR("科技园路1号");
        return shop;
    }

    /** A posting the keeper made for the shop (as the app sends it). */
    private void post(SYS_USER keeper, String shop, String kind, int from, int to, String city, String desc) {
        // Salaries are stored as strings, the form the app sends, and the contact phone is always
        // the keeper's mobile.
        HR_JOB_SUPPLY supply = new HR_JOB_SUPPLY();
        supply.setJOB_KIND(kind);
        supply.setSALARY_FROM(String.valueOf(from));
        supply.setSALARY_TO(String.valueOf(to));
        supply.setWORK_CITY(city);
        supply.setMOBILE_NO(keeper.getMOBILE_NO());
        supply.setSUPPLY_DESC(desc);
        hr().create(keeper, shop, supply);
    }

    /** The dashboard's "寻找技师" opens the shop's postings (JobPublishActivity). */
    private ListView postings() {
        GridView menu = menu(0);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            // Grid items are maps keyed by view id name; the entry whose text matches is clicked.
            if ("寻找技师".equals(((Map<?, ?>) menu.getAdapter().getItem(i)).get("textview_cont"))) {
                menu.performItemClick(null, i, i);
                app.step();
            }
        }
        return (ListView) app.waitFor(JobPublishActivity.class).findViewById(R.id.listview_jobs);
    }

    /** Fills the job search (JobSearchActivity) and searches. */
    private void search(String kind, String min, String max, String keyword, String location) {
        // Starts from the FixBar tab so the search button of that activity is the one clicked.
        clickIn(fixBar(), R.id.button_search);
        app.waitFor(JobSearchActivity.class);
        select((Spinner) app.top().findViewById(R.id.spinner_jobkind), kind);
        // An empty string leaves a field blank, so that criterion does not narrow the search.
        app.type(R.id.edittext_salarymin, min);
        app.type(R.id.edittext_salarymax, max);
        app.type(R.id.edittext_desc, keyword);
        app.type(R.id.edittext_location, location);
        app.click(R.id.button_search);
        // Waits for the FixBar tab to be current again before the caller reads the list.
        fixBar();
    }

    /** Picks the item of the spinner once its items are loaded. */
    private void select(Spinner spinner, String item) {
        // The items load asynchronously; more than one item is taken as loaded.
        app.waitUntil("spinner items", () -> spinner.getAdapter() != null && spinner.getAdapter().getCount() > 1);
        List<String> items = new ArrayList<String>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            items.add(String.valueOf(spinner.getAdapter().getItem(i)));
        }
        assertTrue(items + " has " + item, items.contains(item));
        // indexOf picks the first match, so a duplicated label would always select its first copy.
        spinner.setSelection(items.indexOf(item));
        app.step();
        // The selection is confirmed by position, so the wait ends only once the spinner has
        // applied it.
        app.waitUntil(item + " selected", () -> spinner.getSelectedItemPosition() == items.indexOf(item));
    }
}
