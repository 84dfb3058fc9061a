/*
 * Shows a saved image file and its path: Glide loads the file into an ImageView that serves as the
 * dialog's view, and the close button only dismisses.
 */
package com.dorleto.pictureartframes.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorleto.pictureartframes.R;

import java.io.File;

/**
 * Shows the saved picture and where it was saved.
 */
public class DialogSavePhoto extends AlertDialog {

    public DialogSavePhoto(Activity activity, String path) {
        super(activity);
        setTitle(R.string.text_saved);
        setMessage(path);
        ImageView image = new ImageView(activity);
        // Keeps the image's aspect ratio when the view's bounds are fitted to it.
        image.setAdjustViewBounds(true);
        Glide.with(activity).load(new File(path)).into(image);
        setView(image);
        setButton(BUTTON_POSITIVE, activity.getString(R.string.text_close), (OnClickListener) null);
    }
}
