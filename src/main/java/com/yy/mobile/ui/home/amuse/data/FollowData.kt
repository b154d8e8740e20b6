/*
 * Builds a scrollable page model from friend, followed-user and recommendation data that callers
 * first store in the mutable fields. makeMagicModel reads those fields and appends a list of
 * widget sections: the optional leading widget, then the friend and follow sections in the order
 * given by typeDatas, then an empty-state card when both channel lists are empty, and finally the
 * recommendation section. Each clickable card captures its own user record in an actionBlock that
 * opens that user's voice channel and sends statistics reports. The companion functions are
 * stateless and build horizontal sliders of channel-user cards with an optional trailing "More"
 * card.
 */
package com.yy.mobile.ui.home.amuse.data

import com.almefen.zhuiyin.R
import com.yy.magerpage.model.modelenum.HorizontalAlignment
import com.yy.magerpage.model.modelenum.VerticalAlignment
import com.yy.magerpage.model.widget.BaseWidgetModel
import com.yy.magerpage.model.widget.Margin
import com.yy.magerpage.model.widget.Padding
import com.yy.magerpage.model.widget.base.BlankWidgetModel
import com.yy.magerpage.model.widget.base.ImageWidgetModel
import com.yy.magerpage.model.widget.base.TextWidgetModel
import com.yy.magerpage.model.widget.collection.FrameWidgetModel
import com.yy.magerpage.model.widget.collection.LinearWidgetModel
import com.yy.magerpage.model.widget.collection.ListWidgetModel
import com.yy.magerpage.model.widget.collection.Orientation
import com.yy.magerpage.model.widget.collection.SliderWidgetModel
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.util.FP
import com.yy.mobilevoice.common.proto.recommend.YypRecommend
import com.garvato.business.follow.ImAndAttentionInfo
import com.garvato.business.follow.UserInChannelInfo
import com.garvato.business.im.ImFriendInfo
import com.garvato.business.statistic.HiidoStaticEnum
import com.garvato.business.statistic.StatisticReport
import com.garvato.business.user.UserInfo
import com.garvato.common.core.CoreManager

import java.util.ArrayList

/**
 * Holds input data as nullable public fields, so every list is checked for null or empty before
 * use; makeMagicModel reads the fields once per call and never changes them.
 */
class FollowData {
    var magicData: BaseWidgetModel? = null
    /**
     * Section keys read by makeMagicModel; only "friend" and "follow" produce output, and their
     * order here is the order of the sections in the page.
     */
    var typeDatas: List<String>? = null
    var imFriendChannelInfos: List<UserInChannelInfo>? = null
    var attendInfos: List<UserInChannelInfo>? = null
    /**
     * Only used by getSexImg to pick the gender icon for followed users, matched by userId.
     */
    var attendUserInfos: List<UserInfo>? = null
    /**
     * Only used by getNick to prefer a friend's remark over the channel nick, matched by id.
     */
    var imFriends: List<ImFriendInfo>? = null
    /**
     * Non-null and empty by default, so getRecommendModel only needs an isEmpty check.
     */
    var recommendUsers: List<YypRecommend.AmuseRecommendUser> = ArrayList()

    /**
     * Both flags start true and are only read by getEmptyModel to choose its message; the first
     * message appears only while both stay true.
     */
    var noFriend: Boolean = true
    var noFollow: Boolean = true

    /**
     * Each call builds a new widget tree from the current field values, so callers set the fields
     * first and call it again after any change.
     */
    fun makeMagicModel(): ListWidgetModel {
        val listModel = ListWidgetModel().apply {
            width = -1.0
            height = -1.0
        }
        // The leading widget, when present, always sits above every generated section.
        magicData?.let {
            listModel.items.add(it)
        }

        // A key that repeats here adds its section twice; unknown keys add nothing.
        typeDatas?.forEach {
            when (it) {
                "friend" -> getFriendChannelModel(listModel)
                "follow" -> getMyAttendChannelModel(listModel)
                else -> {
                }
            }
        }

        // The empty-state check reads the lists themselves, not typeDatas, so the card is added
        // even when typeDatas is null, as long as both lists are empty. Both branches end with
        // exactly one recommendation section, so recommendations always come last.
        if (imFriendChannelInfos.isNullOrEmpty()) {
            if (attendInfos.isNullOrEmpty()) {
                listModel.items.add(getEmptyModel())
            }
        } else {
            getRecommendModel(listModel)
            return listModel
        }

        getRecommendModel(listModel)

        return listModel
    }

