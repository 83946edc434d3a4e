/*
 * Declares an empty class InterFace with no fields or methods.
 */
package com.zb.garment.qrcode;

public class InterFace {
}
