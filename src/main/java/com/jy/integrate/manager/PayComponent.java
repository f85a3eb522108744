/*
 * Lazily created singleton that gets a PayAdapter from ComponentFactory as component type 1 and
 * forwards pay requests to it. init must run before pay, because until an adapter is set pay does
 * nothing.
 */
package com.jy.integrate.manager;

import android.app.Activity;

import com.jy.integrate.ComponentFactory;
import com.jy.integrate.adapter.PayAdapter;
import com.jy.integrate.bean.PayParams;

public class PayComponent {

    private static PayComponent instance;
    private PayAdapter payAdapter;

    private PayComponent() {

    }

    public static PayComponent getInstance(){
        if (instance == null){
            instance = new PayComponent();
        }
        return instance;
    }


    public void init(){
        // The factory's return value is cast without a check, so type 1 must produce a PayAdapter
        // or a ClassCastException follows.
        payAdapter = (PayAdapter) ComponentFactory.getInstance().initComponent(1);
    }


    /**
     * Returns silently when init was never called or the factory returned null, so the caller gets
     * no result for that request.
     */
    public void pay(Activity activity , PayParams payParams){
        if (payAdapter == null){
            return;
        }
        payAdapter.pay(activity,payParams);
    }
}
