/*
 * Drives the FixBar tab under Robolectric, building on the FixBarScreens helpers and the stub
 * backend's question service. The tests cover the tab's two pages and their search buttons, the
 * paged question list with pull-down refresh and search by car and keyword, and asking with a car
 * and photos. They also cover a photo upload cut off by going offline, reading a question's photos
 * and answering it, the asker accepting an answer, and the user's own questions. Questions are
 * seeded straight into the backend with ask; the tests then tap rows and dialogs, answer the
 * camera or gallery, and compare the rows the list adapters build with the backend's records.
 */
package top.bellatix.fixstation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubserver.KddService;
import top.bellatix.fixstation.datamodel.KDD_ANSWER_LIST;
import top.bellatix.fixstation.datamodel.KDD_QUESTION_LIST;
import top.bellatix.fixstation.datamodel.RS_CAR_BRAND;
import top.bellatix.fixstation.datamodel.RS_CAR_CATALOG;
import top.bellatix.fixstation.datamodel.SYS_USER;

/** The FixBar tab, the questions and answers, and my questions. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuestionJobsTest extends FixBarScreens {
    /**
     * Base that each thumbnail name is appended to; a listed question's image views must load
     * exactly that URL.
     */
    private static final String IMAGES = "http://203.0.113.10/FastFix/images/questionImages/";

    @Test
    public void fixBarHasTwoPagesSearchOfThePageShownAndMyQuestions() {
        // Tab 0 holds the questions and tab 1 the jobs; the search button opens the search of
        // whichever page is shown.
        openFixBar("13800000001");
        assertEquals("问吧", text(tab(0)));
        assertEquals("招聘", text(tab(1)));

        clickIn(fixBar(), R.id.button_search);
        app.waitFor(QuestionSearchActivity.class);
        app.back();
        jobsPage();
        clickIn(fixBar(), R.id.button_search);
        app.waitFor(JobSearchActivity.class);
        app.back();
        clickIn(fixBar(), R.id.button_user);
        app.waitFor(UserQuestionActivity.class);
    }

    @Test
    public void questionsInPagesOfTwentyPullDownAndSearchByCarAndKeyword() {
        SYS_USER asker = app.backend().security.addUser("13900000002", "123456");
        // 23 questions plus the dated one make 24, four more than the 20 rows of the first page.
        for (int i = 1; i <= 23; i++) {
            ask(asker, "问题" + i, null, null);
        }
        // Dated 200000 ms, that is 3 minutes 20 seconds, before now, so its row reads "3分钟前"; it
        // is still expected first in the list.
        ask(asker, "发动机异响", "奥迪", "A4L").setCREATION_DATE(
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() - 200000)));
        openFixBar("13800000001");
        ListView list = list(R.id.list_questions);
        app.waitUntil("first page", () -> list.getVisibility() == View.VISIBLE && rows(list, textOf(R.id.textview_content)).size() == 20);
        assertEquals("发动机异响", rows(list, textOf(R.id.textview_content)).get(0));
        assertEquals("3分钟前", rows(list, textOf(R.id.textview_showtime)).get(0));
        assertEquals("0个回答", rows(list, textOf(R.id.textview_anscount)).get(0));
        // Loading more adds the last 4 rows, ending with the first question asked, and the footer
        // button hides as nothing is left.
        more(list);
        app.waitUntil("second page", () -> rows(list, textOf(R.id.textview_content)).size() == 24);
        assertEquals("问题1", rows(list, textOf(R.id.textview_content)).get(23));
        assertEquals(View.GONE, list.findViewById(R.id.dropdown_footer_button).getVisibility());

        // After a new question and a pull-down, the list is reloaded to the first 20 rows with it
        // on top, and the header shows the update time.
        ask(asker, "刹车异响", null, null);
        pullDown(list);
        app.waitUntil("refreshed", () -> rows(list, textOf(R.id.textview_content)).size() == 20
                && "刹车异响".equals(rows(list, textOf(R.id.textview_content)).get(0)));
        assertTrue(text(list, R.id.dropdown_header_time).startsWith("更新于 "));

        clickIn(fixBar(), R.id.button_search);
        app.waitFor(QuestionSearchActivity.class);
        app.click(R.id.button_cartype);
        // The car picked in the chooser fills the brand and model fields of the search screen.
        chooseCar("奥迪", "A4L");
        app.waitFor(QuestionSearchActivity.class);
        assertEquals("奥迪", app.text(R.id.edittext_cartype));
        assertEquals("A4L", app.text(R.id.edittext_model));
        app.type(R.id.edittext_desc, "异响");
        app.click(R.id.button_search);
        // Only the question with both the car and the keyword is listed; "刹车异响" has the keyword
        // but no car.
        app.waitUntil("found", () -> rows(list, textOf(R.id.textview_content)).equals(Arrays.asList("发动机异响")));

        clickIn(fixBar(), R.id.button_search);
        app.waitFor(QuestionSearchActivity.class);
        app.type(R.id.edittext_desc, "变速箱");
        app.click(R.id.button_search);
        // A search with no match toasts and empties the list instead of keeping the earlier rows.
        app.waitForToast("没有符合要求的内容");
        app.waitUntil("the earlier rows gone", () -> rows(list, textOf(R.id.textview_content)).isEmpty());
        // A pull-down on the empty list must still end the refresh; offline, a pull-down toasts
        // the network fault and ends it too.
        pullDown(list);
        refreshEnds(list);
        app.offline(true);
        pullDown(list);
        app.waitForToast("网络访问故障");
        refreshEnds(list);
    }

    @Test
    public void askWithCarAndThreePhotosThenListedWithThumbnails() {
        SYS_USER user = openFixBar("13800000001");
        clickIn(fixBar(), R.id.button_add);
        app.waitFor(QuestionNewActivity.class);
        app.click(R.id.button_submit);
        app.waitForToast("描述不能留空");
        // The padded description is stored trimmed, as the check below expects.
        app.type(R.id.edittext_desc, "  空调不制冷  ");
        // the system recreates the screen while the camera is in front: the photo is still added
        addPhoto(R.id.button_takephoto, app::recreate, Color.RED);
        app.click(R.id.button_car);
        chooseCar("宝马", "3系");
        app.waitFor(QuestionNewActivity.class);
        assertEquals("宝马 - 3系", app.text(R.id.button_car));

        addPhoto(R.id.button_choosepicture, Color.GREEN);
        addPhoto(R.id.button_takephoto, Color.BLUE);
        GridView grid = (GridView) app.top().findViewById(R.id.grid_img);
        // The test expects three cells with three photos, and again after the first photo is
        // removed, when addPhoto's tap on the last cell must still open the add dialog.
        assertEquals(3, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        AlertDialog remove = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("删除这张图?", shadowTitle(remove));
        // Confirming removes the red photo, so the stored thumbnails are green, blue and yellow,
        // in that order.
        remove.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.step();
        assertEquals(3, grid.getAdapter().getCount());
        addPhoto(R.id.button_choosepicture, Color.YELLOW);
        app.click(R.id.button_submit);
        fixBar();

        // The new question is the first one the stub service holds.
        KDD_QUESTION_LIST question = kdd().questions.get(0);
        assertEquals("空调不制冷", question.getQUESTION_DESC());
        assertEquals("宝马", question.getBRAND_NAME());
        assertEquals("3系", question.getMODEL_NAME());
        assertEquals(user.getUSER_ID(), question.getCREATED_BY());
        List<String> thumbs = Arrays.asList(question.getTHUMB1(), question.getTHUMB2(), question.getTHUMB3());
        int[] colors = {Color.GREEN, Color.BLUE, Color.YELLOW};
        for (int i = 0; i < 3; i++) {
            // Each stored thumbnail is decoded and checked by its middle pixel against the colour
            // added for it.
            assertTrue(isColor(app.backend().images.get("questionImages/" + thumbs.get(i)), colors[i]));
        }

        ListView list = list(R.id.list_questions);
        pullDown(list);
        app.waitUntil("question listed", () -> rows(list, textOf(R.id.textview_content)).equals(Arrays.asList("空调不制冷")));
        // The identity function returns the row views themselves, so their image views can be
        // read.
        View row = rows(list, shown -> shown).get(0);
        int[] images = {R.id.image1, R.id.image2, R.id.image3};
        for (int i = 0; i < 3; i++) {
            assertEquals(IMAGES + thumbs.get(i), ((NetworkImageView) row.findViewById(images[i])).getImageURL());
        }
    }

    @Test
    public void aPhotoUploadCutOffEndsTheProgress() {
        openFixBar("13800000001");
        clickIn(fixBar(), R.id.button_add);
        app.waitFor(QuestionNewActivity.class);
        app.type(R.id.edittext_desc, "空调不制冷");
        addPhoto(R.id.button_takephoto, Color.RED);
        List<Runnable> uploads = new ArrayList<Runnable>();
        // Replaces the paused AsyncTask executor so the upload task is only captured, not run.
        ShadowPausedAsyncTask.overrideExecutor(uploads::add);
        app.click(R.id.button_submit);
        app.waitUntil("the photo's upload begun", () -> !uploads.isEmpty());
        // The default executor is restored and the app goes offline before the captured upload
        // runs, so it runs with the network cut and must fail.
        ShadowPausedAsyncTask.overrideExecutor(null);
        app.offline(true);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(uploads.get(0));
        app.waitForToast("上传失败");
        // The upload's progress dialog must be closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void readPhotosAnswerTwiceAndTheAskerAcceptsAnAnswer() {
        SYS_USER asker = app.backend().security.addUser("13900000002", "123456");
        KDD_QUESTION_LIST question = ask(asker, "怠速抖动", null, null);
        // One thumbnail, stored as a red JPEG, so the detail screen shows its image row.
        question.setTHUMB1("q1.jpg");
        app.backend().images.put("questionImages/q1.jpg", jpeg(Color.RED));
        openFixBar("13800000001");
        openQuestion(0);
        assertEquals("怠速抖动", app.text(R.id.textview_content));
        assertEquals("0个回答", app.text(R.id.textview_anscount));
        assertEquals(View.VISIBLE, app.top().findViewById(R.id.layout_img).getVisibility());
        app.click(R.id.image1);
        ImageViewActivity viewer = app.waitFor(ImageViewActivity.class);
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.layout_header).getVisibility());
        // Each tap on the viewer's image toggles its header: shown, hidden, shown.
        tap(viewer.findViewById(R.id.image));
        assertEquals(View.GONE, viewer.findViewById(R.id.layout_header).getVisibility());
        tap(viewer.findViewById(R.id.image));
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.layout_header).getVisibility());
        app.click(R.id.button_back);

        app.waitFor(QuestionResponseActivity.class);
        app.click(R.id.button_reply);
        app.waitForToast("不能发送空消息");
        ListView answers = (ListView) app.top().findViewById(R.id.list_answers);
        reply("先查火花塞");
        app.waitUntil("first reply", () -> rows(answers, textOf(R.id.textview_answer)).equals(Arrays.asList("先查火花塞")));
        reply("再查点火线圈");
        // The newer answer is listed first and is also first in the backend; the two get different
        // ids and the question counts 2 answers.
        app.waitUntil("second reply", () -> rows(answers, textOf(R.id.textview_answer)).equals(Arrays.asList("再查点火线圈", "先查火花塞")));
        assertEquals(2, kdd().answers.size());
        assertEquals("再查点火线圈", kdd().answers.get(0).getANSWER_CONTENT());
        assertNotEquals(kdd().answers.get(0).getANSWER_ID(), kdd().answers.get(1).getANSWER_ID());
        assertEquals("2", question.getANSWER_QTY());
        // A user who did not ask sees no mark button on any answer.
        assertEquals(Arrays.asList(View.GONE, View.GONE), rows(answers, r -> r.findViewById(R.id.button_mark).getVisibility()));

        app.relaunchAs(asker);
        fixBar();
        openQuestion(0);
        ListView marks = (ListView) app.top().findViewById(R.id.list_answers);
        // Logged in as the asker, the older answer, at child 1, shows a mark button.
        app.waitUntil("answers with mark buttons", () -> marks.getChildCount() == 2
                && marks.getChildAt(1).findViewById(R.id.button_mark).getVisibility() == View.VISIBLE);
        marks.getChildAt(1).findViewById(R.id.button_mark).performClick();
        // Accepting sets the question's state to "S" and both flags of that answer to "Y";
        // afterwards only its icon stays visible.
        app.waitUntil("accepted", () -> "S".equals(question.getCURRENT_STATE()));
        KDD_ANSWER_LIST accepted = kdd().answers.get(1);
        assertEquals("Y", accepted.getHIT_FLAG());
        assertEquals("Y", accepted.getMARK_FLAG());
        app.waitUntil("accepted icon only", () -> rows(marks, r -> r.findViewById(R.id.button_mark).getVisibility())
                .equals(Arrays.asList(View.GONE, View.VISIBLE)));
        app.back();
        openQuestion(0);
        app.waitUntil("closed question", () -> "怠速抖动".equals(app.text(R.id.textview_content)));
        // Reopening the closed question shows no answer box.
        assertEquals(View.GONE, app.top().findViewById(R.id.layout_answer).getVisibility());
    }

    @Test
    public void myQuestionsListOnlyMineAndLongPressDeletes() {
        SYS_USER other = app.backend().security.addUser("13900000002", "123456");
        ask(other, "别人的问题", null, null);
        SYS_USER user = openFixBar("13800000001");
        ask(user, "我的第一个问题", null, null);
        ask(user, "我的第二个问题", null, null);
        clickIn(fixBar(), R.id.button_user);
        ListView mine = (ListView) app.waitFor(UserQuestionActivity.class).findViewById(R.id.listview_myquestion);
        // Only the user's two questions are listed, newest first; the other user's question is
        // not.
        app.waitUntil("my questions", () -> rows(mine, textOf(R.id.textview_content)).equals(Arrays.asList("我的第二个问题", "我的第一个问题")));

        // A long press stays on the screen and asks "删除此项记录?" instead of opening the question.
        app.longPress(mine, 0);
        assertTrue(app.top() instanceof UserQuestionActivity);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("删除此项记录?", shadowTitle(confirm));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        app.waitUntil("deleted", () -> rows(mine, textOf(R.id.textview_content)).equals(Arrays.asList("我的第一个问题")));
        // The backend keeps two questions, the user's first one ahead of the other user's earlier
        // one.
        assertEquals(2, kdd().questions.size());
        assertEquals("我的第一个问题", kdd().questions.get(0).getQUESTION_DESC());
    }

    private KddService kdd() {
        return app.backend().kdd;
    }

    /** A question the user asked (back office: as the app would send it). */
    private KDD_QUESTION_LIST ask(SYS_USER user, String desc, String brand, String model) {
        // Creates the question through the stub service as that user, without the screens; brand
        // and model may be null for a question with no car. Tests change the returned record
        // directly, as with the date and the thumbnail, and the screens then show those changes.
        KDD_QUESTION_LIST sent = new KDD_QUESTION_LIST();
        sent.setQUESTION_DESC(desc);
        sent.setBRAND_NAME(brand);
        sent.setMODEL_NAME(model);
        return kdd().create(user, sent);
    }

    /** Opens the question of that row of the question list. */
    private void openQuestion(int position) {
        ListView list = list(R.id.list_questions);
        app.waitUntil("questions listed", () -> rows(list, textOf(R.id.textview_content)).size() > position);
        // The list's header views come before the first question, so the click position is shifted
        // by their count.
        list.performItemClick(null, position + list.getHeaderViewsCount(), position);
        app.step();
        app.waitFor(QuestionResponseActivity.class);
        // Waits until the detail screen has filled in the question text.
        app.waitUntil("question shown", () -> !app.text(R.id.textview_content).isEmpty());
    }

    /** Picks the brand and then the model in the car chooser (CarChooserActivity, CarTypeActivity). */
    private void chooseCar(String brand, String model) {
        // The brand list holds RS_CAR_BRAND items and the model list RS_CAR_CATALOG, hence the
        // casts.
        pick(app.waitFor(CarChooserActivity.class), car -> ((RS_CAR_BRAND) car).getBRAND_NAME(), brand);
        pick(app.waitFor(CarTypeActivity.class), car -> ((RS_CAR_CATALOG) car).getMODEL_NAME(), model);
    }

    /** Taps the row of the car list whose item has that name. */
    private void pick(Activity chooser, Function<Object, String> name, String wanted) {
        ListView cars = (ListView) chooser.findViewById(R.id.list_car);
        // Waits for an adapter with rows before searching it.
        app.waitUntil("cars listed", () -> cars.getAdapter() != null && cars.getAdapter().getCount() > 0);
        for (int i = 0; i < cars.getAdapter().getCount(); i++) {
            if (wanted.equals(name.apply(cars.getAdapter().getItem(i)))) {
                cars.performItemClick(null, i, i);
                app.step();
                return;
            }
        }
        // A name that is not listed fails the test, and the message names it.
        throw new AssertionError(wanted + " not listed");
    }

    /** A tap of a finger on a view. */
    private void tap(View view) {
        // Down and up at the same point 50 ms apart, as a quick tap.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        app.step();
    }

    private void reply(String text) {
        app.type(R.id.edittext_response, text);
        app.click(R.id.button_reply);
    }

    /** Opens the photo dialog from the grid's add cell and answers the camera or gallery with a picture. */
    private void addPhoto(int source, int color) {
        addPhoto(source, () -> { }, color);
    }

    /** Adds a photo from the camera or the gallery; away runs while that program is in front. */
    private void addPhoto(int source, Runnable away, int color) {
        // The last grid cell opens the "add" dialog, whose source button picks the camera or the
        // gallery.
        GridView grid = (GridView) app.top().findViewById(R.id.grid_img);
        int count = grid.getAdapter().getCount();
        grid.performItemClick(null, count - 1, 0);
        app.step();
        clickIn(dialog("add"), source);
        away.run();
        app.answerPhoto(color);
    }

    private static String shadowTitle(AlertDialog dialog) {
        // String.valueOf turns a dialog with no title into "null".
        return String.valueOf(shadowOf(dialog).getTitle());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private byte[] jpeg(int color) {
        try {
            // The IOException is rethrown unchecked, so callers need no throws clause.
            return Files.readAllBytes(new File(app.jpeg("thumb", color).getPath()).toPath());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether a stored JPEG is a picture of about that plain colour. */
    private static boolean isColor(byte[] jpeg, int color) {
        // The same middle-pixel test as for drawables: each channel must be within 39 of the
        // colour.
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return Math.abs(Color.red(pixel) - Color.red(color)) < 40 && Math.abs(Color.green(pixel) - Color.green(color)) < 40
                && Math.abs(Color.blue(pixel) - Color.blue(color)) < 40;
    }
}
