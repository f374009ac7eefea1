/*
 * Loads the game's JSON configuration tables into static lookup maps and keeps the player's saved
 * records and the stamina (power) countdown. Each load method reads a file path built by GRes or
 * MyGRes, parses it with libGDX JsonReader, builds small holder objects, and puts them into a
 * static map, mostly keyed by id. loadGameData builds default record objects and hands each to
 * GRecord.readRecord for its slot (0 game data, 1 medals, 2 teaching). It then runs initPower,
 * which needs those records, to credit stamina earned while the game was closed, and registers the
 * per-frame countdown. saveTime stamps the current time into gameData and writes slots 0 and 1
 * back; initPower and getDistanceTimes parse that timestamp with the same yyyy-MM-dd HH:mm:ss
 * pattern.
 */
package com.sg.synefen.gameLogic.data;

import com.badlogic.gdx.utils.IntMap;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.sg.synefen.core.util.GRecord;
import com.sg.synefen.core.util.GRes;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.core.util.GTools;
import com.sg.synefen.gameLogic.MyGRes;
import com.sg.synefen.gameLogic.scene.PkInformation;
import com.sg.synefen.gameLogic.scene.group.MyMenuBar;
import com.sg.synefen.gameLogic.scene2.MyTeachGroup;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

/**
 * 本地数据存储
 */
public class MyData {

	// 本地储存数据
	public static MyGameData gameData;
	/**
	 * Created fresh in loadGameData; unlike the other three record objects it is not passed to
	 * GRecord.readRecord.
	 */
	public static MyPlayerAbility playerAbility;
	public static MyMedalData medalData;
	/**
	 * Built with six false flags in loadGameData, then handed to GRecord.readRecord for slot 2.
	 */
	public static MyTeachGroup teach; // 教学关卡 

	// 游戏运行数据
	public static IntMap<BGData> bgData = new IntMap<BGData>();
	public static IntMap<PlotData> plotData = new IntMap<PlotData>();
	/**
	 * coinData and barrierData hold the same MapObjectData shape; loadObjData picks which one to
	 * fill from its loadType argument.
	 */
	public static IntMap<MapObjectData> coinData = new IntMap<MapObjectData>();
	public static IntMap<MapObjectData> barrierData = new IntMap<MapObjectData>();
	/**
	 * Keyed by the "name" value inside each lump file, not by the file name passed to
	 * loadCoinLumpData.
	 */
	public static ObjectMap<String, CoinLumpData> coinLumpData = new ObjectMap<String, CoinLumpData>();
	/**
	 * Keyed by the position of each file in the array given to loadMapData (0, 1, 2...); that
	 * method clears it first.
	 */
	public static ObjectMap<Integer, MapData> mapdata = new ObjectMap<Integer, MapData>(); // 地图数据

	private final static int INTERVAL_TIME = 10;
	/**
	 * Seconds left until the next stamina point; set by initPower, counted down and reset to 600
	 * by the service registered in updatatime.
	 */
	public static float runTime; //体力恢复时间
	/**
	 * Stamina cap: the countdown only runs below it, and initPower never credits past it.
	 */
	public final static int powerMAX = 10;
	/**
	 * LOAD_COIN and LOAD_BARRIER are the two values loadObjData's switch recognises.
	 */
	public final static int LOAD_COIN = 0; //载入金币数据
	public final static int LOAD_BARRIER = 1; //载入障碍物数据
	//标签数据
	public static Map<Integer, byte[]> dropRankID = new TreeMap<Integer, byte[]>();		//掉落标签
	//地图界面的地点数据
	public static Map<Integer, BigMapPlace> generalModeMapPlace = new TreeMap<>();	//关卡模式
	public static Map<Integer, BigMapPlace> infernoMapPlace = new TreeMap<>();		//地狱难度
	//关卡任务数据
	public static Map<Integer, GeneralModeTask> generalModeTaskData = new TreeMap<>();	//关卡模式
	/**
	 * Keys are the file's id plus one (see loadInfernoTaskData), while each InfernoTask keeps the
	 * raw id.
	 */
	public static Map<Integer, InfernoTask> infernoTaskTaskData = new TreeMap<>();		//地狱难度
	//人物介绍数据
	public static Map<Integer, roleSkill> roleSkillData = new TreeMap<>();
	//彩票数据
	public static Map<Integer, Lottery> lotteryData = new TreeMap<>();
	
	/**
	 * Filled by loadLuckData under each LuckType.id.
	 */
	public static Map<Integer, LuckType> luckData = new TreeMap<Integer, LuckType>(); // 抽宠概率
	//主线任务数据
	public static Map<Integer, MyMainQuest> MainQuestData = new TreeMap<>();
	
	
	/**
	 * 加载背景数据
	 * 
	 * @param fileName
	 */
	public static void loadBG(String fileName) {
		// The file is expected to be a JSON array with one object per background.
		String fullName = GRes.getDataPath(fileName + ".json");
		JsonReader reader = new JsonReader();
		JsonValue array = reader.parse(GRes.readTextFile(fullName));
		for (int i = 0; i < array.size; i++) {
			BGData bg = new BGData();
			JsonValue root = array.get(i);
			bg.id = root.getInt("id");
			bg.textureAtlas = root.getString("textureAtlas");
			bg.animationPack = root.getString("animationPack");
			
			// Each background's "data" array gives its elements; the BGElement array is sized to
			// match, so an empty list gives a zero-length array.
			JsonValue value = root.get("data");
			bg.bgElement = new BGElement[value.size];
			for (int j = 0; j < value.size; j++) {
				JsonValue v = value.get(j);
				bg.bgElement[j] = new BGElement();
				bg.bgElement[j].type = v.getInt("type");
				bg.bgElement[j].loopLength = v.getInt("loopLength");
				bg.bgElement[j].loopTime = v.getFloat("loopTime");
				bg.bgElement[j].x = v.getFloat("x");
				bg.bgElement[j].y = v.getFloat("y");
				bg.bgElement[j].imageName = v.getString("imageName");
				bg.bgElement[j].loopNum = v.getInt("loopNum");
			}
			bgData.put(bg.id, bg);
		}

	}
	/**
	 * 加载剧情对话插图数据
	 * @param fileName
	 */
	public static void loadPlot(String fileName) {
		String fullName = GRes.getDataPath(fileName + ".json");
		JsonReader reader = new JsonReader();
		JsonValue array = reader.parse(GRes.readTextFile(fullName));
		for (int i = 0; i < array.size; i++) {			
			PlotData plot = new PlotData();
			JsonValue root = array.get(i);
			plot.id = root.getInt("id");
			// One PlotElement per item in "data", in file order.
			JsonValue value = root.get("data");
			plot.plotElement = new PlotElement[value.size];
			for (int j = 0; j < value.size; j++) {
				JsonValue v = value.get(j);
				plot.plotElement[j] = new PlotElement();
				plot.plotElement[j].imgtype = v.getByte("imgtype");
				plot.plotElement[j].imgname = v.getString("imgname");
				plot.plotElement[j].weizhi = v.getByte("weizhi");
				plot.plotElement[j].name = v.getString("name");
				plot.plotElement[j].font = v.getString("font");
			}
			// Entries sharing an id overwrite each other; the last one in the file wins.
			plotData.put(plot.id, plot);
		}

	}
	
