/*
 * Animates two bundles of 100 cubic Bézier curves on the shared canvas LunarView.c, clearing to
 * black and redrawing both bundles every frame. init sizes everything from the canvas and picks
 * random shapes and palettes; paintVisual then calls paint, which advances two frame counters and
 * calls drawQ1 and drawQ2 in turn. Each bundle runs a 1001-frame cycle of fade-in, full opacity,
 * fade-out and a blank pause, then picks a new random shape (0–20) and palette (0–25) and
 * restarts. The second counter starts 500 frames behind, so the second bundle fades in while the
 * first fades out. Both bundles share the path, the stroke paint and the colour-pulse direction
 * and step.
 */
package dorvavel.reffects;

import android.graphics.Paint;
import android.graphics.Path;

/**
 * init must run before paintVisual, because the paints, the path and every canvas-derived size are
 * only created there.
 */
public class Interdim extends Visual {

	private int times;
	private double distance;
	/**
	 * Smaller and larger canvas side, set in init. lowestDim scales radie and pulseLimit and wraps
	 * the phase input; highestDim scales the per-frame drift of xpos and xpos2.
	 */
	int lowestDim, highestDim;
	private long timefirst;
	/**
	 * Canvas centre. Every curve's start, control and end points are placed relative to it.
	 */
	float startposx8, startposy8;
	float ypos, xpos, xpos2, xtpos;
	/**
	 * Direction of the colour pulse: true while countC1 and countC2 rise, false while they fall.
	 * drawQ1 and drawQ2 both read and flip it, so either counter reaching a bound reverses the
	 * direction for both.
	 */
	boolean colInc = true;
	int g1, g2;
	/**
	 * Pulse step. It is 3 at start and is redrawn as 1, 2 or 3 each time a counter reaches the
	 * top.
	 */
	int colorIncr;
	/**
	 * Shape index for the first bundle, 0 to 20, one per case of drawQ1's switch.
	 */
	int chooser;
	int radie;
	boolean ready;
	Thread trad;
	boolean trackready;
	/**
	 * White text paint of size 30; only test() draws with it.
	 */
	private Paint testPaint;
	private int speed;
	int r1, r2;
	int b1, b2;
	/**
	 * countC1 feeds the pulsing palettes in setColorsMixed. It rises only while below 252 and
	 * falls only while above 3, by at most 3 per step. Starting from 0, it therefore stays within
	 * 0 to 254, a valid colour channel.
	 */
	private int countC1, countC2;
	/**
	 * Palette index per bundle, set by chooserColor and chooserColor2 to 0–25 and passed to
	 * setColorsMixed. It holds -1 only before init runs.
	 */
	int cchooser = -1;
	int cchooser2 = -1;
	int chooser2;
	int pulseLimit;
	/**
	 * A single Path reused for every curve of both bundles, emptied after each drawPath.
	 */
	Path path;
	/**
	 * While true, the palette helpers use a base alpha of 255; when false they use 65.
	 */
	boolean fill = true;
	/**
	 * Fade amount per bundle, from 0 (fully opaque) to 1 (fully transparent). Stroke alpha is base
	 * × (1 − fader).
	 */
	float fader;
	float fader2;
	/**
	 * Frame-count thresholds read by drawQ1 and drawQ2 against counters that restart at 10000.
	 * Below 10100 a bundle fades in, up to 10450 it is opaque, up to 10550 it fades out, past
	 * 10550 it is hidden, and past 11000 it picks a new shape and restarts.
	 */
	int countFadeLowerLimit = 10100;
	int countFadeUpperLimitFade = 10450;
	int countFadeUpperLimit = 10550;
	int countChangeLimit = 11000;
	/**
	 * Per-bundle frame counters, incremented once in each paint.
	 */
	int count1, count2;
		
	/**
	 * Both flags are recomputed from the counters on every frame before use, so these initial
	 * values never affect drawing.
	 */
	boolean drawCurve1 = true;
	boolean drawCurve2 = false;
	/**
	 * Per-frame advance of xpos and xpos2. The 0.09 start value only applies to the first drawn
	 * frame; after that, each switch case overwrites it with a multiple of highestDim.
	 */
	double pulseIncr = .09d;
	double pulseIncr2 = .09d;

	/**
	 * mLinePaint2 is the opaque black fill that clears each frame. mLinePaint is the antialiased
	 * stroke whose colour is reset before every curve.
	 */
	private Paint mLinePaint2, mLinePaint;

	/**
	 * Empty; all state is set up in init instead.
	 */
	public Interdim() {
			
	}

	/**
	 * Prepares the effect for the current canvas: counters, dimensions, centre, paints, and random
	 * initial shapes and palettes. As a side effect it sets the shared static LunarView.loopDelay
	 * to 0.
	 */
	@Override
	public void init(String args) {		
		LunarView.loopDelay = 0;
		timefirst = System.currentTimeMillis();
		times = 0;
		distance = 1;
		// The counters are seeded 500 apart. The first paint raises them to 10001 and 9501, so the
		// first bundle starts fading in at once, while the second stays hidden until its counter
		// reaches 10000, 500 frames later.
		count1 = 10000;
		count2 = 9500;
		ready = true;
		// Orders the two canvas sides: for a 1080×1920 canvas, lowestDim is 1080 and highestDim is
		// 1920. Equal sides take the else branch with the same result.
		if(LunarView.mCanvasWidth < LunarView.mCanvasHeight){
			lowestDim = LunarView.mCanvasWidth;
			highestDim = LunarView.mCanvasHeight;
		}
		else{
			lowestDim = LunarView.mCanvasHeight;
			highestDim = LunarView.mCanvasWidth;
		}
		
		// For lowestDim 1080, 1080 / 80 = 13.5, which truncates to 13.
		radie = (int) (lowestDim / 80f);		
		// Integer division happens before widening to float, so an odd width of 1081 gives 540,
		// not 540.5.
		startposx8 = LunarView.mCanvasWidth / 2;
		startposy8 = LunarView.mCanvasHeight / 2;		
		
		path = new Path();
		
		
		
		// For lowestDim 1080 this gives 135.
		pulseLimit = lowestDim / 8;

		// Opaque black fill used by paint to wipe the whole canvas each frame.
		mLinePaint2 = new Paint();
		mLinePaint2.setARGB(255, 0, 0, 0);
		mLinePaint2.setStyle(Paint.Style.FILL);

		mLinePaint = new Paint();
		mLinePaint.setStyle(Paint.Style.STROKE);
		mLinePaint.setARGB(255, 0, 255, 0);
		mLinePaint.setAntiAlias(true);

		testPaint = new Paint();
		testPaint.setStyle(Paint.Style.STROKE);
		testPaint.setARGB(255, 255, 255, 255);
		testPaint.setTextSize(30);

		// (int)(21 * random) yields 0 to 20, one value per case of the shape switches.
		chooser = (int) (21 * Math.random());
		chooser2 = (int) (21 * Math.random());
		colorIncr = 3;
		// Sets cchooser and cchooser2, which setColorsMixed reads on the very first frame.
		chooserColor();
		chooserColor2();
	}

