/*
 * Maps integer asset indices to file names and folder prefixes for the game's images, spine files,
 * sounds, JSON animations, texture atlases and two sets of particle effects. Each group pairs a
 * run of int constants with a String array of the same order and a _PATH prefix, so a caller reads
 * NAME[CONSTANT] and puts the prefix in front; for example, SOUND_PATH + SOUND_NAME[SOUND_BG1]
 * gives "sound/bg1.mp3". Image indices are also split into packs: packNameStr gives, for each
 * PACK_ value, the start and the exclusive end of that pack's slice of imageNameStr. Every index
 * is a position, so adding, removing or reordering a file means moving every later constant in its
 * group together with its array entry. The int and String members are compile-time constants,
 * which Java copies into the classes that read them, so those classes must be recompiled when a
 * value here changes.
 */
package com.sg.synefen.gameLogic.assets;

/**
 * Holds only constant fields. As an interface, it lets any class that implements it use IMG_,
 * PACK_, SOUND_ and the other names without qualification. Every field is implicitly public,
 * static and final, including the fields written without those modifiers. The groups share no
 * numbering: each one starts again at 0, so a value is only meaningful when it is used with the
 * array of its own group.
 */
public interface PAK_ASSETS {

	//图片数量
	public static final int IMG_LEN = 766;

	/** pack_name:activeValue. */
	public static final int PACK_ACTIVEVALUE = 0;

	/** image_name:activeValue1.*/
	public static final int IMG_ACTIVEVALUE1 = 0;
	/** image_name:activeValue2.*/
	public static final int IMG_ACTIVEVALUE2 = 1;
	/** image_name:activeValue4.*/
	public static final int IMG_ACTIVEVALUE4 = 2;
	/** image_name:activeValue5.*/
	public static final int IMG_ACTIVEVALUE5 = 3;

	/** pack_name:bg1. */
	public static final int PACK_BG1 = 1;

	/** image_name:bga0.*/
	public static final int IMG_BGA0 = 4;
	/** image_name:bga1.*/
	public static final int IMG_BGA1 = 5;
	/** image_name:bga2.*/
	public static final int IMG_BGA2 = 6;

	/** pack_name:bg2. */
	public static final int PACK_BG2 = 2;

	/** image_name:bgb0.*/
	public static final int IMG_BGB0 = 7;
	/** image_name:bgb1.*/
	public static final int IMG_BGB1 = 8;
	/** image_name:bgb2.*/
	public static final int IMG_BGB2 = 9;

	/** pack_name:bg3. */
	public static final int PACK_BG3 = 3;

	/** image_name:bgc0.*/
	public static final int IMG_BGC0 = 10;
	/** image_name:bgc1.*/
	public static final int IMG_BGC1 = 11;
	/** image_name:bgc2.*/
	public static final int IMG_BGC2 = 12;

	/** pack_name:bg4. */
	public static final int PACK_BG4 = 4;

	/** image_name:bgd0.*/
	public static final int IMG_BGD0 = 13;
	/** image_name:bgd1.*/
	public static final int IMG_BGD1 = 14;
	/** image_name:bgd2.*/
	public static final int IMG_BGD2 = 15;

	/** pack_name:bg5. */
	public static final int PACK_BG5 = 5;

	/** image_name:bge0.*/
	public static final int IMG_BGE0 = 16;
	/** image_name:bge1.*/
	public static final int IMG_BGE1 = 17;
	/** image_name:bge2.*/
	public static final int IMG_BGE2 = 18;

	/** pack_name:bg6. */
	public static final int PACK_BG6 = 6;

	/** image_name:bgf0.*/
	public static final int IMG_BGF0 = 19;
	/** image_name:bgf1.*/
	public static final int IMG_BGF1 = 20;
	/** image_name:bgf2.*/
	public static final int IMG_BGF2 = 21;

	/** pack_name:bg7. */
	public static final int PACK_BG7 = 7;

	/** image_name:bgg0.*/
	public static final int IMG_BGG0 = 22;
	/** image_name:bgg1.*/
	public static final int IMG_BGG1 = 23;
	/** image_name:bgg2.*/
	public static final int IMG_BGG2 = 24;

	/** pack_name:bg8. */
	public static final int PACK_BG8 = 8;

	/** image_name:bgh0.*/
	public static final int IMG_BGH0 = 25;
	/** image_name:bgh1.*/
	public static final int IMG_BGH1 = 26;
	/** image_name:bgh2.*/
	public static final int IMG_BGH2 = 27;

	/** pack_name:bgsky. */
	public static final int PACK_BGSKY = 9;

	/** image_name:bgsky0.*/
	public static final int IMG_BGSKY0 = 28;
	/** image_name:bgsky1.*/
	public static final int IMG_BGSKY1 = 29;

	/** pack_name:bigMap. */
	public static final int PACK_BIGMAP = 10;

	/** image_name:bigmap0.*/
	public static final int IMG_BIGMAP0 = 30;
	/** image_name:bigmap1.*/
	public static final int IMG_BIGMAP1 = 31;
	/** image_name:bigmap10.*/
	public static final int IMG_BIGMAP10 = 32;
	/** image_name:bigmap11.*/
	public static final int IMG_BIGMAP11 = 33;
	/** image_name:bigmap12.*/
	public static final int IMG_BIGMAP12 = 34;
	/** image_name:bigmap13.*/
	public static final int IMG_BIGMAP13 = 35;
	/** image_name:bigmap2.*/
	public static final int IMG_BIGMAP2 = 36;
	/** image_name:bigmap3.*/
	public static final int IMG_BIGMAP3 = 37;
	/** image_name:bigmap4.*/
	public static final int IMG_BIGMAP4 = 38;
	/** image_name:bigmap5.*/
	public static final int IMG_BIGMAP5 = 39;
	/** image_name:bigmap6.*/
	public static final int IMG_BIGMAP6 = 40;
	/** image_name:bigmap7.*/
	public static final int IMG_BIGMAP7 = 41;
	/** image_name:bigmap8.*/
	public static final int IMG_BIGMAP8 = 42;
	/** image_name:bigmap9.*/
	public static final int IMG_BIGMAP9 = 43;

	/** pack_name:button. */
	public static final int PACK_BUTTON = 11;

	/** image_name:button0.*/
	public static final int IMG_BUTTON0 = 44;
	/** image_name:button1.*/
	public static final int IMG_BUTTON1 = 45;
	/** image_name:button10.*/
	public static final int IMG_BUTTON10 = 46;
	/** image_name:button11.*/
	public static final int IMG_BUTTON11 = 47;
	/** image_name:button12.*/
	public static final int IMG_BUTTON12 = 48;
	/** image_name:button13.*/
	public static final int IMG_BUTTON13 = 49;
	/** image_name:button14.*/
	public static final int IMG_BUTTON14 = 50;
	/** image_name:button15.*/
	public static final int IMG_BUTTON15 = 51;
	/** image_name:button16.*/
	public static final int IMG_BUTTON16 = 52;
	/** image_name:button17.*/
	public static final int IMG_BUTTON17 = 53;
	/** image_name:button18.*/
	public static final int IMG_BUTTON18 = 54;
	/** image_name:button19.*/
	public static final int IMG_BUTTON19 = 55;
	/** image_name:button2.*/
	public static final int IMG_BUTTON2 = 56;
	/** image_name:button20.*/
	public static final int IMG_BUTTON20 = 57;
	/** image_name:button21.*/
	public static final int IMG_BUTTON21 = 58;
	/** image_name:button22.*/
	public static final int IMG_BUTTON22 = 59;
	/** image_name:button23.*/
	public static final int IMG_BUTTON23 = 60;
	/** image_name:button24.*/
	public static final int IMG_BUTTON24 = 61;
	/** image_name:button25.*/
	public static final int IMG_BUTTON25 = 62;
	/** image_name:button26.*/
	public static final int IMG_BUTTON26 = 63;
	/** image_name:button27.*/
	public static final int IMG_BUTTON27 = 64;
	/** image_name:button29.*/
	public static final int IMG_BUTTON29 = 65;
	/** image_name:button3.*/
	public static final int IMG_BUTTON3 = 66;
	/** image_name:button30.*/
	public static final int IMG_BUTTON30 = 67;
	/** image_name:button31.*/
	public static final int IMG_BUTTON31 = 68;
	/** image_name:button32.*/
	public static final int IMG_BUTTON32 = 69;
	/** image_name:button33.*/
	public static final int IMG_BUTTON33 = 70;
	/** image_name:button34.*/
	public static final int IMG_BUTTON34 = 71;
	/** image_name:button35.*/
	public static final int IMG_BUTTON35 = 72;
	/** image_name:button36.*/
	public static final int IMG_BUTTON36 = 73;
	/** image_name:button37.*/
	public static final int IMG_BUTTON37 = 74;
	/** image_name:button38.*/
	public static final int IMG_BUTTON38 = 75;
	/** image_name:button39.*/
	public static final int IMG_BUTTON39 = 76;
	/** image_name:button4.*/
	public static final int IMG_BUTTON4 = 77;
	/** image_name:button40.*/
	public static final int IMG_BUTTON40 = 78;
	/** image_name:button41.*/
	public static final int IMG_BUTTON41 = 79;
	/** image_name:button42.*/
	public static final int IMG_BUTTON42 = 80;
	/** image_name:button43.*/
	public static final int IMG_BUTTON43 = 81;
	/** image_name:button44.*/
	public static final int IMG_BUTTON44 = 82;
	/** image_name:button45.*/
	public static final int IMG_BUTTON45 = 83;
	/** image_name:button46.*/
	public static final int IMG_BUTTON46 = 84;
	/** image_name:button47.*/
	public static final int IMG_BUTTON47 = 85;
	/** image_name:button48.*/
	public static final int IMG_BUTTON48 = 86;
	/** image_name:button49.*/
	public static final int IMG_BUTTON49 = 87;
	/** image_name:button5.*/
	public static final int IMG_BUTTON5 = 88;
	/** image_name:button50.*/
	public static final int IMG_BUTTON50 = 89;
	/** image_name:button52.*/
	public static final int IMG_BUTTON52 = 90;
	/** image_name:button53.*/
	public static final int IMG_BUTTON53 = 91;
	/** image_name:button54.*/
	public static final int IMG_BUTTON54 = 92;
	/** image_name:button55.*/
	public static final int IMG_BUTTON55 = 93;
	/** image_name:button56.*/
	public static final int IMG_BUTTON56 = 94;
	/** image_name:button57.*/
	public static final int IMG_BUTTON57 = 95;
	/** image_name:button58.*/
	public static final int IMG_BUTTON58 = 96;
	/** image_name:button59.*/
	public static final int IMG_BUTTON59 = 97;
	/** image_name:button6.*/
	public static final int IMG_BUTTON6 = 98;
	/** image_name:button7.*/
	public static final int IMG_BUTTON7 = 99;
	/** image_name:button8.*/
	public static final int IMG_BUTTON8 = 100;
	/** image_name:button9.*/
	public static final int IMG_BUTTON9 = 101;

	/** pack_name:character. */
	public static final int PACK_CHARACTER = 12;

	/** image_name:character100.*/
	public static final int IMG_CHARACTER100 = 102;
	/** image_name:character101.*/
	public static final int IMG_CHARACTER101 = 103;
	/** image_name:character102.*/
	public static final int IMG_CHARACTER102 = 104;
	/** image_name:character103.*/
	public static final int IMG_CHARACTER103 = 105;
	/** image_name:character10a.*/
	public static final int IMG_CHARACTER10A = 106;
	/** image_name:character10b.*/
	public static final int IMG_CHARACTER10B = 107;
	/** image_name:character111.*/
	public static final int IMG_CHARACTER111 = 108;
	/** image_name:character112.*/
	public static final int IMG_CHARACTER112 = 109;
	/** image_name:character113.*/
	public static final int IMG_CHARACTER113 = 110;
	/** image_name:character114.*/
	public static final int IMG_CHARACTER114 = 111;
	/** image_name:character115.*/
	public static final int IMG_CHARACTER115 = 112;
	/** image_name:character116.*/
	public static final int IMG_CHARACTER116 = 113;
	/** image_name:character117.*/
	public static final int IMG_CHARACTER117 = 114;
	/** image_name:character118.*/
	public static final int IMG_CHARACTER118 = 115;
	/** image_name:character119.*/
	public static final int IMG_CHARACTER119 = 116;
	/** image_name:character11a.*/
	public static final int IMG_CHARACTER11A = 117;
	/** image_name:character11b.*/
	public static final int IMG_CHARACTER11B = 118;
	/** image_name:character120.*/
	public static final int IMG_CHARACTER120 = 119;
	/** image_name:character121.*/
	public static final int IMG_CHARACTER121 = 120;
	/** image_name:character122.*/
	public static final int IMG_CHARACTER122 = 121;
	/** image_name:character123.*/
	public static final int IMG_CHARACTER123 = 122;
	/** image_name:character124.*/
	public static final int IMG_CHARACTER124 = 123;
	/** image_name:character125.*/
	public static final int IMG_CHARACTER125 = 124;
	/** image_name:character126.*/
	public static final int IMG_CHARACTER126 = 125;
	/** image_name:character127.*/
	public static final int IMG_CHARACTER127 = 126;
	/** image_name:character128.*/
	public static final int IMG_CHARACTER128 = 127;
	/** image_name:character129.*/
	public static final int IMG_CHARACTER129 = 128;
	/** image_name:character12a.*/
	public static final int IMG_CHARACTER12A = 129;
	/** image_name:character12b.*/
	public static final int IMG_CHARACTER12B = 130;
	/** image_name:character130.*/
	public static final int IMG_CHARACTER130 = 131;
	/** image_name:character131.*/
	public static final int IMG_CHARACTER131 = 132;
	/** image_name:character132.*/
	public static final int IMG_CHARACTER132 = 133;
	/** image_name:character133.*/
	public static final int IMG_CHARACTER133 = 134;
	/** image_name:character134.*/
	public static final int IMG_CHARACTER134 = 135;
	/** image_name:character135.*/
	public static final int IMG_CHARACTER135 = 136;
	/** image_name:character136.*/
	public static final int IMG_CHARACTER136 = 137;
	/** image_name:character137.*/
	public static final int IMG_CHARACTER137 = 138;
	/** image_name:character138.*/
	public static final int IMG_CHARACTER138 = 139;
	/** image_name:character139.*/
	public static final int IMG_CHARACTER139 = 140;
	/** image_name:character13a.*/
	public static final int IMG_CHARACTER13A = 141;
	/** image_name:character13b.*/
	public static final int IMG_CHARACTER13B = 142;
	/** image_name:character140.*/
	public static final int IMG_CHARACTER140 = 143;
	/** image_name:character141.*/
	public static final int IMG_CHARACTER141 = 144;
	/** image_name:character142.*/
	public static final int IMG_CHARACTER142 = 145;
	/** image_name:character143.*/
	public static final int IMG_CHARACTER143 = 146;
	/** image_name:character144.*/
	public static final int IMG_CHARACTER144 = 147;
	/** image_name:character145.*/
	public static final int IMG_CHARACTER145 = 148;
	/** image_name:character146.*/
	public static final int IMG_CHARACTER146 = 149;
	/** image_name:character14a.*/
	public static final int IMG_CHARACTER14A = 150;
	/** image_name:character14b.*/
	public static final int IMG_CHARACTER14B = 151;
	/** image_name:character153.*/
	public static final int IMG_CHARACTER153 = 152;
	/** image_name:character154.*/
	public static final int IMG_CHARACTER154 = 153;
	/** image_name:character155.*/
	public static final int IMG_CHARACTER155 = 154;
	/** image_name:character156.*/
	public static final int IMG_CHARACTER156 = 155;
	/** image_name:character157.*/
	public static final int IMG_CHARACTER157 = 156;
	/** image_name:character158.*/
	public static final int IMG_CHARACTER158 = 157;
	/** image_name:character159.*/
	public static final int IMG_CHARACTER159 = 158;
	/** image_name:character15a.*/
	public static final int IMG_CHARACTER15A = 159;
	/** image_name:character15b.*/
	public static final int IMG_CHARACTER15B = 160;
	/** image_name:character160.*/
	public static final int IMG_CHARACTER160 = 161;
	/** image_name:character161.*/
	public static final int IMG_CHARACTER161 = 162;
	/** image_name:character162.*/
	public static final int IMG_CHARACTER162 = 163;
	/** image_name:character163.*/
	public static final int IMG_CHARACTER163 = 164;
	/** image_name:character164.*/
	public static final int IMG_CHARACTER164 = 165;
	/** image_name:character165.*/
	public static final int IMG_CHARACTER165 = 166;
	/** image_name:character166.*/
	public static final int IMG_CHARACTER166 = 167;
	/** image_name:character167.*/
	public static final int IMG_CHARACTER167 = 168;
	/** image_name:character168.*/
	public static final int IMG_CHARACTER168 = 169;
	/** image_name:character169.*/
	public static final int IMG_CHARACTER169 = 170;
	/** image_name:character16a.*/
	public static final int IMG_CHARACTER16A = 171;
	/** image_name:character16b.*/
	public static final int IMG_CHARACTER16B = 172;
	/** image_name:character170.*/
	public static final int IMG_CHARACTER170 = 173;
	/** image_name:character171.*/
	public static final int IMG_CHARACTER171 = 174;
	/** image_name:character172.*/
	public static final int IMG_CHARACTER172 = 175;
	/** image_name:character173.*/
	public static final int IMG_CHARACTER173 = 176;
	/** image_name:character17a.*/
	public static final int IMG_CHARACTER17A = 177;
	/** image_name:character17b.*/
	public static final int IMG_CHARACTER17B = 178;
	/** image_name:character18a.*/
	public static final int IMG_CHARACTER18A = 179;
	/** image_name:character18b.*/
	public static final int IMG_CHARACTER18B = 180;
	/** image_name:character19a.*/
	public static final int IMG_CHARACTER19A = 181;
	/** image_name:character19b.*/
	public static final int IMG_CHARACTER19B = 182;
	/** image_name:character1a.*/
	public static final int IMG_CHARACTER1A = 183;
	/** image_name:character1b.*/
	public static final int IMG_CHARACTER1B = 184;
	/** image_name:character20a.*/
	public static final int IMG_CHARACTER20A = 185;
	/** image_name:character20b.*/
	public static final int IMG_CHARACTER20B = 186;
	/** image_name:character21a.*/
	public static final int IMG_CHARACTER21A = 187;
	/** image_name:character21b.*/
	public static final int IMG_CHARACTER21B = 188;
	/** image_name:character22a.*/
	public static final int IMG_CHARACTER22A = 189;
	/** image_name:character22b.*/
	public static final int IMG_CHARACTER22B = 190;
	/** image_name:character2a.*/
	public static final int IMG_CHARACTER2A = 191;
	/** image_name:character2b.*/
	public static final int IMG_CHARACTER2B = 192;
	/** image_name:character3a.*/
	public static final int IMG_CHARACTER3A = 193;
	/** image_name:character3b.*/
	public static final int IMG_CHARACTER3B = 194;
	/** image_name:character4a.*/
	public static final int IMG_CHARACTER4A = 195;
	/** image_name:character4b.*/
	public static final int IMG_CHARACTER4B = 196;
	/** image_name:character5a.*/
	public static final int IMG_CHARACTER5A = 197;
	/** image_name:character5b.*/
	public static final int IMG_CHARACTER5B = 198;
	/** image_name:character6a.*/
	public static final int IMG_CHARACTER6A = 199;
	/** image_name:character6b.*/
	public static final int IMG_CHARACTER6B = 200;
	/** image_name:character7a.*/
	public static final int IMG_CHARACTER7A = 201;
	/** image_name:character7b.*/
	public static final int IMG_CHARACTER7B = 202;
	/** image_name:character88.*/
	public static final int IMG_CHARACTER88 = 203;
	/** image_name:character89.*/
	public static final int IMG_CHARACTER89 = 204;
	/** image_name:character8a.*/
	public static final int IMG_CHARACTER8A = 205;
	/** image_name:character8b.*/
	public static final int IMG_CHARACTER8B = 206;
	/** image_name:character90.*/
	public static final int IMG_CHARACTER90 = 207;
	/** image_name:character91.*/
	public static final int IMG_CHARACTER91 = 208;
	/** image_name:character92.*/
	public static final int IMG_CHARACTER92 = 209;
	/** image_name:character93.*/
	public static final int IMG_CHARACTER93 = 210;
	/** image_name:character94.*/
	public static final int IMG_CHARACTER94 = 211;
	/** image_name:character95.*/
	public static final int IMG_CHARACTER95 = 212;
	/** image_name:character96.*/
	public static final int IMG_CHARACTER96 = 213;
	/** image_name:character97.*/
	public static final int IMG_CHARACTER97 = 214;
	/** image_name:character98.*/
	public static final int IMG_CHARACTER98 = 215;
	/** image_name:character99.*/
	public static final int IMG_CHARACTER99 = 216;
	/** image_name:character9a.*/
	public static final int IMG_CHARACTER9A = 217;
	/** image_name:character9b.*/
	public static final int IMG_CHARACTER9B = 218;

