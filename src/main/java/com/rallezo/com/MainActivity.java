/*
 * Runs the app's main screen. A side drawer, a bottom navigation bar and a toolbar cart badge each
 * swap a fragment into the nav_host container, and each swap is pushed onto the back stack.
 * onCreate picks the first fragment from the "redir" intent extra; a deep link in the intent data
 * can then push another fragment, or fetch course details and open a course, current-affairs or
 * mock-test page built from the reply. Alongside this it starts a Play in-app update check, a
 * review-info request and a promotional popup fetch, and restores the dark-mode switch from
 * preferences. Logout asks the server for the account's login type to choose how to sign out
 * before clearing the saved user details.
 */
package com.rallezo.com;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.rallezo.com.Fragment.CartFragment;
import com.rallezo.com.Fragment.ContactFragment;
import com.rallezo.com.Fragment.DailyNewsFragment;
import com.rallezo.com.Fragment.DashboardFragment;
import com.rallezo.com.Fragment.FaqFragment;
import com.rallezo.com.Fragment.LiveTest.LiveTestFragment;
import com.rallezo.com.Fragment.MyProfileFragment;
import com.rallezo.com.Fragment.Mycourse.MyCoursesMainFragment;
import com.rallezo.com.Fragment.NewsfeedFragment;
import com.rallezo.com.Fragment.QuotesFragment;
import com.rallezo.com.Fragment.SearchFragment;
import com.rallezo.com.Fragment.SingleCourseFragment;
import com.rallezo.com.Fragment.SingleCurrentAffairsFragment;
import com.rallezo.com.Helper.ApiClient;
import com.rallezo.com.Helper.Encrypt;
import com.rallezo.com.Helper.ProgressBarHandler;
import com.rallezo.com.Model.CustomNotificationResponse;
import com.rallezo.com.Model.TopProductResponse;
import com.rallezo.com.Model.UserDetailsResponse;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fields below keep preference handles and the update and review managers so that asynchronous
 * callbacks can reach them. Screen navigation lives only in the support fragment manager's back
 * stack.
 */
public class MainActivity extends AppCompatActivity {


    /**
     * Badge view handed to CartCounter in getCartItem. It must be assigned in onCreate before
     * getCartItem runs.
     */
    public TextView cartNum;
    private BottomNavigationView bottomNavigationView;
    /**
     * Chooses the first fragment in onCreate. A missing extra leaves "0" (dashboard), "1" picks
     * the courses screen, and any other non-null value picks the cart.
     */
    String redir = "0";
    /**
     * Filled from the deep link's query. Uri.getQueryParameter returns null when the parameter is
     * absent, so this can be null when it is passed to courseDetails.
     */
    String course_id = "";
    Encrypt encrypt = new Encrypt();
    /**
     * The "user_details" preferences. getUserData reads "studentId" from here, and both sign-out
     * branches clear the whole file.
     */
    SharedPreferences prf;
    private FrameLayout layoutCartCounter;
    /**
     * Replaced by a new instance on every getCartItem call.
     */
    CartCounter cartCounter;

    private DrawerLayout drawer;
    private GoogleSignInClient mGoogleSignInClient;
    private Toolbar toolbar;
    SwitchCompat switchCompat;



    /**
     * Passed by both checkUpdate and onResume when launching the immediate update flow, so that
     * onActivityResult can tell update results apart from other results.
     */
    private static final int IMMEDIATE_APP_UPDATE_REQ_CODE = 124;

    private AppUpdateManager appUpdateManager;
    /**
     * Set asynchronously by activateReviewInfo once the review request succeeds. It stays null
     * until then, or for good if the request fails.
     */
    private ReviewInfo reviewInfo;
    private ReviewManager manager;


