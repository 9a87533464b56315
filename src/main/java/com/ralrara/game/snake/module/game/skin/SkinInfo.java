/*
 * Holds the look of one snake skin: drawable ids for the head, body types, tail and wreck pieces,
 * plus head and tail size ratios, a head offset, a render tag and a drop id, each set once after
 * construction. The texture getters pack these into Object arrays laid out as {name bitmap, head,
 * tail, body...}. The plain variant keeps raw resource ids, while the shield variant lays a shield
 * overlay onto the head and body bitmaps through creatShieldBitmap. Static constants give the
 * creation types and the z-order of the name, head, tail and up to seven body layers.
 */
package com.ralrara.game.snake.module.game.skin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.ralrara.game.snake.R;
import com.ralrara.game.snake.module.game.text.TextBitmaps;
import com.ralrara.game.snake.module.game.ui.BitmapLoader;

/**
 * 游戏外观设置
 * 
 */
public class SkinInfo {
		
	/** 滤镜层 */	
	public static final float RENDER_TAG_FILTER = 1.0f;
	/** 默认层 */
	public static final float RENDER_TAG_DEFAULT = 0.0f;
	
	/** 创建类型头 */
	public static final int CREAT_HEAD = 1;
	/** 创建类型身体 */
	public static final int CREAT_BODY = 2;
	/** 创建类型尾巴 */
	public static final int CREAT_TAIL = 3;
	
	/** 能量的id */
	public int drop_id;
	/** 渲染tag */
	public float render_tag = RENDER_TAG_DEFAULT;
	/** 头部宽比例 */
	public float headRateW;
	/** 头部高比例 */
	public float headRateH;
	/** 尾巴宽比例 */
	public float tailRateW;
	/** 尾巴高比例 */
	public float tailRateH;
	/** 头部偏移 */
	public float headOffset = 0.0f;
	
	/** 蛇的皮肤标识 */
	public int skin_id;
	/** 头 */
	public int head_id;
	/** 身体 */
	public int[] body_ids;
	/** 尾巴 */
	public int tail_id;
	/** 蛇残骸 */
	public int[] wreck_ids;
	/** 身体种类数 */
	public int bodyTypeCount;
	
	/** 名字层 */
	public static final int Z_ORDER_NAME = 1;
	/** 头部层 */
	public static final int Z_ORDER_HEAD = 2;
	/** 尾巴层 */
	public static final int Z_ORDER_TAIL = 3;
	/** 身体层 */
	public static final int Z_ORDER_BODY0 = 4;
	/** 身体层 */
	public static final int Z_ORDER_BODY1 = 5;
	/** 身体层 */
	public static final int Z_ORDER_BODY2 = 6;
	/** 身体层 */
	public static final int Z_ORDER_BODY3 = 7;
	/** 身体层 */
	public static final int Z_ORDER_BODY4 = 8;
	/** 身体层 */
	public static final int Z_ORDER_BODY5 = 9;
	/** 身体层 */
	public static final int Z_ORDER_BODY6 = 10;
	/** 身体各层的z序 */
	public static int[] bodyZIndexArray = new int[] {
		Z_ORDER_BODY0, Z_ORDER_BODY1, Z_ORDER_BODY2, Z_ORDER_BODY3, Z_ORDER_BODY4,
		Z_ORDER_BODY5, Z_ORDER_BODY6
	};
	
	/**
	 * The arrays are stored by reference, so later changes by the caller show through. body_ids
	 * must be non-null, because its length fixes bodyTypeCount, which sizes every texture array
	 * below.
	 */
	public SkinInfo(int skin_id, int head_id, int[] body_ids, int tail_id, int[] wreck_ids) {
		this.skin_id = skin_id;
		this.head_id = head_id;
		this.body_ids = body_ids;
		this.tail_id = tail_id;
		this.wreck_ids = wreck_ids;
		this.bodyTypeCount = body_ids.length;
	}
	
	/**
	 * 设置头部的宽高比例
	 * @param rateW
	 * @param rateH
	 */
	public void setHeadRate(float rateW, float rateH) {
		this.headRateW = rateW;
		this.headRateH = rateH;
	}
	
	/**
	 * 设置头部的偏移比例
	 * @param headOffset
	 */
	public void setHeadOffset(float headOffset) {
		this.headOffset = headOffset;
	}
	
