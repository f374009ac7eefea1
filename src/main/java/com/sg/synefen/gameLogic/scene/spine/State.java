/*
 * Animation states passed to Player.createPlayer to choose the starting animation.
 */
package com.sg.synefen.gameLogic.scene.spine;

public enum State {
	walk, jump, QMPWS1, QMPWS2, animation1, animation2, animation
}
