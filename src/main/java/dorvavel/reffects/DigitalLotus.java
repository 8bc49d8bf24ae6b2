/*
 * Animates a curve whose radius follows the cosine of T/N times the angle, and fills the band
 * between this frame's curve and the curve from two frames earlier as a row of colored polygon
 * strips. Each paintVisual call grows pulse, then paint shifts the two history arrays, recomputes
 * every point around the canvas center, picks a fill color and draws the strips. The fill color
 * comes from colorCreaterSmooth, whose range setColorSeeds resets every frame from one of five
 * palette stages chosen by the frame counter count and the colorChange thresholds. chooseColorMode
 * fills those stages. A point with both coordinates negative zeroes count, and the next frame
 * restarts pulse with a new curve shape. init must run before painting, and garbageCollect
 * releases the arrays and paints.
 */
package dorvavel.reffects;

import android.graphics.Paint;
import android.graphics.Path;

import java.util.Random;

public class DigitalLotus extends Visual {

	boolean first = true;
	private long enlargedMax;
	/**
	 * Set by paint when a point leaves past the top-left corner; paintVisual consumes it on the
	 * next frame to restart the curve.
	 */
	boolean change = false;
	boolean fillWhite = false;
	/**
	 * Numerator and denominator applied to the angle before the radius cosine lookup;
	 * createCurveComplicated picks the pair, e.g. 10 and 13.
	 */
	private int T;
	private int N;

	/**
	 * Upper bound of the angle loop; divided by incr it gives size, the number of points per curve
	 * (9680 / 10 = 968).
	 */
	private int maxNumberOfValuesInLoop;

	/**
	 * Grows by pulseIncr each frame and scales every point's distance from the center; paintVisual
	 * sets it back to 0 on a restart.
	 */
	private int pulse;
	/**
	 * Once pulse reaches maxx the color step is halved; maxx also scales enlargedMax.
	 */
	private int maxx;
	private int pulseIncr;
	private int numberOfValuesInLoop;
	/**
	 * Point coordinates of the current frame, the previous frame and the frame before that; paint
	 * shifts them each frame and paintPieceOfPolygon joins xs/ys with xsoldest/ysoldest.
	 */
	private int[] xs, ys, xsold, ysold, xsoldest, ysoldest;
	/**
	 * Scratch outline of one strip, 2 * pieceSize points; the 72 slots hold the largest strip, 2 *
	 * 34 = 68 with 28 pieces.
	 */
	private int[] tempX, tempY;
	Path path;
	// x and y initial values:
	private int x = 0;
	private int y = 0;
	int alfa = 180; // Alpha of the filled polygons.
	private Random rand;
	private Paint mLinePaint2;
	private Paint testPaint;
	/**
	 * Channel bounds handed to colorCreaterSmooth.reset; each minimum is a percentage of its
	 * maximum.
	 */
	private int maxR, maxG, maxB, rRelative, gRelative, bRelative, minR, minG,
			minB;
	private int incr;
	/**
	 * Frames since init or the last restart; selects the palette stage in setColorSeeds and keeps
	 * the fill transparent for the first five frames.
	 */
	private int count;
	/**
	 * Read by chooseColorMode and setColorSeeds; 0 leaves the palette alone and only occasionally
	 * randomizes the color range.
	 */
	int colorMode = 0;
	private int lotusChooser = -1;
	boolean paintPoly = true;

	/**
	 * First of the frame-count thresholds between palette stages; colorChange22, colorChange32 and
	 * colorChange42 follow further down, all set by setColorChangeLimits.
	 */
	private int colorChange1;
	/**
	 * RGB maxima of the five palette stages, used in order as count passes the thresholds; colorC
	 * is the scratch triple the choose helpers write into.
	 */
	int[] color1;
	int[] color2;
	int[] color3;
	int[] color4;
	int[] color5;
	int[] colorC;

	/**
	 * Per-stage percentages (0 to 100) that set each channel's minimum as a share of its stage
	 * maximum; only the fixed palettes set them.
	 */
	private int rRel1, rRel2, rRel3, rRel4, rRel5;
	private int gRel1, gRel2, gRel3, gRel4, gRel5;
	private int bRel1, bRel2, bRel3, bRel4, bRel5;

	private int radie1;
	/**
	 * pieceSize points per strip and numberOfpieces strips per frame, both set by
	 * createCurveComplicated.
	 */
	private int pieceSize;
	private int numberOfpieces;
	private int size;
	private int radieAdjuster;
	/*
	 * color creator.............................................................
	 */
	ColorCreaterSmooth colorCreaterSmooth;

	/*
	 * 
	 * for performance increases.
	 */
	private int newPulse;
	private int cos;
	private int sin;
	/**
	 * Frames since init, used only to limit the full-canvas fill to the first nine frames.
	 */
	private int paintCount;
	private int newAngle;
	/**
	 * Color from colorCreaterSmooth.createColor for the current frame; indices 0 to 2 serve as
	 * red, green and blue.
	 */
	private int[] colorValues;

	/**
	 * Scales the colorChange thresholds; palettes set it between 0.95 and 1.2, and a larger factor
	 * keeps each stage on screen for more frames.
	 */
	float factor = 1;

