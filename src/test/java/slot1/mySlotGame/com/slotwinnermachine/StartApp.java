package slot1.mySlotGame.com.slotwinnermachine;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (the README's start command, not one of the tests): starts the stand-in backend with
 * the sample data, signs in its user, launches MainActivity under Robolectric and saves the screen
 * as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * A test only so that it runs under Robolectric. It asserts nothing.
     */
    @Test
    public void start() throws Exception {
        // Signs in first, because MainActivity reads the email once while opening.
        Backend.signIn(RuntimeEnvironment.getApplication(), Backend.server.signedIn());
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        View screen = home.getWindow().getDecorView();
        // Nothing lays out the window here, so it is measured and placed at 320 by 470 by hand
        // before drawing.
        screen.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 320, 470);
        Bitmap picture = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // Relative to the working directory. The target folder must exist, or opening the stream
        // throws.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen saved as " + png.getAbsolutePath());
    }
}
