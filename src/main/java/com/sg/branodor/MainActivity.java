/*
 * Starts the libGDX game and wires up its Android hooks. onCreate sets the static activity
 * reference, runs GMain, installs AndroidPay and a dialog that asks the SDK for a name, starts the
 * background notification service and then creates the SDK object. The static handler forwards
 * purchase messages with what 0 to that SDK. Static helpers read the channel file, check
 * connectivity and register saved screenshots.
 */
package com.sg.branodor;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.sg.branodor.notification.BgService;
import com.sg.synefen.GMain;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.gameLogic.GDialog;
import com.sg.synefen.gameLogic.scene.SDKInterface;
import com.sg.synefen.gameLogic.scene2.MyMainMenu;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class MainActivity extends AndroidApplication{
	static MainActivity me; // 上下文
	static SDKInterface sdkInterface;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before anything else, because SDKMessage and the AndroidPay callbacks reach the
		// activity through this static field.
		me = this;
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		GMain gMain = new GMain();
		initialize(gMain, cfg);
		
		GMain.payInter = new AndroidPay(me);
		MyMainMenu.dialog=new GDialog(){

			@Override
			public void setName() {
				MainActivity.sdkInterface.setName();
			}
			
		};
		
		pushMessage();
		sdkInterface= new SDKMessage(MainActivity.me);
	}
	
	public static String getChannel(){
		InputStream file=GRes.openFileHandle("songgeChannel.txt").read();
		
		 Properties prop = new Properties();   
		try {
			prop.load(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Returns null when the file has no songgeChannel key or when loading failed.
		return prop.getProperty("songgeChannel");
	}
	private byte getChannelByte() {
		 // Takes the number after the last underscore, so a channel of x_12 gives 12; the cast
		 // keeps only the low byte, so 300 becomes 44.
		 String[] str=getChannel().split("_");
		 int aa=Integer.parseInt(str[str.length-1]);
		 return (byte)aa;
	}
	
	// 判断外网开关
	public static boolean isHaveInternet(Context paramContext) {
		// Stays false unless an active network reports that it is connected; any exception while
		// asking also leaves it false.
		boolean have = false;
		try {
			ConnectivityManager _Manger = (ConnectivityManager) 
					paramContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo _Info = _Manger.getActiveNetworkInfo();
			if (_Info != null && _Info.isConnected())
				have = true;
			else
				have = false;
		} catch (Exception e) {
		}
		return have;
	}
	// 访问Handler进行计费调用
	 public static Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// Only what 0 is handled, and obj must be an Integer purchase index or the cast fails.
			if (msg.what == 0) {
				int t=(Integer) msg.obj;
				sdkInterface.sendMessage(t);
			}
		}
	};

	private void pushMessage() {
		Intent i = new Intent(me, BgService.class);
		startService(i);
	}
	
	public static void refreshPNG(String path) {
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		File f = new File(path);
		Uri uri = Uri.fromFile(f);
		intent.setData(uri);
		// Asks the media scanner to index the file so the screenshot appears in the gallery, then
		// tells the user.
		me.sendBroadcast(intent);
		Toast.makeText(me, "截图成功，已保存在手机相册中。", Toast.LENGTH_SHORT).show();
	}

}
