/*
 * Recycler adapter of call cards that routes a CardPlayStatus to the card with the same id and
 * switches that card between playing, loading and stopped.
 */
package com.yy.mobile.ui.call;

import android.content.Context;

import androidx.annotation.IntDef;

import com.yy.mobile.ui.call.item.CallCard;
import com.yy.mobile.ui.widget.recycler.RVBaseAdapter;
import com.yy.mobile.ui.widget.recycler.RVBaseItem;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class CallCardsAdapter extends RVBaseAdapter {


	public CallCardsAdapter(List<RVBaseItem> mDatas, Context context) {
		super(mDatas, context);
	}

	/***
	 * 通过卡片id找到相应卡片
	 */
	public CallCard getItem(long id) {
		// Scans every position without stopping early, so with duplicate ids the last matching
		// CallCard wins; non-card items are skipped, and null is returned when none matches.
		int itemCount = getItemCount();
		CallCard card = null;
		for (int i = 0; i < itemCount; i++) {
			RVBaseItem item = getItemByPosition(i);
			if (item == null || !(item instanceof CallCard)) {
				continue;
			}

			CallCard tmp = (CallCard) item;
			if (tmp.getId() == id) {
				card = tmp;
			}
		}

		return card;
	}

	public static final int PLAY_STATUS_PLAYING = 0;
	public static final int PLAY_STATUS_STOP = 1;
	public static final int PLAY_STATUS_LOADING = 2;
	/**
	 * The source-only IntDef lets lint check the ints passed as a play status.
	 */
	@IntDef( {PLAY_STATUS_LOADING, PLAY_STATUS_PLAYING, PLAY_STATUS_STOP})
	@Retention(RetentionPolicy.SOURCE)
	public @interface PlayStatus {}


	/**
	 * 设置卡片播放状态
	 */
	public void setStatus(CardPlayStatus playStatus) {
		// An unknown id, or a status outside the three constants, leaves all cards unchanged.
		CallCard item = getItem(playStatus.id);
		if (item != null) {
			if (playStatus.playStatus == PLAY_STATUS_STOP) {
				item.stopPlay();
			} else if (playStatus.playStatus == PLAY_STATUS_LOADING) {
				item.startLoading();
			} else if (playStatus.playStatus == PLAY_STATUS_PLAYING) {
				item.startPlay();
			}
		}
	}

	public static final class CardPlayStatus {
		long id;
		@PlayStatus
		int playStatus;
		public CardPlayStatus(long id, int playStatus) {
			this.id = id;
			this.playStatus = playStatus;
		}
	}

}
