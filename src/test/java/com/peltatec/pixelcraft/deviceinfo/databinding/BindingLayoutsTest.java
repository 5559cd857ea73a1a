/*
 * Robolectric test that loads every view binding class from the binding package's folder and
 * inflates each under a Material theme. It collects failures instead of stopping at the first, so
 * one run reports every broken layout. find picks the static inflate or inflateLayout factory. A
 * binding whose factory takes a parent is inflated into a FrameLayout, and the others are inflated
 * on their own.
 */
package com.peltatec.pixelcraft.deviceinfo.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    /**
     * Every binding class in the build inflates its layout: the root and each view it looks up are there.
     * The data-binding ones go through DataBindingUtil, which hands each layout to the app's DataBinderMapperImpl.
     */
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Material components need a Material theme to inflate, so the application context is
        // wrapped in one.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));
        // ActivityMainBinding's class file locates the folder that holds the binding classes, so
        // it must be on the test classpath.
        File dir = new File(getClass().getClassLoader()
                .getResource("com/peltatec/pixelcraft/deviceinfo/databinding/ActivityMainBinding.class").toURI())
                .getParentFile();
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String file : dir.list()) {
            // Nested classes, which have $ in their file names, and non-class files are skipped.
            if (!file.endsWith(".class") || file.contains("$")) continue;
            Class<?> type = Class.forName(getClass().getPackage().getName() + "." + file.replace(".class", ""));
            if (!ViewBinding.class.isAssignableFrom(type)) continue;
            try {
                ViewBinding binding;
                FrameLayout parent = new FrameLayout(inflater.getContext());
                // A factory that takes a parent exists for layouts whose root is a merge tag.
                // Their views land in the parent, hence the child count check.
                Method merge = find(type, LayoutInflater.class, ViewGroup.class);
                if (merge != null) {
                    binding = (ViewBinding) merge.invoke(null, inflater, parent);
                    assertTrue(parent.getChildCount() > 0);
                } else {
                    binding = (ViewBinding) find(type, LayoutInflater.class).invoke(null, inflater);
                }
                View root = binding.getRoot();
                assertNotNull(root);
                inflated++;
            } catch (Throwable e) {
                // Reflection wraps a layout's exception in an InvocationTargetException, so its
                // cause is reported instead.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        // Comparing with the empty string prints every failure, one per line, in the assertion
        // message.
        assertEquals("", String.join("\n", failures));
        // Keeps the test from passing after finding almost no classes, e.g. when looking in the
        // wrong folder.
        assertTrue(inflated > 100);
    }

    private static Method find(Class<?> type, Class<?>... parameters) {
        for (String name : new String[] {"inflate", "inflateLayout"}) {
            try {
                Method method = type.getMethod(name, parameters);
                if (Modifier.isStatic(method.getModifiers())) return method;
            } catch (NoSuchMethodException ignored) {
            }
        }
        return null;
    }
}