    /**
     * Fixed 375-wide card holding a centered icon and a message below it.
     */
    private fun getEmptyModel(): BaseWidgetModel {
        val frame = FrameWidgetModel()
        frame.width = 375.0
        frame.height = 190.0

        val image = ImageWidgetModel()
        image.imgRes = R.drawable.icon_no_data
        image.width = 108.0
        image.height = 108.0
        // Centers the 108-wide icon in the 375-wide frame: (375 - 108) / 2 = 133.5.
        image.x = 133.5
        image.y = 30.0

        frame.items.add(image)

        val textModel = TextWidgetModel()
        textModel.y = 148.0
        textModel.width = 375.0
        textModel.height = 50.0
        textModel.maxLines = 2
        // Example: noFollow = true and noFriend = false selects the second message; only both
        // flags true select the first.
        textModel.text = if (noFollow && noFriend) "您还没有关注朋友哦" else "您的朋友们似乎没有上线哦"
        textModel.textSize = 12
        textModel.textColor = "#6C6C6C"
        textModel.lineSpacing = 4
        textModel.padding = Padding(20, 0, 20, 0)
        textModel.textHorizontalAlignment = HorizontalAlignment.CENTER

        frame.items.add(textModel)

        return frame
    }

    /**
     * Adds nothing, not even the title, when the list is null or empty; otherwise adds the title
     * and one horizontal slider with an 88-wide card per entry.
     */
    private fun getFriendChannelModel(listWidgetModel: ListWidgetModel) {
        if (imFriendChannelInfos == null || imFriendChannelInfos!!.isEmpty()) return
        val titleModel = TextWidgetModel()
        titleModel.text = "在线好友"
        titleModel.textColor = "#333333"
        titleModel.textSize = 15
        titleModel.bold = true
        titleModel.width = -1.0
        titleModel.height = 46.0
        titleModel.textHorizontalAlignment = HorizontalAlignment.LEFT
        titleModel.textVerticalAlignment = VerticalAlignment.CENTER
        titleModel.margin = Margin(11, 5, 12, 0)
        listWidgetModel.items.add(titleModel)
        val sliderModel = SliderWidgetModel().apply {
            width = -1.0
            height = 112.0
        }
        imFriendChannelInfos?.forEach { userInChannelInfo ->
            val model = FrameWidgetModel()
            model.width = 88.0
            model.height = 112.0

            // indexOf finds the first equal element, so only the first entry, and any later entry
            // equal to it, gets the left margin.
            if (imFriendChannelInfos!!.indexOf(userInChannelInfo) == 0) {
                model.margin = Margin(8, 0, 0, 0)
            }

            val bg = BlankWidgetModel()
            bg.x = 15.0
            bg.y = 14.0
            bg.width = 58.0
            bg.height = 58.0
            bg.borderColor = "#FAC200"
            bg.border = 1.5
            bg.corner = 29.0
            model.items.add(bg)

            val image = ImageWidgetModel()
            image.width = 54.0
            image.height = 54.0
            // Offsets by 2 to center the 54-pixel photo inside the 58-pixel ring: (58 - 54) / 2 =
            // 2, giving x = 17, y = 16.
            image.x = bg.x + 2
            image.y = bg.y + 2
            image.imgSrc = userInChannelInfo.logo
            image.imgRes = R.drawable.default_portrait_140_140
            image.corner = 27.0
            model.items.add(image)

            val stateBg = BlankWidgetModel().apply {
                width = 21.0
                height = 13.0
                border = 1.5
                borderColor = "#ffffff"
                corner = 6.5
                // x = 17 + 16.5 = 33.5, so the 21-wide badge is centered at 33.5 + 10.5 = 44, half
                // of the 88-wide card.
                x = image.x + 16.5
                y = 64.0
                bgColor = "#fac200"
            }
            model.items.add(stateBg)

            val stateImage = ImageWidgetModel()
            stateImage.width = 8.0
            stateImage.height = 7.0
            stateImage.imgRes = R.mipmap.icon_follow_im_friend_wave
            // Centers the 8x7 icon in the 21x13 badge: x = 33.5 + 6.5 = 40 (center 44), y = 64 + 3
            // = 67 (center 70.5, the badge center 64 + 6.5).
            stateImage.x = stateBg.x + 6.5
            stateImage.y = stateBg.y + 3

            model.items.add(stateImage)

            val v = TextWidgetModel()
            v.width = -1.0
            v.height = 22.0
            v.y = 80.0
            v.text = getNick(userInChannelInfo.uid, userInChannelInfo.nick)
            v.textColor = "#333333"
            v.textSize = 11
            v.textVerticalAlignment = VerticalAlignment.CENTER
            v.textHorizontalAlignment = HorizontalAlignment.CENTER

            model.items.add(v)

            // The closure keeps this entry's record, so each card reports and opens its own
            // channel: two statistics reports first, then navigation to topSid and subSid.
            model.actionBlock = { context, _, _ ->
                CoreManager.getStatisticCore().reportJoinChannelFrom(
                    HiidoStaticEnum.JoinChannelFromType.ENUM_26,
                    userInChannelInfo.topSid
                )
                CoreManager.getStatisticCore().reportFriendChannelClick(
                    "",
                    userInChannelInfo.uid.toString(),
                    userInChannelInfo.topSid.toString(),
                    userInChannelInfo.subSid.toString()
                )
                NavigationUtils.toGameVoiceChannel(
                    context,
                    userInChannelInfo.topSid,
                    userInChannelInfo.subSid
                )
            }

            sliderModel.items.add(model)
        }

        listWidgetModel.items.add(sliderModel)
    }

