/*
 * Draws a pulsing, spinning mandala: each frame traces one filled petal polygon around the canvas
 * centre and fills it with a colour from a generated 256-entry palette. init sets up the paints,
 * palette and size limit, and paintVisual runs paint and then paintCommands. paint turns petal
 * count, spin rate, scale and size into points, draws them, and then calls chooseColorsAndPulse to
 * grow or shrink the shape and shift the colour index. When the size reaches a limit,
 * chooseDrawDir triggers selectNewParameters and a fresh palette, and selectNewParameters clears
 * the flag again.
 */
package dorvavel.reffects;

import android.graphics.Paint;
import android.graphics.Path;

import java.util.Random;

public class HypnoticMandala extends Visual {
    private Paint mLinePaint2;
    private Paint mLinePaint;
    Random rand;
    int r;
    int x,y;
    int angleDegs;
    int size, sizeIncr;
    /**
     * Running red channel for CreateRandomPalette; with gg and b it is seeded once and kept
     * between palettes, so each new palette starts where the last one ended.
     */
    int rr;
    int clr1, clr2;
    int gg;
    int b;

    int maxSize;
    int argb;

    int oldx, oldy;

    /**
     * which selects the radius formula in paint; only case 0 computes r, and any other value
     * reuses the previous r.
     */
    int maxPetals, minPetals, numPetals, which;
    boolean rotOn;

    int numClrs = 256;

    /**
     * Indexed as [colour 0..255][0=red, 1=green, 2=blue], filled by CreateRandomPalette.
     */
    int[][] palette;

    boolean drawOut = true;
    /**
     * Starts true, so the first paint already calls selectNewParameters, which replaces the
     * constructor's spin rate and 30-degree step.
     */
    boolean chooseDrawDir = true;

    int Arraysize, angleDegIncr;
    int xs[];
    int ys[];
    int[] simp1;

    Path path;
    long scale;
    int spinRate;
    int chooser;


    boolean mixModeOn;
    long frames;
    int ColorIncr;
    int maxIncr;
    int minIncr;
    int alfa;
    int count;
    long elapsedTime;
    long firstFrame;
    long fps;
    int pcount;

    public HypnoticMandala(){

        rotOn = false;
        mixModeOn = true;
        scale = 0L;
        spinRate = 1;
        angleDegIncr = 30;
    }

    boolean firstPalPass = true;

    @Override
    public void init(String parms) {
        // Switches off LunarView's standard double buffering and loop delay, and centres the
        // mandala on the canvas.
        LunarView.standardDoubleBuffering = false;
        rand=new Random(System.currentTimeMillis() );
        LunarView.loopDelay=0;

        centerX=LunarView.mCanvasWidth/2;
        centerY=LunarView.mCanvasHeight/2;

        palette = new int[numClrs][3];
        CreateRandomPalette();

        size=1;
        // maxSize is three quarters of the shorter side, e.g. 810 on a 1080x1920 canvas.
        if( LunarView.mCanvasWidth >= LunarView.mCanvasHeight )
            maxSize = LunarView.mCanvasHeight * 3 / 4;
        else
            maxSize = LunarView.mCanvasWidth * 3 / 4;

        // number of petals and rotation description

        which=0;

        minPetals=2;
        maxPetals=15;
        minIncr=1;

        alfa=RandomLibrary.Intervall(rand,0,100)+155;
        maxIncr=RandomLibrary.Intervall(rand,2,25);
        numPetals=RandomLibrary.Intervall(rand,0,maxPetals)+minPetals;
        sizeIncr = RandomLibrary.Intervall(rand,0,3);
        ColorIncr=RandomLibrary.Intervall(rand,0,maxIncr)+ minIncr;

        Arraysize=360/angleDegIncr;

        mLinePaint2 = new Paint();
        mLinePaint2.setAntiAlias(true);
        mLinePaint2.setARGB(255, 255, 0,0);
        mLinePaint2.setStyle(Paint.Style.FILL);
        mLinePaint2.setDither(true);
        path=new Path();

        mLinePaint = new Paint();
        mLinePaint.setARGB(255,0,255,0);
        mLinePaint.setStyle(Paint.Style.FILL);

        xs=new  int[size];
        ys=new  int[size];


    }

