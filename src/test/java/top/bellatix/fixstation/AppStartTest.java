/*
 * Launches the app with AppDriver and checks the opening sequence. LauncherActivity shows first.
 * After 2100 ms of idling, StartPageActivity is the only activity on the stack, with visible 登录
 * and 注册 buttons.
 */
package top.bellatix.fixstation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Runs after every test, so whatever AppDriver.dropAnswers clears does not carry into the next
     * test.
     */
    @After
    public void dropAnswers() {
        AppDriver.dropAnswers();
    }

    @Test
    public void splashThenStartPageWithLoginAndRegister() {
        AppDriver app = new AppDriver().launch();
        assertTrue(app.top() instanceof LauncherActivity);
        app.idleFor(2100);
        StartPageActivity start = app.waitFor(StartPageActivity.class);
        Button login = start.findViewById(R.id.button_login);
        Button register = start.findViewById(R.id.button_register);
        assertEquals(View.VISIBLE, login.getVisibility());
        assertEquals(View.VISIBLE, register.getVisibility());
        assertEquals("登录", login.getText().toString());
        assertEquals("注册", register.getText().toString());
        // Identity and a stack size of one mean the launcher is no longer on the stack.
        assertTrue(app.top() == start && app.stack.size() == 1);
    }
}