    /**
     * Unlike the friend section, each entry becomes its own full-width row added straight to the
     * list rather than a card in a slider; an empty or null list adds no title.
     */
    private fun getMyAttendChannelModel(listWidgetModel: ListWidgetModel) {
        if (attendInfos == null || attendInfos!!.isEmpty()) return

        val titleModel = TextWidgetModel()
        titleModel.text = "我的关注"
        titleModel.textColor = "#333333"
        titleModel.textSize = 15
        titleModel.bold = true
        titleModel.width = -1.0
        titleModel.height = -2.0
        titleModel.textHorizontalAlignment = HorizontalAlignment.LEFT
        titleModel.textVerticalAlignment = VerticalAlignment.CENTER
        titleModel.margin = Margin(12, 16, 12, 4)
        listWidgetModel.items.add(titleModel)

        attendInfos?.forEach { userInChannelInfo ->
            val model = FrameWidgetModel()
            model.width = 375.0
            model.height = 76.0
            // The row is added before its children are filled in; this works because the list
            // holds the same object that the following lines change.
            listWidgetModel.items.add(model)

            val logoModel = ImageWidgetModel()
            logoModel.width = 54.0
            logoModel.height = 54.0
            logoModel.corner = 27.0
            logoModel.imgSrc = userInChannelInfo.logo
            logoModel.imgRes = R.drawable.default_portrait_140_140
            logoModel.x = 12.0
            logoModel.y = 12.0

            model.items.add(logoModel)

            val textLinearModel = LinearWidgetModel()
            textLinearModel.width = -1.0
            textLinearModel.height = 34.0
            // Text starts after the photo plus a 12 gap: 12 + 54 + 12 = 78.
            textLinearModel.x = logoModel.x + 54 + 12
            textLinearModel.y = 6.0
            textLinearModel.orientation = Orientation.HORIZONTAL
            textLinearModel.verticalAlignment = VerticalAlignment.CENTER

            val nickTextModel = TextWidgetModel()
            nickTextModel.height = -1.0
            nickTextModel.width = -2.0
            nickTextModel.text = getNick(userInChannelInfo.uid, userInChannelInfo.nick)
            nickTextModel.textVerticalAlignment = VerticalAlignment.CENTER
            nickTextModel.textColor = "#4C443E"
            nickTextModel.textSize = 14
            textLinearModel.items.add(nickTextModel)

            val sexImage = ImageWidgetModel().apply {
                width = 12.0
                height = 12.0
                // Gender comes from attendUserInfos, not from the channel record; see getSexImg
                // for the fallback.
                imgRes = getSexImg(userInChannelInfo.uid)
            }

            textLinearModel.items.add(sexImage)

            model.items.add(textLinearModel)

            val stateImage = ImageWidgetModel()
            stateImage.width = 8.0
            stateImage.height = 8.0
            stateImage.x = textLinearModel.x
            // Places the wave icon under the nick line: y = 6 + 34 + 4 = 44.
            stateImage.y = textLinearModel.y + textLinearModel.height + 4
            stateImage.imgRes = R.mipmap.icon_follow_attend_wave

            model.items.add(stateImage)

            val channelInfoText = TextWidgetModel()
            channelInfoText.width = -1.0
            channelInfoText.height = 16.0
            // The 16-high text at x = 78 + 10 = 88 and y = 44 - 4 = 40 has its center at 48, the
            // same as the 8-high icon (44 + 4).
            channelInfoText.x = stateImage.x + 10
            channelInfoText.y = stateImage.y - 4
            channelInfoText.textColor = "#FF9523"
            channelInfoText.textSize = 11
            channelInfoText.textVerticalAlignment = VerticalAlignment.CENTER
            channelInfoText.text = "[${userInChannelInfo.channelId}]${userInChannelInfo.channelName}"
            channelInfoText.margin = Margin(0, 0, 40, 0)

            model.items.add(channelInfoText)

            val line = BlankWidgetModel()
            line.height = 0.5
            // A 0.5 divider on the last half pixel of the 76-high row, starting at the text column
            // so it does not run under the photo.
            line.y = 75.5
            line.x = textLinearModel.x
            line.width = -1.0
            line.bgColor = "#ececec"
            model.items.add(line)

            val rightArrow = ImageWidgetModel()
            rightArrow.width = 22.0
            rightArrow.height = 22.0
            rightArrow.imgRes = R.mipmap.icon_follow_attend_arrow
            rightArrow.x = 341.0
            rightArrow.y = 28.0
            model.items.add(rightArrow)

            // Same pattern as the friend cards, but with a different join-source value and the
            // follow-click report.
            model.actionBlock = { context, _, _ ->
                CoreManager.getStatisticCore().reportJoinChannelFrom(HiidoStaticEnum.JoinChannelFromType.ENUM_14, userInChannelInfo.topSid)
                CoreManager.getStatisticCore().reportAttendChannelClick(
                    "",
                    userInChannelInfo.uid.toString(),
                    userInChannelInfo.topSid.toString(),
                    userInChannelInfo.subSid.toString()
                )
                NavigationUtils.toGameVoiceChannel(
                    context,
                    userInChannelInfo.topSid,
                    userInChannelInfo.subSid
                )
            }
        }
    }

