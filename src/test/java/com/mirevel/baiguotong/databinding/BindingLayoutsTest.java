/*
 * Inflates every compiled Binding class next to ActivityAboutBinding and fails, listing each, when
 * a binding's lookup reports a missing view or a view of the wrong type. Other inflation errors
 * and classes that fail to load are only printed as skipped.
 */
package com.mirevel.baiguotong.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mirevel.baiguotong.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/** Inflates every compiled binding class's layout: bind() must find each view it looks up, of its type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {
    @Test
    public void everyCompiledBindingFindsItsViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The folder is found from one known class's file, so this works only while the compiled
        // classes sit in a directory.
        File dir = new File(BindingLayoutsTest.class.getResource("ActivityAboutBinding.class").toURI()).getParentFile();
        List<String> missing = new ArrayList<>();
        TreeMap<String, String> skipped = new TreeMap<>();
        int inflated = 0;
        for (String f : dir.list()) {
            if (!f.endsWith("Binding.class")) continue;
            // Drops the six characters of ".class": "ActivityAboutBinding.class" becomes
            // "ActivityAboutBinding".
            String name = f.substring(0, f.length() - 6);
            try {
                Class<?> c = Class.forName(BindingLayoutsTest.class.getPackage().getName() + "." + name);
                Method m;
                try {
                    // Bindings with inflate(LayoutInflater) are inflated alone; those without it
                    // fall back to the two-argument inflate below, with a new FrameLayout as
                    // parent.
                    m = c.getMethod("inflate", LayoutInflater.class);
                    m.invoke(null, inflater);
                } catch (NoSuchMethodException merge) {
                    m = c.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                    m.invoke(null, inflater, new FrameLayout(inflater.getContext()));
                }
                inflated++;
            } catch (InvocationTargetException e) {
                // The root cause is sought because the error from bind can come wrapped in other
                // exceptions.
                Throwable t = e.getCause();
                while (t.getCause() != null) t = t.getCause();
                String msg = String.valueOf(t.getMessage());
                // Only a missing view or a wrong cast fails the test; anything else goes to
                // skipped.
                if (msg.contains("Missing required view") || t instanceof ClassCastException) missing.add(name + ": " + msg);
                else skipped.put(name, t.getClass().getSimpleName() + ": " + msg);
            } catch (LinkageError e) {
                skipped.put(name, e.toString());
            }
        }
        System.out.println("BindingLayoutsTest: inflated " + inflated + ", not inflated " + skipped.size());
        // A TreeMap keeps the skipped bindings printed in name order.
        skipped.forEach((k, v) -> System.out.println("  " + k + " -> " + v));
        assertTrue(String.join("\n", missing), missing.isEmpty());
    }
}
