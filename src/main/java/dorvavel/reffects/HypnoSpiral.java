/*
 * Draws a spiral of coloured dots that appears to turn by cycling through precomputed rotated
 * copies of itself. init sets the sizes in setValues, builds one spiral's points in
 * countArrayindices, and rotates them into twelve copies 30 degrees apart. It also builds a fixed
 * rainbow palette and a random one. Each paintVisual frame clears to black, draws every dot of one
 * copy with successive palette colours and growing radii, then steps rotAngle to the next copy.
 * The colour step per dot rises and falls every 100 frames, and random draws occasionally change
 * colorCreaterSmooth's increment or ranges.
 */
package dorvavel.reffects;

import android.graphics.Paint;

import java.util.Random;

public class HypnoSpiral extends Visual {
	int colour,pcounter,redStart,greenStart,blueStart,startChooser;
	int cincrType = 0;
	int numClrs = 256;
	/**
	 * curClr walks the palettes by clrIncr and wraps at clrLimit, which SetUpPalette sets to 255.
	 */
	int curClr = 0,clrIncr = 5,clrLimit = numClrs-clrIncr;
	boolean firstPalPass = true;//first palPass
	
	boolean dirI = true,HypnoSpiralIn = true,billsColors;
	int[] simp1;
	int width,Distance,angle,vertices,k,radieMax,arrayIndexCount,r;
	int[] xPoints,yPoints,radies;
	int t,angleDistance,sizecorr,sizecorr2,rotAngle,nuHypnoSpirals,rotAngle2;
	
	/** Background PAINT - Black. */
	private Paint mLinePaint2;
	
	/** HypnoSpiral PAINT. */
	private Paint mLinePaint;
	
	Random rand;
	int[][] palette,palette2;
	int[][] polysX,polysY;
	int x = 0,y = 0;
	int[] black,white;
	boolean newColors = false;
	int[] bgClr,HypnoSpiralClr;
	int colorMode;

	@Override
	public void init(String args) {
		
		LunarView.standardDoubleBuffering = true;
		
		rand = new Random(System.currentTimeMillis());
		
		LunarView.loopDelay = 0;
		
		setCenter();
		
		int maxr = RandomLibrary.Intervall(rand, 0, 155)+100;
		int maxg = RandomLibrary.Intervall(rand, 0, 155)+100;
		int maxb = RandomLibrary.Intervall(rand,0,155)+100;
		
		// setValues must run before countArrayindices and calculateRotatedHypnoSpiralPoints, which
		// read vertices, k, Distance and nuHypnoSpirals; it also sets the ColorIncr passed on the
		// next line.
		setValues();
		colorCreaterSmooth = new ColorCreaterSmooth(maxr/2,maxg/2,maxb/2,maxr,maxg,maxb,ColorIncr,1);
		
		HypnoSpiralIn = true;
		
		mLinePaint2 = new Paint();
		mLinePaint2.setARGB(255, 0, 0, 0);
		mLinePaint2.setStyle(Paint.Style.FILL);
		 
		mLinePaint = new Paint();
		
		mLinePaint.setStyle(Paint.Style.FILL);
		
		mLinePaint.setARGB(255,0,255,0);
		mLinePaint.setAntiAlias(true);
		mLinePaint.setDither(true);
		
		countArrayindices();
		calculateRotatedHypnoSpiralPoints();
		
		billsColors = true;
		
		SetUpPalette();
		
		// palette2 must exist before CreateRandomPalette fills it.
		palette2 = new int[numClrs][3];
		
		CreateRandomPalette();
		
	}//end init
	
	@Override
	public void setCenter(){
		centerX = LunarView.mCanvasWidth/2;
    	centerY = LunarView.mCanvasHeight*55/100;
	}
	
