package com.sg.synefen.gameLogic.assets;

import com.sg.synefen.core.exSprite.particle.GParticleSystem;
import com.sg.synefen.core.util.GAssetsManager;

import java.util.HashMap;

/**
 * The particle registry. initParticles puts a name in particleMap and creates its GParticleSystem.
 * Lookups return null for any name that was never initialised.
 */
public class MyParticleTools {
	
	//粒子的hash集合
	private static HashMap<String, String> particleMap = new HashMap<String, String>();
	
	
	/**
	 * The map only tells whether a name was registered, since key and value are identical. An
	 * unregistered name returns null without calling GParticleSystem.
	 */
	public static GParticleSystem getParticleSystem(String name){
		
		String key = particleMap.get(name);
		
		return key == null ? null : GParticleSystem.getGParticleSystem(key);
		
	}
	
	/**
	 * id indexes PAK_ASSETS.UIPARTICLE_NAME, not the local UIPARTICLE table. The result is
	 * non-null only if that name was registered through initUIparticle.
	 */
	public static GParticleSystem getUIp(int id){
		String name = PAK_ASSETS.UIPARTICLE_NAME[id];
		
		return getParticleSystem(name);
		
	}
	/**
	 * id indexes PAK_ASSETS.GAMEPARTICLE_NAME, not this class's private table of the same name.
	 * Null is returned until initGAMEparticle has registered the entry.
	 */
	public static GParticleSystem getGAp(int id){
		String name = PAK_ASSETS.GAMEPARTICLE_NAME[id];
		
		return getParticleSystem(name);
		
	}
	
