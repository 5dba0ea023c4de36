package com.rallezo.com;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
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
        // Each test has its own data folder, while FileProvider keeps the first one's for the VM.
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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

    /** The screen nav_host shows, once pending transactions have run. */
    public static Fragment screen(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
    }

    /** The laid-out row of a list that shows the text, waiting for the list to fill. */
    public static View row(RecyclerView list, String text) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            if (row != null && shows(row.itemView, text)) {
                return row.itemView;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Whether the view, or one inside it, is a TextView showing the text. */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Answers the dialog on top: OK / Yes, or Cancel / No. */
    public static void answer(boolean yes) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = dialog.findViewById(yes ? R.id.confirm_button : R.id.cancel_button);
        (button != null ? button : dialog.findViewById(yes ? android.R.id.button1 : android.R.id.button2)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
