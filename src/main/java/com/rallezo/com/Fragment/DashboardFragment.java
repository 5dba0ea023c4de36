/*
 * Builds the home dashboard: a banner slider, a competition banner, several horizontal lists
 * filled from API calls, and two static lists built from resources. onViewCreated wires the
 * navigation links and starts the slider, competition, category, offer and mock-test requests. The
 * first scroll of the NestedScrollView starts eight more requests, guarded by the scrool flag that
 * onStart and onDestroy reset. Each loader binds an adapter over its current list, queues a
 * Retrofit call and, on success, swaps in a new adapter over the response body, while several of
 * them show and hide the shared progressBarHandler. getCompitation stores the competition details
 * in string fields that the banner's click handler later reads to show remarks, open the
 * written-test terms, or fetch or reuse a question set in the local DatabaseHelper store before
 * opening the competition terms.
 */
package com.rallezo.com.Fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.rallezo.com.Adapter.AboutUsAdapter;
import com.rallezo.com.Adapter.Appfeed.AppFeedAdapter;
import com.rallezo.com.Adapter.CategoryAdapter;
import com.rallezo.com.Adapter.DashbaordSliderAdapter;
import com.rallezo.com.Adapter.DashboardKnowAdapter;
import com.rallezo.com.Adapter.DashboardNewsAdpater;
import com.rallezo.com.Adapter.LiveTest.LiveTestAdapter;
import com.rallezo.com.Adapter.MockTextAdapter;
import com.rallezo.com.Adapter.OfferAdapter;
import com.rallezo.com.Adapter.Studymaterial.StudyMatetrialDashboardAdapter;
import com.rallezo.com.Adapter.TopProductAdapter;
import com.rallezo.com.Adapter.WhyUsAdapter;
import com.rallezo.com.Fragment.LiveTest.CompetationTestTermsFragment;
import com.rallezo.com.Fragment.WrittenTest.WrittenTestTermsFragment;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Helper.CheckInternetConnection;
import com.rallezo.com.Helper.ProgressBarHandler;
import com.rallezo.com.InternetCheckActivity;
import com.rallezo.com.Model.AboutUsResponse;
import com.rallezo.com.Model.Appfeed.AppfeedResponse;
import com.rallezo.com.Model.Appfeed.AppfeedTxtResponse;
import com.rallezo.com.Model.CategoryResponse;
import com.rallezo.com.Model.Livetest.LiveTestListResponse;
import com.rallezo.com.Model.MockTestResponse;
import com.rallezo.com.Model.NewsAndQuoteResponse;
import com.rallezo.com.Model.OfferResponse;
import com.rallezo.com.Model.QuestionSetResponse;
import com.rallezo.com.Model.SliderResponse;
import com.rallezo.com.Model.TopProductResponse;
import com.rallezo.com.Model.WhyUsResponse;
import com.rallezo.com.R;
import com.rallezo.com.database.DatabaseHelper;
import com.smarteist.autoimageslider.SliderView;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps one RecyclerView, layout manager, adapter and backing list per section. Loaders build a
 * new adapter for each result instead of updating the one already attached, so a field always
 * points at the adapter most recently set on its RecyclerView.
 */
public class DashboardFragment extends Fragment {

    private SliderView slider;

    RecyclerView recyclerViewCat,recyclerViewProductCategory,recyclerOffer,recyclerViewCourscesPage,recyclerViewAbout,recyclerView,recyclerViewTopProduct,
            recyclerViewMockTest,recyclerViewCurrentAffairs,recyclerViewNews,recyclerBooks,
    recyclerKnow,recyclerStudyMaterials,recyclerAppFeed,recyclerLiveTest;
    RecyclerView.LayoutManager layoutManagercat,linearLayoutManagerCources,layoutManager,linearLayoutManagerTopProduct,
            layoutManagerCurrentAffairs,layoutManagerNews,layoutManagerOffer,
            linearLayoutManagerBooks,layoutManagerAbout,linearLayoutManagerBestProduct,layoutManagetMock,
    layoutManagerKnow,layoutManagerSyudymaterials,layoutManagerLiveTest;

    GridLayoutManager appfeedlayoutManager;

    CategoryAdapter categoryAdapter;
    TopProductAdapter topProductAdapter,currentAfaiesAdapter;
    WhyUsAdapter whyusAdapter;
OfferAdapter offerAdapter;
    AboutUsAdapter aboutUsAdapter;
    MockTextAdapter mockTextAdapter;
    DashboardNewsAdpater newsAdpater;
    DashboardKnowAdapter knowAdapter;
    StudyMatetrialDashboardAdapter studyMatetrialDashboardAdapter;
    LiveTestAdapter liveTestAdapter;
    AppFeedAdapter appFeedAdapter;

    /**
     * Each list starts empty so its section can be bound before any response arrives. A successful
     * response replaces the field with the response body instead of adding to this list.
     */
    List<NewsAndQuoteResponse> knowlist=new ArrayList<>();
    List<NewsAndQuoteResponse> newslist=new ArrayList<>();
    List<WhyUsResponse> whyuslist=new ArrayList<>();
    List<AboutUsResponse> aboutuslist=new ArrayList<>();
    List<OfferResponse> offerResponses=new ArrayList<>();
    List<TopProductResponse> topRatedProductResponseList=new ArrayList<>();
    List<MockTestResponse> mockTestResponses=new ArrayList<>();
    List<CategoryResponse> list=new ArrayList<>();
    List<TopProductResponse> listStudyMaterial=new ArrayList<>();
    List<AppfeedResponse> listAppfeed=new ArrayList<>();
    List<LiveTestListResponse> listLiveTest=new ArrayList<>();
    List<TopProductResponse> listCurrentAffairs=new ArrayList<>();

