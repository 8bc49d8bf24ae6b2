package dorvavel.reffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import java.util.Random;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Rules inside the visuals, each drawn on a canvas of its own. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VisualRulesTest {

    /** Curve 1 of MagneticPulsator takes the colours of its own colour mode. */
    @Test
    public void magneticPulsatorColoursEachCurveByItsOwnMode() {
        Bitmap screen = drawOn(480, 800);
        MagneticPulsator visual = new MagneticPulsator();
        visual.init("");
        visual.colorScheme = 0;
        visual.visual = 0;
        visual.colorMode2 = 4;     // red to blue stripes
        visual.colorMode2_2 = 10;  // yellow
        visual.count1 = 10200;     // curve 1 fully shown
        visual.count2 = 10900;     // curve 2 hidden
        visual.paintVisual();
        int drawn = 0;
        for (int y = 0; y < 800; y += 2) {
            for (int x = 0; x < 480; x += 2) {
                int pixel = screen.getPixel(x, y);
                if (Color.red(pixel) + Color.blue(pixel) > 0) {
                    drawn++;
                    assertTrue("no yellow on curve 1", Color.green(pixel) < 40);
                }
            }
        }
        assertTrue(drawn > 100);
    }

    /** A pick at the top of CosmicPulsator's range still names one of its 27 shapes. */
    @Test
    public void cosmicPulsatorPicksOnlyShapesItHas() {
        drawOn(480, 800);
        CosmicPulsator visual = new CosmicPulsator();
        visual.init("");
        visual.oldchooser = 0;
        visual.rand = new Random() {
            @Override
            public int nextInt() {
                return Integer.MAX_VALUE;
            }
        };
        visual.ratio1 = -1;
        visual.changeShape();
        assertTrue(visual.chooser <= 26);
        assertEquals("shape 26's ratio", 121, visual.ratio1);
    }

    /** Pulsedriver's first star roll of 14, which names no star, rolls again. */
    @Test
    public void pulsedriverRollsAgainWhenItsFirstStarRollNamesNoStar() {
        drawOn(480, 800);
        Pulsedriver visual = new Pulsedriver();
        visual.init("");
        visual.ideMax = 0;
        visual.sideMax = 0;
        visual.rand = new Random(7) {
            private boolean first = true;

            @Override
            public int nextInt() {
                if (first) {
                    first = false;
                    return Integer.MAX_VALUE; // a roll of 140, chooser 14
                }
                return super.nextInt();
            }
        };
        visual.selectNewStarValues();
        assertTrue(visual.sideMax > 0);
    }

    private static Bitmap drawOn(int width, int height) {
        Bitmap screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        LunarView.c = new Canvas(screen);
        LunarView.mCanvasWidth = width;
        LunarView.mCanvasHeight = height;
        return screen;
    }
}
