/*
 * Draws two families of 100 quadratic curves each on LunarView's shared canvas on every
 * paintVisual call. Each family's curves fan out from a point a third of the way across and
 * halfway down the canvas. init sizes everything from the canvas, builds the transforms and picks
 * a random shape and palette for each family. paintVisual clears the canvas, advances two frame
 * counters and calls paint1 then paint2; both share one path, one line paint and one colour ramp
 * direction. Each counter runs through fade-in, full, fade-out and hidden stretches, then resets
 * and picks a new shape. The second counter starts 700 lower, so the families take turns and
 * briefly cross-fade.
 */
package dorvavel.reffects;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * centerX, centerY, toDraw, sPaint, stPaint, ColorIncr and paintCommands are used here without
 * being declared in this class, so they come from Visual or its supertypes.
 */
public class MagneticPulsator extends Visual {
	/**
	 * mLinePaint is recoloured before every curve by the setColors methods; mLinePaint2 is the
	 * opaque black fill that clears the canvas.
	 */
	private Paint mLinePaint, mLinePaint2;
	/**
	 * One path is reused for every curve: each loop step adds a move and one quadratic segment,
	 * draws it, then resets the path.
	 */
	Path curvePath;
	/**
	 * Origin of every curve, a third of the way across and halfway down the canvas; init and
	 * setCenter derive it from the canvas size.
	 */
	double startposx8, startposy8;
	/**
	 * Frame counters for families one and two; after the first reset each cycles through
	 * 10001..11401.
	 */
	int count1, count2, speed;
	/**
	 * Colour ramp values for families one and two, moved together by colInc and colorIncr. They
	 * stay within 0..254, so 255 minus either is always a valid channel.
	 */
	private int countC1, countC2;
	/**
	 * Spiral growth for each family. nextShape or nextShape2 resets it to 0, and each drawn frame
	 * adds 0.27*runningTime, which is 0.54. That reaches about 405 after the 750 visible frames of
	 * a cycle.
	 */
	float xpos,xpos2;
	/**
	 * Shape index per family, 0..16 from nextShape; the switches handle 0..15, and 16 falls to
	 * default.
	 */
	int visual,visual2;
	int runningTime=2;
	int NumberOfVisuals;
	boolean ready, upp;
	/**
	 * Width-based scale for several shapes: width*0.0020833333*30 is about width/16, so 30 on a
	 * 480-pixel-wide canvas.
	 */
	double lineAdjuster;
	/**
	 * Palette number each family passes to setColorsMixed when colorScheme is 0; nextShape and
	 * nextShape2 pick 0..13.
	 */
	int colorMode2,colorMode2_2;
	
	private Paint testPaint;
	/**
	 * Fixed transforms built once in init and applied to some shapes when land is false.
	 * Path.transform applies them in call order, so a scale after a translate also scales the
	 * shift.
	 */
	Matrix matrixRotation;
	Matrix matrixTranslate;
	Matrix matrixTranslate2;
	Matrix matrixTranslate3;
	Matrix matrixTranslate_1;
	Matrix matrixTranslate_2;
	Matrix matrixTranslate_5;
	Matrix matrixTranslate_8;
	Matrix matrixScale_1;
	Matrix matrixScale;
	Matrix matrixScale2;
	
	/**
	 * colInc is the ramp direction shared by countC1 and countC2; fill raises the alpha of the
	 * seven-step palettes from 65 to 255.
	 */
	boolean colInc = true, fill = false;
	/**
	 * Fade amount per family, 0 for fully visible and 1 for invisible; every colour setter uses
	 * 1-fader as its alpha factor.
	 */
	float fader,fader2;
	/**
	 * Ramp step: 3 at first, then a random 1..3 each time an upward ramp tops out.
	 */
	int colorIncr = 3;
	/**
	 * Thresholds of one fade cycle: fade in up to 10100, fully visible until 10650, fade out until
	 * 10750, hidden until past 11400, then reset.
	 */
	int countFadeLowerLimit = 10100;
	int countFadeUpperLimitFade = 10650;
	int countFadeUpperLimit = 10750;
	int countChangeLimit = 11400;
	float Originalappletwidth, Originalappletheight;
	boolean drawCurve1 = true, drawCurve2 = false;
	/**
	 * 0 lets each family use its own random palette through setColorsMixed; the other handled
	 * values force one palette on both families.
	 */
	int colorScheme = 0;
	/**
	 * When false, the shapes that have matrices get them applied after their path is built.
	 */
	boolean land = false;
	/** Creates the visual */
	public MagneticPulsator(){
		
	}
	/**
	 * Must run before paintVisual, because it creates the paints, path and matrices and picks the
	 * first shapes.
	 */
	@Override
	public void init(String str) {
		ready = true;
		count1 = 10000;
		// count2 starts 700 below count1, so family two stays hidden until family one is fading
		// out.
		count2 = 9300;
		NumberOfVisuals = 17;
		LunarView.loopDelay = 15;

		Originalappletwidth = LunarView.mCanvasWidth;
		Originalappletheight = LunarView.mCanvasHeight;
		startposx8 = Originalappletwidth/3f;
		startposy8 = Originalappletheight/2f;
		
		curvePath = new Path();
		mLinePaint2 = new Paint();
		// Opaque black fill, drawn over the whole canvas at the start of each paintVisual.
		mLinePaint2.setARGB(255, 0, 0, 0);
		mLinePaint2.setStyle(Paint.Style.FILL);
		mLinePaint = new Paint();
		mLinePaint.setStyle(Paint.Style.STROKE);
		mLinePaint.setARGB(255, 0, 255, 0);
		mLinePaint.setAntiAlias(true);

		int r = (int) (Math.random()*255), g = (int) (Math.random()*255), b = (int) (Math.random()*255);
		ColorIncr = 1;
		testPaint = new Paint();
		colorMode2 = (int) (Math.random()*17);
		testPaint.setStyle(Paint.Style.STROKE);
		testPaint.setARGB(255, 255, 255, 255);
		testPaint.setTextSize(30);

		
		matrixRotation = new Matrix();
		matrixTranslate = new Matrix();
		matrixTranslate2 = new Matrix();
		matrixTranslate_1 = new Matrix();
		matrixScale2 = new Matrix(); 
		matrixScale = new Matrix();
		matrixTranslate3 = new Matrix();
		matrixScale_1 = new Matrix();
		matrixTranslate_5 = new Matrix();
		matrixTranslate_8 = new Matrix();
		matrixTranslate_2 = new Matrix();
		// Rotation by 90 degrees about the canvas centre; with y pointing down, a point right of
		// the centre moves below it.
		matrixRotation.setRotate(90f, LunarView.mCanvasWidth/2, LunarView.mCanvasHeight/2);
		matrixTranslate.setTranslate(LunarView.mCanvasWidth/4, 0);
		// Stretches x about the origin, not the centre: 1.4 moves x = w/2 to 0.7w, and
		// matrixTranslate2 then shifts it left by 0.11w to 0.59w.
		matrixScale.setScale(1.4f,1);
		matrixTranslate2.setTranslate(-LunarView.mCanvasWidth*.11f, 0);
		matrixTranslate3.setTranslate(-LunarView.mCanvasWidth*.215f, 0);
		matrixTranslate_1.setTranslate(-LunarView.mCanvasWidth*.17f, 0);
		matrixScale2.setScale(1.2f,1);
		matrixScale_1.setScale(1.9f,1.5f);
		matrixTranslate_5.setTranslate(LunarView.mCanvasWidth*.18f, 0);
		matrixTranslate_8.setTranslate(0, LunarView.mCanvasHeight*.12f);
		matrixTranslate_2.setTranslate(LunarView.mCanvasWidth*.15f, 0);
		
		lineAdjuster = LunarView.mCanvasWidth*0.0020833333*30;
		// Both families get a shape and palette here, so the first paintVisual already has valid
		// visual, visual2, colorMode2 and colorMode2_2.
		nextShape();
		nextShape2();
		
		
	}
	/**
	 * Recomputes the centre and curve origin from the current canvas size; the matrices and
	 * lineAdjuster keep the sizes init used.
	 */
	@Override
	public void setCenter() {
		centerX = LunarView.mCanvasWidth/2;
		centerY = LunarView.mCanvasHeight/2;
		Originalappletwidth = LunarView.mCanvasWidth;
		Originalappletheight = LunarView.mCanvasHeight;
		startposx8 = Originalappletwidth/3f;
		startposy8 = Originalappletheight/2f;
	}
	
