/*
 * Drives the app's account screens end to end under Robolectric through AppDriver, which launches
 * the app, follows the activities it opens and exposes the test server's backend. Tests seed users
 * or versions on the backend and act on views by id. They poll with waitUntil for answers that
 * arrive asynchronously, then check both the screens and what the backend stored. After each test
 * the pending Volley answers are dropped, so none of them reaches the next test.
 */
package top.bellatix.fixstation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import top.bellatix.fixstation.app.AppContext;
import top.bellatix.fixstation.datamodel.ICM_FEEDBACK;
import top.bellatix.fixstation.datamodel.SYS_USER;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Eleven digits, the length the login screen accepts; loginRefusesShortPhoneAndWrongPassword
     * drops one digit to get the refusal.
     */
    private static final String PHONE = "13800000000";

    @After
    public void dropAnswers() {
        AppDriver.dropAnswers();
    }

    @Test
    public void rememberedLoginOpensTheThreeTabs() {
        AppDriver app = new AppDriver();
        SYS_USER user = app.rememberLogin(PHONE, "123456");
        HostActivity host = app.launch().waitFor(HostActivity.class);
        assertEquals(3, host.getTabHost().getTabWidget().getTabCount());
        assertTrue(host.getCurrentActivity() instanceof ShopActivity);
        assertEquals(user.getUSER_ID(), app.app().getLoginUser().getUSER_ID());
        assertEquals("123456", app.app().getLoginUser().getPASSWORD());
        assertTrue(app.app().getUserShops().isEmpty() && app.app().getMechKinds().isEmpty());
    }

    @Test
    public void refusedRememberedLoginShowsTheStartPage() {
        AppDriver app = new AppDriver();
        // The prefs keep 123456 while the user record returned by rememberLogin is changed to
        // changed1. The automatic sign-in is therefore expected to fail and land on the start
        // page.
        app.rememberLogin(PHONE, "123456").setPASSWORD("changed1");
        app.launch().waitFor(StartPageActivity.class);
        assertNull(app.app().getLoginUser());
        // reached lists every activity class pushed, so its absence here proves HostActivity was
        // never opened, even briefly.
        assertFalse(app.reached.contains("HostActivity"));
    }

    @Test
    public void registerWithSmsCodeLogsInToTheTabs() {
        AppDriver app = new AppDriver();
        startPage(app).click(R.id.button_register);
        app.waitFor(RegisterActivity.class);
        app.type(R.id.edit_phone, PHONE);
        String code = sendCode(app, R.id.button_valid, PHONE);
        app.type(R.id.edit_validate, code);
        app.type(R.id.edit_password, "secret1");
        // The licence checkbox starts checked, so registration needs no extra tap.
        assertTrue(((CheckBox) app.top().findViewById(R.id.checkbox_license)).isChecked());
        app.click(R.id.signin_button);
        app.waitFor(HostActivity.class);
        SYS_USER stored = app.backend().security.findByMobile(PHONE);
        assertEquals("secret1", stored.getPASSWORD());
        // A newly registered user is stored with CHECK_STATE and WORK_STATE both set to N.
        assertEquals("N", stored.getCHECK_STATE());
        assertEquals("N", stored.getWORK_STATE());
        assertEquals(stored.getUSER_ID(), app.app().getLoginUser().getUSER_ID());
        assertTrue(app.prefs().getBoolean("islogined", false));
    }

    @Test
    public void registerShowsTakenPhoneEmptyAndWrongCode() {
        AppDriver app = new AppDriver();
        app.backend().security.addUser("13800000001", "123456");
        startPage(app).click(R.id.button_register);
        app.waitFor(RegisterActivity.class);
        app.type(R.id.edit_phone, "13800000001");
        // The warning is awaited rather than read at once, because it can appear after the typing
        // step returns.
        app.waitUntil("taken phone warned", () -> shown(app, R.id.textview_war) && app.text(R.id.textview_war).equals("该手机号已注册"));
        assertFalse(app.top().findViewById(R.id.button_valid).isEnabled());
        app.type(R.id.edit_phone, PHONE);
        String code = sendCode(app, R.id.button_valid, PHONE);
        app.type(R.id.edit_password, "secret1");
        app.click(R.id.signin_button);
        // No wait is needed here: the empty-code toast is shown within the click itself.
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        // Picks a code that always differs from the sent one: if the server sent 000000 the test
        // types 111111, otherwise it types 000000.
        app.type(R.id.edit_validate, code.equals("000000") ? "111111" : "000000");
        app.click(R.id.signin_button);
        app.waitUntil("wrong code told", () -> shown(app, R.id.textview_valid) && app.text(R.id.textview_valid).equals("短信验证码错误"));
        assertTrue(app.top() instanceof RegisterActivity);
        // The refused attempt must not create the account.
        assertNull(app.backend().security.findByMobile(PHONE));
    }

    @Test
    public void loginFromTheStartPage() {
        AppDriver app = new AppDriver();
        SYS_USER user = app.backend().security.addUser(PHONE, "123456");
        login(startPage(app), PHONE, "123456").waitFor(HostActivity.class);
        assertEquals(user.getUSER_ID(), app.app().getLoginUser().getUSER_ID());
        // A successful login stores the phone under LOGIN_USER_PHONE_STRING.
        assertEquals(PHONE, app.prefs().getString(AppContext.LOGIN_USER_PHONE_STRING, ""));
    }

    @Test
    public void loginRefusesShortPhoneAndWrongPassword() {
        AppDriver app = new AppDriver();
        app.backend().security.addUser(PHONE, "123456");
        // 1380000000 has ten digits, so its refusal is checked at once without waiting. The wrong
        // password below needs a server answer and is polled.
        login(startPage(app), "1380000000", "123456");
        assertEquals("请正确填写11位手机号", app.text(R.id.textview_war));
        login(app, PHONE, "654321");
        app.waitUntil("refusal shown", () -> app.text(R.id.textview_war).equals("手机号或密码错误"));
        assertTrue(app.top() instanceof LoginActivity && shown(app, R.id.textview_war));
        assertNull(app.app().getLoginUser());
    }

    @Test
    public void resetForgottenPasswordWithSmsCode() {
        AppDriver app = new AppDriver();
        app.backend().security.addUser(PHONE, "oldpass");
        startPage(app).click(R.id.button_login);
        app.waitFor(LoginActivity.class);
        app.type(R.id.edit_phone, PHONE);
        app.click(R.id.textview_forget);
        app.waitFor(PwdResetActivity.class);
        // The forgot-password link carries the phone typed on the login screen into the reset
        // form.
        assertEquals(PHONE, app.text(R.id.edit_phone));
        String code = sendCode(app, R.id.button_getvalid, PHONE);
        app.type(R.id.edit_password, "newpass");
        app.type(R.id.edit_validate, code.equals("000000") ? "111111" : "000000");
        app.click(R.id.button_signin);
        app.waitUntil("wrong code told", () -> shown(app, R.id.textview_valid) && app.text(R.id.textview_valid).equals("短信验证码错误"));
        app.type(R.id.edit_validate, code);
        app.click(R.id.button_signin);
        // After a successful reset the app returns to the login screen.
        app.waitFor(LoginActivity.class);
        app.waitForToast("您已重置了密码，请用新密码进行登录");
        assertEquals("newpass", app.backend().security.findByMobile(PHONE).getPASSWORD());
        // Reopened while the SMS countdown runs (a whole second after it was left), the screen resumes it.
        AppDriver.sleep(1100);
        app.click(R.id.textview_forget);
        app.waitFor(PwdResetActivity.class);
        // The send-code button is still disabled and shows a remaining-seconds label ending in 秒.
        assertFalse(app.top().findViewById(R.id.button_getvalid).isEnabled());
        assertTrue(app.text(R.id.button_getvalid).endsWith("秒"));
        app.click(R.id.button_back);
        // button_back leaves the reset screen for the login screen, where the old password must
        // now be refused and the new one accepted.
        login(app, PHONE, "oldpass");
        app.waitUntil("old password refused", () -> app.text(R.id.textview_war).equals("手机号或密码错误"));
        login(app, PHONE, "newpass").waitFor(HostActivity.class);
    }

    @Test
    public void bottomBarSwitchesTabsAndBackTwiceQuits() {
        AppDriver app = new AppDriver();
        app.rememberLogin(PHONE, "123456");
        HostActivity host = app.launch().waitFor(HostActivity.class);
        app.click(R.id.linearlayout_fixbar);
        assertTrue(host.getCurrentActivity() instanceof FixBarAcitvity);
        assertBar(host, R.id.img_fixbar);
        app.click(R.id.img_myinfo);
        assertTrue(host.getCurrentActivity() instanceof UserInfoViewActivity);
        assertBar(host, R.id.img_myinfo);
        app.click(R.id.linearlayout_shopcenter);
        assertTrue(host.getCurrentActivity() instanceof ShopActivity);
        assertBar(host, R.id.img_shopcenter);
        ShadowToast.reset();
        // The first back press only warns with a toast and keeps the host open.
        host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        app.step();
        // the tabs' own lists may toast too while they load: look for the warning among the toasts
        assertTrue(ShadowToast.showedToast("再按一次退出程序"));
        assertTrue(app.top() == host && !host.isFinishing());
        // One second of looper time passes before the second press, which must end the process
        // with status 0.
        app.idleFor(1000);
        assertEquals(0, exitStatusOf(() -> host.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))));
        // After the quit, either the current tab activity or the host is finishing.
        assertTrue(host.getCurrentActivity().isFinishing() || host.isFinishing());
    }

    /** The quit ends the process with System.exit: trapped here, so that the test goes on. */
    private static int exitStatusOf(Runnable action) {
        // Carries the exit status out of checkExit; extending SecurityException lets it propagate
        // out of System.exit to the catch below.
        class Exit extends SecurityException {
            final int status;

            Exit(int status) {
                this.status = status;
            }
        }
        SecurityManager before = System.getSecurityManager();
        // An empty checkPermission allows every other check, so only the exit is intercepted while
        // this manager is installed.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exit(status);
            }
        });
        try {
            action.run();
        } catch (Exit exit) {
            return exit.status;
        } finally {
            // Restored on every path, so later tests run under the previous manager.
            System.setSecurityManager(before);
        }
        // Reached only when the action returned without calling System.exit.
        throw new AssertionError("the app did not quit");
    }

    @Test
    public void settingsShowVersionAndDownloadANewerOne() throws Exception {
        AppDriver app = new AppDriver();
        app.rememberLogin(PHONE, "123456");
        openSettings(app);
        // With no newer version published, the settings row says 已是最新版本.
        app.waitUntil("version row", () -> app.text(R.id.textview_newversion).equals("已是最新版本"));
        app.click(R.id.layout_newversion);
        app.waitForToast("已是最新版本");
        app.click(R.id.button_back);
        // Publishing 1.1 on the backend makes the next visit to settings offer it.
        app.backend().version.publish("1.1", "修正若干问题");
        // button_setting belongs to the tab's child activity, so it is clicked through clickInTab
        // rather than app.click.
        clickInTab(app, app.waitFor(HostActivity.class), R.id.button_setting);
        app.waitFor(UserSettingActivity.class);
        app.waitUntil("new version row", () -> app.text(R.id.textview_newversion).equals("发现新版本1.1"));
        assertTrue(shown(app, R.id.textview_remark));
        app.click(R.id.layout_newversion);
        app.waitUntil("update offered", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本1.1", shadowOf(offer).getTitle().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the dialog downloads the APK and asks another program to install it; that
        // intent shows up in app.external.
        app.waitUntil("installer asked", () -> !app.external.isEmpty());
        Intent install = app.external.get(0).intent;
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The file the install intent points at must hold exactly the bytes the backend serves as
        // fixstation-1.1.apk.
        assertArrayEquals(app.backend().version.apks.get("fixstation-1.1.apk"), Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    @Test
    public void settingsFeedbackAboutAndExit() {
        AppDriver app = new AppDriver();
        SYS_USER user = app.rememberLogin(PHONE, "123456");
        openSettings(app);
        app.click(R.id.layout_feedback);
        app.waitFor(FeedbackActivity.class);
        // Blank feedback is not sent: after half a second the backend still has none.
        app.type(R.id.edittext_feedback, "  ");
        app.click(R.id.button_submit);
        app.idleFor(500);
        assertTrue(app.backend().icm.feedbacks.isEmpty());
        app.type(R.id.edittext_feedback, "希望增加夜间模式");
        // Going offline sets the proxy port to 1, so the submit times out and the typed text stays
        // in the field for a retry.
        app.offline(true);
        app.click(R.id.button_submit);
        app.waitForToast("网络访问超时");
        assertEquals("希望增加夜间模式", app.text(R.id.edittext_feedback));
        app.offline(false);
        app.click(R.id.button_submit);
        app.waitForToast("信息已反馈，感谢您的支持");
        ICM_FEEDBACK stored = app.backend().icm.feedbacks.get(0);
        assertEquals("希望增加夜间模式", stored.getFEEDBACK_CONTENT());
        // CREATED_BY holds the signed-in user's USER_ID.
        assertEquals(user.getUSER_ID(), stored.getCREATED_BY());
        app.click(R.id.button_back);
        app.click(R.id.layout_about);
        AboutActivity about = app.waitFor(AboutActivity.class);
        ClipboardManager clipboard = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        app.click(R.id.layout_weixin);
        // Each contact row copies its string resource to the clipboard and shows a toast. The
        // phone row instead starts a dial intent, which AppDriver keeps in external because it is
        // meant for another program.
        assertEquals(about.getString(R.string.weixin_code), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制公众号", ShadowToast.getTextOfLatestToast());
        app.click(R.id.layout_qqqun);
        assertEquals(about.getString(R.string.qqqun_num), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制QQ", ShadowToast.getTextOfLatestToast());
        app.click(R.id.layout_mobile);
        Intent dial = app.external.get(app.external.size() - 1).intent;
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + about.getString(R.string.ceo_mobile), dial.getDataString());
        app.click(R.id.button_back);
        app.click(R.id.button_exit);
        app.waitFor(StartPageActivity.class);
        // Exiting leaves only the start page on the back stack and resets islogined to false.
        assertEquals(1, app.stack.size());
        assertFalse(app.prefs().getBoolean("islogined", true));
        app.launch().idleFor(2100);
        app.waitFor(StartPageActivity.class);
        // Only the activities reached since the latest launch are checked, because HostActivity
        // was reached earlier in this test.
        assertFalse(app.reached.subList(app.reached.lastIndexOf("LauncherActivity"), app.reached.size()).contains("HostActivity"));
    }

    private static AppDriver startPage(AppDriver app) {
        // 2100 ms of looper time lets the splash's delayed post run before the start page is
        // awaited.
        app.launch().idleFor(2100);
        app.waitFor(StartPageActivity.class);
        return app;
    }

    /** Opens the login screen if needed, types phone and password and signs in. */
    private static AppDriver login(AppDriver app, String phone, String password) {
        if (!(app.top() instanceof LoginActivity)) {
            app.click(R.id.button_login);
            app.waitFor(LoginActivity.class);
        }
        app.type(R.id.edit_phone, phone);
        app.type(R.id.edit_password, password);
        app.click(R.id.signin_button);
        return app;
    }

    /** Waits until the send-code button is enabled, taps it and reads the code from the server's outbox. */
    private static String sendCode(AppDriver app, int button, String phone) {
        app.waitUntil("send code enabled", () -> app.top().findViewById(button).isEnabled());
        app.click(button);
        // Waiting for the sent toast before reading the outbox makes sure the send request has
        // been handled first.
        app.waitForToast("短信息已经发送");
        return app.backend().msg.codeFor(phone);
    }

    private static void openSettings(AppDriver app) {
        HostActivity host = app.launch().waitFor(HostActivity.class);
        app.click(R.id.linearlayout_myinfo);
        clickInTab(app, host, R.id.button_setting);
        app.waitFor(UserSettingActivity.class);
    }

    /** Taps a view of the tab's own activity (its window is a root of its own for findViewById). */
    private static void clickInTab(AppDriver app, HostActivity host, int id) {
        host.getCurrentActivity().findViewById(id).performClick();
        // step then runs what the click posted and follows any activity it started.
        app.step();
    }

    private static boolean shown(AppDriver app, int id) {
        return app.top().findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The chosen item's icon and text are blue, the others' dark and gray, as HostActivity sets them. */
    private static void assertBar(HostActivity host, int chosen) {
        // Each row holds the icon view, the label view, the blue drawable and the dark drawable.
        // The chosen row must use its blue drawable and text_blue; the others must use their dark
        // drawable and text_gray.
        int[][] items = {
                {R.id.img_shopcenter, R.id.text_shopcenter, R.drawable.ic_shop_blue, R.drawable.ic_shop_dark},
                {R.id.img_fixbar, R.id.text_fixbar, R.drawable.ic_fixbar_blue, R.drawable.ic_fixbar_dark},
                {R.id.img_myinfo, R.id.text_myinfo, R.drawable.ic_user_blue, R.drawable.ic_user_dark}};
        for (int[] item : items) {
            boolean blue = item[0] == chosen;
            assertEquals(blue ? item[2] : item[3], shadowOf(host.findViewById(item[0]).getBackground()).getCreatedFromResId());
            assertEquals(host.getResources().getColor(blue ? R.color.text_blue : R.color.text_gray),
                    ((TextView) host.findViewById(item[1])).getCurrentTextColor());
        }
    }
}
