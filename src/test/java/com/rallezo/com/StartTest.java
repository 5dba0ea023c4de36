/*
 * Robolectric tests of where the launcher activity sends a student. Without a sign-in, the student
 * reaches the register screen through onboarding. With a stored sign-in, the launcher forwards
 * straight to the main screen and its dashboard. AppHost.boot runs before each test and
 * AppHost.finishRequests after it.
 */
package com.rallezo.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rallezo.com.Fragment.DashboardFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        AppHost.boot();
    }

    @After
    public void tearDown() {
        AppHost.finishRequests();
    }

    @Test
    public void newStudentPagesThroughOnboardingToRegister() {
        OnboardingActivity start = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        ViewPager pages = start.findViewById(R.id.viewPager);
        // The onboarding pager's adapter reports three pages, but the test clicks start without
        // swiping through them.
        assertEquals(3, pages.getAdapter().getCount());

        start.findViewById(R.id.btnStart).performClick();
        // Robolectric records a started activity without launching it, so the intent is read from
        // the shadow and the next activity is built from it by hand.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        assertTrue(register.findViewById(R.id.sign_in_button).isShown());
    }

    @Test
    public void signedInStudentLandsOnTheDashboard() {
        // The sign-in has to happen before the activity is built, because OnboardingActivity picks
        // its target during setup. No click is needed before reading the next intent.
        AppHost.signIn("S1001");
        OnboardingActivity start = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The launcher finishes itself, so Back from the dashboard does not return to onboarding.
        assertTrue(start.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.nav_host) instanceof DashboardFragment);
        RecyclerView categories = main.findViewById(R.id.recyclerCategory);
        // The categories load after setup, so the test waits until the list has an adapter with at
        // least one row.
        AppHost.waitFor(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() > 0);
    }
}
