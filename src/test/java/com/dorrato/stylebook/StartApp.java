package com.dorrato.stylebook;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts a front-end as a person would: its MainActivity, with the database it makes. Prints the
 * home tiles and the drawer rows and saves the home screen as target/home-<front-end>.png and, with
 * its drawer open, as target/drawer-<front-end>.png.
 * Run: mvn test -Dtest=StartApp#dorrato (or #obrano).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void dorrato() throws Exception {
        start(com.dorrato.stylebook.MainActivity.class, "dorrato");
    }

    @Test
    public void obrano() throws Exception {
        start(com.obrano.styleguide.MainActivity.class, "obrano");
    }

    private void start(Class<? extends Activity> main, String name) throws Exception {
        Activity home = Robolectric.buildActivity(main).setup().get();
        System.out.println("Home tiles: " + String.join(", ", Screens.labels(home.findViewById(R.id.gridView))));
        System.out.println("Drawer rows: " + String.join(", ", Screens.labels(home.findViewById(R.id.left_drawer))));
        save(home, "target/home-" + name + ".png");
        ((DrawerLayout) home.findViewById(R.id.navigation_drawer)).openDrawer(Gravity.START, false);
        Screens.idle();
        save(home, "target/drawer-" + name + ".png");
    }

    private static void save(Activity activity, String file) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved as " + file);
    }
}
