// Stand-in for China Mobile's game billing SDK (cn.cmgame.billing.api.GameInterface), which no
// package registry serves. There is no billing service or game hall behind it: doBilling answers
// unpaid (result code 2) unless a test's own call sets setPaid(true), exit shows a plain Android
// confirm dialog, and viewMoreGames has no page to open.
package cn.cmgame.billing.api;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

/**
 * 移动游戏基地计费替身。
 */
public class GameInterface {
	/** 计费成功 */
	public static final int BILLING_SUCCESS = 1;
	/** 计费失败（未付款） */
	public static final int BILLING_FAIL = 2;

	private static boolean paid;

	/** 计费结果回调 */
	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	/** 退出确认框的回调 */
	public interface GameExitCallback {
		void onConfirmExit();

		void onCancelExit();
	}

	/** Whether the next billings are answered paid; unpaid by default. */
	public static void setPaid(boolean isPaid) {
		paid = isPaid;
	}

	/** Nothing to set up without a billing service. */
	public static void initializeApp(Context context) {
	}

	/** Answers at once through callback.onResult. */
	public static void doBilling(Context context, boolean useSms, boolean isRepeated, String billingIndex,
			String cpParam, IPayCallback callback) {
		callback.onResult(paid ? BILLING_SUCCESS : BILLING_FAIL, billingIndex, null);
	}

	/** A confirm/cancel dialog; must be called on the UI thread with an activity. */
	public static void exit(Context context, final GameExitCallback callback) {
		new AlertDialog.Builder(context)
				.setMessage("确定要退出游戏吗？")
				.setCancelable(false)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onConfirmExit();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancelExit();
					}
				})
				.show();
	}

	/** The SDK's more-games page lives on its server, which is not there. */
	public static void viewMoreGames(Context context) {
		Log.i("GameInterface", "viewMoreGames: no more-games page to open (billing SDK stand-in)");
	}
}
