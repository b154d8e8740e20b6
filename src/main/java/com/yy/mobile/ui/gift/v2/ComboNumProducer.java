/*
 * Builds the combo-count images for gift streamers by decoding one drawable per decimal digit and
 * merging them left to right with BitmapUtils.mergeLeft2Right. Each public method gives getCombo a
 * BitmapCreator that picks the digit style and an optional leading "x" image. Some methods also
 * pass a spacing array that goes straight through to the merge. Digit style and "x" colour come
 * from a level. The level is either fixed or derived from the price by getLevelByPrice, and
 * getStreamerUrl reuses that level to choose a background animation path. No bitmap is cached:
 * every call decodes fresh resources through the Context given at construction.
 */
package com.yy.mobile.ui.gift.v2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LongSparseArray;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.almefen.zhuiyin.R;
import com.yy.mobile.util.bitmap.BitmapUtils;
import com.garvato.business.prop.StreamerInfo;

/**
 * 连赠控件数字生成类
 */
public class ComboNumProducer {

    /**
     * Only used to reach Resources for decoding digit and "x" drawables.
     */
    private final Context mContext;

    public ComboNumProducer(Context context) {
        mContext = context;
    }

    /**
     * 获取需要合成的数字 bitmap 的函数式接口
     */
    private interface BitmapCreator {
        /**
         * Called once per decimal digit, most significant first, with a value from 0 to 9 produced
         * by getCombo.
         */
        Bitmap getBitmap(@IntRange(from = 0, to = 9) int digit);
        /**
         * Returning null means the merged image has no leading "x" and the digit slots start at
         * index 0.
         */
        Bitmap getXBitmap();
    }

    /**
     * Lookup table used only by getStreamerUrl. In each pair the lower key is chosen when the
     * props count is 1 or less and the higher key when it is more than 1.
     */
    private static LongSparseArray<String> streamUrls;
    static {
        streamUrls = new LongSparseArray<>(4);
        streamUrls.put(188, "gift/green_short_bg.svga");
        streamUrls.put(189, "gift/green_long_bg.svga");
        streamUrls.put(520, "gift/pink_short_bg.svga");
        streamUrls.put(521, "gift/pink_long_bg.svga");
        streamUrls.put(1314, "gift/purple_short_bg.svga");
        streamUrls.put(1315, "gift/purple_long_bg.svga");

    }

    /**
     * 合成连赠数字
     */
    private Bitmap getCombo(final int combo, BitmapCreator bitmapCreator, @Nullable int[] left2Right_Line_Divider) {
        // Negative counts give no image, so callers must handle a null result.
        if (combo < 0) {
            return null;
        }
        // The number is split through its decimal string, so 0 yields the single digit "0" and 205
        // yields the digits 2, 0 and 5.
        String comboStr = String.valueOf(combo);
        int comboLen = comboStr.length();
        Bitmap xBitmap = bitmapCreator.getXBitmap();
        // One slot per digit plus one for the "x" when present, e.g. combo 25 with an "x" gives an
        // array of length 3: [x, 2, 5].
        Bitmap[] bitmapArr = new Bitmap[comboLen + (xBitmap == null ? 0 : 1)];
        if (xBitmap != null) {
            bitmapArr[0] = xBitmap;            // 设置 x
        }
        for (int i = 0, integer; i < comboLen; ++i) {
            integer = Integer.parseInt(comboStr.substring(i, i + 1));
            // Digits are shifted one slot right when the "x" occupies index 0.
            bitmapArr[i + (xBitmap == null ? 0 : 1)] = bitmapCreator.getBitmap(integer);
        }
        // 合成的 bitmap
        return BitmapUtils.mergeLeft2Right(bitmapArr, left2Right_Line_Divider);
    }

    /**
     * Resolved on each call from the stored Context rather than kept in a field.
     */
    private Resources getResources() {
        return mContext.getResources();
    }


    // *************************************************************************** 以下获取单个数字的bitmap

