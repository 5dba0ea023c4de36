/*
 * Shows the details of one current-affairs item whose fields arrive as fragment arguments, loads
 * its curriculum list from the server, and lets the user share it, buy it or add it to the cart.
 * onViewCreated copies the argument strings into text views and starts an asynchronous details
 * request whose result replaces the RecyclerView adapter. It then wires three click handlers. The
 * buy and cart buttons both call the same purchase endpoint; they differ only in the flag and bill
 * number sent and in where they navigate, and each picks its path by whether the sales price
 * string is exactly "0.0". timeMilli, read from a Date made when the fragment object is
 * constructed, is the bill number for every call that sends one and for the next screen's
 * arguments.
 */
package com.rallezo.com.Fragment;

import static android.content.Context.MODE_PRIVATE;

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
import com.rallezo.com.Adapter.CurrentAffairsDetailsAdapter;
import com.rallezo.com.CartCounter;
import com.rallezo.com.Fragment.Mycourse.MyCoursesMainFragment;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Helper.Encrypt;
import com.rallezo.com.Model.CurrentAffairsDetailsResponse;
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

public class SingleCurrentAffairsFragment extends Fragment {
    PhotoView imgMockTest;
    FloatingActionButton fab;
    /**
     * The recycler-prefixed members here are text views, not lists; they are filled directly from
     * argument strings.
     */
    AppCompatTextView txtCourseName, txtInstituteName, txtDescription, txtAPICourseType, txtActualPrice, txtSalesPrice, txtDiscountPercent, txtCourseCreationDate,
            recyclerWhatYouLearn, recyclerThisCourseIncludes, recyclerLanguage, recyclerRequirement, txtTotalAmount, txtCourseDurationTime;
    String MockTestName, img, id, instituteId, institute, language, actualPrice, discountPct, sprice, mocktestDescription, lastUpdate, courseType,
            requirment, studentLearn, courseDetails, courseDuration;
    /**
     * Milliseconds taken from the field date, which is set when the fragment object is created,
     * not when the view is created. A view recreated on the same instance therefore keeps the same
     * value and sends the same bill number again.
     */
    long timeMilli;
    /**
     * Starts empty, so the first adapter shows no rows; the details response later replaces this
     * reference with the server's list.
     */
    List<CurrentAffairsDetailsResponse> currentAffairsDetailsResponses = new ArrayList<>();
    AppCompatButton btnBuyNow, btnAddCart;
    /**
     * Opened in onViewCreated; studentId is read only when a button is clicked, and null is sent
     * if it was never stored.
     */
    SharedPreferences prf;
    RecyclerView recyclerCurriculum;
    RecyclerView.LayoutManager layoutManager;
    CurrentAffairsDetailsAdapter currentAffairsDetailsAdapter;
    DatabaseHelper myDb;
    Date date = new Date();
    /**
     * Wraps a badge view taken from the hosting activity's layout, so its count changes outside
     * this fragment.
     */
    CartCounter cartCounter;

    public SingleCurrentAffairsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_single_current_affairs, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getContext() is non-null here because onViewCreated runs while the fragment is attached.
        prf = getContext().getSharedPreferences("user_details", MODE_PRIVATE);
        timeMilli = date.getTime();
        // The badge is looked up in the activity, not in this fragment's view, so the host layout
        // must contain R.id.cart_badge.
        cartCounter = new CartCounter(getActivity().findViewById(R.id.cart_badge));
        imgMockTest = view.findViewById(R.id.imgMockTest);
        txtCourseName = view.findViewById(R.id.txtCourseName);
        txtInstituteName = view.findViewById(R.id.txtInstituteName);
        txtDescription = view.findViewById(R.id.txtDescription);
        txtCourseCreationDate = view.findViewById(R.id.txtCourseCreationDate);
        txtAPICourseType = view.findViewById(R.id.txtAPICourseType);
        txtActualPrice = view.findViewById(R.id.txtActualPrice);
        txtSalesPrice = view.findViewById(R.id.txtSalesPrice);
        txtDiscountPercent = view.findViewById(R.id.txtDiscountPercent);
        recyclerLanguage = view.findViewById(R.id.recyclerLanguage);
        fab = view.findViewById(R.id.fab);