	/**
	 * 加载地图物件数据
	 * @param loadType
	 */
	public static void loadObjData (int loadType) {
		// Both stay null for a loadType other than LOAD_COIN or LOAD_BARRIER, so the null check
		// below skips loading.
		String fullName = null;
		IntMap<MapObjectData> map = null;
		switch (loadType) {
		case LOAD_COIN:
			// Both tables use the file name objDef.json, but coins are resolved through
			// MyGRes.getDataCoinPath and barriers through GRes.getDataMapPath, so they come from
			// different directories.
			fullName = MyGRes.getDataCoinPath ("objDef.json");
			map = coinData;
			break;
		case LOAD_BARRIER:
			fullName = GRes.getDataMapPath ("objDef.json");
			map = barrierData;
			break;
		}
		if (fullName != null) {
			JsonReader reader = new JsonReader ();
			JsonValue array = reader.parse (GRes.readTextFile (fullName));
			for (int i = 0; i < array.size; i ++) {
				MapObjectData dat = new MapObjectData ();
				JsonValue v = array.get (i);
				dat.id = v.getInt ("id");
				// The JSON key "imageID" goes into imageName and "layer" into type.
				dat.imageName = v.getString ("imageID");
				dat.type = v.getInt ("layer");
				dat.offsetX = v.getInt ("offsetX");
				dat.offsetY = v.getInt ("offsetY");				
				dat.width = v.getInt ("width");
				dat.height = v.getInt ("height");
				// datEx is an optional "ox,oy" pair; the literal text "null" counts as absent.
				// Only a split with exactly two parts is applied, so "12,-4" gives ox 12 and oy
				// -4, while "5" leaves both at 0.
				String datEX = v.getString ("datEx");
				if(datEX != null && !datEX.equals("null")) {
					String[] temp = GTools.splitString (datEX, ",");
					if(temp != null && temp.length == 2) {							
						dat.ox = Integer.parseInt (temp[0]);
						dat.oy = Integer.parseInt (temp[1]);
					}
				}
				map.put (dat.id, dat);
			}
		}
		
	}
	
	/**
	 * 加载金币集合数据
	 * @param fileName
	 */
	public static void loadCoinLumpData (String fileName) {
		String fullName = MyGRes.getDataCoinPath (fileName + ".json");
		JsonReader reader = new JsonReader ();
		String fileString = GRes.readTextFile (fullName);
		if(fileString != null) {
			JsonValue root = reader.parse (fileString);
			// Each file describes a single lump, so one call adds at most one entry.
			CoinLumpData dat = new CoinLumpData();
			dat.name = root.getString ("name");
			// The file's "id" value is stored as the lump's score.
			dat.score = root.getInt ("id");
			JsonValue value = root.get("data");
			dat.coinData = new CoinData[value.size];
			for(int i = 0; i < value.size; i ++) {
				JsonValue jv = value.get (i);
				dat.coinData[i] = new CoinData ();
				dat.coinData[i].id = jv.getInt ("id");
				dat.coinData[i].x = jv.getFloat ("x");
				dat.coinData[i].y = jv.getFloat ("y");
			}			
			
			coinLumpData.put (dat.name, dat);
		}else {
			// A missing file is only logged; coinLumpData keeps its previous contents.
			System.out.println (fileName + ".json not found!");
		}
		
	}
	
	/**
	 * 加载地图数据
	 * @param fileName
	 */
	public static void loadMapData(String[] fileName){
		// Clearing first means the keys always match indices of the latest call's array.
		mapdata.clear ();
		for(int j = 0; j < fileName.length; j ++) {
			String fullName = GRes.getDataMapPath (fileName[j] + ".json");
			JsonReader reader = new JsonReader ();
			String fileString = GRes.readTextFile (fullName);
			if(fileString == null) {
				System.out.println (fileName[j] + " can not found!");
				// break stops at the first missing file: for {"a","b","c"} with "b" missing, only
				// key 0 is stored and "c" is never read.
				break;
			}
			JsonValue root = reader.parse (fileString);
			MapData map = new MapData ();
			// Map length comes from the "name" string; Integer.parseInt throws
			// NumberFormatException if it is not a whole number.
			map.length = Integer.parseInt (root.getString ("name"));
			JsonValue value = root.get("data");
			map.mapElement = new MapElement[value.size];
			for(int i = 0; i < value.size; i ++) {
				JsonValue jv = value.get (i);
				map.mapElement[i] = new MapElement ();
				map.mapElement[i].id = jv.getInt ("id");
				map.mapElement[i].x = jv.getFloat ("x");
				map.mapElement[i].y = jv.getFloat ("y");				
			}			
			mapdata.put (j, map);			
		}
		
	}
	
