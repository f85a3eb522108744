/*
 * Robolectric tests of login. They cover the simulated login dialog shown at init, the token sent
 * to Unity, and the outcome of fail, cancel, a late server answer and bad server answers.
 * assertLoginFails swaps the backend for a plain HTTP server for the duration of one login, so the
 * SDK's request meets a chosen status and body.
 */
package com.belromex.sdkclass;

import static com.belromex.sdkclass.Harness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.jy.achive.SimulateSDK;
import com.jy.integrate.api.SDKJY;
import com.jy.integrate.helper.UserManager;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Init with auto-login, and the token reaching Unity. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void initShowsLoginAndEachLoginSendsANewTokenToUnity() throws Exception {
        startGame();
        assertTrue(latestDialog().isShowing());
        assertEquals("模拟登录", shadowOf(latestDialog()).getTitle().toString());

        String token = logIn();
        String userId = SDKJY.getInstance().getLoginResult().getUserId();
        // What reaches Unity shows up under the UnityPlayer log tag. Exactly one entry means one
        // send for one login.
        assertEquals(List.of("SDKTest.OnTokenBackCall(" + token + ")"), logs("UnityPlayer"));

        SDKMain.Login();
        idle();
        String second = logIn();
        assertNotEquals(token, second);
        assertEquals("SDKTest.OnTokenBackCall(" + second + ")", logs("UnityPlayer").get(1));
        // A second login keeps the user id but yields a new token.
        assertEquals(userId, SDKJY.getInstance().getLoginResult().getUserId());
    }

    @Test
    public void failAndCancelSendNoTokenAndALateAnswerIsNotASuccess() throws Exception {
        MainActivity activity = startGame();
        // The neutral button is the fail choice; the negative button, pressed below, is the cancel
        // choice. Both leave isLoginFailOrCancel true.
        click(AlertDialog.BUTTON_NEUTRAL);
        assertTrue(logs("JYSDKClasses").contains("Login Fail Result"));
        assertTrue(SimulateSDK.getInstance().isLoginFailOrCancel());

        SDKMain.Login();
        idle();
        click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(SimulateSDK.getInstance().isLoginFailOrCancel());

        // the server's answer to a login that arrives after the cancel
        UserManager.getInstance().login(activity, "");
        await(() -> logs(UserManager.TAG).stream().anyMatch(msg -> msg.startsWith("login response")));
        idle();
        assertTrue(logs("UnityPlayer").isEmpty());
    }

    /** The log-in button while a server answering with this status and body stands in for the backend. */
    private void assertLoginFails(int status, String body) throws Exception {
        withoutBackend(() -> {
            // This binds localhost:8090 while withoutBackend has the backend stopped, so the SDK's
            // login request lands here.
            HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8090), 0);
            server.createContext("/", exchange -> {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                // The length is the UTF-8 byte count, not the string length, so the declared size
                // matches what is written.
                exchange.sendResponseHeaders(status, bytes.length);
                exchange.getResponseBody().write(bytes);
                exchange.close();
            });
            server.start();
            try {
                // Earlier failures stay in the log, so counting them first lets the await below
                // wait for exactly one more.
                long before = logs("JYSDKClasses").stream().filter("Login Fail Result"::equals).count();
                SDKMain.Login();
                idle();
                click(AlertDialog.BUTTON_POSITIVE);
                await(() -> logs("JYSDKClasses").stream().filter("Login Fail Result"::equals).count() > before);
            } finally {
                server.stop(0);
            }
            return null;
        });
    }

    @Test
    public void aServerErrorARefusalOrAnAnswerWithoutDataIsALoginFail() throws Exception {
        startGame();
        // Three cases: HTTP 500 with an empty body, a 200 carrying a refusal code, and a 200
        // success code with no data field. Each must end in Login Fail Result and send nothing to
        // Unity.
        assertLoginFails(500, "");
        assertLoginFails(200, "{\"code\":401,\"msg\":\"bad sign\"}");
        assertLoginFails(200, "{\"code\":200}");
        assertTrue(logs("UnityPlayer").isEmpty());
    }
}
