/*
 * Backs named script variables with fields. Each define method returns the stored value when isSet
 * is false, and stores and returns the passed value when it is true. Unknown keys give a fallback
 * result: false, the key itself, Integer.MAX_VALUE or 0, by type. Float keys are never stored.
 */
package com.sg.synefen.gameLogic;

import com.sg.synefen.core.script.GVariable;

/**游戏全局变量*/
public final class GameVariable extends GVariable {
	/**
	 * Method id that defineBoolEX sends to checkEvent, with s[0] as the event index and s[1] as
	 * the expected value.
	 */
	public static final int BOOL_EX_CHECK_EVENT_EQUALS=0;
	
	static boolean isTouch;
	static boolean isOver;
	@Override
	protected boolean defineBool(String key, boolean b, boolean isSet) {
		boolean res = false;
		if(key.equals("isTouch")){
			System.out.println("defineBool : "+key+"   ,,,   "+b+"  ,,,  "+isSet);
			if(!isSet)
				b=isTouch;
			isTouch=b;
			res = b;
		}else if(key.equals("isOver")){
			if(!isSet)
				b=isOver;
			isOver=b;
			res = b;
		}
		return res;
	}
	
	
	String id;
	String name;
	@Override
	protected String defineString(String key, String s, boolean isSet) {
		// An unknown key comes back unchanged as the result.
		String res = key;
		if (key.equals("id")) {
			if (!isSet)
				s = id;
			id = s;
			res = s;
		} else if (key.equals("name")) {
			if (!isSet)
				s = name;
			name = s;
			res = s;
		}
		return res;
	}
	
	

	int temp;
	int choice;
	@Override
	protected int defineInt(String key, int value, boolean isSet) {
		// Integer.MAX_VALUE marks a key that is neither temp nor choice.
		int res = Integer.MAX_VALUE;
		if (key.equals("temp")) {
			if (!isSet)
				value = temp;
			temp = value;
			res = value;
		} else if (key.equals("choice")) {
			if (!isSet)
				value = choice;
			choice = value;
			res = value;
		}
		return res;
	}
	byte[] event=new byte[300];
	short[] time=new short[10];
	@Override
	protected int defineArray(String key, int index, int value, boolean isSet) {
		int res = 0;
		if (key.equals("event")) {
			// Stored values are cut down to a byte, so storing 300 reads back as 44. The index
			// must be below 300.
			event[index] = (byte) (isSet?value:event[index]);
			res = event[index];
		} else if (key.equals("time")) {
			// The value is cast to short before being stored, so time entries hold
			// -32768 to 32767. The index must be below 10.
			time[index] = isSet?(short) value:time[index];
			res = time[index];
		}
		return res;
	}
	
	public boolean checkEvent(int index,int value){
		return event[index]==value;
	}

	@Override
	protected boolean defineBoolEX(int methodID, short[] s) {
		// Unknown method ids give false.
		boolean val = false;
		switch (methodID) {
		case BOOL_EX_CHECK_EVENT_EQUALS:
			val = checkEvent(s[0], s[1]);
			break;
		}
		return val;
	}
	
	

	@Override
	protected float defineFloat(String key, float value, boolean isSet) {
		// Every float key reads as 0, and nothing passed in is kept.
		return 0;
	}
}