	/**
	 * 加载游戏数据
	 */
	public static void loadGameData() {		
		// Defaults for a first run: 30 role slots all at level 1, and only role 0 marked
		// purchased.
		int[] roleLev = new int[30];
		for(int i = 0; i < roleLev.length; i ++) roleLev[i] = 1; //角色等级
		boolean[] rolePurchased = new boolean[30];
		rolePurchased[0] = true; //角色是否购买
		int[] roleAdvance = new int[30];	//角色进阶
		int[] roleFrag = new int[30];		//角色碎片
		ArrayList<Integer> petHave= new ArrayList<Integer>();
		
		int[] mountLev = new int[30];
		for(int i = 0; i < mountLev.length; i ++) mountLev[i] = 1; //坐骑等级
		boolean[] mountPurchased = new boolean[30];
		// 100 ranked stages, with only the first one open (rankOpen[0] = 1); the inferno arrays
		// below follow the same pattern.
		int[] rankStar = new int[100]; //排位星星
		int[] rankOpen = new int[100]; //排位开放关卡
		rankOpen[0] = 1;
		int[] rankScore = new int[100]; //排位得分
		
		//地狱难度
		int infernoStar[] = new int[100]; 
		int infernoOpen[] = new int[100]; 
		infernoOpen[0] = 1; 
		int infernoScore[] = new int[100]; 
		
		int[] bigMapOpen = new int[10];//关卡
		boolean infernoBXopen []= new boolean[10];
		int bigInfernoOpen[]= new int[10];
		ArrayList<PkInformation> pkTitle = new ArrayList<PkInformation>();
		
		// The long positional argument list must match MyGameData's constructor order exactly; the
		// trailing comments mark which group each run of values belongs to. The last-time string
		// uses the same yyyy-MM-dd HH:mm:ss pattern that initPower parses.
		gameData = new MyGameData(
				10, 600, 30, 5000, 0, 0, true, 
                true, false, true,
				true, 0, 0, 0, 
				0, 0, roleLev,
				rolePurchased, roleAdvance, roleFrag, 
				petHave, -1, -1,                 
				mountLev, mountPurchased, "2016-01-10 12:37:10",
				0, false, 6,	//地狱开启		
				12, 2015, rankStar,	
				rankOpen, rankScore, bigMapOpen, 	//排位
				false, "",		//PK房间
				0, 0, 0,		//是否在充值界面，免费或钻石，战斗界面的充值档次
				false, 0, 0,	
				pkTitle,	  //竞技场数据
				false ,false ,false, 1 ,	//主线关卡开关
				0, 0 ,0, 0,
				false, false ,// 1v1要不要加按钮和邀请的id
 				0,0,0,0,0,0,false,  //主题
			infernoStar, infernoOpen, infernoScore, 
			false, false, infernoBXopen, bigInfernoOpen);	//地狱难度
		
		// gameData is fully built before it is passed for slot 0, so the call always receives an
		// object holding every default.
		GRecord.readRecord (0, gameData); //第一个参数 选择读取的记录
		
		// Every one of the 200 medal entries starts at 1.
		int[] medalGet = new int[200]; //解锁勋章
		for(int i = 0; i < medalGet.length; i ++) medalGet[i] = 1;
		medalData = new MyMedalData (medalGet,0, 0, 0, 0, 0, 0, 
									0, 0, 0, 0, 0, 0, 0, 0, 
									0, 0, 0, 0, 0, 0, 0, 0, 
									0, 0, 0, 0, 0, 0, 0, 0, 
									0, 0, 0, 0, 0, 0, 0, 0, 0,0);
		// Both ranking values are set to 5001 before slot 1 is read, so they are the starting
		// values the record call receives.
		medalData.setRankingChall (5001);	 //初始化排位日常
		medalData.setRankingRank (5001);	 //初始化排位日常
		GRecord.readRecord (1, medalData);		
		
		playerAbility = new MyPlayerAbility();
		
		teach = new MyTeachGroup(false, false, false, false, false,false);
		GRecord.readRecord(2, teach);
		
		// Order matters: initPower reads getLastTime and getTime from the record just loaded, and
		// updatatime then counts down from the runTime that initPower computed.
		initPower (); 
		updatatime ();
	}
	
	/**
	 * 更新体力
	 */
	private static void updatatime() {
		// Registers a per-update callback under the key "runTime". It counts runTime down by delta
		// only while power is below powerMAX; when the count reaches 0 or below, it adds one
		// point, resets to 600 and refreshes the menu bar's counter if one exists.
		GStage.registerUpdateService ("runTime", new GStage.GUpdateService() {
			@Override
			public boolean update(float delta) {
				if(gameData.getPower () < powerMAX) {
					runTime -= delta;
					if(runTime<=0) {
						// Resetting to exactly 600 drops any overshoot: runTime 0.01 with delta
						// 0.016 becomes -0.006 and then 600, not 599.994.
						runTime = 600;
						gameData.setPower (gameData.getPower ()+1);
						if(MyMenuBar.power != null)MyMenuBar.power.setNum (gameData.getPower ());
					}
					// Stores the truncated countdown in gameData so saveTime persists how far the
					// current point has progressed; at the cap the stored value stops changing.
					gameData.setTime((int)runTime);
				}
				return false;
			}
		});		
	}
	
	/**
	 * 初始化体力
	 */
	private static void initPower() {		
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String now = sdf.format(date);
						
		// Seconds between the saved last time and now, never negative because getDistanceTimes
		// clamps at 0.
		long costSecond = getDistanceTimes (gameData.getLastTime (), now);
		
		// getTime holds the countdown remaining at save time, so 600 minus it is the seconds
		// already earned toward the next point before closing.
		long lastTime = 600 - gameData.getTime (); //第一次的
		// Example: saved time 200 means 400 seconds already earned; 1000 seconds offline gives
		// (1000 + 400) / 600 = 2 points.
		int powerAddNum = (int)((costSecond + lastTime)/600L);
		
		// Credit is added only below the cap and clamped to powerMAX, so power 9 plus 2 becomes
		// 10.
		if(gameData.getPower () < powerMAX)  {
			gameData.setPower (Math.min (gameData.getPower() + powerAddNum, powerMAX)); //体力
		}
		if(gameData.getPower () >= powerMAX) {
			// While power is at the cap the countdown does not run, so the next point after
			// stamina drops below the cap arrives after these 60 seconds unless runTime is changed
			// elsewhere.
			runTime = 60;
		}else {			
			// Remaining seconds are 600 minus the leftover time: with 1400 total seconds, 1400 %
			// 600 = 200, so 400 remain, split into 6 minutes and 40 seconds; minute * 60 + second
			// rebuilds the same 400.
			int minute = (int) ((600L-(lastTime+costSecond)%600L)/60);
			int second = (int)((600L-(lastTime+costSecond)%600L)%60);
			runTime = minute*60 + second;
		}
	}
	
	/**
	 * Returns whole seconds from begin to over, both in yyyy-MM-dd HH:mm:ss format. A parse
	 * failure leaves diff at 0, and a negative difference is clamped to 0; for example 12:00:00 to
	 * 12:10:30 on the same day gives 630.
	 */
	public static int  getDistanceTimes(String begin, String over){
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date one;
        Date two;
        
        long diff = 0;
		try {
			one = df.parse(begin);
			two = df.parse(over);
			long time1 = one.getTime();
			long time2 = two.getTime();
			diff = time2 - time1;
		} catch (ParseException e) {			
			e.printStackTrace();
		}        
        return (int) Math.max (0, diff/1000); //秒单位
    } 
	
