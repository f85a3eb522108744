/*
 * Robolectric tests of the SDKJY calls a game makes after init and login: paying, the version
 * check with its update download, uploading role data, and the float button. The pay and init
 * callbacks both record into one events list. nextEvent waits for the entry after the list's
 * current end, so each call's answer is read in order. Download completion is driven through
 * ShadowDownloadManager and a change notification on the downloads content URI.
 */
package com.belromex.sdkclass;

import static com.belromex.sdkclass.Harness.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jy.achive.SimulatePay;
import com.jy.integrate.api.SDKJY;
import com.jy.integrate.bean.LoginResult;
import com.jy.integrate.bean.PayParams;
import com.jy.integrate.bean.SubmitExtraDataParams;
import com.jy.integrate.callback.GameInitCallBack;
import com.jy.integrate.callback.GameNewPayCallBack;
import com.jy.integrate.helper.UploadServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

/** Pay, version check and update, role data and float point, called on SDKJY as a game calls them after SDKMain.InitSDK and a login. */
@RunWith(RobolectricTestRunner.class)
public class SdkLayerTest {

    /**
     * Both callbacks share this list. JUnit makes a new test object for each test method, so every
     * test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    private final GameNewPayCallBack payCallBack = new GameNewPayCallBack() {
        public void paySuccess() { events.add("paySuccess"); }
        public void payFail() { events.add("payFail"); }
        public void payCancel() { events.add("payCancel"); }
    };

    private final GameInitCallBack initCallBack = new GameInitCallBack() {
        public void initSuccess() { events.add("initSuccess"); }
        public void initFail() { events.add("initFail"); }
    };

    /**
     * Remembers the size before waiting and returns the first event added after the call. For
     * example, with two events stored it waits for a third and returns index 2.
     */
    private String nextEvent() throws InterruptedException {
        int before = events.size();
        await(() -> events.size() > before);
        return events.get(before);
    }

    @Test
    public void payOrdersThenBillsUnpaidUnlessSetPaidAndFailsForARefusedOrder() throws Exception {
        MainActivity activity = startGame();
        logIn();
        PayParams params = new PayParams();
        params.setProductId("gem60");
        params.setMoney(600);
        params.setOrderId("game-order-1");
        params.setServerId("s1");
        params.setRoleId("r1");

        SDKJY.getInstance().startPay(activity, params, payCallBack);
        // Without setPaid the simulated pay ends in payCancel.
        assertEquals("payCancel", nextEvent());

        // setPaid is static, so the finally block turns it off again; otherwise later pays in the
        // same JVM would succeed.
        SimulatePay.setPaid(true);
        try {
            SDKJY.getInstance().startPay(activity, params, payCallBack);
            assertEquals("paySuccess", nextEvent());
        } finally {
            SimulatePay.setPaid(false);
        }

        // Replacing the login with a user id the backend never issued makes the order request be
        // refused, which ends in payFail.
        SDKJY.getInstance().setLoginResult(new LoginResult("token", "a user the backend never gave out"));
        SDKJY.getInstance().startPay(activity, params, payCallBack);
        assertEquals("payFail", nextEvent());
    }

    /**
     * Counts the log lines the SDK writes when init succeeds. A count is used rather than a flag
     * because several checks in one test each add a line.
     */
    private int initSuccessCount() {
        return (int) logs("JYSDKClasses").stream().filter("initSuccess() called"::equals).count();
    }

    private void assertUserInitRuns(MainActivity activity, String gameVersion) throws InterruptedException {
        int before = initSuccessCount();
        SDKJY.getInstance().checkVersion(activity, gameVersion, initCallBack);
        await(() -> initSuccessCount() > before);
    }

    private ProgressDialog acceptUpdate(MainActivity activity) throws InterruptedException {
        // Game version 1.0 is older than LATEST_VERSION, so the update is offered. The await
        // recognises the offer by its message, which begins with 发现新版本 and the version.
        SDKJY.getInstance().checkVersion(activity, "1.0", initCallBack);
        await(() -> latestDialog() != null && shadowOf(latestDialog()).getMessage().toString().startsWith("发现新版本" + LATEST_VERSION));
        // Accepting the update starts the download and shows a ProgressDialog, which becomes the
        // latest dialog.
        click(AlertDialog.BUTTON_POSITIVE);
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        return progress;
    }