	/**
	 * Per-frame entry point. The curves are drawn first, then the inherited paintCommands runs.
	 */
	@Override
	public void paintVisual() {
		paint();
		paintCommands();
	}

	/**
	 * Draws cchooser uniformly from 0 to 25. 26 × 10 × random stays below 260, and dividing by 10
	 * before truncating leaves 0 to 25, matching the 26 schemes setColorsMixed handles. For
	 * indices 0, 2, 3 and 4 it also stores an RGB triple in r1, g1 and b1; other indices leave
	 * those fields unchanged.
	 */
	private void chooserColor() {
		cchooser = (int) ((26 * 10) * Math.random() / 10);
		switch (cchooser) {
		case 0:
			r1 = 0;
			g1 = 0;
			b1 = 255;
			break;
		case 1:
			break;
		case 2:
			r1 = 00;
			g1 = 00;
			b1 = 255;
			break;
		case 3:
			r1 = 95;
			g1 = 9;
			b1 = 237;
			break;
		case 4:
			r1 = 255;
			g1 = 0;
			b1 = 0;
			break;
		}
	}

	/**
	 * Same 0–25 draw as chooserColor, stored in cchooser2 for the second bundle.
	 */
	private void chooserColor2() {
		cchooser2 = (int) ((26 * 10) * Math.random() / 10);
		switch (cchooser2) {
		case 0:
			r1 = 0;
			g1 = 0;
			b1 = 255;
			break;
		case 1:
			break;
		case 2:
			r1 = 00;
			g1 = 00;
			b1 = 255;
			break;
		case 3:
			r1 = 95;
			g1 = 9;
			b1 = 237;
			break;
		case 4:
			r1 = 255;
			g1 = 0;
			b1 = 0;
			break;
		}

	}

	/**
	 * Clears the canvas, advances both frame counters, then draws both bundles. The counters are
	 * incremented before drawQ1 and drawQ2 read them, so each frame's fade and visibility come
	 * from the new counts.
	 */
	private void paint() {
		radie = (int) (lowestDim / 80.0f);
		
		// Filling the whole canvas with opaque black erases the previous frame; without it, curves
		// would pile up across frames.
		LunarView.c.drawRect(0, 0, LunarView.mCanvasWidth, LunarView.mCanvasHeight, mLinePaint2);
		count1++;
		count2++;

		drawQ1();
		drawQ2();
	}