	/**
	 * 游戏暂停时存储时间
	 */
	public static void saveTime () {
		// Uses the same format pattern that getDistanceTimes parses, so the next initPower can
		// measure time spent offline.
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String now = sdf.format(date);
		// The null checks let this run before loadGameData has created the records; it writes
		// slots 0 and 1 only.
		if(gameData != null)gameData.setLastTime (now);
		if(gameData != null)GRecord.writeRecord (0, gameData);		
		if(medalData != null)GRecord.writeRecord (1, medalData);		
	}
	
	/**
	 * 加载掉落标签数据
	 * @param fileName
	 */
	public static void loadDropRankIDData(String fileName) {		
		String fullName = GRes.getDataPath(fileName+".json");		
		JsonReader reader = new JsonReader();
		String fileString = GRes.readTextFile(fullName);
		if(fileString == null) {
			System.out.println(fullName + "  = null");
		}
		else {
		// The file is a JSON array of objects, each with an "id" and an optional comma-separated
		// "dropRankID" list.
		JsonValue arrayJsonValue = reader.parse(fileString);			
		for(int i = 0;i<arrayJsonValue.size;i++){
			JsonValue v = arrayJsonValue.get(i);
			int id = v.getInt("id");
			String[] rankId = null;
			String rID = v.getString("dropRankID");
			if(rID != null && !rID.equals("null")) {
				String[] temp = GTools.splitString(rID, ",");
				if(temp != null) {
					rankId = new String[temp.length];
					for(int j = 0; j < temp.length; j ++) {
						rankId[j] = temp[j];
					}
				}
			}				
			// An absent list, or the literal "null", gives a zero-length array. Byte.parseByte
			// throws on values outside -128..127, such as "200".
			byte[] rank = new byte[rankId == null ? 0 : rankId.length];
			for(int j = 0; j < rank.length; j ++)rank[j] = Byte.parseByte(rankId[j]);
			dropRankID.put(id, rank);					
			}
		}				
	}
	
	
	/**
	 * 加载关卡模式地图坐标
	 * @param fileName
	 */
	public static void loadGeneralModeMapPlaceData (String fileName) {		
		String fullName = MyGRes.getDataPath (fileName + ".json");
		JsonReader reader = new JsonReader ();
		String fileString = GRes.readTextFile (fullName);
		if(fileString == null) {
			System.out.println (fileName + ".json not found!");
		}else {
			// Here the file is a JSON object whose "data" field holds the array, unlike the
			// top-level arrays read elsewhere.
			JsonValue value = reader.parse (fileString).get ("data");
			for(int i = 0; i < value.size; i ++) {
				JsonValue jv = value.get (i);
				// The numeric id is turned into text and used as the place's image name.
				String imgString = "" + jv.getInt ("id");
				int x = jv.getInt ("x");
				int y = jv.getInt ("y");
				// Keyed by array index i, so the file's order decides each place's key.
				generalModeMapPlace.put (i, new BigMapPlace (imgString, x, y));
			}
			
		}
		
	}
	
	/**
	 * 加载地狱难度地图坐标
	 * @param fileName
	 */
	public static void loadInfernoMapPlaceData (String fileName) {
		String fullName = MyGRes.getDataPath (fileName + ".json");
		JsonReader reader = new JsonReader ();
		String fileString = GRes.readTextFile (fullName);
		if (fileString == null) {
			System.out.println (fileName + ".json not found!");
		} else {
			// Same layout and keying as loadGeneralModeMapPlaceData, but stored in
			// infernoMapPlace.
			JsonValue value = reader.parse (fileString).get ("data");
			for (int i = 0; i < value.size; i++) {
				JsonValue jv = value.get (i);
				String imgString = "" + jv.getInt ("id");
				int x = jv.getInt ("x");
				int y = jv.getInt ("y");
				infernoMapPlace.put (i, new BigMapPlace (imgString, x, y));
			}
		}
	}
	
	
	/**
	 * 加载关卡模式任务数据
	 * @param name
	 */
	public static void loadGeneralModeTaskData(String name) {		
		String fullName = GRes.getDataPath(name+".json");		
		JsonReader reader = new JsonReader();
		String fileString = GRes.readTextFile(fullName);
		if(fileString == null) {
			System.out.println(fullName + "  = null");
		}
		else {
		JsonValue arrayJsonValue = reader.parse(fileString);			
		for(int i = 0;i<arrayJsonValue.size;i++){
			JsonValue v = arrayJsonValue.get(i);
			int id = v.getInt("id");			
			int score = v.getInt("score");
			byte type = v.getByte("type");
			int target = v.getInt("target");
			String tempInfo = v.getString("info");
			int length = v.getInt("length");					
			String info = null;
			// Encoding to UTF-8 and decoding with UTF-8 gives back the same characters. The try
			// exists only because these String overloads declare UnsupportedEncodingException; if
			// it were thrown, info would stay null.
			try {
				byte[] strBuff= tempInfo.getBytes ("UTF-8");
				info = new String (strBuff,  "UTF-8");
			} catch (UnsupportedEncodingException e) {			
				e.printStackTrace ();
			}		
			String[] map = null;
			String mapName = v.getString("map");
			// "map" is an optional comma-separated list of map file names; when absent or the
			// literal "null", the task's map stays null.
			if(mapName != null && !mapName.equals("null")) {
				String[] temp = GTools.splitString(mapName, ",");
				if(temp != null) {
					map = new String[temp.length];
					for(int j = 0; j < temp.length; j ++) {
						map[j] = temp[j];
					}
				}
			}			
			float speed = v.getFloat ("speed");
			byte bgId = v.getByte("bg");
			byte floorAndHangId = v.getByte("floorAndHang");
			byte enemyTallId = v.getByte("enemyTall");			
			// Always exactly two enemy ids, taken from enemy1 and enemy2.
			byte[] enemy = new byte[]{
					v.getByte("enemy1"), 
					v.getByte("enemy2"), 
				};			
			int drop = v.getInt("drop");
			
			// The three drop lists are parsed independently; each stays null when its field is
			// absent or "null", and their lengths are not compared with each other.
			// Integer.parseInt throws on any non-numeric item.
			int[] dropTypeProbability = null;
			int[] dropType = null;
			int[] dropNum = null;
			String d = v.getString("dropTypeProbability");			
			String t = v.getString("dropType");
			String n = v.getString("dropNum");
			if(d != null && !d.equals("null")) {
				String[] temp = GTools.splitString (d, ",");
				if(temp != null) {
					dropTypeProbability = new int[temp.length];
					for(int j = 0; j < temp.length; j ++) {
						dropTypeProbability[j] = Integer.parseInt (temp[j]);
					}
				}
			}
			if(t != null && !t.equals("null")) {
				String[] temp = GTools.splitString (t, ",");
				if(temp != null) {
					dropType = new int[temp.length];
					for(int j = 0; j < temp.length; j ++) {
						dropType[j] = Integer.parseInt (temp[j]);
					}
				}
			}
			if(n != null && !n.equals("null")) {
				String[] temp = GTools.splitString (n, ",");
				if(temp != null) {
					dropNum = new int[temp.length];
					for(int j = 0; j < temp.length; j ++) {
						dropNum[j] = Integer.parseInt (temp[j]);
					}
				}
			}
			
			// The raw byte type is converted with MyJudgeTask.exchangeModeTask before being
			// stored; entries are keyed by id, so duplicates overwrite.
			generalModeTaskData.put(id, new GeneralModeTask(
					id, score, MyJudgeTask.exchangeModeTask (type), 
					target, info, length, map, speed, bgId, floorAndHangId, enemyTallId, enemy, 
					drop, dropTypeProbability, dropType, dropNum));			
			}
		}	
		
	}
	
