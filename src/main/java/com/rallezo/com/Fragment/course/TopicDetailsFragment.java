/*
 * Shows a topic's details in a list and, when the server offers a practice question set for that
 * topic, lets the user download the set into the local database and then opens the test terms
 * screen. onViewCreated reads the topic id from the arguments, hides the exam panel and starts two
 * independent Retrofit requests: one fills the RecyclerView, the other fetches the practice-set
 * details. The second callback copies those details into fields and attaches the same download
 * flow to two text views. That flow clears local rows for the set, fetches its questions, inserts
 * each one, and navigates only when every insert succeeded; the fields feed the navigation
 * arguments, so they hold real values only after the practice-set response has arrived.
 */
package com.rallezo.com.Fragment.course;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.rallezo.com.Adapter.course.TopicDetailsAdapter;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Helper.ProgressBarHandler;
import com.rallezo.com.MockTestTermsFragment;
import com.rallezo.com.Model.Course.PraticesSetResponse;
import com.rallezo.com.Model.Course.TopicDetail;
import com.rallezo.com.Model.QuestionSetResponse;
import com.rallezo.com.R;
import com.rallezo.com.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopicDetailsFragment extends Fragment {


/**
 * List of topic details; its layout manager and adapter are set in getTopic.
 */
RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    /**
     * The id comes from the fragment arguments and is the key for both requests; the other strings
     * are also read from the arguments.
     */
    String id, topic,topic_title,languages,tags ;
/**
 * Starts as an empty list so the adapter bound before any response has a non-null list; a
 * successful topic response replaces it with the response body.
 */
List<TopicDetail> list = new ArrayList<>();
    TopicDetailsAdapter topicDetailsAdapter;
    int i = 0;

    AppCompatTextView txtPracticeSet,txtStart;
    List<PraticesSetResponse> praticesSetResponse;
    /**
     * Panel that stays hidden until a practice-set response carries a non-empty question set id.
     */
    ConstraintLayout const_exam;
    /**
     * Practice-set values that start as empty strings, are overwritten in the practice-set
     * callback and are later copied into the terms screen's arguments.
     */
    String qsetId = "", getTimeDuration = "", getNegativeMarksPct = "", getShowAnsAfterAtemp = "",
            getShowAnsAfterSubmittion = "", getCompletionMsg = "";

/**
 * Only inflates the layout; view lookups and requests happen in onViewCreated, once the view
 * exists.
 */
@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_topic_details, container, false);
}

/**
 * Reads the arguments, binds the views and starts both requests, in that order, because the
 * requests use the id and the views.
 */
