/*
 * Shows a WeChat scan-code screen: onCreate sets the title, creates the presenter, binds the image
 * view and asks the presenter to load the QR code. Each resume then asks the presenter to poll the
 * order status.
 */
package com.renvefen.paylibrary.synthesizepay.wxapi;

import android.os.Bundle;

import com.renvefen.paylibrary.synthesizepay.R;
import com.renvefen.paylibrary.synthesizepay.order.WeChatScanPresenter;

import braberio.renvefen.com.framework.uibase.ui.RenveFenActivity;
import braberio.renvefen.com.imageloader.image.LoaderImageView;

public class WXScanCodeActivity extends RenveFenActivity {
	public LoaderImageView qrImageView;
	private WeChatScanPresenter qrLoader;
	private boolean firstLoad = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scan_code);
    titleBar.setTitle(getString(R.string.paylibrary_title_qrcode));
    qrLoader = new WeChatScanPresenter(this);
		// The image view is bound before loadQrCode runs, so it exists by the time the code loads.
		qrImageView = (LoaderImageView) findViewById(R.id.wx_scancode_iv);
		qrLoader.loadQrCode();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Polling runs on every resume, including the first one right after onCreate.
		qrLoader.pollOrderStatus();
	}
}
