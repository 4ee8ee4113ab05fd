/*
 * Finds the launcher activity through the package manager's launch intent, so no activity class is
 * named, and runs it against the server set up by ServerTestBase.
 */
package com.wb.wbs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Start command: the backend stand-in and the manifest's launcher activity under Robolectric;
 * prints the first screen's visible texts and writes it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class StartApp extends ServerTestBase {

    @Test
    public void start() throws Exception {
        Intent launch = launchIntent();
        // The class comes from the launch intent's component; asSubclass throws if it is not an
        // Activity.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        // The condition never holds, so this always runs two full seconds of posted work, letting
        // first requests finish before the screen is read.
        idleUntil(() -> false, 2000);
        View decor = activity.getWindow().getDecorView();
        System.out.println("Started " + cls.getName() + " (server " + server.url() + "), visible texts:");
        printTexts(decor);

        // The bitmap takes the decor's size after setup; the white fill keeps transparent areas
        // white in the PNG.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        decor.draw(new Canvas(bitmap));
        // A screenshot system property can override the path; the absolute form makes sure a
        // parent directory exists to create.
        File png = new File(System.getProperty("screenshot", "target/start-screen.png")).getAbsoluteFile();
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Children are visited in order, so texts print depth first as they sit in the layout.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
