/*
 * Animates two overlapping epicycle curves on the shared canvas, each a large circle traced
 * together with a small circle whose angle is multiplied by a random ratio. init() sizes the
 * curves from the canvas, fills a sine lookup table and picks initial colors and shapes.
 * paintVisual() then pulses the outer radius and calls paint(), which wipes the screen and draws
 * curve1() and curve2(). Each curve fades in and out on its own frame counter, and when that
 * counter passes the change limit the curve restarts with a new color scheme and ratio; the
 * counters are staggered so one curve fades out while the other fades in.
 */
package dorvavel.reffects;

import android.graphics.Paint;

public class NuclearVisions extends Visual 
{
	private Paint testPaint;
	/**
	 * ratio and ratio2 multiply the small circle's angle for curve 1 and curve 2; prevX and prevY
	 * carry the last plotted point so each drawn segment joins the one before it.
	 */
	int x,y,prevX,prevY,ratio, ratio2, shape=93, shape2=125;
	private Paint mLinePaint;
	private Paint mLinePaint2;
	double angle,rota;
	/**
	 * phase is reset to 0 every frame in paint(); idx is overwritten by every sine() and cosine()
	 * lookup.
	 */
	int green1,blue1,red2,green2,blue2,radie1,radie2,phase,aWidth,aHeight,xcentre,ycentre,idx;
	/**
	 * count1 and count2 advance by 2 each frame and decide each curve's fade stage, its visibility
	 * and when its shape changes.
	 */
	int red12,green12,blue12,red22,green22,blue22,count1,count2;
	/**
	 * Indices of the two active color schemes; colorScheme() and colorScheme2() keep them unequal.
	 */
	int cchooser,cchooser2;
	float adjust;
	int pointCount;
	int changeCount;
	int loopDelay;
	boolean upward,upward2;
	int MINI,MAX,MAX2;
	/**
	 * xOffset is added to the outer radius and swings between about -MAX2 and MAX2 in steps of
	 * Xincr2.
	 */
	double Xincr2,xOffset,spareA,spareB;
	/**
	 * Entry i holds sin(i*pi/512); lookups read indexes 0 to 1023, one full period.
	 */
	double sineArray[];//sine array for speeding up sin()
	int[] simp1;
	/**
	 * A fader of 0 draws fully opaque and 1 fully transparent, since alpha is (1 - fader) * 255.
	 */
	float fader;
	float fader2;
	int red1,ColorIncr;
	boolean drawCurve1=true, drawCurve2=false;
	
	//plotting point count ranges
	int countFadeLowerLimit= 10200, countFadeUpperLimitFade= 10950, countFadeUpperLimit=11050, countChangeLimit=12080;
	
