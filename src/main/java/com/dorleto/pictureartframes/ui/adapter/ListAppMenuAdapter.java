/*
 * Shows a list of MoreApp entries, each as a row with a loaded icon and a name. The constructor
 * keeps the context, an inflater made from it and the list, which backs getCount, getItem and
 * getView. getView inflates a row only when no recycled view is given, and pairs each new row with
 * a ViewHolder stored in its tag. Every call then rebinds the icon and title for its position
 * through that holder.
 */
package com.dorleto.pictureartframes.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bazooka.networklibs.core.model.MoreApp;
import com.dorleto.pictureartframes.AppUtils;
import com.dorleto.pictureartframes.R;

import java.util.List;

public class ListAppMenuAdapter extends BaseAdapter {
    private List<MoreApp> mAppInfo;
    private LayoutInflater mInflater;
    private Context mContext;

    public ListAppMenuAdapter(Context context, List<MoreApp> appInfo){
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mAppInfo = appInfo;
    }

    @Override
    public int getCount() {
        return mAppInfo.size();
    }

    @Override
    public Object getItem(int position) {
        return mAppInfo.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A holder is created only when a row is inflated; recycled rows already carry one in
        // their tag, so the lookup below always finds a holder.
        if(convertView == null){
            convertView = mInflater.inflate(R.layout.item_menu_list_app, parent, false);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        MoreApp item = mAppInfo.get(position);

        ViewHolder holder = (ViewHolder) convertView.getTag();
        // The icon is fetched from the entry's image URL each time a row is bound, so a reused row
        // shows the icon for its new position.
        AppUtils.displayImage(mContext, holder.icon, item.getUrlImage());
        holder.textViewTitle.setText(item.getName());

        return convertView;
    }

    static class ViewHolder{
        @Bind(R.id.icon_app)
        ImageView icon;
        @Bind(R.id.title_app)
        TextView textViewTitle;

        public ViewHolder(View view){
            // Binding here fills icon and textViewTitle from this row's view, once per inflated
            // row.
            ButterKnife.bind(this, view);
        }
    }
}
