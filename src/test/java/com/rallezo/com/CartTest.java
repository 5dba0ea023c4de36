/*
 * Robolectric tests of the cart screen: its rows, total and badge, removing rows one at a time,
 * and the empty cart. setUp only boots and signs in. openCart starts MainActivity later, so each
 * test can first change BackendServer's purchase rows and the activity's first requests already
 * see that data.
 */
package com.rallezo.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Fragment.CartFragment;
import com.rallezo.com.Fragment.DashboardFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import backend.BackendServer;

/** The cart: its rows, total and badge, removing rows, and the empty cart. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    MainActivity main;

    @Before
    public void setUp() {
        AppHost.boot();
        AppHost.signIn("S1001");
    }

    @After
    public void tearDown() {
        AppHost.finishRequests();
    }

    @Test
    public void cartListsItsItemsWithTheirTotalAndRemovesThemOneAfterAnother() {
        // The seed cart of S1001 holds course "3". This adds course "5" as purchase row 4, which
        // gives two cart rows.
        AppHost.addToCart(4, "S1001", "5");
        CartFragment cart = openCart();
        RecyclerView rows = cart.getView().findViewById(R.id.bookingList);
        TextView total = cart.txtDiscountPrice;
        TextView badge = main.findViewById(R.id.cart_badge);
        assertEquals(List.of("JEE Mock Test Series", "Current Affairs Monthly"), AppHost.texts(rows, 2, R.id.txtCourseName));
        // 298.0 is the sum of both prices: 199.0 for course "3" plus 99.0 for course "5". The
        // badge follows the row count.
        AppHost.waitFor(() -> total.getText().toString().equals("298.0 (2 Item)") && badge.getText().toString().equals("2"));

        // Removing row 0 deletes course "3" from the backend, so its purchase row is gone
        // afterwards.
        remove(rows, 0);
        assertEquals(List.of("Current Affairs Monthly"), AppHost.texts(rows, 1, R.id.txtCourseName));
        AppHost.waitFor(() -> total.getText().toString().equals("99.0 (1 Item)") && badge.getText().toString().equals("1"));
        assertNull(AppHost.purchase("S1001", "3"));

        // the row left was bound at position 1
        remove(rows, 0);
        // After the second removal the adapter is empty and the badge reads 0, and the backend no
        // longer holds course "5" either.
        AppHost.waitFor(() -> rows.getAdapter().getItemCount() == 0 && badge.getText().toString().equals("0"));
        assertNull(AppHost.purchase("S1001", "5"));
    }

    @Test
    public void emptyCartShowsItsEmptyViewAndKeepBrowsingGoesHome() {
        // Deleting the one seeded cart row leaves S1001 with an empty cart before the cart screen
        // loads.
        BackendServer.data().getAsJsonArray("purchases").remove(AppHost.purchase("S1001", "3"));
        View cart = openCart().getView();
        AppHost.waitFor(() -> cart.findViewById(R.id.layoutEmptyCart).getVisibility() == View.VISIBLE);
        // The data layout is hidden while the empty view shows.
        assertEquals(View.GONE, cart.findViewById(R.id.layoutDataCart).getVisibility());

        cart.findViewById(R.id.btnkeepBrowsing).performClick();
        AppHost.screen(main, DashboardFragment.class);
    }

    /**
     * The cart opens through the header's cart counter, and the screen is returned once nav_host
     * shows it.
     */
    private CartFragment openCart() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layoutCartCounter).performClick();
        return AppHost.screen(main, CartFragment.class);
    }

    /**
     * The Remove tap only opens a SweetAlertDialog. The row is deleted only after its confirm
     * button is tapped.
     */
    private static void remove(RecyclerView rows, int position) {
        AppHost.row(rows, position, R.id.btnRemove).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }
}
