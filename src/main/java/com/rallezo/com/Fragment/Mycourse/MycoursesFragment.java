/*
 * Loads the student's purchased courses from the API and shows them in a vertical list, or shows
 * an empty-state panel with a button back to the dashboard. onViewCreated checks connectivity,
 * reads studentId from the "user_details" preferences, updates the activity's cart badge, binds
 * the views with both panels hidden and then calls getMycourses. That method shows the progress
 * bar, binds an adapter and enqueues the request. Its callback builds a new adapter over the
 * returned list and chooses which panel shows.
 */
package com.rallezo.com.Fragment.Mycourse;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Adapter.MycoursesList;
import com.rallezo.com.CartCounter;
import com.rallezo.com.Fragment.DashboardFragment;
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

public class MycoursesFragment extends Fragment {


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
        return inflater.inflate(R.layout.fragment_mycourses, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This only launches the offline screen and does not return, so the preferences read, the
        // badge update and the request below still run.
        if(!CheckInternetConnection.getInstance(getActivity()).isOnline())
        {
            Intent intent =new Intent(getActivity(), InternetCheckActivity.class);
            getActivity().startActivity(intent);
        }
        prf  =  getContext().getSharedPreferences("user_details", Context.MODE_PRIVATE);

        // The badge view is looked up in the host activity's layout, not in this fragment's view.
        cartCounter = new CartCounter(getActivity().findViewById(R.id.cart_badge));
        cartCounter.increaseNumber(getContext(),"all");
        progressBarHandler = new ProgressBarHandler(getContext());

        recyclerview = view.findViewById(R.id.recyclerTermsConditions);
        layoutEmptyMyCourse = view.findViewById(R.id.layoutEmptyMyCourse);
        constDisplay = view.findViewById(R.id.constDisplay);
        // Both panels start hidden, and only a successful response shows one. A non-empty list
        // shows constDisplay, an empty list shows layoutEmptyMyCourse, and a false status leaves
        // both hidden.
        constDisplay.setVisibility(View.GONE);
        layoutEmptyMyCourse.setVisibility(View.GONE);
        btnkeepBrowsing = view.findViewById(R.id.btnkeepBrowsing);

        btnkeepBrowsing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DashboardFragment dashboardFragment =  new DashboardFragment();
                // Replaces the nav_host content with a new dashboard and records the transaction
                // on the back stack, so Back returns to this page.
                getActivity().getSupportFragmentManager().beginTransaction() .addToBackStack( null )  .replace(R.id.nav_host, dashboardFragment).commit();
            }
        });

        getMycourses();

    }

    public void getMycourses() {

        progressBarHandler.show();
        recyclerview.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        recyclerview.setLayoutManager(layoutManager);
        // An adapter over the current list is attached before the request, so the list is bound
        // while the progress bar shows.
        mycoursesList = new MycoursesList(getContext(),messages);
        recyclerview.setAdapter(mycoursesList);
        // studentId is read with a null default, so a missing id is sent as null. The
        // study-materials page calls the same endpoint with "allstudy" in place of "all".
        ApiClient.getClient().mycourse(prf.getString("studentId", null),"1","all").enqueue(new Callback<PurchaseListResponse>() {
            @Override
            public void onResponse(Call<PurchaseListResponse> call, Response<PurchaseListResponse> response) {
                // The progress bar sits on the activity, so it is hidden even when the user has left.
                if (!isAdded()) { progressBarHandler.hide(); return; }
                if(response.isSuccessful()) {
                    if (response.body().getStatus()) {
                        // The field is replaced, not filled in place, so the adapter bound earlier
                        // still holds the old list and a new one is built below.
                        messages = response.body().getMessage();
                        if (response.body().getMessage().size() > 0) {
                            constDisplay.setVisibility(View.VISIBLE);
                            layoutEmptyMyCourse.setVisibility(View.GONE);
                            mycoursesList = new MycoursesList(getContext(),messages);
                            recyclerview.setAdapter(mycoursesList);
                            progressBarHandler.hide();
                        } else {
                            constDisplay.setVisibility(View.GONE);
                            layoutEmptyMyCourse.setVisibility(View.VISIBLE);
                            progressBarHandler.hide();
                        }
                    } else {
                        progressBarHandler.hide();
                    }
                }else {
                    // For a non-2xx response the toast shows the HTTP reason text, and both panels
                    // stay as they were.
                    Toast.makeText(getContext(),response.message(),Toast.LENGTH_SHORT).show();
                    progressBarHandler.hide();
                }
            }

            @Override
            public void onFailure(Call<PurchaseListResponse> call, Throwable t) {
                // On failure the progress bar is hidden and the message shown; both panels stay hidden.
                progressBarHandler.hide();
                // After the fragment is detached, getContext() returns null, so the toast is
                // skipped.
                if (!isAdded()) return;
                Toast.makeText(getContext(), String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
            }
        });

        // enqueue returns at once and the callback runs later, so this rebinding happens before
        // any response arrives and uses the list as it stands now.
        mycoursesList = new MycoursesList(getContext(),messages);
        recyclerview.setAdapter(mycoursesList);



    }
}
