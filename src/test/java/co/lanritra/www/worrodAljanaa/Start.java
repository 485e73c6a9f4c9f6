/*
 * Drives the app the way a launcher would and captures the screen it ends up on. The start test
 * walks the chain of started activities to the last one. It then sizes and lays out that
 * activity's window and hands the root view to print. Finally it draws the same root view into a
 * bitmap. The print method walks the view tree recursively and shares no state with the test.
 */
package co.lanritra.www.worrodAljanaa;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): does the host's part, launching the manifest's launcher
 * activity, and follows the activity it opens; prints the texts on the screen and writes
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Intent next = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("co.lanritra.www.worrodAljanaa");
        Activity activity = null;
        // Each intent builds and sets up its activity, and that activity's shadow supplies the
        // next started intent. The last activity built, the one that started nothing, is the one
        // captured.
        for (; next != null; next = Shadows.shadowOf(activity).getNextStartedActivity())
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        View screen = activity.getWindow().getDecorView();
        // Measure and layout must run before printing and drawing; otherwise views keep zero
        // sizes, so nothing visible is drawn.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ":");
        print(screen);
        // The bitmap matches the laid-out size, so the whole window fits.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // isShown also requires every ancestor to be visible. A hint, if present, follows in
        // brackets after the text.
        if (view instanceof TextView && view.isShown())
            System.out.println("  " + ((TextView) view).getText()
                    + (((TextView) view).getHint() == null ? "" : " [" + ((TextView) view).getHint() + "]"));
        // Children are visited in index order after their parent, giving a depth-first listing.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
