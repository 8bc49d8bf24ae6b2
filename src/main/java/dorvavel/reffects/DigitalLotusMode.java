/*
 * Draws a growing rose-like curve on LunarView's shared canvas as a ring of filled bands, and
 * cycles colour palettes as the curve expands. init sizes the point buffers, seeds the colour
 * generator, picks a palette (chooseColorMode) and a curve shape (createCurveComplicated). Each
 * later paintVisual call advances pulse and calls paint. paint shifts the point history back one
 * frame, recomputes the curve for the current pulse, and narrows the colour range to the palette
 * phase given by count. It then fills numberOfpieces bands between the current points and the
 * points from two frames earlier. When a point passes the canvas's top-left corner, count resets
 * and a new palette is chosen, and the next paintVisual restarts pulse at zero with a new curve.
 */
package dorvavel.reffects;

import android.graphics.Paint;
import android.graphics.Path;

import java.util.Random;

public class DigitalLotusMode extends Visual {

	/**
	 * Thresholds on count that split a curve's lifetime into five palette phases;
	 * setColorChangeLimits computes them from the canvas size.
	 */
	private int colorChange1;
	private int colorChange42;
	private int colorChange32;
	private int colorChange22;
	/**
	 * Sets the pulse value (maxx*2/2 = 160) past which paint halves the colour step; also feeds
	 * enlargedMax.
	 */
	private int maxx;
	/**
	 * Percentage applied to the modulated radius: radie1 = radieAdjuster * cos(newAngle) / 100.
	 */
	private int radieAdjuster;
	private int radie1;
	/**
	 * T/N is the ratio between the modulation angle and the drawing angle (newAngle = T*angle/N);
	 * createCurveComplicated picks both per curve.
	 */
	private int N;
	private int T;
	/**
	 * newPulse, cos and sin are scratch values that paint rewrites for every point.
	 */
	private int newPulse;
	private int cos;
	private int sin;
	/**
	 * Grows by pulseIncr each frame and multiplies every radius, so the curve expands; set back to
	 * 0 when a new curve starts.
	 */
	private int pulse;
	
	private int newAngle;

	/**
	 * Current frame's curve points in canvas pixels, one per angle step: 9680 / 10 = 968 entries.
	 */
	private int xs[];

	private int ys[];
	/**
	 * Points of the previous frame, copied from xs/ys at the start of paint.
	 */
	private int xsold[];
	private int ysold[];
	
	/**
	 * Points from two frames back; each band is the area between these and the current points.
	 */
	private int xsoldest[];
	private int ysoldest[];
	
	private int incr;
	private int pulseIncr;
	private int maxR, maxG, maxB;
	
	/**
	 * Per-slot percentages for the per-channel branch of setColorSeeds: a channel's minimum is
	 * this percent of the slot colour's channel.
	 */
	private int rRel1, gRel1, bRel1;
	private int rRel2, gRel2, bRel2;
	private int rRel3, gRel3, bRel3;
	private int rRel4, gRel4, bRel4;
	private int rRel5, gRel5, bRel5;
	
	private int minR, minG, minB;
	private Random rand;
	private long enlargedMax;
	private int maxNumberOfValuesInLoop;
	/**
	 * Upper bound of the angle loop in paint; every curve shape sets it to
	 * maxNumberOfValuesInLoop.
	 */
	private int numberOfValuesInLoop;
	/**
	 * Counts paintVisual calls; only the first nine flood the whole canvas.
	 */
	private int paintCount;
	/**
	 * Scratch outline of one band: pieceSize current points, then pieceSize old points, so it
	 * needs 2 * pieceSize slots. The largest case, 28 pieces, gives 968 / 28 = 34 points per piece
	 * and 68 slots.
	 */
	private int[] tempX;
	private int[] tempY;
	private int[] colorValues;
	boolean first = true;
	boolean change = false;
	boolean fillWhite = false;
	/**
	 * Alpha for band fills once count exceeds 5.
	 */
	int alfa = 180;
	/**
	 * Five palette colours, one per phase of count. colorC is scratch that the choose* helpers
	 * fill before it is copied into a slot.
	 */
	int[] color1,color2,color3,color4,color5;
	int[] colorC;
	int colorChanges;
	/**
	 * Selects the palette family in chooseColorMode and the branch in setColorSeeds. Mode 3 mixes
	 * the optimized and shining families.
	 */
	int colorMode = 3;
	private int count;
	private int lotusChooser=-1;
	private int x=0;
	private int y=0;
	private Paint testPaint;
	ColorCreaterSmooth colorCreaterSmooth;
	private int numberOfpieces;
	private int size;
	private int rRelative,gRelative,bRelative;
	boolean paintPoly=true;
	/**
	 * Single percentage applied to all three channels in the shining branch of setColorSeeds.
	 */
	int rrrel=37;
	int cScheme=-1;
	
	Path path;
	int ColorIncr=6;
	/**
	 * Upper bound passed to Intervall when drawing palette slot indices.
	 */
	int numberOfColors;
	int firstColorChooser;
	int secondColorChooser;
	int thirdColorChooser;
	int forthColorChooser;
	int fifthColorChooser;
	int chooser1;
	int chooser2;
	int chooser3;
	int chooser4;
	/**
	 * Points per band: size / numberOfpieces, with integer division. The trailing 968 -
	 * numberOfpieces*pieceSize points are never drawn; for example, 36 pieces gives 26 points each
	 * and leaves 32 points out.
	 */
	private int pieceSize;
	boolean compl=true;
	private Paint mLinePaint2;
	boolean clearColors = false;
	/**
	 * Scales the colour phase thresholds, but only takes effect when setColorChangeLimits next
	 * runs.
	 */
	float factor = 1;
	/**
	 * Drawn from 0..10 in mode 3; values below mixedChooserLimit (6 of the 11) select an optimized
	 * palette.
	 */
	int mixedChooser;
	int mixedChooserLimit = 6;
	
