package com.dorleto.pictureartframes.ui.components;

import android.view.View;
import android.widget.RelativeLayout;

import com.dorleto.pictureartframes.R;
import com.dorleto.pictureartframes.ui.activity.MainActivity;
import com.dorleto.pictureartframes.ui.interfaces.OnManagerViewCenter;

/**
 * The panels above the bottom bar: frame strip, stickers and filters. At most one shows, the one
 * of the bottom button last tapped.
 */
public class ManagerViewCenter {
    MainActivity mainActivity;
    public ManagerViewListFrames managerViewListFrames;
    public ManagerViewSticker managerViewSticker;
    public ManagerViewListFilter managerViewListFilter;
    OnManagerViewCenter onManagerViewCenter;
    /**
     * Id of the bottom button whose panel shows, View.NO_ID for none.
     */
    int idShown = View.NO_ID;

    public ManagerViewCenter(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void findID(View mView, int indexFrameCurrent) {
        managerViewListFrames = new ManagerViewListFrames(mainActivity);
        managerViewListFrames.findID(mView, indexFrameCurrent);
        managerViewSticker = new ManagerViewSticker(mainActivity);
        managerViewSticker.findID(mView);
        managerViewListFilter = new ManagerViewListFilter(mainActivity);
        managerViewListFilter.findID(mView);
    }

    public void setOnManagerViewCenter(OnManagerViewCenter onManagerViewCenter) {
        this.onManagerViewCenter = onManagerViewCenter;
    }

    /**
     * Toggles the panel of the tapped bottom button and hides the others; null hides all.
     *
     * @return the visibility of the tapped button's panel
     */
    public int setVisibleLayoutCenter(RelativeLayout button) {
        int id = button == null || button.getId() == idShown ? View.NO_ID : button.getId();
        show(id);
        return id == View.NO_ID ? View.GONE : View.VISIBLE;
    }

    /**
     * Hides every panel (VISIBLE leaves them as they are), then tells the listener when asked.
     */
    public void setVisibleLayoutCenter(int visible, boolean isCallBack) {
        if (visible != View.VISIBLE) {
            show(View.NO_ID);
        }
        if (isCallBack && onManagerViewCenter != null) {
            onManagerViewCenter.onHideViewCenter();
        }
    }

    public boolean isVisible() {
        return idShown != View.NO_ID;
    }

    private void show(int buttonId) {
        idShown = buttonId;
        managerViewListFrames.setVisibleLayoutCenter(buttonId == R.id.btnFrame ? View.VISIBLE : View.GONE);
        managerViewSticker.setVisibleLayoutCenter(buttonId == R.id.btnSticker ? View.VISIBLE : View.GONE);
        managerViewListFilter.setVisibleLayoutCenter(buttonId == R.id.btnFilter ? View.VISIBLE : View.GONE);
    }
}
