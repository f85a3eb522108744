/*
 * Praise callback type; it declares no methods.
 */
package com.jy.integrate.callback;

public interface GamePariseCallBack {
}
