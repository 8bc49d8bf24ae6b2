/*
 * Animates a star on the shared LunarView canvas: sideMax+1 vertices, each 360*ideMax/sideMax
 * degrees further round than the last, drawn as a filled path plus optional joining lines and
 * dots. init sizes everything from the canvas and must run before paintVisual. Each frame,
 * paintVisual decides whether to erase and whether points and lines are on, then calculate draws
 * the fill, then the lines and points, then moves radius1 and advances the rotation. The fill uses
 * the vertices that drawLinesAndPoints stored in polysX/polysY during the previous frame, so it
 * trails the outline by one frame. Colours come either from the fixed 256-entry palette or from
 * rb1, chosen once in init.
 */
package dorvavel.reffects;

import android.graphics.Paint;
import android.graphics.Path;

import java.util.Random;

public class TwiStar extends Visual {
    long timeToCall;
    /**
     * Alpha for the fill colour set in drawPolygons, and for the line colour when useBills is set.
     */
    int alfa = 255; // transparency value, 255 =opaque is default

    // overall parameters
    int viewDist;
    int numClrs = 256;
    int curClr = 0;
    int startClr = 0;

    
    private int rRelative;
    private int gRelative;
    private int bRelative;
    private int maxR;
    private int maxG;
    private int maxB;
    private int minR;
    private int minG;
    private int minB;

    int MAXR;
    int MAXG;
    int MAXB;
    int MINR;
    int MING;
    int MINB;
    int rRel;
    int gRel;
    int bRel;
    int ColorIncr;
    int clrIncr;
    int XDB;
    int XDG;

    // star parameters
    boolean useBills = true;
    /**
     * selectNewStarValues rejects any pair where ideMax is a multiple of sideMax.
     */
    int ideMax = 0;
    int sideMax = 0;
    int counter;
    int limit;
    int maxRad;
    int radIncr;
    boolean rad1Shrinking = false;

    /**
     * radius1 swings between about -maxRad and maxRad. A negative value puts every vertex on the
     * opposite side of the centre, so the star shrinks to a point and turns inside out.
     */
    int radius1;
    int radius2;
    int radius3;
    int radius4;
    int radius5;

    
    boolean drawPoly = true;
    
    // timer
    boolean eraseOn = true;
    boolean pointsOn = true;
    boolean linesOn = true;
    boolean threeDOn = false;
    
    long pointsOnStartTime;
    long eraseOffStartTime;
    long newStarCalledTime;
    
    int numPolys = 5;
    /**
     * eith (7125) and quat (1425) are rotation steps in thousandths of a degree: eith is the
     * fallback step and quat the smallest draw that is accepted.
     */
    int eith;
    int quat;

    int lowestDim;
    int highestDim;

    // polygonrotation
    int zRotIncr1;
    /**
     * Current rotation in whole degrees, kept in 0..359 by incrementRotation.
     */
    int zRot1;
    int xRotIncr1;
    int xRot1;
    int yRotIncr1;
    int yRot1;

    // polygons
    int[] polysX;
    /**
     * Screen vertices indexed 0..sideMax, written by drawLinesAndPoints and read by the next
     * frame's drawPolygons.
     */
    int[] polysY;

    // polygon calculation variables
    int newx;
    int newy;
    int newz;

    // 3D-calculation
    int zAngle;
    int yAngle;
    int xAngle;
    int perspx;
    int perspy;
    long z;

    int cosyRot1;
    int sinyRot1;
    int cosxRot1;
    int sinxRot1;

    Random rand;
    int x = 0;
    int y = 0;
    int oldx = 0;
    int oldy = 0;
    int[][] palette;

    int colour;

    int[] simp1;

    ColorCreaterSmooth rb1;

    private Paint mLinePaint;
    private Paint mLinePaint2;
    private Paint testPaint;
    int centerZ;

    int pointSize;
    int halfPointSize;

    int newx2;
    int newy2;

    Path path;

