/*
 * Covers My Courses for a signed-in student: what each tab lists from the backend's purchases, the
 * empty views, and the screens an owned course, study material, mock test or current-affairs item
 * opens, down to the PDF handed to a viewer. openMyCourses signs in, builds the activity and taps
 * the courses item, and must run first since it sets main and screen, which every other helper
 * reads. own adds a paid purchase for S1001 and has to be called before openMyCourses. tab and
 * onScreen advance the main looper so tab slides and fragment transactions finish before any
 * lookup. The h1000dp qualifier gives a tall screen for text lookups.
 */
package com.rallezo.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;
import com.rallezo.com.Fragment.CurrentAffairsPurchasedFragment;
import com.rallezo.com.Fragment.DashboardFragment;
import com.rallezo.com.Fragment.PurchasedCourseFragment;
import com.rallezo.com.Fragment.PurchasedMockTestFragment;
import com.rallezo.com.Fragment.StudyMaterial.PurchasedStudyMaterial.SingleStudyMaterialsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import backend.BackendServer;

/** My Courses and what it opens: an owned study material and owned current affairs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class MyCoursesTest {
    private MainActivity main;
    /**
     * The decor view, so text lookups cover the whole window including tabs and toolbar.
     */
    private View screen;

    @Before
    public void setUp() {
        AppHost.boot();
    }

    @After
    public void tearDown() {
        AppHost.finishRequests();
    }

    private void openMyCourses(String student) {
        AppHost.signIn(student);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        screen = main.getWindow().getDecorView();
        main.findViewById(R.id.nav_courses).performClick();
    }

    /** Taps a tab and lets its page slide in. */
    private void tab(String name) {
        AppHost.tap(screen, name);
        // One second of looper time covers the tab page's slide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private Fragment onScreen() {
        // Idling runs pending fragment transactions so findFragmentById returns the newly shown
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host);
    }

    private static void own(String courseId, String bill) {
        // Every call adds a row with pslno 9; each test calls this at most once. The bill number
        // is what the app later passes on as the order id.
        BackendServer.data().getAsJsonArray("purchases").add(JsonParser.parseString("{\"pslno\": 9, \"user\": \"S1001\","
                + " \"course_id\": \"" + courseId + "\", \"status\": \"1\", \"bill_no\": \"" + bill + "\", \"bill_date\": \"2024-04-09 10:00:00\"}"));
    }

    /** The PDF screen downloads the file into the app's files and hands it to a viewer. */
    private void assertPdfHandedToViewer() throws Exception {
        Intent viewer = AppHost.nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // The file sits under the app's files in pdf/ and is exposed through the app's
        // FileProvider authority.
        assertEquals("content://com.rallezo.com.MainActivity.provider/pdf/paper.pdf", viewer.getData().toString());
        // The %PDF header shows real PDF bytes were written, not an empty or error file.
        assertTrue(new String(Files.readAllBytes(new File(main.getFilesDir(), "pdf/paper.pdf").toPath())).startsWith("%PDF"));
    }

    @Test
    public void myCoursesListsWhatTheStudentOwnsAndOpensIt() {
        openMyCourses("S1001");
        AppHost.tap(screen, "Engineering Maths");
        // The course's id reaches the course screen as the "id" argument.
        assertEquals("1", ((PurchasedCourseFragment) onScreen()).getArguments().getString("id"));

        main.getOnBackPressedDispatcher().onBackPressed();
        // Waits because the list is loaded again after going back.
        AppHost.waitFor(() -> AppHost.shown(screen, "Engineering Maths") != null);
        // The mock test sits in the cart without being paid, and printed notes belong to the Study
        // Materials tab, so neither appears under Courses.
        assertNull(AppHost.shown(screen, "JEE Mock Test Series"));  // in the cart, not owned
        assertNull(AppHost.shown(screen, "Physics Printed Notes"));

        tab("Study Materials");
        AppHost.tap(screen, "Physics Printed Notes");
        Fragment material = onScreen();
        assertTrue(material instanceof SingleStudyMaterialsFragment);
        assertEquals("7", material.getArguments().getString("id"));
        // orderId carries the purchase's bill number.
        assertEquals("1700000000002", material.getArguments().getString("orderId"));
    }

    @Test
    public void eachTabShowsItsEmptyViewWhenNothingIsOwned() {
        // S1002 owns nothing, so both tabs must show their empty views.
        openMyCourses("S1002");
        AppHost.waitFor(() -> AppHost.shown(screen, "You have not bought a course yet.") != null);
        tab("Study Materials");
        AppHost.waitFor(() -> main.findViewById(R.id.layoutEmptyStudyMaterials).isShown());

        tab("Courses");
        AppHost.tap(screen, "Keep browsing");
        assertTrue(onScreen() instanceof DashboardFragment);
    }

    @Test
    public void anOwnedMockTestOpensItsOwnScreen() {
        // Added before the activity is built, since the list is fetched when My Courses opens.
        own("3", "1700000000003");
        openMyCourses("S1001");
        AppHost.tap(screen, "JEE Mock Test Series");
        assertTrue(onScreen() instanceof PurchasedMockTestFragment);
        assertEquals("3", onScreen().getArguments().getString("id"));
    }

    @Test
    public void ownedStudyMaterialShowsDetailsPdfsAndDeliveryStatus() throws Exception {
        openMyCourses("S1001");
        tab("Study Materials");
        AppHost.tap(screen, "Physics Printed Notes");
        AppHost.waitFor(() -> AppHost.shown(screen, "Bright Academy") != null);
        assertTrue(AppHost.shown(screen, "Physics Printed Notes") != null);
        assertTrue(AppHost.shown(screen, "Printed notes delivered home.") != null);

        tab("status");
        AppHost.waitFor(() -> AppHost.shown(screen, "Shipping") != null);
        // Each stage name and date from the seeded deliveries must be on screen; the loop passes
        // the text as the assertion message.
        for (String shown : new String[]{"Ordered", "2024-04-02", "Order placed", "Printing", "Packed", "2024-04-04", "Shipped"}) {
            assertTrue(shown, AppHost.shown(screen, shown) != null);
        }

        tab("Addl. Info.");
        AppHost.tap(screen, "Physics notes, part 1");
        assertTrue(AppHost.shown(screen, "2024-01-16") != null);
        assertPdfHandedToViewer();
    }

    @Test
    public void deliveryStatusCodesNameTheirSteps() {
        // JsonObject.add replaces any seeded deliveries with these five codes, fractional ones
        // included, each of which must show its own step name.
        BackendServer.data().add("deliveries", JsonParser.parseString("["
                + "{\"bill_no\": \"1700000000002\", \"status\": \"2.5\", \"s_date\": \"d1\", \"remarks\": \"r1\"},"
                + "{\"bill_no\": \"1700000000002\", \"status\": \"3.5\", \"s_date\": \"d2\", \"remarks\": \"r2\"},"
                + "{\"bill_no\": \"1700000000002\", \"status\": \"4\", \"s_date\": \"d3\", \"remarks\": \"r3\"},"
                + "{\"bill_no\": \"1700000000002\", \"status\": \"4.5\", \"s_date\": \"d4\", \"remarks\": \"r4\"},"
                + "{\"bill_no\": \"1700000000002\", \"status\": \"5\", \"s_date\": \"d5\", \"remarks\": \"r5\"}]"));
        openMyCourses("S1001");
        tab("Study Materials");
        AppHost.tap(screen, "Physics Printed Notes");
        tab("status");
        AppHost.waitFor(() -> AppHost.shown(screen, "Cancelled") != null);
        for (String step : new String[]{"Printed", "Shipped", "Delivery", "Delivered"}) {
            assertTrue(step, AppHost.shown(screen, step) != null);
        }
    }

    @Test
    public void ownedCurrentAffairsListTheirIssuesAndOpenOnesPdf() throws Exception {
        own("5", "1700000000005");
        openMyCourses("S1001");
        AppHost.tap(screen, "Current Affairs Monthly");
        assertTrue(onScreen() instanceof CurrentAffairsPurchasedFragment);
        RecyclerView issues = main.findViewById(R.id.recyclerCurriculum);
        // Issues load asynchronously; the list must settle at two.
        AppHost.waitFor(() -> issues.getAdapter().getItemCount() == 2);
        AppHost.tap(screen, "March digest");
        assertTrue(onScreen() instanceof FragmentPurchasedCurrentAffairs);
        assertTrue(AppHost.shown(screen, "Economy, sports and science in March.") != null);
        assertPdfHandedToViewer();
    }
}
