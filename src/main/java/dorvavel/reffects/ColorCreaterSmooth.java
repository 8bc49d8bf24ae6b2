/*
 * Produces a slowly cycling RGB colour. Each createColor call moves three counters by incr toward
 * their channel maximum, reverses them at each bound, copies the enabled channels into r, g and b,
 * clamps these to 0..255, and returns them in a shared array. reset changes the bounds between
 * calls; the three-argument form picks each minimum as a random number of tenths of its maximum.
 * After garbageCollect, createColor and the three-argument reset have no array or random source to
 * use.
 */
package dorvavel.reffects;

import java.util.Random;

public class ColorCreaterSmooth {

	int time;
	
	/**
	 * XD is the red counter, bounded by MAXR and MINR; XDG is bounded by the green limits and XDB
	 * by the blue limits.
	 */
	int XD;
	int XDB;
	int XDG;
	
	int Rstart;
	int Gstart;
	int Bstart;
	
	int incr;
	
	int ColorNow;
	
	/**
	 * true means the counter is rising toward its maximum; false means it is falling toward its
	 * minimum.
	 */
	boolean upp = true;
	boolean uppG = true;
	boolean uppB = true;

	/**
	 * A false flag freezes that channel at its last value, or at a value given through setR, setG
	 * or setB, while its counter keeps moving.
	 */
	boolean Rchange = true;
	boolean Gchange = true;
	boolean Bchange = true;
	
	int r;
	int g;
	int b;
	
	int rRel;
	int gRel;
	int bRel;
	
	/**
	 * Colour before the latest createColor or reset call.
	 */
	int bold;
	int rold;
	int gold;
	
	int adjust;
	
	/**
	 * The same array is returned on every call, so the next createColor call overwrites values a
	 * caller still holds.
	 */
	int[] colorvalues = new int[3];
	
	Random rand;
	
	int MAXR;
	int MAXG;
	int MAXB;
	
	int MINR;
	int MING;
	int MINB;
	
	
	public ColorCreaterSmooth(int _Rstart, int _Gstart, int _Bstart, int _MAXR, int _MAXG, int _MAXB,
			int _incr, int _adjust){
	
		time = 1;
		
		incr = _incr;
		adjust = _adjust;
		
		Rstart = _Rstart;
		Gstart = _Gstart;
		Bstart = _Bstart;
		
		MAXR = _MAXR;
		MAXG = _MAXG;
		MAXB = _MAXB;
		
		MINR = 0;
		MING = 0;
		MINB = 0;
		
		rand = new Random(System.currentTimeMillis());
	}
	
	public void reset(int _MAXR, int _MAXG, int _MAXB, int _MINR, int _MING, int _MINB){
		rold = r;
		gold = g;
		bold = b;
		time = 1;
		
		MAXR = _MAXR;
		MAXG = _MAXG;
		MAXB = _MAXB;
		
		MINR = _MINR;
		MING = _MING;
		MINB = _MINB;
		
	}
	
	public void reset(int _MAXR, int _MAXG, int _MAXB){
		rold = r;
		gold = g;
		bold = b;
		time = 1;
		
		MAXR = _MAXR;
		MAXG = _MAXG;
		MAXB = _MAXB;
		
		rRel = RandomLibrary.Intervall(rand, 0, 10);
		gRel = RandomLibrary.Intervall(rand, 0, 10);
		bRel = RandomLibrary.Intervall(rand, 0, 10);
		
		// Example: MAXR 200 and rRel 3 give MINR 60, so red then cycles between about 60 and 200.
		MINR = rRel*MAXR/10;
		MING = gRel*MAXG/10;
		MINB = bRel*MAXB/10;
		
		
		
	}

	public void garbageCollect(){
		colorvalues = null;
		rand = null;
	}
	
	public int[] createColor(){
		
		rold = r;
		gold = g;
		bold = b;
		
		// The bound is tested before stepping, so a counter can overshoot its limit, and the
		// turning call does not move it. Example: with incr 10 and MAXR 25, red goes 0, 10, 20,
		// 30, stays at 30 while upp flips, then 20.
		if(upp){
			if(XD < MAXR){
				XD = XD + incr;
			}
			else{
				upp = false;
			}
		}
		else{
			if(XD > MINR){
				XD = XD - incr;
			}
			else{
				upp = true;
			}
		}///////////////////////////////////
		
		//////Green Channel//////////////////
		if(uppG){
			if(XDG < MAXG){
				XDG = XDG + incr;
			}
			else{
				uppG = false;
			}
		}
		else{
			if(XDG > MING){
				XDG = XDG - incr;
			}
			else{
				uppG = true;
			}
		}///////////////////////////////////
		
		//////Blue Channel//////////////////
		if(uppB){
			if(XDB < MAXB){
				XDB = XDB + incr;
			}
			else{
				uppB = false;
			}
		}
		else{
			if(XDB > MINB){
				XDB = XDB - incr;
			}
			else{
				uppB = true;
			}
		}///////////////////////////////////
		
		//////Set color Channels//////////////////
		
		
		if(Rchange){
			r = XD;
		}
		if(Gchange){
			g = XDG;
		}
		if(Bchange){
			b = XDB;
		}
		
		
		// Clamping is needed because counters can overshoot, or maxima can exceed 255, and a
		// falling counter can pass below zero.
		if(r > 255){
			r = 255;
		}
		if(g > 255){
			g = 255;
		}
		if(b > 255){
			b = 255;
		}
		
		if(r < 0){
			r = 0;
		}
		if(g < 0){
			g = 0;
		}
		if(b < 0){
			b = 0;
		}
		
		// The array always receives the clamped values.
		colorvalues[0] = r;
		colorvalues[1] = g;
		colorvalues[2] = b;
		
		
		
		return colorvalues;
		
	}
	
	public int getR(){
		return r;
	}
	
	public int getG(){
		return g;
	}
	
	public int getB(){
		return b;
	}
	
	public void setR(int _r){
		r = _r;
	}
	
	public void setG(int _g){
		g = _g;
	}
	
	public void setB(int _b){
		b = _b;
	}
	
	public void setIncr(int _incr){
		incr = _incr;
	}
	
	public void setChanges(boolean _Rchange, boolean _Gchange, boolean _Bchange){
		Rchange = _Rchange;
		Gchange = _Gchange;
		Bchange = _Bchange;
	}
	
	
}
