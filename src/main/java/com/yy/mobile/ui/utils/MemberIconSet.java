/*
 * Cuts member-identity icons out of one horizontal strip drawable and caches them by member code,
 * with FEMALE added to a code for the female variant. getIcon loads the strip on demand through
 * create, which decodes it unscaled and slices it into square tiles stored in sMemberMap. getName
 * maps the same codes to labels. All reads and writes of the maps happen under sMemberMapLock.
 */
package com.yy.mobile.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.WindowManager;

import com.almefen.zhuiyin.R;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.http.HttpLog;
import com.yy.mobile.util.log.MLog;

/**
 * 成员身份图标获取
 */
public class MemberIconSet {
    public static final int DEF_ICON_DPI = 320;
	public static final int DEF_ICON_SIZE = 28;
    public static final int DEF_ICON_SIZE_BIG = 60;

	public static final int FEMALE = 0x10000;
	private static Object sMemberMapLock = new Object();
	private static SparseArray<Bitmap> sMemberMap = new SparseArray<Bitmap>();
    private static SparseArray<Bitmap> sMemberMapBig = new SparseArray<Bitmap>();

    /**
     * Tile i of the drawable belongs to code sMemberCodes[i], so the male and female variants of
     * each code sit side by side; 20 entries means 20 tiles.
     */
    private static final int[] sMemberCodes = new int[]{
			25,FEMALE + 25,
			200,FEMALE + 200,
			100,FEMALE + 100,
			255,FEMALE + 255,
			88,FEMALE + 88,
			66,FEMALE + 66,
			175,FEMALE + 175,
			150,FEMALE + 150,
			230,FEMALE + 230,
			50,FEMALE + 50,
	};

	/**
	 * 加载图标资源
	 */
	private static void create(Context context) {
		DisplayMetrics metrics = new DisplayMetrics();
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		windowManager.getDefaultDisplay().getMetrics(metrics);

		BitmapFactory.Options options = new BitmapFactory.Options();
		// Unscaled decoding keeps tile offsets in raw pixels, matching the fixed 28-pixel tile
		// size.
		options.inScaled = false;
		options.inPreferredConfig = Bitmap.Config.RGB_565;

		int drawId = R.drawable.img_members_list;
        int size = DEF_ICON_SIZE;
		create(context, drawId, size, options, metrics, sMemberMap);
	}

	/**
	 * 获取一个成员身份图标资源对象
	 * @param male 是否是男性
	 */
	@Deprecated
	public static Bitmap getIcon(int key , boolean male, boolean isBig) {
		if((sMemberMap.size() == 0) || (sMemberMapBig.size() == 0)){
			create(BasicConfig.getInstance().getAppContext());
		}
		
		// Example: a female 200 becomes 0x10000 + 200, the code stored from tile 3.
		if (!male) {
			key |= FEMALE;
		}

		Bitmap bitmap = null;
		synchronized (sMemberMapLock) {
			// A big lookup falls back to the small map; a code not found in either falls back
			// below to code 25 for the same gender.
			bitmap = isBig ? sMemberMapBig.get(key) : sMemberMap.get(key);
			if (bitmap == null && isBig) {
				bitmap = sMemberMap.get(key);
			}
		}

		if (bitmap == null) {
			return getIcon(25, male, isBig);
		}

		return bitmap;
	}

	/**
	 * 拆分图标资源
	 * @param size 根据此值来拆分图片
	 */
	private static void create(Context context, int drawId, int size, BitmapFactory.Options options, DisplayMetrics metrics, SparseArray<Bitmap> dst) {
		 Bitmap assetsBmp = BitmapFactory.decodeResource(context.getResources(), drawId, options);
		 if (assetsBmp == null) {
			 return;
		 }

		Bitmap bitmap = null;

		int width = assetsBmp.getWidth();
		int delta = Math.min(size, width);

		int count = sMemberCodes.length;

		synchronized (sMemberMapLock) {
			for (int i = 0; i < count; ++i) {
				// Example: with size 28, tile 3 starts at x = 3 * 28 = 84 and covers 28 by 28
				// pixels; delta is capped at the strip width.
				int x = i * delta;
				if(x + delta > width ){
					 MLog.error(MemberIconSet.class, String.format("idx: %d, x: %d, width: %d, bmpWidth: %d", i, x, delta, width));
				}
				try {
					bitmap = Bitmap.createBitmap(assetsBmp, x, 0, delta, delta);
					bitmap.setDensity(DEF_ICON_DPI);
					dst.put(sMemberCodes[i], bitmap);
				} catch (OutOfMemoryError e) {
					HttpLog.e(e, "MemberIconSet OutOfMemoryError bitmap error.");
					break;
				}
			}
		}
		 if (assetsBmp != null) {
			 assetsBmp.recycle();
		 }
	}

	/**
	 * 根据身份type获取身份名称
	 */
	@Deprecated
	public static String getName(int type) {
		String memberName;
		// Codes 150 and 175 share a label, as do 66 and 88; any code not listed, including a code
		// with FEMALE added, gets the default label.
		switch (type) {
		case 100://会员
			memberName =  "会员";
			break;
		case 150:
		case 175://子频道管理
			memberName = "子频道管理";
			break;
		case 230://VP
			memberName = "VP ";
			break;
		case 66:
		case 88://嘉宾
			memberName = "嘉宾";
			break;
		case 200://管理
			memberName = "管理";
			break;
		case 255:
			memberName = "会长";
			break;
		default:
			memberName = "游客";
			break;
		}

		return memberName;
	}

}