	/**
	 * Draws the first bundle. It computes fade and visibility from count1 and restarts the cycle
	 * past countChangeLimit. While the bundle is visible, it advances xpos, steps the colour pulse
	 * and strokes 100 curves whose points are shifted by 30 × xpos × sin(tpos / 2.5).
	 */
	public void drawQ1() {

		// fade in below the lower limit, fade out above the upper fade limit
		if (count1 < countFadeLowerLimit) {
			// Fade-in: at count1 10001, fader is 0.99 (alpha about 2); at 10050 it is 0.5 (alpha
			// 127); it reaches 0 at 10100. From 10100 through 10450 neither branch applies, so the
			// bundle is fully opaque.
			fader = 0.01f * (countFadeLowerLimit - count1);
		} else if (count1 > countFadeUpperLimitFade) {
			// Fade-out: at 10451 fader is 0.01, at 10500 it is 0.5, and at 10550 it is 1.0, giving
			// alpha 0 on the last drawn frame.
			fader = 1.0f - 0.01f * (countFadeUpperLimit - count1);
		} else
			fader = 0f;

		// Hidden from 10551 onward, so the fader values above 1 computed there never reach a
		// paint.
		if (count1 > countFadeUpperLimit)
			drawCurve1 = false;
		else
			drawCurve1 = true;

		// pick a new curve and color scheme once the cycle is over
		if (count1 > countChangeLimit) {
			// This restart check runs after fader and drawCurve1 are set, so the frame at 11001 is
			// blank and the next paint sees 10001, giving a 1001-frame cycle. Zeroing xpos removes
			// every offset term, so the new shape starts as its unshifted base curve.
			xpos = 0;
			chooser = (int) (21 * Math.random());
			count1 = 10000;
			chooserColor();
		}

		if (drawCurve1) {

			// xpos grows by pulseIncr on each visible frame and scales every offset. With
			// pulseIncr 0.216 (case 2 on a 1920 highestDim), about 550 visible frames bring xpos
			// near 119, so offsets swing up to about 3500 px.
			xpos += pulseIncr;

			// Steps countC1 by colorIncr in the current direction and reverses at the bounds,
			// drawing a new step of 1 to 3 at the top. For example, from 0 with step 3, 84 steps
			// reach 252; then the direction flips and the count falls.
			if (colInc == false) {
				if (countC1 > 3)
					countC1 -= colorIncr;
				else
					colInc = true;
			} else {
				if (countC1 < 252)
					countC1 += colorIncr;
				else {
					colorIncr =  (int) (3 * Math.random()) + 1;
					colInc = false;
				}
			}

			// 100 curves per frame. Neighbouring curves differ by 1 in tpos, which is 0.4 radian
			// of phase in sin(tpos / 2.5), so they spread into a fan.
			int loop = 100;

			for (int i = 0; i < loop; i++) {

				// The phase input wraps at lowestDim. The double remainder keeps the fraction, so
				// 1085.3 with lowestDim 1080 gives 5.3. A lowestDim of 0 would make tpos NaN.
				double tpos = ((xpos + i) % lowestDim);
			
				// Colours curve i before its path is built. Palettes that cycle on i, such as i %
				// 7, give adjacent curves different colours.
				setColorsMixed(i, cchooser, fader);

				// Each case sets next frame's pulseIncr to 0.03–0.09 × highestDim / 800 and builds
				// one curve. The curve starts near (0, cy), has control points near (cx, cy/4) and
				// (1.1cx, 1.9cy), and ends near (1.6cx, cy/4) (cy/40 in cases 15, 17 and 20). Each
				// case applies its own pattern of ±30 × xpos × sin offsets.
				switch (chooser) {

				case 0:
					// With a 1920-pixel highestDim, this gives 0.05 × 1920 × 0.00125 = 0.12 per
					// frame.
					pulseIncr = 0.05 * highestDim * 0.00125;
					path.moveTo((float) (0 - 30 * xpos * Math.sin(tpos / 2.5)), (float) (startposy8- 30 * xpos * Math.sin(tpos / 2.5)));
					path.cubicTo((float)(startposx8 - 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8/4.0),
							(float)(startposx8*1.1-30*xpos * Math.sin(tpos/2.5)), (float)(startposy8*1.9+30*xpos*Math.sin(tpos/2.5)),
							(float)(startposx8*1.6+30*xpos *Math.sin(tpos/2.5)), (float)(startposy8/4.0+30*xpos * Math.sin(tpos/2.5)));
							
					break;

				case 1:
					pulseIncr = .06 * highestDim * 0.00125;
					// Only the start y and first control point move here; the second control point
					// and the end point stay fixed, so every curve in the bundle ends at the same
					// spot.
					path.moveTo( 0, (float) (startposy8 + 30 * xpos * Math.sin(tpos / 2.5)));
					path.cubicTo((float)(startposx8 - 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8/4.0 + 30*xpos* Math.sin(tpos/2.5)),
							(float)(startposx8*1.1), (float)(startposy8*1.9),(float)(startposx8*1.6), (float)(startposy8/4.0));
							
					break;

				case 2:
					pulseIncr = .09f * highestDim * 0.00125;
					// The start point is fixed at the left edge, mid-height, and the end point is
					// fixed too; only the two control points swing.
					path.moveTo( 0, startposy8);
					path.cubicTo((float)(startposx8 + 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8/4.0 - 30*xpos* Math.sin(tpos/2.5)),
							(float)(startposx8*1.1 - 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8*1.9),(float)(startposx8*1.6), (float)(startposy8/4.0));
								
					break;

				case 3:
					pulseIncr = .07f * highestDim * 0.00125;

					path.moveTo( 0, (float) (startposy8 - 30 * xpos* Math.sin(tpos / 2.5)));
					path.cubicTo((float)(startposx8 - 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8/4.0 - 30*xpos * Math.sin(tpos/2.5)),
							(float)(startposx8*1.1 - 30*xpos *  Math.sin(tpos/2.5)), (float)(startposy8*1.9+30*xpos * Math.sin(tpos/2.5)),
							(float)(startposx8*1.6+30*xpos * Math.sin(tpos/2.5)), (float)(startposy8/4.0+30*xpos * Math.sin(tpos/2.5)));
					break;

				case 4:
					pulseIncr = .07f * highestDim * 0.00125;
					path.moveTo( (float) (0 + 30 * xpos * Math.sin(tpos / 2.5)), startposy8);
					path.cubicTo(startposx8, (float)(startposy8/4.0 - 30*xpos * Math.sin(tpos/2.5)),
							(float)(startposx8*1.1 - 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8*1.9- 30*xpos * Math.sin(tpos/2.5)),
							(float)(startposx8*1.6 - 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8/4.0+30*xpos * Math.sin(tpos/2.5)));
					break;

				case 5:
					pulseIncr = .09f * highestDim * 0.00125;
					path.moveTo( (float) (0 + 30 * xpos * Math.sin(tpos / 2.5)),
								(float) (startposy8 + 30 * xpos * Math.sin(tpos / 2.5)));
					path.cubicTo((float)(startposx8 - 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8/4.0 - 30*xpos * Math.sin(tpos/2.5)),
							(float)(startposx8*1.1 - 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8*1.9+30*xpos * Math.sin(tpos/2.5)),
							(float)(startposx8*1.6), (float)(startposy8/4.0));
															break;

				case 6:
					pulseIncr = .09f * highestDim * 0.00125;
					path.moveTo((float) (0 + 30 * xpos * Math.sin(tpos / 2.5)),
								(float) (startposy8 - 30 * xpos * Math.sin(tpos / 2.5)));
					path.cubicTo((float)(startposx8 - 30*xpos * Math.sin(tpos/2.5)), startposy8/4,
							(float)(startposx8*1.1), (float)(startposy8*1.9),(float)(startposx8*1.6), startposy8/4);
										break;

				case 7:
					pulseIncr = .09f * highestDim * 0.00125;
					path.moveTo(0, (float) (startposy8 + 30 * xpos * Math.sin(tpos / 2.5)));
					path.cubicTo((float)(startposx8 - 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8/4 - 30*xpos * Math.sin(tpos/2.5)),
							(float)(startposx8*1.1), (float)(startposy8*1.9), (float)(startposx8*1.6), startposy8/4);
				
										break;

				case 8:
					pulseIncr = .09f * highestDim * 0.00125;
					path.moveTo(0, startposy8);
					path.cubicTo((float)(startposx8 + 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8/4 - 30*xpos * Math.sin(tpos/2.5)),
							(float)(startposx8*1.1 - 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8*1.9),(float)(startposx8*1.6),startposy8/4);
					break;

				case 9:
					pulseIncr = .09f * highestDim * 0.00125;
					path.moveTo(0, startposy8);
					path.cubicTo(startposx8, (float)(startposy8/4.0 + 30*xpos * Math.sin(tpos/2.5)),
							(float)(startposx8*1.1 - 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8*1.9 - 30*xpos * Math.sin(tpos/2.5)),
							(float)(startposx8*1.6), (float)(startposy8/4.0));					
					break;

				case 10:
					pulseIncr = .06f * highestDim * 0.00125;
					// Start point and first control point are fixed; only the second control point
					// and the end x move.
					path.moveTo(0, startposy8);
					path.cubicTo( startposx8, (float)(startposy8/4.0),
							(float)(startposx8*1.1 + 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8*1.9 - 30*xpos * Math.sin(tpos/2.5)),
							(float)(startposx8*1.6 - 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8/4.0));
					break;

				case 11:
					pulseIncr = .09f * highestDim * 0.00125;
					path.moveTo((float) (0 + 30 * xpos * Math.sin(tpos / 2.5)), startposy8);
					path.cubicTo(startposx8, (float)(startposy8/4.0),
							(float)(startposx8*1.1 - 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8*1.9 + 30*xpos * Math.sin(tpos/2.5)),
							(float)(startposx8*1.6 - 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8/4.0+30*xpos *  Math.sin(tpos/2.5)));										
					break;

				case 12:
					pulseIncr = .08f * highestDim * 0.00125;
					path.moveTo((float) (0 + 30 * xpos * Math.sin(tpos / 2.5)), (float) (startposy8 - 30 * xpos * Math.sin(tpos / 2.5)));
					path.cubicTo(startposx8, startposy8/4,
							(float)(startposx8*1.1- 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8*1.9+ 30*xpos * Math.sin(tpos/2.5)),
							(float)(startposx8*1.6- 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8/4.0 - 30*xpos * Math.sin(tpos/2.5)));
												break;

				case 13:
					pulseIncr = .03f * highestDim * 0.00125;
					path.moveTo((float) (0 - 30 *xpos * Math.sin(tpos / 2.5)), startposy8);
					path.cubicTo(startposx8, (float)( startposy8/4.0 + 30*xpos * Math.sin(tpos/2.5)),
							(float)(startposx8*1.1 - 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8*1.9 + 30*xpos * Math.sin(tpos/2.5)),
							(float)(startposx8*1.6 - 30*xpos * Math.sin(tpos/2.5)), (float)( startposy8/4.0 + 30*xpos * Math.sin(tpos/2.5)) );
					
					break;

				case 14:
					pulseIncr = .09f * highestDim * 0.00125;
					path.moveTo((float) (0 - 30 * xpos * Math.sin(tpos / 2.5)),
								startposy8);
					path.cubicTo(startposx8, (float)(startposy8/4.0+30*xpos*Math.sin(tpos/2.5)),
							(float)(startposx8*1.1+30*xpos*Math.sin(tpos/2.5)), (float)(startposy8*1.9-30*xpos * Math.sin(tpos/2.5)),
							(float)(startposx8*1.6-30*xpos * Math.sin(tpos/2.5)), (float)(startposy8/4.0 + 30*xpos * Math.sin(tpos/2.5)));
					
					break;
					
				case 15:					
					pulseIncr = .03f * highestDim * 0.00125;
					path.moveTo((float) (0 + 30 * xpos * Math.sin(tpos / 2.5)), startposy8);
					path.cubicTo((float)(startposx8 + 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8/4.0 - 30*xpos * Math.sin(tpos/2.5)),
							(float)(startposx8*1.1 + 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8*1.9 - 30*xpos * Math.sin(tpos/2.5)),
							(float)(startposx8*1.6 + 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8/40.0 - 30*xpos * Math.sin(tpos/2.5)));
					
					break;

				case 16:
					pulseIncr = .09f * highestDim * 0.00125;
					path.moveTo(0, (float) (startposy8 - 30 * xpos * Math.sin(tpos / 2.5)));
					path.cubicTo((float)(startposx8  +  30*xpos * Math.sin(tpos/2.5)), (float)(startposy8/4.0 + 30*xpos * Math.sin(tpos/2.5)),
							(float)(startposx8*1.1 + 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8*1.9 - 30*xpos * Math.sin(tpos/2.5)),
							(float)(startposx8*1.6 -  30*xpos * Math.sin(tpos/2.5)), (float) (startposy8/4.0));					
					break;

				case 17:
					pulseIncr = .07f * highestDim * 0.00125;
					path.moveTo( 0,
							 startposy8);
					path.cubicTo((float)(startposx8 - 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8/4.0 + 30*xpos * Math.sin(tpos/2.5)),
							(float)(startposx8*1.1 - 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8*1.9 - 30*xpos * Math.sin(tpos/2.5)),
							(float)(startposx8*1.6 + 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8/40.0 + 30*xpos * Math.sin(tpos/2.5)));
					
					break;

				case 18:
					pulseIncr = .09f * highestDim * 0.00125;
					path.moveTo((float) (0 + 30 * xpos * Math.sin(tpos / 2.5)),
							(float) (startposy8 - 30 * xpos * Math.sin(tpos / 2.5)));
					path.cubicTo(startposx8 , (float)(startposy8/4.0),
							(float)(startposx8*1.1 - 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8*1.9 - 30*xpos * Math.sin(tpos/2.5)),
							(float)(startposx8*1.6 + 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8/4.0 + 30*xpos * Math.sin(tpos/2.5)));
					
					break;

				case 19:
					pulseIncr = .09f * highestDim * 0.00125;
					path.moveTo((float) (0 - 30 * xpos * Math.sin(tpos / 2.5)),
							(float) (startposy8 - 30 * xpos * Math.sin(tpos / 2.5)));
					path.cubicTo((float)(startposx8 - 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8/4.0 - 30*xpos * Math.sin(tpos/2.5)),
							(float)(startposx8*1.1 + 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8*1.9 + 30*xpos * Math.sin(tpos/2.5)),
							(float)(startposx8*1.6 + 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8/4.0));					
					
					break;

				case 20:
					pulseIncr = .09f * highestDim * 0.00125;
					path.moveTo( (float) (0 - 30 * xpos * Math.sin(tpos / 2.5)),
							startposy8);
					path.cubicTo((float)(startposx8 - 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8/4.0 - 30*xpos * Math.sin(tpos/2.5)),
							(float)(startposx8*1.1 - 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8*1.9 + 30*xpos * Math.sin(tpos/2.5)),
							(float)(startposx8*1.6 + 30*xpos * Math.sin(tpos/2.5)), (float)(startposy8/40.0 + 30*xpos * Math.sin(tpos/2.5)));
									
					break;
							
				}

				// Strokes this curve, then resets the path. Without the reset, the next moveTo and
				// cubicTo would append to it, and each drawPath would restroke every earlier curve
				// in the current colour.
				LunarView.c.drawPath(path, mLinePaint);
				path.reset();
			}
		}
	}