	@Override
	public void init(String args) {
		// The static LunarView settings are written first; the center then comes from mCanvasWidth
		// and mCanvasHeight, which must already hold the surface size.
		LunarView.standardDoubleBuffering = false;
		LunarView.loopDelay = 0;
		centerX = LunarView.mCanvasWidth / 2;
		centerY = LunarView.mCanvasHeight / 2;

		color1 = new int[3];
		color2 = new int[3];
		color3 = new int[3];
		color4 = new int[3];
		color5 = new int[3];
		colorC = new int[3];
		radieAdjuster = 28; // The smaller the smaller.
		pulseIncr = 1; // starting point;
		incr = 10; // starting point;
		numberOfColors = 5; // 5 colors
		// With incr 10 this gives size 968, exactly the number of angles the loop in paint visits,
		// so each point slot is written once per frame.
		maxNumberOfValuesInLoop = 9680;
		// Runs with factor still 1 and pulseIncr already set, since both feed the threshold
		// formula.
		setColorChangeLimits();

		path = new Path();

		// initialize
		size = maxNumberOfValuesInLoop / incr;
		xs = new int[size];
		ys = new int[size];
		xsold = new int[size];
		ysold = new int[size];
		xsoldest = new int[size];
		ysoldest = new int[size];
		// The history starts at zero, so early strips reach back to the top-left corner; the fill
		// stays transparent while count is 5 or less.
		for (int i = 0; i < size; i++) {
			xsoldest[i] = 0;
			ysoldest[i] = 0;
			xsold[i] = 0;
			ysold[i] = 0;
		}
		tempX = new int[72];
		tempY = new int[72];

		maxx = 160;
		rand = new Random(System.currentTimeMillis());
		
		// The first color range spans from half of each random maximum up to the maximum, e.g.
		// maxr 200 gives 100 to 200; setColorSeeds may replace it at the end of init.
		int maxr = RandomLibrary.Intervall(rand, 0, 255);
		int maxg = RandomLibrary.Intervall(rand, 0, 255);
		int maxb = RandomLibrary.Intervall(rand, 0, 255);

		colorCreaterSmooth = new ColorCreaterSmooth(maxr/2, maxg/2, maxb/2, maxr,
				maxg, maxb,ColorIncr, 55);

		// Fill paint for every strip and for the early full-canvas rectangles; its opaque green
		// lasts only until the first strip sets a new color.
		mLinePaint2 = new Paint();
		mLinePaint2.setARGB(255, 0, 255, 0);
		mLinePaint2.setStyle(Paint.Style.FILL);
		mLinePaint2.setAntiAlias(true);
		mLinePaint2.setDither(true);

		// test paint
		testPaint = new Paint();
		testPaint.setStyle(Paint.Style.STROKE);
		testPaint.setARGB(255, 0, 0, 0);
		testPaint.setTextSize(30.0f);

		// Order matters: the palette must be filled before setColorSeeds reads it, and
		// createCurveComplicated sets numberOfpieces and pieceSize, which paint needs.
		chooseColorMode();
		createCurveComplicated();
		setColorSeeds();
	}

	/**
	 * Derives the four stage thresholds from the shorter canvas side, so they scale with screen
	 * size. For a 720 x 1280 canvas, factor 1 and pulseIncr 1 they are 63, 121, 172 and 223
	 * frames; a larger pulseIncr shortens them because the curve grows faster.
	 */
	private void setColorChangeLimits() {
		int lowestDimension;
		if (LunarView.mCanvasWidth < LunarView.mCanvasHeight)
			lowestDimension = LunarView.mCanvasWidth;
		else
			lowestDimension = LunarView.mCanvasHeight;

		colorChange1 = (int) (.088506 * factor * lowestDimension / pulseIncr);
		colorChange22 = (int) (.16812 * factor * lowestDimension / pulseIncr);
		colorChange32 = (int) (.23904 * factor * lowestDimension / pulseIncr);
		colorChange42 = (int) (.30978 * factor * lowestDimension / pulseIncr);
	}

	/**
	 * Frame entry point: advances pulse, performs a pending restart, then draws through paint.
	 */
	@Override
	public void paintVisual() {
		// During the first nine frames after init the whole canvas is filled with mLinePaint2's
		// current color: opaque green on the very first call, later the color and alpha the last
		// strip used.
		if (paintCount < 9)
			LunarView.c.drawRect(0, 0, LunarView.mCanvasWidth,
					LunarView.mCanvasHeight, mLinePaint2);

		paintCount++;
		pulse = pulse + pulseIncr;
		// change was raised by paint in the previous frame, so pulse returns to 0 and a new curve
		// shape is chosen before this frame's points are computed.
		if (change) {
			pulse = 0;
			createCurveComplicated();
			first = false;
		}
		paint();
	}

