/*
 * Relays system package add and remove broadcasts as an "APPSTATECHANGED" broadcast whose extras
 * carry the package data string and APP_ADD or APP_REMOVE; other actions are only logged.
 */
package com.selrotia.jplayercore.recevier;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selrotia.jplayercore.Util.MyLog;

public class PackageInstallRecevicer extends BroadcastReceiver {

    private static final String TAG = "PackageInstallOrUnstallRecevicer";

    @Override
    public void onReceive(Context context, Intent intent) {

        MyLog.log(TAG, "PackageInstallRecevicer onReceive " + intent.getAction());
        // getDataString returns the intent's data URI as text, for these actions of the form
        // package:name, and that whole string is what PKGNAME carries.
        String packageName = intent.getDataString();
        // getAction() is dereferenced with no null check, so every delivered intent is expected to
        // carry an action.
        if (intent.getAction().equals("android.intent.action.PACKAGE_ADDED")) {
            Intent stateChangedIntent = new Intent("APPSTATECHANGED");
            stateChangedIntent.putExtra("PKGNAME", packageName);
            stateChangedIntent.putExtra("APPSTATECHANGED", "APP_ADD");
            context.sendBroadcast(stateChangedIntent);

        } else if (intent.getAction().equals("android.intent.action.PACKAGE_REMOVED")) {

            Intent stateChangedIntent = new Intent("APPSTATECHANGED");
            stateChangedIntent.putExtra("PKGNAME", packageName);
            stateChangedIntent.putExtra("APPSTATECHANGED", "APP_REMOVE");
            context.sendBroadcast(stateChangedIntent);

            if (packageName.equals("com.selrotia.lolvideoplayer")) {

            } else if (packageName.equals("com.selrotia.dotavideo")) {

            } else if (packageName.equals("com.selrotia.dota2video")) {

            }

        }

    }

}
