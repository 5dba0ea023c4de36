/*
 * Lists news feed notifications by title and, on a tap, shows a loading dialog and opens
 * FragmentPdfView with the item's document link. onBindViewHolder sets the title text, copies the
 * item's img value into the shared url field and installs the click listener on the row.
 * checkPermission asks for storage read and write permissions through Dexter and, when both are
 * granted, downloadNotification hands url to the system DownloadManager. downloadPdf fetches a
 * file with PRDownloader into the public Downloads folder behind a progress dialog. The context
 * must be an AppCompatActivity, because it is cast to reach the fragment manager.
 */
package com.rallezo.com.Adapter;

import android.Manifest;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.rallezo.com.Fragment.FragmentPdfView;
import com.rallezo.com.Model.NewsFeedResponse;
import com.rallezo.com.R;

import java.util.List;

public class NewsFeedAdapter extends RecyclerView.Adapter<NewsFeedAdapter.ViewHolder> {

    Context context;
    List<NewsFeedResponse> list ;
    /**
     * One field shared by every row and overwritten on each bind, so it holds the img value of the
     * item bound most recently; downloadNotification reads it.
     */
    String url;

    public NewsFeedAdapter(Context context, List<NewsFeedResponse> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v= LayoutInflater.from(context).inflate(R.layout.raw_news,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Final so the click listener can capture the item bound at this position.
        final NewsFeedResponse newsFeedResponse=list.get(position);

        holder.txtSummery.setText(newsFeedResponse.getNotificationTitle());
        url = newsFeedResponse.getImg();

        holder.layoutnews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermission();
            }
        });

        // Replaces the listener set above
        holder.layoutnews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // CUSTOM_IMAGE_TYPE allows setCustomImage to put the wait drawable into the dialog
                // after show().
                SweetAlertDialog dialog = new SweetAlertDialog(v.getContext(), SweetAlertDialog.CUSTOM_IMAGE_TYPE);
                dialog.setTitleText("Loading...");
                dialog.setContentText("Please be patient !");
                dialog.setConfirmText("Ok");
                dialog.show();
                dialog.setCustomImage(R.drawable.wait);

                Bundle b= new Bundle();
                // Adding "" turns the serial number into its String form for the Bundle.
                b.putString("id",newsFeedResponse.getSlno()+"");
                b.putString("cname",newsFeedResponse.getNotificationTitle());
                // The title is passed under both "cname" and "description", and "pdf" carries the
                // img value as the document to display.
                b.putString("description",newsFeedResponse.getNotificationTitle());
                b.putString("pdf",newsFeedResponse.getImg());
                Fragment fragment=new FragmentPdfView();
                // replace swaps out the current nav_host content, and addToBackStack(null) lets
                // Back return to the feed.
                fragment.setArguments(b);

                ((AppCompatActivity)context).getSupportFragmentManager().beginTransaction()
                        .addToBackStack(null)
                        .replace(R.id.nav_host,fragment)
                        .commit();


            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns zero for a null list, so the feed shows empty until data is supplied.
        return list != null ? list.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder{

        AppCompatTextView txtSummery;
        AppCompatImageView imgPdf;
        ConstraintLayout layoutnews;

        /**
         * Child views are found once per inflated row and reused on every bind.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txtSummery=itemView.findViewById(R.id.txtSummery);
            imgPdf=itemView.findViewById(R.id.imgPdf);
            layoutnews=itemView.findViewById(R.id.layoutnews);
        }
    }

    /**
     * Requests both storage permissions in one call, and Dexter reports back in
     * onPermissionsChecked after the user answers. The download starts only when every permission
     * is granted; otherwise a short toast asks the user to allow them.
     */
    private void checkPermission() {
        Dexter.withContext(context).
                withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE).
                withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            downloadNotification();
                        } else {
                            Toast.makeText(context, "Please allow all permissions", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

                    }
                }).check();
    }

    private void downloadNotification() {

        // The request uses whatever the url field holds when this runs.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle("Download");
        request.setDescription("Downloading file .....");
        // Lets the media scanner index the file, and keeps the system notification visible after
        // completion so the user can open it.
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file is named with the current time in milliseconds inside Downloads, so each
        // download gets a new name.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "" + System.currentTimeMillis());
        // DownloadManager carries out the transfer in a system service, so it continues after this
        // screen goes away.
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        manager.enqueue(request);
    }

    private void downloadPdf(String url){
        // Not cancelable, so it stays on screen until onDownloadComplete or onError dismisses it.
        ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("Downloading ...");
        pd.setCancelable(false);
        pd.show();

        // URLUtil guesses the file name from the URL; for example, a URL ending in "/notes.pdf" is
        // saved as "notes.pdf".
        PRDownloader.download(url, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath(),
                URLUtil.guessFileName(url,null,null))
                .build()
                .setOnStartOrResumeListener(new OnStartOrResumeListener() {
                    @Override
                    public void onStartOrResume() {
                    }
                })
                .setOnPauseListener(new OnPauseListener() {
                    @Override
                    public void onPause() {

                    }
                })
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel() {

                    }
                })
                .setOnProgressListener(new OnProgressListener() {
                    @Override
                    public void onProgress(Progress progress) {
                        // Multiplying before dividing keeps integer precision: 512 of 2048 bytes
                        // gives 51200 / 2048 = 25 percent; a total of zero bytes makes this
                        // division throw.
                        long progressPercent = (progress.currentBytes * 100) / progress.totalBytes;
                        pd.setMessage("Downloading : " + progressPercent + " %");

                    }
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // The progress dialog is dismissed first, so it is gone before the success
                        // dialog appears.
                        pd.dismiss();
                        new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE)
                                .setTitleText("Download complete!")
                                .setContentText("Please check your Mobile's download folder")
                                .show();
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        pd.dismiss();
                        Toast.makeText(context, "Error Occured", Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
