/*
 * Checks that the app opens on the menu: the view and full-screen flag, the 16 entries of
 * LunarView.visuals, and the first posted frame. In that frame, each row's band, from rowTop(row)
 * to rowTop(row + 1), must hold its name colour, and the marked row must be highlighted. count
 * tallies the pixels that match a colour exactly, which is what those checks rest on.
 */
package dorvavel.reffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.WindowManager;
import org.junit.Test;

/** Job 1: AstralEffects opens on the menu. */
public class StartTest extends RunningApp {
    @Test
    public void opensOnTheMenuWithEveryRowDrawn() throws Exception {
        assertSame(phone.view, phone.app.findViewById(R.id.lunar));
        assertTrue("full screen", (phone.app.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(16, LunarView.visuals.size());
        assertEquals("Hypnotic Mandala", LunarView.visuals.get(0));
        assertEquals("Space Warper ", LunarView.visuals.get(13));
        assertEquals("Upgrade to premium and", LunarView.visuals.get(14));
        assertEquals("get rid of the ads!", LunarView.visuals.get(15));
        assertTrue(phone.shows().startsWith("menu"));

        // nextFrames(1) waits for a frame posted after the start, so the rows laid out by the
        // earlier frame are in place.
        Bitmap frame = phone.holder.nextFrames(1);
        assertTrue("rows start below the header", phone.rowTop(0) > 0);
        for (int row = 0; row < 16; row++) {
            // Rows 0 to 13 are visuals with dark blue names, and rows 14 and 15 are the upgrade
            // lines in dark green.
            int nameColour = row < 14 ? Color.rgb(0, 0, 100) : Color.rgb(0, 40, 0);
            assertTrue("row " + row + " has its name",
                    count(frame, phone.rowTop(row), phone.rowTop(row + 1), nameColour) > 50);
        }
        int marked = LunarView.currentVisualNumber;
        assertTrue("the last chosen row is highlighted",
                count(frame, phone.rowTop(marked), phone.rowTop(marked + 1), Color.rgb(77, 77, 77)) > 480 * 10);
        assertTrue("the lander_plain tiles are behind",
                count(frame, phone.rowTop(0), 800, Color.rgb(235, 235, 215)) > 480 * 800 / 3);
        assertEquals("the header is on top", Color.rgb(60, 70, 170), frame.getPixel(240, 2));
    }

    /** Pixels of that colour between the two rows of the frame. */
    static int count(Bitmap frame, int top, int bottom, int colour) {
        // Only exact colour matches count, and a band whose top is not above its bottom counts 0.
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
