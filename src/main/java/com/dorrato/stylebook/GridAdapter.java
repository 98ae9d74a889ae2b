/*
 * Backs a grid of images from the Uri list it is handed. getCount and getView read that same list
 * on every call, so appending to it and then calling notifyDataSetChanged is enough to show a new
 * cell. getView reuses a passed-in cell when one is given and otherwise builds one, then sets the
 * image from the Uri at that position.
 */
package com.dorrato.stylebook;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * One image a cell. It reads the list it is given, so the screens append to that list and call
 * notifyDataSetChanged to show an added image.
 */
public class GridAdapter extends BaseAdapter {

    Context cont;
    ArrayList<Uri> images;

    public GridAdapter(Context cont, ArrayList<Uri> images) {
        this.cont = cont;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is taken to be an ImageView built below, so only newly made cells
        // get their size and crop settings.
        ImageView cell = (ImageView) convertView;
        if (cell == null) {
            cell = new ImageView(cont);
            // The height is 100 density-independent pixels, so on a 2.0-density screen size is 200
            // px. The width fills the column, and CENTER_CROP fills that box without distortion.
            int size = (int) (100 * cont.getResources().getDisplayMetrics().density);
            cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        cell.setImageURI(images.get(position));
        return cell;
    }
}