	@Override
	public void init(String arg0) {
		
		LunarView.standardDoubleBuffering = false;
		LunarView.loopDelay = 13; 
		
		centerX = LunarView.mCanvasWidth / 2;
		centerY = LunarView.mCanvasHeight / 2;

		color1 = new int[3];
		color2 = new int[3];
		color3 = new int[3];
		color4 = new int[3];
		color5 = new int[3];
		colorC = new int[3];
		radieAdjuster = 28;
		// pulseIncr must be set before setColorChangeLimits, which divides by it.
		pulseIncr = 1;
		incr = 10;
		numberOfColors = 5;
		// With incr 10, this gives 968 points per curve.
		maxNumberOfValuesInLoop = 9680;
		// If pulseIncr were still 0 here, the double quotients would be infinite and every
		// threshold would clamp to Integer.MAX_VALUE.
		setColorChangeLimits();
		path = new Path();
		size = maxNumberOfValuesInLoop / incr;
		xs = new int[size];
		ys = new int[size];
		xsold = new int[size];
		ysold = new int[size];
		xsoldest = new int[size];
		ysoldest = new int[size];
		
		for(int i=0;i<size;i++) {
			xsoldest[i]=0;
			ysoldest[i]=0;
			xsold[i]=0;
			ysold[i]=0;
		}
		tempX = new int[72];
		tempY = new int[72];
		
		maxx = 160;
		// Clock-seeded, so palettes and slot orders differ between runs; curve shapes and
		// mixedChooser use Math.random instead.
		rand = new Random(System.currentTimeMillis());
		int maxr = RandomLibrary.Intervall(rand, 0, 255);
		int maxg = RandomLibrary.Intervall(rand, 0, 255);
		int maxb = RandomLibrary.Intervall(rand, 0, 255);
		
		colorCreaterSmooth = new ColorCreaterSmooth(maxr / 2, maxg / 2, maxb / 2, maxr, maxg, maxb, ColorIncr,55);

		// Opaque green fill; the first paintVisual floods the canvas with it before any band has
		// set a colour.
		mLinePaint2 = new Paint();
		mLinePaint2.setARGB(255, 0, 255, 0);
		mLinePaint2.setStyle(Paint.Style.FILL);
		mLinePaint2.setAntiAlias(true);
		mLinePaint2.setDither(true);
		testPaint = new Paint();
		testPaint.setStyle(Paint.Style.STROKE);
		testPaint.setARGB(255, 0, 0, 0);
		testPaint.setTextSize(30);
		// Order matters here. setColorSeeds reads color1..color5, which chooseColorMode fills, and
		// createCurveComplicated sets pieceSize, which paint needs.
		chooseColorMode();
		 createCurveComplicated();
		 setColorSeeds();
	}

	/**
	 * Derives the four count thresholds from the shorter canvas side. For a 480-pixel side, factor
	 * 1 and pulseIncr 1, the thresholds are 42, 80, 114 and 148.
	 */
	private void setColorChangeLimits() {
		int lowestDimension;
		if(LunarView.mCanvasWidth<LunarView.mCanvasHeight)
			lowestDimension = LunarView.mCanvasWidth;
		else
			lowestDimension = LunarView.mCanvasHeight;
			
		
		colorChange1 = (int)(0.088506*factor*lowestDimension/pulseIncr);
		colorChange22 = (int)(0.16812*factor*lowestDimension/pulseIncr);
		colorChange32 = (int)(0.23904*factor*lowestDimension/pulseIncr);
		colorChange42 = (int)(0.30978*factor*lowestDimension/pulseIncr);
	}

	@Override
	public void paintVisual() {
		
		// On the first call the paint still holds init's opaque green. On later calls it holds the
		// colour the last band set, which is fully transparent while count is 5 or less.
		if(paintCount<9) {
			LunarView.c.drawRect(0, 0, LunarView.mCanvasWidth, LunarView.mCanvasHeight, mLinePaint2);
		}
		paintCount++;
		pulse += pulseIncr;
		// The previous paint sets change when the curve leaves the canvas. Zeroing pulse here puts
		// every point of this frame's new curve at the centre.
		if (change) {
			pulse = 0;

			 createCurveComplicated();
			first = false;
		}
		
		
		paint();
	}

