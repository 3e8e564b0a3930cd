/*
 * Compares the installed version code with the one AppStore reports. When the installed one is
 * older, it shows a dialog that back and outside touches cannot dismiss, whose button opens the
 * store listing.
 */
package update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import store.AppStore;

/**
 * Compares the installed version of the app with the newest one that the store offers.
 */
public class UpdateChecker {

    private final Context context;

    public UpdateChecker(Context context) {
        this.context = context;
    }

    /**
     * When the store offers a newer version, shows a dialog asking the person to update and
     * returns true.
     */
    public boolean isUpdateRequired() {
        final String packageName = context.getPackageName();
        int installed;
        try {
            // If the package lookup fails, no update is demanded and no dialog shows.
            installed = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        // An equal version code counts as current. Only a strictly newer one shows the dialog.
        if (AppStore.getNewestVersionCode(packageName) <= installed) {
            return false;
        }
        // The context must be able to show a dialog, such as an Activity. The method returns true
        // right after show, without waiting for the button.
        new AlertDialog.Builder(context)
                .setTitle("Update required")
                .setMessage("A newer version of this app is available. Please update to continue.")
                .setCancelable(false)
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + packageName)));
                    }
                })
                .show();
        return true;
    }
}
