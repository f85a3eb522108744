package com.belromex.sdkclass;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import backend.BackendServer;

import com.jy.integrate.api.SDKJY;
import com.jy.integrate.bean.LoginResult;

import java.io.IOException;
import java.net.BindException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/** Starts the game as Android and Unity do, with the backend stand-in answering. */
final class Harness {
    static final String LATEST_VERSION = "2.0";
    static final String DOWNLOAD_URL = "http://localhost:8090/download/game-2.0.apk";
    private static BackendServer backend;

    static void startBackend() throws IOException {
        if (backend == null) {
            try {
                backend = new BackendServer(LATEST_VERSION, DOWNLOAD_URL);
            } catch (BindException e) {
                // already started in this JVM by another Robolectric sandbox
            }
        }
    }

    /** Runs the body while the backend does not answer. */
    static void withoutBackend(Callable<?> body) throws Exception {
        backend.stop();
        try {
            body.call();
        } finally {
            backend = new BackendServer(LATEST_VERSION, DOWNLOAD_URL);
        }
    }

    /** MainActivity created by Android, then Unity's script calls SDKMain.InitSDK: the login dialog shows. */
    static MainActivity startGame() throws IOException {
        startBackend();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SDKMain.InitSDK(activity);
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            idle();
        }
    }

    static AlertDialog latestDialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void click(int button) {
        latestDialog().getButton(button).performClick();
        idle();
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** The simulated login dialog's log-in button, then the backend's answer: returns the new token. */
    static String logIn() throws InterruptedException {
        LoginResult before = SDKJY.getInstance().getLoginResult();
        click(AlertDialog.BUTTON_POSITIVE);
        await(() -> SDKJY.getInstance().getLoginResult() != before);
        return SDKJY.getInstance().getLoginResult().getToken();
    }
}
