/*
 * A two-button dialog that starts either a camera capture or a gallery picker, each under its own
 * request code. A static flag is raised on show and lowered on dismiss.
 */
package com.dorleto.pictureartframes.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.MediaStore;

import com.dorleto.pictureartframes.AppConst;
import com.dorleto.pictureartframes.R;

/**
 * Camera or gallery; the picked photo comes back to the activity's onActivityResult.
 */
public class DialogChoosePhoto extends AlertDialog {
    /**
     * True while one is showing, so that a second is not stacked on it.
     */
    public static boolean isShowDialogChoosePhoto = false;

    public DialogChoosePhoto(final Activity activity) {
        super(activity);
        setTitle(R.string.text_choose_photo);
        // The two request codes let onActivityResult tell a camera result from a gallery one.
        setButton(BUTTON_POSITIVE, activity.getString(R.string.text_camera), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                        AppConst.REQUEST_CODE_CHOOSE_PHOTO_VIA_CAMERA);
            }
        });
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.text_gallery), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                // The MIME pattern limits the picker to images of any format.
                intent.setType("image/*");
                activity.startActivityForResult(intent, AppConst.REQUEST_CODE_CHOOSE_PHOTO_VIA_FILE);
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Runs on every dismissal, whether from a button or from cancelling, so the flag
                // does not stay true after the dialog closes.
                isShowDialogChoosePhoto = false;
            }
        });
    }

    @Override
    public void show() {
        // Set before super.show, so the flag is already true while the dialog opens.
        isShowDialogChoosePhoto = true;
        super.show();
    }
}