        // The fragment must be created with an arguments bundle; a missing key leaves its field
        // null. sprice in particular must be present, because both click handlers call equals on
        // it.
        Bundle getdata = getArguments();
        id = getdata.getString("id");
        img = getdata.getString("img");
        actualPrice = getdata.getString("actualPrice");
        discountPct = getdata.getString("discountPct");
        sprice = getdata.getString("sprice");
        MockTestName = getdata.getString("MockTestName");
        mocktestDescription = getdata.getString("mocktestDescription");
        institute = getdata.getString("institute");
        instituteId = getdata.getString("instituteId");
        language = getdata.getString("language");
        lastUpdate = getdata.getString("lastUpdate");
        courseDetails = getdata.getString("courseDetails");

        courseType = getdata.getString("courseType");

        requirment = getdata.getString("requirment");
        studentLearn = getdata.getString("studentLearn");

        recyclerLanguage.setText(language);
        txtCourseCreationDate.setText(lastUpdate);
        txtAPICourseType.setText(courseType);
        // Picasso fetches the image off the main thread and sets it into the PhotoView when it
        // arrives.
        Picasso.get().load(img).into(imgMockTest);
        recyclerRequirement = view.findViewById(R.id.recyclerRequirement);
        recyclerRequirement.setText(requirment);
        recyclerWhatYouLearn = view.findViewById(R.id.recyclerWhatYouLearn);
        recyclerWhatYouLearn.setText(studentLearn);
        recyclerThisCourseIncludes = view.findViewById(R.id.recyclerThisCourseIncludes);
        recyclerThisCourseIncludes.setText(courseDetails);