	/**
	 * 加载地狱难度任务数据
	 * @param name
	 */
	public static void loadInfernoTaskData (String name) {
		String fullName = GRes.getDataPath (name + ".json");
		JsonReader reader = new JsonReader ();
		String fileString = GRes.readTextFile (fullName);
		if (fileString == null) {
			System.out.println (fullName + "  = null");
		} else {
			JsonValue arrayJsonValue = reader.parse (fileString);
			for (int i = 0; i < arrayJsonValue.size; i++) {
				JsonValue v = arrayJsonValue.get (i);
				int id = v.getInt ("id");
				MyConstant.PlayMode modeType = null;
				int mType = v.getInt ("modeType");
				// Only modeType 0, 1 and 2 are mapped; any other value leaves playMode null in the
				// stored task.
				if(mType == 0) {
					modeType = MyConstant.PlayMode.GeneralMode;
				}else if(mType == 1) {
					modeType = MyConstant.PlayMode.AttackMode;
				}else if (mType == 2) {
					modeType = MyConstant.PlayMode.bossMode;
				}					
				byte taskType1 = v.getByte ("taskType1");
				int target1 = v.getInt ("target1");
				byte taskType2 = v.getByte ("taskType2");
				int target2 = v.getInt ("target2");
				byte taskType3 = v.getByte ("taskType3");
				int target3 = v.getInt ("target3");
				byte roleID = v.getByte ("roleID");
				byte mountID = v.getByte ("mountID");
				byte petID = v.getByte ("petID");
				byte rewardType1 = v.getByte ("rewardType1");
				int rewardNum1 = v.getInt ("rewardNum1");
				byte rewardType2 = v.getByte ("rewardType2");
				int rewardNum2 = v.getInt ("rewardNum2");
				String[] map = null;
				String mapName = v.getString ("map");
				if (mapName != null && !mapName.equals ("null")) {
					String[] temp = GTools.splitString (mapName, ",");
					if (temp != null) {
						map = new String[temp.length];
						for (int j = 0; j < temp.length; j++) {
							map[j] = temp[j];
						}
					}
				}
				float speed = v.getFloat ("speed");
				byte bgId = v.getByte ("bg");
				byte floorAndHangId = v.getByte ("floorAndHang");
				byte enemyTallId = v.getByte ("enemyTall");
				byte[] enemy = new byte[]{
					v.getByte ("enemy1"),
					v.getByte ("enemy2"),
				};
				
				// Stored under id + 1 while the task keeps the raw id: a file entry with id 0 is
				// found at key 1.
				infernoTaskTaskData.put (id + 1, new InfernoTask(id, modeType, 
						MyJudgeTask.exchangeInferno (taskType1), target1, MyJudgeTask.exchangeInferno (taskType2), target2, 
						MyJudgeTask.exchangeInferno (taskType3), target3, roleID, mountID, petID, 
						rewardType1, rewardNum1, rewardType2, rewardNum2, map, speed, bgId, floorAndHangId, enemyTallId, enemy));
			}
		}
	}
	
	
	/**
	 * 关卡任务数据类
	 */
	public static class GeneralModeTask {
		int id;				//id
		int score;			//通关获得总评
		MyJudgeTask.generalModeTaskType type;		//任务类型
		int target;			//任务内容的数值
		String info;		//任务显示的文字
		int length;			//地图长度
		/**
		 * Null when the task row has no map list; otherwise the names split from the "map" field.
		 */
		String[] map;		//地图文件名
		float speed;		//人物移动速度
		byte bgId;			//背景图ID
		byte floorAndHangId;	//地面背景ID
		byte enemyTallId;	//地面以上敌人层的ID
		/**
		 * Always length 2 when built by loadGeneralModeTaskData.
		 */
		byte[] enemy;		//敌人的id
		int drop;		//掉落
		/**
		 * Each of the three drop arrays may be null independently, as loadGeneralModeTaskData
		 * leaves them.
		 */
		int[] dropTypeProbability;	//掉落概率		
		int[] dropType;			//掉落类型
		int[] dropNum;			//掉落数目
		
		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getScore() {
			return score;
		}

		public void setScore(int score) {
			this.score = score;
		}

		public MyJudgeTask.generalModeTaskType getType() {
			return type;
		}

		public void setType(MyJudgeTask.generalModeTaskType type) {
			this.type = type;
		}

		public int getTarget() {
			return target;
		}

		public void setTarget(int target) {
			this.target = target;
		}

		public String getInfo() {
			return info;
		}

		public void setInfo(String info) {
			this.info = info;
		}

		public int getLength() {
			return length;
		}

		public void setLength(int length) {
			this.length = length;
		}
		
		/**
		 * Returns the stored array itself, so changes a caller makes show up in the cached task in
		 * generalModeTaskData; the other array getters behave the same way.
		 */
		public String[] getMap() {
			return map;
		}
		
