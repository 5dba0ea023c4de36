// Stand-in for FirebaseAuthSettings of Firebase Authentication (com.google.firebase:firebase-auth).
package com.google.firebase.auth;

public class FirebaseAuthSettings {

    /** The stand-in has no reCAPTCHA flow: nothing changes. */
    public void forceRecaptchaFlowForTesting(boolean forceRecaptchaFlow) {
    }
}
