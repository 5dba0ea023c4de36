/*
 * Builds a single-list dialog of the player's mapped tracks and applies the chosen one to the
 * DefaultTrackSelector. createForTrackSelector stores the selector and a dismiss listener.
 * onCreateDialog walks renderers, groups and tracks in order, building a label and a matching
 * {renderer, group, track} entry for each row. A tap calls select, which rebuilds the selector's
 * parameters. Callers can check willHaveContent first, so the dialog is not opened with nothing to
 * list.
 */
package com.rallezo.com.Helper;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector.MappedTrackInfo;
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the video, audio and text tracks that the player's track selector has mapped, renderer by
 * renderer, each renderer with an "Auto" entry. The track picked becomes that renderer's selection
 * override; "Auto" clears it and lets the selector choose again.
 */
public class TrackSelectionDialog extends DialogFragment {
    /**
     * Set only through createForTrackSelector; the no-argument constructor leaves it null, so the
     * dialog must be created through that factory.
     */
    private DefaultTrackSelector trackSelector;
    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * True when the selector has mapped tracks of a kind this dialog lists.
     */
    public static boolean willHaveContent(DefaultTrackSelector trackSelector) {
        MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
        // Null until the selector has mapped tracks, in which case there is nothing to list.
        if (info == null) {
            return false;
        }
        for (int r = 0; r < info.getRendererCount(); r++) {
            // The same test onCreateDialog uses to skip renderers, so true here means at least one
            // renderer's rows will appear.
            if (titleOf(info.getRendererType(r)) != 0 && info.getTrackGroups(r).length > 0) {
                return true;
            }
        }
        return false;
    }

    public static TrackSelectionDialog createForTrackSelector(DefaultTrackSelector trackSelector,
                                                              DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        dialog.trackSelector = trackSelector;
        dialog.onDismissListener = onDismissListener;
        return dialog;
    }

    /**
     * The title resource for a renderer type, or 0 for the kinds this dialog leaves out.
     */
    private static int titleOf(int rendererType) {
        switch (rendererType) {
            case C.TRACK_TYPE_VIDEO:
                return com.google.android.exoplayer2.ui.R.string.exo_track_selection_title_video;
            case C.TRACK_TYPE_AUDIO:
                return com.google.android.exoplayer2.ui.R.string.exo_track_selection_title_audio;
            case C.TRACK_TYPE_TEXT:
                return com.google.android.exoplayer2.ui.R.string.exo_track_selection_title_text;
            default:
                return 0;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Read once and captured for select, so a choice is applied against the same track groups
        // the user saw.
        MappedTrackInfo info = trackSelector.getCurrentMappedTrackInfo();
        DefaultTrackNameProvider names = new DefaultTrackNameProvider(getResources());
        // Labels and choices are added in step, so the dialog's row index picks the matching
        // entry. For example, with video renderer 0 holding one group of two tracks and audio
        // renderer 1 holding one group of one, the rows are {0,-1,-1}, {0,0,0}, {0,0,1}, {1,-1,-1}
        // and {1,0,0}.
        List<String> labels = new ArrayList<>();
        // Each entry is {renderer, group, track}; group -1 stands for "Auto".
        List<int[]> choices = new ArrayList<>();
        for (int r = 0; r < info.getRendererCount(); r++) {
            int title = titleOf(info.getRendererType(r));
            TrackGroupArray groups = info.getTrackGroups(r);
            if (title == 0 || groups.length == 0) {
                continue;
            }
            // Each label starts with the kind's title, so rows from different renderers can be
            // told apart in one flat list.
            String kind = getString(title) + ": ";
            labels.add(kind + getString(com.google.android.exoplayer2.ui.R.string.exo_track_selection_auto));
            choices.add(new int[]{r, -1, -1});
            for (int g = 0; g < groups.length; g++) {
                for (int t = 0; t < groups.get(g).length; t++) {
                    labels.add(kind + names.getTrackName(groups.get(g).getFormat(t)));
                    choices.add(new int[]{r, g, t});
                }
            }
        }
        return new AlertDialog.Builder(requireContext())
                .setItems(labels.toArray(new String[0]), (dialog, which) -> select(info, choices.get(which)))
                .create();
    }

    private void select(MappedTrackInfo info, int[] choice) {
        DefaultTrackSelector.ParametersBuilder builder = trackSelector.buildUponParameters();
        // A negative group means Auto, which removes every override for that renderer.
        if (choice[1] < 0) {
            builder.clearSelectionOverrides(choice[0]);
        } else {
            // The override is keyed by the renderer and its whole TrackGroupArray, and it picks
            // track choice[2] in group choice[1]. For example, {0,0,1} forces the second track of
            // group 0.
            builder.setSelectionOverride(choice[0], info.getTrackGroups(choice[0]),
                    new DefaultTrackSelector.SelectionOverride(choice[1], choice[2]));
        }
        // Handing the rebuilt parameters to the selector makes it run track selection again with
        // the change.
        trackSelector.setParameters(builder);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Forwards every dismissal, including the one that follows tapping an item, to the
        // listener given at creation.
        onDismissListener.onDismiss(dialog);
    }
}
