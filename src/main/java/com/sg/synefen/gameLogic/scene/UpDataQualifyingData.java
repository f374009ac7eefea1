/*
 * Converts raw leaderboard rows into QualifyingData entries held in the static qualifyingPwsDatas
 * array, which each non-empty call to upDataPw replaces entirely.
 */
package com.sg.synefen.gameLogic.scene;

public class UpDataQualifyingData {

	//竞技场
	
	static class QualifyingData {
		
		//头像Id
		private String headId;
		//排名
		private String qualifyingRanking;
		//玩家名字
		private String playerName;
		//竞技场得分
		private String qualifyingTopScore;
		
		public String getHeadId() {
			return headId;
		}
		
		public void setHeadId(String headId) {
			this.headId = headId;
		}
		
		public String getQualifyingRanking() {
			return qualifyingRanking;
		}
		
		public void setQualifyingRanking(String qualifyingRanking) {
			this.qualifyingRanking = qualifyingRanking;
		}
		
		public String getPlayerName() {
			return playerName;
		}
		
		public void setPlayerName(String playerName) {
			this.playerName = playerName;
		}
		
		public String getQualifyingTopScore() {
			return qualifyingTopScore;
		}
		
		public void setQualifyingTopScore(String qualifyingTopScore) {
			this.qualifyingTopScore = qualifyingTopScore;
		}
		
	}
	
	public static QualifyingData[] qualifyingPwsDatas;
	
	/**
	 * Each row is read as name, score and head id. A row with two or fewer fields gets name
	 * "null", score "0" and head id "1". The head id is parsed and raised to at least 1, so
	 * {"p","120","0"} gives "1". A non-numeric third field throws NumberFormatException. Ranking
	 * is never set here.
	 */
	public static void upDataPw(String[][] loadData) {
		
		int qualifyingPwsDatasize = 0;
		
		for(int i = 0; i < loadData.length; i++)
			qualifyingPwsDatasize ++;
		// Empty input skips everything and leaves the previous array in place.
		if(qualifyingPwsDatasize != 0) {
		
			qualifyingPwsDatas = new QualifyingData[qualifyingPwsDatasize];
			for(int i = 0; i < qualifyingPwsDatas.length; i++) {
				qualifyingPwsDatas[i] = new QualifyingData();
				qualifyingPwsDatas[i].setPlayerName(loadData[i].length <= 2 ? "null" : loadData[i][0]);
				qualifyingPwsDatas[i].setQualifyingTopScore(loadData[i].length <= 2 ? "0" : loadData[i][1]);
				qualifyingPwsDatas[i].setHeadId(Math.max(1, Integer.parseInt(loadData[i].length <= 2 ? "1" : loadData[i][2])) + "");
			}
			
		}
		
	}
	
}
