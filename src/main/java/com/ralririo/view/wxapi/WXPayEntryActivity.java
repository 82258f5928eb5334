package com.ralririo.view.wxapi;

/**
 * 微信支付回调界面: WeChat hands its pay results to this class of the app, and the app's own pay
 * screens start it with payWay, payPrice, goodsNum and orderId. WXEntryActivity already holds that
 * whole pay flow (initPay, pay, createOrder, onResp with COMMAND_PAY_BY_WX), so this runs it.
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
