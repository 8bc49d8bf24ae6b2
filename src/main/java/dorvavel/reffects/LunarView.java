/*
 * Runs a background drawing loop on a SurfaceView that paints one of four screens each frame: a
 * list of visual-effect names, an about page, an instructions page, or the Visual that is
 * currently playing. Touches go through viewTouched. While a visual plays, the touch height
 * changes its speed or stops it. On the menu, the touch is matched against row boundaries that
 * drawMenu recorded, and the chosen index is passed to loadEffectTouchScreen, which creates the
 * effect by reflection. Most state is static and shared with AstralEffects and the Visual classes:
 * the locked canvas, the current visual, the canvas size, the paints and the screen flags. The
 * surface callbacks start the thread, resize its offscreen bitmap and stop it.
 */
package dorvavel.reffects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Vector;

class LunarView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Static, so each constructor overwrites it and it always refers to the most recently
     * constructed view's context.
     */
    public static Context thecontext;
    /**
     * These drawables are static and loaded only while still null, so later instances of the view
     * reuse the images the first instance loaded.
     */
    public static Drawable mLanderImage,mFiringImage,header;
    public static Drawable mTrial,mTrial2,mTrial3;
    private LunarThread thread;
    private boolean mRun = false;

    /**
     * Menu labels as Strings in a raw Vector, filled by loadFixedVisuals; a label's position is
     * the index that a touch on its row passes to loadEffectTouchScreen.
     */
    static Vector visuals;
    public static Typeface typeface1,typeface2;
    private  int mLanderWidth, mLanderHeight;

    /**
     * Holds the last canvas locked by the drawing loop; it is not set back to null after posting,
     * so it stays non-null between frames once a lock has succeeded.
     */
    public static Canvas c=null;
    /**
     * The playing effect; while it is null, paint shows the menu, about or instructions screen
     * instead of an animation.
     */
    static Visual currentVisual=null;
    /**
     * Selects the branch of run: true draws straight into the locked surface canvas, false draws
     * into the offscreen bitmap first and then copies it to the surface.
     */
    public static boolean  standardDoubleBuffering=true;
    private static Paint mLinePaint2;
    /**
     * Screen flags shared with other classes; paint gives drawAbout priority over drawInstr, and
     * both override a playing visual.
     */
    static boolean drawMenu=true,drawOptions=false;
    public static boolean drawAbout=false,drawInstr=false,drawTrial=false;
    /**
     * Both paints are shared by every draw method and by paintHeader, which is why each method
     * sets colour, size and typeface again before drawing.
     */
    public static Paint tPaint;//tPaint is for writing,bPaint is for drawing the backgrounds.
    static Paint bPaint;

    boolean firstTime=true;
    boolean firstLoad=true;
    static int headerHeight;
    /**
     * Both start at 1 and are replaced by setSurfaceSize once the surface reports its real size;
     * they are static so the Visual classes can read the drawing area.
     */
    public static int mCanvasHeight=1;
    public static int mCanvasWidth=1;
    /**
     * When true, drawMenu uses the smaller bold font sizes even on a large canvas.
     */
    public static boolean mini=false;
    /**
     * Row tops recorded by drawMenu and read by viewTouched: visualHeight1 to visualHeight10 are
     * the tops of rows 0 to 9, and visualHeight11 to visualHeight17 are extrapolated from row 9 in
     * steps of one font height.
     */
    public int visualHeight0 ,visualHeight1,visualHeight2,visualHeight3,visualHeight4,visualHeight5,visualHeight6,visualHeight7,visualHeight8,visualHeight9,visualHeight10;
    public int visualHeight11,visualHeight12,visualHeight13,visualHeight14,visualHeight15,visualHeight16,visualHeight17;

    private SurfaceHolder mSurfaceHolder;
    /**
     * Decremented once per frame by doDraw while it is above zero, so it counts frames down to 0
     * and stops there.
     */
    static int speedCounter;
    /**
     * Menu index picked by the last touch; 20 is the value for a touch that hits no row.
     */
    static int chooseneffect,testcounter;
    private int mMode;
    private int mRotating;
    public boolean back;
    int headerTextHeight,headerHeightReal;

    /**
     * Minimum frame time in milliseconds; a faster frame sleeps for the remainder, but only while
     * a visual is playing.
     */
    static int loopDelay=0;
    /**
     * Offscreen ARGB buffer at the surface size, reallocated by setSurfaceSize and used by the
     * non-standard branch of run.
     */
    Bitmap bitmap ;
    int loopTime;
    /**
     * Index into visuals of the first name drawn in the menu.
     */
    static int frameStart = 0;
    /**
     * Number of menu rows drawn, set to the number of names loaded by loadFixedVisuals.
     */
    static int size = 0;
    /**
     * List index of the row drawMenu highlights; viewTouched sets it to the effect the user last
     * started.
     */
    static int currentVisualNumber = 1;
    /**
     * Set true once an effect has been created and initialised, set false after each menu frame;
     * read through getKeepRunning.
     */
    static boolean keepRunning = false;
    /**
     * Set through setMe; viewTouched calls showAd on it, so it must be set before the menu is
     * touched.
     */
    public AstralEffects ae;

    /**
     * Loads the shared drawables, typefaces and paints only when they are still null, resets the
     * overlay flags, loads the menu names if needed, and creates the drawing thread without
     * starting it; surfaceCreated starts the thread later.
     */
    public LunarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thecontext=context;
        SurfaceHolder holder = getHolder();
        // Registers this view so that the surface created, changed and destroyed callbacks below
        // are delivered to it.
        holder.addCallback(this);
        if (mLanderImage==null)
           mLanderImage = context.getResources().getDrawable(R.drawable.lander_plain);
        if (mTrial==null)
           mTrial=context.getResources().getDrawable(R.drawable.aescreenshot1);
        if (mTrial3==null)
           mTrial3=context.getResources().getDrawable(R.drawable.tr2);
        if (header==null)
           header=context.getResources().getDrawable(R.drawable.header);
        if (mTrial2==null)
           mTrial2=context.getResources().getDrawable(R.drawable.tr1);
        if (typeface1==null)
            typeface1 = Typeface.create("",Typeface.BOLD);
        if (typeface2==null)
            typeface2 = Typeface.create("",Typeface.NORMAL);
        if (mLinePaint2==null)
            mLinePaint2=new Paint();
        // Opaque red fill paint; run uses it to copy the offscreen bitmap onto the surface.
        mLinePaint2.setARGB(255, 255, 0, 0);
        mLinePaint2.setStyle(Paint.Style.FILL);
        mLinePaint2.setAntiAlias(true);
        if (visuals==null)
            visuals=new Vector();
        //initializing the paint objects for writing and backgrounds
        if (tPaint==null)
            tPaint=new Paint();
        tPaint.setAntiAlias(true);
        tPaint.setTextSize(headerTextHeight);
        tPaint.setARGB(255, 0, 255, 0);
        // FontMetrics.top is negative (distance above the baseline), so subtracting it gives the
        // ascent plus a 2 px margin.
        headerHeight=2-(int)tPaint.getFontMetrics().top;
        if (bPaint==null)
            bPaint = new Paint();
        bPaint.setStyle(Paint.Style.FILL);
        bPaint.setARGB(255, 255, 255, 105);
        drawOptions=false;
        drawAbout=false;
        drawInstr=false;
        // Integer division by 14; for example, a canvas height of 840 gives 60, while the initial
        // height of 1 gives 0.
        headerTextHeight=mCanvasHeight/14;//set header size depending on canvas size
        mLanderWidth = mLanderImage.getIntrinsicWidth();
        mLanderHeight = mLanderImage.getIntrinsicHeight();
        // Because visuals is static, a view created again finds the list already filled (14 or 16
        // names) and skips reloading, so the names are not appended twice.
        if (visuals!=null && visuals.size() < 7) {
            loadFixedVisuals();
        }
        drawMenu = true;
        // The thread receives the holder, which its constructor stores in mSurfaceHolder for the
        // run loop and setSurfaceSize.
        thread = new LunarThread(holder,new Handler() {});
        // Minimum priority lets the UI thread, which delivers touches, win over the busy drawing
        // loop.
        thread.setPriority(Thread.MIN_PRIORITY);

    }

    /**
     * Stores the activity object that viewTouched uses to show an ad before an effect starts.
     */
    public void setMe(AstralEffects _ae){
           ae=_ae;
    }
    
     /**
      * Appends the labels for AstralEffects.language 0 to 4; any other value adds nothing and
      * leaves size at 0, so the menu draws no rows. English adds 14 names, plus 2 more when the
      * links flag is false; each other language adds 14.
      */
     private void loadFixedVisuals(){// get all the visual names
        switch(AstralEffects.language){
           case 0://language is English
              visuals.addElement("Hypnotic Mandala");
              visuals.addElement("Magnetic Pulsator");
              visuals.addElement("Expander");
              visuals.addElement("Ultra Warper ");
              visuals.addElement("Digital Lotus");
              visuals.addElement("Hypnotic Pulsator");
              visuals.addElement("Interdimensional Waves");
              visuals.addElement("Hypno Spiral");
              visuals.addElement("Astral Hypnotizer");
              visuals.addElement("Nuclear Visions");
              visuals.addElement("Gene Splicer");
              visuals.addElement("Polar Lotus");
              visuals.addElement("Ultra Spiral ");
              visuals.addElement("Space Warper ");
              // These two extra rows land at indices 14 and 15, which viewTouched sends to the
              // rate dialog instead of to an effect.
              if (!AstralEffects.noGoogleLinks){
              visuals.addElement("Upgrade to premium and");
              visuals.addElement("get rid of the ads!");
              }
              break;
           case 1://german
              visuals.addElement("Digital Lotus");
              visuals.addElement("Ultraschallwellen"); 
              visuals.addElement("Hypnotische Mandala");
              visuals.addElement("Wanderwellen");
              visuals.addElement("Kosmisches Treiben");
              visuals.addElement("Zwillingsterne");
              visuals.addElement("Erweiterung");
              visuals.addElement("Magnetiseur");
              visuals.addElement("Zusammenf\u00fcgen der Gene");
              visuals.addElement("Hypnotische Spirale");
              visuals.addElement("Kernmodells");
              visuals.addElement("Treiben des Pulses");
              visuals.addElement("Ultraschallwellen 2");
              visuals.addElement("Polar Lotus");
              break;
           case 2://french
              visuals.addElement("Lotus Digital ");
              visuals.addElement("Ultra G\u00e9n\u00e9rateur");
              visuals.addElement("Mandala Hypnotique");
              visuals.addElement("Ondes c\u00e9r\u00e9brales");
              visuals.addElement("Pulsation Cosmique");
              visuals.addElement("Duo Etoile");
              visuals.addElement("Extenseur");
              visuals.addElement("Ondes magn\u00e9tiques");
              visuals.addElement("G\u00e8ne Joigneur");
              visuals.addElement("Spirale Hypno");
              visuals.addElement("R\u00e9action nucl\u00e9aire"); 
              visuals.addElement("Pouls Conducteur ");
              visuals.addElement("Astral G\u00e9n\u00e9rateur");
              visuals.addElement("Lotus Polaire");
              break;
           case 3: //italian
              visuals.addElement("Lotus Digitale");
              visuals.addElement("Ultra warper ");
              visuals.addElement("Mandala ipnotica");
              visuals.addElement("Interdimensionale curve");
              visuals.addElement("Cuore cosmico") ;
              visuals.addElement("Due stelle");
              visuals.addElement("Expander");
              visuals.addElement("Onde magnetiche");
              visuals.addElement("Gene congiungere");
              visuals.addElement("Spirale ipnotica");
              visuals.addElement("Reazione nucleares") ;
              visuals.addElement("Generatore ad impulsi");
              visuals.addElement("Spazio warper ");
              visuals.addElement("Lotus polare") ;
              break ;
           case 4:
              visuals.addElement("Loto Digital ");
              visuals.addElement("Ultra warper");
              visuals.addElement("Hipnotico mandala");
              visuals.addElement("Interdimensionales");
              visuals.addElement("Pulsator c\u00f3smico");
              visuals.addElement("Estrellas hipnotizador");
              visuals.addElement("Expansor");
              visuals.addElement("Resonancia magn\u00e9tica");
              visuals.addElement("Montaje de genes");
              visuals.addElement("Espiral de hipno");
              visuals.addElement("Pulsator at\u00f3mica"); 
              visuals.addElement("Conductor de pulso");
              visuals.addElement("Espacio warper");
              visuals.addElement("Loto Polar ");
              break ;
            
        }
        // Both counters get the list length; size bounds the loop in drawMenu.
        numvisualNames=visuals.size();
        size = numvisualNames;
    }

   public LunarThread getThread() {
        return thread;
    }
    static int numvisualNames=0;

    /**
     * While a visual plays, the screen is split into thirds by height: a touch in the top fifth
     * speeds the visual up, a touch below 80% slows it down, and a touch in between ends it.
     * Otherwise, unless the about or instructions page is showing, the touch's y is compared with
     * the recorded menu row boundaries to choose an effect.
     */
    public void viewTouched(int x,int y){//process touch screen
        if (currentVisual!=null){//a visual is playing
            // For example, with a height of 800, lower is 160 and upper is 640: y=100 speeds the
            // visual up, y=700 slows it down and y=400 returns to the menu.
            int lower=mCanvasHeight/5 ;
            int upper=mCanvasHeight * 8/10;
            if (y < lower)//top part of screen
                currentVisual.increaseSpeed();
            else if (y>upper)//bottom part of screen
                currentVisual.decreaseSpeed();  
            else {//middle part of screen
                // Lets the visual release its resources before the reference is dropped; with
                // currentVisual null, the next frame of paint draws the menu.
                currentVisual.garbageCollect();
                currentVisual=null;
                drawAbout=false;
                drawInstr=false;
                drawMenu=false;
            }
        }
        else
            if (!drawAbout && !drawInstr){//show visuals menu
                // 20 is above every handled index, so a touch on the header or below the last row
                // matches no branch and does nothing.
                chooseneffect=20;//choosneffect defines which effect the user presses
                // Checked from the bottom row up: row i covers [visualHeight(i+1),
                // visualHeight(i+2)). For example, with a header 60 px high and rows 40 px high,
                // row 0 spans 60 to 100, so y=75 picks effect 0 and y=110 picks effect 1.
                if (y>=visualHeight16 && y<visualHeight17)
                    chooseneffect=15;//index of visual
                else if (y>=visualHeight15 && y<visualHeight16)
                    chooseneffect=14;//index of visual
                else if (y>=visualHeight14 && y<visualHeight15)
                    chooseneffect=13;//index of visual
                else if (y>=visualHeight13 && y<visualHeight14)
                    chooseneffect=12;//index of visual
                else if (y>=visualHeight12 && y<visualHeight13)
                    chooseneffect=11;//index of visual
                else if (y>=visualHeight11 && y<visualHeight12)
                    chooseneffect=10;//index of visual
                else if (y>=visualHeight10 && y<visualHeight11)
                    chooseneffect=9;//index of visual
                else if (y>=visualHeight9 && y<visualHeight10)
                    chooseneffect=8;//index of visual
                else if (y>=visualHeight8 && y<visualHeight9)
                    chooseneffect=7;//index of visual
                else if (y>=visualHeight7 && y<visualHeight8)
                    chooseneffect=6;//index of visual
                else if (y>=visualHeight6 && y<visualHeight7)
                    chooseneffect=5;//index of visual
                else if (y>=visualHeight5 && y<visualHeight6)
                    chooseneffect=4;//index of visual
                else if (y>=visualHeight4 && y<visualHeight5)
                    chooseneffect=3;//index of visual
                else if (y>=visualHeight3 && y<visualHeight4)
                    chooseneffect=2;//index of visual
                else if (y>=visualHeight2 && y<visualHeight3)
                    chooseneffect=1;
                else if (y>=visualHeight1 && y<visualHeight2)
                    chooseneffect=0;
                else if (y>=visualHeight0)
                    ;
                //if the user selected a visual, don't show the menu anymore and load the effect
                if (chooseneffect<14){
                    // Indices 0 to 13 are effects: the overlay flags are cleared, an ad is
                    // requested, the effect is created, and its index is kept so the menu
                    // highlights it later.
                    drawAbout=false;
                    drawInstr=false;
                    drawMenu=false;
                    ae.showAd();
                    loadEffectTouchScreen(chooseneffect);
                    currentVisualNumber = chooseneffect;
                   }
                else if ((chooseneffect==14 || chooseneffect==15) && !AstralEffects.noGoogleLinks) {//rate dialog
                    fullVpromoter.showRateDialog2(ae, null) ;
                }
            }
      }

    /**
     * Maps a menu index to a fully qualified class name, loads the class with Class.forName,
     * creates it with its no-argument constructor, casts it to Visual and initialises it. Any
     * exception is swallowed: an index outside 0 to 13 leaves the name empty so forName throws,
     * and a missing class or a failing constructor leaves currentVisual unchanged and keepRunning
     * not set.
     */
    public void loadEffectTouchScreen(int choosenEffect){                   
              try{
                String effectName = "";
                switch(choosenEffect) {
                case 0:  
                   effectName = "dorvavel.reffects.HypnoticMandala";
                   break;
                case 1:  
                   effectName = "dorvavel.reffects.MagneticPulsator";
                   break;
                case 2:  
                   effectName = "dorvavel.reffects.Scaler";
                   break;
                case 3:  
                   effectName = "dorvavel.reffects.WCurves";
                   break;
                 case 4:  
                   effectName = "dorvavel.reffects.DigitalLotusMode";
                   break;
                case 5:  
                   effectName = "dorvavel.reffects.CosmicPulsator";
                   break;
                case 6:  
                   effectName = "dorvavel.reffects.Interdim";
                   break;
                 case 7:  
                   effectName = "dorvavel.reffects.HypnoSpiral";
                   break;
                case 8:  
                   effectName = "dorvavel.reffects.TwiStar";
                   break;
                case 9:  
                   effectName = "dorvavel.reffects.NuclearVisions";
                   break;
                 case 10:  
                   effectName = "dorvavel.reffects.GeneSplicer";
                   break;
               
                case 11:  
                   effectName = "dorvavel.reffects.DigitalLotus";
                   break;
                case 12:  
                   effectName = "dorvavel.reffects.ULtraSpiral";
                   break;
                 case 13:  
                   effectName = "dorvavel.reffects.Spacewarper";
                   break;
                }
                // The names are only checked at runtime, so a renamed effect class silently stops
                // loading unless its string here is changed as well.
                Class selectedEffect = Class.forName(effectName);
                // currentVisual is assigned before init runs, so if init throws, the new visual
                // stays current even though keepRunning is not set.
                currentVisual=(Visual)selectedEffect.newInstance();
                // Clears the rating flag in AstralEffects whenever an effect is started.
                AstralEffects.rateApp=false;
                if (currentVisual !=null){
                   currentVisual.init("");
                }
                // Reached only when creation and init both succeeded.
                keepRunning=true;  
             }
             catch(Exception e){
             }

     }

    /**
     * Overridden with an empty body, so focus changes do nothing in this view.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
    }

    /* Callback invoked when the surface dimensions change. */
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {
            // Forwards the new size to the thread, which updates the shared canvas size and
            // reallocates the offscreen bitmap under the holder lock.
            thread.setSurfaceSize(width, height);
    }

    /* Callback invoked when the Surface has been created and is ready to be used. */
    public void surfaceCreated(SurfaceHolder holder) {
        // A Java Thread can be started only once; once it has run and ended, it is TERMINATED and
        // start would throw IllegalThreadStateException.
        Thread.State state=thread.getState();
        //start the thread if it was never started, otherwise create a new one and start it
        if (state==Thread.State.NEW){                     
            // A thread still in the NEW state is the one created by the constructor, so it can
            // simply be started.
            thread.start();// Start the thread that will actually draw the animation
        }
        else{
            // The replacement thread reuses the holder stored by the previous thread's constructor
            // and is marked running before it starts, so its loop runs right away.
            thread = new LunarThread(mSurfaceHolder,new Handler() {});
            thread.setRunning(true);
            thread.start();// Start the thread that will actually draw the animation
            // Makes the view visible, enabled and focusable, keeps the screen on while it is
            // shown, and takes focus so input reaches it again after the surface is recreated.
            setVisibility(VISIBLE);
            setEnabled(true);
            setFocusable(true);
            setKeepScreenOn(true);
            requestFocus();
        }
    }

    /* Callback invoked when the Surface has been destroyed and must no longer be touched. */
    public void surfaceDestroyed(SurfaceHolder holder) {
        // we have to tell thread to shut down and wait for it to finish, or else
        // it might touch the Surface after we return and explode
        boolean retry = true;
        // mRun is read at the top of each loop pass, so the thread finishes its current frame,
        // including any throttling sleep, before it ends.
        thread.setRunning(false);
        while (retry) {
            try {
                // Blocks the calling thread until the drawing thread has ended, which can take up
                // to one frame plus loopDelay milliseconds.
                thread.join();
                retry = false;
            } catch (InterruptedException e) {//swallow the interrupt and try again
            }
        }
    }
  
    /**
     * An inner, non-static class, so it reads and writes the enclosing view's fields directly
     * (mRun, bitmap, loopTime, headerHeightReal) as well as the static drawing state.
     */
    class LunarThread extends Thread{//the thread that animates the graphics
        
        /**
         * Only stores the holder in the enclosing view's mSurfaceHolder; the handler argument is
         * not kept.
         */
        public LunarThread(SurfaceHolder surfaceHolder, Handler handler) {
            // get handles to some important objects
            mSurfaceHolder = surfaceHolder;
          }

        /**
         * Restores nothing; the body is empty.
         */
        public synchronized void restoreState(Bundle savedState) {
        }

        /**
         * Each pass draws one frame and posts it. The standard branch locks the surface and draws
         * into it. The other branch draws into the offscreen bitmap, then locks the surface and
         * copies the bitmap onto it.
         */
        @Override
        public void run() {//draws the visual or the menu                      
            while (mRun) {//while the animation is running.
              try {
                     if (standardDoubleBuffering) {
                        // lockCanvas can return null while the surface is not ready; doDraw then
                        // skips painting but still counts speedCounter down.
                        c = mSurfaceHolder.lockCanvas(null);// lock the canvas for exclusive access                      
                        // setSurfaceSize takes the same lock, so the canvas size and the bitmap
                        // cannot change in the middle of a frame.
                        synchronized (mSurfaceHolder) {
                            long loopStartTime=System.currentTimeMillis();
                            doDraw(c);
                            long loopEndTime=System.currentTimeMillis();
                            // For example, with loopDelay 33 and a frame that took 12 ms, the loop
                            // sleeps 21 ms, which caps playback near 30 frames per second; the
                            // sleep happens while the holder lock is held.
                            loopTime=(int)(loopEndTime-loopStartTime);
                            // Menu, about and instructions frames, which have no current visual,
                            // are never throttled.
                            if (loopTime < loopDelay && currentVisual!=null)
                                  try {//try to limit the frame rate by specifying a time delay
                                      sleep(loopDelay-loopTime);
                                  } catch (InterruptedException e) {
                                  }
                         }
                }
                else {
                        synchronized (mSurfaceHolder) {
                               long loopStartTime=System.currentTimeMillis();
                               // Before any canvas has been locked, c is null, so drawing into the
                               // bitmap is skipped for that frame.
                               if (c!=null){
                                   c.setBitmap(bitmap);
                                   doDraw(c);
                               }
                               c = mSurfaceHolder.lockCanvas(null);// lock the canvas for exclusive access
                               long loopEndTime=System.currentTimeMillis();
                               loopTime=(int)(loopEndTime-loopStartTime);
                               if (c!=null)
                                   c.drawBitmap(bitmap, 0,0, mLinePaint2);
                              if (loopTime < loopDelay && currentVisual!=null)
                                   try {//try to limit the frame rate by specifying a time delay
                                      sleep(loopDelay-loopTime);
                                  } catch (InterruptedException e) {
                                  }                             
                          }
                    } 
                } finally {
                    // do this in a finally so that if an exception is thrown
                    // during the above, we don't leave the Surface in an
                    // inconsistent state
                    if (c != null) {
                        // Posting shows the frame and releases the surface lock; without it, the
                        // next lockCanvas would not succeed.
                        mSurfaceHolder.unlockCanvasAndPost(c);
                    }
                }
            }
        }
        /**
         * Exposes the shared flag: true after an effect has loaded, false after each menu frame.
         */
        public boolean getKeepRunning(){
            return keepRunning;
        }

        /**
         * Returns the given bundle without adding anything to it.
         */
        public Bundle saveState(Bundle map) {
            return map;
        }

        /**
         * Used to signal the thread whether it should be running or not.
         * Passing true allows the thread to run; passing false will shut it
         * down if it's already running. Calling start() after this was most
         * recently called with false will result in an immediate shutdown.
         *
         * @param b true to run, false to shut down
         */
        public void setRunning(boolean b) {
            // mRun belongs to the enclosing view rather than to the thread, so a replacement
            // thread created in surfaceCreated shares it, and false stops whichever thread is
            // currently looping.
            mRun = b;
        }

        /* Updates the canvas size and the offscreen bitmap. */
        public void setSurfaceSize(int width, int height) {
            // synchronized to make sure these all change atomically
            synchronized (mSurfaceHolder) {
                // Written to static fields so the Visual classes and the layout arithmetic in the
                // draw methods see the new size.
                mCanvasWidth = width;
                mCanvasHeight = height;
                // A new buffer on every size change at 4 bytes per pixel; for example, 480 by 800
                // needs 1,536,000 bytes. The previous bitmap is simply dropped.
                bitmap =Bitmap.createBitmap(mCanvasWidth, mCanvasHeight, Bitmap.Config.ARGB_8888 ) ;
                // Lets a playing visual recompute its centre for the new dimensions.
                if (currentVisual!=null)
                   currentVisual.setCenter();
            }
        }

        public void unpause() {
        }

        /**
         * speedCounter never goes below 0; save and restore run only after paint has drawn into a
         * non-null canvas.
         */
        private void doDraw(Canvas canvas) {//counts down the speed counter, then paints
                if (speedCounter>0)
                    speedCounter--;
                if (canvas != null) {
                    paint(canvas); //here is the bulk of the work
                    canvas.save();
                    canvas.restore();
                }
        }

        /**
         * Picks a text size from the screen size and language, tiles the background image, draws
         * each name as a row, records the row tops that viewTouched uses for hit testing, draws
         * the header last, and clears keepRunning.
         */
        public void drawMenu(Canvas g) {//draw menu
              int textNemnP;
              // A canvas of at least 300 by 350 that is not in mini mode gets normal weight and a
              // larger divisor. For example, English on a 480 by 800 portrait screen gets 800/19 =
              // 42 px text.
              if (mCanvasWidth >= 300 && mCanvasHeight >= 350 && !mini){//use appropriate font size according to screen size
                      tPaint.setTypeface(typeface2);
                      if (AstralEffects.language==1||AstralEffects.language==4)
                         textNemnP=20;
                      else
                         textNemnP=19;
              } else {
                      tPaint.setTypeface(typeface1);
                      if (AstralEffects.language==1)
                        textNemnP=18;
                      else
                         textNemnP=15;
              }
              // In landscape, height/14 is used whatever the language; for example, 800 by 480
              // gives 34 px.
              if(mCanvasWidth > mCanvasHeight) {
                 tPaint.setTextSize(mCanvasHeight/14);
              }
              else{
                 if (AstralEffects.language==1)
                   tPaint.setTextSize(mCanvasHeight/textNemnP);
                 else
                   tPaint.setTextSize(mCanvasHeight/textNemnP);
                }  
             bPaint.setARGB(255, 255, 155, 255);
             // The ascent of the chosen size is also used as the row height, so rows are packed at
             // a fixed pitch.
             int fontHeight=-(int)tPaint.getFontMetrics().top;
             int i;
             //bottom layer - draw the bottom layer image - the lander
             if (mLanderImage!=null){
                // Tiles the image across 2.4 times the canvas in each direction, shifted down by
                // the header height; tiles outside the canvas are clipped. For example, a width of
                // 480 and a 64 px image give 18 columns.
                for (i=0;i<mCanvasWidth*24/10 ;i+=mLanderWidth){
                    for (int j=0;j<mCanvasHeight*24/10 ;j+=mLanderHeight){
                        mLanderImage.setBounds(i, j+headerHeightReal, i+mLanderWidth, j+mLanderHeight+ headerHeightReal);
                        mLanderImage.draw(g);
                    }
                }
             }
             // headerHeightReal comes from the paintHeader call of the previous frame and is 0
             // until a header has been painted once.
             int Ypos=headerHeightReal;
             //middle layer - draw the visuals names
             int j=frameStart;
             String visualName;
             for (i = 0; i < size; ++i) {//iterate over vector containing all the visual names
                visualName = (String)visuals.elementAt(j);
                // The highlight compares the list index with the last started effect, so it marks
                // the row the user most recently chose.
                if (j==currentVisualNumber){//highlight the selected visual
                   bPaint.setStyle(Paint.Style.FILL);
                   bPaint.setARGB(255, 77, 77, 77);
                   Rect rect = new Rect(0, Ypos, mCanvasWidth, Ypos+fontHeight);
                   g.drawRect(rect, bPaint);//fill the rectangle with the set color
                }
                // The first 14 rows are drawn in dark blue; any extra rows after them are drawn in
                // dark green.
                if (i <14 ){
                   tPaint.setARGB(255, 0, 0, 100);
                }
                else
                   tPaint.setARGB(255, 0, 40, 0);
                // drawText takes the baseline as y, so adding the ascent to the row top places the
                // glyphs inside the row.
                g.drawText(visualName, 0, Ypos+fontHeight, tPaint);
                // Row tops are recorded only for the first 10 rows; at row 9 the remaining
                // boundaries are extrapolated on the assumption that every row has the same
                // height. For example, with a 60 px header and 40 px rows, row 9 starts at 420 and
                // visualHeight17 is 700.
                if ( i==0)
                    visualHeight1= Ypos;
                else if ( i==1)
                    visualHeight2= Ypos;
                else if ( i==2)
                    visualHeight3= Ypos;
                else if ( i==3)
                    visualHeight4= Ypos;
                else if ( i==4)
                    visualHeight5= Ypos;
                else if ( i==5)
                    visualHeight6= Ypos;
                else if ( i==6)
                    visualHeight7= Ypos;
                else if ( i==7)
                    visualHeight8= Ypos;
                else if ( i==8)
                    visualHeight9= Ypos;
                else if ( i==9){
                    visualHeight10= Ypos;
                    visualHeight11= Ypos+fontHeight;
                    visualHeight12= Ypos+fontHeight*2;
                    visualHeight13= Ypos+fontHeight*3;
                    visualHeight14= Ypos+fontHeight*4;
                    visualHeight15= Ypos+fontHeight*5;
                    visualHeight16= Ypos+fontHeight*6;
                    visualHeight17= Ypos+fontHeight*7;
                }
                j++;
             Ypos+=fontHeight;
             }
             firstTime= false;

             // Drawn after the rows so the header covers anything drawn at the top; it also
             // recomputes headerHeightReal for the next frame.
             paintHeader(g);//draw the text at the top

          keepRunning=false;
      }

      /**
       * Fills the canvas grey, then draws text chosen by language and the AstralEffects flags,
       * plus an image in some variants, and finally the header.
       */
      public void drawAbout(Canvas g)
      {
        bPaint.setStyle(Paint.Style.FILL);
        bPaint.setARGB(255, 165, 165, 165);//Color for the header
        tPaint.setTypeface(typeface1);
        // Landscape uses height/14; portrait uses height/27 on canvases wider than 300 and
        // height/19 otherwise. For example, 480 by 800 gives 29 px text.
        if(mCanvasWidth > mCanvasHeight) {
           tPaint.setTextSize(mCanvasHeight/14);
        }
        else{
           if (mCanvasWidth >300)
              tPaint.setTextSize(mCanvasHeight/27);
           else
              tPaint.setTextSize(mCanvasHeight/19);
        }
        tPaint.setARGB(255, 0, 0, 0);
        int fontheight=-(int)tPaint.getFontMetrics().top;
        // The full-canvas fill erases the previous frame, since nothing else clears the surface.
        Rect rect = new Rect(0, 0, mCanvasWidth, mCanvasHeight);
        g.drawRect(rect, bPaint);//fill the rectangle with the set color

        // English has three variants chosen by the links flag and the maya flag; every other
        // language shares the generic block below.
        if (AstralEffects.language==0) {//English
          if (!AstralEffects.noGoogleLinks){
             if (AstralEffects.maya){
                g.drawText("Join us and celebrate the end", 0, headerHeightReal+fontheight*1, tPaint);
                g.drawText("of the Mayan calendar ", 0, headerHeightReal+fontheight*2, tPaint);
                g.drawText("and the beginning of ", 0, headerHeightReal+fontheight*3, tPaint);
                g.drawText("a new age on 21/12 2013! ", 0, headerHeightReal+fontheight*4, tPaint);
                g.drawText("Press the 'Maya calendar'", 0, headerHeightReal+fontheight*5, tPaint);
                g.drawText("link to find out more!", 0, headerHeightReal+fontheight*6, tPaint);
                g.drawText("Astral effects 4.1", 0, headerHeightReal+fontheight*8, tPaint);
                g.drawText("App Maker 2013 ", 0, headerHeightReal+fontheight*9, tPaint);
                g.drawText("www.appmaker.example", 0, headerHeightReal+fontheight*10, tPaint);
                g.drawText("ae@app-maker.example", 0, headerHeightReal+fontheight*11, tPaint);
             }
             else{
                g.drawText("The visual effects in this app are", 0, headerHeightReal+fontheight*1, tPaint);
                g.drawText("also available as Live wallpapers.", 0, headerHeightReal+fontheight*2, tPaint);
                g.drawText("Press the \"Live wallpaper\"  ", 0, headerHeightReal+fontheight*3, tPaint);
                g.drawText("button to download them!", 0, headerHeightReal+fontheight*4, tPaint);
                g.drawText("These provide ultimate control,", 0, headerHeightReal+fontheight*5, tPaint);
                g.drawText("allowing you to alter the", 0, headerHeightReal+fontheight*6, tPaint);
                g.drawText("appearance of the visuals, like", 0, headerHeightReal+fontheight*7, tPaint);
                g.drawText("the color,the shapes, the textures,", 0, headerHeightReal+fontheight*8, tPaint);
                g.drawText("the speed and much more.", 0, headerHeightReal+fontheight*9, tPaint);
                g.drawText("Astral Effects 1.2", 0, headerHeightReal+fontheight*10, tPaint);
                g.drawText("App Maker 2013 ", 0, headerHeightReal+fontheight*11, tPaint);
                g.drawText("www.appmaker.example", 0, headerHeightReal+fontheight*12, tPaint);
                g.drawText("ae@app-maker.example", 0, headerHeightReal+fontheight*13, tPaint);
             }
          }
          else {
                g.drawText("The visual ", 0, headerHeightReal+fontheight*1, tPaint);
                g.drawText("effects in this app are", 0, headerHeightReal+fontheight*2, tPaint);
                g.drawText("also available as live  ", 0, headerHeightReal+fontheight*3, tPaint);
                g.drawText("wallpapers. You can find ", 0, headerHeightReal+fontheight*4, tPaint);
                g.drawText("them on most appstores if ", 0, headerHeightReal*1+fontheight*5, tPaint);
                g.drawText("you search for them!", 0, headerHeightReal*1+fontheight*6, tPaint);
                g.drawText("Astral Effects 1.2", 0, headerHeightReal+fontheight*7, tPaint);
                g.drawText("App Maker 2013 ", 0, headerHeightReal+fontheight*8, tPaint);
                g.drawText("www.app-maker.example", 0, headerHeightReal+fontheight*9, tPaint);
                g.drawText("ae@app-maker.example", 0, headerHeightReal+fontheight*10, tPaint);
                // The image is drawn at a fixed 280 px width below the text lines.
                mTrial2.setBounds(0, headerHeightReal+fontheight*11, 280,headerHeightReal+280+fontheight*10);
                mTrial2.draw(g);
          }
        }
        else {
          g.drawText("Astral Effects 1.1", 0, (headerHeightReal*2+fontheight*0), tPaint);
          g.drawText("(Android version)", 0, (headerHeightReal*2+fontheight*1), tPaint);
          g.drawText("App Maker 2010 ", 0, (headerHeightReal*2+fontheight*2), tPaint);
          g.drawText("www.app-maker.example", 0, (headerHeightReal*2+fontheight*3), tPaint);
          g.drawText("ae@app-maker.example", 0, (headerHeightReal*2+fontheight*4), tPaint);
          // On short screens the image bottom is fixed at 320. For example, with a font height of
          // 20 the top is 140, so the image is 180 px tall there and 320 px tall elsewhere.
          if(mCanvasHeight<350)
              mTrial.setBounds(0, (fontheight*7),240 ,  320 );
          else
              mTrial.setBounds(0, (fontheight*7), 240, (fontheight*7)+320 );
          mTrial.draw(c);
        }
        
        // Painted last so the header sits above the page text.
        paintHeader(g);
      }

      /**
       * Uses the same sizing and background as drawAbout, then draws instruction lines for the
       * current language; a language outside 0 to 4 gets only the background and the header.
       */
      public void drawInstr(Canvas g){
             bPaint.setStyle(Paint.Style.FILL);
             bPaint.setARGB(255, 165, 165, 165);//Color for the header
             tPaint.setTypeface(typeface1);
             if(mCanvasWidth > mCanvasHeight) {
                tPaint.setTextSize(mCanvasHeight/14);
             }
             else{
                if (mCanvasWidth >300)
                   tPaint.setTextSize(mCanvasHeight/27);
                else
                   tPaint.setTextSize(mCanvasHeight/19);
             }
             tPaint.setARGB(255, 0, 0, 0);
             int fontheight=-(int)tPaint.getFontMetrics().top;
             Rect rect = new Rect(0, 0, mCanvasWidth, mCanvasHeight);
             g.drawRect(rect, bPaint);//fill the rectangle with the set color
             // English text starts one header height down; the other languages start at twice the
             // header height.
             switch (AstralEffects.language){
                case 0:
                     g.drawText("Use the touch screen to", 0, (headerHeightReal+fontheight*1), tPaint);
                     g.drawText("choose between the effects.", 0, (headerHeightReal*1+fontheight*2), tPaint);
                     g.drawText("Back to the menu when", 0, (headerHeightReal+fontheight*3), tPaint);
                     g.drawText("a visual is playing: Press the ", 0, (headerHeightReal*1+fontheight*4), tPaint);
                     g.drawText("middle part of the screen.", 0, (headerHeightReal+fontheight*5), tPaint);
                     g.drawText("Increase the speed of a visual:", 0, (headerHeightReal*1+fontheight*6), tPaint);
                     g.drawText("Press upper part of the screen.", 0, (headerHeightReal*1+fontheight*7), tPaint);
                     g.drawText("Decrease the speed of a visual:", 0, (headerHeightReal*1+fontheight*8), tPaint);
                     g.drawText("Press lower part of the screen.", 0, (headerHeightReal*1+fontheight*9), tPaint);
                     g.drawText("Increase the \"Screen timeout\"", 0, (headerHeightReal*1+fontheight*10), tPaint);
                     g.drawText("of your mobile if you want the ", 0, (headerHeightReal*1+fontheight*11), tPaint);
                     g.drawText("light to stay on longer when ", 0, (headerHeightReal*1+fontheight*12), tPaint);
                     g.drawText("you're watching the visuals.", 0, (headerHeightReal*1+fontheight*13), tPaint);
                     // The download lines appear only when the links flag is false; qualComm and
                     // maya then choose between the two promotion texts.
                     if (!AstralEffects.noGoogleLinks){
                     g.drawText("Press the \"Live wallpaper\"", 0, (headerHeightReal*1+fontheight*15), tPaint);
                     g.drawText("button to download the visuals", 0, (headerHeightReal*1+fontheight*16), tPaint);
                     g.drawText("as live wallpapers!", 0, (headerHeightReal*1+fontheight*17), tPaint);
                     if (!AstralEffects.qualComm && !AstralEffects.maya){
                         g.drawText("Press the \"Full version\"", 0, (headerHeightReal*1+fontheight*18), tPaint);
                         g.drawText("button to download the ", 0, (headerHeightReal*1+fontheight*19), tPaint);
                         g.drawText("ad free version!", 0, (headerHeightReal*1+fontheight*20), tPaint);
                     }
                     else
                        {
                          g.drawText("The full version of this app", 0, (headerHeightReal*1+fontheight*18), tPaint);
                          g.drawText("is available on this appstore.", 0, (headerHeightReal*1+fontheight*19), tPaint);
                         
                          g.drawText("It contains no ads!", 0, (headerHeightReal*1+fontheight*20), tPaint);
                        }
                     }
                break;
             case 1:
                     g.drawText("Benutzen Sie den Touchscreen,", 0, (headerHeightReal*2+fontheight*0), tPaint);
                     g.drawText("um unter den Effects, zu w\u00e4hlen.", 0, (headerHeightReal*2+fontheight*1), tPaint);
                     g.drawText("Zur\u00fbck zum Menu: Wenn die", 0, (headerHeightReal*2+fontheight*2), tPaint);
                     g.drawText("Animierung l\u00e4uft, dr\u00fbcken Sie ", 0, (headerHeightReal*2+fontheight*3), tPaint);
                     g.drawText("die Mitte des Screens.", 0, (headerHeightReal*2+fontheight*4), tPaint);
                     g.drawText("Um die Geschwindigkeit einer", 0, (headerHeightReal*2+fontheight*5), tPaint);
                     g.drawText("Animierung zu erh\u00f6hen - ", 0, (headerHeightReal*2+fontheight*6), tPaint);
                     g.drawText("dr\u00fbcken Sie den Screen oben.", 0, (headerHeightReal*2+fontheight*7), tPaint);
                     g.drawText("Um die Geschwindigkeit einer ", 0, (headerHeightReal*2+fontheight*8), tPaint);
                     g.drawText("Animierung herabzusetzen - ", 0, (headerHeightReal*2+fontheight*9), tPaint);
                     g.drawText("dr\u00fbcken Sie den Screen unten. ", 0, (headerHeightReal*2+fontheight*10), tPaint);
                  break;
             case 2:
                     g.drawText("Utilise les touches pour choisir", 0, (headerHeightReal*2+fontheight*0), tPaint);
                     g.drawText("entre les effets.", 0, (headerHeightReal*2+fontheight*1), tPaint);
                     g.drawText("Retourner au Menu quand", 0, (headerHeightReal*2+fontheight*2), tPaint);
                     g.drawText("un visuel est en marche: ", 0, (headerHeightReal*2+fontheight*3), tPaint);
                     g.drawText("Appuye au milieu de l\u00b4\u00e9cran.", 0, (headerHeightReal*2+fontheight*4), tPaint);
                     g.drawText("Augmenter la vitesse d'un visuel:", 0, (headerHeightReal*2+fontheight*5), tPaint);
                     g.drawText("Appuyer en haut de l'\u00e9cran.:", 0, (headerHeightReal*2+fontheight*6), tPaint);
                     g.drawText("Ralentir la vitesse d'un visuel:", 0, (headerHeightReal*2+fontheight*7), tPaint);
                     g.drawText("Appuyer en bas de l'ecran.", 0, (headerHeightReal*2+fontheight*8), tPaint);
                     break;
	     case 3:
                     g.drawText("Utilizza il touch screen per ", 0, (headerHeightReal*2+fontheight*0), tPaint);
                     g.drawText("scelgiere tra gli effetti. ", 0, (headerHeightReal*2+fontheight*1), tPaint);
                     g.drawText("Torna al menu visuale quando   ", 0, (headerHeightReal*2+fontheight*2), tPaint);
                     g.drawText("\u00e9 in riproduzione: Premi la   ", 0, (headerHeightReal*2+fontheight*3), tPaint);
                     g.drawText("parte centrale dello schermo.  ", 0, (headerHeightReal*2+fontheight*4), tPaint);
                     g.drawText("Diminui la velocit\u00e1 di un visivo: ", 0, (headerHeightReal*2+fontheight*5), tPaint);
                     g.drawText("Premi la parte inferiore dello ", 0, (headerHeightReal*2+fontheight*6), tPaint);
                     g.drawText("schermo.", 0, (headerHeightReal*2+fontheight*7), tPaint);
                     g.drawText("Aumenta la velocit\u00e1 di un visivo:", 0, (headerHeightReal*2+fontheight*8), tPaint);
                     g.drawText("Premi la parte superiore dello ", 0, (headerHeightReal*2+fontheight*9), tPaint);
                     g.drawText("schermo.", 0, (headerHeightReal*2+fontheight*10), tPaint);
                     break;
	     case 4:
                     g.drawText("Use la pantalla para elegir     ", 0, (headerHeightReal*2+fontheight*0), tPaint);
                     g.drawText("entre las animaciones. Para    ", 0, (headerHeightReal*2+fontheight*1), tPaint);
                     g.drawText("regresar al men\u00fa cuando una     ", 0, (headerHeightReal*2+fontheight*2), tPaint);
                     g.drawText("animaci\u00f3n juega: Apriete la     ", 0, (headerHeightReal*2+fontheight*3), tPaint);
                     g.drawText("parte media de la pantalla.    ", 0, (headerHeightReal*2+fontheight*4), tPaint);
                     g.drawText("Aumente la velocidad de     ", 0, (headerHeightReal*2+fontheight*5), tPaint);
                     g.drawText("una animaci\u00f3n: Appriete la       ", 0, (headerHeightReal*2+fontheight*6), tPaint);
                     g.drawText("parte superior de la       ", 0, (headerHeightReal*2+fontheight*7), tPaint);
                     g.drawText("pantalla. Disminuya la   ", 0, (headerHeightReal*2+fontheight*8), tPaint);
                     g.drawText("velocidad de una animaci\u00f3n:    ", 0, (headerHeightReal*2+fontheight*9), tPaint);
                     g.drawText("apriete la parte mas abajo  ", 0, (headerHeightReal*2+fontheight*10), tPaint);
                     g.drawText("de la pantalla.", 0, (headerHeightReal*2+fontheight*11), tPaint);
                     break;

             }   
        paintHeader(g);
      }

      /**
       * Sets the text size to height/18 and derives the header height as twice the ascent plus 2
       * px. For example, if the font top were -38, the header would be 78 px tall. Because this
       * changes tPaint's size, each draw method sets the size again before drawing its text.
       */
      protected void paintHeader(Canvas g) {
            bPaint.setStyle(Paint.Style.FILL);
            bPaint.setARGB(255, 150, 150, 255);
               headerTextHeight=mCanvasHeight/18;
               tPaint.setTextSize(headerTextHeight);
             tPaint.setARGB(255, 0, 0, 0);
             headerHeightReal=2-(int)(2*tPaint.getFontMetrics().top);
             // The header drawable is stretched to the full canvas width.
             header.setBounds(0, 0, mCanvasWidth, headerHeightReal);
             header.draw(g);
      }
      /**
       * Writes a static field, so the new delay applies to whichever thread is running; 0 means
       * frames never sleep.
       */
      public void setloopDelay(int _loopDelay)
      {
           LunarView.loopDelay = _loopDelay;
      }

      /**
       * The back flag forces the menu and drops the current visual. Otherwise, the about page wins
       * over instructions, and instructions win over the playing visual. When no visual is playing
       * and neither page is requested, the menu is drawn.
       */
      protected void paint(Canvas g) {//main function for drawing

        if (!back && (currentVisual!=null || drawAbout || drawInstr)){//a visual was chosen, so go to animation
            if (drawAbout){//About is requested, display it overriding all previous drawing
                 drawAbout(g);
             }else if (drawInstr){//instructions must be drawn
                 drawInstr(g);
              }
              else {
                 try {
                    // A visual is painted only when its toDraw flag is set; an exception from
                    // paintVisual is swallowed so that one failed frame does not end the drawing
                    // thread.
                    if (currentVisual!=null  && currentVisual.toDraw)//this is the code that runs the actual visuals
                       currentVisual.paintVisual();
                 } catch (Exception e) {
                 }
              }
        }else {//the visual was just terminated, show the menu
            if (back){//going back to menu from a visual
                // back is not cleared here, so every frame shows the menu while it stays true.
                currentVisual=null;
            }
		drawMenu(g);//display the menu
            }
        }
    }
}