		public void setMap(String[] map) {
			this.map = map;
		}

		public float getSpeed() {
			return speed;
		}

		public void setSpeed(float speed) {
			this.speed = speed;
		}

		public byte getBgId() {
			return bgId;
		}

		public void setBgId(byte bgId) {
			this.bgId = bgId;
		}

		public byte getFloorAndHangId() {
			return floorAndHangId;
		}

		public void setFloorAndHangId(byte floorAndHangId) {
			this.floorAndHangId = floorAndHangId;
		}

		public byte getEnemyTallId() {
			return enemyTallId;
		}

		public void setEnemyTallId(byte enemyTallId) {
			this.enemyTallId = enemyTallId;
		}

		public byte[] getEnemy() {
			return enemy;
		}

		public void setEnemy(byte[] enemy) {
			this.enemy = enemy;
		}

		public int getDrop() {
			return drop;
		}

		public void setDrop(int drop) {
			this.drop = drop;
		}

		public int[] getDropTypeProbability() {
			return dropTypeProbability;
		}

		public void setDropTypeProbability(int[] dropTypeProbability) {
			this.dropTypeProbability = dropTypeProbability;
		}

		public int[] getDropType() {
			return dropType;
		}

		public void setDropType(int[] dropType) {
			this.dropType = dropType;
		}

		public int[] getDropNum() {
			return dropNum;
		}

		public void setDropNum(int[] dropNum) {
			this.dropNum = dropNum;
		}

		public GeneralModeTask(int id, int score, MyJudgeTask.generalModeTaskType type, int target, String info,
				int length, String[] map, float speed, byte bgId, byte floorAndHangId, byte enemyTallId, byte[] enemy,
				int drop, int[] dropTypeProbability, int[] dropType, int[] dropNum) {
			this.id = id;
			this.score = score;
			this.type = type;
			this.target = target;
			this.info = info;
			this.length = length;
			this.map = map;
			this.speed = speed;
			this.bgId = bgId;
			this.floorAndHangId = floorAndHangId;
			this.enemyTallId = enemyTallId;
			this.enemy = enemy;
			this.drop = drop;
			this.dropTypeProbability = dropTypeProbability;
			this.dropType = dropType;
			this.dropNum = dropNum;
		}
	}
	
	
	/**
	 * 地狱难度任务数据类
	 */
	public static class InfernoTask {
		/**
		 * Raw id from the file; the entry's key in infernoTaskTaskData is this value plus one.
		 */
		int id; //地狱ID
		/**
		 * Null when the file's modeType was not 0, 1 or 2.
		 */
		MyConstant.PlayMode playMode; //模式类型		
		MyJudgeTask.infernoTaskType taskType1;	//任务类型1
		MyJudgeTask.infernoTaskType taskType2;	//任务类型2
		MyJudgeTask.infernoTaskType taskType3;	//任务类型3
		int target1;	//任务内容
		int target2;	//任务内容
		int target3;	//任务内容
		byte roleID; //角色ID
		byte mountID;	//坐骑ID
		byte petID;	//宠物ID
		byte rewardType1;	//奖品类型1
		int rewardNum1;	//奖品数量1
		byte rewardType2;	//奖品类型2
		int rewardNum2;	//奖品数量2
		
		//普通模式的
		String[] map;		 //地图文件名
		float speed;		 //人物移动速度
		byte bg;		 //背景图ID
		byte floorAndHang;	 //地面背景ID
		byte enemyTall;	 //地面以上敌人层的ID
		byte[] enemy;		 //敌人的id
		
		public InfernoTask(int id, MyConstant.PlayMode playMode, MyJudgeTask.infernoTaskType taskType1, int target1, MyJudgeTask.infernoTaskType taskType2, int target2,MyJudgeTask.infernoTaskType taskType3,
				int target3, byte roleID, byte mountID, byte petID, byte rewardType1, int rewardNum1, byte rewardType2, int rewardNum2, String[] map, float speed, byte bg, byte floorAndHang, byte enemyTall, byte[] enemy) {
			this.id = id;
			this.playMode = playMode;			//模式类型
			this.taskType1 = taskType1;			//任务类型1
			this.target1 = target1;				//任务内容
			this.taskType2 = taskType2;			//任务类型2
			this.target2 = target2;				//任务内容
			this.taskType3 = taskType3;			//任务类型3
			this.target3 = target3;				//任务内容
			this.roleID = roleID;				//角色ID
			this.mountID = mountID;				//坐骑ID
			this.petID = petID;					//宠物ID
			this.rewardType1 = rewardType1;
			this.rewardNum1 = rewardNum1;
			this.rewardType2 = rewardType2;
			this.rewardNum2 = rewardNum2;
			
			//普通模式数据
			this.map = map;							//地图文件名
			this.speed = speed;						//人物移动速度
			this.bg = bg;							//背景图ID
			this.floorAndHang = floorAndHang;		//地面背景ID
			this.enemyTall = enemyTall;				//地面以上敌人层的ID
			this.enemy = enemy;						//敌人的id
		}

		public String[] getMap() {
			return map;
		}

		public void setMap(String[] map) {
			this.map = map;
		}

		public float getSpeed() {
			return speed;
		}

		public void setSpeed(float speed) {
			this.speed = speed;
		}

		public byte getBg() {
			return bg;
		}

		public void setBg(byte bg) {
			this.bg = bg;
		}

		public byte getFloorAndHang() {
			return floorAndHang;
		}

		public void setFloorAndHang(byte floorAndHang) {
			this.floorAndHang = floorAndHang;
		}

		public byte getEnemyTall() {
			return enemyTall;
		}

		public void setEnemyTall(byte enemyTall) {
			this.enemyTall = enemyTall;
		}

		public byte[] getEnemy() {
			return enemy;
		}