	public void calculateRotatedHypnoSpiralPoints() {
		//rotates the spiral once per spiral copy
		
		polysX = new int[nuHypnoSpirals][vertices];
		polysY = new int[nuHypnoSpirals][vertices];
		
		for ( int j = 0; j < nuHypnoSpirals; j++) {
			// With twelve copies each one is rotated a further 30 degrees.
			int ang = j*(360/nuHypnoSpirals);

			for (int i = 0; i < vertices; i++) {
				long cosine = TrigLookupTable.getCosinus(ang);
				long sine = TrigLookupTable.getSinus(ang);
				// Applies the rotation x' = x·cos − y·sin, y' = x·sin + y·cos; lookup values are
				// scaled by 100000, and the products are held in long before dividing.
				long val1 = cosine*(xPoints[i]);
				long val2 = (yPoints[i])*sine;
				long val3 = sine*(xPoints[i]);
				long val4 = cosine*(yPoints[i]);
				
				int xtest = (int)((val1-val2)/100000);
				polysX[j][i] = xtest;
				int ytest = (int)(val3 + val4)/100000;
				polysY[j][i] = ytest;
			}//end for 1
		}//end for 2
	}//end calculateRotatedHypnoSpiralPoints()
	
	protected void setValues(){
		nuHypnoSpirals = 12;
		// e.g. a 720x1280 canvas gives averageSize 1000, width 250 and k 5000; vertices is 1280
		// dots per spiral.
		int averageSize = (LunarView.mCanvasWidth+LunarView.mCanvasHeight)/2;
		width = averageSize*1/4;
		k = averageSize*490/98;
		vertices = 5*256;
		sizecorr = 27;
		sizecorr2 = 5;
		Distance = 6;
		ColorIncr = 40;
	}
	
	public void randomize2() 
	{	
		int maxr = RandomLibrary.Intervall(rand, 0, 150)+105;
		int maxg = RandomLibrary.Intervall(rand, 0, 150)+105;		
		int maxb = RandomLibrary.Intervall(rand, 0, 150)+105;
		
		colorCreaterSmooth.reset(maxr,maxg,maxb);
		
		
	}
	
	public void countArrayindices() {
	
		//vertices determines coordinate indices
		//radieFactorIncr determines distance between radii
		angle = 0;
		int radieFactor = 0;
		int kdiv = 2000;
		int radieFactorIncr = 3145;
		r = 0;

		xPoints = new int[vertices];
		yPoints = new int[vertices];
		radies = new int[vertices];

			for (int i = 0; i < vertices; i++) {

				// radieFactor grows by 3145 per point, so r is k·3145·i/20,000,000; with k 5000
				// the last point (i 1279) gets r 1005, and radii rise by about 0.79 per point.
				r = (int) ((long) k*radieFactor/((long)10000*kdiv));

				xPoints[i] = r*TrigLookupTable.getCosinus(angle)/100000;
				yPoints[i] = r*TrigLookupTable.getSinus(angle)/100000;
				radies[i] = r;
				
				// The angle step shrinks as r grows, in whole-number steps: Distance 6 on a 720 px
				// wide canvas gives 6 degrees while r < 120, then 5 up to 239, and so on; it
				// reaches zero at r 720 and turns negative beyond.
				angleDistance = Distance-Distance*r/LunarView.mCanvasWidth;
				angle = angle+angleDistance;
				
				radieFactor = radieFactor+radieFactorIncr;
			}//end for
		// radieMax holds the radius of the last point.
		radieMax = r;
	}
	
	protected void selectColors() {
	
		// About half the calls switch to increment 1 and enable the per-dot randomize2 chance; the
		// rest set increment 17 and disable it.
		if(RandomLibrary.Intervall(rand, 0, 100) < 50){
			colorCreaterSmooth.setIncr(1);
			newColors = true;
		}else{
			ColorIncr = 17;
			colorCreaterSmooth.setIncr(ColorIncr);
			newColors = false;
		}	
	}
	