	/**
	 * Starts a new cycle for family one: xpos goes back to 0 so the spiral starts small, with a
	 * random shape 0..16 and a palette 0..13. (int)(14*10*random/10) equals (int)(14*random).
	 */
	protected void nextShape() {
		xpos = 0;
		visual = (int) (NumberOfVisuals * Math.random());
		colorMode2 = (int) (14*10*Math.random()/10);
	}
	
	/**
	 * Same as nextShape for family two; the draws are independent, so the two families usually
	 * differ.
	 */
	protected void nextShape2() {
		xpos2 = 0;
		visual2= (int) (NumberOfVisuals * Math.random());
		colorMode2_2 = (int) (14*10*Math.random()/10);
	}
	
	/**
	 * Seven-step palette running from red through magenta to blue, indexed by xx%7, so
	 * neighbouring curves in one frame differ. Alpha is 65, or 255 with fill, times 1-fader; fader
	 * 0.5 gives 32.
	 */
	private void setColorsBR(int xx, float fader) {
		int alfaf = 65;
		
		if(fill)
			alfaf = 255;
		
		
		if(xx%7 == 0)
			mLinePaint.setARGB((int) ((1-fader)*alfaf), 255, 14, 15); 	// Red
		else
			if(xx%7==1)
				mLinePaint.setARGB((int) ((1-fader)*alfaf), 230, 14, 60);		// Red/Magenta
			else 
				if(xx%7 == 2)
					mLinePaint.setARGB((int) ((1-fader)*alfaf), 205, 14, 110);	// Magenta
				else
					if(xx%7 == 3)						
						mLinePaint.setARGB((int) ((1-fader)*alfaf), 180, 14, 165);	// Purple
					else
						if(xx%7 == 4)
							mLinePaint.setARGB((int) ((1-fader)*alfaf), 160, 14, 215);	// Blue/Purple
						else
							if(xx%7 == 5)
								mLinePaint.setARGB((int) ((1-fader)*alfaf), 140, 14, 237);	// Blue
							else if (xx%7 == 6)
								mLinePaint.setARGB((int) ((1-fader)*alfaf), 120, 14, 255);	// Blue
	}
	
	/**
	 * Blue rises with the curve index: xx%100 equals xx because xx stays below 100, so xx 99 gives
	 * 148 and the curves shift toward a paler yellow.
	 */
	private void setColorsYellow(int xx, float fader) {
		int main = 255, gr = 240;
		
		int countCX = xx%100;
		int bl = (int) (countCX*1.5);
		mLinePaint.setARGB((int) ((1-fader)*main),main, gr, bl);
	}
	
	/**
	 * Red rises 0..148 across the curves over full blue, with alpha 255 times 1-fader.
	 */
	private void setColorsBlue(int xx, float fader) {
		int main = 255, bl = 255;
		
		int countCX = xx%100;
		int rg = (int) (countCX*1.5);
		mLinePaint.setARGB((int) ((1-fader)*main), rg, 0, bl);
	}
	
	/**
	 * Green, held in the variable named r, rises 0..247 (99*2.5) over full blue, going from blue
	 * toward cyan.
	 */
	private void setColorsBlueToCyan(int xx, float fader) {
		int main = 255, gb = 255;
		
		int countCX = xx%100;
		int r = (int) (countCX*2.5);
		mLinePaint.setARGB((int) ((1-fader)*main), 0, r, gb);
	}
	
	/**
	 * Red falls from 255 to 8 while green rises 0..99 over full blue; countCX*2/2 is just countCX.
	 */
	private void setColorsBlue3(int xx, float fader) {
		int main = 255, gb = 255;
		
		int countCX = xx%100;
		int rg = (int) (countCX*2.5);
		int rg2 = countCX*2/2;
		mLinePaint.setARGB((int) ((1-fader)*main), 255-rg, rg2, gb);
	}
	
	/**
	 * Blue rises 0..148 across the curves over full red.
	 */
	private void setColorsRedtoSomeBlue(int xx, float fader) {
		int main = 255, gr = 0;
		
		int countCX = xx%100;
		int bl = (int) (countCX*1.5);
		mLinePaint.setARGB((int) ((1-fader)*main),main, gr, bl);
	}
	
