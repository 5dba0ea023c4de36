/*
 * Shows a purchased course: its name, its curriculum list, and two child screens for practice sets
 * and PDFs. onViewCreated reads the arguments, records the course id, attaches an adapter over an
 * empty curriculum list, adds both child fragments in one transaction, and finally calls
 * getCourse. getCourse fetches the course details and replaces the curriculum adapter with one
 * built over the result.
 */
package com.rallezo.com.Fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Adapter.CoursePurchased.PurchasedSingleCourseAdapter;
import com.rallezo.com.Fragment.course.CourseCurrentAffaiesFragment;
import com.rallezo.com.Fragment.course.CoursePraticsSetFragment;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Model.Course.SIngleCourseResponse;
import com.rallezo.com.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An owned course: its outline, its practice tests and its PDFs. It needs the "id" and "name"
 * arguments, and stores the id under "courseid" in the "course" preferences, where the two child
 * screens read it.
 */
public class PurchasedCourseFragment extends Fragment {
    String id, name;
    AppCompatTextView txtCourseName;
    RecyclerView recyclerCurriculum;
    PurchasedSingleCourseAdapter purchasedSingleCourseAdapter;
    /**
     * Starts empty so the list can be shown before the request returns. getCourse replaces this
     * reference rather than filling the list.
     */
    List<SIngleCourseResponse> sIngleCourseResponses = new ArrayList<>();
    SharedPreferences preferences;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_purchased_course, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        id = bundle.getString("id");
        name = bundle.getString("name");

        // Written before the child screens are added, so they read this course's id.
        preferences = getActivity().getSharedPreferences("course", Context.MODE_PRIVATE);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the child screens in the same process see the new id right away.
        preferences.edit().putString("courseid", id).apply();

        txtCourseName = view.findViewById(R.id.txtCourseName);
        txtCourseName.setText(name);
        recyclerCurriculum = view.findViewById(R.id.recyclerCurriculum);
        recyclerCurriculum.setLayoutManager(new LinearLayoutManager(getContext()));
        // An adapter over the empty list is attached immediately, so the RecyclerView has one
        // before the server replies.
        purchasedSingleCourseAdapter = new PurchasedSingleCourseAdapter(getContext(), sIngleCourseResponses);
        recyclerCurriculum.setAdapter(purchasedSingleCourseAdapter);

        // Both replace calls are in one transaction, so the two child screens are added together.
        // commit() schedules the transaction rather than running it on the spot.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.layoutPracticeSet, new CoursePraticsSetFragment())
                .replace(R.id.layoutCoursePdf, new CourseCurrentAffaiesFragment())
                .commit();

        getCourse();
    }

    public void getCourse() {
        // Goes through getClient1 rather than getClient, using the id read from the arguments.
        ApiClient.getClient1().SingleCourseDetails(id).enqueue(new Callback<List<SIngleCourseResponse>>() {
            @Override
            public void onResponse(Call<List<SIngleCourseResponse>> call, Response<List<SIngleCourseResponse>> response) {
                // On a 2xx status, both the list field and the adapter are replaced and the
                // earlier adapter is dropped. An error status or a failure leaves the empty list
                // showing.
                if (response.isSuccessful()) {
                    sIngleCourseResponses = response.body();
                    purchasedSingleCourseAdapter = new PurchasedSingleCourseAdapter(getContext(), sIngleCourseResponses);
                    recyclerCurriculum.setAdapter(purchasedSingleCourseAdapter);
                }
            }

            @Override
            public void onFailure(Call<List<SIngleCourseResponse>> call, Throwable t) {

            }
        });
    }
}
