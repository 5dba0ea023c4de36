/*
 * Shows the topic details for the course id passed in the arguments. onViewCreated sets up a
 * vertical RecyclerView with an adapter over the empty list, then queues the topicDetails request.
 * A successful reply swaps the list field for the reply body and sets a new adapter over it. The
 * adapter is given this fragment itself rather than a Context.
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

import com.rallezo.com.Adapter.CoursePurchased.PurchasedTopicDetailsAdapter;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Model.Course.TopicDetail;
import com.rallezo.com.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopicFragment extends Fragment {


    /**
     * Public and static, so other classes can read it without an instance; this fragment only
     * passes onActivityResult results on to the superclass.
     */
    public static int REQUEST_CODE = 1234;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    String id;
    PurchasedTopicDetailsAdapter purchasedTopicDetailsAdapter;
    List<TopicDetail> list = new ArrayList();

    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_topic, viewGroup, false);
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // The fragment must be created with arguments containing "id"; getArguments is read
        // without a null check.
        this.id = arguments.getString("id");
        this.recyclerView = view.findViewById(R.id.recyclerTexts);
        this.recyclerView.setHasFixedSize(true);
        // false keeps the first item at the top.
        this.layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.purchasedTopicDetailsAdapter = new PurchasedTopicDetailsAdapter(this, this.list);
        this.recyclerView.setAdapter(this.purchasedTopicDetailsAdapter);
        // Callbacks arrive on the main thread after onViewCreated has returned; a failure or
        // non-2xx reply leaves the empty list shown.
        ApiClient.getClient().topicDetails(this.id).enqueue(new Callback<List<TopicDetail>>() {
            public void onResponse(Call<List<TopicDetail>> call, Response<List<TopicDetail>> response) {
                if (response.isSuccessful()) {
                    list = response.body();
                    // The outer reference is needed because a bare this here would be the
                    // anonymous Callback.
                    purchasedTopicDetailsAdapter = new PurchasedTopicDetailsAdapter(TopicFragment.this, TopicFragment.this.list);
                    recyclerView.setAdapter(purchasedTopicDetailsAdapter);
                }
            }

            public void onFailure(Call<List<TopicDetail>> call, Throwable t) {
            }
        });
        // Runs as soon as the request is queued, before any reply, over whatever list the field
        // holds at that moment.
        this.purchasedTopicDetailsAdapter = new PurchasedTopicDetailsAdapter(this, this.list);
        this.recyclerView.setAdapter(this.purchasedTopicDetailsAdapter);
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
