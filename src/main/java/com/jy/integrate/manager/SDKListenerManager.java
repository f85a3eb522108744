/*
 * Holds one reference per kind of game callback, each behind a plain getter and setter. Nothing is
 * validated or synchronized. A setter replaces the earlier listener, and a getter returns null
 * until its setter has run. How one instance is shared among callers is decided outside this
 * class.
 */
package com.jy.integrate.manager;

import com.jy.integrate.callback.GameAntiAddictionCallBack;
import com.jy.integrate.callback.GameExitCallBack;
import com.jy.integrate.callback.GameInitCallBack;
import com.jy.integrate.callback.GameInviteCallBack;
import com.jy.integrate.callback.GameLoginCallBack;
import com.jy.integrate.callback.GamePariseCallBack;
import com.jy.integrate.callback.GamePayCallBack;
import com.jy.integrate.callback.GameSetDataBack;
import com.jy.integrate.callback.GameShareCallBack;
import com.jy.integrate.callback.GameSubmitDataCallBack;
import com.jy.integrate.callback.SDKChangeAccCallBack;

/**
 * SDK接口调用后，返回的结果管理类，保存对应的接口返回的回调接口实例。
 *
 */
public class SDKListenerManager {
    /**
     * Every callback field starts as null and stays null until the game registers a listener, so
     * code that fires a callback must null-check the getter's result.
     */
    private GameLoginCallBack loginCallBack;
    private GamePayCallBack payCallBack;
    private GameExitCallBack exitCallBack;
    private GameShareCallBack shareCallBack;
    private GamePariseCallBack pariseCallBack;
    private GameInviteCallBack inviteCallBack;
    private GameSubmitDataCallBack submitDataCallBack;
    private GameSetDataBack setDataBack;

    /**
     * Declared before its field; Java field order does not matter for access, so this getter works
     * the same as the others.
     */
    public GameAntiAddictionCallBack getAntiAddictionCallBack() {
        return antiAddictionCallBack;
    }

    /**
     * Replaces any earlier anti-addiction listener, and passing null clears it.
     */
    public void setAntiAddictionCallBack(GameAntiAddictionCallBack antiAddictionCallBack) {
        this.antiAddictionCallBack = antiAddictionCallBack;
    }

    private GameAntiAddictionCallBack antiAddictionCallBack;
    /**
     * The only listener whose type uses the SDK prefix instead of Game; its accessors keep the
     * field's spelling, getChangeAcountCallBack and setChangeAcountCallBack.
     */
    private SDKChangeAccCallBack changeAcountCallBack;
    private GameInitCallBack initCallBack;

    public GameSetDataBack getSetDataBack() {
        return setDataBack;
    }

    /**
     * The accessor name doubles "Set" because the field is named setDataBack, so callers use
     * setSetDataBack and getSetDataBack.
     */
    public void setSetDataBack(GameSetDataBack setDataBack) {
        this.setDataBack = setDataBack;
    }

    public GameInitCallBack getInitCallBack() {
        return initCallBack;
    }

    /**
     * Replaces any earlier init listener. A listener set after init has reported is not called
     * back for that earlier report by anything in this class.
     */
    public void setInitCallBack(GameInitCallBack initCallBack) {
        this.initCallBack = initCallBack;
    }

    public GameInviteCallBack getInviteCallBack() {
        return inviteCallBack;
    }

    public void setInviteCallBack(GameInviteCallBack inviteCallBack) {
        this.inviteCallBack = inviteCallBack;
    }

    public GameLoginCallBack getLoginCallBack() {
        return loginCallBack;
    }

    /**
     * Replaces any earlier login listener. Only the latest one is kept, so two screens cannot both
     * listen at once.
     */
    public void setLoginCallBack(GameLoginCallBack loginCallBack) {
        this.loginCallBack = loginCallBack;
    }

    public GamePariseCallBack getPariseCallBack() {
        return pariseCallBack;
    }

    /**
     * Spelled "Parise" to match the GamePariseCallBack type and the parise methods in
     * ShareComponent.
     */
    public void setPariseCallBack(GamePariseCallBack pariseCallBack) {
        this.pariseCallBack = pariseCallBack;
    }

    public GamePayCallBack getPayCallBack() {
        return payCallBack;
    }

    /**
     * Replaces any earlier pay listener, and passing null clears it.
     */
    public void setPayCallBack(GamePayCallBack payCallBack) {
        this.payCallBack = payCallBack;
    }

    public GameShareCallBack getShareCallBack() {
        return shareCallBack;
    }

    public void setShareCallBack(GameShareCallBack shareCallBack) {
        this.shareCallBack = shareCallBack;
    }

    public GameSubmitDataCallBack getSubmitDataCallBack() {
        return submitDataCallBack;
    }

    public void setSubmitDataCallBack(GameSubmitDataCallBack submitDataCallBack) {
        this.submitDataCallBack = submitDataCallBack;
    }

    public GameExitCallBack getExitCallBack() {
        return exitCallBack;
    }

    /**
     * Replaces any earlier exit listener, and passing null clears it.
     */
    public void setExitCallBack(GameExitCallBack exitCallBack) {
        this.exitCallBack = exitCallBack;
    }

    public SDKChangeAccCallBack getChangeAcountCallBack() {
        return changeAcountCallBack;
    }

    /**
     * Replaces any earlier account-change listener, and passing null clears it.
     */
    public void setChangeAcountCallBack(SDKChangeAccCallBack changeAcountCallBack) {
        this.changeAcountCallBack = changeAcountCallBack;
    }
}
