/*
 * Paints the notice shown once the trial is over, as a Visual: a grey fill over the whole canvas,
 * six lines of black text stacked from the top, and one of three drawables below them chosen by
 * the selected effect. All drawing uses static state on LunarView (canvas c, canvas size,
 * typeface, drawables, chosen effect), and init must run before paintVisual because it creates the
 * two paints.
 */
package dorvavel.reffects;

import android.graphics.Paint;
import android.graphics.Rect;

public class TrialScreen extends Visual {

	Paint tPaint;
	Paint bPaint;

	@Override
	public void init(String args) {
		bPaint = new Paint();
		tPaint = new Paint();
	}

	@Override
	public void paintVisual() {

		bPaint.setStyle(Paint.Style.FILL);
		bPaint.setARGB(255, 165, 165, 165);
		tPaint.setTypeface(LunarView.typeface1);
		// Text size follows orientation: landscape uses height/14, while portrait uses height/27
		// when wider than 300 and height/19 otherwise; a 480-high landscape canvas gets 480/14 =
		// 34.
		if (LunarView.mCanvasWidth > LunarView.mCanvasHeight)
			tPaint.setTextSize(LunarView.mCanvasHeight / 14);
		else {
			if (LunarView.mCanvasWidth > 300) {
				tPaint.setTextSize(LunarView.mCanvasHeight / 27);
			} else {
				tPaint.setTextSize(LunarView.mCanvasHeight / 19);
			}
		}

		tPaint.setARGB(255, 0, 0, 0);

		int teksti_y1 = -(int) tPaint.getFontMetrics().top;

		int timeInd = 0;
		if (timeInd < 0)
			timeInd = 0;

		Rect rect = new Rect(0, 0, LunarView.mCanvasWidth,
				LunarView.mCanvasHeight);
		LunarView.c.drawRect(rect, bPaint);

		if (timeInd == 0) {
			LunarView.c.drawText("The trial period is over. ", 0,
					teksti_y1 * 1, tPaint);
			LunarView.c.drawText("You can view all of the ", 0,
					teksti_y1 * 2, tPaint);

		} else if (1 == 0) {

			LunarView.c.drawText("You can use this trial version "
					+ timeInd, 0, teksti_y1 * 1, tPaint);
			LunarView.c.drawText("more time. You can view all the ", 0,
					teksti_y1 * 2, tPaint);

		}

		else {

			LunarView.c.drawText("You can use this trial version "
					+ timeInd, 0, teksti_y1 * 1, tPaint);
			LunarView.c.drawText("more times. You can view all the ", 0,
					teksti_y1 * 2, tPaint);

		}
		LunarView.c.drawText("visuals for as long time as you", 0,
				teksti_y1 * 3, tPaint);
		LunarView.c.drawText("want with the full version.", 0,
				teksti_y1 * 4, tPaint);

		
		if (AstralEffects.amarket) {
			LunarView.c.drawText("Press the \"Full version\" button", 0,
					teksti_y1 * 5, tPaint);
			LunarView.c.drawText("on the menu to download it!", 0,
					teksti_y1 * 6, tPaint);
		} else {
			LunarView.c.drawText("Search for \"Astral Effects  ", 0,
					teksti_y1 * 5, tPaint);
			LunarView.c.drawText("full version\" on your appstore!", 0,
					teksti_y1 * 6, tPaint);
		}
		
		// Effects 0, 3, 6, 9 and 12 show mTrial, effects 1, 4, 7, 10 and 13 show mTrial2, and
		// every other value shows mTrial3.
		if ((LunarView.chooseneffect == 0) || (LunarView.chooseneffect == 3) || (LunarView.chooseneffect == 6)|| (LunarView.chooseneffect == 9)|| (LunarView.chooseneffect == 12)) {
			
			// Canvases under 350 high start the 240-wide image at the sixth baseline and end it at
			// y = 320; taller ones start it at the seventh baseline and make it 320 high.
			if(LunarView.mCanvasHeight<350){
				LunarView.mTrial.setBounds(0, teksti_y1 * 6, 240, 320);
			}else{
				LunarView.mTrial.setBounds(0, teksti_y1 * 7, 240, teksti_y1 * 7+320);
			}
			

			LunarView.mTrial.draw(LunarView.c);

		} else if ((LunarView.chooseneffect == 1)||(LunarView.chooseneffect == 4)||(LunarView.chooseneffect == 7)||(LunarView.chooseneffect == 10)||(LunarView.chooseneffect == 13)) {
			
			if(LunarView.mCanvasHeight<350){
				LunarView.mTrial2.setBounds(0, teksti_y1 * 6, 240, 320);
			}else{
				LunarView.mTrial2.setBounds(0, teksti_y1 * 7, 240, teksti_y1 * 7+320);
			}
			LunarView.mTrial2.draw(LunarView.c);

		} else {
			
			if(LunarView.mCanvasHeight<350){
				LunarView.mTrial3.setBounds(0, teksti_y1 * 6, 240, 320);
			}else{
				LunarView.mTrial3.setBounds(0, teksti_y1 * 7, 240, teksti_y1 * 7+320);
			}
			LunarView.mTrial3.draw(LunarView.c);

		}

	}

	@Override
	public void garbageCollect() {

	}

}