	@Override
	public void paintVisual() 
	{	
		pcounter++;
		
		
		// cincrType runs 0..9 and back, one step every 100 frames; types 0–4 step one palette
		// entry per dot, and types 5–9 step 2 to 6.
		if(cincrType < 5){
			clrIncr = 1;
		}else if(cincrType == 5){
			clrIncr = 2;
		}else if(cincrType == 6){
			clrIncr = 3;
		}else if(cincrType == 7){
			clrIncr = 4;
		}else if(cincrType == 8){
			clrIncr = 5;
		}else if(cincrType == 9){
			clrIncr = 6;
		}
		
		if(pcounter % 100 == 0){
			if(dirI == true){
				if(cincrType < 9){
					cincrType++;
				}else{
					dirI = false;
				}
			}else{
				if(cincrType > 0){
					cincrType--;
				}else{
					dirI = true;
				}
			}
		}
		// The whole canvas is cleared each frame with the black mLinePaint2, so only the current
		// copy shows.
		LunarView.c.drawRect(0, 0, LunarView.mCanvasWidth, LunarView.mCanvasHeight, mLinePaint2);
		
		if(RandomLibrary.Intervall(rand, 0, 5300) < 25){
			selectColors();
		}
		
		if(billsColors == false){
		
			if(RandomLibrary.Intervall(rand, 0, 5000) < 40){
				
				CreateRandomPalette();
				
			}
		}
		
		for(int i = 0; i < vertices-1; i++){
			
			// Dot diameter grows linearly with the index: with width 250, i 1279 gives
			// 5·250·1279/13500 + 1 = 119, while early dots are raised to 5; the radius is half of
			// that, truncated.
			int incr = sizecorr2*width*i/(sizecorr*500)+1;
			
			if(incr < 5)
			{
				incr = 5;
			}
			
			if(RandomLibrary.Intervall(rand, 0, 4000) < 10 && newColors == true){
				

			randomize2();
		
			}
			
			if (billsColors == true) {

				mLinePaint.setARGB(255,palette[curClr][0], palette[curClr][1], palette[curClr][2]);
				
				curClr = curClr + clrIncr;

				// Subtracting clrLimit keeps curClr inside the 256-entry palette, e.g. 253 + 6 =
				// 259 becomes 4.
				if (curClr >=  clrLimit) {
					curClr = curClr - clrLimit;
				}
			} else {
				
				mLinePaint.setARGB(255,palette2[curClr][0], palette2[curClr][1], palette2[curClr][2]);
				
				curClr = curClr + clrIncr;

				if (curClr >=  clrLimit) {
					curClr = curClr - clrLimit;
				}
			}
			
			// Each dot sits at the center plus the rotated point, lifted by centerY/8.
			LunarView.c.drawCircle(centerX+polysX[rotAngle][i],centerY+polysY[rotAngle][i]-centerY/8, incr/2,
					mLinePaint);
		}// end for
		
			// With HypnoSpiralIn true the copies step forward, wrapping 11 to 0; otherwise they
			// step backward, wrapping 0 to 11.
			if (HypnoSpiralIn == true) {
				if (rotAngle < nuHypnoSpirals - 1) {
					rotAngle++;
				} else {
					rotAngle = 0;
				}

			} else {
				if (rotAngle > 0) {
					rotAngle--;
				} else {
					rotAngle = nuHypnoSpirals - 1;
				}
			}
			
		paintCommands();
	}
	
	
	
	private void SetUpPalette() {
		palette = new int[numClrs][3];

		// Builds five ramps in 5-unit steps: red to yellow (0–50), yellow to green (51–101), green
		// to blue (102–152), blue to magenta (153–203) and magenta back to red (204–255), where
		// blue ends at 255 − 51·5 = 0.
		int r = 255, g = 0, b = 0;
		for( int i = 0; i <= 50; i++) {
			palette[i][0] = r; 
			palette[i][1] = g;
			palette[i][2] = b;
			g = g+5;
		}
		r = 255; g = 255; b = 0;
		for( int i = 51; i <= 101; i++) {
			palette[i][0] = r; 
			palette[i][1] = g;
			palette[i][2] = b;
			r = r-5;
		}
		r = 0; g = 255; b = 0;
		for( int  i = 102; i <= 152; i++) {
			palette[i][0] = r; 
			palette[i][1] = g;
			palette[i][2] = b;
			g = g-5;
			b = b+5;
		}
		r = 0; g = 0; b = 255;
		for( int  i = 153; i <= 203; i++) {
			palette[i][0] = r; 
			palette[i][1] = g;
			palette[i][2] = b;
			r = r+5;	
		}
		r = 255; g = 0; b = 255;
		for( int  i = 204; i <= 255; i++) {
			palette[i][0] = r; 
			palette[i][1] = g;
			palette[i][2] = b;
			b = b-5;	
		}
		// Set up color incr
		clrIncr = 1;
		clrLimit = (numClrs-(clrIncr));
	}//end SetUpPalette()
	