	/**
	 * Second bundle, driven by count2, xpos2, chooser2, cchooser2, fader2 and pulseIncr2. It
	 * shares colInc, colorIncr, path and mLinePaint with drawQ1. Its visibility test also has a
	 * lower bound, and it steps countC2 rather than countC1.
	 */
	public void drawQ2() {

		// fade in below the lower limit, fade out above the upper fade limit
		if (count2 < countFadeLowerLimit) {
			// During the 500-frame head start, count2 is below 10000 and fader2 exceeds 1 (e.g.
			// 4.0 at 9700), but drawing is switched off over that range.
			fader2 = 0.01f * (countFadeLowerLimit - count2);
		} else if (count2 > countFadeUpperLimitFade) {
			fader2 = 1.0f - 0.01f * (countFadeUpperLimit - count2);
		} else
			fader2 = 0f;

		// The lower bound hides the bundle during its head start. At 10000, fader2 is 1.0, so the
		// first drawn frame is transparent. After a restart, count2 reads 10001 on its next frame,
		// as in drawQ1.
		if (count2 >= 10000 && count2 <= countFadeUpperLimit)
			drawCurve2 = true;
		else
			drawCurve2 = false;

		// pick a new curve and color scheme once the cycle is over
		if (count2 > countChangeLimit) {
			// Restart with xpos2 at 0 and a new shape and palette; count2 then runs the same
			// 1001-frame cycle as count1, 500 frames out of step.
			xpos2 = 0;
			chooser2 = (int) (21 * Math.random());
			count2 = 10000;
			chooserColor2();
		}

		if (drawCurve2) {

			// Same growth as xpos in drawQ1, using the rate the switch below set on the previous
			// frame.
			xpos2 += pulseIncr2;

			// Uses the same colInc and colorIncr as drawQ1, so a reversal here also reverses
			// countC1 on its next step, and vice versa. countC2 stays within 0 to 254 by the same
			// bounds.
			if (colInc == false) {
				if (countC2 > 3)
					countC2 -= colorIncr;
				else
					colInc = true;
			} else {
				if (countC2 < 252)
					countC2 += colorIncr;
				else {
					colorIncr =  (int) (3 * Math.random()) + 1;
					colInc = false;
				}
			}

			int loop = 100;

			for (int i = 0; i < loop; i++) {

				// Same wrapped phase as drawQ1, driven by xpos2.
				double tpos = ((xpos2 + i) % lowestDim);
			
				// Colours curve i with the second bundle's palette and fade.
				setColorsMixed(i, cchooser2, fader2);

				// Same 21 shape formulas as drawQ1's switch, with xpos2 in place of xpos.
				switch (chooser2) {

				case 0:
					pulseIncr2 = 0.05 * highestDim * 0.00125;
					path.moveTo((float) (0 - 30 * xpos2 * Math.sin(tpos / 2.5)), (float) (startposy8- 30 * xpos2 * Math.sin(tpos / 2.5)));
					path.cubicTo((float)(startposx8 - 30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8/4.0),
							(float)(startposx8*1.1-30*xpos2* Math.sin(tpos/2.5)), (float)(startposy8*1.9+30*xpos2*Math.sin(tpos/2.5)),
							(float)(startposx8*1.6+30*xpos2*Math.sin(tpos/2.5)), (float)(startposy8/4.0+30*xpos2*Math.sin(tpos/2.5)));
					
					break;

				case 1:
					pulseIncr2 = .06 * highestDim * 0.00125;
					path.moveTo( 0, (float) (startposy8 + 30 * xpos2* Math.sin(tpos / 2.5)));
					path.cubicTo((float)(startposx8 - 30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8/4.0 + 30*xpos2 * Math.sin(tpos/2.5)),
							(float)(startposx8*1.1), (float)(startposy8*1.9),(float)(startposx8*1.6), (float)(startposy8/4.0));
							
					break;

				case 2:
					pulseIncr2 = .09f * highestDim * 0.00125;
					path.moveTo( 0, startposy8);
					path.cubicTo((float)(startposx8 + 30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8/4.0 - 30*xpos2*Math.sin(tpos/2.5)),
							(float)(startposx8*1.1 - 30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8*1.9),(float)(startposx8*1.6), (float)(startposy8/4.0));
								
					break;

				case 3:
					pulseIncr2 = .07f * highestDim * 0.00125;

					path.moveTo( 0, (float) (startposy8 - 30 * xpos2* Math.sin(tpos / 2.5)));
					path.cubicTo((float)(startposx8 - 30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8/4.0 - 30*xpos2 * Math.sin(tpos/2.5)),
							(float)(startposx8*1.1 - 30*xpos2 *  Math.sin(tpos/2.5)), (float)(startposy8*1.9+30*xpos2 * Math.sin(tpos/2.5)),
							(float)(startposx8*1.6+30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8/4.0+30*xpos2 * Math.sin(tpos/2.5)));
					break;

				case 4:
					pulseIncr2 = .07f * highestDim * 0.00125;
					path.moveTo( (float) (0 + 30 * xpos2* Math.sin(tpos / 2.5)), startposy8);
					path.cubicTo(startposx8, (float)(startposy8/4.0 - 30*xpos2 * Math.sin(tpos/2.5)),
							(float)(startposx8*1.1 - 30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8*1.9- 30*xpos2 * Math.sin(tpos/2.5)),
							(float)(startposx8*1.6 - 30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8/4.0+30*xpos2 * Math.sin(tpos/2.5)));
					break;

				case 5:
					pulseIncr2 = .09f * highestDim * 0.00125;
					path.moveTo( (float) (0 + 30 * xpos2 * Math.sin(tpos / 2.5)),
								(float) (startposy8 + 30 * xpos2 * Math.sin(tpos / 2.5)));
					path.cubicTo((float)(startposx8 - 30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8/4.0 - 30*xpos2 * Math.sin(tpos/2.5)),
							(float)(startposx8*1.1 - 30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8*1.9+30*xpos2 * Math.sin(tpos/2.5)),
							(float)(startposx8*1.6), (float)(startposy8/4.0));
															break;

				case 6:
					pulseIncr2 = .09f * highestDim * 0.00125;
					path.moveTo((float) (0 + 30 * xpos2 * Math.sin(tpos / 2.5)),
								(float) (startposy8 - 30 * xpos2 * Math.sin(tpos / 2.5)));
					path.cubicTo((float)(startposx8 - 30*xpos2 * Math.sin(tpos/2.5)), startposy8/4,
							(float)(startposx8*1.1), (float)(startposy8*1.9),(float)(startposx8*1.6), startposy8/4);
										break;

				case 7:
					pulseIncr2 = .09f * highestDim * 0.00125;
					path.moveTo(0, (float) (startposy8 + 30 * xpos2 * Math.sin(tpos / 2.5)));
					path.cubicTo((float)(startposx8 - 30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8/4 - 30*xpos2 * Math.sin(tpos/2.5)),
							(float)(startposx8*1.1), (float)(startposy8*1.9), (float)(startposx8*1.6), startposy8/4);
				
										break;

				case 8:
					pulseIncr2 = .09f * highestDim * 0.00125;
					path.moveTo(0, startposy8);
					path.cubicTo((float)(startposx8 + 30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8/4 - 30*xpos2 * Math.sin(tpos/2.5)),
							(float)(startposx8*1.1 - 30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8*1.9),(float)(startposx8*1.6),startposy8/4);

					break;

				case 9:
					pulseIncr2 = .09f * highestDim * 0.00125;
					path.moveTo(0, startposy8);
					path.cubicTo(startposx8, (float)(startposy8/4.0 + 30*xpos2 * Math.sin(tpos/2.5)),
							(float)(startposx8*1.1 - 30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8*1.9 - 30*xpos2 * Math.sin(tpos/2.5)),
							(float)(startposx8*1.6), (float)(startposy8/4.0));					
											break;

				case 10:
					pulseIncr2 = .06f * highestDim * 0.00125;
					path.moveTo(0, startposy8);
					path.cubicTo( startposx8, (float)(startposy8/4.0),
							(float)(startposx8*1.1 + 30*xpos2* Math.sin(tpos/2.5)), (float)(startposy8*1.9 - 30*xpos2* Math.sin(tpos/2.5)),
							(float)(startposx8*1.6 - 30*xpos2* Math.sin(tpos/2.5)), (float)(startposy8/4.0));
									
					break;

				case 11:
					pulseIncr2 = .09f * highestDim * 0.00125;
					path.moveTo((float) (0 + 30 * xpos2* Math.sin(tpos / 2.5)), startposy8);
					path.cubicTo(startposx8  , (float)(startposy8/4.0),
							(float)(startposx8*1.1 - 30*xpos2* Math.sin(tpos/2.5)), (float)(startposy8*1.9 + 30*xpos2 * Math.sin(tpos/2.5)),
							(float)(startposx8*1.6 - 30*xpos2*Math.sin(tpos/2.5)), (float)(startposy8/4.0+30*xpos2*Math.sin(tpos/2.5)));										
									
					break;

				case 12:
					pulseIncr2 = .08f * highestDim * 0.00125;
					path.moveTo((float) (0 + 30 * xpos2 * Math.sin(tpos / 2.5)),
							(float) (startposy8 - 30 * xpos2 * Math.sin(tpos / 2.5)));
					path.cubicTo(startposx8 , (float)(startposy8/4.0),
							(float)(startposx8*1.1 - 30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8*1.9 + 30*xpos2 * Math.sin(tpos/2.5)),
							(float)(startposx8*1.6 - 30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8/4.0 - 30*xpos2 * Math.sin(tpos/2.5)));
												break;

				case 13:
					pulseIncr2 = .03f * highestDim * 0.00125;
					path.moveTo((float) (0 - 30 * xpos2 * Math.sin(tpos / 2.5)), startposy8);
					path.cubicTo(startposx8, (float)( startposy8/4.0 + 30*xpos2 * Math.sin(tpos/2.5)),
							(float)(startposx8*1.1 - 30*xpos2* Math.sin(tpos/2.5)), (float)(startposy8*1.9 + 30*xpos2* Math.sin(tpos/2.5)),
							(float)(startposx8*1.6 - 30*xpos2 * Math.sin(tpos/2.5)), (float)( startposy8/4.0 + 30*xpos2 * Math.sin(tpos/2.5)) );
					
					break;

				case 14:
					pulseIncr2 = .09f * highestDim * 0.00125;
					path.moveTo( (float) (0 - 30 * xpos2 * Math.sin(tpos / 2.5)),
								startposy8);
					path.cubicTo(startposx8, (float)(startposy8/4.0+30*xpos2 * Math.sin(tpos/2.5)),
							(float)(startposx8*1.1+30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8*1.9-30*xpos2 * Math.sin(tpos/2.5)),
							(float)(startposx8*1.6-30*xpos2*Math.sin(tpos/2.5)), (float)(startposy8/4.0 + 30*xpos2 * Math.sin(tpos/2.5)));
					
					break;
					
				case 15:
					pulseIncr2 = .03f * highestDim * 0.00125;
					path.moveTo((float) (0 + 30 * xpos2 * Math.sin(tpos / 2.5)), startposy8);
					path.cubicTo((float)(startposx8 + 30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8/4.0 - 30*xpos2 * Math.sin(tpos/2.5)),
							(float)(startposx8*1.1 + 30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8*1.9 - 30*xpos2 * Math.sin(tpos/2.5)),
							(float)(startposx8*1.6 + 30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8/40.0 - 30*xpos2 * Math.sin(tpos/2.5)));
					
					break;
					
				case 16:
					pulseIncr2 = .09f * highestDim * 0.00125;
					path.moveTo(0, (float) (startposy8 - 30 * xpos2* Math.sin(tpos / 2.5)));
					path.cubicTo((float)(startposx8 + 30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8/4.0 + 30*xpos2 * Math.sin(tpos/2.5)),
							(float)(startposx8*1.1 + 30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8*1.9 - 30*xpos2 * Math.sin(tpos/2.5)),
							(float)(startposx8*1.6 - 30*xpos2 * Math.sin(tpos/2.5)), (float) (startposy8/4.0));					
					break;

				case 17:
					pulseIncr2 = .07f * highestDim * 0.00125;
					path.moveTo( 0,
							 startposy8);
					path.cubicTo((float)(startposx8 - 30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8/4.0 + 30*xpos2 * Math.sin(tpos/2.5)),
							(float)(startposx8*1.1 - 30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8*1.9 - 30*xpos2 * Math.sin(tpos/2.5)),
							(float)(startposx8*1.6 + 30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8/40.0 + 30*xpos2 * Math.sin(tpos/2.5)));
					
					break;

				case 18:
					pulseIncr2 = .09f * highestDim * 0.00125;
					path.moveTo((float) (0 + 30 * xpos2 * Math.sin(tpos / 2.5)),
							(float) (startposy8 - 30 * xpos2 * Math.sin(tpos / 2.5)));
					path.cubicTo(startposx8 , (float)(startposy8/4.0),
							(float)(startposx8*1.1 - 30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8*1.9 - 30*xpos2 * Math.sin(tpos/2.5)),
							(float)(startposx8*1.6 + 30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8/4.0 + 30*xpos2 * Math.sin(tpos/2.5)));
					
					break;

				case 19:
					pulseIncr2 = .09f * highestDim * 0.00125;
					path.moveTo((float) (0 - 30 * xpos2 * Math.sin(tpos / 2.5)),
							(float) (startposy8 - 30 * xpos2 * Math.sin(tpos / 2.5)));
					path.cubicTo((float)(startposx8 - 30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8/4.0 - 30*xpos2 * Math.sin(tpos/2.5)),
							(float)(startposx8*1.1 + 30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8*1.9 + 30*xpos2 * Math.sin(tpos/2.5)),
							(float)(startposx8*1.6 + 30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8/4.0));					
					
					break;

				case 20:
					pulseIncr2 = .09f * highestDim * 0.00125;
					path.moveTo( (float) (0 - 30 * xpos2 * Math.sin(tpos / 2.5)),
							startposy8);
					path.cubicTo((float)(startposx8 - 30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8/4.0 - 30*xpos2 * Math.sin(tpos/2.5)),
							(float)(startposx8*1.1 - 30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8*1.9 + 30*xpos2 * Math.sin(tpos/2.5)),
							(float)(startposx8*1.6 + 30*xpos2 * Math.sin(tpos/2.5)), (float)(startposy8/40.0 + 30*xpos2 * Math.sin(tpos/2.5)));
									
					break;
							
				}

				// Reset so the next curve starts from an empty path, as in drawQ1.
				LunarView.c.drawPath(path, mLinePaint);
				path.reset();
			}
		}
	}