	/**
	 * Colormodes: choose and execute the colors.
	 */
	private void setColorSeeds() {
		// Runs every frame from paint. Modes 2, 9, 11 to 19 and the optimized half of mode 3 do
		// nothing here; modes 1, 4 to 8 and the shining half of 3 use the rrrel branch; the
		// per-stage branch at the end is reached only by colorMode values outside 0 to 9 and 11 to
		// 19, such as 10.
		if (colorMode == 0)
		{
			// Mode 0 redraws the range on about one frame in ten (draws below 100 out of 0 to
			// 1000); otherwise colorCreaterSmooth keeps its range.
			if (RandomLibrary.Intervall(rand, 0, 1000) < 100) {
				randomizeColors();
			}
		} else if (colorMode == 2 || colorMode == 9 || colorMode == 11 ||
				colorMode == 12 || colorMode == 13 || colorMode == 14 ||
				colorMode == 15 || colorMode == 16 || colorMode == 17 ||
				colorMode == 18 || colorMode == 19 || (colorMode == 3 && mixedChooser < mixedChooserLimit))
		{
			// NOTHING
		} else if (colorMode == 1 || colorMode == 4 || colorMode == 5
				|| colorMode == 6 || colorMode == 7 || colorMode == 8
				|| (colorMode == 3 && mixedChooser >= mixedChooserLimit)) {
			// Up to colorChange1 is stage 1 and each later threshold moves one stage on, with the
			// same rrrel percentage for all three channels. A count exactly equal to colorChange22
			// or colorChange32 matches no branch, so that frame keeps the previous range.
			if (count <= colorChange1)
				setMinimumColorRange(color1[0], color1[1], color1[2], rrrel,
						rrrel, rrrel);
			else if (count > colorChange1 && count < colorChange22)
				setMinimumColorRange(color2[0], color2[1], color2[2], rrrel,
						rrrel, rrrel);
			else if (count > colorChange22 && count < colorChange32)
				setMinimumColorRange(color3[0], color3[1], color3[2], rrrel,
						rrrel, rrrel);
			else if (count > colorChange32 && count < colorChange42)
				setMinimumColorRange(color4[0], color4[1], color4[2], rrrel,
						rrrel, rrrel);
			else if (count >= colorChange42)
				setMinimumColorRange(color5[0], color5[1], color5[2], rrrel,
						rrrel, rrrel);

		}
		/*
		 * Per-stage relative ranges of the fixed color schemes.
		 */
		else {
			// Same stage choice as above, but each stage uses its own channel percentages from the
			// fixed palettes.
			if (count <= colorChange1)
				setMinimumColorRange(color1[0], color1[1], color1[2], rRel1,
						gRel1, bRel1);
			else if (count > colorChange1 && count < colorChange22)
				setMinimumColorRange(color2[0], color2[1], color2[2], rRel2,
						gRel2, bRel2);
			else if (count > colorChange22 && count < colorChange32)
				setMinimumColorRange(color3[0], color3[1], color3[2], rRel3,
						gRel3, bRel3);
			else if (count > colorChange32 && count < colorChange42)
				setMinimumColorRange(color4[0], color4[1], color4[2], rRel4,
						gRel4, bRel4);
			else if (count >= colorChange42)
				setMinimumColorRange(color5[0], color5[1], color5[2], rRel5,
						gRel5, bRel5);
		}
	}

	/**
	 * Computes one frame: shifts the history, updates the color, recomputes every curve point from
	 * pulse, then draws the strips. With pulse at 0 every point lands on the canvas center.
	 */
	protected void paint() {
		int pointCounter = 0;
		count++;
		// After this shift xsoldest holds the points from two frames ago, and xs keeps last
		// frame's values until the loop below overwrites them.
		for (int i = 0; i < size; i++) {
			xsoldest[i] = xsold[i];
			ysoldest[i] = ysold[i];
			xsold[i] = xs[i];
			ysold[i] = ys[i];
		}

		// (maxx * 2) / 2 equals maxx, 160: below it the color moves by ColorIncr (6) per step,
		// from there on by 3.
		if (pulse < (maxx * 2) / 2) {
			colorCreaterSmooth.setIncr(ColorIncr);
		} else {
			colorCreaterSmooth.setIncr(ColorIncr / 2);
		}

		// The range must be reset before createColor so this frame's color already follows the
		// current stage.
		setColorSeeds();
		colorValues = colorCreaterSmooth.createColor();
		// Cleared before the loop so that only a negative point found in this frame requests a
		// restart.
		change = false;

		enlargedMax = 100000000 * maxx; // for more precise calculations
		// With incr 10 and 9680 values the loop visits 968 angles, the same as size, so
		// pointCounter ends at 967. newAngle scales the angle by T/N in integer math, e.g. T 10
		// and N 13 turn angle 130 into 100.
		for (int angle = 0; angle < numberOfValuesInLoop; angle += incr) {
			newAngle = T * angle / N;
			cos = TrigLookupTable.getCosinus(angle);
			sin = TrigLookupTable.getSinus(angle);

			// radie1 is radieAdjuster times the looked-up cosine divided by 100, so it can be
			// negative; a negative radius puts the point on the opposite side of the center.
			radie1 = radieAdjuster * TrigLookupTable.getCosinus(newAngle);
			radie1 = radie1 / 100; // adjusted for range

			// The distance grows linearly with pulse, so the whole figure expands frame by frame.
			newPulse = pulse * radie1;

			// Guard against writing past the end of the point arrays.
			if (pointCounter < xs.length) {
				// The product is taken in long before dividing, so pulse times radius times the
				// trig value does not overflow int.
				xs[pointCounter] = (centerX + (int) ((long) newPulse * cos / enlargedMax));
				ys[pointCounter] = (centerY + (int) ((long) newPulse * sin / enlargedMax));

				/*
				 * Testing for negatives: if one appears: restart.
				 */
				if (xs[pointCounter] < 0)
					if (ys[pointCounter] < 0) {
						// Only a point with both coordinates negative, beyond the top-left corner,
						// triggers a restart. count returns to 0 and the palette for the current
						// colorMode is chosen again, once for each such point in this frame. The
						// new curve follows in the next paintVisual.
						change = true;
						count = 0;
						chooseColorMode();
					}
			}

			pointCounter++;
		}

		// The strips cover pieceSize * numberOfpieces points, e.g. 30 * 32 = 960 of 968; the
		// remaining end points are not drawn.
		for (int i = 0; i < numberOfpieces; i++)
			paintPieceOfPolygon(i);

		paintCommands();
	}

