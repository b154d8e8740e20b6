/*
 * Looks up EmojiPlayView instances, one by uid or all online ones as a list.
 */
package com.yy.mobile.ui.widget.emoji;

import java.util.List;

public abstract interface IEmojiViewQuery
{
  public abstract EmojiPlayView getEmojiView(long uid);

  public abstract List<EmojiPlayView> getOnlineEmojiViews();
}