	/**
	 * Seven-colour cycle on i % 7, running from red toward blue with green fixed at 14. Alpha is
	 * alfaf × (1 − faderX): for example, 255 × (1 − 0.5) truncates to 127 at half fade.
	 */
	private void setColorsBR(int i, float faderX) {

		int alfaf;

		// Base alpha is 255 while fill is true, its initial value, and 65 otherwise; the fade then
		// scales this base.
		if (fill) 
			alfaf = 255;
		else 
			alfaf = 65;

		int green = 14;

		if (i % 7 == 0) {

			mLinePaint.setARGB((int) (alfaf*(1f 
					- faderX)), 255, green, 15);
		} else if (i % 7 == 1) {
			mLinePaint.setARGB((int) (alfaf*(1f
					- faderX)), 230, green, 60);
		} else if (i % 7 == 2) {
			mLinePaint
					.setARGB((int) (alfaf*(1f  - faderX)), 205, green, 110);
		} else if (i % 7 == 3) {
			mLinePaint
					.setARGB((int) (alfaf*(1f  - faderX)), 180, green, 165);
		} else if (i % 7 == 4) {
			mLinePaint
					.setARGB((int) (alfaf*(1f - faderX)), 160, green, 215);
		} else if (i % 7 == 5) {
			mLinePaint
					.setARGB((int) (alfaf*(1f  - faderX)), 140, green, 237);
		} else if (i % 7 == 6) {
			mLinePaint
					.setARGB((int) (alfaf*(1f  - faderX)), 120, green, 255);
		}

	}

