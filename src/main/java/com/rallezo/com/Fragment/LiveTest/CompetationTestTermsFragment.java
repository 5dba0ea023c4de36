/*
 * Shows the terms screen before a test starts, filled from the fragment arguments and the local
 * database. onViewCreated reads the arguments and shows the penalty and time. It then takes total
 * marks and question count from the question set rows, plots past marks as a line chart through
 * getEntries, and lists subject analysis through getAnalysis. The buttons pass the arguments on,
 * either back to PurchasedMockTestFragment or forward into LiveTestExamFragment with the question
 * count added. A Back callback registered in onCreate opens MycoursesFragment instead.
 */
package com.rallezo.com.Fragment.LiveTest;

import android.database.Cursor;
import android.graphics.Color;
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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.rallezo.com.Adapter.ExamAnalysisAdapter;
import com.rallezo.com.Fragment.Mycourse.MycoursesFragment;
import com.rallezo.com.Fragment.PurchasedMockTestFragment;
import com.rallezo.com.Model.ExamAnalysisResponse;
import com.rallezo.com.R;
import com.rallezo.com.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class CompetationTestTermsFragment extends Fragment  {


    ConstraintLayout btnBack;
    ConstraintLayout btnStart;
    ExamAnalysisAdapter examAnalysisAdapter;
    String id = "";
    RecyclerView.LayoutManager layoutManager;
    LineChart lineChart;
    LineData lineData;
    LineDataSet lineDataSet;
    /**
     * Raw list filled by getEntries; it must be built before the LineDataSet that wraps it.
     */
    ArrayList lineEntries;
    /**
     * Reused by getAnalysis, which clears it first so a second call does not stack rows.
     */
    List<ExamAnalysisResponse> list = new ArrayList();
    String mid;
    String negativemarks = "";
    RecyclerView recyclerView;
    String show_ans_after_atemp = "";
    String show_ans_after_submittion = "";
    AppCompatTextView txtAPIPenalty;
    AppCompatTextView txtAPITimeAllowed;
    AppCompatTextView txtAPITotalMarks;
    AppCompatTextView txtAPITotalQuestion;
    /**
     * Holds the slno value of the last question set row read; stays null if the cursor has no
     * rows, and is then sent as null to the exam screen.
     */
    String totQuestion;

    String examtime = "";
    String completion_msg = "";


    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_competation_test_terms, viewGroup, false);
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // getArguments is used without a null check, so this fragment must be created with a
        // Bundle holding these keys.
        Bundle arguments = getArguments();
        this.id = arguments.getString("id");
        this.mid = arguments.getString("mid");
        this.examtime = arguments.getString("examtime");
        this.negativemarks = arguments.getString("negativemarks");
        this.show_ans_after_atemp = arguments.getString("show_ans_after_atemp");
        this.show_ans_after_submittion = arguments.getString("show_ans_after_submittion");
        this.completion_msg = arguments.getString("completion_msg");
        this.txtAPITimeAllowed = view.findViewById(R.id.txtAPITimeAllowed);
        this.txtAPITotalMarks = view.findViewById(R.id.txtAPITotalMarks);
        this.txtAPITotalQuestion = view.findViewById(R.id.txtAPITotalQuestion);
        this.txtAPIPenalty = view.findViewById(R.id.txtAPIPenalty);
        // Double.parseDouble throws if the argument is missing or not numeric; floor drops the
        // fraction, so "2.75" shows as "2.0 %".
        Double d = Math.floor(Double.parseDouble(this.negativemarks));
        this.txtAPIPenalty.setText(d + " %");
        this.txtAPITimeAllowed.setText(this.examtime);
        this.txtAPITimeAllowed.setText(this.examtime);
        Cursor cursor = new DatabaseHelper(getContext()).getQuestionSetExist(this.id);
        // Each row overwrites both text views and totQuestion, so when the query returns several
        // rows the last one is what remains.
        while (cursor.moveToNext()) {
            this.txtAPITotalMarks.setText(cursor.getString(cursor.getColumnIndex("totalmarks")));
            this.txtAPITotalQuestion.setText(cursor.getString(cursor.getColumnIndex("slno")));
            totQuestion = cursor.getString(cursor.getColumnIndex("slno"));
        }
        cursor.close();
        this.lineChart = view.findViewById(R.id.lineChart);
        // Must run before the LineDataSet is made, because it creates lineEntries.
        getEntries();
        this.lineDataSet = new LineDataSet(this.lineEntries, "performance ");
        this.lineData = new LineData(this.lineDataSet);
        this.lineChart.setData(this.lineData);
        this.lineDataSet.setColors(ColorTemplate.JOYFUL_COLORS);
        this.lineDataSet.setValueTextColor(Color.BLACK);
        this.lineDataSet.setValueTextSize(18.0f);
        this.recyclerView = view.findViewById(R.id.recyclerSubjectAnalysis);
        getAnalysis(this.id);
        this.btnBack = view.findViewById(R.id.btnBack);
        this.btnBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The parent mid value is passed under the key "id" for the mock test list screen.
                bundle.putString("id", mid);
                PurchasedMockTestFragment mockTestFragmennt = new PurchasedMockTestFragment();
                mockTestFragmennt.setArguments(bundle);
                getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, mockTestFragmennt).commit();
            }
        });
        this.btnStart = view.findViewById(R.id.btnStart);
        this.btnStart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("mid", mid);
                bundle.putString("examtime", examtime);
                bundle.putString("negativemarks", negativemarks);
                bundle.putString("show_ans_after_atemp", show_ans_after_atemp);
                bundle.putString("show_ans_after_submittion", show_ans_after_submittion);
                bundle.putString("completion_msg", completion_msg);
                // totalQuestion is the only value added beyond this fragment's own arguments; the
                // rest are forwarded under the same keys.
                bundle.putString("totalQuestion", totQuestion);
                LiveTestExamFragment liveTestExamFragment = new LiveTestExamFragment();
                liveTestExamFragment.setArguments(bundle);
                getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, liveTestExamFragment).commit();
            }
        });
    }
    /**
     * The callback is tied to this fragment's lifecycle, so it handles Back only while this screen
     * is at least started. It takes this screen off the back stack and opens MycoursesFragment in
     * its place.
     */
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            public void handleOnBackPressed() {
                getFragmentManager().popBackStack();
                MycoursesFragment mycoursesFragment = new MycoursesFragment();
                getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, mycoursesFragment).commit();
            }
        });
    }
    /**
     * Turns each result row into a chart point: x counts rows from 1 and y is the row's marks text
     * parsed as a float. Rows with marks "12" and "15.5" give points (1,12) and (2,15.5). A
     * non-numeric marks value makes Float.parseFloat throw.
     */
    private void getEntries() {
        DatabaseHelper databaseHelper = new DatabaseHelper(getContext());
        this.lineEntries = new ArrayList();
        Cursor result = databaseHelper.getresult(this.id);
        float f = 1.0f;
        while (result.moveToNext()) {
            this.lineEntries.add(new Entry(f, Float.parseFloat(result.getString(result.getColumnIndex("marks")))));
            f += 1.0f;
        }
        result.close();
    }
    /**
     * Reads the analysis rows for the given exam id into ExamAnalysisResponse objects, with
     * subject, total marks, marks obtained and exam id in that order. The adapter is built after
     * the cursor is closed, so it sees the whole list.
     */
    private void getAnalysis(String id) {
        this.recyclerView.setHasFixedSize(true);
        this.layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(this.layoutManager);
        Cursor analysis = new DatabaseHelper(getContext()).getAnalysis(id);
        this.list.clear();
        while (analysis.moveToNext()) {
            this.list.add(new ExamAnalysisResponse(analysis.getString(analysis.getColumnIndex("subject")), analysis.getString(analysis.getColumnIndex("tot_marks")), analysis.getString(analysis.getColumnIndex("marks_obtain")), analysis.getString(analysis.getColumnIndex("examid"))));
        }
        analysis.close();
        this.examAnalysisAdapter = new ExamAnalysisAdapter(getContext(), this.list);
        this.recyclerView.setAdapter(this.examAnalysisAdapter);
    }
}
