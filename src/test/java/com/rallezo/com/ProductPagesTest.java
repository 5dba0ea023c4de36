/*
 * Opens product pages the way a student does, from the dashboard lists through
 * AppHost.openFromDashboard, signed in as S1001. The tests check each page's fields, the nested
 * curriculum lists, the purchase prompts on locked items and the share links. A course curriculum
 * is three nested RecyclerViews (subjects, chapters, topics), each read through AppHost.row and
 * AppHost.texts. Share links are checked in both directions: a link is read from the chooser
 * intent, then passed as an ACTION_VIEW intent to a fresh MainActivity, which must open the same
 * page.
 */
package com.rallezo.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rallezo.com.Fragment.DashboardFragment;
import com.rallezo.com.Fragment.SingleCourseFragment;
import com.rallezo.com.Fragment.SingleCurrentAffairsFragment;
import com.rallezo.com.Fragment.StudyMaterial.SingleStudyMaterialsDetailsFragment;
import com.rallezo.com.Fragment.course.TopicDetailsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;

/** Product pages, opened from the dashboard's lists as a student does. */
@RunWith(RobolectricTestRunner.class)
public class ProductPagesTest {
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
    public void coursePageShowsItsCurriculumAndOpensOnlyFreeTopics() {
        View page = AppHost.openFromDashboard(main, R.id.recyclerTopCourses, 0, SingleCourseFragment.class);
        assertEquals("Engineering Maths", AppHost.text(page, R.id.txtCourseName));
        // The price is shown as the text of a floating-point value, so 499 appears as "499.0".
        assertEquals("499.0", AppHost.text(page, R.id.txtSalesPrice));
        RecyclerView subjects = page.findViewById(R.id.recyclerCurriculum);
        assertEquals(List.of("Mathematics", "Physics"), AppHost.texts(subjects, 2, R.id.txtSubjectName));
        RecyclerView chapters = (RecyclerView) AppHost.row(subjects, 0, R.id.recyclerChapter);
        assertEquals(List.of("Algebra", "Geometry"), AppHost.texts(chapters, 2, R.id.txtChapterName));
        RecyclerView topics = (RecyclerView) AppHost.row(chapters, 0, R.id.recyclerTopic);
        assertEquals(List.of("Linear equations", "Graphs"), AppHost.texts(topics, 2, R.id.txtTopicName));
        // Only the first topic carries the free label, and the clicks below rely on that split.
        assertEquals(View.VISIBLE, AppHost.row(topics, 0, R.id.txtTopicFree).getVisibility());
        assertEquals(View.GONE, AppHost.row(topics, 1, R.id.txtTopicFree).getVisibility());

        // Clicking the topic without the label shows the purchase prompt and leaves the course
        // page in place.
        AppHost.row(topics, 1, R.id.topicLayout).performClick();
        assertTrue(AppHost.dialogText().contains("Please Purchase to get access!"));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.nav_host) instanceof SingleCourseFragment);
        AppHost.row(topics, 0, R.id.topicLayout).performClick();
        TopicDetailsFragment topic = AppHost.screen(main, TopicDetailsFragment.class);
        // The free topic opens its content screen with id T1, and its two content rows must load.
        assertEquals("T1", topic.getArguments().getString("id"));
        RecyclerView content = topic.getView().findViewById(R.id.newsRecycler);
        AppHost.waitFor(() -> content.getAdapter().getItemCount() == 2);
    }

    @Test
    public void mockTestCurrentAffairsAndStudyMaterialPagesShowTheirParts() {
        View page = AppHost.openFromDashboard(main, R.id.recyclerMockTest, 0, SingleMockTestFragment.class);
        assertEquals("JEE Mock Test Series", AppHost.text(page, R.id.txtCourseName));
        RecyclerView sets = page.findViewById(R.id.recyclerCurriculum);
        assertEquals(List.of("JEE Mock 1", "JEE Written Paper"), AppHost.texts(sets, 2, R.id.txtQuestionSet));
        // Every set on an unbought mock test shows the buy prompt instead of opening.
        AppHost.row(sets, 0, R.id.txtQuestionSet).performClick();
        assertTrue(AppHost.dialogText().contains("Please Buy to get the access."));

        // Back returns to the dashboard, so the next page is opened from its list again.
        main.onBackPressed();
        page = AppHost.openFromDashboard(main, R.id.recyclerCurrentAffairs, 0, SingleCurrentAffairsFragment.class);
        assertEquals("Current Affairs Monthly", AppHost.text(page, R.id.txtCourseName));
        assertEquals(List.of("March digest", "April digest"),
                AppHost.texts(page.findViewById(R.id.recyclerCurriculum), 2, R.id.instructions));

        main.onBackPressed();
        page = AppHost.openFromDashboard(main, R.id.recyclerStudyMaterials, 0, SingleStudyMaterialsDetailsFragment.class);
        assertEquals("Physics Printed Notes", AppHost.text(page, R.id.txtStudyMaterialName));
        assertEquals("299.0", AppHost.text(page, R.id.txtSalesPrice));
    }

    @Test
    public void mockTestPageLeftBeforeItsSetsArriveIsLeftAlone() {
        // The page is left before its answers come in, and finishRequests lets them land on the
        // closed page.
        AppHost.openFromDashboard(main, R.id.recyclerMockTest, 0, SingleMockTestFragment.class);
        main.onBackPressed();
        AppHost.finishRequests();
        // Inside this block a second copy of the page is opened and left again. Only after the
        // block does finishRequests deliver the answers, to a fragment no longer shown, and the
        // test passes only if nothing throws.
        synchronized (BackendServer.class) {      // the backend answers once the page is gone
            AppHost.row(main.findViewById(R.id.recyclerMockTest), 0, R.id.layoutCourse).performClick();
            AppHost.screen(main, SingleMockTestFragment.class);
            main.onBackPressed();
            AppHost.screen(main, DashboardFragment.class);
        }
        AppHost.finishRequests();
    }

    @Test
    public void eachShareLinkCarriesTheIdThatTheDeepLinkOpens() {
        // All three links are gathered before any deep link is opened, since each deepLink call
        // builds a new activity.
        String course = shareLink(AppHost.openFromDashboard(main, R.id.recyclerTopCourses, 0, SingleCourseFragment.class));
        main.onBackPressed();
        String mockTest = shareLink(AppHost.openFromDashboard(main, R.id.recyclerMockTest, 0, SingleMockTestFragment.class));
        main.onBackPressed();
        String affairs = shareLink(AppHost.openFromDashboard(main, R.id.recyclerCurrentAffairs, 0, SingleCurrentAffairsFragment.class));

        assertEquals("Engineering Maths", AppHost.text(deepLink(course, SingleCourseFragment.class), R.id.txtCourseName));
        assertEquals("JEE Mock Test Series", AppHost.text(deepLink(mockTest, SingleMockTestFragment.class), R.id.txtCourseName));
        assertEquals("Current Affairs Monthly", AppHost.text(deepLink(affairs, SingleCurrentAffairsFragment.class), R.id.txtCourseName));
    }

    /** Lets the page's answers arrive, taps its share button and returns the link in the shared text. */
    private String shareLink(View page) {
        // The page's data must have arrived before the share button can build a link with the
        // item's id.
        AppHost.finishRequests();
        page.findViewById(R.id.fab).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        String link = text.substring(text.indexOf("https://"));
        // The course_id must be exactly 128 lowercase hex characters.
        assertTrue(link, link.matches("https://\\S+\\?course_id=[0-9a-f]{128}"));
        return link;
    }

    private View deepLink(String link, Class<? extends Fragment> page) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        // A new MainActivity started with the link must land on the expected page type; its view
        // is returned so its fields can be read.
        return AppHost.screen(Robolectric.buildActivity(MainActivity.class, view).setup().get(), page).getView();
    }
}
