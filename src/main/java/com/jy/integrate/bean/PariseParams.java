/*
 * Praise parameters passed to IShare.parise; the class declares no fields.
 */
package com.jy.integrate.bean;

public class PariseParams {
}
