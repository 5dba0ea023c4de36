/*
 * Shows job notifications as a vertical list. onViewCreated sets up the RecyclerView and calls
 * getNewsFeed with an empty id. The callback builds a NewsFeedAdapter over the returned list and
 * attaches it, so the list has no adapter until a response arrives.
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

import com.rallezo.com.Adapter.NewsFeedAdapter;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Model.NewsFeedResponse;
import com.rallezo.com.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Job notifications. Arguments are not read; the empty id asks for every notification.
 */
public class NewsfeedFragment extends Fragment {
    RecyclerView recyclerView;
    NewsFeedAdapter newsFeedAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_newsfeed, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recyclerNews);
        // Tells the RecyclerView that changes to its items do not change its own size, so it can
        // skip a full relayout of itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        getNewsFeed("");
    }

    public void getNewsFeed(String id) {
        ApiClient.getClient().jobNotification(id).enqueue(new Callback<List<NewsFeedResponse>>() {
            @Override
            public void onResponse(Call<List<NewsFeedResponse>> call, Response<List<NewsFeedResponse>> response) {
                // Each 2xx response replaces the adapter with a new one over the new list. An
                // error status or a failure leaves the screen as it was.
                if (response.isSuccessful()) {
                    newsFeedAdapter = new NewsFeedAdapter(getContext(), response.body());
                    recyclerView.setAdapter(newsFeedAdapter);
                }
            }

            @Override
            public void onFailure(Call<List<NewsFeedResponse>> call, Throwable t) {

            }
        });
    }
}
