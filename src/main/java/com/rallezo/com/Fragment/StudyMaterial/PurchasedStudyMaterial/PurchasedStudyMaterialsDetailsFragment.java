/*
 * Fills a read-only details page for a purchased study material. It takes the item id that the
 * parent tabbed screen saved in the "studyMaterial" preferences, passes it through Encrypt.sha256,
 * and requests the course details for the result. Fields from the response are written into text
 * views, and two images are loaded with Picasso. If the device is reported offline, it also opens
 * InternetCheckActivity, while the rest of the setup and the request still go ahead.
 */
package com.rallezo.com.Fragment.StudyMaterial.PurchasedStudyMaterial;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rallezo.com.Adapter.SingleCourseAdapter;
import com.rallezo.com.CartCounter;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Helper.CheckInternetConnection;
import com.rallezo.com.Helper.Encrypt;
import com.rallezo.com.InternetCheckActivity;
import com.rallezo.com.Model.Course.SIngleCourseResponse;
import com.rallezo.com.Model.TopProductResponse;
import com.rallezo.com.R;
import com.rallezo.com.database.DatabaseHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchasedStudyMaterialsDetailsFragment extends Fragment {
    String id, img, instituteId, mocktestDescription, MockTestName, language;
    String discountPct, actualPrice, sprice, institute, studentLearn, requirment, courseDetails, courseType, courseDetails1, lastUpdate;
    long timeMilli;

    AppCompatImageView imgCourse, imgCurricullam;
    AppCompatTextView recyclerLanguage, recyclerThisCourseIncludes, recyclerWhatYouLearn, recyclerRequirement,
            txtAPICourseType, txtCourseName, txtTotalAmount, txtInstituteName,
            txtDescription, txtCourseCreationDate, txtCourseDurationTime, txtDiscountPercent,
            txtLanguageUsed, txtActualPrice, txtSalesPrice;

    AppCompatButton btnAddCart, btnBuyNow;
    FloatingActionButton fab;
    RecyclerView recyclerCurriculum;

    String imgCurricullam1, courseDuration;

    RecyclerView.LayoutManager layoutManager;
    List<SIngleCourseResponse> sIngleCourseResponses = new ArrayList<>();
    SingleCourseAdapter singleCourseAdapter;
    SharedPreferences preferences;
    Date date = new java.util.Date();
    SharedPreferences prf;

    DatabaseHelper myDb;
    CartCounter cartCounter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_purchased_study_materials_details, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        preferences = getActivity().getSharedPreferences("studyMaterial", Context.MODE_PRIVATE);
        // Reads "id" as written by SingleStudyMaterialsFragment. The request below sends the
        // Encrypt.sha256 result, not the raw stored value.
        id = Encrypt.sha256(preferences.getString("id", null));

        // Only the offline branch does anything. It starts InternetCheckActivity on top, but this
        // method carries on, so the views are still bound and the request is still sent.
        if (CheckInternetConnection.getInstance(getActivity()).isOnline()) {

        } else {
            Intent intent = new Intent(getActivity(), InternetCheckActivity.class);
            getActivity().startActivity(intent);
        }

        // Looks up R.id.cart_badge in the host activity's layout rather than in this fragment's
        // view, and wraps it in a CartCounter.
        cartCounter = new CartCounter(getActivity().findViewById(R.id.cart_badge));

        imgCourse = view.findViewById(R.id.imgStudyMaterial);
        txtCourseName = view.findViewById(R.id.txtStudyMaterialName);
        txtInstituteName = view.findViewById(R.id.txtInstituteName);
        txtDescription = view.findViewById(R.id.txtDescription);
        txtCourseCreationDate = view.findViewById(R.id.txtCourseCreationDate);
        txtCourseDurationTime = view.findViewById(R.id.txtCourseDurationTime);
        txtAPICourseType = view.findViewById(R.id.txtAPICourseType);
        txtActualPrice = view.findViewById(R.id.txtActualPrice);
        txtSalesPrice = view.findViewById(R.id.txtSalesPrice);

        txtDiscountPercent = view.findViewById(R.id.txtDiscountPercent);
        txtCourseCreationDate = view.findViewById(R.id.txtCourseCreationDate);
        // The recycler* fields are text views here, and each one receives a single text value from
        // the response.
        recyclerLanguage = view.findViewById(R.id.recyclerLanguage);
        recyclerThisCourseIncludes = view.findViewById(R.id.recyclerThisCourseIncludes);
        recyclerWhatYouLearn = view.findViewById(R.id.recyclerWhatYouLearn);
        recyclerRequirement = view.findViewById(R.id.recyclerRequirement);
        txtAPICourseType = view.findViewById(R.id.txtAPICourseType);
        imgCurricullam = view.findViewById(R.id.imgCurricullam);


        // Base prefix for the curriculum image. The response's study-material image name is
        // appended to it, while the main course image is loaded from getImg exactly as given.
        imgCurricullam1 = "https://media.example/image/";

        ApiClient.getClient().courseDetails(id).enqueue(new Callback<List<TopProductResponse>>() {
            @Override
            public void onResponse(Call<List<TopProductResponse>> call, Response<List<TopProductResponse>> response) {
                if (response.isSuccessful()) {
                    List<TopProductResponse> list = response.body();
                    // Each element overwrites the same views. With a list of two items, the second
                    // item's name, description and images are what stays on screen, and an empty
                    // list leaves the layout's default contents.
                    for (int i = 0; i < response.body().size(); i++) {
                        TopProductResponse res = list.get(i);

                        // Picasso loads asynchronously and cancels an earlier pending load into
                        // the same ImageView. Only the last element's image request therefore
                        // completes there.
                        Picasso.get()
                                .load(res.getImg())
                                .into(imgCourse);

                        txtCourseName.setText(res.getCourseName());
                        txtInstituteName.setText(res.getInstituteName());
                        txtDescription.setText(res.getCourseDescription());
                        txtCourseDurationTime.setText(res.getCourseDuration());
                        txtAPICourseType.setText(res.getCourseType());
                        recyclerLanguage.setText(res.getLanguage());
                        txtCourseCreationDate.setText(res.getEntryDate());
                        // The "course includes" text shows the course description again, the same
                        // value already written to txtDescription above.
                        recyclerThisCourseIncludes.setText(res.getCourseDescription());
                        recyclerWhatYouLearn.setText(res.getStudentLearn());
                        recyclerRequirement.setText(res.getRequirementStudent());


                        // The URL is built by plain string concatenation, so a null image name
                        // would be appended as the text "null".
                        Picasso.get()
                                .load(imgCurricullam1 + res.getStudyMaterialImg())
                                .into(imgCurricullam);
                    }
                }
            }

            // A network failure is ignored: the views keep whatever they showed before, and no
            // message is shown to the user.
            @Override
            public void onFailure(Call<List<TopProductResponse>> call, Throwable t) {

            }
        });
    }
}
