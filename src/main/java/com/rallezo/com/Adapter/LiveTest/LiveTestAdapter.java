/*
 * Shows one row per live test in a RecyclerView and starts the chosen test when its start button
 * is tapped. Binding fills each row from a LiveTestListResponse. A tap routes the test by its exam
 * type. Type "2" opens WrittenTestTermsFragment straight away. Any other type goes through a
 * confirmation dialog, a local question-set lookup, and a download and store through ApiClient and
 * DatabaseHelper when nothing is stored, before it opens MockTestTermsFragment. Each navigation
 * swaps the fragment in R.id.nav_host, so the context given to the adapter has to be an
 * AppCompatActivity.
 */
package com.rallezo.com.Adapter.LiveTest;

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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.rallezo.com.Fragment.WrittenTest.WrittenTestTermsFragment;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Helper.ProgressBarHandler;
import com.rallezo.com.MockTestTermsFragment;
import com.rallezo.com.Model.Livetest.LiveTestListResponse;
import com.rallezo.com.Model.QuestionSetResponse;
import com.rallezo.com.R;
import com.rallezo.com.database.DatabaseHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter over a fixed list of live tests. Rows come from raw_live_test_view, and all the click
 * handling is set up inside onBindViewHolder.
 */
public class LiveTestAdapter extends RecyclerView.Adapter<LiveTestAdapter.ViewHolder> {
    /**
     * Used for inflating rows, opening the database, showing dialogs and toasts, and getting the
     * fragment manager. The click paths cast it to AppCompatActivity.
     */
    Context context;
    /**
     * Held by reference. getItemCount and onBindViewHolder read it directly, so it must not be
     * null.
     */
    List<LiveTestListResponse> list;
    /**
     * Set from the rnum column of the last row the question-set lookup cursor returns. Because it
     * is an adapter field, every row's click writes to the same value.
     */
    String unum;

