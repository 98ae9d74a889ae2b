/*
 * Runs one Robolectric suite twice, once for each front-end package. Each case starts from that
 * package's MainActivity and drives the screens through the Screens helpers as a user would. The
 * cases check both what each screen shows and the table rows it leaves behind. A Screens.Saved is
 * made before home opens, and its restore runs after every case. Screen classes are found by name
 * under the front-end package, so a screen that either front-end names differently fails only that
 * run.
 */
package com.dorrato.stylebook;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import static com.dorrato.stylebook.Screens.addName;
import static com.dorrato.stylebook.Screens.click;
import static com.dorrato.stylebook.Screens.exec;
import static com.dorrato.stylebook.Screens.follow;
import static com.dorrato.stylebook.Screens.labels;
import static com.dorrato.stylebook.Screens.launch;
import static com.dorrato.stylebook.Screens.pick;
import static com.dorrato.stylebook.Screens.rows;
import static com.dorrato.stylebook.Screens.started;
import static com.dorrato.stylebook.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs of each front-end, each started from its MainActivity as the program starts, and the
 * rules they rest on.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class FrontEndTest {

    /**
     * These URIs are only stored and compared as text in most cases, so no file has to exist at
     * these paths.
     */
    static final String CLOSET_IMAGE = "file:///sdcard/DCIM/shirt.jpg";
    static final String LOOK_IMAGE = "file:///sdcard/DCIM/look.jpg";

    /**
     * The name pattern "{0}" labels each run with its package, so a failure report shows which
     * front-end broke.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> frontEnds() {
        return Arrays.asList(new Object[]{"com.dorrato.stylebook"}, new Object[]{"com.obrano.styleguide"});
    }

    final String frontEnd;
    Screens.Saved saved;
    Activity home;

    public FrontEndTest(String frontEnd) {
        this.frontEnd = frontEnd;
    }

    /**
     * Saved is built before MainActivity starts, so whatever it keeps is taken before home creates
     * its tables.
     */
    @Before
    public void startHome() throws Exception {
        saved = new Screens.Saved();
        home = open("MainActivity");
    }

    @After
    public void leaveTheDatabaseAsFound() {
        saved.restore();
    }

    /**
     * Prefixes the front-end package, so "LooksGrid" names that package's own LooksGrid class.
     */
    String screen(String name) {
        return frontEnd + "." + name;
    }

    Activity open(String name, String... extras) throws Exception {
        // A name that already has a dot is treated as fully qualified, which lets
        // ImagesGrid.class.getName() reach the shared class under either front-end.
        Intent intent = new Intent().setClassName(frontEnd, name.contains(".") ? name : screen(name));
        // Extras come as key, value pairs, so an odd count makes extras[i + 1] throw on the last
        // key.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return launch(intent);
    }

    Activity tapTile(String tile) throws Exception {
        // Taps the home tile with that label and returns the screen the tap starts.
        tap((AdapterView<?>) home.findViewById(R.id.gridView), tile);
        return follow(home);
    }

    /**
     * A Closet category Tops with the subcategory Shirts and one image, a look Summer with one, and
     * an Inspiration category Beach.
     */
    void storeWardrobe() {
        // A look's images and a Closet subcategory's images share the Images table, keyed by
        // Category, as the next insert shows for Summer and Shirts.
        exec("INSERT INTO Categories VALUES ('Tops', 'Closet'), ('Summer', 'Looks'), ('Beach', 'Inspiration')");
        exec("INSERT INTO Subcategories VALUES ('Shirts', 'Tops')");
        exec("INSERT INTO Images VALUES (?, 'Shirts'), (?, 'Summer')", CLOSET_IMAGE, LOOK_IMAGE);
    }

    static int count(Activity screen, int id) {
        // Counts what the screen's adapter offers, not the views drawn, so the check holds even
        // when nothing has been laid out.
        return ((AdapterView<?>) screen.findViewById(id)).getAdapter().getCount();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTilesAndDrawerAndKeepsTheDatabase() throws Exception {
        // This tile order and the drawer order matter: assertDrawerOpens relies on drawer row 0
        // being Home and row 4 being Calendar.
        assertEquals(Arrays.asList("Closet", "Looks", "Inspiration", "Packing", "Calendar", "Shop", "Style Expert"),
                labels(home.findViewById(R.id.gridView)));
        assertEquals(Arrays.asList("Home", "Closet", "Looks", "Inspiration", "Calendar"),
                labels(home.findViewById(R.id.left_drawer)));
        // Android adds android_metadata itself, so it is left out, and the names are sorted so
        // that creation order does not matter.
        assertEquals(Arrays.asList("Calendar", "Categories", "Images", "PackingImages", "Packinginfo", "Subcategories"),
                rows("SELECT name FROM sqlite_master WHERE type = 'table' AND name != 'android_metadata' ORDER BY name"));

        // A row stored before a second start must survive it, so starting again may create missing
        // tables but must never empty existing ones.
        exec("INSERT INTO Categories VALUES ('Tops', 'Closet')");
        open("MainActivity");
        assertEquals(Arrays.asList("Tops|Closet"), rows("SELECT * FROM Categories"));
    }

    @Test
    public void closetHoldsCategoriesSubcategoriesAndPickedImages() throws Exception {
        Activity categories = tapTile("Closet");
        assertEquals(screen("ListActivity"), categories.getClass().getName());
        addName(categories, "Tops");
        assertEquals(Arrays.asList("Tops"), labels(categories.findViewById(R.id.list)));

        tap((AdapterView<?>) categories.findViewById(R.id.list), "Tops");
        Activity subcategories = follow(categories);
        // A tapped Closet category reopens the same class with a subtitle, and that screen lists
        // Subcategories rather than Categories.
        assertSame(categories.getClass(), subcategories.getClass());
        addName(subcategories, "Shirts");
        // Columns come joined with "|", so "Shirts|Tops" is Name Shirts under Parent Tops.
        assertEquals(Arrays.asList("Tops|Closet"), rows("SELECT * FROM Categories"));
        assertEquals(Arrays.asList("Shirts|Tops"), rows("SELECT * FROM Subcategories"));

        tap((AdapterView<?>) subcategories.findViewById(R.id.list), "Shirts");
        Activity images = follow(subcategories);
        assertSame(ImagesGrid.class, images.getClass());
        // Both picks land under Shirts, which shows that the category comes from the screen and
        // not from the image. Here LOOK_IMAGE is just a second URI.
        for (String image : new String[]{CLOSET_IMAGE, LOOK_IMAGE}) {
            click(images, R.id.imb);
            Intent request = started(images);
            assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
            assertEquals("image/*", request.getType());
            // Delivers the pick as if the chooser had returned it, which drives onActivityResult.
            shadowOf(images).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.parse(image)));
        }
        // Two cells without reopening the screen prove that each result is appended to the list
        // the grid shows.
        assertEquals(2, count(images, R.id.gv));
        assertEquals(Arrays.asList(CLOSET_IMAGE + "|Shirts", LOOK_IMAGE + "|Shirts"), rows("SELECT * FROM Images"));
    }

    @Test
    public void inspirationCategoryOpensItsImages() throws Exception {
        Activity categories = tapTile("Inspiration");
        addName(categories, "Beach");
        assertEquals(Arrays.asList("Beach|Inspiration"), rows("SELECT * FROM Categories"));

        tap((AdapterView<?>) categories.findViewById(R.id.list), "Beach");
        Activity images = follow(categories);
        assertSame(ImagesGrid.class, images.getClass());
        assertEquals("Beach", text(images, R.id.title));
    }

    @Test
    public void lookGathersClosetAndInspirationImages() throws Exception {
        storeWardrobe();
        exec("INSERT INTO Images VALUES ('file:///sdcard/DCIM/beach.jpg', 'Beach')");
        Activity looks = tapTile("Looks");
        addName(looks, "Weekend");
        tap((AdapterView<?>) looks.findViewById(R.id.list), "Weekend");
        Activity look = follow(looks);
        assertEquals(screen("LooksGrid"), look.getClass().getName());

        // The asserted rows below show that the first chain of choices stored the Closet image and
        // the second stored the Beach image, each under the look's name Weekend.
        click(look, R.id.imb);
        pick(0, 0, 0, 0);
        click(look, R.id.imb);
        pick(1, 0, 0);
        assertEquals(2, count(look, R.id.gv));
        assertEquals(Arrays.asList(CLOSET_IMAGE, "file:///sdcard/DCIM/beach.jpg"),
                rows("SELECT Uri FROM Images WHERE Category = 'Weekend'"));

        // Tapping cell 1 must preview the second stored URI, so cell order follows the order of
        // the adds.
        tap((AdapterView<?>) look.findViewById(R.id.gv), 1);
        Intent preview = started(look);
        assertEquals(ImagePreview.class.getName(), preview.getComponent().getClassName());
        assertEquals("file:///sdcard/DCIM/beach.jpg", preview.getStringExtra("uri"));

        // With Categories dropped, both choices must still open a dialog, only an empty one,
        // instead of failing.
        exec("DROP TABLE Categories");
        for (int option = 0; option < 2; option++) {
            click(look, R.id.imb);
            pick(option);
            assertEquals(0, Screens.dialogList().getAdapter().getCount());
        }
    }

    @Test
    public void packingListGathersClothingLooksAndNotes() throws Exception {
        storeWardrobe();
        Activity lists = tapTile("Packing");
        assertEquals(screen("PackingList"), lists.getClass().getName());
        addName(lists, "Trip");
        // Adding a packing list also adds its Packinginfo row, with empty notes, which shows as
        // the trailing "|".
        assertEquals(Arrays.asList("Trip|"), rows("SELECT * FROM Packinginfo"));

        tap((AdapterView<?>) lists.findViewById(R.id.list), "Trip");
        Activity packing = follow(lists);
        assertEquals(screen("PackingDetails"), packing.getClass().getName());
        // Per the rows asserted below, btn's pick is stored as Closet and btn1's as Looks, and imb
        // saves the list together with the notes.
        click(packing, R.id.btn);
        pick(0, 0, 0);
        click(packing, R.id.btn1);
        pick(0, 0);
        ((EditText) packing.findViewById(R.id.notes)).setText("passport");
        click(packing, R.id.imb);

        assertEquals(Arrays.asList("Trip|passport"), rows("SELECT * FROM Packinginfo"));
        // The table's columns are Uri, Parent, Category, so the section name sits in Parent and
        // the list name in Category.
        assertEquals(Arrays.asList(CLOSET_IMAGE + "|Closet|Trip", LOOK_IMAGE + "|Looks|Trip"),
                rows("SELECT * FROM PackingImages"));
        // A fresh screen reads everything back from the tables: one image in each grid, plus the
        // notes.
        Activity reopened = open("PackingDetails", "subtitle", "Trip");
        assertEquals(1, count(reopened, R.id.gv));
        assertEquals(1, count(reopened, R.id.gv1));
        assertEquals("passport", text(reopened, R.id.notes));
    }

    void selectDay(Activity calendar, int year, int month, int day) {
        CalendarView view = calendar.findViewById(R.id.calendar);
        CalendarView.OnDateChangeListener listener =
                ReflectionHelpers.getField(ReflectionHelpers.getField(view, "mDelegate"), "mOnDateChangeListener");
        listener.onSelectedDayChange(view, year, month, day);
        // Runs the work the listener posted, such as showing the dialog, before the test goes on.
        Screens.idle();
    }

    @Test
    public void calendarStoresADaysPickAndOpensTheDay() throws Exception {
        storeWardrobe();
        Activity calendar = tapTile("Calendar");
        // The month is zero-based as CalendarView passes it, so month 11 appears as 12 in the
        // stored Date.
        selectDay(calendar, 2026, 11, 24);
        assertEquals(Arrays.asList("Add Clothing", "Add Looks"), labels(Screens.dialogList()));
        pick(0, 0, 0, 0);
        assertEquals(Arrays.asList(CLOSET_IMAGE + "|Closet|2026-12-24"), rows("SELECT * FROM Calendar"));
        // A day with nothing stored opens the add dialog and starts no screen. The same day, once
        // it has a row, opens its detail screen below.
        assertNull(started(calendar));

        selectDay(calendar, 2026, 11, 24);
        Activity day = follow(calendar);
        assertEquals(screen("CalendarDetailActivity"), day.getClass().getName());
        assertEquals("2026-12-24", text(day, R.id.title));
        assertEquals(1, count(day, R.id.list));

        click(day, R.id.imb);
        pick(1, 0, 0);
        assertEquals(2, count(day, R.id.list));
        // Category is selected before Uri here, so each row reads section first; the rows show the
        // day screen's add stored a Looks row beside the Closet one.
        assertEquals(Arrays.asList("Closet|" + CLOSET_IMAGE, "Looks|" + LOOK_IMAGE),
                rows("SELECT Category, Uri FROM Calendar WHERE Date = '2026-12-24'"));
        tap((AdapterView<?>) day.findViewById(R.id.list), 1);
        assertEquals(LOOK_IMAGE, started(day).getStringExtra("uri"));
    }

    /** What the screen shows: the view it set as its content. */
    static View content(Activity screen) {
        // android.R.id.content is the frame that setContentView fills, and child 0 is the view the
        // screen set, here a WebView or an ImageView.
        return ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void shopShowsItsPage() throws Exception {
        Activity shop = tapTile("Shop");
        assertSame(WebActivity.class, shop.getClass());
        // Read from the WebView shadow, which records the last URL handed to loadUrl.
        assertEquals("http://www.macys.com", shadowOf((WebView) content(shop)).getLastLoadedUrl());
    }

    @Test
    public void styleExpertMenAndWomenOpenTheirOwnPages() throws Exception {
        String[] pages = {"http://www.askmen.com/style/archive2.html",
                "http://www.instyle.com/fashion/50-best-fashion-tips-all-time#262270"};
        // Each pass reopens the Style Expert choice, because the dialog must close once a row is
        // picked.
        for (int row = 0; row < 2; row++) {
            tap((AdapterView<?>) home.findViewById(R.id.gridView), "Style Expert");
            Dialog choice = ShadowDialog.getLatestDialog();
            assertEquals(Arrays.asList("Men", "Women"), labels(Screens.dialogList()));
            pick(row);
            assertFalse(choice.isShowing());
            Activity web = follow(home);
            assertEquals(pages[row], shadowOf((WebView) content(web)).getLastLoadedUrl());
        }
    }

    /** Taps each drawer row of the screen and checks the screen it asks for. */
    void assertDrawerOpens(Activity screen, int... rows) {
        AdapterView<?> drawer = screen.findViewById(R.id.left_drawer);
        List<String> names = labels(drawer);
        for (int row : rows) {
            tap(drawer, row);
            Intent next = started(screen);
            // Row 0 expects MainActivity, row 4 CalendarActivity and rows 1 to 3 ListActivity.
            // Each row above 0 must also send its label as "title", so row 2 sends "Looks".
            String expected = row == 0 ? "MainActivity" : row == 4 ? "CalendarActivity" : "ListActivity";
            assertEquals(screen.getClass().getSimpleName() + " row " + row, screen(expected), next.getComponent().getClassName());
            if (row > 0) {
                assertEquals(names.get(row), next.getStringExtra("title"));
            }
        }
    }

    @Test
    public void drawerRowsOpenTheirScreens() throws Exception {
        // Home skips row 0 and the calendar skips row 4, the rows for themselves. Every other
        // screen is checked on all five rows, each launched with the extra it reads.
        assertDrawerOpens(home, 1, 2, 3, 4);
        assertDrawerOpens(open("CalendarActivity", "title", "Calendar"), 0, 1, 2, 3);
        assertDrawerOpens(open("CalendarDetailActivity", "date", "2026-12-24"), 0, 1, 2, 3, 4);
        assertDrawerOpens(open("LooksGrid", "subtitle", "Summer"), 0, 1, 2, 3, 4);
        assertDrawerOpens(open("PackingDetails", "subtitle", "Trip"), 0, 1, 2, 3, 4);
    }

    /**
     * Native graphics decode the PNG for real, so the drawable gets the bitmap's true size.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imagePreviewShowsTheTappedImageWhole() throws Exception {
        // A real 40 by 30 image file is written, because the size checks below need something
        // ImageView can decode.
        File picture = File.createTempFile("shirt", ".png");
        picture.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        exec("INSERT INTO Images VALUES (?, 'Shirts')", Uri.fromFile(picture).toString());

        Activity images = open(ImagesGrid.class.getName(), "subtitle", "Shirts");
        tap((AdapterView<?>) images.findViewById(R.id.gv), 0);
        Activity preview = follow(images);
        ImageView image = (ImageView) content(preview);
        // An intrinsic size equal to the bitmap's shows that the picture was loaded at full size.
        assertEquals(40, image.getDrawable().getIntrinsicWidth());
        assertEquals(30, image.getDrawable().getIntrinsicHeight());
        assertEquals(ImageView.ScaleType.FIT_CENTER, image.getScaleType());
    }

    @Test
    public void emptyNameStoresNothing() throws Exception {
        Activity categories = open("ListActivity", "title", "Closet");
        // An empty name must neither add a list row nor store a Categories row.
        addName(categories, "");
        assertEquals(0, count(categories, R.id.list));
        assertTrue(rows("SELECT * FROM Categories").isEmpty());

        exec("INSERT INTO Packinginfo VALUES ('Trip', 'passport')");
        // et holds the list's name, as the rename test shows. With it empty the save stores
        // nothing, so the notes stay "passport" and not "tickets".
        Activity packing = open("PackingDetails", "subtitle", "Trip");
        ((EditText) packing.findViewById(R.id.et)).setText("");
        ((EditText) packing.findViewById(R.id.notes)).setText("tickets");
        click(packing, R.id.imb);
        assertEquals(Arrays.asList("Trip|passport"), rows("SELECT * FROM Packinginfo"));
    }

    @Test
    public void packingSavedAgainOrRenamedKeepsEachImageOnce() throws Exception {
        storeWardrobe();
        exec("INSERT INTO Categories VALUES ('Trip', 'Packing')");
        exec("INSERT INTO Packinginfo VALUES ('Trip', '')");
        Activity packing = open("PackingDetails", "subtitle", "Trip");
        click(packing, R.id.btn);
        pick(0, 0, 0);
        ((EditText) packing.findViewById(R.id.notes)).setText("passport");
        click(packing, R.id.imb);
        // A second save must leave one PackingImages row, so each save replaces the list's images
        // rather than adding to them.
        click(packing, R.id.imb);
        assertEquals(Arrays.asList(CLOSET_IMAGE + "|Closet|Trip"), rows("SELECT * FROM PackingImages"));

        ((EditText) packing.findViewById(R.id.et)).setText("Holiday");
        click(packing, R.id.imb);
        click(packing, R.id.imb);
        assertEquals(Arrays.asList(CLOSET_IMAGE + "|Closet|Holiday"), rows("SELECT * FROM PackingImages"));
        assertEquals(Arrays.asList("Holiday|passport"), rows("SELECT * FROM Packinginfo"));
        assertEquals(Arrays.asList("Holiday"), rows("SELECT Name FROM Categories WHERE Parent = 'Packing'"));
        assertEquals(1, count(open("PackingDetails", "subtitle", "Holiday"), R.id.gv));
    }

    @Test
    public void cancelledImagePickStoresNothing() throws Exception {
        Activity images = open(ImagesGrid.class.getName(), "subtitle", "Shirts");
        click(images, R.id.imb);
        // A cancelled result with null data must leave both the grid and the Images table empty.
        shadowOf(images).receiveResult(started(images), Activity.RESULT_CANCELED, null);
        assertEquals(0, count(images, R.id.gv));
        assertTrue(rows("SELECT * FROM Images").isEmpty());
    }

    @Test
    public void obranoLikePromptShowsUntilOkIsPressed() throws Exception {
        // Only the second front-end shows this prompt, and the first must show none.
        boolean asks = frontEnd.equals("com.obrano.styleguide");
        // The prompt comes back on the second start because a cancel does not count as pressing
        // OK.
        for (int start = 0; start < 2; start++) {
            ShadowDialog.reset();
            open("LooksGrid", "subtitle", "Summer");
            Dialog prompt = ShadowDialog.getLatestDialog();
            assertEquals(asks, prompt != null && prompt.isShowing());
            if (prompt != null) {
                prompt.cancel();
            }
        }
        if (asks) {
            Activity look = open("LooksGrid", "subtitle", "Summer");
            // Pressing OK must start an ACTION_VIEW request, and afterwards a fresh LooksGrid
            // shows no prompt.
            ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
            assertEquals(Intent.ACTION_VIEW, started(look).getAction());
            ShadowDialog.reset();
            open("LooksGrid", "subtitle", "Summer");
            assertNull(ShadowDialog.getLatestDialog());
        }
    }
}
