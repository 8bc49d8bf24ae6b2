/*
 * Draws a rotating star polygon that grows outward from the screen center. The star is filled with
 * a slowly changing colour and outlined in the inverse colour, with an alpha that pulses. Each
 * paintVisual frame runs paint, which flips random switches and sometimes resets the colour range.
 * It then runs calculate, which takes the next colour, computes the vertices from radius1 and
 * zRot1, grows the radius, draws, and advances the rotation. When radius1 reaches zero,
 * selectNewStarValues picks a new shape, rotation speed and vertex arrays, and the star restarts
 * at -maxRad. All state is shared through fields, so init must run before the first frame.
 */
package dorvavel.reffects;

import android.graphics.Paint;
import android.graphics.Path;

import java.util.Random;

public class GeneSplicer extends Visual {
	int counter,numPolys = 5,xAngle,yAngle,newx,newy,newz,newx2,newy2;
	int perspx,perspy,zAngle,pointSize,halfPointSize;
	long z;
	/**
	 * sideMax is the number of vertex steps and ideMax how many full turns they span, so each step
	 * advances the angle by 360*ideMax/sideMax degrees.
	 */
	int viewDist,dalfa,colour,ColorIncr,ideMax = 0,sideMax = 0,chooser = -1;
	int[] polysX,polysY;
	
	boolean drawPoly = false,dalfaUpp = true,first = true,eraseOn = false,pointsOn = false,threeDOn = false;
	
	int sinxRot1,cosxRot1,sinyRot1,cosyRot1;
	
	private int maxR, rRelative,minR,  maxG, gRelative, minG,  maxB, bRelative, minB;
	int numClrs = 256;
	int alpha,curClr = 0,startClr = 0;
	
	Random rand;
	private Paint mLinePaint, mLinePaint2, mLinePaint3;
	Path path;
	
	int[][] palette;
	int[] simp;
	
	ColorCreaterSmooth colorCreaterSmooth;
	
	int x = 0,y = 0,maxRad,oldx = 0,oldy = 0,limit,eith,quat,lowestDim,highestDim;
    int radius1,radius2;
    int radius3,radius4,radius5;
    int zRot1,zRotIncr1,radIncr1,radIncr2;
    
	int centerZ;
	boolean rad1Shrinking = false;
	long newStarCalledTime;
	
	long eraseOffStartTime,pointsOnStartTime,timeToCall;
	
	String test = "";

	@Override
	public void init(String args) {
		
		// paint clears the canvas only during its first three frames.
		LunarView.standardDoubleBuffering = false;
		
		limit = 0;
		
		LunarView.loopDelay = 16;
		
		rand = new Random(System.currentTimeMillis());
		
		centerX = LunarView.mCanvasWidth/2;
    	centerY = LunarView.mCanvasHeight/2;
    	if(LunarView.mCanvasWidth<LunarView.mCanvasHeight){
    		lowestDim = LunarView.mCanvasWidth;
    		highestDim = LunarView.mCanvasHeight;
    	}else{
    		lowestDim = LunarView.mCanvasHeight;
    		highestDim = LunarView.mCanvasWidth;
    	}
    	    
    	centerZ = centerY;
    	// maxRad is 25/40 of the larger side, e.g. 800 px gives 500; radius1 starts at its
    	// negative and grows toward zero.
    	maxRad = highestDim*25/40;
    	radius2 = maxRad;
    	radius1 = -maxRad;
    	radius3 = maxRad/2;
    	radius4 = maxRad/4;
    	simp = new int[3];
    	eith = 7125;
    	quat = 1425;
    	
    	zRot1 = 0;
    	zRotIncr1 = 0;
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
    	viewDist = lowestDim*10;
		
		int maxr = RandomLibrary.Intervall(rand, 0, 155)+100;
		int maxg = RandomLibrary.Intervall(rand, 0, 155)+100;
		int maxb = RandomLibrary.Intervall(rand,0,155)+100;
		// ColorIncr is still 0 when passed here; selectNewStarValues sets it to 10 and passes it
		// on through setIncr.
		colorCreaterSmooth = new ColorCreaterSmooth(maxr/2,maxg/2,maxb/2,maxr,maxg,maxb,ColorIncr,55);
		
		mLinePaint2 = new Paint();
		mLinePaint2.setAntiAlias(true);
		mLinePaint2.setARGB(255, 255, 0, 0);
		mLinePaint2.setStyle(Paint.Style.FILL);
		
		path = new Path();
		
		alpha = 90;
		
		mLinePaint = new Paint();
		mLinePaint.setARGB(255,0,255,0);
		mLinePaint.setStyle(Paint.Style.FILL);
		
		mLinePaint3 = new Paint();
		mLinePaint3.setAntiAlias(true);
		mLinePaint3.setARGB(255,255,0,0);
		mLinePaint3.setStyle(Paint.Style.STROKE);
		
		mLinePaint3.setDither(true);
		mLinePaint2.setDither(true);
		// This call must come last because it uses rand and colorCreaterSmooth, both created
		// above.
		selectNewStarValues();
	}//end init

