/*
 * Shows one course's details, which arrive through the fragment arguments, and lets the user share
 * the course, buy it or add it to the cart. onViewCreated puts each argument string into its text
 * view and loads the cover image. It then asks the API for the course's list rows and attaches a
 * new SingleCourseAdapter to the recycler when they arrive. Both buttons send the same purchase
 * request, built from the argument fields, the saved student id and a timestamp fixed when the
 * fragment object was built. A sale price of exactly "0.0" takes the free path, which passes "1"
 * and opens the user's courses; any other price passes "0" and either opens checkout or just shows
 * the server's message.
 */
package com.rallezo.com.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rallezo.com.Adapter.SingleCourseAdapter;
import com.rallezo.com.CartCounter;
import com.rallezo.com.Fragment.Mycourse.MyCoursesMainFragment;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Helper.CheckInternetConnection;
import com.rallezo.com.Helper.Encrypt;
import com.rallezo.com.InternetCheckActivity;
import com.rallezo.com.Model.Course.SIngleCourseResponse;
import com.rallezo.com.Model.InsertAPIMsgResponse;
import com.rallezo.com.R;
import com.rallezo.com.database.DatabaseHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Click listeners read these fields when the button is pressed, so they see the values set in
 * onViewCreated, not copies taken when the listener was made.
 */
public class SingleCourseFragment extends Fragment {

    FloatingActionButton fab;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView recyclerCurriculum;
    SingleCourseAdapter singleCourseAdapter;
    /**
     * The curriculum adapter's list starts empty so the recycler can be set up before the API
     * answers. The response body replaces this list rather than being added to it.
     */
    List<SIngleCourseResponse> sIngleCourseResponses = new ArrayList<>();

    AppCompatButton btnBuyNow, btnAddCart;
    AppCompatTextView txtCourseName, txtInstituteName, txtDescription, txtCourseCreationDate, txtCourseDurationTime, txtAPICourseType, txtActualPrice, txtSalesPrice, txtDiscountPercent, txtLanguageUsed, txtTotalAmount,
            recyclerThisCourseIncludes, recyclerWhatYouLearn, recyclerRequirement;
    PhotoView imgCourse;
    String instituteId;
    /**
     * Raw strings copied from the arguments Bundle. A key missing from the Bundle leaves its field
     * null, and setText(null) shows an empty view.
     */
    String id, img, mocktestDescription, MockTestName, institute, actualPrice, discountPct, sprice, language, lastUpdate, courseDetails, requirment, studentLearn, courseDetails1
            , courseType, courseDuration;
    /**
     * Opened on the "user_details" file. Only the "studentId" entry is read, with null as the
     * default when it was never saved.
     */
    SharedPreferences prf;
    /**
     * Milliseconds taken from date. The purchase requests send this value, and navigation passes
     * it on as "billno". Because date is fixed once per fragment instance, repeated clicks reuse
     * the same number.
     */
    long timeMilli;
    DatabaseHelper myDb;
    /**
     * Set when the fragment instance is constructed, not when a button is pressed.
     */
    Date date = new Date();
    /**
     * Wraps the activity's cart badge view; increaseNumber is called after each purchase request
     * the server accepts.
     */
    CartCounter cartCounter;

    /**
     * The fragment framework needs this empty public constructor to re-create the fragment from
     * saved state. Data comes in only through setArguments.
     */
    public SingleCourseFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate
                (R.layout.fragment_single_course,
                        container, false

                );


        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When offline, the check screen is launched but setup below still runs, so the API calls
        // still go out and report their own failures.
        if (!CheckInternetConnection.getInstance(getActivity()).isOnline()) {

            Intent intent = new Intent(getActivity(), InternetCheckActivity.class);
            getActivity().startActivity(intent);
        }
        // Looks up the badge in the host activity's layout rather than in this fragment's view.
        cartCounter = new CartCounter(getActivity().findViewById(R.id.cart_badge));

