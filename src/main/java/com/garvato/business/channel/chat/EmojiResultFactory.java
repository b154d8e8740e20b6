/*
 * Produces random result codes for four emoji games and turns a received code back into a bitmap.
 * generateEmojiCode yields the result as a string. getEmojiBitmap picks a decoder by emoji type,
 * and the decoder parses that string into an index into one of the static drawable tables. Guess
 * codes are zero-based and dice and shake-mic codes are one-based. The yyy code is a string whose
 * characters are drawn separately and merged. Shake-mic and yyy results are drawn onto a
 * background bitmap.
 */
package com.garvato.business.channel.chat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.TextUtils;

import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.bitmap.BitmapUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.call.bean.EmojiBcInfo;
import com.ixnofen.R;

import java.util.Random;

public class EmojiResultFactory {
    private static final int[] guessEmojiIds = new int[]{R.drawable.emoji_guess_0, R.drawable.emoji_guess_1, R.drawable.emoji_guess_2};
    private static final int[] diceEmojiIds = new int[]{R.drawable.emoji_dice_1, R.drawable.emoji_dice_2, R.drawable.emoji_dice_3, R.drawable.emoji_dice_4, R.drawable.emoji_dice_5, R.drawable.emoji_dice_6};
    private static final int[] shakeMicEmojiIds = new int[]{R.drawable.emoji_shake_mic_1, R.drawable.emoji_shake_mic_2, R.drawable.emoji_shake_mic_3, R.drawable.emoji_shake_mic_4, R.drawable.emoji_shake_mic_5, R.drawable.emoji_shake_mic_6, R.drawable.emoji_shake_mic_7, R.drawable.emoji_shake_mic_8, R.drawable.emoji_shake_mic_8};
    /**
     * Entry 0 is used for the character Y; entries 1 onward are used for the matching digit.
     */
    private static final int[] yyyEmojiIds = new int[]{R.drawable.emoji_yyy_y, R.drawable.emoji_yyy_1, R.drawable.emoji_yyy_2, R.drawable.emoji_yyy_3, R.drawable.emoji_yyy_4, R.drawable.emoji_yyy_5, R.drawable.emoji_yyy_6, R.drawable.emoji_yyy_7, R.drawable.emoji_yyy_8, R.drawable.emoji_yyy_9};
    private static Random random = new Random();

    /**
     * Returns a random code in the form the bitmap methods parse. Type 1 gives three characters,
     * each from nextInt(9) with 0 written as Y, so draws 0, 5, 2 give Y52. Type 2 gives 0 to 2,
     * type 3 gives 1 to 6 and type 4 gives 1 to 8. Any other type gives an empty string.
     */
    public static String generateEmojiCode(int emojiType) {
        switch (emojiType) {
            case 1:
                StringBuffer randomCode = new StringBuffer();
                int randomCharInt = random.nextInt(9);
                // The ternary yields either a String or an Integer, so append(Object) writes the
                // integer's decimal text.
                StringBuffer stringBuffer = randomCode.append(randomCharInt == 0 ? "Y" : Integer.valueOf(randomCharInt));
                randomCharInt = random.nextInt(9);
                stringBuffer = stringBuffer.append(randomCharInt == 0 ? "Y" : Integer.valueOf(randomCharInt));
                randomCharInt = random.nextInt(9);
                stringBuffer.append(randomCharInt == 0 ? "Y" : Integer.valueOf(randomCharInt));
                return randomCode.toString();
            case 2:
                return "" + random.nextInt(3);
            case 3:
                return "" + (random.nextInt(6) + 1);
            case 4:
                return "" + (random.nextInt(8) + 1);
            default:
                return "";
        }
    }

    public static Bitmap getGuessBitmap(Resources resources, String result) {
        int index = parseEmojiIndex(result);
        if (index >= 0 && index < guessEmojiIds.length) {
            return BitmapFactory.decodeResource(resources, guessEmojiIds[index]);
        }
        return null;
    }

    public static Bitmap getShakeMicOrderBitmap(Resources resources, String result) {
        Bitmap shakeMicBmp = getShakeMicBitmap(resources, result);
        if (shakeMicBmp == null) {
            return null;
        }
        Bitmap bgBmp = BitmapFactory.decodeResource(resources, R.drawable.mic_order_bg);
        int bgWidth = bgBmp.getWidth();
        int bgHeight = bgBmp.getHeight();
        Bitmap tempBmp = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(tempBmp);
        tempCanvas.drawBitmap(bgBmp, null, new Rect(0, 0, bgWidth, bgHeight), null);
        // The mic image is scaled into the middle band, 35% to 65% of the width and 30% to 70% of
        // the height; a 200 by 100 background gives Rect(70, 30, 130, 70).
        tempCanvas.drawBitmap(shakeMicBmp, null, new Rect((int) (((double) bgWidth) * 0.35d), (int) (((double) bgHeight) * 0.3d), (int) (((double) bgWidth) * 0.65d), (int) (((double) bgHeight) * 0.7d)), null);
        return tempBmp;
    }

