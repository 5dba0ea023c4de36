/*
 * Shows the delivery status of one purchased study material order as a vertical list. When the
 * view is created, it reads the order id that the parent tabbed screen saved in the shared
 * "studyMaterial" preferences. It requests the status entries for that id through the API client
 * and shows them through StudyMaterialDstatudAdapter, with a progress indicator visible while the
 * request runs.
 */
package com.rallezo.com.Fragment.StudyMaterial.PurchasedStudyMaterial;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Adapter.Studymaterial.StudyMaterialDstatudAdapter;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Helper.ProgressBarHandler;
import com.rallezo.com.Model.StudyMaterial.StudymaterialDstatusResponse;
import com.rallezo.com.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeliveryStatusFragment extends Fragment {
    private ProgressBarHandler progressBarHandler;

    String id;
    String orderId;
    String name;
    SharedPreferences preferences;

    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;

    StudyMaterialDstatudAdapter studyMaterialDstatudAdapter;
    /**
     * Starts empty so the adapter attached before the response arrives has a non-null list to
     * show. The callback later replaces this reference with the response body.
     */
    List<StudymaterialDstatusResponse> list=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_status, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        preferences = getActivity().getSharedPreferences("studyMaterial", Context.MODE_PRIVATE);
        progressBarHandler = new ProgressBarHandler(getContext());
        recyclerView = view.findViewById(R.id.bookingList);
        // The order id is null if no "orderId" was saved before this fragment was created, and
        // that null is passed straight on to the request.
        getCoursePDF(preferences.getString("orderId", null));


    }

    /**
     * Fetches the delivery-status entries for the given order id and binds them to the list. The
     * layout manager is created here, so each call replaces it.
     */
    public void getCoursePDF(String id){
        progressBarHandler.show();
        recyclerView.setHasFixedSize(true);
        layoutManager=new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // enqueue runs the request off the main thread and returns at once. Retrofit on Android
        // delivers both callbacks on the main thread, so they can touch the views directly.
        ApiClient.getClient().studymatdStatus(id).enqueue(new Callback<List<StudymaterialDstatusResponse>>() {
            @Override
            public void onResponse(Call<List<StudymaterialDstatusResponse>> call, Response<List<StudymaterialDstatusResponse>> response) {
                // The progress indicator is hidden in all three outcomes: success, an unsuccessful
                // HTTP status and a network failure.
                if(response.isSuccessful()) {
                    list=response.body();
                    studyMaterialDstatudAdapter = new StudyMaterialDstatudAdapter(getContext(),list);
                    recyclerView.setAdapter(studyMaterialDstatudAdapter);
                    progressBarHandler.hide();
                }else{
                    progressBarHandler.hide();
                }
            }

            @Override
            public void onFailure(Call<List<StudymaterialDstatusResponse>> call, Throwable t) {
                progressBarHandler.hide();
            }
        });
        // These lines run right after enqueue returns, before any response. The list therefore
        // first shows the empty initial list until onResponse installs a new adapter.
        studyMaterialDstatudAdapter=new StudyMaterialDstatudAdapter(getContext(), list);
        recyclerView.setAdapter(studyMaterialDstatudAdapter);
    }
}
