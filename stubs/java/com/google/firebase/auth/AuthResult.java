// Stand-in for AuthResult of Firebase Authentication (com.google.firebase:firebase-auth): the
// outcome of a successful sign-in, which the callers only receive.
package com.google.firebase.auth;

public class AuthResult {
}
