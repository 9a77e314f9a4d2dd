/*
 * Drives the app's "my info" tab end to end under Robolectric through AppDriver and its stub
 * backend, one scenario per test: the hub and its rows, profile name and gender, the phone change
 * behind a password and SMS code, the certification photos and their review, the notices, and the
 * work kinds, years and state. Each test builds a new AppDriver, logs in with a remembered login
 * and opens the tab. The private helpers then reach the hub through HostActivity's ActivityGroup,
 * click its rows and the dialog fragments, and step the driver after each click. Checks read both
 * the screens and the backend's records, and several steps recreate the screen to show that open
 * dialogs and pending photo results survive it.
 */
package top.bellatix.fixstation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import top.bellatix.fixstation.datamodel.RS_MECHANIC_KIND;
import top.bellatix.fixstation.datamodel.SYS_USER;

/** The "my info" tab (hub, profile, phone change, certification, messages, work state). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyInfoJobsTest {
    /**
     * Phone and password of the remembered login; relogin types the same password for a changed
     * phone.
     */
    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "123456";

    /**
     * Set at the start of each test, by the test itself or by loggedIn; every helper reads it, so
     * none may run before it is set.
     */
    private AppDriver app;
    /**
     * The backend's record of the logged-in user; the tests read its fields to see what the
     * screens saved on the server.
     */
    private SYS_USER user;

    /**
     * Runs after each test, passed or failed, and calls AppDriver statically, so answers set up in
     * one test are dropped before the next one starts.
     */
    @After
    public void dropAnswers() {
        AppDriver.dropAnswers();
    }

    @Test
    public void hubShowsNameAvatarAndMarkerAndOpensItsRows() throws Exception {
        app = new AppDriver();
        user = app.rememberLogin(PHONE, PASSWORD);
        user.setUSER_NAME("张师傅");
        // The avatar is a red JPEG stored under userImages/<id>.jpg; isColor later checks the
        // hub's image by its middle pixel, so red there proves this file was loaded.
        app.backend().images.put("userImages/" + user.getUSER_ID() + ".jpg",
                Files.readAllBytes(new File(app.jpeg("head", Color.RED).getPath()).toPath()));
        // One unread notice for the user, which must make the new-message marker visible.
        app.backend().notice(user.getUSER_ID(), "欢迎", "欢迎使用");
        openMyInfo();

        assertEquals("张师傅", hubText(R.id.textview_username));
        app.waitUntil("avatar", () -> isColor(((ImageView) hub().findViewById(R.id.image_head)).getDrawable(), Color.RED));
        app.waitUntil("new-message marker", () -> hub().findViewById(R.id.textview_newmsg).getVisibility() == View.VISIBLE);

        // rows[i] must open screens[i], so the two arrays are kept in the same order.
        int[] rows = {R.id.button_setting, R.id.layout_userinfo, R.id.layout_workstate, R.id.layout_certify, R.id.layout_message};
        Class<?>[] screens = {UserSettingActivity.class, UserInfoEditActivity.class, UserWorkStateActivity.class,
                UserCertificationActivity.class, UserMessageActivity.class};
        for (int i = 0; i < rows.length; i++) {
            clickHub(rows[i]);
            assertEquals(screens[i], app.top().getClass());
            // Back returns to HostActivity, and waitForHub must see the my-info tab again before
            // the next row is clicked.
            app.back();
            waitForHub();
        }
    }

    @Test
    public void profileNameAndGenderAreSavedAndShown() {
        loggedIn();
        // With no name set, the hub shows the phone number in the name field.
        assertEquals(PHONE, hubText(R.id.textview_username));
        clickHub(R.id.layout_userinfo);
        app.waitFor(UserInfoEditActivity.class);
        assertEquals(PHONE, app.text(R.id.textview_phone));

        app.click(R.id.layout_name);
        // the system recreates the screen while a dialog shows: each comes back as it was and still answers
        app.recreate();
        // dialog waits until the fragment with that tag is back and has a view, which it only has
        // once the recreation has finished.
        DialogFragment name = dialog("nameChange");
        assertEquals("姓名", ((TextView) name.getView().findViewById(R.id.textview_title)).getText().toString());
        // Committing with an empty field must toast and keep the dialog open, since the same
        // fragment is used again below.
        clickIn(name, R.id.button_commit);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((TextView) name.getView().findViewById(R.id.edittext_content)).setText("李四");
        clickIn(name, R.id.button_commit);
        app.waitUntil("name shown", () -> "李四".equals(app.text(R.id.textview_name)));
        // The user record changes too, so the name was saved on the backend and not only shown.
        assertEquals("李四", user.getUSER_NAME());

        app.click(R.id.layout_gender);
        app.recreate();
        // Tapping radio_right must save and show "女" with no further commit button.
        clickIn(dialog("genderChange"), R.id.radio_right);
        app.waitUntil("gender shown", () -> "女".equals(app.text(R.id.textview_gender)));
        assertEquals("女", user.getGENDER());

        app.back();
        waitForHub();
        assertEquals("李四", hubText(R.id.textview_username));
    }

    @Test
    public void phoneChangeNeedsPasswordAndSmsCodeThenTheNewPhoneLogsIn() {
        String newPhone = "13900000002";
        loggedIn();
        // The phone number can only be changed after the account password is checked on
        // PasswordValidActivity.
        openPasswordCheck();
        app.type(R.id.edit_password, PASSWORD);
        app.click(R.id.button_check);
        app.waitFor(PhoneChangeActivity.class);

        app.type(R.id.edit_phone, newPhone);
        // Waits for the send-code button to become enabled after the new number is typed.
        app.waitUntil("send-code button enabled", () -> app.top().findViewById(R.id.button_getvalid).isEnabled());
        app.click(R.id.button_getvalid);
        app.waitForToast("短信息已经发送");
        // The code is read from the stub SMS service for the new number, as if the user typed it
        // from the message.
        app.type(R.id.edit_validate, app.backend().msg.codeFor(newPhone));
        app.click(R.id.button_signin);
        app.waitForToast("您的手机号已更改，记得用新手机登录");
        app.waitFor(UserInfoEditActivity.class);
        assertEquals(newPhone, app.text(R.id.textview_phone));
        // The user record holds the new number, so the change reached the backend.
        assertEquals(newPhone, user.getMOBILE_NO());

        app.back();
        waitForHub();
        // Logging in again with the new phone and the old password must reach the same user id.
        relogin(newPhone);
        assertEquals(user.getUSER_ID(), app.app().getLoginUser().getUSER_ID());
        assertEquals(newPhone, hubText(R.id.textview_username));
    }

    @Test
    public void wrongPasswordBeforePhoneChangeWarnsWithTriesLeft() {
        loggedIn();
        openPasswordCheck();
        // A wrong password keeps the user on PasswordValidActivity, shows the warning line and
        // toasts the tries left.
        app.type(R.id.edit_password, "654321");
        app.click(R.id.button_check);
        assertEquals(View.VISIBLE, app.top().findViewById(R.id.textview_warn).getVisibility());
        assertEquals("还能尝试4次", ShadowToast.getTextOfLatestToast());
        assertTrue(app.top() instanceof PasswordValidActivity);
    }

    @Test
    public void certificationPhotosSubmitReviewAndApproval() {
        loggedIn();
        clickHub(R.id.layout_certify);
        app.waitFor(UserCertificationActivity.class);
        // Submitting with no photos is refused with a toast naming the first missing one, the
        // front of the identity card.
        app.click(R.id.button_submit);
        app.waitForToast("请先上传身份证正面照片");
        // the gallery hands back a picture that is gone: the upload's progress dialog goes away
        app.click(R.id.layout_idcardfront);
        clickIn(dialog("idfront"), R.id.button_choosepicture);
        // The Uri names a file in the cache dir that the test never creates.
        app.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(app.app().getCacheDir(), "gone.jpg"))));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The camera answer with a red picture becomes the first stored file; upload waits until
        // the backend holds one more file for the user.
        upload(R.id.layout_idcardfront, "idfront", R.id.button_takephoto, Color.RED);
        // the system recreates the screen while the photo source dialog shows: the picture still goes to its slot
        app.click(R.id.layout_idcardback);
        app.recreate();
        clickIn(dialog("idback"), R.id.button_choosepicture);
        app.answerPhoto(Color.GREEN);
        // Front and back make two files on the backend.
        app.waitUntil("photo uploaded", () -> app.backend().security.filesOf(user.getUSER_ID()).size() == 2);
        app.click(R.id.button_submit);
        // The refusal now names the professional certificate, the only slot still empty.
        app.waitForToast("请先上传职业资格证照片");
        // the system recreates the screen while the camera is in front: the photo still lands in its slot
        upload(R.id.layout_vocation, "vocation", R.id.button_takephoto, app::recreate, Color.BLUE);

        app.back();
        waitForHub();
        clickHub(R.id.layout_certify);
        app.waitFor(UserCertificationActivity.class);
        // After leaving and coming back, each slot must show the colour uploaded into it: front
        // red, back green, certificate blue.
        int[] images = {R.id.image_idcardfront, R.id.image_idcardback, R.id.image_vocation};
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < images.length; i++) {
            // image and color are copied into effectively final locals because the lambda cannot
            // capture the loop counter i.
            int image = images[i];
            int color = colors[i];
            app.waitUntil("uploaded photo shown", () -> isColor(((ImageView) app.top().findViewById(image)).getDrawable(), color));
        }
        // With all three photos, submitting returns to the hub and sets the check state to "P".
        app.click(R.id.button_submit);
        waitForHub();
        assertEquals("P", user.getCHECK_STATE());

        // After a new login, while the review is pending, the certification row opens
        // UserCertifiedActivity with the message shown and the details hidden.
        relaunch();
        clickHub(R.id.layout_certify);
        app.waitFor(UserCertifiedActivity.class);
        assertEquals(View.VISIBLE, app.top().findViewById(R.id.textview_message).getVisibility());
        assertEquals(View.GONE, app.top().findViewById(R.id.sc_content).getVisibility());
        app.back();

        // The back office approves with name, id number, certificate number and grade; each must
        // appear in its own field after the next login.
        app.backend().security.approveAuthen(user.getUSER_ID(), "王五", "310101199001011234", "M0001", "高级技师");
        relaunch();
        // The marker must turn visible after the approval, with no notice added by the test.
        app.waitUntil("approval notice marker", () -> hub().findViewById(R.id.textview_newmsg).getVisibility() == View.VISIBLE);
        clickHub(R.id.layout_certify);
        app.waitFor(UserCertifiedActivity.class);
        assertEquals(View.VISIBLE, app.top().findViewById(R.id.sc_content).getVisibility());
        assertEquals("王五", app.text(R.id.textview_truename));
        assertEquals("310101199001011234", app.text(R.id.textview_id));
        assertEquals("高级技师", app.text(R.id.textview_vocation));
        assertEquals("M0001", app.text(R.id.textview_vocationid));
    }

    @Test
    public void messagesUnreadThenReadOpenMarksReadLongPressDeletes() {
        app = new AppDriver();
        user = app.rememberLogin(PHONE, PASSWORD);
        // One unread notice; rows marks unread titles with "*".
        app.backend().notice(user.getUSER_ID(), "店铺审核", "您的店铺已通过审核");
        openMyInfo();
        app.waitUntil("new-message marker", () -> hub().findViewById(R.id.textview_newmsg).getVisibility() == View.VISIBLE);

        clickHub(R.id.layout_message);
        ListView list = app.waitFor(UserMessageActivity.class).findViewById(R.id.listview_message);
        app.waitUntil("one unread notice", () -> rows(list).equals(listOf("店铺审核*")));
        // Opening the notice shows it in the "message" dialog and marks it read on the backend,
        // even with a recreation in between.
        tap(list, 0);
        app.recreate();
        DialogFragment message = dialog("message");
        assertEquals("店铺审核", ((TextView) message.getView().findViewById(R.id.textview_title)).getText().toString());
        app.waitUntil("read on the server", () -> app.backend().icm.readNotices.size() == 1);
        clickIn(message, R.id.button_commit);
        app.back();
        waitForHub();
        // Once the only notice is read, the hub hides the marker.
        app.waitUntil("marker cleared", () -> hub().findViewById(R.id.textview_newmsg).getVisibility() != View.VISIBLE);

        app.backend().notice(user.getUSER_ID(), "入职申请", "您的入职申请已通过");
        clickHub(R.id.layout_message);
        ListView again = app.waitFor(UserMessageActivity.class).findViewById(R.id.listview_message);
        // The newer unread notice is listed above the read one.
        app.waitUntil("unread then read", () -> rows(again).equals(listOf("入职申请*", "店铺审核")));
        // A long press on the read notice asks to delete it instead of opening it.
        app.longPress(again, 1);
        assertNull("a long press opens no notice", find("message"));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.waitUntil("row deleted", () -> rows(again).equals(listOf("入职申请*")));
        // The backend keeps only the newer notice.
        app.waitUntil("deleted on the server", () -> app.backend().notices.size() == 1);
        assertEquals("入职申请", app.backend().notices.get(0).getNOTICE_TITLE());
    }

    @Test
    public void workKindsYearsAndStateAreSavedAndShownAfterNewLogin() {
        loggedIn();
        clickHub(R.id.layout_workstate);
        app.waitFor(UserWorkStateActivity.class);
        // The predicate clicks the row itself on each try and holds once the workChange dialog
        // exists, so the test does not depend on when the kinds arrive.
        app.waitUntil("job kinds loaded", () -> {
            app.click(R.id.layout_work);
            return find("workChange") != null;
        });
        ListView kinds = dialog("workChange").getView().findViewById(R.id.listview_work);
        // Positions 1 and 2 are expected to be "电工" and "钣金"; the shown text puts a space after
        // each, trailing one included.
        tap(kinds, 1);
        tap(kinds, 2);
        // the system recreates the screen while a dialog shows: each comes back as it was and still answers
        app.recreate();
        clickIn(dialog("workChange"), R.id.button_confirm);
        app.waitUntil("kinds shown", () -> "电工 钣金 ".equals(app.text(R.id.textview_work)));
        List<String> saved = new ArrayList<String>();
        // The saved kinds are read back from the stub shop service in the order it holds them.
        for (RS_MECHANIC_KIND kind : app.backend().shop.kindsOf(user.getUSER_ID())) {
            saved.add(kind.getJOB_KIND());
        }
        assertEquals(listOf("电工", "钣金"), saved);

        app.click(R.id.layout_workage);
        DialogFragment age = dialog("ageChange");
        // Two pluses give 2, which must survive the recreation; then a plus and a minus cancel
        // out, leaving 2 to commit, shown as "2年".
        clickIn(age, R.id.button_plus);
        clickIn(age, R.id.button_plus);
        app.recreate();
        age = dialog("ageChange");
        assertEquals("2", ((TextView) age.getView().findViewById(R.id.edittext_result)).getText().toString());
        clickIn(age, R.id.button_plus);
        clickIn(age, R.id.button_minus);
        clickIn(age, R.id.button_commit);
        app.waitUntil("years saved and shown", () -> "2".equals(user.getMECHANIC_AGE()) && "2年".equals(app.text(R.id.textview_workage)));

        app.click(R.id.layout_state);
        app.recreate();
        // The state dialog opens with radio_right checked; tapping layout_left saves "Y", shown as
        // "在职".
        assertTrue(((RadioButton) dialog("workstateChange").getView().findViewById(R.id.radio_right)).isChecked());
        clickIn(dialog("workstateChange"), R.id.layout_left);
        app.waitUntil("state saved and shown", () -> "Y".equals(user.getWORK_STATE()) && "在职".equals(app.text(R.id.textview_state)));

        app.back();
        waitForHub();
        // After a new login all three values must come back from the backend.
        relaunch();
        clickHub(R.id.layout_workstate);
        app.waitFor(UserWorkStateActivity.class);
        app.waitUntil("kinds shown again", () -> "电工 钣金 ".equals(app.text(R.id.textview_work)));
        assertEquals("2年", app.text(R.id.textview_workage));
        assertEquals("在职", app.text(R.id.textview_state));
    }

    /** A remembered login, launched and on the my-info tab. */
    private void loggedIn() {
        // Builds a new AppDriver and replaces both fields, so the test using it does not share a
        // driver with an earlier one.
        app = new AppDriver();
        user = app.rememberLogin(PHONE, PASSWORD);
        openMyInfo();
    }

    /**
     * Launches, waits for HostActivity, switches to the my-info tab and waits until the hub is its
     * current activity.
     */
    private void openMyInfo() {
        app.launch();
        app.waitFor(HostActivity.class);
        app.click(R.id.img_myinfo);
        waitForHub();
    }

    /** Waits until the my-info tab (UserInfoViewActivity) shows in HostActivity. */
    private void waitForHub() {
        // The top activity is HostActivity as an ActivityGroup and the hub is its current child;
        // both checks are needed before hub() may cast.
        app.waitUntil("my-info tab", () -> app.top() instanceof ActivityGroup
                && ((ActivityGroup) app.top()).getCurrentActivity() instanceof UserInfoViewActivity);
    }

    /**
     * Only valid after waitForHub: the cast fails if the top activity is not an ActivityGroup.
     */
    private Activity hub() {
        return ((ActivityGroup) app.top()).getCurrentActivity();
    }

    private String hubText(int id) {
        return ((TextView) hub().findViewById(id)).getText().toString();
    }

    /**
     * Clicks a view of the hub child directly, then steps the driver, as every click helper here
     * does.
     */
    private void clickHub(int id) {
        hub().findViewById(id).performClick();
        app.step();
    }

    /** A new login: the app started again with the remembered login. */
    private void relaunch() {
        // Starts the app again as the same user instead of going through the login screen.
        app.relaunchAs(user);
        app.waitFor(HostActivity.class);
        app.click(R.id.img_myinfo);
        waitForHub();
    }

    /** Logs out in the settings and logs in with the phone on the login screen, then opens the my-info tab. */
    private void relogin(String phone) {
        // Logging out through settings lands on the start page, from where the login screen takes
        // the given phone.
        clickHub(R.id.button_setting);
        app.waitFor(UserSettingActivity.class);
        app.click(R.id.button_exit);
        app.waitFor(StartPageActivity.class);
        app.click(R.id.button_login);
        app.waitFor(LoginActivity.class);
        app.type(R.id.edit_phone, phone);
        app.type(R.id.edit_password, PASSWORD);
        app.click(R.id.signin_button);
        app.waitFor(HostActivity.class);
        app.click(R.id.img_myinfo);
        waitForHub();
    }

    /**
     * Ends on PasswordValidActivity, where the test types the password.
     */
    private void openPasswordCheck() {
        clickHub(R.id.layout_userinfo);
        app.waitFor(UserInfoEditActivity.class);
        app.click(R.id.layout_phone);
        app.waitFor(PasswordValidActivity.class);
    }

    /** Takes a picture for one certification slot with the camera or the gallery and waits for its upload. */
    private void upload(int slot, String tag, int source, int color) {
        upload(slot, tag, source, () -> { }, color);
    }

    /** Uploads a photo into a slot; away runs while the camera or the gallery is in front. */
    private void upload(int slot, String tag, int source, Runnable away, int color) {
        // File count before the click; the upload is done when it is one higher. Example: with
        // front and back stored, before is 2 and the wait ends at 3.
        int before = app.backend().security.filesOf(user.getUSER_ID()).size();
        app.click(slot);
        clickIn(dialog(tag), source);
        // Runs after the source is chosen and before the picture is answered, so a recreation here
        // happens while the camera or gallery is in front.
        away.run();
        app.answerPhoto(color);
        app.waitUntil("photo uploaded", () -> app.backend().security.filesOf(user.getUSER_ID()).size() == before + 1);
    }

    private DialogFragment find(String tag) {
        // Null when the top activity has no support fragment manager or no fragment has that tag.
        Activity top = app.top();
        return top instanceof FragmentActivity
                ? (DialogFragment) ((FragmentActivity) top).getSupportFragmentManager().findFragmentByTag(tag) : null;
    }

    private DialogFragment dialog(String tag) {
        // Needs both the fragment and its view, since clickIn and the tests read views through
        // getView().
        app.waitUntil("dialog " + tag, () -> find(tag) != null && find(tag).getView() != null);
        return find(tag);
    }

    private void clickIn(DialogFragment dialog, int id) {
        dialog.getView().findViewById(id).performClick();
        app.step();
    }

    private void tap(ListView list, int position) {
        // A new row view is built from the adapter for the click, and the position serves as both
        // position and id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        app.step();
    }

    /** The rows of a message list as the user sees them: title, "*" when marked unread. */
    private static List<String> rows(ListView list) {
        // Rows are built from the adapter with no view to reuse, so they follow its data even for
        // rows off screen. Example: an unread "入职申请" above a read "店铺审核" gives ["入职申请*", "店铺审核"].
        List<String> rows = new ArrayList<String>();
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.textview_title)).getText()
                    + (row.findViewById(R.id.textview_readfrag).getVisibility() == View.VISIBLE ? "*" : ""));
        }
        return rows;
    }

    /** Whether a drawable is a picture of about that plain colour (JPEG keeps it close). */
    private static boolean isColor(Drawable drawable, int color) {
        // A drawable that is not a bitmap, such as a placeholder, counts as not yet loaded.
        if (!(drawable instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Only the middle pixel is compared, and each channel must be within 39 of the colour.
        // Example: red 255,0,0 against a pixel 230,20,10 differs by 25, 20 and 10, so it matches.
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return Math.abs(Color.red(pixel) - Color.red(color)) < 40 && Math.abs(Color.green(pixel) - Color.green(color)) < 40
                && Math.abs(Color.blue(pixel) - Color.blue(color)) < 40;
    }

    @SafeVarargs
    private static <T> List<T> listOf(T... items) {
        // Arrays.asList gives a fixed-size list that equals any list with the same elements in
        // order, as the assertions on rows need.
        return java.util.Arrays.asList(items);
    }
}
