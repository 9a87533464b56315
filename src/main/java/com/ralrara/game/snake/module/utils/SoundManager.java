/*
 * Lazily created singleton that plays game sound effects through one SoundPool and looping
 * background music through one MediaPlayer, both loaded from raw resources with the application
 * context. Effects are gated by the game_voc preference and music by game_bg_voc, both defaulting
 * to true. The music player is created on the first playBgm, then paused and resumed in place.
 * stopBgm discards it, and playEnd also calls stopBgm.
 */
package com.ralrara.game.snake.module.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.ralrara.game.snake.R;
import com.ralrara.game.snake.base.SkApplication;
import com.ralrara.game.snake.helper.prefs.GameInfoPrefs;

import java.util.HashMap;

/**
 * This class contains methods for playing game sounds
 */
public class SoundManager {

    private MediaPlayer mediaPlayer;
    private static SoundManager instance;
    private SoundPool soundPool;
    /**
     * Maps effect names to the sample IDs that SoundPool.load returns; the play methods look them
     * up by these keys.
     */
    private HashMap<String, Integer> sounds = new HashMap<>();

    private SoundManager() {
        // All six effects are loaded up front. SoundPool.load returns an ID at once while decoding
        // continues in the background.
        soundPool = new SoundPool(1000, AudioManager.STREAM_MUSIC, 10);
        SkApplication application = SkApplication.getInstance();
        sounds.put("START", soundPool.load(application, R.raw.play, 0));
        sounds.put("EAT", soundPool.load(application, R.raw.eat, 0));
        sounds.put("JEWEL", soundPool.load(application, R.raw.jiangliyouxizhongyin, 0));
        sounds.put("KILLING", soundPool.load(application, R.raw.killing, 0));
        sounds.put("END", soundPool.load(application, R.raw.dead, 0));
        sounds.put("SHIELD", soundPool.load(application, R.raw.shield, 0));
    }

    /**
     * The first call runs the constructor and all of its sound loading; later calls return the
     * same instance.
     */
    public static SoundManager getInstance() {
        if (instance == null) {
            synchronized (SoundManager.class) {
                if (instance == null) {
                    instance = new SoundManager();
                }
            }
        }
        return instance;
    }

    /**
     * Resumes the existing player if there is one; otherwise it creates one looping player. If
     * MediaPlayer.create fails, the field stays null and a later call tries again.
     */
    public synchronized void playBgm() {
        if (GameInfoPrefs.getInstance().getBoolean("game_bg_voc", true)) {
            if (mediaPlayer != null) {
                mediaPlayer.start();
            } else {
                mediaPlayer = MediaPlayer.create(SkApplication.getInstance(), R.raw.bgm_era);
                if (mediaPlayer != null) {
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();
                }
            }
        }
    }

    public synchronized void pauseBgm() {
        if (mediaPlayer != null) mediaPlayer.pause();
    }

    /**
     * Clearing the field makes the next playBgm build a fresh player, since a stopped MediaPlayer
     * cannot simply be started again.
     */
    public synchronized void stopBgm() {
        try {
            if (mediaPlayer != null) mediaPlayer.stop();
            mediaPlayer = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void playStart() {
        if (GameInfoPrefs.getInstance().getBoolean("game_voc", true)) {
            soundPool.play(sounds.get("START"), 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    public void playEat() {
        if (GameInfoPrefs.getInstance().getBoolean("game_voc", true)) {
            soundPool.play(sounds.get("EAT"), 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    public void playJewel() {
        if (GameInfoPrefs.getInstance().getBoolean("game_voc", true)) {
            soundPool.play(sounds.get("JEWEL"), 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    public void playKilling() {
        if (GameInfoPrefs.getInstance().getBoolean("game_voc", true)) {
            soundPool.play(sounds.get("KILLING"), 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    public void playShield() {
        if (GameInfoPrefs.getInstance().getBoolean("game_voc", true)) {
            soundPool.play(sounds.get("SHIELD"), 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    /**
     * Plays the death effect only if sound is enabled, but stops the background music regardless
     * of either setting.
     */
    public void playEnd() {
        if (GameInfoPrefs.getInstance().getBoolean("game_voc", true)) {
            soundPool.play(sounds.get("END"), 1.0f, 1.0f, 1, 0, 1.0f);
        }
        stopBgm();
    }


}
