package com.rallezo.com.Fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.rallezo.com.Helper.ProgressBarHandler;
import com.rallezo.com.R;

import java.io.File;

/**
 * Shows a document's name ("cname"), its description and the PDF at the URL under "pdf". The file
 * is downloaded into the app's files and drawn page by page; where the platform cannot draw it, it
 * is handed to a PDF viewer.
 */
public class FragmentPdfView extends Fragment {
    String id, cname, description, pdf;
    AppCompatTextView txtName, txtDescription;
    LinearLayout layoutPages;
    private ProgressBarHandler progressBarHandler;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pdf_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        id = bundle.getString("id");
        cname = bundle.getString("cname");
        description = bundle.getString("description");
        pdf = bundle.getString("pdf");

        txtName = view.findViewById(R.id.txtName);
        txtDescription = view.findViewById(R.id.txtDescription);
        layoutPages = view.findViewById(R.id.layoutPages);
        txtName.setText(cname);
        txtDescription.setText(description);
        progressBarHandler = new ProgressBarHandler(getContext());

        downloadPdf(pdf);
    }

    /**
     * Fetches url into the "pdf" folder of the app's files. A copy from an earlier visit is
     * replaced, so the document shown is the current one.
     */
    public void downloadPdf(String url) {
        File dir = new File(getActivity().getFilesDir(), "pdf");
        String fileName = URLUtil.guessFileName(url, null, "application/pdf");
        File file = new File(dir, fileName);
        file.delete();
        progressBarHandler.show();
        PRDownloader.download(url, dir.getPath(), fileName)
                .build()
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        progressBarHandler.hide();
                        // The user may have left the screen while the file was loading.
                        if (isAdded()) {
                            showPdf(file);
                        }
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        progressBarHandler.hide();
                        if (isAdded()) {
                            Toast.makeText(getContext(), "Error Occured", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Draws every page at the screen's width, one image each.
     */
    private void showPdf(File file) {
        try {
            PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                // Pages are drawn over white, as on paper; the bitmap starts transparent.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                ImageView imageView = new ImageView(getContext());
                imageView.setAdjustViewBounds(true);
                imageView.setImageBitmap(bitmap);
                layoutPages.addView(imageView);
            }
            renderer.close();
        } catch (Exception | LinkageError e) {
            // The platform's renderer is missing (as on a JVM host) or cannot read the file.
            layoutPages.removeAllViews();
            openPdf(file);
        }
    }

    /**
     * Hands the file to a PDF viewer through the app's FileProvider.
     */
    private void openPdf(File file) {
        Uri uri = FileProvider.getUriForFile(getActivity(), "com.rallezo.com.MainActivity.provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "No App Available", Toast.LENGTH_SHORT).show();
        }
    }
}
