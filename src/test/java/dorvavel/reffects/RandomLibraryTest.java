/*
 * Checks RandomLibrary.Intervall in two ways: with a Random that always returns one value, so each
 * result is a fixed number, and with many seeded draws, so the range can be checked.
 */
package dorvavel.reffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;
import org.junit.Test;

/** RandomLibrary.Intervall, which every visual draws its random choices from. */
public class RandomLibraryTest {

    /**
     * Only nextInt() is overridden, and any other Random method still draws from a real seed.
     */
    private static Random always(int value) {
        return new Random() {
            @Override
            public int nextInt() {
                return value;
            }
        };
    }

    @Test
    public void drawsFromTheLowerBoundUp() {
        // The lowest nextInt() value must give the lower bound 2 itself.
        assertEquals(2, RandomLibrary.Intervall(always(Integer.MIN_VALUE), 2, 25));
        Random rand = new Random(7);
        int lowest = Integer.MAX_VALUE;
        int highest = Integer.MIN_VALUE;
        for (int i = 0; i < 10000; i++) {
            int value = RandomLibrary.Intervall(rand, 2, 25);
            lowest = Math.min(lowest, value);
            highest = Math.max(highest, value);
        }
        // The seeded draws may miss an end by one, but any value outside 2 to 25 fails.
        assertTrue("never below 2: " + lowest, lowest >= 2 && lowest <= 3);
        assertTrue("never above 25: " + highest, highest >= 24 && highest <= 25);
    }

    @Test
    public void aLowerBoundOfZeroDrawsAsBefore() {
        // With a lower bound of 0, the results expected are 0 for the lowest value, 70 (half of
        // 140) for 0, and the full 27 for a large positive value.
        assertEquals(0, RandomLibrary.Intervall(always(Integer.MIN_VALUE), 0, 140));
        assertEquals(70, RandomLibrary.Intervall(always(0), 0, 140));
        assertEquals(27, RandomLibrary.Intervall(always(2000000000), 0, 27));
    }
}
