// Stand-in for PhoneAuthCredential of Firebase Authentication (com.google.firebase:firebase-auth):
// the verification id a code was typed for. No SMS is sent, so the code itself is not checked.
package com.google.firebase.auth;

public class PhoneAuthCredential {

    final String verificationId;

    PhoneAuthCredential(String verificationId) {
        this.verificationId = verificationId;
    }
}
