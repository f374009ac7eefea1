package com.sg.synefen.core.util;

/**充值接口*/
public interface PayInterface {
	/**短信付费*/public void send(int price);
	/**能否继续发送*/public boolean canSendAgain();
	/**是否结束游戏*/public void exit();
	/**打电话*/public void call(String tel);
	/**关于信息*/public void about();
	/**是否暂停游戏*/public void pause();
	/**360 登陆**/public void loading360();
	/**领取在线奖励*/public void Compensation();
	/**调用SDK*/public void TencentSDK(int type);
	/**调用SDK*/public void WDJAdvertisement(int index);
	/**获取得分排名*/public void updateScore();
	/**上传分数 以及玩家信息,,,便于查询*/public void updataPlayer();
	/**进入游戏论坛*/public void goToForum(int index);
	/**游戏是否需要更新*/public void refreshPNG(String png);
	/**获取用户信息*/public void getName();
	/**推荐游戏*/public void moreGame();
	/**好友排行榜*/public void FriendsRank();
	/**更新消费值*/public void updateSpend(String str);
}
