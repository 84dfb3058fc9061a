/*
 * A yes/no dialog. The positive button finishes the activity that built it; the negative one has
 * no listener and only closes the dialog.
 */
package com.dorleto.pictureartframes.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dorleto.pictureartframes.R;

/**
 * Asks before leaving with unsaved edits: yes closes the activity, no stays.
 */
public class DialogConfirm extends AlertDialog {

    public DialogConfirm(final Activity activity) {
        super(activity);
        setMessage(activity.getString(R.string.text_confirm_exit));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.text_yes), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.finish();
            }
        });
        // With a null listener the button still dismisses the dialog.
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.text_no), (OnClickListener) null);
    }
}
