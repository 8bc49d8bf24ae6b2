/*
 * Draws a rotating star polygon whose radius swings between -maxRad and maxRad, redrawing it each
 * frame in a colour from ColorCreaterSmooth. init sets the screen geometry and the constants, then
 * picks the first star. Each paintVisual call clears the screen when needed and sometimes
 * re-randomizes the colour range. It then calls calculate, which sets the colour, draws the star,
 * and advances the radius and rotation. Setting eraseOn and zeroing times, which many methods do,
 * makes the next two frames clear the screen.
 */
package dorvavel.reffects;

import android.graphics.Paint;

import java.util.Random;

public class Pulsedriver extends Visual {
	
	int chooser, curClr = 0, startClr = 0;
	int numClrs = 256, clrIncr, colour, rRelative, gRelative, bRelative;
	int numPolys = 5, centerZ, maxRad;
	/**
	 * eith and quat must be set before selectNewStarValues runs: with eith at 0 the limit loop
	 * there would never end, which is why init assigns them before its call.
	 */
	int xRotIncr1, xRot1, yRotIncr1, yRot1, halfPointSize, pointSize, eith, quat;
	
	int cosyRot1, sinyRot1, cosxRot1, sinxRot1,
	newx, newy, newz, newx2, newy2, zAngle, yAngle, xAngle, perspx, perspy, zRot1, zRotIncr1;
	
	/**
	 * ideMax is the vertex step and sideMax the point count of the star, so 2 and 5 draw a
	 * pentagram.
	 */
	int ideMax = 0, sideMax = 0, radius1, radius2, radius3, radius4, radius5, radIncr1 = 2, radIncr2 = 2, radIncr6 = 10;
	
	int maxR, maxG, maxB, minR, minG, minB, counter;
	long timeToCall, eraseOffStartTime, pointsOnStartTime, newStarCalledTime;
	boolean rad1Shrinking = false, first = true, drawPoly = true, eraseOn = false, pointsOn = false;
	boolean threeDOn = false;
	
	
	int[][] palette;
	
	private Paint mLinePaint, mLinePaint2;
	
	int polysX[], polysY[], viewDist;
	int simp[], ColorIncr;
	
	Random rand;
	
	ColorCreaterSmooth colorCreaterSmooth;
	
	
	/**
	 * times counts frames since the last erase; paintVisual clears while it is below 2.
	 */
	int times, x = 0, y = 0, limit = 0, oldx = 0, oldy = 0;
	int highestDim,lowestDim;
	
	protected void selectNewStarValues() {
		newStarCalledTime = System.currentTimeMillis();
		// Intervall gives 0..140, so chooser spans 0..14; 14 matches no case and leaves ideMax and
		// sideMax unchanged, or both still 0 on the first call, which the reroll below catches.
		chooser = RandomLibrary.Intervall(rand, 0, 140) / 10;
		eraseOn = true;
		times = 0;
		switch (chooser) {
			case 0:
				ideMax = 1;
				sideMax = 13;
				break;
			case 1:
				ideMax = 2;
				sideMax = 13;
				break;
			case 2:
				ideMax = 1;
				sideMax = 12;
				break;
			case 3:
				ideMax = 2;
				sideMax = 12;
				break;
			case 4:
				ideMax = 1;
				sideMax = 10;
				break;
			case 5:
				ideMax = 2;
				sideMax = 10;
				break;
			case 6:
				ideMax = 1;
				sideMax = 9;
				break;
			case 7:
				ideMax = 2;
				sideMax = 9;
				break;
			case 8:
				ideMax = 1;
				sideMax = 8;
				break;
			case 9:
				ideMax = 2;
				sideMax = 8;
				break;
			case 10:
				ideMax = 1;
				sideMax = 7;
				break;
			case 11:
				ideMax = 1;
				sideMax = 6;
				break;
			case 12:
				ideMax = 5;
				sideMax = 6;
				break;
			case 13:
				ideMax = 4;
				sideMax = 5;
				break;
				
		}
		// Rerolls when no star is set yet, or when the step is a whole multiple of the point
		// count, which would put every vertex on one spot.
		if (sideMax == 0 || ideMax % sideMax == 0) {
			selectNewStarValues();
			eraseOn = true;
			times = 0;
		}
		radIncr1 = 2 + RandomLibrary.Intervall(rand, 0, 4);
		radIncr2 = radIncr1;
		clrIncr = RandomLibrary.Intervall(rand, 0, 20) + 1;
		// limit lands in 1000..7124, because draws of eith (7125) or above are retried.
		do {
			limit = RandomLibrary.Intervall(rand, 0, 56000) + 1000;
			eraseOn = true;
			times = 0;
		} while (limit >= eith);
		do {
			zRotIncr1 = RandomLibrary.Intervall(rand, 0, 1000) + 1;
			eraseOn = true;
			times = 0;
		} while (zRotIncr1 > limit);
		// Rotation steps below quat are replaced by eith, which incrementRotation turns into 7
		// degrees a frame.
		if (zRotIncr1 < quat) {
			zRotIncr1 = eith;
			eraseOn = true;
			times = 0;
		}
		//speed up the rotation if it is too slow
		eraseOn = true;
		times = 0;
	}
	
