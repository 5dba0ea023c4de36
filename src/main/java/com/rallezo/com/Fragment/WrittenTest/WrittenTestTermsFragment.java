/*
 * Shows a written exam's details, received as fragment arguments, and asks the server whether the
 * logged-in student already has a result for that exam. Until the answer arrives, the result
 * heading, instructor section and start button stay hidden. A successful response with status true
 * reveals the result sections. Status false reveals the start button, which forwards the exam
 * arguments to WrittenTestFragment. A back press swaps this screen for MycoursesFragment. The two
 * private helpers fill chart entries and the analysis list from the local database, keyed by an
 * exam id.
 */
package com.rallezo.com.Fragment.WrittenTest;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.data.Entry;
import com.rallezo.com.Adapter.ExamAnalysisAdapter;
import com.rallezo.com.Fragment.Mycourse.MycoursesFragment;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Model.ExamAnalysisResponse;
import com.rallezo.com.Model.WrittenExamResultResponse;
import com.rallezo.com.R;
import com.rallezo.com.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WrittenTestTermsFragment extends Fragment {
    AppCompatTextView txtInstructions, txtInstructor;
    ConstraintLayout txtResult, btnStart, btnBack, layoutHeading;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    ExamAnalysisAdapter examAnalysisAdapter;
    SharedPreferences prf;

    /**
     * Exam id taken from the arguments. It is sent in the result request, forwarded to the test
     * screen and used as the key for local database lookups.
     */
    String id = "";
    String mid;
    String examtime = "";
    String negativemarks = "";
    String show_ans_after_atemp = "";
    String show_ans_after_submittion = "";
    String completion_msg = "";
    String pdf_path = "";
    String termscond;
    String num_question = "";
    String total_marks = "";
    AppCompatTextView txtAPITimeAllowed, txtAPITotalMarks, txtAPITotalQuestion, txtAPIWrittenTotalMarks, txtAPIYourMark, txtAPIPenalty;
    /**
     * Rows shown by the analysis adapter. It is cleared before each refill, so repeated loads
     * replace rows rather than add to them.
     */
    List<ExamAnalysisResponse> list = new ArrayList<>();
    /**
     * Chart points built by getEntries. The raw list holds chart Entry objects.
     */
    ArrayList lineEntries;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_written_test_terms, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The "user_details" preferences supply the studentId that goes into the result request.
        prf = getContext().getSharedPreferences("user_details", Context.MODE_PRIVATE);
        // Arguments must be set before this runs. A key that is absent comes back as null.
        Bundle bundle = getArguments();
        id = bundle.getString("id");
        mid = bundle.getString("mid");
        examtime = bundle.getString("examtime");
        negativemarks = bundle.getString("negativemarks");
        show_ans_after_atemp = bundle.getString("show_ans_after_atemp");
        show_ans_after_submittion = bundle.getString("show_ans_after_submittion");
        completion_msg = bundle.getString("completion_msg");
        pdf_path = bundle.getString("pdf_path");
        termscond = bundle.getString("termscond");
        num_question = bundle.getString("num_question");
        total_marks = bundle.getString("total_marks");
        txtAPITimeAllowed = view.findViewById(R.id.txtAPITimeAllowed);
        txtAPITotalMarks = view.findViewById(R.id.txtAPITotalMarks);
        txtAPITotalQuestion = view.findViewById(R.id.txtAPITotalQuestion);
        txtAPIPenalty = view.findViewById(R.id.txtAPIPenalty);
        // negativemarks must hold a decimal number. Math.floor drops the fraction, so "2.5"
        // becomes 2.0 and the penalty text reads "2.0 %".
        Double penalty = Math.floor(Double.parseDouble(negativemarks));
        txtAPIPenalty.setText(penalty + " %");
        txtAPITimeAllowed.setText(examtime);
        txtAPITotalMarks.setText(total_marks);
        txtAPITotalQuestion.setText(num_question);

        txtInstructor = view.findViewById(R.id.txtInstructor);
        layoutHeading = view.findViewById(R.id.layoutHeading);
        txtAPIWrittenTotalMarks = view.findViewById(R.id.txtAPIWrittenTotalMarks);
        txtAPIYourMark = view.findViewById(R.id.txtAPIYourMark);
        txtInstructions = view.findViewById(R.id.txtInstructions);
        btnStart = view.findViewById(R.id.btnQuestion);
        // Heading, start button and instructor stay hidden until the server answers, so no result
        // and no start option shows while waiting.
        layoutHeading.setVisibility(View.GONE);
        btnStart.setVisibility(View.GONE);
        txtInstructor.setVisibility(View.GONE);
        // The written total always comes from the arguments, whatever the server returns.
        txtAPIWrittenTotalMarks.setText(total_marks);
        // Retrofit on Android runs these callbacks on the main thread, so they can change the
        // views directly. A studentId that was never stored is sent as null.
        ApiClient.getClient().writtenExamResult(id, prf.getString("studentId", null)).enqueue(new Callback<WrittenExamResultResponse>() {
            @Override
            public void onResponse(Call<WrittenExamResultResponse> call, Response<WrittenExamResultResponse> response) {
                // A non-2xx response leaves every hidden section hidden.
                if (response.isSuccessful()) {
                    if (response.body().isStatus()) {
                        layoutHeading.setVisibility(View.VISIBLE);
                        txtInstructor.setVisibility(View.VISIBLE);
                        // Remarks equal to "NA" put the same placeholder text in both the
                        // instructions and the mark fields. Any other value shows the remarks and
                        // the marks.
                        if (response.body().getRemarks().equals("NA")) {
                            txtInstructions.setText("Not yet Checked");
                            txtAPIYourMark.setText("Not yet Checked");
                        } else {
                            txtInstructions.setText(response.body().getRemarks());
                            // Concatenating with an empty string turns the marks into text
                            // whatever their type.
                            txtAPIYourMark.setText("" + response.body().getMarks());
                        }
                    } else {
                        // Status false is the only case that offers the start button.
                        btnStart.setVisibility(View.VISIBLE);
                    }
                }

            }

            // A network failure leaves the screen as it was set before the request, with no
            // message.
            @Override
            public void onFailure(Call<WrittenExamResultResponse> call, Throwable t) {

            }
        });

        // The listener is attached at once, but the button can only be tapped after a status-false
        // response makes it visible.
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("mid", mid);
                bundle.putString("examtime", examtime);
                bundle.putString("negativemarks", negativemarks);
                bundle.putString("show_ans_after_atemp", show_ans_after_atemp);
                bundle.putString("show_ans_after_submittion", show_ans_after_submittion);
                bundle.putString("completion_msg", completion_msg);
                // The question count is passed on under "totalQuestion", not "num_question". The
                // terms and total marks are not forwarded.
                bundle.putString("totalQuestion", num_question);
                bundle.putString("pdf_path", pdf_path);
                Fragment writtenTestFragment = new WrittenTestFragment();
                writtenTestFragment.setArguments(bundle);
                // Adding to the back stack lets Back return from the test to this screen.
                getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, writtenTestFragment).commit();
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back takes this screen off the back stack and opens a fresh MycoursesFragment in its
        // place.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Fragment mycourseFragment = new MycoursesFragment();
                getFragmentManager().popBackStack();
                getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, mycourseFragment).commit();

            }
        };
        // Tying the callback to this fragment's lifecycle keeps it active only while the fragment
        // is started. It is removed when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Builds one chart point per stored result row for id. The x value counts up from 1 and y is
     * the "marks" column parsed as a float, so rows with marks "4", "7", "5" become (1,4), (2,7),
     * (3,5).
     */
    private void getEntries() {
        float d = 1;
        DatabaseHelper db = new DatabaseHelper(getContext());
        lineEntries = new ArrayList();
        Cursor cursor = db.getresult(id);
        while (cursor.moveToNext()) {
            lineEntries.add(new Entry(d, Float.valueOf(cursor.getString(cursor.getColumnIndex("marks")))));
            d = d + 1;
        }
    }

    /**
     * Expects recyclerView to be assigned already. Each row of the analysis cursor becomes one
     * item of subject, total marks, marks obtained and exam id, and a new adapter is attached over
     * the rebuilt list.
     */
    private void getAnalysis(String uid) {
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        DatabaseHelper db = new DatabaseHelper(getContext());
        Cursor cursor = db.getAnalysis(uid);
        list.clear();
        while (cursor.moveToNext()) {
            list.add(new ExamAnalysisResponse(cursor.getString(cursor.getColumnIndex("subject")),
                    cursor.getString(cursor.getColumnIndex("tot_marks")),
                    cursor.getString(cursor.getColumnIndex("marks_obtain")),
                    cursor.getString(cursor.getColumnIndex("examid"))));
        }
        examAnalysisAdapter = new ExamAnalysisAdapter(getContext(), list);
        recyclerView.setAdapter(examAnalysisAdapter);
    }
}