	/** pack_name:cover. */
	public static final int PACK_COVER = 13;

	/** image_name:cover0.*/
	public static final int IMG_COVER0 = 219;
	/** image_name:cover1.*/
	public static final int IMG_COVER1 = 220;
	/** image_name:cover3.*/
	public static final int IMG_COVER3 = 221;

	/** pack_name:equipment. */
	public static final int PACK_EQUIPMENT = 14;

	/** image_name:equipment0.*/
	public static final int IMG_EQUIPMENT0 = 222;
	/** image_name:equipment1.*/
	public static final int IMG_EQUIPMENT1 = 223;
	/** image_name:equipment10.*/
	public static final int IMG_EQUIPMENT10 = 224;
	/** image_name:equipment11.*/
	public static final int IMG_EQUIPMENT11 = 225;
	/** image_name:equipment12.*/
	public static final int IMG_EQUIPMENT12 = 226;
	/** image_name:equipment13.*/
	public static final int IMG_EQUIPMENT13 = 227;
	/** image_name:equipment14.*/
	public static final int IMG_EQUIPMENT14 = 228;
	/** image_name:equipment15.*/
	public static final int IMG_EQUIPMENT15 = 229;
	/** image_name:equipment16.*/
	public static final int IMG_EQUIPMENT16 = 230;
	/** image_name:equipment17.*/
	public static final int IMG_EQUIPMENT17 = 231;
	/** image_name:equipment18.*/
	public static final int IMG_EQUIPMENT18 = 232;
	/** image_name:equipment19.*/
	public static final int IMG_EQUIPMENT19 = 233;
	/** image_name:equipment2.*/
	public static final int IMG_EQUIPMENT2 = 234;
	/** image_name:equipment20.*/
	public static final int IMG_EQUIPMENT20 = 235;
	/** image_name:equipment21.*/
	public static final int IMG_EQUIPMENT21 = 236;
	/** image_name:equipment22.*/
	public static final int IMG_EQUIPMENT22 = 237;
	/** image_name:equipment23.*/
	public static final int IMG_EQUIPMENT23 = 238;
	/** image_name:equipment24.*/
	public static final int IMG_EQUIPMENT24 = 239;
	/** image_name:equipment25.*/
	public static final int IMG_EQUIPMENT25 = 240;
	/** image_name:equipment26.*/
	public static final int IMG_EQUIPMENT26 = 241;
	/** image_name:equipment27.*/
	public static final int IMG_EQUIPMENT27 = 242;
	/** image_name:equipment28.*/
	public static final int IMG_EQUIPMENT28 = 243;
	/** image_name:equipment29.*/
	public static final int IMG_EQUIPMENT29 = 244;
	/** image_name:equipment3.*/
	public static final int IMG_EQUIPMENT3 = 245;
	/** image_name:equipment30.*/
	public static final int IMG_EQUIPMENT30 = 246;
	/** image_name:equipment31.*/
	public static final int IMG_EQUIPMENT31 = 247;
	/** image_name:equipment32.*/
	public static final int IMG_EQUIPMENT32 = 248;
	/** image_name:equipment33.*/
	public static final int IMG_EQUIPMENT33 = 249;
	/** image_name:equipment34.*/
	public static final int IMG_EQUIPMENT34 = 250;
	/** image_name:equipment35.*/
	public static final int IMG_EQUIPMENT35 = 251;
	/** image_name:equipment36.*/
	public static final int IMG_EQUIPMENT36 = 252;
	/** image_name:equipment37.*/
	public static final int IMG_EQUIPMENT37 = 253;
	/** image_name:equipment38.*/
	public static final int IMG_EQUIPMENT38 = 254;
	/** image_name:equipment39.*/
	public static final int IMG_EQUIPMENT39 = 255;
	/** image_name:equipment4.*/
	public static final int IMG_EQUIPMENT4 = 256;
	/** image_name:equipment40.*/
	public static final int IMG_EQUIPMENT40 = 257;
	/** image_name:equipment41.*/
	public static final int IMG_EQUIPMENT41 = 258;
	/** image_name:equipment42.*/
	public static final int IMG_EQUIPMENT42 = 259;
	/** image_name:equipment43.*/
	public static final int IMG_EQUIPMENT43 = 260;
	/** image_name:equipment44.*/
	public static final int IMG_EQUIPMENT44 = 261;
	/** image_name:equipment45.*/
	public static final int IMG_EQUIPMENT45 = 262;
	/** image_name:equipment46.*/
	public static final int IMG_EQUIPMENT46 = 263;
	/** image_name:equipment47.*/
	public static final int IMG_EQUIPMENT47 = 264;
	/** image_name:equipment48.*/
	public static final int IMG_EQUIPMENT48 = 265;
	/** image_name:equipment49.*/
	public static final int IMG_EQUIPMENT49 = 266;
	/** image_name:equipment5.*/
	public static final int IMG_EQUIPMENT5 = 267;
	/** image_name:equipment50.*/
	public static final int IMG_EQUIPMENT50 = 268;
	/** image_name:equipment51.*/
	public static final int IMG_EQUIPMENT51 = 269;
	/** image_name:equipment52.*/
	public static final int IMG_EQUIPMENT52 = 270;
	/** image_name:equipment53.*/
	public static final int IMG_EQUIPMENT53 = 271;
	/** image_name:equipment54.*/
	public static final int IMG_EQUIPMENT54 = 272;
	/** image_name:equipment55.*/
	public static final int IMG_EQUIPMENT55 = 273;
	/** image_name:equipment56.*/
	public static final int IMG_EQUIPMENT56 = 274;
	/** image_name:equipment57.*/
	public static final int IMG_EQUIPMENT57 = 275;
	/** image_name:equipment58.*/
	public static final int IMG_EQUIPMENT58 = 276;
	/** image_name:equipment59.*/
	public static final int IMG_EQUIPMENT59 = 277;
	/** image_name:equipment6.*/
	public static final int IMG_EQUIPMENT6 = 278;
	/** image_name:equipment60.*/
	public static final int IMG_EQUIPMENT60 = 279;
	/** image_name:equipment61.*/
	public static final int IMG_EQUIPMENT61 = 280;
	/** image_name:equipment7.*/
	public static final int IMG_EQUIPMENT7 = 281;
	/** image_name:equipment8.*/
	public static final int IMG_EQUIPMENT8 = 282;
	/** image_name:equipment9.*/
	public static final int IMG_EQUIPMENT9 = 283;

	/** pack_name:gift. */
	public static final int PACK_GIFT = 15;

	/** image_name:gift0.*/
	public static final int IMG_GIFT0 = 284;
	/** image_name:gift1.*/
	public static final int IMG_GIFT1 = 285;
	/** image_name:gift10.*/
	public static final int IMG_GIFT10 = 286;
	/** image_name:gift11.*/
	public static final int IMG_GIFT11 = 287;
	/** image_name:gift12.*/
	public static final int IMG_GIFT12 = 288;
	/** image_name:gift13.*/
	public static final int IMG_GIFT13 = 289;
	/** image_name:gift14.*/
	public static final int IMG_GIFT14 = 290;
	/** image_name:gift15.*/
	public static final int IMG_GIFT15 = 291;
	/** image_name:gift16.*/
	public static final int IMG_GIFT16 = 292;
	/** image_name:gift17.*/
	public static final int IMG_GIFT17 = 293;
	/** image_name:gift18.*/
	public static final int IMG_GIFT18 = 294;
	/** image_name:gift19.*/
	public static final int IMG_GIFT19 = 295;
	/** image_name:gift2.*/
	public static final int IMG_GIFT2 = 296;
	/** image_name:gift20.*/
	public static final int IMG_GIFT20 = 297;
	/** image_name:gift21.*/
	public static final int IMG_GIFT21 = 298;
	/** image_name:gift22.*/
	public static final int IMG_GIFT22 = 299;
	/** image_name:gift23.*/
	public static final int IMG_GIFT23 = 300;
	/** image_name:gift24.*/
	public static final int IMG_GIFT24 = 301;
	/** image_name:gift25.*/
	public static final int IMG_GIFT25 = 302;
	/** image_name:gift26.*/
	public static final int IMG_GIFT26 = 303;
	/** image_name:gift27.*/
	public static final int IMG_GIFT27 = 304;
	/** image_name:gift28.*/
	public static final int IMG_GIFT28 = 305;
	/** image_name:gift29.*/
	public static final int IMG_GIFT29 = 306;
	/** image_name:gift3.*/
	public static final int IMG_GIFT3 = 307;
	/** image_name:gift30.*/
	public static final int IMG_GIFT30 = 308;
	/** image_name:gift31.*/
	public static final int IMG_GIFT31 = 309;
	/** image_name:gift32.*/
	public static final int IMG_GIFT32 = 310;
	/** image_name:gift33.*/
	public static final int IMG_GIFT33 = 311;
	/** image_name:gift34.*/
	public static final int IMG_GIFT34 = 312;
	/** image_name:gift35.*/
	public static final int IMG_GIFT35 = 313;
	/** image_name:gift36.*/
	public static final int IMG_GIFT36 = 314;
	/** image_name:gift37.*/
	public static final int IMG_GIFT37 = 315;
	/** image_name:gift38.*/
	public static final int IMG_GIFT38 = 316;
	/** image_name:gift39.*/
	public static final int IMG_GIFT39 = 317;
	/** image_name:gift4.*/
	public static final int IMG_GIFT4 = 318;
	/** image_name:gift40.*/
	public static final int IMG_GIFT40 = 319;
	/** image_name:gift41.*/
	public static final int IMG_GIFT41 = 320;
	/** image_name:gift44.*/
	public static final int IMG_GIFT44 = 321;
	/** image_name:gift46.*/
	public static final int IMG_GIFT46 = 322;
	/** image_name:gift47.*/
	public static final int IMG_GIFT47 = 323;
	/** image_name:gift48.*/
	public static final int IMG_GIFT48 = 324;
	/** image_name:gift49.*/
	public static final int IMG_GIFT49 = 325;
	/** image_name:gift5.*/
	public static final int IMG_GIFT5 = 326;
	/** image_name:gift51.*/
	public static final int IMG_GIFT51 = 327;
	/** image_name:gift52.*/
	public static final int IMG_GIFT52 = 328;
	/** image_name:gift53.*/
	public static final int IMG_GIFT53 = 329;
	/** image_name:gift54.*/
	public static final int IMG_GIFT54 = 330;
	/** image_name:gift6.*/
	public static final int IMG_GIFT6 = 331;
	/** image_name:gift7.*/
	public static final int IMG_GIFT7 = 332;
	/** image_name:gift8.*/
	public static final int IMG_GIFT8 = 333;
	/** image_name:gift9.*/
	public static final int IMG_GIFT9 = 334;

	/** pack_name:head. */
	public static final int PACK_HEAD = 16;

	/** image_name:head0.*/
	public static final int IMG_HEAD0 = 335;
	/** image_name:head1.*/
	public static final int IMG_HEAD1 = 336;
	/** image_name:head10.*/
	public static final int IMG_HEAD10 = 337;
	/** image_name:head11.*/
	public static final int IMG_HEAD11 = 338;
	/** image_name:head12.*/
	public static final int IMG_HEAD12 = 339;
	/** image_name:head13.*/
	public static final int IMG_HEAD13 = 340;
	/** image_name:head2.*/
	public static final int IMG_HEAD2 = 341;
	/** image_name:head3.*/
	public static final int IMG_HEAD3 = 342;
	/** image_name:head4.*/
	public static final int IMG_HEAD4 = 343;
	/** image_name:head5.*/
	public static final int IMG_HEAD5 = 344;
	/** image_name:head6.*/
	public static final int IMG_HEAD6 = 345;
	/** image_name:head7.*/
	public static final int IMG_HEAD7 = 346;
	/** image_name:head8.*/
	public static final int IMG_HEAD8 = 347;
	/** image_name:head9.*/
	public static final int IMG_HEAD9 = 348;

	/** pack_name:helpAndAbout. */
	public static final int PACK_HELPANDABOUT = 17;

	/** image_name:helpAndAbout0.*/
	public static final int IMG_HELPANDABOUT0 = 349;
	/** image_name:helpAndAbout1.*/
	public static final int IMG_HELPANDABOUT1 = 350;
	/** image_name:helpAndAbout10.*/
	public static final int IMG_HELPANDABOUT10 = 351;
	/** image_name:helpAndAbout11.*/
	public static final int IMG_HELPANDABOUT11 = 352;
	/** image_name:helpAndAbout12.*/
	public static final int IMG_HELPANDABOUT12 = 353;
	/** image_name:helpAndAbout13.*/
	public static final int IMG_HELPANDABOUT13 = 354;
	/** image_name:helpAndAbout14.*/
	public static final int IMG_HELPANDABOUT14 = 355;
	/** image_name:helpAndAbout15.*/
	public static final int IMG_HELPANDABOUT15 = 356;
	/** image_name:helpAndAbout16.*/
	public static final int IMG_HELPANDABOUT16 = 357;
	/** image_name:helpAndAbout17.*/
	public static final int IMG_HELPANDABOUT17 = 358;
	/** image_name:helpAndAbout2.*/
	public static final int IMG_HELPANDABOUT2 = 359;
	/** image_name:helpAndAbout3.*/
	public static final int IMG_HELPANDABOUT3 = 360;
	/** image_name:helpAndAbout4.*/
	public static final int IMG_HELPANDABOUT4 = 361;
	/** image_name:helpAndAbout5.*/
	public static final int IMG_HELPANDABOUT5 = 362;
	/** image_name:helpAndAbout6.*/
	public static final int IMG_HELPANDABOUT6 = 363;
	/** image_name:helpAndAbout7.*/
	public static final int IMG_HELPANDABOUT7 = 364;
	/** image_name:helpAndAbout8.*/
	public static final int IMG_HELPANDABOUT8 = 365;
	/** image_name:helpAndAbout9.*/
	public static final int IMG_HELPANDABOUT9 = 366;

	/** pack_name:jchd. */
	public static final int PACK_JCHD = 18;

	/** image_name:jchd0.*/
	public static final int IMG_JCHD0 = 367;
	/** image_name:jchd1.*/
	public static final int IMG_JCHD1 = 368;
	/** image_name:jchd2.*/
	public static final int IMG_JCHD2 = 369;
	/** image_name:jchd3.*/
	public static final int IMG_JCHD3 = 370;

	/** pack_name:lucKDraw. */
	public static final int PACK_LUCKDRAW = 19;

	/** image_name:lucKDraw0.*/
	public static final int IMG_LUCKDRAW0 = 371;
	/** image_name:lucKDraw1.*/
	public static final int IMG_LUCKDRAW1 = 372;
	/** image_name:lucKDraw14.*/
	public static final int IMG_LUCKDRAW14 = 373;
	/** image_name:lucKDraw15.*/
	public static final int IMG_LUCKDRAW15 = 374;
	/** image_name:lucKDraw16.*/
	public static final int IMG_LUCKDRAW16 = 375;
	/** image_name:lucKDraw17.*/
	public static final int IMG_LUCKDRAW17 = 376;
	/** image_name:lucKDraw18.*/
	public static final int IMG_LUCKDRAW18 = 377;
	/** image_name:lucKDraw19.*/
	public static final int IMG_LUCKDRAW19 = 378;
	/** image_name:lucKDraw2.*/
	public static final int IMG_LUCKDRAW2 = 379;
	/** image_name:lucKDraw20.*/
	public static final int IMG_LUCKDRAW20 = 380;
	/** image_name:lucKDraw21.*/
	public static final int IMG_LUCKDRAW21 = 381;
	/** image_name:lucKDraw22.*/
	public static final int IMG_LUCKDRAW22 = 382;
	/** image_name:lucKDraw23.*/
	public static final int IMG_LUCKDRAW23 = 383;
	/** image_name:lucKDraw24.*/
	public static final int IMG_LUCKDRAW24 = 384;
	/** image_name:lucKDraw25.*/
	public static final int IMG_LUCKDRAW25 = 385;

	/** pack_name:mainInterface. */
	public static final int PACK_MAININTERFACE = 20;

	/** image_name:mainInterface0.*/
	public static final int IMG_MAININTERFACE0 = 386;
	/** image_name:mainInterface1.*/
	public static final int IMG_MAININTERFACE1 = 387;
	/** image_name:mainInterface10.*/
	public static final int IMG_MAININTERFACE10 = 388;
	/** image_name:mainInterface11.*/
	public static final int IMG_MAININTERFACE11 = 389;
	/** image_name:mainInterface12.*/
	public static final int IMG_MAININTERFACE12 = 390;
	/** image_name:mainInterface13.*/
	public static final int IMG_MAININTERFACE13 = 391;
	/** image_name:mainInterface14.*/
	public static final int IMG_MAININTERFACE14 = 392;
	/** image_name:mainInterface2.*/
	public static final int IMG_MAININTERFACE2 = 393;
	/** image_name:mainInterface3.*/
	public static final int IMG_MAININTERFACE3 = 394;
	/** image_name:mainInterface4.*/
	public static final int IMG_MAININTERFACE4 = 395;
	/** image_name:mainInterface5.*/
	public static final int IMG_MAININTERFACE5 = 396;
	/** image_name:mainInterface6.*/
	public static final int IMG_MAININTERFACE6 = 397;
	/** image_name:mainInterface7.*/
	public static final int IMG_MAININTERFACE7 = 398;
	/** image_name:mainInterface8.*/
	public static final int IMG_MAININTERFACE8 = 399;
	/** image_name:mainInterface9.*/
	public static final int IMG_MAININTERFACE9 = 400;