	/**
	 * Seven-colour cycle on i % 7 through fixed teal, green and yellow shades, with alpha computed
	 * as in setColorsBR.
	 */
	private void setColorsCtY(int i, float faderX) {

		int alfaf;

		if (fill) 
			alfaf = 255;
		else 
			alfaf = 65;

		if (i % 7 == 0) {

			mLinePaint
					.setARGB((int) (alfaf*(1f - faderX)), 57, 152, 201);

		} else if (i % 7 == 1) {

			mLinePaint
					.setARGB((int) (alfaf*(1f - faderX)), 57, 101, 101);
		} else if (i % 7 == 2) {

			mLinePaint
					.setARGB((int) (alfaf*(1f - faderX)), 57, 201, 130);
		} else if (i % 7 == 3) {

			mLinePaint
					.setARGB((int) (alfaf*(1f - faderX)), 165, 201, 57);
		} else if (i % 7 == 4) {

			mLinePaint
					.setARGB((int) (alfaf*(1f - faderX)), 201, 190, 57);
		} else if (i % 7 == 5) {

			mLinePaint
					.setARGB((int) (alfaf*(1f - faderX)), 201, 247, 57);
		} else if (i % 7 == 6) {

			mLinePaint
					.setARGB((int) (alfaf*(1f - faderX)), 201, 176, 57);
		}

	}

