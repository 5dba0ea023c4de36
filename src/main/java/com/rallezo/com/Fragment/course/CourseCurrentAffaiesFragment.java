/*
 * Lists study-material PDFs for the course whose id is stored under "courseid" in the "course"
 * preferences. getCoursePDF shows a progress indicator, sets up a vertical list, sends the request
 * and immediately attaches an adapter over the current list. When the response arrives, a new
 * adapter over the server's list replaces that one. The progress indicator is hidden on success,
 * on an error response and on failure.
 */
package com.rallezo.com.Fragment.course;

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

import com.rallezo.com.Adapter.Studymaterial.StudyMaterialPDFAdapter;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Helper.ProgressBarHandler;
import com.rallezo.com.Model.StudyMaterial.StudymaterialPDF;
import com.rallezo.com.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseCurrentAffaiesFragment extends Fragment {
    RecyclerView recyclerview;
    RecyclerView.LayoutManager layoutManager;
    StudyMaterialPDFAdapter studyMaterialPDFAdapter;
    /**
     * Holds the rows being shown. A successful response replaces it with the list from the
     * response body.
     */
    List<StudymaterialPDF> list = new ArrayList<>();
    SharedPreferences preferences;
    private ProgressBarHandler progressBarHandler;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_course_current_affaies, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        preferences = getActivity().getSharedPreferences("course", Context.MODE_PRIVATE);
        progressBarHandler = new ProgressBarHandler(getContext());
        recyclerview = view.findViewById(R.id.newsRecycler);

        // cid is null when no course id has been stored.
        String cid = preferences.getString("courseid", null);
        getCoursePDF(cid);
    }

    public void getCoursePDF(String cid) {
        // Shown before the request starts. Every callback branch hides it again.
        progressBarHandler.show();
        recyclerview.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        ApiClient.getClient().studymatpdf(cid).enqueue(new Callback<List<StudymaterialPDF>>() {
            @Override
            public void onResponse(Call<List<StudymaterialPDF>> call, Response<List<StudymaterialPDF>> response) {
                if (response.isSuccessful()) {
                    list = response.body();
                    studyMaterialPDFAdapter = new StudyMaterialPDFAdapter(getContext(), list);
                    recyclerview.setAdapter(studyMaterialPDFAdapter);
                    progressBarHandler.hide();
                } else {
                    progressBarHandler.hide();
                }
            }

            @Override
            public void onFailure(Call<List<StudymaterialPDF>> call, Throwable t) {
                progressBarHandler.hide();
            }
        });


        // This runs right after enqueue and before any callback, because the callback is posted to
        // the main thread that is still running this method. On the first call the list is empty,
        // so the view shows nothing until the response swaps in the server's list.
        studyMaterialPDFAdapter = new StudyMaterialPDFAdapter(getContext(), list);
        recyclerview.setAdapter(studyMaterialPDFAdapter);
    }
}
