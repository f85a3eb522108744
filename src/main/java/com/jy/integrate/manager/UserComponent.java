/*
 * Singleton that gets a UserAdapter from ComponentFactory as component type 0 and passes account
 * operations through to it. The no-argument init must run first. Every other method returns
 * silently while the adapter is null, so calls made before init are lost, not queued.
 */
package com.jy.integrate.manager;

import android.app.Activity;

import com.jy.integrate.ComponentFactory;
import com.jy.integrate.adapter.UserAdapter;
import com.jy.integrate.bean.SubmitExtraDataParams;

public class UserComponent {

    private static UserComponent instance;

    private UserAdapter userAdapter;

    private UserComponent(){

    }

    public static UserComponent getInstance() {
        if (instance == null) {
            instance = new UserComponent();
        }
        return instance;
    }

    /**
     * Only fetches the adapter. The Activity overload then initializes that adapter, so the two
     * must be called in that order.
     */
    public void init() {
        userAdapter = (UserAdapter) ComponentFactory.getInstance().initComponent(0);
    }

    /**
     * A no-op until init() has set the adapter; after that it passes the activity to the adapter's
     * own init.
     */
    public void init(Activity context) {
        if (userAdapter == null) {
            return;
        }
        userAdapter.init(context);
    }

    /**
     * The account string is passed to the adapter unchanged, with no null or empty check here.
     */
    public void login(Activity activity, String account) {
        if (userAdapter == null) {
            return;
        }
        userAdapter.login(activity, account);
    }

    public void switchAccount(Activity activity) {
        if (userAdapter == null) {
            return;
        }
        userAdapter.switchAccount(activity);
    }

    public void submitExtraData(Activity activity, SubmitExtraDataParams params) {
        if (userAdapter == null) {
            return;
        }
        userAdapter.submitExtraData(activity, params);
    }

    public void exit(Activity activity) {
        if (userAdapter == null) {
            return;
        }
        userAdapter.exit(activity);
    }

    public void setFloatVisible(boolean isVisible){
        if (userAdapter == null){
            return;
        }
        userAdapter.setFloatVisible(isVisible);
    }

    /**
     * Takes the same params type as submitExtraData but calls the adapter's separate setData
     * method.
     */
    public void setData(Activity context, SubmitExtraDataParams params){
        if (userAdapter == null){
            return;
        }
        userAdapter.setData(context,params);
    }

    /**
     * Forwards to the adapter's antiAddiction method, whose name differs from this one's.
     */
    public void doAntiAddiction(Activity context){
        if (userAdapter == null) {
            return;
        }
        userAdapter.antiAddiction(context);
    }

}
