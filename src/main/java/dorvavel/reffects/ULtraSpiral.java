/*
 * Draws a spiral of 1279 dots that grow in size along it, repainted each frame over a black
 * background and coloured from a 256-entry palette that is rebuilt every 195 frames. In init,
 * countArrayindices builds one spiral, then calculateRotatedHypnoSpiralPoints stores
 * nuHypnoSpirals rotated copies of it. paintVisual draws one copy per frame and steps rotAngle
 * through the copies, so the spiral appears to turn. setValues must run first because it sets
 * vertices, k and the sizes the builders read. CreateRandomPalette fills palette2 with per-channel
 * ramps that reflect off 0 and 255.
 */
package dorvavel.reffects;

import android.graphics.Paint;

import java.util.Random;

//Hypnospiral

public class ULtraSpiral extends Visual 
{
    private Paint mLinePaint; //for drawing   
    private Paint mLinePaint2; //for erasing
  
  
    //overall parameters
  
  boolean firstPalPass = true;
  
  
  //HypnoSpiral
  int rotAngle, rotAngle2;

  /**
   * Number of precomputed rotated copies; rotAngle indexes them.
   */
  int nuHypnoSpirals;
  int[] HypnoSpiralClr;
  
  boolean HypnoSpiralIn = true;
  int x = 0;
  int y = 0;
  int r;
  int vertices;
  /**
   * The unrotated spiral, as offsets from the centre.
   */
  int[] xPoints;
  int[] yPoints;
  int angle;
  int arrayIndexCount;

  int[][] palette;
  int[][] palette2;

  int[] simp1;
  
  boolean newColors = false;
  int numClrs = 256;
  int curClr = 0;
  int clrIncr = 5;
  /**
   * curClr wraps by subtracting clrLimit. init recomputes this value after setting clrIncr to 1,
   * giving 255.
   */
  int clrLimit = numClrs - clrIncr;
    
  int width;
  int k;
  int[] bgClr;

  int pcounter;

  int[] radies;
  int radieMax ;
		int colour;
		int angleDistance;
		int Distance;
		int sizecorr;
		int sizecorr2;
		int[] white;
		int[] black;
		
		int[][] polysX;
		int[][] polysY;
		
		int redStart;
		int greenStart;
		int blueStart;
		int colorMode;
		Random rand;
		
		int startChooser;
		int t;
  @Override
  public void init(String args) {
    LunarView.standardDoubleBuffering = true;
    rand = new Random(System.currentTimeMillis());
    LunarView.loopDelay = 0;
    
    int maxr = RandomLibrary.Intervall(rand, 0, 155) +100;
    int maxg = RandomLibrary.Intervall(rand, 0, 155) +100;
    int maxb = RandomLibrary.Intervall(rand, 0, 155) +100;

    
    // setValues must come before the colour creator and the point builders, which read ColorIncr,
    // vertices and k.
    setCenter();
    
    setValues();

    colorCreaterSmooth = new ColorCreaterSmooth( (maxr)/ 2,  (maxg)/ 2, (maxb) / 2, maxr, maxg, maxb, ColorIncr, 1); 
    HypnoSpiralIn = true;
    
    
    mLinePaint2 = new Paint();
    mLinePaint2.setARGB(255, 0, 0, 0);
    mLinePaint2.setStyle(Paint.Style.FILL);
    

    mLinePaint = new Paint();
    mLinePaint.setStyle(Paint.Style.FILL);
    mLinePaint.setARGB(255, 0, 255, 0);
    mLinePaint.setAntiAlias(true);
    mLinePaint.setDither(true);
    
        
    countArrayindices();   
    
    calculateRotatedHypnoSpiralPoints();
    
    clrIncr = 1;
    clrLimit = numClrs - clrIncr;
    
    // palette2 must exist before CreateRandomPalette writes into it.
    palette2 = new int[numClrs][3];
    
    CreateRandomPalette();
  }
  
	
 @Override
 public void setCenter(){
	  centerX = LunarView.mCanvasWidth / 2;
	  // Example: a height of 1920 gives centerY 1056, and paintVisual then draws 132 pixels
	  // higher, at 924.
	  centerY = (LunarView.mCanvasHeight*55 / 100);
 }

