/*
 * Shows a text field. On OK the field is emptied, and the trimmed text goes to the callback drawn
 * by textToBitmap as white text with a black shadow. If only spaces or nothing were typed, the
 * callback gets null.
 */
package com.dorleto.pictureartframes.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.EditText;

import com.dorleto.pictureartframes.R;
import com.dorleto.pictureartframes.ui.interfaces.IBitmap;

/**
 * Asks for a text; OK hands it to the callback drawn on a bitmap, or null when nothing was typed.
 */
public class DialogInputText extends AlertDialog {
    static final float TEXT_SIZE = 64;
    final EditText editText;

    public DialogInputText(Activity activity, final IBitmap iBitmap) {
        super(activity);
        editText = new EditText(activity);
        // Makes the field reachable through findViewById with android.R.id.edit.
        editText.setId(android.R.id.edit);
        editText.setHint(R.string.text_input_hint);
        setView(editText);
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String text = editText.getText().toString().trim();
                // Cleared before the callback, so the dialog is empty the next time it is shown.
                editText.setText("");
                iBitmap.onCompleted(text.isEmpty() ? null : textToBitmap(text));
            }
        });
        setButton(BUTTON_NEGATIVE, activity.getString(android.R.string.cancel), (OnClickListener) null);
    }

    static Bitmap textToBitmap(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(TEXT_SIZE);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(4, 2, 2, Color.BLACK);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The text width plus a 4-pixel margin on each side. The value is kept at least 1 because
        // createBitmap rejects a zero width.
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text)) + 8);
        // Covers the font's full top-to-bottom extent, with 4 pixels above and below.
        int height = (int) Math.ceil(metrics.bottom - metrics.top) + 8;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // metrics.top is negative, so 4 - metrics.top puts the baseline low enough that the
        // tallest glyphs start 4 pixels from the top.
        new Canvas(bitmap).drawText(text, 4, 4 - metrics.top, paint);
        return bitmap;
    }
}
