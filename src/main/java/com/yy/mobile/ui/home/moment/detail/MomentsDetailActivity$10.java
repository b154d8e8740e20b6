package com.yy.mobile.ui.home.moment.detail;

import com.yy.spf.proto.SpfAsyncdynamic;

/**
 * Runnable that opens the reply editor for the captured comment on the activity.
 */
class MomentsDetailActivity$10 implements Runnable {
   final SpfAsyncdynamic.CommentShowInfo val$commentsInfo;
   final MomentsDetailActivity this$0;

   MomentsDetailActivity$10(final MomentsDetailActivity this$0, final SpfAsyncdynamic.CommentShowInfo commentsInfo) {
      this.this$0 = this$0;
      this.val$commentsInfo = commentsInfo;
   }

   @Override
   public void run() {
      this.this$0.onReplyCommentClicked(this.val$commentsInfo);
   }
}