    @Override
    public void init(String args) {
        LunarView.standardDoubleBuffering = false;

        rand = new Random(System.currentTimeMillis());

        centerX = LunarView.mCanvasWidth / 2;
        centerY = LunarView.mCanvasHeight / 2;

        if (LunarView.mCanvasWidth < LunarView.mCanvasHeight) {
            lowestDim = LunarView.mCanvasWidth;
            highestDim = LunarView.mCanvasHeight;
        } else {
            lowestDim = LunarView.mCanvasHeight;
            highestDim = LunarView.mCanvasWidth;
        }

        int maxr = (int) (Math.random() * 255);
        int maxg = (int) (Math.random() * 255);
        int maxb = (int) (Math.random() * 255);

        
        ColorIncr = RandomLibrary.Intervall(rand, 0, 10) + 1;
        rb1 = new ColorCreaterSmooth(maxr / 2, maxg / 2, maxb / 2, maxr, maxg, maxb, ColorIncr, 55);

        centerZ = centerY;
        // Example: highestDim 1920 gives (960-20)*3/2 = 1410, so at the extremes of its swing the
        // star reaches past the shorter screen edges.
        maxRad = ((highestDim / 2) - 20) * 3 / 2;
        radius2 = maxRad;
        // With rad1Shrinking false, the first phase grows the radius from -maxRad through zero up
        // to +maxRad.
        radius1 = -radius2;
        radius3 = maxRad / 2;
        radius4 = maxRad / 4;

        SetUpPalette();

        eith = 7125;

        zRotIncr1 = eith;
        quat = 1425;

        zRot1 = 0;
        xRot1 = 0;
        xRotIncr1 = 0;
        yRot1 = 0;
        yRotIncr1 = 0;

        polysX = new int[20];
        polysY = new int[20];

        newx = 0;
        newy = 0;
        newz = 0;

        zAngle = 0;
        yAngle = 0;
        xAngle = 0;

        perspx = 0;
        perspy = 0;
        z = centerZ;
        
        viewDist = lowestDim * 10;

        LunarView.loopDelay = 7;

        simp1 = new int[3];

        path = new Path();

        mLinePaint2 = new Paint();
        mLinePaint2.setARGB(255, 0, 255, 0);
        mLinePaint2.setStyle(Paint.Style.FILL);
        mLinePaint2.setAntiAlias(true);
        mLinePaint2.setDither(true);

        testPaint = new Paint();
        testPaint.setStyle(Paint.Style.FILL);
        testPaint.setARGB(255, 255, 255, 255);
        testPaint.setTextSize(30);

        mLinePaint = new Paint();
        mLinePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setARGB(255, 0, 255, 0);
        mLinePaint.setAntiAlias(true);
        mLinePaint.setDither(true);

        testPaint = new Paint();
        testPaint.setStyle(Paint.Style.STROKE);
        testPaint.setARGB(255, 255, 255, 255);
        testPaint.setTextSize(30);

        randomize();
        
        // Draws 0..6 out of 0..9 pick the palette scheme.
        if(( (int) (10 * Math.random())) < 7){
            useBills = true;    
        } else {
            useBills = false;
        }
        
        selectNewStarValues();
    } // end init

