/*
 * Loads every Images row whose Category equals the "subtitle" extra into a Uri list, shows the
 * list through GridAdapter, and opens ImagePreview for a tapped cell. The add button starts a
 * content pick. onActivityResult then stores the returned Uri under the same category and appends
 * it to the same list, so the table and the grid change together. The handle opened in onCreate
 * stays in db1 for that later insert.
 */
package com.dorrato.stylebook;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The images stored under one category, the "subtitle" extra: a Closet subcategory or an
 * Inspiration category. The add button picks an image from the device and stores it there.
 */
public class ImagesGrid extends AppCompatActivity {

    /**
     * Request code that ties the result back to the pick that the add button starts.
     */
    static final int PICK_IMAGE = 1;
    Context cont = this;
    SQLiteDatabase db1;
    ArrayList<Uri> imagels;
    GridAdapter adap;
    String t;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_looks_grid);
        // t serves both as the heading and as the Category key, for the read here and for the
        // insert in onActivityResult.
        t = getIntent().getStringExtra("subtitle");
        ((TextView) findViewById(R.id.title)).setText(t);

        db1 = new DataBaseHelper(this).openDataBase();
        imagels = new ArrayList<>();
        Cursor c = db1.rawQuery("SELECT Uri FROM Images WHERE Category = ?;", new String[]{t});
        while (c.moveToNext()) {
            imagels.add(Uri.parse(c.getString(0)));
        }
        c.close();
        adap = new GridAdapter(cont, imagels);
        GridView gv = findViewById(R.id.gv);
        gv.setAdapter(adap);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(cont, ImagePreview.class);
                // The Uri goes as a string because ImagePreview reads a string extra and parses it
                // again.
                i.putExtra("uri", imagels.get(position).toString());
                startActivity(i);
            }
        });

        findViewById(R.id.imb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick comes back as RESULT_CANCELED, and its data can be null, so nothing is
        // stored or shown.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK) {
            db1.execSQL("INSERT INTO Images VALUES (?,?)", new Object[]{data.getData().toString(), t});
            // imagels is the very list that adap holds, so appending and notifying shows the new
            // cell without a reload.
            imagels.add(data.getData());
            adap.notifyDataSetChanged();
        }
    }
}
