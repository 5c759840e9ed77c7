/*
 * Inflates each listed view binding class with the application's LayoutInflater and checks that it
 * yields a root view. The list is written out by hand, so a binding is only covered once its class
 * is added to the array.
 */
package com.pridatec.tiyu.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    /** A layout that lacks a view its binding looks up, or has it as another type, throws here. */
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Class<?>[] bindings = {ActivityBaseBinding.class, ActivityExchangeBinding.class,
                ActivityLoginBinding.class, ActivityMainBinding.class, ActivityRankBinding.class,
                ActivitySplashBinding.class, ActivityWebviewX5Binding.class, DialogAccountBinding.class,
                DialogAgreementBinding.class, DialogRankBinding.class, DialogRewardBinding.class,
                DialogTaskBinding.class, DialogUserBinding.class, LayoutStatusBarBinding.class,
                LayoutTitleBinding.class, RecyAnswerBinding.class, RecyRankBinding.class,
                RecyTaskBinding.class};
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        for (Class<?> binding : bindings) {
            // The one-argument inflate is static, hence the null receiver; an exception thrown
            // inside it reaches the test wrapped in an InvocationTargetException.
            ViewBinding bound = (ViewBinding) binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            // The class name is the failure message, so a null root names the binding at fault.
            assertNotNull(binding.getSimpleName(), bound.getRoot());
        }
    }
}
