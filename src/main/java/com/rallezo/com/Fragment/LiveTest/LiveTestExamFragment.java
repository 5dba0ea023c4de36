/*
 * Runs a timed live-test exam over a question set read from the local database. The caller's
 * arguments supply the set id, the exam length in minutes and display options. onViewCreated loads
 * the questions into a ViewPager2 adapter, builds one numbered button per question, starts an
 * on-screen countdown and schedules an automatic submit after the same length. Submitting by
 * button or by time-out opens LiveTestExamQuaestonAnsFragment with the exam options, while a
 * confirmed back press goes to MycoursesFragment. The bottom navigation and toolbar are hidden
 * while the fragment is started.
 */
package com.rallezo.com.Fragment.LiveTest;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

import com.rallezo.com.Adapter.LiveTest.LiveTestExamAdapter;
import com.rallezo.com.Fragment.Mycourse.MycoursesFragment;
import com.rallezo.com.Helper.ProgressBarHandler;
import com.rallezo.com.Model.MockTestInstructionResponse;
import com.rallezo.com.Model.QuestionSetResponse;
import com.rallezo.com.R;
import com.rallezo.com.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LiveTestExamFragment extends Fragment {
    public ViewPager2 question;
    LinearLayout layoutBottom;
    LiveTestExamAdapter liveTestExamAdapter;
    /**
     * One button per loaded question, rebuilt as a whole by addDotes.
     */
    Button[] dots;

    public TextView txtAnswearNo;
    ConstraintLayout btnFinishExam;
    AppCompatTextView txtTotaluestion;
    AppCompatTextView txtTimer;

    String id ="";
    String mid;
    String examtime ="";
    String negativemarks ="";
    String show_ans_after_atemp ="";
    String show_ans_after_submittion ="";
    String completion_msg ="";
    String totalQuestion;
    String eid;
    ProgressBarHandler progressBarHandler;
    List<QuestionSetResponse> list =new ArrayList<>();

    int currentPos=1;
    /**
     * Starts at 1 and goes up once per loaded row, so it ends one above the question count;
     * addDotes subtracts that one again.
     */
    int questionNumber=1;

    private CountDownTimer countDownTimer;
    /**
     * Bound to the looper of the thread that creates the fragment, and the auto-submit runnable
     * runs on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * This is only the first value of mTimeLeftInMillis; onViewCreated overwrites it from examtime
     * before startTimer runs.
     */
    private static final long START_TIME_IN_MILLIS = 10000L;
    private long mTimeLeftInMillis = START_TIME_IN_MILLIS;
    /**
     * Static, so the delay set by the latest onViewCreated is shared by every instance of this
     * class; 10000 ms applies only until the first instance sets it.
     */
    private static int AUTO_SUBMIT_DELAY = 10000;



    List<MockTestInstructionResponse> list1 =new ArrayList<>();
    AppCompatTextView txtInstruction;

    /**
     * Question numbers, counted from 1, whose buttons addDotes colours green; a number listed
     * twice just sets the same colour again.
     */
    public ArrayList<Integer> qatemp=new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_live_test_exam, container, false);

        txtAnswearNo = view.findViewById(R.id.txtAnswearNo);

        // FLAG_SECURE keeps the window contents out of screenshots and off non-secure displays.
        // The decor view is then removed and added again, so the window manager applies the new
        // attributes to the window that is already attached.
        if (Build.VERSION.SDK_INT >= 11) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            Window window = getActivity().getWindow();
            WindowManager manager = getActivity().getWindowManager();
            manager.removeViewImmediate(window.getDecorView());
            manager.addView(window.getDecorView(), window.getAttributes());
        }


        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progressBarHandler=new ProgressBarHandler(getContext());
        Bundle bundle = getArguments();
        txtAnswearNo = view.findViewById(R.id.txtAnswearNo);


        // getArguments() must be non-null here and should hold these keys; id and eid both take
        // the "id" value.
        id = bundle.getString("id");
        eid = bundle.getString("id");
        mid = bundle.getString("mid");
        examtime = bundle.getString("examtime");
        negativemarks = bundle.getString("negativemarks");
        show_ans_after_atemp = bundle.getString("show_ans_after_atemp");
        show_ans_after_submittion = bundle.getString("show_ans_after_submittion");
        completion_msg = bundle.getString("completion_msg");
        totalQuestion = bundle.getString("totalQuestion");

        txtTotaluestion=view.findViewById(R.id.txtTotaluestion);
        // The total shown comes straight from the arguments, not from the number of rows loaded
        // below.
        txtTotaluestion.setText(totalQuestion);

        txtTimer=view.findViewById(R.id.txtTimer);
        // Minutes become milliseconds in int arithmetic: "30" gives 30*60*1000 = 1,800,000.
        // parseInt throws if examtime is null or not a whole number, and any value above 35791
        // overflows int.
        mTimeLeftInMillis =Integer.parseInt(examtime)*60*1000;
        // The auto-submit delay equals the exam length, so the time-out is due when the countdown
        // reaches zero.
        AUTO_SUBMIT_DELAY =Integer.parseInt(examtime)*60*1000;

        question = view.findViewById(R.id.question);
        layoutBottom = view.findViewById(R.id.layoutBottom);

        DatabaseHelper db3 = new DatabaseHelper(getContext());
        // Rows of the question set with this id. Each column is looked up by name, so every name
        // read below must exist in the cursor.
        Cursor crs3 = db3.getquestionset(id);
        // Cleared first, and the count started over, so that rebuilding the view does not append
        // the question set a second time.
        list.clear();
        questionNumber=1;

            // Each row becomes one QuestionSetResponse, in cursor order.
            while (crs3.moveToNext()) {
                list.add(new QuestionSetResponse
                        (
                                crs3.getString(crs3.getColumnIndex("slno")),
                                crs3.getString(crs3.getColumnIndex("question_set_id")),
                                crs3.getString(crs3.getColumnIndex("question_id")),
                                crs3.getString(crs3.getColumnIndex("question_slno")),
                                crs3.getString(crs3.getColumnIndex("marks")),
                                crs3.getString(crs3.getColumnIndex("center_id")),
                                crs3.getString(crs3.getColumnIndex("subject")),
                                crs3.getString(crs3.getColumnIndex("chapter")),
                                crs3.getString(crs3.getColumnIndex("topic")),
                                crs3.getString(crs3.getColumnIndex("question_text")),
                                crs3.getString(crs3.getColumnIndex("question_img")),
                                crs3.getString(crs3.getColumnIndex("option_1")),
                                crs3.getString(crs3.getColumnIndex("option_2")),
                                crs3.getString(crs3.getColumnIndex("option_3")),
                                crs3.getString(crs3.getColumnIndex("option_4")),
                                crs3.getString(crs3.getColumnIndex("option_5")),
                                crs3.getString(crs3.getColumnIndex("option_6")),
                                crs3.getString(crs3.getColumnIndex("option_1_img")),
                                crs3.getString(crs3.getColumnIndex("option_2_img")),
                                crs3.getString(crs3.getColumnIndex("option_3_img")),
                                crs3.getString(crs3.getColumnIndex("option_4_img")),
                                crs3.getString(crs3.getColumnIndex("option_5_img")),
                                crs3.getString(crs3.getColumnIndex("option_6_img")),
                                crs3.getString(crs3.getColumnIndex("ans")),
                                crs3.getString(crs3.getColumnIndex("q_level")),
                                crs3.getString(crs3.getColumnIndex("solution_text")),
                                crs3.getString(crs3.getColumnIndex("solution_img")),
                                crs3.getString(crs3.getColumnIndex("num_option")),
                                crs3.getString(crs3.getColumnIndex("question_img1")),
                                crs3.getString(crs3.getColumnIndex("option_1_img1")),
                                crs3.getString(crs3.getColumnIndex("option_2_img1")),
                                crs3.getString(crs3.getColumnIndex("option_3_img1")),
                                crs3.getString(crs3.getColumnIndex("option_4_img1")),
                                crs3.getString(crs3.getColumnIndex("option_5_img1")),
                                crs3.getString(crs3.getColumnIndex("option_6_img1")),
                                crs3.getString(crs3.getColumnIndex("instructions")),
                                crs3.getString(crs3.getColumnIndex("rnum"))

                        ));

                questionNumber++;

            }
            crs3.close();


        liveTestExamAdapter =new LiveTestExamAdapter(question,list,LiveTestExamFragment.this);
        question. setAdapter(liveTestExamAdapter);



        btnFinishExam=view.findViewById(R.id.btnFinishExam);
        btnFinishExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the Yes button submits; No, or cancelling the dialog, leaves the exam and
                // its timers running.
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setMessage("Are you sure you want to submit the exam?");
                alert.setCancelable(true);

                alert.setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                progressBarHandler.show();

                                    // Six of the received arguments are passed on, and mid and
                                    // totalQuestion are not. eid holds the same "id" value as id.
                                    Bundle bundle= new Bundle();
                                    bundle.putString("id",eid);
                                    bundle.putString("examtime",examtime);
                                    bundle.putString("negativemarks",negativemarks);
                                    bundle.putString("show_ans_after_atemp",show_ans_after_atemp);
                                    bundle.putString("show_ans_after_submittion",show_ans_after_submittion);
                                    bundle.putString("completion_msg",completion_msg);
                                    Fragment fragment =new LiveTestExamQuaestonAnsFragment();
                                    fragment.setArguments(bundle);
                                    // Replacing the host container destroys this view, so
                                    // onDestroyView stops the countdown and the pending
                                    // auto-submit. Because of the back stack entry, going back
                                    // recreates the view, and onViewCreated then reloads the list
                                    // and starts a fresh countdown and auto-submit.
                                    getFragmentManager().
                                            beginTransaction()
                                            .addToBackStack(null)
                                            .replace(R.id.nav_host,fragment)
                                            .commit();

                                progressBarHandler.hide();
                            }
                        });

                alert.setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alertDialog = alert.create();
                alertDialog.show();
            }
        });

        question.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

            }
        });

        // Must come after the cursor loop, because the number of buttons is taken from
        // questionNumber.
        addDotes(1);
        startTimer();

        // Fires AUTO_SUBMIT_DELAY ms after the view is created, unless the exam ended first (see
        // onDestroyView). It opens the answer fragment with the same arguments as the submit
        // button.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                Bundle bundle= new Bundle();
                bundle.putString("id",id);
                bundle.putString("examtime",examtime);
                bundle.putString("negativemarks",negativemarks);
                bundle.putString("show_ans_after_atemp",show_ans_after_atemp);
                bundle.putString("show_ans_after_submittion",show_ans_after_submittion);
                bundle.putString("completion_msg",completion_msg);

                Fragment fragment =new LiveTestExamQuaestonAnsFragment();
                fragment.setArguments(bundle);
                // The time may run out while the app is in the background, after its state was
                // saved.
                getFragmentManager().
                        beginTransaction()
                        .addToBackStack(null)
                        .replace(R.id.nav_host,fragment)
                        .commitAllowingStateLoss();

            }

        }, AUTO_SUBMIT_DELAY);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled from creation. Because addCallback is given this fragment as its owner, back is
        // intercepted only while the fragment is at least started, and the callback is removed
        // when the fragment is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event

                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setMessage("Are you sure you want to exit the exam?");
                alert.setCancelable(true);

                alert.setPositiveButton(
                        "Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // Leaving replaces this fragment with MycoursesFragment on the
                                // back stack; its view is destroyed, which stops the countdown and
                                // the auto-submit.
                                Fragment fragment =new MycoursesFragment();
                                getFragmentManager().
                                        beginTransaction()
                                        .addToBackStack(null)
                                        .replace(R.id.nav_host,fragment)
                                        .commit();

                            }
                        });

                alert.setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });

                AlertDialog alertDialog = alert.create();
                alertDialog.show();

            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Rebuilds the numbered row from scratch, and removeAllViews drops the old buttons first, so
     * repeated calls do not stack them. With 25 loaded questions questionNumber is 26, giving
     * buttons 1 to 25. Button i (from 0) pages to item i and is green when i+1 is in qatemp. With
     * no questions the array is empty and the row stays blank.
     */
    public void addDotes(int num){
        dots =new Button[questionNumber-1];
        layoutBottom.removeAllViews();

        for (int i = 0; i < dots.length; i++) {
            dots[i]=new Button(getContext());
            dots[i].setText(""+(i+1));
            dots[i].setTextSize(10);

            // The Integer is unboxed for the comparison with an int, so values are compared, not
            // references. The whole list is scanned for every button.
            for (Integer item : qatemp) {
                if(item==(i+1)){
                    dots[i].setBackgroundColor(dots[i].getContext().getResources().getColor(R.color.main_green_color));
                }
            }

            layoutBottom.addView(dots[i]);


            // A final copy of the index, because the listener captures it and is run long after
            // the loop has moved on.
            final int finalI = i;
            dots[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    question.setCurrentItem(finalI);
                }
            });
        }
    }

    /**
     * Counts down from mTimeLeftInMillis with a tick about once a second; each tick stores the
     * remaining time and redraws txtTimer. onFinish does nothing, so the submit at zero comes only
     * from the runnable posted in onViewCreated.
     */
    public void startTimer(){
        countDownTimer = new CountDownTimer(mTimeLeftInMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimeLeftInMillis = millisUntilFinished;
                updateCountDownText();
            }

            @Override
            public void onFinish() {


            }
        }.start();

    }

    private void updateCountDownText() {
        // Whole seconds are split into minutes and seconds, e.g. 125000 ms gives 125 s, then 2 and
        // 5, shown as "02:05". A partial second is dropped.
        int minutes = (int) (mTimeLeftInMillis / 1000) / 60;
        int second = (int) (mTimeLeftInMillis / 1000) % 60;

        String timeFormat = String.format(Locale.getDefault(), "%02d:%02d", minutes, second);
        txtTimer.setText(timeFormat);
    }

    /**
     * The exam ends with its view, on submit or on leaving: the countdown and the time-out stop.
     */
    @Override
    public void onDestroyView() {
        countDownTimer.cancel();
        // A null token removes every pending runnable and message on this handler, the auto-submit
        // included.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Hidden in both onStart and onResume and shown again in onStop. The activity layout must
        // hold both ids, or findViewById returns null here.
        getActivity().findViewById(R.id.bottomNavigationView).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);

    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().findViewById(R.id.bottomNavigationView).setVisibility(View.GONE);
        getActivity().findViewById(R.id.toolbar).setVisibility(View.GONE);

    }

    @Override
    public void onStop() {
        super.onStop();

        // Restores the bar and toolbar whenever the fragment stops, including when another app
        // comes to the front during the exam.
        getActivity().findViewById(R.id.bottomNavigationView).setVisibility(View.VISIBLE);
        getActivity().findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
    }
}
