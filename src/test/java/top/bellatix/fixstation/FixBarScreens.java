package top.bellatix.fixstation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.ActivityGroup;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import top.bellatix.fixstation.datamodel.SYS_USER;

/** What the FixBar tests share: the FixBar tab, its pages and their pull-down lists. */
abstract class FixBarScreens extends ShopScreens {

    /** A user with a remembered login, the app started on the FixBar tab. */
    SYS_USER openFixBar(String phone) {
        SYS_USER user = app.rememberLogin(phone, "123456");
        app.launch();
        fixBar();
        return user;
    }

    /** Brings the FixBar tab on screen and returns its activity. */
    FixBarAcitvity fixBar() {
        app.waitFor(HostActivity.class);
        if (!(((ActivityGroup) app.top()).getCurrentActivity() instanceof FixBarAcitvity)) {
            app.click(R.id.img_fixbar);
        }
        app.waitUntil("FixBar tab", () -> ((ActivityGroup) app.top()).getCurrentActivity() instanceof FixBarAcitvity);
        return (FixBarAcitvity) ((ActivityGroup) app.top()).getCurrentActivity();
    }

    /** A list of a FixBar page (list_questions or list_jobs). */
    ListView list(int id) {
        return (ListView) fixBar().findViewById(id);
    }

    /** The tab of the FixBar page at index ("问吧", "招聘"). */
    View tab(int index) {
        return ((ViewGroup) ((ViewGroup) fixBar().findViewById(R.id.tabs)).getChildAt(0)).getChildAt(index);
    }

    /** Taps the "招聘" tab and returns its list once the first count has shown it. */
    ListView jobsPage() {
        tab(1).performClick();
        ListView jobs = list(R.id.list_jobs);
        app.waitUntil("the jobs list shown", jobs::isShown);
        return jobs;
    }

    /** Pulls the list down past its header and lets go, as a finger does; a hidden list cannot be reached. */
    void pullDown(ListView list) {
        assertTrue("the list is shown", list.isShown());
        long t = SystemClock.uptimeMillis();
        list.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 60, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, 1000, 0));
        list.onTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, 1000, 0));
        app.step();
    }

    /** Waits until the list's pull-down refresh has ended (its header no longer loading). */
    void refreshEnds(ListView list) {
        app.waitUntil("the refresh ended", () -> list.findViewById(R.id.dropdown_header_progress).getVisibility() == View.GONE);
    }

    /** Taps the list's "more" footer. */
    void more(ListView list) {
        View footer = list.findViewById(R.id.dropdown_footer_button);
        assertEquals(View.VISIBLE, footer.getVisibility());
        footer.performClick();
        app.step();
    }

    /** One value of each data row of a list (without its header and footer), as the rows show it. */
    static <T> List<T> rows(ListView list, Function<View, T> shown) {
        List<T> rows = new ArrayList<T>();
        ListAdapter adapter = list.getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            rows.add(shown.apply(adapter.getView(i, null, list)));
        }
        return rows;
    }

    static Function<View, String> textOf(int id) {
        return row -> text(row, id);
    }
}