	protected void CalculatePostionsnotThreeD() {
		//moves everything to the center of the screen
		x = x + centerX;
		y = y + centerY;
	}
	
	/**
	 * Sizes use integer division, so a point stays at size 2 until its squared distance exceeds
	 * maxSqdDist; e.g. maxSqdDist 10000 and an offset of 150 px give 22500/10001 = 2, times
	 * maxPointSize 4 plus 2 = 10.
	 */
	protected void drawPoints(int maxPointSize, int maxSqdDist) {
	//computes a point size from the point's squared distance to the center of the screen,
	//so the closer the point is to the outside the bigger it is.
	//x and y values must be in screen coordinates.
	newx2 = ( x - centerX );
	newy2 = ( y - centerY );
	pointSize = (newx2*newx2+newy2*newy2)/(maxSqdDist+1)*maxPointSize+2; //squared distance to the center, divided by maxSqdDist, multiplied by maxPointSize, + 2
	
	// Sizes over lowestDim/20 drop to the smaller lowestDim/35, e.g. with lowestDim 700 anything
	// over 35 becomes 20.
	if ( pointSize > lowestDim/20 ) {
		pointSize = lowestDim/35;
	}
	
	halfPointSize = pointSize/2;
	}//end drawPoints
	
	
	/////////////////////
	
	protected void drawLinesAndPoints() {
		// The loop visits sideMax+1 vertices, filling every slot of polysX and polysY; the last
		// angle is 360*ideMax plus zRot1, a whole number of turns past the first vertex, so the
		// outline closes.
		for (int side = 0; side <= sideMax; side++) {
			
			// Integer division truncates each angle, e.g. sideMax 7 and ideMax 9 give 3240/7 = 462
			// degrees for side 1 and 925 for side 2, so consecutive vertices jump across the star
			// rather than around it.
			zAngle = side*360*ideMax/sideMax;
			
			zAngle = zAngle+zRot1;
		
			// The lookup values are divided by 100000, treating them as fixed point with that
			// scale; the product is widened to long first so it cannot overflow int, and the
			// negative radius1 places each vertex on the opposite side of the center.
			x = (int)(((long)TrigLookupTable.getCosinus(zAngle)*radius1)/100000);
			y = (int)(((long)TrigLookupTable.getSinus(zAngle)*radius1)/100000);
			
			CalculatePostionsnotThreeD();//transform to screen. translating x and y to center
			
			polysX[side] = x;
			polysY[side] = y;
			
			oldx = x;
			oldy = y;
	}//end for
	}//end drawLinesAndPoints
	
	protected void changeRadie() {
		
		// radius1 grows by radIncr2 (5) per frame from -maxRad, so maxRad 500 gives 100 frames per
		// star before new values are chosen.
		if (radius1 < 0) {
			radius1 = radius1+radIncr2;
		} else {
			radius1 = -maxRad;
			
			selectNewStarValues();
		
		}
	}

