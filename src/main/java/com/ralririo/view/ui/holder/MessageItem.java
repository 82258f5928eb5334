/*
 * Data item that holds the swipe row showing it; that view is left out when the item is
 * serialized.
 */
package com.ralririo.view.ui.holder;

import com.ralririo.view.ui.weget.SlideLayout;

import java.io.Serializable;

/**
 * 可左滑删除的列表数据项：slideView 是显示它的那一行，由 DeleteListView 把触摸交给它
 */
public class MessageItem implements Serializable {

    public transient SlideLayout slideView;
}
