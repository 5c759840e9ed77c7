/*
 * Checks MainActivity's idle countdown for the full-screen video ad by reading its fields
 * screenVideoCountTime, isShowScreenVideo and mTTFullScreenVideoAd. start() logs in and stores an
 * ad config with ad_xxl set to 1 and the given ad_loop_time. It then starts MainActivity, which
 * tearDown destroys after each test. Timing uses real wall-clock time, with the main looper
 * drained throughout.
 */
package com.pridatec.tiyu.activity;

import static org.junit.Assert.*;

import com.pridatec.tiyu.R;
import com.pridatec.tiyu.TestServer;
import com.pridatec.tiyu.app.App;
import com.pridatec.tiyu.bean.AdConfigBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The stand-in full-screen ad shows nothing, so MainActivity's fields are read. */
@RunWith(RobolectricTestRunner.class)
public class IdleAdTest {
    private ActivityController<MainActivity> controller;

    private MainActivity start(int loopTime) throws Exception {
        TestServer.reset(null);
        TestServer.login("wx-idle", "闲");
        AdConfigBean bean = new AdConfigBean();
        bean.setAd_xxl("1");
        bean.setAd_loop_time(loopTime);
        App.getInstance().setAdConfig(bean);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    /** Runs the main looper for 2.2 s of wall clock. */
    private static void idle() throws Exception {
        long end = System.currentTimeMillis() + 2200;
        // TestServer.await is used only to keep draining the looper. Its condition is just the
        // deadline, well inside its 5-second limit.
        TestServer.await(() -> System.currentTimeMillis() > end);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void adComesAfterLoopTimeOfIdleSeconds() throws Exception {
        long begin = System.currentTimeMillis();
        MainActivity main = start(1);
        TestServer.await(() -> main.mTTFullScreenVideoAd != null);
        // A loop time of 1 is expected to bring the ad after about a second, checked with 100 ms
        // of slack.
        assertTrue(System.currentTimeMillis() - begin >= 900);
    }

    @Test
    public void tapPauseAndShownAdStopTheCount() throws Exception {
        MainActivity main = start(1);
        // Waits for the first counted second, then a tap on tv_task is expected to reset the count
        // to 0.
        TestServer.await(() -> main.screenVideoCountTime == 1);
        main.findViewById(R.id.tv_task).performClick();
        assertEquals(0, main.screenVideoCountTime);
        // The count must not advance during 2.2 s paused, nor during 2.2 s resumed while
        // isShowScreenVideo is true, so no ad is loaded.
        controller.pause();
        idle();
        controller.resume();
        main.isShowScreenVideo = true; // as onAdShow sets it while an ad is on screen
        idle();
        assertEquals(0, main.screenVideoCountTime);
        assertNull(main.mTTFullScreenVideoAd);
    }

    @Test
    public void loopTimeZeroTurnsTheAdOff() throws Exception {
        // With a loop time of 0, nothing is counted and no ad loads within 2.2 s.
        MainActivity main = start(0);
        idle();
        assertEquals(0, main.screenVideoCountTime);
        assertNull(main.mTTFullScreenVideoAd);
    }
}