    /**
     * Maps the five handled bottom-bar ids to a new fragment instance. Every tap builds a fresh
     * fragment, even for the tab already showing, and pushes a back-stack entry, so Back walks
     * through earlier tabs in order.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener bttomNavMathod =

            new BottomNavigationView.OnNavigationItemSelectedListener() {
                @Override
                public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                    Fragment selectFragment = null;


                    switch (item.getItemId()) {

                        case R.id.nav_home:
                            selectFragment = new DashboardFragment();
                            break;
                        case R.id.nav_search:
                            selectFragment = new SearchFragment();
                            break;
                        case R.id.nav_livetest:
                            selectFragment = new LiveTestFragment();
                            break;
                        case R.id.nav_news:
                            selectFragment = new NewsfeedFragment();
                            break;
                          case R.id.nav_courses:
                            selectFragment = new MyCoursesMainFragment();
                            break;



                    }
                    // addToBackStack(null) lets Back restore the previous fragment. Returning true
                    // marks the tapped item as selected in the bar.
                    getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, selectFragment).commit();
                    return true;
                }
            };
    /**
     * The "dark_mode" preferences. The "dark" key holds "1" for dark and "2" for light, and it
     * stays absent until the switch is first toggled or restored.
     */
    SharedPreferences preferences_dark_mode;

