package com.rallezo.com;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * What a device does before the app's code runs, done for Robolectric: it names the VM as Android
 * does (Retrofit then calls back on the main thread), creates the manifest's providers that start
 * FirebaseApp and Picasso, and starts the backend stand-in that the "rallezo.server" setting points
 * the app at.
 */
public final class AppHost {

    private AppHost() {
    }

    /** Boots the host with the seed data as it ships. */
    public static void boot() {
        System.setProperty("java.vm.name", "Dalvik");
        try {
            BackendServer.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        BackendServer.reset();
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Stores a signed-in student, as both sign-in routes do. */
    public static void signIn(String studentId) {
        RuntimeEnvironment.getApplication().getSharedPreferences("user_details", Context.MODE_PRIVATE)
                .edit().putString("studentId", studentId).putString("token", "t-" + studentId).commit();
    }

    /** Runs the main looper until the condition holds, as answers from the server arrive. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper for a while, letting pending answers arrive. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The shown TextView under root that reads exactly text, or null. */
    public static TextView shown(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = shown(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for the text to show, then taps it: the click lands on the nearest clickable view, as a finger's does. */
    public static void tap(View root, String text) {
        waitFor(() -> shown(root, text) != null);
        View view = shown(root, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * FileProvider keeps each authority's roots in a static cache, as in a device's process; a new
     * test has new app folders, so it starts with an empty cache, as a new process would.
     */
    public static void forgetFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the activity to start another (a screen, a viewer, a chooser) and returns its intent. */
    public static Intent nextStarted(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