        prf = getContext().getSharedPreferences("user_details", Context.MODE_PRIVATE);
        // For example, if date was created 1000 ms after the epoch, timeMilli is 1000 and the
        // purchase requests send "1000".
        timeMilli = date.getTime();
        //Initialize views
        imgCourse = view.findViewById(R.id.imgCourse);
        txtCourseName = view.findViewById(R.id.txtCourseName);
        txtInstituteName = view.findViewById(R.id.txtInstituteName);
        txtDescription = view.findViewById(R.id.txtDescription);
        txtCourseCreationDate = view.findViewById(R.id.txtCourseCreationDate);
        txtCourseDurationTime = view.findViewById(R.id.txtCourseDurationTime);
        txtAPICourseType = view.findViewById(R.id.txtAPICourseType);
        txtActualPrice = view.findViewById(R.id.txtActualPrice);
        txtSalesPrice = view.findViewById(R.id.txtSalesPrice);
        txtDiscountPercent = view.findViewById(R.id.txtDiscountPercent);
        txtCourseCreationDate = view.findViewById(R.id.txtCourseCreationDate);
        fab = view.findViewById(R.id.fab);

        // Get Arguments
        Bundle bundle = this.getArguments();
        // getArguments() is used without a null check, so the fragment has to be given a Bundle
        // through setArguments before it is shown.
        id = bundle.getString("id");
        img = bundle.getString("img");
        actualPrice = bundle.getString("actualPrice");
        discountPct = bundle.getString("discountPct");
        sprice = bundle.getString("sprice");
        MockTestName = bundle.getString("MockTestName");
        mocktestDescription = bundle.getString("mocktestDescription");
        institute = bundle.getString("institute");
        instituteId = bundle.getString("instituteId");
        language = bundle.getString("language");
        lastUpdate = bundle.getString("lastUpdate");
        courseDetails = bundle.getString("courseDetails");
        requirment = bundle.getString("requirment");
        studentLearn = bundle.getString("studentLearn");
        // Reads the same "courseDetails" key as courseDetails, so both fields hold identical text.
        courseDetails1 = bundle.getString("courseDetails");
        courseType = bundle.getString("courseType");
        courseDuration = bundle.getString("courseDuration");


        // Set Arguments view
        txtLanguageUsed = view.findViewById(R.id.recyclerLanguage);

        // Despite their ids, these are text views; each section is shown as one string from the
        // arguments.
        recyclerThisCourseIncludes = view.findViewById(R.id.recyclerThisCourseIncludes);
        recyclerWhatYouLearn = view.findViewById(R.id.recyclerWhatYouLearn);
        recyclerRequirement = view.findViewById(R.id.recyclerRequirement);
        txtAPICourseType = view.findViewById(R.id.txtAPICourseType);

        txtAPICourseType.setText(courseType);
        txtLanguageUsed.setText(language);
        recyclerThisCourseIncludes.setText(courseDetails);
        recyclerWhatYouLearn.setText(studentLearn);
        recyclerRequirement.setText(requirment);
        txtCourseDurationTime = view.findViewById(R.id.txtCourseDurationTime);
        txtCourseDurationTime.setText(courseDuration);
        txtCourseCreationDate.setText(lastUpdate);

