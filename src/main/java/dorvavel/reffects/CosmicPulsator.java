/*
 * Draws two fading, colour-cycling curves on the shared LunarView canvas. Each curve is a large
 * circle of radius radie1 plus a second circle of radius radie2 turning ratio times faster,
 * sampled at 360 points and joined by line segments. init sizes everything from the shorter canvas
 * side and fills the sine table that sine and cosine index. Each paintVisual call pulses the big
 * radius through xd2 and calls paint, which clears to black and draws curve1 then curve2. Counters
 * count1 and count2 rise by 4 per frame and drive each curve's fade in, fade out and new random
 * shape, with count2 starting behind so the curves take turns.
 */
package dorvavel.reffects;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class CosmicPulsator extends Visual{
    
    int maxr;
    int maxg;
    int maxb;
    int s;
    int r;
    Random rand;
    /**
     * Pulse offset added to the big circle's radius, moving between -MAX2 and MAX2 in paintVisual.
     */
    int xd2;
    boolean upp2 = true;
    int tF;
    int aF;
    int bF;
    int MAX2;
    int Xincr;
    int Xincr2;
    /**
     * How many degrees the second circle turns per 1-degree step of t, set by changeShape (ratio2
     * by changeShape2).
     */
    int ratio1;
    int ratio2;
    int x;
    int y;
    int radie1;
    int radie2;
    /**
     * One vertical radius shared by both curves; either changeShape method can set it to radie1 or
     * 0.
     */
    int radie1y;
    int change;
    int ColorIncr;
    int[] simp1;
    int[] sineArray;
    private Paint mLinePaint;
    private Paint mLinePaint2;
    private Paint testPaint;
    int t;
    int a;
    int b;
    ColorCreaterSmooth rb1;
    int number;
    int hue;
    int lowestDim;
    int pointCount;
    int MAX;
    int MINI;
    /**
     * Shape index for curve 1; the starting 31 is replaced by init's call to changeShape.
     */
    int chooser = 31;
    int chooser2 = 31;
    int rollF;
    int spinF;
    boolean upp = false;
    int oldchooser;
    int oldchooser2;
    int roll;
    int spin;
    int phas;
    int ox;
    int oy;
    int counter;
    int count;
    int phase;
    int rota;
    /**
     * Scratch index written by both sine and cosine.
     */
    int idx;
    int i;
    int leng;
    int rRel;
    int gRel;
    int bRel;
    boolean changeNow = false;
    int colour;
    boolean clearnow = true;
    /**
     * At 20 each channel gets its own random rate in changeColors; any other value is used as the
     * rate for all three.
     */
    int colorFreq = 1;
    int drawer;
    int count1;
    int count2;
    
    /**
     * Counter thresholds used by both curves: fade in up to 10200, full until 10550, fade out to
     * 10650, new shape past 11070.
     */
    int countFadeLowerLimit = 10200;
    int countFadeUpperLimitFade = 10550;
    int countFadeUpperLimit = 10650;
    int countChangeLimit = 11070;
    
    boolean toDraw = true;
    boolean drawCurve1 = true;
    boolean drawCurve2 = false;
    
    /**
     * Fraction taken off full alpha, 0 opaque and 1 invisible; fader2 does the same for curve 2.
     */
    float fader;
    float fader2;
    
    @Override
    public void init(String args)
    {
        // paint fills the whole canvas black itself at the start of each frame.
        LunarView.standardDoubleBuffering = false;
        rand = new Random(System.currentTimeMillis());
        Xincr = 1;
        Xincr2 = 1;
        change = 4;
        if(LunarView.mCanvasWidth < LunarView.mCanvasHeight)
            lowestDim = LunarView.mCanvasWidth;
        else
            lowestDim = LunarView.mCanvasHeight;
        number = change/2;
        radie1 = 100;
        radie2 = 64;
        ColorIncr = 1;
        centerX = LunarView.mCanvasWidth/2;
        centerY = LunarView.mCanvasHeight/2;
        // Locals, not the fields of the same names, so they only seed rb1; the fields stay 0 until
        // changeColors runs.
        int maxr = RandomLibrary.Intervall(rand, 0, 225) + 30;
        int maxg = RandomLibrary.Intervall(rand, 0, 225) + 30;
        int maxb = RandomLibrary.Intervall(rand, 0, 225) + 30;
        rb1 = new ColorCreaterSmooth(maxr/2, maxg/2, maxb/2, maxr, maxg, maxb, ColorIncr, 55);
        simp1 = new int[3];
        sineArray = new int[1025];
        
        mLinePaint2 = new Paint();
        mLinePaint2.setARGB(255, 0, 0, 0);  
        mLinePaint2.setStyle(Paint.Style.FILL);
        
        mLinePaint = new Paint();
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setARGB(255, 0, 255, 0);
        mLinePaint.setAntiAlias(true);
        
        setMax();

        // With a 1080-pixel shorter side this is 45, so the big radius swings 45 pixels either
        // way.
        MAX2 = lowestDim/24;
        
        // 1024 steps per full turn, so 512 steps span 180 degrees
        for (i = 0; i < sineArray.length; i++){
            // Integer division rounds to whole degrees: index 256 gives getSinus(90), while
            // indices 2 and 3 give 0 and 1.
            sineArray[i] = TrigLookupTable.getSinus(i * 180 / 512);
        }
        
        // These replace the radii set above, so the curves can reach past the shorter edge by up
        // to lowestDim/3 plus xd2.
        radie1 = lowestDim/2;
        radie2 = lowestDim/3;
        // One-degree steps give 360 points per curve; phase is a fixed offset into the second
        // circle's angle.
        rota = 1;
        phase = 1;
        clearnow = true;
        drawer = 0;

        
        testPaint = new Paint();
        testPaint.setStyle(Paint.Style.STROKE);
        testPaint.setARGB(255, 255, 255, 255);
        testPaint.setTextSize(30);
        
        LunarView.loopDelay = 55;
        
        // Both calls also set their counter to 10000, so the counter values below must come after
        // them.
        changeShape();
        changeShape2();
        
        toDraw = true;
        
        // count2 starts 615 lower, so curve 2 stays hidden for 154 frames (9385 + 4·154 = 10001).
        // Both counters then reset to 10000 every 268 frames, which keeps curve 2 154 frames
        // behind curve 1.
        count1 = 10000;
        count2 = 9385;
    }
    
    protected void setMax()
    {
        MAX = 186;
        MINI = 94;
    }
    
    @Override
    public void paintVisual()
    {
            // After garbageCollect toDraw is false, so drawing stops but paintCommands still runs.
            if(toDraw)
            {
                   // With Xincr2 at 1 and MAX2 at 45, xd2 climbs 90 frames, spends a frame
                   // turning, falls 90, then turns again and changes the palette: a new palette
                   // every 182 frames.
                   if(upp2)
                   {
                            if(xd2 < MAX2)
                                    xd2 += Xincr2;
                            else
                                    upp2 = false;
                   }
                   else
                   {
                            if(xd2 > -MAX2)
                                    xd2 -= Xincr2;
                            else
                            {
                                    upp2 = true;
                                    changeColors();
                            }
                   }
                   paint();
            }
            paintCommands();
    }
    
    protected void changeShape()
    {
        // A repeat of the last pick draws again. The recursive call sets chooser itself, so the
        // switch below sees the new value. oldchooser starts at 0, so the first pick is never 0.
        chooser = (RandomLibrary.Intervall(rand, 0, 26));
        count1 = 10000;
        if(chooser == oldchooser)
            changeShape();
        // Some choosers share a ratio (2 and 22 give 91, 3 and 23 give 90) and differ only in
        // radie1y. Ratio 90 turns the second circle 90 degrees per step of t, so successive points
        // swing among four directions.
        switch(chooser)
        {
            case 0:
                ratio1 = 94;
                break;
            case 1:
                ratio1 = 92;
                break;
            case 2: 
                ratio1 = 91;
                break; 
            case 3:
                ratio1 = 90;
                break;
            case 4:
                ratio1 = 73;
                break;
            case 5:
                ratio1 = 72;
                break;
            case 6:
                ratio1 = 61;
                break;
            case 7:
                ratio1 = 172;
                break;
            case 8:
                ratio1 = 171;
                break; 
            case 9:
                ratio1 = 178;
                break; 
            case 10:
                ratio1 = 146;
                break; 
            case 11:
                ratio1 = 179;
                break; 
            case 12:
                ratio1 = 124;
                break; 
            case 13:
                ratio1 = 123;
                break;
            case 14:
                ratio1 = 122;
                break;  
            case 15:
                ratio1 = 121;
                break;
            case 16:
                ratio1 = 120;
                break;
            case 17:
                ratio1 = 186;
                break;
            case 18:
                ratio1 = 185;
                break;
            case 19:
                ratio1 = 183;
                break;
            case 20:
                ratio1 = 182;
                break;
            case 21:
                ratio1 = 180;
                break;                                                  
            case 22:
                ratio1 = 91;
                break; 
            case 23:
                ratio1 = 90;
                break;
            case 24:
                ratio1 = 179;
                break; 
            case 25:
                ratio1 = 144;
                break;         
            case 26:
                ratio1 = 121;
                break;    
        }
        // Choosers 22 to 26 flatten the big circle, leaving xd2 as its only vertical radius.
        if(chooser < 22)
            radie1y = radie1;
        else
            radie1y = 0;
        
        oldchooser = chooser;
    }
    
    
    protected void changeShape2()
    {
        chooser2 = (RandomLibrary.Intervall(rand, 0, 26));
        count2 = 10000;
        if(chooser2 == oldchooser2)
            changeShape2();
        switch(chooser2)
        {
            case 0:
                ratio2 = 94;
                break;
            case 1:
                ratio2 = 92;
                break;
            case 2: 
                ratio2 = 91;
                break; 
            case 3:
                ratio2 = 90;
                break;
            case 4:
                ratio2 = 73;
                break;
            case 5:
                ratio2 = 72;
                break;
            case 6:
                ratio2 = 61;
                break;
            case 7:
                ratio2 = 172;
                break;
            case 8:
                ratio2 = 171;
                break; 
            case 9:
                ratio2 = 178;
                break; 
            case 10:
                ratio2 = 146;
                break; 
            case 11:
                ratio2 = 179;
                break; 
            case 12:
                ratio2 = 124;
                break; 
            case 13:
                ratio2 = 123;
                break;
            case 14:
                ratio2 = 122;
                break;  
            case 15:
                ratio2 = 121;
                break;
            case 16:
                ratio2 = 120;
                break;
            case 17:
                ratio2 = 186;
                break;
            case 18:
                ratio2 = 185;
                break;
            case 19:
                ratio2 = 183;
                break;
            case 20:
                ratio2 = 182;
                break;
            case 21:
                ratio2 = 180;
                break;                                                  
            case 22:
                ratio2 = 91;
                break; 
            case 23:
                ratio2 = 90;
                break;
            case 24:
                ratio2 = 179;
                break; 
            case 25:
                ratio2 = 144;
                break;         
            case 26:
                ratio2 = 121;
                break;    
        }
        // This writes the same radie1y that curve1 reads, so a new shape for curve 2 can also
        // flatten or restore curve 1.
        if(chooser2 < 22)
            radie1y = radie1;
        else
            radie1y = 0;
        
        oldchooser2 = chooser2;
    }
    
    
    
    private void changeColors()
    {
        // Channel caps sit 100 above what Intervall returns, against 30 in init.
        maxr = RandomLibrary.Intervall(rand, 0, 155) + 100;
        maxg = RandomLibrary.Intervall(rand, 0, 155) + 100;
        maxb = RandomLibrary.Intervall(rand, 0, 155) + 100;
        
        if(colorFreq == 20)
        {
            rRel = RandomLibrary.Intervall(rand, 0, 3);
            gRel = RandomLibrary.Intervall(rand, 0, 3);
            bRel = RandomLibrary.Intervall(rand, 0, 3);
        }
        else
        {
            rRel = colorFreq;
            gRel = colorFreq;
            bRel = colorFreq;
        }
        
        rb1.reset(maxr, maxg, maxb, rRel, gRel, bRel);
    }

    protected void paint()
    {
        // Both counters advance whether or not their curve is drawn, which keeps the two fade
        // cycles a fixed distance apart.
        count1 += 4;
        count2 += 4;
        count++;
        LunarView.c.drawRect(0, 0, LunarView.mCanvasWidth, LunarView.mCanvasHeight, mLinePaint2);

        rb1.setIncr(ColorIncr);
        
        if(changeNow)
        {
            changeColors();
            changeNow = false;
        }

        // Reset once per frame, not per curve, which is why curve2 tests t == 0 instead.
        pointCount = 0;

            curve1(LunarView.c);
            
            curve2(LunarView.c);
    }
    
    private void curve1(Canvas canvas)
    {
        // For example, count1 at 10000 gives fader 1 (alpha 0), at 10100 gives 0.5 (alpha 127),
        // 10200 to 10550 gives 255, 10600 gives 0.5 again, and 10650 gives 1.
        if(count1 < countFadeLowerLimit)
        {
            fader = 0.005F*( (float) countFadeLowerLimit - (float) count1);
        }
        else if(count1 > countFadeUpperLimitFade)
        {
            fader = 1 - 0.01F*( (float) countFadeUpperLimit - (float) count1);
        }
        else
        {
            fader = 0.0F;
        }
        
        // Past 10650 nothing is drawn until changeShape resets count1 after 11070. The frame that
        // triggers it draws nothing, because drawCurve1 was decided first. One cycle is 268
        // frames.
        if(count1 > countFadeUpperLimit)
            drawCurve1 = false;
        else
            drawCurve1 = true;
        
        if(count1 > countChangeLimit)
            changeShape();
        
        if(drawCurve1)
        {
        for(t = 0; t < 360;){
            // The big-circle point at angle t plus the second-circle point at t*ratio1, with the
            // products taken in long before dividing by 100000.
            x = centerX + (int) ( ( (long) (radie1 + xd2) * cosine(t) + radie2*(long) cosine(t*ratio1 - phase)) / 100000);

            // These six choosers always use radie1 for y, so a radie1y of 0 set by either
            // changeShape method does not flatten them.
            if(chooser == 1 || chooser == 8 || chooser == 12 || chooser == 14 || chooser == 18 || chooser == 19)
                y = centerY + (int) ( ( (long) (radie1 + xd2)  * sine(t) + radie2*(long) sine(t*ratio1 + phase)) /100000);
            else
                y = centerY + (int) ( ( (long) (radie1y + xd2)  * sine(t) + radie2*(long) sine(t*ratio1 + phase)) /100000);     

            // A new colour for every point, so the palette sweeps along the curve; the alpha comes
            // from fader.
            simp1 = rb1.createColor();
            mLinePaint.setARGB( (int) ((255) * (1-fader)) , simp1[0], simp1[1], simp1[2]);

             
            // The first point draws a zero-length segment onto itself instead of joining from the
            // previous frame's last point.
            if(pointCount == 0){
                ox = x;
                oy = y;
            }
            draw( x, y, ox, oy);

            ox = x;
            oy = y;
            pointCount++;
                     
             
            t += rota;
        }
        }
    }
    
    private void curve2(Canvas canvas)
    {
        if(count2 < countFadeLowerLimit)
        {
            fader2 = 0.005F*( (float) countFadeLowerLimit - (float) count2);
        }
        else if(count2 > countFadeUpperLimitFade)
        {
            fader2 = 1 - 0.01F*( (float) countFadeUpperLimit - (float) count2);
        }
        else
        {
            fader2 = 0.0F;
        }
        
        // Below 10000 the curve is also hidden. That is what holds curve 2 back at start, where
        // fader2 is above 1 (about 4.06 at count2 9389).
        if(count2 < 10000 || count2 > countFadeUpperLimit)
            drawCurve2 = false;
        else
            drawCurve2 = true;
        
        if(count2 > countChangeLimit)
            changeShape2();
        
        if(drawCurve2)
        {
        for(t = 0; t < 360;){
            x = centerX + (int) ( ( (long) (radie1 + xd2) * cosine(t) + radie2*(long) cosine(t*ratio2 - phase)) / 100000);

            if(chooser2 == 1 || chooser2 == 8 || chooser2 == 12 || chooser2 == 14 || chooser2 == 18 || chooser2 == 19)
                y = centerY + (int) ( ( (long) (radie1 + xd2)  * sine(t) + radie2*(long) sine(t*ratio2 + phase)) /100000);
            else
                y = centerY + (int) ( ( (long) (radie1y + xd2)  * sine(t) + radie2*(long) sine(t*ratio2 + phase)) /100000);     

            simp1 = rb1.createColor();
            mLinePaint.setARGB( (int) ((255) * (1-fader2)) , simp1[0], simp1[1], simp1[2]);

             
            // Uses t rather than pointCount, since pointCount already holds curve 1's 360 points
            // from the same frame.
            if(t == 0){
                ox = x;
                oy = y;
            }
            draw( x, y, ox, oy);

            ox = x;
            oy = y;
            pointCount++;
                     
             
            t += rota;
        }
        }
    }
    
    
    /**
     * Negative angles come from t*ratio - phase at t = 0, where -1 becomes 359. Large angles wrap
     * through % 1024: 720 gives 2048 + 256, which is index 256.
     */
    public int cosine(int angle)
    {
        while(angle < 0) angle += 360;
        // a quarter turn (256 steps) after the sine entry gives the cosine
        idx = (int) (256 + angle * 512L / 180) % 1024;
        return sineArray[idx];
    }
    
    public int sine(int angle){
        while(angle < 0) angle += 360;
        // Same scale as cosine without the quarter-turn offset: 90 and 450 both give index 256.
        idx = (int) (angle * 512L / 180) % 1024;
        return sineArray[idx];
    }
    
    /**
     * Draws with mLinePaint, whose colour and alpha the caller sets just before each point.
     */
    public void draw(int x, int y, int ox, int oy){
        LunarView.c.drawLine(x, y, ox, oy, mLinePaint);
    }
    
    protected void test()
    {
        
    }
    
    @Override
    public void garbageCollect()
    {
        // Set first so paintVisual stops calling paint, which uses the fields nulled below.
        toDraw = false;
        this.rand = null;
        this.rb1.garbageCollect();
        this.rb1 = null;
        this.simp1 = null;
        this.sineArray = null;
        this.mLinePaint = null;
        this.mLinePaint2 = null;
        this.testPaint = null;
        super.sPaint = null;
        super.stPaint = null;
    }
}
