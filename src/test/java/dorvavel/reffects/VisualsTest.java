/*
 * Drives the running app through the inherited phone helper: it taps rows and screen areas,
 * presses Back, resizes or replaces the surface, then checks the static state on LunarView (the
 * current visual, its loop delay, the chosen effect) and the frames drawn to the holder. Each test
 * starts from the menu and leaves the app where its last step put it.
 */
package dorvavel.reffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import org.junit.Test;

/** Jobs 2, 3, 4 and 9: the visuals, the speed taps, the Back key and the surface. */
public class VisualsTest extends RunningApp {
    /**
     * Index i names the class the visual must have after tapping row i.
     */
    private static final String[] ROWS = {"HypnoticMandala", "MagneticPulsator", "Scaler", "WCurves",
        "DigitalLotusMode", "CosmicPulsator", "Interdim", "HypnoSpiral", "TwiStar", "NuclearVisions",
        "GeneSplicer", "DigitalLotus", "ULtraSpiral", "Spacewarper"};

    @Test
    public void eachRowPlaysItsVisualAndItAnimates() throws Exception {
        for (int row = 0; row < ROWS.length; row++) {
            phone.tapRow(row);
            assertEquals(ROWS[row], LunarView.currentVisual.getClass().getSimpleName());
            Bitmap first = phone.holder.nextFrames(3);
            Bitmap later = first;
            // Waits up to 60 batches of five frames for a change, so a visual that moves slowly is
            // not mistaken for a still one.
            for (int wait = 0; wait < 60 && first.sameAs(later); wait++) {
                later = phone.holder.nextFrames(5);
            }
            assertFalse(ROWS[row] + " animates", first.sameAs(later));
            // Row 2 alone also gets a pixel check of its picture.
            if (row == 2) {
                assertTrue("Expander zooms the le* images", showsTheLeTiles(later));
            }
            // A tap at mid height while a visual plays returns to the menu, with the row just
            // played marked.
            phone.tap(240, 400);
            assertEquals("menu, row " + row + " marked", phone.shows());
            phone.holder.nextFrames(2);
        }
    }

    /** The le* placeholders share a dark ground around their discs, which a crossfade keeps. */
    private static boolean showsTheLeTiles(Bitmap frame) {
        int ground = 0;
        for (int y = 0; y < frame.getHeight(); y += 4) {
            for (int x = 0; x < frame.getWidth(); x += 4) {
                int pixel = frame.getPixel(x, y);
                // Counts sampled pixels whose red, green and blue together lie within 3 of 25
                // each.
                if (Math.abs(Color.red(pixel) - 25) + Math.abs(Color.green(pixel) - 25)
                        + Math.abs(Color.blue(pixel) - 25) <= 3) {
                    ground++;
                }
            }
        }
        // Sampling every fourth pixel both ways gives width*height/16 samples, and more than a
        // twentieth of them must match; at 480x800 that is 24000 samples and over 1200 matches.
        return ground > frame.getWidth() * frame.getHeight() / 16 / 20;
    }

    @Test
    public void tapsWhileAVisualPlaysChangeItsSpeedOrGoBackToTheMenu() throws Exception {
        phone.tapRow(1);
        // Going faster from 15 steps down by five to 10 and slower steps back to 15, so the labels
        // read 90 then 85, which is 100 minus the delay.
        assertEquals(15, LunarView.loopDelay);
        phone.tap(240, 100);
        assertEquals("MagneticPulsator speed 90", phone.shows());
        Bitmap frame = phone.holder.nextFrames(2);
        assertEquals("the red speed box shows", Color.RED, frame.getPixel(320, 730));
        assertTrue("with its label", StartTest.count(frame, 720, 800, Color.BLACK) > 20);
        phone.tap(240, 700);
        assertEquals("MagneticPulsator speed 85", phone.shows());

        Visual played = LunarView.currentVisual;
        phone.tap(240, 400);
        assertNull(LunarView.currentVisual);
        assertNull("the visual is freed", played.sPaint);
        frame = phone.holder.nextFrames(3);
        assertEquals("menu, row 1 marked", phone.shows());
        // The marked row must hold more than ten 480-pixel lines of grey 77.
        assertTrue("the played row is highlighted", StartTest.count(frame, phone.rowTop(1), phone.rowTop(2),
                Color.rgb(77, 77, 77)) > 480 * 10);
    }

    @Test
    public void speedStepsByFiveThenByOneAndStopsAtItsLimits() {
        phone.tapRow(0);
        // Each pair is the delay before a faster tap and the delay after: five at a time down to
        // 7, then one at a time, stopping at 0.
        int[][] faster = {{12, 7}, {7, 6}, {1, 0}, {0, 0}};
        for (int[] step : faster) {
            LunarView.loopDelay = step[0];
            phone.tap(240, 100);
            assertEquals("faster from " + step[0], step[1], LunarView.loopDelay);
        }
        // Slower taps add five but never pass 100.
        int[][] slower = {{90, 95}, {94, 99}, {99, 100}, {100, 100}};
        for (int[] step : slower) {
            LunarView.loopDelay = step[0];
            phone.tap(240, 700);
            assertEquals("slower from " + step[0], step[1], LunarView.loopDelay);
        }
    }

    @Test
    public void tapsOutsideTheRowsPickNothing() {
        // Taps above the first row and just below row 16 leave chooseneffect at 20 and open
        // nothing.
        phone.tap(240, phone.rowTop(0) / 2);
        assertEquals(20, LunarView.chooseneffect);
        phone.tap(240, phone.rowTop(16) + 5);
        assertEquals(20, LunarView.chooseneffect);
        assertNull(LunarView.currentVisual);
        assertTrue(phone.shows().startsWith("menu"));
        assertNull("no upgrade dialog either", phone.shownDialog());
    }

    @Test
    public void backLeavesAVisualAboutAndInstructionsThenTheApp() {
        phone.tapRow(4);
        phone.back();
        assertNull(LunarView.currentVisual);
        assertTrue(phone.shows().startsWith("menu"));
        for (String screen : new String[] {"About", "Instructions"}) {
            phone.menu(screen);
            phone.back();
            assertTrue(screen, phone.shows().startsWith("menu"));
        }
        // Back only finishes the app once nothing but the menu is showing.
        assertFalse(phone.app.isFinishing());
        phone.back();
        assertTrue("on the bare menu Back leaves the app", phone.app.isFinishing());
    }

    @Test
    public void aNewSizeRecentresAndANewSurfaceGetsAFreshThread() throws Exception {
        phone.tapRow(9);
        phone.surfaceChanged(600, 1000);
        // The centre is half the new size: 600x1000 gives 300, 500.
        assertEquals(300, LunarView.currentVisual.centerX);
        assertEquals(500, LunarView.currentVisual.centerY);
        assertEquals(600, phone.holder.nextFrames(1).getWidth());

        Thread drawing = phone.view.getThread();
        // The controller is paused before the surface goes and resumed before a new one comes; the
        // old draw thread must be dead, and a new, different thread must run at the new size.
        phone.controller.pause();
        phone.surfaceDestroyed();
        assertFalse("a destroyed surface stops the draw thread", drawing.isAlive());
        phone.controller.resume();
        phone.surfaceCreated(480, 800);
        phone.surfaceChanged(480, 800);
        assertNotSame(drawing, phone.view.getThread());
        assertTrue(phone.view.getThread().isAlive());
        assertEquals(480, phone.holder.nextFrames(2).getWidth());
    }
}