	//初始化粒子
	public static void initParticles(String particleName, int max, boolean isAdditive, boolean isUIparticle){
		
		// The map is registered before the system is built. If the GParticleSystem constructor
		// throws, the name stays mapped anyway.
		particleMap.put(particleName, particleName);
		
		// The instance is not kept here. Per the lookup above, it is expected to be reachable
		// later by name through GParticleSystem.getGParticleSystem.
		GParticleSystem ps = new GParticleSystem(particleName, max, isUIparticle);
		
		// When isAdditive is true the system joins the additive group. Values come from the
		// "yes"/"no" column of the tables.
		ps.setToAdditiveGroup(isAdditive);
		
	}
	//UI粒子预先生成 赋予max 最大数量 
	private static String[][] UIPARTICLE ={
		  {"blackhole.px","1","yes"},//黑洞
		  {"bluepointappear.px","1","yes"},//蓝色点 实验用 过场出现 实景
		  {"bombstar.px","20","yes"},//爆炸星星
		  {"bossappears.px","1","yes"},//boss出场2 更为逼真
		  {"boxopen_s.px","3","yes"},//宝箱开启
		  {"cg.px","1","yes"},//剧情cg效果
		  {"chaozhilibao2.px","1","yes"},//超值礼包选中效果
		  {"ChengJiu_JieSsuo.px","1","yes"},//成就解锁
		  {"dianjikaishi.px","1","yes"},//点击开始 暰害 未使用
		  {"LiBao_DiKuang.px","1","yes"},//礼包底框
		  {"LiBao_sale.px","1","yes"},//礼包换购
		  {"LiBao_ShangCheng.px","1","yes"},//礼包商城
		  {"LiBao_TiYan.px","1","yes"},//礼包体验
		  {"LiBao_XianShiZheKou.px","1","yes"},//礼包限时折扣
		  {"loading.px","1","yes"},//加载动画 进度条 tag 5,250 
		  {"logoNS.px","1","yes"},//logo
		  {"mapsuo1.px","1","yes"},//标签选中
		  {"mapsuo2.px","1","yes"},//标签未选中
		  {"Orangepointappear.px","1","no"},//暰害
		  {"PK_FaGuang.px","1","yes"},//合卡积分台发光
		  {"PK_FengMian.px","1","yes"},//pk封面
		  {"PK_JieSuan.px","1","no"},//PK结算
		  {"PK_JieSuanVS.px","1","yes"},//PK结算 过渡界面
		  {"PK_JinRuPK.px","1","yes"},//进入pk
		  {"PK_PKXinXi.px","1","yes"},//pkxinxi
		  {"PK_PPChengGong.px","1","yes"},//匹配成功
		  {"PK_quanL.px","2","yes"},//闪动的圈
		  {"PK_quanS.px","2","yes"},//不闪动的圈
		  {"PK_ShengLi.px","1","yes"},//胜利
		  {"PK_ShengLi2.px","1","yes"},//胜利2
		  {"PK_SouSuo.px","1","yes"},//成功合卡界面的底框
		  {"PK_TuHaoChang.px","1","yes"},//土豪畅界面
		  {"pointhelo.px","1","yes"},//出场 现在做boss出场用
		  {"rankup.px","1","yes"},//排名上升 暰害
		  {"redpointappear.px","1","no"},//暰害
				
				
		  {"RWhuluwa.px","1","yes"},//小怪出场3
		  {"RWshejing.px","1","yes"},//小怪出场3
		  {"RWxiaohudie.px","1","yes"},//小怪出场3
		  {"RWxiaojingang.px","1","yes"},//小怪出场3
		  {"RWxiezijing.px","1","yes"},//小怪出场3

		  {"topA.px","1","yes"},//坐骑选中01
		  {"topB.px","1","yes"},//坐骑选中02
	      {"topC.px","1","yes"},//坐骑选中03
	      {"UI40_JinJie_DCBAS.px","1","yes"},//当任务完成时 D C B A S 的闪
	      {"UI40_JinJie_JiNeng.px","1","yes"},//当任务完成时技能栏的双框
	      {"UI40_JinJie_ShuZi.px","1","yes"},//能否挑战文字闪
	      
	      {"ui_anniu_goumai.px","1","yes"},//划过购买按钮动画
	      {"ui_anniu_jinjie.px","1","yes"},//划过任务进阶状态
	      {"ui_anniu_jinjie2.px","1","yes"},//划过任务进阶状态
	      {"ui_anniu_lingqu.px","1","yes"},//划过领取按钮动画
	      {"ui_anniu_shengji.px","1","yes"},//划过 升级按钮
	      {"ui_anniu_zuoqishengji.px","1","yes"},//人物详情中 划过 坐骑升级的分享按钮
	      
	      { "UI_begin.px","1","yes"},//点击开始效果
	      {"ui_boxopen.px","1","yes"},//臼力 宝箱开启
	      {"ui_boxopen2.px","1","yes"},//臼力 宝箱开启中
	      { "UI_buyLuck.px","1","yes"},//购买幸运 文字灰掉
	      { "UI_buyProp.px","1","yes"},//购买道具
	      {"UI_chongwubj.px","5","yes"},//宠物技能状态
	      {"UI_chongwudan.px","1","yes"},//宠物技能底框
	      { "ui_daditu_effect004.px","1","yes"},//点击 龙门
	      { "ui_daditu_effect005.px","1","yes"},//点击 金库
	      {"UI_dazhuanpan_daiji.px","1","yes"},//待机 大转盘
	      {"UI_dazhuanpan_huode.px","1","yes"},//中奖 大转盘
	      {"UI_dazhuanpan_run.px","1","yes"},//转动 大转盘
	      { "UI_dexing.px","1","yes"},//点击的变色按钮
	      { "UI_fanhui.px","1","yes"},//购买的 免费返回
	      { "UI_goumai.px","1","yes"},//立即购买按钮
	      { "ui_haohualibao.px","1","yes"},//领取按钮开启
	      { "ui_haohualibao1.px","1","yes"},//领取按钮开启
	      { "UI_jiahao.px","3","yes"},//加号 闪烁
	      { "UI_jinbi.px","1","yes"},//按钮点击动效 硬币
	      { "UI_JinJie_DengJiDCBA.px","1","yes"},//等级闪烁
	      { "UI_JinJie_DianJi1.px","1","yes"},//点击进入任务进阶界面时的闪
	      { "UI_JinJie_JianTou_L.px","1","yes"},//点击箭头 进入下一阶段任务
	      { "UI_JinJie_JianTou_R.px","1","yes"},//点击箭头 进入下一阶段任务
	      { "UI_JinJie_RenWu_book.px","1","yes"},//表示点击了某个任务背面书呈现
	      
	      {"ui_juese_chuji.px","1","no"},//人物详情3个方框闪
	      { "UI_kaishiyx.px","1","yes"},//我要开始游戏
	      { "ui_libao1.px","1","yes"},//礼包进入效果
	      { "ui_libao2.px","1","yes"},//礼包进入效果
	      { "UI_lijigoumai.px","1","yes"},//立即购买文字条
	      { "ui_main_juqing.px","1","yes"},//主菜单剧情
	      { "ui_main_tiaozhan.px","1","yes"},//主菜单挑战
	      { "UI_MeiRi_DuiHuaKuang.px","1","yes"},//每日签到对话框
	      { "UI_MeiRi_LinQuJiangLi.px","1","yes"},//每日签到领取奖励
	      { "UI_renwushuaxin.px","1","yes"},//任务刷新金币
	      { "ui_score.px","1","yes"},//点击查看奖励排名
	      { "UI_shandian.px","1","yes"},//闪电
	      { "UI_shangcheng.px","1","yes"},//点击浪漫豪宅时 上蹿下跳出效果
		  { "UI_shengji.px","1","yes"},//升级闪效果
		  {"UI_shengjiLV.px","1","yes"},//升级框效果
		  { "UI_shengjiy.px","1","no"},//分享升级效果
		  { "UI_shuijing.px","1","yes"},//水晶泡破
		  { "ui_suo1O.px","1","yes"},//锁1
		  { "ui_suo2O.px","1","yes"},//锁2
		  { "UI_xinweiba.px","1","yes"},//初次进入界面的心惟霸粒子效果
		  { "ui_xuanzhemoshi_anniu01.px","1","yes"},//剧情模式按钮选择是
		  { "ui_xuanzhemoshi_anniu02.px","1","yes"},//无尽模式按钮的点击
		  { "ui_xunbao.px","1","yes"},//ui_xunbao
		  { "ui_xunbao1.px","1","yes"},//ui_xunbao1
		  { "ui_xunbao10.px","1","yes"},//ui_xunbao10
		  { "ui_xunbao10_standby.px","1","no"},//ui_xunbao10_standby
		  {"ui_xunbao1_standby.px","1","no"},//ui_xunbao1_standby
		  { "ui_xunbao2.px","1","yes"},//ui_xunbao2
		  { "UI_yixuanze.px","1","no"},//ui_yixuanze
		  { "yun_daiji.px","5","yes"},//yun_daiji
		  { "yun_sankai.px","1","yes"},//yun_sankai
		  { "ZQhulu.px","1","yes"},//ZQhulu
		  { "ZQqilin.px","1","yes"},//ZQqilin
		  { "ZQxiongmao.px","1","yes"},//ZQxiongmao
		  {"jiaoxuequan.px","1","yes"},//教学圈
	};
	/**
	 * Row layout is {file, max count, "yes"/"no"}. Column 1 must parse as an int or
	 * NumberFormatException stops the loop, leaving earlier rows registered. For example,
	 * {"bombstar.px","20","yes"} gives max 20 and additive true.
	 */
	public static void initUIparticle(){
		
		for(int i = 0;i<UIPARTICLE.length;i++){
			int max = Integer.parseInt(UIPARTICLE[i][1]);
			// Only the exact lowercase string "yes" counts as additive. Any other text, including
			// "Yes", is treated as false.
			boolean isAdditive = UIPARTICLE[i][2].equals("yes");
			// The last argument is true, so these systems are created as UI particles. That must
			// match the pack used in loadUIParticle.
			MyParticleTools.initParticles(UIPARTICLE[i][0], max, isAdditive, true);
		}
		
	}
	/**
	 * Queues every file in the table under the MyAssets.UIPARTICLE pack. The same table drives
	 * initUIparticle, so a new effect needs only one row.
	 */
	public static void loadUIParticle(){
		
		for(int i = 0;i<UIPARTICLE.length;i++){
			GAssetsManager.loadParticleEffectAsTextureAtlas(UIPARTICLE[i][0], MyAssets.UIPARTICLE);
		}
	
	}
	/**
	 * Same three-column layout as UIPARTICLE. The max column sets how many instances of each
	 * effect are pre-created, e.g. "60" for coinDisappear.px.
	 */
	private static final  String[][] GAMEPARTICLE_NAME={							
		  { "anniu_baodai.px","1","no"},//快捷键包袋
		  {"anniu_chongci.px","1","yes"},//快捷键冲刺
		  { "anniu_dunpai.px","1","no"},//快捷键盾牌
		  {"anniu_ruyi.px","1","no"},//快捷键如意
		  { "anniu_molichongci.px","1","no"},//快捷键冲刺
		  {"beidongjineng.px","2","yes"},//被动能力开启
		  {"bgpoint.px","1","yes"},//无论何时背景星星的光
		  {"big2S.px","1","yes"},//体型变大 小
		  { "big2S_Red.px","1","yes"},//体型变大 小
		  { "big2x15.px","1","yes"},//体型变大 大
		  {"big2x15_RED.px","1","yes"},//体型变大 大
		  {"big2x2.px","1","yes"},//体型变大
		  {"big2x2_RED.px","1","yes"},//体型变大 红
		  {"bossbeijizhong.px","1","yes"},//boss被击中
		  {"bossdeath.px","1","yes"},//boss死亡
		  {"bossfangjineng.px","1","yes"},//放技能前晃动效果
		  { "Bossguanka_Chidaoju_dawa.px","1","no"},//小怪死亡特效 没使用粒子
		  {"Bossguanka_Chidaoju_shejing.px","1","no"},//小怪死亡特效  没使用粒子
		  { "Bossguanka_Chidaoju_xiaohudie.px","1","yes"},//小怪死亡特效  没使用粒子
		  {"Bossguanka_Chidaoju_xiaojingang.px","1","no"},//小怪死亡特效  没使用粒子
		  {"Bossguanka_Chidaoju_xiezi.px","1","no"},//小怪死亡特效  没使用粒子
		  { "bossjisha2.px","1","no"},//boss技能2释放
		  { "bossskill033.px","1","yes"},//释放伤害技能时聚能
		  { "coinDisappear.px","60","yes"},//小怪消失
		  {"countdown.px","1","no"},//倒计时
		  {"dandelion.px","1","yes"},//蒲公英
		  {"daoju1.px","10","yes"},//道具爆炸
		  { "dianshiCJ.px","1","yes"},//示关卡胜利出并点击查看消息排名
		  {"eatItem.px","10","yes"},//吃道具时的音符
		  {"fly.px","1","yes"},//飞行动画
		  {"flyS.px","1","yes"},//飞行动画 小
		  {"flyx15.px","1","yes"},//飞行动画 大
		  { "flyx2.px","1","yes"},//飞行动画
		  {"get1k.px","5","yes"},//得金币效果
		  { "guankashengli1.px","1","yes"},//boss死 关卡胜利
		  { "guankashengli2.px","1","no"},//玩家死 关卡失败
		  { "jump2.px","2","yes"},//跳跃
		  { "LiBao_GouMaiFuHuo.px","1","yes"},//购买复活闪烁
		  { "Luzhang_huoquan.px","1","yes"},//获取眩晕
		  {"magnet.px","1","yes"},//磁铁
		  {"magnetS.px","1","yes"},//磁铁 小
		  {"missileFire.px","10","yes"},//导弹子弹射击
		  {"misslieLine.px","10","yes"},//导弹追踪轨迹，或者提高飞行速度时的尾气
		  {"moveFog.px","2","yes"},//移动 出掠烟尘
		  {"neon.px","1","yes"},//背景大陆
		  {"paopao.px","10","yes"},//落岛飞溅的仺花
		  {"renwu_dawa_attack.px","1","yes"},//任务攻击
		  {"renwu_shejing_attack.px","1","yes"},//任务攻击
		  { "renwu_xiaohudie_attack.px","1","yes"},//任务攻击
		  { "renwu_xiaojingang_attack.px","1","yes"},//任务攻击
		  {"renwu_xiezidawang_attack.px","1","yes"},//任务攻击
		  {"sakura.px","1","yes"},
		  {"shield.px","1","yes"},//护盾
		  { "shieldClear.px","1","yes"},//护盾清除
		  { "shieldS.px","1","yes"},//护盾 小
		  { "shieldx15.px","1","yes"},//护盾 大
		  { "shieldx2.px","1","yes"},//护盾
		  { "space.px","1","yes"},//回合提示
		  { "space1.px","1","no"},//回合提示2
		  { "space_BLUE.px","1","yes"},//回合提示2 攻击
		  { "speed.px","1","no"},//加速光亮
		  { "speedLine.px","1","yes"},//速度尾气
		  { "speedLineM.px","1","yes"},//速度尾气 小
		  { "tread.px","20","yes"},//踩在了石头上的 灰尘 
		  {"treadBig.px","10","yes"},//2倍震开
		  { "UI_FuHuoAnNiu.px","1","yes"},//复活按钮发光
		  { "UI_huafei_jia1.px","1","yes"},//跳
		  {"UI_huafei_jia10.px","1","yes"},//跳
		  {"UI_huafei_jia2.px","1","yes"},//跳
		  {"UI_huafei_jia5.px","1","yes"},//跳
		  { "UI_huafei_light.px","1","yes"},//跳
		  { "UI_JieMianXiuGai_BaoXiang.px","1","yes"},//各界面修改宝箱
		  { "UI_JieMianXiuGai_JianTou.px","3","yes"},//各界面修改大箭头
		  {"ui_missiontext.px","3","yes"},//获得 任务得分写真
		  {"UI_mubiaofenshu.px","1","yes"},//点击排行榜目标
		  {"ui_xinshou1.px","2","yes"},//首次暂停时闪动
		  {"UI_zhuahuobaoxiang.px","1","yes"},//奖励礼包 击中变身
		  {"Ultramanchidaojv.px","10","yes"},//boss死亡
		  { "vehicle2air.px","1","yes"},//轮胎出气效果
		  {"vehicleair1.px","1","yes"},//轮胎出气效果
		  { "vehicleair3.px","1","yes"},//轮胎出气效果
		  {"zhuahuobaoxiang.px","1","yes"},//奖励礼包 击中变身
		
		{"jingji_beiji.px","1","yes"},//被击中boss气氛	
		{"jingji_gongji.px","1","yes"},//自己气氛
		
		{"yxz_3xing.px","1","no"},//3个轮盘点击轮盘转换颜色
	};
	
	/**
	 * The same parsing rules apply as in initUIparticle. isUIparticle is passed as false here,
	 * separating these from UI particles.
	 */
	public static void initGAMEparticle(){
		
		for(int i = 0;i<GAMEPARTICLE_NAME.length;i++){
			int max = Integer.parseInt(GAMEPARTICLE_NAME[i][1]);
			boolean isAdditive = GAMEPARTICLE_NAME[i][2].equals("yes");
			MyParticleTools.initParticles(GAMEPARTICLE_NAME[i][0], max, isAdditive, false);
		}
		
	}
	/**
	 * Uses the MyAssets.GAMEPARTICLE pack name. Effect files listed here must live in that pack,
	 * or the load fails for them.
	 */
	public static void loadGAParticle(){
		
		for(int i = 0;i<GAMEPARTICLE_NAME.length;i++){
			GAssetsManager.loadParticleEffectAsTextureAtlas(GAMEPARTICLE_NAME[i][0], MyAssets.GAMEPARTICLE);
		}
	
	}
	
	
}