	/** pack_name:medal. */
	public static final int PACK_MEDAL = 21;

	/** image_name:medal0.*/
	public static final int IMG_MEDAL0 = 401;
	/** image_name:medal1.*/
	public static final int IMG_MEDAL1 = 402;
	/** image_name:medal10.*/
	public static final int IMG_MEDAL10 = 403;
	/** image_name:medal11.*/
	public static final int IMG_MEDAL11 = 404;
	/** image_name:medal2.*/
	public static final int IMG_MEDAL2 = 405;
	/** image_name:medal3.*/
	public static final int IMG_MEDAL3 = 406;
	/** image_name:medal4.*/
	public static final int IMG_MEDAL4 = 407;
	/** image_name:medal5.*/
	public static final int IMG_MEDAL5 = 408;
	/** image_name:medal6.*/
	public static final int IMG_MEDAL6 = 409;
	/** image_name:medal7.*/
	public static final int IMG_MEDAL7 = 410;
	/** image_name:medal8.*/
	public static final int IMG_MEDAL8 = 411;
	/** image_name:medal9.*/
	public static final int IMG_MEDAL9 = 412;

	/** pack_name:notice. */
	public static final int PACK_NOTICE = 22;

	/** image_name:notice0.*/
	public static final int IMG_NOTICE0 = 413;
	/** image_name:notice1.*/
	public static final int IMG_NOTICE1 = 414;
	/** image_name:notice2.*/
	public static final int IMG_NOTICE2 = 415;

	/** pack_name:number. */
	public static final int PACK_NUMBER = 23;

	/** image_name:number0.*/
	public static final int IMG_NUMBER0 = 416;
	/** image_name:number1.*/
	public static final int IMG_NUMBER1 = 417;
	/** image_name:number10.*/
	public static final int IMG_NUMBER10 = 418;
	/** image_name:number11.*/
	public static final int IMG_NUMBER11 = 419;
	/** image_name:number12.*/
	public static final int IMG_NUMBER12 = 420;
	/** image_name:number13.*/
	public static final int IMG_NUMBER13 = 421;
	/** image_name:number14.*/
	public static final int IMG_NUMBER14 = 422;
	/** image_name:number15.*/
	public static final int IMG_NUMBER15 = 423;
	/** image_name:number16.*/
	public static final int IMG_NUMBER16 = 424;
	/** image_name:number17.*/
	public static final int IMG_NUMBER17 = 425;
	/** image_name:number18.*/
	public static final int IMG_NUMBER18 = 426;
	/** image_name:number19.*/
	public static final int IMG_NUMBER19 = 427;
	/** image_name:number2.*/
	public static final int IMG_NUMBER2 = 428;
	/** image_name:number20.*/
	public static final int IMG_NUMBER20 = 429;
	/** image_name:number3.*/
	public static final int IMG_NUMBER3 = 430;
	/** image_name:number4.*/
	public static final int IMG_NUMBER4 = 431;
	/** image_name:number5.*/
	public static final int IMG_NUMBER5 = 432;
	/** image_name:number6.*/
	public static final int IMG_NUMBER6 = 433;
	/** image_name:number7.*/
	public static final int IMG_NUMBER7 = 434;
	/** image_name:number8.*/
	public static final int IMG_NUMBER8 = 435;
	/** image_name:number9.*/
	public static final int IMG_NUMBER9 = 436;

	/** pack_name:pet. */
	public static final int PACK_PET = 24;

	/** image_name:pet0.*/
	public static final int IMG_PET0 = 437;
	/** image_name:pet1.*/
	public static final int IMG_PET1 = 438;
	/** image_name:pet10.*/
	public static final int IMG_PET10 = 439;
	/** image_name:pet11.*/
	public static final int IMG_PET11 = 440;
	/** image_name:pet12.*/
	public static final int IMG_PET12 = 441;
	/** image_name:pet13.*/
	public static final int IMG_PET13 = 442;
	/** image_name:pet14.*/
	public static final int IMG_PET14 = 443;
	/** image_name:pet15.*/
	public static final int IMG_PET15 = 444;
	/** image_name:pet16.*/
	public static final int IMG_PET16 = 445;
	/** image_name:pet17.*/
	public static final int IMG_PET17 = 446;
	/** image_name:pet18.*/
	public static final int IMG_PET18 = 447;
	/** image_name:pet19.*/
	public static final int IMG_PET19 = 448;
	/** image_name:pet2.*/
	public static final int IMG_PET2 = 449;
	/** image_name:pet20.*/
	public static final int IMG_PET20 = 450;
	/** image_name:pet21.*/
	public static final int IMG_PET21 = 451;
	/** image_name:pet22.*/
	public static final int IMG_PET22 = 452;
	/** image_name:pet23.*/
	public static final int IMG_PET23 = 453;
	/** image_name:pet24.*/
	public static final int IMG_PET24 = 454;
	/** image_name:pet25.*/
	public static final int IMG_PET25 = 455;
	/** image_name:pet26.*/
	public static final int IMG_PET26 = 456;
	/** image_name:pet27.*/
	public static final int IMG_PET27 = 457;
	/** image_name:pet28.*/
	public static final int IMG_PET28 = 458;
	/** image_name:pet3.*/
	public static final int IMG_PET3 = 459;
	/** image_name:pet4.*/
	public static final int IMG_PET4 = 460;
	/** image_name:pet5.*/
	public static final int IMG_PET5 = 461;
	/** image_name:pet6.*/
	public static final int IMG_PET6 = 462;
	/** image_name:pet7.*/
	public static final int IMG_PET7 = 463;
	/** image_name:pet8.*/
	public static final int IMG_PET8 = 464;
	/** image_name:pet9.*/
	public static final int IMG_PET9 = 465;

	/** pack_name:pk. */
	public static final int PACK_PK = 25;

	/** image_name:pk0.*/
	public static final int IMG_PK0 = 466;
	/** image_name:pk1.*/
	public static final int IMG_PK1 = 467;
	/** image_name:pk2.*/
	public static final int IMG_PK2 = 468;
	/** image_name:pk3.*/
	public static final int IMG_PK3 = 469;
	/** image_name:pk4.*/
	public static final int IMG_PK4 = 470;
	/** image_name:pk5.*/
	public static final int IMG_PK5 = 471;
	/** image_name:pk6.*/
	public static final int IMG_PK6 = 472;

	/** pack_name:pk_ckxx. */
	public static final int PACK_PK_CKXX = 26;

	/** image_name:pk_ckxx0.*/
	public static final int IMG_PK_CKXX0 = 473;
	/** image_name:pk_ckxx1.*/
	public static final int IMG_PK_CKXX1 = 474;
	/** image_name:pk_ckxx2.*/
	public static final int IMG_PK_CKXX2 = 475;
	/** image_name:pk_ckxx3.*/
	public static final int IMG_PK_CKXX3 = 476;

	/** pack_name:public. */
	public static final int PACK_PUBLIC = 27;

	/** image_name:public0.*/
	public static final int IMG_PUBLIC0 = 477;
	/** image_name:public1.*/
	public static final int IMG_PUBLIC1 = 478;
	/** image_name:public10.*/
	public static final int IMG_PUBLIC10 = 479;
	/** image_name:public11.*/
	public static final int IMG_PUBLIC11 = 480;
	/** image_name:public12.*/
	public static final int IMG_PUBLIC12 = 481;
	/** image_name:public13.*/
	public static final int IMG_PUBLIC13 = 482;
	/** image_name:public14.*/
	public static final int IMG_PUBLIC14 = 483;
	/** image_name:public15.*/
	public static final int IMG_PUBLIC15 = 484;
	/** image_name:public16.*/
	public static final int IMG_PUBLIC16 = 485;
	/** image_name:public17.*/
	public static final int IMG_PUBLIC17 = 486;
	/** image_name:public18.*/
	public static final int IMG_PUBLIC18 = 487;
	/** image_name:public19.*/
	public static final int IMG_PUBLIC19 = 488;
	/** image_name:public2.*/
	public static final int IMG_PUBLIC2 = 489;
	/** image_name:public20.*/
	public static final int IMG_PUBLIC20 = 490;
	/** image_name:public21.*/
	public static final int IMG_PUBLIC21 = 491;
	/** image_name:public22.*/
	public static final int IMG_PUBLIC22 = 492;
	/** image_name:public23.*/
	public static final int IMG_PUBLIC23 = 493;
	/** image_name:public24.*/
	public static final int IMG_PUBLIC24 = 494;
	/** image_name:public25.*/
	public static final int IMG_PUBLIC25 = 495;
	/** image_name:public26.*/
	public static final int IMG_PUBLIC26 = 496;
	/** image_name:public27.*/
	public static final int IMG_PUBLIC27 = 497;
	/** image_name:public28.*/
	public static final int IMG_PUBLIC28 = 498;
	/** image_name:public29.*/
	public static final int IMG_PUBLIC29 = 499;
	/** image_name:public3.*/
	public static final int IMG_PUBLIC3 = 500;
	/** image_name:public30.*/
	public static final int IMG_PUBLIC30 = 501;
	/** image_name:public31.*/
	public static final int IMG_PUBLIC31 = 502;
	/** image_name:public32.*/
	public static final int IMG_PUBLIC32 = 503;
	/** image_name:public33.*/
	public static final int IMG_PUBLIC33 = 504;
	/** image_name:public34.*/
	public static final int IMG_PUBLIC34 = 505;
	/** image_name:public35.*/
	public static final int IMG_PUBLIC35 = 506;
	/** image_name:public36.*/
	public static final int IMG_PUBLIC36 = 507;
	/** image_name:public37.*/
	public static final int IMG_PUBLIC37 = 508;
	/** image_name:public38.*/
	public static final int IMG_PUBLIC38 = 509;
	/** image_name:public39.*/
	public static final int IMG_PUBLIC39 = 510;
	/** image_name:public4.*/
	public static final int IMG_PUBLIC4 = 511;
	/** image_name:public40.*/
	public static final int IMG_PUBLIC40 = 512;
	/** image_name:public41.*/
	public static final int IMG_PUBLIC41 = 513;
	/** image_name:public5.*/
	public static final int IMG_PUBLIC5 = 514;
	/** image_name:public6.*/
	public static final int IMG_PUBLIC6 = 515;
	/** image_name:public7.*/
	public static final int IMG_PUBLIC7 = 516;
	/** image_name:public8.*/
	public static final int IMG_PUBLIC8 = 517;
	/** image_name:public9.*/
	public static final int IMG_PUBLIC9 = 518;

	/** image_name:suo.*/
	public static final int IMG_SUO = 519;

	/** pack_name:rankingList. */
	public static final int PACK_RANKINGLIST = 28;

	/** image_name:rankingList0.*/
	public static final int IMG_RANKINGLIST0 = 520;
	/** image_name:rankingList1.*/
	public static final int IMG_RANKINGLIST1 = 521;
	/** image_name:rankingList10.*/
	public static final int IMG_RANKINGLIST10 = 522;
	/** image_name:rankingList11.*/
	public static final int IMG_RANKINGLIST11 = 523;
	/** image_name:rankingList12.*/
	public static final int IMG_RANKINGLIST12 = 524;
	/** image_name:rankingList13.*/
	public static final int IMG_RANKINGLIST13 = 525;
	/** image_name:rankingList14.*/
	public static final int IMG_RANKINGLIST14 = 526;
	/** image_name:rankingList15.*/
	public static final int IMG_RANKINGLIST15 = 527;
	/** image_name:rankingList16.*/
	public static final int IMG_RANKINGLIST16 = 528;
	/** image_name:rankingList17.*/
	public static final int IMG_RANKINGLIST17 = 529;
	/** image_name:rankingList2.*/
	public static final int IMG_RANKINGLIST2 = 530;
	/** image_name:rankingList3.*/
	public static final int IMG_RANKINGLIST3 = 531;
	/** image_name:rankingList4.*/
	public static final int IMG_RANKINGLIST4 = 532;
	/** image_name:rankingList5.*/
	public static final int IMG_RANKINGLIST5 = 533;
	/** image_name:rankingList6.*/
	public static final int IMG_RANKINGLIST6 = 534;
	/** image_name:rankingList7.*/
	public static final int IMG_RANKINGLIST7 = 535;
	/** image_name:rankingList8.*/
	public static final int IMG_RANKINGLIST8 = 536;
	/** image_name:rankingList9.*/
	public static final int IMG_RANKINGLIST9 = 537;

	/** pack_name:resurrection. */
	public static final int PACK_RESURRECTION = 29;

	/** image_name:resurrection0.*/
	public static final int IMG_RESURRECTION0 = 538;
	/** image_name:resurrection1.*/
	public static final int IMG_RESURRECTION1 = 539;
	/** image_name:resurrection2.*/
	public static final int IMG_RESURRECTION2 = 540;
	/** image_name:resurrection3.*/
	public static final int IMG_RESURRECTION3 = 541;
	/** image_name:resurrection4.*/
	public static final int IMG_RESURRECTION4 = 542;
	/** image_name:resurrection5.*/
	public static final int IMG_RESURRECTION5 = 543;
	/** image_name:resurrection6.*/
	public static final int IMG_RESURRECTION6 = 544;
	/** image_name:resurrection7.*/
	public static final int IMG_RESURRECTION7 = 545;
	/** image_name:resurrection8.*/
	public static final int IMG_RESURRECTION8 = 546;

	/** pack_name:settlement. */
	public static final int PACK_SETTLEMENT = 30;

	/** image_name:settlement0.*/
	public static final int IMG_SETTLEMENT0 = 547;
	/** image_name:settlement1.*/
	public static final int IMG_SETTLEMENT1 = 548;
	/** image_name:settlement10.*/
	public static final int IMG_SETTLEMENT10 = 549;
	/** image_name:settlement11.*/
	public static final int IMG_SETTLEMENT11 = 550;
	/** image_name:settlement12.*/
	public static final int IMG_SETTLEMENT12 = 551;
	/** image_name:settlement13.*/
	public static final int IMG_SETTLEMENT13 = 552;
	/** image_name:settlement14.*/
	public static final int IMG_SETTLEMENT14 = 553;
	/** image_name:settlement15.*/
	public static final int IMG_SETTLEMENT15 = 554;
	/** image_name:settlement16.*/
	public static final int IMG_SETTLEMENT16 = 555;
	/** image_name:settlement17.*/
	public static final int IMG_SETTLEMENT17 = 556;
	/** image_name:settlement18.*/
	public static final int IMG_SETTLEMENT18 = 557;
	/** image_name:settlement19.*/
	public static final int IMG_SETTLEMENT19 = 558;
	/** image_name:settlement2.*/
	public static final int IMG_SETTLEMENT2 = 559;
	/** image_name:settlement20.*/
	public static final int IMG_SETTLEMENT20 = 560;
	/** image_name:settlement21.*/
	public static final int IMG_SETTLEMENT21 = 561;
	/** image_name:settlement22.*/
	public static final int IMG_SETTLEMENT22 = 562;
	/** image_name:settlement23.*/
	public static final int IMG_SETTLEMENT23 = 563;
	/** image_name:settlement24.*/
	public static final int IMG_SETTLEMENT24 = 564;
	/** image_name:settlement25.*/
	public static final int IMG_SETTLEMENT25 = 565;
	/** image_name:settlement26.*/
	public static final int IMG_SETTLEMENT26 = 566;
	/** image_name:settlement27.*/
	public static final int IMG_SETTLEMENT27 = 567;
	/** image_name:settlement28.*/
	public static final int IMG_SETTLEMENT28 = 568;
	/** image_name:settlement29.*/
	public static final int IMG_SETTLEMENT29 = 569;
	/** image_name:settlement3.*/
	public static final int IMG_SETTLEMENT3 = 570;
	/** image_name:settlement30.*/
	public static final int IMG_SETTLEMENT30 = 571;
	/** image_name:settlement31.*/
	public static final int IMG_SETTLEMENT31 = 572;
	/** image_name:settlement32.*/
	public static final int IMG_SETTLEMENT32 = 573;
	/** image_name:settlement33.*/
	public static final int IMG_SETTLEMENT33 = 574;
	/** image_name:settlement34.*/
	public static final int IMG_SETTLEMENT34 = 575;
	/** image_name:settlement35.*/
	public static final int IMG_SETTLEMENT35 = 576;
	/** image_name:settlement36.*/
	public static final int IMG_SETTLEMENT36 = 577;
	/** image_name:settlement37.*/
	public static final int IMG_SETTLEMENT37 = 578;
	/** image_name:settlement38.*/
	public static final int IMG_SETTLEMENT38 = 579;
	/** image_name:settlement39.*/
	public static final int IMG_SETTLEMENT39 = 580;
	/** image_name:settlement4.*/
	public static final int IMG_SETTLEMENT4 = 581;
	/** image_name:settlement40.*/
	public static final int IMG_SETTLEMENT40 = 582;
	/** image_name:settlement41.*/
	public static final int IMG_SETTLEMENT41 = 583;
	/** image_name:settlement42.*/
	public static final int IMG_SETTLEMENT42 = 584;
	/** image_name:settlement43.*/
	public static final int IMG_SETTLEMENT43 = 585;
	/** image_name:settlement44.*/
	public static final int IMG_SETTLEMENT44 = 586;
	/** image_name:settlement45.*/
	public static final int IMG_SETTLEMENT45 = 587;
	/** image_name:settlement46.*/
	public static final int IMG_SETTLEMENT46 = 588;
	/** image_name:settlement47.*/
	public static final int IMG_SETTLEMENT47 = 589;
	/** image_name:settlement48.*/
	public static final int IMG_SETTLEMENT48 = 590;
	/** image_name:settlement49.*/
	public static final int IMG_SETTLEMENT49 = 591;
	/** image_name:settlement5.*/
	public static final int IMG_SETTLEMENT5 = 592;
	/** image_name:settlement50.*/
	public static final int IMG_SETTLEMENT50 = 593;
	/** image_name:settlement51.*/
	public static final int IMG_SETTLEMENT51 = 594;
	/** image_name:settlement52.*/
	public static final int IMG_SETTLEMENT52 = 595;
	/** image_name:settlement53.*/
	public static final int IMG_SETTLEMENT53 = 596;
	/** image_name:settlement54.*/
	public static final int IMG_SETTLEMENT54 = 597;
	/** image_name:settlement55.*/
	public static final int IMG_SETTLEMENT55 = 598;
	/** image_name:settlement56.*/
	public static final int IMG_SETTLEMENT56 = 599;
	/** image_name:settlement57.*/
	public static final int IMG_SETTLEMENT57 = 600;
	/** image_name:settlement58.*/
	public static final int IMG_SETTLEMENT58 = 601;
	/** image_name:settlement59.*/
	public static final int IMG_SETTLEMENT59 = 602;
	/** image_name:settlement60.*/
	public static final int IMG_SETTLEMENT60 = 603;
	/** image_name:settlement61.*/
	public static final int IMG_SETTLEMENT61 = 604;
	/** image_name:settlement62.*/
	public static final int IMG_SETTLEMENT62 = 605;
	/** image_name:settlement63.*/
	public static final int IMG_SETTLEMENT63 = 606;
	/** image_name:settlement64.*/
	public static final int IMG_SETTLEMENT64 = 607;
	/** image_name:settlement65.*/
	public static final int IMG_SETTLEMENT65 = 608;
	/** image_name:settlement66.*/
	public static final int IMG_SETTLEMENT66 = 609;
	/** image_name:settlement67.*/
	public static final int IMG_SETTLEMENT67 = 610;
	/** image_name:settlement68.*/
	public static final int IMG_SETTLEMENT68 = 611;
	/** image_name:settlement69.*/
	public static final int IMG_SETTLEMENT69 = 612;
	/** image_name:settlement7.*/
	public static final int IMG_SETTLEMENT7 = 613;
	/** image_name:settlement70.*/
	public static final int IMG_SETTLEMENT70 = 614;
	/** image_name:settlement71.*/
	public static final int IMG_SETTLEMENT71 = 615;
	/** image_name:settlement72.*/
	public static final int IMG_SETTLEMENT72 = 616;
	/** image_name:settlement8.*/
	public static final int IMG_SETTLEMENT8 = 617;
	/** image_name:settlement9.*/
	public static final int IMG_SETTLEMENT9 = 618;

