/*
 * Drives BigImageActivity under Robolectric to check the number of pages, the starting page, the
 * row of dots, pinch zoom, tap to close, and the back button. Each test starts the activity with
 * an intent holding a list extra, an image extra and a position extra, then reads the banner's
 * pager and dot row by child index. The touch helper builds raw MotionEvents so that pinch and tap
 * gestures reach the image view the way real touches would.
 */
package com.pridatec.mclibrary.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.pridatec.mclibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BigImageActivityTest {

    /**
     * The tests check only views and gestures, not image content.
     */
    private static final String A = "http://127.0.0.1:1/a.png", B = "http://127.0.0.1:1/b.png";

    private static BigImageActivity open(Intent intent) {
        // setup() runs create, start and resume. Draining the main looper afterwards lets posted
        // layout and adapter work finish before any view is read.
        BigImageActivity activity = Robolectric.buildActivity(BigImageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent intent(String... list) {
        return new Intent(RuntimeEnvironment.getApplication(), BigImageActivity.class)
                .putStringArrayListExtra("list", new ArrayList<>(Arrays.asList(list)));
    }

    /** The banner holds the pager, then the row of dots. */
    private static ViewGroup banner(BigImageActivity a, int child) {
        return (ViewGroup) ((ViewGroup) a.findViewById(R.id.convenientBanner)).getChildAt(child);
    }

    /** Touches the view with one pointer per (x, y) pair; down is the gesture's start time. */
    private static void touch(ImageView view, long down, int action, float... xy) {
        // xy holds at most two pairs, because only pointer ids 0 and 1 are given. An odd trailing
        // value is dropped by the integer division.
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < coords.length; i++) {
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Event time is now while downTime stays the gesture's start, so the events form one
        // gesture. The trailing arguments are metaState 0, x and y precision 1, and 0 for the
        // device, edge flags, source and flags.
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, coords.length,
                new int[]{0, 1}, coords, 0, 1, 1, 0, 0, 0, 0));
    }

    @Test
    public void pagesFromPositionWithDotsZoomsAndClosesOnTap() {
        // With two URLs in the list plus a separate image extra, the test expects three pages, and
        // position 2 selects the last of them.
        BigImageActivity activity = open(intent(A, B).putExtra("image", A).putExtra("position", 2));
        ViewPager pager = (ViewPager) banner(activity, 0);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        assertEquals(3, banner(activity, 1).getChildCount());
        ImageView image = null;
        // The page on screen is the pager child whose left edge equals the pager's scroll offset.
        // The other children are neighbouring pages that the pager keeps laid out off screen.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) image = (ImageView) pager.getChildAt(i);
        }

        // two fingers spread apart zoom the image and are no tap
        long down = SystemClock.uptimeMillis();
        touch(image, down, MotionEvent.ACTION_DOWN, 100, 100);
        // Shifting 1 left by 8 puts pointer index 1 into the action's pointer-index bits, so this
        // event is the second finger going down at (140, 140).
        touch(image, down, MotionEvent.ACTION_POINTER_DOWN | (1 << 8), 100, 100, 140, 140);
        // Each step moves both fingers 20 px further apart on each axis. After five steps they sit
        // at (0, 0) and (240, 240), six times the starting 40 px gap.
        for (int d = 20; d <= 100; d += 20) touch(image, down, MotionEvent.ACTION_MOVE, 100 - d, 100 - d, 140 + d, 140 + d);
        touch(image, down, MotionEvent.ACTION_POINTER_UP | (1 << 8), 0, 0, 240, 240);
        touch(image, down, MotionEvent.ACTION_UP, 0, 0);
        // The pinch is expected to switch the image to matrix scaling and leave the activity open.
        assertEquals(ImageView.ScaleType.MATRIX, image.getScaleType());
        assertFalse(activity.isFinishing());

        // a tap on the image closes the screen
        down = SystemClock.uptimeMillis();
        // A new down time starts a new single-pointer gesture. A down and an up at the same spot
        // with no movement count as a tap.
        touch(image, down, MotionEvent.ACTION_DOWN, 50, 50);
        touch(image, down, MotionEvent.ACTION_UP, 50, 50);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dotsOnlyForMoreThanOneImageAndBackCloses() {
        // Only the image extra is given, with no list, so the test expects a single page and an
        // empty dot row.
        BigImageActivity one = open(new Intent(RuntimeEnvironment.getApplication(), BigImageActivity.class)
                .putExtra("image", A));
        assertEquals(1, ((ViewPager) banner(one, 0)).getAdapter().getCount());
        assertEquals(0, banner(one, 1).getChildCount());
        one.findViewById(R.id.iv_back).performClick();
        assertTrue(one.isFinishing());
    }
}
