/*
 * Drives the customer screens end to end through the app harness inherited from ShopScreens. It
 * seeds fourteen customers into the stub backend's shop and opens the list from the dashboard. It
 * then checks the letter headers and the side-bar jump, and adds, searches, opens, dials, edits
 * and deletes one customer. State runs through the backend's customer list and one ListView
 * adapter, which the search box filters in place, so later steps depend on the filter typed
 * earlier. Helpers build rows straight from the adapter, touch the side bar at a computed height
 * and sample an avatar's centre pixel.
 */
package top.bellatix.fixstation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import top.bellatix.fixstation.datamodel.PM_CRM_CUSTOMER;
import top.bellatix.fixstation.datamodel.SYS_USER;

/** The shop's customers: the lettered list, search, side bar, add, view and dial, edit, delete. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomerJobsTest extends ShopScreens {
    /**
     * The first entry is out of order on purpose: the rest are in letter order A to N, and the
     * first must sort to the end (row 13). The list therefore has to sort the names itself rather
     * than keep the order they were stored in.
     */
    private static final String[] NAMES = { "孙立", "安娜", "白雪", "陈晨", "邓超", "方圆", "高峰", "黄河", "金星", "孔明", "李雷",
            "刘洋", "马力", "牛犇" };

    @Test
    public void customersListedByLetterSearchedAddedViewedEditedAndDeleted() throws Exception {
        SYS_USER owner = app.rememberLogin("13800000001", "123456");
        String shopId = approvedShop(owner, "顺心汽修");
        // Each customer is stored straight into the stub backend, so the app sees fourteen rows on
        // first load without going through the edit screen.
        for (int i = 0; i < NAMES.length; i++) {
            PM_CRM_CUSTOMER customer = new PM_CRM_CUSTOMER();
            customer.setREC_ID(app.backend().newId());
            customer.setSHOP_ID(shopId);
            customer.setCUSTOMER_NAME(NAMES[i]);
            // Gives distinct eleven-digit mobiles 13700001000 to 13700001013 (i = 0 gives 1000, i
            // = 13 gives 1013), none of which contain the later search text "0009".
            customer.setCUSTOMER_MOBILE("1370000" + (1000 + i));
            shops().customers.add(customer);
        }
        // Registers a user under the mobile the new customer will get and stores a red JPEG as
        // that user's image. The detail screen is later expected to show that red image as the
        // customer's avatar.
        SYS_USER carOwner = app.backend().security.addUser("13900000009", "123456");
        app.backend().images.put("userImages/" + carOwner.getUSER_ID() + ".jpg",
                Files.readAllBytes(new File(app.jpeg("head", Color.RED).getPath()).toPath()));
        app.launch();
        ListView rows = openCustomers(14);
        assertEquals("安娜", name(rows, 0));
        assertEquals("A", text(row(rows, 0), R.id.textview_letter));
        assertEquals("李雷", name(rows, 9));
        assertEquals("L", text(row(rows, 9), R.id.textview_letter));
        // Row 10 shares its letter with row 9, so its letter header is hidden; only the first row
        // of each letter shows one.
        assertEquals(View.GONE, row(rows, 10).findViewById(R.id.textview_letter).getVisibility());
        assertEquals("孙立", name(rows, 13));
        // Index 3 is D, and the D name sits at position 3, so the list should scroll to that row.
        touchLetter(3); // D
        app.waitUntil("jumped to D", () -> rows.getFirstVisiblePosition() == 3);

        app.click(R.id.button_newcustom);
        app.waitFor(CustomerEditActivity.class);
        app.type(R.id.edittext_customername, "赵六");
        app.click(R.id.button_save);
        // Saving with only a name is refused with a toast, and the edit screen stays open for the
        // phone to be filled in.
        app.waitForToast("用户和手机必填");
        app.type(R.id.edittext_phone, "13900000009");
        app.type(R.id.edittext_customercode, "VIP8");
        app.click(R.id.button_save);
        app.waitFor(CustomActivity.class);
        // The new customer sorts after all fourteen seeded names, so it lands at index 14 once the
        // list reloads.
        app.waitUntil("new customer listed last", () -> rows.getAdapter().getCount() == 15 && "赵六".equals(name(rows, 14)));
        app.click(R.id.button_back);
        app.waitUntil("dashboard count", () -> "15".equals(text(pageView(0), R.id.textview_customer)));
        // Reopening the list gives a fresh adapter. All later search and delete checks use this
        // one, not the first list.
        ListView shown = openCustomers(15);

        app.type(R.id.txtSearch, "li");
        // The filter works on the same adapter, so the count changes at once without waiting. The
        // test expects exactly two hits for this text.
        assertEquals(2, shown.getAdapter().getCount());
        assertEquals("刘洋", name(shown, 1));
        app.type(R.id.txtSearch, "0009");
        assertEquals("赵六", name(shown, 0));
        app.type(R.id.txtSearch, "VIP");
        // The customer code typed on the edit screen is searchable too, and it leaves only the new
        // customer.
        assertEquals(1, shown.getAdapter().getCount());
        // A null view is enough: the click handler only needs the position in the filtered list.
        shown.performItemClick(null, 0, 0);
        app.step();
        ImageView head = (ImageView) app.waitFor(ClientDetialActivity.class).findViewById(R.id.image_head);
        app.waitUntil("detail loaded", () -> "13900000009".equals(app.text(R.id.textview_phone)));
        assertEquals("赵六", app.text(R.id.textview_name));
        app.waitUntil("avatar", () -> isRed(head.getDrawable()));
        app.click(R.id.image_call);
        // The harness records each intent sent outside the app; the last one must be the dial
        // intent for the customer's phone.
        Intent dial = app.external.get(app.external.size() - 1).intent;
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000009", dial.getDataString());

        app.click(R.id.button_edit);
        app.waitFor(CustomerEditActivity.class);
        app.waitUntil("customer loaded", () -> "VIP8".equals(app.text(R.id.edittext_customercode)));
        app.type(R.id.edittext_customername, "钱七");
        app.click(R.id.button_save);
        app.waitFor(ClientDetialActivity.class);
        app.waitUntil("edited name shown", () -> "钱七".equals(app.text(R.id.textview_name)));
        app.click(R.id.button_back);
        app.waitFor(CustomActivity.class);
        // Back on the list, the "VIP" filter typed earlier is still applied, so exactly one row,
        // now renamed, is expected.
        app.waitUntil("edited name listed", () -> shown.getAdapter().getCount() == 1 && "钱七".equals(name(shown, 0)));
        // The stub backend keeps insertion order, so index 14 is the customer added through the
        // screen, and the edit must reach the stored record.
        assertEquals("钱七", shops().customers.get(14).getCUSTOMER_NAME());

        app.longPress(shown, 0);
        // A long press must not open the detail screen; it only raises the delete confirmation.
        assertSame(CustomActivity.class, app.top().getClass());
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.waitUntil("deleted", () -> shown.getAdapter().getCount() == 0);
        app.click(R.id.button_clear);
        // Clearing the search brings back the unfiltered list at once, now with fourteen
        // customers.
        assertEquals(14, shown.getAdapter().getCount());
        assertTrue(shops().customers.stream().noneMatch(c -> "钱七".equals(c.getCUSTOMER_NAME())));
        app.click(R.id.button_back);
        app.waitUntil("dashboard count", () -> "14".equals(text(pageView(0), R.id.textview_customer)));
    }

    /** Opens the customer row of the dashboard and waits for the list. */
    private ListView openCustomers(int count) {
        // The count argument is the number of rows the list must reach before it is returned,
        // since the data loads asynchronously.
        clickIn(pageView(0), R.id.layout_customer);
        ListView rows = (ListView) app.waitFor(CustomActivity.class).findViewById(R.id.list_custom);
        app.waitUntil("customers listed", () -> rows.getAdapter().getCount() == count);
        return rows;
    }

    private static View row(ListView rows, int position) {
        // Builds a fresh row view from the adapter (no view to reuse), so any position can be
        // read, even one scrolled off screen.
        return rows.getAdapter().getView(position, null, rows);
    }

    private static String name(ListView rows, int position) {
        return text(row(rows, position), R.id.textview_name);
    }

    /** Touches the side bar on its letter of that index (A is 0) and lifts the finger. */
    private void touchLetter(int index) {
        View bar = app.top().findViewById(R.id.sidebar);
        // Splits the bar's height into 27 equal slots and aims at the middle of slot index. On an
        // 810-px bar, index 3 gives y = 3.5 × 810 / 27 = 105.
        float y = (index + 0.5f) * bar.getHeight() / 27;
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point and time make a tap with no movement, so only the slot
        // under y is chosen.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
        app.step();
    }

    /**
     * Returns false for any drawable that is not a bitmap, such as a placeholder, so the caller's
     * wait keeps polling until the downloaded image is set.
     */
    private static boolean isRed(Drawable drawable) {
        if (!(drawable instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // Only the centre pixel is sampled; the stored JPEG is one colour, so one pixel decides.
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        return Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60;
    }
}
