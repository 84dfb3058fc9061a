/*
 * Bottom-bar callbacks: frame, filter, text, sticker, save and share each pass their own
 * RelativeLayout to the listener, while back and more pass nothing.
 */
package com.dorleto.pictureartframes.ui.interfaces;

import android.widget.RelativeLayout;

public interface OnLayoutBottom {
    public void onFrame(RelativeLayout layoutFrame);
    public void onFilter(RelativeLayout layoutFilter);
    public void onBack();
    public void onText(RelativeLayout layoutText);
    public void onSticker(RelativeLayout layoutSticker);
    public void onSave(RelativeLayout layoutSave);
    public void onShare(RelativeLayout layoutShare);
    public void onMore();
}
