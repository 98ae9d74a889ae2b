package com.dorrato.stylebook;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One row or tile a name: the picture named at the same index of images beside the name, held in
 * textView1. Drawer rows lay them side by side, home tiles one above the other.
 */
public class CustomAdapter extends BaseAdapter {

    Context cont;
    ArrayList<String> names;
    ArrayList<String> images;
    boolean drawer;

    public CustomAdapter(Context cont, ArrayList<String> names, ArrayList<String> images, boolean drawer) {
        this.cont = cont;
        this.names = names;
        this.images = images;
        this.drawer = drawer;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = (LinearLayout) LayoutInflater.from(cont).inflate(R.layout.custom_item, parent, false);
        }
        row.setOrientation(drawer ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        row.setGravity(drawer ? Gravity.CENTER_VERTICAL : Gravity.CENTER);
        ((TextView) row.findViewById(R.id.textView1)).setText(names.get(position));
        showImage((ImageView) row.findViewById(R.id.imageView1), images.get(position));
        return row;
    }

    /** Shows the drawable of that name. */
    void showImage(ImageView view, String image) {
        view.setImageResource(cont.getResources().getIdentifier(image, "drawable", cont.getPackageName()));
    }
}
