/*
 * Loads the integer "channel" property from config.ini into a static field that getChannelId
 * returns. No code in this class sets the three boolean flags, so their getters return false.
 */
package com.sg.sytatro;

import com.badlogic.gdx.utils.StreamUtils;
import com.sg.synefen.core.util.GRes;

import java.io.InputStream;
import java.util.Properties;

public class ReadConfig {
	
	private static int channelId;
	private static boolean isAnzhi;
	private static boolean isWDJ;
	private static boolean isParent;
	
	public static  void readConfig(){
		InputStream chnnaelStr = GRes.openFileHandle("config.ini").read();
		try {
			Properties properties = new Properties();
			properties.load(chnnaelStr);
			// A missing or non-numeric value throws, and the exception is caught. channelId then
			// keeps its previous value, which is 0 before any successful read.
			channelId = Integer.valueOf(properties.getProperty("channel")).intValue();
			System.out.println("channelId" + channelId);
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			// The stream is closed whether or not parsing succeeded.
			StreamUtils.closeQuietly(chnnaelStr);
		}
	}

	public static boolean isAnzhi() {
		return isAnzhi;
	}

	public static boolean isWDJ() {
		return isWDJ;
	}

	public static boolean isParent() {
		return isParent;
	}

	public static int getChannelId() {
		return channelId;
	}
	
	
	
}
