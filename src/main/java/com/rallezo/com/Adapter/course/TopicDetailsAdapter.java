/*
 * Renders a topic's content items as list rows and chooses what each row shows by the item's type
 * string: Video, Image, Text or PDF. A video row gets its own ExoPlayer and DefaultTrackSelector,
 * wired to custom controls inside the PlayerView for speed, 10-second skips, full screen and track
 * selection. The row's player is released whenever the row is bound again. Image rows load through
 * Picasso into a zoomable PhotoView, text rows show the item's text, and PDF rows show its
 * description. Full screen toggles the activity's orientation and hides or restores its bottom
 * navigation and app bar, so the context has to be an AppCompatActivity that has those views.
 */
package com.rallezo.com.Adapter.course;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rallezo.com.Helper.TrackSelectionDialog;
import com.rallezo.com.Model.Course.TopicDetail;
import com.rallezo.com.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Each bind first resets the recycled row, then sets it up for the item's type; video rows carry a
 * live player and its listeners.
 */
public class TopicDetailsAdapter extends RecyclerView.Adapter<TopicDetailsAdapter.ViewHolder> {

    Context context;
    List<TopicDetail> list;
    /**
     * One flag shared by all rows, so only one track selection dialog can be open at a time; the
     * dialog's dismiss listener clears it.
     */
    private boolean isShowingTrackSelectionDialog;
    /**
     * The app bar and the navigation bar are looked up from the activity on each full-screen tap
     * rather than cached at construction.
     */
    AppBarLayout appbar;
    BottomNavigationView navBar;
    /**
     * Labels for the speed dialog; their index order has to match the which checks in the dialog's
     * click handler.
     */
    String[] speed = {"0.25x", "0.5x", "Normal", "1.5x", "2x"};

    public TopicDetailsAdapter(Context context, List<TopicDetail> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.raw_topic_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TopicDetail topicDetail = list.get(position);

        // Rows are recycled, so the player a row still holds is released, every optional view is
        // hidden first and only the ones for this type are shown again.
        if (holder.playerView.getPlayer() != null) {
            holder.playerView.getPlayer().release();
            // Clearing the player detaches the view from the released instance before a new one
            // may be attached below.
            holder.playerView.setPlayer(null);
        }
        holder.txtVideoTitle.setVisibility(View.GONE);
        holder.playerView.setVisibility(View.GONE);
        holder.imgTopic.setVisibility(View.GONE);
        holder.txtTopic.setVisibility(View.GONE);
        holder.topicPdf.setVisibility(View.GONE);
        holder.txtSummery.setVisibility(View.GONE);
        holder.txtImageTitle.setVisibility(View.GONE);

        // The type match is case-sensitive; a type matching none of the four branches leaves every
        // optional view hidden, so the row shows nothing.
        if (topicDetail.getTtype().equals("Video")){

            holder.txtVideoTitle.setVisibility(View.VISIBLE);
            holder.playerView.setVisibility(View.VISIBLE);

            holder.txtVideoTitle.setText(topicDetail.getTtitle());

            // The track selector is made per row and captured by the track-selection click
            // handler, so the dialog edits this row's tracks.
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(context);
            // A new player is built on each bind of a video row; no play call is made, so prepare
            // only loads the media.
            SimpleExoPlayer simpleExoPlayer = new SimpleExoPlayer.Builder(context)
                    .setTrackSelector(trackSelector)
                    .build();

            holder.playerView.setPlayer(simpleExoPlayer);

            MediaItem mediaItem = MediaItem.fromUri(topicDetail.getTlink());
            simpleExoPlayer.addMediaItem(mediaItem);
            simpleExoPlayer.prepare();

            // These controls are looked up inside the player view, so its controller layout has to
            // contain these ids; a missing id gives null and the setOnClickListener call below
            // would throw.
            ImageView fwd = holder.playerView.findViewById(R.id.fwd);
            ImageView rew = holder.playerView.findViewById(R.id.rew);
            ImageView trackSelectionView = holder.playerView.findViewById(R.id.exo_track_selection_view);

            ImageView speedbtn = holder.playerView.findViewById(R.id.exo_playback_speed);
            TextView txtspeed = holder.playerView.findViewById(R.id.speed);

            speedbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
                    mBuilder.setTitle("Set Speed");
                    // which is the index of the chosen label in speed; for example which 3 picks
                    // 1.5x, sets speed 1.5f and shows the label 1.5X, while Normal (2) resets to
                    // 1f and hides the label.
                    mBuilder.setItems(speed, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            if (which==0){
                                txtspeed.setVisibility(View.VISIBLE);
                                txtspeed.setText("0.25X");
                                // The one-argument PlaybackParameters constructor changes the
                                // speed and keeps the pitch at 1.
                                PlaybackParameters playbackParameters = new PlaybackParameters(.25f);
                                simpleExoPlayer.setPlaybackParameters(playbackParameters);
                            }

                            if (which==1){
                                txtspeed.setVisibility(View.VISIBLE);
                                txtspeed.setText("0.5X");
                                PlaybackParameters playbackParameters = new PlaybackParameters(.5f);
                                simpleExoPlayer.setPlaybackParameters(playbackParameters);
                            }

                            if (which==2){
                                txtspeed.setVisibility(View.GONE);
                                PlaybackParameters playbackParameters = new PlaybackParameters(1f);
                                simpleExoPlayer.setPlaybackParameters(playbackParameters);
                            }

                            if (which==3){
                                txtspeed.setVisibility(View.VISIBLE);
                                txtspeed.setText("1.5X");
                                PlaybackParameters playbackParameters = new PlaybackParameters(1.5f);
                                simpleExoPlayer.setPlaybackParameters(playbackParameters);
                            }

                            if (which==4){
                                txtspeed.setVisibility(View.VISIBLE);
                                txtspeed.setText("2X");
                                PlaybackParameters playbackParameters = new PlaybackParameters(2f);
                                simpleExoPlayer.setPlaybackParameters(playbackParameters);
                            }
                        }
                    });

