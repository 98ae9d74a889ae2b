/*
 * Shows and edits one packing list, found by the name passed in the "subtitle" extra. The list has
 * an editable name, notes, and two grids of image URIs: one for closet items and one for looks.
 * onCreate loads both URI lists from PackingImages and the notes from Packinginfo. It then wires
 * picker dialogs that append URIs to those lists, and a save button that writes the name, notes
 * and every image back. The lists are shared by the grid adapters, the pickers and the save
 * handler, so picks show at once but reach the database only on save. A navigation drawer links to
 * other screens.
 */
package com.dorrato.stylebook;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class PackingDetails extends AppCompatActivity {
	EditText et;
	EditText notes;
	ImageButton btn;
	ImageButton btn1;
	GridView gv1;
	GridView gv2;
	/**
	 * Adapters over the clothing and looks lists; each must be notified after its list changes, or
	 * its grid keeps showing the old items.
	 */
	GridAdapter gvadap;
	GridAdapter gvadap1;
	ArrayList<Uri> clothing;
	ArrayList<Uri> looks;
	String img;
	TextView title;
	Button imb;
	/**
	 * Name under which this list is stored. It starts from the "subtitle" extra and is replaced
	 * after each successful name check on save, so it keys this list's queries.
	 */
	String t;
	DrawerLayout mDrawerLayout;
	ActionBarDrawerToggle mDrawerToggle;
	ListView mDrawerList;
	CustomAdapter draweradap;
	ArrayList<String> draweritemslist;
	ArrayList<String> drawerimages;
	String DB_PATH;
	String DB_NAME;
	String myPath;
	/**
	 * Reopened and reassigned by every picker and by the save handler, so it always points at the
	 * most recently opened handle.
	 */
	SQLiteDatabase db1 = null;
	Context cont = this;
	/**
	 * Shared cursor reused for the queries run in sequence in onCreate; each query's cursor is
	 * closed before the field takes the next one.
	 */
	Cursor c = null;
	ListView lv;
	ArrayList<String> names;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, or those lookups return null.
		setContentView(R.layout.activity_packing_details);
		Toolbar toolbar=findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("");
		names= new ArrayList<String>();
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();

		mAdView.loadAd(adRequest);
		imb=findViewById(R.id.imb);
		et=findViewById(R.id.et);
		notes=findViewById(R.id.notes);
		btn=findViewById(R.id.btn);
		btn1=findViewById(R.id.btn1);
		gv1=findViewById(R.id.gv);
		gv2=findViewById(R.id.gv1);
		clothing=new ArrayList<Uri>();
		looks=new ArrayList<Uri>();
		// If the extra is missing, t is null, and String.valueOf turns it into the text "null" in
		// the queries below.
		t=getIntent().getStringExtra("subtitle");
		img=getIntent().getStringExtra("image");
		title=findViewById(R.id.title);
		et.setText(t);

		// Builds the path inside the app's own data directory; openOrCreateDatabase creates the
		// file there if it does not exist yet.
		DB_PATH="/data/data/"+MainActivity.PACKAGE_NAME1+"/databases/";
		DB_NAME="stylebook.db";
		myPath=DB_PATH+DB_NAME;
		db1=openOrCreateDatabase(myPath, MODE_PRIVATE, null);
		c=null;
		try
		{
			// One table holds both kinds of image, told apart by Parent; the bound Category is the
			// list name.
			c=db1.rawQuery("SELECT * FROM PackingImages WHERE Parent = 'Closet' AND Category= ?;", new String[] { String.valueOf(t) });
		}catch(Exception ex)
		{
			System.out.println(ex);
			ex.printStackTrace();
			c=null;
		}
		if(c!=null)
		{
			// moveToFirst is false for an empty result, so the do-while body runs only when at
			// least one row exists.
			if(c.moveToFirst()==true)
			{
				do
				{
					// The column is looked up by name, so the order of columns returned by SELECT
					// * does not matter.
					String value = (c.getString(c.getColumnIndex("Uri")));
					clothing.add(Uri.parse(value));
					System.out.println(value);
				}while(c.moveToNext()==true);
			}
			c.close();
		}
		try
		{
			c=db1.rawQuery("SELECT * FROM PackingImages WHERE Parent = 'Looks' AND Category= ?;", new String[] { String.valueOf(t) });
		}catch(Exception ex)
		{
			System.out.println(ex);
			ex.printStackTrace();
			c=null;
		}
		if(c!=null)
		{
			if(c.moveToFirst()==true)
			{
				do
				{
					String value = (c.getString(c.getColumnIndex("Uri")));
					looks.add(Uri.parse(value));
					System.out.println(value);
				}while(c.moveToNext()==true);
			}
			c.close();
		}
		// The adapters wrap the same list objects the pickers append to, which is why a
		// notifyDataSetChanged after an add is enough to refresh a grid.
		gvadap=new GridAdapter(cont,clothing);
		gvadap1=new GridAdapter(cont,looks);
		gv1.setAdapter(gvadap);
		gv2.setAdapter(gvadap1);
		gv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent i=new Intent(cont, ImagePreview.class);
				// The tapped position indexes the list backing this grid, so the preview gets the
				// URI shown in that cell.
				i.putExtra("uri", clothing.get(position).toString());
				startActivity(i);
			}
		});
		gv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent i=new Intent(cont, ImagePreview.class);
				i.putExtra("uri", looks.get(position).toString());
				startActivity(i);
			}
		});

		// Closet: category -> subcategory -> image picker
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Three chained dialogs (category, subcategory, images); each level dismisses its
				// dialog before building the next.
				final Dialog dialog1= new Dialog(cont);
				// Declared final so the nested listener can map the tapped row position back to
				// the category name it shows.
				final ArrayList<String> values1= new ArrayList<String>();
				dialog1.setContentView(R.layout.dialog);
				dialog1.setTitle("Select an image");
				ListView txt1=dialog1.findViewById(R.id.listView);
				String DB_PATH="/data/data/"+MainActivity.PACKAGE_NAME1+"/databases/";
				String DB_NAME="stylebook.db";
				String myPath=DB_PATH+DB_NAME;
				db1=openOrCreateDatabase(myPath, MODE_PRIVATE, null);

				Cursor c=null;
				try
				{
					c=db1.rawQuery("SELECT Name FROM Categories WHERE Parent = 'Closet';", null);
				}catch(Exception ex)
				{
					System.out.println(ex);
					ex.printStackTrace();
				}
				// The null check covers a failed query, in which case the dialog opens with an
				// empty list.
				if(c!=null && c.moveToFirst()==true)
				{
					do
					{
						String value = (c.getString(c.getColumnIndex("Name")));
						values1.add(value);
						System.out.println(value);
					}while(c.moveToNext()==true);
				}
				if(c!=null) c.close();
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(cont,
						android.R.layout.simple_list_item_1, android.R.id.text1, values1);
				txt1.setAdapter(adapter);
				dialog1.show();
				txt1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
						dialog1.dismiss();
						final ArrayList<String> names1= new ArrayList<String>();
						final Dialog dialog2= new Dialog(cont);

						dialog2.setContentView(R.layout.dialog);
						dialog2.setTitle("Select an image");
						ListView txt2=dialog2.findViewById(R.id.listView);
						String DB_PATH="/data/data/"+MainActivity.PACKAGE_NAME1+"/databases/";
						String DB_NAME="stylebook.db";
						String myPath=DB_PATH+DB_NAME;
						db1=openOrCreateDatabase(myPath, MODE_PRIVATE, null);

						Cursor c=null;
						try
						{
							// position comes from txt1, whose adapter wraps values1, so the index
							// picks the category that was tapped.
							c=db1.rawQuery("SELECT Name FROM Subcategories WHERE Parent = ?;", new String[] { String.valueOf(values1.get(position)) });
						}catch(Exception ex)
						{
							System.out.println(ex);
							ex.printStackTrace();
						}
						// Uses the same moveToFirst/do-while walk as above, filling names1 with
						// the subcategories of the tapped category.
						if(c.moveToFirst()==true)
						{
							do
							{
								String value = (c.getString(c.getColumnIndex("Name")));
								names1.add(value);
								System.out.println(value);
							}while(c.moveToNext()==true);
						}
						c.close();
						ArrayAdapter<String> adapter = new ArrayAdapter<String>(cont,
								android.R.layout.simple_list_item_1, android.R.id.text1, names1);
						txt2.setAdapter(adapter);

						dialog2.show();

						txt2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

							@Override
							public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
								dialog2.dismiss();
								final Dialog dialog3= new Dialog(cont);
								final ArrayList<Uri> imgs1= new ArrayList<Uri>();
								dialog3.setContentView(R.layout.dialog3);
								dialog3.setTitle("Select an image");
								GridView txt3=dialog3.findViewById(R.id.gridView);
								String DB_PATH="/data/data/"+MainActivity.PACKAGE_NAME1+"/databases/";
								String DB_NAME="stylebook.db";
								String myPath=DB_PATH+DB_NAME;
								db1=openOrCreateDatabase(myPath, MODE_PRIVATE, null);

								Cursor c=null;
								try
								{
									// Images are grouped by subcategory name, so the tapped entry
									// of names1 selects which pictures appear.
									c=db1.rawQuery("SELECT Uri FROM Images WHERE Category = ?;", new String[] { String.valueOf(names1.get(position)) });
								}catch(Exception ex)
								{
									System.out.println(ex);
									ex.printStackTrace();
								}
								if(c.moveToFirst()==true)
								{
									do
									{
										String value = (c.getString(c.getColumnIndex("Uri")));
										imgs1.add(Uri.parse(value));
										System.out.println(value);
									}while(c.moveToNext()==true);
								}
								c.close();
								GridAdapter adapter= new GridAdapter(cont,imgs1);
								txt3.setAdapter(adapter);
								dialog3.show();
								// The image dialog stays open after a tap, so several images can
								// be added in one pass. Each tap appends, even when that URI is
								// already in the list.
								txt3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
									@Override
									public void onItemClick(AdapterView<?> parent, View view, int position,
											long id) {
										// Only the in-memory list changes here; the pick is
										// written to PackingImages when the list is saved.
										clothing.add(imgs1.get(position));
										gvadap.notifyDataSetChanged();
									}
								});
							}
						});
					}
				});

			}
		});



