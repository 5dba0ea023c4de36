/*
 * Robolectric tests of the dashboard's competition banner, run against the in-process backend that
 * AppHost boots, with student S1001 signed in. Each test takes the sixth question set as the
 * competition and may edit its properties to steer what the banner opens. banner() builds
 * MainActivity and waits for the banner to show. startExam() then walks the banner, the confirm
 * dialog, the terms screen and Start, so it needs banner() to have set main. The tests cover
 * leaving while questions download, scoring and the attempt sent, ending an exam by leaving or
 * timing out, and how examStatus and exam_type choose the screen.
 */
package com.rallezo.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rallezo.com.Fragment.DashboardFragment;
import com.rallezo.com.Fragment.LiveTest.CompetationTestTermsFragment;
import com.rallezo.com.Fragment.LiveTest.LiveTestExamFragment;
import com.rallezo.com.Fragment.LiveTest.LiveTestExamQuaestonAnsFragment;
import com.rallezo.com.Fragment.Mycourse.MyCoursesMainFragment;
import com.rallezo.com.Fragment.Mycourse.MycoursesFragment;
import com.rallezo.com.Fragment.WrittenTest.WrittenTestTermsFragment;
import com.rallezo.com.database.DatabaseHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CompetitionTest {
    /**
     * Kept so a test can pause, stop and restart this same activity while the exam clock runs.
     */
    ActivityController<MainActivity> app;
    MainActivity main;
    /**
     * The object inside BackendServer.data() itself, not a copy, so a test's edits change what the
     * backend serves on its next request.
     */
    JsonObject competition;

    @Before
    public void setUp() {
        AppHost.boot();
        AppHost.signIn("S1001");
        // Index 5 is the sixth set; the attempt and stored result checked below carry its id
        // "301".
        competition = BackendServer.data().getAsJsonArray("question_sets").get(5).getAsJsonObject();
    }

    @After
    public void tearDown() {
        // Lets requests still in flight complete before the next test boots a fresh backend.
        AppHost.finishRequests();
    }

    /** The dashboard's competition banner, once it shows. */
    View banner() {
        app = Robolectric.buildActivity(MainActivity.class).setup();
        main = app.get();
        View banner = main.findViewById(R.id.competationImg);
        // The banner stays hidden until the dashboard has its data, and stays hidden for good when
        // there is no competition.
        AppHost.waitFor(banner::isShown);
        return banner;
    }

    /** The banner, OK, Start: the competition's exam once its questions are stored. */
    LiveTestExamFragment startExam() {
        main.findViewById(R.id.competationImg).performClick();
        // Accepts the confirm dialog that tapping the banner opens.
        AppHost.answer(true);
        // The terms screen appears only after the questions have been stored, so the test waits
        // for it.
        AppHost.waitFor(() -> AppHost.screen(main) instanceof CompetationTestTermsFragment);
        AppHost.screen(main).getView().findViewById(R.id.btnStart).performClick();
        // Start swaps in the exam at once; if any other screen is shown, the cast throws
        // ClassCastException.
        return (LiveTestExamFragment) AppHost.screen(main);
    }

    static void idleMinutes(int minutes) {
        // Advances the main looper's clock and runs each delayed task that falls due in that span.
        // The tests use 16 minutes to pass the 15-minute limit the terms screen shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
    }

    @Test
    public void competitionLeftWhileItsQuestionsDownloadStaysLeft() {
        banner();
        // The tap, the accept and the tab switch all run inside the block, before the backend
        // answers; the questions are delivered only by finishRequests after it.
        synchronized (BackendServer.class) {      // the questions arrive once the student has moved on
            main.findViewById(R.id.competationImg).performClick();
            AppHost.answer(true);
            main.findViewById(R.id.nav_courses).performClick();
            AppHost.screen(main, MyCoursesMainFragment.class);
        }
        AppHost.finishRequests();
        // The late answer must not pull the student back into the competition.
        assertEquals(MyCoursesMainFragment.class, AppHost.screen(main).getClass());
    }

    @Test
    public void competitionIsSatAndItsAnswersSent() {
        banner();
        LiveTestExamFragment exam = startExam();
        // This competition has two questions.
        assertEquals("2", AppHost.text(exam.getView(), R.id.txtTotaluestion));
        ViewPager2 pages = exam.question;
        MockTestTest.page(pages, 1).findViewById(R.id.option3).performClick();     // right
        MockTestTest.page(pages, 2).findViewById(R.id.option1).performClick();     // wrong
        // Two taps give two answered questions, one right and one wrong.
        assertEquals("2", exam.txtAnswearNo.getText().toString());
        exam.getView().findViewById(R.id.btnFinishExam).performClick();
        // Confirms the finish dialog.
        AppHost.answer(true);
        LiveTestExamQuaestonAnsFragment answers = (LiveTestExamQuaestonAnsFragment) AppHost.screen(main);
        // One right answer gives a mark of 2.00 with no deduction, so the right question is worth
        // 2 and a wrong answer costs 0.
        assertEquals("1", AppHost.text(answers.getView(), R.id.txtAPICorrectAnswer));
        assertEquals("0.00", AppHost.text(answers.getView(), R.id.txtAPINegetiveMark));
        assertEquals("2.00", AppHost.text(answers.getView(), R.id.txtAPIYourMark));

        JsonArray attempts = BackendServer.data().getAsJsonArray("attempts");
        // The attempt is posted asynchronously, so the test waits until exactly one has arrived.
        AppHost.waitFor(() -> attempts.size() == 1);
        JsonObject attempt = attempts.get(0).getAsJsonObject();
        assertEquals("301", attempt.get("question_set_id").getAsString());
        assertEquals("S1001", attempt.get("user").getAsString());
        // productList holds a JSON array serialised as a string, so it is parsed a second time.
        // Its entries follow question order and carry the options tapped, 3 and then 1.
        JsonArray sent = JsonParser.parseString(attempt.get("productList").getAsString()).getAsJsonArray();
        assertEquals("3", sent.get(0).getAsJsonObject().get("student_ans").getAsString());
        assertEquals("1", sent.get(1).getAsJsonObject().get("student_ans").getAsString());

        idleMinutes(16);     // the exam's time-out has gone with it
        assertSame(answers, AppHost.screen(main));
        // A single stored result for set 301: running the clock past the limit added no second
        // one.
        assertEquals(1, new DatabaseHelper(main).getresult("301").getCount());
    }

    @Test
    public void liveExamEndsOnceWhenLeftOrTimedOut() {
        banner();
        startExam();
        // The first back, answered no, keeps the exam open. The second, answered yes, leaves for
        // My courses. Each pass first checks that the exam is still shown.
        for (boolean leave : new boolean[]{false, true}) {
            assertEquals(LiveTestExamFragment.class, AppHost.screen(main).getClass());
            main.onBackPressed();
            AppHost.answer(leave);
        }
        main.onBackPressed();     // from My courses back to the exam, its view built again
        // The rebuilt view must have exactly two bottom buttons.
        assertEquals(2, ((LinearLayout) AppHost.screen(main).getView().findViewById(R.id.layoutBottom)).getChildCount());
        main.onBackPressed();
        // Leaves the exam a third time, now for good.
        AppHost.answer(true);
        idleMinutes(16);
        assertEquals(MycoursesFragment.class, AppHost.screen(main).getClass());
        // Leaving without finishing stores no result, and the time-out that follows submits
        // nothing.
        assertEquals(0, new DatabaseHelper(main).getresult("301").getCount());

        main.findViewById(R.id.nav_home).performClick();
        // Home rebuilds the dashboard, so the banner is awaited before the exam is started again.
        AppHost.waitFor(() -> main.findViewById(R.id.competationImg).isShown());
        startExam();
        app.pause().saveInstanceState(new Bundle()).stop();     // the time runs out in the background
        idleMinutes(16);
        app.start().resume();
        // On return, the exam that timed out in the background shows its answers. Exactly one
        // result is stored and exactly one attempt is sent.
        assertEquals(LiveTestExamQuaestonAnsFragment.class, AppHost.screen(main).getClass());
        assertEquals(1, new DatabaseHelper(main).getresult("301").getCount());
        AppHost.waitFor(() -> BackendServer.data().getAsJsonArray("attempts").size() == 1);
    }

    @Test
    public void examStatusAndTypeDecideWhatTheBannerOpens() {
        // With examStatus "false", tapping the banner shows a message dialog and stays on the
        // dashboard.
        competition.addProperty("examStatus", "false");
        banner().performClick();
        assertEquals("The championship opens on 10 May.",
                AppHost.text(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), R.id.title_text));
        assertEquals(DashboardFragment.class, AppHost.screen(main).getClass());

        competition.addProperty("examStatus", "true");
        // exam_type "2" together with a pdf path opens the written-test terms instead of the live
        // exam; banner() rebuilds the activity so the new values are fetched.
        competition.addProperty("exam_type", "2");
        competition.addProperty("pdf_path1", "/files/paper.pdf");
        banner().performClick();
        assertEquals(WrittenTestTermsFragment.class, AppHost.screen(main).getClass());
        View terms = AppHost.screen(main).getView();
        // Time allowed on the terms screen is 15.
        assertEquals("15", AppHost.text(terms, R.id.txtAPITimeAllowed));
        // The question-paper button shows only after loading; tapping it starts an activity for a
        // PDF.
        AppHost.waitFor(() -> terms.findViewById(R.id.btnQuestion).isShown());
        terms.findViewById(R.id.btnQuestion).performClick();
        AppHost.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);   // its question paper
        assertEquals("application/pdf", shadowOf(main).getNextStartedActivity().getType());

        // Without the competition property the banner never shows.
        competition.remove("competition");
        // Built directly, because banner() would wait forever for a banner that never appears.
        // settle gives the dashboard time to load before the check.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.settle(1000);
        assertFalse(main.findViewById(R.id.competationImg).isShown());
    }
}