	/**
	 * Narrows colorCreaterSmooth's range to the palette slot for the current phase of count.
	 */
	private void setColorSeeds() {
		if(colorMode == 0) {
			// Mode 0 ignores the palette and, when Intervall draws below 100 of 0..1000, picks a
			// fresh random range.
			if (RandomLibrary.Intervall(rand, 0, 1000) < 100)
					randomizeColors();	
		} else if(colorMode == 2 || colorMode == 9 || colorMode == 11 || colorMode == 12 || colorMode == 13 || colorMode == 14 || colorMode == 15 || colorMode == 16 || colorMode == 17|| colorMode == 18 || colorMode == 19 || ((colorMode == 3) && (mixedChooser<mixedChooserLimit))){
			if (count <= colorChange1) {
				setMinimumColorRange(color1[0], color1[1], color1[2], rRel1, gRel1, bRel1);
			} else if (count > colorChange1 && count < colorChange22) {
				setMinimumColorRange(color2[0], color2[1], color2[2], rRel2, gRel2, bRel2);
			} else if (count > colorChange22 && count < colorChange32) {
				setMinimumColorRange(color3[0], color3[1], color3[2], rRel3, gRel3, bRel3);
			} else if (count > colorChange32 && count < colorChange42) {
				setMinimumColorRange(color4[0], color4[1], color4[2], rRel4, gRel4, bRel4);
			} else if (count >= colorChange42) {
				setMinimumColorRange(color5[0], color5[1], color5[2], rRel5, gRel5, bRel5);
			}
		}
		else if(colorMode == 1 || colorMode == 4 || colorMode == 5 || colorMode == 6 || colorMode == 7 || colorMode == 8 || ((colorMode == 3) && (mixedChooser >=mixedChooserLimit))){
			if (count <= colorChange1) {
				setMinimumColorRange(color1[0], color1[1], color1[2], rrrel, rrrel, rrrel);
			} else if (count > colorChange1 && count < colorChange22) {
				setMinimumColorRange(color2[0], color2[1], color2[2], rrrel, rrrel, rrrel);
			} else if (count > colorChange22 && count < colorChange32) {
				setMinimumColorRange(color3[0], color3[1], color3[2], rrrel, rrrel, rrrel);
			} else if (count > colorChange32 && count < colorChange42) {
				setMinimumColorRange(color4[0], color4[1], color4[2], rrrel, rrrel, rrrel);
			} else if (count >= colorChange42) {
				setMinimumColorRange(color5[0], color5[1], color5[2], rrrel, rrrel, rrrel);
			}
		}
	}
	/**
	 * Advances one animation frame: shift history, compute the new curve, pick the colour, draw
	 * every band.
	 */
	protected void paint() {
		

		count++;
		// Oldest must be copied before old is overwritten; otherwise xsoldest would equal xsold
		// and bands would collapse to a one-frame gap.
		for (int i = 0; i < size; i++)
		{
			xsoldest[i]=xsold[i];
			ysoldest[i]=ysold[i];
			xsold[i]=xs[i];
			ysold[i]=ys[i];
		}
		
		int pointCounter = 0;
				 
		// The colour step is ColorIncr (6) while pulse is below 160, then 3, so colours drift more
		// slowly as the curve grows.
		if(pulse<maxx*2/2) 
			colorCreaterSmooth.setIncr(ColorIncr);
		else
			colorCreaterSmooth.setIncr(ColorIncr/2);
		// The range must be reset before createColor so the new colour falls within the current
		// phase's slot.
		setColorSeeds();
		colorValues = colorCreaterSmooth.createColor();
		 
		change = false;
		enlargedMax = 100000000 * maxx;
		for (int angle = 0; angle < numberOfValuesInLoop; angle += incr) {
			
			// The radius is modulated at T/N times the drawing angle, which gives the petal
			// pattern; integer division truncates newAngle.
			newAngle = T*angle/N;
			cos = TrigLookupTable.getCosinus(angle);
			sin = TrigLookupTable.getSinus(angle);
			radie1 = radieAdjuster * TrigLookupTable.getCosinus(newAngle);
			// Dividing by 100 turns radieAdjuster into a percentage of the lookup table's cosine
			// value.
			radie1 = radie1/100;
			newPulse = pulse * radie1;
			
			// Keeps the write inside xs when numberOfValuesInLoop / incr exceeds size.
			if (pointCounter < xs.length) {
				xs[pointCounter] = centerX + (int) (((long) newPulse * cos) / enlargedMax);
				ys[pointCounter] = centerY + (int) (((long) newPulse * sin) / enlargedMax);
				// A point beyond both the left and top edges marks the curve as grown past the
				// screen. This can fire for several points in one frame, and each hit re-runs
				// chooseColorMode.
				if(xs[pointCounter]<0 && ys[pointCounter]<0) {
					change=true;
					count=0;
					chooseColorMode();
				}
			}
			pointCounter++;
		}
		
			// Draws the bands in index order; later bands paint over earlier ones where they
			// overlap.
			for(int i=0;i<numberOfpieces;i++) {
					paintPieceOfPolygon(i);
			}
		
		
		paintCommands();
	}

	/**
	 * Sets each channel's minimum as a percentage of the slot colour and hands both bounds to the
	 * colour generator. Example: slot (234, 7, 50) with (72, 64, 85) gives minimums (168, 4, 42).
	 */
	private void setMinimumColorRange(int MAXR, int MAXG, int MAXB, int rRel, int gRel, int bRel) {

		minR = rRel * MAXR / 100;
		minG = gRel * MAXG / 100;
		minB = bRel * MAXB / 100;
		colorCreaterSmooth.reset(MAXR, MAXG, MAXB, minR, minG, minB);
	}

	private void createCurveComplicated() {
		
		 // Math.random() is below 1, so lotusChooser is 0..10, and every value has a case, so each
		 // one overwrites the default of 12 pieces.
		 lotusChooser = (int) (11.0 * Math.random()); 
		 numberOfpieces=12;
		switch (lotusChooser) {
		case 0:
			numberOfValuesInLoop = maxNumberOfValuesInLoop;
			T=10;
			N=13;
			numberOfpieces=32;
			break;
		case 1:
			numberOfValuesInLoop = maxNumberOfValuesInLoop;
			T=13;
			N=25;
			numberOfpieces=36;
			break;
		case 2:
			numberOfValuesInLoop = maxNumberOfValuesInLoop;
			T=8;
			N=26;
			numberOfpieces=28;
			break;
		case 3:
			numberOfValuesInLoop = maxNumberOfValuesInLoop;
			T=7;
			N=12;
			numberOfpieces=36;
			break;
		case 4:
			numberOfValuesInLoop = maxNumberOfValuesInLoop;
			T=5;
			N=12;
			numberOfpieces=36;
			break;
		case 5:
			numberOfValuesInLoop = maxNumberOfValuesInLoop;
			T=7;
			N=23;
			numberOfpieces=32;
			break;
		case 6:
			numberOfValuesInLoop = maxNumberOfValuesInLoop;
			T=11;
			N=21;
			numberOfpieces=32;
			break;
		case 7:
			numberOfValuesInLoop = maxNumberOfValuesInLoop;
			T=15;
			N=23;
			numberOfpieces=32;
			break;
		case 8:
			numberOfValuesInLoop = maxNumberOfValuesInLoop;
			T=12;
			N=22;
			numberOfpieces=36;
			break;
		case 9:
			numberOfValuesInLoop = maxNumberOfValuesInLoop;
			T=9;
			N=19;
			numberOfpieces=36;
			break;
		case 10:
			numberOfValuesInLoop = maxNumberOfValuesInLoop;
			T=9;
			N=16;
			numberOfpieces=36;
			break;
		}
		
		// Must follow the switch, since pieceSize depends on the chosen numberOfpieces.
		pieceSize = size / numberOfpieces;
	}
	
