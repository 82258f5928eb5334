/*
 * Shows one URL from the intent in a WebView with JavaScript turned on, and hides the share and
 * subtitle views. The progress view is hidden once a page finishes loading. Back walks the WebView
 * history before it closes the screen, and the close button finishes at once.
 */
package com.ralririo.view.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ralririo.view.R;
import com.ralririo.view.ui.base.BaseActivity;

/**
 * A plain web page (red-packet and other links): loads weburl as given, with the title passed in.
 * Extras: weburl, title, imageUrl.
 */
public class ActiveWebNormalActivity extends BaseActivity {

	private WebView webView;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pageTitle = getIntent().getStringExtra("title");
		setContentView(R.layout.active_web);
		((TextView) findViewById(R.id.title_txt)).setText(pageTitle);
		findViewById(R.id.share).setVisibility(View.GONE);
		findViewById(R.id.subtitle).setVisibility(View.GONE);
		findViewById(R.id.back_imv).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back steps through the pages visited inside the WebView and closes the screen
				// only when no history is left.
				if (webView.canGoBack()) webView.goBack();
				else finish();
			}
		});
		findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		webView = (WebView) findViewById(R.id.web_v);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				// The progress view is hidden after the first finished load, and nothing here
				// shows it again for later pages.
				findViewById(R.id.progress).setVisibility(View.GONE);
			}
		});
		webView.loadUrl(getIntent().getStringExtra("weburl"));
	}

	@Override
	public void onDestroy() {
		// Releases the WebView created in onCreate when the screen goes away.
		webView.destroy();
		super.onDestroy();
	}
}