        // Picasso fetches the image in the background and fills imgCourse when it has loaded.
        Picasso.get().load(img).into(imgCourse);
        txtCourseName.setText(MockTestName);
        txtDescription.setText(mocktestDescription);
        txtInstituteName.setText(institute);
        txtActualPrice.setText(actualPrice);
        // OR-ing in the strike-through bit keeps the view's other paint flags, so the original
        // price appears crossed out beside the sale price.
        txtActualPrice.setPaintFlags(txtActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        txtDiscountPercent.setText(discountPct);
        txtSalesPrice.setText(sprice);
        txtCourseName.setText(MockTestName);

        btnBuyNow = view.findViewById(R.id.btnBuyNow);
        btnAddCart = view.findViewById(R.id.btnAddCart);
        recyclerCurriculum = view.findViewById(R.id.recyclerCurriculum);
        // setHasFixedSize lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        recyclerCurriculum.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerCurriculum.setLayoutManager(layoutManager);
        // Attached with the empty list so the recycler already has an adapter before the network
        // reply arrives.
        singleCourseAdapter = new SingleCourseAdapter(getContext(), sIngleCourseResponses);
        recyclerCurriculum.setAdapter(singleCourseAdapter);


        // load the curriculum from the API
        ApiClient.getClient1().SingleCourseDetails(id)
                .enqueue(new Callback<List<SIngleCourseResponse>>() {
                    @Override
                    public void onResponse(Call<List<SIngleCourseResponse>> call, Response<List<SIngleCourseResponse>> response) {
                        if (response.isSuccessful()) {
                            // The body replaces the list field, and a fresh adapter is attached
                            // instead of notifying the old one.
                            sIngleCourseResponses = response.body();
                            singleCourseAdapter = new SingleCourseAdapter(getContext(), sIngleCourseResponses);
                            recyclerCurriculum.setAdapter(singleCourseAdapter);
                        } else {
                            // Replies outside the 2xx range land here; the toast shows the string
                            // form of the error body object.
                            Toast.makeText(getContext(), "response error -" + response.errorBody().toString(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<SIngleCourseResponse>> call, Throwable t) {
                        // Network or parsing failures, such as having no connection, reach
                        // onFailure instead of onResponse.
                        Toast.makeText(getContext(), "server Error" + t.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // The link's course_id is the value returned by Encrypt.sha256(id), not the raw
                // id, so the same course always produces the same link text.
                String body = "Hey!!  I have seen this useful Course named: " + MockTestName + " on coursely app. Here is the link: https://coursely.example/Course-details?course_id=" + Encrypt.sha256(id);

                String sub = "Coursely App";
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, sub);
                sendIntent.putExtra(Intent.EXTRA_TEXT, body);


                // createChooser shows the app picker, titled "Share Using:", every time instead of
                // using a remembered default app.
                startActivity(Intent.createChooser(sendIntent, "Share Using:"));
            }
        });
        // Rebuilds the adapter over whatever list the field holds at this point in setup.
        singleCourseAdapter = new SingleCourseAdapter(getContext(), sIngleCourseResponses);
        recyclerCurriculum.setAdapter(singleCourseAdapter);

        myDb = new DatabaseHelper(getContext());


        btnBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // a free course is purchased at once and opens the user's courses
                if (sprice.equals("0.0")) {


                    // The free path passes "1" where paid requests pass "0", with timeMilli as the
                    // last argument. Add to Cart sends the same request for free courses, so both
                    // buttons behave alike here.
                    Call<InsertAPIMsgResponse> call = ApiClient.getClient().purchase(instituteId, id, prf.getString("studentId", null), sprice,
                            discountPct, discountPct, actualPrice, "1", String.valueOf(timeMilli));

                    call.enqueue(new Callback<InsertAPIMsgResponse>() {
                        @Override
                        public void onResponse(Call<InsertAPIMsgResponse> call, Response<InsertAPIMsgResponse> response) {
                            if (response.isSuccessful()) {
                                // getStatus() lets the server refuse a request that still returned
                                // HTTP success. When it is false, the server's message is shown
                                // instead of navigating.
                                if (response.body().getStatus()) {
                                    // The badge counter is increased before navigating away from
                                    // this page.
                                    cartCounter.increaseNumber(getContext(), "all");

                                    new SweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE)
                                            .setTitleText("Hurray!!")
                                            .setContentText("Successfully Purchased")
                                            .show();
                                    Bundle bundle = new Bundle();
                                    Fragment fragment1 = new MyCoursesMainFragment();
                                    bundle.putString("billno", String.valueOf(timeMilli));
                                    fragment1.setArguments(bundle);
                                    // replace swaps the nav_host content for the courses screen,
                                    // and addToBackStack lets Back return to this course page.
                                    // "billno" carries the same timeMilli that was sent to the
                                    // server.
                                    getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, fragment1).commit();

                                } else {
                                    new SweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE)
                                            .setContentText(response.body().getMessage().toString())
                                            .show();

                                }
                            } else {
                                new SweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE)
                                        .setContentText(response.body() != null ? response.body().getMessage().toString() : response.message())
                                        .show();
                            }

                        }

                        @Override
                        public void onFailure(Call<InsertAPIMsgResponse> call, Throwable t) {
                            // Once the fragment is detached, getContext() returns null, so the
                            // toast is skipped if the user has already left this screen.
                            if (!isAdded()) return;
                            Toast.makeText(getContext(), String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {

                    // Paid Buy Now passes "0" in that slot plus the same timeMilli. On success it
                    // hands that number to CheckoutFragment as "billno".
                    Call<InsertAPIMsgResponse> call = ApiClient.getClient().purchase(instituteId, id, prf.getString("studentId", null), sprice,
                            discountPct, discountPct, actualPrice, "0", String.valueOf(timeMilli));
                    // Logs the stored student id under the tag "err".
                    Log.d("err", prf.getString("studentId", null));
                    call.enqueue(new Callback<InsertAPIMsgResponse>() {
                        @Override
                        public void onResponse(Call<InsertAPIMsgResponse> call, Response<InsertAPIMsgResponse> response) {
                            if (response.isSuccessful()) {
                                // When the status is false, the server's message is shown and the
                                // page stays put.
                                if (response.body().getStatus()) {
                                    cartCounter.increaseNumber(getContext(), "all");
                                    Bundle bundle = new Bundle();
                                    Fragment fragment1 = new CheckoutFragment();
                                    bundle.putString("billno", String.valueOf(timeMilli));
                                    fragment1.setArguments(bundle);
                                    getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, fragment1).commit();


                                } else {
                                    new SweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE)
                                            .setContentText(response.body().getMessage().toString())
                                            .show();

                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<InsertAPIMsgResponse> call, Throwable t) {
                            if (!isAdded()) return;
                            Toast.makeText(getContext(), String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
        btnAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comparison is textual: only the exact string "0.0" counts as free, so "0" or
                // "0.00" would take the paid branch.
                if (sprice.equals("0.0")) {


                    // Same free request as Buy Now. On success it also ends on the user's courses
                    // screen with timeMilli as "billno".
                    Call<InsertAPIMsgResponse> call = ApiClient.getClient().purchase(instituteId, id, prf.getString("studentId", null), sprice,
                            discountPct, discountPct, actualPrice, "1", String.valueOf(timeMilli));

                    call.enqueue(new Callback<InsertAPIMsgResponse>() {
                        @Override
                        public void onResponse(Call<InsertAPIMsgResponse> call, Response<InsertAPIMsgResponse> response) {
                            if (response.isSuccessful()) {
                                if (response.body().getStatus()) {
                                    cartCounter.increaseNumber(getContext(), "all");

                                    new SweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE)
                                            .setTitleText("Hurray!!")
                                            .setContentText("Successfully Purchased")
                                            .show();
                                    Bundle bundle = new Bundle();
                                    Fragment fragment1 = new MyCoursesMainFragment();
                                    bundle.putString("billno", String.valueOf(timeMilli));
                                    fragment1.setArguments(bundle);
                                    getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, fragment1).commit();

                                } else {
                                    new SweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE)
                                            .setContentText(response.body().getMessage().toString())
                                            .show();

                                }
                            } else {
                                new SweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE)
                                        .setContentText(response.body() != null ? response.body().getMessage().toString() : response.message())
                                        .show();
                            }

                        }

                        @Override
                        public void onFailure(Call<InsertAPIMsgResponse> call, Throwable t) {
                            // Same detached-fragment guard as the other failure callbacks.
                            if (!isAdded()) return;
                            Toast.makeText(getContext(), String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {

                    // Paid Add to Cart passes "0" as the last argument where the other requests
                    // pass timeMilli. It does not navigate, so the user stays on this course page.
                    Call<InsertAPIMsgResponse> call = ApiClient.getClient().purchase(instituteId, id, prf.getString("studentId", null), sprice,
                            discountPct, discountPct, actualPrice, "0", "0");
                    Log.d("err", prf.getString("studentId", null));
                    call.enqueue(new Callback<InsertAPIMsgResponse>() {
                        @Override
                        public void onResponse(Call<InsertAPIMsgResponse> call, Response<InsertAPIMsgResponse> response) {
                            if (response.isSuccessful()) {
                                if (response.body().getStatus()) {
                                    // Only the accepted case increases the badge; both outcomes
                                    // show the server's own message.
                                    cartCounter.increaseNumber(getContext(), "all");


                                    new SweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE)
                                            .setContentText(response.body().getMessage().toString())
                                            .show();

                                } else {
                                    new SweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE)
                                            .setContentText(response.body().getMessage().toString())
                                            .show();

                                }
                            }

                        }

                        @Override
                        public void onFailure(Call<InsertAPIMsgResponse> call, Throwable t) {
                            // Skips the toast once the fragment is no longer attached, since
                            // getContext() would then be null.
                            if (!isAdded()) return;
                            Toast.makeText(getContext(), String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
    }
}
