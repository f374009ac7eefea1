// Stand-in for China Mobile's MM purchase SDK (mm.purchasesdk.Purchase), which no package registry
// serves. There is no billing service behind it: init always succeeds, and an order is answered
// unpaid (a failure code through onBillingFinish) unless a test's own call sets setPaid(true).
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

/**
 * MM计费替身：不收费，不联网；结果码是本替身自己的。
 */
public class Purchase {
	/** 初始化成功 */
	public static final String INIT_OK = "100";
	/** 订购成功（IAPListener 认作成功的码之一） */
	public static final String ORDER_OK = "1020000";
	/** 未付款 */
	public static final String ORDER_UNPAID = "1020001";

	private static Purchase instance;
	private static boolean paid;

	public static Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	/** Whether the next orders are answered paid; unpaid by default. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	/** The app id and key would identify the game to the billing server; the stand-in has none. */
	public void setAppInfo(String appId, String appKey) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_OK);
	}

	/** Answers at once through listener.onBillingFinish. */
	public void order(Context context, String paycode, OnPurchaseListener listener) {
		if (paid) {
			HashMap<String, String> info = new HashMap<String, String>();
			info.put("Paycode", paycode);
			listener.onBillingFinish(ORDER_OK, info);
		} else {
			listener.onBillingFinish(ORDER_UNPAID, null);
		}
	}

	/** 结果码的说明 */
	public static String getReason(String code) {
		if (INIT_OK.equals(code)) {
			return "初始化成功";
		}
		if (ORDER_OK.equals(code)) {
			return "订购成功";
		}
		if (ORDER_UNPAID.equals(code)) {
			return "订购失败：未付款";
		}
		return "未知结果码 " + code;
	}
}
