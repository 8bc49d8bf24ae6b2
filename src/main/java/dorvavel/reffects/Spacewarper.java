/*
 * Animates two looping, fading parametric curves on a black canvas, each traced as short line
 * segments whose positions come from TrigLookupTable sine lookups. init takes the shorter canvas
 * side, builds the paints and picks a random shape and color mode for each curve. After that,
 * paintVisual runs once per frame: it advances one counter per curve, clears the canvas and draws
 * curve1 and then curve2. Each counter drives a fixed timeline of fade-in, full visibility,
 * fade-out, a hidden stretch and a re-randomization through changeShape or changeShape2, which
 * resets that counter. The second counter starts 535 frames behind the first, so the two curves
 * come and go out of step while sharing one line paint.
 */
package dorvavel.reffects;

import android.graphics.Paint;

public class Spacewarper extends Visual {

    int ColorIncr;
    int FcenterX;
    int FcenterY;
    int MAX;
    int MAXB;
    int MAXG;
    int MAXR;
    int MINB;
    int MING;
    int MINR;
    int N;
    int T;
    int XD;
    int XDB;
    int XDG;
    int a;
    int aMAX;
    int adjIncr;
    int adjMIn;
    int adjust;
    /**
     * Scale for curve1's distance from the center. changeShape sets it to lowestDim times a
     * per-shape factor divided by adjNemn, so a 720-pixel short side with factor 45 gives 720 * 45
     * / 8 = 4050.
     */
    long adjuster;
    int adjuster2;
    int adjusterMAX;
    int angleRad;
    int angleRadInc;
    int arrayIndexCount;
    int b;
    int bMAX;
    int bRel;
    int c;
    int cMAX;
    int chooser2;
    int colorMode2;
    int cos;
    int cos2;
    int cos3;
    int cosRand;
    /**
     * Frame counter of curve1. It sets curve1's fade, visibility and reshuffle, and it feeds the
     * sampling parameter tpos so the figure moves each frame.
     */
    int count;
    /**
     * Frame counter of curve2, used the same way as count but offset from it by init.
     */
    int count2;
    float fader;
    float fader2;
    int fontsize;
    int gRel;
    int highestDim;
    int incr;
    int interferens;
    int k;
    int lowestDim;
    /**
     * Frequency pair of curve1 chosen by changeShape. The sine of their difference divides both
     * coordinates, their sum sets the x numerator, and each alone feeds one of the two y sines.
     */
    long m;
    int m2;
    private Paint mLinePaint;
    private Paint mLinePaint2;
    int mMAX;
    int mStart;
    long n;
    int n2;
    /**
     * Last point drawn on curve1. It is kept across angle steps and frames so each new point is
     * joined to the one before it; curve2 keeps its own pair in oldx2 and oldy2.
     */
    int oldx;
    int oldx2;
    int oldy;
    int oldy2;
    int r;
    long r1;
    long r2;
    int rRel;
    int radie;
    boolean ready;
    int shapeIncr;
    int sin;
    int sinRand;
    float statValue;
    private Paint testPaint;
    private long timefirst;
    int toLoop;
    boolean upp;
    int valleyMin;
    int width;
    int xchange;
    int xnewshape;
    int xoldshape;
    int ychange;
    int ynewshape;
    int yoldshape;
    int curve1 = 0;
    int curve2 = 0;
    /**
     * Replaced in init by changeShape, which picks a mode from 0 to 10.
     */
    int colorMode = 6;
    // The still switch turns off the randomization of the shape
    boolean still = false;
    int chooser1 = -1;
    int x = 0;
    int y = 0;
    int changeCount = 1;
    /**
     * Thresholds on count and count2. Below 10100 a curve fades in, from 10450 it fades out, above
     * 10550 it is hidden, and above 11070 its colors and shape are re-randomized and its counter
     * goes back to 10000. With still false this gives a cycle of 1071 frames per curve.
     */
    int countFadeLowerLimit = 10100;
    int countFadeUpperLimitFade = 10450;
    int countFadeUpperLimit = 10550;
    int countChangeLimit = 11070;
    /**
     * Recomputed every frame from the counters, so these starting values only last until the first
     * paint.
     */
    boolean drawCurve1 = true;
    boolean drawCurve2 = false;
    /**
     * Common divisor of every per-shape size factor in changeShape and changeShape2.
     */
    int adjNemn = 8;

