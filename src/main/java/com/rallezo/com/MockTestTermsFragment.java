/*
 * Shows the terms screen before a mock test and routes the user either back or into the exam.
 * onViewCreated reads the exam's settings from the fragment arguments and shows the time and
 * penalty. It then reads total marks and question count for set id from the local DatabaseHelper,
 * plots earlier marks as a line chart, and lists per-subject analysis rows. The argument fields
 * and totQuestion filled in there are read later by the two click listeners. Start forwards them
 * all to ExamFragment, while Back sends only mid to PurchasedMockTestFragment.
 */
package com.rallezo.com;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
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
import com.rallezo.com.Fragment.ExamFragment;
import com.rallezo.com.Fragment.Mycourse.MycoursesFragment;
import com.rallezo.com.Fragment.PurchasedMockTestFragment;
import com.rallezo.com.Model.ExamAnalysisResponse;
import com.rallezo.com.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class MockTestTermsFragment extends Fragment {
    LineChart lineChart;
    LineDataSet lineDataSet;
    LineData lineData;
    /**
     * Raw list of chart Entry points that getEntries rebuilds; it must be assigned before the
     * LineDataSet is built from it.
     */
    ArrayList lineEntries;

    ConstraintLayout btnBack;
    /**
     * Parent id that the back button passes to PurchasedMockTestFragment under the key "id".
     */
    String mid;

    String id = "";
    String examtime = "";
    String negativemarks = "";
    String show_ans_after_atemp = "";
    String show_ans_after_submittion = "";
    String completion_msg = "";

    RecyclerView recyclerView;
    ExamAnalysisAdapter examAnalysisAdapter;
    List<ExamAnalysisResponse> list = new ArrayList<>();
    RecyclerView.LayoutManager layoutManager;

    AppCompatTextView txtAPITimeAllowed,txtAPITotalMarks,txtAPITotalQuestion,txtAPIPenalty;
    /**
     * Taken from the slno column of the last row read; stays null when the query returns no rows,
     * and is then forwarded as a null "totalQuestion".
     */
    String totQuestion;

    ConstraintLayout btnStart;

    public MockTestTermsFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mock_test_terms, container, false);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Needs arguments with these keys. Without a bundle, getString is called on null, and a
        // missing or non-numeric negativemarks makes the parse below throw.
        Bundle bundle = getArguments();
        id = bundle.getString("id");
        mid = bundle.getString("mid");
        examtime = bundle.getString("examtime");
        negativemarks = bundle.getString("negativemarks");
        show_ans_after_atemp = bundle.getString("show_ans_after_atemp");
        show_ans_after_submittion = bundle.getString("show_ans_after_submittion");
        completion_msg = bundle.getString("completion_msg");

        txtAPITimeAllowed = view.findViewById(R.id.txtAPITimeAllowed);
        txtAPITotalMarks = view.findViewById(R.id.txtAPITotalMarks);
        txtAPITotalQuestion = view.findViewById(R.id.txtAPITotalQuestion);
        txtAPIPenalty = view.findViewById(R.id.txtAPIPenalty);

        // The fraction is dropped before display, so "2.75" becomes 2.0 and is shown as "2.0 %",
        // since a Double keeps its ".0" when concatenated.
        Double d = Math.floor(Double.parseDouble(negativemarks));
        txtAPIPenalty.setText(d+" %");
        txtAPITimeAllowed.setText(examtime);

        txtAPITimeAllowed.setText(examtime);
        DatabaseHelper db = new DatabaseHelper(getContext());
        Cursor cursor = db.getQuestionSetExist(id);
        // Each row overwrites both text views and totQuestion, so the last row of the cursor
        // decides what is shown and passed on.
        while (cursor.moveToNext()) {
            txtAPITotalMarks.setText(cursor.getString(cursor.getColumnIndex("totalmarks")));
            txtAPITotalQuestion.setText(cursor.getString(cursor.getColumnIndex("slno")));
            totQuestion = cursor.getString(cursor.getColumnIndex("slno"));
        }
        cursor.close();
        db.close();

        lineChart = view.findViewById(R.id.lineChart);
        // Must run before the LineDataSet constructor because it assigns lineEntries; otherwise
        // the data set would be built from null.
        getEntries();
        lineDataSet = new LineDataSet(lineEntries,"performance ");
        lineData = new LineData(lineDataSet);
        lineChart.setData(lineData);
        lineDataSet.setColors(ColorTemplate.JOYFUL_COLORS);
        lineDataSet.setValueTextColor(Color.BLACK);
        lineDataSet.setValueTextSize(18f);

        recyclerView = view.findViewById(R.id.recyclerSubjectAnalysis);
        getAnalysis(id);

        btnBack = view.findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh bundle that carries only mid, under the key the purchased-tests screen
                // reads as "id".
                Bundle bundle = new Bundle();
                bundle.putString("id", mid);
                Fragment fragment = new PurchasedMockTestFragment();
                fragment.setArguments(bundle);
                getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, fragment).commit();
            }
        });

        btnStart = view.findViewById(R.id.btnStart);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes on every argument this screen received, plus the question count read from
                // the database for the exam screen.
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                bundle.putString("mid", mid);
                bundle.putString("examtime", examtime);
                bundle.putString("negativemarks", negativemarks);
                bundle.putString("show_ans_after_atemp", show_ans_after_atemp);
                bundle.putString("show_ans_after_submittion", show_ans_after_submittion);
                bundle.putString("completion_msg", completion_msg);
                bundle.putString("totalQuestion", totQuestion);
                Fragment fragment = new ExamFragment();
                fragment.setArguments(bundle);
                // Adding the transaction to the back stack lets a later pop return to this terms
                // screen.
                getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, fragment).commit();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // System back takes this screen off the back stack and opens MycoursesFragment in its
        // place; registering with this fragment as owner ties the callback to its lifecycle.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // back button pressed
                MycoursesFragment fragment = new MycoursesFragment();
                // Removes the last back stack entry first, then swaps in MycoursesFragment as a
                // new back stack entry.
                getFragmentManager().popBackStack();
                getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, fragment).commit();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    /**
     * Gives each result row an x position counted from 1 and uses its marks as y, so marks "40"
     * and "55" become points (1,40) and (2,55). A marks value that is not numeric makes parseFloat
     * throw.
     */
    private void getEntries(){
        DatabaseHelper db = new DatabaseHelper(getContext());
        lineEntries  = new ArrayList<>();
        Cursor cursor = db.getresult(id);
        float i = 1;
        while (cursor.moveToNext()) {
            lineEntries.add(new Entry(i,Float.parseFloat(cursor.getString(cursor.getColumnIndex("marks")))));
            i++;

        }
        cursor.close();
    }

    /**
     * Sets up a vertical list, then fills it with one ExamAnalysisResponse per row from the
     * subject, tot_marks, marks_obtain and examid columns. The shared list is cleared first so
     * that a repeat call does not append duplicate rows.
     */
    private void getAnalysis(String id) {
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        DatabaseHelper db = new DatabaseHelper(getContext());
        Cursor cursor = db.getAnalysis(id);
        list.clear();
        while (cursor.moveToNext()) {
            list.add(new ExamAnalysisResponse(cursor.getString(cursor.getColumnIndex("subject")),cursor.getString(cursor.getColumnIndex("tot_marks")),cursor.getString(cursor.getColumnIndex("marks_obtain")),cursor.getString(cursor.getColumnIndex("examid"))));
        }
        cursor.close();
        examAnalysisAdapter = new ExamAnalysisAdapter(getContext(), list);
        recyclerView.setAdapter(examAnalysisAdapter);
    }
}
