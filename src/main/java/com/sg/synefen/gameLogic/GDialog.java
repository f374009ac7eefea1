/*
 * A single abstract method with no arguments and no return value.
 */
package com.sg.synefen.gameLogic;

/**
 * 游戏里要弹出的系统对话框，由平台层（MainActivity）实现：setName() 弹出取昵称的对话框。
 */
public abstract class GDialog {
	public abstract void setName();
}
