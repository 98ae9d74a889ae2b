package com.dorrato.stylebook;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * One row a pair: the label (Closet or Looks) beside the image stored at the same index of uris.
 */
public class DialogListAdapter extends CustomAdapter {

    public DialogListAdapter(Context cont, ArrayList<String> names, ArrayList<String> uris) {
        super(cont, names, uris, true);
    }

    @Override
    void showImage(ImageView view, String uri) {
        view.setImageURI(Uri.parse(uri));
    }
}
