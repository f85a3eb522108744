/*
 * Tracking hooks: setup with a context, then login, registration, economy and payment events.
 */
package com.jy.integrate.adanalysis;

import android.content.Context;

public interface TrackPlattform {
    void init(Context context);

    void loginAccout();

    void registerAccout();

    void setEconomy();

    void setPayment();
}