	protected void chooseStartColors() {
		// With billsColors true, startChooser keeps its value, so case 0 applies until another
		// value is drawn; a value without a case leaves the start colours unchanged.
		if(billsColors == false){
		
			startChooser = RandomLibrary.Intervall(rand,0,12);
		
		}
		
		switch (startChooser) 
		{
		case 0: redStart = 0x056;greenStart = 0x001;blueStart = 0x037;break;
		case 1: redStart = 0x0da;greenStart = 0x08c;blueStart = 0x0f5;break;	
		case 2: redStart = 0x0fa;greenStart = 0x065;blueStart = 0x07e;break;
		case 3: redStart = 0x053;greenStart = 0x067;blueStart = 0x065;break;
		case 4: redStart = 0x0d4;greenStart = 0x07b;blueStart = 0x0fc;break;
		case 5: redStart = 0x093;greenStart = 0x0f6;blueStart = 0x089;break;
		case 6: redStart = 0x020;greenStart = 0x01f;blueStart = 0x032;break;
		case 7: redStart = 0x00c;greenStart = 0x01b;blueStart = 0x074;break;
		case 8: redStart = 0x0bc;greenStart = 0x0e1;blueStart = 0x0fd;break;
		case 9: redStart = 0x0e6;greenStart = 0x0fa;blueStart = 0x0e3;break;
		case 10: redStart = 0x0e7;greenStart = 0x0e8;blueStart = 0x025;break;
		case 11: redStart = 0x034;greenStart = 0x0cc;blueStart = 0x052;break;
		}//end switch
	}
	
	private void CreateRandomPalette() {
		int rr = 0;
		int gg = 0;
		int bt = 0;
		
		chooseStartColors();
		
		// Only the first call starts from the chosen start colours; later calls start each channel
		// at 0.
		if(firstPalPass == true){
			rr = redStart;
			gg = greenStart;
			bt = blueStart;
			
			firstPalPass = false;
		}
		
		int c = 5;
		int i = 4;
		int j = i/2;
		//Set up the nonzero increment of each primary color per iteration.
		int rIncr;
		// Each channel gets a small nonzero step, Intervall(0, 5) minus 2, redrawn while it is
		// zero.
		do {
			rIncr = RandomLibrary.Intervall(rand, 0, c) - j;
		} while (rIncr == 0);
		int gIncr;
		do {
			gIncr = RandomLibrary.Intervall(rand, 0, c) - j;
		} while (gIncr == 0);
		int bIncr;
		do {
			bIncr = RandomLibrary.Intervall(rand, 0, c) - j;
		} while (bIncr == 0);

		int red, blue, green;

		// Create the random palette, reflecting values back into 0..255
		for (int index = 0; index < 256; index++) {
			red = rr;
			// Out-of-range values are folded back, so 260 becomes 250 and -7 becomes 7, repeating
			// until the value lies inside 0..255.
			do {
				if (red > 255) {
					red = 255 - (red - 255);
				}
				if (red < 0) {
					red = -red;
				}
			} while (red > 255 || red < 0);
			green = gg;
			do {
				if (green > 255) {
					green = 255 - (green - 255);
				}
				if (green < 0) {
					green = -green;
				}
			} while (green > 255 || green < 0);
			blue = bt;
			do {
				if (blue > 255) {
					blue = 255 - (blue - 255);
				}
				if (blue < 0) {
					blue = -blue;
				}
			} while (blue > 255 || blue < 0);

			palette2[index][0] = red;
			palette2[index][1] = green;
			palette2[index][2] = blue;

			rr = rr  + rIncr;
			gg = gg  + gIncr;
			bt = bt  + bIncr;
		}
		// end for
	}
	
	@Override
	public void garbageCollect() {
		// paintVisual uses several of these fields, so it must not run again without a new init.
		toDraw = false;
		rand = null;
		colorCreaterSmooth.garbageCollect(); colorCreaterSmooth = null;
		polysX = null;
		polysY = null;
		xPoints = null;
		yPoints = null;
		radies = null;
		mLinePaint2 = null;
		mLinePaint = null;
		sPaint = null;
		stPaint = null;
	}
	
}//end hypno class
