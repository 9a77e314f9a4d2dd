package top.bellatix.fixstation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.util.function.Supplier;

import com.android.volley.toolbox.NetworkImageView;

import org.junit.After;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.ShopService;
import top.bellatix.fixstation.datamodel.RS_SHOP_MASTER;
import top.bellatix.fixstation.datamodel.STRING_RESULT;
import top.bellatix.fixstation.datamodel.SYS_USER;

/** What the shop-centre tests share: the app, its shop pages and dialogs, and shops made on the server. */
abstract class ShopScreens {
    private static final String IMAGES = "http://203.0.113.10/FastFix/images/shopImages/";
    private static final String[] PAPERS = { "SHOP_LIC", "SHOP_OWNER_FRONT", "SHOP_OWNER_BACK" };

    final AppDriver app = new AppDriver();

    @After
    public void dropAnswers() {
        AppDriver.dropAnswers();
    }

    /** A user with a remembered login, the app started on the shop-centre tab. */
    SYS_USER start(String phone) {
        SYS_USER user = app.rememberLogin(phone, "123456");
        app.launch();
        centre();
        return user;
    }

    ShopActivity centre() {
        app.waitUntil("shop centre", () -> app.top() instanceof HostActivity
                && ((ActivityGroup) app.top()).getCurrentActivity() instanceof ShopActivity);
        return (ShopActivity) ((ActivityGroup) app.top()).getCurrentActivity();
    }

    ViewPager pager() {
        return (ViewPager) centre().findViewById(R.id.viewPager);
    }

    Fragment page(int index) {
        return ((FragmentStatePagerAdapter) pager().getAdapter()).getItem(index);
    }

    /** The view of a shop page, brought on screen. */
    View pageView(int index) {
        pager().setCurrentItem(index);
        app.step();
        return page(index).getView();
    }

    GridView menu(int index) {
        return (GridView) pageView(index).findViewById(R.id.gridview_menu);
    }

    void clickIn(View root, int id) {
        root.findViewById(id).performClick();
        app.step();
    }

    void clickIn(Activity activity, int id) {
        clickIn(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The dialog fragment with that tag on the top screen. */
    View dialog(String tag) {
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) app.top()).getSupportFragmentManager().findFragmentByTag(tag);
        return dialog.getView();
    }

    /** Types the text into the open TitleTextDialogFragment and commits it. */
    void commitText(String tag, String text) {
        ((EditText) dialog(tag).findViewById(R.id.edittext_content)).setText(text);
        clickIn(dialog(tag), R.id.button_commit);
    }

    /** Commits the text and waits until the server keeps it and the screen has loaded the shop again. */
    void edit(String tag, String text, Supplier<String> stored) {
        Object loaded = ReflectionHelpers.getField(app.top(), "shopMaster");
        commitText(tag, text);
        app.waitUntil(tag + " saved", () -> text.equals(stored.get())
                && ReflectionHelpers.getField(app.top(), "shopMaster") != loaded);
    }

    void photo(int slot, String tag, boolean camera, boolean crop, Supplier<String> stored) {
        photo(slot, tag, camera, crop, () -> { }, stored);
    }

    /**
     * Opens a photo slot, answers the camera (which needs its folder made) or the gallery (and
     * the crop app) with a picture and waits until the server keeps a new picture in the slot's
     * column; away runs while the camera or the gallery is in front.
     */
    void photo(int slot, String tag, boolean camera, boolean crop, Runnable away, Supplier<String> stored) {
        String before = stored.get();
        app.click(slot);
        clickIn(dialog(tag), camera ? R.id.button_takephoto : R.id.button_choosepicture);
        if (camera) {
            Uri output = app.external.get(app.external.size() - 1).intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            assertTrue("camera folder made", new File(output.getPath()).getParentFile().isDirectory());
        }
        away.run();
        app.answerPhoto(Color.BLUE);
        if (crop) {
            assertEquals("com.android.camera.action.CROP", app.external.get(app.external.size() - 1).intent.getAction());
            app.answerCrop(Color.CYAN);
        }
        app.waitUntil(tag + " uploaded", () -> stored.get() != null && !stored.get().equals(before));
    }

    /** Opens a photo slot and picks a picture that cannot be read: no progress dialog stays up. */
    void unreadablePhoto(int slot, String tag) {
        app.click(slot);
        clickIn(dialog(tag), R.id.button_choosepicture);
        app.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(app.app().getCacheDir(), "gone.jpg"))));
        assertFalse("progress dialog closed", ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Runs the action, which sends the top screen for the server time; once the time is in, the
     * device goes off the network, so the request that needs it fails with "网络故障"; then back
     * online. The server answers nothing until the screen's time handler is in place.
     */
    void failAfterServerTime(Runnable action) {
        int toasts = ShadowToast.shownToastCount();
        synchronized (app.backend()) {
            action.run();
            Activity screen = app.top();
            Handler own = ReflectionHelpers.getField(screen, "handler");
            ReflectionHelpers.setField(screen, "handler", new Handler(Looper.getMainLooper(), msg -> {
                ReflectionHelpers.setField(screen, "handler", own);
                app.offline(true);
                return ((Handler.Callback) screen).handleMessage(msg);
            }));
        }
        app.waitUntil("network failure", () -> ShadowToast.shownToastCount() > toasts
                && "网络故障".equals(ShadowToast.getTextOfLatestToast()));
        app.offline(false);
    }

    /** The NetworkImageView shows the stored picture of that name. */
    void assertShown(int id, String name) {
        NetworkImageView image = (NetworkImageView) app.top().findViewById(id);
        app.waitUntil("picture " + name + " shown", () -> (IMAGES + name).equals(image.getImageURL()));
    }

    String newShop(SYS_USER keeper, String name) {
        RS_SHOP_MASTER master = new RS_SHOP_MASTER();
        master.setSHOP_NAME(name);
        return ((STRING_RESULT) shops().createShop(keeper, master)).getDATA();
    }

    /** A shop the keeper created with its papers, submitted and approved by the back office. */
    String approvedShop(SYS_USER keeper, String name) {
        String id = newShop(keeper, name);
        for (String column : PAPERS) {
            shops().storeImage(keeper, id, column, new byte[] { 1 });
        }
        shops().submit(keeper, id);
        shops().approveShop(id);
        return id;
    }

    ShopService shops() {
        return app.backend().shop;
    }
}