    /**
     * Cleared and refilled by slider() on each response. Each entry is a new SliderResponse built
     * from the image of one response item only.
     */
    ArrayList<SliderResponse> slideModels=new ArrayList<>();
EditText edtSearch;
    private SwipeRefreshLayout swipeRefreshLayout;

    private int pastVisibleItems, visibleItemsCount, totalItemCount;

    ProgressBarHandler progressBarHandler;
AppCompatTextView viewAllCurrentAffairs,viewAllTopCourse,viewAllMocktest,viewAllnow,viewAllNews,viewAllStudyMaterials,txtFlipkart;

   ConstraintLayout layoutTopMockTest;

    private int page_number = 1;
    private boolean isLoading = true;
    private int previous_total = 0;
    private int view_threshold = 10;
    NestedScrollView scrollView;
    AppCompatImageView competationImg;

    /**
     * Set by getCompitation from the competition response and read by the competition image's
     * click handler. The image is made visible in the same response branch that assigns them, so
     * on the first load a tap cannot reach the handler before they are set.
     */
    String getCompletionMsg,
    getNumQuestion,
    getShowAnsAfterAtemp,
    getShowAnsAfterSubmittion,
    getTotalMarks,
    getTrmsConditn,
    getTimeDuration,
    getNegativeMarksPct,
    getQuestionSetId,
    getExamType,
    getPdfPath1,
            examStatus,admin_remarks,startTime;

    /**
     * False until the first scroll starts the deferred section loads. onStart and onDestroy set it
     * back to false, so the first scroll after the fragment starts again loads those sections
     * again.
     */
    boolean scrool=false;

