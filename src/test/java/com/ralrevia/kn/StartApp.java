/*
 * Launches MainActivity through Robolectric with the launcher's intent and waits for the home list
 * to fill. It then prints the visible texts of the window and renders the decor view to a PNG. The
 * qualifiers fix a 360x640 dp screen at xhdpi (2 px per dp), which is 720x1280 px. GraphicsMode
 * NATIVE makes Robolectric draw real pixels, so root.draw fills the bitmap with the rendered
 * screen.
 */
package com.ralrevia.kn;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrevia.kn.base.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app (README: mvn -q test -Dtest=StartApp): the stand-in backend, then MainActivity as
 * the launcher starts it; prints the texts of the first screen and saves it as target/start.png.
 * Not part of the test suite (its name matches no test pattern).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in: " + server.url());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(context(), MainActivity.class.getName());
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        RecyclerView hot = (RecyclerView) activity.findViewById(R.id.reMaiRecycler);
        // The condition holds once an adapter is set and has at least one row, so the texts and
        // the image include the hot list; getAdapter() stays null until one is set.
        waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getItemCount() > 0);
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // createBitmap throws IllegalArgumentException if the decor has not been laid out and its
        // width or height is still 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if target does
        // not exist; try-with-resources closes the file even when compress throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/start.png");
    }

    private static void printTexts(View view) {
        // Skips a view and its whole subtree when it is INVISIBLE or GONE or lies wholly outside
        // the visible window, such as list rows scrolled off screen.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
