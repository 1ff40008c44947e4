/*
 * Shows an exchange tutorial page in a WebView, with a title-bar link to the exchange record list.
 * Callers use start, which stores a page URL and a second URL under two extra keys. readIntent
 * reads them back before the layout is set, so initWebView finds them when it configures the view
 * and loads the page.
 */
package com.renvefen.gift.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import com.renvefen.gift.GiftResourceIds;
import com.renvefen.gift.view.GiftExCourseWebView;

import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.util.StringUtils;

public class WxExchangeCourseActivity extends RenveFenActivity {
	private String webUrl;
	private String wxCodeUrl;
	private GiftExCourseWebView courseWebView;

	/**
	 * The extra keys used here must match the ones read in readIntent, and either value may be
	 * null.
	 */
	public static void start(Context context, String url,String wxCode) {
		Intent starter = new Intent(context, WxExchangeCourseActivity.class);
		starter.putExtra("WEBVIEW_URL", url);
		starter.putExtra("WEBVIEW_WX_CODE_URL", wxCode);
		context.startActivity(starter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before initWebView, which decides from webUrl and wxCodeUrl what to load.
		readIntent();
		setContentView(GiftResourceIds.LayoutIds.activity_wx_exchange_course);
		titleBar.setTitle(getString(GiftResourceIds.StringIds.gift_msg_wx_exchange_course));
		titleBar.setRightText(getResources().getString(GiftResourceIds.StringIds.gift_exchange_record));
		titleBar.setRightClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(WxExchangeCourseActivity.this, ExchangeRecordActivity.class);
				startActivity(intent);
			}
		});
		initWebView();
	}

	private void initWebView() {
		courseWebView = (GiftExCourseWebView) findViewById(GiftResourceIds.ViewIds.exchange_course_webView);
		// setLayerType exists only from API 11, hence the version check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			courseWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		courseWebView.getSettings().setJavaScriptEnabled(true);// 启用JS
		courseWebView.getSettings().setSaveFormData(false);
		courseWebView.getSettings().setDomStorageEnabled(true);
		courseWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		courseWebView.getSettings().setBuiltInZoomControls(false);// 设置内置的缩放控件
		courseWebView.getSettings().setAppCacheEnabled(true);
		courseWebView.setDrawingCacheEnabled(true);
		// Mixed content mode exists only from API 21. This setting keeps https pages from loading
		// http scripts; http images such as the QR code still load.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			courseWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		// The second URL is passed to the view only when it has a non-whitespace character. The
		// page loads only when webUrl is neither null nor empty.
		if(!StringUtils.isWhitespaceOnly(wxCodeUrl)) {
			courseWebView.setGzhUrl(wxCodeUrl);
		}
		if(!TextUtils.isEmpty(webUrl)) {
			loadCourse(webUrl);
		}
	}

	private void loadCourse(String url){
		// Clears the back and forward list before loading, so the course page starts with a fresh
		// history.
		courseWebView.clearHistory();
		courseWebView.loadUrl(url);
	}

	private void readIntent() {
		Intent intent = getIntent();
		// With no extras, webUrl stays null and initWebView loads no page.
		if (intent != null && intent.getExtras() != null) {
			webUrl = intent.getStringExtra("WEBVIEW_URL");
			wxCodeUrl = intent.getStringExtra("WEBVIEW_WX_CODE_URL");
		}
	}
}