	@Override
	public void init(String args) {
		LunarView.standardDoubleBuffering = false;
		LunarView.loopDelay = 0;
		
		limit = 0;
		rand = new Random(System.currentTimeMillis());
		centerX = LunarView.mCanvasWidth / 2;
		centerY = LunarView.mCanvasHeight / 2;
		
		if(LunarView.mCanvasWidth < LunarView.mCanvasHeight){
			lowestDim = LunarView.mCanvasWidth;
			highestDim = LunarView.mCanvasHeight;
		}else{
			lowestDim = LunarView.mCanvasHeight;
			highestDim = LunarView.mCanvasWidth;
		}
		
		// The radius limit is three quarters of the longer side, e.g. 600 for an 800-pixel side.
		maxRad = highestDim * 30 / 40;
		radius1 = maxRad;
		radius1 = -radius1;
		radius2 = maxRad;
		radius3 = maxRad / 2;
		radius4 = maxRad / 4;
		simp = new int[3];
		ColorIncr = 5;
		
		eith = 7125;
		quat = 1425;
		
		zRot1 = 0;
		zRotIncr1 = 0;
		xRot1 = 0;
		xRotIncr1 = 0;
		yRot1 = 0;
		yRotIncr1 = 0;
		newx = 0;
		newy = 0;
		newz = 0;
		zAngle = 0;
		xAngle = 0;
		yAngle = 0;
		perspx = 0;
		perspy = 0;
		
		// Channel maxima fall in 100..255, and the colour generator starts at half of each.
		int maxr = RandomLibrary.Intervall(rand, 0, 155) + 100;
		int maxg = RandomLibrary.Intervall(rand, 0, 155) + 100;
		int maxb = RandomLibrary.Intervall(rand, 0, 155) + 100;
		
		mLinePaint2 = new Paint();
		mLinePaint2.setARGB(255, 0, 0, 0);
		mLinePaint2.setStyle(Paint.Style.FILL);
		
		mLinePaint = new Paint();
		mLinePaint.setAntiAlias(true);
		mLinePaint.setARGB(255, 0, 255, 0);
		
		colorCreaterSmooth = new ColorCreaterSmooth(maxr/2,maxg/2,maxb/2,maxr,maxg,maxb,ColorIncr,55);
		
		selectNewStarValues();
	}
	
	/**
	 * radius1 starts at -maxRad and grows; each time it reaches maxRad it starts shrinking and a
	 * new star is chosen. A negative radius draws the star mirrored through the centre.
	 */
	protected void changeRadie() {
		if (rad1Shrinking) {
			if (radius1 >= -maxRad) {
				radius1 -= radIncr1;
			} else {
				rad1Shrinking = false;
				eraseOn = true;
				times = 0;
			}
		} else {
			if (radius1 < maxRad) {
				radius1 += radIncr2;
			} else {
				rad1Shrinking = true;
				eraseOn = true;
				times = 0;
				selectNewStarValues();
			}
		}
		counter++;
		// Erases as the radius crosses zero, where the star collapses to the centre.
		if (radius1 == 0 || radius1 == 1 || radius1 == -1 || radius1 == 2 || radius1 == -2) {
			eraseOn = true;
		}
	}
	
