/*
 * Takes the phone number from the launching intent and the verification id stored under
 * "token_main" in the "token" preferences. It builds a Firebase phone credential from the typed
 * code and signs in with it. Only after that sign-in succeeds does it register the number with the
 * backend through signupPhone. A true status stores the returned studentId and token in
 * "user_details", then opens MainActivity. The progress indicator stays up from the sign-in until
 * the backend answers, or until either step fails.
 */
package com.rallezo.com;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Helper.ProgressBarHandler;
import com.rallezo.com.Model.InsertApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Second step of the phone route: the code sent by SMS is checked against the verification id
 * that RegisterActivity stored, then the number is registered with the backend.
 */
public class OtpActivity extends AppCompatActivity {
    EditText otp;
    AppCompatButton btnSubmit;
    /**
     * pref holds the verification id under "token_main". preferences is the "user_details" store
     * where OnboardingActivity looks for studentId at the next start.
     */
    SharedPreferences pref, preferences;
    FirebaseAuth fauth;
    String phone;
    ProgressBarHandler progressBarHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);

        fauth = FirebaseAuth.getInstance();
        pref = getSharedPreferences("token", MODE_PRIVATE);
        preferences = getSharedPreferences("user_details", MODE_PRIVATE);
        progressBarHandler = new ProgressBarHandler(OtpActivity.this);
        // The number is sent to signupPhone exactly as the caller passed it. It is null if the
        // extra is absent.
        phone = getIntent().getStringExtra("phone");

        otp = findViewById(R.id.otp);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a completely empty field is stopped here. Any other text, right or wrong,
                // goes to Firebase, and a wrong code comes back through the failure listener.
                if (otp.getText().toString().equals("")) {
                    otp.requestFocus();
                    otp.setError("CANNOT BE EMPTY");
                } else {
                    // With no stored "token_main", the verification id passed is the empty string.
                    PhoneAuthCredential credential = PhoneAuthProvider.getCredential(pref.getString("token_main", ""), otp.getText().toString());
                    authenticateUser(credential);
                }
            }
        });
    }

    public void authenticateUser(PhoneAuthCredential credential) {
        // Success does not hide the progress here; saveData's callbacks hide it. So it covers both
        // the sign-in and the backend call, and each failure path hides it on its own.
        progressBarHandler.show();
        fauth.signInWithCredential(credential).addOnSuccessListener(new OnSuccessListener<AuthResult>() {
            @Override
            public void onSuccess(AuthResult authResult) {
                saveData();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                progressBarHandler.hide();
                Toast.makeText(OtpActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Registers the phone user. A true status stores the studentId and token the backend returns,
     * as the Google route does, and opens MainActivity.
     */
    public void saveData() {
        ApiClient.getClient().signupPhone(phone).enqueue(new Callback<InsertApiResponse>() {
            @Override
            public void onResponse(Call<InsertApiResponse> call, Response<InsertApiResponse> response) {
                progressBarHandler.hide();
                // The body is read only after an HTTP success. A false status or an HTTP error
                // falls through to the toast and leaves the user on this screen.
                if (response.isSuccessful() && response.body().getStatus()) {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("studentId", response.body().getStudentId());
                    editor.putString("token", response.body().getToken().toString());
                    // apply writes to disk later, but the in-memory preferences change at once, so
                    // MainActivity already sees the studentId.
                    editor.apply();

                    Intent i = new Intent(OtpActivity.this, MainActivity.class);
                    startActivity(i);
                    // Finishing takes the code screen off the back stack, so Back from
                    // MainActivity does not return to it.
                    finish();
                } else {
                    Toast.makeText(OtpActivity.this, "not uploaded", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<InsertApiResponse> call, Throwable t) {
                // On a network failure the user stays here and can tap Submit again, which repeats
                // the Firebase sign-in.
                progressBarHandler.hide();
                Toast.makeText(OtpActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
