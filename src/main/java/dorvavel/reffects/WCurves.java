/*
 * Draws two animated curves that take turns on screen. Each curve is a chain of short line
 * segments traced from sine lookups and faded in and out by its own frame counter. init measures
 * the canvas, sets the fixed loop values, creates the paints and picks a first shape for each
 * curve. paintVisual then runs once per frame: it advances count and count2, clears the canvas and
 * draws curve1 and curve2. Each curve owns its counter, fader, frequencies, scale and color mode,
 * but both share mLinePaint, amplitude, toLoop and incr. When a counter passes countChangeLimit,
 * changeShape or changeShape2 picks a new shape and resets it, so the cycle starts again.
 */
package dorvavel.reffects;

import android.graphics.Paint;

/**
 * Visual 3d effect
 */

public class WCurves extends Visual
{
	int curve1 = 0;
	int curve2 = 0;
	
	// curve relevant
	long freqN;
	/**
	 * Paired with freqN as one of eleven fixed pairs picked by changeShape; their difference and
	 * sum set the phase rates of curve1's lookups.
	 */
	long freqM;
	/**
	 * Counterparts of freqN and freqM for curve2, set by changeShape2 from the same table.
	 */
	int freqN2;
	int freqM2;
	/**
	 * Step of the angle loop in both curves; with toLoop 600 and incr 4, each curve visits 150
	 * angles per frame.
	 */
	int incr;
	int T;
	/**
	 * Scale of curve1's offset from the center, derived from lowestDim, e.g. lowestDim 720 with
	 * factor 74 gives 720*74/10 = 5328.
	 */
	long adjuster;
	int adjuster2;
	/**
	 * Divisor in every adjuster and adjuster2 formula of changeShape and changeShape2; changing it
	 * rescales both curves' shapes.
	 */
	int adjNemn = 10;
	int r;

	long r1;
	long r2;

	// Handle visibility & fading of a curve
	boolean drawCurve1 = true;
	/**
	 * Recomputed from count2 at the start of each curve2 call, so this starting value never
	 * reaches a drawing decision.
	 */
	boolean drawCurve2 = false;
	/**
	 * Frame-count thresholds shared by both curves: below countFadeLowerLimit a curve fades in,
	 * above countFadeUpperLimitFade it fades out, and above countFadeUpperLimit it is not drawn.
	 */
	int countFadeLowerLimit = 10200;
	int countFadeUpperLimitFade = 10950;
	int countFadeUpperLimit = 11050;
	// time limit when curve is exchanged to a new one
	int countChangeLimit = 12070; 
	/**
	 * Per-curve frame counters, raised once per paintVisual; changeShape and changeShape2 reset
	 * them to 10000, and init starts count2 at 8985 so curve2 lags curve1 by 1015 frames.
	 */
	int count;
	int count2;
	/**
	 * 0 means fully opaque and 1 fully transparent; every segment's alpha is multiplied by (1 -
	 * fader).
	 */
	float fader;
	float fader2;
	
	// Colors
	private Paint testPaint;
	/**
	 * mLinePaint2 is the black fill that clears the canvas each frame; mLinePaint is shared by
	 * both curves and recolored before each angle's segments.
	 */
	private Paint mLinePaint2;
	private Paint mLinePaint;
	/**
	 * Index into curve1's color switch; init calls changeShape, which replaces the starting 6.
	 */
	int colorMode = 6;
	int colorMode2;
	/**
	 * Reset to 0 at the start of each color case that uses it, so no value carries over between
	 * segments.
	 */
	float statValue;

	/**
	 * When true, changeShape and changeShape2 only re-roll the color mode and leave frequencies,
	 * scale and counters as they are.
	 */
	boolean still = false;

	/**
	 * Upper bound of the angle loop, set to 600 in setValues; it is also the base of the color
	 * ramp angle/toLoop and of the fade-in and fade-out zones along the curve.
	 */
	int toLoop;

	int xnewshape;
	int xoldshape;
	int ynewshape;
	int yoldshape;

	// calculation relevant
	int MINR;
	int MAXR;
	int MING;
	int MAXG;
	int MINB;
	int MAXB;
	int aMAX;
	int XD;
	int XDG;
	int XDB;
	int bMAX;
	int gRel;
	int rRel;
	int bRel;
	int k;
	int mMAX;
	int FcenterX;
	int FcenterY;
	int adjIncr;
	int adjust;
	int adjusterMAX;
	int mStart;
	int cMAX;
	int ColorIncr;
	int amplitude;
	int fontsize;
	int N;
	int b;
	int c;

