/*
 * Drives the options menu, the settings screen and the interstitial ad on the 480x800 phone that
 * RunningApp starts before each test and stops after it, where it also sets Preferences.appstore
 * back to 0. Each pick goes through phone.menu, which rebuilds the menu with onCreateOptionsMenu
 * and passes the chosen item to onMenuItemSelected. phone.lastStarted then moves the started
 * intents into phone.started. When one of them targets Preferences, it opens that activity as
 * phone.settings, so settings can be used only after such a call.
 */
package dorvavel.reffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.preference.PreferenceScreen;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 5, 6 and 8: the options menu, the settings screen with its store links, and the ads. */
public class OptionsTest extends RunningApp {
    @Test
    public void theOptionsMenuIsBuiltInEnglish() {
        // RoboMenu collects the items that onCreateOptionsMenu adds, in the order they are added,
        // so the list below checks both the titles and their order.
        RoboMenu menu = new RoboMenu(phone.app);
        assertTrue(phone.app.onCreateOptionsMenu(menu));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(menu.getItem(i).getTitle().toString());
        }
        assertEquals(Arrays.asList("Instructions", "About", "Live Wallpaper", "Menu", "Full version", "Exit"),
                titles);
    }

    @Test
    public void instructionsAndAboutDrawTextOverGrey() throws Exception {
        // Holds the Instructions frame so that About, drawn on the second pass, can be compared
        // with it.
        Bitmap instructions = null;
        for (String screen : new String[] {"Instructions", "About"}) {
            phone.menu(screen);
            // phone.shows checks drawAbout before drawInstr, so it reports "about" even if the
            // Instructions flag is still set when About is picked.
            assertEquals(screen.toLowerCase(), phone.shows());
            // Waiting for two new frames gives a frame drawn after the pick, not one that was
            // already being drawn when it came.
            Bitmap frame = phone.holder.nextFrames(2);
            assertTrue(screen + " has the grey background",
                    StartTest.count(frame, 0, 800, Color.rgb(165, 165, 165)) > 480 * 800 / 2);
            assertTrue(screen + " has its text", StartTest.count(frame, 0, 800, Color.BLACK) > 1000);
            assertEquals(screen + " has the header", Color.rgb(60, 70, 170), frame.getPixel(240, 2));
            if (instructions == null) {
                instructions = frame;
            } else {
                assertFalse("About tells another text", instructions.sameAs(frame));
            }
        }
    }

    @Test
    public void menuGoesBackToTheMenuAndFreesTheVisual() {
        // Row 2 starts a visual, and the test keeps it so it can check after leaving that its
        // paint was dropped.
        phone.tapRow(2);
        Visual played = LunarView.currentVisual;
        phone.menu("Menu");
        assertNull(LunarView.currentVisual);
        assertNull("the visual is freed", played.sPaint);
        // Only the prefix is checked, because the row the menu marks depends on what was played
        // last.
        assertTrue(phone.shows().startsWith("menu"));
    }

    @Test
    public void fullVersionOpensTheFullVersionsPageOnTheChosenStore() {
        // appstore is 0 here, because RunningApp resets it after every test, and 0 gives the
        // market link.
        phone.menu("Full version");
        assertView("market://search?q=pname:astral.effectsf", phone.lastStarted());
        Preferences.appstore = 1;
        phone.menu("Full version");
        assertView("samsungapps://ProductDetail/astral.effectsf", phone.lastStarted());
    }

    @Test
    public void aStoreLinkWithNoStoreToOpenItOpensNothingAndTheAppStays() {
        // With activity checks on, Robolectric refuses view intents that no activity resolves, as
        // on a phone without that store.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        phone.menu("Full version");
        Preferences.appstore = 1;
        phone.menu("Full version");
        phone.menu("Live Wallpaper");
        // The Preferences intent must still get through, and lastStarted opens it as
        // phone.settings for the pref call below.
        assertEquals(Preferences.class.getName(), phone.lastStarted().getComponent().getClassName());
        phone.pref("Download");
        // Neither store link nor the Download entry may be recorded, so the only intent started is
        // the one for Preferences.
        assertEquals("nothing more started", 1, phone.started.size());
        assertFalse(phone.app.isFinishing());
        assertFalse(phone.settings.isFinishing());
    }

    @Test
    public void exitAsksForAnAdThenFinishes() {
        // The listener has to be set before Exit, because only requests made after this call are
        // recorded.
        List<AdRequest.ErrorCode> asks = listenToTheInterstitial();
        phone.menu("Exit");
        // Exactly one request is expected, and under the test runner it fails with NO_FILL, so
        // each ad request appears as one entry.
        assertEquals(Arrays.asList(AdRequest.ErrorCode.NO_FILL), asks);
        assertTrue(phone.app.isFinishing());
    }

    @Test
    public void liveWallpaperOpensTheSettingsWhereEachEntryOpensItsAppOnTheChosenStore() {
        phone.menu("Live Wallpaper");
        // lastStarted must run before phone.settings is read, because opening the settings
        // activity happens inside it.
        assertEquals(Preferences.class.getName(), phone.lastStarted().getComponent().getClassName());
        PreferenceScreen screen = phone.settings.getPreferenceScreen();
        assertEquals(8, screen.getPreferenceCount());
        String[] apps = {"mobile.visuals.polar.lotus", "mobile.visuals.hypnotic.mandala",
            "mobile.visuals.inter.curves", "mobile.visuals.mag.pulse", "inter.dimff",
            "mobile.visuals.cosmic.pulsator", "ultra.warper", "mobile.visuals.lotusexpanderfc"};
        String[] stores = {"market://search?q=pname:", "samsungapps://ProductDetail/",
            "http://www.amazon.com/gp/mas/dl/android?p="};
        for (int entry = 0; entry < 8; entry++) {
            // The first key has no number and the others count from 2, so entry 0 is "Download"
            // and entry 7 is "Download8".
            String key = entry == 0 ? "Download" : "Download" + (entry + 1);
            assertEquals(key, screen.getPreference(entry).getKey());
            for (int store = 0; store < 3; store++) {
                Preferences.appstore = store;
                phone.pref(key);
                // For example, entry 4 on store 2 expects the amazon prefix followed by
                // inter.dimff.
                assertView(stores[store] + apps[entry], phone.lastStarted());
            }
        }
    }

    @Test
    public void everyOtherVisualStartAsksTheInterstitialAndTheVisualStillPlays() {
        List<AdRequest.ErrorCode> asks = listenToTheInterstitial();
        for (int start = 0; start < 12; start++) {
            phone.tapRow(start);
            // Only the odd starts (1, 3 and so on up to 11) may ask for an ad. The list is cleared
            // on every pass, so a size of 1 means exactly one request for this start.
            assertEquals("visual start " + start, start % 2 == 1 ? 1 : 0, asks.size());
            assertTrue(LunarView.currentVisual != null);
            asks.clear();
            // The loop relies on this tap in the middle of the screen leaving the visual before
            // the next row is tapped.
            phone.tap(240, 400);
        }
    }

    /** What the app's interstitial tells from now on. */
    private List<AdRequest.ErrorCode> listenToTheInterstitial() {
        List<AdRequest.ErrorCode> asks = new ArrayList<>();
        // The field is private, so ReflectionHelpers reads it by name, and setAdListener takes the
        // place of any listener set before.
        InterstitialAd interstitial = ReflectionHelpers.getField(phone.app, "interstitial");
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onReceiveAd(Ad ad) {
            }

            @Override
            public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
                // Only failures are recorded. Received ads and screen events leave the list as it
                // is.
                asks.add(errorCode);
            }

            @Override
            public void onPresentScreen(Ad ad) {
            }

            @Override
            public void onDismissScreen(Ad ad) {
            }

            @Override
            public void onLeaveApplication(Ad ad) {
            }
        });
        return asks;
    }

    /**
     * Checks that the intent is a view intent and that its data string is exactly the expected
     * link.
     */
    static void assertView(String link, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link, intent.getDataString());
    }
}
