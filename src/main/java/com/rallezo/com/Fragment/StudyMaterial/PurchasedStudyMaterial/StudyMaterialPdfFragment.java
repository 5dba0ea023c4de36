/*
 * Lists the PDF entries of one purchased study material. When the view is created, it reads the
 * item id saved in the shared "studyMaterial" preferences and requests the PDF list for that raw
 * id through the API client. The result is shown with StudyMaterialPDFAdapter in a vertical list,
 * with a progress indicator visible while the request runs.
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

public class StudyMaterialPdfFragment extends Fragment {
    private ProgressBarHandler progressBarHandler;
    SharedPreferences preferences;

    RecyclerView recyclerview;
    RecyclerView.LayoutManager layoutManager;

    StudyMaterialPDFAdapter studyMaterialPDFAdapter;
    List<StudymaterialPDF> list=new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_study_material_pdf, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        preferences = getActivity().getSharedPreferences("studyMaterial", Context.MODE_PRIVATE);
        progressBarHandler = new ProgressBarHandler(getContext());
        recyclerview = view.findViewById(R.id.newsRecycler);
      // Unlike the details page, this sends the id unchanged, without Encrypt.sha256. It is null
      // if no "id" was saved.
      String  id = preferences.getString("id", null);
        getCoursePDF(id);


    }


    /**
     * Sets the layout manager and starts the request. The list is filled only when the response
     * arrives.
     */
    public void getCoursePDF(String id){
        progressBarHandler.show();
        recyclerview.setHasFixedSize(true);
        layoutManager=new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        ApiClient.getClient().studymatpdf(id).enqueue(new Callback<List<StudymaterialPDF>>() {
            @Override
            public void onResponse(Call<List<StudymaterialPDF>> call, Response<List<StudymaterialPDF>> response) {
                // On success, the body replaces the list and a new adapter is created for it. On
                // an error status or a failure, only the progress indicator is hidden, and the
                // list keeps what it already showed.
                if(response.isSuccessful()) {
                    list=response.body();
                    studyMaterialPDFAdapter = new StudyMaterialPDFAdapter(getContext(),list);
                    recyclerview.setAdapter(studyMaterialPDFAdapter);
                    progressBarHandler.hide();
                }else{
                    progressBarHandler.hide();
                }
            }

            @Override
            public void onFailure(Call<List<StudymaterialPDF>> call, Throwable t) {
                progressBarHandler.hide();
            }
        });
        // Runs right after enqueue returns, before any response, so the list starts out showing
        // the initial empty list.
        studyMaterialPDFAdapter=new StudyMaterialPDFAdapter(getContext(), list);
        recyclerview.setAdapter(studyMaterialPDFAdapter);
    }
}