	// Temporary program relevant
	int changeCount = 1;
	boolean upp;
	int MAX;
	int angleRadInc;
	int angleRad;
	int x = 0;
	int y = 0;
	/**
	 * Last computed point of curve1, kept across angle steps and frames so each new point joins
	 * the one before.
	 */
	int oldx;
	int oldy;
	/**
	 * Separate previous point for curve2, so its segments never join a point of curve1.
	 */
	int oldx2;
	int oldy2;
	int xchange;
	int ychange;
	int interferens;
	int valleyMin;

	// possible curve shapes to choose between
	int chooser1 = -1;
	int chooser2;

	// needed for major structural alterations
	int width;
	int cos;
	int sin;
	int cosRand;
	int sinRand;
	int cos2;
	int cos3;
	int lowestDim;
	int highestDim;
	int radie;
	private long timefirst;
	int adjMIn;
	int shapeIncr;
	int arrayIndexCount;
	boolean ready;


	/**
	 * Constructor.
	 */
	public WCurves()
	{

	}

	/**
	 * Initialize 
	 */
	@Override
	public void init(String textParam)
	{
		// Turns off LunarView's standard double buffering and sets its loop delay; paintVisual
		// clears the canvas itself each frame.
		LunarView.standardDoubleBuffering = false; // we are leaving previous picture
		LunarView.loopDelay = 8; 

		// count starts at 10000 so curve1 begins its fade-in at once.
		count = 10000;
		count2 = 8985;
		
		ready = true;

		// Make some adjustments depending on device used etc
		if (LunarView.mCanvasWidth < LunarView.mCanvasHeight)
		{
			// lowestDim is the shorter canvas side, so the shape scales fit portrait and landscape
			// alike.
			lowestDim = LunarView.mCanvasWidth;
			highestDim = LunarView.mCanvasHeight;
		}
		else
		{
			lowestDim = LunarView.mCanvasHeight;
			highestDim = LunarView.mCanvasWidth;
		}

		timefirst = System.currentTimeMillis();
		// set values
		setValues();
		
		// Both curves are drawn around this point.
		centerX = LunarView.mCanvasWidth / 2;
		centerY = LunarView.mCanvasHeight / 2;
		
		// Make application color background
		mLinePaint2 = new Paint();
		mLinePaint2.setARGB(255, 0, 0, 0);
		mLinePaint2.setStyle(Paint.Style.FILL);
		mLinePaint2.setAntiAlias(true);
		
		// This color is only a starting value; each curve sets ARGB before drawing.
		mLinePaint = new Paint();
		mLinePaint.setAntiAlias(true);
		mLinePaint.setARGB(255, 0, 255, 0);
		
		// Used only by test().
		testPaint = new Paint();
		testPaint.setStyle(Paint.Style.STROKE);
		testPaint.setARGB(255, 255, 255, 255);
		testPaint.setTextSize(30);
		
		// Shapes must be picked after setValues, because setValues also writes adjuster and
		// adjuster2 and would override the chosen scales.
		changeShape();
		changeShape2();
		// changeShape2 has just set count2 to 10000 when still is false, so it is put back to 8985
		// to keep curve2 hidden until it climbs to 10000.
		count2 = 8985;
		
	}

