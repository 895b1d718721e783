package com.ixvafen.helloSchool;

import android.app.Activity;
import android.widget.TextView;

import com.ixvafen.helloSchool.activity.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start example (not a test): the host's part of starting the app, run by the README's start
 * command. It starts the backend replacement, launches the manifest's launcher with the permissions
 * granted, follows each screen the app opens by itself and prints and saves the one it ends on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        Host.startServer();
        Host.grantAll();
        Activity screen = Host.launch();
        // Follows screens until one starts nothing more. That last screen is the one printed and
        // saved.
        for (Activity next = Host.follow(screen); next != null; next = Host.follow(screen)) {
            screen = next;
            // The first run shows the intro: print it, then tap its enter button as the user does.
            if (screen instanceof IntroActivity) {
                show(screen);
                // Tapping enter makes the intro start the next screen, which the loop then
                // follows.
                Host.click(screen, R.id.tv_enter);
            }
        }
        show(screen);
        // The path is relative to the working directory the test runs in.
        File png = new File("target/start.png");
        Host.screenshot(screen, png);
        System.out.println("saved " + png.getAbsolutePath());
    }

    private static void show(Activity screen) {
        TextView title = screen.findViewById(R.id.tv_head);
        System.out.println("screen: " + screen.getClass().getSimpleName());
        // Screens without tv_head print an empty title.
        System.out.println("title: " + (title == null ? "" : title.getText()));
        System.out.println(Host.texts(screen.getWindow().getDecorView()));
    }
}
