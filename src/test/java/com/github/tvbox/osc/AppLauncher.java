/*
 * Robolectric test that walks the app's start-up chain: it builds the launcher activity from the
 * package manager's launch intent, advances the main looper until that activity starts another
 * one, saves a PNG of its window and repeats with the new intent. main runs the test without a
 * build tool's test runner and maps its result to the process exit code.
 */
package com.github.tvbox.osc;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in, then the app as Android does: the manifest's launcher activity, the main looper idled, each
 * activity it starts followed; a screenshot of every screen goes to target/screens.
 * Run: mvn -q test-compile exec:exec@run-app
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    /**
     * A JUnit rule, so the backend is set up before launch runs and torn down after it.
     */
    @Rule
    public final Backend backend = new Backend();

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppLauncher.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // At most five screens; the loop also ends when an activity starts nothing within its
        // wait.
        for (int step = 1; intent != null && step <= 5; step++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and visible, so its window
            // is laid out before drawing.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            intent = null;
            // Up to 100 rounds of a 20 ms real sleep plus 100 ms of looper time: about 2 s of wall
            // time and 10 s of simulated time for background work and delayed messages to arrive.
            for (int i = 0; i < 100 && intent == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                intent = shadowOf(activity).getNextStartedActivity();
            }
            File png = new File(dir, step + "-" + cls.getSimpleName() + ".png");
            View root = activity.getWindow().getDecorView();
            // NATIVE graphics mode makes draw produce real pixels; a root of zero width or height
            // would make createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen " + step + ": " + cls.getSimpleName() + " -> " + png.getAbsolutePath());
        }
    }
}