	/**
	 *  Set frequencies
	 */
	protected void changeShape()
	{
		// (int)(random*100) is 0..99, so dividing by 10 gives a colorMode of 0..9.
		colorMode = (int) (Math.random() * 100) / 10;
		if (!still)
		{
			// Resetting count restarts curve1's fade-in from alpha 0.
			count = 10000;
			// make a random shape choice
			chooser1 = (int) (Math.random() * 110) / 10;
			// chooser1 spans 0..10 ((int)(random*110) is 0..109), one value per case, so each case
			// overwrites this default scale.
			adjuster = lowestDim * 45 / adjNemn;
			switch (chooser1)
			{
			// With lowestDim 720: adjuster = 720*23/10 = 1656 (integer division), the smallest
			// factor of the table.
			case 0:
				freqM = 551;
				freqN = 1148;
				adjuster = lowestDim * 23 / adjNemn;
				break;
			case 1:
				freqM = 1244;
				freqN = 457;
				adjuster = lowestDim * 74 / adjNemn;
				break;
			case 2:
				freqM = 698;
				freqN = 968;
				adjuster = lowestDim * 76 / adjNemn;
				break;
			case 3:
				freqM = 1364;
				freqN = 540;
				adjuster = lowestDim * 75 / adjNemn;
				break;
			case 4:
				freqM = 852;
				freqN = 744;
				adjuster = lowestDim * 66 / adjNemn;
				break;
			case 5:
				freqM = 513;
				freqN = 1348;
				adjuster = lowestDim * 56 / adjNemn;
				break;
			case 6:
				freqM = 1047;
				freqN = 281;
				adjuster = lowestDim * 67 / adjNemn;
				break;
			case 7:
				freqM = 755;
				freqN = 1270;
				adjuster = lowestDim * 75 / adjNemn;
				break;
			case 8:
				freqM = 250;
				freqN = 1384;
				adjuster = lowestDim * 67 / adjNemn;
				break;
			case 9:
				freqM = 422;
				freqN = 1542;
				adjuster = lowestDim * 72 / adjNemn;

				break;
			case 10:
				freqM = 266;
				freqN = 1349;
				adjuster = lowestDim * 59 / adjNemn;
				break;
			}

		}
	}

	/**
	 *  Set a 2nd curves frequencies
	 */
	protected void changeShape2()
	{
		// Mirrors changeShape for curve2, writing colorMode2, chooser2, freqM2, freqN2, adjuster2
		// and count2 from the same eleven pairs and factors.
		colorMode2 = (int) (Math.random() * 100) / 10;
		if (!still)
		{
			count2 = 10000;
			// make a random shape choice
			chooser2 = (int) (Math.random() * 110) / 10;
			adjuster2 = lowestDim * 45 / adjNemn;
			switch (chooser2)
			{
			case 0:
				freqM2 = 551;
				freqN2 = 1148;
				adjuster2 = lowestDim * 23 / adjNemn;
				break;
			case 1:
				freqM2 = 1244;
				freqN2 = 457;
				adjuster2 = lowestDim * 74 / adjNemn;
				break;
			case 2:
				freqM2 = 698;
				freqN2 = 968;
				adjuster2 = lowestDim * 76 / adjNemn;
				break;
			case 3:
				freqM2 = 1364;
				freqN2 = 540;
				adjuster2 = lowestDim * 75 / adjNemn;
				break;
			case 4:
				freqM2 = 852;
				freqN2 = 744;
				adjuster2 = lowestDim * 66 / adjNemn;
				break;
			case 5:
				freqM2 = 513;
				freqN2 = 1348;
				adjuster2 = lowestDim * 56 / adjNemn;
				break;
			case 6:
				freqM2 = 1047;
				freqN2 = 281;
				adjuster2 = lowestDim * 67 / adjNemn;
				break;
			case 7:
				freqM2 = 755;
				freqN2 = 1270;
				adjuster2 = lowestDim * 75 / adjNemn;
				break;
			case 8:
				freqM2 = 250;
				freqN2 = 1384;
				adjuster2 = lowestDim * 67 / adjNemn;
				break;
			case 9:
				freqM2 = 422;
				freqN2 = 1542;
				adjuster2 = lowestDim * 72 / adjNemn;

				break;
			case 10:
				freqM2 = 266;
				freqN2 = 1349;
				adjuster2 = lowestDim * 59 / adjNemn;
				break;
			}

		}
	}


	/**
	 * Sets the loop values shared by both curves: 600 angle units stepped by 4, an amplitude of 45
	 * used in every x and y term, and starting scales that the shape pickers replace.
	 */
	protected void setValues()
	{
		this.ColorIncr = 1;
		toLoop = 600; // Max value before end
		amplitude = 45;

		upp = true;
		incr = 4;
		adjuster = lowestDim * 45 / 10;
		adjuster2 = lowestDim * 45 / 10;
		adjIncr = 0;
		adjusterMAX = 1000;
	}

	
	/**
	 * Paint two spiral symmetric curves with a 3d effect
	 */
	@Override
	public void paintVisual()
	{
		// Counters advance before drawing, so both curves use this frame's value for fading,
		// visibility and phase.
		count++;
		count2++;
		// Filling the whole canvas black erases the previous frame before the curves draw.
		LunarView.c.drawRect(0, 0, LunarView.mCanvasWidth, LunarView.mCanvasHeight, mLinePaint2);
		// Both curves recolor mLinePaint, so each sets its color before its own segments.
		curve1();
		curve2();
		paintCommands();

	}