    /**
     * Must run before paintVisual: it builds the paints and sets lowestDim, which changeShape and
     * changeShape2 need to size the curves.
     */
    @Override
    public void init(String args) {
        LunarView.standardDoubleBuffering = false;
        LunarView.loopDelay = 40;
        count = 10000;
        count2 = 9465;
        ready = true;
        // lowestDim gets the shorter canvas side and highestDim the longer; on a square canvas
        // both take the same value from the else branch.
        if (LunarView.mCanvasWidth<LunarView.mCanvasHeight) {
            lowestDim =  LunarView.mCanvasWidth;
            highestDim = LunarView.mCanvasHeight;
        }
        else {
            lowestDim = LunarView.mCanvasHeight;
            highestDim = LunarView.mCanvasWidth;
        }
        timefirst = System.currentTimeMillis();
        // setValues runs before the shapes are chosen, so the adjuster values it sets are replaced
        // by changeShape and changeShape2 below unless still is true.
        setValues();
        // centerX and centerY are not declared in this class; here they become the canvas center
        // and serve as the origin of both curves.
        centerX = LunarView.mCanvasWidth / 2;
        centerY = LunarView.mCanvasHeight / 2;
        // Opaque black fill that paintVisual uses to clear the whole canvas each frame.
        mLinePaint2 = new Paint();
        mLinePaint2.setARGB(255, 0, 0, 0);
        mLinePaint2.setStyle(Paint.Style.FILL);

        // Line paint shared by both curves. Its alpha and color are set anew at every angle step,
        // so curve2's colors do not depend on what curve1 left in it.
        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setARGB(255, 0, 255, 0);
        mLinePaint.setAntiAlias(true);

        testPaint = new Paint();
        testPaint.setStyle(Paint.Style.STROKE);
        testPaint.setARGB(255, 255, 255, 255);
        testPaint.setTextSize(30);

        changeShape();
        changeShape2();
        // changeShape2 moves count2 to 10000 when still is false, so it is set back to 9465 here
        // to keep curve2 535 frames behind curve1.
        count2 = 9465;
    }

    /**
     * Picks a new color mode for curve1 on every call, and unless still is true also restarts
     * count at 10000 and picks a frequency pair and a size. (int)(110 * random) lies in 0..109, so
     * dividing by 10 gives one of eleven modes from 0 to 10, each handled in curve1. In the same
     * way, (int)(70 * random) / 10 gives 0 to 6, matching the seven cases below.
     */
    protected void changeShape() {
        // Randomize the color mode
        colorMode = (int) (110*Math.random())/10;
        if (!still) {
            count = 10000;
            // Randomize one of a number of useful ratio parameters
            chooser1 = (int) (70 * Math.random()) / 10;
            // Default size before the switch; since every chooser1 value from 0 to 6 has a case,
            // each case then assigns its own factor.
            adjuster = lowestDim * 45/ adjNemn;
            // Example: a short side of 720 with case 1 gives m = 1166, n = 227 and adjuster 720 *
            // 37 / 8 = 3330.
            switch (chooser1) {
                case 0:
                    m = 551;
                    n = 1148;
                    adjuster = lowestDim * 45/ adjNemn;
                    break;
                case 1:
                    m = 1166;
                    n = 227;
                    adjuster = lowestDim * 37/ adjNemn;
                    break;
                case 2:
                    m = 1244;
                    n = 457;
                    adjuster = lowestDim * 64/ adjNemn;
                    break;
                case 3:
                    m = 698;
                    n = 968;
                    adjuster = lowestDim * 55/ adjNemn;
                    break;
                case 4:
                    m = 250;
                    n = 1384;
                    adjuster = lowestDim * 59/ adjNemn;
                    break;
                case 5:
                    m = 327;
                    n = 1394;
                    adjuster = lowestDim * 35/ adjNemn;
                    break;
                case 6:
                    m = 266;
                    n = 1349;
                    adjuster = lowestDim * 45/ adjNemn;
                    break;
            }
        }
    }

