package com.sg.synefen.gameLogic.scene;

/**
 * 游戏与计费/平台SDK之间的接口，由外壳（com.sg.sytatro.SDKMessage）实现。
 */
public interface SDKInterface {
	/** 设置各功能开关（更多游戏、退出等） */
	public void changeSwitch();

	/** 初始化计费SDK */
	public void initSDK();

	/** 计费，flag 为计费点编号 */
	public void sendMessage(int flag);

	/** 输入昵称 */
	public void setName();

	/** 登录界面 */
	public void loaginGUI();

	/** 上传玩家成绩 */
	public void updataPlayer();
}
