/*
 * Cleanup job that PackageInstallReceiver hands to c4.a_2 for each added or replaced package;
 * invoke runs deleteApkFiles and returns n_2.a. The scan covers the app-specific Downloads folder
 * first and the shared public Downloads folder second, and removes matching APKs from each. Errors
 * show up only through printStackTrace.
 */
package com.selsavel.store;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import m4.l_2;

import y3.n_2;

// Deletes downloaded APK files of the installed package from both download folders.
final class PackageInstallReceiver$onReceive$1 extends l_2 implements Function0<Object> {
    final Context context;
    /**
     * Prefix a file name must start with, case-sensitively, before the file is deleted.
     */
    final String packageName;

    public PackageInstallReceiver$onReceive$1(Context context, String str) {
        super(0);
        this.context = context;
        this.packageName = str;
    }

    @Override
    public Object invoke() {
        deleteApkFiles();
        return n_2.a;
    }

    public final void deleteApkFiles() {
        try {
            // getExternalFilesDir returns null when shared storage is unavailable, and listFiles
            // returns null when the path cannot be listed; either case skips that folder.
            File externalFilesDir = this.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (externalFilesDir != null && externalFilesDir.exists()) {
                File[] files = externalFilesDir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        String name = file.getName();
                        // Both checks must pass: with packageName "org.demo", "org.demo-2.apk" is
                        // deleted, while "org.demo.txt" and "Org.demo.apk" are kept.
                        if (StringsKt.endsWith(name, ".apk", false)) {
                            if (StringsKt.startsWith(name, this.packageName, false)) {
                                // A false return from delete leaves the file in place without
                                // notice; an exception here jumps to the outer catch, ending the
                                // scan before the public folder.
                                file.delete();
                            }
                        }
                    }
                }
            }
            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            if (externalStoragePublicDirectory != null && externalStoragePublicDirectory.exists()) {
                File[] publicFiles = externalStoragePublicDirectory.listFiles();
                if (publicFiles != null) {
                    for (File publicFile : publicFiles) {
                        String publicName = publicFile.getName();
                        if (StringsKt.endsWith(publicName, ".apk", false)) {
                            if (StringsKt.startsWith(publicName, this.packageName, false)) {
                                // This inner try lets one failing file be skipped while the loop
                                // goes on through the rest of the public folder.
                                try {
                                    publicFile.delete();
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
