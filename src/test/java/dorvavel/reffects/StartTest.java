package dorvavel.reffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 1: AstralEffects opens on the menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = Phone.Screen.class)
public class StartTest {
    private final Phone phone = new Phone();

    @Before
    public void start() throws Exception {
        phone.start(480, 800);
    }

    @After
    public void stop() {
        phone.stop();
    }

    @Test
    public void opensOnTheMenuWithEveryRowDrawn() throws Exception {
        assertSame(phone.view, phone.app.findViewById(R.id.lunar));
        assertEquals(16, LunarView.visuals.size());
        assertEquals("Hypnotic Mandala", LunarView.visuals.get(0));
        assertEquals("Space Warper ", LunarView.visuals.get(13));
        assertEquals("Upgrade to premium and", LunarView.visuals.get(14));
        assertEquals("get rid of the ads!", LunarView.visuals.get(15));
        assertEquals("menu, row 1 marked", phone.shows());

        Bitmap frame = phone.holder.nextFrames(1);
        int[] rowTops = {phone.view.visualHeight1, phone.view.visualHeight2, phone.view.visualHeight3,
                phone.view.visualHeight4, phone.view.visualHeight5, phone.view.visualHeight6,
                phone.view.visualHeight7, phone.view.visualHeight8, phone.view.visualHeight9,
                phone.view.visualHeight10, phone.view.visualHeight11, phone.view.visualHeight12,
                phone.view.visualHeight13, phone.view.visualHeight14, phone.view.visualHeight15,
                phone.view.visualHeight16, phone.view.visualHeight17};
        assertTrue("rows start below the header", rowTops[0] > 0);
        for (int row = 0; row < 16; row++) {
            int nameColour = row < 14 ? Color.rgb(0, 0, 100) : Color.rgb(0, 40, 0);
            assertTrue("row " + row + " has its name",
                    count(frame, rowTops[row], rowTops[row + 1], nameColour) > 50);
        }
        assertTrue("the last chosen row is highlighted",
                count(frame, rowTops[1], rowTops[2], Color.rgb(77, 77, 77)) > 100 * 480 / 10);
        assertEquals("the header is on top", Color.rgb(60, 70, 170), frame.getPixel(240, 2));
    }

    /** Pixels of that colour between the two rows of the frame. */
    static int count(Bitmap frame, int top, int bottom, int colour) {
        int found = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = 0; x < frame.getWidth(); x++) {
                if (frame.getPixel(x, y) == colour) {
                    found++;
                }
            }
        }
        return found;
    }
}