    private void CreateRandomPalette() {

        // The random channel start values are drawn only on the first call.
        if(firstPalPass){
            rr=RandomLibrary.Intervall( rand,0,256 );

            gg=RandomLibrary.Intervall( rand,0,256 );

            b=RandomLibrary.Intervall( rand,0,256 );
            firstPalPass=false;
        }

        int rIncr,gIncr,bIncr,range=5;
        int malus=range/2;


        // Each step is the random value shifted down by malus, so it can be negative; zero is
        // rejected so every channel keeps changing along the palette.
        do{
            rIncr=RandomLibrary.Intervall( rand,0,range )-malus;
        } while( rIncr==0 );
        do{
            gIncr=RandomLibrary.Intervall( rand,0,range )-malus;
        } while( gIncr==0 );
        do{
            bIncr=RandomLibrary.Intervall( rand,0,range )-malus;
        } while( bIncr==0 );

        int i=0,r_temp,g_temp,b_temp;
        for( i=0;i<256;i++ ){

            r_temp = rr;
            g_temp = gg;
            b_temp = b;
            // reflect the running values back into the 0..255 range
            do{
                // Out-of-range values are mirrored back, e.g. 260 becomes 250 and -3 becomes 3;
                // the loop repeats for values more than one range away.
                if( r_temp>255 )
                    r_temp=255-(r_temp-255);
                if( r_temp<0 )
                    r_temp=-r_temp;
            } while( r_temp>255 || r_temp<0);

            do{
                if( g_temp>255 )
                    g_temp=255-(g_temp-255);
                if( g_temp<0 )
                    g_temp=-g_temp;

            } while( g_temp>255 || g_temp<0);

            do{
                if( b_temp>255 )
                    b_temp=255-(b_temp-255);
                if( b_temp<0 )
                    b_temp=-b_temp;

            } while( b_temp>255 || b_temp<0);

            palette[i][0]=r_temp;
            palette[i][1]=g_temp;
            palette[i][2]=b_temp;
            // The unmirrored values keep running, so the channels bounce back and forth across
            // 0..255 over the 256 entries.
            rr+=rIncr;
            gg+=gIncr;
            b+=bIncr;
        }
    }

    /**
     * Called when a pulse ends: it picks a random direction, restarting at size 1 to grow or at
     * maxSize to shrink, and picks new alpha, colour step, start colours and petal settings.
     */
    protected void selectNewParameters() {
        // initial values and incrementing values for colors
        int r=RandomLibrary.Intervall(rand,0,10);
        if( r<5 ) {
            drawOut=true;
            size=1;
        } else {
            drawOut=false;
            size=maxSize;
        }
        maxIncr=RandomLibrary.Intervall(rand,2,25);
        alfa=RandomLibrary.Intervall(rand,0,100)+155;

        // Dividing by 10 after drawing from maxIncr*10 gives a step from 1 up to about maxIncr+1.
        ColorIncr=(RandomLibrary.Intervall(rand,0,maxIncr*10) /10)+ minIncr;

        clr1 = RandomLibrary.Intervall( rand, 0, 255 );
        clr2 = RandomLibrary.Intervall( rand, 0, 255 );

        // description of rotation parameters
        scale = RandomLibrary.Intervall( rand, 0, 90000 )+10000;

        // A 5-degree step gives 360/5 = 72 polygon points in paint.
        angleDegIncr=5;

        chooseDrawDir = false;

        // This overwrites the random scale, so paint draws with scale 77000.
        scale=77000;

        fixedValues();
    }

