/*
 * Implements the game's PayInterface on Android. Purchase and about requests are posted as
 * messages to MainActivity.handler. The exit request opens the GameInterface exit dialog. Name and
 * screenshot requests go to MainActivity and its SDK object, and most other callbacks do nothing.
 */
package com.sg.branodor;

import android.content.Context;

import cn.cmgame.billing.api.GameInterface;

import com.sg.synefen.core.util.PayInterface;
import com.sg.synefen.gameLogic.scene.group.MyUItools;

/** 本类主要用于与游戏次而成的逻辑交互 */
public class AndroidPay implements PayInterface{

	/**
	 * Used by exit() and moreGame() as the context for GameInterface calls.
	 */
	public Context context;

	public AndroidPay(Context context){
		this.context=context;
	}

	@Override
	public boolean canSendAgain() {
		return false;
	}

	// 调用计费代码
	@Override
	public void send(int args) {
		// The message has what 0 and carries the boxed args as obj, which is the form
		// MainActivity.handler unpacks before it calls sendMessage on the SDK.
		MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(0, args));
	}

	@Override
	public void exit() {
		// Confirming ends the process; cancelling resumes the game through MyUItools.setALLRun().
		GameInterface.exit(context, new GameInterface.GameExitCallback() {
			public void onConfirmExit() {
				System.exit(0);
			}
			@Override
			public void onCancelExit() {
				MyUItools.setALLRun();
			}
		});

	}

	@Override
	public void loading360() {
	}

	@Override
	public void about(){
		MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(2));
	}

	@Override
	public void moreGame(){
		GameInterface.viewMoreGames(context); // 更多游戏入口
	}
	
	@Override
	public void getName() {
		MainActivity.sdkInterface.setName();
	}
	@Override
	public void updateScore() {
		
	}

	@Override
	public void FriendsRank() {

	}

	@Override
	public void Compensation() {

	}

	@Override
	public void updateSpend(String spendInfo) {

	}

	@Override
	public void TencentSDK(int args) {

	}

	@Override
	public void WDJAdvertisement(int args) {

	}

	@Override
	public void pause() {

	}

	@Override
	public void goToForum(int args) {

	}
	
	@Override
	public void refreshPNG(String path) {
		MainActivity.refreshPNG(path);
	}


}
