/*
 * Starts a Razorpay Checkout payment for an order passed in by the launching Intent and reports
 * the result back to the server. onCreate reads the amount, user, bill number and order id extras,
 * converts the amount to paise, starts a user-details request and then opens Checkout straight
 * away. Razorpay then calls either onPaymentSuccess, which forwards the order and payment ids to
 * updateCart, or onPaymentError, which reveals a back button. Each updateCart outcome returns to
 * MainActivity with a "redir" extra of "1" for a confirmed update and "2" otherwise.
 */
package com.rallezo.com;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Helper.ProgressBarHandler;
import com.rallezo.com.Model.InsertAPIMsgResponse;
import com.rallezo.com.Model.UserDetailsResponse;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing PaymentResultWithDataListener makes Checkout deliver its outcome here, with
 * PaymentData carrying the order id.
 */
public class RezorpayActivity extends AppCompatActivity implements PaymentResultWithDataListener {
    String amount;
    String bill_num;
    Button btnBack;
    String orderid;
    ProgressBarHandler progressBarHandler;
    String semail;
    String sname;
    String sphone;
    String user;
    /**
     * Amount in paise, set once in onCreate and passed to Checkout as a string.
     */
    int amt = 0;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rezorpay);
        this.btnBack = findViewById(R.id.btnBack);
        this.progressBarHandler = new ProgressBarHandler(this);
        Intent intent = getIntent();
        this.amount = intent.getStringExtra("amount");
        this.user = intent.getStringExtra("user");
        this.bill_num = intent.getStringExtra("bill_num");
        this.orderid = intent.getStringExtra("orderid");
        Log.e("TAGRez", "orderid " + this.orderid);
        // amount in the smallest currency unit
        this.amt = (int) Math.round(Double.parseDouble(this.amount) * 100.0d);
        // Stays hidden until onPaymentError makes it visible, so the user can only leave this way
        // after a failed payment.
        this.btnBack.setVisibility(View.GONE);
        // getUserDetails only enqueues a request, and its callback fills sname, semail and sphone
        // later. startPay on the next line therefore reads those fields as they stand at that
        // moment.
        getUserDetails(this.user);
        startPay(this.orderid);
        this.progressBarHandler.hide();
        // Leaves the payment flow without a "redir" extra and finishes this activity so it is not
        // left on the back stack.
        this.btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(RezorpayActivity.this, MainActivity.class);
                RezorpayActivity.this.startActivity(intent);
                RezorpayActivity.this.finish();
            }
        });
    }

    /**
     * Any exception from building the options or opening Checkout is logged and swallowed. In that
     * case no listener method runs and the back button stays hidden.
     */
    private void startPay(String order_id) {
        Checkout checkout = new Checkout();
        checkout.setKeyID("YOUR_RAZORPAY_KEY_ID");
        checkout.setImage(R.drawable.logoshomish);
        try {
            JSONObject options = new JSONObject();
            options.put("name", "Edulearn Learning Company");
            options.put("description", user);
            options.put("image", "https://s3.amazonaws.com/rzp-mobile/images/rzp.png");
            // Checkout charges against this server-created order, and on success PaymentData
            // returns the same id for updateCart.
            options.put("order_id", order_id);
            options.put("theme.color", "#3399cc");
            options.put("currency", "INR");
            options.put("amount", "" + amt);
            // Either field may still be null here. With org.json, putting a null value removes the
            // key, so the prefill is then simply absent.
            options.put("prefill.email", semail);
            options.put("prefill.contact", sphone);
            // The retry object lets Checkout offer further attempts after a failure, capped by
            // max_count of 4.
            JSONObject retryObj = new JSONObject();
            retryObj.put("enabled", true);
            retryObj.put("max_count", 4);
            options.put("retry", retryObj);
            checkout.open(this, options);
        } catch (Exception e) {
            Log.e("TAGRez", "Error in starting Razorpay Checkout", e);
        }
    }

    /**
     * Uses the order id Razorpay returns in PaymentData, not the orderid extra, when reporting to
     * the server.
     */
    public void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData) {
        Log.e("TAGRez", "Payment is successful " + razorpayPaymentId + "- " + paymentData.getOrderId());
        updateCart(paymentData.getOrderId(), razorpayPaymentId);
    }

    /**
     * Nothing is sent to the server on failure; the error code and response are only logged.
     */
    public void onPaymentError(int code, String response, PaymentData paymentData) {
        this.btnBack.setVisibility(View.VISIBLE);
        Log.e("TAGRez", "Payment is failed  " + code + paymentData);
    }

    /**
     * Only an HTTP-successful response whose body status is true gives redir "1". A false status,
     * an HTTP error or a network failure all give "2". Every branch finishes this activity, so
     * pressing back cannot return to the payment screen.
     */
    public void updateCart(String orderid, String transid) {
        ApiClient.getClient().rezropayUpcart(orderid, transid).enqueue(new Callback<InsertAPIMsgResponse>() {
            public void onResponse(Call<InsertAPIMsgResponse> call, Response<InsertAPIMsgResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus()) {
                        Intent intent = new Intent(RezorpayActivity.this, MainActivity.class);
                        intent.putExtra("redir", "1");
                        RezorpayActivity.this.startActivity(intent);
                        RezorpayActivity.this.finish();
                        return;
                    }
                    Intent intent = new Intent(RezorpayActivity.this, MainActivity.class);
                    intent.putExtra("redir", "2");
                    RezorpayActivity.this.startActivity(intent);
                    RezorpayActivity.this.finish();
                } else {
                    Log.e("TAGRez", "res " + response.errorBody().toString());
                    Intent intent = new Intent(RezorpayActivity.this, MainActivity.class);
                    intent.putExtra("redir", "2");
                    RezorpayActivity.this.startActivity(intent);
                    RezorpayActivity.this.finish();
                }
            }

            public void onFailure(Call<InsertAPIMsgResponse> call, Throwable t) {
                Log.e("TAGRez", "res " + t.getMessage());
                Intent intent = new Intent(RezorpayActivity.this, MainActivity.class);
                intent.putExtra("redir", "2");
                RezorpayActivity.this.startActivity(intent);
                RezorpayActivity.this.finish();
            }
        });
    }

    /**
     * A null name, email or phone becomes an empty string. The progress bar is hidden only on the
     * HTTP-error and failure branches; on success it is left as is.
     */
    public void getUserDetails(String userId) {
        this.progressBarHandler.show();
        ApiClient.getClient().userDetails(userId).enqueue(new Callback<UserDetailsResponse>() {
            public void onResponse(Call<UserDetailsResponse> call, Response<UserDetailsResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getName() != null) {
                        RezorpayActivity.this.sname = response.body().getName().toString();
                    } else {
                        RezorpayActivity.this.sname = "";
                    }
                    if (response.body().getEmail() != null) {
                        RezorpayActivity.this.semail = response.body().getEmail().toString();
                    } else {
                        RezorpayActivity.this.semail = "";
                    }
                    if (response.body().getPhone() == null) {
                        RezorpayActivity.this.sphone = "";
                    } else {
                        RezorpayActivity.this.sphone = response.body().getPhone().toString();
                    }
                } else {
                    RezorpayActivity.this.progressBarHandler.hide();
                }
            }

            public void onFailure(Call<UserDetailsResponse> call, Throwable t) {
                RezorpayActivity.this.progressBarHandler.hide();
            }
        });
    }
}