	/** pack_name:shop. */
	public static final int PACK_SHOP = 31;

	/** image_name:shop0.*/
	public static final int IMG_SHOP0 = 619;
	/** image_name:shop1.*/
	public static final int IMG_SHOP1 = 620;
	/** image_name:shop10.*/
	public static final int IMG_SHOP10 = 621;
	/** image_name:shop11.*/
	public static final int IMG_SHOP11 = 622;
	/** image_name:shop12.*/
	public static final int IMG_SHOP12 = 623;
	/** image_name:shop13.*/
	public static final int IMG_SHOP13 = 624;
	/** image_name:shop14.*/
	public static final int IMG_SHOP14 = 625;
	/** image_name:shop15.*/
	public static final int IMG_SHOP15 = 626;
	/** image_name:shop16.*/
	public static final int IMG_SHOP16 = 627;
	/** image_name:shop17.*/
	public static final int IMG_SHOP17 = 628;
	/** image_name:shop18.*/
	public static final int IMG_SHOP18 = 629;
	/** image_name:shop19.*/
	public static final int IMG_SHOP19 = 630;
	/** image_name:shop2.*/
	public static final int IMG_SHOP2 = 631;
	/** image_name:shop20.*/
	public static final int IMG_SHOP20 = 632;
	/** image_name:shop21.*/
	public static final int IMG_SHOP21 = 633;
	/** image_name:shop22.*/
	public static final int IMG_SHOP22 = 634;
	/** image_name:shop23.*/
	public static final int IMG_SHOP23 = 635;
	/** image_name:shop24.*/
	public static final int IMG_SHOP24 = 636;
	/** image_name:shop25.*/
	public static final int IMG_SHOP25 = 637;
	/** image_name:shop26.*/
	public static final int IMG_SHOP26 = 638;
	/** image_name:shop27.*/
	public static final int IMG_SHOP27 = 639;
	/** image_name:shop28.*/
	public static final int IMG_SHOP28 = 640;
	/** image_name:shop29.*/
	public static final int IMG_SHOP29 = 641;
	/** image_name:shop3.*/
	public static final int IMG_SHOP3 = 642;
	/** image_name:shop30.*/
	public static final int IMG_SHOP30 = 643;
	/** image_name:shop31.*/
	public static final int IMG_SHOP31 = 644;
	/** image_name:shop32.*/
	public static final int IMG_SHOP32 = 645;
	/** image_name:shop33.*/
	public static final int IMG_SHOP33 = 646;
	/** image_name:shop34.*/
	public static final int IMG_SHOP34 = 647;
	/** image_name:shop35.*/
	public static final int IMG_SHOP35 = 648;
	/** image_name:shop4.*/
	public static final int IMG_SHOP4 = 649;
	/** image_name:shop5.*/
	public static final int IMG_SHOP5 = 650;
	/** image_name:shop6.*/
	public static final int IMG_SHOP6 = 651;
	/** image_name:shop7.*/
	public static final int IMG_SHOP7 = 652;
	/** image_name:shop8.*/
	public static final int IMG_SHOP8 = 653;
	/** image_name:shop9.*/
	public static final int IMG_SHOP9 = 654;

	/** pack_name:signIn. */
	public static final int PACK_SIGNIN = 32;

	/** image_name:signIn0.*/
	public static final int IMG_SIGNIN0 = 655;
	/** image_name:signIn1.*/
	public static final int IMG_SIGNIN1 = 656;
	/** image_name:signIn10.*/
	public static final int IMG_SIGNIN10 = 657;
	/** image_name:signIn11.*/
	public static final int IMG_SIGNIN11 = 658;
	/** image_name:signIn12.*/
	public static final int IMG_SIGNIN12 = 659;
	/** image_name:signIn2.*/
	public static final int IMG_SIGNIN2 = 660;
	/** image_name:signIn3.*/
	public static final int IMG_SIGNIN3 = 661;
	/** image_name:signIn4.*/
	public static final int IMG_SIGNIN4 = 662;
	/** image_name:signIn5.*/
	public static final int IMG_SIGNIN5 = 663;
	/** image_name:signIn6.*/
	public static final int IMG_SIGNIN6 = 664;
	/** image_name:signIn7.*/
	public static final int IMG_SIGNIN7 = 665;
	/** image_name:signIn8.*/
	public static final int IMG_SIGNIN8 = 666;
	/** image_name:signIn9.*/
	public static final int IMG_SIGNIN9 = 667;

	/** pack_name:statusBar. */
	public static final int PACK_STATUSBAR = 33;

	/** image_name:statusBar0.*/
	public static final int IMG_STATUSBAR0 = 668;
	/** image_name:statusBar1.*/
	public static final int IMG_STATUSBAR1 = 669;
	/** image_name:statusBar10.*/
	public static final int IMG_STATUSBAR10 = 670;
	/** image_name:statusBar11.*/
	public static final int IMG_STATUSBAR11 = 671;
	/** image_name:statusBar12.*/
	public static final int IMG_STATUSBAR12 = 672;
	/** image_name:statusBar13.*/
	public static final int IMG_STATUSBAR13 = 673;
	/** image_name:statusBar14.*/
	public static final int IMG_STATUSBAR14 = 674;
	/** image_name:statusBar15.*/
	public static final int IMG_STATUSBAR15 = 675;
	/** image_name:statusBar2.*/
	public static final int IMG_STATUSBAR2 = 676;
	/** image_name:statusBar3.*/
	public static final int IMG_STATUSBAR3 = 677;
	/** image_name:statusBar4.*/
	public static final int IMG_STATUSBAR4 = 678;
	/** image_name:statusBar5.*/
	public static final int IMG_STATUSBAR5 = 679;
	/** image_name:statusBar6.*/
	public static final int IMG_STATUSBAR6 = 680;
	/** image_name:statusBar7.*/
	public static final int IMG_STATUSBAR7 = 681;
	/** image_name:statusBar8.*/
	public static final int IMG_STATUSBAR8 = 682;
	/** image_name:statusBar9.*/
	public static final int IMG_STATUSBAR9 = 683;

	/** pack_name:task. */
	public static final int PACK_TASK = 34;

	/** image_name:task0.*/
	public static final int IMG_TASK0 = 684;
	/** image_name:task1.*/
	public static final int IMG_TASK1 = 685;
	/** image_name:task10.*/
	public static final int IMG_TASK10 = 686;
	/** image_name:task11.*/
	public static final int IMG_TASK11 = 687;
	/** image_name:task12.*/
	public static final int IMG_TASK12 = 688;
	/** image_name:task13.*/
	public static final int IMG_TASK13 = 689;
	/** image_name:task14.*/
	public static final int IMG_TASK14 = 690;
	/** image_name:task15.*/
	public static final int IMG_TASK15 = 691;
	/** image_name:task16.*/
	public static final int IMG_TASK16 = 692;
	/** image_name:task17.*/
	public static final int IMG_TASK17 = 693;
	/** image_name:task18.*/
	public static final int IMG_TASK18 = 694;
	/** image_name:task19.*/
	public static final int IMG_TASK19 = 695;
	/** image_name:task2.*/
	public static final int IMG_TASK2 = 696;
	/** image_name:task20.*/
	public static final int IMG_TASK20 = 697;
	/** image_name:task21.*/
	public static final int IMG_TASK21 = 698;
	/** image_name:task22.*/
	public static final int IMG_TASK22 = 699;
	/** image_name:task23.*/
	public static final int IMG_TASK23 = 700;
	/** image_name:task3.*/
	public static final int IMG_TASK3 = 701;
	/** image_name:task4.*/
	public static final int IMG_TASK4 = 702;
	/** image_name:task5.*/
	public static final int IMG_TASK5 = 703;
	/** image_name:task6.*/
	public static final int IMG_TASK6 = 704;
	/** image_name:task7.*/
	public static final int IMG_TASK7 = 705;
	/** image_name:task8.*/
	public static final int IMG_TASK8 = 706;
	/** image_name:task9.*/
	public static final int IMG_TASK9 = 707;

	/** pack_name:teach. */
	public static final int PACK_TEACH = 35;

	/** image_name:teach0.*/
	public static final int IMG_TEACH0 = 708;
	/** image_name:teach1.*/
	public static final int IMG_TEACH1 = 709;
	/** image_name:teach2.*/
	public static final int IMG_TEACH2 = 710;
	/** image_name:teach3.*/
	public static final int IMG_TEACH3 = 711;
	/** image_name:teach4.*/
	public static final int IMG_TEACH4 = 712;
	/** image_name:teach5.*/
	public static final int IMG_TEACH5 = 713;
	/** image_name:teach6.*/
	public static final int IMG_TEACH6 = 714;
	/** image_name:teach7.*/
	public static final int IMG_TEACH7 = 715;
	/** image_name:teach8.*/
	public static final int IMG_TEACH8 = 716;

	/** pack_name:treasureHunt. */
	public static final int PACK_TREASUREHUNT = 36;

	/** image_name:treasureHunt0.*/
	public static final int IMG_TREASUREHUNT0 = 717;
	/** image_name:treasureHunt10.*/
	public static final int IMG_TREASUREHUNT10 = 718;
	/** image_name:treasureHunt11.*/
	public static final int IMG_TREASUREHUNT11 = 719;
	/** image_name:treasureHunt12.*/
	public static final int IMG_TREASUREHUNT12 = 720;
	/** image_name:treasureHunt13.*/
	public static final int IMG_TREASUREHUNT13 = 721;
	/** image_name:treasureHunt14.*/
	public static final int IMG_TREASUREHUNT14 = 722;
	/** image_name:treasureHunt15.*/
	public static final int IMG_TREASUREHUNT15 = 723;
	/** image_name:treasureHunt16.*/
	public static final int IMG_TREASUREHUNT16 = 724;
	/** image_name:treasureHunt17.*/
	public static final int IMG_TREASUREHUNT17 = 725;
	/** image_name:treasureHunt18.*/
	public static final int IMG_TREASUREHUNT18 = 726;
	/** image_name:treasureHunt19.*/
	public static final int IMG_TREASUREHUNT19 = 727;
	/** image_name:treasureHunt20.*/
	public static final int IMG_TREASUREHUNT20 = 728;
	/** image_name:treasureHunt21.*/
	public static final int IMG_TREASUREHUNT21 = 729;
	/** image_name:treasureHunt22.*/
	public static final int IMG_TREASUREHUNT22 = 730;
	/** image_name:treasureHunt23.*/
	public static final int IMG_TREASUREHUNT23 = 731;
	/** image_name:treasureHunt24.*/
	public static final int IMG_TREASUREHUNT24 = 732;
	/** image_name:treasureHunt25.*/
	public static final int IMG_TREASUREHUNT25 = 733;
	/** image_name:treasureHunt26.*/
	public static final int IMG_TREASUREHUNT26 = 734;
	/** image_name:treasureHunt27.*/
	public static final int IMG_TREASUREHUNT27 = 735;
	/** image_name:treasureHunt3.*/
	public static final int IMG_TREASUREHUNT3 = 736;
	/** image_name:treasureHunt4.*/
	public static final int IMG_TREASUREHUNT4 = 737;
	/** image_name:treasureHunt5.*/
	public static final int IMG_TREASUREHUNT5 = 738;
	/** image_name:treasureHunt6.*/
	public static final int IMG_TREASUREHUNT6 = 739;
	/** image_name:treasureHunt7.*/
	public static final int IMG_TREASUREHUNT7 = 740;
	/** image_name:treasureHunt8.*/
	public static final int IMG_TREASUREHUNT8 = 741;
	/** image_name:treasureHunt9.*/
	public static final int IMG_TREASUREHUNT9 = 742;

	/** pack_name:turntable. */
	public static final int PACK_TURNTABLE = 37;

	/** image_name:turntable0.*/
	public static final int IMG_TURNTABLE0 = 743;
	/** image_name:turntable1.*/
	public static final int IMG_TURNTABLE1 = 744;
	/** image_name:turntable2.*/
	public static final int IMG_TURNTABLE2 = 745;
	/** image_name:turntable3.*/
	public static final int IMG_TURNTABLE3 = 746;
	/** image_name:turntable4.*/
	public static final int IMG_TURNTABLE4 = 747;

	/** image_name:1.*/
	public static final int IMG_1 = 748;
	/** image_name:a1.*/
	public static final int IMG_A1 = 749;
	/** image_name:a2.*/
	public static final int IMG_A2 = 750;
	/** image_name:a3.*/
	public static final int IMG_A3 = 751;
	/** image_name:a4.*/
	public static final int IMG_A4 = 752;
	/** image_name:a5.*/
	public static final int IMG_A5 = 753;
	/** image_name:b1.*/
	public static final int IMG_B1 = 754;
	/** image_name:b2.*/
	public static final int IMG_B2 = 755;
	/** image_name:b3.*/
	public static final int IMG_B3 = 756;
	/** image_name:b4.*/
	public static final int IMG_B4 = 757;
	/** image_name:b5.*/
	public static final int IMG_B5 = 758;
	/** image_name:chuanshanjia.*/
	public static final int IMG_CHUANSHANJIA = 759;
	/** image_name:ciwei.*/
	public static final int IMG_CIWEI = 760;
	/** image_name:jiuselu.*/
	public static final int IMG_JIUSELU = 761;
	/** image_name:jiuweihu.*/
	public static final int IMG_JIUWEIHU = 762;
	/** image_name:logoDX.*/
	public static final int IMG_LOGODX = 763;
	/** image_name:maotouying.*/
	public static final int IMG_MAOTOUYING = 764;
	/** image_name:mifeng.*/
	public static final int IMG_MIFENG = 765;
	/**
	 * Declared without modifiers, but as an interface field it is implicitly public static final.
	 * It is a compile-time boolean constant, so code that reads it folds the value in when it is
	 * compiled, and any branch it guards is fixed at that point. Changing it means editing this
	 * line and recompiling the classes that read it, not setting it at run time.
	 */
	boolean isDebugMode = true;
	// spine
	public static final String SPINE_PATH = "spine/";

	/**
	 * Spine indices run from 0 to 13 and select SPINE_NAME entries at the same position.
	 * SPINE_CG01 picks "cg01", so SPINE_PATH + SPINE_NAME[SPINE_CG01] is "spine/cg01". The entries
	 * carry no file extension, unlike the SOUND_, ANIMATION_ and particle names, so the joined
	 * string has no suffix.
	 */
	public static final int SPINE_CG01 = 0;

	public static final int SPINE_CG02 = 1;

	public static final int SPINE_CG03 = 2;

	/**
	 * SPINE_CG01 to SPINE_CG04 are consecutive (0 to 3) and match the first four SPINE_NAME
	 * entries in the same order, so SPINE_CG01 + k for k from 0 to 3 selects "cg0" followed by k +
	 * 1. With k = 4 the index reaches 4, which is SPINE_HULUWA01 and a different entry.
	 */
	public static final int SPINE_CG04 = 3;

	/**
	 * Index 4 selects "huluwa01". The constant is the entry upper-cased, with the digits kept in
	 * the same place.
	 */
	public static final int SPINE_HULUWA01 = 4;

	public static final int SPINE_QQQP = 5;

	public static final int SPINE_SHEJING = 6;

	/**
	 * Index 7 selects "xiaohudie" and index 8 selects "xiaohudiekx". These are two separate
	 * entries that share a prefix, so a lookup by name prefix would match both.
	 */
	public static final int SPINE_XIAOHUDIE = 7;

	/**
	 * Index 8 selects "xiaohudiekx", the entry right after "xiaohudie". Its constant differs from
	 * SPINE_XIAOHUDIE only by the trailing letters.
	 */
	public static final int SPINE_XIAOHUDIEKX = 8;

	public static final int SPINE_XIAOJINGANG = 9;

	public static final int SPINE_XIEZIJING = 10;

	/**
	 * Indices 11 to 13 select entries that start with an upper-case "ZQ" ("ZQhulu", "ZQqilin",
	 * "ZQxiongmao"). The array keeps that exact case, which a case-sensitive file system needs.
	 * The constant names are upper case throughout, so they cannot show the spelling.
	 */
	public static final int SPINE_ZQHULU = 11;

	public static final int SPINE_ZQQILIN = 12;

	/**
	 * SPINE_ZQXIONGMAO is the highest spine index, 13, so SPINE_NAME holds 14 entries. A spine
	 * file appended after "ZQxiongmao" would take index 14. UIPARTICLE_ZQXIONGMAO uses the same
	 * stem with the number 110, so the two cannot stand in for each other.
	 */
	public static final int SPINE_ZQXIONGMAO = 13;

	/**
	 * Holds 14 names, one per SPINE_ constant from 0 to 13, in the same order, so its length is
	 * SPINE_ZQXIONGMAO + 1. An index outside 0 to 13 throws ArrayIndexOutOfBoundsException when it
	 * is read. Worked example: SPINE_PATH + SPINE_NAME[SPINE_QQQP] is "spine/" + "qqqp" =
	 * "spine/qqqp". Inserting a name anywhere but the end moves every later name by one, so every
	 * later SPINE_ value must move with it.
	 */
	public static final String[] SPINE_NAME = { "cg01", "cg02", "cg03", "cg04",
			"huluwa01", "qqqp", "shejing", "xiaohudie", "xiaohudiekx",
			"xiaojingang", "xiezijing", "ZQhulu", "ZQqilin", "ZQxiongmao" };

	// sound
	public static final String SOUND_PATH = "sound/";

	/**
	 * Sound indices run from 0 to 93 and select SOUND_NAME entries at the same position.
	 * SOUND_BAI_BOUNS_1 picks "bai_bouns_1.ogg", so the joined path is "sound/bai_bouns_1.ogg".
	 * Each entry already ends in its extension, so nothing is added after the name.
	 */
	public static final int SOUND_BAI_BOUNS_1 = 0;

