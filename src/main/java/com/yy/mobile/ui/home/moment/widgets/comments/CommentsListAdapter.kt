/*
 * Binds the two-level comment list: section headers go through convertHead as top-level comments,
 * and body rows go through convert by item type, as replies or as an expand/collapse row. Both
 * paths render comment text as rich text with emoticons and @-mentions, format the creation time
 * with convertTimeStamps and load the avatar through UserHeadView. Taps are not handled here;
 * child view ids are registered with addOnClickListener so that the adapter's child-click listener
 * receives them.
 */
package com.yy.mobile.ui.home.moment.widgets.comments

import android.graphics.Color
import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.almefen.zhuiyin.R
import com.yy.mobile.GarvaToApp
import com.yy.mobile.richtext.RichTextManager
import com.yy.mobile.ui.profile.user.UserHeadView
import com.yy.mobile.ui.utils.ext.convertTimeStamps

class CommentsListAdapter(layoutResId:Int,data:MutableList<CommentsSectionEntity>)
    :BaseSectionMultiItemQuickAdapter<CommentsSectionEntity,BaseViewHolder>(layoutResId,data){

    /**
     * Rich-text features passed to every getSpannableString call: emoticons and @-member mentions.
     */
    private val features: List<RichTextManager.Feature> = object : ArrayList<RichTextManager.Feature>() {
        init {
            add(RichTextManager.Feature.EMOTICON)
            add(RichTextManager.Feature.ATMEMBER)
        }
    }

    init {
        // EMPTY_COMMENT_ITEM gets a layout here, but convert binds nothing to it, so that row
        // shows only its layout content.
        addItemType(EMPTY_COMMENT_ITEM,R.layout.item_no_momnents_comment)
        addItemType(CHILD_COMMENTS_ITEM,R.layout.item_second_moments_comment)
        addItemType(LOAD_MORE_ITEM,R.layout.item_comments_load_more)
    }

    override fun convert(helper: BaseViewHolder, item: CommentsSectionEntity?) {
        if (item == null) return
        when (item.getItemType()) {
            CHILD_COMMENTS_ITEM -> {
                item.comment?.apply {
                    commentInfo?.let {
                        // hideState 0 shows the comment normally; any other value hides the more
                        // button and replaces the text with a fixed grey placeholder, while the
                        // time is still set in both cases.
                        if (it.hideState == 0) {
                            helper.setVisible(R.id.iv_more_child,true)
                            it.content?.let {
                                helper.setText(R.id.tv_comments,RichTextManager.getInstance()
                                    .getSpannableString(GarvaToApp.gContext,it,features))
                                helper.setTextColor(R.id.tv_comments, Color.parseColor("#333333"))
                            }
                        }else {
                            helper.setVisible(R.id.iv_more_child,false)
                            helper.setText(R.id.tv_comments,"该评论已删除")
                            helper.setTextColor(R.id.tv_comments,Color.parseColor("#BBBBBB"))
                        }
                        helper.setText(R.id.tv_time,
                            it.ctime.convertTimeStamps())
                    }
                    userInfo?.let {
                        helper.getView<UserHeadView>(R.id.iv_avatar_child)
                            .setAvatarSrc(0,it.avatarUrl)
                        helper.setText(R.id.tv_name, it.nickName)
                        // The reply target's nickname comes from the comment's parentUserInfo.
                        helper.setText(R.id.tv_reply_name,parentUserInfo.nickName)
                        // Click ids are registered only when userInfo is present, so rows without
                        // it produce no child-click events.
                        helper.addOnClickListener(R.id.comments_container)
                        helper.addOnClickListener(R.id.iv_more_child)
                        helper.addOnClickListener(R.id.iv_avatar_child)
                    }
                }
            }
            LOAD_MORE_ITEM -> {
                helper.addOnClickListener(R.id.load_more_container)
                // The label follows the entity's expand flag: the collapse text when expanded, the
                // expand text otherwise.
                if (item.getExpandStatus())helper.setText(R.id.textView,"收起评论") else helper.setText(R.id.textView,"展开评论")
            }
        }
    }

    /**
     * The holder and the entity may arrive null from the Java base class, so every call is
     * null-safe; header content is shown without the hideState check that child rows use.
     */
    override fun convertHead(holder: BaseViewHolder?, item: CommentsSectionEntity?) {
        item?.comment?.apply {
            commentInfo?.let {
                it.content?.let {
                    holder?.setText(R.id.tv_comments,
                        RichTextManager.getInstance()
                        .getSpannableString(GarvaToApp.gContext,it,features))
                    holder?.setTextColor(R.id.tv_comments,Color.parseColor("#333333"))
                }
                holder?.setText(R.id.tv_time,
                    it.ctime.convertTimeStamps())
            }
            userInfo?.let {
                holder?.getView<UserHeadView>(R.id.iv_avatar)
                    ?.setAvatarSrc(0,it.avatarUrl)
                holder?.setText(R.id.tv_name, it.nickName)
                holder?.addOnClickListener(R.id.top_comments_container)
                holder?.addOnClickListener(R.id.iv_more_parent)
                holder?.addOnClickListener(R.id.iv_avatar)
            }
        }
    }
}
