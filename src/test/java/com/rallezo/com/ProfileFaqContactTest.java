/*
 * Drives the navigation drawer's profile, FAQ and contact items for student S1002, opening each
 * through the menu by id with open(). The profile test saves edits through the backend and reads
 * them back after leaving and reopening the screen. The FAQ test checks the static list, and the
 * contact test checks the intents started from each card and from the query form.
 */
package com.rallezo.com;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The drawer's profile, FAQ and contact screens. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFaqContactTest {

    private MainActivity main;

    @Before
    public void setUp() {
        AppHost.boot();
        AppHost.signIn("S1002");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets the start screen finish loading before a test opens a drawer item.
        AppHost.settle(300);
    }

    @After
    public void tearDown() {
        AppHost.finishRequests();
    }

    /**
     * Performs the drawer menu action as a tap would, then waits 100 ms for the new fragment to
     * show.
     */
    private void open(int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        AppHost.settle(100);
    }

    /**
     * findViewById is generic, so the result is typed as an EditText by assignment alone.
     */
    private EditText field(int id) {
        return main.findViewById(id);
    }

    @Test
    public void profileShowsTheDetailsAndASavedEditIsWhatComesBack() {
        open(R.id.nav_profile);
        // The profile comes from the backend, so the test waits for the name before reading the
        // other fields.
        AppHost.waitFor(() -> field(R.id.txtName).getText().toString().equals("Ravi Kumar"));
        assertEquals("ravi@example.com", field(R.id.txtEmail).getText().toString());
        assertEquals("+919876543210", field(R.id.txtPhone).getText().toString());
        assertEquals("4 Hill Street, Patna", field(R.id.txtAddress).getText().toString());
        assertEquals("800001", field(R.id.txtPinCode).getText().toString());

        field(R.id.txtAddress).setText("9 River Lane, Gaya");
        field(R.id.txtPinCode).setText("823001");
        main.findViewById(R.id.btnSave).performClick();
        AppHost.waitFor(() -> "Profile updated".equals(ShadowToast.getTextOfLatestToast()));

        // Leaving and reopening the profile fetches it again, so the saved address and pin must
        // come back from the backend, with the name left unchanged.
        open(R.id.nav_home);
        open(R.id.nav_profile);
        AppHost.waitFor(() -> field(R.id.txtName).getText().length() > 0);
        assertEquals("9 River Lane, Gaya", field(R.id.txtAddress).getText().toString());
        assertEquals("823001", field(R.id.txtPinCode).getText().toString());
        assertEquals("Ravi Kumar", field(R.id.txtName).getText().toString());
    }

    @Test
    public void faqShowsItsQuestions() {
        open(R.id.nav_faq);
        ViewGroup page = (ViewGroup) ((ViewGroup) main.findViewById(R.id.nav_host)).getChildAt(0);
        ViewGroup questions = (ViewGroup) page.getChildAt(0);
        // The FAQ page holds eight text views, the first holding faq_q1 and the last faq_a4.
        assertEquals(8, questions.getChildCount());
        assertEquals(main.getString(R.string.faq_q1), ((TextView) questions.getChildAt(0)).getText().toString());
        assertEquals(main.getString(R.string.faq_a4), ((TextView) questions.getChildAt(7)).getText().toString());
    }

    @Test
    public void contactStartsWebsiteDiallerAndMailWithTheQuery() {
        open(R.id.nav_contact);
        main.findViewById(R.id.cardWebsite).performClick();
        Intent site = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.lumora.example/", site.getDataString());
        main.findViewById(R.id.cardCall).performClick();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100123", dial.getDataString());

        // Robolectric's package manager has no WhatsApp installed, so the card falls back to this
        // toast.
        main.findViewById(R.id.cardWhatsapp).performClick();
        assertEquals("Whatsapp app not installed in your phone", ShadowToast.getTextOfLatestToast());

        field(R.id.txtName).setText("Ravi");
        field(R.id.txtContact).setText("9876543210");
        field(R.id.txtSubject).setText("Refund");
        field(R.id.txtQuery).setText("Please refund my order.");
        main.findViewById(R.id.btnSubmit).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("contact@lumora.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Refund", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The mail body is the query, three line breaks, then "From -- " followed by the name and
        // the number, each on its own line.
        assertEquals("Please refund my order.\n\n\nFrom -- \nRavi\n9876543210", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