	public static final int SOUND_BAI_BOUNS_2 = 1;

	/**
	 * Indices 2, 3 and 4 are the _1, _2 and _3 files of one stem and are consecutive. For that
	 * reason SOUND_BAI_GAMESTART_1 + k for k from 0 to 2 selects "bai_gamestart_" followed by k +
	 * 1 and ".ogg". With k = 3 the index reaches 5, SOUND_BAI_TEACH_1.
	 */
	public static final int SOUND_BAI_GAMESTART_1 = 2;

	public static final int SOUND_BAI_GAMESTART_2 = 3;

	public static final int SOUND_BAI_GAMESTART_3 = 4;

	/**
	 * Indices 5 to 7 are the bai_teach files _1 to _3 in order. SOUND_BAI_TEACH_1 + 2 = 7 selects
	 * "bai_teach_3.ogg", and the next index, 8, leaves the group for bg1.mp3.
	 */
	public static final int SOUND_BAI_TEACH_1 = 5;

	public static final int SOUND_BAI_TEACH_2 = 6;

	public static final int SOUND_BAI_TEACH_3 = 7;

	/**
	 * Entries 8, 9 and 10 are .mp3 files and entry 11 is .ogg. Because the extension is part of
	 * each SOUND_NAME entry, SOUND_BG1 + 3 = 11 correctly yields "sound/bg4.ogg" without any
	 * change to how the path is built.
	 */
	public static final int SOUND_BG1 = 8;

	public static final int SOUND_BG2 = 9;

	public static final int SOUND_BG3 = 10;

	/**
	 * Index 11 is the only one of bg1 to bg4 stored as .ogg. Code that switches between these four
	 * indices gets the right suffix from the array and should not assume one.
	 */
	public static final int SOUND_BG4 = 11;

	/**
	 * Indices 12 to 15 share the "boss" stem and mix formats: 12 (bossbg.mp3) and 14
	 * (bossitem.mp3) are .mp3, while 13 and 15 are .ogg.
	 */
	public static final int SOUND_BOSSBG = 12;

	public static final int SOUND_BOSSHURT = 13;

	public static final int SOUND_BOSSITEM = 14;

	/**
	 * Selects "bossKill.ogg", with an upper-case K that the all-upper-case constant name cannot
	 * show. On a case-sensitive file system only this exact spelling finds the file.
	 */
	public static final int SOUND_BOSSKILL = 15;

	public static final int SOUND_BUNENGDAOXIA = 16;

	/**
	 * Selects "CG.mp3", whose name is upper case in the file as well. Other groups hold entries
	 * with the same stem under other numbers (SPINE_CG01 is 0, UIPARTICLE_CG is 5), so an index is
	 * only valid in its own array.
	 */
	public static final int SOUND_CG = 17;

	public static final int SOUND_CHAOZAN = 18;

	public static final int SOUND_COOL = 19;

	/**
	 * Indices 20 to 22 are the die_bouns files _1 to _3, so SOUND_DIE_BOUNS_1 + k for k from 0 to
	 * 2 stays inside this set.
	 */
	public static final int SOUND_DIE_BOUNS_1 = 20;

	public static final int SOUND_DIE_BOUNS_2 = 21;

	public static final int SOUND_DIE_BOUNS_3 = 22;

	/**
	 * Unlike the bai and xie stems, which have three gamestart files each, die has only two (23
	 * and 24). An offset that works for one stem can overrun here: SOUND_DIE_GAMESTART_1 + 2 = 25,
	 * which is SOUND_DIE_TEACH_2.
	 */
	public static final int SOUND_DIE_GAMESTART_1 = 23;

	public static final int SOUND_DIE_GAMESTART_2 = 24;

	/**
	 * Index 25 maps to "die_teach_2.ogg". This stem has no _1 teach entry, so the file suffix is
	 * not an offset from a base index: the value is one past SOUND_DIE_GAMESTART_2.
	 */
	public static final int SOUND_DIE_TEACH_2 = 25;

	/**
	 * Index 26 maps to "gamebg.mp3", one of the .mp3 entries. It lies between the die group (20 to
	 * 25) and the single sounds 27 to 29.
	 */
	public static final int SOUND_GAMEBG = 26;

	public static final int SOUND_GONGXININ = 27;

	public static final int SOUND_GUANKAKAISHI = 28;

	public static final int SOUND_HAOBANG = 29;

	/**
	 * Indices 30 to 32 are the hong_bouns files _1 to _3 in order, the same layout as the bai,
	 * die, she and xie bouns groups, each of which also has three files.
	 */
	public static final int SOUND_HONG_BOUNS_1 = 30;

	public static final int SOUND_HONG_BOUNS_2 = 31;

	public static final int SOUND_HONG_BOUNS_3 = 32;

	/**
	 * The hong gamestart set has two files, 33 and 34, like die and she. SOUND_HONG_GAMESTART_1 +
	 * 2 = 35 lands on SOUND_HONG_TEACH_1.
	 */
	public static final int SOUND_HONG_GAMESTART_1 = 33;

	public static final int SOUND_HONG_GAMESTART_2 = 34;

	/**
	 * Indices 35 and 36 are hong_teach_1 and hong_teach_2. Index 37 is the first of the "i_"
	 * files, so no third teach file fits at the next index.
	 */
	public static final int SOUND_HONG_TEACH_1 = 35;

	public static final int SOUND_HONG_TEACH_2 = 36;

	/**
	 * Indices 37 to 40 carry an "i_" prefix in both the constant and the file name. The constant
	 * matches "i_cosume_heart.ogg" letter for letter apart from case, so the file name can be
	 * checked against it directly.
	 */
	public static final int SOUND_I_COSUME_HEART = 37;

	public static final int SOUND_I_MAGNET = 38;

	public static final int SOUND_I_RUSH = 39;

	public static final int SOUND_I_SHELL_BREAK = 40;

	/**
	 * Indices 41 to 46 are single files with no numbered variants, in the order jelly, jinjie,
	 * misstion, nice, opensystem, renwuwancheng. Each constant matches its file name upper-cased.
	 */
	public static final int SOUND_JELLY = 41;

	public static final int SOUND_JINJIE = 42;

	public static final int SOUND_MISSTION = 43;

	public static final int SOUND_NICE = 44;

	public static final int SOUND_OPENSYSTEM = 45;

	public static final int SOUND_RENWUWANCHENG = 46;

	/**
	 * Indices 47 to 71 all use the "r_" prefix and form one unbroken run of 71 - 47 + 1 = 25
	 * entries. They follow renwuwancheng.ogg (46) in SOUND_NAME, so "r_" files are not placed
	 * before other names that start with r.
	 */
	public static final int SOUND_R_ALERT = 47;

	public static final int SOUND_R_BONUS = 48;

	public static final int SOUND_R_CH_DIE = 49;

	public static final int SOUND_R_END_TUTORIAL = 50;

	public static final int SOUND_R_GAME_OVER = 51;

	public static final int SOUND_R_GET_FLYSTAR = 52;

	public static final int SOUND_R_GET_ITEM = 53;

	/**
	 * Indices 54 to 59 are the files _01 to _06 of one stem. For that reason SOUND_R_GET_STAR_01 +
	 * k for k from 0 to 5 selects "r_get_star_0" followed by k + 1 and ".ogg". With k = 6 the
	 * index reaches 60, SOUND_R_GET_STAR_PET, which is a different file.
	 */
	public static final int SOUND_R_GET_STAR_01 = 54;

	public static final int SOUND_R_GET_STAR_02 = 55;

	public static final int SOUND_R_GET_STAR_03 = 56;

	public static final int SOUND_R_GET_STAR_04 = 57;

	public static final int SOUND_R_GET_STAR_05 = 58;

	public static final int SOUND_R_GET_STAR_06 = 59;

	/**
	 * Index 60 closes the r_get_star run begun at 54. Its suffix is a word rather than a number,
	 * so it is not part of the _01 to _06 sequence, although the index is adjacent.
	 */
	public static final int SOUND_R_GET_STAR_PET = 60;

	/**
	 * Indices 61 to 64 form two plain and _big pairs: r_jump (61) with r_jump_big (62), and
	 * r_landing (63) with r_landing_big (64). Each _big file is its plain index plus one.
	 */
	public static final int SOUND_R_JUMP = 61;

	public static final int SOUND_R_JUMP_BIG = 62;

	public static final int SOUND_R_LANDING = 63;

	public static final int SOUND_R_LANDING_BIG = 64;

	/**
	 * Indices 65 to 67 are single r_ files (meteor, monster_break, screen_clear) with no variants.
	 */
	public static final int SOUND_R_METEOR = 65;

	public static final int SOUND_R_MONSTER_BREAK = 66;

	public static final int SOUND_R_SCREEN_CLEAR = 67;

	/**
	 * Indices 68 and 69 are the boy and girl files of one stem and are adjacent. Choosing between
	 * them by adding 0 or 1 to SOUND_R_SECOND_JUMP_BOY stays inside the pair.
	 */
	public static final int SOUND_R_SECOND_JUMP_BOY = 68;

	public static final int SOUND_R_SECOND_JUMP_GIRL = 69;

	public static final int SOUND_R_SPEEDUP = 70;

	public static final int SOUND_R_SPRING = 71;

	/**
	 * Indices 72 to 74 are the she_bouns files _1 to _3 in order.
	 */
	public static final int SOUND_SHE_BOUNS_1 = 72;

	public static final int SOUND_SHE_BOUNS_2 = 73;

	public static final int SOUND_SHE_BOUNS_3 = 74;

	/**
	 * The she gamestart set has two files, 75 and 76. SOUND_SHE_GAMESTART_1 + 2 = 77 is already
	 * the first teacht file.
	 */
	public static final int SOUND_SHE_GAMESTART_1 = 75;

	public static final int SOUND_SHE_GAMESTART_2 = 76;

	/**
	 * Indices 77 and 78 map to she_teacht_1.ogg and she_teacht_3.ogg. The file suffixes go from 1
	 * to 3 while the indices are adjacent, so SOUND_SHE_TEACHT_1 + 1 selects the _3 file.
	 */
	public static final int SOUND_SHE_TEACHT_1 = 77;

	public static final int SOUND_SHE_TEACHT_3 = 78;

	public static final int SOUND_SHUAIDAILE = 79;

	/**
	 * Indices 80 to 82 are star1, star2 and star3, so SOUND_STAR1 + k for k from 0 to 2 selects
	 * "star" followed by k + 1 and ".ogg".
	 */
	public static final int SOUND_STAR1 = 80;

	public static final int SOUND_STAR2 = 81;

	public static final int SOUND_STAR3 = 82;

	/**
	 * Indices 83 to 86 carry the "u_" prefix. The constant matches "u_buttom.ogg" letter for
	 * letter apart from case.
	 */
	public static final int SOUND_U_BUTTOM = 83;

	public static final int SOUND_U_CANCEL = 84;

	public static final int SOUND_U_GETPET = 85;

	public static final int SOUND_U_LEVEL_UP = 86;

	/**
	 * Indices 87 to 89 are the xie_bouns files _1 to _3, the last of the five three-file bouns
	 * groups (bai, die, hong, she, xie).
	 */
	public static final int SOUND_XIE_BOUNS_1 = 87;

	public static final int SOUND_XIE_BOUNS_2 = 88;

	public static final int SOUND_XIE_BOUNS_3 = 89;

	/**
	 * Indices 90 to 92 are the xie_gamestart files _1 to _3. Together with bai (2 to 4), these are
	 * the only gamestart sets with three files.
	 */
	public static final int SOUND_XIE_GAMESTART_1 = 90;

	public static final int SOUND_XIE_GAMESTART_2 = 91;

	public static final int SOUND_XIE_GAMESTART_3 = 92;

	/**
	 * SOUND_ZAN is the highest sound index, 93, so SOUND_NAME holds 94 entries. A sound appended
	 * after "zan.ogg" would take index 94 and needs a matching constant.
	 */
	public static final int SOUND_ZAN = 93;

	/**
	 * Holds 94 file names, one per SOUND_ constant from 0 to 93, in the same order. Each name
	 * carries its own extension (.ogg or .mp3), so the full relative path is only SOUND_PATH +
	 * SOUND_NAME[i]. Example: SOUND_R_JUMP is 61, and SOUND_NAME[61] is "r_jump.ogg", giving
	 * "sound/r_jump.ogg". Inserting an entry in the middle moves every later name one place, so
	 * every later SOUND_ value must be raised by one at the same time. Otherwise each later
	 * constant would play the file before its own.
	 */
	public static final String[] SOUND_NAME = { "bai_bouns_1.ogg",
			"bai_bouns_2.ogg", "bai_gamestart_1.ogg", "bai_gamestart_2.ogg",
			"bai_gamestart_3.ogg", "bai_teach_1.ogg", "bai_teach_2.ogg",
			"bai_teach_3.ogg", "bg1.mp3", "bg2.mp3", "bg3.mp3", "bg4.ogg",
			"bossbg.mp3", "bosshurt.ogg", "bossitem.mp3", "bossKill.ogg",
			"bunengdaoxia.ogg", "CG.mp3", "chaozan.ogg", "cool.ogg",
			"die_bouns_1.ogg", "die_bouns_2.ogg", "die_bouns_3.ogg",
			"die_gamestart_1.ogg", "die_gamestart_2.ogg", "die_teach_2.ogg",
			"gamebg.mp3", "gongxinin.ogg", "guankakaishi.ogg", "haobang.ogg",
			"hong_bouns_1.ogg", "hong_bouns_2.ogg", "hong_bouns_3.ogg",
			"hong_gamestart_1.ogg", "hong_gamestart_2.ogg", "hong_teach_1.ogg",
			"hong_teach_2.ogg", "i_cosume_heart.ogg", "i_magnet.ogg",
			"i_rush.ogg", "i_shell_break.ogg", "jelly.ogg", "jinjie.ogg",
			"misstion.ogg", "nice.ogg", "opensystem.ogg", "renwuwancheng.ogg",
			"r_alert.ogg", "r_bonus.ogg", "r_ch_die.ogg",
			"r_end_tutorial.ogg", "r_game_over.ogg", "r_get_flystar.ogg",
			"r_get_item.ogg", "r_get_star_01.ogg", "r_get_star_02.ogg",
			"r_get_star_03.ogg", "r_get_star_04.ogg", "r_get_star_05.ogg",
			"r_get_star_06.ogg", "r_get_star_pet.ogg", "r_jump.ogg",
			"r_jump_big.ogg", "r_landing.ogg", "r_landing_big.ogg",
			"r_meteor.ogg", "r_monster_break.ogg", "r_screen_clear.ogg",
			"r_second_jump_boy.ogg", "r_second_jump_girl.ogg",
			"r_speedup.ogg", "r_spring.ogg", "she_bouns_1.ogg",
			"she_bouns_2.ogg", "she_bouns_3.ogg", "she_gamestart_1.ogg",
			"she_gamestart_2.ogg", "she_teacht_1.ogg", "she_teacht_3.ogg",
			"shuaidaile.ogg", "star1.ogg", "star2.ogg", "star3.ogg",
			"u_buttom.ogg", "u_cancel.ogg", "u_getpet.ogg", "u_level_up.ogg",
			"xie_bouns_1.ogg", "xie_bouns_2.ogg", "xie_bouns_3.ogg",
			"xie_gamestart_1.ogg", "xie_gamestart_2.ogg",
			"xie_gamestart_3.ogg", "zan.ogg" };
	// animation
	public static final String ANIMATION_PATH = "animation/";

	/**
	 * Animation indices run from 0 to 33 and select ANIMATION_NAME entries at the same position.
	 * ANIMATION_BAOXIANG picks "baoxiang.json", so ANIMATION_PATH +
	 * ANIMATION_NAME[ANIMATION_BAOXIANG] is "animation/baoxiang.json".
	 */
	public static final int ANIMATION_BAOXIANG = 0;

	public static final int ANIMATION_CHUANSHANJIA = 1;

	public static final int ANIMATION_CIWEI = 2;

	/**
	 * Indices 3 to 6 are a base name followed by three variants with the suffixes hulu, qilin and
	 * xiongmao, in that order. The same layout repeats for hudie (8 to 11), jingang (12 to 15) and
	 * shejing (21 to 24), so base + 1, + 2 and + 3 select the variants for those four stems. For
	 * example, ANIMATION_DAWA + 2 = 5 selects "dawaqilin.json".
	 */
	public static final int ANIMATION_DAWA = 3;

	public static final int ANIMATION_DAWAHULU = 4;

	public static final int ANIMATION_DAWAQILIN = 5;

	public static final int ANIMATION_DAWAXIONGMAO = 6;

	/**
	 * ANIMATION_HAMA is 7, while TEXTUREATLAS_HAMA is 5. Names shared by the two groups do not
	 * share numbers, so an ANIMATION_ value cannot be used to index TEXTUREATLAS_NAME.
	 */
	public static final int ANIMATION_HAMA = 7;

	/**
	 * Index 8 is the base of the hudie block. ANIMATION_HUDIE + 3 = 11 selects
	 * "hudiexiongmao.json", and + 4 reaches 12, which is "jingang.json".
	 */
	public static final int ANIMATION_HUDIE = 8;

	public static final int ANIMATION_HUDIEHULU = 9;

	public static final int ANIMATION_HUDIEQILIN = 10;

	public static final int ANIMATION_HUDIEXIONGMAO = 11;

	/**
	 * Index 12 is the base of the jingang block, whose variants are at 13 to 15. Index 16
	 * (jiuselu) begins a run of single names with no variants.
	 */
	public static final int ANIMATION_JINGANG = 12;

	public static final int ANIMATION_JINGANGHULU = 13;

	public static final int ANIMATION_JINGANGQILIN = 14;

	public static final int ANIMATION_JINGANGXIONGMAO = 15;

	/**
	 * The stem jiuselu has a different number in each group: IMG_JIUSELU is 761 (jiuselu.png),
	 * ANIMATION_JIUSELU is 16 and TEXTUREATLAS_JIUSELU is 9. Each value only works with the array
	 * of its own group.
	 */
	public static final int ANIMATION_JIUSELU = 16;

	public static final int ANIMATION_JIUWEIHU = 17;

	public static final int ANIMATION_MAOTOUYING = 18;

	/**
	 * Selects "mapObjects.json", with an upper-case O that the constant name cannot show.
	 * TEXTUREATLAS_MAPOBJECTS uses the same stem with the number 12.
	 */
	public static final int ANIMATION_MAPOBJECTS = 19;

	public static final int ANIMATION_MIFENG = 20;

	/**
	 * Index 21 is the base of the shejing block, with hulu, qilin and xiongmao at 22 to 24 and the
	 * _b entry after them at 25.
	 */
	public static final int ANIMATION_SHEJING = 21;

	public static final int ANIMATION_SHEJINGHULU = 22;

	public static final int ANIMATION_SHEJINGQILIN = 23;

	public static final int ANIMATION_SHEJINGXIONGMAO = 24;

	/**
	 * Index 25 follows the xiongmao variant at 24, so shejing_b.json comes last in the shejing
	 * block. ANIMATION_SHEJING + 4 = 25 selects it.
	 */
	public static final int ANIMATION_SHEJING_B = 25;