  public void calculateRotatedHypnoSpiralPoints(){
    int ang = 0;

    
    polysX = new int[nuHypnoSpirals][vertices];
    polysY = new int[nuHypnoSpirals][vertices];
    
    
    for(int j = 0; j < (nuHypnoSpirals ); j++){
        // With 12 copies, copy j is turned by j*30 degrees.
        ang = j * ((360/nuHypnoSpirals)); 
   
            for(int i = 0; i < (vertices); i++){
                // Standard 2D rotation: x' = x·cos - y·sin and y' = x·sin + y·cos. The products
                // use long, and dividing by 100000 removes the table's scale.
                long mult1 = ((long)TrigLookupTable.getCosinus(ang) * (long)xPoints[i]) ;
                long mult2 = ((long)yPoints[i]* (long)TrigLookupTable.getSinus(ang)) ;
                long mult3 = ((long)TrigLookupTable.getSinus(ang)*(long) xPoints[i]) ;
                long mult4 = ((long)TrigLookupTable.getCosinus(ang) * (long)yPoints[i]) ;
                int xtest =  (int) ((mult1 - mult2)/100000);
                polysX[j][i] = xtest;
                
                int ytest = (int) (mult3 + mult4)/100000;
                polysY[j][i] = ytest;
            }
    }
  }
  
  protected void setValues(){
    nuHypnoSpirals = 12;
    int averageSize = (LunarView.mCanvasWidth + LunarView.mCanvasHeight)/2;
    width = averageSize * 1/4;
    // Example: averageSize 1500 gives width 375 and k 7500.
    k = averageSize * 490/98;
    vertices = 1280;
    sizecorr = 27;
    sizecorr2 = 5;
    Distance = 6;
    ColorIncr = 40;
  }
 
  
  public void countArrayindices(){    
    
    angle = 0;
    int radieFactor = 0;
    int kdiv = 2000;
    int ai = 3145;
    r = 0;
    
   
    xPoints = new int[vertices];
    yPoints = new int[vertices];    
    radies = new int[vertices];
    for(int i = 0; i < (vertices); i++){
      // The product needs long because it exceeds int. Example with k 7500 at i = 1000:
      // radieFactor is 3145000, so r = 23587500000/20000000 = 1179.
      r = (int) ((long) k*radieFactor / ((long)10000*kdiv));
      
      xPoints[i] = r * (TrigLookupTable.getCosinus(angle)) / 100000;
      yPoints[i] = r * (TrigLookupTable.getSinus(angle)) / 100000;
      radies[i] = r;
      // The angle step shrinks as r grows. On a 1080-wide canvas, r = 540 gives 6 - 3 = 3, and
      // once r reaches the width the step is 0 or less.
      angleDistance = Distance - (Distance * r/LunarView.mCanvasWidth);
      angle += angleDistance;
      radieFactor += ai;
      }
    // The radius computed for the last vertex.
    radieMax = r;
  }
	
protected void selectColors() {
	// A draw under 50 of 0..100 picks increment 1 and sets newColors; otherwise the increment is
	// 17.
	if( (RandomLibrary.Intervall(rand, 0, 100) ) < 50){
	colorCreaterSmooth.setIncr(1);
  newColors = true;
	}
	else{
	  ColorIncr = 17;
	colorCreaterSmooth.setIncr(ColorIncr);
	newColors = false;
	}
	
	
}

 
  
  @Override
  public void paintVisual() {
    LunarView.c.drawRect(0, 0, LunarView.mCanvasWidth,LunarView.mCanvasHeight, mLinePaint2);
    pcounter += 1;
    // Every 195th frame, the palette is rebuilt.
    if(pcounter % 195 ==0){
      CreateRandomPalette();
    }

      for(int i=0; i<vertices-1; i++){
          // Example with width 375 at i = 1278: 5*375*1278/13500 + 1 = 178. Early dots are raised
          // to the minimum of 5.
          int size = ((sizecorr2*(width)*i/(sizecorr*500))+1);
          if(size < 5){
            size = 5;
          }
          mLinePaint.setARGB(255, palette2[curClr][0], palette2[curClr][1], palette2[curClr][2]);
          curClr += clrIncr;
          // curClr is not reset between frames, and 1279 steps per frame modulo 255 shift the
          // colours by 4 entries each frame.
          if (curClr >= (clrLimit)) {
            curClr -= (clrLimit);
          } 
          
          LunarView.c.drawCircle((centerX + polysX[rotAngle][i]), (centerY + polysY[rotAngle][i])-( centerY/8), (size/2), mLinePaint);

      }
      
      // rotAngle wraps at either end, so the copies are shown cyclically in the chosen direction.
      if(HypnoSpiralIn){
          if(rotAngle < nuHypnoSpirals-1){
              rotAngle++;
          }
          else{
              rotAngle=0;
          }
      } else {
          if(rotAngle > 0){
              rotAngle--;
          }
          else{
              rotAngle=nuHypnoSpirals-1;
          }
      }
      paintCommands();
    
    
  }
  
