/*
 * Checks that every layout file under src/main/res/layout inflates. It takes the file names from
 * disk and maps each to its resource id by reading the public int fields of the SDK's and the host
 * app's R.layout classes. It asserts that the two sets agree, then inflates each id inside an
 * AppCompatActivity. Failures are gathered, so one run reports every broken layout.
 */
package com.mirotor.mfun.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

/**
 * Inflates every layout of src/main/res (found through the R.layout fields of the SDK and the
 * host app) in an AppCompat-themed activity, as the screens do.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        Set<String> ours = new HashSet<>();
        // The path is relative to the working directory, so the test must run from the module
        // root; File.list returns null when the folder is absent.
        for (String file : new File("src/main/res/layout").list()) {
            ours.add(file.replace(".xml", ""));
        }
        TreeMap<String, Integer> layouts = new TreeMap<>();
        for (Class<?> r : new Class<?>[] {com.mirotor.mfun.sdk.R.layout.class,
                com.mirotor.mfun.android.R.layout.class}) {
            for (Field field : r.getFields()) {
                if (ours.contains(field.getName())) {
                    layouts.put(field.getName(), field.getInt(null));
                }
            }
        }
        // A file on disk with no matching R.layout field fails here, before anything is inflated.
        assertEquals(ours, layouts.keySet());

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        for (String name : layouts.keySet()) {
            try {
                inflater.inflate(layouts.get(name), new FrameLayout(activity), false);
            } catch (RuntimeException e) {
                failed.add(name + ": " + e);
            }
        }
        assertTrue(failed.toString(), failed.isEmpty());
    }
}
