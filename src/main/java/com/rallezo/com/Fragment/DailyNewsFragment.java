/*
 * Shows a vertical list of news-and-quote items and a share button. onViewCreated binds an adapter
 * over an empty list and calls getNewsandQuote with id "1". That method queues the request,
 * attaches the share listener and rebinds the adapter; the response callback later replaces the
 * list and the adapter. The share button only hands plain text to the system chooser.
 */
package com.rallezo.com.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rallezo.com.Adapter.NewsAdpater;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Model.NewsAndQuoteResponse;
import com.rallezo.com.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DailyNewsFragment extends Fragment {
    String id;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    NewsAdpater newsAdpater;
    FloatingActionButton fab;
    List<NewsAndQuoteResponse> list = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_daily_news, container, false);
        return view;
    }

    @Override    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recyclerQuotes);
        fab = view.findViewById(R.id.fab);

        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        newsAdpater = new NewsAdpater(getContext(), list);
        recyclerView.setAdapter(newsAdpater);
        // Requests with the fixed id "1"; the parameter is passed unchanged to the news call.
        getNewsandQuote("1");
    }


    public void getNewsandQuote(String id) {
        ApiClient.getClient().news(id).enqueue(new Callback<List<NewsAndQuoteResponse>>() {
            @Override
            public void onResponse(Call<List<NewsAndQuoteResponse>> call, Response<List<NewsAndQuoteResponse>> response) {
                if (response.isSuccessful()) {
                    list = response.body();
                    newsAdpater = new NewsAdpater(getContext(), list);
                    recyclerView.setAdapter(newsAdpater);

                }
            }

            // Failures and non-2xx responses are silent, so the adapter keeps whatever list it was
            // last given.
            @Override
            public void onFailure(Call<List<NewsAndQuoteResponse>> call, Throwable t) {

            }
        });
        // The share listener is set inside getNewsandQuote, so each call replaces it with the same
        // listener. It does not depend on the response.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareSub = "Lumora App";
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                // The shared text is fixed and does not use any loaded item.
                String shareBody = "Hi! I liked the \'Daily Current Affairs\' section of Lumora App " +
                        "where they share the most important news of each day. Its completely FREE. " +
                        " You can also use this from below link: https://lumora.example/current-news";
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // createChooser makes the system show the app picker every time instead of using a
                // default share target.
                startActivity(Intent.createChooser(sharingIntent, "Share Using:"));
            }
        });
        // Runs before the response arrives, because Retrofit posts the callback to the main thread
        // later, so this binds the current list first.
        newsAdpater = new NewsAdpater(getContext(), list);
        recyclerView.setAdapter(newsAdpater);
    }
}