                    mBuilder.show();
                }
            });

            fwd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Skips 10 seconds ahead from the current position; at 25000 ms it seeks to
                    // 35000 ms.
                    simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentPosition() + 10000);
                }
            });

            rew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rewinds 10 seconds without seeking before the start; at 4000 ms the target
                    // would be -6000, so it seeks to 0, while at 25000 ms it seeks to 15000.
                    if ((simpleExoPlayer.getCurrentPosition() - 10000) < 0) {
                        simpleExoPlayer.seekTo(0);
                    } else {
                        simpleExoPlayer.seekTo(simpleExoPlayer.getCurrentPosition() - 10000);
                    }
                }
            });

            ImageView fullscreen = holder.playerView.findViewById(R.id.fullscreen);


            fullscreen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // The current orientation decides the direction: portrait switches to
                    // landscape and hides the activity's bars, and landscape switches back and
                    // shows them again.
                    if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

                        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        // The activity has to have views with these ids; a missing one gives null
                        // and the setVisibility call throws.
                        navBar = ((Activity) context).findViewById(R.id.bottomNavigationView);
                        navBar.setVisibility(View.GONE);
                        appbar = ((Activity) context).findViewById(R.id.appbar);
                        appbar.setVisibility(View.GONE);
                    } else {

                        ((Activity) context).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        navBar = ((Activity) context).findViewById(R.id.bottomNavigationView);
                        navBar.setVisibility(View.VISIBLE);
                        appbar = ((Activity) context).findViewById(R.id.appbar);
                        appbar.setVisibility(View.VISIBLE);
                    }

                }
            });

            trackSelectionView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // willHaveContent keeps an empty dialog from opening, and the flag
                            // ignores repeated taps while a dialog is showing.
                            if (!isShowingTrackSelectionDialog
                                    && TrackSelectionDialog.willHaveContent(trackSelector)) {
                                isShowingTrackSelectionDialog = true;
                                TrackSelectionDialog trackSelectionDialog =
                                        TrackSelectionDialog.createForTrackSelector(
                                                trackSelector,
                                                /* onDismissListener= */ dismissedDialog -> isShowingTrackSelectionDialog = false);
                                // Shown through the activity's support fragment manager with no
                                // tag, which needs the context to be an AppCompatActivity.
                                trackSelectionDialog.show(((AppCompatActivity) context).getSupportFragmentManager(), null);
                            }
                        }
                    });

        }else if (topicDetail.getTtype().equals("Image")){
            holder.imgTopic.setVisibility(View.VISIBLE);
            holder.txtImageTitle.setVisibility(View.VISIBLE);

            holder.txtImageTitle.setText(topicDetail.getTtitle());

            // The item's link is appended to a fixed base address, and Picasso loads the resulting
            // image asynchronously into the row's PhotoView.
            Picasso.get().load("https://institute.example/image/"+topicDetail.getTlink()).into(holder.imgTopic);
        }else if (topicDetail.getTtype().equals("Text")){
            holder.txtTopic.setVisibility(View.VISIBLE);
            // Text items put their body text in the topic view.
            holder.txtTopic.setText(topicDetail.getTtext());
        }else if (topicDetail.getTtype().equals("PDF")){
            holder.txtSummery.setVisibility(View.VISIBLE);
            // PDF items show only their description text in the summary view.
            holder.txtSummery.setText(topicDetail.getTdescription());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row and reused for every item type.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView txtVideoTitle;
        PlayerView playerView;
        AppCompatTextView txtTopic;
        AppCompatTextView txtSummery;
        PhotoView imgTopic;
        ConstraintLayout topicPdf;
        AppCompatTextView txtImageTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            txtVideoTitle = itemView.findViewById(R.id.txtVideoTitle);
            txtTopic = itemView.findViewById(R.id.txtTopic);
            txtSummery = itemView.findViewById(R.id.txtSummery);
            imgTopic = itemView.findViewById(R.id.imgTopic);
            topicPdf = itemView.findViewById(R.id.topicPdf);
            playerView = itemView.findViewById(R.id.exoPlayerView);
            txtImageTitle = itemView.findViewById(R.id.txtImageTitle);
        }
    }
}