    /**
     * 获取普通数字
     */
    private Bitmap getNormalNumBitmap(@IntRange(from = 0, to = 9) int x) {
        // Each call decodes a new bitmap. The default branch serves both 0 and any value outside 1
        // to 9, so a bad digit still renders as 0.
        Bitmap bmp;
        switch (x) {
            case 1:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.normal_1);
                break;
            case 2:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.normal_2);
                break;
            case 3:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.normal_3);
                break;
            case 4:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.normal_4);
                break;
            case 5:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.normal_5);
                break;
            case 6:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.normal_6);
                break;
            case 7:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.normal_7);
                break;
            case 8:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.normal_8);
                break;
            case 9:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.normal_9);
                break;
            default:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.normal_0);
                break;
        }
        return bmp;
    }

    /**
     * 获取粉色数字
     */
    private Bitmap getPinkNumBitmap(@IntRange(from = 0, to = 9) int x) {
        // Same mapping as the normal digits but with the pink drawable set; 0 and out-of-range
        // values fall to the default.
        Bitmap bmp;
        switch (x) {
            case 1:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.pink_1);
                break;
            case 2:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.pink_2);
                break;
            case 3:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.pink_3);
                break;
            case 4:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.pink_4);
                break;
            case 5:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.pink_5);
                break;
            case 6:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.pink_6);
                break;
            case 7:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.pink_7);
                break;
            case 8:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.pink_8);
                break;
            case 9:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.pink_9);
                break;
            default:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.pink_0);
                break;
        }
        return bmp;
    }

    /**
     * 获取紫色数字
     */
    private Bitmap getPurpleNumBitmap(@IntRange(from = 0, to = 9) int x) {
        // Purple drawable set, with the same default-to-zero behaviour.
        Bitmap bmp;
        switch (x) {
            case 1:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.purple_1);
                break;
            case 2:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.purple_2);
                break;
            case 3:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.purple_3);
                break;
            case 4:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.purple_4);
                break;
            case 5:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.purple_5);
                break;
            case 6:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.purple_6);
                break;
            case 7:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.purple_7);
                break;
            case 8:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.purple_8);
                break;
            case 9:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.purple_9);
                break;
            default:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.purple_0);
                break;
        }
        return bmp;
    }

    /**
     * 获取 cd 数字
     */
    private Bitmap getCdNumBitmap(@IntRange(from = 0, to = 9) int x) {
        // Digit set used only by getCdText, which adds no "x" prefix.
        Bitmap bmp;
        switch (x) {
            case 1:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.cd_1);
                break;
            case 2:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.cd_2);
                break;
            case 3:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.cd_3);
                break;
            case 4:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.cd_4);
                break;
            case 5:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.cd_5);
                break;
            case 6:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.cd_6);
                break;
            case 7:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.cd_7);
                break;
            case 8:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.cd_8);
                break;
            case 9:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.cd_9);
                break;
            default:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.cd_0);
                break;
        }
        return bmp;
    }

    private Bitmap getHighLightNumBitmap(@IntRange(from = 0, to = 9) int x) {
        // Digit set used only by getHighLightText; 0 and out-of-range values decode the zero
        // image.
        Bitmap bmp = null;
        switch (x) {
            case 1:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.combo_1);
                break;
            case 2:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.combo_2);
                break;
            case 3:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.combo_3);
                break;
            case 4:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.combo_4);
                break;
            case 5:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.combo_5);
                break;
            case 6:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.combo_6);
                break;
            case 7:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.combo_7);
                break;
            case 8:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.combo_8);
                break;
            case 9:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.combo_9);
                break;
            default:
                bmp = BitmapFactory.decodeResource(getResources(), R.drawable.combo_0);
                break;
        }
        return bmp;
    }

    private Bitmap getNumBitmap(@IntRange(from = 0, to = 9) int x, int level) {
        // The default label sits on case 1, so level 0 (price below 66) and any unknown level fall
        // through to the normal digits; 2 is pink and 3 is purple.
        switch (level) {
            default:
            case 1:
                return getNormalNumBitmap(x);
            case 2:
                return getPinkNumBitmap(x);
            case 3:
                return getPurpleNumBitmap(x);
        }
    }

    // *************************************************************************** 以上获取单个数字的bitmap

    /**
     * 获取CD数字图片
     */
    public Bitmap getCdText(int number) {
        // Plain digits with no "x" and no spacing array, e.g. 12 merges only the two digit images.
        return getCombo(number, new BitmapCreator() {
            @Override
            public Bitmap getBitmap(int digit) {
                return getCdNumBitmap(digit);
            }

            @Override
            public Bitmap getXBitmap() {
                return null;
            }
        }, null);
    }

    /**
     * 获取普通礼物数字图片
     */
    @Nullable
    public Bitmap getComboText(int combo) {
        // Both arguments are int, so this resolves to the private level-based overload with level
        // 1. The result is normal digits, the normal "x" and spacing {4, 0}.
        return getComposeText(combo, ComboNumStyle.GROUP_NUM);
    }

    /**
     * 获取合赠礼物数字图片
     */
    public Bitmap getComposeText(int combo, long payCoin) {
        // The level is computed once and captured by the anonymous creator, so every digit and the
        // "x" share one colour. For example, payCoin 600 gives pink throughout.
        final int level = getLevelByPrice(payCoin);
        return getCombo(combo, new BitmapCreator() {
            @Override
            public Bitmap getBitmap(int digit) {
                return getNumBitmap(digit, level);
            }

            @Override
            public Bitmap getXBitmap() {
                // Levels 0 and 1 both take the default branch and get the normal "x".
                Bitmap xBitmap = null;
                switch (level) {
                    case 3:
                        xBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.x_purple);
                        break;
                    case 2:
                        xBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.x_pink);
                        break;
                    default:
                        xBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.x_normal);
                        break;
                }
                return xBitmap;
            }
        }, null);
    }

    /**
     * 按等级获取数字图片
     */
    private Bitmap getComposeText(int combo, final int level) {
        // Same image choice as the price-based overload, but the level is given directly and the
        // spacing array {4, 0} is passed to the merge.
        return getCombo(combo, new BitmapCreator() {
            @Override
            public Bitmap getBitmap(int digit) {
                return getNumBitmap(digit, level);
            }

            @Override
            public Bitmap getXBitmap() {
                Bitmap xBitmap = null;
                switch (level) {
                    case 3:
                        xBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.x_purple);
                        break;
                    case 2:
                        xBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.x_pink);
                        break;
                    default:
                        xBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.x_normal);
                        break;
                }
                return xBitmap;
            }
        }, new int[]{4, 0});
    }

    /** 高亮连赠数字图片 */
    @Nullable
    public Bitmap getHighLightText(int combo) {
        // Always prefixes the highlight "x" and passes the spacing array {-6} to the merge.
        return getCombo(combo, new BitmapCreator() {
            @Override
            public Bitmap getBitmap(int digit) {
                return getHighLightNumBitmap(digit);
            }

            @Override
            public Bitmap getXBitmap() {
                return BitmapFactory.decodeResource(getResources(), R.drawable.x_combo);
            }
        }, new int[]{-6,});

    }

    /**
     * 根据价格返回等级
     */
    private int getLevelByPrice(long payCoin) {
        // Thresholds are inclusive, checked from high to low: 1000 and above is level 3, 500 to
        // 999 is 2, 66 to 499 is 1, and anything lower, including negative prices, is 0.
        if (payCoin >= 1000) {
            return 3;
        } else if (payCoin >= 500) {
            return 2;
        } else if (payCoin >= 66) {
            return 1;
        }
        return 0;
    }

    @Nullable
    public String getStreamerUrl(StreamerInfo info) {
        // For example, price 600 gives level 2, and a props count of 3 selects key 521, the long
        // pink background.
        long price = info.getPrice();
        int level = getLevelByPrice(price);
        switch (level) {
            case 3:
                return streamUrls.get(info.getPropsCount() > 1 ? 1315 : 1314);
            case 2:
                return streamUrls.get(info.getPropsCount() > 1 ? 521 : 520);
            case 1:
                return streamUrls.get(info.getPropsCount() > 1 ? 189 : 188);
        }
        // Level 0, meaning a price below 66, has no background and yields null.
        return null;
    }

}
