/*
 * Shows each live test of a course as a list row with its title, marks, duration and question
 * count, and turns a tap on the row's start button into opening MockTestTermsFragment for that
 * test. The tap first shows a warning dialog; on OK the question set is looked up in the local
 * database through DatabaseHelper. A set already stored (a nonzero slno) opens straight away.
 * Otherwise the set is fetched through ApiClient with Retrofit, each returned question is
 * inserted, and the fragment opens only after every insert succeeds. A ProgressBarHandler spinner
 * covers the lookup and download; the error paths hide it and show a toast.
 */
package com.rallezo.com.Adapter.course;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Helper.ProgressBarHandler;
import com.rallezo.com.MockTestTermsFragment;
import com.rallezo.com.Model.Course.CourseLiveTestResponse;
import com.rallezo.com.Model.QuestionSetResponse;
import com.rallezo.com.R;
import com.rallezo.com.database.DatabaseHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * RecyclerView adapter whose rows each start one live test; all of the download and navigation
 * logic runs inside the start button's click handlers set in onBindViewHolder.
 */
public class CourseLiveTestAdapter extends RecyclerView.Adapter<CourseLiveTestAdapter.ViewHolder> {

    /**
     * Used for inflation, dialogs, the database helper, toasts and the fragment transaction; the
     * casts before both commits mean it has to be an AppCompatActivity.
     */
    Context context;
    /**
     * Read by onBindViewHolder and getItemCount; the adapter keeps the list it was given rather
     * than building its own.
     */
    List<CourseLiveTestResponse> list;

