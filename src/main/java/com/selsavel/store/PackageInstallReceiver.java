/*
 * Reacts to package broadcasts once the action and the data URI's scheme pass m4.b_2.c checks
 * against PACKAGE_ADDED, PACKAGE_REPLACED and "package". It takes the package name from the URI.
 * It relaunches this app when the checks tie that name to its own package and the action to
 * PACKAGE_REPLACED. Finally it starts the APK cleanup job for the package.
 */
package com.selsavel.store;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class PackageInstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        m4.b_2.j("context", context);
        m4.b_2.j("intent", intent);
        String action = intent.getAction();
        Uri data;
        if ((m4.b_2.c(action, "android.intent.action.PACKAGE_ADDED") || m4.b_2.c(action, "android.intent.action.PACKAGE_REPLACED")) && (data = intent.getData()) != null && m4.b_2.c(data.getScheme(), "package")) {
            // For data "package:org.demo" the scheme-specific part is "org.demo".
            String schemeSpecificPart = data.getSchemeSpecificPart();
            if (schemeSpecificPart != null) {
                // Relaunch this app after it has updated itself
                if (m4.b_2.c(schemeSpecificPart, context.getPackageName()) && m4.b_2.c(action, "android.intent.action.PACKAGE_REPLACED")) {
                    try {
                        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(schemeSpecificPart);
                        if (launchIntentForPackage != null) {
                            // NEW_TASK is needed to start an activity from a receiver, and
                            // CLEAR_TASK removes the app's existing task so the relaunch starts
                            // fresh.
                            launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            context.startActivity(launchIntentForPackage);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Cleanup runs for every package that reaches this point, this app included, after
                // any relaunch attempt.
                new c4.a_2(new PackageInstallReceiver$onReceive$1(context, schemeSpecificPart)).start();
            }
        }
    }
}