    protected void fixedValues() {

        // Picks one of 44 preset petal count and spin rows; a chooser with no matching case leaves
        // the previous settings unchanged.
        chooser = RandomLibrary.Intervall( rand, 0, 440 )/10;

        switch(chooser) {
            case 0: numPetals=7; sizeIncr = 2;spinRate=-20;break;
            case 1: numPetals=5; sizeIncr = 2;spinRate=-47;break;
            case 2: numPetals=4; sizeIncr = 2;spinRate=-19;break;
            case 3: numPetals=4; sizeIncr = 2;spinRate=-20;break;
            case 4: numPetals=3; sizeIncr = 2;spinRate=34;break;
            case 5: numPetals=7; sizeIncr = 2;spinRate=-32;break;
            case 6: numPetals=7; sizeIncr = 2;spinRate=-18;break;
            case 7: numPetals=7; sizeIncr = 2;spinRate=23;break;
            case 8: numPetals=8; sizeIncr = 2;spinRate=20;break;
            case 9: numPetals=9; sizeIncr = 2;spinRate=24;break;
            case 10: numPetals=7; sizeIncr = 2;spinRate=43;break;
            case 11: numPetals=4; sizeIncr = 2;spinRate=-12;break;
            case 12: numPetals=3; sizeIncr = 2;spinRate=-26;break;
            case 13: numPetals=5; sizeIncr = 2;spinRate=19;break;
            case 14: numPetals=6; sizeIncr = 2;spinRate=-40;break;
            case 15: numPetals=4; sizeIncr = 2;spinRate=17;break;
            case 16: numPetals=4; sizeIncr = 2;spinRate=27;break;
            case 17: numPetals=9; sizeIncr = 2;spinRate=43;break;
            case 18: numPetals=4; sizeIncr = 2;spinRate=45;break;
            case 19: numPetals=9; sizeIncr = 2;spinRate=35;break;
            case 20: numPetals=8; sizeIncr = 2;spinRate=47;break;
            case 21: numPetals=5; sizeIncr = 2;spinRate=46;break;
            case 22: numPetals=6; sizeIncr = 2;spinRate=30;break;
            case 23: numPetals=7; sizeIncr = 2;spinRate=-21;break;
            case 24: numPetals=7; sizeIncr = 2;spinRate=-34;break;
            case 25: numPetals=6; sizeIncr = 2;spinRate=4;break;
            case 26: numPetals=7; sizeIncr = 2;spinRate=31;break;
            case 27: numPetals=6; sizeIncr = 2;spinRate=-43;break;
            case 28: numPetals=9; sizeIncr = 2;spinRate=39;break;
            case 29: numPetals=6; sizeIncr = 2;spinRate=24;break;
            case 30: numPetals=5; sizeIncr = 2;spinRate=-37;break;
            case 31: numPetals=5; sizeIncr = 2;spinRate=39;break;
            case 32: numPetals=4; sizeIncr = 2;spinRate=-46;break;
            case 33: numPetals=6; sizeIncr = 2;spinRate=1;break;
            case 34: numPetals=4; sizeIncr = 2;spinRate=-47;break;
            case 35: numPetals=7; sizeIncr = 2;spinRate=48;break;
            case 36: numPetals=6; sizeIncr = 2;spinRate=-14;break;
            case 37: numPetals=5; sizeIncr = 2;spinRate=31;break;
            case 38: numPetals=9; sizeIncr = 2;spinRate=-26;break;
            case 39: numPetals=6; sizeIncr = 2;spinRate=39; break;
            case 40: numPetals=4; sizeIncr = 2;spinRate=-35;break;
            case 41: numPetals=6; sizeIncr = 2;spinRate=-33;break;
            case 42: numPetals=5; sizeIncr = 2;spinRate=51;break;
            case 43: numPetals=4; sizeIncr = 2;spinRate=23;break;
        }
    }

    /**
     * Steps both colour indices and the size once per frame and sets chooseDrawDir when the pulse
     * ends.
     */
    protected void chooseColorsAndPulse() {
        if( drawOut ) {
            clr1+=ColorIncr;
            // Wraps into 0..255 for the palette, e.g. 250 + 10 = 260 becomes 5.
            if( clr1>255 )clr1-=255;
            clr2+=ColorIncr;
            if( clr2>255 )clr2-=255;

            if( size<maxSize ) {
                size+=sizeIncr;
            } else {
                chooseDrawDir = true;
            }
        } else {
            clr1-=ColorIncr;
            if( clr1< 0 )clr1+=255;
            clr2-=ColorIncr;
            if( clr2< 0 )clr2+=255;
            // The size can drop to 0 or below for one frame before selectNewParameters resets it.
            size-=sizeIncr;
            if( size< 1 ){
                chooseDrawDir = true;
            }
        }
    }