	/**
	 * Seven-colour cycle on i % 7 from red through oranges to yellow, with alpha computed as in
	 * setColorsBR.
	 */
	private void setColorsYtR(int i, float faderX) {

		int alfaf;

		if (fill) 
			alfaf = 255;
		else 
			alfaf = 65;

		if (i % 7 == 0) {

			mLinePaint
					.setARGB((int) (alfaf*(1f - faderX)), 255, 13, 57);

		} else if (i % 7 == 1) {
			mLinePaint
					.setARGB((int) (alfaf*(1f - faderX)), 201, 49, 57);
		} else if (i % 7 == 2) {
			mLinePaint
					.setARGB((int) (alfaf*(1f - faderX)), 201, 109, 57);
		} else if (i % 7 == 3) {
			mLinePaint
					.setARGB((int) (alfaf*(1f - faderX)), 201, 174, 57);
		} else if (i % 7 == 4) {
			mLinePaint
					.setARGB((int) (alfaf*(1f - faderX)), 201, 203, 57);
		} else if (i % 7 == 5) {
			mLinePaint
					.setARGB((int) (alfaf*(1f - faderX)), 201, 251, 57);
		} else if (i % 7 == 6) {
			mLinePaint
					.setARGB((int) (alfaf*(1f  - faderX)), 255, 255, 00);
		}

	}

	/**
	 * Seven-colour cycle on i % 7 of violets and blues, with alpha computed as in setColorsBR.
	 */
	private void setColorsBV(int i, float faderX) {
		int alfaf;
		if (fill) 
			alfaf = 255;
		else
			alfaf = 65;

		if (i % 7 == 0) {

			mLinePaint.setARGB((int) (alfaf*(1f - faderX)), 164, 10,
					244);

		} else if (i % 7 == 1) {
			mLinePaint.setARGB((int) (alfaf*(1f - faderX)), 142, 10,
					244);
		} else if (i % 7 == 2) {
			mLinePaint.setARGB((int) (alfaf*(1f - faderX)), 114, 10,
					244);
		} else if (i % 7 == 3) {
			mLinePaint.setARGB((int) (alfaf*(1f - faderX)), 93, 54,
					244);
		} else if (i % 7 == 4) {
			mLinePaint.setARGB((int) (alfaf*(1f - faderX)), 31, 54,
					244);
		} else if (i % 7 == 5) {
			mLinePaint.setARGB((int) (alfaf*(1f - faderX)), 00, 00,
					255);
		} else if (i % 7 == 6) {
			mLinePaint.setARGB((int) (alfaf*(1f - faderX)), 31, 143,
					244);
		}

	}

	/**
	 * Six-colour cycle on i % 6. Over 100 curves the pattern repeats 16 times plus 4 extra curves.
	 */
	private void setColorsHyper(int i, float faderX) {

		int alfaf;

		if (fill) 
			alfaf = 255;
		else 
			alfaf = 65;

		if (i % 6 == 0) {

			mLinePaint
					.setARGB((int) (alfaf*(1f - faderX)), 243, 06, 06);

		} else if (i % 6 == 1) {
			mLinePaint
					.setARGB((int) (alfaf*(1f - faderX)), 152, 04, 179);
		} else if (i % 6 == 2) {
			mLinePaint
					.setARGB((int) (alfaf*(1f - faderX)), 37, 04, 179);
		} else if (i % 6 == 3) {
			mLinePaint
					.setARGB((int) (alfaf*(1f - faderX)), 38, 174, 128);
		} else if (i % 6 == 4) {
			mLinePaint
					.setARGB((int) (alfaf*(1f - faderX)), 233, 245, 39);
		} else if (i % 6 == 5) {
			mLinePaint
					.setARGB((int) (alfaf*(1f - faderX)), 249, 124, 1);
		}
	}

