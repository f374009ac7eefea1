/*
 * Immutable entry of the world PK list: every field is final and set once by the constructor.
 */
package com.sg.synefen.gameLogic.scene;

/**
 * 存档里世界 PK 名单的一项：对手的名字、头像序号和成绩。
 */
public class PkInformation {
	public final String name;
	public final int headId;
	public final int score;

	public PkInformation(String name, int headId, int score) {
		this.name = name;
		this.headId = headId;
		this.score = score;
	}
}
