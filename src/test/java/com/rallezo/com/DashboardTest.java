/*
 * Robolectric tests of the dashboard and of browsing from it, run against the in-process backend.
 * setUp signs in S1001, builds MainActivity and waits until the category list has two rows, the
 * sign that the first data arrived. Helpers count a list's rows, read a text, find the fragment in
 * nav_host after letting transactions run, tap a row by forcing a layout pass, and go back. Going
 * back then waits for either the dashboard or the search list to fill again. The tests compare
 * section sizes with the backend's data and check reloading, the heading placeholder, each link's
 * target, search filtering and that back leaves the app.
 */
package com.rallezo.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.rallezo.com.Fragment.CategoryWiseCourseFragment;
import com.rallezo.com.Fragment.DailyNewsFragment;
import com.rallezo.com.Fragment.DashboardFragment;
import com.rallezo.com.Fragment.QuotesFragment;
import com.rallezo.com.Fragment.SearchFragment;
import com.rallezo.com.Fragment.SingleCourseFragment;
import com.rallezo.com.Fragment.SingleCurrentAffairsFragment;
import com.rallezo.com.Fragment.StudyMaterial.SingleStudyMaterialsDetailsFragment;
import com.rallezo.com.Fragment.ViewAllFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The dashboard's sections and links, and browsing: search, view-all and category lists. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    private MainActivity main;

    @Before
    public void setUp() {
        AppHost.boot();
        AppHost.signIn("S1001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.waitFor(() -> rows(R.id.recyclerCategory) == 2);
    }

    @After
    public void tearDown() {
        AppHost.finishRequests();
    }

    private int rows(int list) {
        RecyclerView view = main.findViewById(list);
        // Gives -1 when the list or its adapter is missing. That keeps it apart from an empty
        // list, so a waitFor on a count stays false until the list exists.
        return view == null || view.getAdapter() == null ? -1 : view.getAdapter().getItemCount();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private Fragment shown() {
        // Lets pending fragment transactions and posted work run first, so the fragment found is
        // the one just opened.
        AppHost.settle(100);
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host);
    }

    /** Lays the list out at the row and taps it, as a user scrolls to it and taps. */
    private void tapRow(int list, int position, int view) {
        RecyclerView rows = main.findViewById(list);
        // scrollToPosition only asks for a scroll. Measuring at the current size and laying out
        // runs the pass that binds the row; without it findViewHolderForAdapterPosition can return
        // null.
        rows.scrollToPosition(position);
        rows.measure(View.MeasureSpec.makeMeasureSpec(rows.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rows.getHeight(), View.MeasureSpec.EXACTLY));
        rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom());
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(view).performClick();
    }

    private void back() {
        main.getOnBackPressedDispatcher().onBackPressed();
        // Back can land either on the dashboard (two categories) or on the search list, so it
        // waits for whichever one fills.
        AppHost.waitFor(() -> rows(R.id.recyclerCategory) == 2 || rows(R.id.listViewCourse) > 0);
    }

    @Test
    public void everySectionFillsFromTheServerAndPullingReloads() throws ReflectiveOperationException {
        // First-screen sections: six offers, two mock tests, the banner visible and a single
        // slide.
        AppHost.waitFor(() -> rows(R.id.recyclerOffer) == 6 && rows(R.id.recyclerMockTest) == 2
                && main.findViewById(R.id.competationImg).getVisibility() == View.VISIBLE
                && ((android.view.ViewGroup) main.findViewById(R.id.slider)).getChildCount() == 1);
        assertEquals(7, rows(R.id.recyclerWhyus));
        assertEquals(4, rows(R.id.recyclerAboutUs));
        // The heading shows "NA" until its own request answers.
        assertEquals("NA", text(R.id.txtFlipkart));

        ((NestedScrollView) main.findViewById(R.id.scrollView)).scrollTo(0, 400);
        // The lower sections fill only after the page scrolls; after that the heading reads
        // "Recommended for you".
        AppHost.waitFor(() -> rows(R.id.recyclerStudyMaterials) == 2 && rows(R.id.recyclerLiveTest) == 2
                && rows(R.id.recyclerFlipkartAPPfeed) == 4 && rows(R.id.recyclerCurrentAffairs) == 2
                && rows(R.id.recyclerTopCourses) == 2 && rows(R.id.recyclerNews) == 2 && rows(R.id.recyclerKnow) == 2
                && text(R.id.txtFlipkart).equals("Recommended for you"));

        JsonObject category = new JsonObject();
        category.addProperty("id", 3);
        category.addProperty("item_type", "Railways");
        category.addProperty("img_path", "NA");
        // A third category added to the backend's data; after the pull the list must show three
        // rows.
        BackendServer.data().getAsJsonArray("categories").add(category);
        pull(main.findViewById(R.id.swiperefreshlayout));
        AppHost.waitFor(() -> rows(R.id.recyclerCategory) == 3);
    }

    /**
     * What a finished pull does: SwipeRefreshLayout calls its listener when the spinner's view
     * animation ends, and Robolectric does not end view animations.
     */
    private static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // mListener is private, so reflection reads it and calls onRefresh directly.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // The app's refresh handler must leave the spinner off.
        assertFalse(layout.isRefreshing());
    }

    @Test
    public void headingKeepsItsPlaceholderOnAnErrorAnswer() {
        // Without this key the heading request gets an error answer. The feed itself still loads
        // four rows, and settle gives a late heading answer time to land.
        BackendServer.data().remove("appfeed_title");
        ((NestedScrollView) main.findViewById(R.id.scrollView)).scrollTo(0, 400);
        AppHost.waitFor(() -> rows(R.id.recyclerFlipkartAPPfeed) == 4);
        AppHost.settle(300);
        assertEquals("NA", text(R.id.txtFlipkart));
    }

    @Test
    public void viewAllLinksCategoryOfferAndSearchBoxOpenTheirScreens() {
        int[] links = {R.id.viewAllTopCourse, R.id.viewAllMocktest, R.id.viewAllCurrentAffairs, R.id.viewAllStudyMaterials};
        // Parallel to links: top courses, mock tests, current affairs and study materials open
        // ViewAllFragment with types 1, 3, 4 and 5.
        String[] types = {"1", "3", "4", "5"};
        for (int i = 0; i < links.length; i++) {
            main.findViewById(links[i]).performClick();
            assertEquals(types[i], shown().getArguments().getString("type"));
            assertSame(ViewAllFragment.class, shown().getClass());
            back();
        }
        main.findViewById(R.id.viewAllnow).performClick();
        assertSame(QuotesFragment.class, shown().getClass());
        back();
        main.findViewById(R.id.viewAllNews).performClick();
        assertSame(DailyNewsFragment.class, shown().getClass());
        back();

        tapRow(R.id.recyclerCategory, 1, R.id.imgCourse);
        assertSame(CategoryWiseCourseFragment.class, shown().getClass());
        // The second category opens a category-wise list of five products.
        AppHost.waitFor(() -> rows(R.id.layoutProductListCategoryWise) == 5);
        back();
        // Going back rebuilds the dashboard view, so the offers are awaited before one is tapped.
        AppHost.waitFor(() -> rows(R.id.recyclerOffer) == 6);
        tapRow(R.id.recyclerOffer, 2, R.id.constOffer);
        // The third offer opens a category list with type "3" and two products.
        assertEquals("3", shown().getArguments().getString("type"));
        AppHost.waitFor(() -> rows(R.id.layoutProductListCategoryWise) == 2);
        back();

        int before = main.getSupportFragmentManager().getBackStackEntryCount();
        View box = main.findViewById(R.id.edtSearch);
        long t = SystemClock.uptimeMillis();
        box.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // A down and an up, 80 ms apart, stand for a touch on the search box. It must open
        // SearchFragment and add exactly one back-stack entry.
        box.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 5, 5, 0));
        assertSame(SearchFragment.class, shown().getClass());
        assertEquals(before + 1, main.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void searchListsAllFiltersByTextAndOpensEachItemByType() {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.nav_search);
        // Search lists eight items and two categories.
        AppHost.waitFor(() -> rows(R.id.listViewCourse) == 8 && rows(R.id.productCategorySearch) == 2);
        EditText box = main.findViewById(R.id.edtSearch);
        box.setText("mOcK");
        // "mOcK" matches two items, so filtering ignores case; clearing the text brings all eight
        // back.
        assertEquals(2, rows(R.id.listViewCourse));
        box.setText("");
        assertEquals(8, rows(R.id.listViewCourse));

        String[] names = {"Engineering Maths", "JEE Mock Test Series", "Weekly GK Free", "Physics Printed Notes"};
        // Parallel to names: each name matches one item, and the page opened depends on that
        // item's type. The name itself comes through as the MockTestName argument.
        Class<?>[] pages = {SingleCourseFragment.class, SingleMockTestFragment.class, SingleCurrentAffairsFragment.class,
                SingleStudyMaterialsDetailsFragment.class};
        for (int i = 0; i < names.length; i++) {
            ((EditText) main.findViewById(R.id.edtSearch)).setText(names[i]);
            assertEquals(1, rows(R.id.listViewCourse));
            tapRow(R.id.listViewCourse, 0, R.id.layoutCourse);
            assertSame(pages[i], shown().getClass());
            assertEquals(names[i], shown().getArguments().getString("MockTestName"));
            back();
        }

        tapRow(R.id.productCategorySearch, 0, R.id.rawSearchLayout);
        assertSame(CategoryWiseCourseFragment.class, shown().getClass());
        // The first category opens a list of three; typing "physics" in edtSearch on that screen
        // narrows it to one.
        AppHost.waitFor(() -> rows(R.id.layoutProductListCategoryWise) == 3);
        ((EditText) main.findViewById(R.id.edtSearch)).setText("physics");
        assertEquals(1, rows(R.id.layoutProductListCategoryWise));
    }

    @Test
    public void dashboardBackLeavesTheApp() {
        assertSame(DashboardFragment.class, shown().getClass());
        main.getOnBackPressedDispatcher().onBackPressed();
        // Back on the dashboard finishes the activity and does not stay inside the app.
        assertTrue(main.isFinishing());
    }
}