    /**
     * Returns the friend remark (reserve1) when a friend with this uid has a non-empty one, and
     * otherwise the given nick.
     */
    private fun getNick(uid: Long, defaultNick: String): String {
        // The last matching friend wins; its remark is preferred over the default nick
        var matchedNick: String? = null
        imFriends?.forEach {
            if (it.id == uid) {
                matchedNick = if (it.reserve1 != null && it.reserve1.isNotEmpty()) it.reserve1 else defaultNick
            }
        }
        val nick = matchedNick ?: defaultNick

        // substring(0..15) takes an inclusive range, so any nick longer than 15 characters comes
        // back as exactly 16; for example, a 20-character nick keeps its first 16 characters.
        if (nick.length > 15) {
            return nick.substring(0..15)
        }
        return nick
    }

    /**
     * Same row layout as the follow section, with fields taken from the recommendation record; an
     * empty list adds nothing.
     */
    private fun getRecommendModel(listWidgetModel: ListWidgetModel) {
        if (recommendUsers.isEmpty()) return
        val titleModel = TextWidgetModel()
        titleModel.text = "猜你喜欢"
        titleModel.textColor = "#333333"
        titleModel.textSize = 15
        titleModel.bold = true
        titleModel.width = -1.0
        titleModel.height = -2.0
        titleModel.textHorizontalAlignment = HorizontalAlignment.LEFT
        titleModel.textVerticalAlignment = VerticalAlignment.CENTER
        titleModel.margin = Margin(12, 16, 12, 4)
        listWidgetModel.items.add(titleModel)

        recommendUsers.forEach { user ->
            val model = FrameWidgetModel()
            model.width = 375.0
            model.height = 76.0
            listWidgetModel.items.add(model)

            val logoModel = ImageWidgetModel()
            logoModel.width = 54.0
            logoModel.height = 54.0
            logoModel.corner = 27.0
            logoModel.imgSrc = user.userAvatar
            logoModel.imgRes = R.drawable.default_portrait_140_140
            logoModel.x = 12.0
            logoModel.y = 12.0

            model.items.add(logoModel)

            val textLinearModel = LinearWidgetModel()
            textLinearModel.width = -1.0
            textLinearModel.height = 34.0
            textLinearModel.x = logoModel.x + 54 + 12
            textLinearModel.y = 6.0
            textLinearModel.orientation = Orientation.HORIZONTAL
            textLinearModel.verticalAlignment = VerticalAlignment.CENTER

            val nickTextModel = TextWidgetModel()
            nickTextModel.height = -1.0
            nickTextModel.width = -2.0
            nickTextModel.text = user.userName
            nickTextModel.bold = true
            nickTextModel.textVerticalAlignment = VerticalAlignment.CENTER
            nickTextModel.textColor = "#4C443E"
            nickTextModel.textSize = 14
            textLinearModel.items.add(nickTextModel)

            val sexImage = ImageWidgetModel().apply {
                width = 12.0
                height = 12.0
                // Sex value 0 selects the female icon; any other value selects the male one.
                imgRes = if (user.userSex == 0) R.mipmap.icon_female_find_friend_card else R.mipmap.icon_male_find_friend_card
            }

            textLinearModel.items.add(sexImage)

            model.items.add(textLinearModel)

            val channelInfoText = TextWidgetModel()
            channelInfoText.width = -1.0
            channelInfoText.height = 16.0
            channelInfoText.x = textLinearModel.x
            channelInfoText.y = textLinearModel.y + textLinearModel.height + 4
            channelInfoText.textColor = "#BBBBBB"
            channelInfoText.textSize = 11
            channelInfoText.textVerticalAlignment = VerticalAlignment.CENTER
            channelInfoText.text = user.recommendTag
            channelInfoText.margin = Margin(0, 0, 40, 0)

            model.items.add(channelInfoText)

            val line = BlankWidgetModel()
            line.height = 0.5
            line.y = 75.5
            line.x = textLinearModel.x
            line.width = -1.0
            line.bgColor = "#ececec"
            model.items.add(line)

            val stateImage = ImageWidgetModel()
            stateImage.width = 8.0
            stateImage.height = 8.0
            // The wave icon and the "go to channel" text are placed at fixed positions near the
            // right edge; the text starts at 307 + 8 + 4 = 319.
            stateImage.x = 307.0
            stateImage.y = 34.0
            stateImage.imgRes = R.mipmap.icon_follow_attend_wave

            model.items.add(stateImage)

            val channelText = TextWidgetModel()
            channelText.height = -1.0
            channelText.width = -2.0
            channelText.text = "前往频道"
            channelText.textVerticalAlignment = VerticalAlignment.CENTER
            channelText.textColor = "#FF9523"
            channelText.textSize = 11
            channelText.x = 319.0
            channelText.y = 0.0
            model.items.add(channelText)

            // The order differs from the other cards: navigation runs first, and then the click
            // report, with the current user's id from the auth core, and the join-source report
            // are sent.
            model.actionBlock = { context, _, _ ->
                NavigationUtils.toGameVoiceChannel(context, user.sid, user.ssid)
                CoreManager.getStatisticCore().reportRecommendUserClick(
                    CoreManager.getAuthCore().userId.toString(),
                    user.sid.toString(),
                    user.ssid.toString(),
                    user.recommendTag
                )
                CoreManager.getCore(StatisticReport::class.java).reportJoinChannelFrom(
                    HiidoStaticEnum.JoinChannelFromType.ENUM_29, user.sid
                )
            }
        }
    }

