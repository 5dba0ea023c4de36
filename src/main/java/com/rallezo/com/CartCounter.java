package com.rallezo.com;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Model.TotalCartAmountResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the toolbar's cart badge in step with the number of items in the student's cart.
 */
public class CartCounter {
    TextView badge;

    public CartCounter(TextView badge) {
        this.badge = badge;
    }

    /**
     * Asks the server for the cart of the stored studentId under billNo ("all" for the whole cart)
     * and shows its item count in the badge; an empty cart shows "0".
     */
    public void increaseNumber(Context context, String billNo) {
        SharedPreferences prf = context.getSharedPreferences("user_details", Context.MODE_PRIVATE);
        ApiClient.getClient().totalCartAmt(prf.getString("studentId", null), billNo).enqueue(new Callback<TotalCartAmountResponse>() {
            @Override
            public void onResponse(Call<TotalCartAmountResponse> call, Response<TotalCartAmountResponse> response) {
                if (response.isSuccessful() && response.body().getStatus()) {
                    badge.setText(String.valueOf(response.body().getNumItem()));
                } else {
                    badge.setText("0");
                }
            }

            @Override
            public void onFailure(Call<TotalCartAmountResponse> call, Throwable t) {
            }
        });
    }
}
