/*
 * Binds each AppItem to one row of the layout passed in, in the list's own order. getView reuses a
 * recycled row when the list offers one, sets the name text, then asks the process-wide
 * ImageLoader to fetch the icon into that row's image view.
 */
package com.pribera.WomenFashion.helpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pribera.WomenFashion.R;

import java.util.ArrayList;

/**
 * Shows the app list in its own order, one row of the given layout per entry: the name, and the
 * icon loaded through the shared image loader that UIApplication sets up.
 */
public class AppListAdapter extends ArrayAdapter<AppItem> {

    private final int resource;

    public AppListAdapter(Context context, int resource, ArrayList<AppItem> appList) {
        super(context, resource, appList);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // attachToRoot is false so the parent list adds the row itself. The layout must contain
        // tv_name and iv_icon, or the lookups below give null and the calls on them throw.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        AppItem item = getItem(position);
        ((TextView) row.findViewById(R.id.tv_name)).setText(item.getAppName());
        // displayImage is asynchronous, so the row is returned before its icon arrives. The shared
        // loader must already be initialised; UIApplicationTest checks that this happens at start.
        ImageLoader.getInstance().displayImage(item.getAttachment(),
                (ImageView) row.findViewById(R.id.iv_icon));
        return row;
    }
}
