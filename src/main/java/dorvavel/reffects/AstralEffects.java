/*
 * Runs a full-screen activity that hosts a LunarView and controls which screen it draws by setting
 * static flags on LunarView (drawMenu, drawInstr, drawAbout, drawTrial) and by clearing
 * LunarView.currentVisual. The options menu and the back key are the two routes that change these
 * flags, and touches are forwarded to the view as integer coordinates. One interstitial ad object
 * is created in onCreate with this activity as its listener. showAd and the exit entry load it,
 * and onReceiveAd shows it once a load completes. showAd also follows a fixed 12-step schedule
 * that mixes interstitials, rating dialogs and idle steps.
 */
package dorvavel.reffects;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.appbrain.AppBrain;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;

import java.net.MalformedURLException;
import java.net.URL;

public class AstralEffects extends Activity implements View.OnKeyListener, View.OnTouchListener, AdListener{
	
	/**
	 * Selects the label set in onCreateOptionsMenu; a value outside 0..4 matches no case, so the
	 * menu gets no items.
	 */
	static int language = 0; //0 = english, 1 = german, 2 = french, 3 = italian, 4 = spanish
	static boolean showDebug = false;
	static long lastFrame = 0L;
	static int headerHeight;
	static int imageW;
	static int imageH;
	static int imageW2;
	static int imageH2;
	static int adjust = 0;
	static boolean drawVisualsMenu = true;
	static boolean amarket = false;
	/**
	 * When true, the English menu omits the MENU_FULL entry; the other languages never add it.
	 */
	public static boolean qualComm = false;
	static boolean maya = false;
	/**
	 * When true, the English menu omits the Live Wallpaper entry.
	 */
	public static boolean noGoogleLinks = false;
	/**
	 * Set to true each time showAd opens the rating dialog.
	 */
	public static boolean rateApp = false;
	/**
	 * onKeyDown declares a local of the same name, so that method never writes this field.
	 */
	static boolean keyPressHandled;
	
	/**
	 * Item ids shared by onCreateOptionsMenu, which adds them, and onOptionsItemSelected, which
	 * dispatches on them.
	 */
	private static final int MENU_MENU = 4;
	private static final int MENU_EXIT = 5;
	private static final int MENU_INSTRUCTIONS = 6;
	private static final int MENU_ABOUT = 7;
	private static final int MENU_FULL = 8;
	private static final int MENU_LW = 9;
            
	
	private static String APPLICATION_ID = "YOUR_APPLICATION_ID";
	
	private LunarView mLunarView;
	
	int id;
	int times;
	
    private InterstitialAd interstitial;
    
    /**
     * adRequest1 to adRequest6 serve the six interstitial steps of showAd's schedule; adRequest7
     * serves the exit entry.
     */
    AdRequest adRequest1;
    AdRequest adRequest2;
    AdRequest adRequest3;
    AdRequest adRequest4;
    AdRequest adRequest5;
    AdRequest adRequest6;
    AdRequest adRequest7;
    
    /**
     * Number of showAd calls so far; adSelector holds adCounter mod 12 for the current call.
     */
    int adCounter = 0;
    int adSelector = 0;
	
	
	static final String OPTION_LIST2 = "/res/options2.txt";
	static final String EFFECT_LIST2 = "/res/visuals2.txt";
	static final String OPTION_LIST = "/res/options.txt";
	static final String EFFECT_LIST = "/res/visuals.txt";
	
    String MY_INTERSTITIAL_UNIT_ID = "YOUR_INTERSTITIAL_UNIT_ID";
	
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup the window
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Setup the main view
        setContentView(R.layout.lunar_layout);
        // Find the lunar view
        mLunarView = (LunarView) findViewById(R.id.lunar);
        // Initialize it
        mLunarView.setMe(this);
        // Set interrupts to this object
        mLunarView.setOnKeyListener(this);
        // Set interrupts to this object
        mLunarView.setOnTouchListener(this);

       
        AppBrain.init(this);
        
     // Create the interstitial.
        interstitial = new InterstitialAd(this, MY_INTERSTITIAL_UNIT_ID);

        
        // Create ad request.
        adRequest1 = new AdRequest();
        adRequest2 = new AdRequest();
        adRequest3 = new AdRequest();
        adRequest4 = new AdRequest();
        adRequest5 = new AdRequest();
        adRequest6 = new AdRequest();
        adRequest7 = new AdRequest();
        
