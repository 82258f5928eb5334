package com.ralririo.view.wxapi;

/**
 * WeChat's pay callback page; WXEntryActivity holds the pay flow (order, pay request, result), so
 * this is that page under the name the pay SDK and MyCompletedOrderActivtiy use.
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