    @Override
    public void paintVisual() {
        count++;
        paint();

        paintCommands();
    }

    /**
     * Builds the polygon one angle step at a time and draws it with the current palette colour,
     * then advances the pulse.
     */
    protected void paint() {
        pcount++;
        if( scale==0 ) scale=10;

        Arraysize=360/angleDegIncr;
        xs=new  int[Arraysize];
        ys=new  int[Arraysize];
        int i;
        angleDegs=0;
        int ai = 0;
        while (angleDegs < 360) {
            switch (which) {
                case 0: {
                    // petal radius for the current angle
                    int radial = (angleDegs + 180000 * size / (spinRate * 3145));
                    // The size term drives the spin. For example, size 100 and spinRate -20 give
                    // 18000000 / -62900 = -286, which becomes 286; with 7 petals, 286 * 7 % 360 =
                    // 202.
                    if (radial < 0) radial = 0 - radial;
                    // The radius is size times (scale + cosine) divided by 100000. With scale
                    // 77000 and a cosine value of 0, size 100 gives r = 77.
                    r = (int) ((size * (scale + TrigLookupTable.getCosinus(radial * numPetals % 360))) / 100000);
                    break;
                }
                default:
                    break;
            }

            long c = TrigLookupTable.getCosinus(angleDegs % 360);
            long s = TrigLookupTable.getSinus(angleDegs % 360);
            // Polar to Cartesian around the origin; the lookup products are divided by 100000, as
            // for r.
            x = (int) ((r * c) / 100000);
            y = (int) ((r * s) / 100000);

            // When rotOn is set, the point is rotated by the same angle again before centring.
            if (rotOn) {
                int tempX = (int) (((x * c) - ((y * s))) / 100000);
                int tempY = (int) (((x * s) + (y * c)) / 100000);
                x = tempX;
                y = tempY;
            }

            x += centerX;
            y += centerY;

            if (ai < xs.length) {
                xs[ai] = x;
                ys[ai] = y;
            }

            ai++;
            angleDegs += angleDegIncr;
        }
        // The path stays open, and the FILL style closes it when drawn.
        for (i = 0; i < xs.length; i++) {
            if (i == 0)
                path.moveTo(xs[i], ys[i]);
            else
                path.lineTo(xs[i], ys[i]);
        }

        // clr2 indexes the palette, with alpha alfa between 155 and 255.
        mLinePaint2.setARGB(alfa, palette[clr2][0], palette[clr2][1], palette[clr2][2]);
        LunarView.c.drawPath(path, mLinePaint2);
        // Resetting the path stops the next frame's points from adding to this polygon.
        path.reset();

        // pcount is counted before this check, so frames 1 to 9 also flood the whole canvas with
        // the petal colour.
        if (pcount < 10) {
            LunarView.c.drawRect(0, 0, LunarView.mCanvasWidth, LunarView.mCanvasHeight, mLinePaint2);
        }

        //changing color and size parameters, pulsing / beating in & out!
        chooseColorsAndPulse();

        if (chooseDrawDir) {
            selectNewParameters();
            CreateRandomPalette();
            // On a new pulse, the canvas is sometimes cleared to solid green with mLinePaint.
            if (RandomLibrary.Intervall(rand, 0, 12) == 1) {
                LunarView.c.drawRect(0, 0, LunarView.mCanvasWidth, LunarView.mCanvasHeight, mLinePaint);
            }
        }
    }

    @Override
    public void garbageCollect() {
        // Clears toDraw and drops the references to the random source, arrays and paints, so paint
        // must not run again before init.
        toDraw=false;
        rand=null;
        palette = null;
        xs = null;
        ys = null;
        mLinePaint2=null;
        mLinePaint=null;
        sPaint=null;
        stPaint=null;
    }


}
