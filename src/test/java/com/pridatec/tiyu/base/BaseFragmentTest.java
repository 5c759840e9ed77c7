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

    private static final List<String> BUILT = Arrays.asList("initView with binding", "setListener", "setOthers");

    /** Screens as a caller writes them; each notes its steps. */
    public static class Plain extends BaseFragment<LayoutStatusBarBinding> {
        final List<String> steps = new ArrayList<>();

        @Override
        protected LayoutStatusBarBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
            return LayoutStatusBarBinding.inflate(inflater, container, false);
        }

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
        @Override protected void lazyLoad() { steps.add("lazyLoad"); }
    }

    @Test
    public void bindingInflatedThenInitViewSetListenerSetOthers() {
        Plain plain = new Plain();
        Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, plain).commitNow();
        assertEquals(BUILT, plain.steps);
        assertSame(plain.binding.getRoot(), plain.getView());
    }

    @Test
    public void lazyLoadOnceWhenViewReadyAndVisibleWhicheverIsLast() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        Lazy first = new Lazy(), second = new Lazy();
        pager.setAdapter(new MyPagerAdapter(activity.getSupportFragmentManager(), Arrays.<Fragment>asList(first, second)));
        shadowOf(Looper.getMainLooper()).idle();

        // first: shown before its view is made, loads once it is made
        assertEquals("lazyLoad", first.steps.get(3));
        // second: made off screen (built as a BaseFragment is), loads when shown
        assertEquals(BUILT, second.steps);
        pager.setCurrentItem(1, false);
        assertEquals("lazyLoad", second.steps.get(3));

        pager.setCurrentItem(0, false);
        pager.setCurrentItem(1, false);
        assertEquals(4, first.steps.size());
        assertEquals(4, second.steps.size());
    }
}
