/*
 * Robolectric tests of Buy Now and Add to Cart on the product pages. Each test boots the host,
 * signs in student S1001 and then starts MainActivity, so the activity reads a signed-in student.
 * Items are opened by scrolling the dashboard and tapping a row. Results are checked on the screen
 * the app moves to, and in BackendServer's purchase rows, where status "0" means in the cart and
 * "1" means owned. Teardown waits out the requests still in flight.
 */
package com.rallezo.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.rallezo.com.Fragment.CheckoutFragment;
import com.rallezo.com.Fragment.DashboardFragment;
import com.rallezo.com.Fragment.Mycourse.MyCoursesMainFragment;
import com.rallezo.com.Fragment.SingleCourseFragment;
import com.rallezo.com.Fragment.SingleCurrentAffairsFragment;
import com.rallezo.com.Fragment.StudyMaterial.SingleStudyMaterialsDetailsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Buy Now and Add to Cart on the product pages, for free and paid items. */
@RunWith(RobolectricTestRunner.class)
public class BuyingTest {
    /**
     * Built fresh in each setUp, after boot and signIn.
     */
    MainActivity main;

    @Before
    public void setUp() {
        // boot resets BackendServer to its seed data, so each test starts from the same cart and
        // owned items.
        AppHost.boot();
        AppHost.signIn("S1001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Without this wait, an answer to a request from this test could reach the next test's
        // looper.
        AppHost.finishRequests();
    }

    @Test
    public void freeItemBoughtNowIsOwnedAndListedInMyCourses() {
        // Row 1 of the top-courses list is the free item with course id "2", as the purchase check
        // below shows.
        AppHost.openFromDashboard(main, R.id.recyclerTopCourses, 1, SingleCourseFragment.class).findViewById(R.id.btnBuyNow).performClick();

        // Reaching My Courses is the sign that the purchase finished, so the success dialog can be
        // read only after this wait.
        AppHost.screen(main, MyCoursesMainFragment.class);
        assertTrue(AppHost.dialogText().contains("Successfully Purchased"));
        assertEquals("1", AppHost.purchase("S1001", "2").get("status").getAsString());
        // The seeded owned course comes first and the newly bought one after it.
        assertEquals(List.of("Engineering Maths", "English Grammar"),
                AppHost.texts(main.findViewById(R.id.recyclerTermsConditions), 2, R.id.txtCoursName));
    }

    @Test
    public void freeItemAddedToCartIsOwnedAndAnOwnedItemIsNotBoughtAgain() {
        // Row 1 of the mock-test list is the free item with course id "4". Add to Cart makes it
        // owned at once, with no cart step.
        View page = AppHost.openFromDashboard(main, R.id.recyclerMockTest, 1, SingleMockTestFragment.class);
        page.findViewById(R.id.btnAddCart).performClick();
        AppHost.screen(main, MyCoursesMainFragment.class);
        assertEquals("1", AppHost.purchase("S1001", "4").get("status").getAsString());

        // Back returns to the same product page. Buy Now there must answer "Already purchased" and
        // stay on the page instead of opening My Courses.
        main.onBackPressed();
        AppHost.screen(main, SingleMockTestFragment.class).getView().findViewById(R.id.btnBuyNow).performClick();
        AppHost.waitFor(() -> AppHost.dialogText().contains("Already purchased"));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.nav_host) instanceof SingleMockTestFragment);
    }

    @Test
    public void paidItemGoesToTheCartAndBuyNowOpensCheckoutForANewBill() {
        TextView badge = main.findViewById(R.id.cart_badge);
        // The badge starts at 1 because the seed cart of S1001 holds course "3". Adding paid
        // course "5" must raise it to 2.
        AppHost.waitFor(() -> badge.getText().toString().equals("1"));
        View page = AppHost.openFromDashboard(main, R.id.recyclerCurrentAffairs, 0, SingleCurrentAffairsFragment.class);
        page.findViewById(R.id.btnAddCart).performClick();
        AppHost.waitFor(() -> badge.getText().toString().equals("2"));
        JsonObject row = AppHost.purchase("S1001", "5");
        assertEquals("0", row.get("status").getAsString());
        assertEquals("0", row.get("bill_no").getAsString());

        page.findViewById(R.id.btnBuyNow).performClick();
        CheckoutFragment checkout = AppHost.screen(main, CheckoutFragment.class);
        // Buy Now gives the cart row a fresh bill number, passes it to checkout as "billno" and
        // writes it into the same row. The row stays at status "0" until a payment.
        String bill = checkout.getArguments().getString("billno");
        assertNotEquals("0", bill);
        assertEquals(bill, row.get("bill_no").getAsString());
        assertEquals("0", row.get("status").getAsString());
        assertEquals(List.of("Current Affairs Monthly"), AppHost.texts(checkout.getView().findViewById(R.id.recyclerOrderList), 1, R.id.txtCourseName));
        TextView total = checkout.getView().findViewById(R.id.txtTotalAmount);
        // 99.0 is the price of course "5" alone. The two-item cart total of 298.0 elsewhere
        // implies 199.0 for course "3".
        AppHost.waitFor(() -> total.getText().toString().equals("Total: 99.0"));
    }

    @Test
    public void leavingAStudyMaterialBeforeBuyNowIsAnsweredStaysWhereTheStudentWent() {
        View page = AppHost.openFromDashboard(main, R.id.recyclerStudyMaterials, 1, SingleStudyMaterialsDetailsFragment.class);
        // Back is pressed before the Buy Now answer arrives. finishRequests then lets that answer
        // run, and the test checks that the purchase is still recorded while the screen stays on
        // the dashboard.
        page.findViewById(R.id.btnBuyNow).performClick();
        main.onBackPressed();
        AppHost.finishRequests();
        assertEquals("1", AppHost.purchase("S1001", "8").get("status").getAsString());
        assertTrue(AppHost.screen(main) instanceof DashboardFragment);
    }
}
