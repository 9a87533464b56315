/*
 * Tests the settings dialog opened by iv_setting: the music, sound effect and hand switches each
 * write a GameInfoPrefs flag and flip their switch image, and SoundManager follows the flags. All
 * three flags are set true before launch, so each first click turns a switch off. Music is checked
 * by counting MediaPlayer instances created after the listener is set, and effects by
 * ShadowSoundPool's record of played resources, reached through SoundManager's private soundPool
 * field. tearDown stops the music as well as the server.
 */
package com.ralrara.game.snake.module.home.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.View;
import android.widget.ImageView;

import com.ralrara.game.snake.AppRun;
import com.ralrara.game.snake.R;
import com.ralrara.game.snake.activity.HomeActivity;
import com.ralrara.game.snake.helper.prefs.GameInfoPrefs;
import com.ralrara.game.snake.module.utils.SoundManager;
import com.ralrara.game.snake.server.GameServerStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The settings dialog's music and sound switches and the left/right hand. */
@RunWith(RobolectricTestRunner.class)
public class SettingsViewTest {

    private final GameServerStandIn server = AppRun.startServer();

    @After
    public void tearDown() {
        SoundManager.getInstance().stopBgm();
        server.stop();
    }

    @Test
    public void switchesAreStoredAndTheSoundFollowsThem() {
        GameInfoPrefs prefs = GameInfoPrefs.getInstance();
        // Keys the switches write; setting all of them true fixes the starting state of every
        // switch.
        prefs.putBoolean("game_bg_voc", true);
        prefs.putBoolean("game_voc", true);
        prefs.putBoolean("is_operate_left", true);
        HomeActivity home = AppRun.launchToHome();
        home.findViewById(R.id.iv_setting).performClick();
        SoundManager sound = SoundManager.getInstance();
        List<MediaPlayer> players = new ArrayList<>();
        // Records each MediaPlayer created from here on, so a new player shows that music started.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        AppRun.shown(R.id.bg_voc_switch_button).performClick();
        assertFalse(prefs.getBoolean("game_bg_voc", true));
        assertEquals(R.drawable.icon_switch_off, image(AppRun.shown(R.id.bg_voc_switch_button)));
        // Stopped first, so playBgm has to start anew and the flag decides whether a player is
        // created.
        sound.stopBgm();
        sound.playBgm();
        assertEquals(0, players.size());
        AppRun.shown(R.id.bg_voc_switch_button).performClick();
        sound.playBgm();
        assertEquals(1, players.size());

        // The pool is a private field, hence ReflectionHelpers; clearPlayed drops the sounds
        // recorded so far.
        ShadowSoundPool pool = shadowOf((SoundPool) ReflectionHelpers.getField(sound, "soundPool"));
        pool.clearPlayed();
        AppRun.shown(R.id.voc_switch_button).performClick();
        assertFalse(prefs.getBoolean("game_voc", true));
        sound.playEat();
        // With the effect flag off, playEat plays nothing.
        assertFalse(pool.wasResourcePlayed(R.raw.eat));
        AppRun.shown(R.id.voc_switch_button).performClick();
        sound.playEat();
        assertTrue(pool.wasResourcePlayed(R.raw.eat));

        // the right hand is kept for the game, and the settings show it when opened again
        AppRun.shown(R.id.right_hand_switch_button).performClick();
        // Choosing the right hand stores is_operate_left as false.
        assertFalse(prefs.getBoolean("is_operate_left", true));
        AppRun.shown(R.id.close_button).performClick();
        // Closing removes the dialog, so no close button is found any more.
        assertNull(AppRun.shown(R.id.close_button));
        home.findViewById(R.id.iv_setting).performClick();
        // Reopened, the dialog shows the stored choice: right on, left off.
        assertEquals(R.drawable.icon_switch_on, image(AppRun.shown(R.id.right_hand_switch_button)));
        assertEquals(R.drawable.icon_switch_off, image(AppRun.shown(R.id.left_hand_switch_button)));
    }

    private static int image(View view) {
        // Compares the resource id a drawable was created from, since the switch state shows only
        // as an image.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }
}
