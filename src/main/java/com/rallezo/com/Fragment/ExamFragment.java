/*
 * Runs a timed exam over a question set read from the local DatabaseHelper: the rows become
 * QuestionSetResponse items, ExamAdapter pages them in a ViewPager2, and a row of numbered buttons
 * jumps between pages. A CountDownTimer built from examtime updates the clock each second and
 * submits when it ends; the finish button submits after a confirm dialog. submit() and stopExam()
 * share countDownTimer as the marker of a running exam, so the first submit cancels the timer and
 * any open dialog, and any later call does nothing. While the fragment is started, the activity's
 * toolbar and bottom navigation are hidden.
 */
package com.rallezo.com.Fragment;

import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.rallezo.com.Adapter.ExamAdapter;
import com.rallezo.com.Fragment.LiveTest.LiveTestExamQuaestonAnsFragment;
import com.rallezo.com.Fragment.Mycourse.MycoursesFragment;
import com.rallezo.com.Model.QuestionSetResponse;
import com.rallezo.com.QuestionAnswearFragment;
import com.rallezo.com.R;
import com.rallezo.com.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The mock exam, the twin of LiveTestExamFragment: the questions of a stored set paged with
 * ExamAdapter, one numbered button per question, and a countdown. Submitting, by the user or when
 * the time runs out, opens LiveTestExamQuaestonAnsFragment for a live test, else
 * QuestionAnswearFragment, or ResultFragment when the set does not show the answers after
 * submission. The countdown stops once the exam is submitted or left.
 */
public class ExamFragment extends Fragment {
    /**
     * Public, so they can be reached from outside this class; ExamAdapter is given both the pager
     * and this fragment.
     */
    public ViewPager2 question;
    public TextView txtAnswearNo;
    /**
     * 1-based numbers of the answered pages; addDotes colours their buttons.
     */
    public ArrayList<Integer> qatemp = new ArrayList<>();

    LinearLayout layoutBottom;
    ExamAdapter examAdapter;
    /**
     * Rebuilt on every addDotes call; index i belongs to page i.
     */
    Button[] dots;
    ConstraintLayout btnFinishExam;
    AppCompatTextView txtTotaluestion, txtTimer;
    CountDownTimer countDownTimer;
    /**
     * The latest confirm dialog, kept so stopExam can dismiss it when the exam ends while it is
     * open.
     */
    AlertDialog alertDialog;