    /**
     * Keeps both references as given. Nothing is copied or checked here.
     */
    public LiveTestAdapter(Context context, List<LiveTestListResponse> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Passes attachToRoot false because RecyclerView attaches the row itself. Passing the
        // parent still lets the row's layout params be resolved.
        View view = LayoutInflater.from(context).inflate(R.layout.raw_live_test_view, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // Captured as final so the click listeners created below can read this row's test after
        // binding returns.
        final LiveTestListResponse liveTestListResponse = list.get(position);
        viewHolder.txtLiveTestName.setText(liveTestListResponse.getTitle());
        // Concatenating with a string literal makes the value text, so the CharSequence overload
        // of setText is used rather than the int resource-id one. A null value shows as the text
        // "null".
        viewHolder.txtAPIMarks.setText("" + liveTestListResponse.getTotalMarks());
        viewHolder.txtAPITime.setText("" + liveTestListResponse.getTimeDuration());
        viewHolder.txtAPIQuestionNo.setText("" + liveTestListResponse.getNumQuestion());
        viewHolder.txtTags.setText(liveTestListResponse.getTags());
        viewHolder.txtLanguageApi.setText(liveTestListResponse.getLanguage());
        // Same conversion as above, so a null start time shows as "null". The end time on the next
        // line is passed to setText as is.
        viewHolder.txtApiStartTime.setText( "" + liveTestListResponse.getStartDatetime1());
        viewHolder.txtApiEndTime.setText(liveTestListResponse.getEndDatetime1());
        // Rows are recycled, so visibility is reset on every bind before the exam flag is checked.
        // Otherwise a row would keep the state left by the test it showed before.
        viewHolder.btnStart.setVisibility(View.GONE);
        viewHolder.txtCertificate.setVisibility(View.GONE);


        // getExemed must not be null, since equals is called on it. Whichever branch runs, the
        // start button ends up visible.
        if (liveTestListResponse.getExemed().equals("1")) {
            viewHolder.btnStart.setVisibility(View.VISIBLE);
        } else {
            viewHolder.btnStart.setVisibility(View.VISIBLE);
        }

        viewHolder.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Exam type must not be null, because equals is called on it. Only the exact
                // string "2" takes the written-test path. Every other value goes through the
                // download dialog.
                if (liveTestListResponse.getExamType().equals("2")) {
                    Bundle bundle = new Bundle();
                    // Every value goes in as a String. Numeric fields are converted by
                    // concatenation, while pdf_path is passed unconverted and may be null.
                    bundle.putString("id", liveTestListResponse.getQuestionSetId());
                    bundle.putString("examtime", "" + liveTestListResponse.getTimeDuration());
                    bundle.putString("negativemarks", "" + liveTestListResponse.getNegativeMarksPct());
                    bundle.putString("show_ans_after_atemp", "" + liveTestListResponse.getShowAnsAfterAtemp());
                    bundle.putString("show_ans_after_submittion", "" + liveTestListResponse.getShowAnsAfterSubmittion());
                    bundle.putString("completion_msg", "" + liveTestListResponse.getCompletionMsg());
                    bundle.putString("termscond", "" + liveTestListResponse.getTrmsConditn());
                    bundle.putString("num_question", "" + liveTestListResponse.getNumQuestion());
                    bundle.putString("total_marks", "" + liveTestListResponse.getTotalMarks());
                    bundle.putString("pdf_path", liveTestListResponse.getPdfPath1());

                    // Replaces whatever is in nav_host and adds the change to the back stack, so
                    // back returns to this list. Plain commit() throws if the activity has already
                    // saved its state.
                    Fragment fragment = new WrittenTestTermsFragment();
                    fragment.setArguments(bundle);
                    ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()
                            .addToBackStack(null)
                            .replace(R.id.nav_host, fragment)
                            .commit();
                } else {

                    // Nothing is read or downloaded until the user confirms. Cancel only closes
                    // the dialog.
                    new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Be patient!")
                            .setContentText("Question Set will be downloaded soon. Click OK to proceed.")
                            .setConfirmText("Ok")

                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    // Closes the dialog before the database and network work
                                    // begins, so the progress bar shown next is not hidden behind
                                    // it.
                                    sDialog.cancel();
                                    final DatabaseHelper myDb;
                                    // A fresh helper is opened on each confirm. The download
                                    // callback captures it and keeps using it after this method
                                    // returns.
                                    myDb = new DatabaseHelper(context);

                                    // Shown before the lookup. It is hidden again in the branches
                                    // below, whether they go on to navigate or report an error.
                                    final ProgressBarHandler progressBarHandler = new ProgressBarHandler(context);
                                    progressBarHandler.show();

                                    // The loop keeps the values from the last row only. With rows
                                    // whose slno is 1, 2 and 3, slno ends at 3. With no rows it
                                    // stays 0, which sends control down the download path.
                                    // parseInt throws if a stored slno is not numeric.
                                    Cursor cursorI = myDb.getQuestionSetExist(liveTestListResponse.getQuestionSetId());

                                    int slno = 0;
                                    while (cursorI.moveToNext()) {
                                        slno = Integer.parseInt(cursorI.getString(cursorI.getColumnIndex("slno")));
                                        unum = cursorI.getString(cursorI.getColumnIndex("rnum"));
                                    }
                                    // Closed as soon as both values are read, before any branch
                                    // can leave through an async callback.
                                    cursorI.close();
                                    // No stored questions for this set: download it first
                                    if (slno == 0) {
                                        // The two-argument delete must return true before any
                                        // request is made. If it returns false, the progress bar
                                        // is hidden and the retry toast appears with no download.
                                        if (myDb.delQuestionSet(liveTestListResponse.getQuestionSetId(), "")) {
                                            // Retrofit runs the request in the background. On
                                            // Android it delivers onResponse and onFailure on the
                                            // main thread, which is why the callbacks can touch
                                            // views, toasts and the fragment manager directly.
                                            ApiClient.getClient().QuestionSet(liveTestListResponse.getQuestionSetId()).enqueue(new Callback<List<QuestionSetResponse>>() {
                                                @Override
                                                public void onResponse(Call<List<QuestionSetResponse>> call, Response<List<QuestionSetResponse>> response) {

                                                    Log.d("respp", response.toString());
                                                    Log.d("respp", liveTestListResponse.getQuestionSetId());

                                                    // Guards against a null body only for this log line.
                                                    // The success branch below reads the body without
                                                    // that check.
                                                    Log.d("respp", "" + (response.body() != null ? response.body().size() : 0));


                                                    // isSuccessful covers HTTP status codes 200 to 299
                                                    // only. Other codes go to the else branch, even if a
                                                    // body was parsed.
                                                    if (response.isSuccessful()) {
                                                        // The one-argument delete runs again before
                                                        // inserting, so the rows written come only from this
                                                        // response. Its result is not checked.
                                                        myDb.delQuestionSet(liveTestListResponse.getQuestionSetId());
                                                        List<QuestionSetResponse> loginResponseList = response.body();
                                                        // The body is assumed non-null once the status is
                                                        // successful. A null body would throw here, and the
                                                        // progress bar would stay on screen.
                                                        int size = loginResponseList.size();
                                                        // A boxed Integer. The comparisons with size below
                                                        // unbox it to int, so they compare values, not
                                                        // references.
                                                        Integer count = 0;
                                                        for (int i = 0; i < size; i++) {
                                                            QuestionSetResponse questionSetResponse = loginResponseList.get(i);
                                                            // Each insert reports success as a boolean. Only
                                                            // true results move count up, so count equals size
                                                            // only when no insert failed.
                                                            if (myDb.questionSet(questionSetResponse.getQuestionSetId(),
                                                                    questionSetResponse.getQuestionId(),
                                                                    questionSetResponse.getQuestionSlno(),
                                                                    questionSetResponse.getMarks(),
                                                                    questionSetResponse.getCenterId(),
                                                                    questionSetResponse.getSubject(),
                                                                    questionSetResponse.getChapter(),
                                                                    questionSetResponse.getTopic(),
                                                                    questionSetResponse.getQuestionText(),
                                                                    questionSetResponse.getQuestionImg(),
                                                                    questionSetResponse.getOption1(),
                                                                    questionSetResponse.getOption2(),
                                                                    questionSetResponse.getOption3(),
                                                                    questionSetResponse.getOption4(),
                                                                    questionSetResponse.getOption5(),
                                                                    questionSetResponse.getOption6(),
                                                                    questionSetResponse.getOption1Img(),
                                                                    questionSetResponse.getOption2Img(),
                                                                    questionSetResponse.getOption3Img(),
                                                                    questionSetResponse.getOption4Img(),
                                                                    questionSetResponse.getOption5Img(),
                                                                    questionSetResponse.getOption6Img(),
                                                                    questionSetResponse.getAns(),
                                                                    questionSetResponse.getqLevel(),
                                                                    questionSetResponse.getSolutionText(),
                                                                    questionSetResponse.getSolutionImg(),
                                                                    questionSetResponse.getTags(),
                                                                    questionSetResponse.getNum_option(),
                                                                    questionSetResponse.getQuestionImg1(),
                                                                    questionSetResponse.getOption1Img1(),
                                                                    questionSetResponse.getOption2Img1(),
                                                                    questionSetResponse.getOption3Img1(),
                                                                    questionSetResponse.getOption4Img1(),
                                                                    questionSetResponse.getOption5Img1(),
                                                                    questionSetResponse.getOption6Img1(),
                                                                    questionSetResponse.getInstructions(),
                                                                    questionSetResponse.getRnum(),
                                                                    questionSetResponse.getSubject1(),
                                                                    questionSetResponse.getChapter1(),
                                                                    questionSetResponse.getTopic1())) {
                                                                count++;
                                                            }
                                                            // This check runs inside the loop, so navigation
                                                            // happens once, right after the last insert, and
                                                            // only if every insert succeeded. With 3 questions
                                                            // all inserted, count goes 1, 2, 3 and the fragment
                                                            // opens at i = 2. If any insert returns false, or the
                                                            // list is empty, nothing opens and the check after
                                                            // the loop hides the progress bar.
                                                            if (loginResponseList.size() == count) {
                                                                // Hidden before navigation because the handler
                                                                // belongs to this adapter's context, and the screen
                                                                // is about to change.
                                                                progressBarHandler.hide();
                                                                Bundle bundle = new Bundle();
                                                                // This path sets mid to "na", while the stored-set
                                                                // path below sets "Na".
                                                                bundle.putString("mid", "na");
                                                                bundle.putString("id", liveTestListResponse.getQuestionSetId());
                                                                bundle.putString("examtime", "" + liveTestListResponse.getTimeDuration());
                                                                bundle.putString("negativemarks", "" + liveTestListResponse.getNegativeMarksPct());
                                                                bundle.putString("show_ans_after_atemp", "" + liveTestListResponse.getShowAnsAfterAtemp());
                                                                bundle.putString("show_ans_after_submittion", "" + liveTestListResponse.getShowAnsAfterSubmittion());
                                                                bundle.putString("completion_msg", "" + liveTestListResponse.getCompletionMsg());
                                                                Fragment fragment = new MockTestTermsFragment();
                                                                fragment.setArguments(bundle);
                                                                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()
                                                                        .addToBackStack(null)
                                                                        .replace(R.id.nav_host, fragment)
                                                                        .commitAllowingStateLoss();
                                                            }
                                                        }
                                                        // Catches both outcomes where the loop never
                                                        // navigated. In an empty list the loop body never
                                                        // runs. In a partial store at least one insert
                                                        // returned false. The rows already inserted are left
                                                        // in the database.
                                                        if (loginResponseList.isEmpty() || count != size) {
                                                            progressBarHandler.hide();
                                                            Toast.makeText(context, "Problem please try again, after some time", Toast.LENGTH_SHORT).show();
                                                        }

                                                    } else {
                                                        // A non-2xx reply shows the response's status message
                                                        // in a toast and hides the progress bar.
                                                        Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                                                        progressBarHandler.hide();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<List<QuestionSetResponse>> call, Throwable t) {
                                                    // Runs on network or conversion errors.
                                                    // String.valueOf turns a null message into the text
                                                    // "null", so the toast always has text to show.
                                                    progressBarHandler.hide();
                                                    Toast.makeText(context, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        } else {
                                            // The pre-download delete failed, so the request never
                                            // went out and the bar has to be hidden here.
                                            progressBarHandler.hide();
                                            Toast.makeText(context, "Problem please try again, after some time", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {

                                        // The stored set is reused with no request.
                                        // upFullQuestionSet runs on it before the terms fragment
                                        // opens.
                                        progressBarHandler.hide();
                                        myDb.upFullQuestionSet(liveTestListResponse.getQuestionSetId());
                                        Bundle bundle = new Bundle();
                                        bundle.putString("mid", "Na");
                                        bundle.putString("id", liveTestListResponse.getQuestionSetId());
                                        bundle.putString("examtime", "" + liveTestListResponse.getTimeDuration());
                                        bundle.putString("negativemarks", "" + liveTestListResponse.getNegativeMarksPct());
                                        bundle.putString("show_ans_after_atemp", "" + liveTestListResponse.getShowAnsAfterAtemp());
                                        bundle.putString("show_ans_after_submittion", "" + liveTestListResponse.getShowAnsAfterSubmittion());
                                        bundle.putString("completion_msg", "" + liveTestListResponse.getCompletionMsg());
                                        // Same destination and arguments as the post-download
                                        // path. Because this runs right after a user tap, plain
                                        // commit() is used.
                                        Fragment fragment = new MockTestTermsFragment();
                                        fragment.setArguments(bundle);
                                        ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction()
                                                .addToBackStack(null)
                                                .replace(R.id.nav_host, fragment)
                                                .commit();
                                    }
                                }
                            })
                            .showCancelButton(true)
                            .setCancelText("Cancel")
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    // Only dismisses the dialog. No database or network work has
                                    // started yet.
                                    sDialog.cancel();
                                }
                            })
                            .show();
                }
            }
        });

        viewHolder.txtCertificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }

    @Override
    public int getItemCount() {
        // Follows the size of the list passed in. If that list changes, the adapter has to be
        // notified before RecyclerView shows the change.
        return list.size();
    }

    /**
     * Looks up each row's views once, when the row is inflated, so binding recycled rows does not
     * search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView txtLiveTestName, txtAPIQuestionNo, txtAPITime, txtTime;
        AppCompatTextView txtAPIMarks, txtMark;
        ConstraintLayout btnStart;
        AppCompatTextView txtCertificate;
        AppCompatTextView txtTags, txtLanguageApi, txtApiStartTime, txtApiEndTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each id must exist in raw_live_test_view. A missing one leaves the field null, and
            // binding would then throw on it.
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

        }
    }
}