	@Override
	public void init(String what)
	{
		// Static settings on the shared view; paint() clears the canvas itself with a black
		// rectangle each frame.
		LunarView.standardDoubleBuffering=false;
		LunarView.loopDelay=0;
		
		//radial motion parameters, sine array map for speed, setup paints, initial shapes, etc...
		 upward=false;
		 upward2=true;//xOffset change parameters
		 adjust=1.1f;
		 // 1.1 * 8 / 10 gives a scale of 0.88 applied to both radii.
		 adjust=adjust*8/10;
		 Xincr2=.15;//Size increment (used for shrinking and growing)
			 
			// Placeholders, replaced below once aWidth is known.
			radie1=100;
			radie2=64;
			// The wipe rectangle is twice the canvas size in each direction, so drawing it from
			// the origin covers the whole canvas.
			aWidth=LunarView.mCanvasWidth*2;
			aHeight=LunarView.mCanvasHeight*2;//background wipe area
			xcentre=LunarView.mCanvasWidth/2;
			ycentre=LunarView.mCanvasHeight/2;
			setMax();
	        testPaint=new Paint();
	        testPaint.setStyle(Paint.Style.STROKE);
	        testPaint.setARGB(255,255,0,0);
	        testPaint.setTextSize(30);
	        sineArray=new double[1025];//for faster oscillating values
	        MAX2=4;//pulsating whole mandala
	        for(int i=0;i<sineArray.length;i++)//make a sine map
	      	 {
	      		sineArray[i]=Math.sin(i*Math.PI/512);//covers a full period
	      	 }
	        // Integer arithmetic: for a 480-pixel-wide canvas aWidth is 960, radie1 is 240*2/3 =
	        // 160 and radie2 is 160*2/3 = 106.
	        radie1=(aWidth/4)*2/3;//petalRadie
	        radie2=(aWidth/6)*2/3;
	        // Stepping 0.22 radians from 0 to 180 plots about 819 points per curve.
	        rota=.22;
	        mLinePaint2= new Paint();
	        mLinePaint2.setARGB(255,0,0,0);
	        mLinePaint2.setStyle(Paint.Style.FILL);//Background Wipe Fill
	        
	        mLinePaint = new Paint();
	        mLinePaint.setAntiAlias(true);
	        mLinePaint.setARGB(255, 0, 255, 0);//default curve color
	        // cchooser2 is still 0 here, so the first colorScheme() call avoids scheme 0;
	        // colorScheme2() then avoids whatever curve 1 got.
	        colorScheme();
	        colorScheme2();
	        chooseShape1();
	        chooseShape2();
	        // Curve 1 is visible from the first frame; curve 2 starts 1010 counts behind, so it
	        // first appears after 505 frames, when curve 1 is already fading out.
	        count1 = 10000;
	        count2 = 8990;
	}
	protected void setMax(){
		MAX = 184;//shape range
        MINI= 94;
	}
	/**
	 * A value in the exclusion lists makes the method call itself, which also draws a new color
	 * scheme, until an accepted value comes up. Shapes 190, 191, 192 and 194 map to ratios 122,
	 * 142, 115 and 114; any other accepted shape becomes the ratio directly, so shape 113 gives
	 * ratio 113.
	 */
	protected void chooseShape1(){
		colorScheme();//to make sure colors have changed before shape
		// Math.random()*101 truncates to 0 through 100, so shape lies in 94 to 194.
		shape = (int) (Math.random()*101)+94;
		//excluded shapes are picked again
		if(shape==134 || shape==136||shape==149||shape==150||
				shape==151||shape==153||shape==154||shape==156||shape==162||
				shape==164||shape==165||shape==167||shape==169||shape==183||shape==184)
		{chooseShape1();  }
		else if(shape==108||shape==107||shape==106||shape==105||shape==103)
		{chooseShape1(); }
		else if(shape==89 || shape==96| shape==95|| shape==94|| shape==98|| shape==99||
				shape==100|| shape==109|| shape==110|| shape==111||shape==112||shape==125||
				shape==126||shape==127||shape==128||shape==130||shape==131||shape==132)
		{chooseShape1(); }
		else if(shape==135|| shape==152|| shape==155|| shape==161|| shape==174|| shape==175|| shape==133
				|| shape==193|| shape==176|| shape==177|| shape==189|| shape==187|| shape==97)
		{chooseShape1(); }
		else if(shape==118|| shape==168|| shape==185|| shape==188|| shape==122|| shape==123|| shape==124)
		{chooseShape1(); }
		else if(shape==137|| shape==138|| shape==146|| shape==147|| shape==148)
		{chooseShape1(); }
		else if(shape==163|| shape==166|| shape==186|| shape==159|| shape==104)
		{chooseShape1(); }
		else if(shape==129|| shape==144|| shape==157|| shape==160|| shape==170|| shape==195|| shape==196|| shape==197|| shape==198)
		{chooseShape1(); }
		else if(shape==143|| shape==182|| shape==139)
		{chooseShape1(); }
		
		else if(shape==186)
		{ratio=123; }
		else if(shape==190)
		{ratio=122;}
		else if(shape==191)
		{ratio=142;}
		else if(shape==192)
		{ratio=115;}
		else if(shape==194)
		{ratio=114;}
		else{
			ratio=shape;}
	}
	/**
	 * Same selection as chooseShape1() for curve 2, writing shape2 and ratio2 and refreshing curve
	 * 2's colors first.
	 */
	protected void chooseShape2(){
		colorScheme2();//to make sure colors have changed before shape
		shape2 = (int) (Math.random()*101)+94;
		//excluded shapes are picked again
		if(shape2==134 || shape2==136||shape2==149||shape2==150||shape2==151||shape2==153||shape2==154||
				shape2==156||shape2==162||shape2==164||shape2==165||shape2==167||shape2==169||shape2==183||shape2==184)
		{chooseShape2();}
		else if(shape2==108||shape2==107||shape2==106||shape2==105||shape2==103)
		{chooseShape2(); }
		else if(shape2==89 || shape2==96| shape2==95|| shape2==94|| shape2==98|| shape2==99 || shape2==100|| shape2==109|| shape2==110|| shape2==111||shape2==112||shape2==125||shape2==126||shape2==127||shape2==128||shape2==130||shape2==131||shape2==132)
		{chooseShape2(); }
		else if(shape2==135|| shape2==152|| shape2==155|| shape2==161|| shape2==174|| shape2==175|| shape2==133|| shape2==193|| shape2==176|| shape2==177|| shape2==189|| shape2==187|| shape2==97)
		{chooseShape2(); }
		else if(shape2==118|| shape2==168|| shape2==185|| shape2==188|| shape2==122|| shape2==123|| shape2==124)
		{chooseShape2(); }
		else if(shape2==137|| shape2==138|| shape2==146|| shape2==147|| shape2==148)
		{chooseShape2(); }
		else if(shape2==163|| shape2==166|| shape2==186|| shape2==159|| shape2==104)
		{chooseShape2(); }
		else if(shape2==129|| shape2==144|| shape2==157|| shape2==160|| shape2==170|| shape2==195|| shape2==196|| shape2==197|| shape2==198)
		{chooseShape2(); }
		else if(shape2==143|| shape2==182|| shape2==139)
		{chooseShape2(); }
		
		else if(shape2==186)
		{ratio2=123; }
		else if(shape2==190)
		{ratio2=122;}
		else if(shape2==191)
		{ratio2=142;}
		else if(shape2==192)
		{ratio2=115;}
		else if(shape2==194)
		{ratio2=114;}
		else{
			ratio2=shape2;}
	}
	/**
	 * xOffset climbs by 0.15 per frame while upward2 is set and falls otherwise; the frame that
	 * finds it past the limit only flips the direction, so from 0 it reaches 4.05 after 27 frames
	 * and then turns back down.
	 */
	@Override
	public void paintVisual() {
		 //pulse the mandala size back and forth
		 if (upward2)
		 {
			 if (xOffset < MAX2)
			 {
				 xOffset += Xincr2;
			 }
			 else
				 upward2 = false;
		 }
		 else
		 {
			if (xOffset > -MAX2)
			{
				xOffset -= Xincr2;
			}
			else
				upward2 = true;
		 }
		paint();
		paintCommands();
	}
	//curve 1 fade and drawing
    private void curve1()
    {
   	 // At count1 10000 the fader is (10200-10000)*0.005 = 1, fully transparent, dropping to 0.5 at
   	 // 10100 and 0 at 10200; it stays 0 up to 10950, then rises to 0.5 at 11000 and 1 at 11050.
   	 if (count1<countFadeLowerLimit)
   	 {fader = (((float)countFadeLowerLimit-count1))*.005f;}//fade in
   	 else if (count1 > countFadeUpperLimitFade)
   	 {fader = 1-(((float)countFadeUpperLimit-count1))*.01f;}//fade out
   	 else 
   	 {fader=0.0f;}
   	 // Past 11050 the curve stays hidden until the counter passes 12080, about 515 blank frames.
   	 if (count1 > countFadeUpperLimit)//hidden after fading out
   	 {drawCurve1=false;}
   	 else
   	 {drawCurve1=true;}
   	 if (count1 > countChangeLimit)//restart the cycle with a new shape
   	 {
   	
   	  // Resetting to 10000 starts the next fade-in from fully transparent, and chooseShape1() also
   	  // gives the curve new colors.
   	  count1 = 10000; chooseShape1();
   	 }
   	 if (drawCurve1){
   		 int countC1=0;
   	 // angle is in radians, so 0 to 180 winds the outer circle roughly 28.6 times.
   	 for(angle=0;angle<180;angle+=rota)
    	{
   		// Stops mid-curve once garbageCollect() clears toDraw.
   		if (!toDraw)break;
    		countC1++;
     // Each point is the outer circle's position plus a small circle turning ratio times as fast,
     // both radii scaled by adjust.
     x=(int)((double) xcentre+(radie1+xOffset)*adjust*cosine(angle) + (double)radie2*adjust*cosine((angle*ratio)-phase));
     y=(int)((double) ycentre+(radie1+xOffset)*adjust*sine(angle) + (double)radie2*adjust*sine((angle*ratio)+phase));
    		// Consecutive segments alternate between the scheme's two colors, all at the fade's
    		// alpha.
    		if(countC1%2==0) 
    		{mLinePaint.setARGB((int)((1-fader)*255),red1,green1,blue1);}
    		else 
    		{mLinePaint.setARGB((int)((1-fader)*255),red2,green2,blue2);} 
    		// pointCount is zeroed in paint(), so this holds only for the frame's first point and
    		// keeps a stray line from being drawn from the last frame's final point.
    		if (pointCount==0){prevX=x;prevY=y;}//first point starts the line
            draw(x,y,prevX,prevY);
            prevX=x;prevY=y;
            pointCount++;	
    	}
    }
}
    //curve2
    private void curve2()
    {
   	 // Same fade formulas as curve1(), applied to count2.
   	 if (count2<countFadeLowerLimit)
   		{fader2 = (((float)countFadeLowerLimit-count2))*.005f;}//fade in
   	 else if (count2 > countFadeUpperLimitFade)
   		{fader2 = 1-(((float)countFadeUpperLimit-count2))*.01f;} //fade out
   	 else 
   		{fader2=0.0f;}
   	 // Unlike curve 1 this also requires count2 of at least 10000, which hides curve 2 while its
   	 // counter is still climbing from 8990 at startup.
   	 if (count2 >= 10000 && count2<=countFadeUpperLimit)
   	 {drawCurve2=true;}
   	 else
   	 {drawCurve2=false;}
   	 // Resets count2 and picks a new shape and colors for curve 2.
   	 if (count2 > countChangeLimit)//chooses a new shape
   	 {count2 = 10000; chooseShape2();}
   	 if (drawCurve2)
   	 {
   		 int countC2=0;
    	for(angle=0;angle<180;angle+=rota)
    	{
    		if (!toDraw)break;
    		countC2++;
    		x=(int)((double) xcentre+(radie1+xOffset)*adjust*cosine(angle) + (double)radie2*adjust*cosine((angle*ratio2)-phase));
        y=(int)((double) ycentre+(radie1+xOffset)*adjust*sine(angle) + (double)radie2*adjust*sine((angle*ratio2)+phase));
       
    		if(countC2%2==0)              
    		{mLinePaint.setARGB((int)((1-fader2)*255),red12,green12,blue12);}
    		else 
    		{mLinePaint.setARGB((int)((1-fader2)*255),red22,green22,blue22);}
    		 // pointCount already includes curve 1's points, so the curve's own counter marks its
    		 // first point instead.
    		 if (countC2==1){prevX=x;prevY=y;}	  
            draw(x,y,prevX,prevY); prevX=x;prevY=y;
            // pointCount keeps counting across both curves within a frame.
            pointCount++;	
    	}
		}
	}
/**
 * The recursive retry stores into the field cchooser, so when it returns, the outer switch reads
 * the retried value rather than the duplicate.
 */
private void colorScheme(){
	// Truncating Math.random()*3 gives 0, 1 or 2.
	cchooser = (int) (Math.random()*3);//picks one of three color combinations, different from curve 2's
	if (cchooser==cchooser2){colorScheme();}
	switch(cchooser){
	case 0:
      	red1 = 255; green1= 0; blue1 = 0;
      	red2=255;green2=255;blue2=0;
      	break;
      case 1:
        red1 = 0; green1= 0; blue1 = 255;
        red2=255;green2=255;blue2=0;
        break;
      case 2://RedBlue
        red1 = 255; green1= 0; blue1 = 0;
        red2=0;green2=0;blue2=255;
        break;
      case 3:
        red1 = 0; green1= 0; blue1 = 255;
        red2=255;green2=255;blue2=0;
        break;
      case 4:
        red1 = 255; green1= 0; blue1 = 0;
        red2=255;green2=255;blue2=255;
        break;
}
}
/**
 * Mirror of colorScheme() for curve 2, retrying while cchooser2 matches cchooser.
 */
private void colorScheme2(){
	cchooser2 = (int) (Math.random()*3);
	if (cchooser==cchooser2){colorScheme2();}
	switch(cchooser2){
	case 0:
      	red12 = 255; green12= 0; blue12 = 0;
      	red22=255;green22=255;blue22=0;
      	break;
      case 1:
        red12 = 0; green12= 0; blue12 = 255;
        red22=255;green22=255;blue22=0;
        break;
      case 2://RedBlue
        red12 = 255; green12= 0; blue12 = 0;
        red22=0;green22=0;blue22=255;
        break;
      case 3:
        red12 = 0; green12= 0; blue12 = 255;
        red22=255;green22=255;blue22=0;
        break;
      case 4:
        red12 = 255; green12= 0; blue12 = 0;
        red22=255;green22=255;blue22=255;
        break;
}
}
	 /**
	  * Runs only while toDraw is set: advances both counters, clears the screen, resets per-frame
	  * state and draws curve 1 then curve 2, so curve 2's lines land over curve 1's.
	  */
	 private void paint() {
		 if(toDraw){
		 count1 += 2;                  //count step per frame
		 count2 += 2;
		 LunarView.c.drawRect(0, 0, aWidth, aHeight, mLinePaint2);
     pointCount=0;
         phase=0;
          curve1();
          curve2();
		 }
}
	 /**
	  * Draws one segment in mLinePaint's current color; does nothing once toDraw is cleared.
	  */
	 public void draw(int x,int y,int prevX,int prevY){
		 if(toDraw){
		 LunarView.c.drawLine(x, y, prevX, prevY, mLinePaint);//line designation
		 }
	 }
	 //sine array functions
		 public double sine(double angle)
		 {
		 	// Shifts negative angles up by whole turns, then scales radians so pi spans 512 table
		 	// steps; pi/2 gives index 256 and sin 1, and 3*pi gives 1536, wrapped to 512.
		 	while(angle<0)
		 		angle+=2*Math.PI;
		 	double newAng;
		 	newAng=angle*512/(Math.PI);						//map the angle to a table index
		 	// Truncation rounds down for these non-negative values, so each entry serves angles up
		 	// to about 0.006 radians above its own.
		 	idx=((int)newAng)%1024;//casting to int truncates
		 	return sineArray[idx];
		 }
		 /**
		  * Angle 0 reads index 256, sin(pi/2) = 1, matching cos 0.
		  */
		 public double cosine(double angle)
		 {
		 	while(angle<0)
		 		angle+=2*Math.PI;
		 	double newAng;//look up one quadrant later
		 	// 256 entries is a quarter of the 1024-entry period; truncation and modulo match
		 	// sine().
		 	newAng=256+angle*512/Math.PI;
		 	idx=((int)newAng)%1024;//casting to int truncates
		 	return sineArray[idx];
		 }
		@Override
		public void garbageCollect() {
			// Clearing toDraw first makes paint() and draw() do nothing and breaks the drawing
			// loops before the paints and table are released.
			toDraw = false;
			sineArray = null;
			mLinePaint2 = null;
			mLinePaint = null;
			testPaint = null;
			sPaint = null;
			stPaint = null;
		}
}
