/*
 * Robolectric test that asks the package manager for every activity this app lists under MAIN and
 * LAUNCHER. It starts each one through setup() with a copy of that launcher intent, then renders
 * its decor view into a bitmap and writes it out. It fails only when there is no launcher entry,
 * or when a start, a draw or a write throws.
 */
package com.qualelor.infoaadhar.aadharscanner;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertFalse;

/**
 * Starts the app: each launcher entry of the manifest, as the launcher does, and draws its window
 * to target/start/<activity>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void startEachLauncherEntry() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> entries = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        assertFalse(entries.isEmpty());
        File dir = new File("target/start");
        dir.mkdirs();
        for (ResolveInfo entry : entries) {
            // The copy keeps the action, category and package, and names the exact class that the
            // entry resolved to.
            Intent intent = new Intent(launcher).setClassName(entry.activityInfo.packageName, entry.activityInfo.name);
            Activity activity = Robolectric.buildActivity(
                    Class.forName(entry.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
            View window = activity.getWindow().getDecorView();
            // After setup the decor view is laid out; a zero width or height would make
            // createBitmap throw, and NATIVE graphics mode is what makes draw fill real pixels.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new android.graphics.Canvas(bitmap));
            // Keeps the simple class name: a.b.MainActivity gives MainActivity.png, and a name
            // without a dot stays whole because lastIndexOf returns -1.
            String name = entry.activityInfo.name.substring(entry.activityInfo.name.lastIndexOf('.') + 1);
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Started " + entry.activityInfo.name + " -> target/start/" + name + ".png");
        }
    }
}
