/*
 * Launches the app's launcher activity under Robolectric and prints the activity class, the
 * visible texts of its window, and those of the latest dialog if it is showing. The launcher
 * activity is found through the package manager, the way the system resolves a MAIN/LAUNCHER
 * intent. TestServer.reset(null) runs first so the app's network calls reach the loopback server
 * with the default data.
 */
package com.pridatec.tiyu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as Android would, against the server replacement on loopback, and prints what
 * the screen shows. Not a test: `mvn -q test -Dtest=StartApp` runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        TestServer.reset(null);
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Resolving the launcher intent yields the package and class name of the activity to
        // start, which are then set on the intent itself.
        ActivityInfo info = context.getPackageManager().resolveActivity(intent, 0).activityInfo;
        intent.setClassName(info.packageName, info.name);
        // The class is loaded by name, so the cast to an Activity class is unchecked.
        Activity activity = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(info.name), intent).setup().get();
        // About a second of main-looper draining with short sleeps, so replies from background
        // threads get posted and handled. Unlike TestServer.await, it waits for no condition and
        // always runs all 100 rounds.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.out.println("Activity: " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        System.out.println("Texts: " + texts(activity.getWindow().getDecorView(), new ArrayList<>()));
        // The latest dialog may already be dismissed, so its texts are printed only while it is
        // showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog " + dialog.getClass().getSimpleName() + ": "
                    + texts(dialog.getWindow().getDecorView(), new ArrayList<>()));
        }
    }

    /**
     * Depth-first walk that skips any view that is not VISIBLE, together with its whole subtree.
     * Non-empty texts of TextView and its subclasses, such as buttons and edit fields, are
     * collected in child order into out, which is also returned.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
