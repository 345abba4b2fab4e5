/*
 * Builds the navigation drawer's rows from DrawerItem objects, telling the two kinds apart by icon
 * resource alone: an icon of 0 marks a section header. The list calls isEnabled for each row, so
 * header rows can't be tapped. getView reuses or inflates the row layout given at construction,
 * then shows or hides the icon and tints header rows with the drawer_section color.
 */
package jp.qualevel.procguide.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import jp.qualevel.procguide.jsdr2023.R;
import jp.qualevel.procguide.model.DrawerItem;

/**
 * Shows the drawer's rows: icon and title, or a section header, which is not enabled.
 */
public class DrawerAdapter extends ArrayAdapter<DrawerItem> {

    private final int layout;

    public DrawerAdapter(Context context, int layout, ArrayList<DrawerItem> items) {
        super(context, layout, items);
        this.layout = layout;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Must be false, or the list never asks isEnabled about each row.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItem(position).getIcon() != 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
        DrawerItem item = getItem(position);
        ImageView icon = view.findViewById(R.id.drawer_item_icon);
        TextView title = view.findViewById(R.id.drawer_item_title);
        boolean header = item.getIcon() == 0;
        // A recycled view may come from either kind of row, so the icon visibility and the
        // background are set on every call, not only when they change.
        icon.setVisibility(header ? View.GONE : View.VISIBLE);
        if (!header) {
            icon.setImageResource(item.getIcon());
        }
        title.setText(item.getSubmenuTitle());
        view.setBackgroundColor(header ? ContextCompat.getColor(getContext(), R.color.drawer_section) : Color.TRANSPARENT);
        return view;
    }
}
