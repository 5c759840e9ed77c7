/*
 * Checks that a second back press on MainActivity, and a single back press on LoginActivity,
 * finish every open activity and call System.exit(0). exit() traps the call with a SecurityManager
 * whose checkExit throws, so the JVM keeps running and the status comes back as text. Each test
 * opens a second activity to show that more than the pressed one is closed.
 */
package com.pridatec.tiyu.activity;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.KeyEvent;

import com.pridatec.tiyu.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

    /** Runs the action with System.exit trapped; returns "exit N", or null when it did not exit. */
    @SuppressWarnings("removal")
    private static String exit(Runnable action) {
        // checkPermission allows everything, so only the exit is blocked. The manager is removed
        // in finally, so later code runs without it.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            return null;
        } catch (SecurityException e) {
            // The message was built in checkExit, so it reads "exit" followed by the status.
            return e.getMessage();
        } finally {
            System.setSecurityManager(null);
        }
    }

    private static String back(MainActivity main) {
        return exit(() -> main.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
    }

    @Test
    public void backTwiceWithinTwoSecondsEndsTheApp() throws Exception {
        TestServer.reset(null);
        TestServer.login("wx-exit", "退");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Activity other = Robolectric.buildActivity(ExchangeActivity.class).setup().get();
        try {
            // The first press is expected only to toast and leave MainActivity running.
            assertNull(back(main));
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            assertFalse(main.isFinishing());
            // The second press follows at once, well inside the two seconds named in the test.
            assertEquals("exit 0", back(main));
            assertTrue(main.isFinishing() && other.isFinishing());
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void backOnLoginEndsTheApp() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Activity other = Robolectric.buildActivity(WebviewX5Activity.class).setup().get();
        // On the login screen a single back press is expected to exit.
        assertEquals("exit 0", exit(login::onBackPressed));
        assertTrue(login.isFinishing() && other.isFinishing());
    }
}
