/*
 * Drives the app's live-test flow under Robolectric against an in-process backend, from the live
 * tests list through the terms, exam and answers screens. Each test gets a freshly booted host
 * with S1001 signed in and builds its own MainActivity. The helpers are used in order: start takes
 * the student from the live tests tab to the terms screen, sit answers one question right and one
 * wrong and submits, and sent reads the single attempt the backend received. Tests change
 * BackendServer.data() before or during the flow to steer what the app sees.
 */
package com.rallezo.com;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rallezo.com.Fragment.ExamFragment;
import com.rallezo.com.Fragment.LiveTest.LiveTestFragment;
import com.rallezo.com.Fragment.LiveTest.LiveTestExamQuaestonAnsFragment;
import com.rallezo.com.database.DatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class LiveTestTest {

    @Before
    public void setUp() {
        AppHost.boot();
        AppHost.signIn("S1001");
    }

    @After
    public void tearDown() {
        AppHost.finishRequests();
    }

    @Test
    public void liveTestIsListedDownloadedAndSat() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.nav_livetest).performClick();
        View screen = AppHost.screen(main).getView();
        TabLayout tabs = screen.findViewById(R.id.tabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Attempted", tabs.getTabAt(1).getText());
        assertEquals("Expired", tabs.getTabAt(2).getText());
        RecyclerView list = screen.findViewById(R.id.recyclerLiveTest);
        // Called only for its lookup: the Live Essay Test row must be listed, though nothing else
        // is checked on it.
        AppHost.row(list, "Live Essay Test");
        View row = AppHost.row(list, "Sunday Live Test");
        // The row's start time must appear as day, short month name, year and a 12-hour clock with
        // AM or PM.
        assertEquals("05 May 2024 10:00 AM", AppHost.text(row, R.id.txtApiStartTime));

        row.findViewById(R.id.btnStart).performClick();
        // answer(true) accepts the prompt raised by Start; the terms screen comes only after the
        // set has been fetched, so the test waits for its class instead of checking at once.
        AppHost.answer(true);
        AppHost.waitFor(() -> AppHost.screen(main) instanceof MockTestTermsFragment);
        View terms = AppHost.screen(main).getView();
        assertEquals("20", AppHost.text(terms, R.id.txtAPITimeAllowed));
        // The penalty is shown as a percentage with one decimal place.
        assertEquals("25.0 %", AppHost.text(terms, R.id.txtAPIPenalty));
        assertEquals("2", AppHost.text(terms, R.id.txtAPITotalQuestion));

        // Worked marks: sit gets one right and one wrong; with a 25 % penalty a 0.50 negative mark
        // fits a 2-mark question, and 2 for the right answer less 0.50 gives the 1.50 expected.
        View answers = sit(main);
        assertEquals("1", AppHost.text(answers, R.id.txtAPIIncorrectAnswer));
        assertEquals("0.50", AppHost.text(answers, R.id.txtAPINegetiveMark));
        assertEquals("1.50", AppHost.text(answers, R.id.txtAPIYourMark));
        // The result is also kept on the device, exactly one stored row for set 201 after one
        // sitting.
        assertEquals(1, new DatabaseHelper(main).getresult("201").getCount());
        JsonObject attempt = sent();
        assertEquals("201", attempt.get("question_set_id").getAsString());
        assertEquals("S1001", attempt.get("user").getAsString());
    }

    @Test
    public void liveTestThatShowsOnlyTheSummaryStillSendsItsAnswers() {
        // Item 3 of question_sets is set, as the string "0", not to show answers after submission;
        // the flow must still end on LiveTestExamQuaestonAnsFragment and still post its answers.
        BackendServer.data().getAsJsonArray("question_sets").get(3).getAsJsonObject().addProperty("show_ans_after_submittion", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        start(main);
        AppHost.waitFor(() -> AppHost.screen(main) instanceof MockTestTermsFragment);
        sit(main);
        assertEquals(LiveTestExamQuaestonAnsFragment.class, AppHost.screen(main).getClass());
        JsonObject attempt = sent();
        assertEquals("201", attempt.get("question_set_id").getAsString());
        // productList is a JSON string inside the attempt, so it is parsed a second time; entry 1
        // is the second question, where sit chose option2, recorded as "2".
        JsonArray answers = JsonParser.parseString(attempt.get("productList").getAsString()).getAsJsonArray();
        assertEquals("2", answers.get(1).getAsJsonObject().get("student_ans").getAsString());
    }

    @Test
    public void storedSetOpensWithoutTheServerAndAnEmptyDownloadIsReported() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        start(main);
        AppHost.waitFor(() -> AppHost.screen(main) instanceof MockTestTermsFragment);
        // Gson's asList is a live view of the array, so removeIf deletes set 201's questions from
        // the backend itself; reopening must still show 2 questions, which can only come from the
        // copy stored by the first open.
        BackendServer.data().getAsJsonArray("questions").asList()
                .removeIf(q -> q.getAsJsonObject().get("question_set_id").getAsString().equals("201"));
        // Back returns to the list so start can tap the row again.
        main.onBackPressed();
        start(main);
        AppHost.waitFor(() -> AppHost.screen(main) instanceof MockTestTermsFragment);
        assertEquals("2", AppHost.text(AppHost.screen(main).getView(), R.id.txtAPITotalQuestion));

        // With the stored copy gone as well and the backend holding no questions for set 201, the
        // open fails: the toast is awaited and the live test list stays current.
        new DatabaseHelper(main).delQuestionSet("201");
        main.onBackPressed();
        start(main);
        AppHost.waitFor(() -> "Problem please try again, after some time".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LiveTestFragment.class, AppHost.screen(main).getClass());
    }

    /** The live tests tab, Sunday Live Test's Start, OK. */
    static void start(MainActivity main) {
        main.findViewById(R.id.nav_livetest).performClick();
        AppHost.row(AppHost.screen(main).getView().findViewById(R.id.recyclerLiveTest), "Sunday Live Test")
                .findViewById(R.id.btnStart).performClick();
        // Callers wait for MockTestTermsFragment themselves, since the set loads asynchronously
        // after this answer.
        AppHost.answer(true);
    }

    /** From the terms: Start, one answer right and one wrong, Submit, Yes; the screen it ends on. */
    static View sit(MainActivity main) {
        // This btnStart is the terms screen's own Start, not the list row's; the cast below relies
        // on the exam fragment being current right after the click.
        AppHost.screen(main).getView().findViewById(R.id.btnStart).performClick();
        ViewPager2 pages = ((ExamFragment) AppHost.screen(main)).question;
        MockTestTest.page(pages, 1).findViewById(R.id.option2).performClick();     // right
        MockTestTest.page(pages, 2).findViewById(R.id.option2).performClick();     // wrong
        // answer(true) confirms the submit prompt, and the view returned is whatever screen is
        // current after it.
        AppHost.screen(main).getView().findViewById(R.id.btnFinishExam).performClick();
        AppHost.answer(true);
        return AppHost.screen(main).getView();
    }

    /** The one attempt the backend received. */
    static JsonObject sent() {
        // Polls until the asynchronous post has arrived, so the read below sees the attempt and
        // not an empty array.
        AppHost.waitFor(() -> BackendServer.data().getAsJsonArray("attempts").size() == 1);
        return BackendServer.data().getAsJsonArray("attempts").get(0).getAsJsonObject();
    }
}