    /**
     * Registered in onCreate, so it hears every install-state change from the update manager. Only
     * the DOWNLOADED status acts: it offers the snackbar that finishes the install.
     */
    private InstallStateUpdatedListener installStateUpdatedListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                showCompleteUpdate();
            }
        }
    };
    /**
     * The drawer's NavigationView. darkMode reads its menu, so this must be set before darkMode
     * runs.
     */
    NavigationView navView;


    /**
     * The order matters here. setContentView must come before any findViewById. navView and
     * preferences_dark_mode must exist before darkMode. cartNum must be set before getCartItem.
     * appUpdateManager must be created before checkUpdate, and before onResume, which runs after
     * onCreate and uses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // Both calls only start asynchronous requests. Their results arrive later on the main
        // thread, after the rest of onCreate has built the screen.
        activateReviewInfo();
        showPositivePopupDialog();


        // Must be loaded here, because logout → getUserData reads studentId from it.
        prf = getSharedPreferences("user_details", MODE_PRIVATE);
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        // Kept for the login-type-2 branch of getUserData, which signs out through this client.
        mGoogleSignInClient = GoogleSignIn.getClient(getApplicationContext(), gso);

        FirebaseMessaging.getInstance().subscribeToTopic("notification");

        // Created here so the deep-link callbacks further down can show and hide the same progress
        // indicator.
        ProgressBarHandler progressBarHandler = new ProgressBarHandler(this);


        navView = findViewById(R.id.nav_view);
        preferences_dark_mode = getSharedPreferences("dark_mode", MODE_PRIVATE);

        darkMode();


        layoutCartCounter = findViewById(R.id.layoutCartCounter);
        // Tapping the badge area opens the cart over the current screen, with a back-stack entry
        // so Back returns to it.
        layoutCartCounter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment selectFragment = null;
                selectFragment = new CartFragment();
                getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, selectFragment).commit();
            }
        });
        cartNum = findViewById(R.id.cart_badge);
        getCartItem(getApplicationContext());

        appUpdateManager = AppUpdateManagerFactory.create(this);
        // Registered before checkUpdate starts any flow, so a download that finishes during this
        // session reaches showCompleteUpdate.
        appUpdateManager.registerListener(installStateUpdatedListener);

        checkUpdate();

        drawer = findViewById(R.id.drawer_layout);

        toolbar = findViewById(R.id.toolbar);
        // The toolbar's navigation icon is the only opener of the drawer in this code. It slides
        // the drawer in from the start edge.
        toolbar.setNavigationIcon(R.drawable.menu);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(Gravity.START);
            }
        });

        startService(new Intent(this, MyFirebaseInstanceIDService.class));
        // The subscription outcome is only logged, as "Done" or "failed". The screen does not
        // change either way.
        FirebaseMessaging.getInstance().subscribeToTopic("notification")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        String msg = "Done";
                        if (!task.isSuccessful()) {
                            msg = "failed";
                        }
                        Log.d("msg", msg);
                    }
                });


        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        // Set up after the initial fragment code path's views exist. Items the listener does not
        // handle leave the bar untouched.
        bottomNavigationView.setOnNavigationItemSelectedListener(bttomNavMathod);

        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, which falls back to the default
        // "0".
        if (intent.getStringExtra("redir") == null) {
            redir = "0";
        } else {
            redir = intent.getStringExtra("redir");
        }

        // The initial fragment is not added to the back stack, so pressing Back from it leaves the
        // activity. Example: redir "5" matches neither "0" nor "1" and shows CartFragment.
        if (redir.equals("0")) {
            getSupportFragmentManager().beginTransaction().replace(R.id.nav_host, new DashboardFragment()).commit();
        } else if (redir.equals("1")) {
            getSupportFragmentManager().beginTransaction().replace(R.id.nav_host, new MyCoursesMainFragment()).commit();

        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.nav_host, new CartFragment()).commit();
        }


        // Present only when the activity was opened from a link. Without it, only the redir
        // fragment is shown.
        Uri data = getIntent().getData();


        if (data != null) {
            String path = data.toString();

            // The link must equal each fixed URL exactly. A trailing slash or an added query does
            // not match, so such a link falls through to the course-link branch below.
            if (path.equals("https://studyhub.example/do-you-know")) {
                Fragment selectFragment = new QuotesFragment();
                getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, selectFragment).commit();

            } else if (path.equals("https://studyhub.example/current-news")) {

                Log.d("path", path);

                Fragment selectFragment = new DailyNewsFragment();
                getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, selectFragment).commit();

            } else if (path.equals("https://studyhub.example/job-news")) {

                Log.d("path", path);

                Fragment selectFragment = new NewsfeedFragment();
                getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, selectFragment).commit();

            } else {

                // Any other link is treated as a course link, and its id is read from the
                // course_id query parameter; without one the lookup finds no course.
                course_id = data.getQueryParameter("course_id");
                Log.d("course_id", String.valueOf(course_id));


                // Stays visible until the response or failure callback hides it.
                progressBarHandler.show();


                ApiClient.getClient()
                        .courseDetails(course_id)
                        .enqueue(new Callback<List<TopProductResponse>>() {
                            @Override
                            public void onResponse(Call<List<TopProductResponse>> call, Response<List<TopProductResponse>> response) {

                                Log.d("response", response.toString());
                                // A fragment is pushed for each item of a matching type. With two
                                // matching items, the second replace leaves its page on screen
                                // with the first one below it on the back stack.
                                if (response.isSuccessful()) {
                                    progressBarHandler.hide();
                                    List<TopProductResponse> root = response.body();
                                    for (int i = 0; i < response.body().size(); i++) {
                                        TopProductResponse info = root.get(i);
                                        Log.d("encrypt", Encrypt.sha256(info.getCourseId()));
                                        Log.d("encrypt", info.getCourseId().toString());


                                        // Type "1" opens a course, "3" current affairs and "2" a
                                        // mock test. Items of any other type are skipped.
                                        if (info.getType().equals("1")) {
                                            progressBarHandler.hide();
                                            // All three branches build the same bundle keys from
                                            // the same getters. The "+ \"\"" concatenations turn
                                            // the price values into text, and a null value becomes
                                            // the text "null".
                                            Bundle bundle = new Bundle();
                                            bundle.putString("id", info.getCourseId());
                                            bundle.putString("img", info.getImg());
                                            bundle.putString("actualPrice", info.getMrp() + "");
                                            bundle.putString("discountPct", info.getDiscountPct() + "");
                                            bundle.putString("sprice", info.getSalesAmt() + "");
                                            bundle.putString("MockTestName", info.getCourseName());

                                            bundle.putString("mocktestDescription", info.getCourseDescription());
                                            bundle.putString("institute", info.getInstituteName());
                                            bundle.putString("instituteId", info.getInstId());
                                            bundle.putString("language", info.getLanguage());
                                            bundle.putString("lastUpdate", info.getEntryDate());
                                            bundle.putString("courseDuration", info.getCourseDuration());
                                            bundle.putString("courseDetails", info.getCourseDescription());
                                            bundle.putString("courseType", info.getCourseType());


                                            bundle.putString("requirment", info.getRequirementStudent());
                                            bundle.putString("studentLearn", info.getStudentLearn());
                                            bundle.putString("courseDetails", info.getCourseDescription());
                                            // The receiving fragment reads this bundle as its
                                            // arguments. Keys such as "MockTestName" and
                                            // "requirment" must match what it reads, spelling
                                            // included.
                                            Fragment fragment = new SingleCourseFragment();
                                            fragment.setArguments(bundle);
                                            getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, fragment).commit();
                                        } else if (info.getType().equals("3")) {
                                            progressBarHandler.hide();
                                            Bundle bundle = new Bundle();
                                            bundle.putString("id", info.getCourseId());
                                            bundle.putString("img", info.getImg());
                                            bundle.putString("actualPrice", info.getMrp() + "");
                                            bundle.putString("discountPct", info.getDiscountPct() + "");
                                            bundle.putString("sprice", info.getSalesAmt() + "");
                                            bundle.putString("MockTestName", info.getCourseName());

                                            bundle.putString("mocktestDescription", info.getCourseDescription());
                                            bundle.putString("institute", info.getInstituteName());
                                            bundle.putString("instituteId", info.getInstId());
                                            bundle.putString("language", info.getLanguage());
                                            bundle.putString("lastUpdate", info.getEntryDate());
                                            bundle.putString("courseDuration", info.getCourseDuration());
                                            bundle.putString("courseDetails", info.getCourseDescription());
                                            bundle.putString("courseType", info.getCourseType());


                                            bundle.putString("requirment", info.getRequirementStudent());
                                            bundle.putString("studentLearn", info.getStudentLearn());
                                            bundle.putString("courseDetails", info.getCourseDescription());
                                            Fragment fragment = new SingleCurrentAffairsFragment();
                                            fragment.setArguments(bundle);
                                            getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, fragment).commit();
                                        } else if (info.getType().equals("2")) {
                                            progressBarHandler.hide();

                                            Bundle bundle = new Bundle();
                                            bundle.putString("id", info.getCourseId());
                                            bundle.putString("img", info.getImg());
                                            bundle.putString("actualPrice", info.getMrp() + "");
                                            bundle.putString("discountPct", info.getDiscountPct() + "");
                                            bundle.putString("sprice", info.getSalesAmt() + "");
                                            bundle.putString("MockTestName", info.getCourseName());
                                            bundle.putString("mocktestDescription", info.getCourseDescription());
                                            bundle.putString("institute", info.getInstituteName());
                                            bundle.putString("instituteId", info.getInstId());
                                            bundle.putString("language", info.getLanguage());
                                            bundle.putString("lastUpdate", info.getEntryDate());
                                            bundle.putString("courseDuration", info.getCourseDuration());
                                            bundle.putString("courseDetails", info.getCourseDescription());
                                            bundle.putString("courseType", info.getCourseType());
                                            bundle.putString("requirment", info.getRequirementStudent());
                                            bundle.putString("studentLearn", info.getStudentLearn());
                                            bundle.putString("courseDetails", info.getCourseDescription());
                                            Fragment fragment = new SingleMockTestFragment();
                                            fragment.setArguments(bundle);
                                            getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, fragment).commit();
                                        }
                                    }

                                } else {
                                    // An HTTP error only logs and hides the progress indicator.
                                    // The redir fragment stays on screen.
                                    Log.d("response", response.errorBody().toString());
                                    progressBarHandler.hide();

                                }
                            }

                            @Override
                            public void onFailure(Call<List<TopProductResponse>> call, Throwable t) {
                                // A network failure behaves the same way: the message is logged,
                                // the progress indicator is hidden and no page opens.
                                Log.d("response", String.valueOf(t.getMessage()));
                                progressBarHandler.hide();
                            }
                        });


            }
        }

        // Runs last. Its listener calls drawer.closeDrawers, which needs the drawer field assigned
        // earlier in onCreate.
        initNavigation();
    }

    /**
     * Builds the popup now, but shows it only if the server reply reports getStatus1 as true. The
     * image from getImgPath is loaded into the iv_close view, so the picture itself is the tap
     * target that dismisses the popup. A failed request, an error reply or a false status never
     * shows it.
     */
    private void showPositivePopupDialog() {
        Dialog popup_dialog = new Dialog(MainActivity.this);
        popup_dialog.setContentView(R.layout.popup_dialog_positive);
        ImageView iv_close = popup_dialog.findViewById(R.id.iv_closePopupPositiveImg);



        ApiClient.getClient()
                .customNotifiaction("")
                .enqueue(new Callback<CustomNotificationResponse>() {
                    @Override
                    public void onResponse(Call<CustomNotificationResponse> call, Response<CustomNotificationResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getStatus1()){
                                popup_dialog.show();

                                Picasso.get().load(response.body().getImgPath()).into(iv_close);

                            }else{
                                popup_dialog.hide();
                            }


                        } else {
                            popup_dialog.hide();
                            Log.d("error", response.errorBody().toString());

                        }
                    }

                    @Override
                    public void onFailure(Call<CustomNotificationResponse> call, Throwable t) {
                        popup_dialog.hide();
                        Log.d("error", String.valueOf(t.getMessage()));
                    }
                });


        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup_dialog.dismiss();
            }
        });
        // These settings run synchronously, before the asynchronous reply can call show, so they
        // already apply when the popup first appears. The transparent window background lets the
        // layout's own shape show.
        popup_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup_dialog.dismiss();
            }
        });

        // Because setCancelable(false) runs after setCanceledOnTouchOutside(true), the dialog
        // ignores both Back and outside touches. Tapping the image is the way to close it.
        popup_dialog.setCanceledOnTouchOutside(true);
        popup_dialog.setCancelable(false);
    }


    /**
     * Restores the drawer switch from the stored "dark" value. An absent value leaves the switch
     * as the layout sets it. The value is only written back here; the night mode is set only in
     * the listener below.
     */
    private void darkMode() {
        final MenuItem drawerItem = navView.getMenu().findItem(R.id.nav_switch);

        final SwitchCompat drawerSwitch = (SwitchCompat) drawerItem.getActionView();

        if (preferences_dark_mode.getString("dark", null) != null) {

            // Only "1" counts as dark. Any other stored value is rewritten as "2", and the switch
            // is shown off.
            if ("1".equals(preferences_dark_mode.getString("dark", null))) {

                SharedPreferences.Editor spe = preferences_dark_mode.edit();
                spe.putString("dark", "1");

                spe.apply();
                drawerSwitch.setChecked(true);
            } else {

                SharedPreferences.Editor spe = preferences_dark_mode.edit();
                spe.putString("dark", "2");

                spe.apply();
                drawerSwitch.setChecked(false);
            }

        }
        // The listener is attached after the restoring setChecked calls. Otherwise restoring a
        // checked state would fire it, and the activity would finish and restart on every launch.
        drawerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

                // Each toggle saves the choice, sets the app-wide night mode, and restarts this
                // activity with its original intent. The redir extra and any deep link therefore
                // run again. Example: opened from a course link, toggling reruns the courseDetails
                // request.
                if (isChecked) {

                    SharedPreferences.Editor spe = preferences_dark_mode.edit();
                    spe.putString("dark", "1");

                    spe.apply();
                    drawerSwitch.setChecked(true);
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

                Intent intent = getIntent();
                finish();
                startActivity(intent);
                } else {


                    SharedPreferences.Editor spe = preferences_dark_mode.edit();
                    spe.putString("dark", "2");

                    spe.apply();
                    drawerSwitch.setChecked(false);
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }

            }
        });


    }

    /**
     * Starts the immediate flow only when Play reports an available update that allows the
     * immediate type. The flow's result comes back through onActivityResult with
     * IMMEDIATE_APP_UPDATE_REQ_CODE. If no update is available, nothing happens.
     */
    private void checkUpdate() {
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                MainActivity.this,
                                IMMEDIATE_APP_UPDATE_REQ_CODE);
                    } catch (IntentSender.SendIntentException exception) {
                        exception.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * The app's whole cache directory is deleted each time this activity leaves the foreground,
     * including when another activity opens on top of it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        deleteCache(getApplicationContext());

    }

    /**
     * Wires the drawer menu. Share, feedback and logout run an action and yield no fragment. The
     * other handled items push a new fragment, with nav_switch and nav_home both opening the
     * dashboard. Unknown ids fall to the default case and also yield no fragment.
     */
    private void initNavigation() {

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                        // Kept so the check after the switch can skip the action-only items by id.
                        int id = menuItem.getItemId();
                        Fragment selectFragment;
                        switch (menuItem.getItemId()) {

                            case R.id.nav_share:
                                shareApp();
                                selectFragment = null;
                                break;

                            case R.id.nav_quotes:
                                selectFragment = new QuotesFragment();
                                break;
                            case R.id.nav_news:
                                selectFragment = new NewsfeedFragment();
                                break;
                            case R.id.nav_dailynews:
                                selectFragment = new DailyNewsFragment();
                                break;
                            case R.id.nav_profile:
                                selectFragment = new MyProfileFragment();
                                break;

                            case R.id.nav_feedback:
                                feedback();
                                selectFragment = null;
                                break;
                            case R.id.nav_switch:
                                 selectFragment = new DashboardFragment();
                                break;

                            case R.id.nav_faq:
                                selectFragment = new FaqFragment();
                                break;
                            case R.id.nav_contact:
                                selectFragment = new ContactFragment();
                                break;


                            case R.id.nav_home:
                                selectFragment = new DashboardFragment();
                                break;

                            case R.id.nav_logout:
                                logout();
                                selectFragment = null;
                                break;
                            default:
                                selectFragment = null;
                                break;
                        }
                        // Items that only trigger an action have no fragment to show
                        if ((id != R.id.nav_share) && (id != R.id.nav_logout) && (selectFragment != null)) {
                            getSupportFragmentManager().beginTransaction().addToBackStack(null).replace(R.id.nav_host, selectFragment).commit();

                        }

                        // The drawer closes for every item, whether it opened a fragment, ran an
                        // action or matched nothing.
                        drawer.closeDrawers();
                        return true;
                    }

                    private void contactUs() {
                        String IND_Cntry_Code = "91";
                        String Created_Msg = "https://api.whatsapp.com/send?phone="
                                + "+" + IND_Cntry_Code + " 9000000000";

                        try {
                            getBaseContext()
                                    .getPackageManager()
                                    .getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                            Intent Wdb_App = new Intent(Intent.ACTION_VIEW);
                            Wdb_App.setData(Uri.parse(Created_Msg));
                            startActivity(Wdb_App);
                        } catch (PackageManager.NameNotFoundException excep) {
                            Toast.makeText(
                                            MainActivity.this.getApplicationContext(),
                                            "Whatsapp app not installed in your phone",
                                            Toast.LENGTH_SHORT)
                                    .show();
                            excep.printStackTrace();
                        }
                    }

                    // Sends a plain-text invite through the system chooser, so the user picks the
                    // target app each time. The item needs no fragment, which is why its case sets
                    // selectFragment to null.
                    private void shareApp() {

                        Intent sendInvite = new Intent(Intent.ACTION_SEND);
                        sendInvite.setType("text/plain");
                        sendInvite.putExtra(Intent.EXTRA_SUBJECT, "Studyhub App");
                        sendInvite.putExtra(Intent.EXTRA_TEXT,
                                "Hey!! I am using Studyhub App for Govt. Job Exam. preparation. You can get many free features like FREE Daily Current Affairs, Job Notifications, Mock-tests, Courses, Current Affairs in this award-winning App. I would suggest you to use it too. Install it from the below link: "
                                        + "https://studyhub.example/install."
                        );


                        MainActivity.this.startActivity(Intent.createChooser(sendInvite, "Share Using:"));
                    }
                });
    }

    /**
     * Any exception from the deletion is caught and only printed. deleteDir's true/false result is
     * ignored, so a partial delete goes unnoticed.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes the tree depth first, because File.delete cannot remove a directory that still has
     * entries. Example: for cache/a/b.txt it deletes b.txt, then a, then cache itself. It returns
     * false at the first entry that fails, leaving the rest in place. A null dir, or a path that
     * is neither a file nor a directory, also returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }


    /**
     * Displays the snackbar notification and call to action.
     */

    private void showCompleteUpdate() {
        // LENGTH_INDEFINITE keeps the snackbar up until the user acts on it or another snackbar
        // replaces it.
        Snackbar snackbar = Snackbar.make(
                findViewById(android.R.id.content),
                "New app is ready", Snackbar.LENGTH_INDEFINITE
        );

        // Asks the update manager to install the already downloaded update.
        snackbar.setAction("Install", view -> appUpdateManager.completeUpdate());


        snackbar.show();
    }

    /**
     * Only results with the update request code are handled here. Canceled and OK just show a
     * toast. Any other code shows a toast and calls checkUpdate again, which relaunches the flow
     * if an immediate update is still available. Other request codes go straight to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        if (requestCode == IMMEDIATE_APP_UPDATE_REQ_CODE) {
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Update canceled by user! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Update success! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Update Failed! Result Code: " + resultCode, Toast.LENGTH_LONG).show();
                checkUpdate();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each time the activity returns to the foreground, this relaunches an immediate update that
     * Play reports as already in progress. That brings the user back into a flow they left. Any
     * other availability state is ignored here.
     */
    @Override
    protected void onResume() {
        super.onResume();

        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        appUpdateManager.startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                MainActivity.this,
                                IMMEDIATE_APP_UPDATE_REQ_CODE);
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    /**
     * Builds a new CartCounter around the badge view and passes it the given context with "all".
     */
    public void getCartItem(Context context) {

        cartCounter = new CartCounter(cartNum);
        cartCounter.increaseNumber(context, "all");
    }

    /**
     * Runs a two-step dialog on a single SweetAlertDialog. The first step asks for a phone number.
     * A non-empty entry swaps in an OTP field and a new confirm listener, and a non-empty OTP
     * switches the dialog to a success message whose confirm dismisses it. The entered text is
     * only checked for emptiness here.
     */
    public void phoneEntry() {

        EditText editText = new EditText(MainActivity.this);


        final SweetAlertDialog pDialog = new SweetAlertDialog(MainActivity.this, SweetAlertDialog.CUSTOM_IMAGE_TYPE);
        pDialog.setTitleText("Enter Your Mobile No.")
                .setCustomImage(R.drawable.dashboard)
                .setCancelable(false);
        editText.setInputType(194);
        int textColor = Integer.parseInt(String.valueOf(R.color.black));
        editText.setTextColor(textColor);
        InputFilter[] FilterArray = new InputFilter[1];
        // LengthFilter(10) caps the field at 10 characters, and further typing is dropped. The OTP
        // field below is capped at 6 the same way.
        FilterArray[0] = new InputFilter.LengthFilter(10);
        editText.setFilters(FilterArray);
        pDialog.setConfirmText("Ok");

        pDialog.setCustomView(editText);
        pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {


            @Override
            public void onClick(final SweetAlertDialog sDialog) {

                // An empty field keeps the dialog open at this step, with an error shown on the
                // field.
                if (editText.getText().toString().equals("")) {
                    editText.requestFocus();
                    editText.setError("CANNOT BE EMPTY");
                } else {


                    // The phone field is cleared and hidden before setCustomView swaps in the OTP
                    // field, so only the new field stays visible.
                    editText.setText("");
                    editText.setVisibility(View.GONE);
                    EditText otpText = new EditText(getBaseContext());
                    sDialog.setTitleText("Enter OTP")
                            .setCustomImage(R.drawable.dashboard)
                            .setCancelable(false);
                    otpText.setInputType(194);
                    int textColor = Integer.parseInt(String.valueOf(R.color.black));
                    otpText.setTextColor(textColor);
                    InputFilter[] FilterArray = new InputFilter[1];
                    FilterArray[0] = new InputFilter.LengthFilter(6);
                    otpText.setFilters(FilterArray);
                    sDialog.setConfirmText("Ok");

                    sDialog.setCustomView(otpText);
                    // Replaces the phone-step listener, so the next confirm press checks the OTP
                    // field instead.
                    sDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {


                        @Override
                        public void onClick(final SweetAlertDialog sDialog) {

                            if (otpText.getText().toString().equals("")) {
                                otpText.requestFocus();
                                otpText.setError("CANNOT BE EMPTY");
                            } else {

                                // changeAlertType turns the same dialog into a success message.
                                // Its final confirm listener only dismisses it with an animation.
                                sDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                                sDialog.setTitleText("Thank You!")
                                        .setContentText("Your Account Successfully Generated")
                                        .setConfirmText("OK")
                                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {

                                            @Override
                                            public void onClick(SweetAlertDialog sDialog) {
                                                sDialog.dismissWithAnimation();
                                            }
                                        });
                            }
                        }
                    });


                }
            }
        });


        pDialog.show();


    }


    /**
     * Sends the saved studentId, which is null if none is stored, and branches on the returned
     * login type. Type 1 signs out of Firebase right away. Type 2 waits for the Google sign-out to
     * complete. Both then clear prf, open RegisterActivity and finish this activity. Types 3 and
     * 4, a false status, an HTTP error or a network failure change nothing.
     */
    public void getUserData() {
        ApiClient.getClient()
                .userDetails(prf.getString("studentId",null))
                .enqueue(new Callback<UserDetailsResponse>() {
                    @Override
                    public void onResponse(Call<UserDetailsResponse> call, Response<UserDetailsResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getStatus()) {
                                // getLtype is turned into text and then parsed, so "1" becomes 1.
                                // A non-numeric value throws NumberFormatException inside this
                                // callback.
                                if (Integer.parseInt(response.body().getLtype().toString()) == 1) {
                                    FirebaseAuth.getInstance().signOut();
                                    SharedPreferences.Editor prfeditor = prf.edit();
                                    prfeditor.clear();
                                    prfeditor.apply();
                                    Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
                                    startActivity(intent);
                                    finish();



                                } else if (Integer.parseInt(response.body().getLtype().toString()) == 2) {

                                    // The clearing and the redirect wait for the sign-out task to
                                    // complete, successful or not. Binding the listener to this
                                    // activity means the Tasks API drops it if the activity stops
                                    // first.
                                    mGoogleSignInClient.signOut()
                                            .addOnCompleteListener(MainActivity.this, new OnCompleteListener<Void>() {
                                                @Override
                                                public void onComplete(@NonNull Task<Void> task) {
                                                    SharedPreferences.Editor prfeditor = prf.edit();
                                                    prfeditor.clear();
                                                    prfeditor.apply();
                                                        Intent intent = new Intent(getApplicationContext(), RegisterActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            });

                                } else if (Integer.parseInt(response.body().getLtype().toString()) == 4) {

                                } else if (Integer.parseInt(response.body().getLtype().toString()) == 3) {

                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<UserDetailsResponse> call, Throwable t) {

                    }
                });

    }


    /**
     * Asks for confirmation first. Yes starts the server lookup in getUserData, which decides
     * whether and how to sign out. No cancels the dialog and nothing else happens.
     */
    public void logout() {
        new SweetAlertDialog(MainActivity.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("Do you really want to logout ?")
                .setConfirmText("Yes")
                .setCancelText("No")
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        getUserData();
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                       sDialog.cancel();

                    }
                })
                .show();


    }


    /**
     * ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email. The address
     * and subject are URI-encoded, so characters such as spaces are escaped.
     */
    public void feedback() {

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        String uriText = "mailto:" + Uri.encode("support@studyhub.example") +
                "?subject=" + Uri.encode("Feedback") +
                Uri.encode("");
        Uri uri = Uri.parse(uriText);
        emailIntent.setData(uri);
        startActivity(Intent.createChooser(emailIntent, "send email"));
    }



    /**
     * Requests review-flow data from Play as soon as the activity is created. On success the
     * result is stored in reviewInfo; on failure a toast is shown and reviewInfo stays null.
     */
    public void activateReviewInfo()
    {
        manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        request.addOnCompleteListener(task -> {
            if(task.isSuccessful())
                reviewInfo = task.getResult();

            else
                Toast.makeText(this, "Review failed to start", Toast.LENGTH_SHORT).show();
        });
    }

}