    public CourseLiveTestAdapter(Context context, List<CourseLiveTestResponse> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.raw_live_test_view, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        CourseLiveTestResponse liveTestListResponse = list.get(position);

        holder.txtLiveTestName.setText(liveTestListResponse.getTitle());
        // String concatenation turns each numeric value into text before setText; a null value
        // shows as the text null.
        holder.txtAPIMarks.setText("" + liveTestListResponse.getTotalMarks());
        holder.txtAPITime.setText("" + liveTestListResponse.getTimeDuration());
        holder.txtAPIQuestionNo.setText("" + liveTestListResponse.getNumQuestion());

        // These badges, the time block and the certificate link are hidden on every bind, so a
        // recycled row never shows them for a course live test.
        holder.txtTags.setVisibility(View.GONE);
        holder.constTime.setVisibility(View.GONE);
        holder.txtFree.setVisibility(View.GONE);
        holder.imgTag.setVisibility(View.GONE);
        holder.txtLiveQuize.setVisibility(View.GONE);
        holder.txtCertificate.setVisibility(View.GONE);

        // The listener captures this position's test object and is replaced on each rebind, so a
        // recycled row starts the test it now shows.
        holder.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is downloaded until the user confirms; the cancel button only closes the
                // dialog.
                new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Be patient!")
                        .setContentText("Question Set will be downloaded soon. Click OK to proceed.")
                        .setConfirmText("Ok")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // The dialog is closed before the database and network work
                                // starts, so the spinner is not hidden behind it.
                                sDialog.cancel();
                                // A new DatabaseHelper is created on each confirmed tap and is
                                // shared by the lookup, the delete and the inserts in the response
                                // callback.
                                DatabaseHelper myDb = new DatabaseHelper(context);

                                ProgressBarHandler progressBarHandler = new ProgressBarHandler(context);
                                progressBarHandler.show();

                                // sl ends as the slno of the last row the cursor returns, or stays
                                // 0 when there are no rows; for rows with slno 3 and then 7, sl is
                                // 7 and the stored set is used. A non-numeric slno makes
                                // Integer.parseInt throw.
                                Cursor resExist = myDb.getQuestionSetExist(liveTestListResponse.getQsetId());
                                int sl = 0;
                                while (resExist.moveToNext()) {
                                    sl = Integer.parseInt(resExist.getString(resExist.getColumnIndex("slno")));
                                }
                                // The cursor is closed before either branch runs, so it is
                                // released whether the test opens locally or after a download.
                                resExist.close();
                                // No stored copy of the question set: download it before opening the test
                                if (sl == 0) {
                                    String qyear = "";
                                    // The download is only attempted when this delete call returns
                                    // true; a false result ends in the toast in the else branch
                                    // and no request is sent.
                                    if (myDb.delQuestionSet(liveTestListResponse.getQsetId(), qyear)) {

                                        // The request is keyed by the question set id and enqueued
                                        // asynchronously; on Android, Retrofit delivers onResponse
                                        // and onFailure on the main thread, which the toasts and
                                        // the fragment transaction below rely on.
                                        Call<List<QuestionSetResponse>> call = ApiClient.getClient().QuestionSet(liveTestListResponse.getQsetId());
                                        call.enqueue(new Callback<List<QuestionSetResponse>>() {
                                            @Override
                                            public void onResponse(Call<List<QuestionSetResponse>> call, Response<List<QuestionSetResponse>> response) {
                                                // Debug logging under the tag respp: the raw
                                                // response, the set id, and the body's size or null
                                                // when there is no body.
                                                Log.d("respp", response.toString());
                                                Log.d("respp", liveTestListResponse.getQsetId());
                                                Log.d("respp", "" + (response.body() != null ? response.body().size() : null));
                                                // isSuccessful is true only for HTTP status codes
                                                // 200 to 299.
                                                if (response.isSuccessful()) {
                                                    // The one-argument overload of delQuestionSet runs
                                                    // again once a successful response has arrived,
                                                    // before any row is inserted.
                                                    myDb.delQuestionSet(liveTestListResponse.getQsetId());
                                                    List<QuestionSetResponse> priorityResponse = response.body();
                                                    // i is a boxed Integer; the == and != comparisons
                                                    // against size() unbox it, so they compare numbers,
                                                    // not references.
                                                    Integer i = 0;

                                                    // The body is the list of question rows for this
                                                    // set. An empty list runs no inserts; it is reported
                                                    // after the loop, like a failed insert.
                                                    for (int x = 0; x < priorityResponse.size(); x++) {
                                                        QuestionSetResponse priority = priorityResponse.get(x);

                                                        // The 40 question fields are passed by position, so
                                                        // their order has to match the parameter order of
                                                        // DatabaseHelper.questionSet; swapping two arguments
                                                        // of the same type would still compile.
                                                        Boolean checkinsertdata = myDb.questionSet(
                                                                priority.getQuestionSetId(),
                                                                priority.getQuestionId(),
                                                                priority.getQuestionSlno(),
                                                                priority.getMarks(),
                                                                priority.getCenterId(),
                                                                priority.getSubject(),
                                                                priority.getChapter(),
                                                                priority.getTopic(),
                                                                priority.getQuestionText(),
                                                                priority.getQuestionImg(),
                                                                priority.getOption1(),
                                                                priority.getOption2(),
                                                                priority.getOption3(),
                                                                priority.getOption4(),
                                                                priority.getOption5(),
                                                                priority.getOption6(),
                                                                priority.getOption1Img(),
                                                                priority.getOption2Img(),
                                                                priority.getOption3Img(),
                                                                priority.getOption4Img(),
                                                                priority.getOption5Img(),
                                                                priority.getOption6Img(),
                                                                priority.getAns(),
                                                                priority.getqLevel(),
                                                                priority.getSolutionText(),
                                                                priority.getSolutionImg(),
                                                                priority.getTags(),
                                                                priority.getNum_option(),
                                                                priority.getQuestionImg1(),
                                                                priority.getOption1Img1(),
                                                                priority.getOption2Img1(),
                                                                priority.getOption3Img1(),
                                                                priority.getOption4Img1(),
                                                                priority.getOption5Img1(),
                                                                priority.getOption6Img1(),
                                                                priority.getInstructions(),
                                                                priority.getRnum(),
                                                                priority.getSubject1(),
                                                                priority.getChapter1(),
                                                                priority.getTopic1());
                                                        // Only an insert that returns true is counted; the
                                                        // Boolean is unboxed for the comparison.
                                                        if (checkinsertdata == true) {
                                                            i++;
                                                        }
                                                        // Navigation waits until every row has been stored.
                                                        // i counts only inserts that returned true, so with
                                                        // 40 rows the check passes on the last pass (x = 39,
                                                        // i = 40). One failed insert keeps i below the size,
                                                        // and the test is not opened; the spinner is then
                                                        // hidden after the loop.
                                                        if (priorityResponse.size() == i) {
                                                            progressBarHandler.hide();

                                                            Bundle bundle = new Bundle();

                                                            // The bundle passes the test settings as strings;
                                                            // numeric and flag values are turned into text by
                                                            // concatenation, and null values arrive as the text
                                                            // null.
                                                            bundle.putString("mid", "na");
                                                            bundle.putString("id", liveTestListResponse.getQsetId());
                                                            bundle.putString("examtime", "" + liveTestListResponse.getTimeDuration());
                                                            bundle.putString("negativemarks", "" + liveTestListResponse.getNegativeMarksPct());
                                                            bundle.putString("show_ans_after_atemp", "" + liveTestListResponse.getShowAnsAfterAtemp());
                                                            bundle.putString("show_ans_after_submittion", "" + liveTestListResponse.getShowAnsAfterSubmittion());
                                                            bundle.putString("completion_msg", "" + liveTestListResponse.getCompletionMsg());

                                                            // addToBackStack lets back return to this list, and
                                                            // commitAllowingStateLoss lets the transaction run
                                                            // even if the response arrives after the activity
                                                            // has saved its state, where a plain commit would
                                                            // throw IllegalStateException.
                                                            Fragment fragment = new MockTestTermsFragment();
                                                            fragment.setArguments(bundle);
                                                            ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, fragment).commitAllowingStateLoss();
                                                        }
                                                    }
                                                    // This runs once after the loop. With zero rows the
                                                    // loop made no pass and nothing navigated, so the
                                                    // spinner is hidden and one toast is shown.
                                                    if (priorityResponse.isEmpty() || i != priorityResponse.size()) {
                                                        progressBarHandler.hide();
                                                        Toast.makeText(context, "Problem please try again, after some time", Toast.LENGTH_SHORT).show();
                                                    }

                                                } else {
                                                    // response.message() is the HTTP reason phrase of
                                                    // the failed response.
                                                    Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                                                    // For a non-2xx response its status message is shown,
                                                    // the spinner is hidden, and nothing is inserted.
                                                    progressBarHandler.hide();
                                                }
                                            }

                                            // onFailure covers requests that got no usable
                                            // response, such as a network error; String.valueOf
                                            // shows null instead of throwing when the throwable
                                            // has no message.
                                            @Override
                                            public void onFailure(Call<List<QuestionSetResponse>> call, Throwable t) {
                                                progressBarHandler.hide();
                                                Toast.makeText(context, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
                                            }
                                        });

                                    } else {
                                        // Reached when the delete call returned false; no request
                                        // was made, so only the spinner and a toast are handled.
                                        progressBarHandler.hide();
                                        Toast.makeText(context, "Problem please try again, after some time", Toast.LENGTH_SHORT).show();
                                    }

                                } else {
                                    // A stored set skips the network; the spinner is hidden at
                                    // once and upFullQuestionSet runs on that set before the test
                                    // opens.
                                    progressBarHandler.hide();
                                    myDb.upFullQuestionSet(liveTestListResponse.getQsetId());
                                    Bundle bundle = new Bundle();

                                    // The same keys as the download path, so MockTestTermsFragment
                                    // gets the same arguments whichever path opened it.
                                    bundle.putString("mid", "Na");
                                    bundle.putString("id", liveTestListResponse.getQsetId());
                                    bundle.putString("examtime", "" + liveTestListResponse.getTimeDuration());
                                    bundle.putString("negativemarks", "" + liveTestListResponse.getNegativeMarksPct());
                                    bundle.putString("show_ans_after_atemp", "" + liveTestListResponse.getShowAnsAfterAtemp());
                                    bundle.putString("show_ans_after_submittion", "" + liveTestListResponse.getShowAnsAfterSubmittion());
                                    bundle.putString("completion_msg", "" + liveTestListResponse.getCompletionMsg());

                                    // A plain commit is used here because this runs synchronously
                                    // inside the dialog click, while the activity is in the
                                    // foreground.
                                    Fragment fragment = new MockTestTermsFragment();
                                    fragment.setArguments(bundle);
                                    ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, fragment).commit();
                                }
                            }
                        }).showCancelButton(true).setCancelText("Cancel").setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                    }
                })
                        .show();
            }
        });

        holder.txtCertificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per test in the list.
        return list.size();
    }

    /**
     * Holds the row's views, looked up once when the row is inflated and reused on every rebind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView txtLiveTestName, txtAPIQuestionNo, txtAPITime, txtTime, txtAPIMarks, txtMark;
        ConstraintLayout btnStart;
        AppCompatTextView txtCertificate, txtTags, txtLanguageApi, txtApiStartTime, txtApiEndTime;
        ConstraintLayout constTime;
        AppCompatTextView txtLiveQuize;
        AppCompatTextView txtFree;
        AppCompatImageView imgTag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtLiveTestName = itemView.findViewById(R.id.txtLiveTestName);
            txtAPIQuestionNo = itemView.findViewById(R.id.txtAPIQuestionNo);
            txtAPITime = itemView.findViewById(R.id.txtAPITime);
            txtTime = itemView.findViewById(R.id.txtTime);
            txtAPIMarks = itemView.findViewById(R.id.txtAPIMarks);
            txtMark = itemView.findViewById(R.id.txtMark);
            btnStart = itemView.findViewById(R.id.btnStart);
            txtCertificate = itemView.findViewById(R.id.txtCertificate);
            txtTags = itemView.findViewById(R.id.txtTags);
            txtLanguageApi = itemView.findViewById(R.id.txtLanguageApi);
            txtApiStartTime = itemView.findViewById(R.id.txtApiStartTime);
            txtApiEndTime = itemView.findViewById(R.id.txtApiEndTime);
            constTime = itemView.findViewById(R.id.constTime);
            txtLiveQuize = itemView.findViewById(R.id.txtLiveQuize);
            txtFree = itemView.findViewById(R.id.txtFree);
            imgTag = itemView.findViewById(R.id.imgTag);
        }
    }

}
