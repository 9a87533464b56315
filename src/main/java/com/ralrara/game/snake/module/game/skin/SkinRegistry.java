/*
 * Builds the fixed list of every skin at class load, from parallel per-skin tables, and hands
 * skins out by 1-based id. The static block reads index i of every table into one SkinInfo whose
 * skin_id is i, while AppConfig's enabled check and getSkin take that index plus one.
 * pickRandomSkin draws among enabled skins. getSkin falls back first to an owned skin from GameApi
 * and then to the last entry.
 */
package com.ralrara.game.snake.module.game.skin;

import com.ralrara.game.snake.R;
import com.ralrara.game.snake.helper.config.AppConfig;
import com.ralrara.game.snake.module.net.GameApi;

import java.util.ArrayList;
import java.util.Random;

/**
 * 皮肤仓库
 * 
 */
public class SkinRegistry {
	
	/** 全部皮肤 */
	public static ArrayList<SkinInfo> skins = new ArrayList<SkinInfo>();
	
	/** 随机器 */
	private static Random random = new Random();
	
	/** 每个皮肤的能量id */
	private static int[] dropIds = new int[] {
			6, 7, 3, 0, 12, 10,
			10, 2, 0, 7, 0, 3,
			5, 0, 0, 0, 4, 0
	};
	
	/** 渲染标识 */
	private static float[] renderTags = new float[] {
			SkinInfo.RENDER_TAG_DEFAULT, SkinInfo.RENDER_TAG_DEFAULT,
			SkinInfo.RENDER_TAG_DEFAULT, SkinInfo.RENDER_TAG_DEFAULT,
			SkinInfo.RENDER_TAG_DEFAULT, SkinInfo.RENDER_TAG_DEFAULT,
			SkinInfo.RENDER_TAG_DEFAULT, SkinInfo.RENDER_TAG_DEFAULT,
			SkinInfo.RENDER_TAG_DEFAULT, SkinInfo.RENDER_TAG_DEFAULT,
			SkinInfo.RENDER_TAG_DEFAULT, SkinInfo.RENDER_TAG_DEFAULT,
			SkinInfo.RENDER_TAG_DEFAULT, SkinInfo.RENDER_TAG_DEFAULT,
			SkinInfo.RENDER_TAG_DEFAULT, SkinInfo.RENDER_TAG_DEFAULT,
			SkinInfo.RENDER_TAG_DEFAULT, SkinInfo.RENDER_TAG_DEFAULT
	};
	
	/** 每个皮肤的头、身体、尾巴、残骸图片 */
	private static int[] headIds = {
		R.drawable.game_skin_head1, R.drawable.game_skin_head2, R.drawable.game_skin_head3,
		R.drawable.game_skin_head4, R.drawable.game_skin_head5, R.drawable.game_skin_head6,
		R.drawable.game_skin_head7, R.drawable.game_skin_head8, R.drawable.game_skin_head9,
		R.drawable.game_skin_head10, R.drawable.game_skin_head11, R.drawable.game_skin_head12,
		R.drawable.game_skin_head13, R.drawable.game_skin_head14, R.drawable.game_skin_head15,
		R.drawable.game_skin_head16, R.drawable.game_skin_head17, R.drawable.game_skin_head18
	};
	/**
	 * One inner array per skin; its length sets that skin's bodyTypeCount, so a skin with several
	 * body types lists them all in its inner array.
	 */
	private static int[][] bodyIds = {
		{R.drawable.game_skin_body1}, {R.drawable.game_skin_body2}, {R.drawable.game_skin_body3},
		{R.drawable.game_skin_body4}, {R.drawable.game_skin_body5}, {R.drawable.game_skin_body6},
		{R.drawable.game_skin_body7}, {R.drawable.game_skin_body8}, {R.drawable.game_skin_body9},
		{R.drawable.game_skin_body10}, {R.drawable.game_skin_body11}, {R.drawable.game_skin_body12},
		{R.drawable.game_skin_body13}, {R.drawable.game_skin_body14}, {R.drawable.game_skin_body15},
		{R.drawable.game_skin_body16}, {R.drawable.game_skin_body17}, {R.drawable.game_skin_body18}
	};
	/**
	 * Every skin uses the same tail drawable; the first entry sits on the opening line, giving 18
	 * entries like the other tables.
	 */
	private static int[] tailIds = {R.drawable.body_end0,
		R.drawable.body_end0, R.drawable.body_end0,
		R.drawable.body_end0, R.drawable.body_end0,
		R.drawable.body_end0, R.drawable.body_end0,
		R.drawable.body_end0, R.drawable.body_end0,
		R.drawable.body_end0, R.drawable.body_end0,
		R.drawable.body_end0, R.drawable.body_end0,
		R.drawable.body_end0, R.drawable.body_end0,
		R.drawable.body_end0, R.drawable.body_end0,
		R.drawable.body_end0
	};
	/**
	 * Each skin gets a one-element wreck array of the same drawable.
	 */
	private static int[][] wreckIds = {
		{R.drawable.game_skin_wreck}, {R.drawable.game_skin_wreck}, {R.drawable.game_skin_wreck},
		{R.drawable.game_skin_wreck}, {R.drawable.game_skin_wreck}, {R.drawable.game_skin_wreck},
		{R.drawable.game_skin_wreck}, {R.drawable.game_skin_wreck}, {R.drawable.game_skin_wreck},
		{R.drawable.game_skin_wreck}, {R.drawable.game_skin_wreck}, {R.drawable.game_skin_wreck},
		{R.drawable.game_skin_wreck}, {R.drawable.game_skin_wreck}, {R.drawable.game_skin_wreck},
		{R.drawable.game_skin_wreck}, {R.drawable.game_skin_wreck}, {R.drawable.game_skin_wreck}
	};
	
