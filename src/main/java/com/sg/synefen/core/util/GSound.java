package com.sg.synefen.core.util;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.sg.synefen.gameLogic.assets.PAK_ASSETS;
import com.sg.synefen.gameLogic.data.MyData;

/**
 * Background music (one looping track, chosen by file name under sound/) and sound effects (by
 * index into PAK_ASSETS.SOUND_NAME, each loaded once on first use). Effects play only while the
 * player's sound setting is on; a track just set by initMusic starts only while music is on.
 */
public class GSound {

	private static Music music;
	private static String musicName;
	/** Set by initMusic: the next playMusic obeys the music setting. */
	private static boolean isNewMusic;

	private static final Sound[] sounds = new Sound[PAK_ASSETS.SOUND_NAME.length];

	/** Makes the named file the current track (stopped). The same file keeps its track. */
	public static void initMusic(String name) {
		// Set even when the name is unchanged, so re-entering a screen with the same track still
		// obeys the music setting.
		isNewMusic = true;
		if (name.equals(musicName)) {
			return;
		}
		if (music != null) {
			music.stop();
			music.dispose();
		}
		// The old track is released before the new one is loaded. Only one track is open at a
		// time.
		music = GRes.loadSBGMusic(name);
		music.setLooping(true);
		musicName = name;
	}

	/**
	 * Starts or resumes the current track. Right after initMusic it stays silent while music is
	 * off; otherwise it plays, as the settings' music switch calls it before turning music on.
	 */
	public static void playMusic() {
		if (music == null) {
			return;
		}
		// The flag applies only to the first play after initMusic.
		boolean obey = isNewMusic;
		isNewMusic = false;
		if (obey && !MyData.gameData.isMusic()) {
			return;
		}
		music.play();
	}

	public static void pauseMusic() {
		if (music != null) {
			music.pause();
		}
	}

	public static void stopMusic() {
		if (music != null) {
			music.stop();
		}
	}

	/** Plays effect SOUND_NAME[index] when sound is on. */
	public static void playSound(int index) {
		if (!MyData.gameData.isSound()) {
			return;
		}
		// Each effect is loaded once and kept. index must be valid in SOUND_NAME.
		if (sounds[index] == null) {
			sounds[index] = GRes.loadSoundEffect(PAK_ASSETS.SOUND_NAME[index]);
		}
		sounds[index].play();
	}
}
