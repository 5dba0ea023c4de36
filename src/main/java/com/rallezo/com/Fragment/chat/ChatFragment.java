/*
 * Shows a chat screen whose floating action button opens a cancellable dialog containing the
 * query_input layout.
 */
package com.rallezo.com.Fragment.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rallezo.com.R;

public class ChatFragment extends Fragment {
    FloatingActionButton fab;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fab = view.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh input view is inflated on every tap, with no parent, so each dialog
                // starts empty and does not share a view with an earlier one.
                View dialogView = getActivity().getLayoutInflater().inflate(R.layout.query_input, null, false);
                // The dialog has no title or buttons, so its whole content is the inflated view.
                AlertDialog alertDialog = new AlertDialog.Builder(requireContext()).create();
                // Back presses and taps outside close this dialog.
                alertDialog.setCancelable(true);
                alertDialog.setView(dialogView);
                alertDialog.show();
            }
        });
    }
}