	/**
	 * Maps a palette index from 0 to 25 to the stroke colour for curve i. Indices 2, 5 and 17–19
	 * delegate to the i-based cycles above. Indices 7, 8, 9, 12 and 13 follow countC1, so their
	 * colour pulses over time. Indices 20–25 alternate on i % 3 or i % 2, and the rest are solid
	 * colours. Colours set directly here use a base alpha of 255 regardless of fill. An index
	 * outside 0–25 leaves the previous colour in place.
	 */
	private void setColorsMixed(int i, int colorSchemeX, float faderX) {
		if (colorSchemeX == 1) {

			mLinePaint.setARGB((int) (255 * (1f - faderX)), 0, 0, 255);
		} else if (colorSchemeX == 0) {

			mLinePaint
					.setARGB((int) (255 * (1f - faderX)), 0, 0, 255);
		}

		else if (colorSchemeX == 2)
			setColorsHyper(i, faderX);
		else if (colorSchemeX == 3)
			mLinePaint.setARGB((int) (255 * (1f - faderX)), 255, 0, 0);

		else if (colorSchemeX == 4)
			mLinePaint.setARGB((int) (255 * (1f - faderX)), 255, 0, 0);

		else if (colorSchemeX == 5) {
			setColorsBR(i, faderX);
		}

		else if (colorSchemeX == 6)
			mLinePaint.setARGB((int) (255 * (1f - faderX)), 74, 00,
					242);

		else if (colorSchemeX == 7) {

			// At countC1 0 this is pure blue (0, 0, 255); at 254 it is nearly pure red (254, 0,
			// 1).
			mLinePaint.setARGB((int) (255 * (1f - faderX)), countC1, 0,
					255 - countC1);
		}

		else if (colorSchemeX == 8) {

			// Runs from magenta (255, 0, 255) at countC1 0 to nearly pure green (1, 254, 1) at
			// 254.
			mLinePaint.setARGB((int) (255 * (1f - faderX)),
					255 - countC1, countC1, 255 - countC1);
		}

		else if (colorSchemeX == 9) {

			// Runs from yellow (255, 255, 0) at countC1 0 to nearly pure blue (1, 1, 254) at 254.
			mLinePaint.setARGB((int) (255 * (1f - faderX)),
					255 - countC1, 255 - countC1, countC1);
		}

		else if (colorSchemeX == 10)
			mLinePaint.setARGB((int) (255 * (1f - faderX)), 00, 00,
					151);

		else if (colorSchemeX == 11) {

			mLinePaint.setARGB((int) (255 * (1f - faderX)), 101, 00,
					242);
		} else if (colorSchemeX == 12) {

			mLinePaint.setARGB((int) (255 * (1f - faderX)), countC1, 0,
					255 - countC1);
		} else if (colorSchemeX == 13) {

			// Integer division caps green at 127 when countC1 is 254.
			mLinePaint.setARGB((int) (255 * (1f - faderX)),
					255 - countC1, countC1 / 2, countC1);
		} else if (colorSchemeX == 14) {

			mLinePaint.setARGB((int) (255 * (1f - faderX)), 165, 00,
					242);
		} else if (colorSchemeX == 15) {

			mLinePaint.setARGB((int) (255 * (1f - faderX)), 74, 00,
					242);
		} else if (colorSchemeX == 16) {

			mLinePaint.setARGB((int) (255 * (1f - faderX)), 00, 00,
					180);
		}

		else if (colorSchemeX == 17)
			setColorsCtY(i, faderX);

		else if (colorSchemeX == 18)
			setColorsYtR(i, faderX);

		else if (colorSchemeX == 19)
			setColorsBV(i, faderX);

		else if (colorSchemeX == 20) {

			// i is never negative, so exactly one of the three remainders matches and every curve
			// gets a colour.
			if (i % 3 == 0)
				mLinePaint.setARGB((int) (255 * (1f - faderX)), 214,
						12, 244);
			else if (i % 3 == 1)
				mLinePaint.setARGB((int) (255 * (1f - faderX)), 231,
						114, 130);
			else if (i % 3 == 2)
				mLinePaint.setARGB((int) (255 * (1f - faderX)), 255,
						255, 50);
		}

		else if (colorSchemeX == 21) {

			if (i % 3 == 0)
				mLinePaint.setARGB((int) (255 * (1f - faderX)), 255,
						12, 244);
			else if (i % 3 == 1)
				mLinePaint.setARGB((int) (255 * (1f - faderX)), 155,
						155, 244);
			else if (i % 3 == 2)
				mLinePaint.setARGB((int) (255 * (1f - faderX)), 55,
						255, 244);
		}

		else if (colorSchemeX == 22) {

			// Even curves get pink-violet and odd curves pure blue.
			if (i % 2 == 0)
				mLinePaint.setARGB((int) (255 * (1f - faderX)), 241,
						14, 212);
			else
				mLinePaint.setARGB((int) (255 * (1f - faderX)), 0, 0,
						255);
		}

		else if (colorSchemeX == 23) {

			if (i % 2 == 0)
				mLinePaint.setARGB((int) (255 * (1f - faderX)), 101,
						00, 242);
			else
				mLinePaint.setARGB((int) (255 * (1f - faderX)), 0, 0,
						255);
		}

		else if (colorSchemeX == 24) {

			if (i % 2 == 0)
				mLinePaint.setARGB((int) (255 * (1f - faderX)), 101,
						00, 242);
			else
				mLinePaint.setARGB((int) (255 * (1f - faderX)), 255, 0,
						00);
		}

		else if (colorSchemeX == 25) {

			if (i % 2 == 0)
				mLinePaint.setARGB((int) (255 * (1f - faderX)), 255, 0,
						00);
			else
				mLinePaint.setARGB((int) (255 * (1f - faderX)), 255,
						255, 00);
		}

	}

	/**
	 * Debug overlay that writes chooser and pulseIncr at one quarter and one half of the canvas
	 * height, 1/34 of the width from the left edge.
	 */
	protected void test() {
		LunarView.c.drawText("chooser :" + chooser, LunarView.mCanvasWidth / 34, LunarView.mCanvasHeight * 1 / 4,
				testPaint);
		
		LunarView.c.drawText("pulseIncr :" + pulseIncr, LunarView.mCanvasWidth / 34, LunarView.mCanvasHeight * 2 / 4,
				testPaint);

	}

	/**
	 * Drops the paints and the path, plus the superclass fields sPaint and stPaint. After this,
	 * paint and both draw methods would dereference null, so init must run again before the next
	 * paintVisual.
	 */
	@Override
	public void garbageCollect() {
		testPaint = null;
		mLinePaint2 = null;
		mLinePaint = null;
		path = null;
		sPaint = null;
		stPaint = null;
		
	}
}
