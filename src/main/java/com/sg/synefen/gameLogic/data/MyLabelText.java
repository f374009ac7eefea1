/*
 * Holds fixed display text for the customer-service, help and about screens, along with mutable
 * static flags that any code can read or change. The static fields here carry global settings
 * across the game, so writing to a flag affects every reader.
 */
package com.sg.synefen.gameLogic.data;

public class MyLabelText {
	public static String customerServiceTitle = "如有遇到任何计费或游戏中的错误请联系客服,我们会\n尽快帮您解决";
	public static String customerServiceTelephone = "客服电话:  020-00000000";
	public static String customerServiceEmail = "客服邮箱:  service@mail.example";
	public static String customerServiceSms = "客服短信:  13800000000";
	public static String customerServiceWeXin = "客服微信:  demo_service";
	public static String gameName = "游戏名称:  葫芦娃(酷跑小金刚)";
	public static String gameType = "游戏类型:  跑酷类";
	public static String gameCompany = "开发公司:  星河示例软件工作室";
	public static String gameCompany2 = "开发公司:  云岭示例软件工作室";
	/**
	 * The embedded line breaks and leading spaces wrap each long entry and indent its continuation
	 * lines when the text is drawn.
	 */
	public static String gameHelp = ""
			+ "下铲: 点击下铲按钮人物下铲。\n" + "跳跃: 点击跳跃按钮人物跳跃。\n"
			+ "二段跳跃: 人物在空中时继续点击跳跃按钮,人物二\n       段跳。\n"
			+ "滑翔: 人物在二段跳后长按跳跃按钮,人物滑翔(角色\n       需要拥有滑翔技能)。\n"
			+ "三段跳跃: 人物二段跳后继续点击跳跃按钮,人物三\n        段跳(角色需要拥有三段跳技能)。\n" + "道具: 点击道具图标,使用道具。\n"
			+ "暂停: 点击右上角暂停图标,暂停\n         游戏进入系统选择菜单。";

	/**
	 * Same wording as egameAbout2 except for the studio name and a trailing version line.
	 */
	public static String egameAbout = "    " + "本游戏版权归星河示例软件工作室所有,"
			+ "\n游戏中的文字、图片等内容均为游戏版权所有者"
			+ "\n的个人态度或立场，炫彩互动（中国电信）对此"
			+ "\n不承担任何法律责任。" + "\nversion:1.0.0";

	public static String egameAbout2 = "    " + "本游戏版权归云岭示例软件工作室所有,"
			+ "\n游戏中的文字、图片等内容均为游戏版权所有者"
			+ "\n的个人态度或立场，炫彩互动（中国电信）对此"
			+ "\n不承担任何法律责任。";

	// 是否加载更多游戏
	public static boolean isMoreGame = false;

	/**
	 * Static and mutable with no guard, so the last writer's value is what every reader sees.
	 */
	public static boolean isExit = false;
	// 是否使用特殊方式退出游戏
	public static boolean isSpecialExitGame = false;

	public static boolean isPause = false;

	/**
	 * Only isYd starts as true.
	 */
	public static boolean isDx = false;
	public static boolean isYd = true;

	public static boolean isStatistical = false;

	public static boolean isBaidu = false;
	public static boolean isXiaoMi = false;

	public static boolean isMengGongChang = false;

	public static int isJinLiH = 57;
	public static boolean isJinLi = false;

	public static boolean isParent = false;
	public static boolean isParentMM = false;
}
