/*
 * Opens the reply editor for one stored comment when run. It forwards that comment to the
 * activity's onReplyCommentClicked, which sets the reply target and hint and then starts editing.
 */
package com.yy.mobile.ui.home.moment.detail;

import com.yy.spf.proto.SpfAsyncdynamic;

class MomentsDetailActivity$10 implements Runnable {
   final SpfAsyncdynamic.CommentShowInfo commentsInfo;
   final MomentsDetailActivity detailActivity;

   MomentsDetailActivity$10(final MomentsDetailActivity detailActivity, final SpfAsyncdynamic.CommentShowInfo commentsInfo) {
      this.detailActivity = detailActivity;
      this.commentsInfo = commentsInfo;
   }

   @Override
   public void run() {
      this.detailActivity.onReplyCommentClicked(this.commentsInfo);
   }
}
