/*
 * Shows BottomSelectAdapter rows in a RecyclerView inside a Robolectric activity and checks each
 * row's text, text colour and divider visibility. The test expects one row per string and a
 * divider under every row but the last. It also expects the first row to be red only after
 * setDrawColor(true), and every other row dark.
 */
package com.pridatec.mclibrary.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridatec.mclibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BottomSelectAdapterTest {

    /**
     * Colours are compared as packed ARGB ints against getCurrentTextColor().
     */
    private static final int RED = Color.parseColor("#DC2826"), DARK = Color.parseColor("#333333");

    /** Shows the rows in a RecyclerView on screen. */
    private static RecyclerView show(BottomSelectAdapter adapter) {
        // Each call builds a fresh resumed activity, so the two lists in the test never share a
        // parent or a window.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Draining the looper runs layout, so the RecyclerView has created its child rows before
        // they are read by index.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /**
     * The row index equals the child index only while every row is on screen and none has been
     * recycled, as with these short lists.
     */
    private static TextView text(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.tv_content);
    }

    private static int line(RecyclerView list, int row) { // the divider's visibility
        return list.getChildAt(row).findViewById(R.id.view_line).getVisibility();
    }

    @Test
    public void rowPerStringDividedFirstRedOnlyWhenAsked() {
        BottomSelectAdapter red = new BottomSelectAdapter(Arrays.asList("删除", "保存", "取消"));
        red.setDrawColor(true);
        RecyclerView list = show(red);
        assertEquals(3, list.getChildCount());
        assertEquals("保存", text(list, 1).getText().toString());
        assertEquals(RED, text(list, 0).getCurrentTextColor());
        assertEquals(DARK, text(list, 1).getCurrentTextColor());
        assertEquals(View.VISIBLE, line(list, 0));
        assertEquals(View.VISIBLE, line(list, 1));
        assertEquals(View.GONE, line(list, 2));

        // Without setDrawColor the first row stays dark. With two rows, the second is the last and
        // has no divider.
        RecyclerView plain = show(new BottomSelectAdapter(Arrays.asList("拍照", "相册")));
        assertEquals(DARK, text(plain, 0).getCurrentTextColor());
        assertEquals(View.GONE, line(plain, 1));
    }
}
