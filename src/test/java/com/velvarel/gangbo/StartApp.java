package com.velvarel.gangbo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as the phone's launcher would and follows the screens it opens until it settles,
 * then prints the screen in front and saves its picture to target/screens. -Dstart.times=2 starts
 * it a second time on the same app data. Left out of the plain test run: mvn test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Activity front = null;
        // Each round starts the app again on the same app data. start.times defaults to one round.
        for (int i = 0; i < Integer.getInteger("start.times", 1); i++) {
            // The previous front screen is finished first, so the next round opens the launcher
            // screen afresh.
            if (front != null) {
                front.finish();
            }
            // The first launcher screen the package lists is taken. A package without one throws
            // here.
            ResolveInfo launcher = app.getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN)
                    .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), 0).get(0);
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName(app, launcher.activityInfo.name);
            front = follow(intent);
        }
        View screen = front.getWindow().getDecorView();
        System.out.println("Foreground: " + front.getClass().getName());
        System.out.println("Texts: " + visibleTexts(screen));
        File out = new File("target/screens/" + front.getClass().getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        // createBitmap refuses a zero width or height, so the screen must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out);
    }

    /** Opens the screen, then each screen it goes on to, until none follows. */
    @SuppressWarnings("unchecked")
    private Activity follow(Intent intent) throws ClassNotFoundException {
        Activity front = null;
        while (intent != null) {
            // The intent has to name its screen class. One without a component fails here.
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            System.out.println("Starting " + screen.getName());
            front = start(screen, intent);
            intent = nextStarted();
            // Timers still due (a countdown, say) run on, up to 10 s of the app's time.
            for (int second = 0; intent == null && second < 10
                    && shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() > 0; second++) {
                // Each pass moves the app's clock on by one second, then looks again for a screen
                // started by what ran.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                settle();
                intent = nextStarted();
            }
        }
        return front;
    }
}
