package com.rallezo.com;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.provider.FirebaseInitProvider;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rallezo.com.Fragment.DashboardFragment;
import com.rallezo.com.Helper.ApiClient;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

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
        forgetFileProviderRoots();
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

    /** The text of the TextView with that id under view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The fragment in R.id.nav_host, once it is of the type given. */
    public static <T extends Fragment> T screen(FragmentActivity activity, Class<T> type) {
        waitFor(() -> type.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host)));
        return type.cast(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host));
    }

    /** A list row's view with that id (the row itself for 0), scrolled to and laid out. */
    public static View row(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? row : row.findViewById(id);
    }

    /** The texts of every row's text view with that id, once the list holds count rows. */
    public static List<String> texts(RecyclerView list, int count, int id) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            texts.add(((TextView) row(list, i, id)).getText().toString());
        }
        return texts;
    }

    /** The title and content of the dialog shown last (SweetAlertDialog's). */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText() + " "
                + ((TextView) dialog.findViewById(cn.pedant.SweetAlert.R.id.content_text)).getText();
    }

    /** The stand-in's purchase row of that student and item (status "0" in the cart, "1" owned), or null. */
    public static JsonObject purchase(String studentId, String courseId) {
        for (JsonElement row : BackendServer.data().getAsJsonArray("purchases")) {
            JsonObject o = row.getAsJsonObject();
            if (o.get("user").getAsString().equals(studentId) && o.get("course_id").getAsString().equals(courseId)) {
                return o;
            }
        }
        return null;
    }

    /** Scrolls the dashboard (its later lists load on the first scroll), taps a list's row and returns the page it opens. */
    public static View openFromDashboard(FragmentActivity main, int listId, int position, Class<? extends Fragment> page) {
        screen(main, DashboardFragment.class);
        NestedScrollView scroll = main.findViewById(R.id.scrollView);
        waitFor(() -> {
            scroll.scrollTo(0, 200);
            return scroll.getScrollY() > 0;
        });
        row(main.findViewById(listId), position, R.id.layoutCourse).performClick();
        return screen(main, page).getView();
    }

    /** Puts a row in the stand-in's cart (status "0", bill "0"), as Add to Cart leaves it. */
    public static void addToCart(int pslno, String studentId, String courseId) {
        JsonObject row = new JsonObject();
        row.addProperty("pslno", pslno);
        row.addProperty("user", studentId);
        row.addProperty("course_id", courseId);
        row.addProperty("status", "0");
        row.addProperty("bill_no", "0");
        BackendServer.data().getAsJsonArray("purchases").add(row);
    }

    /**
     * Waits until no request of ApiClient's clients is in flight and runs the answers that came, so
     * that none arrives in the next test (@After).
     */
    public static void finishRequests() {
        waitFor(() -> {
            for (String field : new String[]{"retrofit", "retrofit1", "retrofitPayment"}) {
                Retrofit retrofit = ReflectionHelpers.getStaticField(ApiClient.class, field);
                Dispatcher requests = retrofit == null ? null : ((OkHttpClient) retrofit.callFactory()).dispatcher();
                if (requests != null && requests.runningCallsCount() + requests.queuedCallsCount() > 0) {
                    return false;
                }
            }
            return true;
        });
        shadowOf(Looper.getMainLooper()).idle();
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
    private static void forgetFileProviderRoots() {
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
            if (row != null && shown(row.itemView, text) != null) {
                return row.itemView;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Answers the dialog on top: OK / Yes, or Cancel / No. */
    public static void answer(boolean yes) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = dialog.findViewById(yes ? R.id.confirm_button : R.id.cancel_button);
        (button != null ? button : dialog.findViewById(yes ? android.R.id.button1 : android.R.id.button2)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