	/**
	 * Green rises 0..148 across the curves over full red.
	 */
	private void setColorsRedtoSomeGreen(int xx, float fader) {
		int main = 255, bl = 0;
		
		int countCX = xx%100;
		int gr = (int) (countCX*1.5);
		mLinePaint.setARGB((int) ((1-fader)*main), main, gr, bl);
	}
	
	/**
	 * Seven-step palette from red toward yellow by xx%7, with the same alpha rule as setColorsBR.
	 */
	private void setColorsYtR(int xx, float fader) {
		int alfaf = 65;
		
		if(fill)
			alfaf = 255;
		
		
		if(xx%7 == 0)
			mLinePaint.setARGB((int) ((1-fader)*alfaf), 255, 13, 57); 	// Red
		else
			if(xx%7==1)
				mLinePaint.setARGB((int) ((1-fader)*alfaf), 201, 49, 57);
			else 
				if(xx%7 == 2)
					mLinePaint.setARGB((int) ((1-fader)*alfaf),201, 109, 57);
				else
					if(xx%7 == 3)						
						mLinePaint.setARGB((int) ((1-fader)*alfaf), 201, 174, 57);
					else
						if(xx%7 == 4)
							mLinePaint.setARGB((int) ((1-fader)*alfaf), 201, 203, 57);
						else
							if(xx%7 == 5)
								mLinePaint.setARGB((int) ((1-fader)*alfaf), 201, 251, 57);
							else 
								if(xx%7 == 6)
								mLinePaint.setARGB((int) ((1-fader)*alfaf), 255, 255, 0);	// Yellow
			
	}
	
	/**
	 * Seven-step palette from violet through blue by xx%7, with the same alpha rule as
	 * setColorsBR.
	 */
	private void setColorsBV(int xx, float fader) {
		int alfaf = 65;
		
		if(fill)
			alfaf = 255;
		
		
		if(xx%7 == 0)
			mLinePaint.setARGB((int) ((1-fader)*alfaf), 164, 10, 244);
		else
			if(xx%7==1)
				mLinePaint.setARGB((int) ((1-fader)*alfaf), 142, 10, 244);
			else 
				if(xx%7 == 2)
					mLinePaint.setARGB((int) ((1-fader)*alfaf), 114, 10, 244);
				else
					if(xx%7 == 3)						
						mLinePaint.setARGB((int) ((1-fader)*alfaf), 93, 54, 244);	// Purple
					else
						if(xx%7 == 4)
							mLinePaint.setARGB((int) ((1-fader)*alfaf), 31, 54, 244);	// Blue/Purple
						else
							if(xx%7 == 5)
								mLinePaint.setARGB((int) ((1-fader)*alfaf), 0, 0, 255);	// Blue
							else
								if(xx%7 == 6)
									mLinePaint.setARGB((int) ((1-fader)*alfaf), 31, 143, 244);	// Blue
	}
	
	/**
	 * Dispatches on a palette number. Palettes 0..5 and 10..13 reuse the setters, varying colour
	 * across the curves. Palettes 6..9 give every curve in a frame the same colour from countCX,
	 * so colour changes over time. A number with no branch leaves mLinePaint as it was.
	 */
	private void setColorsMixed(int xx, int use, float fader, int countCX) {
		
		if(use == 0){
			setColorsRedtoSomeBlue(xx, fader);
				
		} else if (use == 1) {
			setColorsBV(xx, fader);
		} else if (use == 2) {
			setColorsBlue(xx, fader);
			
		} else if (use == 3) {
			setColorsBlueToCyan(xx, fader);
		} else if (use == 4) {
			setColorsBR(xx, fader);
		} else if (use == 5) {
			setColorsRedtoSomeGreen(xx, fader);
		} else if (use == 6) {
			// countCX is countC1 or countC2, in 0..254, so red and blue trade places as the ramp
			// moves; 200 gives red 200 and blue 55.
			mLinePaint.setARGB((int) ((1-fader)*255), countCX, 0, 255-countCX);
		} else if (use == 7) {
			mLinePaint.setARGB((int) ((1-fader)*255), 255-countCX, countCX, 255-countCX);
		} else if (use == 8) {
			mLinePaint.setARGB((int) ((1-fader)*255), 255-countCX, 255-countCX, countCX);
		} else if (use == 9) {
			// changingColors produces the same colour as palette 6.
			changingColors(fader, countCX);
		} else if (use == 10) {
			setColorsYellow(xx, fader);
		} else if (use == 18) {
			 setColorsYtR(xx, fader);
		} else if (use == 11) {
			setMagandBlue(xx, fader);
		} else if(use == 12){
			setPurpandBlue(xx,fader);
		} else
			if(use == 13){
				setPurpandRed(xx,fader);
			}

	}
	
	/**
	 * Sweeps red against blue with the ramp value, using the same formula as palette 6 in
	 * setColorsMixed.
	 */
	private void changingColors(float fader, int countCX) {
		mLinePaint.setARGB((int) ((1-fader)*255), countCX, 0, 255-countCX);	
	}
	
	/**
	 * Alternates magenta and blue by the parity of xx, so the 100 curves stripe in two colours.
	 */
	private void setMagandBlue(int xx, float fader){
		if(xx%2 == 0)
			mLinePaint.setARGB((int) ((1-fader)*255), 241, 14, 212);	// Magenta
		else
			mLinePaint.setARGB((int) ((1-fader)*255), 0, 0, 255);	// blue
	}
	
	/**
	 * Alternates purple and blue by the parity of xx.
	 */
	private void setPurpandBlue(int xx, float fader){
		if(xx%2 == 0)
			mLinePaint.setARGB((int) ((1-fader)*255), 101, 0, 242);	// purple
		else
			mLinePaint.setARGB((int) ((1-fader)*255), 0, 0, 255);	// blue
	}
	
	/**
	 * Alternates purple and red by the parity of xx.
	 */
	private void setPurpandRed(int xx, float fader){
		if(xx%2 == 0)
			mLinePaint.setARGB((int) ((1-fader)*255), 101, 0, 242);	// purple
		else
			mLinePaint.setARGB((int) ((1-fader)*255), 255, 0, 0);	// Red
	}
	