// Looks: category -> image picker
btn1.setOnClickListener(new View.OnClickListener() {
	@Override
	public void onClick(View v) {
		// Looks have no subcategory step: the category names read here are used directly as the
		// Images.Category filter.
		final Dialog dialog1= new Dialog(cont);
		final ArrayList<String> values1= new ArrayList<String>();
		dialog1.setContentView(R.layout.dialog);
		dialog1.setTitle("Select an image");
		ListView txt1=dialog1.findViewById(R.id.listView);
		String DB_PATH="/data/data/"+MainActivity.PACKAGE_NAME1+"/databases/";
		String DB_NAME="stylebook.db";
		String myPath=DB_PATH+DB_NAME;
		db1=openOrCreateDatabase(myPath, MODE_PRIVATE, null);

		Cursor c=null;
		try
		{
			c=db1.rawQuery("SELECT Name FROM Categories WHERE Parent = 'Looks';", null);
		}catch(Exception ex)
		{
			System.out.println(ex);
			ex.printStackTrace();
		}
		if(c!=null && c.moveToFirst()==true)
		{
			do
			{
				String value = (c.getString(c.getColumnIndex("Name")));
				values1.add(value);
				System.out.println(value);
			}while(c.moveToNext()==true);
		}
		if(c!=null) c.close();
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(cont,
				android.R.layout.simple_list_item_1, android.R.id.text1, values1);
		txt1.setAdapter(adapter);
		dialog1.show();
		txt1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				dialog1.dismiss();
				final Dialog dialog3= new Dialog(cont);
				final ArrayList<Uri> imgs1= new ArrayList<Uri>();
				dialog3.setContentView(R.layout.dialog3);
				dialog3.setTitle("Select an image");
				GridView txt3=dialog3.findViewById(R.id.gridView);
				String DB_PATH="/data/data/"+MainActivity.PACKAGE_NAME1+"/databases/";
				String DB_NAME="stylebook.db";
				String myPath=DB_PATH+DB_NAME;
				db1=openOrCreateDatabase(myPath, MODE_PRIVATE, null);

				Cursor c=null;
				try
				{
					// The tapped category name is bound as the Category filter; an empty result
					// leaves the image grid empty.
					c=db1.rawQuery("SELECT Uri FROM Images WHERE Category = ?;", new String[] { String.valueOf(values1.get(position)) });
				}catch(Exception ex)
				{
					System.out.println(ex);
					ex.printStackTrace();
				}
				if(c.moveToFirst()==true)
				{
					do
					{
						String value = (c.getString(c.getColumnIndex("Uri")));
						imgs1.add(Uri.parse(value));
						System.out.println(value);
					}while(c.moveToNext()==true);
				}
				c.close();
				String s=values1.get(position);
				GridAdapter adapter= new GridAdapter(cont,imgs1);
				txt3.setAdapter(adapter);
				dialog3.show();
				txt3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
						// Appends to the looks list and refreshes its grid; as with closet picks,
						// it is stored only on save.
						looks.add(imgs1.get(position));
						gvadap1.notifyDataSetChanged();
					}
				});
			}
		});
	}

});
		String[] values={"Clothing","Looks"};
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(cont,
				android.R.layout.simple_list_item_1, android.R.id.text1, values);

		DB_PATH="/data/data/"+MainActivity.PACKAGE_NAME1+"/databases/";
		DB_NAME="stylebook.db";
		myPath=DB_PATH+DB_NAME;
		db1=openOrCreateDatabase(myPath, MODE_PRIVATE, null);

		c=null;
		try
		{
			// Finds the list's row by name. If several rows match, the loop overwrites the notes
			// field each time, so the last row's notes are shown.
			c=db1.rawQuery("SELECT * FROM Packinginfo WHERE Name = ?;", new String[] { String.valueOf(t) });
		}catch(Exception ex)
		{
			System.out.println(ex);
			ex.printStackTrace();
		}
		if(c.moveToFirst()==true)
		{
			do
			{
				String value = (c.getString(c.getColumnIndex("Notes")));
						notes.setText(value);
				System.out.println("totalhintss :"+value);
			}while(c.moveToNext()==true);
		}
		c.close();
		// Set once from the name the screen was opened with; a later rename changes et and t but
		// not this label.
		title.setText(t);
		imb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// An empty name saves nothing, so a list can't be stored without a name.
				if(et.getText().toString().equals(""))
				{

				}else
				{
					db1 = openOrCreateDatabase(myPath, MODE_PRIVATE, null);
					try{
						db1.rawQuery("UPDATE Packinginfo SET Name=?,Notes=? WHERE Name=?;", new String[] { et.getText().toString(), notes.getText().toString(), String.valueOf(t) }).close();
					}catch(Exception ex)
					{
						System.out.println(ex);
						ex.printStackTrace();
					}
					String qu = "UPDATE Packinginfo SET Name=?,Notes=? WHERE Name=?";
					System.out.println(qu);
					try {
						// The WHERE clause uses the name the list was opened or last saved with,
						// so this renames the row and stores the notes in one statement.
						db1.execSQL(qu, new Object[] { et.getText().toString(), notes.getText().toString(), t});
					} catch (Exception e) {
						System.out.println(e);
						e.printStackTrace();
					}

					// Renames the matching Categories entry under Parent 'Packing' as well,
					// matching on the old name t, so that entry follows the new name.
					String qu1 = "UPDATE Categories SET Name=? WHERE Name=? AND Parent=?";
					System.out.println(qu1);
					try {
						db1.execSQL(qu1, new Object[] { et.getText().toString(), t, "Packing"});
					} catch (Exception e)
					{
						System.out.println(e);
						e.printStackTrace();
					}
					// The grids hold every image of the list, so its stored rows are replaced.
					db1.execSQL("DELETE FROM PackingImages WHERE Category=?", new Object[] { t });
					// Positional VALUES rely on the table's columns being in the order URI,
					// parent, category, matching the columns the loads in onCreate filter on.
					String qu2 = "INSERT INTO PackingImages VALUES (?,?,?)";
					System.out.println(qu2);
					for (int x=0;x<clothing.size();x++)
					{
						try {
							// Each row is written under the new name from et, while the delete
							// above used the old name t, so the stored images move with a rename.
							db1.execSQL(qu2, new Object[] { clothing.get(x), "Closet" ,et.getText().toString()});
						} catch (Exception e)
						{
							System.out.println(e);
							e.printStackTrace();
						}
					}
					String qu3 = "INSERT INTO PackingImages VALUES (?,?,?)";
					System.out.println(qu3);
					for (int x=0;x<looks.size();x++)
					{
						try {
							db1.execSQL(qu3, new Object[] { looks.get(x), "Looks" , et.getText().toString()});
						} catch (Exception e)
						{
							System.out.println(e);
							e.printStackTrace();
						}
					}
					// Later saves find the list under its saved name.
					t = et.getText().toString();
				}
			}
		});
		// Drawer entries come from two parallel lists: item i of draweritemslist pairs with icon
		// name i of drawerimages.
		mDrawerLayout=findViewById(R.id.navigation_drawer);
		mDrawerList = findViewById(R.id.left_drawer);
		draweritemslist= new ArrayList<String>();
		drawerimages= new ArrayList<String>();
		draweritemslist.add("Home");
		draweritemslist.add("Closet");
		draweritemslist.add("Looks");
		draweritemslist.add("Inspiration");
		draweritemslist.add("Calendar");

		drawerimages.add("home");
		drawerimages.add("closetnav");
		drawerimages.add("looksnav");
		drawerimages.add("inspirationnav");
		drawerimages.add("calendarnav");

		// The adapter receives both lists and must see them in the same order, because the click
		// handler reads the same index from each.
		draweradap=new CustomAdapter(this,draweritemslist,drawerimages,true);

		mDrawerList.setAdapter(draweradap);
		mDrawerList.setOnItemClickListener(new ListView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i;
				// Position 0 opens the home screen with no extras, positions 1 to 3 open
				// ListActivity, and 4 opens CalendarActivity. The last four pass the entry's title
				// and icon name.
				switch(position)
				{
				case 0:i=new Intent(cont,MainActivity.class);
				startActivity(i);
				break;
				case 1:i=new Intent(cont,ListActivity.class);
				i.putExtra("title",draweritemslist.get(position));
				i.putExtra("image",drawerimages.get(position));
				startActivity(i);
				break;
				case 2:i=new Intent(cont,ListActivity.class);
				i.putExtra("title",draweritemslist.get(position));
				i.putExtra("image",drawerimages.get(position));
				startActivity(i);
				break;
				case 3:i=new Intent(cont,ListActivity.class);
				i.putExtra("title",draweritemslist.get(position));
				i.putExtra("image",drawerimages.get(position));
				startActivity(i);
				break;
				case 4:i=new Intent(cont,CalendarActivity.class);
				i.putExtra("title",draweritemslist.get(position));
				i.putExtra("image",drawerimages.get(position));
				startActivity(i);
				break;
				}
			}
		});
		// Binds the toolbar's drawer indicator to the drawer. Rebuilding the options menu on open
		// and close makes onPrepareOptionsMenu run again.
		mDrawerToggle=new ActionBarDrawerToggle(this, mDrawerLayout,toolbar,R.string.drawer_open,R.string.drawer_close)
		{
			public void onDrawerClosed(View view)
			{
				super.onDrawerClosed(view);
				invalidateOptionsMenu();
			}
			public void onDrawerOpened(View drawerView)
			{
				super.onDrawerOpened(drawerView);
				invalidateOptionsMenu();
			}
		};
		mDrawerToggle.setDrawerIndicatorEnabled(true);
		// Registering the toggle as listener lets it follow the drawer's open, close and slide
		// events.
		mDrawerLayout.setDrawerListener(mDrawerToggle);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	
		// Returns true so the menu is shown, without adding any items to it.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings item is consumed here and does nothing further; other items go to the
		// superclass.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		mDrawerLayout.isDrawerOpen(mDrawerList);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Runs after state restore so the indicator matches whether the drawer was left open or
		// closed.
		mDrawerToggle.syncState();
	}


	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Forwards the change so the toggle can refresh its indicator for the new configuration.
		mDrawerToggle.onConfigurationChanged(newConfig);
	}

}
