/*
 * Shows a score summary for one question set whose id and settings arrive in the fragment's
 * argument bundle. It reads the negative-mark source, the obtained marks, the set totals and the
 * attempt count from local database queries and writes them into six text views. Each query loop
 * keeps only its last row, and the helper is closed once all four cursors are read. A back-press
 * callback registered in onCreate swaps in DashboardFragment.
 */
package com.rallezo.com.Fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rallezo.com.Helper.CheckInternetConnection;
import com.rallezo.com.InternetCheckActivity;
import com.rallezo.com.R;
import com.rallezo.com.database.DatabaseHelper;

public class ResultFragment extends Fragment {

    DatabaseHelper myDb;
    AppCompatTextView txtApiTotalQuestion, txtApiTotalMarks, txtApiTotalTime, txtApiQuestionAttempts, txtApiNegativeMark, txtApiMarkObtained;
    String id, examtime, negativemarks, show_ans_after_atemp, show_ans_after_submittion, completion_msg;
    double totalQuestions, totalMarks, questionAttemp, negMarks, negMarksPct, totnegativeMarks;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_result, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // When offline this only starts InternetCheckActivity; the rest of this method still runs
        // and reads the local database.
        if (!CheckInternetConnection.getInstance(getActivity()).isOnline()) {
            Intent intent = new Intent(getActivity(), InternetCheckActivity.class);
            getActivity().startActivity(intent);
        }

        swipeRefreshLayout = view.findViewById(R.id.swiperefreshlayout);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pulling to refresh only stops the spinner; nothing is reloaded.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        super.onViewCreated(view, savedInstanceState);
        // The fragment must be created with an argument bundle, or the calls below throw
        // NullPointerException.
        Bundle bundle = getArguments();
        id = bundle.getString("id");
        examtime = bundle.getString("examtime");
        negativemarks = bundle.getString("negativemarks");
        show_ans_after_atemp = bundle.getString("show_ans_after_atemp");
        show_ans_after_submittion = bundle.getString("show_ans_after_submittion");
        completion_msg = bundle.getString("completion_msg");
        // A null "negativemarks" throws NullPointerException and a non-numeric one throws
        // NumberFormatException, both before any view is filled.
        negMarksPct = Double.parseDouble(negativemarks);
        txtApiTotalQuestion = view.findViewById(R.id.txtApiTotalQuestion);
        txtApiTotalMarks = view.findViewById(R.id.txtApiTotalMarks);
        txtApiTotalTime = view.findViewById(R.id.txtApiTotalTime);
        txtApiQuestionAttempts = view.findViewById(R.id.txtApiQuestionAttempts);
        txtApiNegativeMark = view.findViewById(R.id.txtApiNegativeMark);
        txtApiMarkObtained = view.findViewById(R.id.txtApiMarkObtained);

        txtApiTotalTime.setText(examtime);

        // This percent text, e.g. "25.0 %", is replaced further down by the computed deduction.
        txtApiNegativeMark.setText(negMarksPct + " %");

        myDb = new DatabaseHelper(getContext());
        Cursor cursor = myDb.getnegativeMarks(id);
        // Each row overwrites the field, so only the last row's value is used. With no rows, it
        // keeps its current value, which is 0.0 on a new instance.
        while (cursor.moveToNext()) {
            negMarks = Double.parseDouble(cursor.getString(cursor.getColumnIndex("marks")));
        }
        cursor.close();
        // negMarksPct percent of negMarks, as on the answers screen: marks 10 at 25 percent give 2.5.
        totnegativeMarks = (negMarksPct * negMarks) / 100;
        txtApiNegativeMark.setText(totnegativeMarks + "");

        // Each row overwrites the text, so the last row wins, e.g. marks "8" and slno "5" show
        // "8(5 no questions)"; with no rows the layout's own text stays.
        Cursor cursor1 = myDb.getMarks(id);
        while (cursor1.moveToNext()) {
            txtApiMarkObtained.setText(cursor1.getString(cursor1.getColumnIndex("marks")) + "(" + cursor1.getString(cursor1.getColumnIndex("slno")) + " no questions)");
        }
        cursor1.close();
        // The set's question count and the sum of their marks.
        Cursor cursor3 = myDb.getQuestionSetExist(id);
        while (cursor3.moveToNext()) {
            totalQuestions = Double.parseDouble(cursor3.getString(cursor3.getColumnIndex("slno")));
            totalMarks = Double.parseDouble(cursor3.getString(cursor3.getColumnIndex("totalmarks")));
        }
        cursor3.close();
        // Math.round returns a long, so a count of 12.0 prints as "12" rather than "12.0".
        txtApiTotalQuestion.setText(Math.round(totalQuestions) + "");

        txtApiTotalMarks.setText(Math.round(totalMarks) + "");
        // With no rows questionAttemp keeps its current value, 0.0 on a new instance, and the
        // screen shows "0".
        Cursor cursor2 = myDb.getQuestionAttemped(id);
        while (cursor2.moveToNext()) {
            questionAttemp = Double.parseDouble(cursor2.getString(cursor2.getColumnIndex("slno")));
        }
        cursor2.close();
        // Closed only after all four cursors are closed, since every query goes through this
        // helper.
        myDb.close();
        txtApiQuestionAttempts.setText(Math.round(questionAttemp) + "");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with this fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed; the replace is also added to the back stack.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Fragment fragment = new DashboardFragment();
                getFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, fragment).commit();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(this,callback);
    }
}
