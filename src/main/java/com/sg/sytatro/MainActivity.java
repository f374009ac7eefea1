/*
 * Runs the libGDX game and links it to the Android-side services. onCreate sets the static me,
 * installs AndroidPay as GMain's pay interface and starts BgService. It then creates the
 * SDKMessage that the handler and AndroidPay reach through the static sdkInterface, and starts
 * TalkingData statistics when MyLabelText.isStatistical is set. The static helpers read manifest
 * meta-data, a channel file, network state and screenshot paths for the game.
 */
package com.sg.sytatro;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.sg.synefen.GMain;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.gameLogic.GDialog;
import com.sg.synefen.gameLogic.data.MyLabelText;
import com.sg.synefen.gameLogic.scene.SDKInterface;
import com.sg.synefen.gameLogic.scene.group.MyUItools;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;
import com.sg.sytatro.notification.BgService;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class MainActivity extends AndroidApplication 
{
    static MainActivity me;
    
    static SDKInterface sdkInterface;

	/**
	 * Runs on the thread that loaded this class; what 0 pays, what 1 opens the billing SDK's exit
	 * dialog, other messages are ignored.
	 */
	public static Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg) 
		{
			if(msg.what==0)
			{
				int paycode=(Integer) msg.obj;
				sdkInterface.sendMessage(paycode);
			}
			else if(msg.what==1)
			{
				// 退出确认：确定结束进程，取消则恢复暂停的界面
				GameInterface.exit(me, new GameInterface.GameExitCallback() {
					@Override
					public void onConfirmExit() {
						// Confirming exit ends the whole process at once, with no normal activity
						// teardown.
						System.exit(0);
					}
					@Override
					public void onCancelExit() {
						MyUItools.setALLRun();
					}
				});
			}
		}
		
	};

	/**
	 * This handler is created with the activity, on the thread that constructs it, so the
	 * Runnables posted by call run on that thread.
	 */
	Handler phoneHandler = new Handler();
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		// me must be set before AndroidPay and SDKMessage are built, because both receive it.
		me = this;
		GMain gMain = new GMain();
        initialize(gMain, cfg);
		GMain.payInter = new AndroidPay(me);
		
		// The dialog's setName goes through sdkInterface, which is assigned a few lines below, so
		// it is usable only after onCreate returns.
		MyMainMenu.dialog = new GDialog() 
		{
			@Override
			public void setName() 
			{
				sdkInterface.setName();
			}
		};
		
		pushMessage();
		sdkInterface = new SDKMessage(me);
		if(MyLabelText.isStatistical){
			// The app id and channel id come from the manifest's meta-data entries.
			String TDAppId = me.getDataString("TD_APPID");
			String TDChannelId = me.getDataString("TD_CHANNEL_ID");
			TalkingDataGA.init(this, TDAppId, TDChannelId);//TD打点统计
			TDGAAccount.setAccount(TalkingDataGA.getDeviceId(this));
		}
	}
	
	

	@Override
	protected void onPause() {
		super.onPause();
		// The same flag guards init, pause and resume, so TalkingData calls stay paired.
		if(MyLabelText.isStatistical) TalkingDataGA.onPause(this);
	}



	@Override
	protected void onResume() {
		super.onResume();
		if(MyLabelText.isStatistical) TalkingDataGA.onResume(this);
	}



	public String getDataString(String key){
		// The fallback text is returned only when the package lookup fails. A key missing from the
		// meta-data yields null from the Bundle instead.
		String value = "meta-data获取失败";
		try {
			ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			value = appInfo.metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return value;
	}
	
	public static String getChannel(){
		InputStream chnnaelStr = GRes.openFileHandle("songgeChannel.txt").read();
		Properties properties = new Properties();
		try {
			properties.load(chnnaelStr);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// If the file has no songgeChannel entry, or loading it failed, this returns null.
		String channel = properties.getProperty("songgeChannel");
		return channel;
	}
	
	public static boolean isHaveInternet(Context context){
		boolean isHave=false;
		try {
			ConnectivityManager mag=(ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info=mag.getActiveNetworkInfo();
			// No active network, or one that is not connected, gives false. Any exception leaves
			// the value false as well.
			if(info == null || ! info.isConnected())
			{
				isHave = false;
			}
			else
			{
				isHave = true;
			}
		} catch (Exception e) {
	    }
		return isHave;
}
	
	/**
	 * 添加消息推送
	 */
	private void pushMessage() {
		Intent intent = new Intent(me, BgService.class);
		startService(intent);
	}

	/**
	 * 截图
	 */
	public static void refreshPNG(String pathname){
		// 插入图库
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		// A media-scanner broadcast for the file lets the gallery list the saved screenshot.
		Uri uri = Uri.fromFile(new File(pathname));
		intent.setData(uri);
		me.sendBroadcast(intent);
		Toast.makeText(me, "截图成功，已保存在手机相册中。", Toast.LENGTH_SHORT).show();
	}
	
	public void call(final String phoneno) {
		phoneHandler.post(new Runnable() {
			@Override
			public void run() {
				// ACTION_DIAL only opens the dialer with the number filled in, so the user still
				// places the call.
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phoneno)); 
				startActivity(intent);
			}
		});
	}
}
