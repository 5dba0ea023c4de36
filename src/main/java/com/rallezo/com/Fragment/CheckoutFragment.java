/*
 * Loads the student's unpaid purchase rows for a bill, shows them with OrderListAdapter, then
 * works out the amount and sends it in a payment order request. Two requests run on opening:
 * purchaseList always, and totalCartAmt only when no single cart row was asked for; with a row,
 * that row's own sales amount becomes the total instead. Both results land in shared fields,
 * messages and amount, which the Pay button checks before pay() may run. On a returned order id,
 * pay() starts RezorpayActivity with the amount, user, bill number and order id.
 */
package com.rallezo.com.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.rallezo.com.Adapter.OrderListAdapter;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Helper.Encrypt;
import com.rallezo.com.Helper.ProgressBarHandler;
import com.rallezo.com.Model.Message;
import com.rallezo.com.Model.PurchaseListResponse;
import com.rallezo.com.Model.RezorpayResponsse;
import com.rallezo.com.Model.TotalCartAmountResponse;
import com.rallezo.com.R;
import com.rallezo.com.RezorpayActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The order before payment: the unpaid rows of "billno" (a Buy Now's bill number, or "all", the
 * whole cart, also when opened with no arguments), narrowed to the cart row "pslno" when given,
 * and their total. Pay asks the payment base for an order and hands it to RezorpayActivity.
 */
public class CheckoutFragment extends Fragment {

    RecyclerView recyclerOrderList;
    OrderListAdapter orderListAdapter;
    /**
     * Replaced by a new list when the purchase list arrives; the Pay button reads this field, so
     * an empty list blocks payment until then, or for good if nothing matched.
     */
    List<Message> messages = new ArrayList<>();
    AppCompatTextView txtTotalAmount;
    AppCompatButton btnPay;
    SharedPreferences prf;
    /**
     * amount stays null until showTotal runs, which also blocks payment.
     */
    String billno, pslno, amount;
    ProgressBarHandler progressBarHandler;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_checkout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prf = getContext().getSharedPreferences("user_details", Context.MODE_PRIVATE);
        progressBarHandler = new ProgressBarHandler(getContext());
        // Without arguments an empty Bundle is used, so billno falls back to "all" and pslno stays
        // null.
        Bundle bundle = getArguments() == null ? new Bundle() : getArguments();
        billno = bundle.getString("billno", "all");
        pslno = bundle.getString("pslno");

        txtTotalAmount = view.findViewById(R.id.txtTotalAmount);
        btnPay = view.findViewById(R.id.btnPay);
        recyclerOrderList = view.findViewById(R.id.recyclerOrderList);
        recyclerOrderList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // An empty adapter is attached at once so the RecyclerView has one before the data
        // arrives.
        orderListAdapter = new OrderListAdapter(getContext(), messages);
        recyclerOrderList.setAdapter(orderListAdapter);

        progressBarHandler.show();
        // studentId comes from the user_details preferences and is null if none was stored.
        ApiClient.getClient().purchaseList(prf.getString("studentId", null), "0", billno).enqueue(new Callback<PurchaseListResponse>() {
            @Override
            public void onResponse(Call<PurchaseListResponse> call, Response<PurchaseListResponse> response) {
                progressBarHandler.hide();
                if (response.isSuccessful() && response.body().getStatus()) {
                    // A fresh list rather than clearing the old one: the first adapter still holds
                    // the old list, which is why a new adapter is set below.
                    messages = new ArrayList<>();
                    for (Message message : response.body().getMessage()) {
                        // Keeps every row when pslno is null; otherwise only rows whose pslno, as
                        // text, equals it. With pslno "12" and rows 11 and 12, only row 12 stays.
                        if (pslno == null || pslno.equals(String.valueOf(message.getPslno()))) {
                            messages.add(message);
                        }
                    }
                    orderListAdapter = new OrderListAdapter(getContext(), messages);
                    recyclerOrderList.setAdapter(orderListAdapter);
                    // One cart row costs its own price: its bill number "0" is shared by every
                    // row added to the cart.
                    if (pslno != null && !messages.isEmpty()) {
                        showTotal(String.valueOf(messages.get(0).getSalesAmt()));
                    }
                }
            }

            @Override
            public void onFailure(Call<PurchaseListResponse> call, Throwable t) {
                progressBarHandler.hide();
            }
        });

        // Only the whole bill's total is fetched here; for a single row the total comes from the
        // purchase list above, so the two calls never both set amount.
        if (pslno == null) {
            ApiClient.getClient().totalCartAmt(prf.getString("studentId", null), billno).enqueue(new Callback<TotalCartAmountResponse>() {
                @Override
                public void onResponse(Call<TotalCartAmountResponse> call, Response<TotalCartAmountResponse> response) {
                    if (response.isSuccessful() && response.body().getStatus()) {
                        // A failed or false-status reply leaves amount null, and Pay then shows
                        // the warning.
                        showTotal(response.body().getTotamt());
                    }
                }

                @Override
                public void onFailure(Call<TotalCartAmountResponse> call, Throwable t) {
                }
            });
        }

        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both results must be in: a non-empty row list and a total.
                if (messages.isEmpty() || amount == null) {
                    new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                            .setContentText("There is nothing to pay for.")
                            .show();
                    return;
                }
                pay();
            }
        });
    }

    /**
     * The only place amount is set, so the figure on screen and the one sent by pay() always
     * agree.
     */
    void showTotal(String total) {
        amount = total;
        txtTotalAmount.setText("Total: " + total);
    }

    /**
     * The payment base makes an order for this bill and amount; hash_key is the SHA-512 of the
     * user, bill number and amount joined.
     */
    void pay() {
        final String user = prf.getString("studentId", null);
        progressBarHandler.show();
        // The hash key is Encrypt.sha256 of studentId, billno and amount joined with no separator;
        // user "7", bill "all" and amount "499" give the input "7all499".
        ApiClient.getClient2().rezorpayOrderId(Encrypt.sha256(user + billno + amount), user, billno, amount).enqueue(new Callback<RezorpayResponsse>() {
            @Override
            public void onResponse(Call<RezorpayResponsse> call, Response<RezorpayResponsse> response) {
                progressBarHandler.hide();
                // An empty or missing order id counts as failure; the payment activity starts only
                // with one.
                if (response.isSuccessful() && !TextUtils.isEmpty(response.body().getOrderId())) {
                    Intent intent = new Intent(getActivity(), RezorpayActivity.class);
                    intent.putExtra("amount", amount);
                    intent.putExtra("user", user);
                    intent.putExtra("bill_num", billno);
                    intent.putExtra("orderid", response.body().getOrderId());
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), "Could not start the payment", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<RezorpayResponsse> call, Throwable t) {
                progressBarHandler.hide();
                Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