	protected void drawPolygons() {
		// polysX has sideMax+1 entries after selectNewStarValues, matching the vertices
		// drawLinesAndPoints wrote, so the path traces the whole star.
		if(drawPoly==true){
		mLinePaint2.setARGB(255, simp[0],simp[1],simp[2]);
			for (int v = 0; v < polysX.length; v++) {
			
				if (v == 0) {
					path.moveTo(polysX[v], polysY[v]);
				} else {
					path.lineTo(polysX[v], polysY[v]);
				}
			}
			
			LunarView.c.drawPath(path, mLinePaint2);
			
			//outline alpha swings up and down, staying invisible while negative
			if(dalfaUpp == true){
				// dalfa climbs to 185, falls to -150 and climbs again, one step per frame, so the
				// outline stays invisible for about 300 frames around each trough.
				if(dalfa < 255-70){
					dalfa++;
				}else{
					dalfaUpp = false;
				}
			}else{
				if(dalfa > -(255-105)){
					dalfa--;
				}else{
					dalfaUpp = true;
				}
			}
			if(dalfa < 0){
				// The outline uses each channel's complement, e.g. fill 200,40,90 gives outline
				// 55,215,165.
				mLinePaint3.setARGB(0,255-simp[0],255-simp[1],255-simp[2] );
			}else{
				mLinePaint3.setARGB(dalfa,255-simp[0],255-simp[1],255-simp[2] );
			}
			
			LunarView.c.drawPath(path, mLinePaint3);
			
			// The path is emptied because the next frame appends new moveTo and lineTo calls to
			// it.
			path.reset();
		}
	}

	protected void incrementRotation () {
		// zRotIncr1 is in thousandths of a degree, but the sum is divided back to whole degrees
		// each frame, dropping the fraction: 7125 adds 7 degrees per frame.
		zRot1 = (zRot1*1000 + zRotIncr1)/1000;
		// Keeps zRot1 in 0..359.
		if (zRot1 >= 360) {
			zRot1 = zRot1 - 360;
		}

		if (zRot1 < 0) {
			zRot1 = 360 + zRot1;
		}
	}

	protected void selectNewStarValues() {
		
		newStarCalledTime = System.currentTimeMillis();
		
		ColorIncr = 10;
		colorCreaterSmooth.setIncr(ColorIncr);
		
		// Dividing by 10 maps the draw onto the case numbers; any value without a case keeps the
		// previous sideMax and ideMax.
		chooser = RandomLibrary.Intervall(rand, 0, 160);
		chooser = chooser/10; 
		switch (chooser) {
	    case 0: sideMax = 7;
	    	ideMax = 9;
			break;
	    case 1: sideMax = 7;
	    	ideMax  = 16;
			break;
	    case 2: sideMax = 7;
	    	ideMax  = 19;
			break;
	    case 3: sideMax = 7;
	    	ideMax  = 23;
			break;
	    case 4: sideMax = 7;
	    	ideMax  = 26;
			break;
	    case 5: sideMax = 7;
	    	ideMax  = 30;
			break;
	    case 6: sideMax = 13;
	    	ideMax  = 2;
			break;
	    case 7: sideMax = 13;
	    	ideMax  = 15;
			break;
	    case 8: sideMax = 11;
	    	ideMax  = 2;
			break;
	    case 9: sideMax = 11;
			ideMax = 9;
			break;
	    case 10: sideMax = 11;
			ideMax  = 13;
			break;
	    case 11: sideMax = 11;
			ideMax = 24;
			break;
	    case 12: sideMax = 9;
			ideMax = 7;
			break;
	    case 13: sideMax = 9;
			ideMax = 16;
			break;
	    case 14: sideMax = 9;
			ideMax = 24;
			break;
	    case 15: sideMax = 9;
			ideMax = 34;
			break;
	    }
		alpha = RandomLibrary.Intervall(rand, 0, 175)+80;
		
		polysX = new int[sideMax+1];
		polysY = new int[sideMax+1];
		
		// When ideMax is a multiple of sideMax every step is a whole number of turns and all
		// vertices coincide, so the method draws again.
		if(ideMax%sideMax == 0){
			selectNewStarValues();
		}
		
		radIncr2 = 5;
		radIncr1 = 5;
		do{
			// limit is redrawn until it falls below eith (7125), leaving it from 1000 up to 7124.
			limit = RandomLibrary.Intervall(rand, 0, 56000)+1000;
		}while(limit>=eith);
		do{
		   zRotIncr1 = RandomLibrary.Intervall(rand, 0, 1000)+1;
		}while(zRotIncr1 > limit);
		// Rotation steps under quat (1425) thousandths are raised to eith, i.e. 7 degrees per
		// frame.
		if(zRotIncr1 < quat){zRotIncr1 = eith;}
	}

