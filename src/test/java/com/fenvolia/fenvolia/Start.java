/*
 * Runs the app from its launcher activity against the stubs server, prints the visible text of the
 * home screen's view tree with indentation showing depth, and saves a PNG of the whole window to
 * target/home.png. The steps run in a fixed order: start the host, launch the app, print, draw,
 * write the file, then stop the host.
 */
package com.fenvolia.fenvolia;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (see README): runs the app from the manifest's launcher activity against the stubs server,
 * prints what the home screen shows and saves a screenshot as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        AppHost host = new AppHost().start();
        Activity home = host.startApp();
        System.out.println("== " + home.getClass().getSimpleName());
        View root = home.getWindow().getDecorView();
        print(root, "");
        // The bitmap takes the decor view's laid-out size, so the window must already be measured;
        // createBitmap rejects a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws before the PNG is
        // written.
        FileOutputStream out = new FileOutputStream("target/home.png");
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("== screenshot: target/home.png");
        host.stop();
    }

    private static void print(View view, String indent) {
        // Views that are INVISIBLE or GONE are skipped with their whole subtree, so hidden text
        // never prints.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews, buttons included, print nothing, but a ViewGroup is still walked.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level adds two spaces, so a child of the decor view's second level prints
                // with four.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
