/*
 * Builds the in-game overlay in code. A vertical stack of three white, shadowed labels sits at the
 * top left and a 160 dp rank list at the top right. A full-size game-over panel is added last, so
 * it lies on top of both. The game feeds the labels and the rank list through the update methods
 * and opens the panel with showGameOver; the panel hides itself through its dismiss callback.
 */
package com.ralrara.game.snake.module.game;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrara.game.snake.helper.dialog.OnDialogAction;
import com.ralrara.game.snake.module.game.ai.SnakeEntity;
import com.ralrara.game.snake.module.game.ui.DisplayUtil;
import com.ralrara.game.snake.ui.GameOverView;
import com.ralrara.game.snake.ui.GameRankView;

import java.util.ArrayList;

/**
 * The HUD over the arena: length, kills and frame rate at the top left, the match's top ten at
 * the top right, and the game-over panel, hidden until the player dies. Its methods run on the UI
 * thread.
 */
public class GameInfoView extends RelativeLayout {

    public TextView lengthText;
    public TextView killText;
    public TextView fpsText;
    public GameRankView rankView;
    public GameOverView gameOverView;

    public GameInfoView(Context context) {
        super(context);
        initViews();
    }

    public GameInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Both constructors end here, so the children exist whether the view is built in code or
     * inflated from a layout. The game-over panel is added last so that it draws over the texts
     * and the rank list.
     */
    private void initViews() {
        Context context = getContext();
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        int pad = DisplayUtil.dpToPx(8);
        texts.setPadding(pad, pad, pad, pad);
        lengthText = addText(texts);
        killText = addText(texts);
        fpsText = addText(texts);
        addView(texts, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        rankView = new GameRankView(context);
        LayoutParams rankParams = new LayoutParams(DisplayUtil.dpToPx(160), LayoutParams.WRAP_CONTENT);
        rankParams.addRule(ALIGN_PARENT_RIGHT);
        rankParams.addRule(ALIGN_PARENT_TOP);
        addView(rankView, rankParams);
        // The rank list loads for the game type in GameSettings at construction, so that type must
        // be set before this view is created.
        rankView.loadRank(GameSettings.getGameType());

        gameOverView = new GameOverView(context);
        gameOverView.setVisibility(View.GONE);
        // Dismissing only hides the panel; it stays attached and is filled again by the next
        // showGameOver.
        gameOverView.setDismissCallback(new OnDialogAction() {
            @Override
            public void onAction() {
                gameOverView.setVisibility(View.GONE);
            }
        });
        addView(gameOverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Starts the labels at zero, so they show text before the first update arrives.
        updateInfo(0, 0, 0);
    }

    private TextView addText(LinearLayout parent) {
        TextView text = new TextView(getContext());
        text.setTextColor(Color.WHITE);
        // A black shadow offset by one pixel keeps the white text readable over any background.
        text.setShadowLayer(2, 1, 1, Color.BLACK);
        parent.addView(text);
        return text;
    }

    public void updateInfo(int length, int kills, int fps) {
        lengthText.setText("长度: " + length);
        killText.setText("击杀: " + kills);
        fpsText.setText("FPS: " + fps);
    }

    /** The list is sorted in place; pass a copy. */
    public void updateRank(ArrayList<SnakeEntity> snakes) {
        rankView.updateRank(snakes);
    }

    /**
     * The data is set before the panel is made visible, so it never shows the numbers of the
     * previous round; gameType and reviveShown go to the panel unchanged.
     */
    public void showGameOver(int kills, int length, int gameType, boolean reviveShown) {
        gameOverView.setData(kills, length, gameType, reviveShown);
        gameOverView.setVisibility(View.VISIBLE);
    }
}