	protected void incrementRotation() {
		// zRot1 is in degrees but zRotIncr1 is in thousandths, and the fraction is dropped: 355
		// with 7125 gives (355000 + 7125) / 1000 = 362, wrapped to 2.
		zRot1 = ((zRot1 * 1000) + zRotIncr1) / 1000;
		if (zRot1 >= 360) {
			zRot1 -= 360;
		}
		if (zRot1 < 0) {
			zRot1 += 360;
		}
		
	}
	
	public void randomize() {
		maxR = RandomLibrary.Intervall(rand, 0, 150) + 105;
		maxG = RandomLibrary.Intervall(rand, 0, 150) + 105;
		maxB = RandomLibrary.Intervall(rand, 0, 150) + 105;
		rRelative = RandomLibrary.Intervall(rand, 0, 10);
		gRelative = RandomLibrary.Intervall(rand, 0, 100) / 10;
		bRelative = RandomLibrary.Intervall(rand, 0, 100) / 10;
		// Each minimum is rRelative tenths of its maximum, e.g. maxR 200 with rRelative 3 gives
		// minR 60.
		minR = rRelative * maxR / 10;
		minG = gRelative * maxG / 10;
		minB = bRelative * maxB / 10;
		try {
			colorCreaterSmooth.reset(maxR, maxG, maxB, minR, minG, minB);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	@Override
	public void paintVisual() {
		
			if (eraseOn) {
				eraseOn = false;
				
				times = 0;
				first = true;
			}
			// clear the screen on the first two frames after an erase
			if (times < 2) {
				LunarView.c.drawRect(0, 0, LunarView.mCanvasWidth, LunarView.mCanvasHeight, mLinePaint2);
			}
			times++;
			
			// About 40 in 10001 frames pick a new colour range.
			if (RandomLibrary.Intervall(rand, 0, 10000) < 40) {
				randomize();
			}
			
			calculate();
			
			paintCommands();
		
	}
	
	private void calculate() {
		
		// The colour must be set before drawing; radius and rotation then advance for the next
		// frame.
		curClr = startClr;
		
		simp = colorCreaterSmooth.createColor();
		mLinePaint.setARGB(255, simp[0],simp[1],simp[2]);
		
		drawLinesAndPoints();
		changeRadie();
		incrementRotation();
		timeToCall = System.currentTimeMillis();
		startClr++;
		if (startClr >= numClrs) {
			startClr -= numClrs;
		}
		
	}
	
	protected void drawLinesAndPoints() {
		// The loop runs to sideMax inclusive, so the last vertex lands on 360 * ideMax degrees,
		// the same spot as the first, and closes the star. With ideMax 2 and sideMax 5 the angles
		// are 0, 144, 288, 432, 576, 720.
		for (int side = 0; side <= sideMax; side++) {
			zAngle = side * 360 * ideMax / sideMax;
			zAngle += zRot1;
			// The long cast keeps the table value times radius1 from overflowing int before the
			// division.
			x = (int) ( (long)TrigLookupTable.getCosinus(zAngle) * radius1 / 100000);
			y = (int) ( (long)TrigLookupTable.getSinus(zAngle) * radius1 / 100000);
			CalculatePostionsnotThreeD();
			// Vertex 0 draws nothing; it only seeds oldx and oldy.
			if (side > 0) {
				if (!pointsOn) {
					drawLines();
				}
			}
			oldx = x;
			oldy = y;
			
		}
		
	}
	
	protected void CalculatePostionsnotThreeD() {
			x = centerX + x;
			y = centerY + y;
	}
	
	protected void drawLines() {
			// curClr wraps into 0..numClrs-1 from either direction.
			curClr += clrIncr;
			if (curClr >= numClrs) {
				curClr -= numClrs;
			} else if (curClr < 0) {
				curClr += numClrs;
			}
			LunarView.c.drawLine(oldx, oldy, x,y,mLinePaint);
		
	}
	
	
	
	@Override
	public void garbageCollect() {
		
		// After this call colorCreaterSmooth and rand are null, so drawing again needs a new init.
		toDraw = false;
		rand = null;
		simp = null;
		polysX = null;
		polysY = null;
		colorCreaterSmooth.garbageCollect();
		colorCreaterSmooth = null;
		sPaint = null;
		stPaint = null;
		
	}
	
}