        txtCourseName.setText(MockTestName);
        txtDescription.setText(mocktestDescription);
        txtInstituteName.setText(institute);
        txtActualPrice.setText(actualPrice);
        // The strike-through flag is ORed with the existing flags so other paint flags on the view
        // are kept.
        txtActualPrice.setPaintFlags(txtActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        txtDiscountPercent.setText(discountPct);
        txtSalesPrice.setText(sprice);
        txtCourseName.setText(MockTestName);
        btnBuyNow = view.findViewById(R.id.btnBuyNow);
        btnAddCart = view.findViewById(R.id.btnAddCart);
        recyclerCurriculum = view.findViewById(R.id.recyclerCurriculum);

        // Tells the RecyclerView its size does not depend on the adapter's contents, so item
        // changes do not trigger a full relayout.
        recyclerCurriculum.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerCurriculum.setLayoutManager(layoutManager);
        // An adapter over the empty list is attached before the request so the RecyclerView has
        // one while waiting.
        currentAffairsDetailsAdapter = new CurrentAffairsDetailsAdapter(getContext(), currentAffairsDetailsResponses);
        recyclerCurriculum.setAdapter(currentAffairsDetailsAdapter);
        // Requests the curriculum rows for this item's id; Retrofit delivers the callback on the
        // main thread after this method returns.
        Call<List<CurrentAffairsDetailsResponse>> call = ApiClient.getClient().currentAffairDetails(id);
        call.enqueue(new Callback<List<CurrentAffairsDetailsResponse>>() {
            @Override
            public void onResponse(Call<List<CurrentAffairsDetailsResponse>> call, Response<List<CurrentAffairsDetailsResponse>> response) {
                if (response.isSuccessful()) {
                    // The field now points to the server's list, so a new adapter is built over
                    // it; the earlier adapter still holds the old empty list.
                    currentAffairsDetailsResponses = response.body();

                    currentAffairsDetailsAdapter = new CurrentAffairsDetailsAdapter(getContext(), currentAffairsDetailsResponses);
                    recyclerCurriculum.setAdapter(currentAffairsDetailsAdapter);
                } else {
                    // Non-2xx replies show the error body object's string in a toast instead of
                    // filling the list.
                    Toast.makeText(getContext(), response.errorBody().toString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<List<CurrentAffairsDetailsResponse>> call, Throwable t) {
                // String.valueOf turns a null message into the text "null", so the toast still
                // gets a value.
                Toast.makeText(getContext(), String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
            }
        });
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plain-text share: the chooser lists every app that accepts ACTION_SEND of
                // text/plain.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The message carries the item name and a link whose query value is the item id
                // passed through Encrypt.sha256, not the raw id.
                String body = "Hey!!  I have seen this useful Current Affairs named: " + MockTestName + " on studyhive app. Here is the link: " + "https://studyhive.example/Course-details?course_id=" + Encrypt.sha256(id);
                String sub = "Studyhive App";
                intent.putExtra(Intent.EXTRA_SUBJECT, sub);
                intent.putExtra(Intent.EXTRA_TEXT, body);
                startActivity(Intent.createChooser(intent, "Share Using:"));
            }
        });
        // Runs synchronously right after enqueue, before the details callback can fire, so this
        // rebinds an adapter over the still-empty list; the callback later replaces it with one
        // over the server's rows.
        currentAffairsDetailsAdapter = new CurrentAffairsDetailsAdapter(getContext(), currentAffairsDetailsResponses);
        recyclerCurriculum.setAdapter(currentAffairsDetailsAdapter);


        myDb = new DatabaseHelper(getContext());

        btnBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Free items are purchased directly; paid ones go on to checkout
                if (sprice.equals("0.0")) {
                    // Exact string match: "0.0" takes this direct-purchase branch, while "0" or
                    // "0.00" go to the paid branch. The call sends flag "1", discountPct in two
                    // argument slots and timeMilli as the bill number.
                    Call<InsertAPIMsgResponse> call = ApiClient.getClient().purchase(instituteId, id, prf.getString("studentId", null), sprice, discountPct, discountPct, actualPrice, "1", String.valueOf(timeMilli));
                    call.enqueue(new Callback<InsertAPIMsgResponse>() {
                        @Override
                        public void onResponse(Call<InsertAPIMsgResponse> call, Response<InsertAPIMsgResponse> response) {
                            if (response.isSuccessful()) {
                                // A 2xx reply is not enough; the body's status must also be true
                                // before the badge and navigation change.
                                if (response.body().getStatus()) {
                                    Log.d("amt", sprice);
                                    // Bumps the activity's cart badge under the "all" key even
                                    // though this path is a direct purchase.
                                    cartCounter.increaseNumber(getContext(), "all");
                                    new SweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE)
                                            .setTitleText("Hurray!!")
                                            .setContentText("Successfully Purchased")
                                            .show();
                                    // The same timeMilli sent to the server is passed on as
                                    // "billno" so the courses screen receives the bill of this
                                    // purchase.
                                    Bundle bundle = new Bundle();

                                    Fragment nextfragment = new MyCoursesMainFragment();

                                    bundle.putString("billno", String.valueOf(timeMilli));

                                    nextfragment.setArguments(bundle);

                                    // Replaces the nav_host container and adds to the back stack,
                                    // so Back returns to this detail screen.
                                    getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, nextfragment).commit();
                                } else {
                                    // Server answered with status false; its message is shown as
                                    // the dialog text.
                                    SweetAlertDialog pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE);
                                    pDialog.setContentText(response.body().getMessage().toString());
                                    pDialog.show();
                                }
                            } else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE);
                                // For a non-2xx reply only the HTTP status message is shown; the
                                // body is not read.
                                pDialog.setContentText(response.message());
                                pDialog.show();

                            }
                        }

                        @Override
                        public void onFailure(Call<InsertAPIMsgResponse> call, Throwable t) {
                            Toast.makeText(getContext(), String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    // Paid item: flag "0" is sent with the same arguments, then on success the
                    // flow moves to checkout instead of the courses screen.
                    Call<InsertAPIMsgResponse> call = ApiClient.getClient().purchase(instituteId, id, prf.getString("studentId", null), sprice, discountPct, discountPct, actualPrice, "0", String.valueOf(timeMilli));
                    call.enqueue(new Callback<InsertAPIMsgResponse>() {
                        @Override
                        public void onResponse(Call<InsertAPIMsgResponse> call, Response<InsertAPIMsgResponse> response) {
                            if (response.isSuccessful()) {
                                if (response.body().getStatus()) {
                                    Log.d("amt", sprice);
                                    cartCounter.increaseNumber(getContext(), "all");
                                    Bundle bundle = new Bundle();

                                    Fragment nextfragment = new CheckoutFragment();

                                    // Checkout receives the same bill number the purchase call
                                    // just sent.
                                    bundle.putString("billno", String.valueOf(timeMilli));

                                    nextfragment.setArguments(bundle);

                                    getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, nextfragment).commit();
                                } else {
                                    SweetAlertDialog pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE);
                                    pDialog.setContentText(response.body().getMessage().toString());
                                    pDialog.show();
                                }
                            } else {
                                SweetAlertDialog pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE);
                                pDialog.setContentText(response.message());
                                pDialog.show();

                            }
                        }

                        @Override
                        public void onFailure(Call<InsertAPIMsgResponse> call, Throwable t) {
                            Toast.makeText(getContext(), String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        });
        btnAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Free items are purchased directly; paid ones are only added to the cart
                if (sprice.equals("0.0")) {
                    // timeMilli + "" yields the same decimal string as String.valueOf(timeMilli)
                    // used by the buy button.
                    Call<InsertAPIMsgResponse> call = ApiClient.getClient().purchase(instituteId, id, prf.getString("studentId", null), sprice, discountPct, discountPct, actualPrice, "1", timeMilli + "");
                    call.enqueue(new Callback<InsertAPIMsgResponse>() {
                        @Override
                        public void onResponse(Call<InsertAPIMsgResponse> call, Response<InsertAPIMsgResponse> response) {
                            // This handler has no branch for non-2xx replies, so those end with no
                            // message to the user.
                            if (response.isSuccessful()) {
                                if (response.body().getStatus()) {
                                    cartCounter.increaseNumber(getContext(), "all");

                                    new SweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE)
                                            .setTitleText("Hurray!!")
                                            .setContentText("Successfully Purchased")
                                            .show();
                                    Bundle bundle = new Bundle();

                                    Fragment nextfragment = new MyCoursesMainFragment();

                                    bundle.putString("billno", String.valueOf(timeMilli));

                                    nextfragment.setArguments(bundle);

                                    getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, nextfragment).commit();
                                } else {
                                    SweetAlertDialog pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE);
                                    pDialog.setContentText(response.body().getMessage().toString());
                                    pDialog.show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<InsertAPIMsgResponse> call, Throwable t) {
                            Toast.makeText(getContext(), String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {
                    // Paid add-to-cart sends flag "0" and "0" in the bill-number slot instead of
                    // timeMilli, and stays on this screen.
                    Call<InsertAPIMsgResponse> call = ApiClient.getClient().purchase(instituteId, id, prf.getString("studentId", null), sprice, discountPct, discountPct, actualPrice, "0", "0");
                    call.enqueue(new Callback<InsertAPIMsgResponse>() {
                        @Override
                        public void onResponse(Call<InsertAPIMsgResponse> call, Response<InsertAPIMsgResponse> response) {
                            if (response.isSuccessful()) {
                                if (response.body().getStatus()) {
                                    cartCounter.increaseNumber(getContext(), "all");
                                    // Prefixes the literal "1 -" to the server message, so the
                                    // server text is shown, for example, as "1 -" followed by it.
                                    new SweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE)
                                            .setContentText("1" + " -" + response.body().getMessage().toString())
                                            .show();
                                } else {
                                    SweetAlertDialog pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE);
                                    pDialog.setContentText(response.body().getMessage().toString());
                                    pDialog.show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<InsertAPIMsgResponse> call, Throwable t) {
                            Toast.makeText(getContext(), String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
                        }
                    });

                }
            }
        });

    }
}
