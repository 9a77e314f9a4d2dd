/*
 * Robolectric tests drive the shop centre through AppDriver and the ShopScreens helpers, reading
 * screens and the stub ShopService state kept in the same process. Server data is seeded before
 * launch, or else followed by relaunchAs, because the centre builds its pages from what it loads
 * at start. Each test then taps through screens, waits for asynchronous loads with waitUntil, and
 * checks both the views and the stored shop records.
 */
package top.bellatix.fixstation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.android.volley.toolbox.NetworkImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import top.bellatix.fixstation.datamodel.RS_USER_SHOP_VIEW;
import top.bellatix.fixstation.datamodel.SYS_USER;

/** Shop centre: the pages, creating, claiming, editing, submitting and withdrawing shops. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest extends ShopScreens {

    /**
     * With no shops the pager shows only the add page. With three shops it shows one page per
     * shop: page 0 is the owner's approved shop, page 1 the unsubmitted one, and page 2 the
     * keeper's shop, which the owner joined.
     */
    @Test
    public void shopCentreShowsOnePagePerShopAndSwitches() {
        SYS_USER owner = start("13800000001");
        assertEquals(1, pager().getAdapter().getCount());
        assertTrue(page(0) instanceof ShopAddFragment);

        approvedShop(owner, "一号店");
        newShop(owner, "二号店");
        SYS_USER keeper = app.backend().security.addUser("13900000002", "654321");
        String third = approvedShop(keeper, "三号店");
        shops().applyJoin(owner, third);
        // The owner's join request is the only mechanic entry, so index 0 is the one the keeper
        // approves.
        shops().decide(keeper, shops().mechanics.get(0).getMECHANIC_ID(), true);
        // The shops were made on the server after launch, so the app is relaunched to load them.
        app.relaunchAs(owner);
        centre();
        assertEquals(3, pager().getAdapter().getCount());
        assertEquals(8, menu(0).getAdapter().getCount());
        assertEquals("二号店(未提交审核)", text(pageView(1), R.id.textview_shopname));
        assertEquals(View.VISIBLE, pageView(1).findViewById(R.id.button_complete).getVisibility());
        // The shop joined as staff shows 5 menu entries, against 8 for the owner's own approved
        // shop on page 0.
        assertEquals(5, menu(2).getAdapter().getCount());
        assertEquals("1", text(pageView(2), R.id.textview_staff));

        clickIn(centre(), R.id.button_switchshop);
        PopupWindow popup = shadowOf(app.app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ListView names = (ListView) popup.getContentView().findViewById(R.id.listview_shops);
        assertEquals(3, names.getAdapter().getCount());
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.button_addshop).getVisibility());
        // The pager is moved to page 0 first, so that picking row 2 must switch it to page 2 for
        // the following assert to pass.
        pager().setCurrentItem(0);
        // Row 2 with id 2 is the third shop, matching page 2 and its title.
        names.performItemClick(null, 2, 2);
        app.step();
        assertEquals(2, pager().getCurrentItem());
        assertEquals("三号店", text(centre().getWindow().getDecorView(), R.id.textview_title));
        assertFalse(popup.isShowing());
    }

    @Test
    public void createShopWithFivePhotosSubmitAndApprove() {
        SYS_USER owner = start("13800000001");
        clickIn(page(0).getView(), R.id.button_shopkeeper);
        app.waitFor(KeeperSearchActivity.class);
        app.click(R.id.button_newshop);
        app.waitFor(NewShopActivity.class);
        // Submitting before a name is entered must stop with the empty-name toast.
        app.click(R.id.button_submit);
        app.waitForToast("店名不能为空");
        app.click(R.id.layout_shopname);
        commitText("ShopName", "新开汽修");
        app.click(R.id.layout_area);
        // Tapping the area row leads to an area being filled in; the wait lasts until the label
        // shows it.
        app.waitUntil("area", () -> app.text(R.id.textview_area).contains("黄浦区"));
        app.click(R.id.button_submit);
        app.waitFor(NewShopImageActivity.class);
        // keepers maps a shop id to its keeper's user id; the new shop is taken as its first key.
        RS_USER_SHOP_VIEW shop = shops().shops.get(shops().keepers.keySet().iterator().next());
        assertEquals("新开汽修", shop.getSHOP_NAME());
        assertEquals("上海市", shop.getPROVINCE_NAME());
        assertEquals("黄浦区", shop.getAREA_NAME());

        // With the crop app installed, a slot with crop set is answered through the crop step in
        // photo().
        app.installCropApp();
        // An unreadable pick on the licence slot comes before the real licence photo, so the slot
        // must still take a picture after the failure.
        unreadablePhoto(R.id.layout_licence, "licence");
        photo(R.id.layout_licence, "licence", true, false, shop::getSHOP_LIC);
        photo(R.id.layout_idcardfront, "idfront", false, false, shop::getSHOP_OWNER_FRONT);
        photo(R.id.layout_idcardback, "idback", true, false, shop::getSHOP_OWNER_BACK);
        // The activity is recreated while the camera is in front, so the photo result must reach
        // the recreated screen and still upload.
        photo(R.id.layout_logo, "logo", true, true, app::recreate, shop::getSHOP_LOGO);
        photo(R.id.layout_shop, "shop", false, true, shop::getSHOP_IMG);
        assertShown(R.id.image_licence, shop.getSHOP_LIC());
        assertShown(R.id.image_idcardfront, shop.getSHOP_OWNER_FRONT());
        assertShown(R.id.image_idcardback, shop.getSHOP_OWNER_BACK());
        assertShown(R.id.image_logo, shop.getSHOP_LOGO());
        assertShown(R.id.image_shop, shop.getSHOP_IMG());
        // The stub server files each upload under "shopImages/" plus the stored name.
        assertTrue(app.backend().images.containsKey("shopImages/" + shop.getSHOP_LOGO()));

        app.click(R.id.button_submit);
        centre();
        app.waitUntil("shop under review", () -> page(0) instanceof ShopUnsignFragment
                && "新开汽修(审核中)".equals(text(pageView(0), R.id.textview_shopname)));
        // "P" is the state recorded once the shop has been submitted and is awaiting approval.
        assertEquals("P", shop.getCURRENT_STATE());

        // Back-office approval needs a relaunch before the centre's page becomes the dashboard.
        shops().approveShop(shop.getSHOP_ID());
        app.relaunchAs(owner);
        centre();
        app.waitUntil("dashboard", () -> page(0) instanceof ShopManageFragment);
        assertEquals("新开汽修", text(pageView(0), R.id.textview_shopname));
        assertEquals(owner.getUSER_ID(), app.backend().notices.get(0).getCREATED_BY());
    }

    @Test
    public void claimAnUnclaimedShopWithThreePhotos() {
        SYS_USER owner = start("13800000001");
        // Giving S2 a picture makes the two search rows differ in their image.
        shops().storeImage(owner, "S2", "SHOP_IMG", new byte[] { 1 });
        clickIn(page(0).getView(), R.id.button_shopkeeper);
        KeeperSearchActivity search = app.waitFor(KeeperSearchActivity.class);
        app.type(R.id.txtSearch, "顺");
        ((EditText) search.findViewById(R.id.txtSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView results = (ListView) search.findViewById(R.id.listview_searchresult);
        app.waitUntil("unclaimed shops", () -> results.getAdapter() != null);
        assertEquals(2, results.getAdapter().getCount());
        // Row 1's view is passed as the recycled view for row 0, so the asserts check that row 0
        // replaces the name, picture and button text the reused row held.
        View row = results.getAdapter().getView(0, results.getAdapter().getView(1, null, results), results);
        assertEquals("顺达汽修", text(row, R.id.textview_shopname));
        assertNull(((NetworkImageView) row.findViewById(R.id.img_shop)).getImageURL());
        assertEquals("认领", text(row, R.id.button_add));
        clickIn(row, R.id.button_add);
        app.waitFor(ClaimLicenceActivity.class);
        app.click(R.id.button_submit);
        // Submitting with no papers uploaded gives the missing-papers toast.
        app.waitForToast("请上传营业执照和身份证正反面照片");

        RS_USER_SHOP_VIEW shop = shops().shops.get("S1");
        photo(R.id.layout_licence, "licence", false, false, shop::getSHOP_LIC);
        // The claim screen is recreated while the camera is out; the ID front must still upload.
        photo(R.id.layout_idcardfront, "idfront", true, false, app::recreate, shop::getSHOP_OWNER_FRONT);
        photo(R.id.layout_idcardback, "idback", true, false, shop::getSHOP_OWNER_BACK);
        app.click(R.id.button_submit);
        centre();
        app.waitUntil("claimed shop pending", () -> page(0) instanceof ShopUnsignFragment
                && "顺达汽修(审核中)".equals(text(pageView(0), R.id.textview_shopname)));
        // Unlike an unsubmitted shop (page 1 in the first test), a claimed shop under review
        // offers no complete button.
        assertEquals(View.GONE, pageView(0).findViewById(R.id.button_complete).getVisibility());
        // Claiming records the owner as S1's keeper.
        assertEquals(owner.getUSER_ID(), shops().keepers.get("S1"));
        assertEquals("P", shop.getCURRENT_STATE());
    }

    @Test
    public void editMyShopInformationAndPictures() {
        SYS_USER owner = app.rememberLogin("13800000001", "123456");
        // The shop is approved before launch, so no relaunch is needed.
        String id = approvedShop(owner, "老店");
        RS_USER_SHOP_VIEW shop = shops().shops.get(id);
        app.launch();
        centre();
        clickIn(pageView(0), R.id.layout_head);
        app.waitFor(ShopInfoActivity.class);
        app.waitUntil("shop loaded", () -> "老店".equals(app.text(R.id.textview_shopname)));

        app.installCropApp();
        // After recreation the screen loads the shop again, so photo() waits for that reload
        // before answering the camera.
        photo(R.id.layout_headimg, "licence", true, true, () -> {
            app.recreate();
            app.waitUntil("shop loaded again", () -> "老店".equals(app.text(R.id.textview_shopname)));
        }, shop::getSHOP_LOGO);
        photo(R.id.layout_shopimage, "licence", false, true, shop::getSHOP_IMG);

        app.click(R.id.layout_shopname);
        // An empty commit is refused with a toast and sends nothing.
        commitText("ShopName", "");
        app.waitForToast("请输入内容");
        // edit() waits for both the server value and a new shopMaster object, so the next edit
        // starts from the reloaded shop.
        edit("ShopName", "新店名", shop::getSHOP_NAME);
        app.click(R.id.layout_detialaddr);
        edit("address", "淮海路1号", shop::getSHOP_ADDR);
        app.click(R.id.layout_mobile);
        edit("phone", "02161234567", shop::getMOBILE_NO);
        app.click(R.id.layout_description);
        edit("description", "专修德系车", shop::getSHOP_DESCRIPTION);
        app.click(R.id.layout_area);
        app.waitUntil("area saved and shown", () -> "黄浦区".equals(shop.getAREA_NAME())
                && app.text(R.id.textview_area).contains("黄浦区"));
        assertEquals("新店名", app.text(R.id.textview_shopname));
        assertEquals("淮海路1号", app.text(R.id.textview_detialaddr));
        assertEquals("02161234567", app.text(R.id.textview_mobile));
        assertEquals("专修德系车", app.text(R.id.textview_description));
        assertTrue(shop.getSHOP_LOGO() != null && shop.getSHOP_IMG() != null);
        assertShown(R.id.image_shop, shop.getSHOP_IMG());
        app.click(R.id.layout_description);
        // The network drops after the server time arrives, so this change fails and the stored
        // description keeps its last saved value.
        failAfterServerTime(() -> commitText("description", "专修日系车"));
        assertEquals("专修德系车", shop.getSHOP_DESCRIPTION());

        // Going back must show the rename on the centre's dashboard page.
        app.click(R.id.button_back);
        centre();
        app.waitUntil("dashboard renamed", () -> "新店名".equals(text(pageView(0), R.id.textview_shopname)));
    }

    @Test
    public void submitTheLicenceOfMyUnsubmittedShop() {
        SYS_USER owner = app.rememberLogin("13800000001", "123456");
        String id = newShop(owner, "待审店");
        // The licence is already stored, so NewLicenceActivity shows it and asks only for the ID
        // photos.
        shops().storeImage(owner, id, "SHOP_LIC", new byte[] { 1 });
        RS_USER_SHOP_VIEW shop = shops().shops.get(id);
        app.launch();
        centre();
        assertEquals("待审店(未提交审核)", text(pageView(0), R.id.textview_shopname));
        clickIn(pageView(0), R.id.button_complete);
        app.waitFor(ShopInfoActivity.class);
        // The submit button appears only after the unsubmitted shop has loaded.
        app.waitUntil("submit offered", () -> app.top().findViewById(R.id.button_submit).getVisibility() == View.VISIBLE);
        app.click(R.id.button_submit);
        app.waitFor(NewLicenceActivity.class);
        assertShown(R.id.image_licence, shop.getSHOP_LIC());
        // A licence alone is not enough: submitting without both ID sides gives the missing-papers
        // toast.
        app.click(R.id.button_submit);
        app.waitForToast("请上传营业执照和身份证正反面照片");

        // An unreadable pick is tried on the back slot before any ID photo is taken.
        unreadablePhoto(R.id.layout_idcardback, "idback");
        photo(R.id.layout_idcardfront, "idfront", true, false, app::recreate, shop::getSHOP_OWNER_FRONT);
        photo(R.id.layout_idcardback, "idback", false, false, shop::getSHOP_OWNER_BACK);
        app.click(R.id.button_submit);
        centre();
        app.waitUntil("shop under review", () -> "待审店(审核中)".equals(text(pageView(0), R.id.textview_shopname)));
        assertEquals("P", shop.getCURRENT_STATE());
    }

    @Test
    public void withdrawMyPendingShopAndMyJoinApplication() {
        SYS_USER owner = app.rememberLogin("13800000001", "123456");
        String pending = newShop(owner, "撤销店");
        SYS_USER keeper = app.backend().security.addUser("13900000002", "654321");
        String other = approvedShop(keeper, "别家店");
        app.launch();
        centre();
        // Withdrawing the only shop deletes it on the server and leaves just the add page.
        clickIn(pageView(0), R.id.button_revoke);
        app.waitUntil("only the add page", () -> pager().getAdapter().getCount() == 1 && page(0) instanceof ShopAddFragment);
        assertFalse(shops().shops.containsKey(pending));

        // A pending join request appears as a page for the other shop, labelled as under review;
        // revoking it removes the request.
        shops().applyJoin(owner, other);
        app.relaunchAs(owner);
        centre();
        assertEquals("别家店(审核中)", text(pageView(0), R.id.textview_shopname));
        clickIn(pageView(0), R.id.button_revoke);
        app.waitUntil("only the add page", () -> pager().getAdapter().getCount() == 1 && page(0) instanceof ShopAddFragment);
        assertTrue(shops().mechanics.isEmpty());
    }}