    /**
     * Mirrors changeShape for curve2, writing colorMode2, chooser2, m2, n2, adjuster2 and count2
     * instead. The two curves therefore pick their colors and shapes independently of each other.
     */
    protected void changeShape2() {
        colorMode2 = (int) (110*Math.random())/10;
        if (!still) {
            count2 = 10000;
            chooser2 = (int) (70 * Math.random()) / 10;
            adjuster2 = lowestDim * 45/ adjNemn;
            switch (chooser2) {
                case 0:
                    m2 = 551;
                    n2 = 1148;
                    adjuster2 = lowestDim * 45/ adjNemn;
                    break;
                case 1:
                    m2 = 1166;
                    n2 = 227;
                    adjuster2 = lowestDim * 37/ adjNemn;
                    break;
                case 2:
                    m2 = 1244;
                    n2 = 457;
                    adjuster2 = lowestDim * 64/ adjNemn;
                    break;
                case 3:
                    m2 = 698;
                    n2 = 968;
                    adjuster2 = lowestDim * 55/ adjNemn;
                    break;
                case 4:
                    m2 = 250;
                    n2 = 1384;
                    adjuster2 = lowestDim * 59/ adjNemn;
                    break;
                case 5:
                    m2 = 327;
                    n2 = 1394;
                    adjuster2 = lowestDim * 35/ adjNemn;
                    break;
                case 6:
                    m2 = 266;
                    n2 = 1349;
                    adjuster2 = lowestDim * 45/ adjNemn;
                    break;
            }
        }
    }

    /**
     * Sets the sampling constants shared by both curves. 360 / 4 gives 90 angle steps per frame,
     * each drawing 10 segments, and a = 45 is the amplitude factor in both coordinate formulas.
     */
    protected void setValues() {
        ColorIncr = 1;
        // Number of angle steps along one curve
        toLoop = 360;
        a = 45;
        upp = true;

        int r = (int) (255 * Math.random());

        incr = 4;

        // Starting sizes of lowestDim * 45 / 10 in integer arithmetic; changeShape and
        // changeShape2 replace them when still is false.
        adjuster = lowestDim*45/10;
        adjuster2 = lowestDim*45/10;
        adjIncr = 0;
        adjusterMAX = 1000;
    }

    /**
     * Per-frame entry point. The counters advance first, so both curves see this frame's values.
     * The canvas is then filled black to erase the previous frame, curve1 and curve2 are drawn in
     * that order so curve2 lies on top, and paintCommands runs last.
     */
    @Override
    public void paintVisual() {

        count = count + 1;
        count2 = count2 + 1;

        // Clear the canvas
        LunarView.c.drawRect(0,0,LunarView.mCanvasWidth,LunarView.mCanvasHeight,mLinePaint2);

        curve1();
        curve2();
        test();

        paintCommands();
    }

