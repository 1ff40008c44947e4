/*
 * Runs one Alipay payment and reports its result. startPay builds a quoted key=value order string
 * from the order entity and RSA-signs it with the entity's key. It then calls the blocking
 * PayTask.pay on a new thread and posts the raw result to PayResultHandler. The handler maps the
 * result status to a PayResultCallback method, passing along the pay type, amount and quantity
 * given to the constructor and the order number saved by startPay.
 */
package com.renvefen.paylibrary.synthesizepay.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.net.URLEncoder;

import braberio.renvefen.com.util.StringUtils;
import braberio.renvefen.com.httpclient.entity.ALIOrderInfoEntity;
import com.renvefen.paylibrary.synthesizepay.order.PayResultCallback;

/**
 *	支付宝支付类，需调用的时候创建一个实例
 */
public class AlipayPayer {
	
	private Context context;
	
	private PayResultCallback callback;
	
	private int payType;
	
	private double amount;
	
	private int quantity;

	private Handler handler;
	
	/**
	 * Set by startPay and read by the handler when the result arrives, so a callback reports the
	 * order this instance started last.
	 */
	private String outTradeNo;
	
	
	/**
	 * Hidden so that every instance gets a context, the payment figures and a callback.
	 */
	@SuppressWarnings("unused")
	private AlipayPayer(){};
	
	public AlipayPayer(Context context, int paytype, double amount, int quantity, PayResultCallback callback) {
		this.context = context;
		// The no-argument Handler binds to the Looper of the constructing thread, so results are
		// delivered on that thread, and that thread needs a Looper.
		this.handler = new PayResultHandler();
		
		this.payType = paytype;
		this.amount = amount;
		this.quantity = quantity;
		this.callback = callback;
	}

	public void startPay(ALIOrderInfoEntity orderInfo) {
		outTradeNo = orderInfo.getOutTradeNo();
		final String orderInfoStr = buildOrderString(orderInfo.getSubject(), 
				orderInfo.getDetailCodeName(), orderInfo.getTotal_fee(), orderInfo.getOutTradeNo(), 
				orderInfo.getPartner(), orderInfo.getSeller_email(), orderInfo.getNotify_url());
			
		// The signature covers exactly orderInfoStr; the sign and sign_type pairs appended below
		// are not part of what is signed.
		String sign = signOrder(orderInfoStr, orderInfo.getPrivate_key());
		try {
			// URL-encoding keeps the '+', '/' and '=' characters of the Base64 signature intact
			// inside the request string.
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		final String payInfo = orderInfoStr + "&sign=\"" + sign + "\"&"
				+ signType();
		System.out.print(payInfo);
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				// The cast requires the constructor's context to be an Activity.
				PayTask alipay = new PayTask((Activity) context);
				// pay blocks until the Alipay flow finishes, which is why it runs on this thread;
				// its result string reaches the handler with what = 1.
				String result = alipay.pay(payInfo, true);
				Message msg = new Message();
				msg.what = 1;
				msg.obj = result;
				handler.sendMessage(msg);
			}
		};
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * Joins key="value" pairs with '&' and quotes each value without escaping it, so partner p and
	 * seller s begin the string as partner="p"&seller_id="s". The body repeats the subject. The
	 * service, payment type, charset, 30m timeout and return url are fixed.
	 */
	private String buildOrderString(String subject,
			String detailCodeName, String totalFee, String outTradeNo, String partnerId, String sellerEmail, String notifyUrl) {
		String orderInfo = null;
		try {
			orderInfo = "partner=" + "\"" + partnerId + "\"";
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			orderInfo += "&seller_id=" + "\"" + sellerEmail + "\"";
		} catch (Exception e) {
			e.printStackTrace();
		}
		orderInfo += "&out_trade_no=" + "\"" + outTradeNo + "\"";
		orderInfo += "&subject=" + "\"" + subject + "\"";

		if (!StringUtils.isWhitespaceOnly(detailCodeName)) {
		}
		orderInfo += "&body=" + "\"" + subject + "\"";
		orderInfo += "&total_fee=" + "\"" + totalFee + "\"";
		orderInfo += "&notify_url=" + "\""+ notifyUrl + "\"";
		orderInfo += "&service=" + "\"mobile.securitypay.pay\"";
		orderInfo += "&payment_type=" + "\"1\"";
		orderInfo += "&_input_charset=" + "\"utf-8\"";
		orderInfo += "&it_b_pay=" + "\"30m\"";
		orderInfo += "&return_url=\"m.alipay.com\"";
		return orderInfo;
	}

	private String signOrder(String content, String privatekey) {
		return RsaSigner.sign(content, privatekey);
	}

	private String signType() {
		return "sign_type=\"RSA\"";
	}
	
	class PayResultHandler extends Handler {
		
		public PayResultHandler(){
			
		}

		@Override
		public void handleMessage(Message msg) {
			// PayResult parses PayTask's raw string. Only its resultStatus picks the callback
			// method, and statuses not listed below, 8000 among them, report nothing.
			PayResult payResult = new PayResult((String) msg.obj);
			String resultStatus = payResult.getResultStatus();
			// 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
			switch (msg.what) {
			case 1:
				if (TextUtils.equals(resultStatus, "9000")) {
					if (callback != null) {
						callback.reportPayResult(payType, amount, quantity, outTradeNo);
					}
				} else {
					// 判断resultStatus 为非“9000”则代表可能支付失败
					// “8000”为支付结果确认中
					if (TextUtils.equals(resultStatus, "8000")) {
						
					} 
					// 判断resultStatus 为“4000”为订单支付失败
					else if (TextUtils.equals(resultStatus, "4000")) {
						if (callback != null) {
							callback.reportPayResultWithMessage(payType, amount, quantity, outTradeNo, resultStatus);
						}
					}
					// "6001"为用户中途取消
					else if (TextUtils.equals(resultStatus, "6001")) {
						if (callback != null) {
							callback.reportPayFailure(payType, amount, quantity, outTradeNo);
						}
					}
					// "6002"为网络连接出错
					else if (TextUtils.equals(resultStatus, "6002")) {
						if (callback != null) {
							callback.reportPayFailureWithMessage(payType, amount, quantity, outTradeNo, "newwork error");
						}
					}
				}
				break;
			default:
				break;
			}
		};
	};

}