    public static Bitmap getShakeMicBitmap(Resources resources, String result) {
        int index = parseEmojiIndex(result);
        // One-based: code 1 selects the first entry, while 0, negatives and the -1 parse failure
        // return null.
        if (index > 0 && index <= shakeMicEmojiIds.length) {
            return BitmapFactory.decodeResource(resources, shakeMicEmojiIds[index - 1]);
        }
        return null;
    }

    public static Bitmap getYyyBitmap(Resources resources, String result) {
        int index;
        // Y is checked before parsing because parseInt would fail on it. The comparison ignores
        // case, so y also maps to entry 0.
        if ("Y".equalsIgnoreCase(result)) {
            index = 0;
        } else {
            index = parseEmojiIndex(result);
        }
        if (index < 0 || index >= yyyEmojiIds.length) {
            return null;
        }
        return BitmapFactory.decodeResource(resources, yyyEmojiIds[index]);
    }

    public static Bitmap getYyyBgBitmap(Context context, String result) {
        Bitmap emojiBmp = getEmojiStringBitmap(context, result);
        if (emojiBmp == null) {
            return null;
        }
        Resources res = context.getResources();
        Bitmap bgBmp = BitmapFactory.decodeResource(res, R.drawable.yyy_bg);
        int bgWidth = bgBmp.getWidth();
        int bgHeight = bgBmp.getHeight();
        Bitmap tempBmp = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(tempBmp);
        tempCanvas.drawBitmap(bgBmp, null, new Rect(0, 0, bgWidth, bgHeight), null);
        // The merged code image fills 18% to 85% of the width and 33% to 62% of the height; a 100
        // by 100 background gives Rect(18, 33, 85, 62).
        tempCanvas.drawBitmap(emojiBmp, null, new Rect((int) (((double) bgWidth) * 0.18d), (int) (((double) bgHeight) * 0.33d), (int) (((double) bgWidth) * 0.85d), (int) (((double) bgHeight) * 0.62d)), null);
        return tempBmp;
    }

    public static Bitmap getDiceBitmap(Resources resources, String result) {
        int index = parseEmojiIndex(result);
        // Code 6 selects diceEmojiIds[5]; anything outside 1 to the table length returns null.
        if (index > 0 && index <= diceEmojiIds.length) {
            return BitmapFactory.decodeResource(resources, diceEmojiIds[index - 1]);
        }
        return null;
    }

    /**
     * Decodes each character with getYyyBitmap, then merges the results left to right, passing 14
     * dp converted to pixels as the overlap argument. Returns null for null or empty input. A
     * character with no matching entry leaves a null slot in the array.
     */
    public static Bitmap getEmojiStringBitmap(Context context, String result) {
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        int localWidth;
        int length = result.length();
        Bitmap[] resultBmps = new Bitmap[length];
        int[] overlaps = new int[]{DimenConverter.dip2px(context, 14.0f)};
        for (int i = 0; i < length; i++) {
            // localWidth is the exclusive end index, so each substring is exactly one character.
            localWidth = i + 1;
            resultBmps[i] = getYyyBitmap(context.getResources(), result.substring(i, localWidth));
        }
        return BitmapUtils.mergeLeft2Right(resultBmps, overlaps);
    }

    public static Bitmap getEmojiBitmap(Context context, EmojiBcInfo emojiInfo) {
        if (emojiInfo == null || context == null) {
            return null;
        }
        // Type 0 returns null without logging; any type other than 0 to 4 logs a warning and
        // returns null.
        switch (emojiInfo.emojiType) {
            case 0:
                return null;
            case 1:
                return getYyyBgBitmap(context, emojiInfo.emojiResult);
            case 2:
                return getGuessBitmap(context.getResources(), emojiInfo.emojiResult);
            case 3:
                return getDiceBitmap(context.getResources(), emojiInfo.emojiResult);
            case 4:
                return getShakeMicOrderBitmap(context.getResources(), emojiInfo.emojiResult);
            default:
                MLog.warn("EmojiResultFactory", "sendChannelMsg no support emoji type");
                return null;
        }
    }

    /**
     * Any non-numeric input, including null, yields -1, which the range check in every caller
     * rejects.
     */
    private static int parseEmojiIndex(String result) {
        try {
            return Integer.parseInt(result);
        } catch (NumberFormatException e) {
            MLog.error("EmojiResultFactory", e);
            return -1;
        }
    }
}
