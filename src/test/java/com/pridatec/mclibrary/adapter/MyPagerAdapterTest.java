/*
 * Checks that MyPagerAdapter turns a list of fragments into ViewPager pages, with page titles only
 * when the constructor that takes titles is used. Page is a minimal fragment whose view is a bare
 * View, so attaching a page can be checked through its view's parent.
 */
package com.pridatec.mclibrary.adapter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyPagerAdapterTest {

    /**
     * Public and static, so the fragment framework can create it through its no-argument
     * constructor.
     */
    public static class Page extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            return new View(inflater.getContext());
        }
    }

    private static ViewPager pager(boolean titled, Fragment... pages) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // A fragment pager adapter puts its fragments into the container by the container's id, so
        // the pager must have one.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        pager.setAdapter(titled ? new MyPagerAdapter(activity.getSupportFragmentManager(),
                Arrays.asList("第一页", "第二页"), Arrays.asList(pages))
                : new MyPagerAdapter(activity.getSupportFragmentManager(), Arrays.asList(pages)));
        shadowOf(Looper.getMainLooper()).idle();
        return pager;
    }

    @Test
    public void fragmentsArePagesWithTitlesWhenGiven() {
        Fragment first = new Page(), second = new Page();
        ViewPager pager = pager(true, first, second);
        assertEquals(2, pager.getAdapter().getCount());
        assertSame(pager, first.getView().getParent());
        // Switching without smooth scrolling attaches the second fragment right away. Being the
        // current page is expected to set its user-visible hint.
        pager.setCurrentItem(1, false);
        assertSame(pager, second.getView().getParent());
        assertTrue(second.getUserVisibleHint());
        assertEquals("第二页", pager.getAdapter().getPageTitle(1));

        // With no titles given, the adapter is expected to return null for a page title.
        assertNull(pager(false, new Page()).getAdapter().getPageTitle(0));
    }
}
