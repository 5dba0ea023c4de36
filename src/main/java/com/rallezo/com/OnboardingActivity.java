package com.rallezo.com;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewpager.widget.ViewPager;

import com.rallezo.com.Adapter.SliderAdapter;

/**
 * The app's start. A student already signed in goes straight to MainActivity; anyone else pages
 * through the onboarding slides and goes on to RegisterActivity.
 */
public class OnboardingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both sign-in routes store studentId in "user_details"; logout clears it.
        SharedPreferences prf = getSharedPreferences("user_details", MODE_PRIVATE);
        if (prf.getString("studentId", null) != null) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }

        setContentView(R.layout.activity_onboarding);
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new SliderAdapter(this));

        AppCompatButton btnStart = findViewById(R.id.btnStart);
        btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(OnboardingActivity.this, RegisterActivity.class));
                finish();
            }
        });
    }
}
