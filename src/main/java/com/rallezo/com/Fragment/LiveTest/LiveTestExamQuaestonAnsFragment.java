/*
 * Computes and displays the result of a finished live test, all synchronously on the main thread
 * while a progress bar is shown. Using the exam id from the arguments, it first seeds per-subject
 * analysis rows in the local database, stamped with the current Unix second, each with 0 as its
 * starting value. It then loads the stored question set into the list. For each question whose
 * stored answer equals the student's answer, it adds that question's marks to its subject's
 * analysis row. Finally it reads totals, correct and wrong counts and marks, applies the
 * negative-mark percentage, shows and saves the score, and posts the stored answers to the server.
 */
package com.rallezo.com.Fragment.LiveTest;

import android.content.SharedPreferences;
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Adapter.QuestionAnsAdapter;
import com.rallezo.com.Fragment.DashboardFragment;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Helper.ProgressBarHandler;
import com.rallezo.com.Model.InsertAPIMsgResponse;
import com.rallezo.com.Model.QuenstionAnsResponse;
import com.rallezo.com.R;
import com.rallezo.com.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveTestExamQuaestonAnsFragment extends Fragment {
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    QuestionAnsAdapter questionAnsAdapter;
    List<QuenstionAnsResponse> list = new ArrayList<>();

    AppCompatTextView txtApiTotalMarks,txtApiTotalQuestion,txtApiQuestionAttempts,txtApiMarkObtained,txtApiNegativeMark,txtApiTotalTime,txtApiTimeTaken;

    String id,examtime,negativemarks,show_ans_after_atemp,show_ans_after_submittion,completion_msg;
    int wrongAns;
    double negativemarksActual,negMarksPct,negMarks,positiveMarks,totalMarks,totnegativeMarks;

    AppCompatTextView  txtAPITotalMarks,  txtAPITotalQuestion,  txtAPICorrectAnswer,  txtAPIIncorrectAnswer,  txtAPIPositiveMark,  txtAPINegetiveMark,  txtAPIYourMark;
    SharedPreferences prf;
    DatabaseHelper myDb;
    ProgressBarHandler progressBarHandler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // FLAG_SECURE is set on the activity window, and then the decor view is detached and
        // re-attached with the window's current attributes, which now include that flag.
        if (Build.VERSION.SDK_INT >= 11) {
            //disable Screenshot
            this.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
            Window window = this.getActivity().getWindow();
            WindowManager manager = this.getActivity().getWindowManager();
            manager.removeViewImmediate(window.getDecorView());
            manager.addView(window.getDecorView(), window.getAttributes());
        }
        View view = inflater.inflate(R.layout.fragment_live_test_exam_quaeston_ans, container, false);

        return view;
    }



    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // The arguments bundle must be non-null and carry these keys; negativemarks in particular
        // must parse as a double at the negMarksPct step, or this method throws.
        Bundle bundle = getArguments();
        // This preferences file supplies studentId, which is sent with the answers in postData.
        prf = this.getContext().getSharedPreferences("user_details", this.getContext().MODE_PRIVATE);

        progressBarHandler=new ProgressBarHandler(getContext());
        progressBarHandler.show();

        id = bundle.getString("id");
        examtime = bundle.getString("examtime");
        negativemarks = bundle.getString("negativemarks");
        show_ans_after_atemp = bundle.getString("show_ans_after_atemp");
        show_ans_after_submittion = bundle.getString("show_ans_after_submittion");
        completion_msg = bundle.getString("completion_msg");


        txtAPITotalMarks = v.findViewById(R.id.txtAPITotalMarks);
        txtAPITotalQuestion= v.findViewById(R.id.txtAPITotalQuestion);
        txtAPICorrectAnswer = v.findViewById(R.id.txtAPICorrectAnswer);
        txtAPIIncorrectAnswer = v.findViewById(R.id.txtAPIIncorrectAnswer);
        txtAPIPositiveMark = v.findViewById(R.id.txtAPIPositiveMark);
        txtAPINegetiveMark = v.findViewById(R.id.txtAPINegetiveMark);
        txtAPIYourMark = v.findViewById(R.id.txtAPIYourMark);

        myDb = new DatabaseHelper(getContext());
        // One timestamp, in whole seconds, for this run. It keys the analysis rows inserted below
        // and is used again to find and update them per subject, so it must not be recomputed
        // between those steps.
        String unixTime = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));


        // One analysis row is inserted per row returned by getSubmarks, with "0" passed as the
        // obtained value. The correct-answer loop below then adds to these rows.
        Cursor resnc1 = myDb.getSubmarks(id);
        while (resnc1.moveToNext()) {
            String sub = resnc1.getString(resnc1.getColumnIndex("subject1"));
            String chap = resnc1.getString(resnc1.getColumnIndex("chapter1"));
            String topi = resnc1.getString(resnc1.getColumnIndex("topic1"));
            String mar = resnc1.getString(resnc1.getColumnIndex("marks"));

            boolean insertAna = myDb.insertExamAnalysis(id, sub, mar, "0",unixTime,chap,topi);
            if(insertAna){
                Log.d("Sussesss",sub+"-"+mar+"-0"+"-" +chap+"-" +topi+"-" +unixTime);
            }
            else{
                Log.d("Sussesss","aa+bb+cc");
            }

        }
        resnc1.close();



        recyclerView = v.findViewById(R.id.recyclerTermsConditions);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The list is cleared before filling so that a repeated onViewCreated does not append a
        // second copy of the questions.
        Cursor res = myDb.getquestionset(id);
        list.clear();
        while (res.moveToNext()) {



            list.add(new QuenstionAnsResponse(res.getString(res.getColumnIndex("slno")), res.getString(res.getColumnIndex("question_set_id")), res.getString(res.getColumnIndex("question_id")), res.getString(res.getColumnIndex("question_slno")),
                    res.getString(res.getColumnIndex("marks")), res.getString(res.getColumnIndex("center_id")), res.getString(res.getColumnIndex("subject")), res.getString(res.getColumnIndex("chapter")), res.getString(res.getColumnIndex("topic")),
                    res.getString(res.getColumnIndex("question_text")), res.getString(res.getColumnIndex("question_img")),
                    res.getString(res.getColumnIndex("option_1")), res.getString(res.getColumnIndex("option_2")),
                    res.getString(res.getColumnIndex("option_3")), res.getString(res.getColumnIndex("option_4")), res.getString(res.getColumnIndex("option_5")), res.getString(res.getColumnIndex("option_6")),
                    res.getString(res.getColumnIndex("option_1_img")), res.getString(res.getColumnIndex("option_2_img")), res.getString(res.getColumnIndex("option_3_img")), res.getString(res.getColumnIndex("option_4_img")),
                    res.getString(res.getColumnIndex("option_5_img")), res.getString(res.getColumnIndex("option_6_img")),res.getString(res.getColumnIndex("ans")),
                    res.getString(res.getColumnIndex("q_level")), res.getString(res.getColumnIndex("solution_text")),
                    res.getString(res.getColumnIndex("solution_img")), res.getString(res.getColumnIndex("num_option")),
                    res.getString(res.getColumnIndex("question_img1")), res.getString(res.getColumnIndex("option_1_img1")),
                    res.getString(res.getColumnIndex("option_2_img1")), res.getString(res.getColumnIndex("option_3_img1")),  res.getString(res.getColumnIndex("option_4_img1")), res.getString(res.getColumnIndex("option_5_img1")),
                    res.getString(res.getColumnIndex("option_6_img1")),res.getString(res.getColumnIndex("student_ans"))));
            // Both ans and student_ans must hold integer strings, since they are compared with
            // Integer.parseInt. Only equal answers add marks; wrong or other answers are just
            // logged.
            if(Integer.parseInt(res.getString(res.getColumnIndex("ans")))==Integer.parseInt(res.getString(res.getColumnIndex("student_ans")))){
                // If several rows match, the last one's marks_obtain wins; with no row, m stays
                // "0". For example, m "3" plus this question's marks "2" gives s = 5, which is
                // written back for the same timestamp and subject1.
                Cursor rescc = myDb.getAnalysisSubject(id,res.getString(res.getColumnIndex("subject1")),unixTime);
                String m="0";
                if(rescc.getCount()>0){
                    while (rescc.moveToNext()) {
                        m = rescc.getString(rescc.getColumnIndex("marks_obtain"));
                    }
                }
                rescc.close();
        int s=Integer.parseInt(m)+Integer.parseInt(res.getString(res.getColumnIndex("marks")));
          boolean anaa = myDb.upAnalysys(unixTime,res.getString(res.getColumnIndex("subject1")),String.valueOf(s));


          if(anaa){
              Log.d("upan","success "+res.getString(res.getColumnIndex("ans"))+"-"+res.getString(res.getColumnIndex("student_ans"))+"-"+res.getString(res.getColumnIndex("subject1")));
          }
          else
          {
              Log.d("upan","failled");
          }
          }
          else{
              Log.d("upan",res.getString(res.getColumnIndex("ans"))+"-"+res.getString(res.getColumnIndex("student_ans")));
          }
        }
        res.close();

        // The adapter gets the same list instance that was just filled, so the questions are
        // already present when it is attached.
        questionAnsAdapter = new QuestionAnsAdapter(getContext(), list);
        recyclerView.setAdapter(questionAnsAdapter);


        negMarksPct=Double.parseDouble(negativemarks);

        // Only the last row's values remain on screen. Here slno is shown as the question count
        // and totalmarks as the total.
        Cursor res2 = myDb.getQuestionSetExist(id);
        while (res2.moveToNext()){

            txtAPITotalMarks.setText(res2.getString(res2.getColumnIndex("totalmarks")));
            txtAPITotalQuestion.setText(res2.getString(res2.getColumnIndex("slno")));

        }
        res2.close();

        // The correct count and positive marks come from getMarks. If no row is returned,
        // positiveMarks keeps its default of 0 and the text views keep their layout text.
        Cursor res3 = myDb.getMarks(id);
        while (res3.moveToNext()){

            txtAPICorrectAnswer.setText(res3.getString(res3.getColumnIndex("slno")));
            txtAPIPositiveMark.setText(res3.getString(res3.getColumnIndex("marks")));
            positiveMarks=Double.parseDouble(res3.getString(res3.getColumnIndex("marks")));
        }
        res3.close();

        // The wrong count and its raw marks come from getnegativeMarks; both stay 0 when the
        // cursor is empty.
        Cursor res4 = myDb.getnegativeMarks(id);
        while (res4.moveToNext()){

            wrongAns=Integer.parseInt(res4.getString(res4.getColumnIndex("slno")));

            negMarks =Double.parseDouble(res4.getString(res4.getColumnIndex("marks"))) ;
        }
        res4.close();

        txtAPIIncorrectAnswer.setText(wrongAns+"");
        // negMarksPct is a percentage of the raw wrong-answer marks. For example, negMarks 8 at 25
        // gives 2.00 deducted, and positiveMarks 20 then gives a final 18.00.
        negativemarksActual =  (negMarks*negMarksPct)/100;
        txtAPINegetiveMark.setText(String.format("%.2f",negativemarksActual));

        totalMarks =  (positiveMarks-negativemarksActual);
        txtAPIYourMark.setText(String.format("%.2f",(totalMarks)));

        // The saved result takes its values from the text views, so it must run after they are
        // set. The stored strings are therefore the two-decimal formatted values.
        boolean insert = myDb.insertResult(id,"",txtAPITotalMarks.getText().toString(),txtAPIPositiveMark.getText().toString(),txtAPINegetiveMark.getText().toString(),txtAPIYourMark.getText().toString());
        if(insert){
            Log.d("resinsert","success");
        }
        else{
            Log.d("resinsert","failed");
        }
        // The upload is asynchronous, and its outcome never changes the screen or the saved
        // result. If studentId is absent from preferences, null is passed as the user.
        postData(id, prf.getString("studentId", null), myDb.getQuestionAnsJson(id));

        // The progress bar is hidden as soon as local work ends, without waiting for the upload.
        progressBarHandler.hide();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with this fragment as lifecycle owner, so the callback only acts while the
        // fragment's lifecycle is active. Back then swaps nav_host to DashboardFragment instead of
        // leaving the result screen normally.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event
                DashboardFragment dashboardFragment = new DashboardFragment();
                getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, dashboardFragment).commit();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);



    }

    /**
     * Only failures are observed: a non-successful response or a network error is logged, and a
     * successful response body is ignored.
     */
    public void postData(String examId, String user, String upres) {
        ApiClient.getClient().liveTestExam(examId, user,upres).enqueue(new Callback<InsertAPIMsgResponse>() {
            @Override
            public void onResponse(Call<InsertAPIMsgResponse> call, Response<InsertAPIMsgResponse> response) {
                if (!response.isSuccessful()) {
                    Log.d("resinsert",response.errorBody().toString());
                    return;
                }

            }

            @Override
            public void onFailure(Call<InsertAPIMsgResponse> call, Throwable t) {
                Log.d("resinsert",String.valueOf(t.getMessage()));
            }
        });
    }
}