	/**
	 * Entry point for one frame. The counters rise before paint1 and paint2 read them, so the
	 * first frame after init sees 10001 and 9301.
	 */
	@Override
	public void paintVisual() {
		
		// Covers the whole canvas with opaque black so each frame starts empty.
		LunarView.c.drawRect(0,0,LunarView.mCanvasWidth,LunarView.mCanvasHeight, mLinePaint2);
		count1++;
		count2++;
			
		paint1();
		paint2();
		// Runs last, so whatever it draws sits above both curve families.
		paintCommands();
	}
	
	/**
	 * Draws family one for the current count1. It works out the fade, decides visibility and
	 * resets the cycle when it runs out. When visible, it then advances xpos and the colour ramp
	 * and draws 100 curves.
	 */
	private void paint1(){
		// Worked values: count1 10001 gives 0.99, 10050 gives 0.5, 10100 through 10650 give 0,
		// 10700 gives 0.5 and 10750 gives 1, which is alpha 0.
		if(count1 < countFadeLowerLimit)
			fader = (float) (countFadeLowerLimit-count1)*.01f;
		else
			if(count1 > countFadeUpperLimitFade)
				fader = 1 - (float) (countFadeUpperLimit-count1)*.01f;
			else
				fader = 0;
		
		// Past 10750 the fader exceeds 1 and the alpha would turn negative, so drawing stops for
		// the hidden stretch 10751..11401.
		if(count1 > countFadeUpperLimit)
			drawCurve1 = false;
		else
			drawCurve1 = true;
		
		// At 11401 the counter returns to 10000 and a new shape is chosen. drawCurve1 is already
		// false this frame, so the next frame fades in from 10001. A full cycle is 1401 frames.
		if(count1 > countChangeLimit) {
			count1 = 10000;
			nextShape();
		}
		
		if(drawCurve1 == true) {
			xpos += .27*runningTime;
			
			// colInc and colorIncr are shared with paint2, so whichever of countC1 and countC2
			// reaches a bound first flips the direction for both.
			if(colInc == true)
				if(countC1 < 252)
					countC1 += colorIncr;
				else {
					// Only the top of the ramp picks a new step of 1..3; the bottom only flips the
					// direction back.
					colorIncr = (int) (3*Math.random())+1;
					colInc = false;
				}
			else
				if(countC1 > 3)
					countC1 -= colorIncr;
				else
					colInc = true;
			
			// xx picks the colour step of the seven-step and two-colour palettes and offsets each
			// curve's angle.
			for (int xx = 0; xx < 100; xx++){
				// t runs over xpos..xpos+99 wrapped by the canvas width; as radians, t/2.5 spreads
				// the 100 start points over about 39.6 radians, a little over six turns.
				double t=(xpos+(xx))%Originalappletwidth;
				
				
				// Sets mLinePaint's colour for this curve; only scheme 0 uses the family's own
				// palette number.
				if(colorScheme == 0) {
					setColorsMixed(xx, colorMode2, fader, countC1);
				} else if (colorScheme == 1){
					setColorsRedtoSomeBlue(xx, fader);
				} else if (colorScheme == 2){
					setColorsBlue(xx, fader);
				}else if (colorScheme == 3){
					setColorsRedtoSomeGreen(xx, fader);
				} else
					if(colorScheme == 4)
						setColorsBR(xx, fader);
					else if(colorScheme == 5)
						setColorsYellow(xx, fader);
					else if(colorScheme == 6)
						setColorsYtR(xx, fader);
					else if(colorScheme == 8)
						setColorsBV(xx, fader);
					else if(colorScheme == 9)
						setColorsBlueToCyan(xx, fader);
					else if(colorScheme == 11)
						setColorsBlue3(xx, fader);
					else if(colorScheme == 12)
						setMagandBlue(xx,fader);
					else if(colorScheme == 13)
						setPurpandBlue(xx,fader);
					else if(colorScheme == 14)
						setPurpandRed(xx,fader);
					else if(colorScheme == 15)
						changingColors(fader, countC1);
				
				
				// Each case places one start point on a circle or spiral around the origin and one
				// quadratic segment. In most cases the segment ends near origin plus (width/2,
				// height/3), with its control point swinging by height/4*cos. Shapes whose radius
				// includes xpos grow over the cycle.
				switch(visual){
				case 0:
					// The radius is (xpos+250)*lineAdjuster/4; with lineAdjuster 30 it is 1875 at
					// xpos 0 and about 4913 at xpos 405.
					curvePath.moveTo((float) (startposx8 + (xpos+250)*lineAdjuster/4*Math.cos(t/2.5)), (float) (startposy8 + (xpos+250)*lineAdjuster/4*Math.sin(t/2.5)));
					curvePath.quadTo((float) (startposx8  + Originalappletwidth/4), (float) (startposy8+(Originalappletheight/4) * Math.cos(t/2.5)), (float) (startposx8 + Originalappletwidth/2), (float) (startposy8 + Originalappletheight/3));
					break;
				case 3:
					curvePath.moveTo((float) (startposx8 + Originalappletwidth/4 * Math.cos(t/2.5)), (float) (startposy8 + Originalappletwidth/4*Math.sin(t/2.5)));

					// The start stays on a fixed circle of radius width/4, while the end point
					// swings diagonally by xpos*lineAdjuster/4.
					curvePath.quadTo((float) (startposx8  + Originalappletwidth/4), (float) (startposy8+(Originalappletheight/4) * Math.cos(t/2.5)), (float) (startposx8 + Originalappletwidth/2 + (xpos*lineAdjuster/4) * Math.cos(t/2.5)), (float) (startposy8 + Originalappletheight/3+ (xpos*lineAdjuster/4) * Math.cos(t/2.5)) );
					break;
				case 9:
					curvePath.moveTo((float) (startposx8 + (10*xpos/4)*Math.cos(t/2.5)), (float) (startposy8 + (10*xpos/4)*Math.sin(t/2.5)));
					curvePath.quadTo((float) (startposx8  + Originalappletwidth/4), (float) (startposy8+(Originalappletheight/4) * Math.cos(t/2.5)), (float) (startposx8 + Originalappletwidth/2+ (10*xpos/4)*Math.cos(t/2.5)), (float) (startposy8 + Originalappletheight/3+(10*xpos/4)*Math.cos(t/2.5)) );
					break;
				case 8:
					// The radius 5*(xpos*1.25)/4 is 1.5625*xpos, about 633 when xpos reaches 405.
					curvePath.moveTo((float) (startposx8 + (5*(xpos*1.25f)/4)*Math.cos(t/2.5)), (float) (startposy8 + (5*(xpos*1.25f)/4)*Math.sin(t/2.5)));
					curvePath.quadTo((float) (startposx8  + Originalappletwidth/4), (float) (startposy8+(Originalappletheight/4) * Math.cos(t/2.5)), (float) (startposx8 + Originalappletwidth/2 + (5*(xpos*1.25f)/4)*Math.cos(t/2.5)), (float) (startposy8 + Originalappletheight/3) );
					if(!land)
						curvePath.transform(matrixTranslate_8);
					break;
				case 10:
					curvePath.moveTo((float) (startposx8 + Originalappletwidth/4 * Math.cos(t/2.5)), (float) (startposy8 + Originalappletwidth/4*Math.sin(t/2.5)));
					curvePath.quadTo((float) (startposx8  + Originalappletwidth/4), (float) (startposy8+(Originalappletheight/4) * Math.cos(t/2.5)), (float) (startposx8 + Originalappletwidth/2), (float) (startposy8 + Originalappletheight/3 - (xpos*lineAdjuster/4)*Math.cos(t/2.5)) );
					if(!land){
						// Stretched 1.4 in x about the origin, then moved left 0.11 of the width;
						// swapping the two would change where the shape lands.
						curvePath.transform(matrixScale);
						curvePath.transform(matrixTranslate2);
					}
					break;
				case 14:
					curvePath.moveTo((float) (startposx8 + Originalappletwidth/4 * Math.cos(t/2.5)), (float) (startposy8 + Originalappletwidth/4*Math.sin(t/2.5)));
					curvePath.quadTo((float) (startposx8  + Originalappletwidth/4), (float) (startposy8+(Originalappletheight/4) * Math.cos(t/2.5)), (float) (startposx8 + Originalappletwidth/2), (float) (startposy8 + Originalappletheight/3 - (xpos+235)*lineAdjuster/4*Math.cos(t/2.5)));
					if(!land){
						curvePath.transform(matrixScale);
						curvePath.transform(matrixTranslate2);
					}
					break;
				case 11:
					// Only the vertical offset grows, by 0.13*xpos*lineAdjuster/4; with
					// lineAdjuster 30 and xpos 405 it is about 395.
					curvePath.moveTo((float) (startposx8 + Originalappletwidth/4 * Math.cos(t/2.5)), (float) (startposy8 - (0.13f*xpos)*lineAdjuster/4*Math.sin(t/2.5)));
					curvePath.quadTo((float) (startposx8  + Originalappletwidth/4), (float) (startposy8+(Originalappletheight/4) * Math.cos(t/2.5)), (float) (startposx8 + Originalappletwidth/2), (float) (startposy8 + Originalappletheight/3 - (0.13f*xpos)*lineAdjuster/4*Math.cos(t/2.5)));
					if(!land){
						curvePath.transform(matrixScale);
						curvePath.transform(matrixTranslate2);
					}
					break;
				case 2:
					curvePath.moveTo((float) (startposx8  + Originalappletwidth/4 * Math.cos(t/2.5)), (float) (startposy8 + Originalappletwidth/4 * Math.sin(t/2.5)));
					curvePath.quadTo((float) (startposx8  + Originalappletwidth/4), (float) (startposy8+(Originalappletheight/4) * Math.cos(t/2.5)), (float) (startposx8 + Originalappletwidth/2 + (xpos+235)*lineAdjuster/4 * Math.cos(t/2.5)), (float) (startposy8 + Originalappletheight/3 + Originalappletwidth/4 * Math.cos(t/2.5)));
					if(!land){
						// Rotated 90 degrees about the canvas centre, moved right 0.15 of the
						// width, stretched 1.2 in x about the origin, then moved left 0.215 of the
						// width.
						curvePath.transform(matrixRotation);
						curvePath.transform(matrixTranslate_2);
						curvePath.transform(matrixScale2);
						curvePath.transform(matrixTranslate3);
					}
					break;
				case 1:
					curvePath.moveTo((float) (startposx8  + ((xpos*lineAdjuster/4)*Math.cos(t/2.5)) ), (float) (startposy8 + (Originalappletwidth/4)*Math.sin(t/2.5)));
					curvePath.quadTo((float) (startposx8  + Originalappletwidth/4), (float) (startposy8+(Originalappletheight/4) * Math.cos(t/2.5)), (float) (startposx8 + Originalappletwidth/2), (float) (startposy8 + Originalappletheight/3 + (Originalappletwidth/4) * Math.cos(t/2.5)) );
					if(!land){
						// Rotated 90 degrees about the centre, moved left 0.17 of the width, then
						// scaled 1.9 by 1.5 about the origin.
						curvePath.transform(matrixRotation);
						curvePath.transform(matrixTranslate_1);
						curvePath.transform(matrixScale_1);
					}
					break;
				case 6:
					curvePath.moveTo((float) (startposx8 + Originalappletwidth/4 * Math.cos(t/2.5)), (float) (startposy8 +( (10 * xpos/4)*Math.sin(t/2.5))));
					curvePath.quadTo((float) (startposx8  + Originalappletwidth/4), (float) (startposy8+(Originalappletheight/4) * Math.cos(t/2.5)), (float) (startposx8 + Originalappletwidth/2 + (10 * xpos/4) * Math.cos(t/2.5)), (float) (startposy8 + Originalappletheight/3 + (10 * xpos/4) * Math.cos(t/2.5)));
					break;
				case 12:
					curvePath.moveTo((float) (startposx8 + Originalappletwidth/4 * Math.cos(t/2.5)), (float) (startposy8 -( (10*xpos/4)*Math.sin(t/2.5))));
					curvePath.quadTo((float) (startposx8  + Originalappletwidth/4), (float) (startposy8+(Originalappletheight/4) * Math.cos(t/2.5)), (float) (startposx8 + Originalappletwidth/2 - (10*xpos/4) * Math.cos(t/2.5)), (float) (startposy8 + Originalappletheight/3 - (10*xpos/4) * Math.cos(t/2.5)));
					break;
				case 13:
					curvePath.moveTo((float) (startposx8 + (10*xpos/4 * Math.cos(t/2.5)) ), (float) (startposy8 + (Originalappletwidth/4*Math.sin(t/2.5))));
					curvePath.quadTo((float) (startposx8  + Originalappletwidth/4), (float) (startposy8+(Originalappletheight/4) * Math.cos(t/2.5)), (float) (startposx8 + Originalappletwidth/2 + (10*xpos/4) * Math.cos(t/2.5)), (float) (startposy8 + Originalappletheight/3 + (10*xpos/4) * Math.cos(t/2.5)));
					if(!land){
						// Rotated 90 degrees about the centre, then moved right a quarter of the
						// width.
						curvePath.transform(matrixRotation);
						curvePath.transform(matrixTranslate);
					}
					
					break;
				case 15:
					curvePath.moveTo((float) (startposx8 - (10*xpos/4) * Math.cos(t/2.5)), (float) (startposy8 - ((10*xpos/4)*Math.sin(t/2.5))));
					curvePath.quadTo((float) (startposx8  + Originalappletwidth/4), (float) (startposy8+(Originalappletheight/4) * Math.cos(t/2.5)), (float) (startposx8 + Originalappletwidth/2), (float) (startposy8 + Originalappletheight/3 - (10*xpos/4)*Math.cos(t/2.5)) );
					if(!land)
						curvePath.transform(matrixTranslate_5);
					break;
				case 7:
					curvePath.moveTo((float) (startposx8  + ((10*xpos/4) * Math.cos(t/2.5)) ), (float) (startposy8+((10*xpos/4)*Math.sin(t/2.5))));
					curvePath.quadTo((float) (startposx8  + Originalappletwidth/4), (float) (startposy8+(Originalappletheight/4) * Math.cos(t/2.5)), (float) (startposx8 + Originalappletwidth/2), (float) (startposy8 + Originalappletheight/3 + (10*xpos/4)*Math.cos(t/2.5)));
					if(!land)
						curvePath.transform(matrixTranslate_5);
					break;
				case 5:
					curvePath.moveTo((float) (startposx8 + Originalappletwidth/4 * Math.cos(t/2.5)), (float) (startposy8 +(Originalappletwidth/4)*Math.sin(t/2.5)));
					// Unlike the other cases, the control point also moves with xpos here.
					curvePath.quadTo((float) (startposx8  + Originalappletwidth/4 + (xpos*lineAdjuster/4) * Math.cos(t/2.5)), (float) (startposy8 + (xpos*lineAdjuster/4) * Math.cos(t/2.5)), (float) (startposx8 + Originalappletwidth/2), (float) (startposy8 + Originalappletheight/3 + (xpos*lineAdjuster/4) * Math.cos(t/2.5) ) );
					if(!land){
						curvePath.transform(matrixTranslate_5);
					}
					break;
				case 4:
					curvePath.moveTo((float) (startposx8  + ((0.65f*xpos)*lineAdjuster/4 * Math.cos(t/2.5)) ), (float) (startposy8+((Originalappletwidth/4)*Math.sin(t/2.5))));
					curvePath.quadTo((float) (startposx8  + Originalappletwidth/4), (float) (startposy8+(Originalappletheight/4) * Math.cos(t/2.5)), (float) (startposx8 + Originalappletwidth/2 + ((0.65f*xpos)*lineAdjuster/4) * Math.cos(t/2.5)), (float) (startposy8 + Originalappletheight/3 + (Originalappletwidth/4) * Math.cos(t/2.5)));
					if(!land){
						// Rotated about the centre, moved right a quarter of the width, stretched
						// 1.2 in x about the origin, then moved left 0.215 of the width.
						curvePath.transform(matrixRotation);
						curvePath.transform(matrixTranslate);
						curvePath.transform(matrixScale2);
						curvePath.transform(matrixTranslate3);
					}
					break;
				// Shape 16 lands here: nothing is added, so that family draws an empty path for
				// the whole cycle.
				default:
					break;
				}
				// Draws with the colour the dispatch left in mLinePaint; the reset makes the next
				// curve start a fresh contour.
				LunarView.c.drawPath(curvePath, mLinePaint);
				curvePath.reset();
			}
		}
	}
	