	public static final int ANIMATION_WUGONG = 26;

	/**
	 * Index 27 is the base name for xiezi, but its variants do not start at base + 1. Index 28 is
	 * xiezidawang_b, so the hulu, qilin and xiongmao files are at 29 to 31.
	 */
	public static final int ANIMATION_XIEZI = 27;

	/**
	 * Index 28 sits between xiezi (27) and xiezihulu (29). For this stem the variant offsets are 2
	 * to 4 rather than 1 to 3: ANIMATION_XIEZI + 1 selects "xiezidawang_b.json", and
	 * ANIMATION_XIEZI + 2 selects "xiezihulu.json".
	 */
	public static final int ANIMATION_XIEZIDAWANG_B = 28;

	public static final int ANIMATION_XIEZIHULU = 29;

	public static final int ANIMATION_XIEZIQILIN = 30;

	public static final int ANIMATION_XIEZIXIONGMAO = 31;

	public static final int ANIMATION_XUEGUAI = 32;

	/**
	 * ANIMATION_YEZHU is the highest animation index, 33, so ANIMATION_NAME holds 34 entries. A
	 * file appended after "yezhu.json" would take index 34.
	 */
	public static final int ANIMATION_YEZHU = 33;

	/**
	 * Holds 34 .json names, one per ANIMATION_ constant from 0 to 33, in the same order. Example:
	 * ANIMATION_PATH + ANIMATION_NAME[ANIMATION_YEZHU] is "animation/yezhu.json". Many names here
	 * also appear in TEXTUREATLAS_NAME, but after index 3 at other positions (mapObjects is 19
	 * here and 12 there), so every lookup must use the constant of the matching group. Adding a
	 * name in the middle moves every later ANIMATION_ value by one.
	 */
	public static final String[] ANIMATION_NAME = { "baoxiang.json",
			"chuanshanjia.json", "ciwei.json", "dawa.json", "dawahulu.json",
			"dawaqilin.json", "dawaxiongmao.json", "hama.json", "hudie.json",
			"hudiehulu.json", "hudieqilin.json", "hudiexiongmao.json",
			"jingang.json", "jinganghulu.json", "jingangqilin.json",
			"jingangxiongmao.json", "jiuselu.json", "jiuweihu.json",
			"maotouying.json", "mapObjects.json", "mifeng.json",
			"shejing.json", "shejinghulu.json",	"shejingqilin.json", "shejingxiongmao.json",
			"shejing_b.json",	"wugong.json", "xiezi.json", "xiezidawang_b.json", "xiezihulu.json",
			"xieziqilin.json", "xiezixiongmao.json", "xueguai.json", "yezhu.json" };
	// textureAtlas
	public static final String TEXTUREATLAS_PATH = "textureAtlas/";

	/**
	 * Texture atlas indices run from 0 to 23 and select TEXTUREATLAS_NAME entries at the same
	 * position. The names carry no extension, so TEXTUREATLAS_PATH +
	 * TEXTUREATLAS_NAME[TEXTUREATLAS_BAOXIANG] is only "textureAtlas/baoxiang".
	 */
	public static final int TEXTUREATLAS_BAOXIANG = 0;

	public static final int TEXTUREATLAS_CHUANSHANJIA = 1;

	public static final int TEXTUREATLAS_CIWEI = 2;

	/**
	 * The first four atlas indices match the ANIMATION_ group (baoxiang, chuanshanjia, ciwei and
	 * dawa are 0 to 3 in both). The two groups diverge at 4, where this one holds "gameparticle"
	 * and the other "dawahulu.json".
	 */
	public static final int TEXTUREATLAS_DAWA = 3;

	/**
	 * Index 4 selects "gameparticle", all lower case, while GAMEPARTICLE_PATH is "gameParticle/".
	 * The two strings differ in case, so one cannot be built from the other on a case-sensitive
	 * file system.
	 */
	public static final int TEXTUREATLAS_GAMEPARTICLE = 4;

	public static final int TEXTUREATLAS_HAMA = 5;

	public static final int TEXTUREATLAS_HUDIE = 6;

	/**
	 * The stems hulu (7), qilin (14) and xiongmao (21) have atlas entries of their own. In
	 * ANIMATION_NAME they appear only as suffixes of other names such as "dawahulu.json".
	 */
	public static final int TEXTUREATLAS_HULU = 7;

	public static final int TEXTUREATLAS_JINGANG = 8;

	public static final int TEXTUREATLAS_JIUSELU = 9;

	public static final int TEXTUREATLAS_JIUWEIHU = 10;

	public static final int TEXTUREATLAS_MAOTOUYING = 11;

	/**
	 * Selects "mapObjects", with an upper-case O. ANIMATION_MAPOBJECTS uses the same stem with the
	 * number 19.
	 */
	public static final int TEXTUREATLAS_MAPOBJECTS = 12;

	public static final int TEXTUREATLAS_MIFENG = 13;

	/**
	 * Index 14 is "qilin". It sits between mifeng (13) and shejing (15), so the atlas entries for
	 * hulu, qilin and xiongmao are spread apart rather than adjacent.
	 */
	public static final int TEXTUREATLAS_QILIN = 14;

	public static final int TEXTUREATLAS_SHEJING = 15;

	/**
	 * Index 16 is "shejing_b", right after "shejing" at 15. In this group the two are adjacent,
	 * while in the ANIMATION_ group shejing_b is four places after shejing.
	 */
	public static final int TEXTUREATLAS_SHEJING_B = 16;

	/**
	 * Selects "uiParticle". UIPARTICLE_PATH is spelled "UIparticle/", so the atlas name and the
	 * folder prefix differ in case.
	 */
	public static final int TEXTUREATLAS_UIPARTICLE = 17;

	public static final int TEXTUREATLAS_WUGONG = 18;

	public static final int TEXTUREATLAS_XIEZI = 19;

	public static final int TEXTUREATLAS_XIEZIDAWANG_B = 20;

	/**
	 * Index 21 is "xiongmao", placed after xiezidawang_b (20) and before xueguai (22).
	 */
	public static final int TEXTUREATLAS_XIONGMAO = 21;

	public static final int TEXTUREATLAS_XUEGUAI = 22;

	/**
	 * TEXTUREATLAS_YEZHU is the highest atlas index, 23, so TEXTUREATLAS_NAME holds 24 entries. An
	 * atlas appended after "yezhu" would take index 24.
	 */
	public static final int TEXTUREATLAS_YEZHU = 23;

	/**
	 * Holds 24 names without extensions, one per TEXTUREATLAS_ constant from 0 to 23, in the same
	 * order. Example: TEXTUREATLAS_PATH + TEXTUREATLAS_NAME[TEXTUREATLAS_XIEZI] is "textureAtlas/"
	 * + "xiezi" = "textureAtlas/xiezi". Inserting a name in the middle moves every later
	 * TEXTUREATLAS_ value by one.
	 */
	public static final String[] TEXTUREATLAS_NAME = { "baoxiang",
			"chuanshanjia", "ciwei", "dawa", "gameparticle", "hama", "hudie",
			"hulu", "jingang", "jiuselu", "jiuweihu", "maotouying",
			"mapObjects", "mifeng", "qilin", "shejing", "shejing_b",
			"uiParticle", "wugong", "xiezi", "xiezidawang_b", "xiongmao",
			"xueguai", "yezhu" };
	// gameParticle
	public static final String GAMEPARTICLE_PATH = "gameParticle/";

	/**
	 * Game particle indices run from 0 to 84 and select GAMEPARTICLE_NAME entries at the same
	 * position, each ending in ".px". GAMEPARTICLE_PATH +
	 * GAMEPARTICLE_NAME[GAMEPARTICLE_ANNIU_BAODAI] is "gameParticle/anniu_baodai.px". Indices 0 to
	 * 4 share the "anniu_" prefix.
	 */
	public static final int GAMEPARTICLE_ANNIU_BAODAI = 0;

	public static final int GAMEPARTICLE_ANNIU_CHONGCI = 1;

	public static final int GAMEPARTICLE_ANNIU_DUNPAI = 2;

	public static final int GAMEPARTICLE_ANNIU_MOLICHONGCI = 3;

	public static final int GAMEPARTICLE_ANNIU_RUYI = 4;

	public static final int GAMEPARTICLE_BEIDONGJINENG = 5;

	public static final int GAMEPARTICLE_BGPOINT = 6;

	/**
	 * Indices 7 to 12 alternate plain and red forms: big2S, big2S_Red, big2x15, big2x15_RED,
	 * big2x2, big2x2_RED. Each red form is its plain index plus one. The file names spell the
	 * suffix "_Red" once and "_RED" twice, so the array, not the constant, holds the spelling to
	 * use.
	 */
	public static final int GAMEPARTICLE_BIG2S = 7;

	public static final int GAMEPARTICLE_BIG2S_RED = 8;

	public static final int GAMEPARTICLE_BIG2X15 = 9;

	public static final int GAMEPARTICLE_BIG2X15_RED = 10;

	public static final int GAMEPARTICLE_BIG2X2 = 11;

	public static final int GAMEPARTICLE_BIG2X2_RED = 12;

	/**
	 * Indices 13 to 15 are the boss-prefixed files bossbeijizhong, bossdeath and bossfangjineng.
	 * Indices 21 and 22 hold two more boss files after the Bossguanka run.
	 */
	public static final int GAMEPARTICLE_BOSSBEIJIZHONG = 13;

	public static final int GAMEPARTICLE_BOSSDEATH = 14;

	public static final int GAMEPARTICLE_BOSSFANGJINENG = 15;

	/**
	 * Indices 16 to 20 map to files that start with an upper-case "Bossguanka_Chidaoju_", followed
	 * by dawa, shejing, xiaohudie, xiaojingang and xiezi. The constant names are upper case
	 * throughout, so only the array holds the exact case.
	 */
	public static final int GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_DAWA = 16;

	public static final int GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_SHEJING = 17;

	public static final int GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_XIAOHUDIE = 18;

	public static final int GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_XIAOJINGANG = 19;

	public static final int GAMEPARTICLE_BOSSGUANKA_CHIDAOJU_XIEZI = 20;

	/**
	 * Index 21 maps to "bossjisha2.px" and index 22 to "bossskill033.px". The digits belong to the
	 * file names and are not offsets from any other constant.
	 */
	public static final int GAMEPARTICLE_BOSSJISHA2 = 21;

	public static final int GAMEPARTICLE_BOSSSKILL033 = 22;

	/**
	 * Selects "coinDisappear.px", with an upper-case D in the file name.
	 */
	public static final int GAMEPARTICLE_COINDISAPPEAR = 23;

	public static final int GAMEPARTICLE_COUNTDOWN = 24;

	public static final int GAMEPARTICLE_DANDELION = 25;

	public static final int GAMEPARTICLE_DAOJU1 = 26;

	public static final int GAMEPARTICLE_DIANSHICJ = 27;

	public static final int GAMEPARTICLE_EATITEM = 28;

	/**
	 * Indices 29 to 32 are fly, flyS, flyx15 and flyx2. The x15 file comes before the x2 file, so
	 * GAMEPARTICLE_FLY + 2 selects "flyx15.px", not "flyx2.px".
	 */
	public static final int GAMEPARTICLE_FLY = 29;

	public static final int GAMEPARTICLE_FLYS = 30;

	public static final int GAMEPARTICLE_FLYX15 = 31;

	public static final int GAMEPARTICLE_FLYX2 = 32;

	/**
	 * Index 33 maps to "get1k.px". It is a single file between the fly group and the two
	 * guankashengli files.
	 */
	public static final int GAMEPARTICLE_GET1K = 33;

	/**
	 * Indices 34 and 35 are guankashengli1 and guankashengli2, so GAMEPARTICLE_GUANKASHENGLI1 + 1
	 * selects the second.
	 */
	public static final int GAMEPARTICLE_GUANKASHENGLI1 = 34;

	public static final int GAMEPARTICLE_GUANKASHENGLI2 = 35;

	/**
	 * Indices 36 and 37 are the two "jingji_" files, beiji first and gongji second.
	 */
	public static final int GAMEPARTICLE_JINGJI_BEIJI = 36;

	public static final int GAMEPARTICLE_JINGJI_GONGJI = 37;

	public static final int GAMEPARTICLE_JUMP2 = 38;

	/**
	 * Selects "LiBao_GouMaiFuHuo.px", whose mixed case must match the file exactly. The constant
	 * shows only the upper-case form.
	 */
	public static final int GAMEPARTICLE_LIBAO_GOUMAIFUHUO = 39;

	/**
	 * Selects "Luzhang_huoquan.px", with an upper-case L that the constant name cannot show.
	 */
	public static final int GAMEPARTICLE_LUZHANG_HUOQUAN = 40;

	/**
	 * Indices 41 and 42 are magnet and magnetS. The upper-case S appears only in the file name
	 * "magnetS.px".
	 */
	public static final int GAMEPARTICLE_MAGNET = 41;

	public static final int GAMEPARTICLE_MAGNETS = 42;

	/**
	 * Indices 43 and 44 map to "missileFire.px" and "misslieLine.px". Each constant matches its
	 * own file name upper-cased.
	 */
	public static final int GAMEPARTICLE_MISSILEFIRE = 43;

	public static final int GAMEPARTICLE_MISSLIELINE = 44;

	public static final int GAMEPARTICLE_MOVEFOG = 45;

	public static final int GAMEPARTICLE_NEON = 46;

	public static final int GAMEPARTICLE_PAOPAO = 47;

	/**
	 * Indices 48 to 52 are the five "renwu_..._attack" files, for dawa, shejing, xiaohudie,
	 * xiaojingang and xiezidawang, in that order.
	 */
	public static final int GAMEPARTICLE_RENWU_DAWA_ATTACK = 48;

	public static final int GAMEPARTICLE_RENWU_SHEJING_ATTACK = 49;

	public static final int GAMEPARTICLE_RENWU_XIAOHUDIE_ATTACK = 50;

	public static final int GAMEPARTICLE_RENWU_XIAOJINGANG_ATTACK = 51;

	public static final int GAMEPARTICLE_RENWU_XIEZIDAWANG_ATTACK = 52;

	/**
	 * Index 53 maps to "sakura.px", a single file between the renwu attack run and the shield run.
	 */
	public static final int GAMEPARTICLE_SAKURA = 53;

	/**
	 * Indices 54 to 58 are shield, shieldClear, shieldS, shieldx15 and shieldx2. As with the fly
	 * group, x15 comes before x2, so GAMEPARTICLE_SHIELD + 3 selects "shieldx15.px".
	 */
	public static final int GAMEPARTICLE_SHIELD = 54;

	public static final int GAMEPARTICLE_SHIELDCLEAR = 55;

	public static final int GAMEPARTICLE_SHIELDS = 56;

	public static final int GAMEPARTICLE_SHIELDX15 = 57;

	public static final int GAMEPARTICLE_SHIELDX2 = 58;

	/**
	 * Indices 59 to 61 are space, space1 and space_BLUE. The last keeps an upper-case suffix in
	 * its file name.
	 */
	public static final int GAMEPARTICLE_SPACE = 59;

	public static final int GAMEPARTICLE_SPACE1 = 60;

	public static final int GAMEPARTICLE_SPACE_BLUE = 61;

	/**
	 * Indices 62 to 64 are speed, speedLine and speedLineM, each with the case shown in
	 * GAMEPARTICLE_NAME.
	 */
	public static final int GAMEPARTICLE_SPEED = 62;

	public static final int GAMEPARTICLE_SPEEDLINE = 63;

	public static final int GAMEPARTICLE_SPEEDLINEM = 64;

	/**
	 * Indices 65 and 66 are tread and treadBig, a plain and big pair in the same way as the sounds
	 * r_jump and r_jump_big.
	 */
	public static final int GAMEPARTICLE_TREAD = 65;

	public static final int GAMEPARTICLE_TREADBIG = 66;

	/**
	 * Indices 67 to 78 begin with "UI_" or "ui_" in the file names, in mixed case. For example,
	 * index 67 is "UI_FuHuoAnNiu.px" and index 75 is "ui_missiontext.px". The constants all use
	 * upper-case "UI_".
	 */
	public static final int GAMEPARTICLE_UI_FUHUOANNIU = 67;

	/**
	 * Indices 68 to 71 map to jia1, jia10, jia2 and jia5 in that order, and index 72 is the light
	 * file. The numeric suffix does not follow the index: GAMEPARTICLE_UI_HUAFEI_JIA1 + 1 selects
	 * "UI_huafei_jia10.px", not the jia2 file.
	 */
	public static final int GAMEPARTICLE_UI_HUAFEI_JIA1 = 68;

	public static final int GAMEPARTICLE_UI_HUAFEI_JIA10 = 69;

	public static final int GAMEPARTICLE_UI_HUAFEI_JIA2 = 70;

	public static final int GAMEPARTICLE_UI_HUAFEI_JIA5 = 71;

	public static final int GAMEPARTICLE_UI_HUAFEI_LIGHT = 72;

	/**
	 * Indices 73 and 74 are the two "UI_JieMianXiuGai_" files, BaoXiang first and JianTou second.
	 */
	public static final int GAMEPARTICLE_UI_JIEMIANXIUGAI_BAOXIANG = 73;

	public static final int GAMEPARTICLE_UI_JIEMIANXIUGAI_JIANTOU = 74;

	/**
	 * Selects "ui_missiontext.px", with a lower-case prefix, while the next index selects
	 * "UI_mubiaofenshu.px" with an upper-case one.
	 */
	public static final int GAMEPARTICLE_UI_MISSIONTEXT = 75;

	public static final int GAMEPARTICLE_UI_MUBIAOFENSHU = 76;

	public static final int GAMEPARTICLE_UI_XINSHOU1 = 77;

	public static final int GAMEPARTICLE_UI_ZHUAHUOBAOXIANG = 78;

	public static final int GAMEPARTICLE_ULTRAMANCHIDAOJV = 79;

	/**
	 * Indices 80 to 82 are vehicle2air, vehicleair1 and vehicleair3. The digits in these names do
	 * not match the index offsets.
	 */
	public static final int GAMEPARTICLE_VEHICLE2AIR = 80;

	public static final int GAMEPARTICLE_VEHICLEAIR1 = 81;

	public static final int GAMEPARTICLE_VEHICLEAIR3 = 82;

	/**
	 * Index 83 maps to "yxz_3xing.px". Its digit belongs to the file name.
	 */
	public static final int GAMEPARTICLE_YXZ_3XING = 83;

	/**
	 * GAMEPARTICLE_ZHUAHUOBAOXIANG is the highest game particle index, 84, so GAMEPARTICLE_NAME
	 * holds 85 entries. It is a separate file from index 78, "UI_zhuahuobaoxiang.px", which
	 * differs only by its prefix.
	 */
	public static final int GAMEPARTICLE_ZHUAHUOBAOXIANG = 84;

