// Stand-in for the listener interface of China Mobile's MM purchase SDK (mm.purchasesdk), which no
// package registry serves. Purchase (the stand-in) calls onInitFinish and onBillingFinish.
package mm.purchasesdk;

import java.util.HashMap;

/**
 * MM计费回调。
 */
public interface OnPurchaseListener {
	void onBeforeApply();

	void onAfterApply();

	void onBeforeDownload();

	void onAfterDownload();

	/** 初始化完成，code 为结果码。 */
	void onInitFinish(String code);

	/** 订购完成，code 为结果码，info 为扩展字段（可为 null）。 */
	void onBillingFinish(String code, HashMap info);

	void onQueryFinish(String code, HashMap info);

	void onUnsubscribeFinish(String code);
}
