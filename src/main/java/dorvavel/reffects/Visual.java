/*
 * Base class for animated effects drawn on the canvas held in LunarView's static fields.
 * Subclasses supply init, paintVisual and garbageCollect, while the constructor prepares a red
 * fill paint and a black text paint sized from the canvas width. increaseSpeed and decreaseSpeed
 * change the shared LunarView.loopDelay and set speedCounter to 40, and paintCommands draws a
 * speed readout while speedCounter is above zero.
 */
package dorvavel.reffects;

import android.graphics.Paint;

public abstract class Visual {
    
    public abstract void init(String message);
    public abstract void paintVisual();
    public abstract void garbageCollect();
    
    protected Paint sPaint, stPaint;
    public int centerX, centerY;
    ColorCreaterSmooth colorCreaterSmooth;
    public int ColorIncr;
    public boolean toDraw;

    private static boolean initSub = false;
    
    public Visual()
    {
        super();
        toDraw = true;
        sPaint = new Paint();
        sPaint.setStyle(Paint.Style.FILL);
        sPaint.setARGB(255, 255, 0, 0);
        
        stPaint = new Paint();
        // Text size uses integer division of the canvas width: at width 600, language 4 gives 35
        // and the others give 40.
        if (AstralEffects.language==4)
            stPaint.setTextSize(LunarView.mCanvasWidth / 17);
        else
            stPaint.setTextSize(LunarView.mCanvasWidth / 15);
        stPaint.setARGB(255,0,0,0);
        
        toDraw = true;
    }
    
    public void setCenter()
    {
        // Reads the canvas size at call time, so a 480x800 canvas gives a center of 240,400.
        centerX = LunarView.mCanvasWidth / 2;
        centerY = LunarView.mCanvasHeight / 2;
    }
    
    
    protected void increaseSpeed()
    {
        if (LunarView.currentVisual!=null) {
            LunarView.speedCounter=40;
            // Steps down by 5 above 10 and by 1 from 10 down, so 12 goes to 7, then 6, and it
            // stops at 0.
            if (LunarView.loopDelay>10)
                LunarView.loopDelay-=5;
            else if (LunarView.loopDelay>0 && LunarView.loopDelay<=10)
                LunarView.loopDelay-=1;
        }
    }

    protected void decreaseSpeed()
    {

        if (LunarView.currentVisual!=null) {
            LunarView.speedCounter=40;
            // Mirrors increaseSpeed: 93 goes to 98, then 99, then 100, where it stops.
            if (LunarView.loopDelay<95)
                LunarView.loopDelay+=5;
            else if (LunarView.loopDelay>=95 && LunarView.loopDelay<100)
                LunarView.loopDelay+=1;
        }
    }    
    
    protected void paintCommands() {

        // Small canvases or mini mode use typeface1.
        if ((LunarView.mCanvasWidth<300 || LunarView.mCanvasHeight<350) || LunarView.mini)
            stPaint.setTypeface(LunarView.typeface1);
        else
            stPaint.setTypeface(LunarView.typeface2);


        if (LunarView.speedCounter>0)
        {

            // Background box behind the readout, starting at 25/40 of the width and covering the
            // bottom tenth of the height.
            LunarView.c.drawRect(LunarView.mCanvasWidth*25/40, (LunarView.mCanvasHeight*9/10), LunarView.mCanvasWidth,
                    LunarView.mCanvasHeight, sPaint);
        }

        if (LunarView.speedCounter>0) {
            // A shorter loop delay shows as a higher speed, so a delay of 0 to 100 reads as 100
            // down to 0.
            int speed = 100 - LunarView.loopDelay;
            // Language index 0 to 4 picks the label; any other value draws the box with no text.
            switch (AstralEffects.language) {

                case 0:
                    LunarView.c.drawText("Speed:" + speed,
                            LunarView.mCanvasWidth * 66 / 100, LunarView.mCanvasHeight * 99 / 100, stPaint);
                    break;

                case 1:
                    LunarView.c.drawText("Fahrt:" + speed,
                            LunarView.mCanvasWidth * 66 / 100, LunarView.mCanvasHeight * 99 / 100, stPaint);
                    break;

                case 2:
                    LunarView.c.drawText("Vitesse:" + speed,
                            LunarView.mCanvasWidth * 66 / 100, LunarView.mCanvasHeight * 99 / 100, stPaint);
                    break;

                case 3:
                    LunarView.c.drawText("Velocita:" + speed,
                            LunarView.mCanvasWidth * 63 / 100, LunarView.mCanvasHeight * 99 / 100, stPaint);
                    break;

                case 4:
                    LunarView.c.drawText("Velocidad:" + speed,
                            LunarView.mCanvasWidth * 63 / 100, LunarView.mCanvasHeight * 99 / 100, stPaint);
                    break;

            }
        }

    }






}