    public void randomize() {
        MAXR = RandomLibrary.Intervall(rand, 0, 255) + 1;
        MAXB = RandomLibrary.Intervall(rand, 0, 255) + 1;
        MAXG = RandomLibrary.Intervall(rand, 0, 255) + 1;
        
        rRel = (int) (Math.random() * 10);
        gRel = (int) (Math.random() * 10);
        bRel = (int) (Math.random() * 10);

        // Each minimum is rRel tenths of its maximum. For example, MAXR 200 with rRel 3 gives MINR
        // 60.
        MINR = rRel * MAXR / 10;
        MING = gRel * MAXG / 10;
        MINB = bRel * MAXB / 10;
        
        // Exceptions from rb1 are printed and not rethrown, so the frame carries on.
        try {
            rb1.reset(MAXR, MAXG, MAXB, MINR, MING, MINB);

            rb1.setIncr(ColorIncr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void CalculatePostionsnotThreeD() {
        x += centerX;
        y += centerY;
    }

    protected void drawPoints(int maxPointSize, int maxSqdDist) {
        newx2 = x - centerX; // center becomes 0 for distance calculation
        newy2 = y - centerY;

        // Integer division yields 0 while the vertex lies within the half-diagonal, giving size 2.
        // Example on 1080x1920: maxSqdDist is 1213200, and a vertex at radius 1410 gives
        // 1988100/1213201 = 1, so 1*270+2 = 272.
        pointSize = ((newx2 * newx2) + (newy2 * newy2)) / (maxSqdDist + 1) * maxPointSize + 2;

        // The cap is lowestDim/25: 43 on a 1080-wide screen, so the 272 above drops to 43.
        if (pointSize > lowestDim / 25) {
            pointSize = lowestDim / 25;
        }

        halfPointSize = pointSize / 2;

        // The circle's radius is pointSize, and its centre is shifted up and left by halfPointSize
        // from the vertex.
        LunarView.c.drawCircle(x - halfPointSize, y - halfPointSize, pointSize, mLinePaint);

    } // end drawPoints

    protected void drawLines() {

        // clrIncr is below 256, so one correction brings curClr back into 0..255.
        curClr = curClr + clrIncr;
        if (curClr >= 256) {
            curClr -= 256;
        } else if (curClr < 0) {
            curClr += 256;
        }

        // oldx and oldy come from the previous pass of the loop, so this line joins consecutive
        // vertices.
        LunarView.c.drawLine(oldx, oldy, x, y, mLinePaint);
    }

    protected void drawLinesAndPoints() {
        int maxPointSize = lowestDim / 4;
        int maxSqdDist = centerX * centerX + centerY * centerY;

        for (int side = 0; side <= sideMax; side++) {
            // Multiplying before dividing keeps the step exact. With ideMax 7 and sideMax 5 the
            // vertices fall at 0, 504, 1008 and so on up to 2520, which is 7 full turns, so the
            // last vertex lands on the first and closes the outline.
            zAngle = (side * 360 * ideMax / sideMax);
            zAngle = zAngle + zRot1;

            // Dividing by 100000 undoes the table's fixed-point scale, and the long cast keeps the
            // product from overflowing int.
            x = (int) ((TrigLookupTable.getCosinus(zAngle) * (long) radius1) / 100000);

            y = (int) ((TrigLookupTable.getSinus(zAngle) * (long) radius1) / 100000);

            CalculatePostionsnotThreeD();

            if (pointsOn) {
                drawPoints(maxPointSize, maxSqdDist);
            }

            if (side > 0) {
                // Lines are skipped only when points are on and lines are off, so with both flags
                // off the outline is still drawn.
                if (pointsOn == false || linesOn) {
                    drawLines();
                }
            }

            polysX[side] = x;
            polysY[side] = y;

            oldx = x;
            oldy = y;
        }
    }

    /**
     * Moves radius1 by radIncr each frame, up to maxRad and then down past -maxRad. A new star is
     * picked only at the negative end, so each shape lasts one full grow-and-shrink cycle.
     */
    protected void changeRadie() {
        if (rad1Shrinking) {
            if (radius1 >= -maxRad) {
                radius1 = radius1 - radIncr;
            } else {
                rad1Shrinking = false;
                selectNewStarValues();
            }
        } else {
            if (radius1 < maxRad) {
                radius1 = radius1 + radIncr;
            } else {
                rad1Shrinking = true;
            }
        }

    }

    protected void test() {
    }

    protected void drawPolygons() {

        drawPoly = true;

        // calculate has just reset curClr to startClr, so the fill colour is the frame's base
        // palette entry plus clrIncr.
        curClr = curClr + clrIncr;
        if (curClr >= 256) {
            curClr -= 256;
        } else if (curClr < 0) {
            curClr += 256;
        }

        // Only vertices 0..sideMax-1 are copied, in reverse order. Vertex sideMax lies a whole
        // number of turns from vertex 0 and would repeat it.
        int[] tempX = new int[sideMax];
        int i;
        for (i = 0; i < (sideMax); i++) {
            tempX[i] = polysX[sideMax - 1 - i];
        }
        int[] tempY = new int[sideMax];
        for (i = 0; i < (sideMax); i++) {
            tempY[i] = polysY[sideMax - 1 - i];
        }

        for (i = 0; i < (tempX.length); i++) {
            if (i == 0) {
                path.moveTo(tempX[i], tempY[i]);
            } else {
                path.lineTo(tempX[i], tempY[i]);
            }
        }
         // createColor runs every frame in both modes, so rb1 keeps advancing even when the
         // palette supplies the colours.
         simp1 = rb1.createColor();
        if(useBills){
            // mLinePaint, set here, colours the lines and points drawn later in this frame.
            // mLinePaint2 fills the polygon and must be set every frame because the erase turns it
            // black.
            mLinePaint.setARGB(alfa, palette[curClr][0], palette[curClr][1], palette[curClr][2]);
            mLinePaint2.setARGB(alfa, 255 -palette[255-curClr][0], 255 - palette[curClr][1], 255 - palette[curClr][2]);
        }
        else{
            mLinePaint2.setARGB(alfa, simp1[0], simp1[1], simp1[2]);
            mLinePaint.setARGB(255, 255 -simp1[0], 255 -simp1[1], 255 -simp1[2]);            
        }

        LunarView.c.drawPath(path, mLinePaint2);

        // The Path object is reused, so it is cleared after drawing; otherwise the next outline
        // would be appended to this one.
        path.reset();

    }

    protected void incrementRotation() {
        int rotAngle1 = 0;
        // The step is truncated to whole degrees: 7125 adds 7, and any increment under 1000 adds
        // nothing.
        rotAngle1 = (zRot1 * 1000 + zRotIncr1) / 1000;
        zRot1 = rotAngle1;

        // zRotIncr1 never exceeds 7125, so zRot1 grows by at most 7 degrees and one correction
        // keeps it in 0..359.
        if (zRot1 >= 360) {
            zRot1 -= 360;
        }
        if (zRot1 < 0) {
            zRot1 += 360;
        }
    }

    // ********************************************************************************
    protected void selectNewStarValues() {
        // The +1 offsets keep sideMax nonzero, which matters because drawLinesAndPoints divides by
        // it.
        ideMax = RandomLibrary.Intervall(rand, 0, 35) + 1;
        sideMax = RandomLibrary.Intervall(rand, 0, 12) + 1;
        radIncr = RandomLibrary.Intervall(rand, 0, 10) + 2;

        // When ideMax is a multiple of sideMax, every step is a whole number of turns (ideMax 6
        // with sideMax 3 gives 720), so all vertices collapse to one point. The draw is therefore
        // repeated, and once the nested call returns, the lines below run again.
        if ((ideMax % sideMax) == 0) {
            selectNewStarValues();
        }

        ColorIncr = RandomLibrary.Intervall(rand, 0, 10) + 1;
        clrIncr = RandomLibrary.Intervall(rand, 0, 90) + 1;

        // A limit of eith or more is drawn again, so the accepted limit stays below 7125.
        do {
            limit = RandomLibrary.Intervall(rand, 0, 56000) + 1000;
        } while (limit >= eith); // limit has to be smaller than eith
        do {
            zRotIncr1 = RandomLibrary.Intervall(rand, 0, 1000) + 1;
        } while (zRotIncr1 > limit);

        // A draw below quat is replaced by eith, which means 7 degrees per frame.
        if (zRotIncr1 < quat) {
            zRotIncr1 = eith;
        }

    }

    // ****************************************************************
    private void calculate() {
        // Each frame starts the palette walk at startClr, which advances by one below, so the
        // colours cycle through all 256 entries over 256 frames.
        curClr = startClr;

        // Fires when a draw from 0..10000 falls below 100.
        if (RandomLibrary.Intervall(rand, 0, 10000) < 100) {
            randomize();
        }

        // The fill is drawn before this frame's vertices are computed, so it uses last frame's
        // polysX/polysY.
        drawPolygons();

        drawLinesAndPoints();

        changeRadie();

        incrementRotation();

        timeToCall = System.currentTimeMillis();

        startClr++;

        if (startClr >= 256) {
            startClr -= 256;
        }
    }

    // ****************************************************************
    private void SetUpPalette() {
        // Five ramps of about 51 entries, each stepping one channel by 5: red to yellow, yellow to
        // green, green to blue, blue to magenta, then magenta back to red.
        palette = new int[numClrs][3];

        int r = 255;
        int g = 0;
        int b = 0;
        int i;
        // set 1
        for (i = 0; i <= 50; i++) {
            palette[i][0] = r;
            palette[i][1] = g;
            palette[i][2] = b;
            g = g + 5;
        }

        r = 255;
        g = 255;
        b = 0;
        // set 2
        for (i = 51; i <= 101; i++) {
            palette[i][0] = r;
            palette[i][1] = g;
            palette[i][2] = b;
            r = r - 5;
        }

        r = 0;
        g = 255;
        b = 0;
        // set 3
        for (i = 102; i <= 152; i++) {
            palette[i][0] = r;
            palette[i][1] = g;
            palette[i][2] = b;
            g = g - 5;
            b = b + 5;
        }

        r = 0;
        g = 0;
        b = 255;
        // set 4
        for (i = 153; i <= 203; i++) {
            palette[i][0] = r;
            palette[i][1] = g;
            palette[i][2] = b;
            r = r + 5;
        }

        r = 255;
        g = 0;
        b = 255;
        // set 5
        for (i = 204; i <= 255; i++) {
            palette[i][0] = r;
            palette[i][1] = g;
            palette[i][2] = b;
            b = b - 5;
        }
    } // end SetUpPalette

    @Override
    public void paintVisual() {
        // The black rect doubles as the erase. While eraseOn is false, each frame draws over the
        // previous ones.
        if (eraseOn) {
            mLinePaint2.setARGB(255, 0, 0, 0);
            LunarView.c.drawRect(0f, 0, LunarView.mCanvasWidth, LunarView.mCanvasHeight, mLinePaint2);
            // Erasing pauses when a draw from 0..90 hits 4, and the else branch turns it back on
            // after 1500 ms.
            if (RandomLibrary.Intervall(rand, 0, 90) == 4) {
                eraseOn = false;
                eraseOffStartTime = System.currentTimeMillis();
            }
        } else {
            long curTime = System.currentTimeMillis();
            if (curTime - eraseOffStartTime > 1500) {
                eraseOn = true;
            }
        }
        // Each flag is switched by its own independent draw: points on or off on 0..75 draws,
        // lines on with a 0..75 draw and off with a 0..90 draw.
        if (RandomLibrary.Intervall(rand, 0, 75) == 1) {
            pointsOn = true;
        }
        if (RandomLibrary.Intervall(rand, 0, 75) == 2) {
            pointsOn = false;
        }
        if (RandomLibrary.Intervall(rand, 0, 75) == 1) {
            linesOn = true;
        }
        if (RandomLibrary.Intervall(rand, 0, 90) == 2) {
            linesOn = false;
        }

        calculate();
        test();
        paintCommands();
    }

    @Override
    public void garbageCollect() {
        // After this call the instance cannot paint: rand, the arrays and the paints are null, and
        // rb1 is released before its reference is dropped.
        toDraw = false;

        rand = null;
        polysX = null;
        polysY = null;

        palette = null;

        mLinePaint2 = null;
        mLinePaint = null;
        sPaint = null;
        stPaint = null;
        rb1.garbageCollect();
        rb1 = null;
        simp1 = null;

    }
}
