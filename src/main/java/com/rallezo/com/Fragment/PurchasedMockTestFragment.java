/*
 * Shows a purchased mock test's name and its list of question sets. onViewCreated reads "id" and
 * "name" from the arguments, sets the title, prepares a vertical list, and makes a single request
 * for that id's question sets. On a 2xx status, the returned list goes to a new
 * PurchaseQuestionSetAdapter; an error status or a failure leaves the list empty.
 */
package com.rallezo.com.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Adapter.PurchaseQuestionSetAdapter;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Model.QuestionSetForSaleResponse;
import com.rallezo.com.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An owned mock test: its name and its question sets, each of which PurchaseQuestionSetAdapter
 * downloads and opens on its terms screen.
 */
public class PurchasedMockTestFragment extends Fragment {
    /**
     * The mock test id from the arguments; it selects which question sets are requested.
     */
    String id;
    AppCompatTextView txtMockTestName;
    RecyclerView recyclerQuestionSet;
    PurchaseQuestionSetAdapter purchaseQuestionSetAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_purchased_mock_test, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The terms screens' Back sends only "id", so the name may be missing.
        Bundle bundle = getArguments();
        id = bundle.getString("id");
        txtMockTestName = view.findViewById(R.id.txtMockTestName);
        // A missing name gives null here, and a TextView shows setText(null) as an empty title.
        txtMockTestName.setText(bundle.getString("name"));

        recyclerQuestionSet = view.findViewById(R.id.recyclerQuestionSet);
        // The layout manager is set before any adapter, so the list is ready to draw once the
        // response arrives.
        recyclerQuestionSet.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // The request starts directly from onViewCreated, so it runs again every time this
        // fragment's view is created again.
        ApiClient.getClient().questionset(id).enqueue(new Callback<List<QuestionSetForSaleResponse>>() {
            @Override
            public void onResponse(Call<List<QuestionSetForSaleResponse>> call, Response<List<QuestionSetForSaleResponse>> response) {
                if (response.isSuccessful()) {
                    // The adapter casts its context to the activity to open the next screen.
                    purchaseQuestionSetAdapter = new PurchaseQuestionSetAdapter(getActivity(), response.body());
                    recyclerQuestionSet.setAdapter(purchaseQuestionSetAdapter);
                }
            }

            @Override
            public void onFailure(Call<List<QuestionSetForSaleResponse>> call, Throwable t) {
            }
        });
    }
}
