/*
 * Fills the screen with one ImageView that shows the "uri" extra, parsed back into a Uri, with
 * FIT_CENTER so the whole picture fits uncropped.
 */
package com.dorrato.stylebook;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

/**
 * Shows the whole image of the "uri" extra.
 */
public class ImagePreview extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageURI(Uri.parse(getIntent().getStringExtra("uri")));
        setContentView(image);
    }
}
