package com.alvonor.callsmsbackup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import device.DeviceProvider;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the host's part of starting the app, as a phone does it. Sets the device clock,
 * registers the device's providers, launches the manifest's launcher activity, lets its timers
 * run, follows every activity the app starts and writes a screenshot of each screen it reaches
 * to target/screens. Run: mvn -q test -Dtest=LauncherRun
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherRun {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        registerDevice();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo launcher = context.getPackageManager().resolveActivity(intent, 0);
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int screen = 1; intent != null; screen++) {
            String name = screen == 1 ? launcher.activityInfo.name : intent.getComponent().getClassName();
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent).setup().get();
            File png = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
            screenshot(activity.getWindow().getDecorView(), png);
            System.out.println("screen " + screen + ": " + name + " -> " + png);
            ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /** The phone's own providers, as the device stand-in serves them. */
    public static void registerDevice() {
        // Each run gets a new data dir, but FileProvider keeps the roots of the last one in a static cache.
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (String authority : new String[]{"call_log", "sms", "com.android.contacts", "media"}) {
            Robolectric.setupContentProvider(DeviceProvider.class, authority);
        }
    }

    public static void screenshot(View root, File png) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
