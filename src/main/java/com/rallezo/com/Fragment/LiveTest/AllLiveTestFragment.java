/*
 * Shows the live tests returned by the API in a vertical list. Once the view exists, getLiveTest
 * shows an adapter over the current, still empty list and then queues the request. A successful
 * reply swaps in a new adapter over the returned items. The fields carry the list, adapter and
 * progress handler from that setup into the asynchronous callback, so getLiveTest needs
 * onViewCreated to have found recyclerLiveTest first.
 */
package com.rallezo.com.Fragment.LiveTest;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class AllLiveTestFragment extends Fragment {


    RecyclerView.LayoutManager layoutManagerLiveTest;
    LiveTestAdapter liveTestAdapter;
    /**
     * Starts empty so the first adapter has a list to show before any reply; the callback replaces
     * this reference instead of adding to it.
     */
    List<LiveTestListResponse> listLiveTest = new ArrayList<>();
    ProgressBarHandler progressBarHandler;
    RecyclerView recyclerLiveTest;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_all_live_test, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressBarHandler = new ProgressBarHandler(getContext());

        recyclerLiveTest = view.findViewById(R.id.recyclerLiveTest);

        // Runs after recyclerLiveTest is assigned, because getLiveTest uses the view straight
        // away.
        getLiveTest();
    }

    public void getLiveTest(){

        Log.d("respp","entrr");
        recyclerLiveTest.setHasFixedSize(true);
        layoutManagerLiveTest = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        recyclerLiveTest.setLayoutManager(layoutManagerLiveTest);

        liveTestAdapter = new LiveTestAdapter(getContext(), listLiveTest);
        recyclerLiveTest.setAdapter(liveTestAdapter);


        // enqueue returns at once and Retrofit delivers the result later on the main thread, so
        // the two lines after this call run before either callback does.
        ApiClient.getClient().liveTest("").enqueue(new Callback<List<LiveTestListResponse>>() {
            @Override
            public void onResponse(Call<List<LiveTestListResponse>> call, Response<List<LiveTestListResponse>> response) {
                Log.d("respp",response.toString());
                // Only a 2xx reply replaces the list; any other status code or a network failure
                // leaves the earlier adapter on screen.
                if (response.isSuccessful()){

                    // From here the field points at the decoded reply list, which later adapters
                    // built in this fragment will show.
                    listLiveTest = response.body();
                    liveTestAdapter = new LiveTestAdapter(getContext(), listLiveTest);
                    recyclerLiveTest.setAdapter(liveTestAdapter);
                    Log.d("respp",String.valueOf(response.body().size()));

                }else {
                    progressBarHandler.hide();
                }
            }

            @Override
            public void onFailure(Call<List<LiveTestListResponse>> call, Throwable t) {
                progressBarHandler.hide();
            }
        });

        // Runs right after the request is queued, over whatever list the field holds at that
        // moment, which is empty on first load.
        liveTestAdapter = new LiveTestAdapter(getContext(), listLiveTest);
        recyclerLiveTest.setAdapter(liveTestAdapter);

    }

}
