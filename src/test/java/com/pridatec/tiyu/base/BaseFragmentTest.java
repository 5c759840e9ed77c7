/*
 * Checks the build order BaseFragment imposes and when BaseLazyFragment calls lazyLoad. Plain and
 * Lazy log each hook into their steps list, noting whether binding was already set when initView
 * ran. Lazy pages sit in a ViewPager through MyPagerAdapter on a fresh FragmentActivity, and the
 * tests switch pages to show that lazyLoad runs once per view, after that view exists and the page
 * is current, whichever of the two comes last.
 */
package com.pridatec.tiyu.base;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.pridatec.mclibrary.adapter.MyPagerAdapter;
import com.pridatec.tiyu.databinding.LayoutStatusBarBinding;
import com.pridatec.tiyu.databinding.RecyAnswerBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /**
     * The steps a built fragment logs, in order; the first entry requires binding to be set before
     * initView.
     */
    private static final List<String> BUILT = Arrays.asList("initView with binding", "setListener", "setOthers");

    /** Screens as a caller writes them; each notes its steps. */
    public static class Plain extends BaseFragment<LayoutStatusBarBinding> {
        /**
         * Hook calls in the order they happen, compared with BUILT by the tests.
         */
        final List<String> steps = new ArrayList<>();

        @Override
        protected LayoutStatusBarBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
            return LayoutStatusBarBinding.inflate(inflater, container, false);
        }

        /**
         * Logs whether binding is non-null at initView time, showing inflation has already
         * happened.
         */
        @Override public void initView() { steps.add(binding != null ? "initView with binding" : "initView"); }
        @Override public void setListener() { steps.add("setListener"); }
        @Override public void setOthers() { steps.add("setOthers"); }
    }

    public static class Lazy extends BaseLazyFragment<RecyAnswerBinding> {
        final List<String> steps = new ArrayList<>();

        @Override
        protected RecyAnswerBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
            return RecyAnswerBinding.inflate(inflater, container, false);
        }

        @Override public void initView() { steps.add(binding != null ? "initView with binding" : "initView"); }
        @Override public void setListener() { steps.add("setListener"); }
        @Override public void setOthers() { steps.add("setOthers"); }
        /**
         * Logged as the fourth step, after the three build steps.
         */
        @Override protected void lazyLoad() { steps.add("lazyLoad"); }
    }

    /** The pages in a ViewPager on a fresh activity, as MyPagerAdapter shows them. */
    private static ViewPager pager(Fragment... pages) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // The pager needs a view id so the fragment manager can place its pages in it.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        pager.setAdapter(new MyPagerAdapter(activity.getSupportFragmentManager(), Arrays.asList(pages)));
        // Idling the main looper runs the pending fragment transactions, so pages are built before
        // the test reads their steps.
        shadowOf(Looper.getMainLooper()).idle();
        return pager;
    }

    @Test
    public void bindingInflatedThenInitViewSetListenerSetOthers() {
        Plain plain = new Plain();
        // commitNow runs the transaction at once, so steps are complete when it returns.
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, plain).commitNow();
        assertEquals(BUILT, plain.steps);
        // The view handed to the fragment manager is the binding's root.
        assertSame(plain.binding.getRoot(), plain.getView());
    }

    @Test
    public void lazyLoadOnceWhenViewReadyAndVisibleWhicheverIsLast() {
        Lazy first = new Lazy(), second = new Lazy();
        // The pager builds the current page and its neighbour together, so both pages are built
        // here but only the first is current.
        ViewPager pager = pager(first, second);

        // first: shown before its view is made, loads once it is made
        assertEquals("lazyLoad", first.steps.get(3));
        // second: made off screen (built as a BaseFragment is), loads when shown
        assertEquals(BUILT, second.steps);
        // Making the second page current triggers its load.
        pager.setCurrentItem(1, false);
        assertEquals("lazyLoad", second.steps.get(3));

        // Paging back and forth again adds no steps, since each page has already loaded for its
        // current view.
        pager.setCurrentItem(0, false);
        pager.setCurrentItem(1, false);
        assertEquals(4, first.steps.size());
        assertEquals(4, second.steps.size());
    }

    @Test
    public void aPageWhoseViewWasDestroyedUnshownLoadsOnceOnItsNewView() {
        Lazy second = new Lazy();
        // With four pages and the default offscreen limit of one, jumping to page 3 keeps only
        // pages 2 and 3, so page 1's view is destroyed without it ever being shown.
        ViewPager pager = pager(new Lazy(), second, new Lazy(), new Lazy());
        assertEquals(BUILT, second.steps);

        // built off screen, its view destroyed unshown, then shown: one load, after the new view
        pager.setCurrentItem(3, false);
        // Returning to page 1 builds its view again, logging the build steps a second time, and
        // then loads once.
        pager.setCurrentItem(1, false);
        List<String> rebuiltAndLoaded = new ArrayList<>(BUILT);
        rebuiltAndLoaded.addAll(BUILT);
        rebuiltAndLoaded.add("lazyLoad");
        assertEquals(rebuiltAndLoaded, second.steps);
    }
}
