/*
 * Shows the signed-in student's cart. onViewCreated wires the views, then sends two independent
 * Retrofit requests: one for the purchase list under the "all" filter and one for the total
 * amount. Both are keyed by the "studentId" stored in the "user_details" preferences. One
 * ProgressBarHandler is shown before each request and hidden on every response and failure branch.
 * The list result decides whether the data layout or the empty-cart layout appears; until then
 * both stay hidden. Two buttons replace the content of nav_host with the dashboard or with
 * checkout and push the change onto the back stack.
 */
package com.rallezo.com.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rallezo.com.Adapter.CartAdapter;
import com.rallezo.com.CartCounter;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Helper.CheckInternetConnection;
import com.rallezo.com.Helper.ProgressBarHandler;
import com.rallezo.com.InternetCheckActivity;
import com.rallezo.com.Model.Message;
import com.rallezo.com.Model.PurchaseListResponse;
import com.rallezo.com.Model.TotalCartAmountResponse;
import com.rallezo.com.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CartFragment extends Fragment {

    RecyclerView recyclerview;
    /**
     * Starts empty and is replaced, not changed in place, when the purchase list arrives, so an
     * adapter built earlier still holds the old list.
     */
    List<Message> messages = new ArrayList<>();
    RecyclerView.LayoutManager layoutManager;
    CartAdapter cartAdapter;
    SharedPreferences prf;
    ConstraintLayout layoutDataCart, layoutEmptyCart, btnCheckout;
    TextView btnBuy;
    CartCounter cartCounter;
    private SwipeRefreshLayout swipeRefreshLayout ;

    /**
     * These views are bound in onCreateView rather than onViewCreated, so txtDiscountPrice exists
     * before the totals callback writes into it.
     */
    public AppCompatTextView txtDiscountPrice,txtDiscount;


    AppCompatButton btnkeepBrowsing;

    private ProgressBarHandler progressBarHandler;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
         txtDiscountPrice = view.findViewById(R.id.txtDiscountPrice);
         txtDiscount = view.findViewById(R.id.txtDiscount);
        return  view;
    }

    @Override    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Send the user to the offline screen when there is no connection
        if (!CheckInternetConnection.getInstance(getActivity()).isOnline()) {
            Intent intent = new Intent(getActivity(), InternetCheckActivity.class);
            getActivity().startActivity(intent);
        }
        progressBarHandler = new ProgressBarHandler(getContext());
        btnkeepBrowsing = view.findViewById(R.id.btnkeepBrowsing);
        btnkeepBrowsing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new DashboardFragment();
                getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, fragment).commit();

            }
        });
        // The badge view is looked up in the hosting activity's layout, not in this fragment's
        // view, so it is found only if the activity's layout contains cart_badge.
        cartCounter = new CartCounter(getActivity().findViewById(R.id.cart_badge));
        prf = getContext().getSharedPreferences("user_details", Context.MODE_PRIVATE);
        layoutDataCart = view.findViewById(R.id.layoutDataCart);
        layoutEmptyCart = view.findViewById(R.id.layoutEmptyCart);
        // Both layouts start hidden, so neither the list nor the empty message shows while the
        // request is in flight.
        layoutDataCart.setVisibility(View.GONE);
        layoutEmptyCart.setVisibility(View.GONE);
        btnBuy = view.findViewById(R.id.btnBuy);
        recyclerview = view.findViewById(R.id.bookingList);
        recyclerview.setHasFixedSize(true);


        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        cartAdapter = new CartAdapter(CartFragment.this, messages);
        recyclerview.setAdapter(cartAdapter);

        progressBarHandler.show();
        // The student id is read from preferences and passed as given; it is null if the key was
        // never stored.
        ApiClient.getClient().purchaseList(prf.getString("studentId", null), "0", "all").enqueue(new Callback<PurchaseListResponse>() {
            @Override
            public void onResponse(Call<PurchaseListResponse> call, Response<PurchaseListResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getStatus()) {
                        // An empty message list counts as an empty cart: a true status with zero
                        // items shows layoutEmptyCart, and one or more items shows layoutDataCart.
                        if (response.body().getMessage().size() == 0) {
                            layoutDataCart.setVisibility(View.GONE);
                            layoutEmptyCart.setVisibility(View.VISIBLE);
                            progressBarHandler.hide();
                        }else{
                            layoutDataCart.setVisibility(View.VISIBLE);
                            layoutEmptyCart.setVisibility(View.GONE);
                            // A new adapter is built over the new list rather than notifying the
                            // old one, because the field now points to a different list object.
                            messages = response.body().getMessage();
                            cartAdapter = new CartAdapter(CartFragment.this, messages);
                            recyclerview.setAdapter(cartAdapter);
                            progressBarHandler.hide();
                        }
                    }
                    else {
                        // A false status only clears the spinner, so both layouts stay hidden.
                        progressBarHandler.hide();

                    }
                }else {
                    // A non-2xx response likewise only hides the spinner and leaves both layouts
                    // hidden.
                    progressBarHandler.hide();

                }
            }

            @Override
            public void onFailure(Call<PurchaseListResponse> call, Throwable t) {
                progressBarHandler.hide();

            }
        });

        // Retrofit on Android posts enqueue callbacks to the main thread after this method
        // returns. This line therefore runs before any response and binds the still-empty list;
        // the callback swaps in the loaded adapter later.
        cartAdapter = new CartAdapter(CartFragment.this, messages);
        recyclerview.setAdapter(cartAdapter);

        // Runs right after the list request is queued. The two requests can complete in either
        // order, and each hides the shared spinner when it finishes.
        getTotalCartData();

        btnCheckout =view.findViewById(R.id.btnCheckout);
        btnCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new CheckoutFragment();
                Bundle bundle = new Bundle();
                // Passes "billno" as "all", the same filter value both cart requests here use.
                bundle.putString("billno","all");
                fragment.setArguments(bundle);
                getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, fragment).commit();

            }
        });
    }

    /**
     * Public and not called within this class; it forwards the same "all" filter to the counter
     * bound to the badge view.
     */
    public void getCartData() {
        cartCounter.increaseNumber(getContext(), "all");

    }
    public void getTotalCartData() {
        progressBarHandler.show();
        ApiClient.getClient().totalCartAmt(prf.getString("studentId",null),"all").enqueue(new Callback<TotalCartAmountResponse>() {
            @Override
            public void onResponse(Call<TotalCartAmountResponse> call, Response<TotalCartAmountResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().getStatus()){
                        // Joins total and count into one string, for example a total of 499 with 2
                        // items gives "499 (2 Item)"; the word "Item" is used for any count.
                        txtDiscountPrice.setText(response.body().getTotamt().toString()+" ("+response.body().getNumItem().toString()+" Item)");
                        progressBarHandler.hide();
                    }else{
                        // A false status shows "0"; an HTTP error or a failure leaves the previous
                        // text unchanged.
                        txtDiscountPrice.setText("0");
                        progressBarHandler.hide();
                    }
                }else{
                    progressBarHandler.hide();
                }
            }

            @Override
            public void onFailure(Call<TotalCartAmountResponse> call, Throwable t) {
                progressBarHandler.hide();
            }
        });
    }
}
