/*
 * Direction of a scroll gesture, reported when the finger lifts or the touch is cancelled.
 */
package com.ralririo.mvp.view.observablescrollview;

public enum ScrollState {

    STOP,
    UP,
    //向下移动
    DOWN
}