    /**
     * Read from the arguments; all but mid and totalQuestion are passed on to the screen opened by
     * submit.
     */
    String id, mid, examtime, negativemarks, show_ans_after_atemp, show_ans_after_submittion, completion_msg, totalQuestion;
    List<QuestionSetResponse> list = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No screenshots of the questions, as on the live-test exam.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        return inflater.inflate(R.layout.fragment_live_test_exam, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are required here, since the strings are read without a null check.
        Bundle bundle = getArguments();
        id = bundle.getString("id");
        mid = bundle.getString("mid");
        examtime = bundle.getString("examtime");
        negativemarks = bundle.getString("negativemarks");
        show_ans_after_atemp = bundle.getString("show_ans_after_atemp");
        show_ans_after_submittion = bundle.getString("show_ans_after_submittion");
        completion_msg = bundle.getString("completion_msg");
        totalQuestion = bundle.getString("totalQuestion");

        txtAnswearNo = view.findViewById(R.id.txtAnswearNo);
        txtTotaluestion = view.findViewById(R.id.txtTotaluestion);
        txtTotaluestion.setText(totalQuestion);
        txtTimer = view.findViewById(R.id.txtTimer);
        question = view.findViewById(R.id.question);
        layoutBottom = view.findViewById(R.id.layoutBottom);

        DatabaseHelper db = new DatabaseHelper(getContext());
        Cursor cursor = db.getquestionset(id);
        // Cleared first so that rebuilding the view does not append the set a second time.
        list.clear();
        while (cursor.moveToNext()) {
            // Columns are looked up by name, and the values are passed in the order the
            // QuestionSetResponse constructor takes them; swapping two arguments would put data in
            // the wrong field without any error.
            list.add(new QuestionSetResponse(
                    cursor.getString(cursor.getColumnIndex("slno")),
                    cursor.getString(cursor.getColumnIndex("question_set_id")),
                    cursor.getString(cursor.getColumnIndex("question_id")),
                    cursor.getString(cursor.getColumnIndex("question_slno")),
                    cursor.getString(cursor.getColumnIndex("marks")),
                    cursor.getString(cursor.getColumnIndex("center_id")),
                    cursor.getString(cursor.getColumnIndex("subject")),
                    cursor.getString(cursor.getColumnIndex("chapter")),
                    cursor.getString(cursor.getColumnIndex("topic")),
                    cursor.getString(cursor.getColumnIndex("question_text")),
                    cursor.getString(cursor.getColumnIndex("question_img")),
                    cursor.getString(cursor.getColumnIndex("option_1")),
                    cursor.getString(cursor.getColumnIndex("option_2")),
                    cursor.getString(cursor.getColumnIndex("option_3")),
                    cursor.getString(cursor.getColumnIndex("option_4")),
                    cursor.getString(cursor.getColumnIndex("option_5")),
                    cursor.getString(cursor.getColumnIndex("option_6")),
                    cursor.getString(cursor.getColumnIndex("option_1_img")),
                    cursor.getString(cursor.getColumnIndex("option_2_img")),
                    cursor.getString(cursor.getColumnIndex("option_3_img")),
                    cursor.getString(cursor.getColumnIndex("option_4_img")),
                    cursor.getString(cursor.getColumnIndex("option_5_img")),
                    cursor.getString(cursor.getColumnIndex("option_6_img")),
                    cursor.getString(cursor.getColumnIndex("ans")),
                    cursor.getString(cursor.getColumnIndex("q_level")),
                    cursor.getString(cursor.getColumnIndex("solution_text")),
                    cursor.getString(cursor.getColumnIndex("solution_img")),
                    cursor.getString(cursor.getColumnIndex("num_option")),
                    cursor.getString(cursor.getColumnIndex("question_img1")),
                    cursor.getString(cursor.getColumnIndex("option_1_img1")),
                    cursor.getString(cursor.getColumnIndex("option_2_img1")),
                    cursor.getString(cursor.getColumnIndex("option_3_img1")),
                    cursor.getString(cursor.getColumnIndex("option_4_img1")),
                    cursor.getString(cursor.getColumnIndex("option_5_img1")),
                    cursor.getString(cursor.getColumnIndex("option_6_img1")),
                    cursor.getString(cursor.getColumnIndex("instructions")),
                    cursor.getString(cursor.getColumnIndex("rnum"))));
        }
        // Closed once every row has been copied into list, which the adapter then receives.
        cursor.close();

        examAdapter = new ExamAdapter(question, list, ExamFragment.this);
        question.setAdapter(examAdapter);

        btnFinishExam = view.findViewById(R.id.btnFinishExam);
        btnFinishExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Yes submits; No only closes the dialog, so the exam and the timer go on.
                confirm("Are you sure you want to submit the exam?", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        submit();
                    }
                });
            }
        });

        // Draws the page buttons only after the list is filled, since their count is list.size().
        addDotes(1);
        // examtime is in minutes.
        startTimer(Long.parseLong(examtime) * 60 * 1000);
    }

    /**
     * Leaving the exam asks first, then opens MycoursesFragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled from the start, so Back never pops the exam directly; it only opens the exit
        // dialog.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                confirm("Are you sure you want to exit the exam?", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Leaving this way also destroys the exam's view, and onDestroyView then
                        // stops the timer.
                        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, new MycoursesFragment()).commit();
                    }
                });
            }
        };
        // Registered with this fragment as lifecycle owner, so the callback is dropped when the
        // fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Builds and shows a Yes/No dialog; alertDialog is overwritten on each call, and the dialog
     * may be cancelled by touching outside it or by Back.
     */
    private void confirm(String message, DialogInterface.OnClickListener yes) {
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setMessage(message);
        alert.setCancelable(true);
        alert.setPositiveButton("Yes", yes);
        alert.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog = alert.create();
        alertDialog.show();
    }

    /**
     * Rebuilds the row of page buttons, one per question; button i shows i+1 and opens page i.
     */
    public void addDotes(int num) {
        // A new array sized to the question count; removeAllViews clears the previous buttons so
        // they are not doubled.
        dots = new Button[list.size()];
        layoutBottom.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new Button(getContext());
            dots[i].setText("" + (i + 1));
            dots[i].setTextSize(10);
            // qatemp holds 1-based numbers, so page index i is checked as i+1: with qatemp holding
            // 1, the first button (page 0) turns green with white text.
            if (qatemp.contains(i + 1)) {
                dots[i].setBackgroundColor(getResources().getColor(R.color.main_green_color));
                dots[i].setTextColor(Color.WHITE);
            }
            layoutBottom.addView(dots[i]);

            // A final copy of i for the listener; the button for page 4 shows "5" and calls
            // setCurrentItem(4).
            final int finalI = i;
            dots[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    question.setCurrentItem(finalI);
                }
            });
        }
    }

    private void startTimer(long millis) {
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left are split into minutes and seconds; 125,400 ms gives 125 s,
                // shown as "02:05". Minutes are not wrapped into hours, so 90 minutes show as
                // "90:00".
                int minutes = (int) (millisUntilFinished / 1000) / 60;
                int second = (int) (millisUntilFinished / 1000) % 60;
                txtTimer.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, second));
            }

            @Override
            public void onFinish() {
                // Time running out submits exactly as the finish button does, through the same
                // guard.
                submit();
            }
        }.start();
    }

    /**
     * Ends the exam once and opens the answers, or only the result summary.
     */
    private void submit() {
        // A null timer means the exam already ended, by an earlier submit or by leaving the view,
        // so a late timer finish or a second confirmation does nothing.
        if (countDownTimer == null) {
            return;
        }
        // Stopped first so the timer cannot fire again and an open confirm dialog is closed before
        // the screen changes.
        stopExam();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("examtime", examtime);
        bundle.putString("negativemarks", negativemarks);
        bundle.putString("show_ans_after_atemp", show_ans_after_atemp);
        bundle.putString("show_ans_after_submittion", show_ans_after_submittion);
        bundle.putString("completion_msg", completion_msg);
        // A live test (LiveTestAdapter's mid "na") always ends on the live answers screen, which
        // sends them. "0": the set shows no answers after submission, only the result summary.
        Fragment fragment = "na".equalsIgnoreCase(mid) ? new LiveTestExamQuaestonAnsFragment()
                : "0".equals(show_ans_after_submittion) ? new ResultFragment() : new QuestionAnswearFragment();
        fragment.setArguments(bundle);
        // The time may run out while the app is in the background, after its state was saved.
        getActivity().getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, fragment).commitAllowingStateLoss();
    }

    /**
     * Can run more than once, because the null checks skip whatever was already stopped; setting
     * the timer to null is what submit tests.
     */
    private void stopExam() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so a timer finishing after the view is gone cannot call submit.
        stopExam();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The exam takes the whole screen.
        getActivity().findViewById(R.id.bottomNavigationView).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Restores what onStart hid, pairing with that call each time the fragment stops.
        getActivity().findViewById(R.id.bottomNavigationView).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
    }
}