	/**
	 * 
	 * @param MAXR
	 * @param MAXG
	 * @param MAXB
	 * @param rRel
	 *            relative color range red 0-100 percent
	 * @param gRel
	 * @param bRel
	 */
	private void setMinimumColorRange(int MAXR, int MAXG, int MAXB, int rRel,
			int gRel, int bRel) {
		// Each minimum is the given percentage of its maximum in integer math, e.g. MAXR 234 and
		// rRel 72 give 168.
		minR = rRel * MAXR / 100;
		minG = gRel * MAXG / 100;
		minB = bRel * MAXB / 100;
		colorCreaterSmooth.reset(MAXR, MAXG, MAXB, minR, minG, minB);
	}

	private void createCurveComplicated() {
		numberOfValuesInLoop = maxNumberOfValuesInLoop;

		// 11 * Math.random() truncates to 0 to 10 and every value has a case, so the default of 12
		// pieces is always overwritten.
		lotusChooser = (int) (11 * Math.random());
		numberOfpieces = 12;
		switch (lotusChooser) {
		case 0:
			T = 10;
			N = 13;
			numberOfpieces = 32;
			break;
		case 1:
			T = 13;
			N = 25;
			numberOfpieces = 36;
			break;
		case 2:
			T = 8;
			N = 26;
			numberOfpieces = 28;
			break;
		case 3:
			T = 7;
			N = 12;
			numberOfpieces = 36;
			break;
		case 4:
			T = 5;
			N = 12;
			numberOfpieces = 36;
			break;

		case 5:
			T = 7;
			N = 23;
			numberOfpieces = 32;
			break;
		case 6:
			T = 11;
			N = 21;
			numberOfpieces = 32;
			break;
		case 7:
			T = 15;
			N = 23;
			numberOfpieces = 32;
			break;
		case 8:
			T = 12;
			N = 22;
			numberOfpieces = 36;
			break;
		case 9:
			T = 9;
			N = 19;
			numberOfpieces = 36;
			break;
		case 10:
			T = 9;
			N = 16;
			numberOfpieces = 36;
			break;
		}

		// 968 / 32 = 30, 968 / 36 = 26 and 968 / 28 = 34 points per strip; twice that must fit the
		// 72 slots of tempX and tempY.
		pieceSize = size / numberOfpieces;
	}

