// Stand-in for FirebaseAuth of Firebase Authentication (com.google.firebase:firebase-auth), which
// Maven Central does not serve: phone sign-in kept in memory, with no network.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    private final FirebaseAuthSettings settings = new FirebaseAuthSettings();

    /** Phone number of each verification id that verifyPhoneNumber sent. */
    final Map<String, String> sentCodes = new HashMap<>();

    /** Phone number of the signed-in user, or null. */
    private String user;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseAuthSettings getFirebaseAuthSettings() {
        return settings;
    }

    /** Signs in when the credential's verification id is one that was sent. The task is done. */
    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String phoneNumber = sentCodes.get(credential.verificationId);
        if (phoneNumber == null) {
            return Tasks.forException(new FirebaseException("The verification id is invalid."));
        }
        user = phoneNumber;
        return Tasks.forResult(new AuthResult());
    }

    public void signOut() {
        user = null;
    }
}