	/**
	 * Picks channel maxima of 55 plus Intervall(0, 200) and minimums of 30 plus Intervall(0, 70)
	 * percent of them. Example: maxR 155 with rRelative 50 gives minR 77.
	 */
	public void randomize() {

		maxR = RandomLibrary.Intervall(rand, 0, 200) + 55;
		maxG = RandomLibrary.Intervall(rand, 0, 200) + 55;
		maxB = RandomLibrary.Intervall(rand, 0, 200) + 55;

		rRelative = RandomLibrary.Intervall(rand, 0, 70) + 30;
		gRelative = RandomLibrary.Intervall(rand, 0, 70) + 30;
		bRelative = RandomLibrary.Intervall(rand, 0, 70) + 30;

		minR = rRelative * maxR / 100;
		minG = gRelative * maxG / 100;
		minB = bRelative * maxB / 100;

		// If reset throws, the trace is printed and the generator keeps whatever range it had.
		try {
			colorCreaterSmooth.reset(maxR, maxG, maxB, minR, minG, minB);
		} catch (Exception e) {
			e.printStackTrace();

		}
	}
	
	/**
	 * Builds band i from current points i*pieceSize .. (i+1)*pieceSize-1 and fills it. Example:
	 * with pieceSize 26, band 1 uses xs[26..51].
	 */
	protected void paintPieceOfPolygon(int i) {
		int tcount = 0;

		for(int t=0;t<pieceSize;t++) {
			tempX[tcount]=xs[pieceSize*i+t];
			tcount++;
		}
		
		for(int t=0;t<pieceSize;t++) {
			// The old points are added in reverse, so the outline runs out along the current curve
			// and back along the two-frames-old one, enclosing the band between them.
			tempX[tcount]=xsoldest[(i+1)*pieceSize-1-t];
			tcount++;
		}
		tcount=0;
		for(int t=0;t<pieceSize;t++) {
			tempY[tcount]=ys[pieceSize*i+t];
			tcount++;
		}
		
		for(int t=0;t<pieceSize;t++) {
			tempY[tcount]=ysoldest[(i+1)*pieceSize-1-t];
			tcount++;
		}
		// For the first five frames after a restart the band is drawn fully transparent; during
		// that time the history arrays still hold points from before the restart.
		if(count>5)
			mLinePaint2.setARGB(alfa, colorValues[0], colorValues[1], colorValues[2]);
		else
			mLinePaint2.setARGB(0, colorValues[0], colorValues[1], colorValues[2]);
		
		
			// The outline is not closed explicitly; a FILL-style paint fills the contour as if
			// closed.
			for (int ii = 0; ii < (pieceSize) * 2; ii++) {
				if (ii == 0)
					path.moveTo(tempX[ii], tempY[ii]);
				else
					path.lineTo(tempX[ii], tempY[ii]);
				
			}
		
		// While pulse is 3 or less the path is neither drawn nor reset. Contours from those frames
		// accumulate and are drawn together on the first frame with pulse above 3.
		if (pulse > 3) {
			LunarView.c.drawPath(path, mLinePaint2);
			path.reset();
		}
	}

/**
 * Loads a palette for colorMode. A colorMode with no case (0 or 10) leaves the palette and factor
 * unchanged.
 */
private void chooseColorMode() {
	switch(colorMode) {
	case 1:
		shiningColors();
		factor = (float) 1.05;
		break;
	case 2:
		optimizedColors();
		break;
	case 3:
	    // Math.random() is below 1, so this yields 0..10.
	    mixedChooser = (int)(Math.random()*110/10);  // 0 to 10
		if(mixedChooser<mixedChooserLimit)
			optimizedColors();
		else
		{
			shiningColors();
			// This factor only affects the thresholds the next time setColorChangeLimits runs;
			// this branch does not call it.
			factor = (float) 1.05;
		}
		break;
	case 4:
		brightColors();
		factor = (float) 1.05;
		break;
	case 5:
		blueColors();
		factor = (float) 1.05;
		break;
	case 6:
		greenColors();
		factor = (float) 1.05;
		break;
	case 7:
		yellowColors();
		factor = (float) 1.05;
		break;
	case 8:
		redColors();
		factor = (float) 1.05;
		break;
	case 9:
		fixedColor1();
		factor = 1;
		break;
	case 11:
		fixedColor2();
		factor = 1;
		break;
	case 12:
		purplegreenandyellow();
		factor =  (float) 1.1;
		break;
	case 13:
		fixedColor4();
		factor = 1;
		break;
	case 14:
		bBlueyellowandred();
		factor = (float) 1.05;
		break;
	case 15:
		bBlueyellowandred2();
		factor = (float) 1.05;
		break;
	case 16:
		fixedColor7();
		factor = 1;
		break;
	case 17:
		cyanoredandgreen();
		factor = (float) 0.95;
		break;
	case 18:
		greenmagentaandgreen();
		factor = (float) 0.95;
		break;
	case 19:
		yellowpurpleandblue();
		factor = (float) 1.2;
		break;
	}
}

/**
 * Redraws until the result differs from forthColorChooser. Together the four helpers guarantee
 * that each slot differs from the slot before it; checks against the following slot compare with
 * its value from the previous palette.
 */
private void fifthColorChooser() {
	fifthColorChooser = RandomLibrary.Intervall(rand, 0, numberOfColors);
	if(fifthColorChooser == forthColorChooser)
		fifthColorChooser();
}

private void forthColorChooser() {
	forthColorChooser = RandomLibrary.Intervall(rand, 0, numberOfColors);
	if(forthColorChooser == thirdColorChooser || forthColorChooser == fifthColorChooser)
		forthColorChooser();
}

private void thirdColorChooser() {
	thirdColorChooser = RandomLibrary.Intervall(rand, 0, numberOfColors);
	if(thirdColorChooser == secondColorChooser || thirdColorChooser == forthColorChooser)
		thirdColorChooser();
}

private void secondColorChooser() {
	secondColorChooser = RandomLibrary.Intervall(rand, 0, numberOfColors);
	if(secondColorChooser == firstColorChooser || secondColorChooser == thirdColorChooser)
		secondColorChooser();
}

/**
 * Maps a slot index to a saturated colour. An index with no case leaves colorC as it was, so that
 * slot repeats the previously copied colour.
 */
private void chooseOneColorForShining(int chooserR) {
	switch(chooserR) {
	case 1:
		colorC[0] = 255;
		colorC[1] = 0;
		colorC[2] = 0;
		break;
	case 2:
		colorC[0] = 0;
		colorC[1] = 0;
		colorC[2] = 255;
		break;
	case 3:
		colorC[0] = 214;// Lila lotus
		colorC[1] = 12;// Lila lotus
		colorC[2] = 244;// Lila lotus
		break;
	case 4:
		colorC[0] = 255;
		colorC[1] = 255;
		colorC[2] = 50;
		break;
	case 5:
		colorC[0] = 255;
		colorC[1] = 255;
		colorC[2] = 0;
		break;
	}
}
/**
 * Each case sets one or two channels to 255 and the rest to 200, giving pale tints.
 */
private void chooseBrightColors(int chooserR) {
	int minColor=200;
	switch(chooserR) {
	case 1:
		colorC[0] = 255;
		colorC[1] = minColor;
		colorC[2] = minColor;
		break;
	case 2:
		colorC[0] = minColor;
		colorC[1] = 255;
		colorC[2] = minColor;
		break;
	case 3:
		colorC[0] = minColor;
		colorC[1] = minColor;
		colorC[2] = 255;
		break;
	case 4:
		colorC[0] = 255;
		colorC[1] = 255;
		colorC[2] = minColor;
		break;
	case 5:
		colorC[0] = minColor;
		colorC[1] = 255;
		colorC[2] = 255;
		break;
	}
}

/**
 * Same index mapping as chooseOneColorForShining, using five blue shades.
 */
private void chooseblueColors(int chooserR) {
	switch(chooserR) {
	case 1:
		colorC[0] = 17;
		colorC[1] = 17;
		colorC[2] = 243;
		break;
	case 2:
		colorC[0] = 17;//17, 175, 243
		colorC[1] = 175;
		colorC[2] = 243;
		break;
	case 3:
		colorC[0] = 87;
		colorC[1] = 0;
		colorC[2] = 227;
		break;
	case 4:
		colorC[0] = 108;
		colorC[1] = 129;
		colorC[2] = 232;
		break;
	case 5:
		colorC[0] = 14;
		colorC[1] = 30;
		colorC[2] = 109;
		break;
	}
}

/**
 * Same index mapping, using five green shades.
 */
private void choosegreenColors(int chooserR) {
	switch(chooserR) {
	case 1:
		colorC[0] = 0;
		colorC[1] = 255;
		colorC[2] = 0;
		break;
	case 2:
		colorC[0] = 90;
		colorC[1] = 205;
		colorC[2] = 0;
		break;
	case 3:
		colorC[0] = 0;
		colorC[1] = 205;
		colorC[2] = 90;
		break;
	case 4:
		colorC[0] = 0;
		colorC[1] = 155;
		colorC[2] = 0;
		break;
	case 5:
		colorC[0] = 150;
		colorC[1] = 255;
		colorC[2] = 150;
		break;
	}
}

/**
 * Same index mapping, using five yellow shades.
 */
private void chooseyellowColors(int chooserR) {
	switch(chooserR) {
	case 1:
		colorC[0] = 255;
		colorC[1] = 255;
		colorC[2] = 0;
		break;
	case 2:
		colorC[0] = 255;
		colorC[1] = 255;
		colorC[2] = 100;
		break;
	case 3:
		colorC[0] = 255;
		colorC[1] = 255;
		colorC[2] = 50;
		break;
	case 4:
		colorC[0] = 245;
		colorC[1] = 255;
		colorC[2] = 25;
		break;
	case 5:
		colorC[0] = 255;
		colorC[1] = 245;
		colorC[2] = 25;
		break;
	}
}

/**
 * Same index mapping, using five red shades.
 */
private void chooseredColors(int chooserR) {
	switch(chooserR) {
	case 1:
		colorC[0] = 255;
		colorC[1] = 0;
		colorC[2] = 0;
		break;
	case 2:
		colorC[0] = 255;
		colorC[1] = 50;
		colorC[2] = 0;
		break;
	case 3:
		colorC[0] = 255;
		colorC[1] = 0;
		colorC[2] = 50;
		break;
	case 4:
		colorC[0] = 155;
		colorC[1] = 0;
		colorC[2] = 0;
		break;
	case 5:
		colorC[0] = 255;
		colorC[1] = 150;
		colorC[2] = 150;
		break;
	}
}

/**
 * Uses one colour for slots 1–2 and another for 3–4. Slot 5 has very low percentages, so its range
 * reaches near zero: 93 * 7 / 100 gives a red minimum of 6.
 */
private void fixedColor1() {
	color1[0]=234;
	color1[1]=7;
	color1[2]=50;
	rRel1=72;
	gRel1=64;
	bRel1=85;
	color2[0]=234;
	color2[1]=7;
	color2[2]=50;
	rRel2=72;
	gRel2=64;
	bRel2=85;
	color3[0]=224;
	color3[1]=234;
	color3[2]=50;
	rRel3=72;
	gRel3=64;
	bRel3=85;
	color4[0]=224;
	color4[1]=234;
	color4[2]=50;
	rRel4=72;
	gRel4=64;
	bRel4=85;
	color5[0]=93;
	color5[1]=39;
	color5[2]=181;
	rRel5=7;
	gRel5=3;
	bRel5=1;
	
}

/**
 * Same colours as fixedColor1, but slot 5's percentages (87, 83, 81) keep its range close to the
 * slot colour.
 */
private void fixedColor2() {
	color1[0]=234;
	color1[1]=7;
	color1[2]=50;
	rRel1=72;
	gRel1=64;
	bRel1=85;
	color2[0]=234;
	color2[1]=7;
	color2[2]=50;
	rRel2=72;
	gRel2=64;
	bRel2=85;
	color3[0]=224;
	color3[1]=234;
	color3[2]=50;
	rRel3=72;
	gRel3=64;
	bRel3=85;
	color4[0]=224;
	color4[1]=234;
	color4[2]=50;
	rRel4=72;
	gRel4=64;
	bRel4=85;
	color5[0]=93;
	color5[1]=39;
	color5[2]=181;
	rRel5=87;
	gRel5=83;
	bRel5=81;	
}

/**
 * Slots 1 and 2 match; slots 3, 4 and 5 each use their own colour and percentages.
 */
private void purplegreenandyellow() {
	    color2[0]=136;
		color2[1]=151;
		color2[2]=198;
		rRel2=39;
		gRel2=73;
		bRel2=38;
		color3[0]=201;
		color3[1]=31;
		color3[2]=224;
		rRel3=8;
		gRel3=77;
		bRel3=15;
		color1[0]=136;
		color1[1]=151;
		color1[2]=198;
		rRel1=39;
		gRel1=73;
		bRel1=38;
		color4[0]=164;
		color4[1]=207;
		color4[2]=174;
		rRel4=52;
		gRel4=26;
		bRel4=46;
		color5[0]=199;
		color5[1]=207;
		color5[2]=58;
		rRel5=89;
		gRel5=60;
		bRel5=78;
}

private void fixedColor4() {
	    color2[0]=158;
		color2[1]=92;
		color2[2]=241;
		rRel2=35;
		gRel2=63;
		bRel2=18;
		color3[0]=151;
		color3[1]=101;
		color3[2]=150;
		rRel3=67;
		gRel3=70;
		bRel3=22;
		color1[0]=158;
		color1[1]=92;
		color1[2]=241;
		rRel1=35;
		gRel1=63;
		bRel1=18;
		color4[0]=57;
		color4[1]=250;
		color4[2]=89;
		rRel4=81;
		gRel4=70;
		bRel4=39;
		color5[0]=143;
		color5[1]=125;
		color5[2]=246;
		rRel5=63;
		gRel5=5;
		bRel5=71;
}

private void bBlueyellowandred() {
	color1[0]=45;
	color1[1]=0;
	color1[2]=255;
	rRel1=72;
	gRel1=64;
	bRel1=85;
	color2[0]=45;
	color2[1]=0;
	color2[2]=255;
	rRel2=72;
	gRel2=64;
	bRel2=85;
	color3[0]=225;
	color3[1]=228;
	color3[2]=0;
	rRel3=72;
	gRel3=64;
	bRel3=85;
	color4[0]=225;
	color4[1]=228;
	color4[2]=0;
	rRel4=72;
	gRel4=64;
	bRel4=85;
	color5[0]=225;
	color5[1]=0;
	color5[2]=0;
	rRel5=97;
	gRel5=93;
	bRel5=91;
}

/**
 * Sets the same values as bBlueyellowandred.
 */
private void bBlueyellowandred2() {
	color1[0]=45;
	color1[1]=0;
	color1[2]=255;
	rRel1=72;
	gRel1=64;
	bRel1=85;
	color2[0]=45;
	color2[1]=0;
	color2[2]=255;
	rRel2=72;
	gRel2=64;
	bRel2=85;
	color3[0]=225;
	color3[1]=228;
	color3[2]=0;
	rRel3=72;
	gRel3=64;
	bRel3=85;
	color4[0]=225;
	color4[1]=228;
	color4[2]=0;
	rRel4=72;
	gRel4=64;
	bRel4=85;
	color5[0]=225;
	color5[1]=0;
	color5[2]=0;
	rRel5=97;
	gRel5=93;
	bRel5=91;
}

private void fixedColor7() {
	color1[0]=126;
	color1[1]=139;
	color1[2]=96;
	rRel1=93;
	gRel1=47;
	bRel1=98;
		
	color2[0]=126;
	color2[1]=139;
	color2[2]=96;
	rRel2=93;
	gRel2=47;
	bRel2=98;
	color3[0]=90;
	color3[1]=152;
	color3[2]=143;
	rRel3=64;
	gRel3=52;
	bRel3=67;
	color4[0]=161;
	color4[1]=190;
	color4[2]=117;
	rRel4=55;
	gRel4=83;
	bRel4=61;
	color5[0]=207;
	color5[1]=91;
	color5[2]=252;
	rRel5=32;
	gRel5=49;
	bRel5=88;
}

private void cyanoredandgreen() {
	color1[0]=102;
	color1[1]=146;
	color1[2]=188;
	rRel1=50;
	gRel1=54;
	bRel1=91;
	color2[0]=102;
	color2[1]=146;
	color2[2]=188;
	rRel2=50;
	gRel2=54;
	bRel2=91;
	color3[0]=226;
	color3[1]=208;
	color3[2]=119;
	rRel3=49;
	gRel3=33;
	bRel3=33;
	color4[0]=232;
	color4[1]=72;
	color4[2]=175;
	rRel4=42;
	gRel4=30;
	bRel4=39;
	color5[0]=140;
	color5[1]=238;
	color5[2]=218;
	rRel5=88;
	gRel5=51;
	bRel5=31;
}

private void greenmagentaandgreen() {
	color1[0]=99;
	color1[1]=184;
	color1[2]=195;
	rRel1=33;
	gRel1=44;
	bRel1=37;
	color2[0]=99;
	color2[1]=184;
	color2[2]=195;
	rRel2=33;
	gRel2=44;
	bRel2=37;
	color3[0]=71;
	color3[1]=211;
	color3[2]=196;
	rRel3=62;
	gRel3=48;
	bRel3=45;
	color4[0]=239;
	color4[1]=88;
	color4[2]=193;
	rRel4=84;
	gRel4=84;
	bRel4=43;
	color5[0]=156;
	color5[1]=247;
	color5[2]=154;
	rRel5=52;
	gRel5=73;
	bRel5=71;
}

private void yellowpurpleandblue() {
	color2[0]=105;
	color2[1]=126;
	color2[2]=56;
	rRel2=4;
	gRel2=22;
	bRel2=34;
	color3[0]=176;
	color3[1]=82;
	color3[2]=199;
	rRel3=51;
	gRel3=98;
	bRel3=30;
	color1[0]=105;
	color1[1]=126;
	color1[2]=56;
	rRel1=4;
	gRel1=22;
	bRel1=34;
	color4[0]=189;
	color4[1]=184;
	color4[2]=94;
	rRel4=85;
	gRel4=85;
	bRel4=33;
	color5[0]=80;
	color5[1]=171;
	color5[2]=243;
	rRel5=61;
	gRel5=39;
	bRel5=70;
}



/**
 * Picks one of the fixed palettes with its threshold factor, then recomputes the thresholds so the
 * factor takes effect. An Intervall result with no case leaves palette and factor as they were.
 */
private void optimizedColors() {
	cScheme=RandomLibrary.Intervall(rand, 0, 100)/10;
		switch(cScheme) {
		case 0:
			fixedColor1();
			factor = 1;
			break;
		case 1:
			fixedColor2();
			factor = 1;
			break;
		case 2:
			purplegreenandyellow();
			factor =  (float) 1.1;
			break;
		case 3:
			fixedColor4();
			factor = 1;
			break;
		case 4:
			bBlueyellowandred();
			factor = (float) 1.05;
			break;
		case 5:
			bBlueyellowandred2();
			factor = (float) 1.05;
			break;
		case 6:
			fixedColor7();
			factor = 1;
			break;
		case 7:
			cyanoredandgreen();
			factor = (float) 0.95;
			break;
		case 8:
			greenmagentaandgreen();
			factor = (float) 0.95;
			break;
		case 9:
			yellowpurpleandblue();
			factor = (float) 1.2;
			break;
		}
	setColorChangeLimits();
}

/**
 * Draws five slot indices, each different from its neighbours, and maps each one to a saturated
 * colour. rrrel, 60 plus Intervall(0, 25), becomes the shared minimum percentage. cScheme 100 is
 * outside optimizedColors' range.
 */
void shiningColors() {
	rrrel = RandomLibrary.Intervall(rand, 0, 25)+60;
	cScheme=100;
	
	firstColorChooser = RandomLibrary.Intervall(rand, 0, numberOfColors);
	
		secondColorChooser();
		thirdColorChooser();
		forthColorChooser();
		fifthColorChooser();
	chooseOneColorForShining(firstColorChooser);
	color1[0] = colorC[0];
	color1[1] = colorC[1];
	color1[2] = colorC[2];
	chooseOneColorForShining(secondColorChooser);
	color2[0] = colorC[0];
	color2[1] = colorC[1];
	color2[2] = colorC[2];
	chooseOneColorForShining(thirdColorChooser);
	color3[0] = colorC[0];
	color3[1] = colorC[1];
	color3[2] = colorC[2];
	chooseOneColorForShining(forthColorChooser);
	color4[0] = colorC[0];
	color4[1] = colorC[1];
	color4[2] = colorC[2];
	chooseOneColorForShining(fifthColorChooser);
	color5[0] = colorC[0];
	color5[1] = colorC[1];
	color5[2] = colorC[2];
}

/**
 * Same structure as shiningColors, using pastel colours from chooseBrightColors.
 */
void brightColors() {
	rrrel = RandomLibrary.Intervall(rand, 0, 25)+60;
	firstColorChooser = RandomLibrary.Intervall(rand, 0, numberOfColors);
	
		secondColorChooser();
		thirdColorChooser();
		forthColorChooser();
		fifthColorChooser();
	chooseBrightColors(firstColorChooser);
	color1[0] = colorC[0];
	color1[1] = colorC[1];
	color1[2] = colorC[2];
	chooseBrightColors(secondColorChooser);
	color2[0] = colorC[0];
	color2[1] = colorC[1];
	color2[2] = colorC[2];
	chooseBrightColors(thirdColorChooser);
	color3[0] = colorC[0];
	color3[1] = colorC[1];
	color3[2] = colorC[2];
	chooseBrightColors(forthColorChooser);
	color4[0] = colorC[0];
	color4[1] = colorC[1];
	color4[2] = colorC[2];
	chooseBrightColors(fifthColorChooser);
	color5[0] = colorC[0];
	color5[1] = colorC[1];
	color5[2] = colorC[2];
}

/**
 * Same structure as shiningColors, using blue shades.
 */
private void blueColors() {
	rrrel = RandomLibrary.Intervall(rand, 0, 25)+60;
	firstColorChooser = RandomLibrary.Intervall(rand, 0, numberOfColors);
	
		secondColorChooser();
		thirdColorChooser();
		forthColorChooser();
		fifthColorChooser();
	chooseblueColors(firstColorChooser);
	color1[0] = colorC[0];
	color1[1] = colorC[1];
	color1[2] = colorC[2];
	chooseblueColors(secondColorChooser);
	color2[0] = colorC[0];
	color2[1] = colorC[1];
	color2[2] = colorC[2];
	chooseblueColors(thirdColorChooser);
	color3[0] = colorC[0];
	color3[1] = colorC[1];
	color3[2] = colorC[2];
	chooseblueColors(forthColorChooser);
	color4[0] = colorC[0];
	color4[1] = colorC[1];
	color4[2] = colorC[2];
	chooseblueColors(fifthColorChooser);
	color5[0] = colorC[0];
	color5[1] = colorC[1];
	color5[2] = colorC[2];
}

private void greenColors() {
	rrrel = RandomLibrary.Intervall(rand, 0, 25)+60;
	firstColorChooser = RandomLibrary.Intervall(rand, 0, numberOfColors);
	
		secondColorChooser();
		thirdColorChooser();
		forthColorChooser();
		fifthColorChooser();
	choosegreenColors(firstColorChooser);
	color1[0] = colorC[0];
	color1[1] = colorC[1];
	color1[2] = colorC[2];
	choosegreenColors(secondColorChooser);
	color2[0] = colorC[0];
	color2[1] = colorC[1];
	color2[2] = colorC[2];
	choosegreenColors(thirdColorChooser);
	color3[0] = colorC[0];
	color3[1] = colorC[1];
	color3[2] = colorC[2];
	choosegreenColors(forthColorChooser);
	color4[0] = colorC[0];
	color4[1] = colorC[1];
	color4[2] = colorC[2];
	choosegreenColors(fifthColorChooser);
	color5[0] = colorC[0];
	color5[1] = colorC[1];
	color5[2] = colorC[2];
}

private void yellowColors() {
	rrrel = RandomLibrary.Intervall(rand, 0, 25)+60;
	firstColorChooser = RandomLibrary.Intervall(rand, 0, numberOfColors);
	
		secondColorChooser();
		thirdColorChooser();
		forthColorChooser();
		fifthColorChooser();
	chooseyellowColors(firstColorChooser);
	color1[0] = colorC[0];
	color1[1] = colorC[1];
	color1[2] = colorC[2];
	chooseyellowColors(secondColorChooser);
	color2[0] = colorC[0];
	color2[1] = colorC[1];
	color2[2] = colorC[2];
	chooseyellowColors(thirdColorChooser);
	color3[0] = colorC[0];
	color3[1] = colorC[1];
	color3[2] = colorC[2];
	chooseyellowColors(forthColorChooser);
	color4[0] = colorC[0];
	color4[1] = colorC[1];
	color4[2] = colorC[2];
	chooseyellowColors(fifthColorChooser);
	color5[0] = colorC[0];
	color5[1] = colorC[1];
	color5[2] = colorC[2];
}

private void redColors() {
	rrrel = RandomLibrary.Intervall(rand, 0, 25)+60;
	firstColorChooser = RandomLibrary.Intervall(rand, 0, numberOfColors);
	
		secondColorChooser();
		thirdColorChooser();
		forthColorChooser();
		fifthColorChooser();
	chooseredColors(firstColorChooser);
	color1[0] = colorC[0];
	color1[1] = colorC[1];
	color1[2] = colorC[2];
	chooseredColors(secondColorChooser);
	color2[0] = colorC[0];
	color2[1] = colorC[1];
	color2[2] = colorC[2];
	chooseredColors(thirdColorChooser);
	color3[0] = colorC[0];
	color3[1] = colorC[1];
	color3[2] = colorC[2];
	chooseredColors(forthColorChooser);
	color4[0] = colorC[0];
	color4[1] = colorC[1];
	color4[2] = colorC[2];
	chooseredColors(fifthColorChooser);
	color5[0] = colorC[0];
	color5[1] = colorC[1];
	color5[2] = colorC[2];
}

/**
 * Same computation as randomize; mode 0 of setColorSeeds calls this one.
 */
public void randomizeColors() {

	maxR = RandomLibrary.Intervall(rand, 0, 200) + 55;
	maxG = RandomLibrary.Intervall(rand, 0, 200) + 55;
	maxB = RandomLibrary.Intervall(rand, 0, 200) + 55;

	rRelative = RandomLibrary.Intervall(rand, 0, 70) + 30;
	gRelative = RandomLibrary.Intervall(rand, 0, 70) + 30;
	bRelative = RandomLibrary.Intervall(rand, 0, 70) + 30;
	
	minR = rRelative * maxR / 100;
	minG = gRelative * maxG / 100;
	minB = bRelative * maxB / 100;

	try {
		colorCreaterSmooth.reset(maxR, maxG, maxB, minR, minG, minB);
	} catch (Exception e) {
		e.printStackTrace();
	}
}


	/**
	 * Releases the buffers and paints; paint dereferences these arrays, so no frame may be drawn
	 * after this. sPaint and stPaint are not declared here and come from Visual.
	 */
	@Override
	public void garbageCollect() {
		toDraw = false;
		rand = null;

		colorCreaterSmooth.garbageCollect();
		colorCreaterSmooth = null;
		xs = null;
		ys = null;
		xsold = null;
		ysold = null;
		tempX = null;
		tempY = null;
		color1 = null;
		color2 = null;
		color3 = null;
		color4 = null;
		color5 = null;
		colorC = null;
		path = null;
		xsoldest = null;
		ysoldest = null;

		mLinePaint2 = null;
		sPaint = null;
		stPaint = null;

		
	}
}
