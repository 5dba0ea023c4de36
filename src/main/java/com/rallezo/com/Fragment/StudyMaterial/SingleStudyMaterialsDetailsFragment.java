/*
 * Shows one study material from the fragment arguments and lets the user share it, buy it or add
 * it to the cart. onViewCreated copies every argument into fields, fills the views, loads two
 * images with Picasso and sets three click listeners that later read those fields. Both purchase
 * buttons call ApiClient's purchase endpoint; a sale price of exactly "0.0" takes a free path that
 * sends flag "1" and moves to MyCoursesMainFragment, while any other price sends flag "0". The
 * timeMilli value, taken once in onViewCreated, serves as the bill number and is passed on as
 * "billno", and every purchase callback stops early once the fragment is detached.
 */
package com.rallezo.com.Fragment.StudyMaterial;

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
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rallezo.com.CartCounter;
import com.rallezo.com.Fragment.CheckoutFragment;
import com.rallezo.com.Fragment.Mycourse.MyCoursesMainFragment;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Helper.CheckInternetConnection;
import com.rallezo.com.Helper.Encrypt;
import com.rallezo.com.InternetCheckActivity;
import com.rallezo.com.Model.InsertAPIMsgResponse;
import com.rallezo.com.R;
import com.squareup.picasso.Picasso;

import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fields are written once in onViewCreated and then only read by the click listeners, so the
 * listeners always see the values from that first setup.
 */
public class SingleStudyMaterialsDetailsFragment extends Fragment {

    AppCompatButton btnAddCart, btnBuyNow;
    /**
     * Prices stay as the strings received, and sprice is compared literally to "0.0", so a value
     * such as "0" or "0.00" takes the paid path.
     */
    String discountPct, id, img, actualPrice, sprice, instituteId;
    String courseDetails, courseType, courseDuration, studentLearn, requirment, language, lastUpdate, institute;
    String courseDetails1, imgCurricullam1;
    String MockTestName, mocktestDescription;
    AppCompatTextView recyclerWhatYouLearn;
    AppCompatTextView recyclerThisCourseIncludes;
    AppCompatImageView imgCurricullam;
    AppCompatTextView txtLanguageUsed;
    AppCompatTextView recyclerRequirement;

    AppCompatImageView imgCourse;
    AppCompatTextView txtCourseName, txtInstituteName, txtDescription, txtCourseCreationDate, txtCourseDurationTime;
    AppCompatTextView txtAPICourseType;
    AppCompatTextView txtActualPrice, txtSalesPrice, txtDiscountPercent, txtTotalAmount;
    RecyclerView recyclerCurriculum;
    RecyclerView.LayoutManager layoutManager;

    FloatingActionButton fab;
    /**
     * The Date is created when the fragment object is built, so timeMilli reflects that moment and
     * not the moment of a button press.
     */
    Date date = new Date();
    CartCounter cartCounter;
    /**
     * Epoch milliseconds sent as the bill number; every purchase started from this view sends the
     * same value.
     */
    long timeMilli;
    PhotoView imgStudyMaterial;
    /**
     * Holds the "user_details" preferences, from which studentId is read on each purchase click.
     */
    SharedPreferences prf;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_stud_materials_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The connectivity check runs once per view creation; it does not watch for later network
        // loss.
        boolean network = CheckInternetConnection.getInstance(getActivity()).isOnline();
        if (network == false) {
            Intent intent = new Intent(getActivity(), InternetCheckActivity.class);
            // The method does not return after starting InternetCheckActivity, so the rest of the
            // setup still runs underneath it.
            getActivity().startActivity(intent);
        }

        // The badge is looked up in the host activity's layout, not this fragment's view, so the
        // activity must contain R.id.cart_badge.
        cartCounter = new CartCounter(getActivity().findViewById(R.id.cart_badge));
        // MODE_PRIVATE keeps the file readable only by this app.
        prf = getContext().getSharedPreferences("user_details", Context.MODE_PRIVATE);

        // Captured here, before any click, so the free and paid calls from the buy button share
        // one bill number.
        timeMilli = date.getTime();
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

        imgCurricullam = view.findViewById(R.id.imgCurricullam);
        fab = view.findViewById(R.id.fab);

        // The caller must supply this Bundle; any key it lacks makes getString return null, and
        // that null then reaches setText or the purchase call.
        final Bundle bundle1 = this.getArguments();

