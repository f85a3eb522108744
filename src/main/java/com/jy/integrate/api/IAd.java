/*
 * Ad tracking hooks: setup with a context, then login, registration, economy and payment events.
 */
package com.jy.integrate.api;

import android.content.Context;

public interface IAd {
    void init(Context context);

    void loginAccout();

    void registerAccout();

    void setEconomy();

    void setPayment();
}
