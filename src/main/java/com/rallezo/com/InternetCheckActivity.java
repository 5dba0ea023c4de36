/*
 * Shows a retry screen for an offline device. The Retry button asks
 * CheckInternetConnection.getInstance(...).isOnline() whether a network is up. If it is, the
 * activity finishes so the screen beneath resumes; if not, a short toast appears and the screen
 * stays.
 */
package com.rallezo.com;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.rallezo.com.Helper.CheckInternetConnection;

/**
 * Started by the screens that find the device offline. Retry returns to them once a network is
 * back.
 */
public class InternetCheckActivity extends AppCompatActivity {
    AppCompatButton btnRetry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_check);

        btnRetry = findViewById(R.id.btnRetry);
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CheckInternetConnection.getInstance(InternetCheckActivity.this).isOnline()) {
                    // Finishing sets no result, so the screen underneath learns only that it has
                    // been resumed.
                    finish();
                } else {
                    Toast.makeText(InternetCheckActivity.this, "Still offline", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
