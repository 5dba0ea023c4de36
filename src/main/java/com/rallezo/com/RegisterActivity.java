/*
 * Registers or signs in a user by one of two paths. The phone path checks a 10-digit number, asks
 * Firebase to verify it, stores the verification id in the "token" preferences and moves to
 * OtpActivity when the code is sent. The Google path launches the sign-in intent, reads the
 * returned account, stores the profile in "user_details" preferences and posts it to the signup
 * API. A successful API reply saves the returned token and opens MainActivity. A Facebook signup
 * call follows the same reply handling.
 */
package com.rallezo.com;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Helper.ProgressBarHandler;
import com.rallezo.com.Model.InsertApiResponse;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends AppCompatActivity {
    CountryCodePicker countryCode;
    EditText contact;
    AppCompatButton btnSubmit;
    SharedPreferences pref,preferences;
    FirebaseAuth fauth;
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks callbacks1;
    PhoneAuthProvider.ForceResendingToken token;
    GoogleSignInClient mGoogleSignInClient;
    private LoginButton loginButton;
    /**
     * Request code that lets onActivityResult pick out the result of the Google sign-in intent.
     */
    private  static final int RC_SIGN_IN=100;
    private  static final String TAG="GOOGLE_SIGN_IN_TAG";
    ProgressBarHandler progressBarHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);


        fauth = FirebaseAuth.getInstance();
        // Two stores: "token" holds the phone verification id for the OTP screen, and
        // "user_details" holds the Google profile, student id and API token.
        pref = this.getSharedPreferences("token", this.MODE_PRIVATE);
        preferences = getSharedPreferences("user_details", MODE_PRIVATE);
        progressBarHandler = new ProgressBarHandler(RegisterActivity.this);


        // Asks Google sign-in for the user's email and an ID token for the web client id in
        // resources.
        GoogleSignInOptions googleSignInOptions= new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        mGoogleSignInClient= GoogleSignIn.getClient(this,googleSignInOptions);

        GoogleSignInAccount account =GoogleSignIn.getLastSignedInAccount(RegisterActivity.this);
        SignInButton signInButton = findViewById(R.id.sign_in_button);
        signInButton.setSize(SignInButton.SIZE_STANDARD);

        // The first child of the Google button is cast to a TextView to replace its label; this
        // relies on the button's internal layout having a TextView at index 0.
        TextView tv = (TextView) signInButton.getChildAt(0);
        tv.setText("Sign-in with Google");

        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signIn();
            }
        });

        contact = findViewById(R.id.contact);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty field shows an error; a non-empty number of any length other than 10
                // matches neither branch, so nothing happens.
                if(contact.getText().toString().equals("")){
                    contact.requestFocus();
                    contact.setError("CANNOT BE EMPTY");
                }else if (contact.getText().toString().length()==10) {

                    // The country code is always +91 here. OtpActivity starts from onCodeSent,
                    // once the verification id is stored.
                    verifyPhoneNumber("+91"+contact.getText().toString());
                }
            }
        });
    }

    /**
     * Starts the Firebase phone verification and returns at once; the outcome arrives only through
     * the callbacks, so the true it returns carries no result.
     */
    public boolean verifyPhoneNumber(String phoneNumber) {

        // Callbacks are stored in a field before the request is built, since the options below
        // take the same instance.
        callbacks1 = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            @Override
            public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
                authenticateUser(phoneAuthCredential);

            }

            @Override
            public void onVerificationFailed(FirebaseException e) {
                Toast.makeText(RegisterActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                super.onCodeSent(verificationId, forceResendingToken);
                // The resend token is kept only in this field. The verification id is persisted
                // for the next screen, which then starts.
                token = forceResendingToken;
                Log.d("verificationId","code sent");
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("token_main", verificationId);
                editor.apply();

                Intent intent = new Intent(RegisterActivity.this, OtpActivity.class);
                intent.putExtra("phone", phoneNumber);
                startActivity(intent);
                finish();
            }

            @Override
            public void onCodeAutoRetrievalTimeOut(@NonNull String s) {
                super.onCodeAutoRetrievalTimeOut(s);
            }
        };

        // Firebase waits up to 120 seconds for the code before auto-retrieval times out; the
        // activity is passed so the verification flow can show its challenge UI.
        PhoneAuthOptions options = PhoneAuthOptions.newBuilder(fauth)
                .setActivity(this)
                .setPhoneNumber(phoneNumber)       // Phone number to verify
                .setTimeout(120L, TimeUnit.SECONDS)
                .setCallbacks(callbacks1)          // OnVerificationStateChangedCallbacks
                .build();
        PhoneAuthProvider.verifyPhoneNumber(options);


        // Sets the reCAPTCHA-forcing setting on the shared FirebaseAuth instance.
        FirebaseAuth.getInstance().getFirebaseAuthSettings().forceRecaptchaFlowForTesting(true);

        return true;
    }





    /**
     * Signs into Firebase with a phone credential; both outcomes only show a toast and log, with
     * no navigation.
     */
    public void authenticateUser(PhoneAuthCredential credential)
    {
        fauth.signInWithCredential(credential).addOnSuccessListener(new OnSuccessListener<AuthResult>() {
            @Override
            public void onSuccess(AuthResult authResult) {
                Toast.makeText(RegisterActivity.this,"Success",Toast.LENGTH_SHORT).show();
                Log.d("failed","Success");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Toast.makeText(RegisterActivity.this,e.getMessage(),Toast.LENGTH_SHORT).show();
                Log.d("failedss",e.getMessage());
            }
        });
    }


    /**
     * The result returns through onActivityResult under RC_SIGN_IN.
     */
    private void signIn() {
        Intent signInIntent=mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent,RC_SIGN_IN);
    }
    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode,resultCode,data);


        // Other request codes are ignored after the superclass handles them.
        if(requestCode==RC_SIGN_IN){

            Task<GoogleSignInAccount> task =GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask){
        try{
            // getResult throws ApiException when sign-in failed or was cancelled, which skips all
            // saving and only logs the status code.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            // The profile is read from the last signed-in account rather than the returned one; if
            // that is null nothing is saved or sent.
            GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(this);
            if (acct != null) {
                String personName = acct.getDisplayName();
                String personGivenName = acct.getGivenName();
                String personFamilyName = acct.getFamilyName();
                String personEmail = acct.getEmail();
                String personId = acct.getId();
                Uri personPhoto = acct.getPhotoUrl();

                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("personName",personName);
                editor.putString("personGivenName",personGivenName);
                editor.putString("personFamilyName",personFamilyName);
                editor.putString("personEmail",personEmail);
                editor.putString("studentId",personId);
                // String.valueOf on a null photo Uri stores the text "null"; the same text is sent
                // to the API below.
                editor.putString("personPhoto", String.valueOf(personPhoto));
                editor.apply();

                // The Google id doubles as the student id, and "2" is the user type sent with a
                // Google signup.
                savaData(personEmail,personId,personName,String.valueOf(personPhoto),"2");
            }
        }
        catch (ApiException e){
            Log.w(TAG,"signInResult:failed code="+e.getStatusCode());
        }
    }

    /**
     * Signs out of the Google client; the completion listener does nothing.
     */
    private void signout(){
        mGoogleSignInClient.signOut().addOnCompleteListener(this, new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {

            }
        });
    }

    /**
     * Posts the Google profile to the signup API with the progress indicator shown; each reply
     * path hides it again before acting.
     */
    public void savaData(String email,String studentId,String name,String profileimage, String userType){

        progressBarHandler.show();

        Call<InsertApiResponse> userResponseCall = ApiClient.getClient().signupGoogle(
                email,
                studentId,
                name,
                profileimage,
                userType
        );
        userResponseCall.enqueue(new Callback<InsertApiResponse>() {
            @Override
            public void onResponse(Call<InsertApiResponse> call, Response<InsertApiResponse> response) {

                Log.d("er",response.toString());
                if(response.isSuccessful()){
                    // An HTTP success can still carry a false status, which is treated as a failed
                    // upload.
                    if(response.body().getStatus()){
                        progressBarHandler.hide();
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("studentId", studentId);
                        // The student id and the token from the reply are saved together, then the
                        // main screen starts and this activity finishes so back does not return
                        // here.
                        editor.putString("token",response.body().getToken().toString());
                        editor.apply();

                        Intent i = new Intent(RegisterActivity.this, MainActivity.class);
                        startActivity(i);
                        finish();
                    }else{
                        Log.d("er","error");
                        progressBarHandler.hide();
                        Toast.makeText(RegisterActivity.this,"not uploaded",Toast.LENGTH_SHORT).show();
                    }

                }else{

                    // Non-2xx replies log the error body and show the HTTP status message.
                    Log.d("er",response.errorBody().toString());
                    progressBarHandler.hide();
                    Toast.makeText(RegisterActivity.this,response.message(),Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<InsertApiResponse> call, Throwable t) {
                Log.d("er",String.valueOf(t.getMessage()));
                progressBarHandler.hide();
                Toast.makeText(RegisterActivity.this,String.valueOf(t.getMessage()),Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts a Facebook profile to its signup API; on a true status it saves only the token before
     * opening MainActivity.
     */
    public void saveFbdata(String name,String email,String facebookId,String profileimage){

        Call<InsertApiResponse> userResponseCall = ApiClient.getClient().signupFb(
                name,
                email,
                facebookId,
                profileimage
        );
        userResponseCall.enqueue(new Callback<InsertApiResponse>() {
            @Override
            public void onResponse(Call<InsertApiResponse> call, Response<InsertApiResponse> response) {
                if(response.isSuccessful()){
                    if(response.body().getStatus()){
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("token",response.body().getToken().toString());
                        editor.apply();

                        Intent i = new Intent(RegisterActivity.this, MainActivity.class);
                        startActivity(i);
                        finish();
                    }

                }
            }

            // Request failures are ignored, as are false statuses and non-2xx replies above, so
            // the user stays on this screen with no message.
            @Override
            public void onFailure(Call<InsertApiResponse> call, Throwable t) {

            }
        });
    }
}