	/**
	 * Holds 85 ".px" names, one per GAMEPARTICLE_ constant from 0 to 84, in the same order. The
	 * file names keep mixed case (for example "big2S_Red.px" and "Bossguanka_Chidaoju_dawa.px"),
	 * which the upper-case constants do not show. Example: GAMEPARTICLE_PATH +
	 * GAMEPARTICLE_NAME[GAMEPARTICLE_MAGNET] is "gameParticle/magnet.px". An entry inserted in the
	 * middle moves every later GAMEPARTICLE_ value by one.
	 */
	public static final String[] GAMEPARTICLE_NAME = { "anniu_baodai.px",
			"anniu_chongci.px", "anniu_dunpai.px", "anniu_molichongci.px",
			"anniu_ruyi.px", "beidongjineng.px", "bgpoint.px", "big2S.px",
			"big2S_Red.px", "big2x15.px", "big2x15_RED.px", "big2x2.px",
			"big2x2_RED.px", "bossbeijizhong.px", "bossdeath.px",
			"bossfangjineng.px", "Bossguanka_Chidaoju_dawa.px",
			"Bossguanka_Chidaoju_shejing.px",
			"Bossguanka_Chidaoju_xiaohudie.px",
			"Bossguanka_Chidaoju_xiaojingang.px",
			"Bossguanka_Chidaoju_xiezi.px", "bossjisha2.px",
			"bossskill033.px", "coinDisappear.px", "countdown.px",
			"dandelion.px", "daoju1.px", "dianshiCJ.px", "eatItem.px",
			"fly.px", "flyS.px", "flyx15.px", "flyx2.px", "get1k.px",
			"guankashengli1.px", "guankashengli2.px", "jingji_beiji.px",
			"jingji_gongji.px", "jump2.px", "LiBao_GouMaiFuHuo.px",
			"Luzhang_huoquan.px", "magnet.px", "magnetS.px",
			"missileFire.px", "misslieLine.px", "moveFog.px", "neon.px",
			"paopao.px", "renwu_dawa_attack.px",
			"renwu_shejing_attack.px", "renwu_xiaohudie_attack.px",
			"renwu_xiaojingang_attack.px", "renwu_xiezidawang_attack.px",
			"sakura.px", "shield.px", "shieldClear.px", "shieldS.px",
			"shieldx15.px", "shieldx2.px", "space.px", "space1.px",
			"space_BLUE.px", "speed.px", "speedLine.px", "speedLineM.px",
			"tread.px", "treadBig.px", "UI_FuHuoAnNiu.px",
			"UI_huafei_jia1.px", "UI_huafei_jia10.px", "UI_huafei_jia2.px",
			"UI_huafei_jia5.px", "UI_huafei_light.px",
			"UI_JieMianXiuGai_BaoXiang.px", "UI_JieMianXiuGai_JianTou.px",
			"ui_missiontext.px", "UI_mubiaofenshu.px", "ui_xinshou1.px",
			"UI_zhuahuobaoxiang.px", "Ultramanchidaojv.px",
			"vehicle2air.px", "vehicleair1.px", "vehicleair3.px",
			"yxz_3xing.px", "zhuahuobaoxiang.px" };
	// uiParticle
	public static final String UIPARTICLE_PATH = "UIparticle/";

	/**
	 * UI particle indices run from 0 to 110 and select UIPARTICLE_NAME entries at the same
	 * position. UIPARTICLE_PATH + UIPARTICLE_NAME[UIPARTICLE_BLACKHOLE] is
	 * "UIparticle/blackhole.px".
	 */
	public static final int UIPARTICLE_BLACKHOLE = 0;

	public static final int UIPARTICLE_BLUEPOINTAPPEAR = 1;

	/**
	 * Indices 1, 19 and 35 are the blue, orange and red "pointappear" files. They are not
	 * adjacent, and the orange one is spelled "Orangepointappear.px" with an upper-case O.
	 */
	public static final int UIPARTICLE_BOMBSTAR = 2;

	public static final int UIPARTICLE_BOSSAPPEARS = 3;

	/**
	 * Index 4 maps to "boxopen_s.px". The files "ui_boxopen.px" and "ui_boxopen2.px" are far away
	 * at 54 and 55, so none of them is found by an offset from another.
	 */
	public static final int UIPARTICLE_BOXOPEN_S = 4;

	/**
	 * Index 5 maps to "cg.px", in lower case. The same stem has other numbers in other groups
	 * (SOUND_CG is 17, SPINE_CG01 is 0), and each number only works with its own array.
	 */
	public static final int UIPARTICLE_CG = 5;

	public static final int UIPARTICLE_CHAOZHILIBAO2 = 6;

	public static final int UIPARTICLE_CHENGJIU_JIESSUO = 7;

	public static final int UIPARTICLE_DIANJIKAISHI = 8;

	public static final int UIPARTICLE_JIAOXUEQUAN = 9;

	/**
	 * Indices 10 to 14 are the five "LiBao_" files, in the order DiKuang, sale, ShangCheng, TiYan
	 * and XianShiZheKou, each keeping its mixed case.
	 */
	public static final int UIPARTICLE_LIBAO_DIKUANG = 10;

	public static final int UIPARTICLE_LIBAO_SALE = 11;

	public static final int UIPARTICLE_LIBAO_SHANGCHENG = 12;

	public static final int UIPARTICLE_LIBAO_TIYAN = 13;

	public static final int UIPARTICLE_LIBAO_XIANSHIZHEKOU = 14;

	/**
	 * Index 15 maps to "loading.px", a single file between the LiBao run and "logoNS.px".
	 */
	public static final int UIPARTICLE_LOADING = 15;

	/**
	 * Selects "logoNS.px". The upper-case constant name does not show the lower-case "logo" part
	 * of the file name.
	 */
	public static final int UIPARTICLE_LOGONS = 16;

	/**
	 * Indices 17 and 18 are mapsuo1 and mapsuo2, so UIPARTICLE_MAPSUO1 + 1 selects the second.
	 */
	public static final int UIPARTICLE_MAPSUO1 = 17;

	public static final int UIPARTICLE_MAPSUO2 = 18;

	public static final int UIPARTICLE_ORANGEPOINTAPPEAR = 19;

	/**
	 * Indices 20 to 32 all start with "PK_" and form one run of 32 - 20 + 1 = 13 entries, each
	 * with its own mixed case (for example "PK_quanL.px").
	 */
	public static final int UIPARTICLE_PK_FAGUANG = 20;

	public static final int UIPARTICLE_PK_FENGMIAN = 21;

	public static final int UIPARTICLE_PK_JIESUAN = 22;

	public static final int UIPARTICLE_PK_JIESUANVS = 23;

	public static final int UIPARTICLE_PK_JINRUPK = 24;

	public static final int UIPARTICLE_PK_PKXINXI = 25;

	public static final int UIPARTICLE_PK_PPCHENGGONG = 26;

	/**
	 * Indices 27 and 28 are PK_quanL and PK_quanS. The final letters are upper case in both the
	 * constant and the file name.
	 */
	public static final int UIPARTICLE_PK_QUANL = 27;

	public static final int UIPARTICLE_PK_QUANS = 28;

	/**
	 * Indices 29 and 30 are PK_ShengLi and PK_ShengLi2. UIPARTICLE_PK_SHENGLI + 1 selects the
	 * second.
	 */
	public static final int UIPARTICLE_PK_SHENGLI = 29;

	public static final int UIPARTICLE_PK_SHENGLI2 = 30;

	public static final int UIPARTICLE_PK_SOUSUO = 31;

	public static final int UIPARTICLE_PK_TUHAOCHANG = 32;

	public static final int UIPARTICLE_POINTHELO = 33;

	public static final int UIPARTICLE_RANKUP = 34;

	public static final int UIPARTICLE_REDPOINTAPPEAR = 35;

	/**
	 * Indices 36 to 40 are the five "RW" files, for huluwa, shejing, xiaohudie, xiaojingang and
	 * xiezijing, in that order.
	 */
	public static final int UIPARTICLE_RWHULUWA = 36;

	public static final int UIPARTICLE_RWSHEJING = 37;

	public static final int UIPARTICLE_RWXIAOHUDIE = 38;

	public static final int UIPARTICLE_RWXIAOJINGANG = 39;

	public static final int UIPARTICLE_RWXIEZIJING = 40;

	/**
	 * Indices 41 to 43 are topA, topB and topC, so UIPARTICLE_TOPA + k for k from 0 to 2 selects
	 * the file whose last letter is k places after A.
	 */
	public static final int UIPARTICLE_TOPA = 41;

	public static final int UIPARTICLE_TOPB = 42;

	public static final int UIPARTICLE_TOPC = 43;

	/**
	 * Indices 44 to 46 are the three "UI40_JinJie_" files: DCBAS, JiNeng and ShuZi.
	 */
	public static final int UIPARTICLE_UI40_JINJIE_DCBAS = 44;

	public static final int UIPARTICLE_UI40_JINJIE_JINENG = 45;

	public static final int UIPARTICLE_UI40_JINJIE_SHUZI = 46;

	/**
	 * Indices 47 to 52 are the six "ui_anniu_" files, in lower case in the file names: goumai,
	 * jinjie, jinjie2, lingqu, shengji and zuoqishengji.
	 */
	public static final int UIPARTICLE_UI_ANNIU_GOUMAI = 47;

	/**
	 * Indices 48 and 49 are ui_anniu_jinjie and ui_anniu_jinjie2, so the second is the first plus
	 * one.
	 */
	public static final int UIPARTICLE_UI_ANNIU_JINJIE = 48;

	public static final int UIPARTICLE_UI_ANNIU_JINJIE2 = 49;

	public static final int UIPARTICLE_UI_ANNIU_LINGQU = 50;

	public static final int UIPARTICLE_UI_ANNIU_SHENGJI = 51;

	public static final int UIPARTICLE_UI_ANNIU_ZUOQISHENGJI = 52;

	/**
	 * Index 53 maps to "UI_begin.px" and begins a long run (53 to 105) of files prefixed "UI_" or
	 * "ui_" in mixed case.
	 */
	public static final int UIPARTICLE_UI_BEGIN = 53;

	public static final int UIPARTICLE_UI_BOXOPEN = 54;

	public static final int UIPARTICLE_UI_BOXOPEN2 = 55;

	public static final int UIPARTICLE_UI_BUYLUCK = 56;

	public static final int UIPARTICLE_UI_BUYPROP = 57;

	public static final int UIPARTICLE_UI_CHONGWUBJ = 58;

	public static final int UIPARTICLE_UI_CHONGWUDAN = 59;

	/**
	 * Indices 60 and 61 map to the ui_daditu effect004 and effect005 files. The digits are part of
	 * the names and not offsets.
	 */
	public static final int UIPARTICLE_UI_DADITU_EFFECT004 = 60;

	public static final int UIPARTICLE_UI_DADITU_EFFECT005 = 61;

	/**
	 * Indices 62 to 64 are the "UI_dazhuanpan_" files daiji, huode and run.
	 */
	public static final int UIPARTICLE_UI_DAZHUANPAN_DAIJI = 62;

	public static final int UIPARTICLE_UI_DAZHUANPAN_HUODE = 63;

	public static final int UIPARTICLE_UI_DAZHUANPAN_RUN = 64;

	public static final int UIPARTICLE_UI_DEXING = 65;

	public static final int UIPARTICLE_UI_FANHUI = 66;

	public static final int UIPARTICLE_UI_GOUMAI = 67;

	/**
	 * Indices 68 and 69 are ui_haohualibao and ui_haohualibao1. The file without a digit comes
	 * first.
	 */
	public static final int UIPARTICLE_UI_HAOHUALIBAO = 68;

	public static final int UIPARTICLE_UI_HAOHUALIBAO1 = 69;

	public static final int UIPARTICLE_UI_JIAHAO = 70;

	public static final int UIPARTICLE_UI_JINBI = 71;

	/**
	 * Indices 72 to 76 are the five "UI_JinJie_" files: DengJiDCBA, DianJi1, JianTou_L, JianTou_R
	 * and RenWu_book.
	 */
	public static final int UIPARTICLE_UI_JINJIE_DENGJIDCBA = 72;

	public static final int UIPARTICLE_UI_JINJIE_DIANJI1 = 73;

	/**
	 * Indices 74 and 75 are the _L and _R files of the JianTou pair, so the R file is the L file
	 * plus one.
	 */
	public static final int UIPARTICLE_UI_JINJIE_JIANTOU_L = 74;

	public static final int UIPARTICLE_UI_JINJIE_JIANTOU_R = 75;

	public static final int UIPARTICLE_UI_JINJIE_RENWU_BOOK = 76;

	public static final int UIPARTICLE_UI_JUESE_CHUJI = 77;

	public static final int UIPARTICLE_UI_KAISHIYX = 78;

	/**
	 * Indices 79 and 80 are ui_libao1 and ui_libao2. They are separate from the "LiBao_" files at
	 * 10 to 14, which differ in case and are in a different part of the array.
	 */
	public static final int UIPARTICLE_UI_LIBAO1 = 79;

	public static final int UIPARTICLE_UI_LIBAO2 = 80;

	public static final int UIPARTICLE_UI_LIJIGOUMAI = 81;

	/**
	 * Indices 82 and 83 are the two "ui_main_" files, juqing and tiaozhan.
	 */
	public static final int UIPARTICLE_UI_MAIN_JUQING = 82;

	public static final int UIPARTICLE_UI_MAIN_TIAOZHAN = 83;

	/**
	 * Indices 84 and 85 are the two "UI_MeiRi_" files, DuiHuaKuang and LinQuJiangLi.
	 */
	public static final int UIPARTICLE_UI_MEIRI_DUIHUAKUANG = 84;

	public static final int UIPARTICLE_UI_MEIRI_LINQUJIANGLI = 85;

	public static final int UIPARTICLE_UI_RENWUSHUAXIN = 86;

	public static final int UIPARTICLE_UI_SCORE = 87;

	public static final int UIPARTICLE_UI_SHANDIAN = 88;

	public static final int UIPARTICLE_UI_SHANGCHENG = 89;

	/**
	 * Indices 90 to 92 are UI_shengji, UI_shengjiLV and UI_shengjiy, each with the case shown in
	 * UIPARTICLE_NAME.
	 */
	public static final int UIPARTICLE_UI_SHENGJI = 90;

	public static final int UIPARTICLE_UI_SHENGJILV = 91;

	public static final int UIPARTICLE_UI_SHENGJIY = 92;

	public static final int UIPARTICLE_UI_SHUIJING = 93;

	/**
	 * Indices 94 and 95 map to "ui_suo1O.px" and "ui_suo2O.px". The final O is upper case in both
	 * names.
	 */
	public static final int UIPARTICLE_UI_SUO1O = 94;

	public static final int UIPARTICLE_UI_SUO2O = 95;

	public static final int UIPARTICLE_UI_XINWEIBA = 96;

	/**
	 * Indices 97 and 98 are the two "ui_xuanzhemoshi_anniu" files, 01 then 02.
	 */
	public static final int UIPARTICLE_UI_XUANZHEMOSHI_ANNIU01 = 97;

	public static final int UIPARTICLE_UI_XUANZHEMOSHI_ANNIU02 = 98;

	/**
	 * Indices 99 to 104 are xunbao, xunbao1, xunbao10, xunbao10_standby, xunbao1_standby and
	 * xunbao2. No fixed offset links a file to its standby form: xunbao1 is 100 and its standby is
	 * 103, while xunbao10 is 101 and its standby is 102.
	 */
	public static final int UIPARTICLE_UI_XUNBAO = 99;

	public static final int UIPARTICLE_UI_XUNBAO1 = 100;

	public static final int UIPARTICLE_UI_XUNBAO10 = 101;

	public static final int UIPARTICLE_UI_XUNBAO10_STANDBY = 102;

	public static final int UIPARTICLE_UI_XUNBAO1_STANDBY = 103;

	public static final int UIPARTICLE_UI_XUNBAO2 = 104;

	public static final int UIPARTICLE_UI_YIXUANZE = 105;

	/**
	 * Indices 106 and 107 are the two "yun_" files, daiji then sankai.
	 */
	public static final int UIPARTICLE_YUN_DAIJI = 106;

	public static final int UIPARTICLE_YUN_SANKAI = 107;

	/**
	 * Indices 108 to 110 are ZQhulu, ZQqilin and ZQxiongmao. SPINE_NAME holds the same stems at 11
	 * to 13, so the two groups share names but not numbers.
	 */
	public static final int UIPARTICLE_ZQHULU = 108;

	public static final int UIPARTICLE_ZQQILIN = 109;

	/**
	 * UIPARTICLE_ZQXIONGMAO is the highest UI particle index, 110, so UIPARTICLE_NAME holds 111
	 * entries. A file appended after "ZQxiongmao.px" would take index 111.
	 */
	public static final int UIPARTICLE_ZQXIONGMAO = 110;

	/**
	 * Holds 111 ".px" names, one per UIPARTICLE_ constant from 0 to 110, in the same order,
	 * keeping each file's mixed case. Example: UIPARTICLE_PATH +
	 * UIPARTICLE_NAME[UIPARTICLE_LOADING] is "UIparticle/" + "loading.px" =
	 * "UIparticle/loading.px". Inserting an entry in the middle moves every later UIPARTICLE_
	 * value by one, so the constants and this array must change together.
	 */
	public static final String[] UIPARTICLE_NAME = { "blackhole.px",
			"bluepointappear.px", "bombstar.px", "bossappears.px",
			"boxopen_s.px", "cg.px", "chaozhilibao2.px", "ChengJiu_JieSsuo.px",
			"dianjikaishi.px", "jiaoxuequan.px",
			"LiBao_DiKuang.px", "LiBao_sale.px", "LiBao_ShangCheng.px",
			"LiBao_TiYan.px", "LiBao_XianShiZheKou.px", "loading.px",
			"logoNS.px", "mapsuo1.px", "mapsuo2.px", "Orangepointappear.px",
			"PK_FaGuang.px", "PK_FengMian.px", "PK_JieSuan.px",
			"PK_JieSuanVS.px", "PK_JinRuPK.px", "PK_PKXinXi.px",
			"PK_PPChengGong.px", "PK_quanL.px",
			"PK_quanS.px", "PK_ShengLi.px", "PK_ShengLi2.px",
			"PK_SouSuo.px", "PK_TuHaoChang.px", "pointhelo.px",
			"rankup.px", "redpointappear.px", "RWhuluwa.px",
			"RWshejing.px", "RWxiaohudie.px", "RWxiaojingang.px",
			"RWxiezijing.px", "topA.px", "topB.px", "topC.px",
			"UI40_JinJie_DCBAS.px", "UI40_JinJie_JiNeng.px",
			"UI40_JinJie_ShuZi.px", "ui_anniu_goumai.px",
			"ui_anniu_jinjie.px", "ui_anniu_jinjie2.px",
			"ui_anniu_lingqu.px", "ui_anniu_shengji.px",
			"ui_anniu_zuoqishengji.px", "UI_begin.px", "ui_boxopen.px",
			"ui_boxopen2.px", "UI_buyLuck.px", "UI_buyProp.px",
			"UI_chongwubj.px", "UI_chongwudan.px",
			"ui_daditu_effect004.px", "ui_daditu_effect005.px",
			"UI_dazhuanpan_daiji.px", "UI_dazhuanpan_huode.px",
			"UI_dazhuanpan_run.px", "UI_dexing.px", "UI_fanhui.px",
			"UI_goumai.px", "ui_haohualibao.px", "ui_haohualibao1.px",
			"UI_jiahao.px", "UI_jinbi.px", "UI_JinJie_DengJiDCBA.px",
			"UI_JinJie_DianJi1.px", "UI_JinJie_JianTou_L.px",
			"UI_JinJie_JianTou_R.px", "UI_JinJie_RenWu_book.px",
			"ui_juese_chuji.px", "UI_kaishiyx.px", "ui_libao1.px",
			"ui_libao2.px", "UI_lijigoumai.px", "ui_main_juqing.px",
			"ui_main_tiaozhan.px", "UI_MeiRi_DuiHuaKuang.px",
			"UI_MeiRi_LinQuJiangLi.px", "UI_renwushuaxin.px",
			"ui_score.px", "UI_shandian.px", "UI_shangcheng.px",
			"UI_shengji.px", "UI_shengjiLV.px", "UI_shengjiy.px",
			"UI_shuijing.px", "ui_suo1O.px", "ui_suo2O.px",
			"UI_xinweiba.px", "ui_xuanzhemoshi_anniu01.px",
			"ui_xuanzhemoshi_anniu02.px", "ui_xunbao.px", "ui_xunbao1.px",
			"ui_xunbao10.px", "ui_xunbao10_standby.px",
			"ui_xunbao1_standby.px", "ui_xunbao2.px", "UI_yixuanze.px",
			"yun_daiji.px", "yun_sankai.px", "ZQhulu.px", "ZQqilin.px",
			"ZQxiongmao.px" };

