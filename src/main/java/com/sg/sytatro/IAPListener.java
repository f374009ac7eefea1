/*
 * Receives the purchase SDK's callbacks and turns each status code, plus any extra fields, into a
 * readable result line that is printed. The init result is also sent to the supplied IAPHandler as
 * message 10000. Billing is the only callback that reports an outcome to the game, through
 * GMessage.sendSuccess or GMessage.sendFail.
 */
package com.sg.sytatro;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.sg.synefen.core.util.GMessage;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener
{
    private final String TAG = "IAPListener";
    private MainActivity context;
    private IAPHandler iapHandler;

    public IAPListener(Context context,IAPHandler iapHandler)
    {
        // The constructor requires a MainActivity, because any other Context fails this cast.
        this.context = (MainActivity)context;
        this.iapHandler = iapHandler;
    }
    
	@Override
	public void onBeforeApply() 
	{
	}

	@Override
	public void onAfterApply()
	{
	}
	
	@Override
	public void onBeforeDownload()
	{
		
	}

	@Override
	public void onAfterDownload()
	{
		
	}
	
	/**
	 * 初始化完成
	 */
    @Override
    public void onInitFinish(String code) 
    {
        Log.d(TAG, "Init finish, status code = " + code);
        String result = "初始化结果：" + Purchase.getReason(code);
        // The handler receives the text in obj, so it needs no reference back to this listener.
        Message message = iapHandler.obtainMessage(10000);
        message.obj = result;
        message.sendToTarget();
    }

    /**
     * 购买结束
     */
	@Override
	public void onBillingFinish(String code, HashMap arg1)
	{
		Log.d(TAG, "billing finish, status code = " + code);
		String result = "订购结果：订购成功";
		iapHandler.obtainMessage(10001);
		// Only these three codes count as success. A null code fails all three equalsIgnoreCase
		// checks, so it goes to the failure branch.
		if("1030000".equalsIgnoreCase(code)||"1020000".equalsIgnoreCase(code) || "1090003".equalsIgnoreCase(code))
		{
			//扩展返回字段
			if (arg1 != null)
			{
				String leftday = (String) arg1.get("LeftDay");
				// Each extra field is appended only when it is present and not blank, in the order
				// LeftDay, OrderId, Paycode, TradeID, OrderType. For example, a lone OrderId "A1"
				// gives "订购结果：订购成功,OrderID ： A1".
				if (leftday != null && (!leftday.trim().equals("")))
				{
					result += ",剩余时间 ： " + leftday;
				}
				String orderid = (String) arg1.get("OrderId");
				if (orderid != null && (!orderid.trim().equals("")))
				{
					result += ",OrderID ： " + orderid;
				}
				String paycode = (String) arg1.get("Paycode");
				if (paycode != null && (!paycode.trim().equals("")))
				{
					result += ",Paycode:" + paycode;
				}
			
				
				 String tradeID = (String) arg1.get("TradeID");
				if (tradeID != null && (!tradeID.trim().equals("")))
				{
					result += ",tradeID:" + tradeID;
				}
				String orderType = (String) arg1.get("OrderType");
				if (orderType != null && (!orderType.trim().equals("")))
				{
					result += ",ORDERTYPE:" + orderType;
				}
			}
			// Success is signalled even when the SDK supplies no extra fields.
			GMessage.sendSuccess();
		}
		else
		{
			GMessage.sendFail();
			// The failure text replaces the default success text rather than extending it.
			result = "订购结果：" + Purchase.getReason(code);
		}
		System.out.println(result);
		
	}
	
	/**
	 * 查询结果
	 */
	@Override
	public void onQueryFinish(String code, HashMap queryinfo)
	{
		  Log.d(TAG, "license finish, status code = " + code);
		  iapHandler.obtainMessage(10002);
		  String result="查询成功,该商品已购买";
			// Only 1050000 means the item is already owned. Any other code is reported with the
			// SDK's reason text.
			if (code.compareTo("1050000")!=0 ){
				result = "查询结果：" + Purchase.getReason(code);
			}else{
				//扩展返回字段
				String leftDay = (String) queryinfo.get("LeftDay");
				if (leftDay != null && (!leftDay.trim().equals(""))) {
					result += ",剩余时间 ： " + leftDay;
				}
				String orderId = (String) queryinfo.get("OrderId");
				if (orderId != null && (!orderId.trim().equals(""))) {
					result += ",OrderID ： " + orderId;
				}
				String paycode = (String) queryinfo.get("Paycode");
				if (paycode != null && (!paycode.trim().equals(""))) {
					result += ",Paycode:" + paycode;
				}
			}
			System.out.println(result);
	}
    
    @Override
	public void onUnsubscribeFinish(String arg0) 
	{
    	// Unsubscribe results are only printed, and the game is not notified.
    	String result = "退订结果：" + Purchase.getReason(arg0);
		System.out.println(result);
	}
}
