package braberio.renvefen.com.imageloader.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import braberio.renvefen.com.stub.BackendStub;

/**
 * A photo url the backend stand-in serves reaches a LoaderImageView through ImageManager, the way
 * every list and profile screen shows a user's photos.
 */
@RunWith(RobolectricTestRunner.class)
public class LoaderImageViewTest {

    @Before
    public void setUp() throws Exception {
        BackendStub.start();
    }

    @After
    public void tearDown() {
        BackendStub.stop();
    }

    @Test
    public void photoFromTheStandInLandsInTheView() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoaderImageView view = new LoaderImageView(activity);
        String url = BackendStub.state().url("/files/photos/100001-1.png");

        ImageManager.getInstance().display(view, url);

        // The bitmap arrives asynchronously. For up to 10 s, each round idles the main looper so a
        // posted result can set the drawable, then sleeps 50 ms.
        long end = System.currentTimeMillis() + 10000;
        while (!(view.getDrawable() instanceof BitmapDrawable) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Checked again after the loop, because the loop also ends at the deadline with no bitmap.
        assertTrue("no bitmap arrived", view.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The stand-in draws each seeded photo as a 96 x 96 png.
        assertEquals(96, bitmap.getWidth());
        assertEquals(96, bitmap.getHeight());
    }
}
