/*
 * Singleton that gets a ShareAdapter from ComponentFactory as component type 2 and routes share,
 * praise and invite calls to it. Each call does nothing until init has set a non-null adapter.
 * name always returns an empty string.
 */
package com.jy.integrate.manager;

import android.app.Activity;

import com.jy.integrate.ComponentFactory;
import com.jy.integrate.adapter.ShareAdapter;
import com.jy.integrate.bean.InviteParams;
import com.jy.integrate.bean.PariseParams;
import com.jy.integrate.bean.ShareParams;

public class ShareComponent {

    private static ShareComponent instance;

    private ShareAdapter shareAdapter;

    private ShareComponent(){

    }


    /**
     * The second null check inside the lock keeps two threads that both saw null from creating two
     * instances.
     */
    public static ShareComponent getInstance() {
        if (instance==null) {
            synchronized (ShareComponent.class){
                if (instance==null) {
                    instance = new ShareComponent();
                }
            }
        }
        return instance;
    }

    public void init() {
        // The factory's result is cast unchecked, so type 2 must produce a ShareAdapter.
        shareAdapter = (ShareAdapter)ComponentFactory.getInstance().initComponent(2);
    }

    /**
     * Does nothing when init was skipped or produced null, and no share callback fires in that
     * case.
     */
    public void share(Activity activity, ShareParams shareParams) {
        if (shareAdapter != null) {
            shareAdapter.share(activity,shareParams);
        }
    }

    /**
     * Same null rule as share; the request goes to the adapter's parise method.
     */
    public void parise(Activity activity, PariseParams pariseParams) {
        if (shareAdapter != null) {
            shareAdapter.parise(activity,pariseParams);
        }
    }

    /**
     * Same null rule as share; the request goes to the adapter's invite method.
     */
    public void invite(Activity activity, InviteParams inviteParams) {
        if (shareAdapter != null) {
            shareAdapter.invite(activity,inviteParams);
        }
    }

    public String name() {
        return "";
    }

}
