/*
 * Wraps the carrier billing SDKs for the game. The constructor sets the menu switches and
 * initializes both GameInterface and the MM Purchase SDK. Later, sendMessage checks for a SIM and
 * bills through GameInterface or MM, depending on MyGift.caseJiOrMM. A GameInterface success is
 * reported with GMessage.sendSuccess(), while MM results go through IAPListener. setName shows a
 * nickname dialog that validates, stores and saves the player name.
 */
package com.sg.sytatro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.graphics.Color;
import com.sg.synefen.core.util.GMessage;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.gameLogic.GetName;
import com.sg.synefen.gameLogic.data.MyData;
import com.sg.synefen.gameLogic.data.MyLabelText;
import com.sg.synefen.gameLogic.scene.SDKInterface;
import com.sg.synefen.gameLogic.scene.group.MyGift;
import com.sg.synefen.gameLogic.scene.group.MyHeadChoice;
import com.sg.synefen.gameLogic.scene.group.MyHit;

import java.lang.reflect.Field;

import mm.purchasesdk.Purchase;

public class SDKMessage implements SDKInterface{
	// MM计费的应用ID、应用密钥与计费点（占位值）；计费点按编号 0..12
	private static final String MM_APPID = "MM_APPID";
	private static final String MM_APPKEY = "MM_APPKEY";
	/**
	 * Indexed by the flag passed to sendMM, so that flag must be from 0 to 12.
	 */
	private static final String[] MM_PAYCODE = { "MM_PAYCODE_00", "MM_PAYCODE_01",
			"MM_PAYCODE_02", "MM_PAYCODE_03", "MM_PAYCODE_04", "MM_PAYCODE_05", "MM_PAYCODE_06",
			"MM_PAYCODE_07", "MM_PAYCODE_08", "MM_PAYCODE_09", "MM_PAYCODE_10", "MM_PAYCODE_11",
			"MM_PAYCODE_12" };
	public  Context context;
	private int simId;
	private IAPListener iapListener;
	/**
	 * Bound to the thread that builds this object; setName posts to it.
	 */
	Handler nameHandler=new Handler();
	public SDKMessage( Context context) {
		this.context=context;
		changeSwitch();
		initSDK();
	}
	
	@Override
	public void changeSwitch() {
		MyLabelText.isMoreGame = true;// 默认移动MM 可切换
		MyLabelText.isExit = true; // 默认移动MM 可切换
		MyLabelText.isYd = true;
	}
	
	@Override
	public void initSDK() {
		// 初始化计费代码
		simId=getOperatorId();
		// Because the switch is on the constant 0, only case 0 runs, so both GameInterface and MM
		// are initialized.
		switch (0) {
		case 0:
			initYDJDSDK();
			initMM();
			break;
		case 1:
			initDXSDK();
			break;
		case 2:
			initLTSDK();
			break;
		default:
			break;
		}
	}
	
	// 移动
	private void initYDJDSDK() {
		GameInterface.initializeApp(MainActivity.me);
	}
	private void initMM() {
		iapListener = new IAPListener(context, new IAPHandler());
		Purchase purchase = Purchase.getInstance();
		purchase.setAppInfo(MM_APPID, MM_APPKEY);
		purchase.init(context, iapListener);
	}
	// 电信
	private void initDXSDK() {
		
	}
	// 联通
	private void initLTSDK() {
		
	}

	// 手机卡运营商 0-移动 1-电信 2-联通
	public int getOperatorId() {
		// Returns -1 unless the SIM is ready and its subscriber ID starts with a listed prefix.
		// Otherwise it returns the index of the first matching group, so an ID starting with 46003
		// gives 1.
		int id = -1;
		TelephonyManager telManager = (TelephonyManager) context.
				getSystemService(Context.TELEPHONY_SERVICE);
		int simState = telManager.getSimState();
		if (simState == TelephonyManager.SIM_STATE_READY) {
			String imsi = telManager.getSubscriberId();
			if (imsi != null) {
				String[][] startWithStrings = {
						{ "46000", "46002", "46007", "898600" },
						{ "46003", "46005" }, { "46001", "46006", "46009" } };
				// The id == -1 test stops the outer loop after the first match; the inner break
				// only leaves the current group.
				for (int i = 0; i < startWithStrings.length && id == -1; i++) {
					for (int j = 0; j < startWithStrings[i].length; j++) {
						if (imsi.startsWith(startWithStrings[i][j])) {
							id = i;
							break;
						}
					}
				}
			}
		}
		return id;
	}
	