    /**
     * Draws curve1 for the current count. It derives the fade factor, decides visibility and
     * possibly reshuffles the shape, then walks 90 angle steps; for each step it sets one color
     * and draws ten connected segments.
     */
    private void curve1() {
        // Fade in below the lower limit and fade out above the upper fade limit
        if (count<countFadeLowerLimit) fader=((float) countFadeLowerLimit-count)*0.01f;
        else if (count>countFadeUpperLimitFade) fader=1-((float) countFadeUpperLimit-count)*0.01f;
        else fader=0;

        // Worked fade values: count 10050 gives fader 0.5, so alpha is halved, and count 10500
        // gives 1 - 0.5 = 0.5. At 10550 fader reaches 1 and alpha 0, and past 10550 the curve is
        // skipped, where 1 - fader would be negative.
        if (count>countFadeUpperLimit) drawCurve1= false;
        else drawCurve1 = true;
        // When still is false the reshuffle resets count to 10000, so the next frame starts a new
        // fade-in. It comes after the visibility test, which has already hidden the curve for this
        // frame.
        if  (count>countChangeLimit) changeShape();

        if (drawCurve1) {
            for (int angle = 0; angle < toLoop; angle = angle + incr) {
                // level runs from 0 toward 1 along the curve. The integer division comes first, so
                // angle 4 gives 4000 / 360 = 11 and level 0.011, while angle 180 gives 0.5.
                float level = angle * 1000 / toLoop * 0.001f;
                float inverse = 1 - level;
                double realtenth = toLoop * 0.1;
                double realquarter = toLoop * 0.25;
                double mquarter = toLoop * 0.75;
                // Alpha rises over the first tenth and falls over the last quarter
                double mrelative;
                // With toLoop 360 the ramps span angles 0 to 36 and 270 to 360. Angle 18 gives
                // mrelative 0.5 and angle 300 gives 1 - 30 / 90 = 0.67; the final alpha is (1 -
                // fader) * 255 * mrelative.
                if (angle < realtenth) {
                    double mrelative2 = (realtenth - angle) / realtenth;
                    mrelative = 1 - mrelative2;
                } else if (angle > mquarter) {
                    double mrelative2 = (angle - mquarter) / realquarter;
                    mrelative = 1 - mrelative2;
                } else mrelative = 1;

                // Select the color for the current color mode
                switch (colorMode) {
                    // Red grows with level along the curve; green and blue stay 0.
                    case 0:
                        mLinePaint.setARGB((int) ((1.0f - fader) * (255.0 * mrelative)), (int) (255.0f * level), 0, 0);
                        break;
                    case 1:
                        // Over the first quarter, level is scaled by angle / 90, so the blue
                        // starts darker: angle 45 turns level 0.125 into 0.0625, a blue of 15.
                        if (angle < toLoop / 4) {
                            double quarter = toLoop * 0.25;
                            double irelative = 1000.0 * (quarter - angle) / quarter;
                            double relative = 1.0 - 0.001f * irelative;
                            level = (float) (level * relative);
                            if (level <= 0) {
                                level = 0;
                            }
                        }
                        mLinePaint.setARGB((int) ((1.0f - fader) * (255.0 * mrelative)), 0, 0, (int) (255.0f * level));
                        break;
                    // Red and green both follow level, giving a yellow ramp.
                    case 2:
                        mLinePaint.setARGB((int) ((1.0f - fader) * (255.0 * mrelative)), (int) (255.0f * level),
                                (int) (255.0f * level), 0);
                        break;
                    case 3:
                        mLinePaint.setARGB((int) ((1.0f - fader) * (255.0 * mrelative)), (int) (255.0f * level), 0,
                                (int) (255.0f * level) / 2);
                        break;
                    case 4:
                        mLinePaint.setARGB((int) ((1.0f - fader) * (255.0 * mrelative)), (int) (255.0f * level) / 2, 0,
                                (int) (255.0f * level));
                        break;
                    case 5:
                        // Over the first quarter, inverse is lowered by the fraction of the curve
                        // left times (90 - angle) / 90. At angle 0 it drops from 1 to 0, and at
                        // angle 45 it drops from 0.875 by 0.875 * 0.5 to 0.4375. From angle 90 on
                        // it is simply 1 - level, for example 0.75 at angle 90.
                        if (angle < toLoop / 4) {
                            double quarter = toLoop * 0.25;
                            double relative = 0.001f * (1000.0 * (quarter - angle)) / quarter;
                            inverse -= (float) (0.001f * ((toLoop - angle) * 1000 / toLoop) * relative);
                            if (inverse <= 0) {
                                inverse = 0;
                            }
                        }
                        mLinePaint.setARGB((int) ((1.0f - fader) * (255.0 * mrelative)), (int) (255.0f * level),
                                (int) (255.0f * level), (int) (255.0f * inverse));
                        break;
                    // Uses the same blue as case 5, with green at half the red.
                    case 6:
                        if (angle < toLoop / 4) {
                            double quarter = toLoop * 0.25;
                            double relative = 0.001f * (1000.0 * (quarter - angle)) / quarter;
                            inverse -= (float) (0.001f * ((toLoop - angle) * 1000 / toLoop) * relative);
                            if (inverse <= 0) {
                                inverse = 0;
                            }
                        }
                        mLinePaint.setARGB((int) ((1.0f - fader) * (255.0 * mrelative)), (int) (255.0f * level),
                                (int) (255.0f * level / 2.0f), (int) (255.0f * inverse));
                        break;
                    // relative stays 1 beyond the first quarter, so red ramps from 0 at angle 0 up
                    // to 255 at angle 90 and stays full after that, while green follows the scaled
                    // level.
                    case 7: {
                        double relative = 1.0;
                        if (angle < toLoop / 4) {
                            double quarter = toLoop * 0.25;
                            double irelative = 1000.0 * (quarter - angle) / quarter;
                            relative = 1.0 - 0.001f * irelative;
                            level = (float) (level * relative);
                            if (level <= 0) {
                                level = 0;
                            }
                        }
                        mLinePaint.setARGB((int) ((1.0f - fader) * (255.0 * mrelative)), (int) (255.0 * relative),
                                (int) (255.0f * level), 0);
                        break;
                    }
                    case 8: {
                        // statValue starts at 0 each step, so green is always 0. statValue2 falls
                        // to angle / 90 over the first quarter, so blue rises to 255, and red
                        // follows the lowered inverse as in case 5.
                        statValue = 0;
                        float statValue2 = 1;
                        if (angle < toLoop / 4) {
                            double quarter = toLoop * 0.25;
                            double relative = 0.001f * (1000.0 * (quarter - angle)) / quarter;
                            inverse -= (float) (0.001f * ((toLoop - angle) * 1000 / toLoop) * relative);
                            if (inverse <= 0) {
                                inverse = 0;
                            }
                            statValue -= (float) (statValue * relative);
                            if (statValue <= 0) {
                                statValue = 0;
                            }
                            statValue2 -= (float) (statValue2 * relative);
                            if (statValue2 <= 0) {
                                statValue2 = 0;
                            }
                        }
                        mLinePaint.setARGB((int) ((1.0f - fader) * (255.0 * mrelative)), (int) (255.0f * inverse),
                                (int) (255.0f * statValue), (int) (255.0f * statValue2));
                        break;
                    }
                    // Red follows level and blue follows the lowered inverse of case 5, with no
                    // green.
                    case 9:
                        if (angle < toLoop / 4) {
                            double quarter = toLoop * 0.25;
                            double relative = 0.001f * (1000.0 * (quarter - angle)) / quarter;
                            inverse -= (float) (0.001f * ((toLoop - angle) * 1000 / toLoop) * relative);
                            if (inverse <= 0) {
                                inverse = 0;
                            }
                        }
                        mLinePaint.setARGB((int) ((1.0f - fader) * (255.0 * mrelative)), (int) (255.0f * level), 0,
                                (int) (255.0f * inverse));
                        break;
                    // Uses the same channel formulas as case 9.
                    case 10:
                        if (angle < toLoop / 4) {
                            double quarter = toLoop * 0.25;
                            double relative = 0.001f * (1000.0 * (quarter - angle)) / quarter;
                            inverse -= (float) (0.001f * ((toLoop - angle) * 1000 / toLoop) * relative);
                            if (inverse <= 0) {
                                inverse = 0;
                            }
                        }
                        mLinePaint.setARGB((int) ((1.0f - fader) * (255.0 * mrelative)), (int) (255.0f * level), 0,
                                (int) (255.0f * inverse));
                        break;
                    default:
                        break;
                }

                // Draw ten short segments of the curve for this angle step
                for (int i = 0; i < 10; i++) {
                    // tpos mixes the frame count times 3, the angle and the segment index, so each
                    // frame shifts the whole curve along its parameter. Example with count 10001,
                    // angle 0, i 0 and case 0 (m 551, n 1148): tpos is 30003 and toSin1 = 1699 *
                    // 30003 / 1000 = 50975. In the same case, toSinX1 is -17911 scaled by pi / 180
                    // to -312, which becomes 312 below.
                    long tpos = count * 3 + angle + i * 12;
                    long toSinX1 = (long) ((m - n) * tpos / 1000L * 3.141592653589793 / 180.0);
                    long toSin1 = (m + n) * tpos / 1000L;
                    long xT = (long) a * TrigLookupTable.getSinus((int) toSin1) / 100L;
                    // Only the denominator's angle is made non-negative before the lookup; toSin
                    // is the only argument reduced modulo 360.
                    if (toSinX1 < 0) {
                        toSinX1 = -toSinX1;
                    }
                    long xN = TrigLookupTable.getSinus((int) toSinX1);
                    long toSin = n * tpos / 1000L % 360L;
                    long toSinY = m * tpos / 1000L;
                    long yT1 = 2L * a * TrigLookupTable.getSinus((int) toSinY);
                    long yT2 = TrigLookupTable.getSinus((int) toSin) / 100L;
                    long yT = yT1 * yT2 / 100000L;
                    // Both coordinates share the denominator xN, so each point is the center plus
                    // adjuster times a ratio of sine terms, divided by a further 10.
                    long yN = xN;
                    long xl = centerX + adjuster * xT / (10L * xN);
                    long yl = centerY + adjuster * yT / (10L * yN);

                    x = (int) xl;
                    y = (int) yl;
                    // At angle 0 the ten points are only stored, so no line joins this frame's
                    // start to the point left over from the previous frame. From angle 4 on, each
                    // point is joined to the one before it.
                    if (angle != 0 || angle == toLoop * 10 - incr) {
                        LunarView.c.drawLine(x, y, oldx, oldy, mLinePaint);
                    }
                    oldx = x;
                    oldy = y;
                }
            }
        }
    }

