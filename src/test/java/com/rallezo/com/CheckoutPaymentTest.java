/*
 * Robolectric tests of checkout and payment. setUp puts courses "3" and "5" in the cart of S1001,
 * opens the cart and waits for both rows. The tests check out the whole cart, which sends bill
 * "all", or one row through its Buy button. They also cover a cart emptied on the backend before
 * or during checkout. The pay helper taps Pay once the total shows and returns the
 * RezorpayActivity intent. startPayment runs that activity and keeps the SDK intent it starts.
 * Success and error are delivered straight to the activity's payment callbacks, and status reads a
 * purchase row's status from BackendServer.
 */
package com.rallezo.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Fragment.CartFragment;
import com.rallezo.com.Fragment.CheckoutFragment;
import com.rallezo.com.Fragment.Mycourse.MyCoursesMainFragment;
import com.razorpay.Checkout;
import com.razorpay.CheckoutActivity;
import com.razorpay.PaymentData;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;

/** Checkout of the cart, of one cart row, and the payment that follows. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutPaymentTest {
    MainActivity main;
    /**
     * Kept from setUp, so a test can tap one row's Buy button.
     */
    RecyclerView cartRows;
    /**
     * Set by each startPayment call. It holds the intent for the SDK's CheckoutActivity, whose
     * "OPTIONS" extra carries the order.
     */
    Intent sdk;

    @Before
    public void setUp() {
        AppHost.boot();
        AppHost.signIn("S1001");
        AppHost.addToCart(4, "S1001", "5");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layoutCartCounter).performClick();
        cartRows = AppHost.screen(main, CartFragment.class).getView().findViewById(R.id.bookingList);
        // Used only as a wait: the list must hold both rows before a test taps anything.
        AppHost.texts(cartRows, 2, R.id.txtCourseName);
    }

    @After
    public void tearDown() {
        AppHost.finishRequests();
    }

    @Test
    public void checkoutOfTheWholeCartAsksForAnOrderAndStartsThePayment() {
        main.findViewById(R.id.btnCheckout).performClick();
        CheckoutFragment checkout = AppHost.screen(main, CheckoutFragment.class);
        assertEquals(List.of("JEE Mock Test Series", "Current Affairs Monthly"),
                AppHost.texts(checkout.getView().findViewById(R.id.recyclerOrderList), 2, R.id.txtCourseName));

        Intent payment = pay(checkout, "Total: 298.0");
        assertEquals("298.0", payment.getStringExtra("amount"));
        assertEquals("S1001", payment.getStringExtra("user"));
        // A whole-cart checkout sends "all" as the bill number. "order_1" is the first order id
        // the backend issues in a fresh boot.
        assertEquals("all", payment.getStringExtra("bill_num"));
        assertEquals("order_1", payment.getStringExtra("orderid"));
    }

    @Test
    public void aReportedSuccessOwnsThePaidItemsAndOpensMyCoursesWithThem() throws Exception {
        main.findViewById(R.id.btnCheckout).performClick();
        RezorpayActivity payment = startPayment(pay(AppHost.screen(main, CheckoutFragment.class), "Total: 298.0"));
        JSONObject options = new JSONObject(sdk.getStringExtra("OPTIONS"));
        assertEquals("order_1", options.getString("order_id"));
        // The SDK amount is in hundredths of the currency: 298.0 × 100 = 29800.
        assertEquals("29800", options.getString("amount"));
        // Before the payment, course "3" is still in the cart at status "0".
        assertEquals("0", status("3"));

        // The PaymentData carries the issued order id. Both cart items then become owned, and the
        // next intent asks for redir "1".
        payment.onPaymentSuccess("pay_1", paid("order_1"));
        Intent next = AppHost.nextStarted(payment);
        assertEquals("1", next.getStringExtra("redir"));
        assertEquals("1", status("3"));
        assertEquals("1", status("5"));
        // A MainActivity started with that intent opens My Courses, listing the seeded course and
        // then the two just paid for.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        AppHost.screen(home, MyCoursesMainFragment.class);
        assertEquals(List.of("Engineering Maths", "JEE Mock Test Series", "Current Affairs Monthly"),
                AppHost.texts(home.findViewById(R.id.recyclerTermsConditions), 3, R.id.txtCoursName));
    }

    @Test
    public void oneCartRowIsCheckedOutAndPaidForAlone() {
        // Row 1 is course "5". Its Buy button checks out that row alone.
        AppHost.row(cartRows, 1, R.id.btnBuy).performClick();
        CheckoutFragment checkout = AppHost.screen(main, CheckoutFragment.class);
        assertEquals(List.of("Current Affairs Monthly"),
                AppHost.texts(checkout.getView().findViewById(R.id.recyclerOrderList), 1, R.id.txtCourseName));
        Intent intent = pay(checkout, "Total: 99.0");
        // A single-row checkout sends the row's bill number, here still "0", instead of "all".
        assertEquals("0", intent.getStringExtra("bill_num"));

        RezorpayActivity payment = startPayment(intent);
        payment.onPaymentSuccess("pay_1", paid(intent.getStringExtra("orderid")));
        assertEquals("1", AppHost.nextStarted(payment).getStringExtra("redir"));
        assertEquals("1", status("5"));
        // Course "3", not part of this order, stays in the cart.
        assertEquals("0", status("3"));
    }

    @Test
    public void aCheckoutOfACartEmptiedMeanwhileHasNothingToPay() {
        // Both cart rows are gone before Checkout is tapped, so Pay shows the "nothing to pay for"
        // dialog and no activity starts.
        emptyCartElsewhere();
        main.findViewById(R.id.btnCheckout).performClick();
        AppHost.screen(main, CheckoutFragment.class).getView().findViewById(R.id.btnPay).performClick();
        assertTrue(AppHost.dialogText().contains("There is nothing to pay for."));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void anOrderWhoseItemsLeftTheCartBeforePayIsNotPaid() {
        main.findViewById(R.id.btnCheckout).performClick();
        CheckoutFragment checkout = AppHost.screen(main, CheckoutFragment.class);
        AppHost.texts(checkout.getView().findViewById(R.id.recyclerOrderList), 2, R.id.txtCourseName);
        TextView total = checkout.getView().findViewById(R.id.txtTotalAmount);
        AppHost.waitFor(() -> total.getText().toString().equals("Total: 298.0"));
        // The rows leave the backend after the total has shown, so the order request made on Pay
        // fails. A toast appears and no payment screen starts.
        emptyCartElsewhere();
        checkout.getView().findViewById(R.id.btnPay).performClick();
        AppHost.waitFor(() -> "Could not start the payment".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aReportedErrorOrAnOrderNotIssuedLeavesTheItemsUnpaid() {
        main.findViewById(R.id.btnCheckout).performClick();
        Intent intent = pay(AppHost.screen(main, CheckoutFragment.class), "Total: 298.0");
        RezorpayActivity payment = startPayment(intent);
        // The back button stays hidden while the payment is pending and appears only after an
        // error.
        assertEquals(View.GONE, payment.findViewById(R.id.btnBack).getVisibility());
        payment.onPaymentError(Checkout.PAYMENT_CANCELED, "Payment Cancelled", new PaymentData());
        assertEquals(View.VISIBLE, payment.findViewById(R.id.btnBack).getVisibility());
        payment.findViewById(R.id.btnBack).performClick();
        // Back after an error returns with no "redir" extra, and the item stays unpaid.
        assertNull(AppHost.nextStarted(payment).getStringExtra("redir"));
        assertEquals("0", status("3"));

        payment = startPayment(intent);
        // A success reported for an order the backend never issued ("order_9") returns redir "2"
        // and leaves both items in the cart.
        payment.onPaymentSuccess("pay_2", paid("order_9"));
        assertEquals("2", AppHost.nextStarted(payment).getStringExtra("redir"));
        assertEquals("0", status("3"));
        assertEquals("0", status("5"));
    }

    /** Waits for the order and its total, taps Pay and returns the RezorpayActivity intent it starts. */
    private Intent pay(CheckoutFragment checkout, String total) {
        TextView shown = checkout.getView().findViewById(R.id.txtTotalAmount);
        RecyclerView order = checkout.getView().findViewById(R.id.recyclerOrderList);
        // Pay is tapped only after both the total and the order rows have come from the server.
        AppHost.waitFor(() -> shown.getText().toString().equals(total) && order.getAdapter().getItemCount() > 0);
        checkout.getView().findViewById(R.id.btnPay).performClick();
        Intent intent = AppHost.nextStarted(main);
        // The started screen must be RezorpayActivity, or the returned intent is not the payment
        // intent.
        assertEquals(RezorpayActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts RezorpayActivity, which starts the SDK's CheckoutActivity (kept in sdk). */
    private RezorpayActivity startPayment(Intent intent) {
        RezorpayActivity payment = Robolectric.buildActivity(RezorpayActivity.class, intent).setup().get();
        // During setup RezorpayActivity starts the SDK's CheckoutActivity. That intent is kept in
        // sdk for the OPTIONS checks.
        sdk = shadowOf(payment).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), sdk.getComponent().getClassName());
        return payment;
    }

    /**
     * What the SDK hands onPaymentSuccess for a paid order. Its own delivery (CheckoutActivity's result
     * through Checkout.onActivityResult) cannot run on the JVM: its analytics class fails to load there.
     */
    private static PaymentData paid(String orderId) {
        // Only getOrderId is overridden. Every other getter keeps PaymentData's own behaviour.
        return new PaymentData() {
            @Override
            public String getOrderId() {
                return orderId;
            }
        };
    }

    /**
     * Deletes the cart rows for courses "3" and "5" directly in the backend data, so the app
     * learns of it only through its next request.
     */
    private static void emptyCartElsewhere() {
        BackendServer.data().getAsJsonArray("purchases").remove(AppHost.purchase("S1001", "3"));
        BackendServer.data().getAsJsonArray("purchases").remove(AppHost.purchase("S1001", "5"));
    }

    private static String status(String courseId) {
        // Only call this for rows known to exist: purchase returns null for a missing row, and get
        // on it throws NullPointerException.
        return AppHost.purchase("S1001", courseId).get("status").getAsString();
    }
}
