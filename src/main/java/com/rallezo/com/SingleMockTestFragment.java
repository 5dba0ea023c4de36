/*
 * Shows one mock test's details from the fragment arguments, lists its question sets fetched from
 * the server, and lets the student share, buy or add it to the cart. onViewCreated binds the
 * views, reads the arguments and enqueues the question-set request, whose callback swaps in a new
 * adapter. Buy Now and Add to Cart both call the same purchase endpoint. A sale price of exactly
 * "0.0" sends flag "1" and treats the item as bought outright; any other price sends "0". A
 * timestamp taken once in onViewCreated serves as the bill number passed to the next fragment, and
 * every non-empty callback first checks isAdded.
 */
package com.rallezo.com;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rallezo.com.Adapter.QuestionSetSaleAdapter;
import com.rallezo.com.Fragment.CheckoutFragment;
import com.rallezo.com.Fragment.Mycourse.MyCoursesMainFragment;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Helper.Encrypt;
import com.rallezo.com.Model.InsertAPIMsgResponse;
import com.rallezo.com.Model.QuestionSetForSaleResponse;
import com.rallezo.com.database.DatabaseHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SingleMockTestFragment extends Fragment {
    String MockTestName;
    String actualPrice;
    AppCompatButton btnAddCart;
    AppCompatButton btnBuyNow;
    CartCounter cartCounter;
    String courseDetails;
    String courseDuration;
    String courseType;
    String discountPct;
    FloatingActionButton fab;
    String id;
    String img;
    PhotoView imgMockTest;
    String institute;
    String instituteId;
    String language;
    String lastUpdate;
    RecyclerView.LayoutManager layoutManager;
    String mocktestDescription;
    DatabaseHelper myDb;
    SharedPreferences prf;
    QuestionSetSaleAdapter questionSetSaleAdapter;
    RecyclerView recyclerCurriculum;
    AppCompatTextView recyclerLanguage;
    AppCompatTextView recyclerRequirement;
    AppCompatTextView recyclerThisCourseIncludes;
    AppCompatTextView recyclerWhatYouLearn;
    String requirment;
    String sprice;
    String studentLearn;
    AppCompatTextView txtAPICourseType;
    AppCompatTextView txtActualPrice;
    AppCompatTextView txtCourseCreationDate;
    AppCompatTextView txtCourseDurationTime;
    AppCompatTextView txtCourseName;
    AppCompatTextView txtDescription;
    AppCompatTextView txtDiscountPercent;
    AppCompatTextView txtInstituteName;
    AppCompatTextView txtSalesPrice;
    AppCompatTextView txtTotalAmount;
    /**
     * Set once per onViewCreated from date. Every purchase call except a paid Add to Cart sends it
     * as the bill number, so repeated taps on this screen reuse the same value.
     */
    long timeMilli;
    /**
     * Starts empty so the adapter has a list before the request returns. The success callback
     * replaces the reference with the response body.
     */
    List<QuestionSetForSaleResponse> questionSetForSaleResponses = new ArrayList<>();
    Date date = new Date();

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_single_mock_test, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Supplies "studentId" for every purchase call; if the key is missing, null is sent.
        this.prf = getContext().getSharedPreferences("user_details", Context.MODE_PRIVATE);
        this.timeMilli = this.date.getTime();
        // cart_badge is looked up in the host activity's layout, not this fragment's view, so the
        // host must contain that view.
        this.cartCounter = new CartCounter(getActivity().findViewById(R.id.cart_badge));
        this.fab = view.findViewById(R.id.fab);
        this.imgMockTest = view.findViewById(R.id.imgMockTest);
        this.txtCourseName = view.findViewById(R.id.txtCourseName);
        this.txtInstituteName = view.findViewById(R.id.txtInstituteName);
        this.txtDescription = view.findViewById(R.id.txtDescription);
        this.txtCourseCreationDate = view.findViewById(R.id.txtCourseCreationDate);
        this.txtAPICourseType = view.findViewById(R.id.txtAPICourseType);
        this.txtActualPrice = view.findViewById(R.id.txtActualPrice);
        this.txtSalesPrice = view.findViewById(R.id.txtSalesPrice);
        this.txtDiscountPercent = view.findViewById(R.id.txtDiscountPercent);
        this.recyclerLanguage = view.findViewById(R.id.recyclerLanguage);
        // getArguments must not be null. A missing key yields null, and "sprice" in particular
        // must be present because both click handlers call equals on it.
        Bundle b = getArguments();
        this.id = b.getString("id");
        this.img = b.getString("img");
        this.actualPrice = b.getString("actualPrice");
        this.discountPct = b.getString("discountPct");
        this.sprice = b.getString("sprice");
        this.MockTestName = b.getString("MockTestName");
        this.mocktestDescription = b.getString("mocktestDescription");
        this.institute = b.getString("institute");
        this.instituteId = b.getString("instituteId");
        this.language = b.getString("language");
        this.lastUpdate = b.getString("lastUpdate");
        this.courseDetails = b.getString("courseDetails");
        this.courseType = b.getString("courseType");
        this.requirment = b.getString("requirment");
        this.studentLearn = b.getString("studentLearn");
        this.recyclerLanguage.setText(this.language);
        this.txtCourseCreationDate.setText(this.lastUpdate);
        this.txtAPICourseType.setText(this.courseType);
        // Picasso loads the image asynchronously into imgMockTest after this method returns.
        Picasso.get().load(this.img).into(this.imgMockTest);
        this.recyclerRequirement = view.findViewById(R.id.recyclerRequirement);
        this.recyclerRequirement.setText(this.requirment);
        this.recyclerWhatYouLearn = view.findViewById(R.id.recyclerWhatYouLearn);
        this.recyclerWhatYouLearn.setText(this.studentLearn);
        this.recyclerThisCourseIncludes = view.findViewById(R.id.recyclerThisCourseIncludes);
        this.recyclerThisCourseIncludes.setText(this.courseDetails);
        this.txtCourseName.setText(this.MockTestName);
        this.txtDescription.setText(this.mocktestDescription);
        this.txtInstituteName.setText(this.institute);
        this.txtActualPrice.setText(this.actualPrice);
        // strike through the original price
        this.txtActualPrice.setPaintFlags(this.txtActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        this.txtDiscountPercent.setText(this.discountPct);
        this.txtSalesPrice.setText(this.sprice);
        this.txtCourseName.setText(this.MockTestName);
        this.btnBuyNow = view.findViewById(R.id.btnBuyNow);
        this.btnAddCart = view.findViewById(R.id.btnAddCart);
        this.recyclerCurriculum = view.findViewById(R.id.recyclerCurriculum);
        // Tells RecyclerView that adapter changes never alter its own size, which saves layout
        // passes.
        this.recyclerCurriculum.setHasFixedSize(true);
        this.layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        this.recyclerCurriculum.setLayoutManager(this.layoutManager);
        // First binding uses the still-empty list so the RecyclerView has an adapter immediately.
        this.questionSetSaleAdapter = new QuestionSetSaleAdapter(getContext(), this.questionSetForSaleResponses);
        this.recyclerCurriculum.setAdapter(this.questionSetSaleAdapter);
        // The request is keyed by the "id" argument. A failure is ignored and leaves the list
        // empty.
        ApiClient.getClient().questionset(this.id).enqueue(new Callback<List<QuestionSetForSaleResponse>>() {
            public void onResponse(Call<List<QuestionSetForSaleResponse>> call, Response<List<QuestionSetForSaleResponse>> response) {
                // The response can arrive after the fragment has been removed, when getContext
                // would return null, so nothing runs then.
                if (!SingleMockTestFragment.this.isAdded()) return;
                if (response.isSuccessful()) {
                    // A successful load calls increaseNumber with "all" on the cart badge before
                    // the list is replaced.
                    SingleMockTestFragment.this.cartCounter.increaseNumber(SingleMockTestFragment.this.getContext(), "all");
                    SingleMockTestFragment.this.questionSetForSaleResponses = response.body();
                    // A new adapter is built because the field now points at a different list
                    // object from the one the old adapter was given.
                    SingleMockTestFragment.this.questionSetSaleAdapter = new QuestionSetSaleAdapter(SingleMockTestFragment.this.getContext(), SingleMockTestFragment.this.questionSetForSaleResponses);
                    SingleMockTestFragment.this.recyclerCurriculum.setAdapter(SingleMockTestFragment.this.questionSetSaleAdapter);
                }
            }

            public void onFailure(Call<List<QuestionSetForSaleResponse>> call, Throwable t) {
            }
        });
        this.fab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The link carries the value Encrypt.sha256 returns for the id, not the raw id
                // itself.
                String body = "Hey!!  I have seen this useful Mock Test named: " + SingleMockTestFragment.this.MockTestName + " on edulearn app. Here is the link: https://edulearn.example/Course-details?course_id=" + Encrypt.sha256(SingleMockTestFragment.this.id);
                String sub = "Edulearn App";
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, sub);
                shareIntent.putExtra(Intent.EXTRA_TEXT, body);
                SingleMockTestFragment.this.startActivity(Intent.createChooser(shareIntent, "Share Using:"));
            }
        });
        // Replaces the adapter set at 314. If the question-set callback has not run yet, this is
        // still the initial empty list, and a later success replaces it again.
        this.questionSetSaleAdapter = new QuestionSetSaleAdapter(getContext(), this.questionSetForSaleResponses);
        this.recyclerCurriculum.setAdapter(this.questionSetSaleAdapter);
        this.myDb = new DatabaseHelper(getContext());
        this.btnBuyNow.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This is an exact string match: "0.0" takes the free path, while "0" or "0.00"
                // fall through to the paid path with flag "0".
                if (SingleMockTestFragment.this.sprice.equals("0.0")) {
                    // The discount percentage is passed in two positions. The eighth argument "1"
                    // marks a free purchase, and the ninth is the bill number.
                    ApiClient.getClient().purchase(SingleMockTestFragment.this.instituteId, SingleMockTestFragment.this.id, SingleMockTestFragment.this.prf.getString("studentId", null), SingleMockTestFragment.this.sprice, SingleMockTestFragment.this.discountPct, SingleMockTestFragment.this.discountPct, SingleMockTestFragment.this.actualPrice, "1", String.valueOf(SingleMockTestFragment.this.timeMilli)).enqueue(new Callback<InsertAPIMsgResponse>() {
                        public void onResponse(Call<InsertAPIMsgResponse> call, Response<InsertAPIMsgResponse> response) {
                            if (!SingleMockTestFragment.this.isAdded()) return;
                            if (response.isSuccessful()) {
                                // On a true status the badge is updated, a dialog is shown, and
                                // MyCoursesMainFragment opens with "billno". The transaction is
                                // added to the back stack, so back returns here.
                                if (response.body().getStatus()) {
                                    SingleMockTestFragment.this.cartCounter.increaseNumber(SingleMockTestFragment.this.getContext(), "all");
                                    new SweetAlertDialog(SingleMockTestFragment.this.getContext(), SweetAlertDialog.SUCCESS_TYPE).setTitleText("Hurray!!").setContentText("Successfully Purchased").show();
                                    Bundle bundle = new Bundle();
                                    Fragment fragment = new MyCoursesMainFragment();
                                    bundle.putString("billno", String.valueOf(SingleMockTestFragment.this.timeMilli));
                                    fragment.setArguments(bundle);
                                    SingleMockTestFragment.this.getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, fragment).commit();
                                    return;
                                }
                                // On a false status the server's message is shown. getMessage must
                                // be non-null because toString is called on it.
                                new SweetAlertDialog(SingleMockTestFragment.this.getContext(), SweetAlertDialog.SUCCESS_TYPE).setContentText(response.body().getMessage().toString()).show();
                                return;
                            }
                            // On an HTTP error the status reason from response.message() is shown.
                            new SweetAlertDialog(SingleMockTestFragment.this.getContext(), SweetAlertDialog.SUCCESS_TYPE).setContentText(response.message()).show();
                        }

                        public void onFailure(Call<InsertAPIMsgResponse> call, Throwable t) {
                            if (!SingleMockTestFragment.this.isAdded()) return;
                            Toast.makeText(SingleMockTestFragment.this.getContext(), String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
                        }
                    });
                    return;
                }
                // The paid path sends flag "0" with the same bill number. On success,
                // CheckoutFragment receives that number as "billno".
                ApiClient.getClient().purchase(SingleMockTestFragment.this.instituteId, SingleMockTestFragment.this.id, SingleMockTestFragment.this.prf.getString("studentId", null), SingleMockTestFragment.this.sprice, SingleMockTestFragment.this.discountPct, SingleMockTestFragment.this.discountPct, SingleMockTestFragment.this.actualPrice, "0", String.valueOf(SingleMockTestFragment.this.timeMilli)).enqueue(new Callback<InsertAPIMsgResponse>() {
                    public void onResponse(Call<InsertAPIMsgResponse> call, Response<InsertAPIMsgResponse> response) {
                        if (!SingleMockTestFragment.this.isAdded()) return;
                        if (response.isSuccessful()) {
                            if (response.body().getStatus()) {
                                SingleMockTestFragment.this.cartCounter.increaseNumber(SingleMockTestFragment.this.getContext(), "all");
                                Bundle bundle = new Bundle();
                                Fragment fragment = new CheckoutFragment();
                                bundle.putString("billno", String.valueOf(SingleMockTestFragment.this.timeMilli));
                                fragment.setArguments(bundle);
                                SingleMockTestFragment.this.getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, fragment).commit();
                                return;
                            }
                            // As on the free path, a false status shows the server's message and
                            // does not navigate.
                            new SweetAlertDialog(SingleMockTestFragment.this.getContext(), SweetAlertDialog.SUCCESS_TYPE).setContentText(response.body().getMessage().toString()).show();
                            return;
                        }
                        new SweetAlertDialog(SingleMockTestFragment.this.getContext(), SweetAlertDialog.SUCCESS_TYPE).setContentText(response.message()).show();
                    }

                    public void onFailure(Call<InsertAPIMsgResponse> call, Throwable t) {
                        if (!SingleMockTestFragment.this.isAdded()) return;
                        Toast.makeText(SingleMockTestFragment.this.getContext(), String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        // For a free item this handler does the same as Buy Now. For a paid item it sends no bill
        // number and does not leave the screen.
        this.btnAddCart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (SingleMockTestFragment.this.sprice.equals("0.0")) {
                    // "" + timeMilli produces the same string as String.valueOf, so a free add
                    // uses the same bill number as a free buy.
                    ApiClient.getClient().purchase(SingleMockTestFragment.this.instituteId, SingleMockTestFragment.this.id, SingleMockTestFragment.this.prf.getString("studentId", null), SingleMockTestFragment.this.sprice, SingleMockTestFragment.this.discountPct, SingleMockTestFragment.this.discountPct, SingleMockTestFragment.this.actualPrice, "1", "" + SingleMockTestFragment.this.timeMilli).enqueue(new Callback<InsertAPIMsgResponse>() {
                        public void onResponse(Call<InsertAPIMsgResponse> call, Response<InsertAPIMsgResponse> response) {
                            if (!SingleMockTestFragment.this.isAdded()) return;
                            if (response.isSuccessful()) {
                                if (response.body().getStatus()) {
                                    SingleMockTestFragment.this.cartCounter.increaseNumber(SingleMockTestFragment.this.getContext(), "all");
                                    new SweetAlertDialog(SingleMockTestFragment.this.getContext(), SweetAlertDialog.SUCCESS_TYPE).setTitleText("Hurray!!").setContentText("Successfully Purchased").show();
                                    Bundle bundle = new Bundle();
                                    Fragment fragment = new MyCoursesMainFragment();
                                    bundle.putString("billno", String.valueOf(SingleMockTestFragment.this.timeMilli));
                                    fragment.setArguments(bundle);
                                    SingleMockTestFragment.this.getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, fragment).commit();
                                    return;
                                }
                                // Unlike Buy Now, an HTTP error on this path shows nothing.
                                new SweetAlertDialog(SingleMockTestFragment.this.getContext(), SweetAlertDialog.SUCCESS_TYPE).setContentText(response.body().getMessage().toString()).show();
                            }
                        }

                        public void onFailure(Call<InsertAPIMsgResponse> call, Throwable t) {
                            if (!SingleMockTestFragment.this.isAdded()) return;
                            Toast.makeText(SingleMockTestFragment.this.getContext(), String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
                        }
                    });
                    return;
                }
                // The paid add sends "0" in the bill-number position instead of the timestamp.
                ApiClient.getClient().purchase(SingleMockTestFragment.this.instituteId, SingleMockTestFragment.this.id, SingleMockTestFragment.this.prf.getString("studentId", null), SingleMockTestFragment.this.sprice, SingleMockTestFragment.this.discountPct, SingleMockTestFragment.this.discountPct, SingleMockTestFragment.this.actualPrice, "0", "0").enqueue(new Callback<InsertAPIMsgResponse>() {
                    public void onResponse(Call<InsertAPIMsgResponse> call, Response<InsertAPIMsgResponse> response) {
                        if (!SingleMockTestFragment.this.isAdded()) return;
                        if (response.isSuccessful()) {
                            // Both status branches show the server's message; only a true status
                            // also updates the cart badge. An HTTP error shows nothing.
                            if (response.body().getStatus()) {
                                SingleMockTestFragment.this.cartCounter.increaseNumber(SingleMockTestFragment.this.getContext(), "all");
                                new SweetAlertDialog(SingleMockTestFragment.this.getContext(), SweetAlertDialog.SUCCESS_TYPE).setContentText(response.body().getMessage().toString()).show();
                                return;
                            }
                            new SweetAlertDialog(SingleMockTestFragment.this.getContext(), SweetAlertDialog.SUCCESS_TYPE).setContentText(response.body().getMessage().toString()).show();
                        }
                    }

                    public void onFailure(Call<InsertAPIMsgResponse> call, Throwable t) {
                        if (!SingleMockTestFragment.this.isAdded()) return;
                        Toast.makeText(SingleMockTestFragment.this.getContext(), String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Only delegates to the superclass; this fragment adds no menu items.
     */
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }
}
