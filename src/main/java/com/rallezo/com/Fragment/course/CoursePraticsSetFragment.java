/*
 * Lists live tests for the course whose id is stored under "courseid" in the "course" preferences.
 * getLiveTest attaches an adapter over the current list, sends the course live-test request and
 * attaches an adapter again before returning. On a successful response, the list is replaced by
 * the response body and shown through a new adapter. The "respp" log entries trace entry into the
 * method, the raw response and the number of tests received.
 */
package com.rallezo.com.Fragment.course;

import android.content.Context;
import android.content.SharedPreferences;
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

import com.rallezo.com.Adapter.course.CourseLiveTestAdapter;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Helper.ProgressBarHandler;
import com.rallezo.com.Model.Course.CourseLiveTestResponse;
import com.rallezo.com.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CoursePraticsSetFragment extends Fragment {

    SharedPreferences preferences;
    CourseLiveTestAdapter courseLiveTestAdapter;
    RecyclerView recyclerLiveTest;
    RecyclerView.LayoutManager layoutManagerLiveTest;
    /**
     * Holds the rows being shown. It starts empty and is replaced by the response body on success.
     */
    List<CourseLiveTestResponse> courselistLiveTest = new ArrayList<>();
    ProgressBarHandler progressBarHandler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_pratics_set, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        preferences = getActivity().getSharedPreferences("course", Context.MODE_PRIVATE);
        progressBarHandler = new ProgressBarHandler(getContext());
        recyclerLiveTest = view.findViewById(R.id.recyclerLiveTest);
        // id is null when no course id has been stored.
        String id = preferences.getString("courseid", null);
        getLiveTest(id);

    }

    public void getLiveTest(String id) {
        Log.d("respp", "entrr");
        recyclerLiveTest.setHasFixedSize(true);
        layoutManagerLiveTest = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerLiveTest.setLayoutManager(layoutManagerLiveTest);
        // Attaching an adapter before the request gives the list something to show while waiting,
        // which is an empty list on the first call.
        courseLiveTestAdapter = new CourseLiveTestAdapter(getContext(), courselistLiveTest);
        recyclerLiveTest.setAdapter(courseLiveTestAdapter);
        ApiClient.getClient().courseLiveTest(id).enqueue(new Callback<List<CourseLiveTestResponse>>() {
            @Override
            public void onResponse(Call<List<CourseLiveTestResponse>> call, Response<List<CourseLiveTestResponse>> response) {
                Log.d("respp", response.toString());
                if (response.isSuccessful()) {
                    // The server's list replaces the field, and a new adapter makes the
                    // RecyclerView show it.
                    courselistLiveTest = response.body();
                    courseLiveTestAdapter = new CourseLiveTestAdapter(getContext(), courselistLiveTest);
                    recyclerLiveTest.setAdapter(courseLiveTestAdapter);
                    Log.d("respp", String.valueOf(response.body().size()));
                } else {
                    // An error response leaves the list as it was and only hides the progress
                    // indicator.
                    progressBarHandler.hide();
                }
            }

            @Override
            public void onFailure(Call<List<CourseLiveTestResponse>> call, Throwable t) {
                progressBarHandler.hide();
            }
        });
        // This runs before either callback, because Retrofit posts callbacks to the main thread
        // that is still busy here. So this adapter never overwrites the server data, which arrives
        // later in onResponse.
        courseLiveTestAdapter = new CourseLiveTestAdapter(getContext(), courselistLiveTest);
        recyclerLiveTest.setAdapter(courseLiveTestAdapter);
    }
}