    private void finishDownload(MainActivity activity, int status) {
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(manager);
        Cursor queued = manager.query(new DownloadManager.Query());
        long id = 0;
        // The loop leaves id at the last row's id, so when several downloads are queued the last
        // one listed is the one finished. id stays 0 if nothing is queued.
        while (queued.moveToNext()) {
            id = queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID));
        }
        DownloadManager.Request request = shadow.getRequest(id);
        assertEquals(Uri.parse(DOWNLOAD_URL), shadowOf(request).getUri());
        request.setTitle(shadowOf(request).getUri().getLastPathSegment()); // the system's default, which the shadow lacks
        // Setting the status and then notifying the downloads URI lets the SDK's content observer
        // read the result as if the system had finished the download.
        shadowOf(request).setStatus(status);
        Uri downloads = Uri.parse("content://downloads/my_downloads");
        activity.getContentResolver().notifyChange(downloads, null);
        idle();
        // An empty observer list shows the SDK unregistered its observer once the download ended,
        // whichever status it ended with.
        assertTrue(shadowOf(activity.getContentResolver()).getContentObservers(downloads).isEmpty());
    }

    @Test
    public void versionCheckInitsOrOffersTheUpdateAndItsDownload() throws Exception {
        MainActivity activity = startGame();
        // An empty version, the latest version and an unparsable version each lead to initSuccess
        // without an update offer.
        assertUserInitRuns(activity, "");
        assertUserInitRuns(activity, LATEST_VERSION);
        assertUserInitRuns(activity, "not a version");

        ProgressDialog progress = acceptUpdate(activity);
        finishDownload(activity, DownloadManager.STATUS_FAILED);
        // A failed download is reported in the progress dialog's message.
        assertTrue(shadowOf(progress).getMessage().toString().contains("出现错误"));

        acceptUpdate(activity);
        finishDownload(activity, DownloadManager.STATUS_SUCCESSFUL);
        assertEquals("更新已下载完毕，是否安装？", shadowOf(latestDialog()).getMessage().toString());
        // The checks above are detected through the JYSDKClasses log. The empty list shows the
        // initCallBack passed to checkVersion received nothing in this test.
        assertTrue(events.isEmpty());
    }

    @Test
    public void versionCheckFailsInitOfflineOrWithoutAnswer() throws Exception {
        MainActivity activity = startGame();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, checkVersion fails init straight away and toasts a request to
        // connect.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SDKJY.getInstance().checkVersion(activity, "1.0", initCallBack);
        assertEquals("initFail", nextEvent());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("请连接网络"));

        // With the backend stopped the request gets no answer, which also ends in initFail, so the
        // list holds both failures.
        withoutBackend(() -> {
            SDKJY.getInstance().checkVersion(activity, "1.0", initCallBack);
            return nextEvent();
        });
        assertEquals(List.of("initFail", "initFail"), events);
    }

    @Test
    public void roleDataReachesTheBackend() throws Exception {
        MainActivity activity = startGame();
        SubmitExtraDataParams params = new SubmitExtraDataParams();
        params.setRoleId("r7");
        params.setRoleName("Hero");
        params.setRoleLevel("12");
        params.setServerId("s2");
        params.setServerName("Server 2");
        SDKJY.getInstance().submitExtraData(activity, params);
        // submitExtraData and setData each upload the role, so two answers are logged under
        // UploadServer.TAG.
        SDKJY.getInstance().setData(activity, params, null);
        await(() -> logs(UploadServer.TAG).size() == 2);
        for (String answer : logs(UploadServer.TAG)) {
            // Each answer must be a success that echoes the role name back.
            assertTrue(answer, answer.contains("\"code\":200") && answer.contains("\"roleName\":\"Hero\""));
        }
    }

    @Test
    public void floatPointShowsHidesAndChangesAccount() throws Exception {
        MainActivity activity = startGame();
        Dialog login = latestDialog();
        SDKJY.getInstance().setFloatVisible(true);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The float point is taken to be the last child added to the activity's content view.
        TextView floatPoint = (TextView) content.getChildAt(content.getChildCount() - 1);
        assertEquals("账号", floatPoint.getText().toString());
        assertEquals(View.VISIBLE, floatPoint.getVisibility());

        // Clicking it opens a new simulated login dialog, which is the account-change path.
        floatPoint.performClick();
        assertNotSame(login, latestDialog());
        assertEquals("模拟登录", shadowOf(latestDialog()).getTitle().toString());

        SDKJY.getInstance().setFloatVisible(false);
        assertEquals(View.GONE, floatPoint.getVisibility());
    }
}