	public void randomize() {
		// ranges: 55 - 255
		maxR = RandomLibrary.Intervall(rand, 0, 200) + 55;
		maxG = RandomLibrary.Intervall(rand, 0, 200) + 55;
		maxB = RandomLibrary.Intervall(rand, 0, 200) + 55;

		// below calculated in %. 30-100 %.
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
	 * Builds one closed strip: this piece's points on the current curve in forward order, then the
	 * same index range on the curve from two frames ago in reverse. For pieceNumber 1 and
	 * pieceSize 30 that is xs[30..59] followed by xsoldest[59..30].
	 */
	protected void paintPieceOfPolygon(int pieceNumber) {
		int tcount = 0;

		for (int i = 0; i < pieceSize; i++) {
			tempX[tcount] = xs[pieceSize * pieceNumber + i];
			tcount++;
		}
		for (int i = 0; i < pieceSize; i++) {
			tempX[tcount] = xsoldest[(pieceNumber + 1) * pieceSize - 1 - i];
			tcount++;
		}
		tcount = 0;

		for (int i = 0; i < pieceSize; i++) {
			tempY[tcount] = ys[pieceSize * pieceNumber + i];
			tcount++;
		}
		for (int i = 0; i < pieceSize; i++) {
			tempY[tcount] = ysoldest[(pieceNumber + 1) * pieceSize - 1 - i];
			tcount++;
		}

		// For the first five frames after init or a restart the fill is fully transparent, which
		// hides strips whose history still holds zeros or points of the previous curve; after that
		// the alpha is alfa.
		if (count > 5)
			mLinePaint2.setARGB(alfa, colorValues[0], colorValues[1], colorValues[2]);
		else
			mLinePaint2.setARGB(0, colorValues[0], colorValues[1], colorValues[2]);

		// moveTo opens a new contour at the strip's first point, and the fill style closes it back
		// to that point.
		for (int i = 0; i < pieceSize * 2; i++) {
			if (i == 0) // First point
				path.moveTo(tempX[i], tempY[i]);
			else
				path.lineTo(tempX[i], tempY[i]);
		}
		// While pulse is 3 or less the path is neither drawn nor reset, so the strips' contours
		// pile up in it and are all drawn together on the first frame where pulse exceeds 3.
		if (pulse > 3) {
			LunarView.c.drawPath(path, mLinePaint2);
			path.reset();
		}

	}

	/*
	 * Picks the colors and the color change factor for the current color mode.
	 */
	private void chooseColorMode() {
		// Fills the five palette stages for the current colorMode and sets factor; modes 0, 10 and
		// values outside the cases change nothing. Only the paths through optimizedColors
		// recompute the thresholds; otherwise the factor set here takes effect the next time
		// setColorChangeLimits runs.
		switch (colorMode) {
			case 0:
				break;
			case 1:
				// switching colors
				shiningColors();
				factor = 1.05f; 
				break;
			case 2: // only optimized colorschemes.
				optimizedColors();
				break;
			case 3: // mixed mode (optimized and shining colors)
				// 110 * Math.random() / 10 truncates to 0 to 10, so with mixedChooserLimit 6 the
				// values 0 to 5 (six of eleven) pick optimized palettes and 6 to 10 shining ones;
				// setColorSeeds reads mixedChooser again to pick its branch.
				mixedChooser = (int) (110 * Math.random() / 10);
				if (mixedChooser < mixedChooserLimit)
				{
					optimizedColors();
				}
				else
				{
					shiningColors();
					factor = 1.05f; 
				}
				break;
			case 4:
				// switching colors 
				brightColors();
				factor = 1.05f; 
				break;
			case 5:
				// switching colors 
				blueColors();
				factor = 1.05f; 
				break;
			case 6:
				// switching colors 
				greenColors();
				factor = 1.05f; 
				break;
			case 7:
				// switching colors 
				yellowColors();
				factor = 1.05f; 
				break;
			case 8:
				// switching colors 
				redColors();
				factor = 1.05f; 
				break;
			case 9:
				fixedColor1();
				factor = 1.0f; 
				break;
			case 11:
				fixedColor2();
				factor = 1.0f; 
				break;
			case 12:
				purplegreenandyellow();
				factor = 1.1f; 
				break;
			case 13:
				fixedColor4();
				factor = 1.0f; 
				break;
			case 14:
				bBlueyellowandred();
				factor = 1.05f; 
				break;
			case 15:
				bBlueyellowandred2();
				factor = 1.05f; 
				break;
			case 16:
				fixedColor7();
				factor = 1.0f; 
				break;
			case 17:
				cyanoredandgreen();
				factor = 0.95f; 
				break;
			case 18:
				greenmagentaandgreen();
				factor = 0.95f; 
				break;
			case 19:
				yellowpurpleandblue();
				factor = 1.2f; 
				break;
			default:
				break;
		}
	}

	/**
	 * Redraws until the fifth stage differs from the fourth; it is compared with no other stage.
	 */
	private void fifthColorChooser() {
		fifthColorChooser = RandomLibrary.Intervall(rand, 0, numberOfColors);
		if (fifthColorChooser == forthColorChooser)
			fifthColorChooser();
	}

	/**
	 * Redraws until the fourth stage differs from the third and the fifth; the fifth still holds
	 * the previous palette's value, or 0 before any.
	 */
	private void forthColorChooser() {
		forthColorChooser = RandomLibrary.Intervall(rand, 0, numberOfColors);
		if (forthColorChooser == thirdColorChooser
				|| forthColorChooser == fifthColorChooser)
			forthColorChooser();
	}

	/**
	 * Redraws until the third stage differs from the second and the fourth, the fourth still being
	 * the previous value. Only neighboring stages are kept apart, so stages 1 and 3 may share a
	 * color.
	 */
	private void thirdColorChooser() {
		thirdColorChooser = RandomLibrary.Intervall(rand, 0, numberOfColors);
		if (thirdColorChooser == secondColorChooser
				|| thirdColorChooser == forthColorChooser)
			thirdColorChooser();
	}

	/**
	 * Redraws until the second stage differs from the first and from the third, which still holds
	 * the previous value.
	 */
	private void secondColorChooser() {
		secondColorChooser = RandomLibrary.Intervall(rand, 0, numberOfColors);
		if (secondColorChooser == firstColorChooser
				|| secondColorChooser == thirdColorChooser)
			secondColorChooser();
	}

	/**
	 * Writes one of five fixed colors into colorC for chooser 1 to 5; any other value, 0 included,
	 * leaves colorC as the last call left it, so that stage repeats the earlier color.
	 */
	private void chooseOneColorForShining(int chooserR) {
		switch (chooserR) {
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
			colorC[0] = 214;
			colorC[1] = 12;
			colorC[2] = 244;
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
	 * Puts one or two channels at 255 and the rest at minColor 200, giving pale tints; other
	 * chooser values leave colorC unchanged.
	 */
	private void chooseBrightColors(int chooserR) {
		int minColor = 200;
		switch (chooserR) {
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
	 * Same contract as chooseOneColorForShining, with a set of blues.
	 */
	private void chooseblueColors(int chooserR) {
		switch (chooserR) {
		case 1:
			colorC[0] = 17;
			colorC[1] = 17;
			colorC[2] = 243;
			break;
		case 2:
			colorC[0] = 17;
			colorC[1] = 175;
			colorC[2] = 243;
			break;
		case 3:// dark
			colorC[0] = 87;
			colorC[1] = 0;
			colorC[2] = 227;
			break;
		case 4:
			colorC[0] = 108;
			colorC[1] = 129;
			colorC[2] = 232;
			break;
		case 5: // dark
			colorC[0] = 14;
			colorC[1] = 30;
			colorC[2] = 109;
			break;
		}
	}

	/**
	 * Same contract as chooseOneColorForShining, with a set of greens.
	 */
	private void choosegreenColors(int chooserR) {
		switch (chooserR) {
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
		case 4:// dark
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
	 * Same contract as chooseOneColorForShining, with a set of yellows.
	 */
	private void chooseyellowColors(int chooserR) {
		switch (chooserR) {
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
	 * Same contract as chooseOneColorForShining, with a set of reds.
	 */
	private void chooseredColors(int chooserR) {
		switch (chooserR) {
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


	/**************************************************
	 * cScheme == 0
	 ***************************************************/
	private void fixedColor1() 
	{
		// Stages 1 and 2 share one color and stages 3 and 4 another, so only the colorChange22 and
		// colorChange42 thresholds switch to a new color. Stage 5's shares of 7, 3 and 1 percent
		// let its channels fall almost to 0.
		color1[0] = 234;
		color1[1] = 7;
		color1[2] = 50;
		rRel1 = 72;
		gRel1 = 64;
		bRel1 = 85;

		color2[0] = 234;
		color2[1] = 7;
		color2[2] = 50;
		rRel2 = 72;
		gRel2 = 64;
		bRel2 = 85;

		color3[0] = 224;
		color3[1] = 234;
		color3[2] = 50;
		rRel3 = 72;
		gRel3 = 64;
		bRel3 = 85;

		color4[0] = 224;
		color4[1] = 234;
		color4[2] = 50;
		rRel4 = 72;
		gRel4 = 64;
		bRel4 = 85;

		color5[0] = 93;
		color5[1] = 39;
		color5[2] = 181;
		rRel5 = 7;
		gRel5 = 3;
		bRel5 = 1;
	}

	/**************************************************
	 * cScheme == 1
	 ***************************************************/
	private void fixedColor2() 
	{
		// Same as fixedColor1 except stage 5, whose shares of 87, 83 and 81 percent keep it near
		// its maximum.
		color1[0] = 234;
		color1[1] = 7;
		color1[2] = 50;
		rRel1 = 72;
		gRel1 = 64;
		bRel1 = 85;

		color2[0] = 234;
		color2[1] = 7;
		color2[2] = 50;
		rRel2 = 72;
		gRel2 = 64;
		bRel2 = 85;

		color3[0] = 224;
		color3[1] = 234;
		color3[2] = 50;
		rRel3 = 72;
		gRel3 = 64;
		bRel3 = 85;

		color4[0] = 224;
		color4[1] = 234;
		color4[2] = 50;
		rRel4 = 72;
		gRel4 = 64;
		bRel4 = 85;

		color5[0] = 93;
		color5[1] = 39;
		color5[2] = 181;
		rRel5 = 87;
		gRel5 = 83;
		bRel5 = 81;
	}


	/**************************************************
	 * cScheme == 2
	 ***************************************************/
	private void purplegreenandyellow() 
	{

		// Stages 1 and 2 get the same values; assignment order does not matter because
		// setColorSeeds reads them later. Stage 3's red share of 8 lets red drop to 16 (201 * 8 /
		// 100).
		color2[0] = 136;
		color2[1] = 151;
		color2[2] = 198;
		rRel2 = 39;
		gRel2 = 73;
		bRel2 = 38;

		color3[0] = 201;
		color3[1] = 31;
		color3[2] = 224;
		rRel3 = 8;
		gRel3 = 77;
		bRel3 = 15;

		color1[0] = 136;
		color1[1] = 151;
		color1[2] = 198;
		rRel1 = 39;
		gRel1 = 73;
		bRel1 = 38;

		color4[0] = 164;
		color4[1] = 207;
		color4[2] = 174;
		rRel4 = 52;
		gRel4 = 26;
		bRel4 = 46;

		color5[0] = 199;
		color5[1] = 207;
		color5[2] = 58;
		rRel5 = 89;
		gRel5 = 60;
		bRel5 = 78;
	}

	/**************************************************
	 * cScheme == 3
	 ***************************************************/
	private void fixedColor4() 
	{

		// Stages 1 and 2 share a color; stage 5's green share of 5 lets green drop to 6 (125 * 5 /
		// 100).
		color2[0] = 158;
		color2[1] = 92;
		color2[2] = 241;
		rRel2 = 35;
		gRel2 = 63;
		bRel2 = 18;

		color3[0] = 151;
		color3[1] = 101;
		color3[2] = 150;
		rRel3 = 67;
		gRel3 = 70;
		bRel3 = 22;

		color1[0] = 158;
		color1[1] = 92;
		color1[2] = 241;
		rRel1 = 35;
		gRel1 = 63;
		bRel1 = 18;

		color4[0] = 57;
		color4[1] = 250;
		color4[2] = 89;
		rRel4 = 81;
		gRel4 = 70;
		bRel4 = 39;

		color5[0] = 143;
		color5[1] = 125;
		color5[2] = 246;
		rRel5 = 63;
		gRel5 = 5;
		bRel5 = 71;
	}

	/**************************************************
	 * cScheme == 4
	 ***************************************************/
	private void bBlueyellowandred() 
	{

		// Blue for stages 1 and 2, yellow for 3 and 4, red for 5, whose shares of 97, 93 and 91
		// percent keep it close to full red.
		color1[0] = 45;
		color1[1] = 0;
		color1[2] = 255;
		rRel1 = 72;
		gRel1 = 64;
		bRel1 = 85;

		color2[0] = 45;
		color2[1] = 0;
		color2[2] = 255;
		rRel2 = 72;
		gRel2 = 64;
		bRel2 = 85;

		color3[0] = 225;
		color3[1] = 228;
		color3[2] = 0;
		rRel3 = 72;
		gRel3 = 64;
		bRel3 = 85;

		color4[0] = 225;
		color4[1] = 228;
		color4[2] = 0;
		rRel4 = 72;
		gRel4 = 64;
		bRel4 = 85;

		color5[0] = 225;
		color5[1] = 0;
		color5[2] = 0;
		rRel5 = 97;
		gRel5 = 93;
		bRel5 = 91;
	}

	/**************************************************
	 * cScheme == 5
	 ***************************************************/
	private void bBlueyellowandred2() 
	{

		// Sets exactly the same values as bBlueyellowandred.
		color1[0] = 45;
		color1[1] = 0;
		color1[2] = 255;
		rRel1 = 72;
		gRel1 = 64;
		bRel1 = 85;

		color2[0] = 45;
		color2[1] = 0;
		color2[2] = 255;
		rRel2 = 72;
		gRel2 = 64;
		bRel2 = 85;

		color3[0] = 225;
		color3[1] = 228;
		color3[2] = 0;
		rRel3 = 72;
		gRel3 = 64;
		bRel3 = 85;

		color4[0] = 225;
		color4[1] = 228;
		color4[2] = 0;
		rRel4 = 72;
		gRel4 = 64;
		bRel4 = 85;

		color5[0] = 225;
		color5[1] = 0;
		color5[2] = 0;
		rRel5 = 97;
		gRel5 = 93;
		bRel5 = 91;
	}

	/**************************************************
	 * cScheme == 6
	 ***************************************************/
	private void fixedColor7() 
	{

		// Stages 1 and 2 share a color; stages 3, 4 and 5 each differ.
		color1[0] = 126;
		color1[1] = 139;
		color1[2] = 96;
		rRel1 = 93;
		gRel1 = 47;
		bRel1 = 98;

		color2[0] = 126;
		color2[1] = 139;
		color2[2] = 96;
		rRel2 = 93;
		gRel2 = 47;
		bRel2 = 98;

		color3[0] = 90;
		color3[1] = 152;
		color3[2] = 143;
		rRel3 = 64;
		gRel3 = 52;
		bRel3 = 67;

		color4[0] = 161;
		color4[1] = 190;
		color4[2] = 117;
		rRel4 = 55;
		gRel4 = 83;
		bRel4 = 61;

		color5[0] = 207;
		color5[1] = 91;
		color5[2] = 252;
		rRel5 = 32;
		gRel5 = 49;
		bRel5 = 88;
	}

	/**************************************************
	 * cScheme == 7
	 ***************************************************/
	private void cyanoredandgreen() 
	{

		// Stages 1 and 2 share a color; stages 3 and 4 let green and blue fall to about a third of
		// their maxima.
		color1[0] = 102;
		color1[1] = 146;
		color1[2] = 188;
		rRel1 = 50;
		gRel1 = 54;
		bRel1 = 91;

		color2[0] = 102;
		color2[1] = 146;
		color2[2] = 188;
		rRel2 = 50;
		gRel2 = 54;
		bRel2 = 91;

		color3[0] = 226;
		color3[1] = 208;
		color3[2] = 119;
		rRel3 = 49;
		gRel3 = 33;
		bRel3 = 33;

		color4[0] = 232;
		color4[1] = 72;
		color4[2] = 175;
		rRel4 = 42;
		gRel4 = 30;
		bRel4 = 39;

		color5[0] = 140;
		color5[1] = 238;
		color5[2] = 218;
		rRel5 = 88;
		gRel5 = 51;
		bRel5 = 31;
	}

	/**************************************************
	 * cScheme == 8
	 ***************************************************/
	private void greenmagentaandgreen() 
	{

		// Stages 1 and 2 share a color; stage 4 keeps red and green at 84 percent of their maxima.
		color1[0] = 99;
		color1[1] = 184;
		color1[2] = 195;
		rRel1 = 33;
		gRel1 = 44;
		bRel1 = 37;

		color2[0] = 99;
		color2[1] = 184;
		color2[2] = 195;
		rRel2 = 33;
		gRel2 = 44;
		bRel2 = 37;

		color3[0] = 71;
		color3[1] = 211;
		color3[2] = 196;
		rRel3 = 62;
		gRel3 = 48;
		bRel3 = 45;

		color4[0] = 239;
		color4[1] = 88;
		color4[2] = 193;
		rRel4 = 84;
		gRel4 = 84;
		bRel4 = 43;

		color5[0] = 156;
		color5[1] = 247;
		color5[2] = 154;
		rRel5 = 52;
		gRel5 = 73;
		bRel5 = 71;
	}

	/**************************************************
	 * cScheme == 9
	 ***************************************************/
	private void yellowpurpleandblue() 
	{

		// Stages 1 and 2 share a color whose red share of 4 lets red drop to 4 (105 * 4 / 100).
		color2[0] = 105;
		color2[1] = 126;
		color2[2] = 56;
		rRel2 = 4;
		gRel2 = 22;
		bRel2 = 34;

		color3[0] = 176;
		color3[1] = 82;
		color3[2] = 199;
		rRel3 = 51;
		gRel3 = 98;
		bRel3 = 30;

		color1[0] = 105;
		color1[1] = 126;
		color1[2] = 56;
		rRel1 = 4;
		gRel1 = 22;
		bRel1 = 34;

		color4[0] = 189;
		color4[1] = 184;
		color4[2] = 94;
		rRel4 = 85;
		gRel4 = 85;
		bRel4 = 33;

		color5[0] = 80;
		color5[1] = 171;
		color5[2] = 243;
		rRel5 = 61;
		gRel5 = 39;
		bRel5 = 70;
	}

	
	
	/**
	 * Internal variables for color creator.
	 */
	int firstColorChooser;
	/**
	 * Stage indices drawn by the chooser methods; each is compared with its neighbors' current
	 * values, so they carry over from one palette to the next.
	 */
	int secondColorChooser;
	int thirdColorChooser;
	int forthColorChooser;
	int fifthColorChooser;
	int chooser1;
	int chooser2;
	int chooser3;
	int chooser4;
	/**
	 * Replaced by 60 plus a draw from 0 to 25 whenever a switching palette is built.
	 */
	int rrrel = 37;// Color relation used in the switching color modes.
	/**
	 * Scheme drawn by optimizedColors (0 to 9), or 100 after shiningColors; -1 before either runs.
	 */
	int cScheme = -1;
	int colorChanges;
	/**
	 * Later stage thresholds, computed with colorChange1 in setColorChangeLimits.
	 */
	int colorChange22;
	int colorChange32;
	int colorChange42;
	int mixedChooser;
	int mixedChooserLimit = 6;
	/**
	 * Color step handed to colorCreaterSmooth: the full value while pulse is below maxx, half of
	 * it after that.
	 */
	int ColorIncr = 6;
	/**
	 * Upper bound for the stage index draws; init sets it to 5.
	 */
	int numberOfColors;
	
	boolean compl = true;
	boolean clearColors = false;
	
	/**************************************************
	 * ColorMode == 1 moderate shining colors
	 ***************************************************/
	void shiningColors()
	{
		// Marks the palette as shining, so cScheme no longer holds an optimized scheme number.
		cScheme = 100; 

		// Color:
		rrrel = RandomLibrary.Intervall(rand, 0, 25) + 60;

		// Draws five stage indices so that adjacent stages differ, then copies each chosen color
		// out of colorC into its stage; the copy is needed because every chooser call overwrites
		// colorC.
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
	
	
	/**************************************************
	 * ColorMode == 4
	 ***************************************************/
	void brightColors()
	{
		// Color:
		rrrel = RandomLibrary.Intervall(rand, 0, 25) + 60;

		// Same draw-and-copy sequence as shiningColors with the pale set; unlike shiningColors it
		// leaves cScheme as it was.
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
	
	/**************************************************
	 * ColorMode == 5
	 ***************************************************/
	private void blueColors()
	{
		// Color:
		rrrel = RandomLibrary.Intervall(rand, 0, 25) + 60;

		// Same draw-and-copy sequence with the blue set.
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
	
	/**************************************************
	 * ColorMode == 6
	 ***************************************************/
	private void greenColors()
	{
		// Color:
		rrrel = RandomLibrary.Intervall(rand, 0, 25) + 60;

		// Same draw-and-copy sequence with the green set.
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
	
	
	/**************************************************
	 * ColorMode == 7
	 ***************************************************/
	private void yellowColors()
	{
		// Color:
		rrrel = RandomLibrary.Intervall(rand, 0, 25) + 60;

		// Same draw-and-copy sequence with the yellow set.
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
	
	/**************************************************
	 * ColorMode == 8
	 ***************************************************/
	private void redColors()
	{
		// Color:
		rrrel = RandomLibrary.Intervall(rand, 0, 25) + 60;

		// Same draw-and-copy sequence with the red set.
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

	/**************************************************
	 * ColorMode == 2 create colors
	 ***************************************************/
	private void optimizedColors() {
		// A draw from 0 to 100 divided by 10 gives scheme 0 to 9, or 10 if Intervall can return
		// 100, which hits default and keeps the previous palette and factor. The thresholds are
		// then recomputed with the new factor, e.g. factor 1.2 on a 720-pixel side moves
		// colorChange1 from 63 to 76.
		cScheme = RandomLibrary.Intervall(rand, 0, 100) / 10;

		switch (cScheme) {
		case 0:
			fixedColor1();
			factor = 1.0f; 
			break;
		case 1:
			fixedColor2();
			factor = 1.0f; 
			break;
		case 2:
			purplegreenandyellow();
			factor = 1.1f; 
			break;
		case 3:
			fixedColor4();
			factor = 1.0f; 
			break;
		case 4:
			bBlueyellowandred();
			factor = 1.05f; 
			break;
		case 5:
			bBlueyellowandred2();
			factor = 1.05f; 
			break;
		case 6:
			fixedColor7();
			factor = 1.0f; 
			break;
		case 7:
			cyanoredandgreen();
			factor = 0.95f; 
			break;
		case 8:
			greenmagentaandgreen();
			factor = 0.95f; 
			break;
		case 9:
			yellowpurpleandblue();
			factor = 1.2f; 
			break;
		default:
			break;
		}
		setColorChangeLimits();

	}

	
	/**
	 * Same range draw as randomize; setColorSeeds calls this one in mode 0.
	 */
	public void randomizeColors() {
		// ranges: 55 - 255
		maxR = RandomLibrary.Intervall(rand, 0, 200) + 55;
		maxG = RandomLibrary.Intervall(rand, 0, 200) + 55;
		maxB = RandomLibrary.Intervall(rand, 0, 200) + 55;

		// below calculated in %. 30-100 %.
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
	
	@Override
	public void garbageCollect() {

		// Drops references so they can be collected; colorCreaterSmooth releases its own state
		// before its reference is cleared. init must run again before any further paint, because
		// paint reads the cleared arrays.
		toDraw = false;
		rand=null;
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
		sPaint=null;
		stPaint=null;
	}

}
