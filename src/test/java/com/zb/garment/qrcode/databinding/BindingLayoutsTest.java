/*
 * Finds every generated binding by listing the folder that holds DialogInputBinding's compiled
 * class, calls each one's static inflate(inflater, parent, true) by reflection with a fresh
 * FrameLayout as the parent, and checks that the root was attached to it. Failures are gathered
 * instead of thrown, so one run names every broken layout. The final count check keeps the test
 * from passing when no binding was found.
 */
package com.zb.garment.qrcode.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.zb.garment.qrcode.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every layout that a binding class describes inflates through that class's own inflate. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // Layouts are inflated under AppTheme, so the theme attributes they refer to resolve as
        // they do in the app.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // This needs the classes on disk: inside a jar, toURI gives no hierarchical file URI, and
        // new File throws.
        File folder = new File(DialogInputBinding.class.getResource("DialogInputBinding.class").toURI()).getParentFile();
        List<String> failures = new ArrayList<>();
        int count = 0;
        for (String name : folder.list()) {
            // Only files ending in Binding.class count; for example, DialogInputBinding.class
            // gives the class name DialogInputBinding.
            if (!name.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName("com.zb.garment.qrcode.databinding." + name.replace(".class", ""));
            // getMethod sits outside the try, so a binding without this three-argument inflate
            // fails the whole test at once instead of being listed.
            Method inflate = type.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class);
            try {
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(context), true);
                assertTrue(binding.getRoot().getParent() instanceof FrameLayout);
                count++;
            } catch (Exception e) {
                // Method.invoke wraps what inflate threw in an InvocationTargetException, so the
                // cause holds the real inflation error.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        // The joined failures are the assertion message, so a failing run prints each broken
        // binding with its error.
        assertEquals(String.join("\n", failures), 0, failures.size());
        assertTrue(count > 0);
    }
}
