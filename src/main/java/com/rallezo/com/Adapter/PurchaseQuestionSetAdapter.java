/*
 * Lists question sets that can be opened and, on tap, sends each one either straight to a
 * written-test terms screen or through a local download step before the mock-test terms screen.
 * Binding sets the title and a click listener. A tap on a set whose exam type is "2" builds an
 * argument bundle and replaces the fragment in nav_host at once. Any other exam type first asks
 * for confirmation, then reads the local database and compares the stored rnum with the item's
 * rnum to decide whether the stored copy can be reused. When it cannot, the stored rows are
 * cleared, the set is fetched with Retrofit and each returned question is written to the database,
 * and only a fully written set leads on to the terms screen. A progress bar covers the check and
 * the download, and each outcome hides it and then either navigates or shows a toast.
 */
package com.rallezo.com.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.rallezo.com.Fragment.WrittenTest.WrittenTestTermsFragment;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Helper.ProgressBarHandler;
import com.rallezo.com.MockTestTermsFragment;
import com.rallezo.com.Model.QuestionSetForSaleResponse;
import com.rallezo.com.Model.QuestionSetResponse;
import com.rallezo.com.R;
import com.rallezo.com.database.DatabaseHelper;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PurchaseQuestionSetAdapter extends RecyclerView.Adapter<PurchaseQuestionSetAdapter.ViewHolder> {

    /**
     * Must be an AppCompatActivity, because every navigation path casts it to reach the support
     * fragment manager; it also backs the inflater, dialogs, toasts, database helper and progress
     * bar.
     */
    Context context;
    List<QuestionSetForSaleResponse> list;
    /**
     * Holds the stored rnum of the set last looked up in the database. It is an adapter field, so
     * when the cursor returns no rows it still holds the value from an earlier tap; that case
     * needs no rnum, because sl stays 0 and the first test of the download condition already
     * holds.
     */
    String unum;

    /**
     * Keeps the caller's list reference as given; getItemCount treats a null list as empty, but
     * binding indexes the list directly.
     */
    public PurchaseQuestionSetAdapter(Context context, List<QuestionSetForSaleResponse> list){
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself; passing the parent
        // still lets the layout's own layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.raw_mocktest_curriculum_view, viewGroup, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // The listeners below capture this item, so a click acts on the item that was at this
        // position when the row was bound.
        QuestionSetForSaleResponse questionSetForSaleResponse = list.get(position);

        viewHolder.txtQuestionSet.setText(questionSetForSaleResponse.getTitle());
        viewHolder.txtQuestionSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exam type "2" skips the confirmation and all database work; every other value
                // goes through the download dialog.
                if (questionSetForSaleResponse.getExamType().equals("2")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mid", questionSetForSaleResponse.getMockTestId());
                    bundle.putString("id", questionSetForSaleResponse.getQuestionSetId());
                    // Each value becomes a String by concatenation with an empty string, so
                    // non-String getters fit putString and a null value arrives as the text "null"
                    // rather than as a missing key.
                    bundle.putString("examtime", "" + questionSetForSaleResponse.getTimeDuration());
                    bundle.putString("negativemarks", "" + questionSetForSaleResponse.getNegativeMarksPct());
                    bundle.putString("show_ans_after_atemp", "" + questionSetForSaleResponse.getShowAnsAfterAtemp());
                    bundle.putString("show_ans_after_submittion", "" + questionSetForSaleResponse.getShowAnsAfterSubmittion());
                    bundle.putString("completion_msg", "" + questionSetForSaleResponse.getCompletionMsg());
                    bundle.putString("pdf_path", "" + questionSetForSaleResponse.getPdfPath1());
                    bundle.putString("termscond", "" + questionSetForSaleResponse.getTrmsConditn());
                    bundle.putString("num_question", "" + questionSetForSaleResponse.getNumQuestion());
                    bundle.putString("total_marks", "" + questionSetForSaleResponse.getTotalMarks());

                    // The transaction replaces whatever sits in nav_host and adds it to the back
                    // stack, so Back returns to this list; the arguments are attached before the
                    // transaction is committed.
                    Fragment fragment = new WrittenTestTermsFragment();
                    fragment.setArguments(bundle);
                    ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, fragment).commit();

                } else {
                    // The dialog is only a gate: nothing is read or downloaded until the confirm
                    // button is pressed.
                    new SweetAlertDialog(context, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText("Be patient!")
                            .setContentText("Question Set will be downloaded soon. Click OK to proceed.")
                            .setConfirmText("Ok")
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    // The dialog is dismissed before any work starts, so it is
                                    // gone whichever branch follows.
                                    sDialog.cancel();
                                    // A new helper and progress handler are made per tap and
                                    // declared final so the anonymous Retrofit callback can
                                    // capture them after this method returns.
                                    final DatabaseHelper myDb = new DatabaseHelper(context);
                                    final ProgressBarHandler progressBarHandler = new ProgressBarHandler(context);
                                    // Shown before the database check; each branch below,
                                    // including both network callbacks, hides it again.
                                    progressBarHandler.show();

                                    Cursor res = myDb.getQuestionSetExist(questionSetForSaleResponse.getQuestionSetId());

                                    int sl = 0;
                                    // When several rows come back, only the last row's slno and
                                    // rnum survive the loop; with no rows, sl stays 0.
                                    while (res.moveToNext()) {
                                        // slno is read as text and parsed, so a non-numeric value
                                        // throws NumberFormatException here.
                                        sl = Integer.parseInt(res.getString(res.getColumnIndex("slno")));
                                        unum = res.getString(res.getColumnIndex("rnum"));
                                    }
                                    // The cursor is closed as soon as the two values are read,
                                    // before any network work begins.
                                    res.close();

                                    // A download is needed when nothing is stored or the server's
                                    // rnum differs. For example, a stored sl of 12 with rnum "5"
                                    // and an item rnum of "5" reuses the local copy, while an item
                                    // rnum of "6", or sl = 0, forces a fresh download.
                                    if (sl == 0 || !questionSetForSaleResponse.getRnum().equals(unum)) {
                                        // This two-argument delete runs before the request, and
                                        // its boolean decides whether the download starts at all;
                                        // a false result ends at the toast in the else branch.
                                        boolean insert = myDb.delQuestionSet(questionSetForSaleResponse.getQuestionSetId(), "");
                                        if (insert == true) {

                                            // The call is enqueued asynchronously, so the click
                                            // handler returns at once and the result arrives in
                                            // one of the two callbacks; on Android, Retrofit
                                            // delivers them on the main thread, which lets them
                                            // touch views and fragments.
                                            ApiClient.getClient().QuestionSet(questionSetForSaleResponse.getQuestionSetId()).enqueue(new Callback<List<QuestionSetResponse>>() {
                                                @Override
                                                public void onResponse(Call<List<QuestionSetResponse>> call, Response<List<QuestionSetResponse>> response) {
                                                    // isSuccessful means an HTTP status in the 2xx
                                                    // range; any other status goes to the else branch
                                                    // and shows the status message.
                                                    if (response.isSuccessful()) {

                                                        // Clears the stored rows of this set right before the
                                                        // rows from the response are written.
                                                        myDb.delQuestionSet(questionSetForSaleResponse.getQuestionSetId());
                                                        List<QuestionSetResponse> responses = response.body();

                                                        // Counts the rows the database accepted; comparing
                                                        // it with the list size tells a complete save from a
                                                        // partial one.
                                                        Integer count = 0;
                                                        for (int i = 0; i < responses.size(); i++) {
                                                            QuestionSetResponse questionSetResponse = responses.get(i);

                                                            if (myDb.questionSet(
                                                                    questionSetResponse.getQuestionSetId(),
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
                                                                count = count + 1;
                                                            }
                                                            // Checked on every pass, so navigation happens only
                                                            // on the last row and only when every insert
                                                            // succeeded. For example, 40 rows all returning true
                                                            // make count reach 40 at i = 39. One false insert,
                                                            // or an empty list, means no navigation; the check
                                                            // after the loop then hides the progress bar.
                                                            if (responses.size() == count) {
                                                                progressBarHandler.hide();
                                                                // This bundle carries seven keys; pdf_path,
                                                                // termscond, num_question and total_marks, which the
                                                                // written-test bundle includes, are not passed to
                                                                // the mock-test screen.
                                                                Bundle bundle = new Bundle();
                                                                bundle.putString("mid", questionSetForSaleResponse.getMockTestId());
                                                                bundle.putString("id", questionSetForSaleResponse.getQuestionSetId());
                                                                bundle.putString("examtime", "" + questionSetForSaleResponse.getTimeDuration());
                                                                bundle.putString("negativemarks", "" + questionSetForSaleResponse.getNegativeMarksPct());
                                                                bundle.putString("show_ans_after_atemp", "" + questionSetForSaleResponse.getShowAnsAfterAtemp());
                                                                bundle.putString("show_ans_after_submittion", "" + questionSetForSaleResponse.getShowAnsAfterSubmittion());
                                                                bundle.putString("completion_msg", "" + questionSetForSaleResponse.getCompletionMsg());

                                                                // commitAllowingStateLoss is used because this runs
                                                                // in a network callback that can arrive after the
                                                                // activity has saved its state, where a plain commit
                                                                // throws IllegalStateException; the trade-off is
                                                                // that the transaction can be dropped if that state
                                                                // is later restored.
                                                                Fragment fragment = new MockTestTermsFragment();
                                                                fragment.setArguments(bundle);
                                                                ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, fragment).commitAllowingStateLoss();
                                                            }
                                                        }
                                                        // Handles the two outcomes the in-loop check never
                                                        // reaches: an empty body, and a save in which at
                                                        // least one insert returned false.
                                                        if (responses.isEmpty() || count != responses.size()) {
                                                            progressBarHandler.hide();
                                                            Toast.makeText(context, "Problem please try again, after some time", Toast.LENGTH_SHORT).show();
                                                        }

                                                    } else {
                                                        // Non-2xx response: the toast shows the HTTP status
                                                        // message, and this callback clears no stored rows.
                                                        Toast.makeText(context, response.message(), Toast.LENGTH_SHORT).show();
                                                        progressBarHandler.hide();
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<List<QuestionSetResponse>> call, Throwable t) {
                                                    // Network or conversion failure; String.valueOf
                                                    // passes the text "null" to the toast when the
                                                    // throwable has no message.
                                                    progressBarHandler.hide();
                                                    Toast.makeText(context, String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
                                                }
                                            });

                                        } else {
                                            // The pre-download delete reported false, so no
                                            // request is made.
                                            progressBarHandler.hide();
                                            Toast.makeText(context, "Problem please try again, after some time", Toast.LENGTH_SHORT).show();
                                        }

                                    } else {   // if already downloaded

                                        // The local copy matches the server's rnum, so there is no
                                        // network call: upFullQuestionSet is called on the stored
                                        // set, and the same seven-key bundle opens the mock-test
                                        // screen. A normal commit is used because this runs
                                        // synchronously inside the click.
                                        progressBarHandler.hide();
                                        myDb.upFullQuestionSet(questionSetForSaleResponse.getQuestionSetId());
                                        Bundle bundle = new Bundle();
                                        bundle.putString("mid", questionSetForSaleResponse.getMockTestId());
                                        bundle.putString("id", questionSetForSaleResponse.getQuestionSetId());
                                        bundle.putString("examtime", "" + questionSetForSaleResponse.getTimeDuration());
                                        bundle.putString("negativemarks", "" + questionSetForSaleResponse.getNegativeMarksPct());
                                        bundle.putString("show_ans_after_atemp", "" + questionSetForSaleResponse.getShowAnsAfterAtemp());
                                        bundle.putString("show_ans_after_submittion", "" + questionSetForSaleResponse.getShowAnsAfterSubmittion());
                                        bundle.putString("completion_msg", "" + questionSetForSaleResponse.getCompletionMsg());

                                        Fragment fragment = new MockTestTermsFragment();
                                        fragment.setArguments(bundle);
                                        ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, fragment).commit();
                                    }
                                }
                            })
                            .showCancelButton(true)
                            .setCancelText("Cancel")
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.cancel();
                                }
                            })
                            .show();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return list == null ? 0 : list.size();
    }

    /**
     * Holds only the title view; the click listener is attached to this text view rather than to
     * itemView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        AppCompatTextView txtQuestionSet;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtQuestionSet = itemView.findViewById(R.id.txtQuestionSet);
        }
    }
}
