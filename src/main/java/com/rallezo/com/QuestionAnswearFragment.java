/*
 * Builds the exam result screen from the local database, keyed by the exam id passed in the
 * fragment arguments. On view creation it seeds one analysis row per subject with zero marks,
 * under a timestamp key, then walks the stored questions and adds each correct answer's marks to
 * its subject's row. It fills the list of questions and answers and the score summary, applying
 * the negative-mark percentage, and saves the result. A back press swaps in the dashboard fragment
 * instead of popping the stack.
 */
package com.rallezo.com;

import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Adapter.QuestionAnsAdapter;
import com.rallezo.com.Fragment.DashboardFragment;
import com.rallezo.com.Helper.ProgressBarHandler;
import com.rallezo.com.Model.QuenstionAnsResponse;
import com.rallezo.com.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class QuestionAnswearFragment extends Fragment {
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    QuestionAnsAdapter questionAnsAdapter;
    /**
     * Backing list handed to QuestionAnsAdapter; it is cleared before each reload so rows are not
     * appended twice if the view is created again.
     */
    List<QuenstionAnsResponse> list = new ArrayList<>();
    ProgressBarHandler progressBarHandler;
    String id;
    AppCompatTextView txtAPITotalMarks,
            txtAPITotalQuestion,
            txtAPICorrectAnswer,
            txtAPIIncorrectAnswer,
            txtAPINegetiveMark,
            txtAPIPositiveMark,
            txtAPIYourMark;
    /**
     * Score inputs: positiveMarks and negMarks come from the marks column of the last row of their
     * queries, and negMarksPct is the percentage of negMarks that is deducted; each stays 0 when
     * its query returns no rows.
     */
    double positiveMarks, negMarks = 0, negMarksPct, totalMarks;
    int wrongAns;
    double negativemarksActual, totnegativeMarks;
    DatabaseHelper myDb;
    String negativemarks, examtime, show_ans_after_atemp, show_ans_after_submittion, completion_msg;
    AppCompatTextView txtApiMarkObtained,
            txtApiNegativeMark,
            txtApiQuestionAttempts,
            txtApiTimeTaken,
            txtApiTotalTime,
            txtApiTotalQuestion,
            txtApiTotalMarks;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // FLAG_SECURE marks the window's content as secure, which keeps it out of screenshots and
        // non-secure displays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
            Window window = getActivity().getWindow();
            WindowManager wm = getActivity().getWindowManager();

            // The decor view is already attached, so it is removed and added back with the
            // window's current attributes, which now include the secure flag.
            wm.removeViewImmediate(window.getDecorView());
            wm.addView(window.getDecorView(), window.getAttributes());
        }

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_question_answear, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The arguments must be set by the caller: a null bundle makes the first getString below
        // throw, and negativemarks must hold a number for the parse further down.
        Bundle bundle = this.getArguments();

        progressBarHandler = new ProgressBarHandler(getContext());
        progressBarHandler.show();

        id = bundle.getString("id");
        examtime = bundle.getString("examtime");
        negativemarks = bundle.getString("negativemarks");
        show_ans_after_atemp = bundle.getString("show_ans_after_atemp");
        show_ans_after_submittion = bundle.getString("show_ans_after_submittion");
        completion_msg = bundle.getString("completion_msg");


        txtAPITotalMarks = view.findViewById(R.id.txtAPITotalMarks);
        txtAPITotalQuestion = view.findViewById(R.id.txtAPITotalQuestion);
        txtAPICorrectAnswer = view.findViewById(R.id.txtAPICorrectAnswer);
        txtAPIIncorrectAnswer = view.findViewById(R.id.txtAPIIncorrectAnswer);
        txtAPIPositiveMark = view.findViewById(R.id.txtAPIPositiveMark);
        txtAPINegetiveMark = view.findViewById(R.id.txtAPINegetiveMark);
        txtAPIYourMark = view.findViewById(R.id.txtAPIYourMark);

        myDb = new DatabaseHelper(getContext());
        // Current time in whole seconds, as text; it tags every analysis row written during this
        // load, so later lookups and updates find only this run's rows.
        String stats = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));


        // Seeds the per-subject analysis: one row per result row, with the obtained marks starting
        // at "0" so the loop over questions can add to them.
        Cursor cursor = myDb.getSubmarks(id);

        while (cursor.moveToNext()) {
            String subject = cursor.getString(cursor.getColumnIndex("subject1"));
            String chapter = cursor.getString(cursor.getColumnIndex("chapter1"));
            String topic = cursor.getString(cursor.getColumnIndex("topic1"));
            String marks = cursor.getString(cursor.getColumnIndex("marks"));


            boolean isInsert = myDb.insertExamAnalysis(id, subject, marks, "0", stats, chapter, topic);

            if (isInsert == true) {
                Log.d("Sussesss", subject + "-" + marks + "-0-" + chapter + "-" + topic + "-" + stats);

            } else
                Log.d("Sussesss", "aa+bb+cc");
        }
        cursor.close();


        recyclerView = view.findViewById(R.id.recyclerTermsConditions);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);

        // Loads every stored question for this exam, including the student's answer, into the
        // list, and scores it in the same pass.
        Cursor cursor1 = myDb.getquestionset(id);
        list.clear();
        while (cursor1.moveToNext()) {

            list.add(new QuenstionAnsResponse(
                    cursor1.getString(cursor1.getColumnIndex("slno")),
                    cursor1.getString(cursor1.getColumnIndex("question_set_id")),
                    cursor1.getString(cursor1.getColumnIndex("question_id")),
                    cursor1.getString(cursor1.getColumnIndex("question_slno")),
                    cursor1.getString(cursor1.getColumnIndex("marks")),
                    cursor1.getString(cursor1.getColumnIndex("center_id")),
                    cursor1.getString(cursor1.getColumnIndex("subject")),
                    cursor1.getString(cursor1.getColumnIndex("chapter")),
                    cursor1.getString(cursor1.getColumnIndex("topic")),
                    cursor1.getString(cursor1.getColumnIndex("question_text")),
                    cursor1.getString(cursor1.getColumnIndex("question_img")),
                    cursor1.getString(cursor1.getColumnIndex("option_1")),
                    cursor1.getString(cursor1.getColumnIndex("option_2")),
                    cursor1.getString(cursor1.getColumnIndex("option_3")),
                    cursor1.getString(cursor1.getColumnIndex("option_4")),
                    cursor1.getString(cursor1.getColumnIndex("option_5")),
                    cursor1.getString(cursor1.getColumnIndex("option_6")),
                    cursor1.getString(cursor1.getColumnIndex("option_1_img")),
                    cursor1.getString(cursor1.getColumnIndex("option_2_img")),
                    cursor1.getString(cursor1.getColumnIndex("option_3_img")),
                    cursor1.getString(cursor1.getColumnIndex("option_4_img")),
                    cursor1.getString(cursor1.getColumnIndex("option_5_img")),
                    cursor1.getString(cursor1.getColumnIndex("option_6_img")),
                    cursor1.getString(cursor1.getColumnIndex("ans")),
                    cursor1.getString(cursor1.getColumnIndex("q_level")),
                    cursor1.getString(cursor1.getColumnIndex("solution_text")),
                    cursor1.getString(cursor1.getColumnIndex("solution_img")),
                    cursor1.getString(cursor1.getColumnIndex("num_option")),
                    cursor1.getString(cursor1.getColumnIndex("question_img1")),
                    cursor1.getString(cursor1.getColumnIndex("option_1_img1")),
                    cursor1.getString(cursor1.getColumnIndex("option_2_img1")),
                    cursor1.getString(cursor1.getColumnIndex("option_3_img1")),
                    cursor1.getString(cursor1.getColumnIndex("option_4_img1")),
                    cursor1.getString(cursor1.getColumnIndex("option_5_img1")),
                    cursor1.getString(cursor1.getColumnIndex("option_6_img1")),
                    cursor1.getString(cursor1.getColumnIndex("student_ans"))));


            // Both ans and student_ans are parsed as integers; a null or non-numeric value throws
            // NumberFormatException and ends the method before the summary is filled.
            if (Integer.parseInt(cursor1.getString(cursor1.getColumnIndex("ans"))) == Integer.parseInt(cursor1.getString(cursor1.getColumnIndex("student_ans")))) {
                String mark = "";

                // Fetches this run's analysis row for the question's subject1 value, so marks from
                // earlier correct answers in the same subject are included.
                Cursor cursor4 = myDb.getAnalysisSubject(id, cursor1.getString(cursor1.getColumnIndex("subject1")), stats);

                // With several matching rows the last one read wins; with none, the running total
                // starts from zero.
                if (cursor4.getCount() > 0) {
                    while (cursor4.moveToNext()) {
                        mark = cursor4.getString(cursor4.getColumnIndex("marks_obtain"));
                    }
                } else {
                    mark = "0";
                }
                cursor4.close();


                // New running total for the subject: a stored "4" plus a question worth "2" gives
                // 6, written back as "6".
                int totalMark = Integer.parseInt(mark) + Integer.parseInt(cursor1.getString(cursor1.getColumnIndex("marks")));


                // Overwrites the subject's obtained marks for this timestamp; a failed update is
                // only logged.
                boolean isupAnalys = myDb.upAnalysys(
                        stats,
                        cursor1.getString(cursor1.getColumnIndex("subject1")),
                        String.valueOf(totalMark));

                if (isupAnalys == true) {
                    Log.d("upan", "success " + cursor1.getString(cursor1.getColumnIndex("ans")) + "-" + cursor1.getString(cursor1.getColumnIndex("student_ans")) + "-" + cursor1.getString(cursor1.getColumnIndex("subject1")));

                } else
                    Log.d("upan", "failled");


            } else {
                Log.d("upan", cursor1.getString(cursor1.getColumnIndex("ans")) + "-" + cursor1.getString(cursor1.getColumnIndex("student_ans")));
            }
        }
        cursor1.close();
        // The adapter is created after the loop, so it receives the complete list.
        questionAnsAdapter = new QuestionAnsAdapter(getContext(), list);
        recyclerView.setAdapter(questionAnsAdapter);


        // Parsed before the summary queries; a null or non-numeric argument throws here.
        negMarksPct = Double.parseDouble(negativemarks);

        // Total marks and question count come from the last row of the question-set query; with no
        // row the text views keep their layout text.
        Cursor cursor3 = myDb.getQuestionSetExist(id);
        while (cursor3.moveToNext()) {

            txtAPITotalMarks.setText(cursor3.getString(cursor3.getColumnIndex("totalmarks")));
            txtAPITotalQuestion.setText(cursor3.getString(cursor3.getColumnIndex("slno")));
        }
        cursor3.close();


        // The last row of this query gives the correct-answer count and the positive marks earned.
        Cursor cursor4 = myDb.getMarks(id);

        while (cursor4.moveToNext()) {
            txtAPICorrectAnswer.setText(cursor4.getString(cursor4.getColumnIndex("slno")));
            txtAPIPositiveMark.setText(cursor4.getString(cursor4.getColumnIndex("marks")));
            positiveMarks = Double.parseDouble(cursor4.getString(cursor4.getColumnIndex("marks")));
        }
        cursor4.close();


        // The last row of this query gives the wrong-answer count and the raw marks of those wrong
        // answers, before the percentage is applied.
        Cursor cursor5 = myDb.getnegativeMarks(id);
        while (cursor5.moveToNext()) {
            wrongAns = Integer.parseInt(cursor5.getString(cursor5.getColumnIndex("slno")));
            negMarks = Double.parseDouble(cursor5.getString(cursor5.getColumnIndex("marks")));
        }
        cursor5.close();

        txtAPIIncorrectAnswer.setText("" + wrongAns);

        // Deduction as a share of the wrong answers' marks: 8 raw marks at 25 percent gives 8 * 25
        // / 100 = 2.00.
        negativemarksActual = (negMarks * negMarksPct) / 100;

        txtAPINegetiveMark.setText(String.format("%.2f", negativemarksActual));
        // Final score is the positive marks minus the deduction: 20 - 2.00 shows as 18.00.
        totalMarks = positiveMarks - negativemarksActual;

        txtAPIYourMark.setText(String.format("%.2f", totalMarks));

        // Stores the displayed text rather than the doubles, so the deduction and score are saved
        // already rounded to two places.
        boolean isinsertResult = myDb.insertResult(
                id,
                "",
                txtAPITotalMarks.getText().toString(),
                txtAPIPositiveMark.getText().toString(),
                txtAPINegetiveMark.getText().toString(),
                txtAPIYourMark.getText().toString()
        );

        if (isinsertResult == true) {
            Log.d("resinsert", "success");
        } else
            Log.d("resinsert", "failed");

        // Reached only when no step above has thrown; otherwise the progress indicator stays on
        // screen.
        progressBarHandler.hide();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Back press replaces the fragment in nav_host with a new DashboardFragment and adds that
        // transaction to the back stack.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                DashboardFragment dashboardFragment = new DashboardFragment();
                getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, dashboardFragment).commit();
            }
        };
        // Tying the callback to this fragment's lifecycle means it only handles back presses while
        // the fragment is started and is removed when it is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }
}
