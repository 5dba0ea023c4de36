/*
 * Loads the student's study materials from the same purchase-list endpoint the courses page uses
 * and shows them in a vertical list or an empty-state panel. onViewCreated checks connectivity,
 * reads studentId from the "user_details" preferences, updates the activity's cart badge, binds
 * the views with both panels hidden and then calls getMycourses. That method shows the progress
 * bar, binds an adapter and enqueues the request with "allstudy". The callback builds a new
 * adapter over the returned list and chooses the panel. Each step of the request and the response
 * is logged under the tag "ress".
 */
package com.rallezo.com.Fragment.Mycourse;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Adapter.MycoursesList;
import com.rallezo.com.CartCounter;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Helper.CheckInternetConnection;
import com.rallezo.com.Helper.ProgressBarHandler;
import com.rallezo.com.InternetCheckActivity;
import com.rallezo.com.Model.Message;
import com.rallezo.com.Model.PurchaseListResponse;
import com.rallezo.com.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudyMaterialsFragment extends Fragment {


    RecyclerView recyclerview;
    SharedPreferences prf;
    RecyclerView.LayoutManager layoutManager;
    List<Message> messages = new ArrayList<>();
    MycoursesList mycoursesList;
    private ProgressBarHandler progressBarHandler;
    CartCounter cartCounter;
    private ConstraintLayout layoutEmptyMyCourse,constDisplay;
    private AppCompatButton btnkeepBrowsing;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_study_materials, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if(!CheckInternetConnection.getInstance(getActivity()).isOnline())
        {
            Intent intent =new Intent(getActivity(), InternetCheckActivity.class);
            getActivity().startActivity(intent);
        }
        prf  =  getContext().getSharedPreferences("user_details", Context.MODE_PRIVATE);

        cartCounter = new CartCounter(getActivity().findViewById(R.id.cart_badge));
        cartCounter.increaseNumber(getContext(),"all");
        progressBarHandler = new ProgressBarHandler(getContext());

        // The views come from the study-materials layout, but the empty panel is kept in a field
        // with the same name as on the courses page.
        recyclerview = view.findViewById(R.id.recyclerStudyMaterials);
        layoutEmptyMyCourse = view.findViewById(R.id.layoutEmptyStudyMaterials);
        constDisplay = view.findViewById(R.id.constDisplay);
        // Both panels start hidden. Unlike the courses page, every outcome other than a non-empty
        // list shows the empty panel: an empty list, a false status, an HTTP error or a network
        // failure.
        constDisplay.setVisibility(View.GONE);
        layoutEmptyMyCourse.setVisibility(View.GONE);


        getMycourses();

    }

    public void getMycourses() {

        progressBarHandler.show();
        recyclerview.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        recyclerview.setLayoutManager(layoutManager);
        // The current list is bound before the request, as on the courses page.
        mycoursesList = new MycoursesList(getContext(),messages);
        recyclerview.setAdapter(mycoursesList);
        // Logs the stored id with "-1" appended, so with no stored id the logged text is "null-1".
        Log.d("ress",prf.getString("studentId", null) + "-1");
        // Same endpoint as the courses page, with "allstudy" as the last argument.
        ApiClient.getClient().mycourse(prf.getString("studentId", null),"1","allstudy").enqueue(new Callback<PurchaseListResponse>() {
            @Override
            public void onResponse(Call<PurchaseListResponse> call, Response<PurchaseListResponse> response) {
                Log.d("ress", response.toString());

                if(response.isSuccessful()) {
                    if (response.body().getStatus()) {
                        // Reassigned, so the adapter from before the request still holds the
                        // previous list, and a fresh adapter is built on the next lines.
                        messages = response.body().getMessage();
                        if (response.body().getMessage().size() > 0) {
                            constDisplay.setVisibility(View.VISIBLE);
                            layoutEmptyMyCourse.setVisibility(View.GONE);
                            mycoursesList = new MycoursesList(getContext(),messages);
                            recyclerview.setAdapter(mycoursesList);
                            progressBarHandler.hide();
                        } else {
                            Log.d("ress", response.body().getMessage().toString());
                            constDisplay.setVisibility(View.GONE);
                            layoutEmptyMyCourse.setVisibility(View.VISIBLE);
                            progressBarHandler.hide();
                        }
                    } else {
                        // A false status shows the empty panel and then logs the returned message
                        // list.
                        layoutEmptyMyCourse.setVisibility(View.VISIBLE);
                        progressBarHandler.hide();
                        Log.d("ress", response.body().getMessage().toString());
                    }
                }else {
                    // Logs the error body object and shows the empty panel, where the courses page
                    // shows a toast.
                    Log.d("ress", response.errorBody().toString());
                    layoutEmptyMyCourse.setVisibility(View.VISIBLE);
                    progressBarHandler.hide();
                }

            }

            @Override
            public void onFailure(Call<PurchaseListResponse> call, Throwable t) {
                Log.d("ress", String.valueOf(t.getMessage()));
                // A network or conversion failure is only logged, with the empty panel shown and
                // the progress bar hidden.
                layoutEmptyMyCourse.setVisibility(View.VISIBLE);
                progressBarHandler.hide();
            }
        });

        // Because enqueue is asynchronous, this runs before the callback and attaches an adapter
        // over the list held at this moment.
        mycoursesList = new MycoursesList(getContext(),messages);
        recyclerview.setAdapter(mycoursesList);



    }
}
