package com.dorrato.stylebook;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One level of the Closet, Looks, Inspiration or Packing section, named by the "title" extra: its
 * Categories or, with a "subtitle" extra, the Subcategories of that Closet category. The add
 * button stores a new name at this level, and a tapped name opens the screen that holds its
 * contents.
 */
public class ListActivity extends AppCompatActivity {

    Context cont = this;
    SQLiteDatabase db1;
    ArrayList<String> names;
    ArrayAdapter<String> adapter;
    String t;
    String subtitle;
    String img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        t = getIntent().getStringExtra("title");
        subtitle = getIntent().getStringExtra("subtitle");
        img = getIntent().getStringExtra("image");
        ((TextView) findViewById(R.id.title)).setText(subtitle == null ? t : subtitle);
        ((ImageView) findViewById(R.id.image)).setImageResource(
                getResources().getIdentifier(String.valueOf(img), "drawable", getPackageName()));

        final String table = subtitle == null ? "Categories" : "Subcategories";
        final String parent = subtitle == null ? t : subtitle;
        db1 = new DataBaseHelper(this).openDataBase();
        names = new ArrayList<>();
        Cursor c = db1.rawQuery("SELECT Name FROM " + table + " WHERE Parent = ?;", new String[]{parent});
        while (c.moveToNext()) {
            names.add(c.getString(0));
        }
        c.close();
        adapter = new ArrayAdapter<>(cont, android.R.layout.simple_list_item_1, android.R.id.text1, names);
        ListView ls = findViewById(R.id.list);
        ls.setAdapter(adapter);
        ls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(cont, next());
                i.putExtra("title", t);
                i.putExtra("subtitle", names.get(position));
                i.putExtra("image", img);
                startActivity(i);
            }
        });

        findViewById(R.id.imb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final EditText et = new EditText(cont);
                new AlertDialog.Builder(cont)
                        .setTitle("Name")
                        .setView(et)
                        .setPositiveButton("Add", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String name = et.getText().toString();
                                if (name.equals("")) {
                                    return;
                                }
                                db1.execSQL("INSERT INTO " + table + " VALUES (?,?)", new Object[]{name, parent});
                                // PackingDetails keeps a packing list's notes in its Packinginfo row.
                                if ("Packing".equals(t)) {
                                    db1.execSQL("INSERT INTO Packinginfo VALUES (?,?)", new Object[]{name, ""});
                                }
                                names.add(name);
                                adapter.notifyDataSetChanged();
                            }
                        })
                        .show();
            }
        });
    }

    /** The screen that holds a tapped name's contents. */
    Class<?> next() {
        if (subtitle != null || "Inspiration".equals(t)) {
            return ImagesGrid.class;
        }
        if ("Closet".equals(t)) {
            return getClass();
        }
        return "Looks".equals(t) ? looksGrid() : packingDetails();
    }

    /** The front-end's own looks screen; the obrano front-end names its own. */
    protected Class<?> looksGrid() {
        return LooksGrid.class;
    }

    /** The front-end's own packing list screen; the obrano front-end names its own. */
    protected Class<?> packingDetails() {
        return PackingDetails.class;
    }
}
