package com.solranor.kamps.testing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the website stand-in, then the app as Android starts it (the
 * Application, then the manifest's launcher activity), lets it load, saves target/start.png and prints the
 * texts on the screen. Not a test: surefire runs it only when named (-Dtest=StartApp).
 */
@RunWith(AndroidJUnit4.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends WithSite {

    @Test
    public void start() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        Screen.settle(Long.getLong("start.seconds", 8) * 1000);
        View root = activity.getWindow().getDecorView();
        File png = Screen.savePng(root, new File("target/start.png"));
        System.out.println("Screen saved to " + png.getAbsolutePath());
        System.out.println("Texts on the screen:");
        for (String text : Screen.texts(root)) {
            System.out.println("  " + text);
        }
    }
}
