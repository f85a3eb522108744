package com.belromex.sdkclass;

import android.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does Unity's part and no more: starts the backend stand-in, has Android create MainActivity, calls
 * SDKMain.InitSDK(activity) as a Unity script would, and prints what the player then sees.
 * Run: mvn test -Dtest=UnityExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

    @Test
    public void start() throws Exception {
        Harness.startGame();
        AlertDialog dialog = Harness.latestDialog();
        System.out.println("The player sees the dialog \"" + shadowOf(dialog).getTitle() + "\": "
                + shadowOf(dialog).getMessage() + "  [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()
                + "] [" + dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText() + "] ["
                + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
    }
}