    /**
     * Only inflates the layout. View lookups, listeners and requests are set up in onViewCreated,
     * which runs once this view exists.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_dashboard, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
                super.onViewCreated(view, savedInstanceState);
                // When offline this starts InternetCheckActivity but does not return, so the rest
                // of the setup and the requests below still run.
                if (!CheckInternetConnection.getInstance(getActivity()).isOnline()) {
                    Intent intent = new Intent(getActivity(), InternetCheckActivity.class);
                    getActivity().startActivity(intent);
                }
                // This handler is the one every loader and the scroll listener show and hide, so
                // all of them share a single indicator.
                progressBarHandler = new ProgressBarHandler(getContext());
                layoutTopMockTest = view.findViewById(R.id.layoutTopMockTest);
                layoutTopMockTest.setVisibility(View.GONE);

                viewAllTopCourse = view.findViewById(R.id.viewAllTopCourse);

                competationImg = view.findViewById(R.id.competationImg);
                // Hidden until getCompitation receives a response with isStatus1 true, which is
                // the only place that makes it visible.
                competationImg.setVisibility(View.GONE);
                // Each view-all link replaces this fragment in nav_host and adds the transaction
                // to the back stack, so Back returns to the dashboard. For the ViewAllFragment
                // links only the type value differs: 1, 3, 4 and 5.
                viewAllTopCourse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle idbundle = new Bundle();
                        Fragment frag = new ViewAllFragment();
                        idbundle.putString("type", "1");
                        frag.setArguments(idbundle);
                        getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, frag).commit();
                        getActivity().overridePendingTransition(R.anim.slideup_anim, R.anim.slideup_anim);
                    }
                });
                viewAllMocktest = view.findViewById(R.id.viewAllMocktest);
                viewAllMocktest.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle idbundle = new Bundle();
                        Fragment frag = new ViewAllFragment();
                        idbundle.putString("type", "3");
                        frag.setArguments(idbundle);
                        getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, frag).commit();
                        getActivity().overridePendingTransition(R.anim.slideup_anim, R.anim.slideup_anim);
                    }
                });

                viewAllCurrentAffairs = view.findViewById(R.id.viewAllCurrentAffairs);
                viewAllCurrentAffairs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle idbundle = new Bundle();
                        Fragment frag = new ViewAllFragment();
                        idbundle.putString("type", "4");
                        frag.setArguments(idbundle);
                        getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, frag).commit();
                        getActivity().overridePendingTransition(R.anim.slideup_anim, R.anim.slideup_anim);
                    }
                });
                // Opens QuotesFragment rather than ViewAllFragment, using the same type value 4 as
                // the current-affairs link.
                viewAllnow = view.findViewById(R.id.viewAllnow);
                viewAllnow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle idbundle = new Bundle();
                        Fragment frag = new QuotesFragment();
                        idbundle.putString("type", "4");
                        frag.setArguments(idbundle);
                        getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, frag).commit();
                        getActivity().overridePendingTransition(R.anim.slideup_anim, R.anim.slideup_anim);
                    }
                });
                // Opens DailyNewsFragment, again with type 4, through the same back-stack
                // transaction as the other links.
                viewAllNews = view.findViewById(R.id.viewAllNews);
                viewAllNews.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle idbundle = new Bundle();
                        Fragment frag = new DailyNewsFragment();
                        idbundle.putString("type", "4");
                        frag.setArguments(idbundle);
                        getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, frag).commit();
                        getActivity().overridePendingTransition(R.anim.slideup_anim, R.anim.slideup_anim);
                    }
                });

                viewAllStudyMaterials = view.findViewById(R.id.viewAllStudyMaterials);
                viewAllStudyMaterials.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle idbundle = new Bundle();
                        Fragment frag = new ViewAllFragment();
                        idbundle.putString("type", "5");
                        frag.setArguments(idbundle);
                        getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, frag).commit();
                        getActivity().overridePendingTransition(R.anim.slideup_anim, R.anim.slideup_anim);
                    }
                });


                edtSearch=view.findViewById(R.id.edtSearch);
                edtSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        Fragment frag = new SearchFragment();
                        bundle.putString("billno", "all");
                        frag.setArguments(bundle);
                        getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, frag).commit();
                        getActivity().overridePendingTransition(R.anim.slideup_anim, R.anim.slideup_anim);
                    }
                });

                // Returning true consumes the touch. The field then never takes focus or opens a
                // keyboard, and its own click handling does not run, so this listener is what
                // opens SearchFragment. Only the tap's last event, ACTION_UP, runs the transaction
                // below, so one tap opens it once.
                edtSearch.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() != MotionEvent.ACTION_UP) return true;
                        Bundle bundle = new Bundle();
                        Fragment frag = new SearchFragment();
                        bundle.putString("billno", "all");
                        frag.setArguments(bundle);
                        getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, frag).commit();
                        getActivity().overridePendingTransition(R.anim.slideup_anim, R.anim.slideup_anim);
                        return true;
                    }
                });



                swipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);

                slider = view.findViewById(R.id.slider);

                // These lists are looked up now but bound later: the category, offer and mock-test
                // lists by the loaders called below, and the rest only on the first scroll.
                recyclerViewCat = view.findViewById(R.id.recyclerCategory);
                recyclerOffer = view.findViewById(R.id.recyclerOffer);
               recyclerViewTopProduct = view.findViewById(R.id.recyclerTopCourses);
               recyclerViewMockTest = view.findViewById(R.id.recyclerMockTest);
                recyclerViewCurrentAffairs = view.findViewById(R.id.recyclerCurrentAffairs);
                recyclerViewNews = view.findViewById(R.id.recyclerNews);
                recyclerKnow = view.findViewById(R.id.recyclerKnow);
                recyclerStudyMaterials = view.findViewById(R.id.recyclerStudyMaterials);
                recyclerAppFeed = view.findViewById(R.id.recyclerFlipkartAPPfeed);
                recyclerLiveTest = view.findViewById(R.id.recyclerLiveTest);
                txtFlipkart = view.findViewById(R.id.txtFlipkart);
                // Placeholder text that stays until getAppfeedText, started on the first scroll,
                // replaces it with the title from a successful response.
                txtFlipkart.setText("NA");

                // A pull re-runs only the five top-of-screen loads, not the ones deferred to the
                // first scroll. The spinner is cleared at once rather than when the responses come
                // back, and the progressBarHandler shows progress in the meantime.
                swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        slider();
                        getCompitation();
                        category();
                        offer();
                        mocktest();
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
        // Each call queues its request and returns at once, so the five run in parallel and their
        // responses can arrive in any order. slider, category, offer and mocktest all show the
        // same handler, and nothing here waits for all of them before hiding it.
        slider();
        getCompitation();
        category();
        offer();
        mocktest();
        competationImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When examStatus is the string false, a tap only shows admin_remarks as the
                // dialog title. That title is empty when the response carried no remarks. Any
                // other status goes on to the exam type check.
                if(examStatus.equals("false")){
                    new SweetAlertDialog(getContext())
                            .setTitleText(admin_remarks)
                            .show();
                }
                else {
                    // Type 2 skips the local question store and passes the terms, question count,
                    // total marks and PDF path to WrittenTestTermsFragment. Any other type asks
                    // for confirmation and then goes through DatabaseHelper.
                    if (getExamType.equals("2")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", getQuestionSetId);
                        bundle.putString("examtime", getTimeDuration);
                        bundle.putString("negativemarks", getNegativeMarksPct);
                        bundle.putString("show_ans_after_atemp", getShowAnsAfterAtemp);
                        bundle.putString("show_ans_after_submittion", getShowAnsAfterSubmittion);
                        bundle.putString("completion_msg", getCompletionMsg);
                        bundle.putString("termscond", getTrmsConditn);
                        bundle.putString("num_question", getNumQuestion);
                        bundle.putString("total_marks", getTotalMarks);
                        bundle.putString("pdf_path", getPdfPath1);
                        Fragment frag = new WrittenTestTermsFragment();
                        frag.setArguments(bundle);
                        ((AppCompatActivity) getContext()).getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, frag).commit();
                    } else {
                        new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("Be patient!")
                                .setContentText("Question Set will be downloaded soon. Click OK to proceed.")
                                .setConfirmText("Ok")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.cancel();


                                        // A fresh helper and a local progress handler that shadows
                                        // the field. The network callbacks below hide this local
                                        // instance, not the field.
                                        DatabaseHelper myDb = new DatabaseHelper(getContext());
                                        ProgressBarHandler progressBarHandler = new ProgressBarHandler(getContext());
                                        progressBarHandler.show();
                                        // The loop keeps the slno of the last row returned, and
                                        // slno stays 0 when there are no rows. Example: rows with
                                        // slno 3 and 7 leave 7, so the local rows are reused. An
                                        // slno that is not numeric makes parseInt throw.
                                        Cursor res = myDb.getQuestionSetExist(getQuestionSetId);
                                        int slno = 0;
                                        while (res.moveToNext()) {
                                            slno = Integer.parseInt(res.getString(res.getColumnIndex("slno")));
                                        }
                                        res.close();
                                        // Zero sends the download request. Any other value skips
                                        // the network and opens the terms screen with the rows
                                        // already stored.
                                        if (slno == 0) {
                                            String dateTime = "";
                                            // The two-argument delQuestionSet runs first with
                                            // dateTime as given. Only when it returns true is the
                                            // request queued; otherwise the retry toast shows and
                                            // nothing is fetched.
                                            if (myDb.delQuestionSet(getQuestionSetId, dateTime)) {
                                                ApiClient.getClient().QuestionSet(getQuestionSetId).enqueue(new Callback<List<QuestionSetResponse>>() {
                                                    @Override
                                                    public void onResponse(Call<List<QuestionSetResponse>> call, Response<List<QuestionSetResponse>> response) {
                                                        // The progress indicator sits on the activity, so it is hidden even when the user has left.
                                                        if (!isAdded()) { progressBarHandler.hide(); return; }
                                                        Log.d("respp", response.toString());
                                                        Log.d("respp", getQuestionSetId);
                                                        Log.d("respp", "" + (response.body() != null ? response.body().size() : 0));
                                                        if (response.isSuccessful()) {
                                                            // The one-argument delQuestionSet runs before the
                                                            // first insert, and the inserts follow whatever it
                                                            // returns.
                                                            myDb.delQuestionSet(getQuestionSetId);
                                                            // Counts only the inserts that return true. The
                                                            // check inside the loop compares this count with the
                                                            // body size.
                                                            Integer inser = 0;
                                                            List<QuestionSetResponse> questionSetResponses = response.body();
                                                            // The body is read directly here, so this step
                                                            // depends on a successful response carrying a
                                                            // non-null list. Each question becomes one
                                                            // questionSet call with its fields in this fixed
                                                            // order.
                                                            for (QuestionSetResponse question : questionSetResponses) {
                                                                if (myDb.questionSet(question.getQuestionSetId(), question.getQuestionId(), question.getQuestionSlno(), question.getMarks(), question.getCenterId(), question.getSubject(), question.getChapter(), question.getTopic(), question.getQuestionText(), question.getQuestionImg(), question.getOption1(), question.getOption2(), question.getOption3(), question.getOption4(), question.getOption5(), question.getOption6(), question.getOption1Img(), question.getOption2Img(), question.getOption3Img(), question.getOption4Img(), question.getOption5Img(), question.getOption6Img(), question.getAns(), question.getqLevel(), question.getSolutionText(), question.getSolutionImg(), question.getTags(), question.getNum_option(), question.getQuestionImg1(), question.getOption1Img1(), question.getOption2Img1(), question.getOption3Img1(), question.getOption4Img1(), question.getOption5Img1(), question.getOption6Img1(), question.getInstructions(), question.getRnum(), question.getSubject1(), question.getChapter1(), question.getTopic1())) {
                                                                    inser += 1;
                                                                }
                                                                // The check sits inside the loop, so navigation
                                                                // happens at most once, on the last row, and only if
                                                                // every insert returned true. Example: with 40
                                                                // questions and 40 successful inserts, inser reaches
                                                                // 40 on the 40th pass. If one insert fails, it tops
                                                                // out at 39 and no navigation happens; nor does an
                                                                // empty body. The check after the loop then hides
                                                                // the progress bar.
                                                                if (questionSetResponses.size() == inser) {
                                                                    // The indicator is hidden before navigating, because
                                                                    // this fragment's view is replaced right after.
                                                                    progressBarHandler.hide();
                                                                    Bundle bundle = new Bundle();
                                                                    // The competition terms screen receives fewer keys
                                                                    // than the written-test screen: no terms text,
                                                                    // question count, total marks or PDF path.
                                                                    bundle.putString("mid", "na");
                                                                    bundle.putString("id", getQuestionSetId);
                                                                    bundle.putString("examtime", "" + getTimeDuration);
                                                                    bundle.putString("negativemarks", getNegativeMarksPct);
                                                                    bundle.putString("show_ans_after_atemp", "" + getShowAnsAfterAtemp);
                                                                    bundle.putString("show_ans_after_submittion", "" + getShowAnsAfterSubmittion);
                                                                    bundle.putString("completion_msg", "" + getCompletionMsg);
                                                                    // commitAllowingStateLoss is used because this runs
                                                                    // in a network callback, possibly after the activity
                                                                    // has saved its state. At that point commit would
                                                                    // throw IllegalStateException.
                                                                    Fragment frag = new CompetationTestTermsFragment();
                                                                    frag.setArguments(bundle);
                                                                    ((AppCompatActivity) getContext()).getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, frag).commitAllowingStateLoss();
                                                                }
                                                            }
                                                            if (questionSetResponses.isEmpty() || inser != questionSetResponses.size()) {
                                                                progressBarHandler.hide();
                                                                // Same message as when the delete before the request
                                                                // returns false, so both failures look alike to the
                                                                // user.
                                                                Toast.makeText(getContext(), "Problem please try again, after some time", Toast.LENGTH_SHORT).show();
                                                            }

                                                        } else {
                                                            // For a non-2xx response, the toast shows the HTTP
                                                            // status message from Retrofit.
                                                            Toast.makeText(getContext(), response.message(), Toast.LENGTH_SHORT).show();
                                                            progressBarHandler.hide();
                                                        }
                                                    }

                                                    @Override
                                                    public void onFailure(Call<List<QuestionSetResponse>> call, Throwable t) {
                                                        // The indicator is hidden whether or not the
                                                        // fragment is still attached. Only the toast, which
                                                        // needs a context, is skipped once it is detached.
                                                        progressBarHandler.hide();
                                                        if (!isAdded()) return;
                                                        Toast.makeText(getContext(), String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                            } else {
                                                progressBarHandler.hide();
                                                Toast.makeText(getContext(), "Problem please try again, after some time", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            // Local rows exist, so upFullQuestionSet runs on them
                                            // and the terms screen opens at once. Plain commit is
                                            // used because this runs from a dialog click while the
                                            // activity is in the foreground.
                                            progressBarHandler.hide();
                                            myDb.upFullQuestionSet(getQuestionSetId);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("mid", "Na");
                                            bundle.putString("id", getQuestionSetId);
                                            bundle.putString("examtime", "" + getTimeDuration);
                                            bundle.putString("negativemarks", "" + getNegativeMarksPct);
                                            bundle.putString("show_ans_after_atemp", "" + getShowAnsAfterAtemp);
                                            bundle.putString("show_ans_after_submittion", "" + getShowAnsAfterSubmittion);
                                            bundle.putString("completion_msg", "" + getCompletionMsg);

                                            Fragment frag = new CompetationTestTermsFragment();
                                            frag.setArguments(bundle);
                                            ((AppCompatActivity) getContext()).getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, frag).commit();
                                        }


                                    }
                                }).showCancelButton(true)
                                .setCancelText("Cancel")
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        // Cancel only closes the dialog. No database or network
                                        // work has started at this point.
                                        sweetAlertDialog.cancel();
                                    }
                                })
                                .show();
                    }
                }

            }
        });



        scrollView = view.findViewById(R.id.scrollView);

        // the remaining sections are loaded once, on the first scroll
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Any scroll event, even one pixel, triggers the loads. Setting the flag after the
                // calls is enough because scroll callbacks run one at a time on the main thread.
                if(!scrool) {
                    getStudyMaterial();
                    getLiveTest();
                    getAppFeed();
                    getCurrentAfairs();
                    topCourse();
                    dashboardNews();
                    dashboardKnow();
                    getAppfeedText();
                }
                // This runs on every scroll event, right after the loads start rather than when
                // they finish. On the first scroll it therefore dismisses the indicator that
                // topCourse has just shown.
                progressBarHandler.hide();
                scrool=true;

            }
        });

        //whyus section
        whyuslist.add(new WhyUsResponse(getString(R.string.heading1),getString(R.string.why_us1), R.drawable.video));
        whyuslist.add(new WhyUsResponse(getString(R.string.heading2),getString(R.string.why_us2), R.drawable.teacher));
        whyuslist.add(new WhyUsResponse(getString(R.string.heading3),getString(R.string.why_us3), R.drawable.plentyofpractice));
        whyuslist.add(new WhyUsResponse(getString(R.string.heading4),getString(R.string.why_us4), R.drawable.performance1));
        whyuslist.add(new WhyUsResponse(getString(R.string.heading5),getString(R.string.why_us5), R.drawable.mocktest));
        whyuslist.add(new WhyUsResponse(getString(R.string.heading6),getString(R.string.why_us6), R.drawable.cacn));
        whyuslist.add(new WhyUsResponse(getString(R.string.heading7),getString(R.string.why_us7), R.drawable.sm));


        // recyclerView and layoutManager are reused for both static lists. Each RecyclerView keeps
        // its own manager and adapter, so reassigning the fields for the about-us list below
        // leaves this one bound.
        recyclerView = view.findViewById(R.id.recyclerWhyus);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(layoutManager);
        whyusAdapter=new WhyUsAdapter(getContext(),whyuslist);
        recyclerView.setAdapter(whyusAdapter);
        //about us section
        super.onViewCreated(view, savedInstanceState);
        // Four fixed images from resources, with no request involved. This section never changes
        // after setup.
        aboutuslist.add(new AboutUsResponse( R.drawable.about1));
        aboutuslist.add(new AboutUsResponse( R.drawable.about2));
        aboutuslist.add(new AboutUsResponse( R.drawable.about3));
        aboutuslist.add(new AboutUsResponse( R.drawable.about4));

        recyclerView = view.findViewById(R.id.recyclerAboutUs);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(layoutManager);
        aboutUsAdapter=new AboutUsAdapter(getContext(),aboutuslist);
        recyclerView.setAdapter(aboutUsAdapter);
        }

    /**
     * Binds the section to the current knowlist, then requests newstop10 with argument 2;
     * dashboardNews uses the same endpoint with 1. Retrofit on Android delivers callbacks later on
     * the main thread, so the rebind after enqueue runs first, over the same list. The callback
     * then installs an adapter over the response body.
     */
    private void dashboardKnow() {

        recyclerKnow.setHasFixedSize(true);
        layoutManagerKnow = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false);
        recyclerKnow.setLayoutManager(layoutManagerKnow);
        knowAdapter=new DashboardKnowAdapter(getContext(),knowlist);
        recyclerKnow.setAdapter(knowAdapter);

