/*
 * Implements the game's payment and platform interface for this Android build. Payment and exit
 * requests are queued as messages to MainActivity's static handler, using the codes 0 and 1 that
 * it handles. The name, player, screenshot and phone requests call MainActivity, or its
 * sdkInterface, directly.
 */
package com.sg.sytatro;

import android.content.Context;

import cn.cmgame.billing.api.GameInterface;

import com.sg.synefen.core.util.PayInterface;

public class AndroidPay implements PayInterface
{
	public Context context;
	
	public AndroidPay(Context context)
	{
		this.context = context;
	}

	@Override
	public boolean canSendAgain()
	{
		
		return false;
	}

	@Override
	public void send(int paycode) 
	{
		// The boxed paycode is unboxed by the handler and passed to sdkInterface.
		MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(0,paycode));
	}

	@Override
	public void exit()
	{
		// The handler opens the billing SDK's exit dialog on its own thread.
		MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(1));
	}

	@Override
	public void about() 
	{
		MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(2));
	}

	@Override
	public void moreGame() 
	{
		GameInterface.viewMoreGames(context); // 更多游戏入口
	}

	@Override
	public void getName() 
	{
		// MainActivity.onCreate assigns sdkInterface only after it creates this object, so this
		// must not run before onCreate finishes.
		MainActivity.sdkInterface.setName();
	}

	@Override
	public void loading360()
	{
		
	}

	@Override
	public void updateScore()
	{
		
	}

	@Override
	public void FriendsRank()
	{
		
	}

	@Override
	public void Compensation() 
	{
		
	}

	@Override
	public void updateSpend(String spend)
	{

	}

	@Override
	public void TencentSDK(int q) 
	{
	
	}

	@Override
	public void WDJAdvertisement(int i) 
	{
		
	}

	@Override
	public void pause()
	{
		
	}

	@Override
	public void goToForum(int i) 
	{
		
	}

	/**
	 * 截图
	 */
	@Override
	public void refreshPNG(String string)
	{
		MainActivity.refreshPNG(string);
	}

	@Override
	public void updataPlayer() 
	{
		MainActivity.sdkInterface.updataPlayer();
	}
	
	/**
	 * 拨打电话
	 */
	@Override
	public void call(String string) {
		// The dial request is posted to the activity's own handler, so it may be called from the
		// game thread.
		MainActivity.me.call(string);
	}
}
