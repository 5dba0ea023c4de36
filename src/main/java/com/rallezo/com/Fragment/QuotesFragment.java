/*
 * Shows a list of "do you know" entries fetched from the news endpoint. onViewCreated attaches a
 * QuoteAdapter over an empty list so the RecyclerView has an adapter at once. getQuotes then makes
 * the request and, on success, swaps in a new adapter over the returned list.
 */
package com.rallezo.com.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Adapter.QuoteAdapter;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Model.NewsAndQuoteResponse;
import com.rallezo.com.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "Do you know" list. The request always uses id "2".
 */
public class QuotesFragment extends Fragment {
    RecyclerView recyclerView;
    QuoteAdapter quoteAdapter;
    /**
     * Empty at first. getQuotes replaces this reference with the response list instead of adding
     * to it.
     */
    List<NewsAndQuoteResponse> list = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quotes, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recyclerQuotes);
        // Item changes do not resize the RecyclerView itself, so it can skip relayout of its own
        // bounds.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        quoteAdapter = new QuoteAdapter(getContext(), list);
        recyclerView.setAdapter(quoteAdapter);
        getQuotes("2");
    }

    public void getQuotes(String id) {
        ApiClient.getClient().news(id).enqueue(new Callback<List<NewsAndQuoteResponse>>() {
            @Override
            public void onResponse(Call<List<NewsAndQuoteResponse>> call, Response<List<NewsAndQuoteResponse>> response) {
                // Needs both a 2xx status and a non-null body. Otherwise, as on failure, the empty
                // list stays on screen.
                if (response.isSuccessful() && response.body() != null) {
                    list = response.body();
                    quoteAdapter = new QuoteAdapter(getContext(), list);
                    recyclerView.setAdapter(quoteAdapter);
                }
            }

            @Override
            public void onFailure(Call<List<NewsAndQuoteResponse>> call, Throwable t) {

            }
        });
    }
}
