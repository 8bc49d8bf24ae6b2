package dorvavel.reffects;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * Upgrade dialog: offers the ad free full version of the app.
 */
public class fullVpromoter {

	/**
	 * Shows the offer on the activity. One button opens the full version's page the way the
	 * "Full version" menu item does, the other closes the dialog. The editor is not used.
	 */
	public static void showRateDialog2(final AstralEffects ae, final SharedPreferences.Editor editor) {
		AlertDialog.Builder builder = new AlertDialog.Builder(ae);
		builder.setTitle("Upgrade to premium");
		builder.setMessage("Get rid of the ads with the ad free full version of Astral Effects!");
		builder.setPositiveButton("Full version", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (Preferences.appstore == 1) {
					ae.openURLSams();
				} else {
					ae.openURL();
				}
			}
		});
		builder.setNegativeButton("No, thanks", null);
		builder.show();
	}
}