@Override
public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The fragment expects arguments with an "id" string; getArguments returns null when none were
    // set, and the next line would then throw.
    Bundle bundle = this.getArguments();
    id = bundle.getString("id");
    Log.d("id11", id);
    topic = bundle.getString("topic");
    topic_title = bundle.getString("topic_title");
    languages = bundle.getString("languages");
    tags = bundle.getString("tags");

    recyclerView = view.findViewById(R.id.newsRecycler);
    txtPracticeSet = view.findViewById(R.id.txtPracticeSet);
    txtStart = view.findViewById(R.id.txtStart);
    const_exam = view.findViewById(R.id.const_exam);

    // The panel is hidden here and shown only from the practice-set callback, so without a
    // response it never appears.
    const_exam.setVisibility(View.GONE);

    // The two requests run at the same time and can finish in either order; the only value they
    // share is the topic id.
    getTopic();
    getPratcesSet(id);
}

    /**
     * Binds an adapter on the current list, then requests the topic details and rebinds with a new
     * adapter when a successful response arrives.
     */
    public void getTopic() {
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // relayout of itself.
        recyclerView.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        topicDetailsAdapter = new TopicDetailsAdapter(getContext(), list);
        recyclerView.setAdapter(topicDetailsAdapter);


        // The request is keyed by the id field read from the arguments.
        Call<List<TopicDetail>> call = ApiClient.getClient()
                .topicDetails(id);
        call.enqueue(new Callback<List<TopicDetail>>() {
            @Override
            public void onResponse(Call<List<TopicDetail>> call, Response<List<TopicDetail>> response) {

                Log.d("resp", response.toString());

                // Only a successful response changes the list; an error status, like a failure,
                // leaves the earlier list on screen with no message.
                if (response.isSuccessful()) {
                    list = response.body();

                    // A new adapter is built on the new list object instead of notifying the one
                    // bound earlier.
                    topicDetailsAdapter = new TopicDetailsAdapter(getContext(), list);
                    recyclerView.setAdapter(topicDetailsAdapter);
                }


            }

            // Network failures are ignored, so the list stays as it was.
            @Override
            public void onFailure(Call<List<TopicDetail>> call, Throwable t) {
            }
        });
        // enqueue returns at once and Retrofit delivers callbacks on the main thread, so this
        // rebinding always runs before the response is handled and uses the list as it is now.
        topicDetailsAdapter = new TopicDetailsAdapter(getContext(), list);
        recyclerView.setAdapter(topicDetailsAdapter);
    }

    /**
     * Fetches the practice-set details for the given topic; only a successful response shows the
     * panel, stores the set values and attaches the two click listeners.
     */
    public void getPratcesSet(String topic_id){
        Call<PraticesSetResponse> call = ApiClient.getClient()
                .coursePset(topic_id);
        call.enqueue(new Callback<PraticesSetResponse>() {

            @Override
            public void onResponse(Call<PraticesSetResponse> call, Response<PraticesSetResponse> response) {

                // For an unsuccessful response nothing changes: the panel stays hidden and no
                // listener from this class is attached.
                if (response.isSuccessful()) {


                    // For example, a set id of null or "" hides the panel, while any non-empty id
                    // shows it; the values and listeners below are set in both cases.
                    if(response.body().getQsetId() == null || response.body().getQsetId().isEmpty()){
                        const_exam.setVisibility(View.GONE);
                    }else{
                        const_exam.setVisibility(View.VISIBLE);
                    }

                    txtPracticeSet.setText(response.body().getTitle());
                    qsetId = response.body().getQsetId();
                    // Concatenating with an empty string turns the value into text; a null value
                    // becomes the four characters "null".
                    getTimeDuration = ""+response.body().getTimeDuration();
                    getNegativeMarksPct = ""+response.body().getNegativeMarksPct();
                    getShowAnsAfterAtemp = ""+response.body().getShowAnsAfterAtemp();
                    // These two are stored without concatenation, so they can be null here; the
                    // bundle below turns a null into "null".
                    getShowAnsAfterSubmittion = response.body().getShowAnsAfterSubmittion();
                    getCompletionMsg = response.body().getCompletionMsg();

                    // The listener keeps the practice-set response, so each click reads the set id
                    // from that same response.
                    txtPracticeSet.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Asks for confirmation first; only the confirm button starts the
                            // download, and cancel just closes the dialog.
                            new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("Be patient!")
                                    .setContentText("Question Set will be downloaded soon. Click OK to proceed.")
                                    .setConfirmText("Ok")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            // The dialog is closed before any database or network
                                            // work starts.
                                            sDialog.cancel();
                                             DatabaseHelper myDb;
                                            // A new database helper is created for each click.
                                            myDb = new DatabaseHelper(getContext());
                                            // The progress indicator shown here is hidden on every
                                            // exit path below: the refused delete, an error
                                            // status, a failure, a short insert count, or
                                            // navigation.
                                            final ProgressBarHandler progress = new ProgressBarHandler(getContext());
                                            progress.show();
                                            // Removes the locally stored rows of this question set
                                            // before they are read back below.
                                            myDb.delQuestionSet(response.body().getQsetId());
                                            // Reads slno and rnum from every remaining row; the
                                            // values are discarded, but Integer.parseInt still
                                            // throws if an slno is not numeric, which would end
                                            // this handler before the download.
                                            Cursor q = myDb.getQuestionSetExist(response.body().getQsetId());
                                            while (q.moveToNext()) {
                                                Integer.parseInt(q.getString(q.getColumnIndex("slno")));
                                                q.getString(q.getColumnIndex("rnum"));
                                            }
                                            // The cursor is closed before the network request
                                            // starts.
                                            q.close();
                                            // Only when this two-argument delete returns true is
                                            // the question set requested from the server.
                                            // Otherwise the progress is hidden and a toast shown.
                                            if (myDb.delQuestionSet(response.body().getQsetId(), "")) {

                                                // Uses the set id stored in the field by the
                                                // practice-set callback, which came from the same
                                                // response as the id used above.
                                                Call<List<QuestionSetResponse>> call1 = ApiClient.getClient()
                                                        .QuestionSet("" + qsetId);

                                                call1.enqueue(new Callback<List<QuestionSetResponse>>() {

                                                    @Override
                                                    public void onResponse(Call<List<QuestionSetResponse>> call, Response<List<QuestionSetResponse>> response) {
                                                        // The progress indicator sits on the activity, so it is hidden even when the user has left.
                                                        if (!isAdded()) { progress.hide(); return; }
                                                        if (response.isSuccessful()) {

                                                            // The set is cleared again, with the one-argument
                                                            // delete, right before the new questions are
                                                            // inserted.
                                                            myDb.delQuestionSet(qsetId);

                                                            List<QuestionSetResponse> questionSetResponses = response.body();

                                                            // Counts successful inserts; comparing it with the
                                                            // int size below unboxes it, so the check compares
                                                            // numbers.
                                                            Integer success = 0;
                                                            // Inserts the questions in response order; each
                                                            // insert reports success as a boolean.
                                                            for (int i = 0; i < questionSetResponses.size(); i++) {
                                                                QuestionSetResponse qsRes = questionSetResponses.get(i);
                                                                // Every field of the response item is passed to the
                                                                // database helper, in the order its insert method
                                                                // takes them.
                                                                boolean isInserted = myDb.questionSet(qsRes.getQuestionSetId(), qsRes.getQuestionId(),
                                                                        qsRes.getQuestionSlno(),
                                                                        qsRes.getMarks(), qsRes.getCenterId(), qsRes.getSubject(),
                                                                        qsRes.getChapter(), qsRes.getTopic(), qsRes.getQuestionText(),
                                                                        qsRes.getQuestionImg(), qsRes.getOption1(),
                                                                        qsRes.getOption2(),
                                                                        qsRes.getOption3(), qsRes.getOption4(),
                                                                        qsRes.getOption5(),
                                                                        qsRes.getOption6(), qsRes.getOption1Img(), qsRes.getOption2Img(),
                                                                        qsRes.getOption3Img(), qsRes.getOption4Img(),
                                                                        qsRes.getOption5Img(), qsRes.getOption6Img(),
                                                                        qsRes.getAns(), qsRes.getqLevel(),
                                                                        qsRes.getSolutionText(),
                                                                        qsRes.getSolutionImg(), qsRes.getTags(), qsRes.getNum_option(),
                                                                        qsRes.getQuestionImg1(), qsRes.getOption1Img1(),
                                                                        qsRes.getOption2Img1(),
                                                                        qsRes.getOption3Img1(), qsRes.getOption4Img1(), qsRes.getOption5Img1(),
                                                                        qsRes.getOption6Img1(), qsRes.getInstructions(), qsRes.getRnum(), qsRes.getSubject1(),
                                                                        qsRes.getChapter1(), qsRes.getTopic1());
                                                                // Only inserts that report true are counted.
                                                                if (isInserted == true) {
                                                                    success = success + 1;

                                                                }
                                                                // Open the terms screen once every question has been stored
                                                                if (questionSetResponses.size() == success) {
                                                                    // This branch runs at most once: after i inserts the
                                                                    // count is at most i + 1, so it can equal the size
                                                                    // only on the last item and only if every insert
                                                                    // succeeded. For example, with three questions all
                                                                    // stored the count reaches 3 at i = 2; if the second
                                                                    // fails it ends at 2 and no navigation happens.
                                                                    progress.hide();

                                                                    // The set id goes in under both "mid" and "id"; the
                                                                    // remaining values are the strings copied from the
                                                                    // practice-set response.
                                                                    Bundle args = new Bundle();
                                                                    args.putString("mid", qsetId);
                                                                    args.putString("id", qsetId);
                                                                    args.putString("examtime", ""+getTimeDuration);
                                                                    args.putString("negativemarks", ""+getNegativeMarksPct);
                                                                    args.putString("show_ans_after_atemp", ""+getShowAnsAfterAtemp);
                                                                    args.putString("show_ans_after_submittion", ""+getShowAnsAfterSubmittion);
                                                                    args.putString("completion_msg", ""+getCompletionMsg);
                                                                    // getContext is cast to AppCompatActivity, so the
                                                                    // hosting activity must be one; the terms fragment
                                                                    // replaces the nav_host content and is added to the
                                                                    // back stack, so Back returns here, and
                                                                    // commitAllowingStateLoss lets the commit run even
                                                                    // after the activity has saved its state.
                                                                    Fragment mockTestTermsFragment = new MockTestTermsFragment();
                                                                    mockTestTermsFragment.setArguments(args);
                                                                    ((AppCompatActivity)getContext()).getSupportFragmentManager().beginTransaction().addToBackStack(null)
                                                                            .replace(R.id.nav_host, mockTestTermsFragment).commitAllowingStateLoss();
                                                                }

                                                            }
                                                            // Catches both cases that never navigate: an empty
                                                            // list, where the loop never runs, and any insert
                                                            // that returned false. For example, 5 questions with
                                                            // 4 stored gives 4 != 5 and shows the message.
                                                            if (questionSetResponses.isEmpty() || success != questionSetResponses.size()) {
                                                                progress.hide();
                                                                Toast.makeText(getContext(), "Problem please try again, after some time", Toast.LENGTH_SHORT).show();
                                                            }
                                                        } else {
                                                            // An error status only hides the progress, with no
                                                            // message.
                                                            progress.hide();
                                                        }


                                                    }

                                                    @Override
                                                    public void onFailure(Call<List<QuestionSetResponse>> call, Throwable t) {
                                                        // The progress is hidden before the attachment
                                                        // check, and the check keeps the toast from using
                                                        // the context of a fragment that has left;
                                                        // String.valueOf shows "null" when the error has no
                                                        // message.
                                                        progress.hide();
                                                        if (!isAdded()) return;
                                                        Toast.makeText(getContext(), String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
                                                    }

                                                });
                                            } else {
                                                // When the two-argument delete returns false, no
                                                // request is made and the user sees the retry
                                                // message.
                                                progress.hide();
                                                Toast.makeText(getContext(), "Problem please try again, after some time", Toast.LENGTH_SHORT).show();
                                            }

                                        }
                                    })
                                    .showCancelButton(true)
                                    .setCancelText("Cancel")
                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        // Cancel only closes the dialog; nothing is deleted or
                                        // downloaded.
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.cancel();
                                        }
                                    })

                                    .show();



                        }
                    });

                    // The start button runs the same confirm, clear, download, insert and navigate
                    // flow as the practice-set title, so a change to one listener must be made to
                    // the other as well.
                    txtStart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("Be patient!")
                                    .setContentText("Question Set will be downloaded soon. Click OK to proceed.")
                                    .setConfirmText("Ok")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        // Same steps as the title's confirm handler: close the
                                        // dialog, open the database, show the progress, clear and
                                        // read back the set.
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.cancel();
                                             DatabaseHelper myDb;
                                            myDb = new DatabaseHelper(getContext());
                                            final ProgressBarHandler progress = new ProgressBarHandler(getContext());
                                            progress.show();
                                            // Deletes this set's local rows before the cursor
                                            // reads slno and rnum from what is left.
                                            myDb.delQuestionSet(response.body().getQsetId());
                                            Cursor q = myDb.getQuestionSetExist(response.body().getQsetId());
                                            while (q.moveToNext()) {
                                                Integer.parseInt(q.getString(q.getColumnIndex("slno")));
                                                q.getString(q.getColumnIndex("rnum"));
                                            }
                                            q.close();
                                            // The download starts only when the two-argument
                                            // delete returns true, as in the title's handler.
                                            if (myDb.delQuestionSet(response.body().getQsetId(), "")) {

                                                // Requests the questions with the set id stored in
                                                // the field.
                                                Call<List<QuestionSetResponse>> call1 = ApiClient.getClient()
                                                        .QuestionSet("" + qsetId);

                                                call1.enqueue(new Callback<List<QuestionSetResponse>>() {

                                                    @Override
                                                    public void onResponse(Call<List<QuestionSetResponse>> call, Response<List<QuestionSetResponse>> response) {
                                                        // The progress indicator sits on the activity, so it is hidden even when the user has left.
                                                        if (!isAdded()) { progress.hide(); return; }
                                                        if (response.isSuccessful()) {

                                                            // Clears the set again right before inserting the
                                                            // downloaded questions.
                                                            myDb.delQuestionSet(qsetId);

                                                            List<QuestionSetResponse> questionSetResponses = response.body();

                                                            // Counter of successful inserts, compared after each
                                                            // one with the total number of questions.
                                                            Integer success = 0;
                                                            for (int i = 0; i < questionSetResponses.size(); i++) {
                                                                QuestionSetResponse qsRes = questionSetResponses.get(i);
                                                                boolean isInserted = myDb.questionSet(qsRes.getQuestionSetId(), qsRes.getQuestionId(),
                                                                        qsRes.getQuestionSlno(),
                                                                        qsRes.getMarks(), qsRes.getCenterId(), qsRes.getSubject(),
                                                                        qsRes.getChapter(), qsRes.getTopic(), qsRes.getQuestionText(),
                                                                        qsRes.getQuestionImg(), qsRes.getOption1(),
                                                                        qsRes.getOption2(),
                                                                        qsRes.getOption3(), qsRes.getOption4(),
                                                                        qsRes.getOption5(),
                                                                        qsRes.getOption6(), qsRes.getOption1Img(), qsRes.getOption2Img(),
                                                                        qsRes.getOption3Img(), qsRes.getOption4Img(),
                                                                        qsRes.getOption5Img(), qsRes.getOption6Img(),
                                                                        qsRes.getAns(), qsRes.getqLevel(),
                                                                        qsRes.getSolutionText(),
                                                                        qsRes.getSolutionImg(), qsRes.getTags(), qsRes.getNum_option(),
                                                                        qsRes.getQuestionImg1(), qsRes.getOption1Img1(),
                                                                        qsRes.getOption2Img1(),
                                                                        qsRes.getOption3Img1(), qsRes.getOption4Img1(), qsRes.getOption5Img1(),
                                                                        qsRes.getOption6Img1(), qsRes.getInstructions(), qsRes.getRnum(), qsRes.getSubject1(),
                                                                        qsRes.getChapter1(), qsRes.getTopic1());
                                                                // As in the title's flow, the count can equal the
                                                                // size only after the last insert and only when all
                                                                // inserts succeeded, so navigation runs at most
                                                                // once.
                                                                if (isInserted == true) {
                                                                    success = success + 1;
                                                                }if (questionSetResponses.size() == success) {
                                                                    progress.hide();

                                                                    // Same arguments as the title's flow: set id twice,
                                                                    // then the stored practice-set values turned into
                                                                    // text.
                                                                    Bundle args = new Bundle();
                                                                    args.putString("mid", qsetId);
                                                                    args.putString("id", qsetId);
                                                                    args.putString("examtime", ""+getTimeDuration);
                                                                    args.putString("negativemarks", ""+getNegativeMarksPct);
                                                                    args.putString("show_ans_after_atemp", ""+getShowAnsAfterAtemp);
                                                                    args.putString("show_ans_after_submittion", ""+getShowAnsAfterSubmittion);
                                                                    args.putString("completion_msg", ""+getCompletionMsg);
                                                                    // The terms fragment replaces the nav_host content
                                                                    // and is added to the back stack.
                                                                    Fragment mockTestTermsFragment = new MockTestTermsFragment();
                                                                    mockTestTermsFragment.setArguments(args);
                                                                    ((AppCompatActivity)getContext()).getSupportFragmentManager().beginTransaction().addToBackStack(null)
                                                                            .replace(R.id.nav_host, mockTestTermsFragment).commitAllowingStateLoss();
                                                                }

                                                            }
                                                            // An empty list or any failed insert leaves the user
                                                            // here with the retry message.
                                                            if (questionSetResponses.isEmpty() || success != questionSetResponses.size()) {
                                                                progress.hide();
                                                                Toast.makeText(getContext(), "Problem please try again, after some time", Toast.LENGTH_SHORT).show();
                                                            }
                                                        } else {
                                                            // An error status hides the progress silently.
                                                            progress.hide();
                                                        }


                                                    }

                                                    @Override
                                                    public void onFailure(Call<List<QuestionSetResponse>> call, Throwable t) {
                                                        // Hides the progress first, then leaves without a
                                                        // toast if the fragment is no longer attached.
                                                        progress.hide();
                                                        if (!isAdded()) return;
                                                        Toast.makeText(getContext(), String.valueOf(t.getMessage()), Toast.LENGTH_SHORT).show();
                                                    }

                                                });
                                            } else {
                                                // The two-argument delete returned false, so nothing
                                                // is fetched and the retry message is shown.
                                                progress.hide();
                                                Toast.makeText(getContext(), "Problem please try again, after some time", Toast.LENGTH_SHORT).show();
                                            }

                                        }
                                    })
                                    .showCancelButton(true)
                                    .setCancelText("Cancel")
                                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            // Cancel only closes the dialog.
                                            sDialog.cancel();
                                        }
                                    })

                                    .show();
                        }
                    });

                }




            }

            // A failed practice-set request leaves the panel hidden and attaches no listeners,
            // with no message to the user.
            @Override
            public void onFailure(Call<PraticesSetResponse> call, Throwable t) {

            }
        });
    }
}
