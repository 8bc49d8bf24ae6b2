/*
 * Shows a settings screen built from an XML preference resource and makes eight entries, keyed
 * Download through Download8, each open a listing for a different app package when tapped. Each
 * click handler builds a link form chosen by the static appstore value and passes it to openURL(),
 * which launches a view intent for it.
 */
package dorvavel.reffects;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import java.net.MalformedURLException;
import java.net.URL;

public class Preferences extends PreferenceActivity {
	/**
	 * Selects which link form every download entry opens: 0, the default, a market search, and 1
	 * and 2 other store-specific forms; any other value makes the entries open nothing while still
	 * reporting the click as handled.
	 */
	public static int appstore = 0;	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The preferences must be loaded before findPreference() can find the keys below; if the
		// resource lacks one of them, findPreference() returns null and the listener call on it
		// throws.
		addPreferencesFromResource(R.xml.preferences);		
		Preference customPref = findPreference("Download");
		customPref.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				  			    
				// Only one branch runs per click, read from appstore at tap time, so a change to
				// appstore applies from the next tap.
				if (appstore==1) openURL("samsungapps://ProductDetail/mobile.visuals.polar.lotus");
				else if (appstore==0) openURL("market://search?q=pname:mobile.visuals.polar.lotus");
				else if (appstore==2) openURL("http://www.amazon.com/gp/mas/dl/android?p=mobile.visuals.polar.lotus");
				// Returning true marks the click as handled.
				return true;
			}
		});
		// Same pattern as the first entry, each remaining entry differing only in its key and
		// package name.
		Preference customPref2 = findPreference("Download2");
		customPref2.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				
				if (appstore==1) openURL("samsungapps://ProductDetail/mobile.visuals.hypnotic.mandala");
				else if (appstore==0) openURL("market://search?q=pname:mobile.visuals.hypnotic.mandala");
				else if (appstore==2) openURL("http://www.amazon.com/gp/mas/dl/android?p=mobile.visuals.hypnotic.mandala");
				return true;
			}
		});
		Preference customPref3 = findPreference("Download3");
		customPref3.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				if (appstore==1) openURL("samsungapps://ProductDetail/mobile.visuals.inter.curves");
				else if (appstore==0) openURL("market://search?q=pname:mobile.visuals.inter.curves");
				else if (appstore==2) openURL("http://www.amazon.com/gp/mas/dl/android?p=mobile.visuals.inter.curves");			
				return true;
			}
		});
		Preference customPref4 = findPreference("Download4");
		customPref4.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				
				if (appstore==1) openURL("samsungapps://ProductDetail/mobile.visuals.mag.pulse");
				else if (appstore==0) openURL("market://search?q=pname:mobile.visuals.mag.pulse");
				else if (appstore==2) openURL("http://www.amazon.com/gp/mas/dl/android?p=mobile.visuals.mag.pulse");		
				return true;
			}
		});
		Preference customPref5 = findPreference("Download5");
		customPref5.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				
				if (appstore==1) openURL("samsungapps://ProductDetail/inter.dimff");
				else if (appstore==0) openURL("market://search?q=pname:inter.dimff");
				else if (appstore==2) openURL("http://www.amazon.com/gp/mas/dl/android?p=inter.dimff");	
				return true;
			}
		});
		Preference customPref6 = findPreference("Download6");
		customPref6.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				
				if (appstore==1) openURL("samsungapps://ProductDetail/mobile.visuals.cosmic.pulsator");
				else if (appstore==0) openURL("market://search?q=pname:mobile.visuals.cosmic.pulsator");
				else if (appstore==2) openURL("http://www.amazon.com/gp/mas/dl/android?p=mobile.visuals.cosmic.pulsator");	
				return true;
			}
		});
		Preference customPref7 = findPreference("Download7");
		customPref7.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				
				if (appstore==1) openURL("samsungapps://ProductDetail/ultra.warper");
				else if (appstore==0) openURL("market://search?q=pname:ultra.warper");
				else if (appstore==2) openURL("http://www.amazon.com/gp/mas/dl/android?p=ultra.warper");	
				return true;
			}
		});
		Preference customPref8 = findPreference("Download8");
		customPref8.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
			@Override
			public boolean onPreferenceClick(Preference preference) {
				
				if (appstore==1) openURL("samsungapps://ProductDetail/mobile.visuals.lotusexpanderfc");
				else if (appstore==0) openURL("market://search?q=pname:mobile.visuals.lotusexpanderfc");
				else if (appstore==2) openURL("http://www.amazon.com/gp/mas/dl/android?p=mobile.visuals.lotusexpanderfc");	
				return true;
			}
		});
	}
	
	
	/**
	 * The URL check only prints a failure and its result is discarded; the intent starts either
	 * way. If no installed app handles the link's scheme, nothing opens and the failure is printed.
	 */
	private void openURL(String adUrl) {
	    try {
	        new URL(adUrl);
	    } catch (MalformedURLException e) {
	        e.printStackTrace();
	    }
	    // Uri.parse does not validate, so the given string becomes the intent data unchanged and
	    // the system picks a handling app by its scheme.
	    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(adUrl));
	    try {
	        startActivity(i);
	    } catch (ActivityNotFoundException e) {
	        // The failure is only printed to standard error; nothing is shown on screen.
	        e.printStackTrace();
	    }
	}
}
