package com.ralrara.game.snake;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ralrara.game.snake.activity.HomeActivity;
import com.ralrara.game.snake.server.GameServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): Robolectric is the host. Starts the game server's stand-in, launches the
 * program, runs the main looper through the splash and loading to the home screen, and writes a
 * screenshot of the window. Not part of the test run: `mvn -B test -Dtest=StartExample`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land-mdpi")
public class StartExample {

    /**
     * NATIVE graphics mode makes the window draw real pixels into the screenshot.
     */
    @Test
    public void start() throws Exception {
        // Started before the launch so that the app's first requests get answers.
        GameServerStandIn server = AppRun.startServer();
        try {
            HomeActivity home = AppRun.launchToHome();
            // An extra second for the home screen's requests and posts before the shot.
            AppRun.runFor(1000);
            View window = home.getWindow().getDecorView();
            // The bitmap has the decor view's size, which setup() has already laid out.
            Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(shot));
            // The absolute path is what gets printed below.
            File file = new File("target/home-screen.png").getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(file)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Home screen: " + file);
        } finally {
            // Runs even when the launch times out, so the server does not outlive the test.
            server.stop();
        }
    }
}