    /**
     * Uses the same timeline, sampling and drawing as curve1, driven by count2, colorMode2, m2, n2
     * and adjuster2. It joins points through oldx2 and oldy2, so the two curves are never
     * connected to each other.
     */
    private void curve2() {
        if (count2<countFadeLowerLimit) fader2=((float) countFadeLowerLimit-count2)*0.01f;
        else if (count2>countFadeUpperLimitFade) fader2=1-((float) countFadeUpperLimit-count2)*0.01f;
        else fader2=0;

        // curve2 is also hidden while count2 is under 10000, which covers the 535 frames after
        // init while count2 climbs from 9465.
        if (count2<10000||count2>countFadeUpperLimit) drawCurve2= false;
        else drawCurve2 = true;
        if  (count2>countChangeLimit) changeShape2();

        if (drawCurve2) {
            for (int angle = 0; angle < toLoop; angle = angle + incr) {
                float level = angle * 1000 / toLoop * 0.001f;
                float inverse = 1 - level;
                double realtenth = toLoop * 0.1;
                double realquarter = toLoop * 0.25;
                double mquarter = toLoop * 0.75;
                double mrelative;
                if (angle < realtenth) {
                    double mrelative2 = (realtenth - angle) / realtenth;
                    mrelative = 1 - mrelative2;
                } else if (angle > mquarter) {
                    double mrelative2 = (angle - mquarter) / realquarter;
                    mrelative = 1 - mrelative2;
                } else mrelative = 1;

                // The color table differs from curve1's. Here case 1 is the yellow ramp, cases 2
                // and 3 mix red and blue from level alone, and case 4 is the blue ramp without the
                // quarter scaling.
                switch (colorMode2) {
                    case 0:
                        mLinePaint.setARGB((int) ((1.0f - fader2) * (255.0 * mrelative)), (int) (255.0f * level), 0, 0);
                        break;
                    case 1:
                        mLinePaint.setARGB((int) ((1.0f - fader2) * (255.0 * mrelative)), (int) (255.0f * level),
                                (int) (255.0f * level), 0);
                        break;
                    case 2: {
                        statValue = 0;
                        float statValue2 = 1;
                        if (angle < toLoop / 4) {
                            double quarter = toLoop * 0.25;
                            double relative = 0.001f * (1000.0 * (quarter - angle)) / quarter;
                            if (inverse - (float) (0.001f * ((toLoop - angle) * 1000 / toLoop) * relative) <= 0) {}
                            statValue -= (float) (statValue * relative);
                            if (statValue <= 0) {
                                statValue = 0;
                            }
                        }
                        mLinePaint.setARGB((int) ((1.0f - fader2) * (255.0 * mrelative)), (int) (255.0f * level), 0,
                                (int) (255.0f * level) / 2);
                        break;
                    }
                    case 3:
                        if (angle < toLoop / 4) {
                            double quarter = toLoop * 0.25;
                            double relative = 0.001f * (1000.0 * (quarter - angle)) / quarter;
                            if (inverse - (float) (0.001f * ((toLoop - angle) * 1000 / toLoop) * relative) <= 0) {}
                        }
                        mLinePaint.setARGB((int) ((1.0f - fader2) * (255.0 * mrelative)), (int) (255.0f * level) / 2, 0,
                                (int) (255.0f * level));
                        break;
                    case 4:
                        mLinePaint.setARGB((int) ((1.0f - fader2) * (255.0 * mrelative)), 0, 0, (int) (255.0f * level));
                        break;
                    case 5:
                        if (angle < toLoop / 4) {
                            double quarter = toLoop * 0.25;
                            double relative = 0.001f * (1000.0 * (quarter - angle)) / quarter;
                            inverse -= (float) (0.001f * ((toLoop - angle) * 1000 / toLoop) * relative);
                            if (inverse <= 0) {
                                inverse = 0;
                            }
                        }
                        mLinePaint.setARGB((int) ((1.0f - fader2) * (255.0 * mrelative)), (int) (255.0f * level),
                                (int) (255.0f * level), (int) (255.0f * inverse));
                        break;
                    case 6:
                        if (angle < toLoop / 4) {
                            double quarter = toLoop * 0.25;
                            double relative = 0.001f * (1000.0 * (quarter - angle)) / quarter;
                            inverse -= (float) (0.001f * ((toLoop - angle) * 1000 / toLoop) * relative);
                            if (inverse <= 0) {
                                inverse = 0;
                            }
                        }
                        mLinePaint.setARGB((int) ((1.0f - fader2) * (255.0 * mrelative)), (int) (255.0f * level),
                                (int) (255.0f * level / 2.0f), (int) (255.0f * inverse));
                        break;
                    case 7: {
                        double relative = 1.0;
                        if (angle < toLoop / 4) {
                            double quarter = toLoop * 0.25;
                            double irelative = 1000.0 * (quarter - angle) / quarter;
                            relative = 1.0 - 0.001f * irelative;
                            level = (float) (level * relative);
                            if (level <= 0) {
                                level = 0;
                            }
                        }
                        mLinePaint.setARGB((int) ((1.0f - fader2) * (255.0 * mrelative)), (int) (255.0 * relative),
                                (int) (255.0f * level), 0);
                        break;
                    }
                    case 8: {
                        statValue = 0;
                        float statValue2 = 1;
                        if (angle < toLoop / 4) {
                            double quarter = toLoop * 0.25;
                            double relative = 0.001f * (1000.0 * (quarter - angle)) / quarter;
                            inverse -= (float) (0.001f * ((toLoop - angle) * 1000 / toLoop) * relative);
                            if (inverse <= 0) {
                                inverse = 0;
                            }
                            statValue -= (float) (statValue * relative);
                            if (statValue <= 0) {
                                statValue = 0;
                            }
                            statValue2 -= (float) (statValue2 * relative);
                            if (statValue2 <= 0) {
                                statValue2 = 0;
                            }
                        }
                        mLinePaint.setARGB((int) ((1.0f - fader2) * (255.0 * mrelative)), (int) (255.0f * inverse),
                                (int) (255.0f * statValue), (int) (255.0f * statValue2));
                        break;
                    }
                    case 9:
                        if (angle < toLoop / 4) {
                            double quarter = toLoop * 0.25;
                            double relative = 0.001f * (1000.0 * (quarter - angle)) / quarter;
                            inverse -= (float) (0.001f * ((toLoop - angle) * 1000 / toLoop) * relative);
                            if (inverse <= 0) {
                                inverse = 0;
                            }
                        }
                        mLinePaint.setARGB((int) ((1.0f - fader2) * (255.0 * mrelative)), (int) (255.0f * level), 0,
                                (int) (255.0f * inverse));
                        break;
                    case 10:
                        if (angle < toLoop / 4) {
                            double quarter = toLoop * 0.25;
                            double relative = 0.001f * (1000.0 * (quarter - angle)) / quarter;
                            inverse -= (float) (0.001f * ((toLoop - angle) * 1000 / toLoop) * relative);
                            if (inverse <= 0) {
                                inverse = 0;
                            }
                        }
                        mLinePaint.setARGB((int) ((1.0f - fader2) * (255.0 * mrelative)), (int) (255.0f * level), 0,
                                (int) (255.0f * inverse));
                        break;
                    default:
                        break;
                }

                for (int i = 0; i < 10; i++) {
                    // tpos is built from count2, so even with the same shape numbers the two
                    // curves would trace different stretches of the figure.
                    long tpos = count2 * 3 + angle + i * 12;
                    long toSinX1 = (long) ((m2 - n2) * tpos / 1000L * 3.141592653589793 / 180.0);
                    long toSin1 = (m2 + n2) * tpos / 1000L;
                    long xT = (long) a * TrigLookupTable.getSinus((int) toSin1) / 100L;
                    if (toSinX1 < 0) {
                        toSinX1 = -toSinX1;
                    }
                    long xN = TrigLookupTable.getSinus((int) toSinX1);
                    long toSin = n2 * tpos / 1000L % 360L;
                    long toSinY = m2 * tpos / 1000L;
                    long yT1 = 2L * a * TrigLookupTable.getSinus((int) toSinY);
                    long yT2 = TrigLookupTable.getSinus((int) toSin) / 100L;
                    long yT = yT1 * yT2 / 100000L;
                    long yN = xN;
                    long xl = centerX + adjuster2 * xT / (10L * xN);
                    long yl = centerY + adjuster2 * yT / (10L * yN);

                    x = (int) xl;
                    y = (int) yl;
                    if (angle != 0 || angle == toLoop * 10 - incr) {
                        LunarView.c.drawLine(x, y, oldx2, oldy2, mLinePaint);
                    }
                    oldx2 = x;
                    oldy2 = y;
                }
            }
        }
    }

    /**
     * Empty here; paintVisual calls it after both curves every frame.
     */
    protected void test() {
    }

    /**
     * Releases the paints and sets toDraw to false; sPaint and stPaint are not declared in this
     * class. init builds mLinePaint, mLinePaint2 and testPaint again, so it has to run before this
     * visual is painted anew.
     */
    @Override
    public void garbageCollect() {
        toDraw = false;
        mLinePaint2 = null;
        mLinePaint = null;
        testPaint = null;
        sPaint = null;
        stPaint = null;
    }

}