		public void setEnemy(byte[] enemy) {
			this.enemy = enemy;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public MyConstant.PlayMode getPlayMode() {
			return playMode;
		}

		public void setPlayMode(MyConstant.PlayMode playMode) {
			this.playMode = playMode;
		}
		
		public int getTarget1() {
			return target1;
		}
		
		public void setTarget1(int target1) {
			this.target1 = target1;
		}
		
		public int getTarget2() {
			return target2;
		}
		
		public void setTarget2(int target2) {
			this.target2 = target2;
		}

		public MyJudgeTask.infernoTaskType getTaskType1() {
			return taskType1;
		}

		public void setTaskType1(MyJudgeTask.infernoTaskType taskType1) {
			this.taskType1 = taskType1;
		}

		public MyJudgeTask.infernoTaskType getTaskType2() {
			return taskType2;
		}

		public void setTaskType2(MyJudgeTask.infernoTaskType taskType2) {
			this.taskType2 = taskType2;
		}

		public MyJudgeTask.infernoTaskType getTaskType3() {
			return taskType3;
		}

		public void setTaskType3(MyJudgeTask.infernoTaskType taskType3) {
			this.taskType3 = taskType3;
		}

		public int getTarget3() {
			return target3;
		}

		public void setTarget3(int target3) {
			this.target3 = target3;
		}

		public byte getRoleID() {
			return roleID;
		}

		public void setRoleID(byte roleID) {
			this.roleID = roleID;
		}

		public byte getMountID() {
			return mountID;
		}

		public void setMountID(byte mountID) {
			this.mountID = mountID;
		}

		public byte getPetID() {
			return petID;
		}

		public void setPetID(byte petID) {
			this.petID = petID;
		}

		public byte getRewardType1() {
			return rewardType1;
		}

		public void setRewardType1(byte rewardType1) {
			this.rewardType1 = rewardType1;
		}

		public int getRewardNum1() {
			return rewardNum1;
		}

		public void setRewardNum1(int rewardNum1) {
			this.rewardNum1 = rewardNum1;
		}

		public byte getRewardType2() {
			return rewardType2;
		}

		public void setRewardType2(byte rewardType2) {
			this.rewardType2 = rewardType2;
		}

		public int getRewardNum2() {
			return rewardNum2;
		}

		public void setRewardNum2(int rewardNum2) {
			this.rewardNum2 = rewardNum2;
		}
		
	}
	
	
	/**
	 * Filled by the two map-place loaders; imgName is the entry's numeric id written as text, and
	 * x and y are copied from the file.
	 */
	public static class BigMapPlace {
		String imgName;
		int x, y;
		
		public BigMapPlace(String imgName, int x, int y) {
			this.imgName = imgName;
			this.x = x;
			this.y = y;
		}
		
		public String getImgName() {
			return imgName;
		}
		
		public int getX() {
			return x;
		}
		
		public int getY() {
			return y;
		}
	}
	
	/**
	 * Built by loadLotteryData with isGet false; the no-argument constructor leaves every field at
	 * its default value.
	 */
	public static class Lottery {
		
		int id;			//id
		int type;		//类型
		int num;		//数量
		int value;		//价值
		int percentMin;	
		int percentMax;	
		boolean isGet;	
		String info;	//信息
		String  image;	//图片
		
		public int getId() {
			return id;
		}
		
		public int getType() {
			return type;
		}

		public int getNum() {
			return num;
		}

		public int getValue() {
			return value;
		}

		public int getPercentMin() {
			return percentMin;
		}

		public int getPercentMax() {
			return percentMax;
		}

		public boolean getIsGet() {
			return isGet;
		}

		public String getInfo() {
			return info;
		}
		
		public String getImage() {
			return image;
		}

		public Lottery() {
			
		}
		public Lottery(int id, int type, int num, int value, int percentMin, int percentMax, String info, String  image, boolean isGet) {
			this.id = id;
			this.type = type;
			this.num = num;
			this.value = value;	
			this.percentMin = percentMin;	
			this.percentMax = percentMax;	
			this.info = info;
			this.image = image;
			this.isGet = isGet;		
		}		
	}
	

	/**
	 * 彩票数据
	 * @param name
	 */
	public static void loadLotteryData (String name) {
		String fullName = GRes.getDataPath (name + ".json");
		JsonReader reader = new JsonReader ();
		String fileString = GRes.readTextFile (fullName);
		if(fileString == null) {
			System.out.println(fullName + "  = null");
		}
		else {
			JsonValue arrayJsonValue = reader.parse (fileString);
			for(int i = 0;i<arrayJsonValue.size;i++){
				JsonValue v = arrayJsonValue.get(i);
				int id = v.getInt ("id");
				int type = v.getInt ("type");
				int num = v.getInt ("num");
				int value = v.getInt ("value");
				int percentMin  = v.getInt ("percentMin");
				int percentMax	 = v.getInt ("percentMax");
				
				String tempInfo = v.getString("info");				
				String info = null;
				try {
					byte[] strBuff= tempInfo.getBytes ("UTF-8");
					info = new String (strBuff,  "UTF-8");
				} catch (UnsupportedEncodingException e) {			
					e.printStackTrace ();
				}		
				// tempInfo is reused for the image name, which goes through the same UTF-8 encode
				// and decode as info.
				tempInfo= v.getString("image");
				String image = null;
				try {
					byte[] strBuff= tempInfo.getBytes ("UTF-8");
					image = new String (strBuff,  "UTF-8");
				} catch (UnsupportedEncodingException e) {			
					e.printStackTrace ();
				}	
				// Every lottery entry starts with isGet false when loaded.
				boolean isGet = false;
				// Keyed by id, so a repeated id keeps only the last entry.
				lotteryData.put (id, new Lottery(id, type, num, value, percentMin, percentMax, info, image, isGet));			
			}
		}	
	}
	
	/**
	 * 人物介绍数据类
	 */
	public static class roleSkill {
		int id;
		String imgName;
		String info;
		String imgName1;
	
		
		/**
		 * Built by loadRoleSkillData; info has gone through the UTF-8 encode and decode there.
		 */
		public roleSkill (int id, String imgName, String info, String imgName1) {
			this.id = id;
			this.imgName = imgName;
			this.info = info;
			this.imgName1 = imgName1;
		}
		
		public String getImgName1() {
			return imgName1;
		}

		public void setImgName1(String imgName1) {
			this.imgName1 = imgName1;
		}

		public int getId() {
			return id;
		}
		
		public void setId(int id) {
			this.id = id;
		}
		
		public String getImgName() {
			return imgName;
		}

		public void setImgName(String imgName) {
			this.imgName = imgName;
		}

		public String getInfo() {
			return info;
		}

