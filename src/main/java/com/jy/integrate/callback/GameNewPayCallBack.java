/*
 * Pay callback used with order requests; adds nothing to GamePayCallBack.
 */
package com.jy.integrate.callback;

public interface GameNewPayCallBack extends GamePayCallBack {
}
