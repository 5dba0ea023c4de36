/*
 * Loads the live test list from the API into a vertical RecyclerView on this screen. onViewCreated
 * builds the progress handler and finds the list view, then getLiveTest installs an adapter over
 * the empty field list and queues the request. On a 2xx reply the callback points the field at the
 * reply body and sets a fresh adapter over it. The fields are shared between setup and callback,
 * so the request code depends on recyclerLiveTest having been found.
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

public class AttemptedLiveTestFragment extends Fragment {


    RecyclerView recyclerLiveTest;
    RecyclerView.LayoutManager layoutManagerLiveTest;
    LiveTestAdapter liveTestAdapter;
    /**
     * Empty until a reply arrives; each successful callback swaps the reference rather than
     * appending, so repeat loads never duplicate rows.
     */
    List<LiveTestListResponse> listLiveTest = new ArrayList<>();

    ProgressBarHandler progressBarHandler;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_attempted_live_test, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressBarHandler = new ProgressBarHandler(getContext());

        recyclerLiveTest = view.findViewById(R.id.recyclerLiveTest);

        // Must come after the findViewById call, since getLiveTest touches recyclerLiveTest at
        // once.
        getLiveTest();
    }
    public void getLiveTest(){

        Log.d("respp","entrr");
        recyclerLiveTest.setHasFixedSize(true);
        layoutManagerLiveTest = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        recyclerLiveTest.setLayoutManager(layoutManagerLiveTest);

        liveTestAdapter = new LiveTestAdapter(getContext(), listLiveTest);
        recyclerLiveTest.setAdapter(liveTestAdapter);


        // The request runs in the background; its callbacks arrive on the main thread after the
        // rest of this method has already returned.
        ApiClient.getClient().liveTest("").enqueue(new Callback<List<LiveTestListResponse>>() {
            @Override
            public void onResponse(Call<List<LiveTestListResponse>> call, Response<List<LiveTestListResponse>> response) {
                Log.d("respp",response.toString());
                // A non-2xx status skips the list update and only calls hide on the progress
                // handler, as onFailure does for a failed call.
                if (response.isSuccessful()){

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

        // Executes before the reply, so it sets an adapter over the list currently held, not over
        // the reply data.
        liveTestAdapter = new LiveTestAdapter(getContext(), listLiveTest);
        recyclerLiveTest.setAdapter(liveTestAdapter);

    }
}