        id = bundle1.getString("id");
        img = bundle1.getString("img");
        actualPrice = bundle1.getString("actualPrice");
        discountPct = bundle1.getString("discountPct");
        sprice = bundle1.getString("sprice");
        MockTestName = bundle1.getString("MockTestName");
        mocktestDescription = bundle1.getString("mocktestDescription");
        institute = bundle1.getString("institute");
        instituteId = bundle1.getString("instituteId");
        language = bundle1.getString("language");
        lastUpdate = bundle1.getString("lastUpdate");
        courseDetails = bundle1.getString("courseDetails");
        requirment = bundle1.getString("requirment");
        studentLearn = bundle1.getString("studentLearn");
        // Reads the same "courseDetails" key as courseDetails, so both fields hold the same text.
        courseDetails1 = bundle1.getString("courseDetails");
        courseType = bundle1.getString("courseType");
        courseDuration = bundle1.getString("courseDuration");
        // The image name is appended to a fixed base path; if the key is missing, string
        // concatenation appends the text "null".
        imgCurricullam1 = "https://institute.examplia.example/image/" + bundle1.getString("imgCurricullam");
        txtLanguageUsed = view.findViewById(R.id.recyclerLanguage);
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
        txtCourseCreationDate.setText(lastUpdate);

        // Picasso loads asynchronously and fills imgCourse once the download finishes.
        Picasso.get().load(img).into(imgCourse);
        txtCourseName.setText(MockTestName);
        txtDescription.setText(mocktestDescription);
        txtInstituteName.setText(institute);

