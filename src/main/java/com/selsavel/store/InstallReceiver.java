/*
 * Turns a PackageInstaller status broadcast into follow-up actions. A pending user action starts
 * the installer's confirmation activity. Any other status goes out as a REFRESH_APPS broadcast
 * carrying the package name and a success flag. After a success it also tries to open the
 * installed package's launch activity, reading only the extras the installer attached.
 */
package com.selsavel.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.util.Log;

public final class InstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        m4.b_2.j("context", context);
        m4.b_2.j("intent", intent);
        // A missing status reads as STATUS_FAILURE, so it falls to the failure branch below.
        int intExtra = intent.getIntExtra("android.content.pm.extra.STATUS", PackageInstaller.STATUS_FAILURE);
        String stringExtra = intent.getStringExtra("android.content.pm.extra.STATUS_MESSAGE");
        String packageName = intent.getStringExtra("android.content.pm.extra.PACKAGE_NAME");
        // A missing package name becomes "" so both broadcasts carry a string and the length check
        // before the launch cannot throw.
        if (packageName == null) {
            packageName = "";
        }
        Log.d("InstallReceiver", "Install status: " + intExtra + ", message: " + stringExtra + ", package: " + packageName);
        // The installer needs the user to confirm the action
        if (intExtra == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            Intent confirmIntent = intent.getParcelableExtra("android.intent.extra.INTENT");
            // Without the confirmation intent the method returns with no broadcast, so
            // REFRESH_APPS listeners hear nothing for this session.
            if (confirmIntent != null) {
                // A receiver's context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
                confirmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(confirmIntent);
                return;
            }
            return;
        }
        // Any status other than success and pending user action is reported as a failure.
        if (intExtra != PackageInstaller.STATUS_SUCCESS) {
            Intent failureIntent = new Intent("com.selsavel.store.REFRESH_APPS");
            failureIntent.putExtra("packageName", packageName);
            failureIntent.putExtra("success", false);
            context.sendBroadcast(failureIntent);
            return;
        }
        Intent successIntent = new Intent("com.selsavel.store.REFRESH_APPS");
        successIntent.putExtra("packageName", packageName);
        successIntent.putExtra("success", true);
        context.sendBroadcast(successIntent);
        // The launch is skipped when the name is empty, or when m4.b_2.c reports true for it
        // against this app's own package name.
        if (packageName.length() <= 0 || m4.b_2.c(packageName, context.getPackageName())) {
            return;
        }
        try {
            // getLaunchIntentForPackage yields null for a package with no launcher activity, and
            // then nothing starts; exceptions from the lookup or from startActivity are printed
            // and swallowed.
            Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(packageName);
            if (launchIntentForPackage != null) {
                launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntentForPackage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