	/**
	 * Each row is {first image index, end image index (exclusive), pack name}, and the row number
	 * equals the PACK_ constant (0 to 37). The numbers are Strings, so a reader must parse them as
	 * integers before using them. Example: row PACK_BG1 is {"4", "7", "bg1"}, which covers
	 * IMG_BGA0 = 4 to IMG_BGA2 = 6, that is 7 - 4 = 3 images. The rows are contiguous, since each
	 * end equals the next start, from 0 up to 748. IMG_SUO (519) lies inside the public row (477
	 * to 520), and images 748 to 765 belong to no row. Adding an image means changing this row's
	 * bounds and every later row's bounds.
	 */
	public static final String[][] packNameStr = {{"0" , "4" , "activeValue"} , {"4" , "7" , "bg1"} , {"7" , "10" , "bg2"} , {"10" , "13" , "bg3"} , {"13" , "16" , "bg4"} , {"16" , "19" , "bg5"} , {"19" , "22" , "bg6"} , {"22" , "25" , "bg7"} , {"25" , "28" , "bg8"} , {"28" , "30" , "bgsky"} , {"30" , "44" , "bigMap"} , {"44" , "102" , "button"} , {"102" , "219" , "character"} , {"219" , "222" , "cover"} , {"222" , "284" , "equipment"} , {"284" , "335" , "gift"} , {"335" , "349" , "head"} , {"349" , "367" , "helpAndAbout"} , {"367" , "371" , "jchd"} , {"371" , "386" , "lucKDraw"} , {"386" , "401" , "mainInterface"} , {"401" , "413" , "medal"} , {"413" , "416" , "notice"} , {"416" , "437" , "number"} , {"437" , "466" , "pet"} , {"466" , "473" , "pk"} , {"473" , "477" , "pk_ckxx"} , {"477" , "520" , "public"} , {"520" , "538" , "rankingList"} , {"538" , "547" , "resurrection"} , {"547" , "619" , "settlement"} , {"619" , "655" , "shop"} , {"655" , "668" , "signIn"} , {"668" , "684" , "statusBar"} , {"684" , "708" , "task"} , {"708" , "717" , "teach"} , {"717" , "743" , "treasureHunt"} , {"743" , "748" , "turntable"}};

	/**
	 * Lists the file name of each image, with its extension, in the order of the IMG_ constants,
	 * so IMG_BGA0 (4) selects "bga0.png" and IMG_SUO (519) selects "suo.png". Within a pack the
	 * names are in string order, which is why IMG_BUTTON10 is 46 but IMG_BUTTON2 is 56. For that
	 * reason a numbered file's index cannot be found by adding its number to the pack's first
	 * index. Most entries are .png, but a1 to a5 and b1 to b5 are .jpg. IMG_LEN (766) is one past
	 * IMG_MIFENG (765), and Java ignores the trailing comma after "mifeng.png", so that comma adds
	 * no element.
	 */
	public static final String[] imageNameStr = { "activeValue1.png", "activeValue2.png", "activeValue4.png",
			"activeValue5.png", "bga0.png", "bga1.png", "bga2.png", "bgb0.png", "bgb1.png", "bgb2.png", "bgc0.png",
			"bgc1.png", "bgc2.png", "bgd0.png", "bgd1.png", "bgd2.png", "bge0.png", "bge1.png", "bge2.png", "bgf0.png",
			"bgf1.png", "bgf2.png", "bgg0.png", "bgg1.png", "bgg2.png", "bgh0.png", "bgh1.png", "bgh2.png", "bgsky0.png",
			"bgsky1.png", "bigmap0.png", "bigmap1.png", "bigmap10.png", "bigmap11.png", "bigmap12.png", "bigmap13.png",
			"bigmap2.png", "bigmap3.png", "bigmap4.png", "bigmap5.png", "bigmap6.png", "bigmap7.png", "bigmap8.png",
			"bigmap9.png", "button0.png", "button1.png", "button10.png", "button11.png", "button12.png", "button13.png",
			"button14.png", "button15.png", "button16.png", "button17.png", "button18.png", "button19.png",
			"button2.png", "button20.png", "button21.png", "button22.png", "button23.png", "button24.png",
			"button25.png", "button26.png", "button27.png", "button29.png", "button3.png", "button30.png",
			"button31.png", "button32.png", "button33.png", "button34.png", "button35.png", "button36.png",
			"button37.png", "button38.png", "button39.png", "button4.png", "button40.png", "button41.png",
			"button42.png", "button43.png", "button44.png", "button45.png", "button46.png", "button47.png",
			"button48.png", "button49.png", "button5.png", "button50.png", "button52.png", "button53.png",
			"button54.png", "button55.png", "button56.png", "button57.png", "button58.png", "button59.png",
			"button6.png", "button7.png", "button8.png", "button9.png", "character100.png", "character101.png",
			"character102.png", "character103.png", "character10a.png", "character10b.png", "character111.png",
			"character112.png", "character113.png", "character114.png", "character115.png", "character116.png",
			"character117.png", "character118.png", "character119.png", "character11a.png", "character11b.png",
			"character120.png", "character121.png", "character122.png", "character123.png", "character124.png",
			"character125.png", "character126.png", "character127.png", "character128.png", "character129.png",
			"character12a.png", "character12b.png", "character130.png", "character131.png", "character132.png",
			"character133.png", "character134.png", "character135.png", "character136.png", "character137.png",
			"character138.png", "character139.png", "character13a.png", "character13b.png", "character140.png",
			"character141.png", "character142.png", "character143.png", "character144.png", "character145.png",
			"character146.png", "character14a.png", "character14b.png", "character153.png", "character154.png",
			"character155.png", "character156.png", "character157.png", "character158.png", "character159.png",
			"character15a.png", "character15b.png", "character160.png", "character161.png", "character162.png",
			"character163.png", "character164.png", "character165.png", "character166.png", "character167.png",
			"character168.png", "character169.png", "character16a.png", "character16b.png", "character170.png",
			"character171.png", "character172.png", "character173.png", "character17a.png", "character17b.png",
			"character18a.png", "character18b.png", "character19a.png", "character19b.png", "character1a.png",
			"character1b.png", "character20a.png", "character20b.png", "character21a.png", "character21b.png",
			"character22a.png", "character22b.png", "character2a.png", "character2b.png", "character3a.png",
			"character3b.png", "character4a.png", "character4b.png", "character5a.png", "character5b.png",
			"character6a.png", "character6b.png", "character7a.png", "character7b.png", "character88.png",
			"character89.png", "character8a.png", "character8b.png", "character90.png", "character91.png",
			"character92.png", "character93.png", "character94.png", "character95.png", "character96.png",
			"character97.png", "character98.png", "character99.png", "character9a.png", "character9b.png",
			"cover0.png", "cover1.png", "cover3.png", "equipment0.png", "equipment1.png", "equipment10.png",
			"equipment11.png", "equipment12.png", "equipment13.png", "equipment14.png", "equipment15.png",
			"equipment16.png", "equipment17.png", "equipment18.png", "equipment19.png", "equipment2.png",
			"equipment20.png", "equipment21.png", "equipment22.png", "equipment23.png", "equipment24.png",
			"equipment25.png", "equipment26.png", "equipment27.png", "equipment28.png", "equipment29.png",
			"equipment3.png", "equipment30.png", "equipment31.png", "equipment32.png", "equipment33.png",
			"equipment34.png", "equipment35.png", "equipment36.png", "equipment37.png", "equipment38.png",
			"equipment39.png", "equipment4.png", "equipment40.png", "equipment41.png", "equipment42.png",
			"equipment43.png", "equipment44.png", "equipment45.png", "equipment46.png", "equipment47.png",
			"equipment48.png", "equipment49.png", "equipment5.png", "equipment50.png", "equipment51.png",
			"equipment52.png", "equipment53.png", "equipment54.png", "equipment55.png", "equipment56.png",
			"equipment57.png", "equipment58.png", "equipment59.png", "equipment6.png", "equipment60.png",
			"equipment61.png", "equipment7.png", "equipment8.png", "equipment9.png", "gift0.png", "gift1.png",
			"gift10.png", "gift11.png", "gift12.png", "gift13.png", "gift14.png", "gift15.png", "gift16.png",
			"gift17.png", "gift18.png", "gift19.png", "gift2.png", "gift20.png", "gift21.png", "gift22.png",
			"gift23.png", "gift24.png", "gift25.png", "gift26.png", "gift27.png", "gift28.png", "gift29.png",
			"gift3.png", "gift30.png", "gift31.png", "gift32.png", "gift33.png", "gift34.png", "gift35.png",
			"gift36.png", "gift37.png", "gift38.png", "gift39.png", "gift4.png", "gift40.png", "gift41.png",
			"gift44.png", "gift46.png", "gift47.png", "gift48.png", "gift49.png", "gift5.png", "gift51.png",
			"gift52.png", "gift53.png", "gift54.png", "gift6.png", "gift7.png", "gift8.png", "gift9.png", "head0.png",
			"head1.png", "head10.png", "head11.png", "head12.png", "head13.png", "head2.png", "head3.png", "head4.png",
			"head5.png", "head6.png", "head7.png", "head8.png", "head9.png", "helpAndAbout0.png", "helpAndAbout1.png",
			"helpAndAbout10.png", "helpAndAbout11.png", "helpAndAbout12.png", "helpAndAbout13.png", "helpAndAbout14.png",
			"helpAndAbout15.png", "helpAndAbout16.png", "helpAndAbout17.png", "helpAndAbout2.png", "helpAndAbout3.png",
			"helpAndAbout4.png", "helpAndAbout5.png", "helpAndAbout6.png", "helpAndAbout7.png", "helpAndAbout8.png",
			"helpAndAbout9.png", "jchd0.png", "jchd1.png", "jchd2.png", "jchd3.png", "lucKDraw0.png", "lucKDraw1.png",
			"lucKDraw14.png", "lucKDraw15.png", "lucKDraw16.png", "lucKDraw17.png", "lucKDraw18.png", "lucKDraw19.png",
			"lucKDraw2.png", "lucKDraw20.png", "lucKDraw21.png", "lucKDraw22.png", "lucKDraw23.png", "lucKDraw24.png",
			"lucKDraw25.png", "mainInterface0.png", "mainInterface1.png", "mainInterface10.png", "mainInterface11.png",
			"mainInterface12.png", "mainInterface13.png", "mainInterface14.png", "mainInterface2.png",
			"mainInterface3.png", "mainInterface4.png", "mainInterface5.png", "mainInterface6.png",
			"mainInterface7.png", "mainInterface8.png", "mainInterface9.png", "medal0.png", "medal1.png", "medal10.png",
			"medal11.png", "medal2.png", "medal3.png", "medal4.png", "medal5.png", "medal6.png", "medal7.png",
			"medal8.png", "medal9.png", "notice0.png", "notice1.png", "notice2.png", "number0.png", "number1.png",
			"number10.png", "number11.png", "number12.png", "number13.png", "number14.png", "number15.png",
			"number16.png", "number17.png", "number18.png", "number19.png", "number2.png", "number20.png",
			"number3.png", "number4.png", "number5.png", "number6.png", "number7.png", "number8.png", "number9.png",
			"pet0.png", "pet1.png", "pet10.png", "pet11.png", "pet12.png", "pet13.png", "pet14.png", "pet15.png",
			"pet16.png", "pet17.png", "pet18.png", "pet19.png", "pet2.png", "pet20.png", "pet21.png", "pet22.png",
			"pet23.png", "pet24.png", "pet25.png", "pet26.png", "pet27.png", "pet28.png", "pet3.png", "pet4.png",
			"pet5.png", "pet6.png", "pet7.png", "pet8.png", "pet9.png", "pk0.png", "pk1.png", "pk2.png", "pk3.png",
			"pk4.png", "pk5.png", "pk6.png", "pk_ckxx0.png", "pk_ckxx1.png", "pk_ckxx2.png", "pk_ckxx3.png",
			"public0.png", "public1.png", "public10.png", "public11.png", "public12.png", "public13.png",
			"public14.png", "public15.png", "public16.png", "public17.png", "public18.png", "public19.png",
			"public2.png", "public20.png", "public21.png", "public22.png", "public23.png", "public24.png",
			"public25.png", "public26.png", "public27.png", "public28.png", "public29.png", "public3.png",
			"public30.png", "public31.png", "public32.png", "public33.png", "public34.png", "public35.png",
			"public36.png", "public37.png", "public38.png", "public39.png", "public4.png", "public40.png",
			"public41.png", "public5.png", "public6.png", "public7.png", "public8.png", "public9.png", "suo.png",
			"rankingList0.png", "rankingList1.png", "rankingList10.png", "rankingList11.png", "rankingList12.png",
			"rankingList13.png", "rankingList14.png", "rankingList15.png", "rankingList16.png", "rankingList17.png",
			"rankingList2.png", "rankingList3.png", "rankingList4.png", "rankingList5.png", "rankingList6.png",
			"rankingList7.png", "rankingList8.png", "rankingList9.png", "resurrection0.png", "resurrection1.png",
			"resurrection2.png", "resurrection3.png", "resurrection4.png", "resurrection5.png", "resurrection6.png",
			"resurrection7.png", "resurrection8.png", "settlement0.png", "settlement1.png", "settlement10.png",
			"settlement11.png", "settlement12.png", "settlement13.png", "settlement14.png", "settlement15.png",
			"settlement16.png", "settlement17.png", "settlement18.png", "settlement19.png", "settlement2.png",
			"settlement20.png", "settlement21.png", "settlement22.png", "settlement23.png", "settlement24.png",
			"settlement25.png", "settlement26.png", "settlement27.png", "settlement28.png", "settlement29.png",
			"settlement3.png", "settlement30.png", "settlement31.png", "settlement32.png", "settlement33.png",
			"settlement34.png", "settlement35.png", "settlement36.png", "settlement37.png", "settlement38.png",
			"settlement39.png", "settlement4.png", "settlement40.png", "settlement41.png", "settlement42.png",
			"settlement43.png", "settlement44.png", "settlement45.png", "settlement46.png", "settlement47.png",
			"settlement48.png", "settlement49.png", "settlement5.png", "settlement50.png", "settlement51.png",
			"settlement52.png", "settlement53.png", "settlement54.png", "settlement55.png", "settlement56.png",
			"settlement57.png", "settlement58.png", "settlement59.png", "settlement60.png", "settlement61.png",
			"settlement62.png", "settlement63.png", "settlement64.png", "settlement65.png", "settlement66.png",
			"settlement67.png", "settlement68.png", "settlement69.png", "settlement7.png", "settlement70.png",
			"settlement71.png", "settlement72.png", "settlement8.png", "settlement9.png", "shop0.png", "shop1.png",
			"shop10.png", "shop11.png", "shop12.png", "shop13.png", "shop14.png", "shop15.png", "shop16.png",
			"shop17.png", "shop18.png", "shop19.png", "shop2.png", "shop20.png", "shop21.png", "shop22.png",
			"shop23.png", "shop24.png", "shop25.png", "shop26.png", "shop27.png", "shop28.png", "shop29.png",
			"shop3.png", "shop30.png", "shop31.png", "shop32.png", "shop33.png", "shop34.png", "shop35.png",
			"shop4.png", "shop5.png", "shop6.png", "shop7.png", "shop8.png", "shop9.png", "signIn0.png", "signIn1.png",
			"signIn10.png", "signIn11.png", "signIn12.png", "signIn2.png", "signIn3.png", "signIn4.png", "signIn5.png",
			"signIn6.png", "signIn7.png", "signIn8.png", "signIn9.png", "statusBar0.png", "statusBar1.png",
			"statusBar10.png", "statusBar11.png", "statusBar12.png", "statusBar13.png", "statusBar14.png",
			"statusBar15.png", "statusBar2.png", "statusBar3.png", "statusBar4.png", "statusBar5.png", "statusBar6.png",
			"statusBar7.png", "statusBar8.png", "statusBar9.png", "task0.png", "task1.png", "task10.png", "task11.png",
			"task12.png", "task13.png", "task14.png", "task15.png", "task16.png", "task17.png", "task18.png",
			"task19.png", "task2.png", "task20.png", "task21.png", "task22.png", "task23.png", "task3.png", "task4.png",
			"task5.png", "task6.png", "task7.png", "task8.png", "task9.png", "teach0.png", "teach1.png", "teach2.png",
			"teach3.png", "teach4.png", "teach5.png", "teach6.png", "teach7.png", "teach8.png", "treasureHunt0.png",
			"treasureHunt10.png", "treasureHunt11.png", "treasureHunt12.png", "treasureHunt13.png",
			"treasureHunt14.png", "treasureHunt15.png", "treasureHunt16.png", "treasureHunt17.png",
			"treasureHunt18.png", "treasureHunt19.png", "treasureHunt20.png", "treasureHunt21.png",
			"treasureHunt22.png", "treasureHunt23.png", "treasureHunt24.png", "treasureHunt25.png",
			"treasureHunt26.png", "treasureHunt27.png", "treasureHunt3.png", "treasureHunt4.png", "treasureHunt5.png",
			"treasureHunt6.png", "treasureHunt7.png", "treasureHunt8.png", "treasureHunt9.png", "turntable0.png",
			"turntable1.png", "turntable2.png", "turntable3.png", "turntable4.png", "1.png", "a1.jpg", "a2.jpg",
			"a3.jpg", "a4.jpg", "a5.jpg", "b1.jpg", "b2.jpg", "b3.jpg", "b4.jpg", "b5.jpg", "chuanshanjia.png",
			"ciwei.png", "jiuselu.png", "jiuweihu.png", "logoDX.png", "maotouying.png", "mifeng.png", };
}