	/** 每个皮肤的头部宽高比例 */
	// {宽比例 , 高比例}
	private static float[][] headRates = new float[][] {
			new float[] {1.2f, 1.32f},
			new float[] {1.39f, 1.3f},
			new float[] {1.29f, 1.25f},
			new float[] {1.5f, 1.13f},
			new float[] {1.61f, 1.02f},
			new float[] {1.26f, 1.42f},
			new float[] {1.14f, 1.2f},
			new float[] {1.38f, 0.9f},
			new float[] {1f, 1.13f},
			new float[] {1f, 1.14f},
			new float[] {1.14f, 1f},
			new float[] {1.32f, 1f},
			new float[] {1.5f, 1f},
			new float[] {1.16f, 1.41f},
			new float[] {1.47f, 1f},
			new float[] {1.56f, 0.89f},
			new float[] {1.1f, 1.05f},
			new float[] {1.326f, 1.16f},
	};
	/** 每个皮肤的头部偏移 */
	private static float[] headOffsets = new float[] {
			0, 0, 0,
			0, 0, 0,
			0, 0, 0,
			0, 0, 0,
			0, 0, 0,
			0, 0, 0,
	};
	/** 每个皮肤的尾巴宽高比例 */
	// {宽比例 , 高比例}
	private static float[][] tailRates = new float[][] {
			new float[] {0, 0},
			new float[] {0, 0},
			new float[] {0, 0},
			new float[] {0, 0},
			new float[] {0, 0},
			new float[] {0, 0},
			new float[] {0, 0},
			new float[] {0, 0},
			new float[] {0, 0},
			new float[] {0, 0},
			new float[] {0, 0},
			new float[] {0, 0},
			new float[] {0, 0},
			new float[] {0, 0},
			new float[] {0, 0},
			new float[] {0, 0},
			new float[] {0, 0},
			new float[] {0, 0},
	};
	
	static {
		// headIds sets the count, so every other table needs at least as many entries (18 here),
		// or class initialisation throws on an out-of-range index.
		int length = headIds.length;
		for (int i = 0; i < length; i++) {
			SkinInfo skin = new SkinInfo(i, headIds[i], 
					bodyIds[i], tailIds[i], wreckIds[i]);
			skin.setHeadRate(headRates[i][0], headRates[i][1]);
			skin.setHeadOffset(headOffsets[i]);
			skin.setTailRate(tailRates[i][0], tailRates[i][1]);
			skin.setRenderTag(renderTags[i]);
			skin.setDropId(dropIds[i]);
			// List order equals skin_id, so skins.get(i) is skin i.
			skins.add(skin);
		}
	}
	
	/**
	 * 获取一款随机可使用皮肤
	 * @return 皮肤信息
	 */
	public static SkinInfo pickRandomSkin() {
		int skin_id;
		do {
			// Picks a 0-based index and checks it as a 1-based id. It keeps drawing until an
			// enabled skin comes up, so it returns only when AppConfig enables at least one.
			skin_id = random.nextInt(skins.size());
		} while (!AppConfig.getInstance().isSkinEnabled(skin_id + 1));
		
		return skins.get(skin_id);
	}
	
	public static SkinInfo getSkin(int skinId) {
		// Callers pass 1-based ids: skinId 3 maps to index 2.
		int id = skinId - 1;
		// A disabled or out-of-range id, such as 0 giving index -1, falls back to GameApi's owned
		// skin id, converted from 1-based the same way.
		if (!AppConfig.getInstance().isSkinEnabled(skinId) || id < 0 || id >= skins.size()) {
			id = GameApi.findOwnedSkinId() - 1;
		}
		// If the fallback is also out of range, the last skin is used (index 17 with 18 skins), so
		// any input maps to an existing entry.
		if (id < 0 || id >= skins.size()) {
			id = skins.size() - 1;
		}
		SkinInfo info = skins.get(id);
		return info;
	}
}
