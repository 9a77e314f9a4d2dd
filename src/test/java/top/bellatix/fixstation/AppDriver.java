package top.bellatix.fixstation;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ResponseDelivery;
import com.android.volley.VolleyError;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.Backend;
import stubserver.FastFixServer;
import top.bellatix.fixstation.app.ActivityCollector;
import top.bellatix.fixstation.app.AppContext;
import top.bellatix.fixstation.datamodel.SYS_USER;

/**
 * Runs the app as a device would under Robolectric: starts the stand-in server, launches
 * LauncherActivity and follows every activity it starts, finishes and answers, keeping a back
 * stack. Intents for other programs (dialler, camera, gallery, crop) are kept in external and
 * answered with answer(...).
 */
public class AppDriver {
    /** An intent that was started, its request code and the activity (or tab child) asking. */
    public static class Started {
        public final Intent intent;
        public final int requestCode;
        Activity caller;

        Started(Intent intent, int requestCode, Activity caller) {
            this.intent = intent;
            this.requestCode = requestCode;
            this.caller = caller;
        }

        /** Hands a result to the asking activity, as the system does when the started one ends. */
        void deliver(int resultCode, Intent data) {
            if (requestCode < 0 || caller == null) {
                return;
            }
            if (caller.getParent() != null) {
                shadowOf(caller).callOnActivityResult(requestCode, resultCode, data);
            } else {
                shadowOf(caller).receiveResult(intent, resultCode, data);
            }
        }
    }

    /** One activity on the back stack, with how it was started. */
    static class Entry {
        final ActivityController<? extends Activity> controller;
        final Started started;

        Entry(ActivityController<? extends Activity> controller, Started started) {
            this.controller = controller;
            this.started = started;
        }
    }

    public final FastFixServer server = FastFixServer.start();
    public final List<Entry> stack = new ArrayList<Entry>();
    /** Intents for other programs (dialler, camera, gallery, crop), latest last. */
    public final List<Started> external = new ArrayList<Started>();
    public final List<String> reached = new ArrayList<String>();
    /** The start command draws each screen as it is reached. */
    boolean screenshotsOnArrival;

    public AppDriver() {
        server.reset();
        offline(false);
        freshProcess();
        // a device with its SD card in, where the camera screens keep their pictures
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildContentProvider(MediaScanner.class).create(MediaStore.AUTHORITY);
    }