        ApiClient.getClient().newstop10("2").enqueue(new Callback<List<NewsAndQuoteResponse>>() {
            @Override
            public void onResponse(Call<List<NewsAndQuoteResponse>> call, Response<List<NewsAndQuoteResponse>> response) {
                if (response.isSuccessful()){
                    // Replacing the field, not filling the old list, means the earlier adapters
                    // keep pointing at the previous list. The new adapter is what shows the data.
                    knowlist = response.body();
                    knowAdapter = new DashboardKnowAdapter(getContext(), knowlist);
                    recyclerKnow.setAdapter(knowAdapter);

                }else {
                    Log.d("news",response.errorBody().toString());
                }

            }

            @Override
            public void onFailure(Call<List<NewsAndQuoteResponse>> call, Throwable t) {
                Log.d("news",String.valueOf(t.getMessage()));
            }
        });

        // Runs before the response arrives, so it binds the list as it was when the method
        // started.
        knowAdapter=new DashboardKnowAdapter(getContext(),knowlist);
        recyclerKnow.setAdapter(knowAdapter);
    }

    /**
     * Same flow as dashboardKnow, using argument 1 and the news list and adapter. A non-2xx
     * response only logs, and the section keeps whatever it showed before.
     */
    private void dashboardNews() {

        recyclerViewNews.setHasFixedSize(true);
        layoutManagerNews = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false);
        recyclerViewNews.setLayoutManager(layoutManagerNews);
        newsAdpater=new DashboardNewsAdpater(getContext(),newslist);
        recyclerViewNews.setAdapter(newsAdpater);

        ApiClient.getClient().newstop10("1").enqueue(new Callback<List<NewsAndQuoteResponse>>() {
            @Override
            public void onResponse(Call<List<NewsAndQuoteResponse>> call, Response<List<NewsAndQuoteResponse>> response) {
                if (response.isSuccessful()){
                    newslist = response.body();
                    newsAdpater = new DashboardNewsAdpater(getContext(), newslist);
                    recyclerViewNews.setAdapter(newsAdpater);

                }else {
                    Log.d("news",response.errorBody().toString());
                }

            }

            @Override
            public void onFailure(Call<List<NewsAndQuoteResponse>> call, Throwable t) {
                Log.d("news",String.valueOf(t.getMessage()));
            }
        });

        newsAdpater=new DashboardNewsAdpater(getContext(),newslist);
        recyclerViewNews.setAdapter(newsAdpater);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled from the start, so while this fragment is active a Back press closes the whole
        // activity instead of popping a back stack entry.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                getActivity().finish();
            }
        };
        // Because the callback is tied to this fragment's lifecycle, it only intercepts Back while
        // the fragment is started. When a view-all or search screen has replaced it, Back pops
        // that transaction instead.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Shows the shared indicator and loads banner images. On success it rebuilds the slider
     * adapter and restarts auto-cycling; on failure it only hides the indicator.
     */
    public void slider(){
        progressBarHandler.show();
    ApiClient.getClient().slider("").enqueue(new Callback<List<SliderResponse>>() {
        @Override
        public void onResponse(Call<List<SliderResponse>> call, Response<List<SliderResponse>> response) {
            // The list is cleared before the status check, so a non-2xx response also empties it,
            // while the slider keeps its current adapter.
            slideModels.clear();
            if (response.isSuccessful()) {
                // Example: a body of three items yields three SliderResponse entries, each built
                // from that item's image string alone, and one log line per image.
                for (int i = 0; i < response.body().size(); i++) {
                    slideModels.add(new SliderResponse(response.body().get(i).getImg()));
                    Log.d("slider",response.body().get(i).getImg());
                }
                DashbaordSliderAdapter sliderAdapter = new DashbaordSliderAdapter(getContext(), slideModels);
                // The slider cycles to the right on its own, three seconds per slide, starting as
                // soon as the new adapter is set.
                slider.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_RIGHT);
               slider.setSliderAdapter(sliderAdapter);

               slider.setScrollTimeInSec(3); //set scroll delay in seconds :
               slider.setAutoCycle(true);
               slider.startAutoCycle();
                progressBarHandler.hide();
            }
        }
        @Override
        public void onFailure(Call<List<SliderResponse>> call, Throwable t) {
            progressBarHandler.hide();
        }
    });
    }

    /**
     * Same bind, request and rebind flow as dashboardKnow, but it also shows the shared indicator.
     * Both the success and failure branches hide it.
     */
    public void category(){
        progressBarHandler.show();
        recyclerViewCat.setHasFixedSize(true);
        layoutManagercat = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false);
        recyclerViewCat.setLayoutManager(layoutManagercat);
        categoryAdapter=new CategoryAdapter(getContext(),list);
        recyclerViewCat.setAdapter(categoryAdapter);
        ApiClient.getClient().Category("").enqueue(new Callback<List<CategoryResponse>>() {
            @Override
            public void onResponse(Call<List<CategoryResponse>> call, Response<List<CategoryResponse>> response) {
                Log.d("ressss",response.toString());
                if (response.isSuccessful()){
                    list = response.body();
                    categoryAdapter = new CategoryAdapter(getContext(), list);
                    recyclerViewCat.setAdapter(categoryAdapter);
                    progressBarHandler.hide();
            }else {
                    progressBarHandler.hide();
                }

        }

        @Override
        public void onFailure(Call<List<CategoryResponse>> call, Throwable t) {
            progressBarHandler.hide();
        }
    });

        // Binds the list held before the response, which on the first call is the empty initial
        // list.
        categoryAdapter=new CategoryAdapter(getContext(),list);
        recyclerViewCat.setAdapter(categoryAdapter);
    }


    /**
     * Same flow as category for the offer list. Every outcome, success, non-2xx or failure, hides
     * the shared indicator.
     */
    public void offer(){
        progressBarHandler.show();
        recyclerOffer.setHasFixedSize(true);
        layoutManagerOffer = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false);
        recyclerOffer.setLayoutManager(layoutManagerOffer);
        offerAdapter=new OfferAdapter(getContext(),offerResponses);
        recyclerOffer.setAdapter(offerAdapter);
        ApiClient.getClient().offer("").enqueue(new Callback<List<OfferResponse>>() {
            @Override
            public void onResponse(Call<List<OfferResponse>> call, Response<List<OfferResponse>> response) {
               if (response.isSuccessful()){
                   offerResponses = response.body();
                   offerAdapter = new OfferAdapter(getContext(), offerResponses);
                   recyclerOffer.setAdapter(offerAdapter);
                   progressBarHandler.hide();

                }else {
                    progressBarHandler.hide();
                }

            }

            @Override
            public void onFailure(Call<List<OfferResponse>> call, Throwable t) {
                progressBarHandler.hide();
            }
        });
        offerAdapter=new OfferAdapter(getContext(),offerResponses);
        recyclerOffer.setAdapter(offerAdapter);
    }


    /**
     * Loaded on the first scroll. On success this callback does not touch the indicator; only the
     * non-2xx and failure branches hide it. The scroll listener's hide, which runs right after
     * this call, dismisses what this method shows.
     */
    public void topCourse(){
        progressBarHandler.show();
        recyclerViewTopProduct.setHasFixedSize(true);
        linearLayoutManagerTopProduct = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false);
        recyclerViewTopProduct.setLayoutManager(linearLayoutManagerTopProduct);
        topProductAdapter=new TopProductAdapter(getContext(),topRatedProductResponseList);
        recyclerViewTopProduct.setAdapter(topProductAdapter);
        ApiClient.getClient().topProduct("").enqueue(new Callback<List<TopProductResponse>>() {
            @Override
            public void onResponse(Call<List<TopProductResponse>> call, Response<List<TopProductResponse>> response) {
                if (response.isSuccessful()){
                    topRatedProductResponseList=response.body();
                    topProductAdapter=new TopProductAdapter(getContext(),topRatedProductResponseList);
                    recyclerViewTopProduct.setAdapter(topProductAdapter);
                }else {
                    progressBarHandler.hide();
                }

            }

            @Override
            public void onFailure(Call<List<TopProductResponse>> call, Throwable t) {
                progressBarHandler.hide();
            }
        });
        topProductAdapter=new TopProductAdapter(getContext(),topRatedProductResponseList);
        recyclerViewTopProduct.setAdapter(topProductAdapter);

    }

    /**
     * Unlike the other loaders, there is no rebind after enqueue, so the adapter set above, over
     * the list held at call time, stays until a successful response replaces it. A non-2xx
     * response only logs.
     */
    public void mocktest(){
        progressBarHandler.show();
        recyclerViewMockTest.setHasFixedSize(true);
        layoutManagetMock = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false);
        recyclerViewMockTest.setLayoutManager(layoutManagetMock);
        mockTextAdapter=new MockTextAdapter(getContext(),mockTestResponses);
        recyclerViewMockTest.setAdapter(mockTextAdapter);


        ApiClient.getClient().mocktest("").enqueue(new Callback<List<MockTestResponse>>() {
            @Override
            public void onResponse(Call<List<MockTestResponse>> call, Response<List<MockTestResponse>> response) {
                if(response.isSuccessful()){
                    mockTestResponses=response.body();
                    mockTextAdapter=new MockTextAdapter(getContext(),mockTestResponses);
                    recyclerViewMockTest.setAdapter(mockTextAdapter);
                    progressBarHandler.hide();
                }else {
                    Log.d("Mock",""+response.errorBody().toString());
                }

            }

            @Override
            public void onFailure(Call<List<MockTestResponse>> call, Throwable t) {
                Log.d("Mock",""+t.getMessage());
                progressBarHandler.hide();

            }
        });
    }

    /**
     * Reuses TopProductAdapter and TopProductResponse for current affairs, with its own list and
     * adapter fields. This method shows no indicator, yet its non-2xx and failure branches hide
     * the shared one.
     */
    public void getCurrentAfairs(){
        recyclerViewCurrentAffairs.setHasFixedSize(true);
        layoutManagerCurrentAffairs = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false);
        recyclerViewCurrentAffairs.setLayoutManager(layoutManagerCurrentAffairs);
        currentAfaiesAdapter=new TopProductAdapter(getContext(),listCurrentAffairs);
        recyclerViewCurrentAffairs.setAdapter(currentAfaiesAdapter);

        ApiClient.getClient().currentAffair("").enqueue(new Callback<List<TopProductResponse>>() {
            @Override
            public void onResponse(Call<List<TopProductResponse>> call, Response<List<TopProductResponse>> response) {
                if (response.isSuccessful()){
                    listCurrentAffairs = response.body();
                    currentAfaiesAdapter = new TopProductAdapter(getContext(), listCurrentAffairs);
                    recyclerViewCurrentAffairs.setAdapter(currentAfaiesAdapter);

                }else {
                    progressBarHandler.hide();
                }

            }

            @Override
            public void onFailure(Call<List<TopProductResponse>> call, Throwable t) {
                progressBarHandler.hide();
            }
        });

       currentAfaiesAdapter=new TopProductAdapter(getContext(),listCurrentAffairs);
       recyclerViewCurrentAffairs.setAdapter(currentAfaiesAdapter);



    }

    /**
     * Same bind, request and rebind flow for study materials, using
     * StudyMatetrialDashboardAdapter. The size log reads the body directly, so it expects a
     * non-null list on success.
     */
    public void getStudyMaterial(){
        Log.d("resp","entrr");

        recyclerStudyMaterials.setHasFixedSize(true);
        layoutManagerSyudymaterials = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false);
        recyclerStudyMaterials.setLayoutManager(layoutManagerSyudymaterials);
        studyMatetrialDashboardAdapter=new StudyMatetrialDashboardAdapter(getContext(),listStudyMaterial);
        recyclerStudyMaterials.setAdapter(studyMatetrialDashboardAdapter);

        ApiClient.getClient().studymaterial("").enqueue(new Callback<List<TopProductResponse>>() {
            @Override
            public void onResponse(Call<List<TopProductResponse>> call, Response<List<TopProductResponse>> response) {
                Log.d("resp",response.toString());
                if (response.isSuccessful()){
                    listStudyMaterial = response.body();
                    studyMatetrialDashboardAdapter = new StudyMatetrialDashboardAdapter(getContext(), listStudyMaterial);
                    recyclerStudyMaterials.setAdapter(studyMatetrialDashboardAdapter);
                    Log.d("resp",String.valueOf(response.body().size()));
                }else {
                    progressBarHandler.hide();
                }

            }

            @Override
            public void onFailure(Call<List<TopProductResponse>> call, Throwable t) {
                progressBarHandler.hide();
            }
        });
        studyMatetrialDashboardAdapter=new StudyMatetrialDashboardAdapter(getContext(),listStudyMaterial);
        recyclerStudyMaterials.setAdapter(studyMatetrialDashboardAdapter);
    }

    /**
     * Returns the current time as text with millisecond precision, formatted in the device's
     * default time zone and locale. A new SimpleDateFormat is made on every call, so no formatter
     * is shared between threads.
     */
    private  String getDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss.SSS");
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * The app feed uses a two-column grid, so items fill rows left to right. Example: five items
     * give three rows, the last holding one item.
     */
    public void getAppFeed(){
        Log.d("resppAPPfeed","entrr");

        recyclerAppFeed.setHasFixedSize(true);
        appfeedlayoutManager=new GridLayoutManager(getContext(),2);
        recyclerAppFeed.setLayoutManager(appfeedlayoutManager);
        appFeedAdapter=new AppFeedAdapter(getContext(),listAppfeed);
        recyclerAppFeed.setAdapter(appFeedAdapter);

        ApiClient.getClient().appfeed("").enqueue(new Callback<List<AppfeedResponse>>() {
            @Override
            public void onResponse(Call<List<AppfeedResponse>> call, Response<List<AppfeedResponse>> response) {
                Log.d("resppAPPfeed",response.toString());
                if (response.isSuccessful()){
                    listAppfeed = response.body();
                    appFeedAdapter = new AppFeedAdapter(getContext(), listAppfeed);
                    recyclerAppFeed.setAdapter(appFeedAdapter);
                    Log.d("respp",String.valueOf(response.body().size()));
                }else {
                    progressBarHandler.hide();
                    Log.d("resppAPPfeed",response.errorBody().toString());
                }

            }

            @Override
            public void onFailure(Call<List<AppfeedResponse>> call, Throwable t) {
                progressBarHandler.hide();
                Log.d("resppAPPfeed",String.valueOf(t.getMessage()));
            }
        });
        appFeedAdapter=new AppFeedAdapter(getContext(),listAppfeed);
        recyclerAppFeed.setAdapter(appFeedAdapter);
    }

    /**
     * The live tests are laid out vertically, unlike the other horizontal sections, inside the
     * page's NestedScrollView.
     */
    public void getLiveTest(){
        Log.d("respp","entrr");

        recyclerLiveTest.setHasFixedSize(true);
        layoutManagerLiveTest = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false);
        recyclerLiveTest.setLayoutManager(layoutManagerLiveTest);
        liveTestAdapter=new LiveTestAdapter(getContext(),listLiveTest);
        recyclerLiveTest.setAdapter(liveTestAdapter);

        ApiClient.getClient().liveTest("").enqueue(new Callback<List<LiveTestListResponse>>() {
            @Override
            public void onResponse(Call<List<LiveTestListResponse>> call, Response<List<LiveTestListResponse>> response) {
                Log.d("respp",response.toString());
                if (response.isSuccessful()){
                    listLiveTest = response.body();
                    liveTestAdapter = new LiveTestAdapter(getContext(), listLiveTest);
                    recyclerLiveTest.setAdapter(liveTestAdapter);
                    Log.d("respp",String.valueOf(response.body().size()));
                }else {
                    progressBarHandler.hide();
                }

            }

            @Override
            public void onFailure(Call<List<LiveTestListResponse>> call, Throwable t) {
                progressBarHandler.hide();
            }
        });
        liveTestAdapter=new LiveTestAdapter(getContext(),listLiveTest);
        recyclerLiveTest.setAdapter(liveTestAdapter);
    }

    /**
     * Fetches only the title for the app-feed heading and writes it into the placeholder text
     * view. Errors and failures are logged and leave the placeholder in place.
     */
    public void getAppfeedText(){
        ApiClient.getClient().appfeedtxt().enqueue(new Callback<AppfeedTxtResponse>() {
            @Override
            public void onResponse(Call<AppfeedTxtResponse> call, Response<AppfeedTxtResponse> response) {
                Log.d("title",response.toString());
                if (response.isSuccessful()){
                    txtFlipkart.setText(response.body().getTitle());
                    Log.d("title",response.body().getTitle());
                }else {
                    Log.d("title",response.errorBody().toString());

                }
            }

            @Override
            public void onFailure(Call<AppfeedTxtResponse> call, Throwable t) {
                Log.d("title",String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Fetches the current competition. When isStatus1 is true, it shows the banner, loads its
     * image with Picasso and stores the details the click handler needs. Otherwise the banner
     * keeps its current visibility and the fields keep their previous values.
     */
    public void getCompitation(){

        ApiClient.getClient().competation("").enqueue(new Callback<LiveTestListResponse>() {
            @Override
            public void onResponse(Call<LiveTestListResponse> call, Response<LiveTestListResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().isStatus1()){
                        competationImg.setVisibility(View.VISIBLE);
                        Picasso.get().load(response.body().getImg_path()).into(competationImg);
                        // Every value here except the PDF path and the admin remarks is converted
                        // with toString, so each must be present in a status-true response. The
                        // PDF path is stored as returned, and missing remarks become an empty
                        // string.
                        getExamType=response.body().getExamType().toString();
                        getQuestionSetId=response.body().getQuestionSetId().toString();
                        getTimeDuration=response.body().getTimeDuration().toString();
                        getNegativeMarksPct=response.body().getNegativeMarksPct().toString();
                        getShowAnsAfterAtemp=response.body().getShowAnsAfterAtemp().toString();
                        getShowAnsAfterSubmittion=response.body().getShowAnsAfterSubmittion().toString();
                        getCompletionMsg=response.body().getCompletionMsg().toString();
                        getTrmsConditn=response.body().getTrmsConditn().toString();
                        getNumQuestion=response.body().getNumQuestion().toString();
                        getTotalMarks=response.body().getTotalMarks().toString();
                        getPdfPath1=response.body().getPdfPath1();
                        startTime=response.body().getStartDatetime().toString();
                        if(response.body().getAdmin_remarks()!=null){
                            admin_remarks=response.body().getAdmin_remarks().toString();
                        }else {
                            admin_remarks="";
                        }

                        examStatus=response.body().getExamStatus().toString();

                    }else {
                        Log.d("title","Error");
                    }
                }else {
                    Log.d("title",response.errorBody().toString());

                }
            }

            @Override
            public void onFailure(Call<LiveTestListResponse> call, Throwable t) {
                Log.d("title",String.valueOf(t.getMessage()));
            }
        });
    }


    @Override
    public void onDestroy() {
        // Resets the flag so a new instance of the view loads the deferred sections again on its
        // first scroll. It also hides the shared indicator in case a request is still pending.
        super.onDestroy();
        scrool=false;
        if(progressBarHandler!=null){
            progressBarHandler.hide();
        }
    }

    @Override
    public void onStart() {
        // Runs each time the fragment becomes visible, including after returning from a screen
        // opened through the back stack. The next scroll therefore reloads the deferred sections,
        // and any indicator left showing is hidden.
        super.onStart();
        scrool=false;
        if(progressBarHandler!=null){
            progressBarHandler.hide();
        }

    }
}
