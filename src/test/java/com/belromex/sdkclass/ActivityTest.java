/*
 * Robolectric tests for the activity-facing parts of the SDK. They cover the custom exit dialog,
 * opened from SDKMain.Exit, from SDKMain.SDKLifeCycle(7) and from the back key, and the forwarding
 * of lifecycle events and activity results. The private helpers find dialog views by resource name
 * through ResourceUtil, so they depend on the ids in the SDK's layout. The dialog's buttons are
 * driven with touchUp rather than performClick.
 */
package com.belromex.sdkclass;

import static com.belromex.sdkclass.Harness.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jy.integrate.api.SDKJY;
import com.jy.integrate.bean.PayParams;
import com.jy.integrate.callback.GameNewPayCallBack;
import com.jy.integrate.util.ResourceUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

/** Exit dialog, back key, lifecycle forwarding. */
@RunWith(RobolectricTestRunner.class)
public class ActivityTest {

    private static View view(Dialog dialog, String name) {
        // The lookup uses the dialog's own context, so the name is resolved in the app's package.
        return dialog.findViewById(ResourceUtil.getId(dialog.getContext(), name));
    }

    private static String text(Dialog dialog, String name) {
        return ((TextView) view(dialog, name)).getText().toString();
    }

    private static void touchUp(View view) {
        // The down must come before the up so the pair reads as one tap. idle then runs whatever
        // the touch handler posted to the main looper.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    /**
     * Checks that the latest dialog is showing and is the exit dialog, by its title, before
     * callers look up its views.
     */
    private static Dialog exitDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("退出游戏", text(dialog, "logout_title"));
        return dialog;
    }

    @Test
    public void exitDialogCancelGoesOnAndConfirmEndsTheGame() throws Exception {
        MainActivity activity = startGame();
        SDKMain.Exit();
        idle();
        Dialog dialog = exitDialog();
        assertEquals("确定要退出游戏吗？", text(dialog, "logout_txt"));
        assertEquals("确定", text(dialog, "logout_tips_config"));
        assertEquals("取消", text(dialog, "logout_tips_cancel"));
        // The button backgrounds are GradientDrawables. getColor gives their fill as a
        // ColorStateList, and its default colour is compared as ARGB below.
        int confirmColor = ((GradientDrawable) view(dialog, "logout_back_config").getBackground()).getColor().getDefaultColor();
        int cancelColor = ((GradientDrawable) view(dialog, "logout_back_cancel").getBackground()).getColor().getDefaultColor();
        assertEquals(0xFF2E7D32, confirmColor);
        assertEquals(0xFF616161, cancelColor);

        // Cancel must only close the dialog. The three checks that follow tell it apart from
        // confirm, which both finishes the activity and kills the process.
        touchUp(view(dialog, "logout_back_cancel"));
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // Exit is called again because the cancelled dialog is gone, and a fresh dialog is fetched
        // for confirm.
        SDKMain.Exit();
        idle();
        dialog = exitDialog();
        touchUp(view(dialog, "logout_back_config"));
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void backKeyOpensTheExitDialog() throws Exception {
        MainActivity activity = startGame();
        Dialog login = ShadowDialog.getLatestDialog();
        // Type 7 shows the exit dialog without any idle. assertNotSame proves it is a new dialog
        // and not the login dialog shown at start.
        SDKMain.SDKLifeCycle(7);
        Dialog fromUnity = exitDialog();
        assertNotSame(login, fromUnity);
        // The back key also builds a new exit dialog instead of reusing the one opened through
        // type 7.
        activity.onBackPressed();
        assertNotSame(fromUnity, exitDialog());
    }

    @Test
    public void lifecycleIsForwardedBeforeAndAfterInitAndResult1001CancelsThePay() throws Exception {
        // The private static instance is reset to null, so the activity built next sees no SDK
        // object yet. Its lifecycle calls, new intent and activity result must pass without
        // throwing.
        Field instance = SDKJY.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().stop().restart().start().resume().newIntent(new Intent());
        controller.get().onActivityResult(1, 0, null);

        // A second activity is then started and logged in, and lifecycle types 1 to 6 are
        // forwarded after init.
        MainActivity activity = startGame();
        logIn();
        for (int type = 1; type <= 6; type++) {
            SDKMain.SDKLifeCycle(type);
        }
        List<String> pay = new ArrayList<>();
        // Empty PayParams still get an answer. await waits for the first callback, a payCancel
        // from the unpaid simulated pay.
        SDKJY.getInstance().startPay(activity, new PayParams(), new GameNewPayCallBack() {
            public void paySuccess() { pay.add("paySuccess"); }
            public void payFail() { pay.add("payFail"); }
            public void payCancel() { pay.add("payCancel"); }
        });
        await(() -> !pay.isEmpty());
        // Request 1 with result code 1001 makes the SDK report the pay as cancelled again, so the
        // list ends with two payCancel entries.
        activity.onActivityResult(1, 1001, null);
        assertEquals(List.of("payCancel", "payCancel"), pay);
    }
}
