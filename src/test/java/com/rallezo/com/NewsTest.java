/*
 * Covers the news screens: daily news and one item, sharing an item as a PNG capture and the list
 * as a text link, do-you-know facts, job notifications and a notification's PDF. fromDrawer opens
 * the drawer from the toolbar, steps its slide by hand, taps an item and steps again, since
 * Robolectric draws no frames. NATIVE graphics mode makes views really render, so the shared
 * capture has real pixels and width.
 */
package com.rallezo.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.rallezo.com.Fragment.FragmentPdfView;
import com.rallezo.com.Fragment.SingleDailyNewsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import backend.BackendServer;

/** Daily news, do-you-know and job notifications. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsTest {
    private MainActivity main;
    private View screen;

    @Before
    public void setUp() {
        AppHost.boot();
        AppHost.signIn("S1001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        screen = main.getWindow().getDecorView();
    }

    @After
    public void tearDown() {
        AppHost.finishRequests();
    }

    private void fromDrawer(String item) {
        Toolbar bar = main.findViewById(R.id.toolbar);
        // Clicks every ImageButton on the toolbar; the navigation icon is such a button, and
        // clicking it opens the drawer.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
        slide();
        AppHost.tap(screen, item);
        slide();
    }

    /** Lets the drawer slide: a drawer moves as it is drawn, and Robolectric draws no frames itself. */
    private void slide() {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // 40 steps of 16 ms, about 640 ms in all, each followed by computeScroll to move the
        // drawer one frame.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    private Fragment onScreen() {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host);
    }

    @Test
    public void dailyNewsItemIsSharedAsAnImage() throws Exception {
        fromDrawer("Daily news");
        AppHost.waitFor(() -> AppHost.shown(screen, "Exam calendar out") != null);
        AppHost.tap(screen, "New syllabus");
        Fragment item = onScreen();
        assertTrue(item instanceof SingleDailyNewsFragment);
        View news = item.getView();
        assertNotNull(AppHost.shown(news, "Two chapters move to the next year."));
        assertNotNull(AppHost.shown(news, "2024-04-12"));

        news.findViewById(R.id.fab).performClick();
        // The share is started as a chooser; the actual SEND intent rides in its EXTRA_INTENT.
        Intent send = AppHost.nextStarted(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri shot = send.getParcelableExtra(Intent.EXTRA_STREAM);
        String name = shot.getLastPathSegment();
        assertEquals("com.rallezo.com.MainActivity.provider", shot.getAuthority());
        // The URI's path maps to FilShare under the app's external pictures directory through the
        // FileProvider.
        assertEquals("/pictures/FilShare/" + name, shot.getPath());
        File saved = new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "FilShare/" + name);
        byte[] png = Files.readAllBytes(saved.toPath());
        // The decoded PNG is as wide as layoutNews, so the image is a capture of that layout.
        assertEquals(news.findViewById(R.id.layoutNews).getWidth(), BitmapFactory.decodeByteArray(png, 0, png.length).getWidth());
    }

    @Test
    public void newsListSharesItsLink() {
        fromDrawer("Daily news");
        main.findViewById(R.id.fab).performClick();
        Intent send = AppHost.nextStarted(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // The shared text must end with the news site's link.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://lumora.example/current-news"));
    }

    @Test
    public void doYouKnowAndJobNotificationsListTheirsAndANotificationOpensItsPdf() {
        fromDrawer("Do you know");
        AppHost.waitFor(() -> AppHost.shown(screen, "The Ganga is the longest river in India.") != null);
        assertNotNull(AppHost.shown(screen, "Light takes about eight minutes to reach the Earth from the Sun."));
        assertNotNull(AppHost.shown(screen, "Do you know?"));

        AppHost.tap(screen, "Job news");
        AppHost.waitFor(() -> AppHost.shown(screen, "Railway clerk posts, apply by 30 May") != null);
        AppHost.tap(screen, "State bank PO notification");
        assertTrue(onScreen() instanceof FragmentPdfView);
        Intent viewer = AppHost.nextStarted(main);
        assertEquals("content://com.rallezo.com.MainActivity.provider/pdf/paper.pdf", viewer.getData().toString());
        assertEquals("application/pdf", viewer.getType());
    }

    @Test
    public void aPdfThatCannotBeDownloadedSaysSo() {
        // Points job 1 at another file path, whose download must fail; the test reaches Job news
        // from the home screen, not the drawer.
        BackendServer.data().getAsJsonArray("jobs").get(1).getAsJsonObject().addProperty("img", "/files/gone.pdf");
        AppHost.tap(screen, "Job news");
        AppHost.tap(screen, "State bank PO notification");
        AppHost.waitFor(() -> "Error Occured".equals(ShadowToast.getTextOfLatestToast()));
        // No viewer is started when the download fails.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
