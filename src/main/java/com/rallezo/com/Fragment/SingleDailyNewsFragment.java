/*
 * Shows one daily-news item built from fragment arguments and, from the floating button, shares a
 * PNG snapshot of the news layout. A click runs takeScreenShot, which draws the layout into a
 * bitmap and writes it under the app's external pictures folder. It then calls shareScreenShot,
 * which offers that file through a FileProvider URI in an ACTION_SEND chooser.
 * verifyStoragePermission is a static helper that asks for both storage permissions when write
 * access is not yet granted.
 */
package com.rallezo.com.Fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rallezo.com.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class SingleDailyNewsFragment extends Fragment {
    AppCompatImageView imgNews;
    AppCompatTextView txtNewsTitle, txtSubtitle, txtDate;
    ConstraintLayout layoutNews;
    String img, entryDate, title, subtitle;
    FloatingActionButton fab;
    /**
     * Request code handed to requestPermissions; the permission result comes back to the activity
     * carrying this value.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static final String[] PERMISSION_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};


    public SingleDailyNewsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_single_daily_news, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be present; each missing key leaves its field null.
        Bundle getdata = getArguments();
        imgNews = view.findViewById(R.id.imgNews);
        txtNewsTitle = view.findViewById(R.id.txtNewsTitle);
        txtSubtitle = view.findViewById(R.id.txtSubtitle);
        txtDate = view.findViewById(R.id.txtDate);
        fab = view.findViewById(R.id.fab);
        layoutNews = view.findViewById(R.id.layoutNews);

        img = getdata.getString("img");
        entryDate = getdata.getString("entryDate");
        title = getdata.getString("title");
        subtitle = getdata.getString("subtitle");
        Picasso.get().load(img).into(imgNews);
        txtDate.setText(entryDate);
        txtNewsTitle.setText(title);
        txtSubtitle.setText(subtitle);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole decor view is passed, and layoutNews is looked up inside it, so this
                // fragment's layout must be attached to the activity window.
                takeScreenShot(getActivity().getWindow().getDecorView());
            }
        });
    }

    private void takeScreenShot(View v) {
        // hh is the 12-hour clock with no AM/PM marker, so a morning and an evening capture at the
        // same clock time produce the same name.
        CharSequence currentDate = DateFormat.format("MM-dd-yyyy_hh:mm:ss", new Date());
        try {
            // App-specific external pictures directory; mkdir creates only the last folder, so the
            // parent must already exist.
            File mainDir = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "FilShare");
            if (!mainDir.exists()) {
                mainDir.mkdir();
            }
            String path = mainDir + "/" + "Studyhive" + "-" + currentDate + ".png";

            View v1 = v.findViewById(R.id.layoutNews);
            v1.setDrawingCacheEnabled(false);

            int totalHeight = v1.getHeight();

            int totalWidth = v1.getWidth();
            // Lays the view out again at its current width and height, which are 0 unless it has
            // already been measured and laid out.
            v1.layout(0, 0, totalWidth, totalHeight);
            v1.buildDrawingCache(false);
            // The bitmap is built from the drawing cache just created, before caching is turned
            // off again on the next line.
            Bitmap b = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);

            File myPath = new File(path);

            // try-with-resources closes the stream even if compress throws; PNG is lossless, so
            // the quality value 100 has no effect.
            try (FileOutputStream fos = new FileOutputStream(myPath)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
            }
            shareScreenShot(myPath);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void shareScreenShot(File myPath) {

        // The authority is the package prefix plus the activity's local class name plus
        // ".provider"; for a local class name "MainActivity" it is
        // "com.rallezo.com.MainActivity.provider", and a provider with exactly that authority must
        // be declared.
        Uri uri = FileProvider.getUriForFile(getActivity(), "com.rallezo.com." + getActivity().getLocalClassName() + ".provider", myPath);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_TEXT, "Hey!! I use Studyhive App for reading such interesting News. You can also download the App from https://studyhive.example/download.");
        intent.putExtra(Intent.EXTRA_STREAM, uri);

        try {
            startActivity(Intent.createChooser(intent, "Share With"));
        } catch (ActivityNotFoundException e) {
            // Shown when no installed app accepts the send intent.
            Toast.makeText(getActivity(), "No App Available", Toast.LENGTH_SHORT).show();
        }

    }

    public static void verifyStoragePermission(Activity activity) {
        // Only write access is checked, but when it is missing both read and write are requested
        // together.
        int permission = ActivityCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE");
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSION_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }

    }

}
