// Stand-in for PhoneAuthProvider of Firebase Authentication (com.google.firebase:firebase-auth):
// no SMS is sent; each request gets a new verification id, handed to onCodeSent on the main thread
// unless the activity the callbacks are scoped to is finishing by then.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.util.UUID;

public class PhoneAuthProvider {

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        String verificationId = UUID.randomUUID().toString();
        options.auth.sentCodes.put(verificationId, options.phoneNumber);
        ForceResendingToken token = new ForceResendingToken();
        new Handler(Looper.getMainLooper())
                .post(() -> {
                    if (options.activity == null || !options.activity.isFinishing()) {
                        options.callbacks.onCodeSent(verificationId, token);
                    }
                });
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId);
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }
    }

    /** Lets a request for the same number be sent again; the stand-in keeps nothing in it. */
    public static class ForceResendingToken {
    }
}
