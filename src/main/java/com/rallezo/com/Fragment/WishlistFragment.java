/*
 * Wishlist screen whose only wired control is the checkout button. That button puts a new
 * CheckoutFragment into the nav_host container.
 */
package com.rallezo.com.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.rallezo.com.R;

public class WishlistFragment extends Fragment {
    ConstraintLayout btnCheckout;

    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_wishlist, viewGroup, false);
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.btnCheckout = view.findViewById(R.id.btnCheckout);
        this.btnCheckout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CheckoutFragment checkoutFragment = new CheckoutFragment();
                FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
                // Adding to the back stack lets Back return to the wishlist instead of leaving the
                // container.
                fragmentTransaction.addToBackStack(null);
                // replace removes whatever fragment currently occupies nav_host before showing the
                // checkout screen.
                fragmentTransaction.replace(R.id.nav_host, checkoutFragment).commit();
            }
        });
    }
}
