/*
 * Drives the app through Robolectric, signed in as S1001, with the courses tab open and
 * "Engineering Maths" tapped before each test, then walks the outline by visible text through
 * AppHost. The fields set in the @Before method are shared by the helpers: openTopic taps subject,
 * chapter and topic in turn, and onScreen idles the main looper before reading the fragment in
 * nav_host. The tests check topic content rows, the video player's controls and orientation
 * handling, how adapter rows are reused, downloads of practice sets into the local DatabaseHelper
 * store, and the PDF viewer intent.
 */
package com.rallezo.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.rallezo.com.Adapter.CoursePurchased.PurchasedTopicDetailsAdapter;
import com.rallezo.com.Adapter.course.TopicDetailsAdapter;
import com.rallezo.com.Fragment.TopicFragment;
import com.rallezo.com.Fragment.course.TopicDetailsFragment;
import com.rallezo.com.Helper.TrackSelectionDialog;
import com.rallezo.com.Model.Course.TopicDetail;
import com.rallezo.com.database.DatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.BackendServer;

/** An owned course: its outline, its topics' content, its practice tests and PDFs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class OwnedCourseTest {
    /**
     * Kept as a field, beside the activity, so a test can push a configuration change through it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private View screen;

    @Before
    public void openOwnedCourse() {
        AppHost.boot();
        AppHost.signIn("S1001");
        // setup() takes the activity through create, start and resume, so its views exist before
        // the navigation taps.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        screen = main.getWindow().getDecorView();
        main.findViewById(R.id.nav_courses).performClick();
        // From here every test starts inside this course's outline.
        AppHost.tap(screen, "Engineering Maths");
    }

    @After
    public void tearDown() {
        AppHost.finishRequests();
    }

    /**
     * Taps the three outline levels by their text, in order, and fails at once unless the topic's
     * content screen is what ends up in nav_host.
     */
    private void openTopic(String subject, String chapter, String topic) {
        AppHost.tap(screen, subject);
        AppHost.tap(screen, chapter);
        AppHost.tap(screen, topic);
        assertTrue(onScreen() instanceof TopicDetailsFragment);
    }

    private Fragment onScreen() {
        // Idling first lets pending fragment transactions and posted work run, so the fragment
        // returned is the one the last tap led to.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host);
    }

    /** Presses OK on the "Be patient!" dialog; the set downloads and its terms screen opens. */
    private void confirmDownload(String set) {
        // Takes the confirm button of whichever dialog was shown last, here the download prompt.
        View ok = ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button);
        ok.performClick();
        // The download goes through the backend, so the terms screen appears only after the
        // request completes.
        AppHost.waitFor(() -> onScreen() instanceof MockTestTermsFragment);
        // The terms screen receives the set's id in its "id" argument.
        assertEquals(set, onScreen().getArguments().getString("id"));
        // The local store must then hold exactly two question rows for that set.
        assertEquals(2, new DatabaseHelper(main).getquestionset(set).getCount());
    }

    @Test
    public void ownedCourseShowsItsOutlineAndATopicWithItsPracticeSet() {
        // "Physics" appearing means the outline has arrived, so the other names can be checked
        // without waiting.
        AppHost.waitFor(() -> AppHost.shown(screen, "Physics") != null);
        for (String shown : new String[]{"Mathematics", "Algebra", "Geometry"}) {
            assertTrue(shown, AppHost.shown(screen, shown) != null);
        }
        openTopic("Mathematics", "Algebra", "Linear equations");
        AppHost.waitFor(() -> AppHost.shown(screen, "Move terms across, then divide by the coefficient.") != null);
        assertTrue(AppHost.shown(screen, "Linear equations lecture") != null);
        // A video topic shows the player row alongside its text and title.
        assertTrue(main.findViewById(R.id.exoPlayerView).isShown());

        AppHost.tap(screen, "Linear Equations Practice");
        // "501" is the id the downloaded set must carry.
        confirmDownload("501");
    }

    @Test
    public void eachKindOfTopicContentShows() {
        openTopic("Mathematics", "Algebra", "Graphs");
        AppHost.waitFor(() -> AppHost.shown(screen, "A plotted line") != null);
        // the image's fixed host cannot be reached here: the view shows, empty
        assertTrue(main.findViewById(R.id.imgTopic).isShown());
        // Gives any practice set time to load, so the check that none is shown is not made too
        // early.
        AppHost.settle(500);
        assertFalse("no practice set", main.findViewById(R.id.const_exam).isShown());

        // Back returns to the outline, and the next topic is reached by tapping its subject and
        // chapter again.
        main.getOnBackPressedDispatcher().onBackPressed();
        openTopic("Mathematics", "Geometry", "Triangles");
        AppHost.waitFor(() -> AppHost.shown(screen, "The angles of a triangle add up to 180 degrees.") != null);

        main.getOnBackPressedDispatcher().onBackPressed();
        openTopic("Physics", "Motion", "Speed");
        AppHost.waitFor(() -> AppHost.shown(screen, "Speed is distance divided by time.") != null);
        // This topic has no PDF row, so its caption must not be found anywhere on screen.
        assertNull(AppHost.shown(screen, "Notes as PDF."));
    }

    @Test
    public void videoControlsActOnThePlayer() {
        openTopic("Mathematics", "Algebra", "Linear equations");
        AppHost.waitFor(() -> main.findViewById(R.id.exoPlayerView) != null);
        PlayerView view = main.findViewById(R.id.exoPlayerView);
        Player player = view.getPlayer();

        // Opens the speed list; position 4 is expected to set a speed of 2 and label the control
        // "2X".
        view.findViewById(R.id.exo_playback_speed).performClick();
        AlertDialog speeds = (AlertDialog) ShadowDialog.getLatestDialog();
        speeds.getListView().performItemClick(null, 4, 4);
        assertEquals(2f, player.getPlaybackParameters().speed, 0);
        assertEquals("2X", ((TextView) view.findViewById(R.id.speed)).getText().toString());

        // Forward, forward, back lands at 10000 ms, which fits 10-second steps: 0 + 10000 + 10000
        // − 10000. Two more steps back from 10000 would go below zero, and the position must stop
        // at 0.
        view.findViewById(R.id.fwd).performClick();
        view.findViewById(R.id.fwd).performClick();
        view.findViewById(R.id.rew).performClick();
        assertEquals(10000, player.getCurrentPosition());
        view.findViewById(R.id.rew).performClick();
        view.findViewById(R.id.rew).performClick();
        assertEquals(0, player.getCurrentPosition());

        // Fullscreen requests landscape and hides the bottom navigation and the app bar.
        view.findViewById(R.id.fullscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
        assertFalse(main.findViewById(R.id.bottomNavigationView).isShown());
        assertFalse(main.findViewById(R.id.appbar).isShown());
        // Requesting an orientation does not change the configuration under Robolectric, so the
        // test feeds a landscape one; the second click must then switch back to portrait and show
        // the navigation again.
        Configuration turned = new Configuration(main.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(turned);
        view.findViewById(R.id.fullscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
        assertTrue(main.findViewById(R.id.bottomNavigationView).isShown());

        // the placeholder video has no tracks to map, so there is nothing to choose from
        view.findViewById(R.id.exo_track_selection_view).performClick();
        // Idles so that a dialog fragment commit, had there been one, would already be visible in
        // the manager.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof TrackSelectionDialog);
        }
    }

    @Test
    public void eachVideoRowKeepsItsOwnPlayerUntilTheRowIsReused() {
        openTopic("Mathematics", "Algebra", "Linear equations");
        RecyclerView content = main.findViewById(R.id.newsRecycler);
        // The topic has two content rows: the video at position 0 and the text at position 1.
        AppHost.waitFor(() -> content.getAdapter().getItemCount() == 2);
        TopicDetailsAdapter adapter = (TopicDetailsAdapter) content.getAdapter();
        // Two holders bound to the same video position must each get their own player, so seeking
        // in one leaves the other at 0.
        TopicDetailsAdapter.ViewHolder first = adapter.onCreateViewHolder(content, 0);
        TopicDetailsAdapter.ViewHolder second = adapter.onCreateViewHolder(content, 0);
        adapter.onBindViewHolder(first, 0);
        adapter.onBindViewHolder(second, 0);
        PlayerView video = first.itemView.findViewById(R.id.exoPlayerView);
        Player player = video.getPlayer();
        video.findViewById(R.id.fwd).performClick();
        assertEquals(10000, player.getCurrentPosition());
        assertEquals(0, ((PlayerView) second.itemView.findViewById(R.id.exoPlayerView)).getPlayer().getCurrentPosition());

        // Rebinding the first holder to the text row must release its player (idle state) and
        // detach it from the view.
        adapter.onBindViewHolder(first, 1);  // the row is reused for the text
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
        assertNull(video.getPlayer());
    }

    @Test
    public void aPurchasedTopicRowReusedForAnImageOrTextShowsIt() {
        // The adapter needs an attached TopicFragment as its host, so one is committed
        // synchronously with id T1 before the rows are built.
        TopicFragment topic = new TopicFragment();
        Bundle args = new Bundle();
        args.putString("id", "T1");
        topic.setArguments(args);
        main.getSupportFragmentManager().beginTransaction().replace(R.id.nav_host, topic).commitNow();
        // Gson parses the single-quoted JSON leniently, and only the content type is set on each
        // item.
        TopicDetail[] kinds = new Gson().fromJson("[{'ttype': 'Video'}, {'ttype': 'Image'}, {'ttype': 'Text'}]", TopicDetail[].class);
        PurchasedTopicDetailsAdapter adapter = new PurchasedTopicDetailsAdapter(topic, Arrays.asList(kinds));
        // One holder is bound in turn to video, image and text, and each later kind must show its
        // own view even though the row was used for another kind first.
        PurchasedTopicDetailsAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(main), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.imgTopic).getVisibility());
        adapter.onBindViewHolder(row, 2);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.txtTopic).getVisibility());
    }

    @Test
    public void anEmptyPracticeSetEndsTheWaitWithAMessage() {
        // An empty "questions" array in the backend data makes the set's download return nothing.
        BackendServer.data().add("questions", new JsonArray());
        openTopic("Mathematics", "Algebra", "Linear equations");
        AppHost.tap(screen, "Linear Equations Practice");
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // The failure ends with this toast, and the user stays on the topic screen.
        AppHost.waitFor(() -> "Problem please try again, after some time".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(onScreen() instanceof TopicDetailsFragment);
        // the progress bar the tap put over the window is hidden
        ViewGroup window = (ViewGroup) screen;
        // The last child of the decor view is taken to be the overlay the tap added, and its first
        // child, the progress bar, must be hidden.
        assertFalse(((ViewGroup) window.getChildAt(window.getChildCount() - 1)).getChildAt(0).isShown());
    }

    @Test
    public void pdfOpensInTheViewerAndPracticeTestDownloadsItsSet() {
        // The PDF row is tapped straight from the course outline, without opening a topic.
        AppHost.tap(screen, "Algebra formula sheet");
        Intent viewer = AppHost.nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        // The file is handed to the viewer through the app's content provider, not as a file path.
        assertEquals("content://com.rallezo.com.MainActivity.provider/pdf/paper.pdf", viewer.getData().toString());

        // Back returns the app to the course screen, where the chapter test row has to load before
        // "Start" can be tapped.
        main.getOnBackPressedDispatcher().onBackPressed();
        AppHost.waitFor(() -> AppHost.shown(screen, "Algebra Chapter Test") != null);
        AppHost.tap(screen, "Start");
        confirmDownload("401");
    }
}
