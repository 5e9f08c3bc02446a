/*
 * Checks that the receiver the manifest registers for package added and removed broadcasts
 * re-sends each as one APPSTATECHANGED broadcast. That broadcast carries the data string and
 * APP_ADD or APP_REMOVE. A package change sends nothing.
 */
package com.selrotia.jplayercore.recevier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PackageInstallRecevicerTest {
    @Test
    public void packageBroadcastsBecomeAppStateChanged() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String[][] cases = {{Intent.ACTION_PACKAGE_ADDED, "APP_ADD"}, {Intent.ACTION_PACKAGE_REMOVED, "APP_REMOVE"}};
        for (String[] c : cases) {
            // The system hands the intent to the receiver that the manifest declares for it.
            Intent intent = new Intent(c[0], Uri.parse("package:com.example.game"));
            // Looks up the receiver the manifest declares for this intent; get(0) throws if none
            // is declared.
            String name = app.getPackageManager().queryBroadcastReceivers(intent, 0).get(0).activityInfo.name;
            // Clearing first leaves only the broadcast sent by this onReceive.
            shadowOf(app).clearBroadcastIntents();
            ((BroadcastReceiver) Class.forName(name).newInstance()).onReceive(app, intent);
            List<Intent> sent = shadowOf(app).getBroadcastIntents();
            assertEquals(1, sent.size());
            assertEquals("APPSTATECHANGED", sent.get(0).getAction());
            // PKGNAME holds the whole data string, "package:" prefix included.
            assertEquals("package:com.example.game", sent.get(0).getStringExtra("PKGNAME"));
            assertEquals(c[1], sent.get(0).getStringExtra("APPSTATECHANGED"));
        }

        shadowOf(app).clearBroadcastIntents();
        // The changed case calls the receiver directly, without the manifest lookup.
        new PackageInstallRecevicer().onReceive(app, new Intent(Intent.ACTION_PACKAGE_CHANGED, Uri.parse("package:a")));
        assertEquals(0, shadowOf(app).getBroadcastIntents().size());
    }
}