	/**
	 * Paint a curve with a 3d effect  
	 */
	private void curve1()
	{

		// Fade-in: at count 10000, fader is (10200-10000)*0.005 = 1, giving alpha 0; at 10100 it
		// is 0.5; from 10200 on it is 0.
		if (count < countFadeLowerLimit)
		{
			fader = ((float) countFadeLowerLimit - (float) count) * 0.005f;
		}
		else if (count > countFadeUpperLimitFade) // start to fade out when
													// value is reached
		{
			// Fade-out: at count 10951, fader = 1 - 99*0.01 = 0.01, reaching 1 at 11050.
			fader = 1 - ((float) countFadeUpperLimit - (float) count) * 0.01f;
		}
		else
		{
			fader = 0;
		}

		// Stop drawing when count is above countFadeUpperLimit
		if (count > countFadeUpperLimit)
		{
			// From 11051 to 12070, curve1 is hidden, about a thousand frames that curve2 fills.
			drawCurve1 = false;
		}
		else // Start doing drawings when count is below countFadeUpperLimit
		{
			drawCurve1 = true;
		}
		// Change to a new shape only when count is above certain x number
		// (changeShape resets count)
		if (count > countChangeLimit)
		{
			// changeShape resets count only when still is false; otherwise count keeps rising and
			// this runs every frame, re-rolling colorMode while the curve stays hidden.
			changeShape();
		}

		if (drawCurve1)// of shapes are still to be drawn
		{

			// Each of the 150 angles draws up to six segments.
			for (double angle = 0; angle < toLoop; angle += incr)
			{

				// c1 ramps from 0 toward 1 along the curve and c2 is its complement; at angle 300,
				// c1 = 500*0.001 = 0.5.
				float c1 = (float) (1000 * angle / toLoop) * 0.001f;
				float c2 = 1.0f - c1;

				double modifier = 1;
				// Change intensity on a small part in the beginning and the end
				double A = toLoop * 0.1;
				double B = toLoop * 0.25;
				double C = toLoop * 0.75;

				// modifier scales alpha: it rises from 0 at angle 0 to 1 at A (60), stays 1 up to
				// C (450), then falls by 1/150 per unit, to 0.027 at angle 596.
				if (angle < A)
				{
					// change on the first tenth
					modifier = 1 - (A - angle) / A;
				}
				else if (angle > C)
				{
					// change on the last quarter
					modifier = 1 - (angle - C) / B;
				}

				// Several cases dim the first quarter (angle below 150) by a factor of angle/150.
				switch (colorMode)
				{
				case 0:

					mLinePaint.setARGB((int) ((1 - fader) * (255 * modifier)),
							(int) (255f * c1), 0, 0);
					break;
				case 1:
					if (angle < toLoop/4) // if under a certain angle
					{
						int color = 1000;
						double quarter = toLoop * 0.25;
						// relative is 1000*(150-angle)/150, so blueIntensity equals angle/150; at
						// angle 75, c1 = 0.125*0.5 = 0.0625, blue 15.
						double relative = color * (quarter - angle) / quarter;
						double blueIntensity = (1 - 0.001f * relative);
						c1 = (float) (c1 * blueIntensity);
						if (c1 <= 0)
							c1 = 0;
					}
					mLinePaint.setARGB((int) ((1 - fader) * (255 * modifier)),
							0, 0, (int) ((255f * c1)));
					break;
				case 2:
					mLinePaint.setARGB((int) ((1 - fader) * (255 * modifier)),
							(int) ((255f * c1)), (int) ((255f * c1)), 0);
					break;
				case 3:
					mLinePaint.setARGB((int) ((1 - fader) * (255 * modifier)),
							(int) (255f * c1), 0,
							(int) (255f * c1 * 0.5f));
					break;
				case 4:
					mLinePaint.setARGB((int) ((1 - fader) * (255 * modifier)),
							(int) (255f * c1 * 0.5f), 0,
							(int) (255f * c1));
					break;
				case 5:
					if (angle < toLoop/4) // if under a certain angle
					{
						int color = 1000;
						double quarter = toLoop * 0.25;
						// color2Relative is (150-angle)/150 and darkRelative is (600-angle)/600,
						// which equals c2, so c2 becomes c2*angle/150; at angle 75, c2 = 0.875 -
						// 0.875*0.5 = 0.4375.
						double color2Relative = 0.001f * (color * (quarter - angle)) / quarter;
						double darkRelative = 0.001f * (color * (toLoop - angle) / toLoop);
						c2 = c2 - (float) (darkRelative * color2Relative);
						if (c2 <= 0)
							c2 = 0;
					}

					mLinePaint.setARGB((int) ((1 - fader) * (255 * modifier)),
							(int) ((255f * c1)), (int) ((255f * c1)), (int) (255f * c2));
					break;
				case 6:

					if (angle < toLoop/4) // if under a certain angle
					{
						int color = 1000;
						double quarter = toLoop * 0.25;
						double color2Relative = 0.001f * (color * (quarter - angle)) / quarter;
						double darkRelative = 0.001f * (color * (toLoop - angle) / toLoop);
						c2 = c2 - (float) (darkRelative * color2Relative);
						if (c2 <= 0)
							c2 = 0;
					}
					mLinePaint.setARGB((int) ((1 - fader) * (255 * modifier)),
							(int) ((255f) * c1), (int) ((255f * c1) / 2f),
							(int) (255f * c2));
					break;
				case 7:
					// redIntensity is angle/150 below angle 150 and 1 after it; it sets red and
					// also scales the green ramp c1.
					double redIntensity = 1;
					if (angle < toLoop/4) // if under a certain angle
					{
						int color = 1000;
						double quarter = toLoop * 0.25;
						double relative = color * (quarter - angle) / quarter;
						redIntensity = (1 - 0.001f * relative);
						c1 = (float) (c1 * redIntensity);
						if (c1 <= 0)
							c1 = 0;
					}
					mLinePaint.setARGB(
							(int) ((1 - fader) * (255 * modifier)),
							(int) (255 * redIntensity),
							(int) (255f * c1), 0);

					break;
				case 8:
					// Red follows the dimmed c2 ramp, and blue rises as statValue2 = 1 - relative
					// = angle/150 in the first quarter; statValue starts at 0, so green stays 0.
					statValue = 0f;
					float statValue2 = 1.0f;

					if (angle < toLoop/4) // if under a certain angle
					{
						int color = 1000;
						double quarter = toLoop * 0.25;
						double relative = 0.001f * (color * (quarter - angle)) / quarter;
						double darkRelative = 0.001f * (color * (toLoop - angle) / toLoop);
						c2 = c2 - (float) (darkRelative * relative);
						if (c2 <= 0)
							c2 = 0;

						// Fade the other values by the same relative value
						statValue = statValue - (float) (statValue * relative);
						if (statValue <= 0)
							statValue = 0;
						statValue2 = statValue2 - (float) (statValue2 * relative);
						if (statValue2 <= 0)
							statValue2 = 0;

					}

					mLinePaint.setARGB((int) ((1 - fader) * (255 * modifier)),
							(int) ((255f * c2)), (int) ((255f * statValue)),
							(int) (255f * statValue2));

					break;
				// End case 8
				case 9:

					if (angle < toLoop/4) // if under a certain angle
					{
						int color = 1000;
						double quarter = toLoop * 0.25;
						double color2Relative = 0.001f * (color * (quarter - angle)) / quarter;
						double darkRelative = 0.001f * (color * (toLoop - angle) / toLoop);
						c2 = c2 - (float) (darkRelative * color2Relative);
						if (c2 <= 0)
							c2 = 0;
					}

					mLinePaint.setARGB((int) ((1 - fader) * (255 * modifier)),
							(int) ((255f * c1)), 0, (int) (255f * c2));
					break;
				case 10:
					// hue change from blue to red
					if (angle < toLoop/4) // if under a certain angle
					{
						int color = 1000;
						double quarter = toLoop * 0.25;
						double color2Relative = 0.001f * (color * (quarter - angle)) / quarter;
						double darkRelative = 0.001f * (color * (toLoop - angle) / toLoop);
						c2 = c2 - (float) (darkRelative * color2Relative);
						if (c2 <= 0)
							c2 = 0;
					}
					mLinePaint.setARGB((int) ((1 - fader) * (255 * modifier)),
							(int) ((255f * c1)), 0, (int) (255f * c2));
					break;

				}// End switch colorMode

				// Six points per angle, their phases 12 apart, and oldx/oldy carry from point to
				// point, so each angle step draws overlapping segments spanning phases angle to
				// angle+60.
				for (int i = 0; i < 6; i++)
				{
					// count*3 moves every point's phase by 3 per frame, which animates the curve;
					// at count 10000, angle 8 and i 2, the phase is 30032.
					long toSin = (long) (count*3 + angle + i * 12);
					
					// The long division by 1000 truncates before the degree-to-radian factor is
					// applied in double, and the result is truncated again; case 0 at phase 30000:
					// -597*30000/1000 = -17910, times PI/180 is about -312.6, cast to -312.
					long toSinX1 = (long) ((freqM - freqN)
							* toSin
							/ 1000L * Math.PI / 180f);
					long toSin2 = (freqM + freqN) * toSin / 1000L;
					long xT = (long) amplitude * TrigLookupTable.getSinus((int)toSin2) / 100L;
					
					// Negative whenever freqM is below freqN; only the magnitude is looked up.
					if(toSinX1 < 0)
					{
						toSinX1 = -toSinX1;
					}
					
					long xN = TrigLookupTable.getSinus((int)toSinX1);

					// Only this lookup argument is reduced modulo 360; the others are passed as
					// computed.
					long toSin3 = freqN * toSin / 1000L % 360;
					long cos_value = TrigLookupTable.getSinus((int)toSin3) / 100L;
					long toSin4 = freqM * toSin / 1000L;
					long sin_value = 2L * amplitude * TrigLookupTable.getSinus((int)toSin4);

					long yT = sin_value * cos_value / 100000L;
					long yN = xN;
		
					// xN divides both the x and the y offsets, and adjuster scales both around the
					// center.
					long xl = centerX + (adjuster * xT) / (10l*xN);
					long yl = centerY + (adjuster * yT) / (10l*yN);
					
					this.x = (int) xl;
					this.y = (int) yl;

					// no line is drawn at angle 0, so the curve doesn't
					// connect to the previous point
					if (angle != 0 || angle == toLoop * 10 - incr)
					{
						// At angle 0 the six points only update oldx/oldy; the first segment
						// drawn, at angle 4, runs from phase 4 back to phase 60.
						LunarView.c.drawLine(x, y, oldx, oldy, mLinePaint);
					}
					oldx = this.x;
					oldy = this.y;
				}
			} // End main loop

		}
	}