    /**
     * Stops the app's Volley threads and drops the answers they still hold. Each test ends with
     * it (@After), so no answer of its requests runs in the next test's set-up.
     */
    public static void dropAnswers() {
        ResponseDelivery dropped = new ResponseDelivery() {
            @Override
            public void postResponse(Request<?> request, Response<?> response) {
            }

            @Override
            public void postResponse(Request<?> request, Response<?> response, Runnable runnable) {
            }

            @Override
            public void postError(Request<?> request, VolleyError error) {
            }
        };
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof NetworkDispatcher || thread instanceof CacheDispatcher) {
                ReflectionHelpers.setField(thread, "mDelivery", dropped);
                ReflectionHelpers.callInstanceMethod(thread, "quit");
            }
        }
    }

    /**
     * Each test starts the app as a new process would, but the app's classes and the previous
     * tests' Volley threads stay alive in the sandbox. Those threads would still hand answers to
     * the previous test's activities, which then take the single fragment instances some screens
     * keep in static fields: drop those answers, stop the threads and forget what the app's
     * statics hold (fragments, activity list, image queue).
     */
    private static void freshProcess() {
        dropAnswers();
        ShadowLooper.idleMainLooper();
        for (Class<?> type : new Class<?>[] {ShopAddFragment.class, ShopUnsignFragment.class, QuestionFragment.class, JobFragment.class}) {
            ReflectionHelpers.setStaticField(type, "instance", null);
        }
        ReflectionHelpers.setStaticField(AppContext.class, "mQueue", null);
        ReflectionHelpers.setStaticField(AppContext.class, "imageLoader", null);
        ReflectionHelpers.<List<?>>getStaticField(ActivityCollector.class, "activities").clear();
    }

    /** Takes the device off the network (true) or puts it back: off it, no request reaches a server. */
    public void offline(boolean off) {
        System.setProperty("http.proxyPort", off ? "1" : System.getProperty("fastfix.port", "18080"));
    }

    public Backend backend() {
        return server.backend();
    }

    /** Registers a user on the server (back office) and remembers its login as the app does. */
    public SYS_USER rememberLogin(String phone, String password) {
        SYS_USER user = backend().security.addUser(phone, password);
        prefs().edit().putBoolean("islogined", true)
                .putString(AppContext.LOGIN_USER_ID_STRING, user.getUSER_ID())
                .putString(AppContext.LOGIN_USER_PHONE_STRING, phone)
                .putString(AppContext.LOGIN_USER_PWD_STRING, password).commit();
        return user;
    }

    public SharedPreferences prefs() {
        return app().getSharedPreferences(AppContext.US_STAMP, Application.MODE_PRIVATE);
    }

    public AppContext app() {
        return (AppContext) RuntimeEnvironment.getApplication();
    }

    /** Starts the app from its launcher activity (the splash). */
    public AppDriver launch() {
        push(Robolectric.buildActivity(LauncherActivity.class, new Intent(app(), LauncherActivity.class)), null);
        step();
        return this;
    }

    /**
     * Ends every activity, remembers the login of a user already on the server (another user
     * on the same device) and starts the app again as a new process; the server keeps its data.
     */
    public AppDriver relaunchAs(SYS_USER user) {
        freshProcess();
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).controller.pause();
        }
        while (!stack.isEmpty()) {
            stack.remove(stack.size() - 1).controller.stop().destroy();
        }
        external.clear();
        prefs().edit().putBoolean("islogined", true)
                .putString(AppContext.LOGIN_USER_ID_STRING, user.getUSER_ID())
                .putString(AppContext.LOGIN_USER_PHONE_STRING, user.getMOBILE_NO())
                .putString(AppContext.LOGIN_USER_PWD_STRING, user.getPASSWORD()).commit();
        return launch();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T waitFor(final Class<T> type) {
        waitUntil(type.getSimpleName() + " on top", () -> type.isInstance(top()));
        return (T) top();
    }

    /** Steps, letting the looper's clock run with real time, until the condition holds. */
    public void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idleFor(20);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what + "; top is " + top() + ", toast " + ShadowToast.getTextOfLatestToast());
            }
            sleep(20);
        }
    }

    /** Waits until the latest toast says text. */
    public void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Runs what is posted to the main looper and follows started and finished activities. */
    public void step() {
        for (int round = 0; round < 20; round++) {
            ShadowLooper.idleMainLooper();
            if (!followStarted() && !dropFinished()) {
                return;
            }
        }
    }

    /** Lets time pass on the main looper (delayed posts such as the splash). */
    public void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
        step();
    }

    public void click(int id) {
        View view = top().findViewById(id);
        assertTrue("view not shown: " + id, view != null);
        view.performClick();
        step();
    }

    public void type(int id, String text) {
        ((TextView) top().findViewById(id)).setText(text);
        step();
    }

    public String text(int id) {
        return ((TextView) top().findViewById(id)).getText().toString();
    }

    /** A finger on a shown row of the list for as long as a long press takes, then lifted. */
    public void longPress(ListView list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        idleFor(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100);
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        step();
    }

    /**
     * The system ends the top activity and makes it anew from its saved state, as on a rotation
     * or when it took the memory back while another program was in front; answers still due to
     * the old one go to the new one.
     */
    public Activity recreate() {
        Activity old = top();
        Activity now = stack.get(stack.size() - 1).controller.recreate().get();
        for (Started started : external) {
            if (started.caller == old) {
                started.caller = now;
            }
        }
        step();
        return now;
    }

    /** Presses back on the top activity. */
    public void back() {
        top().onBackPressed();
        step();
    }

    /** Answers the latest intent for another program with a result. */
    public void answer(int resultCode, Intent data) {
        external.remove(external.size() - 1).deliver(resultCode, data);
        step();
    }

    /** A JPEG the test made (one plain colour), as a file:// Uri. */
    public Uri jpeg(String name, int color) {
        File file = new File(app().getCacheDir(), name + ".jpg");
        writeJpeg(file, color);
        return Uri.fromFile(file);
    }

    private static void writeJpeg(File file, int color) {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Answers the latest camera or gallery intent with a picture: the camera writes a JPEG to
     * its EXTRA_OUTPUT, the gallery hands back a file:// Uri.
     */
    public void answerPhoto(int color) {
        Started asked = external.get(external.size() - 1);
        Uri output = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null) {
            writeJpeg(new File(output.getPath()), color);
            answer(Activity.RESULT_OK, new Intent());
        } else {
            answer(Activity.RESULT_OK, new Intent().setData(jpeg("picked" + external.size(), color)));
        }
    }

    /** Lets the package manager know a crop app, so that the screens offer cropping. */
    public void installCropApp() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.crop";
        info.activityInfo.name = "com.example.crop.CropActivity";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = "com.example.crop";
        info.nonLocalizedLabel = "Crop";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.camera.action.CROP").setType("image/*"), info);
    }

    /** Answers the latest crop intent with the cropped picture as its "data" Bitmap. */
    public void answerCrop(int color) {
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        answer(Activity.RESULT_OK, new Intent().putExtra("data", bitmap));
    }

    private boolean followStarted() {
        boolean any = false;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            any = true;
            int requestCode = -1;
            Activity top = top();
            Activity caller = top instanceof ActivityGroup && ((ActivityGroup) top).getCurrentActivity() != null
                    ? ((ActivityGroup) top).getCurrentActivity() : top;
            if (top != null) {
                ShadowActivity.IntentForResult forResult = shadowOf(top).peekNextStartedActivityForResult();
                if (forResult != null && forResult.intent.filterEquals(intent)) {
                    shadowOf(top).getNextStartedActivityForResult();
                    requestCode = forResult.requestCode;
                }
            }
            Started started = new Started(intent, requestCode, caller);
            Class<? extends Activity> type = ownActivity(intent);
            if (type == null) {
                external.add(started);
                continue;
            }
            if (top != null && !top.isFinishing()) {
                stack.get(stack.size() - 1).controller.pause().stop();
            }
            push(Robolectric.buildActivity(type, intent), started);
        }
        return any;
    }

    private void push(ActivityController<? extends Activity> controller, Started started) {
        stack.add(new Entry(controller, started));
        controller.setup();
        String name = controller.get().getClass().getSimpleName();
        reached.add(name);
        System.out.println("[app] reached " + name);
        if (screenshotsOnArrival) {
            ShadowLooper.idleMainLooper();
            System.out.println("[app] screen " + screenshot(reached.size() + "-" + name));
        }
    }

    private boolean dropFinished() {
        boolean any = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            Activity activity = entry.controller.get();
            if (!activity.isFinishing()) {
                continue;
            }
            any = true;
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            if (wasTop) {
                entry.controller.pause();
            }
            entry.controller.stop().destroy();
            // a screen that finishes under another one (it started the next screen first) still
            // answers its caller
            if (!wasTop && entry.started != null && entry.started.caller != null && !entry.started.caller.isDestroyed()) {
                entry.started.deliver(shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            }
            if (wasTop && !stack.isEmpty()) {
                Entry below = stack.get(stack.size() - 1);
                if (entry.started != null) {
                    entry.started.deliver(shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                }
                if (!below.controller.get().isFinishing()) {
                    below.controller.restart().resume();
                }
            }
        }
        return any;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> ownActivity(Intent intent) {
        if (intent.getComponent() == null) {
            return null;
        }
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Draws the top activity's window into target/screens/name.png (needs GraphicsMode NATIVE). */
    public File screenshot(String name) {
        View root = top().getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
