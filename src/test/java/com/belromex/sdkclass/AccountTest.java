/*
 * Robolectric tests for switching accounts and for the real-name check, built on the shared
 * Harness helpers. Each test starts the game, opens the SDK's dialog, presses a button and checks
 * the toast or log that results.
 */
package com.belromex.sdkclass;

import static com.belromex.sdkclass.Harness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.jy.integrate.api.SDKJY;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Change account, anti-addiction. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void changeAccountRunsANewLoginAndToastsItsOutcome() throws Exception {
        MainActivity activity = startGame();
        String first = logIn();

        JYSDKClass.Instance().ChangeAccount(activity);
        idle();
        assertEquals("模拟登录", shadowOf(latestDialog()).getTitle().toString());
        String second = logIn();
        assertNotEquals(first, second);
        assertEquals("切换账号成功！", ShadowToast.getTextOfLatestToast());
        // the new login's token went to ChangeAccount's callback, not to Unity
        assertEquals(1, logs("UnityPlayer").size());

        JYSDKClass.Instance().ChangeAccount(activity);
        idle();
        // The neutral button is the simulated login's fail choice and the negative button its
        // cancel choice, as the two toasts show.
        click(AlertDialog.BUTTON_NEUTRAL);
        assertEquals("切换账号失败！", ShadowToast.getTextOfLatestToast());

        JYSDKClass.Instance().ChangeAccount(activity);
        idle();
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("login cancel！", ShadowToast.getTextOfLatestToast());
        // A cancelled switch keeps the previous login, so the current token is still the one from
        // the second login.
        assertEquals(second, SDKJY.getInstance().getLoginResult().getToken());
    }

    @Test
    public void eachRealNameAnswerReachesItsCallback() throws Exception {
        startGame();
        // The buttons are pressed in the order positive, neutral, negative, so the expected
        // results below run minor, adult, unverified.
        int[] buttons = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE};
        for (int button : buttons) {
            SDKMain.SDKAntiAddiction();
            idle();
            assertEquals("实名认证", shadowOf(latestDialog()).getTitle().toString());
            click(button);
        }
        // The filter keeps only the real-name results from the JYSDKClasses log, which also holds
        // entries from init and login.
        assertEquals(List.of("防沉迷认证-未成年", "防沉迷认证-成年", "防沉迷认证-未实名"), logs("JYSDKClasses").stream()
                .filter(msg -> msg.startsWith("防沉迷认证")).collect(Collectors.toList()));
    }
}
