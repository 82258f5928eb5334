/*
 * Two image scaling modes, FIT and CROP, with no further behaviour.
 */
package com.ralririo.view.share;

public enum EScaleType {

	FIT, CROP

}