		public void setInfo(String info) {
			this.info = info;
		}
	}
	
	
	/**
	 * 人物介绍数据
	 * @param name
	 */
	public static void loadRoleSkillData(String name) {		
		String fullName = GRes.getDataPath(name+".json");		
		JsonReader reader = new JsonReader();
		String fileString = GRes.readTextFile(fullName);
		if(fileString == null) {
			System.out.println(fullName + "  = null");
		}
		else {
		JsonValue arrayJsonValue = reader.parse(fileString);			
		for(int i = 0;i<arrayJsonValue.size;i++){
			JsonValue v = arrayJsonValue.get(i);
			int id = v.getInt("id");			
			String tempInfo = v.getString("info");
			String info = null;
			try {
				byte[] strBuff= tempInfo.getBytes ("UTF-8");					
				info = new String (strBuff,  "UTF-8");
			} catch (UnsupportedEncodingException e) {			
				e.printStackTrace ();
			}	
			String imgName=v.getString("imgName");
			String imgName1=v.getString("imgName1");
			// Keyed by id; imgName and imgName1 are stored as read, without the UTF-8 step applied
			// to info.
			roleSkillData.put (id, new roleSkill (id, imgName, info,imgName1));	
					
			}
		}			
	}
	
	public static class PlotData{
		public int id;
		/**
		 * One element per item in the plot file's "data" array, in file order.
		 */
		public PlotElement[] plotElement;
	}
	
	public static class PlotElement{
		public byte imgtype;
		public String imgname;
		public byte weizhi;
		public String name;
		public String font;
	}
	
	/**
	 * Filled by loadBG; textureAtlas and animationPack are stored as read from each background
	 * object.
	 */
	public static class BGData{
		public String textureAtlas;
		public String animationPack;
		public int id;
		public BGElement[] bgElement;
	}
		
	public static class BGElement{
		public int type;
        public float x;
        public float y;
        public int   loopLength;
        public float loopTime;
        public String imageName;
        public int loopNum;
	}
	
	/**
	 * Filled by loadObjData: type holds the JSON "layer" value, and ox and oy stay 0 unless datEx
	 * held exactly two numbers.
	 */
	public static class MapObjectData {
		public int id;
		public String imageName;
		public int type;
		public int offsetX;
		public int offsetY;
		public int width;
		public int height;
		public int ox;
		public int oy;
	}
	
	/**
	 * length is parsed from the map file's "name" string.
	 */
	public static class MapData {
		public int length;
		public MapElement[] mapElement;
	}
	
	/**
	 * loadMapData sets only id, x and y, so offX keeps its default of 0 for elements built there.
	 */
	public static class MapElement{
		public int id;
		public float x;
		public float y;
		public float offX;
	}
	
	/**
	 * score holds the lump file's "id" value; name is the key in coinLumpData.
	 */
	public static class CoinLumpData {
		public String name;
		public int score;		
		public CoinData[] coinData;
	}
	
	public static class CoinData {
		public int id;		
		public float x;
		public float y;
	}
	
	
	//主线任务
	
	public static void loadMainQuestData(String name) {
		String fullName = GRes.getDataPath(name+".json");		
		JsonReader reader = new JsonReader();
		String fileString = GRes.readTextFile(fullName);
		if(fileString == null) {
			System.out.println(fullName + "  = null");
		}
		else {
		// Each object supplies id, type, target, info, rewardNum1, rewardType2 and rewardNum2,
		// which are passed in that order to MyMainQuest.
		JsonValue arrayJsonValue = reader.parse(fileString);			
		for(int i = 0;i<arrayJsonValue.size;i++){
			JsonValue v = arrayJsonValue.get(i);
			int id = v.getInt("id");
			int type = v.getInt("type");
			int target=v.getInt("target");
			String tempInfo=v.getString("info");
			int rewardNum1=v.getInt("rewardNum1");
			int rewardType2=v.getInt("rewardType2");
			int rewardNum2=v.getInt("rewardNum2");
			
			String info = null;
			try {
				byte[] strBuff= tempInfo.getBytes ("UTF-8");
				info = new String (strBuff,  "UTF-8");
			} catch (UnsupportedEncodingException e) {			
				e.printStackTrace ();
			}	
			
			// Keyed by id, so a repeated id keeps only the last quest.
			MainQuestData.put (id, new MyMainQuest(id,type,target,info,rewardNum1,
					rewardType2,rewardNum2));		
			}}			
	}
	
	//抽宠概率
	public static void loadLuckData (String fileName) {
		String fullName = GRes.getDataPath (fileName + ".json");
		JsonReader reader = new JsonReader ();
		// The file is a JSON array; each object gives a range and a "data" list of Luck entries.
		JsonValue array = reader.parse (GRes.readTextFile (fullName));
		for(int i = 0; i < array.size; i ++) {
			LuckType luckType = new LuckType ();
			JsonValue root = array.get (i);
			// The id is read with getByte and widened to int, so ids are expected to fit in a
			// byte.
			luckType.id = root.getByte ("id");
			luckType.percentMin = root.getInt ("percentMin");
			luckType.percentMax = root.getInt ("percentMax");
			JsonValue value = root.get("data");			
			luckType.luck = new LuckType.Luck[value.size];
			for(int j = 0; j < value.size; j ++) {
				JsonValue v = value.get (j);						
				luckType.luck[j] = new LuckType.Luck ();
				luckType.luck[j].num = v.getInt ("num");
				luckType.luck[j].chanceMin = v.getInt ("chanceMin");
				luckType.luck[j].chanceMax = v.getInt ("chanceMax");
				luckType.luck[j].luckPetId = v.getInt ("luckPetId");
			}			
			// Keyed by the id just read; a repeated id replaces the earlier LuckType.
			luckData.put (luckType.id, luckType);
		}
	}
	
	public static class LuckType {
		
		public int id; // id;
		public int percentMin; // 机率区间
		public int percentMax; // 机率区间
		public Luck[] luck; // 具体区间机率和目标ID
		
		public LuckType(int id, int percentMin, int percentMax, Luck[] luck) {
			this.id = id;
			this.percentMin = percentMin;
			this.percentMax = percentMax;
			this.luck = luck;
		}
		
		/**
		 * Private, so only code inside MyData can use it; loadLuckData creates entries with it and
		 * then fills the public fields.
		 */
		private LuckType() {}
		/**
		 * One entry per item in a LuckType's "data" list, holding num, its chanceMin..chanceMax
		 * range and luckPetId as read from the file.
		 */
		public static class Luck {
			public int num; // 序号
			public int chanceMin; // 该序号对应的机率最小值
			public int chanceMax; // 该序号对应的机率最大值
			public int luckPetId;
		}
	}
}