        txtActualPrice.setText(actualPrice);
        // OR-ing the flag keeps the paint flags already set and adds a strike-through, marking
        // actualPrice as the price before the discount.
        txtActualPrice.setPaintFlags(txtActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        txtDiscountPercent.setText(discountPct);
        txtSalesPrice.setText(sprice);
        txtCourseName.setText(MockTestName);

        btnBuyNow = view.findViewById(R.id.btnBuyNow);
        btnAddCart = view.findViewById(R.id.btnAddCart);

        Picasso.get().load(imgCurricullam1).into(imgCurricullam);

        // The floating button shares a text link to this material through any app that accepts
        // plain text.
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");

                // The id is passed through Encrypt.sha256 before it goes into the link, so the raw
                // id does not appear in the shared text.
                String shareBody = "Hey!!  I have seen this useful Study Material named: " + MockTestName + " on examplia app. Here is the link: https://examplia.example/Course-details?course_id=" + Encrypt.sha256(id);

                String shareSub = "Examplia App";
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // createChooser shows the system app picker with the given title every time, even
                // if the user has set a default app.
                startActivity(Intent.createChooser(shareIntent, "Share Using:"));

            }
        });

        // Buy now either completes a free purchase at once or records the order and opens
        // checkout.
        btnBuyNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Free material is purchased right away; paid material goes to checkout
                if (sprice.equals("0.0")) {
                    // Flag "1" goes with a free item, and timeMilli is sent as the bill number
                    // that MyCoursesMainFragment receives as "billno".
                    Call<InsertAPIMsgResponse> call2 = ApiClient.getClient().purchase(instituteId, id, prf.getString("studentId", null), sprice, discountPct, discountPct, actualPrice, "1", String.valueOf(timeMilli));
                    call2.enqueue(new Callback<InsertAPIMsgResponse>() {
                        @Override
                        public void onResponse(Call<InsertAPIMsgResponse> call, Response<InsertAPIMsgResponse> response) {
                            // Responses arrive on the main thread, possibly after the user has
                            // left; without this check getContext and getFragmentManager could be
                            // null here.
                            if (!isAdded()) return;
                            if (response.isSuccessful()) {
                                // getStatus true means the server accepted the purchase; false
                                // carries a message explaining why it did not.
                                if (response.body().getStatus()) {
                                    // Bumps the shared cart badge through CartCounter with the
                                    // "all" key before the screen changes.
                                    cartCounter.increaseNumber(getContext(), "all");
                                    new SweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE)
                                            .setTitleText("Hurray!!")
                                            .setContentText("Successfully Purchased")
                                            .show();

                                    Bundle bundle = new Bundle();
                                    Fragment fragment = new MyCoursesMainFragment();

                                    bundle.putString("billno", String.valueOf(timeMilli));
                                    fragment.setArguments(bundle);
                                    // replace swaps the content of nav_host, and addToBackStack
                                    // lets the back button return to this detail screen.
                                    getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, fragment).commit();

                                } else {

                                    // The server answered but refused, so its own message is shown
                                    // and the user stays here.
                                    new SweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE)
                                            .setContentText(response.body().getMessage().toString())
                                            .show();
                                }

                            } else {
                                // A non-2xx HTTP status shows only the HTTP reason phrase, because
                                // there may be no parsed body to read.
                                new SweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE)
                                        .setContentText(response.message())
                                        .show();
                            }
                        }

                        @Override
                        public void onFailure(Call<InsertAPIMsgResponse> call, Throwable t) {
                            if (!isAdded()) return;
                            // Network or parsing failure; String.valueOf turns a null message into
                            // the text "null" instead of throwing.
                            Toast.makeText(getContext(), String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {


                    // Paid items send flag "0" with the same timeMilli, and that number is handed
                    // to CheckoutFragment as "billno" so checkout can find this order.
                    Call<InsertAPIMsgResponse> call = ApiClient.getClient().purchase(instituteId, id, prf.getString("studentId", null), sprice, discountPct, discountPct, actualPrice, "0", String.valueOf(timeMilli));

                    // Writes the stored studentId to the debug log on each paid buy click.
                    Log.d("err", prf.getString("studentId", null));
                    call.enqueue(new Callback<InsertAPIMsgResponse>() {
                        @Override
                        public void onResponse(Call<InsertAPIMsgResponse> call, Response<InsertAPIMsgResponse> response) {
                            if (!isAdded()) return;
                            // This path has no branch for a non-2xx status, so such a response
                            // shows nothing to the user.
                            if (response.isSuccessful()) {

                                if (response.body().getStatus()) {

                                    // A paid item only counts once checkout is done, yet the badge
                                    // is raised as soon as the server accepts the order.
                                    cartCounter.increaseNumber(getContext(), "all");
                                    Bundle bundle = new Bundle();
                                    Fragment fragment = new CheckoutFragment();

                                    bundle.putString("billno", String.valueOf(timeMilli));
                                    fragment.setArguments(bundle);
                                    // Opens checkout in nav_host with a back-stack entry, so back
                                    // returns to this screen.
                                    getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, fragment).commit();

                                } else {

                                    // The user stays on this screen and sees the server's refusal
                                    // message.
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

        // Add to cart matches buy now for free items; paid items are only recorded and the user
        // stays on this screen.
        btnAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The free branch is the same as buy now's: flag "1", the timeMilli bill number,
                // then the move to MyCoursesMainFragment.
                if (sprice.equals("0.0")) {
                    Call<InsertAPIMsgResponse> call2 = ApiClient.getClient().purchase(instituteId, id, prf.getString("studentId", null), sprice, discountPct, discountPct, actualPrice, "1", String.valueOf(timeMilli));
                    call2.enqueue(new Callback<InsertAPIMsgResponse>() {
                        @Override
                        public void onResponse(Call<InsertAPIMsgResponse> call, Response<InsertAPIMsgResponse> response) {
                            if (!isAdded()) return;
                            if (response.isSuccessful()) {
                                if (response.body().getStatus()) {

                                    // The cart badge goes up before the success dialog and the
                                    // screen change.
                                    cartCounter.increaseNumber(getContext(), "all");
                                    new SweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE)
                                            .setTitleText("Hurray!!")
                                            .setContentText("Successfully Purchased")
                                            .show();

                                    Bundle bundle = new Bundle();
                                    Fragment fragment = new MyCoursesMainFragment();

                                    bundle.putString("billno", String.valueOf(timeMilli));
                                    fragment.setArguments(bundle);
                                    // Same back-stack replace as buy now, so both free paths lead
                                    // to the same screen.
                                    getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, fragment).commit();

                                } else {

                                    new SweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE)
                                            .setContentText(response.body().getMessage().toString())
                                            .show();
                                }

                            } else {
                                // A non-2xx HTTP status shows only the HTTP reason phrase here
                                // too.
                                new SweetAlertDialog(getContext(), SweetAlertDialog.SUCCESS_TYPE)
                                        .setContentText(response.message())
                                        .show();
                            }
                        }

                        @Override
                        public void onFailure(Call<InsertAPIMsgResponse> call, Throwable t) {
                            if (!isAdded()) return;
                            // The failure message is shown in a short Toast, with "null" shown
                            // when the error has no message.
                            Toast.makeText(getContext(), String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {


                    // Unlike buy now's paid call, this one sends "0" as the last argument, so cart
                    // entries do not carry this view's timeMilli bill number.
                    Call<InsertAPIMsgResponse> call = ApiClient.getClient().purchase(instituteId, id, prf.getString("studentId", null), sprice, discountPct, discountPct, actualPrice, "0", "0");

                    // Writes the stored studentId to the debug log on each paid cart click.
                    Log.d("err", prf.getString("studentId", null));
                    call.enqueue(new Callback<InsertAPIMsgResponse>() {
                        @Override
                        public void onResponse(Call<InsertAPIMsgResponse> call, Response<InsertAPIMsgResponse> response) {
                            if (!isAdded()) return;
                            // As in buy now's paid path, a non-2xx status is passed over silently.
                            if (response.isSuccessful()) {

                                if (response.body().getStatus()) {

                                    // No navigation follows; the badge goes up and the user stays
                                    // on this screen.
                                    cartCounter.increaseNumber(getContext(), "all");

                                    // Both the accepted and the refused branch show the server's
                                    // message in the same dialog type, so only the text tells them
                                    // apart.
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
                            // The detach guard matters here too, since a Toast needs a non-null
                            // context.
                            if (!isAdded()) return;
                            Toast.makeText(getContext(), String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
                        }
                    });
                }


            }
        });
    }
}
