/*
 * Robolectric tests of the written-test flow, starting from a signed-in student's main screen.
 * Opening a live essay test shows its terms, and starting it opens the question paper as a PDF in
 * another app. An answer file chosen through a picker is then uploaded, after which the terms
 * screen shows the sheet as awaiting marking. Other tests cover Back from the terms and a sheet
 * that is already marked. Tests read and change the backend's data directly through
 * BackendServer.data().
 */
package com.rallezo.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;
import com.rallezo.com.Fragment.LiveTest.LiveTestFragment;
import com.rallezo.com.Fragment.Mycourse.MycoursesFragment;
import com.rallezo.com.Fragment.WrittenTest.WrittenTestFragment;
import com.rallezo.com.Fragment.WrittenTest.WrittenTestTermsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class WrittenTestTest {
    /**
     * This is rebuilt in setUp for every test, after signing in as S1001, so each test starts on
     * the main screen.
     */
    MainActivity main;

    @Before
    public void setUp() {
        AppHost.boot();
        AppHost.signIn("S1001");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppHost.finishRequests();
    }

    @Test
    public void writtenTestIsTakenOnceAndItsAnswersUploaded() throws Exception {
        main.findViewById(R.id.nav_livetest).performClick();
        // The live test list is opened from the bottom navigation. AppHost.row picks the row
        // showing that title, and its start button opens the terms.
        AppHost.row(AppHost.screen(main).getView().findViewById(R.id.recyclerLiveTest), "Live Essay Test")
                .findViewById(R.id.btnStart).performClick();
        View terms = AppHost.screen(main).getView();
        // The terms show the test's details as the backend gives them. A penalty of zero is
        // rendered as "0.0 %".
        assertEquals("45", AppHost.text(terms, R.id.txtAPITimeAllowed));
        assertEquals("20", AppHost.text(terms, R.id.txtAPITotalMarks));
        assertEquals("1", AppHost.text(terms, R.id.txtAPITotalQuestion));
        assertEquals("0.0 %", AppHost.text(terms, R.id.txtAPIPenalty));
        // The start button appears later than the other fields, so the test waits for it before
        // clicking.
        AppHost.waitFor(() -> terms.findViewById(R.id.btnQuestion).isShown());

        terms.findViewById(R.id.btnQuestion).performClick();
        WrittenTestFragment test = (WrittenTestFragment) AppHost.screen(main);
        ShadowActivity shadow = shadowOf(main);
        AppHost.waitFor(() -> shadow.peekNextStartedActivity() != null);   // the paper, in a PDF viewer
        // The paper is handed to another app by MIME type, so only the intent's type is checked.
        assertEquals("application/pdf", shadow.getNextStartedActivity().getType());

        test.getView().findViewById(R.id.btnUpload).performClick();
        // An upload before any file is chosen is refused with this toast.
        assertEquals("Choose the answer file first", ShadowToast.getTextOfLatestToast());
        test.getView().findViewById(R.id.btnChooseFile).performClick();
        File answers = new File(main.getCacheDir(), "answers.pdf");
        // The picker's answer is faked: a small file with a PDF header is written to the app
        // cache.
        Files.write(answers.toPath(), "%PDF-1.4 my answers".getBytes());
        // This delivers RESULT_OK with the file's Uri to the picker request, as if the student had
        // chosen that file.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(answers)));
        assertEquals("answers.pdf", AppHost.text(test.getView(), R.id.txtFileName));
        test.getView().findViewById(R.id.btnUpload).performClick();
        // A finished upload goes back to the terms screen, which is what this wait detects.
        AppHost.waitFor(() -> AppHost.screen(main) instanceof WrittenTestTermsFragment);
        // Index 1 assumes the backend's written list held one sheet before this upload, so the new
        // sheet is the second entry.
        JsonObject sheet = BackendServer.data().getAsJsonArray("written").get(1).getAsJsonObject();
        assertEquals("202", sheet.get("question_set_id").getAsString());
        assertEquals("answers.pdf", sheet.get("file").getAsString());

        View after = AppHost.screen(main).getView();
        // The mark fields appear only once the student's sheet has loaded. An unchecked sheet
        // shows "Not yet Checked" and hides the start button, so the test can be taken only once.
        AppHost.waitFor(() -> after.findViewById(R.id.txtInstructor).isShown());
        assertEquals("Not yet Checked", AppHost.text(after, R.id.txtAPIYourMark));
        assertFalse(after.findViewById(R.id.btnQuestion).isShown());
    }

    @Test
    public void backFromTheTermsOpensMyCoursesAndBackAgainLeavesThem() {
        main.findViewById(R.id.nav_livetest).performClick();
        AppHost.row(AppHost.screen(main).getView().findViewById(R.id.recyclerLiveTest), "Live Essay Test")
                .findViewById(R.id.btnStart).performClick();
        AppHost.screen(main, WrittenTestTermsFragment.class);
        // Back from the terms goes to My Courses first. Only a second Back returns to the live
        // test list.
        main.onBackPressed();
        AppHost.screen(main, MycoursesFragment.class);
        main.onBackPressed();
        assertEquals(LiveTestFragment.class, AppHost.screen(main).getClass());
    }

    @Test
    public void markedSheetShowsItsMarksAndNoStart() {
        // Setting the third purchase's status to "1" makes its sheet count as checked, so the
        // terms show a mark and the instructor's note.
        BackendServer.data().getAsJsonArray("purchases").get(2).getAsJsonObject().addProperty("status", "1");
        MockTestTest.openSet(main, "JEE Mock Test Series", "JEE Written Paper");
        View terms = AppHost.screen(main).getView();
        AppHost.waitFor(() -> terms.findViewById(R.id.txtInstructor).isShown());
        assertEquals("24", AppHost.text(terms, R.id.txtAPIYourMark));
        assertEquals("Good work, show more steps.", AppHost.text(terms, R.id.txtInstructions));
        // The total of 30 differs from the live essay test's 20, which confirms that a different
        // paper was opened.
        assertEquals("30", AppHost.text(terms, R.id.txtAPIWrittenTotalMarks));
        assertFalse(terms.findViewById(R.id.btnQuestion).isShown());
    }
}