	/**
	 * Each channel gets a random maximum and a minimum that is a random percentage of it, e.g.
	 * maxR 200 with rRelative 30 gives minR 60; if reset throws, the trace is printed and the
	 * frame continues.
	 */
	public void randomize() 
	{	
		maxR = RandomLibrary.Intervall(rand, 0, 250);
		maxG = RandomLibrary.Intervall(rand, 0, 250);
		maxB = RandomLibrary.Intervall(rand, 0, 250);
		rRelative = RandomLibrary.Intervall(rand, 0, 100);
		gRelative = RandomLibrary.Intervall(rand, 0, 100);
		bRelative = RandomLibrary.Intervall(rand, 0, 100);
		minR = rRelative*maxR/100;
		minG = gRelative*maxG/100;
		minB = bRelative*maxB/100;
		
		try{
		colorCreaterSmooth.reset(maxR,maxG,maxB,minR,minG,minB);
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}

	/**
	 * The colour is fetched first so drawPolygons fills with this frame's colour; rotation
	 * advances last so the next frame's vertices use the new angle.
	 */
	private void calculate() {
		curClr = startClr;
		simp = colorCreaterSmooth.createColor();

		drawLinesAndPoints();
		changeRadie();
		drawPolygons();
		
		incrementRotation();
		
		timeToCall = System.currentTimeMillis();
	
		// startClr cycles through 0..255, one step per frame.
		startClr++;
		if (startClr >= numClrs)
			startClr -= numClrs;
		
}

	@Override
	public void paintVisual() {
		paint();
		paintCommands();
	}
	
	private void paint() {
		
		counter++;
		
		int radIncr1Adjust;
		
		if(radIncr1 < 9){
			radIncr1Adjust = radIncr1;
		}else{
			radIncr1Adjust = 9;
		}
		
		// counter is raised before this test, so frames 1 to 3 are cleared with the green
		// mLinePaint whatever eraseOn holds.
		if(eraseOn == true || counter < 4){
			
			LunarView.c.drawRect(0, 0, LunarView.mCanvasWidth, LunarView.mCanvasHeight, mLinePaint);
    		eraseOn = false;
    		first = false;	
		}
		
		
		// drawPoly turns on when a draw hits 5 and off when another hits 8, so filled stars come
		// and go in random stretches.
		if(drawPoly == false){
    		if(RandomLibrary.Intervall(rand, 0, 13) == 5){
    			drawPoly = true;
    		}
    	}else{
    		if(RandomLibrary.Intervall(rand, 0, 25) == 8){
    			drawPoly = false;
    		}
    	}
    	
    	if(RandomLibrary.Intervall(rand, 0, 75) == 1){
    		
			pointsOn = false;
		
    	}
    	
    	if(RandomLibrary.Intervall(rand, 0, 75) == 2){
    		
			pointsOn = false;
    	
    	}
    	
    		// With radIncr1 at 5 the threshold is 360, so draws below it trigger a new colour
    		// range; radIncr1 values above 9 count as 9.
    		if(RandomLibrary.Intervall(rand, 0, 2500) < radIncr1Adjust*72){		
    				randomize();
    		}
    		
		
		calculate();
	}// end paint()
	
	@Override
	public void garbageCollect() {
		// paint and calculate dereference these fields, so no frame may run after this without a
		// new init.
		toDraw = false;
		rand = null;
		simp = null;
		polysX = null;
		polysY = null;
		colorCreaterSmooth.garbageCollect(); colorCreaterSmooth = null;
		mLinePaint2 = null;
		mLinePaint = null;
		sPaint = null;
		stPaint = null;
	}

}