	/**
	 * Draws family two, reading count2, fader2, xpos2, countC2, visual2 and colorMode2_2, on the
	 * same path and paint as paint1.
	 */
	private void paint2(){
		// While count2 is below 10000, as in the first 699 frames after init, fader2 exceeds 1;
		// 9301 gives 7.99.
		if(count2 < countFadeLowerLimit)
			fader2 = (float) (countFadeLowerLimit-count2)*.01f;
		else
			if(count2 > countFadeUpperLimitFade)
				fader2 = 1 - (float) (countFadeUpperLimit-count2)*.01f;
			else
				fader2 = 0;

		// A lower bound is needed here because count2 starts at 9300. Family two shows from frame
		// 700, while family one fades out over frames 651..750.
		if(count2 >= 10000 && count2 <= countFadeUpperLimit)
			drawCurve2 = true;
		else
			drawCurve2 = false;

		// The 1401-frame cycle matches family one's, so the 700-frame offset holds after every
		// reset.
		if(count2 > countChangeLimit) {
			count2 = 10000;
			nextShape2();
		}

		if(drawCurve2 == true) {

			// xpos2 grows by the same 0.54 per drawn frame as xpos.
			xpos2 += .27*runningTime;

			// Uses the same colInc and colorIncr as paint1, so while both families are visible
			// each frame moves both ramps.
			if(colInc == true)
				if(countC2 < 252)
					countC2 += colorIncr;
				else {
					colorIncr = (int) (3*Math.random())+1;
					colInc = false;
				}
			else
				if(countC2 > 3)
					countC2 -= colorIncr;
				else
					colInc = true;

			for (int xx = 0; xx < 100; xx++){
				double t=(xpos2+(xx))%Originalappletwidth;
				
				if(colorScheme == 0) {
					setColorsMixed(xx, colorMode2_2, fader2, countC2);
				} else if (colorScheme == 1){
					setColorsRedtoSomeBlue(xx, fader2);
				} else if (colorScheme == 2){
					setColorsBlue(xx, fader2);
				}else if (colorScheme == 3){
					setColorsRedtoSomeGreen(xx, fader2);
				} else
					if(colorScheme == 4)
						setColorsBR(xx, fader2);
					else if(colorScheme == 5)
						setColorsYellow(xx, fader2);
					else if(colorScheme == 6)
						setColorsYtR(xx, fader2);
					else if(colorScheme == 8)
						setColorsBV(xx, fader2);
					else if(colorScheme == 9)
						setColorsBlueToCyan(xx, fader2);
					else if(colorScheme == 11)
						setColorsBlue3(xx, fader2);
					else if(colorScheme == 12)
						setMagandBlue(xx,fader2);
					else if(colorScheme == 13)
						setPurpandBlue(xx,fader2);
					else if(colorScheme == 14)
						setPurpandRed(xx,fader2);
					else if(colorScheme == 15)
						changingColors(fader2, countC2);
				
				// The point formulas repeat those in paint1 with xpos2 in place of xpos; compare
				// the transform lists case by case before changing either switch.
				switch(visual2){
				case 0:
					curvePath.moveTo((float) (startposx8 + (xpos2+250)*lineAdjuster/4*Math.cos(t/2.5)), (float) (startposy8 + (xpos2+250)*lineAdjuster/4*Math.sin(t/2.5)));
					curvePath.quadTo((float) (startposx8  + Originalappletwidth/4), (float) (startposy8+(Originalappletheight/4) * Math.cos(t/2.5)), (float) (startposx8 + Originalappletwidth/2), (float) (startposy8 + Originalappletheight/3));
					break;
				case 3:
					curvePath.moveTo((float) (startposx8 + Originalappletwidth/4 * Math.cos(t/2.5)), (float) (startposy8 + Originalappletwidth/4*Math.sin(t/2.5)));

					curvePath.quadTo((float) (startposx8  + Originalappletwidth/4), (float) (startposy8+(Originalappletheight/4) * Math.cos(t/2.5)), (float) (startposx8 + Originalappletwidth/2 + ((xpos2*lineAdjuster/4)) * Math.cos(t/2.5)), (float) (startposy8 + Originalappletheight/3+ ((xpos2*lineAdjuster/4)) * Math.cos(t/2.5)) );
					break;
				case 9:
					curvePath.moveTo((float) (startposx8 + (10*xpos2/4)*Math.cos(t/2.5)), (float) (startposy8 + (10*xpos2/4)*Math.sin(t/2.5)));
					curvePath.quadTo((float) (startposx8  + Originalappletwidth/4), (float) (startposy8+(Originalappletheight/4) * Math.cos(t/2.5)), (float) (startposx8 + Originalappletwidth/2+ (10*xpos2/4)*Math.cos(t/2.5)), (float) (startposy8 + Originalappletheight/3+(10*xpos2/4)*Math.cos(t/2.5)) );
					break;
				case 8:
					curvePath.moveTo((float) (startposx8 + (5*(xpos2*1.25f)/4)*Math.cos(t/2.5)), (float) (startposy8 + (5*(xpos2*1.25f)/4)*Math.sin(t/2.5)));
					curvePath.quadTo((float) (startposx8  + Originalappletwidth/4 ), (float) (startposy8+(Originalappletheight/4) * Math.cos(t/2.5)), (float) (startposx8 + Originalappletwidth/2 + (5*(xpos2*1.25f)/4)*Math.cos(t/2.5)), (float) (startposy8 + Originalappletheight/3) );
					if(!land)
						curvePath.transform(matrixTranslate_8);
					break;
				case 10:
					curvePath.moveTo((float) (startposx8 + Originalappletwidth/4 * Math.cos(t/2.5)), (float) (startposy8 + Originalappletwidth/4*Math.sin(t/2.5)));
					curvePath.quadTo((float) (startposx8  + Originalappletwidth/4), (float) (startposy8+(Originalappletheight/4) * Math.cos(t/2.5)), (float) (startposx8 + Originalappletwidth/2), (float) (startposy8 + Originalappletheight/3 - (xpos2*lineAdjuster/4)*Math.cos(t/2.5)) );
					if(!land){
						curvePath.transform(matrixScale);
						curvePath.transform(matrixTranslate2);
					}
					break;
				case 14:
					curvePath.moveTo((float) (startposx8 + Originalappletwidth/4 * Math.cos(t/2.5)), (float) (startposy8 + Originalappletwidth/4*Math.sin(t/2.5)));
					curvePath.quadTo((float) (startposx8  + Originalappletwidth/4), (float) (startposy8+(Originalappletheight/4) * Math.cos(t/2.5)), (float) (startposx8 + Originalappletwidth/2), (float) (startposy8 + Originalappletheight/3 - (xpos2+235)*lineAdjuster/4*Math.cos(t/2.5)));
					if(!land){
						curvePath.transform(matrixScale);
						curvePath.transform(matrixTranslate2);
					}
					break;
				case 11:
					curvePath.moveTo((float) (startposx8 + Originalappletwidth/4 * Math.cos(t/2.5)), (float) (startposy8 - (0.13f*xpos2)*lineAdjuster/4*Math.sin(t/2.5)));
					curvePath.quadTo((float) (startposx8  + Originalappletwidth/4), (float) (startposy8+(Originalappletheight/4) * Math.cos(t/2.5)), (float) (startposx8 + Originalappletwidth/2), (float) (startposy8 + Originalappletheight/3 - (0.13f*xpos2)*lineAdjuster/4*Math.cos(t/2.5)));
					if(!land){
						curvePath.transform(matrixScale);
						curvePath.transform(matrixTranslate2);
					}
					break;
				case 2:
					curvePath.moveTo((float) (startposx8  + Originalappletwidth/4 * Math.cos(t/2.5)), (float) (startposy8 + Originalappletwidth/4 * Math.sin(t/2.5)));
					curvePath.quadTo((float) (startposx8  + Originalappletwidth/4), (float) (startposy8+(Originalappletheight/4) * Math.cos(t/2.5)), (float) (startposx8 + Originalappletwidth/2 + (xpos2+235)*lineAdjuster/4 * Math.cos(t/2.5)), (float) (startposy8 + Originalappletheight/3 + Originalappletwidth/4 * Math.cos(t/2.5)));
					if(!land){
						curvePath.transform(matrixRotation);
						// Here the shift after the rotation is matrixTranslate, a quarter of the
						// width.
						curvePath.transform(matrixTranslate);
						curvePath.transform(matrixScale2);
						curvePath.transform(matrixTranslate3);
					}
					break;
				case 1:
					curvePath.moveTo((float) (startposx8  + ((xpos2*lineAdjuster/4)*Math.cos(t/2.5)) ), (float) (startposy8 + (Originalappletwidth/4)*Math.sin(t/2.5)));
					curvePath.quadTo((float) (startposx8  + Originalappletwidth/4), (float) (startposy8+(Originalappletheight/4) * Math.cos(t/2.5)), (float) (startposx8 + Originalappletwidth/2), (float) (startposy8 + Originalappletheight/3 + (Originalappletwidth/4) * Math.cos(t/2.5)) );
					if(!land){
						curvePath.transform(matrixRotation);
						curvePath.transform(matrixTranslate_1);
						curvePath.transform(matrixScale_1);
					}
					break;
				case 6:
					curvePath.moveTo((float) (startposx8 + Originalappletwidth/4 * Math.cos(t/2.5)), (float) (startposy8 +( (10 * xpos2/4)*Math.sin(t/2.5))));
					curvePath.quadTo((float) (startposx8  + Originalappletwidth/4), (float) (startposy8+(Originalappletheight/4) * Math.cos(t/2.5)), (float) (startposx8 + Originalappletwidth/2 + (10 * xpos2/4)* Math.cos(t/2.5)), (float) (startposy8 + Originalappletheight/3 + (10 * xpos2/4)* Math.cos(t/2.5)));
					break;
				case 12:
					curvePath.moveTo((float) (startposx8 + Originalappletwidth/4 * Math.cos(t/2.5)), (float) (startposy8 -( (10*xpos2/4)*Math.sin(t/2.5))));
					curvePath.quadTo((float) (startposx8  + Originalappletwidth/4), (float) (startposy8+(Originalappletheight/4) * Math.cos(t/2.5)), (float) (startposx8 + Originalappletwidth/2 - (10*xpos2/4) * Math.cos(t/2.5)), (float) (startposy8 + Originalappletheight/3 - (10*xpos2/4) * Math.cos(t/2.5)));
					break;
				case 13:
					curvePath.moveTo((float) (startposx8 + (10*xpos2/4 * Math.cos(t/2.5)) ), (float) (startposy8 + (Originalappletwidth/4*Math.sin(t/2.5))));
					curvePath.quadTo((float) (startposx8  + Originalappletwidth/4), (float) (startposy8+(Originalappletheight/4) * Math.cos(t/2.5)), (float) (startposx8 + Originalappletwidth/2 + (10*xpos2/4) * Math.cos(t/2.5)), (float) (startposy8 + Originalappletheight/3 + (10*xpos2/4) * Math.cos(t/2.5)));
					if(!land){
						curvePath.transform(matrixRotation);
						curvePath.transform(matrixTranslate);
					}
					
					break;
				case 15:
					curvePath.moveTo((float) (startposx8 - (10*xpos2/4) * Math.cos(t/2.5)), (float) (startposy8 - ((10*xpos2/4)*Math.sin(t/2.5))));
					curvePath.quadTo((float) (startposx8  + Originalappletwidth/4), (float) (startposy8+(Originalappletheight/4) * Math.cos(t/2.5)), (float) (startposx8 + Originalappletwidth/2), (float) (startposy8 + Originalappletheight/3 - (10*xpos2/4)*Math.cos(t/2.5)) );
					if(!land)
						curvePath.transform(matrixTranslate_5);
					break;
				case 7:
					curvePath.moveTo((float) (startposx8  + ((10*xpos2/4) * Math.cos(t/2.5)) ), (float) (startposy8+((10*xpos2/4)*Math.sin(t/2.5))));
					curvePath.quadTo((float) (startposx8  + Originalappletwidth/4), (float) (startposy8+(Originalappletheight/4) * Math.cos(t/2.5)), (float) (startposx8 + Originalappletwidth/2), (float) (startposy8 + Originalappletheight/3 + (10*xpos2/4)*Math.cos(t/2.5)));
					if(!land)
						curvePath.transform(matrixTranslate_5);
					break;
				case 5:
					curvePath.moveTo((float) (startposx8 + Originalappletwidth/4 * Math.cos(t/2.5)), (float) (startposy8 +(Originalappletwidth/4)*Math.sin(t/2.5)));
					curvePath.quadTo((float) (startposx8  + Originalappletwidth/4 + (xpos2*lineAdjuster/4) * Math.cos(t/2.5)), (float) (startposy8 + (xpos2*lineAdjuster/4) * Math.cos(t/2.5)), (float) (startposx8 + Originalappletwidth/2), (float) (startposy8 + Originalappletheight/3 + (xpos2*lineAdjuster/4) * Math.cos(t/2.5) ) );
					if(!land){
						curvePath.transform(matrixTranslate_5);
					}
					break;
				case 4:
					curvePath.moveTo((float) (startposx8  + ((0.65f*xpos2)*lineAdjuster/4 * Math.cos(t/2.5)) ), (float) (startposy8+((Originalappletwidth/4)*Math.sin(t/2.5))));
					curvePath.quadTo((float) (startposx8  + Originalappletwidth/4), (float) (startposy8+(Originalappletheight/4) * Math.cos(t/2.5)), (float) (startposx8 + Originalappletwidth/2 + ((0.65f*xpos2)*lineAdjuster/4) * Math.cos(t/2.5)), (float) (startposy8 + Originalappletheight/3 + (Originalappletwidth/4) * Math.cos(t/2.5)));
					if(!land){
						curvePath.transform(matrixRotation);
						curvePath.transform(matrixTranslate);
						curvePath.transform(matrixScale2);
						curvePath.transform(matrixTranslate3);
					}
					break;
				default:
					break;
				}
				// Draws this curve, then empties the shared path for the next one.
				LunarView.c.drawPath(curvePath, mLinePaint);
				curvePath.reset();
			}
		}

	}
	
	/**
	 * Stops drawing through toDraw and drops the paints and path; paintVisual would meet null
	 * objects after this, so init must run before the next frame.
	 */
	@Override
	public void garbageCollect() {
		toDraw = false;
		mLinePaint2 = null;
		mLinePaint = null;
		curvePath = null;
		testPaint = null;
		
		sPaint = null;
		stPaint = null;
	}

}
