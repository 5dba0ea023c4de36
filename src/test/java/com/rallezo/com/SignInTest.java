/*
 * Covers the phone sign-in from RegisterActivity to OtpActivity, the Google sign-in result path
 * and logout from the drawer. Results are checked in two places: the "user_details" shared
 * preferences the app writes, and the "students" array in BackendServer's data. Only the logout
 * tests sign in beforehand; the others start signed out after AppHost.boot.
 */
package com.rallezo.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbn;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;

import backend.BackendServer;

/** Signing in by phone and by Google, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void setUp() {
        AppHost.boot();
    }

    @After
    public void tearDown() {
        AppHost.finishRequests();
    }

    /**
     * The preferences file where the app keeps the signed-in student's id and token.
     */
    private static SharedPreferences userDetails(Context context) {
        return context.getSharedPreferences("user_details", Context.MODE_PRIVATE);
    }

    /**
     * Searches the backend's students array by id and returns null when there is no match, so
     * callers fail on a missing student.
     */
    private static JsonObject student(String studentId) {
        for (JsonElement e : BackendServer.data().getAsJsonArray("students")) {
            if (e.getAsJsonObject().get("studentId").getAsString().equals(studentId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void phoneNumberAndCodeRegisterTheStudentAndOpenMain() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        EditText contact = register.findViewById(R.id.contact);
        register.findViewById(R.id.btnSubmit).performClick();
        // An empty number shows the error and starts nothing.
        assertEquals("CANNOT BE EMPTY", contact.getError().toString());
        assertNull(shadowOf(register).getNextStartedActivity());

        // Nine digits are refused without starting anything; ten digits pass on to the code
        // screen.
        contact.setText("900001234");
        register.findViewById(R.id.btnSubmit).performClick();
        assertNull(shadowOf(register).getNextStartedActivity());

        contact.setText("9000012345");
        register.findViewById(R.id.btnSubmit).performClick();
        // Idles so the posted start of OtpActivity is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(OtpActivity.class.getName(), next.getComponent().getClassName());

        // Built with the intent RegisterActivity produced, so it carries the phone number from the
        // request that was sent.
        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class, next).setup().get();
        EditText code = otp.findViewById(R.id.otp);
        otp.findViewById(R.id.btnSubmit).performClick();
        assertEquals("CANNOT BE EMPTY", code.getError().toString());
        code.setText("123456");
        otp.findViewById(R.id.btnSubmit).performClick();
        // Verification completes asynchronously, and the activity finishes once the student is
        // registered.
        AppHost.waitFor(otp::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
        String studentId = userDetails(otp).getString("studentId", null);
        // The stored phone has the +91 prefix added to the ten digits, and ltype "1" marks a phone
        // sign-in.
        assertEquals("+919000012345", student(studentId).get("Sphone").getAsString());
        assertEquals("1", student(studentId).get("ltype").getAsString());
        assertFalse(userDetails(otp).getString("token", "").isEmpty());
    }

    @Test
    public void aCodeForNoSentRequestIsRefused() {
        // No code request was sent for this number, so there is nothing for the entered code to
        // verify against.
        OtpActivity otp = Robolectric.buildActivity(OtpActivity.class,
                new Intent().putExtra("phone", "+919000012345")).setup().get();
        ((EditText) otp.findViewById(R.id.otp)).setText("123456");
        otp.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("The verification id is invalid.", ShadowToast.getTextOfLatestToast());
        assertFalse(otp.isFinishing());
        assertNull(userDetails(otp).getString("studentId", null));
    }

    @Test
    public void googleAccountRegistersTheStudentAndOpensMain() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((ViewGroup) register.findViewById(R.id.sign_in_button)).getChildAt(0).performClick();
        // The Google button starts an activity for a result; a cancelled result must leave the
        // register screen open.
        ShadowActivity.IntentForResult request = shadowOf(register).getNextStartedActivityForResult();
        shadowOf(register).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        AppHost.settle(200);
        assertFalse(register.isFinishing());

        // No documented call builds a result: the library's public factory that fromAccount uses
        // (id, id token, email, name, given and family name, photo, expiry, obfuscated id, scopes),
        // its record of the signed-in account as its SignInHubActivity keeps it on success, and the
        // extra that getSignedInAccountFromIntent reads.
        GoogleSignInAccount account = GoogleSignInAccount.zaa("G2001", null, "meera@example.com",
                "Meera Shah", "Meera", "Shah", null, 0L, "G2001", new HashSet<>());
        zbn.zbc(register).zbe(new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().build(), account);
        shadowOf(register).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("googleSignInAccount", account));
        AppHost.waitFor(register::isFinishing);

        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        // The account's id becomes the student id, and ltype "2" marks a Google sign-in.
        assertEquals("G2001", userDetails(register).getString("studentId", null));
        assertEquals("meera@example.com", student("G2001").get("Semail").getAsString());
        assertEquals("2", student("G2001").get("ltype").getAsString());
    }

    /**
     * Confirms the logout prompt, then expects MainActivity to finish, RegisterActivity to start
     * and every entry in user_details to be cleared.
     */
    private static void logOut(MainActivity main) {
        ((NavigationView) main.findViewById(R.id.nav_view))
                .getMenu().performIdentifierAction(R.id.nav_logout, 0);
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        AppHost.waitFor(main::isFinishing);
        assertEquals(RegisterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(userDetails(main).getAll().isEmpty());
    }

    @Test
    public void logoutSignsOutPhoneAndGoogleStudents() {
        // Each sign-in gets a fresh MainActivity, and the same logout checks are run on both
        // students.
        AppHost.signIn("S1002");
        logOut(Robolectric.buildActivity(MainActivity.class).setup().get());
        AppHost.signIn("S1001");
        logOut(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    @Test
    public void logoutAsksFirstAndNoIsIgnored() {
        AppHost.signIn("S1002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view))
                .getMenu().performIdentifierAction(R.id.nav_logout, 0);
        // Cancelling the prompt must leave the activity running and the stored student id
        // unchanged.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.cancel_button).performClick();
        AppHost.settle(300);
        assertFalse(main.isFinishing());
        assertEquals("S1002", userDetails(main).getString("studentId", null));
    }
}
