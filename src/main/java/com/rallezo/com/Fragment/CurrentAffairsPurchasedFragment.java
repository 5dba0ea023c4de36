/*
 * Shows the detail items of one purchased current-affairs entry, identified by the "id" argument
 * and titled by the "name" argument. onViewCreated reads both and sets the title. It then calls
 * getPurchasedData, which binds an adapter over the empty list, queues the details request, and on
 * success rebuilds the adapter with the response. Failures are ignored, so the empty list stays in
 * place.
 */
package com.rallezo.com.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rallezo.com.Adapter.CurrentAffairsPurchasedDetailsAdapter;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Model.CurrentAffairsDetailsResponse;
import com.rallezo.com.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CurrentAffairsPurchasedFragment extends Fragment {

    RecyclerView recyclerCurriculum;
    RecyclerView.LayoutManager layoutManager;
    SwipeRefreshLayout swiperefreshlayout;
    String id,name;
    CurrentAffairsPurchasedDetailsAdapter currentAffairsPurchasedDetailsAdapter;
    AppCompatTextView txtTestName;
    List<CurrentAffairsDetailsResponse> list = new ArrayList<>();


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_current_affairs_purchased, container, false);
        return view;
    }

    @Override    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both keys are read from the arguments. id goes unchanged to the details request, and
        // name only sets the title and the log line.
        Bundle bundle = getArguments();
        id = bundle.getString("id");
        name = bundle.getString("name");
        Log.d("name", name);
        txtTestName = view.findViewById(R.id.txtTestName);
        txtTestName.setText(name);
        recyclerCurriculum = view.findViewById(R.id.recyclerCurriculum);
        getPurchasedData();
    }

    private void getPurchasedData() {
        recyclerCurriculum.setHasFixedSize(true);
        // The horizontal orientation lays the items out in a single row that scrolls sideways.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerCurriculum.setLayoutManager(layoutManager);
        currentAffairsPurchasedDetailsAdapter = new CurrentAffairsPurchasedDetailsAdapter(getContext(), list);
        recyclerCurriculum.setAdapter(currentAffairsPurchasedDetailsAdapter);
        ApiClient.getClient().currentAffairDetails(id).enqueue(new Callback<List<CurrentAffairsDetailsResponse>>() {
            @Override
            public void onResponse(Call<List<CurrentAffairsDetailsResponse>> call, Response<List<CurrentAffairsDetailsResponse>> response) {
                if (response.isSuccessful()){
                    // The response list replaces the field rather than being copied into it, so a
                    // new adapter is needed to show it.
                    list = response.body();
                    currentAffairsPurchasedDetailsAdapter = new CurrentAffairsPurchasedDetailsAdapter(getContext(), list);
                    recyclerCurriculum.setAdapter(currentAffairsPurchasedDetailsAdapter);
                }
            }

            // Network failures are silent, leaving the empty adapter bound and no message shown.
            @Override
            public void onFailure(Call<List<CurrentAffairsDetailsResponse>> call, Throwable t) {

            }
        });
        // Runs before the callback, which Retrofit delivers on the main thread later, so until
        // then the row shows the current, initially empty, list.
        currentAffairsPurchasedDetailsAdapter = new CurrentAffairsPurchasedDetailsAdapter(getContext(), list);
        recyclerCurriculum.setAdapter(currentAffairsPurchasedDetailsAdapter);

    }
}