        //Create the listener
        interstitial.setAdListener(this);

        
       
    }
    
	@Override
    protected void onRestart() {
        super.onRestart();   
    }

    @Override
    protected void onStart() {
        super.onStart();
        
     }

    @Override
    protected void onStop() {
        super.onStop();
      }

    
  /**Open url of app store and open selected app*/
	void openURL(){

		String url = "market://search?q=pname:astral.effectsf";
		try {
			// The parsed URL is discarded. A MalformedURLException is only printed, and the Intent
			// is still started; with no store app to open it, nothing opens.
			new URL(url);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
		try {
			startActivity(i);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**Open url of app store samsung and open selected app*/
	public void openURLSams(){
	    Uri uri1 = Uri.parse("samsungapps://ProductDetail/astral.effectsf");

	    Intent intent1 = new Intent(Intent.ACTION_VIEW, uri1);
	    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    try {
	        startActivity(intent1);
	    } catch (ActivityNotFoundException e) {
	        e.printStackTrace();
	    }
	}
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
        // Returns to the menu screen, releasing the running visual through garbageCollect before
        // dropping the static reference.
        case MENU_MENU:
        	LunarView.drawInstr = false;
			LunarView.drawMenu = true;
			LunarView.drawAbout = false;
			LunarView.drawTrial = false;
			if(LunarView.currentVisual!=null){
				LunarView.currentVisual.garbageCollect();
				LunarView.currentVisual = null;
			}
        return true;
        // Exit, in every language: requests an interstitial and then finishes the activity.
        case MENU_EXIT:
        	// The show branch runs only if isReady is already true at this point; a load that
        	// completes later reaches onReceiveAd instead.
        	interstitial.loadAd(adRequest7);
    		if (interstitial.isReady()) {
    		    interstitial.show();
    		}
    		finish();
        return true;
        case MENU_ABOUT:
        	// About sets drawInstr as well, so the back key leaves this screen through onKeyDown's
        	// first branch.
        	LunarView.drawInstr = true;
			LunarView.drawMenu = false;
			LunarView.drawAbout = true;
			LunarView.drawTrial = false;			
        return true;
        case MENU_INSTRUCTIONS:
        	LunarView.drawInstr = true;
			LunarView.drawMenu = false;
			LunarView.drawAbout = false;
			LunarView.drawTrial = false;
        return true;
        case MENU_FULL:
        	// An appstore value of 1 opens the product page through the samsungapps: URI; any
        	// other value opens the market: search.
        	if(Preferences.appstore==1){
        		openURLSams();
            }else{
        		openURL();
            }
        return true;
        case MENU_LW:
        	Intent settingsActivity = new Intent(getBaseContext(),
                    Preferences.class);
            startActivity(settingsActivity);
        return true;
        }
        return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu){
		 super.onCreateOptionsMenu(menu);
		 
		 // Only English adds the Live Wallpaper and MENU_FULL entries; languages 1 to 4 add
		 // Instructions, About, Menu and Exit.
		 switch(language){
		 case(0):
			 menu.add(0, MENU_INSTRUCTIONS, 0, "Instructions");
			 menu.add(0, MENU_ABOUT, 0, "About");
			 if(noGoogleLinks==false){
			 menu.add(0, MENU_LW, 0, "Live Wallpaper");
			 }
			 menu.add(0, MENU_MENU, 0, "Menu");
			 if(qualComm==false){
				 // Both labels use MENU_FULL, so they open the same store link.
				 if(maya==true){
					 menu.add(0, MENU_FULL, 0, "Maya calendar"); 
				 }else{
					 menu.add(0, MENU_FULL, 0, "Full version"); 
				 }
				
			 }
			 
			 menu.add(0, MENU_EXIT, 0, "Exit");	
			 break;
		 case(1):
			 menu.add(0, MENU_INSTRUCTIONS, 0, "Instruktion");
			 menu.add(0, MENU_ABOUT, 0, "Hilfe");
			 menu.add(0, MENU_MENU, 0, "Menu");
			 menu.add(0, MENU_EXIT, 0, "Ausgang");	
			 break;
		 case(2):
			 menu.add(0, MENU_INSTRUCTIONS, 0, "Instructions");
			 menu.add(0, MENU_ABOUT, 0, "Information");
			 menu.add(0, MENU_MENU, 0, "Menu");
			 menu.add(0, MENU_EXIT, 0, "Sortie");	
			 break;
		 case(3):
			 menu.add(0, MENU_INSTRUCTIONS, 0, "Istruzione");
			 menu.add(0, MENU_ABOUT, 0, "Information");
			 menu.add(0, MENU_MENU, 0, "Menu");
			 menu.add(0, MENU_EXIT, 0, "Usacita");	
			 break;
		 case(4):
			 menu.add(0, MENU_INSTRUCTIONS, 0, "Instrucciones");
			 menu.add(0, MENU_ABOUT, 0, "Información");
			 menu.add(0, MENU_MENU, 0, "Menú");
			 menu.add(0, MENU_EXIT, 0, "Salida");	
			 break;
		 }
		 
		 return true;
	}
	
	/**Ad in activity*/
	public void showAd(){

		// The counter increments after the check, so the first call uses step 0. Over steps 0..11,
		// steps 1, 3, 5, 7, 9 and 11 load an interstitial with requests 1 to 6, steps 2 and 6 open
		// the rating dialog, and steps 0, 4, 8 and 10 do nothing. Example: the 7th call has
		// adCounter 6 and opens the dialog.
		adSelector = adCounter%12;
		if (adSelector==1) {
		      
			interstitial.loadAd(adRequest1);
		    if (interstitial.isReady()) {
		        interstitial.show();
		       }
			
		} else if(adSelector==2){
			fullVpromoter.showRateDialog2(this, null);
			rateApp = true;
		} else if(adSelector==3){
			interstitial.loadAd(adRequest2);
		    if (interstitial.isReady()) {
		        interstitial.show();
		    }
		} else if(adSelector==5){
			interstitial.loadAd(adRequest3);
		    if (interstitial.isReady()) {
		        interstitial.show();
		    }
		    
		} else if(adSelector==6){
			fullVpromoter.showRateDialog2(this, null);
			rateApp = true;
		    
		} else if(adSelector==7){
			interstitial.loadAd(adRequest4);
		    if (interstitial.isReady()) {
		        interstitial.show();
		    }
		    
		} else if(adSelector==9){
			interstitial.loadAd(adRequest5);
		    if (interstitial.isReady()) {
		        interstitial.show();
		    }
		    
		} else if(adSelector==11){
			interstitial.loadAd(adRequest6);
		    if (interstitial.isReady()) {
		        interstitial.show();
		    }
		    
		}
		
		adCounter++;
		
	}
	
	
	/**Listener for touched view*/
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		// Coordinates are truncated to whole pixels; the cast assumes this listener is registered
		// only on a LunarView, as onCreate does.
		int x = (int) event.getX();
		int y = (int) event.getY();
		
		((LunarView) v).viewTouched(x, y);
		
		// Returning false leaves the touch unconsumed.
		return false;
		
	}
	
    /**Destroy current visual if destroyed*/
    @Override
    public void onDestroy() {
    	
        super.onDestroy();
        
        // Clears the static visual so that it does not outlive this activity; unlike the menu and
        // back paths, garbageCollect is not called here.
        LunarView.currentVisual = null;
    }
        
    /**In case paused*/
   	@Override
	protected void onPause() {
   		
		super.onPause();
	
	}
      
    /**In case resumed*/
    @Override
	protected void onResume() {
		super.onResume();
	
		// Restarts the view's drawing thread on each resume; getThread must already return a
		// thread.
		mLunarView.getThread().setRunning(true);
	}
    
    /**In case resumed*/
    @Override
	protected void onPostResume(){
		super.onPostResume();
				
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
	}
	
   /**Respond to key interrupts*/
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {

	   // Stays true for the three back-key cases handled here; every other path takes the
	   // superclass result.
	   boolean keyPressHandled = true;
	   
	    // Back first closes the instructions or about screen, then closes a running visual, and
	    // only at the menu passes the key to the default Activity handling.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
	    	
	    	if(LunarView.drawInstr){
	    		LunarView.drawInstr = false;
	    		LunarView.drawAbout = false;
				LunarView.drawMenu = true;	 
	    	}else if(LunarView.drawAbout){
	    		LunarView.drawInstr = false;
				LunarView.drawAbout = false;
				LunarView.drawMenu = true;	
	    	}else if(LunarView.currentVisual!=null){
	    		LunarView.currentVisual.garbageCollect();
	    		LunarView.currentVisual = null;
	    		LunarView.drawMenu = true;
	    		LunarView.drawAbout = false;
				LunarView.drawInstr = false;			
	    	}else{
	    		keyPressHandled = super.onKeyDown(keyCode, event);
	    	}

	    	} else if (keyCode == KeyEvent.KEYCODE_POWER) {
	    		keyPressHandled = super.onKeyDown(keyCode, event);
	    } else {
	    	
	    	keyPressHandled = super.onKeyDown(keyCode, event);
	    }
	    
	    return keyPressHandled;
	    
   }///////////////////////////////////////////////////////

/**Respond to key interrupts*/
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// The action value is discarded; returning false leaves key events on the view unconsumed.
		event.getAction();
		
		 return false;
		
	}

	@Override
	public void onDismissScreen(Ad ad) {
		
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
		
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		
	}

	@Override
	public void onPresentScreen(Ad ad) {
		
	}

	@Override 
	public void onReceiveAd(Ad ad) {
	    // Shows the ad only if the one received is this activity's interstitial.
	    if (ad == interstitial) {
	       interstitial.show();
	    }
	}
	
	
}
