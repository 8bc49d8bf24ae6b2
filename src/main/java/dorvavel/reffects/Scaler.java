/*
 * Animates a full-screen tiled texture that grows and shrinks and cross-fades between two randomly
 * picked tile images. init loads the drawables once into static fields, sizes each tile to the
 * canvas width, and picks the first two tiles. Each paintVisual call then does several things in
 * order: it steps four oscillators (a zoom level XD, a horizontal and a vertical stretch value,
 * and a fade value), scales the shared LunarView canvas, and repaints both tile layers with alphas
 * that add up to 255. A tile is replaced only while its layer's alpha is zero, so the swap cannot
 * be seen. paintCommands then draws a speed label over the result after undoing the scale, and
 * garbageCollect releases the paints.
 */
package dorvavel.reffects;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class Scaler extends Visual {
   
    /**
     * Stretch values that bounce between maxiContraction and maxiExpansion in steps of incr, and
     * that scale() turns into the X and Y canvas scale. Ychange starts at 7, above the upper bound
     * of 4, so its first frame only flips it to shrinking.
     */
    double Xchange,Ychange;
    /**
     * chooser1 and chooser2 hold the tile numbers of the two fading layers, 1 to 17 in mode -2.
     * nextShape and nextShape2 keep the two numbers different.
     */
    int chooser,chooser1,chooser2;
  
    /**
     * Turning points of Xchange and Ychange, set by setValues to 4 and 0.15.
     */
    double maxiExpansion;
    double maxiContraction;  
    String bild1;   
    /**
     * Final canvas scale computed by scale(). The tile loops also read it to size their drawing
     * range, and paintCommands reads it to undo the scale.
     */
    double scalefactorX,scalefactory;     
    double scaleMultiX,scaleMultiY;
    /**
     * XD is the zoom level that multiplies both scale factors as XD/MAX. MAX is the canvas height,
     * so that ratio reaches 1 at the top of the swing.
     */
    float XD,MAX;
    /**
     * Per-frame step of Xchange. With incrC at 20 it is 0.041*20*0.02 = 0.0164, so a sweep from
     * 0.15 to 4 takes about 235 frames.
     */
    double incr;
    /**
     * Direction flags of the four oscillators, each true while its value is growing.
     */
    boolean uppX,uppY,upp,upAlpha=false;   
    int faderLength=1100;
    /**
     * faderAlpha swings between -faderLength and faderLength by 6 per frame. Only the 0 to 255
     * part of the swing blends the two layers; the rest of the swing holds one layer fully opaque.
     */
    int faderAlpha=faderLength;
    int textureMode=-2; // below 1: fade between two randomly chosen tiles
    /**
     * minifactor is the stretch floor added in scale(): 0.05*300*0.0099999998 comes to about 0.15.
     * zoomfactor divides the canvas height to give limit.
     */
    double zoomfactor,minifactor;                    
    int size;
    /**
     * Multiplier on the tile loop range. At 1 each loop covers from minus one to plus one scaled
     * screen size.
     */
    float testFactor=1;
    /**
     * incrC feeds incr and test feeds minifactor; both are used in init and setValues.
     */
    int incrC=20;
    int test=300;
    Thread trad;
    /**
     * Layer alphas clamped to 0..255. After each paintVisual call the two add up to 255.
     */
    int alpha1Adjusted,alpha2Adjusted;
    /**
     * Lower bound of XD on its falling leg, the canvas height divided by zoomfactor. With a
     * 1920-pixel height it is 64000.
     */
    int limit;

    protected int speed; 
    /**
     * The tile drawables are static, so initPics loads each one once and every Scaler instance
     * shares it.
     */
    public static Drawable le1,le2,le4,le6,
    le8,le9,le11,
    le14,le15,le16,le17,
    le19,le20,le22,le23,le24,
    le25,le26,ie,image;
    /**
     * Tile sizes in canvas pixels. init fills these from the intrinsic drawable sizes, and only
     * the pairs for loaded drawables get values.
     */
    int mWidth2,mWidth3,mWidth4,mWidth5,mWidth6,mWidth7,mWidth8,
    mWidthle1,mWidthle2,mWidthle3,mWidthle4,mWidthle5,mWidthle6,mWidthle7,mWidthle8,mWidthle9,mWidthle10,mWidthle11,
    mWidthle12,mWidthle13,mWidthle14,mWidthle15,mWidthle16
    ,mWidthle17,mWidthle18,mWidthle19,mWidthle20,mWidthle21,
    mWidthle22,mWidthle23,mWidthle24,
    mWidthle25,mWidthle26,
    mHeight2,mHeight3,mHeight4,mHeight5,mHeight6,mHeight7,mHeight8,
    mHeightle1,mHeightle2,mHeightle3,mHeightle4,mHeightle5,mHeightle6,mHeightle7,mHeightle8,mHeightle9,mHeightle10,mHeightle11,
    mHeightle12,mHeightle13,mHeightle14,mHeightle15,mHeightle16
    ,mHeightle17,mHeightle18,mHeightle19,mHeightle20,mHeightle21,
    mHeightle22,mHeightle23,mHeightle24,
    mHeightle25,mHeightle26,ieW,ieH,imageW,imageH;


  
    public Scaler(){
       
       
    }
    /**
     * Must run before the first paintVisual call, because it loads the tiles, picks the first two,
     * and computes the tile sizes and the XD range that the draw loops depend on.
     */
    @Override
    public void init(String args){
        // These are static fields of LunarView, so the settings hold for the whole view and not
        // just for this visual.
        LunarView.standardDoubleBuffering=true;
        LunarView.loopDelay=0;  
        initPics();
        // Reference width of the tile layout. A tile keeps its intrinsic size on an 800-pixel-wide
        // canvas and scales in proportion on any other width.
        int tabW=800;
        
        Xchange=3;
        Ychange=7;
        uppX=true;
        uppY=true;
        
        incr=0.041*incrC*0.02;;      
        
        scaleMultiX=1;
        scaleMultiY=1;
        upp=true;
        // chooser1 is picked while chooser2 is still 0, so nextShape cannot recurse. nextShape2
        // then rerolls until its pick differs from chooser1.
        if (textureMode<1){
            nextShape();
            nextShape2();
        } 
            
        scaleMultiX=1;
        scaleMultiY=1;

        setValues();
        
        // Multiplying before dividing keeps precision in integer math: a 200-pixel tile on a
        // 1080-pixel canvas becomes 200*1080/800 = 270. A tile that computes to less than 1 pixel
        // truncates to 0, and the tile loops need these sizes to be positive because they are the
        // loop steps.
        mWidthle1  = (le1.getIntrinsicWidth()*LunarView.mCanvasWidth) / tabW; 
        mHeightle1 = (le1.getIntrinsicHeight()*LunarView.mCanvasWidth) / tabW;
        
        mWidthle2  = (le2.getIntrinsicWidth()*LunarView.mCanvasWidth) / tabW; 
        mHeightle2 = (le2.getIntrinsicHeight()*LunarView.mCanvasWidth) / tabW;
        
        mWidthle4  = (le4.getIntrinsicWidth()*LunarView.mCanvasWidth) / tabW; 
        mHeightle4 = (le4.getIntrinsicHeight()*LunarView.mCanvasWidth) / tabW;
        
        mWidthle6  = (le6.getIntrinsicWidth()*LunarView.mCanvasWidth) / tabW; 
        mHeightle6 = (le6.getIntrinsicHeight()*LunarView.mCanvasWidth) / tabW;
        
        mWidthle8  = (le8.getIntrinsicWidth()*LunarView.mCanvasWidth) / tabW; 
        mHeightle8 = (le8.getIntrinsicHeight()*LunarView.mCanvasWidth) / tabW;
        
        mWidthle9  = (le9.getIntrinsicWidth()*LunarView.mCanvasWidth) / tabW; 
        mHeightle9 = (le9.getIntrinsicHeight()*LunarView.mCanvasWidth) / tabW;
        
        mWidthle11  = (le11.getIntrinsicWidth()*LunarView.mCanvasWidth) / tabW; 
        mHeightle11 = (le11.getIntrinsicHeight()*LunarView.mCanvasWidth) / tabW;
        
        mWidthle14  = (le14.getIntrinsicWidth()*LunarView.mCanvasWidth) / tabW; 
        mHeightle14 = (le14.getIntrinsicHeight()*LunarView.mCanvasWidth) / tabW;
        
        mWidthle15  = (le15.getIntrinsicWidth()*LunarView.mCanvasWidth) / tabW; 
        mHeightle15 = (le15.getIntrinsicHeight()*LunarView.mCanvasWidth) / tabW;
        
        mWidthle16  = (le16.getIntrinsicWidth()*LunarView.mCanvasWidth) / tabW; 
        mHeightle16 = (le16.getIntrinsicHeight()*LunarView.mCanvasWidth) / tabW;

        mWidthle17  = (le17.getIntrinsicWidth()*LunarView.mCanvasWidth) / tabW; 
        mHeightle17 = (le17.getIntrinsicHeight()*LunarView.mCanvasWidth) / tabW;

        mWidthle19  = (le19.getIntrinsicWidth()*LunarView.mCanvasWidth) / tabW; 
        mHeightle19 = (le19.getIntrinsicHeight()*LunarView.mCanvasWidth) / tabW;

        mWidthle20  = (le20.getIntrinsicWidth()*LunarView.mCanvasWidth) / tabW; 
        mHeightle20 = (le20.getIntrinsicHeight()*LunarView.mCanvasWidth) / tabW;

        mWidthle22  = (le22.getIntrinsicWidth()*LunarView.mCanvasWidth) / tabW; 
        mHeightle22 = (le22.getIntrinsicHeight()*LunarView.mCanvasWidth) / tabW;
        
        mWidthle23  = (le23.getIntrinsicWidth()*LunarView.mCanvasWidth) / tabW; 
        mHeightle23 = (le23.getIntrinsicHeight()*LunarView.mCanvasWidth) / tabW;
        
        mWidthle24  = (le24.getIntrinsicWidth()*LunarView.mCanvasWidth) / tabW; 
        mHeightle24 = (le24.getIntrinsicHeight()*LunarView.mCanvasWidth) / tabW;
                
        mWidthle25  = (le25.getIntrinsicWidth()*LunarView.mCanvasWidth) / tabW; 
        mHeightle25 = (le25.getIntrinsicHeight()*LunarView.mCanvasWidth) / tabW;
        
        mWidthle26  = (le26.getIntrinsicWidth()*LunarView.mCanvasWidth) / tabW; 
        mHeightle26 = (le26.getIntrinsicHeight()*LunarView.mCanvasWidth) / tabW;

        // The zoom starts at half scale, with XD/MAX = 0.5.
        MAX = LunarView.mCanvasHeight/1.0f;                             
        XD=MAX/2;  
    }

    /**
     * Loads each tile only while its static field is still null, so later calls to init reuse the
     * drawables already loaded.
     */
    private void initPics(){
          if(le1 == null){
            le1 = LunarView.thecontext.getResources().getDrawable(R.drawable.le1);
        }  
        if(le2 == null){
            le2 = LunarView.thecontext.getResources().getDrawable(R.drawable.le2);
        }  
        if(le4 == null){
            le4 = LunarView.thecontext.getResources().getDrawable(R.drawable.le4);
        }  
        if(le6 == null){
            le6 = LunarView.thecontext.getResources().getDrawable(R.drawable.le6);
        }  
        if(le8 == null){
            le8 = LunarView.thecontext.getResources().getDrawable(R.drawable.le8);
        }  
        if(le9 == null){
            le9 = LunarView.thecontext.getResources().getDrawable(R.drawable.le9);
        }  
        if(le11 == null){
            le11 = LunarView.thecontext.getResources().getDrawable(R.drawable.le11);
        }          
        if(le14 == null){
            le14 = LunarView.thecontext.getResources().getDrawable(R.drawable.le14);
        }          
        if(le15 == null){
            le15 = LunarView.thecontext.getResources().getDrawable(R.drawable.le15);
        }  
        if(le16 == null){
            le16 = LunarView.thecontext.getResources().getDrawable(R.drawable.le16);
        }          
        if(le17 == null){
            le17 = LunarView.thecontext.getResources().getDrawable(R.drawable.le17);
        }          
        if(le19 == null){
            le19 = LunarView.thecontext.getResources().getDrawable(R.drawable.le19);
        }          
        if(le20 == null){
            le20 = LunarView.thecontext.getResources().getDrawable(R.drawable.le20);
        }          
        if(le22 == null){
            le22 = LunarView.thecontext.getResources().getDrawable(R.drawable.le22);
        }          
        if(le23 == null){
            le23 = LunarView.thecontext.getResources().getDrawable(R.drawable.le23);
        }          
        if(le24 == null){
            le24 = LunarView.thecontext.getResources().getDrawable(R.drawable.le24);
        }                  
        if(le25 == null){
            le25 = LunarView.thecontext.getResources().getDrawable(R.drawable.le25);
        }                  
        if(le26 == null){
            le26 = LunarView.thecontext.getResources().getDrawable(R.drawable.le26);
        }                  
    }    
    
    /**
     * Sets the oscillator bounds and the scale inputs. init calls it after picking the tiles and
     * before it computes the tile sizes, MAX and XD.
     */
    public void setValues(){
 
        maxiExpansion=4;
        maxiContraction=0.15;         
             
    
        size=3;
        zoomfactor=0.03;
        limit=(int)(LunarView.mCanvasHeight/zoomfactor);
        minifactor=0.05*test*0.009999999776482582;
        
    }
 
    /**
     * Called once per frame. It advances the oscillators, swaps tiles at the hidden points of the
     * fade, applies the scale, and then draws the layers and the overlay. The tiles must be drawn
     * under the scaled matrix, and paintCommands removes that scale afterwards.
     */
    @Override
    public void paintVisual() {             
      
        // XD climbs by one per frame until it reaches MAX, and then the direction flag flips. On
        // the other leg XD falls only while it stays above limit.
        if (upp){
            if (XD<MAX){
                XD=XD+1;
            }
            else {
                upp=false;
            }
        }
        else{
            if (XD>limit){  
                XD=XD-1;
            }
            else{
              upp=true;               
            }
        }  
        // The bound is checked before the step is taken, so Xchange can pass a bound by up to one
        // incr (less than 0.0164) before it turns back.
        if (uppX){
            if (Xchange<maxiExpansion){
                Xchange=Xchange+incr;
            }
            else{
                uppX=false;
            }
        }
        else{
            if (Xchange>maxiContraction){                
                Xchange=Xchange-incr;
            }
            else{
                uppX=true;
            }
        }
        // Ychange moves at 0.9 of the X step, 0.01476 per frame. The two stretches therefore drift
        // out of phase, and the tiles change their aspect ratio as well as their size.
        if (uppY){
            if (Ychange<maxiExpansion){
                Ychange=Ychange+(incr*0.9f);
            }
            else{
                uppY=false;
            }
        }
        else{
            if (Ychange>maxiContraction){
                Ychange=Ychange-(incr*0.9f);
            }
            else{
                uppY=true;
            }
        }
        // With steps of 6 across -1100..1100, each leg lasts about 367 frames. The layers blend
        // only during the 43 or so frames in which faderAlpha is within 0..255.
        if (upAlpha){
            if (faderAlpha<faderLength) faderAlpha=faderAlpha+6;
            else upAlpha=false;
        }    
        else{
            if (faderAlpha>-faderLength) faderAlpha=faderAlpha-6;
            else upAlpha=true;
        }      
        // Clamps to the drawable alpha range. Values below 0 show layer 2 alone, and values above
        // 255 show layer 1 alone.
        if(faderAlpha>255) alpha1Adjusted=255;
        else
        if(faderAlpha<0) alpha1Adjusted=0;
        else alpha1Adjusted=faderAlpha;    

        if (textureMode<1){
            // Between -9 and -1 layer 1 has alpha 0, so its tile can change unseen; this 9-wide
            // window always catches at least one step of 6. Between 256 and 264 layer 2 is hidden
            // in the same way, so nextShape2 swaps its tile there.
            if ((faderAlpha>-10)&&(faderAlpha<0)){
                nextShape();
            }
            if ((faderAlpha>255)&&(faderAlpha<265)) nextShape2();
        }    

       alpha2Adjusted=255-alpha1Adjusted;   
       scale();
       
       // A layer whose alpha is 0 is not drawn at all. In mode 1 and above, only layer 1 is drawn,
       // at full opacity.
       if (textureMode <1){
           if (alpha1Adjusted>0) paint(alpha1Adjusted,chooser1);
           if (alpha2Adjusted>0) paint(alpha2Adjusted,chooser2);
       } else paint(255,chooser1);
         // Runs after the tiles so that the overlay is drawn on top of them.
         paintCommands();
    }   

    /**
     * Each stretch value adds a tenth of itself to the minifactor floor, and the sum is multiplied
     * by size; the zoom ratio XD/MAX then scales both results. Example at the start: Xchange 3
     * gives 3*(0.15+0.3) = 1.35, and 1.35 times 0.5 gives 0.675. Canvas.scale multiplies into the
     * current matrix rather than replacing it.
     */
    private void scale(){        
        scaleMultiX=size*(minifactor+(Xchange*0.1f));
        scaleMultiY=size*(minifactor+(Ychange*0.1f));
        scalefactorX=(scaleMultiX*XD/MAX);
        scalefactory=(scaleMultiY*XD/MAX);                            
        LunarView.c.scale((float)scalefactorX,(float)scalefactory);
    }

   
    /**
     * Sends a layer to its tile painter by chooser number. Only mode -2 draws anything; modes 0
     * and -1 paint nothing. Numbers 9 and 17 both draw the le24 tile.
     */
    private void paint(int alfaX,int chooserX) {

        switch (textureMode) {
            case 0:
                break;
            case -1:

                break;
            case -2:

                switch (chooserX) {
                    case 1: // 13
                        drawT13Eye(alfaX);
                        break;
                    case 2: // 15
                        drawT15(alfaX);
                        break;
                    case 3:
                        drawBrickWall(alfaX);
                        break;
                    case 4: // 18 
                        drawT18Brickwall(alfaX);
                        break;
                    case 5: // 20 
                        drawT20Chaman(alfaX);
                        break;
                    case 6: // 23 
                        drawT23Stonewall(alfaX);
                        break;
                    case 7: //25
                        drawT25Astral(alfaX);
                        break;
                    case 8: // 26
                        drawT26Smiley(alfaX);
                        break;
                    case 9:
                        drawT33(alfaX);
                        break;
                    case 10: // 24
                        drawT24Maya(alfaX);
                        break;
                    case 11: // 11
                        drawT11Ripple(alfaX);
                        break;
                    case 12: // 10
                        drawT10Lava(alfaX);
                        break;
                    case 13: // 28
                        drawT28Illusion(alfaX);
                        break;
                    case 14: // 9
                        drawT9PuzzleAkashic(alfaX);
                        break;
                    case 15:
                        drawT31(alfaX);
                        break;
                    case 16:
                        drawT32Earthquake(alfaX);
                        break;
                    case 17:
                        drawT33(alfaX);
                        break;                            
                    default:
                        break;
                }

                break;
        }

    }
    
    /**
     * Covers the scaled canvas with le1 tiles at the given alpha. The range runs from minus to
     * plus one canvas size divided by the scale: at a scale of 0.675, a 1080-pixel screen spans
     * 1600 drawing units, which with 270-wide tiles is about 12 columns on each side. Every tile
     * painter below works the same way with its own drawable and its own size pair.
     */
    private void drawT9PuzzleAkashic(int alpha){
        for (int xi=-(int)(LunarView.mCanvasWidth/(testFactor*scalefactorX)); xi<((testFactor*LunarView.mCanvasWidth/scalefactorX)); xi=xi+mWidthle1){
            for (int yi=-(int)(LunarView.mCanvasHeight/(testFactor*scalefactory)); yi<((testFactor*LunarView.mCanvasHeight/scalefactory)); yi=yi+mHeightle1){                         
                le1.setBounds(xi,yi,xi+mWidthle1,yi+mHeightle1);
                // The alpha is set on the shared drawable before every draw, so a layer never
                // carries over the alpha of the other layer or of an earlier frame.
                le1.setAlpha(alpha); 
                le1.draw(LunarView.c);                    
            }                        
        }
    }    
    
    private void drawT10Lava(int alpha){
        for (int xi=-(int)(LunarView.mCanvasWidth/(testFactor*scalefactorX)); xi<((testFactor*LunarView.mCanvasWidth/scalefactorX)); xi=xi+mWidthle25){
            for (int yi=-(int)(LunarView.mCanvasHeight/(testFactor*scalefactory)); yi<((testFactor*LunarView.mCanvasHeight/scalefactory)); yi=yi+mHeightle25){                         
                le25.setBounds(xi,yi,xi+mWidthle25,yi+mHeightle25);
                le25.setAlpha(alpha); 
                le25.draw(LunarView.c);                    
            }                        
        }
    }
    
    private void drawT11Ripple(int alpha){
        for (int xi=-(int)(LunarView.mCanvasWidth/(testFactor*scalefactorX)); xi<((testFactor*LunarView.mCanvasWidth/scalefactorX)); xi=xi+mWidthle2){
            for (int yi=-(int)(LunarView.mCanvasHeight/(testFactor*scalefactory)); yi<((testFactor*LunarView.mCanvasHeight/scalefactory)); yi=yi+mHeightle2){                         
                le2.setBounds(xi,yi,xi+mWidthle2,yi+mHeightle2);
                le2.setAlpha(alpha); 
                le2.draw(LunarView.c);                    
            }                        
        }
        
    }
    
    private void drawT13Eye(int alpha){        
        for (int xi=-(int)(LunarView.mCanvasWidth/(testFactor*scalefactorX)); xi<((testFactor*LunarView.mCanvasWidth/scalefactorX)); xi=xi+mWidthle4){
            for (int yi=-(int)(LunarView.mCanvasHeight/(testFactor*scalefactory)); yi<((testFactor*LunarView.mCanvasHeight/scalefactory)); yi=yi+mHeightle4){                         
                le4.setBounds(xi,yi,xi+mWidthle4,yi+mHeightle4);
                le4.setAlpha(alpha); 
                le4.draw(LunarView.c);                    
            }                        
        }
    }
    
    private void drawT15(int alpha){        
        for (int xi=-(int)(LunarView.mCanvasWidth/(testFactor*scalefactorX)); xi<((testFactor*LunarView.mCanvasWidth/scalefactorX)); xi=xi+mWidthle6){
            for (int yi=-(int)(LunarView.mCanvasHeight/(testFactor*scalefactory)); yi<((testFactor*LunarView.mCanvasHeight/scalefactory)); yi=yi+mHeightle6){                         
                le6.setBounds(xi,yi,xi+mWidthle6,yi+mHeightle6);
                le6.setAlpha(alpha); 
                le6.draw(LunarView.c);                    
            }                        
        }
    }
    
    private void drawBrickWall(int alpha){        
        for (int xi=-(int)(LunarView.mCanvasWidth/(testFactor*scalefactorX)); xi<((testFactor*LunarView.mCanvasWidth/scalefactorX)); xi=xi+mWidthle8){
            for (int yi=-(int)(LunarView.mCanvasHeight/(testFactor*scalefactory)); yi<((testFactor*LunarView.mCanvasHeight/scalefactory)); yi=yi+mHeightle8){                         
                le8.setBounds(xi,yi,xi+mWidthle8,yi+mHeightle8);
                le8.setAlpha(alpha); 
                le8.draw(LunarView.c);                    
            }                        
        }
    }
    
    private void drawT18Brickwall(int alpha){
        for (int xi=-(int)(LunarView.mCanvasWidth/(testFactor*scalefactorX)); xi<((testFactor*LunarView.mCanvasWidth/scalefactorX)); xi=xi+mWidthle9){
            for (int yi=-(int)(LunarView.mCanvasHeight/(testFactor*scalefactory)); yi<((testFactor*LunarView.mCanvasHeight/scalefactory)); yi=yi+mHeightle9){                         
                le9.setBounds(xi,yi,xi+mWidthle9,yi+mHeightle9);
                le9.setAlpha(alpha); 
                le9.draw(LunarView.c);                    
            }                        
        }
    }   
    
    private void drawT20Chaman(int alpha){
        for (int xi=-(int)(LunarView.mCanvasWidth/(testFactor*scalefactorX)); xi<((testFactor*LunarView.mCanvasWidth/scalefactorX)); xi=xi+mWidthle11){
            for (int yi=-(int)(LunarView.mCanvasHeight/(testFactor*scalefactory)); yi<((testFactor*LunarView.mCanvasHeight/scalefactory)); yi=yi+mHeightle11){                         
                le11.setBounds(xi,yi,xi+mWidthle11,yi+mHeightle11);
                le11.setAlpha(alpha); 
                le11.draw(LunarView.c);                    
            }                        
        }
    }    
    
    private void drawT23Stonewall(int alpha){
        for (int xi=-(int)(LunarView.mCanvasWidth/(testFactor*scalefactorX)); xi<((testFactor*LunarView.mCanvasWidth/scalefactorX)); xi=xi+mWidthle14){
            for (int yi=-(int)(LunarView.mCanvasHeight/(testFactor*scalefactory)); yi<((testFactor*LunarView.mCanvasHeight/scalefactory)); yi=yi+mHeightle14){                         
                le14.setBounds(xi,yi,xi+mWidthle14,yi+mHeightle14);
                le14.setAlpha(alpha); 
                le14.draw(LunarView.c);                    
            }                        
        }
    }   
    
    private void drawT24Maya(int alpha){
        for (int xi=-(int)(LunarView.mCanvasWidth/(testFactor*scalefactorX)); xi<((testFactor*LunarView.mCanvasWidth/scalefactorX)); xi=xi+mWidthle15){
            for (int yi=-(int)(LunarView.mCanvasHeight/(testFactor*scalefactory)); yi<((testFactor*LunarView.mCanvasHeight/scalefactory)); yi=yi+mHeightle15){                         
                le15.setBounds(xi,yi,xi+mWidthle15,yi+mHeightle15);
                le15.setAlpha(alpha); 
                le15.draw(LunarView.c);                    
            }                        
        }
    }   
    
    private void drawT25Astral(int alpha){
        for (int xi=-(int)(LunarView.mCanvasWidth/(testFactor*scalefactorX)); xi<((testFactor*LunarView.mCanvasWidth/scalefactorX)); xi=xi+mWidthle16){
            for (int yi=-(int)(LunarView.mCanvasHeight/(testFactor*scalefactory)); yi<((testFactor*LunarView.mCanvasHeight/scalefactory)); yi=yi+mHeightle16){                         
                le16.setBounds(xi,yi,xi+mWidthle16,yi+mHeightle16);
                le16.setAlpha(alpha); 
                le16.draw(LunarView.c);                    
            }                        
        }
    }  
    
    private void drawT26Smiley(int alpha){
        for (int xi=-(int)(LunarView.mCanvasWidth/(testFactor*scalefactorX)); xi<((testFactor*LunarView.mCanvasWidth/scalefactorX)); xi=xi+mWidthle17){
            for (int yi=-(int)(LunarView.mCanvasHeight/(testFactor*scalefactory)); yi<((testFactor*LunarView.mCanvasHeight/scalefactory)); yi=yi+mHeightle17){                         
                le17.setBounds(xi,yi,xi+mWidthle17,yi+mHeightle17);
                le17.setAlpha(alpha); 
                le17.draw(LunarView.c);                    
            }                        
        }
    }
    
    private void drawT28Illusion(int alpha){
        for (int xi=-(int)(LunarView.mCanvasWidth/(testFactor*scalefactorX)); xi<((testFactor*LunarView.mCanvasWidth/scalefactorX)); xi=xi+mWidthle19){
            for (int yi=-(int)(LunarView.mCanvasHeight/(testFactor*scalefactory)); yi<((testFactor*LunarView.mCanvasHeight/scalefactory)); yi=yi+mHeightle19){                         
                le19.setBounds(xi,yi,xi+mWidthle19,yi+mHeightle19);
                le19.setAlpha(alpha); 
                le19.draw(LunarView.c);                    
            }                        
        }
    }
      
    private void drawT29Crystal(int alpha){
        for (int xi=-(int)(LunarView.mCanvasWidth/(testFactor*scalefactorX)); xi<((testFactor*LunarView.mCanvasWidth/scalefactorX)); xi=xi+mWidthle20){
            for (int yi=-(int)(LunarView.mCanvasHeight/(testFactor*scalefactory)); yi<((testFactor*LunarView.mCanvasHeight/scalefactory)); yi=yi+mHeightle20){                         
                le20.setBounds(xi,yi,xi+mWidthle20,yi+mHeightle20);
                le20.setAlpha(alpha); 
                le20.draw(LunarView.c);                    
            }                        
        }
    }   
    
    private void drawT31(int alpha){
        for (int xi=-(int)(LunarView.mCanvasWidth/(testFactor*scalefactorX)); xi<((testFactor*LunarView.mCanvasWidth/scalefactorX)); xi=xi+mWidthle22){
            for (int yi=-(int)(LunarView.mCanvasHeight/(testFactor*scalefactory)); yi<((testFactor*LunarView.mCanvasHeight/scalefactory)); yi=yi+mHeightle22){                         
                le22.setBounds(xi,yi,xi+mWidthle22,yi+mHeightle22);
                le22.setAlpha(alpha); 
                le22.draw(LunarView.c);                    
            }                        
        }
    } 
    
     private void drawT32Earthquake(int alpha){
        for (int xi=-(int)(LunarView.mCanvasWidth/(testFactor*scalefactorX)); xi<((testFactor*LunarView.mCanvasWidth/scalefactorX)); xi=xi+mWidthle23){
            for (int yi=-(int)(LunarView.mCanvasHeight/(testFactor*scalefactory)); yi<((testFactor*LunarView.mCanvasHeight/scalefactory)); yi=yi+mHeightle23){                         
                le23.setBounds(xi,yi,xi+mWidthle23,yi+mHeightle23);
                le23.setAlpha(alpha); 
                le23.draw(LunarView.c);                    
            }                        
        }
    } 
     
     private void drawT33(int alpha){
        for (int xi=-(int)(LunarView.mCanvasWidth/(testFactor*scalefactorX)); xi<((testFactor*LunarView.mCanvasWidth/scalefactorX)); xi=xi+mWidthle24){
            for (int yi=-(int)(LunarView.mCanvasHeight/(testFactor*scalefactory)); yi<((testFactor*LunarView.mCanvasHeight/scalefactory)); yi=yi+mHeightle24){                         
                le24.setBounds(xi,yi,xi+mWidthle24,yi+mHeightle24);
                le24.setAlpha(alpha); 
                le24.draw(LunarView.c);                    
            }                        
        }
    } 
  
    /**
     * Picks chooser1 at random from 1..n, where n is 34, 8 or 17 depending on the mode; for
     * example (int)(17*0.99)+1 = 17. It retries by recursion until the pick differs from chooser2.
     */
    private void nextShape(){  

        if (textureMode==0){
            chooser1=(int)(34*Math.random())+1;
        }
        else if (textureMode==-1){
            chooser1=(int)(8*Math.random())+1;
        }
        else if (textureMode==-2){
            chooser1=(int)(17*Math.random())+1;
        }
        if (chooser1==chooser2){
            nextShape();
        }        
        
    }
    
    /**
     * Counterpart of nextShape for chooser2, retrying until its pick differs from chooser1.
     */
    private void nextShape2(){ 
        if (textureMode==0){            
            chooser2=(int)(34*Math.random())+1; 
        }
        else if (textureMode==-1){
            chooser2=(int)(8*Math.random())+1;
        }
        else if (textureMode==-2){
            chooser2=(int)(17*Math.random())+1;
        }
        if (chooser1==chooser2){
            nextShape2();
        }        
    } 
    
    /**
     * Draws a speed box in the lower-right corner, but only while LunarView.speedCounter is
     * positive.
     */
    @Override
    protected void paintCommands(){
         // paint extra stuff
        
       stPaint.setTypeface(LunarView.typeface2);   
 
       if (LunarView.speedCounter>0){                                   
          
          // Applies the inverse of the scale() factors so that the box and the text are placed in
          // screen pixels. For example, a scale of 0.675 is undone by 1/0.675, about 1.48.
          LunarView.c.scale((float)(1/(scalefactorX)),(float)(1/(scalefactory))); 
          
          // With the loopDelay of 0 that init sets, this value reads 100.
          int speed=100-LunarView.loopDelay;
          
          
          Rect rect;
          // The box spans from 62.5% of the width and 90% of the height down to the bottom-right
          // corner.
          rect=new Rect(LunarView.mCanvasWidth*25/40,LunarView.mCanvasHeight*9/10,LunarView.mCanvasWidth,LunarView.mCanvasHeight);
          LunarView.c.drawRect(rect, sPaint);
                      
           // Language codes 0 to 4 pick the label, and the two longest labels start further left,
           // at 63% of the width. Any other code leaves only the box.
           switch (AstralEffects.language){
                 case 0:                     
                   LunarView.c.drawText("Speed:"+speed,LunarView.mCanvasWidth*66/100,LunarView.mCanvasHeight*99/100,stPaint);
                     break;
                 case 1:
                   LunarView.c.drawText("Fahrt:"+speed,LunarView.mCanvasWidth*66/100,LunarView.mCanvasHeight*99/100,stPaint);
                     break;
                 case 2:
                   LunarView.c.drawText("Vitesse:"+speed,LunarView.mCanvasWidth*66/100,LunarView.mCanvasHeight*99/100,stPaint); 
                     break;
                 case 3:
                   LunarView.c.drawText("Velocita:"+speed,LunarView.mCanvasWidth*63/100,LunarView.mCanvasHeight*99/100,stPaint); 
                     break;     
                 case 4:
                   LunarView.c.drawText("Velocidad:"+speed,LunarView.mCanvasWidth*63/100,LunarView.mCanvasHeight*99/100,stPaint); 
                     break;                         
             } 
        }

    }
    

    /**
     * Drops the two paints. paintCommands dereferences stPaint, so no frame may be painted after
     * this call.
     */
    @Override
    public void garbageCollect(){
        sPaint=null;
        stPaint=null;
        
    }
}