  protected void chooseStartColors(){
	  // A draw with no matching case leaves the previous start colours.
	  startChooser = RandomLibrary.Intervall(rand, 0, 12);
	 switch( startChooser){
	 case 0:
		 redStart = 86;
		 greenStart = 1;
		 blueStart = 55;
		 break;
	case 1:
		redStart = 218;
		greenStart = 140;
		blueStart = 245;
		break;
	case 2:
		redStart = 250;
		greenStart = 101;
		blueStart = 126;
		break;
	case 3:
		redStart = 83;
		greenStart = 103;
		blueStart = 101;
		break;
	case 4:
		redStart = 212;
		greenStart = 123;
		blueStart = 252;
		break;
	case 5:
		redStart = 147;
		greenStart = 246;
		blueStart = 137;
		break;
	case 6:
		redStart = 32;
		greenStart = 31;
		blueStart = 50;
		break;
	case 7:
		redStart = 12;
		greenStart = 27;
		blueStart = 116;
		break;
	case 8:
		redStart = 188;
		greenStart = 225;
		blueStart = 253;
		break;
	case 9:
		redStart = 230;
		greenStart = 250;
		blueStart = 227;
		break;
	case 10:
		redStart = 231;
		greenStart = 232;
		blueStart = 37;
		break;
	case 11:
		redStart = 52;
		greenStart = 204;
		blueStart = 82;
		break;
	}
	  
	  
	  
  }

  private void CreateRandomPalette() {

    int rr = 0;
    int gg = 0;
    int bt = 0;
    int rIncr, gIncr, bIncr;


    chooseStartColors();
    // Later rebuilds start every channel at 0, because rr, gg and bt keep their initial values.
    if(firstPalPass) { //only perform if palette is created for first time
      rr = redStart;
      gg = greenStart;
      bt = blueStart;
      firstPalPass = false;
      }

    int c = 15;
    int i = c-1;
    i= i/2;

    // i is 7 here, so each increment is a draw from 0..15 minus 7, and a zero is drawn again so
    // that every channel changes.
    do{
       rIncr = RandomLibrary.Intervall(rand, 0, c) - i;
    } while(rIncr == 0);
    do{
       gIncr = RandomLibrary.Intervall(rand, 0, c) - i;
    } while(gIncr == 0);    
    do{
       bIncr = RandomLibrary.Intervall(rand, 0, c) - i;
    } while(bIncr == 0);
   

    
    int r, g, b;

    for(i= 0; i < 256; i++) {
    	r = rr;
    	// Reflects the value into 0..255: 300 becomes 210, and -20 becomes 20. The loop repeats
    	// when one fold overshoots the other way, as when 600 becomes -90 and then 90.
    	do{
    		if (r > 255) {    
    			r = 255 - (r-255);
    		}    
    		if (r < 0) {    
    			r = -r;
    		}      
    	}while( (r > 255 || r < 0 ) ) ;
    	 
    	g = gg;
    	do{
    		if (g > 255) {    
    			g = 255 - (g-255);
    		}    
    		if (g < 0) {    
    			g = -g;
    		}
      }while((g > 255 || g < 0));
  
      b = bt;
      do{
    	  if (b > 255) {    
  			b = 255 - (b-255);
  		}    
  		if (b < 0) {    
  			b = -b;
  		}
      }while((b > 255 || b < 0));
  

      palette2[i][0] = r;
      palette2[i][1] = g;
      palette2[i][2] = b;

      rr += rIncr;
      gg += gIncr;
      bt += bIncr;
    }
  }
  
  @Override
  public void garbageCollect() { 
    toDraw = false; 
    rand = null; 
    // Releases the colour creator and drops the arrays and paints; after this the instance cannot
    // paint.
    colorCreaterSmooth.garbageCollect();
    colorCreaterSmooth = null;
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
}
