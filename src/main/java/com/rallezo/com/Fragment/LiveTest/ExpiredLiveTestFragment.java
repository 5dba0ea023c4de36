/*
 * Shows a vertical list of live tests fetched from the server through ApiClient. Once the view
 * exists, getLiveTest binds the RecyclerView to a LiveTestAdapter over the current list, then
 * enqueues the request. A successful response replaces the list and builds a new adapter; an error
 * status or a failure only hides the progress handler. The listLiveTest field is the state that
 * the callback replaces.
 */
package com.rallezo.com.Fragment.LiveTest;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Adapter.LiveTest.LiveTestAdapter;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Helper.ProgressBarHandler;
import com.rallezo.com.Model.Livetest.LiveTestListResponse;
import com.rallezo.com.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExpiredLiveTestFragment extends Fragment {

    RecyclerView recyclerLiveTest;
    RecyclerView.LayoutManager layoutManagerLiveTest;

    ProgressBarHandler progressBarHandler;

    LiveTestAdapter liveTestAdapter;
    List<LiveTestListResponse> listLiveTest=new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_expired_live_test, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBarHandler=new ProgressBarHandler(getContext());
        recyclerLiveTest=view.findViewById(R.id.recyclerLiveTest);
        getLiveTest();
    }


    public void getLiveTest(){
        Log.d("respp","entrr");
        recyclerLiveTest.setHasFixedSize(true);
        layoutManagerLiveTest = new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false);
        recyclerLiveTest.setLayoutManager(layoutManagerLiveTest);

        // Binds an adapter over the current list, which is empty on the first load, so the
        // RecyclerView has one before the request runs.
        liveTestAdapter=new LiveTestAdapter(getContext(),listLiveTest);
        recyclerLiveTest.setAdapter(liveTestAdapter);


        // Asynchronous: the callbacks run later on the main thread, after this method has
        // returned.
        Call<List<LiveTestListResponse>> call = ApiClient.getClient().liveTest("");
        call.enqueue(new Callback<List<LiveTestListResponse>>() {
            @Override
            public void onResponse(Call<List<LiveTestListResponse>> call, Response<List<LiveTestListResponse>> response) {
                Log.d("respp",response.toString());
                if (response.isSuccessful()) {
                    // The field is reassigned to the response list rather than filled, so a new
                    // adapter is built over it instead of notifying the old one.
                    listLiveTest = response.body();
                    liveTestAdapter=new LiveTestAdapter(getContext(), listLiveTest);
                    recyclerLiveTest.setAdapter(liveTestAdapter);
                    Log.d("respp", String.valueOf(response.body().size()));
                } else {
                    progressBarHandler.hide();
                }

            }

            @Override
            public void onFailure(Call<List<LiveTestListResponse>> call, Throwable t) {
                progressBarHandler.hide();
            }
        });
        // Runs right after enqueue and before any response, so it again binds the list as it stood
        // before the request.
        liveTestAdapter=new LiveTestAdapter(getContext(),listLiveTest);
        recyclerLiveTest.setAdapter(liveTestAdapter);
    }

}
