package top.bellatix.fixstation;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README: mvn -B test -Pstart): starts the stand-in server, launches the app
 * under Robolectric, prints each activity reached and writes a PNG of each to target/screens/.
 * With -Dstart.login=PHONE/PASSWORD that user is registered on the server and its login
 * remembered first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() {
        AppDriver app = new AppDriver();
        String login = System.getProperty("start.login", "");
        if (login.contains("/")) {
            app.rememberLogin(login.substring(0, login.indexOf('/')), login.substring(login.indexOf('/') + 1));
        }
        app.screenshotsOnArrival = true;
        app.launch();
        app.idleFor(2100);
        long end = System.currentTimeMillis() + Long.getLong("start.seconds", 6) * 1000;
        while (System.currentTimeMillis() < end) {
            app.idleFor(50);
            AppDriver.sleep(50);
        }
        Activity last = app.top();
        System.out.println("[app] showing " + last.getClass().getSimpleName() + ": " + app.screenshot(app.reached.size() + "-" + last.getClass().getSimpleName()));
    }
}