    /**
     * Returns on the first matching userId, so with duplicate entries the earlier one decides.
     */
    private fun getSexImg(uid: Long): Int {
        attendUserInfos?.forEach {
            if (it.userId == uid) {
                return when (it.gender) {
                    UserInfo.Gender.Female -> R.mipmap.icon_female_find_friend_card
                    else -> R.mipmap.icon_male_find_friend_card
                }
            }
        }
        // A null list, no match, or any gender other than Female gives the male icon.
        return R.mipmap.icon_male_find_friend_card
    }

    companion object {
        /**
         * Trailing slider card whose label sits over a 60x60 round background of the same
         * rectangle.
         */
        private fun createMoreItem(block: () -> Unit): FrameWidgetModel {
            val model = FrameWidgetModel().apply {
                width = 92.0
                height = 112.0
            }

            // bg
            val moreBg = BlankWidgetModel().apply {
                x = 15.0
                y = 26.0
                width = 60.0
                height = 60.0
                corner = 30.0
                bgColor = "#F4F4FF"
            }

            model.items.add(moreBg)

            val moreText = TextWidgetModel().apply {
                x = 15.0
                y = 26.0
                width = 60.0
                height = 60.0
                text = "More"
                bold = true
                textColor = "#856FF7"
                textSize = 12
                textVerticalAlignment = VerticalAlignment.CENTER
                textHorizontalAlignment = HorizontalAlignment.CENTER
            }
            model.items.add(moreText)
            // Ignores the click arguments and only runs the caller's block, so the caller decides
            // what "More" does.
            model.actionBlock = { _, _, _ ->
                block.invoke()
            }
            return model
        }

        /**
         * Shows at most showSize users, taken from the start of the list, and adds a "More" card
         * only when the list is longer than that.
         */
        fun getOnChannelUserModel(
            channelUserList: MutableList<UserInChannelInfo>?,
            block: () -> Unit,
            showSize: Int = 15
        ): SliderWidgetModel {
            val sliderModel = SliderWidgetModel().apply {
                width = -1.0
                height = 112.0
            }

            // size is the smaller of the list size and showSize; for example, 20 users with the
            // default 15 give 15 cards.
            val size = FP.size(channelUserList).coerceAtMost(showSize)
            // True only when users are left out: 20 > 15 adds "More" and gives 16 items, while
            // exactly 15 users add no "More".
            val maxShow = FP.size(channelUserList) > showSize

            for (index in 0 until size) {
                // Only reached when size is above zero, so the non-null assertion runs only for a
                // list that has entries.
                val userInfo = channelUserList!![index]
                // The first card created gets isFirst = true, which later sets the "1" position
                // flag in its click report.
                val item = createFriendAndAttendItem(
                    userInfo.uid, userInfo.nick, userInfo.logo, userInfo.topSid, userInfo.subSid,
                    sliderModel.items.size == 0, true
                )
                sliderModel.items.add(item)
            }

            // The margin is set after the loop but before the return, so it applies whether or not
            // any cards were added.
            sliderModel.margin = Margin(7, 0, 7, 0)

            if (maxShow) {
                sliderModel.items.add(createMoreItem(block))
            }

            return sliderModel
        }

        /**
         * Friends come first, then followed users who are not already shown as friends, all in one
         * slider.
         */
        fun getFriendAndAttendModel(
            imFriendChannelInfos: List<UserInChannelInfo>?,
            attendInfos: List<UserInChannelInfo>?
        ): SliderWidgetModel {
            val sliderModel = SliderWidgetModel().apply {
                width = -1.0
                height = 112.0
            }

            // A null friend list is skipped, so the first followed user then becomes the isFirst
            // card.
            imFriendChannelInfos?.forEach {
                val item = createFriendAndAttendItem(
                    it.uid, it.nick, it.logo, it.topSid, it.subSid,
                    sliderModel.items.size == 0,
                    true
                )
                sliderModel.items.add(item)
            }

            // Each followed user is checked against every friend by uid, which costs friends times
            // follows comparisons.
            attendInfos?.forEach attend@{ attendInfo ->
                imFriendChannelInfos?.forEach { imFriendChannelInfo ->
                    if (attendInfo.uid == imFriendChannelInfo.uid) {
                        // Returns from the outer lambda for this followed user only, so it is
                        // skipped and the loop goes on to the next one. Duplicate uids within the
                        // follow list are not removed.
                        return@attend
                    }
                }
                // isFirst is true only when no friend card came before; for example, no friends
                // and two followed users give "1" and then "2".
                val item = createFriendAndAttendItem(
                    attendInfo.uid, attendInfo.nick, attendInfo.logo, attendInfo.topSid, attendInfo.subSid,
                    sliderModel.items.size == 0,
                    false
                )
                sliderModel.items.add(item)
            }
            return sliderModel
        }

        /**
         * Builds one 92x112 card with a bordered box, a ringed photo, an online badge and a nick.
         */
        private fun createFriendAndAttendItem(
            uid: Long,
            nick: String,
            logo: String,
            topSid: Long,
            subSid: Long,
            isFirst: Boolean,
            isFriendList: Boolean
        ): FrameWidgetModel {
            val model = FrameWidgetModel().apply {
                width = 92.0
                height = 112.0
            }

            val boxBg = BlankWidgetModel().apply {
                x = 5.0
                y = 0.0
                width = 80.0
                height = 112.0
                borderColor = "#F2F2F2"
                border = 1.0
                corner = 12.0
            }
            model.items.add(boxBg)

            // 组合头像
            val iconBg = BlankWidgetModel().apply {
                x = 13.0
                y = 10.0
                width = 62.0
                height = 62.0
                borderColor = "#8086E0"
                border = 2.0
                corner = 31.0
            }
            model.items.add(iconBg)
            val image = ImageWidgetModel()
            image.width = 54.0
            image.height = 54.0
            // A 4 offset centers the 54-pixel photo in the 62-pixel ring: (62 - 54) / 2 = 4,
            // giving x = 17, y = 14.
            image.x = iconBg.x + 4
            image.y = iconBg.y + 4
            image.imgSrc = logo
            image.imgRes = R.drawable.default_portrait_140_140
            image.corner = 27.0
            model.items.add(image)

            val stateBg = BlankWidgetModel().apply {
                width = 21.0
                height = 13.0
                border = 1.5
                borderColor = "#ffffff"
                corner = 6.5
                x = image.x + 16.5
                y = 64.0
                bgColor = "#8086E0"
            }
            model.items.add(stateBg)

            val stateImage = ImageWidgetModel()
            stateImage.width = 8.0
            stateImage.height = 7.0
            stateImage.imgRes = R.mipmap.icon_follow_im_friend_wave
            stateImage.x = stateBg.x + 6.5
            stateImage.y = stateBg.y + 3

            model.items.add(stateImage)

            val v = TextWidgetModel()
            v.width = -1.0
            v.height = 22.0
            v.x = 0.0
            v.y = 80.0
            // The displayed nick comes from the ImAndAttentionInfo core, not from the instance
            // getNick, because these companion functions have no access to instance fields.
            v.text = CoreManager.getCore(ImAndAttentionInfo::class.java).getDisplayNick(uid, nick)
            v.textColor = "#333333"
            v.textSize = 11
            v.textVerticalAlignment = VerticalAlignment.CENTER
            v.textHorizontalAlignment = HorizontalAlignment.CENTER

            model.items.add(v)

            // Navigation runs first, then the click report, whose position flag is "1" for the
            // first card and "2" for the others, then the sub-channel join report.
            model.actionBlock = { context, _, _ ->
                NavigationUtils.toGameVoiceChannel(context, topSid, subSid)
                CoreManager.getStatisticCore().reportFriendAndAttendItemClick(
                    if (isFirst) "1" else "2",
                    uid.toString(),
                    topSid.toString(),
                    subSid.toString()
                )
                CoreManager.getStatisticCore().reportJoinSubChannelFrom(HiidoStaticEnum.JoinChannelFromType.ENUM_31, topSid, subSid)
            }
            return model
        }
    }
}
