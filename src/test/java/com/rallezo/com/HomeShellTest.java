/*
 * Robolectric tests of MainActivity's shell, run against the in-process backend with S1001 signed
 * in. start() launches the activity, optionally from a link intent, and waits until the slider has
 * slides or is absent. shown() lets work settle and returns the fragment in nav_host, and drawer()
 * fires a drawer item as a tap would. The tests cover the bottom bar and drawer with back, the
 * share and feedback choosers, and the dark-mode switch with its restart. They also cover app
 * links and course links, the promo popup and cart badge, the update snackbar, push notifications,
 * and the offline check screen.
 */
package com.rallezo.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.RemoteMessage;
import com.rallezo.com.Fragment.CartFragment;
import com.rallezo.com.Fragment.ContactFragment;
import com.rallezo.com.Fragment.DailyNewsFragment;
import com.rallezo.com.Fragment.DashboardFragment;
import com.rallezo.com.Fragment.FaqFragment;
import com.rallezo.com.Fragment.LiveTest.LiveTestFragment;
import com.rallezo.com.Fragment.MyProfileFragment;
import com.rallezo.com.Fragment.Mycourse.MyCoursesMainFragment;
import com.rallezo.com.Fragment.NewsfeedFragment;
import com.rallezo.com.Fragment.QuotesFragment;
import com.rallezo.com.Fragment.SearchFragment;
import com.rallezo.com.Fragment.SingleCourseFragment;
import com.rallezo.com.Fragment.SingleCurrentAffairsFragment;
import com.rallezo.com.Helper.Encrypt;
import com.smarteist.autoimageslider.SliderView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** MainActivity's shell: bottom bar, drawer, links, popup, cart badge, updates, pushes, offline. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {

    @Before
    public void setUp() {
        AppHost.boot();
        AppHost.signIn("S1001");
    }

    @After
    public void tearDown() {
        AppHost.finishRequests();
    }

    private static MainActivity start(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        SliderView slider = main.findViewById(R.id.slider);
        // A link intent can open a screen without the slider, so a null slider ends the wait at
        // once.
        AppHost.waitFor(() -> slider == null || slider.getChildCount() > 0);
        AppHost.settle(200);
        return main;
    }

    private static Fragment shown(MainActivity main) {
        AppHost.settle(100);
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host);
    }

    private static void drawer(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    @Test
    public void bottomBarAndDrawerOpenTheirScreensAndBackStepsBack() {
        MainActivity main = start(null);
        BottomNavigationView bar = main.findViewById(R.id.bottomNavigationView);
        int[] tabs = {R.id.nav_search, R.id.nav_livetest, R.id.nav_news, R.id.nav_courses, R.id.nav_home};
        Class<?>[] tabScreens = {SearchFragment.class, LiveTestFragment.class, NewsfeedFragment.class,
                MyCoursesMainFragment.class, DashboardFragment.class};
        // Each tab's screen is checked before the next tab is chosen.
        for (int i = 0; i < tabs.length; i++) {
            bar.setSelectedItemId(tabs[i]);
            assertSame(tabScreens[i], shown(main).getClass());
        }
        int[] items = {R.id.nav_quotes, R.id.nav_news, R.id.nav_dailynews, R.id.nav_home, R.id.nav_profile,
                R.id.nav_faq, R.id.nav_contact};
        Class<?>[] itemScreens = {QuotesFragment.class, NewsfeedFragment.class, DailyNewsFragment.class,
                DashboardFragment.class, MyProfileFragment.class, FaqFragment.class, ContactFragment.class};
        for (int i = 0; i < items.length; i++) {
            drawer(main, items[i]);
            assertSame(itemScreens[i], shown(main).getClass());
        }
        // Back steps through drawer history, Contact to FAQ to Profile, and the activity stays
        // open.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertSame(FaqFragment.class, shown(main).getClass());
        main.getOnBackPressedDispatcher().onBackPressed();
        assertSame(MyProfileFragment.class, shown(main).getClass());
        assertFalse(main.isFinishing());
    }

    @Test
    public void shareAndFeedbackStartChoosers() {
        MainActivity main = start(null);
        drawer(main, R.id.nav_share);
        Intent share = shadowOf(main).getNextStartedActivity();
        // Share wraps an ACTION_SEND in a chooser; the invitation text ends with the install link.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent invite = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, invite.getAction());
        assertTrue(invite.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://studyhub.example/install."));

        drawer(main, R.id.nav_feedback);
        // Feedback wraps an ACTION_SENDTO in a chooser; its mailto data carries the subject
        // Feedback.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support%40studyhub.example?subject=Feedback", mail.getData().toString());
    }

    private static SwitchCompat darkSwitch(MainActivity main) {
        // The switch is the action view of the drawer's switch item.
        return (SwitchCompat) ((NavigationView) main.findViewById(R.id.nav_view)).getMenu()
                .findItem(R.id.nav_switch).getActionView();
    }

    /**
     * AppCompat recreates every activity it knows when the night mode changes; Robolectric never
     * destroys those of earlier screens, whose recreated copies then chain on. So AppCompat is made
     * to forget them before each switch, and the app's own finish-and-restart is what runs.
     */
    @Test
    public void darkModeSwitchStoresTheModeAndRestarts() throws ReflectiveOperationException {
        // The static registry of live activity delegates, reached by reflection so it can be
        // cleared.
        java.lang.reflect.Field known = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        known.setAccessible(true);
        MainActivity main = start(null);
        AppHost.finishRequests();
        assertFalse(darkSwitch(main).isChecked());
        ((java.util.Collection<?>) known.get(null)).clear();
        darkSwitch(main).setChecked(true);
        // The dark choice is stored as "1" in the dark_mode preferences and sets night mode. The
        // activity then finishes and restarts with the very same Intent object.
        assertEquals("1", main.getSharedPreferences("dark_mode", Context.MODE_PRIVATE).getString("dark", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(main.isFinishing());
        Intent again = shadowOf(main).getNextStartedActivity();
        assertSame(main.getIntent(), again);

        // The restarted activity reads the stored mode, so its switch starts checked.
        MainActivity restarted = start(again);
        AppHost.finishRequests();
        assertTrue(darkSwitch(restarted).isChecked());
        ((java.util.Collection<?>) known.get(null)).clear();
        darkSwitch(restarted).setChecked(false);
        // Switching off stores "2" and sets night mode off; the preferences file is shared, so
        // main's context can still read it.
        assertEquals("2", main.getSharedPreferences("dark_mode", Context.MODE_PRIVATE).getString("dark", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertTrue(restarted.isFinishing());
        assertSame(again, shadowOf(restarted).getNextStartedActivity());
    }

    @Test
    public void linksOpenTheirScreens() {
        String[] links = {"https://studyhub.example/do-you-know", "https://studyhub.example/current-news",
                "https://studyhub.example/job-news"};
        Class<?>[] screens = {QuotesFragment.class, DailyNewsFragment.class, NewsfeedFragment.class};
        for (int i = 0; i < links.length; i++) {
            // Limited to the app's package, so resolving it checks that MainActivity's own intent
            // filter accepts the link.
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(links[i])).setPackage("com.rallezo.com");
            assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication()
                    .getPackageManager().resolveActivity(view, 0).activityInfo.name);
            assertSame(screens[i], shown(start(view)).getClass());
        }
    }

    @Test
    public void courseLinkOpensTheItemPageByType() {
        // Each host's course-details link must resolve to MainActivity.
        String[] hosts = {"coursely", "edulearn", "studyhive", "examplia"};     // the share buttons' links
        for (String host : hosts) {
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://" + host + ".example/Course-details?course_id=1"))
                    .setPackage("com.rallezo.com");
            assertEquals(MainActivity.class.getName(), RuntimeEnvironment.getApplication()
                    .getPackageManager().resolveActivity(view, 0).activityInfo.name);
        }
        String[] ids = {"1", "3", "5"};
        Class<?>[] pages = {SingleCourseFragment.class, SingleMockTestFragment.class, SingleCurrentAffairsFragment.class};
        for (int i = 0; i < ids.length; i++) {
            MainActivity main = start(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://" + hosts[i] + ".example/Course-details?course_id=" + Encrypt.sha256(ids[i]))));
            // The lookup is asynchronous, so the test waits for the dashboard to be replaced.
            AppHost.waitFor(() -> !(main.getSupportFragmentManager().findFragmentById(R.id.nav_host) instanceof DashboardFragment));
            Fragment page = shown(main);
            assertSame(pages[i], page.getClass());
            assertEquals(ids[i], page.getArguments().getString("id"));
        }
    }

    @Test
    public void aLinkWithoutACourseIdLeavesTheDashboardWithoutSpinner() {
        MainActivity main = start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://studyhub.example/do-you-know/")));
        AppHost.finishRequests();
        assertSame(DashboardFragment.class, shown(main).getClass());
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        // Each RelativeLayout in the decor view is taken as a spinner overlay, and its first child
        // must be hidden.
        for (int i = 0; i < decor.getChildCount(); i++) {     // ProgressBarHandler's overlays
            if (decor.getChildAt(i) instanceof RelativeLayout) {
                assertFalse(((RelativeLayout) decor.getChildAt(i)).getChildAt(0).isShown());
            }
        }
    }

    @Test
    public void promoPopupShowsTheServersImageOnlyWhenSwitchedOn() {
        MainActivity main = start(null);
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        ImageView image = popup.findViewById(R.id.iv_closePopupPositiveImg);
        // The popup's image loads asynchronously; tapping it closes the popup.
        AppHost.waitFor(() -> image.getDrawable() != null);
        assertTrue(popup.isShowing());
        image.performClick();
        assertFalse(popup.isShowing());
        // S1001's cart badge shows 1.
        assertEquals("1", ((TextView) main.findViewById(R.id.cart_badge)).getText().toString());

        // Cleared so that getLatestDialog can only return a dialog opened by the next activity.
        ShadowDialog.reset();
        BackendServer.data().getAsJsonObject("notification").addProperty("status1", false);
        AppHost.signIn("S1002");
        MainActivity other = start(null);
        AppHost.settle(500);
        // With status1 off, no popup opens, and S1002's badge shows 0.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("0", ((TextView) other.findViewById(R.id.cart_badge)).getText().toString());
    }

    @Test
    public void aDownloadedUpdateIsOfferedForInstall() {
        MainActivity main = start(null);
        // Sent as the update library's install-status broadcast for this package, which must bring
        // up the ready snackbar.
        main.sendBroadcast(new Intent("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
                .putExtra("package.name", main.getPackageName()).putExtra("install.status", 11));
        AppHost.settle(200);
        TextView text = main.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("New app is ready", text.getText().toString());
    }

    @Test
    public void aPushMessagePostsASystemNotification() {
        MyFirebaseInstanceIDService service = Robolectric.setupService(MyFirebaseInstanceIDService.class);
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "New mock test");
        message.putString("gcm.n.body", "JEE Mock 2 is live");
        // Keys under the gcm.n. prefix give the message a notification part. It is posted under id
        // 101 with its title and body, on a channel that exists.
        service.onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = service.getSystemService(NotificationManager.class);
        android.app.Notification posted = shadowOf(manager).getNotification(101);
        assertEquals("New mock test", shadowOf(posted).getContentTitle().toString());
        assertEquals("JEE Mock 2 is live", shadowOf(posted).getContentText().toString());
        assertNotNull(manager.getNotificationChannel(posted.getChannelId()));

        Bundle data = new Bundle();        // a data-only message shows nothing
        data.putString("course_id", "1");
        // Cleared first, so a count of zero shows that the data-only message posted nothing.
        manager.cancelAll();
        service.onMessageReceived(new RemoteMessage(data));
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void offlineScreensStartTheCheckWhichReturnsOnceOnline() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication()
                .getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // No active network; the saved info is put back later to go online again.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = start(null);
        assertEquals(InternetCheckActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.layoutCartCounter).performClick();
        assertSame(CartFragment.class, shown(main).getClass());
        // The cart still opens while offline, and the check screen is started again.
        assertEquals(InternetCheckActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        InternetCheckActivity check = Robolectric.buildActivity(InternetCheckActivity.class).setup().get();
        check.findViewById(R.id.btnRetry).performClick();
        assertEquals("Still offline", ShadowToast.getTextOfLatestToast());
        assertFalse(check.isFinishing());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        check.findViewById(R.id.btnRetry).performClick();
        // Retry stays with a toast while offline and finishes once a network is active.
        assertTrue(check.isFinishing());
    }
}
