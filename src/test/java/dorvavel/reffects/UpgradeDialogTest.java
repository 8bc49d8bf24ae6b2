/*
 * Checks the upgrade dialog in three cases: from either upgrade row, on the Samsung store, and
 * when it comes up by itself on the third visual start. Button clicks go through phone.dialog, and
 * the started links are read through phone.lastStarted.
 */
package dorvavel.reffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import org.junit.Test;
import org.robolectric.Shadows;

/** Job 7: the upgrade dialog. */
public class UpgradeDialogTest extends RunningApp {
    @Test
    public void eitherUpgradeRowOffersTheFullVersion() {
        // Rows 14 and 15 are the two upgrade lines, so tapping row 14 must show the dialog instead
        // of starting a visual.
        phone.tapRow(14);
        AlertDialog dialog = (AlertDialog) phone.shownDialog();
        assertNotNull(dialog);
        assertTrue(Shadows.shadowOf(dialog).getMessage().toString().contains("ad free full version"));
        assertNull("no visual plays", LunarView.currentVisual);
        phone.dialog(true);
        OptionsTest.assertView("market://search?q=pname:astral.effectsf", phone.lastStarted());
        // Pressing a button must also close the dialog.
        assertNull(phone.shownDialog());

        phone.tapRow(15);
        assertNotNull(phone.shownDialog());
        phone.dialog(false);
        assertNull(phone.shownDialog());
        // The single intent is the market link from the first dialog, so the negative button adds
        // nothing.
        assertEquals("closing opens nothing", 1, phone.started.size());
    }

    @Test
    public void onTheSamsungStoreItsButtonOpensTheSamsungPage() {
        // RunningApp resets appstore after the test, so this setting does not reach other tests.
        Preferences.appstore = 1;
        phone.tapRow(15);
        phone.dialog(true);
        OptionsTest.assertView("samsungapps://ProductDetail/astral.effectsf", phone.lastStarted());
    }

    @Test
    public void theThirdVisualStartShowsItAndTheFirstDoesNot() {
        for (int start = 0; start < 3; start++) {
            phone.tapRow(start);
            // Of starts 0, 1 and 2, only the third shows the dialog, and the visual plays in every
            // case.
            assertEquals("visual start " + start, start == 2, phone.shownDialog() != null);
            assertNotNull(LunarView.currentVisual);
            phone.tap(240, 400);
        }
    }
}
