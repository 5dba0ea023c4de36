/*
 * Exercises mock tests bought through My Courses: opening a paid question set, reading its terms,
 * sitting it in a ViewPager2, submitting, and seeing the marks, the answers and the per-subject
 * chart on the next open. setUp marks purchase 2 as paid so S1001 owns mock test 3, then builds
 * the MainActivity kept in main; openSet and terms walk to a set's terms screen, and page brings a
 * numbered question into view for clicks. Other tests cover a download that completes while the
 * activity is stopped, the exam clock running out, backing out of an exam, and backend data
 * removed mid-flow. The static helpers openSet and page are also used from LiveTestTest.
 */
package com.rallezo.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.data.Entry;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.rallezo.com.Fragment.ExamFragment;
import com.rallezo.com.Fragment.Mycourse.MycoursesFragment;
import com.rallezo.com.Fragment.PurchasedMockTestFragment;
import com.rallezo.com.Fragment.ResultFragment;
import com.rallezo.com.database.DatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MockTestTest {
    /**
     * The activity each test drives; set in setUp and replaced in the first test by one whose
     * controller that test keeps.
     */
    MainActivity main;

    @Before
    public void setUp() {
        AppHost.boot();
        AppHost.signIn("S1001");
        // S1001 has paid for mock test 3 (the seed holds it in the cart)
        BackendServer.data().getAsJsonArray("purchases").get(2).getAsJsonObject().addProperty("status", "1");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppHost.finishRequests();
    }

    /** My courses, the mock test, its question set. */
    static void openSet(MainActivity main, String mockTest, String set) {
        main.findViewById(R.id.nav_courses).performClick();
        // Each click replaces the current fragment, so every lookup reads AppHost.screen afresh
        // rather than reusing an earlier view.
        AppHost.row(AppHost.screen(main).getView().findViewById(R.id.recyclerTermsConditions), mockTest)
                .findViewById(R.id.mycourse).performClick();
        AppHost.row(AppHost.screen(main).getView().findViewById(R.id.recyclerQuestionSet), set)
                .findViewById(R.id.txtQuestionSet).performClick();
    }

    /** The set opened, OK: its terms screen once it is stored. */
    MockTestTermsFragment terms(String mockTest, String set) {
        openSet(main, mockTest, set);
        // answer(true) accepts the download prompt; the terms screen appears only once the set is
        // stored, hence the wait on its class.
        AppHost.answer(true);
        AppHost.waitFor(() -> AppHost.screen(main) instanceof MockTestTermsFragment);
        return (MockTestTermsFragment) AppHost.screen(main);
    }

    static View page(ViewPager2 pages, int number) {
        // Question numbers are 1-based, so position is number - 1; no smooth scroll, so no
        // animation has to run.
        pages.setCurrentItem(number - 1, false);
        // 50 ms of main-looper time lets the pager lay out and bind the new page before its holder
        // is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // ViewPager2's first child is its internal RecyclerView; if the page was not bound the
        // holder is null and this line throws.
        return ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(number - 1).itemView;
    }

    @Test
    public void setDownloadedWhileTheAppIsAwayOpensOnReturn() {
        // The controller is kept so the same activity can be paused, stopped, restarted and
        // resumed.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        main = app.get();
        openSet(main, "JEE Mock Test Series", "JEE Mock 1");
        synchronized (BackendServer.class) {      // the set arrives once the app is in the background
            AppHost.answer(true);
            app.pause().saveInstanceState(new Bundle()).stop();
        }
        // Requests are let finish only after the activity has stopped; restart and resume must
        // then bring up the terms screen.
        AppHost.finishRequests();
        app.restart().resume();
        AppHost.screen(main, MockTestTermsFragment.class);
    }

    @Test
    public void ownedMockTestIsSatMarkedAndCharted() {
        // JEE Mock 1 has 30 minutes, a 25 % penalty and 10 marks over 5 questions; lineEntries is
        // empty because no result is stored yet.
        MockTestTermsFragment terms = terms("JEE Mock Test Series", "JEE Mock 1");
        View v = terms.getView();
        assertEquals("30", AppHost.text(v, R.id.txtAPITimeAllowed));
        assertEquals("25.0 %", AppHost.text(v, R.id.txtAPIPenalty));
        assertEquals("10", AppHost.text(v, R.id.txtAPITotalMarks));
        assertEquals("5", AppHost.text(v, R.id.txtAPITotalQuestion));
        assertEquals(0, terms.lineEntries.size());

        v.findViewById(R.id.btnStart).performClick();
        ExamFragment exam = (ExamFragment) AppHost.screen(main);
        ViewPager2 pages = exam.question;
        View q1 = page(pages, 1);
        assertEquals("Is 7 a prime number?", AppHost.text(q1, R.id.txtQuestion));
        // Question 1 has fewer options, so layoutOption3 is hidden; the next tap is on the whole
        // option layout, which must also count as a choice.
        assertEquals(View.GONE, q1.findViewById(R.id.layoutOption3).getVisibility());
        q1.findViewById(R.id.layoutOption1).performClick();                     // right, Mathematics
        page(pages, 2).findViewById(R.id.option1).performClick();              // wrong
        // Pages 3 to 5 check that images and option counts follow each question: 3 has a question
        // image, 4 image answers and no sixth option, 5 a sixth option.
        assertEquals(View.VISIBLE, page(pages, 3).findViewById(R.id.imgQuestion).getVisibility());
        View q4 = page(pages, 4);
        assertEquals(View.VISIBLE, q4.findViewById(R.id.imgAnswer1).getVisibility());
        assertEquals(View.GONE, q4.findViewById(R.id.layoutOption6).getVisibility());
        q4.findViewById(R.id.layoutOption1).performClick();                     // right, Physics
        assertEquals(View.VISIBLE, page(pages, 5).findViewById(R.id.layoutOption6).getVisibility());
        // Three answered so far: questions 1, 2 and 4.
        assertEquals("3", exam.txtAnswearNo.getText().toString());
        LinearLayout buttons = exam.getView().findViewById(R.id.layoutBottom);
        int green = main.getColor(R.color.main_green_color);
        // Child 1 of the bottom bar must carry the green fill, while child 2 must not have a plain
        // colour fill.
        assertEquals(green, ((ColorDrawable) buttons.getChildAt(1).getBackground()).getColor());
        assertFalse(buttons.getChildAt(2).getBackground() instanceof ColorDrawable);

        exam.getView().findViewById(R.id.btnFinishExam).performClick();
        AppHost.answer(true);
        View answers = AppHost.screen(main).getView();
        // Worked marks: 4 positive for the two right answers less the 0.50 penalty for the wrong
        // one gives 3.50.
        assertEquals("2", AppHost.text(answers, R.id.txtAPICorrectAnswer));
        assertEquals("1", AppHost.text(answers, R.id.txtAPIIncorrectAnswer));
        assertEquals("4", AppHost.text(answers, R.id.txtAPIPositiveMark));
        assertEquals("0.50", AppHost.text(answers, R.id.txtAPINegetiveMark));
        assertEquals("3.50", AppHost.text(answers, R.id.txtAPIYourMark));
        // The row for question 2: correct option 2, chosen option 1.
        View second = AppHost.row(answers.findViewById(R.id.recyclerTermsConditions), "Solve 2x = 6.");
        assertEquals("2", AppHost.text(second, R.id.txtCorrectAnswear));
        assertEquals("1", AppHost.text(second, R.id.txtYourAnswear));

        // Reopening the same set must now chart the stored result, one entry at 3.5.
        terms = terms("JEE Mock Test Series", "JEE Mock 1");
        assertEquals(1, terms.lineEntries.size());
        assertEquals(3.5f, ((Entry) terms.lineEntries.get(0)).getY(), 0.001);
        // Subject totals split the 10 marks into 4 Physics and 6 Mathematics; Mathematics obtained
        // 2 from question 1.
        assertEquals("4", AppHost.text(AppHost.row(terms.getView().findViewById(R.id.recyclerSubjectAnalysis), "Physics"), R.id.txtTotalMarks));
        View maths = AppHost.row(terms.getView().findViewById(R.id.recyclerSubjectAnalysis), "Mathematics");
        assertEquals("6", AppHost.text(maths, R.id.txtTotalMarks));
        assertEquals("2", AppHost.text(maths, R.id.txtMarksObtain));
    }

    @Test
    public void timeRunningOutSubmitsToTheSummaryWhereAnswersAreNotShown() {
        JsonArray purchases = BackendServer.data().getAsJsonArray("purchases");
        // Deep copies keep the new rows from sharing objects with the seed; re-keyed as pslno 4
        // and course 4, the copy makes S1001 own the free mock test.
        JsonObject free = purchases.get(2).getAsJsonObject().deepCopy();   // the free mock test 4, taken
        free.addProperty("pslno", 4);
        free.addProperty("course_id", "4");
        purchases.add(free);
        JsonArray questions = BackendServer.data().getAsJsonArray("questions");
        // The copied question becomes id 70 at slot 3 worth 3 marks, and the test leaves it blank.
        JsonObject third = questions.get(6).getAsJsonObject().deepCopy();     // 3 marks, left blank
        third.addProperty("question_id", "70");
        third.addProperty("question_slno", "3");
        third.addProperty("marks", "3");
        questions.add(third);
        terms("Bank PO Free Mock", "Bank PO Practice").getView().findViewById(R.id.btnStart).performClick();
        ViewPager2 pages = ((ExamFragment) AppHost.screen(main)).question;
        page(pages, 1).findViewById(R.id.option2).performClick();              // right
        page(pages, 2).findViewById(R.id.option2).performClick();              // wrong
        // Ten minutes of looper time let the exam clock expire with no Finish tap, so the app must
        // submit on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        View summary = AppHost.screen(main).getView();
        assertEquals(ResultFragment.class, AppHost.screen(main).getClass());
        // Summary figures: 3 questions, 5 total marks of which 3 come from the added question, 2
        // attempted and one left blank.
        assertEquals("10", AppHost.text(summary, R.id.txtApiTotalTime));
        assertEquals("3", AppHost.text(summary, R.id.txtApiTotalQuestion));
        assertEquals("5", AppHost.text(summary, R.id.txtApiTotalMarks));
        assertEquals("2", AppHost.text(summary, R.id.txtApiQuestionAttempts));
        assertEquals("0.0", AppHost.text(summary, R.id.txtApiNegativeMark));          // the set has no penalty
        assertEquals("1(1 no questions)", AppHost.text(summary, R.id.txtApiMarkObtained));
    }

    @Test
    public void leavingTheExamAsksFirstAndStopsItsClock() {
        terms("JEE Mock Test Series", "JEE Mock 1").getView().findViewById(R.id.btnStart).performClick();
        // The first pass answers no and must stay on the exam; the second answers yes and leaves.
        for (boolean leave : new boolean[]{false, true}) {
            assertEquals(ExamFragment.class, AppHost.screen(main).getClass());
            main.onBackPressed();
            AppHost.answer(leave);
        }
        // 31 minutes passes the set's 30-minute allowance; had the exam clock kept running it
        // would have submitted, so My Courses must stay current with no result stored for 101.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        assertEquals(MycoursesFragment.class, AppHost.screen(main).getClass());
        assertEquals(0, new DatabaseHelper(main).getresult("101").getCount());
    }

    @Test
    public void serverErrorsLeaveTheStudentWhereHeWas() {
        // With questions removed the set download fails: a toast appears, the mock test screen
        // stays current and nothing is stored for 101.
        BackendServer.data().remove("questions");
        openSet(main, "JEE Mock Test Series", "JEE Mock 1");
        AppHost.answer(true);
        AppHost.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(PurchasedMockTestFragment.class, AppHost.screen(main).getClass());
        assertEquals(0, new DatabaseHelper(main).getquestionset("101").getCount());

        // no Start for a written test while its result cannot be had
        BackendServer.data().remove("written");
        AppHost.row(AppHost.screen(main).getView().findViewById(R.id.recyclerQuestionSet), "JEE Written Paper")
                .findViewById(R.id.txtQuestionSet).performClick();
        View terms = AppHost.screen(main).getView();
        // Lets pending work run before checking that the Start button and heading stay hidden.
        AppHost.settle(500);
        assertFalse(terms.findViewById(R.id.btnQuestion).isShown());
        assertFalse(terms.findViewById(R.id.layoutHeading).isShown());
    }
}