	/**
	 * 设置尾巴的宽高比例
	 * @param rateW
	 * @param rateH
	 */
	public void setTailRate(float rateW, float rateH) {
		this.tailRateW = rateW;
		this.tailRateH = rateH;
	}
	
	/**
	 * 设置渲染标识
	 * @param tag
	 */
	public void setRenderTag(float tag) {
		this.render_tag = tag;
	}
	
	/**
	 * 设置能量的id
	 * @param dropId
	 */
	public void setDropId(int dropId) {
		this.drop_id = dropId;
	}
	
	/**
	 * 创建含盾皮肤的数组
	 * @return {标题图片, 头, 尾巴, 身体...}
	 */
	public Object[] getShieldSkinTextures(String name) {
		// Slots 0 to 2 hold the name, head and tail, so one body id gives a length-4 array. The
		// name and head come back as Bitmap, but the tail stays an int resource id, so a reader of
		// this array has to handle both types.
		Object[] tx = new Object[3 + bodyTypeCount];
		tx[0] = TextBitmaps.createShieldNameBitmap(name);
		tx[1] = creatShieldBitmap(CREAT_HEAD, head_id);
		tx[2] = tail_id;
		for (int i = 0; i < bodyTypeCount; i++) {
			tx[3 + i] = creatShieldBitmap(CREAT_BODY, body_ids[i]);
		}
		return tx;
	}
	
	/**
	 * 创建不含盾的皮肤数组
	 * @return
	 */
	public Object[] getSkinTextures(String name) {
		// Same layout as the shield version, but every slot after the name bitmap is a boxed int
		// drawable id, not a Bitmap.
		Object[] tx = new Object[3 + bodyTypeCount];
		tx[0] = TextBitmaps.createNameBitmap(name);
		tx[1] = head_id;
		tx[2] = tail_id;
		for (int i = 0; i < bodyTypeCount; i++) {
			tx[3 + i] = body_ids[i];
		}
		return tx;
	}
	
	/**
	 * 获得残骸icons
	 * @return
	 */
	public Object[] getWreckTextures() {
		// Each id is boxed to an Integer; an empty wreck_ids gives an empty array.
		Object[] tx = new Object[wreck_ids.length];
		for (int i = 0; i < wreck_ids.length; i++) {
			tx[i] = wreck_ids[i];
		}
		return tx;
	}
	
	/**
	 * 创建带盾蛇身图片
	 * @param creatType
	 * @param bitmap_id
	 */
	public Bitmap creatShieldBitmap(int creatType, int bitmap_id) {
		Bitmap bm = null;
		Bitmap shieldBitmap = null;
		// Only CREAT_HEAD picks the head shield; any other type, CREAT_TAIL included, gets the
		// body shield.
		if (creatType == CREAT_HEAD) {
			bm= BitmapLoader.loadBitmap(bitmap_id);
			shieldBitmap = BitmapLoader.loadBitmap(R.drawable.juese_udun);
		} else {
			bm = BitmapLoader.loadBitmap(bitmap_id);
			shieldBitmap = BitmapLoader.loadBitmap(R.drawable.body_udun);
		}
		int initWidth = bm.getWidth();
		int initHeight = bm.getHeight();
		// With the 1.0f factors and 0.0f offsets, a 64x48 head gives a 64x48 ARGB_8888 canvas. The
		// skin is drawn at (0,0) at its own size, and the shield is stretched over the same 64x48
		// rect, so the result matches the source size.
		Bitmap resultBitmap = Bitmap.createBitmap((int)(initWidth * 1.0f) , (int)(initHeight * 1.0f), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(resultBitmap);
		int offsetX = (int) (initWidth * 0.0f) / 2;
		int offsetY = (int) (initHeight * 0.0f) / 2;
		canvas.drawBitmap(bm, null, new Rect(offsetX, offsetY,
				initWidth + offsetX, initHeight + offsetY), new Paint());
		// Drawn second so the shield lies on top of the skin.
		canvas.drawBitmap(shieldBitmap, null, 
				new Rect(0, 0, (int) (initWidth * 1.0f) , (int) (initHeight * 1.0f)), 
				new Paint());		
		return resultBitmap;
	}
}