	/**
	 * Paint a curve with a 3d effect  
	 */
	private void curve2()
	{

		// Same fade arithmetic as curve1, using count2 and fader2.
		if (count2 < countFadeLowerLimit)
		{
			fader2 = ((float) countFadeLowerLimit - (float) count2) * 0.005f;
		}
		else if (count2 > countFadeUpperLimitFade) // start to fade out when
													// value is reached
		{
			fader2 = 1 - ((float) countFadeUpperLimit - (float) count2) * 0.01f;
		}
		else
		{
			fader2 = 0;
		}

		// Unlike curve1, this also requires count2 >= 10000, so curve2 stays hidden while init's
		// starting value of 8985 counts up.
		if (count2 >= 10000 && count2 <= countFadeUpperLimit)// shape is still to
								// be drawn
		{
			drawCurve2 = true;
		}
		else
			drawCurve2 = false;
		
		// Change to a new shape only when count is above certain x number
		// (changeShape2 resets count2)
		if (count2 > countChangeLimit)
		{
			changeShape2();
		}

		if (drawCurve2)// of shapes are still to be drawn
		{

			// angle is an int here, so c1 uses integer division: angle 4 gives 4*1000/600 = 6, c1
			// = 0.006, where curve1 gets about 0.0067.
			for (int angle = 0; angle < toLoop; angle += incr)
			{

				float c1 = angle * 1000 / toLoop * 0.001f;
				float c2 = 1.0f - c1;

				double modifier = 1;
				// Change intensity on a small part in the beginning and the end
				double A = toLoop * 0.1;
				double B = toLoop * 0.25;
				double C = toLoop * 0.75;

				if (angle < A)
				{
					// change on the first tenth
					modifier = 1 - (A - angle) / A;
				}
				else if (angle > C)
				{
					// change on the last quarter
					modifier = 1 - (angle - C) / B;
				}
				// colorMode2 indexes its own table, so the same number gives another hue than in
				// curve1: case 1 here is yellow, in curve1 blue.
				switch (colorMode2)
				{
				case 0:
					mLinePaint.setARGB((int) ((1 - fader2) * (255 * modifier)),
							(int) (255f * c1), 0, 0);
					break;
				case 1:
					mLinePaint.setARGB((int) ((1 - fader2) * (255 * modifier)),
							(int) ((255f * c1)), (int) ((255f * c1)), 0);
					break;
				case 2:
					statValue = 0f;
					float statValue2 = 1.0f;
					if (angle < toLoop/4) // if under a certain angle
					{
						int color = 1000;
						double quarter = toLoop * 0.25;
						double relative = 0.001f * (color * (quarter - angle)) / quarter;
						double darkRelative = 0.001f * ((toLoop - angle) * color / toLoop);
						c2 = c2 - (float) (darkRelative * relative);
						if (c2 <= 0)
							c2 = 0;

						// Fade the other value by the same relative value
						statValue = statValue - (float) (statValue * relative);
						if (statValue <= 0)
							statValue = 0;
					}
					mLinePaint.setARGB((int) ((1 - fader2) * (255 * modifier)),
							(int) ((255f * c1)), 0, (int) (255f * c1 / 2));
					break;
				case 3:
					if (angle < toLoop/4) // if under a certain angle
					{
						int color = 1000;
						double quarter = toLoop * 0.25;
						double color2Relative = 0.001f * (color * (quarter - angle)) / quarter;
						double darkRelative = 0.001f * ((toLoop - angle) * color / toLoop);
						c2 = c2 - (float) (darkRelative * color2Relative);
						if (c2 <= 0)
							c2 = 0;
					}
					mLinePaint.setARGB((int) ((1 - fader2) * (255 * modifier)),
							(int) ((255f * c1) / 2), 0, (int) (255f * c1));
					break;
				case 4:
					mLinePaint.setARGB((int) ((1 - fader2) * (255 * modifier)),
							0, 0, (int) (255f * c1));
					break;
				case 5:
					if (angle < toLoop/4) // if under a certain angle
					{
						int color = 1000;
						double quarter = toLoop * 0.25;
						double color2Relative = 0.001f * (color * (quarter - angle)) / quarter;
						double darkRelative = 0.001f * ((toLoop - angle) * color / toLoop);
						c2 = c2 - (float) (darkRelative * color2Relative);
						if (c2 <= 0)
							c2 = 0;
					}
					mLinePaint.setARGB((int) ((1 - fader2) * (255 * modifier)),
							(int) ((255f * c1)), (int) ((255f * c1)), (int) (255f * c2));
					break;

				case 6:
					if (angle < toLoop/4) // if under a certain angle
					{
						int color = 1000;
						double quarter = toLoop * 0.25;
						double color2Relative = 0.001f * (color * (quarter - angle)) / quarter;
						double darkRelative = 0.001f * ((toLoop - angle) * color / toLoop);
						c2 = c2 - (float) (darkRelative * color2Relative);
						if (c2 <= 0)
							c2 = 0;
					}

					mLinePaint.setARGB((int) ((1 - fader2) * (255 * modifier)),
							(int) ((255f) * c1), (int) ((255f * c1) / 2f),
							(int) (255f * c2));
					break;
				case 7:
					double redIntensity = 1;
					if (angle < toLoop/4) // if under a certain angle
					{
						int color = 1000;
						double quarter = toLoop * 0.25;
						double relative = color * (quarter - angle) / quarter;
						redIntensity = (1 - 0.001f * relative);
						c1 = (float) (c1 * redIntensity);
						if (c1 <= 0)
							c1 = 0;

					}

					mLinePaint.setARGB(
							(int) ((1 - fader2) * (255 * modifier)),
							(int) (255 * redIntensity),
							(int) (255f * c1), 0);
					break;
				case 8:

					statValue = 0f;
					float statValue3 = 1.0f;

					if (angle < toLoop/4) // if under a certain angle
					{
						int color = 1000;
						double quarter = toLoop * 0.25;
						double relative = 0.001f * (color * (quarter - angle)) / quarter;
						double darkRelative = 0.001f * ((toLoop - angle) * color / toLoop);
						c2 = c2 - (float) (darkRelative * relative);
						if (c2 <= 0)
							c2 = 0;

						// Fade the other values by the same relative value
						statValue = statValue - (float) (statValue * relative);
						if (statValue <= 0)
							statValue = 0;
						statValue3 = statValue3 - (float) (statValue3 * relative);
						if (statValue3 <= 0)
							statValue3 = 0;

					}

					mLinePaint.setARGB((int) ((1 - fader2) * (255 * modifier)),
							(int) ((255f * c2)), (int) ((255f * statValue)),
							(int) (255f * statValue3));
					break;
				case 9:
					if (angle < toLoop/4) // if under a certain angle
					{
						int color = 1000;
						double quarter = toLoop * 0.25;
						double color2Relative = 0.001f * (color * (quarter - angle)) / quarter;
						double darkRelative = 0.001f * ((toLoop - angle) * color / toLoop);
						c2 = c2 - (float) (darkRelative * color2Relative);
						if (c2 <= 0)
							c2 = 0;
					}

					mLinePaint.setARGB((int) ((1 - fader2) * (255 * modifier)),
							(int) ((255f * c1)), 0, (int) (255f * c2));

					break;
				case 10:
					// hue change from blue to red
					if (angle < toLoop/4) // if under a certain angle
					{
						int color = 1000;
						double quarter = toLoop * 0.25;
						double color2Relative = 0.001f * (color * (quarter - angle)) / quarter;
						double darkRelative = 0.001f * ((toLoop - angle) * color / toLoop);
						c2 = c2 - (float) (darkRelative * color2Relative);
						if (c2 <= 0)
							c2 = 0;
					}
					mLinePaint.setARGB((int) ((1 - fader2) * (255 * modifier)),
							(int) ((255f * c1)), 0, (int) (255f * c2));
					break;

				}// End switch colorMode2
				// Same point formula as curve1, using freqM2, freqN2 and adjuster2, drawn from
				// oldx2/oldy2.
				for (int i = 0; i < 6; i++)
				{
					long toSin = count2*3 + angle + i * 12;

					long toSinX1 = (long) ((freqM2 - freqN2)
							* toSin
							/ 1000L * Math.PI / 180f);
					long toSin2 = (freqM2 + freqN2) * toSin / 1000L;
					long xT = (long) amplitude * TrigLookupTable.getSinus((int)toSin2) / 100L;

					if(toSinX1 < 0)
					{
						toSinX1 = -toSinX1;
					}

					long xN = TrigLookupTable.getSinus((int)toSinX1);

					long toSin3 = (long) freqN2 * toSin / 1000L % 360;
					long cos_value = TrigLookupTable.getSinus((int)toSin3) / 100L;
					long toSin4 = (long) freqM2 * toSin / 1000L;
					long sin_value = 2L * amplitude * TrigLookupTable.getSinus((int)toSin4);

					long yT = sin_value * cos_value / 100000L;
					long yN = xN;

					long xl = centerX + (adjuster2 * xT) / (10l*xN);
					long yl = centerY + (adjuster2 * yT) / (10l*yN);

					this.x = (int) xl;
					this.y = (int) yl;

					// no line is drawn at angle 0, so the curve doesn't
					// connect to the previous point
					if (angle != 0 || angle == toLoop * 10 - incr)
					{
						// oldx2/oldy2 persist from the last frame, which is why angle 0 only
						// updates them.
						LunarView.c.drawLine(x, y, oldx2, oldy2, mLinePaint);
					}
					oldx2 = this.x;
					oldy2 = this.y;
				}

			}// End curve 2 loop

		}
	}

	/*
	 *  test text
	 */
	protected void test()
	{
		// Draws chooser1 in white 30-unit text at a quarter of the width and seven tenths of the
		// height.
		LunarView.c.drawText("c:" + chooser1,
				LunarView.mCanvasWidth / 4, LunarView.mCanvasHeight * 7 / 10, testPaint);
	}
	
	
	/**
	 * Drops the paints and clears toDraw; init must run again before paintVisual, since the
	 * background fill and both curves use paints that only init creates.
	 */
	@Override
    public void garbageCollect()
    {
    	toDraw = false;
    	mLinePaint2 = null;
    	mLinePaint = null;
    	testPaint = null;
    	sPaint = null;
    	stPaint = null;
    }

	

}