	@Override
	public void sendMessage(int flag) {
		// The operator is looked up again on each purchase, so a SIM removed since start-up is
		// caught here.
		simId=getOperatorId();
		if (simId == -1) {
			MyHit.hint("请插入手机卡", Color.WHITE, 50);
			return;
		}else{
			switch (0) {
			case 0:
				// A caseJiOrMM of 0 picks GameInterface billing; any other value picks MM.
				if(MyGift.caseJiOrMM == 0)sendJiDi(flag);
				else sendMM(flag);
				break;
			case 1:
				sendDX();
				break;
			case 2:
				sendLT();
				break;
			default:
				break;
			}
		}
	}
	
	//发送计费短信代码
	private void sendJiDi(int args) {
		// Only result code 1 is acted on, so this callback reports nothing to the game on failure
		// or cancel.
		GameInterface.IPayCallback billingCallback = new GameInterface.IPayCallback() {
			@Override
			public void onResult(int resultCode, String billingIndex, Object obj) {
				switch (resultCode) {
				case 1: // 计费成功
					GMessage.sendSuccess();
					break;
				default:
					break;
				}
			}
		};
		// The flag is mapped through GMessage.jiDiIndex to the billing index, so it must fall
		// within that array.
		GameInterface.doBilling(context, true, true, 
				GMessage.jiDiIndex[args], null, billingCallback);
	}
	
	private void sendMM(int flag) {
		// 结果由 IAPListener.onBillingFinish 交给游戏
		Purchase.getInstance().order(context, MM_PAYCODE[flag], iapListener);
	}
	// 电信
	private void sendDX() {
		
	}
	// 联通
		private void sendLT() {
			
		}

	
	// 输入名称
	@Override
	public void setName(){
		// Posted rather than run directly, so the dialog is built on the thread that owns
		// nameHandler.
		nameHandler.post(new Runnable() {
			public void run() {
				setNickname();
			}
		});
	}
	
	private void setNickname(){
		AlertDialog.Builder builder=new AlertDialog.Builder(MainActivity.me);
		builder.setTitle("请输入您的游戏昵称：");
		final EditText editText=new EditText(MainActivity.me);
		editText.setText(MyData.gameData.getPlayerName());
		builder.setCancelable(false);
		builder.setView(editText);
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Field field=null;
				try {
					// Marking the dialog as not showing keeps it open after this click, so a
					// rejected name can be corrected in place.
					field=dialog.getClass().getSuperclass().getDeclaredField("mShowing");
					field.setAccessible(true);
					field.set(dialog, false);
				} catch (Exception e) {
					e.printStackTrace();
				}
				String name=editText.getText().toString().trim();
				if(name.equals("")||name==null){
					Toast.makeText(MainActivity.me, "请输入名称", Toast.LENGTH_SHORT).show();
					return;
				}
				for(int i=0;i<name.length();i++){
					char c=name.charAt(i);
					// Only ASCII digits and letters pass; for example, ab_1 is rejected at the
					// underscore.
					if( (c < '0' || c > '9') && (c < 'a' || c > 'z')&&(c<'A'||c>'Z')){
						Toast.makeText(MainActivity.me, "名称不合法", Toast.LENGTH_SHORT).show();
						return;
					}
				}
				// Checked after the character test, so a name of 12 letters is rejected here while
				// one of 11 letters passes.
				if(name.length()>11){//最大限制为11个字符
					Toast.makeText(MainActivity.me, "名称过长。", Toast.LENGTH_SHORT).show();
					return;
				}
				if (field != null) {
					field.setAccessible(true);
					try {
						// Restores the showing flag so that the dismiss() below actually closes
						// the dialog.
						field.set(dialog, true);
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
				MyData.gameData.setPlayerName(name);
				// The name is saved to record slot 0 at once, and then the head-choice label is
				// refreshed if it exists.
				GRecord.writeRecord(0, MyData.gameData);
				if(MyHeadChoice.infoLabel2!=null)MyHeadChoice.infoLabel2.setText(MyData.gameData.getPlayerName());
				dialog.dismiss();
				new MyHeadChoice();
			}
		});
		builder.setNegativeButton("随机取名", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int arg1) {
				try {
					// Uses the same step as the confirm button: the dialog stays open so the
					// random name can be edited or accepted.
					Field field=dialog.getClass().getSuperclass().getDeclaredField("mShowing");
					field.setAccessible(true);
					field.set(dialog, false);
				} catch (Exception e) {
					e.printStackTrace();
				}
				editText.setText(GetName.getName());
			}
		});
		builder.create();
		builder.show();
		
	}
	@Override
	public void loaginGUI(){
		
	}
	@Override
	public void updataPlayer() {
		// 上传成绩的游戏服务器不存在，没有可发送的地方
	}
}
