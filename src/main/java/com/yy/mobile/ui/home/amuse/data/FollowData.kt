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

class FollowData {
    var magicData: BaseWidgetModel? = null
    var typeDatas: List<String>? = null
    var imFriendChannelInfos: List<UserInChannelInfo>? = null
    var attendInfos: List<UserInChannelInfo>? = null
    var attendUserInfos: List<UserInfo>? = null
    var imFriends: List<ImFriendInfo>? = null
    var recommendUsers: List<YypRecommend.AmuseRecommendUser> = ArrayList()

    var noFriend: Boolean = true
    var noFollow: Boolean = true

    /**
     * Builds the whole page top to bottom: the optional header model, then one section per
     * typeDatas entry in that order, then the empty placeholder if needed, and the recommend
     * section last.
     */
    fun makeMagicModel(): ListWidgetModel {
        val listModel = ListWidgetModel().apply {
            setWidth(-1.0)
            setHeight(-1.0)
        }
        magicData?.let {
            listModel.getItems().add(it)
        }

        // Entries other than "friend" and "follow" are ignored, and a repeated entry adds its
        // section again.
        typeDatas?.forEach {
            when (it) {
                "friend" -> getFriendChannelModel(listModel)
                "follow" -> getMyAttendChannelModel(listModel)
                else -> {
                }
            }
        }

        // The placeholder is added only when both the friend and follow lists are null or empty.
        // Either branch still ends with the recommend section.
        if (imFriendChannelInfos.isNullOrEmpty()) {
            if (attendInfos.isNullOrEmpty()) {
                listModel.getItems().add(getEmptyModel())
            }
        } else {
            getRecommendModel(listModel)
            return listModel
        }

        getRecommendModel(listModel)

        return listModel
    }

    /**
     * Fixed 375-wide card. The icon x of 133.5 is (375 - 108) / 2, which centres it horizontally.
     */
    private fun getEmptyModel(): BaseWidgetModel {
        val frame = FrameWidgetModel()
        frame.setWidth(375.0)
        frame.setHeight(190.0)

        val image = ImageWidgetModel()
        image.setImgRes(R.drawable.icon_no_data)
        image.setWidth(108.0)
        image.setHeight(108.0)
        image.setX(133.5)
        image.setY(30.0)

        frame.getItems().add(image)

        val textModel = TextWidgetModel()
        textModel.setY(148.0)
        textModel.setWidth(375.0)
        textModel.setHeight(50.0)
        textModel.setMaxLines(2)
        // The wording depends on the noFollow and noFriend flags, not on the list contents checked
        // by the caller.
        textModel.setText(if (noFollow && noFriend) "您还没有关注朋友哦" else "您的朋友们似乎没有上线哦")
        textModel.setTextSize(12)
        textModel.setTextColor("#6C6C6C")
        textModel.setLineSpacing(4)
        textModel.setPadding(Padding(20, 0, 20, 0))
        textModel.setTextHorizontalAlignment(HorizontalAlignment.CENTER)

        frame.getItems().add(textModel)

        return frame
    }

    /**
     * Adds nothing, not even the title, when there are no friends in channels. Otherwise it adds a
     * title row followed by one horizontal slider holding an 88x112 cell per friend.
     */
    private fun getFriendChannelModel(listWidgetModel: ListWidgetModel) {
        if (imFriendChannelInfos == null || imFriendChannelInfos!!.isEmpty()) return
        val titleModel = TextWidgetModel()
        titleModel.setText("在线好友")
        titleModel.setTextColor("#333333")
        titleModel.setTextSize(15)
        titleModel.setBold(true)
        titleModel.setWidth(-1.0)
        titleModel.setHeight(46.0)
        titleModel.setTextHorizontalAlignment(HorizontalAlignment.LEFT)
        titleModel.setTextVerticalAlignment(VerticalAlignment.CENTER)
        titleModel.setMargin(Margin(11, 5, 12, 0))
        listWidgetModel.getItems().add(titleModel)
        val sliderModel = SliderWidgetModel().apply {
            setWidth(-1.0)
            setHeight(112.0)
        }
        imFriendChannelInfos?.forEach { userInChannelInfo ->
            val model = FrameWidgetModel()
            model.setWidth(88.0)
            model.setHeight(112.0)

            // Only the cell whose value first equals an element of the list gets the 8 left
            // margin. indexOf compares by equals, so an equal duplicate later in the list also
            // reports index 0.
            if (imFriendChannelInfos!!.indexOf(userInChannelInfo) == 0) {
                model.setMargin(Margin(8, 0, 0, 0))
            }

            val bg = BlankWidgetModel()
            bg.setX(15.0)
            bg.setY(14.0)
            bg.setWidth(58.0)
            bg.setHeight(58.0)
            bg.setBorderColor("#FAC200")
            bg.setBorder(1.5)
            bg.setCorner(29.0)
            model.getItems().add(bg)

            val image = ImageWidgetModel()
            image.setWidth(54.0)
            image.setHeight(54.0)
            // The 54 avatar sits 2 inside the 58 ring on each side, so the ring shows as a border:
            // 15 + 2 = 17.
            image.setX(bg.getX() + 2)
            image.setY(bg.getY() + 2)
            image.setImgSrc(userInChannelInfo.logo)
            // The resource acts as the placeholder or fallback next to the remote logo.
            image.setImgRes(R.drawable.default_portrait_140_140)
            image.setCorner(27.0)
            model.getItems().add(image)

            val stateBg = BlankWidgetModel().apply {
                setWidth(21.0)
                setHeight(13.0)
                setBorder(1.5)
                setBorderColor("#ffffff")
                setCorner(6.5)
                // 17 + 16.5 = 33.5, and the 21-wide badge spans 33.5..54.5, centred on the 88-wide
                // cell at 44.
                setX(image.getX() + 16.5)
                setY(64.0)
                setBgColor("#fac200")
            }
            model.getItems().add(stateBg)

            val stateImage = ImageWidgetModel()
            stateImage.setWidth(8.0)
            stateImage.setHeight(7.0)
            stateImage.setImgRes(R.mipmap.icon_follow_im_friend_wave)
            stateImage.setX(stateBg.getX() + 6.5)
            stateImage.setY(stateBg.getY() + 3)

            model.getItems().add(stateImage)

            val v = TextWidgetModel()
            v.setWidth(-1.0)
            v.setHeight(22.0)
            v.setY(80.0)
            v.setText(getNick(userInChannelInfo.uid, userInChannelInfo.nick))
            v.setTextColor("#333333")
            v.setTextSize(11)
            v.setTextVerticalAlignment(VerticalAlignment.CENTER)
            v.setTextHorizontalAlignment(HorizontalAlignment.CENTER)

            model.getItems().add(v)

            // Both statistics are reported before navigation starts.
            model.setActionBlock { context, _, _ ->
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

            sliderModel.getItems().add(model)
        }

        listWidgetModel.getItems().add(sliderModel)
    }

    /**
     * Same empty rule as the friend section. Each followed user becomes a full-width 76-high row
     * added straight to the outer list, not to a slider.
     */
    private fun getMyAttendChannelModel(listWidgetModel: ListWidgetModel) {
        if (attendInfos == null || attendInfos!!.isEmpty()) return

        val titleModel = TextWidgetModel()
        titleModel.setText("我的关注")
        titleModel.setTextColor("#333333")
        titleModel.setTextSize(15)
        titleModel.setBold(true)
        titleModel.setWidth(-1.0)
        titleModel.setHeight(-2.0)
        titleModel.setTextHorizontalAlignment(HorizontalAlignment.LEFT)
        titleModel.setTextVerticalAlignment(VerticalAlignment.CENTER)
        titleModel.setMargin(Margin(12, 16, 12, 4))
        listWidgetModel.getItems().add(titleModel)

        attendInfos?.forEach { userInChannelInfo ->
            val model = FrameWidgetModel()
            model.setWidth(375.0)
            model.setHeight(76.0)
            listWidgetModel.getItems().add(model)

            val logoModel = ImageWidgetModel()
            logoModel.setWidth(54.0)
            logoModel.setHeight(54.0)
            logoModel.setCorner(27.0)
            logoModel.setImgSrc(userInChannelInfo.logo)
            logoModel.setImgRes(R.drawable.default_portrait_140_140)
            logoModel.setX(12.0)
            logoModel.setY(12.0)

            model.getItems().add(logoModel)

            val textLinearModel = LinearWidgetModel()
            textLinearModel.setWidth(-1.0)
            textLinearModel.setHeight(34.0)
            // Text starts after the avatar plus a 12 gap: 12 + 54 + 12 = 78.
            textLinearModel.setX(logoModel.getX() + 54 + 12)
            textLinearModel.setY(6.0)
            textLinearModel.setOrientation(Orientation.HORIZONTAL)
            textLinearModel.setVerticalAlignment(VerticalAlignment.CENTER)

            val nickTextModel = TextWidgetModel()
            nickTextModel.setHeight(-1.0)
            nickTextModel.setWidth(-2.0)
            nickTextModel.setText(getNick(userInChannelInfo.uid, userInChannelInfo.nick))
            nickTextModel.setTextVerticalAlignment(VerticalAlignment.CENTER)
            nickTextModel.setTextColor("#4C443E")
            nickTextModel.setTextSize(14)
            textLinearModel.getItems().add(nickTextModel)

            val sexImage = ImageWidgetModel().apply {
                setWidth(12.0)
                setHeight(12.0)
                // Falls back to the male icon when the uid is absent from attendUserInfos.
                setImgRes(getSexImg(userInChannelInfo.uid))
            }

            textLinearModel.getItems().add(sexImage)

            model.getItems().add(textLinearModel)

            val stateImage = ImageWidgetModel()
            stateImage.setWidth(8.0)
            stateImage.setHeight(8.0)
            stateImage.setX(textLinearModel.getX())
            // Placed below the nick row: 6 + 34 + 4 = 44.
            stateImage.setY(textLinearModel.getY() + textLinearModel.getHeight() + 4)
            stateImage.setImgRes(R.mipmap.icon_follow_attend_wave)

            model.getItems().add(stateImage)

            val channelInfoText = TextWidgetModel()
            channelInfoText.setWidth(-1.0)
            channelInfoText.setHeight(16.0)
            // x = 78 + 10 = 88, and y = 44 - 4 = 40, which centres the 16-high text on the 8-high
            // icon at 44.
            channelInfoText.setX(stateImage.getX() + 10)
            channelInfoText.setY(stateImage.getY() - 4)
            channelInfoText.setTextColor("#FF9523")
            channelInfoText.setTextSize(11)
            channelInfoText.setTextVerticalAlignment(VerticalAlignment.CENTER)
            channelInfoText.setText("[${userInChannelInfo.channelId}]${userInChannelInfo.channelName}")
            // The 40 right margin keeps long channel names clear of the arrow at x 341.
            channelInfoText.setMargin(Margin(0, 0, 40, 0))

            model.getItems().add(channelInfoText)

            val line = BlankWidgetModel()
            line.setHeight(0.5)
            // 75.5 + 0.5 puts the divider on the last half unit of the 76-high row.
            line.setY(75.5)
            line.setX(textLinearModel.getX())
            line.setWidth(-1.0)
            line.setBgColor("#ececec")
            model.getItems().add(line)

            val rightArrow = ImageWidgetModel()
            rightArrow.setWidth(22.0)
            rightArrow.setHeight(22.0)
            rightArrow.setImgRes(R.mipmap.icon_follow_attend_arrow)
            rightArrow.setX(341.0)
            rightArrow.setY(28.0)
            model.getItems().add(rightArrow)

            model.setActionBlock { context, _, _ ->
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
     * Prefers the friend's non-empty reserve1 over the given nick. If several friends share the
     * uid, the last one wins. An absent or empty reserve1 falls back to defaultNick.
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

        // substring(0..15) is an inclusive range, so names longer than 15 keep their first 16
        // characters. For example, a 20-character name becomes 16 characters.
        if (nick.length > 15) {
            return nick.substring(0..15)
        }
        return nick
    }

    /**
     * Skipped when the list is empty. Rows use the same 76-high layout as followed users, but show
     * the recommend tag and a fixed "go to channel" hint on the right.
     */
    private fun getRecommendModel(listWidgetModel: ListWidgetModel) {
        if (recommendUsers.isEmpty()) return
        val titleModel = TextWidgetModel()
        titleModel.setText("猜你喜欢")
        titleModel.setTextColor("#333333")
        titleModel.setTextSize(15)
        titleModel.setBold(true)
        titleModel.setWidth(-1.0)
        titleModel.setHeight(-2.0)
        titleModel.setTextHorizontalAlignment(HorizontalAlignment.LEFT)
        titleModel.setTextVerticalAlignment(VerticalAlignment.CENTER)
        titleModel.setMargin(Margin(12, 16, 12, 4))
        listWidgetModel.getItems().add(titleModel)

        recommendUsers.forEach { user ->
            val model = FrameWidgetModel()
            model.setWidth(375.0)
            model.setHeight(76.0)
            listWidgetModel.getItems().add(model)

            val logoModel = ImageWidgetModel()
            logoModel.setWidth(54.0)
            logoModel.setHeight(54.0)
            logoModel.setCorner(27.0)
            logoModel.setImgSrc(user.userAvatar)
            logoModel.setImgRes(R.drawable.default_portrait_140_140)
            logoModel.setX(12.0)
            logoModel.setY(12.0)

            model.getItems().add(logoModel)

            val textLinearModel = LinearWidgetModel()
            textLinearModel.setWidth(-1.0)
            textLinearModel.setHeight(34.0)
            textLinearModel.setX(logoModel.getX() + 54 + 12)
            textLinearModel.setY(6.0)
            textLinearModel.setOrientation(Orientation.HORIZONTAL)
            textLinearModel.setVerticalAlignment(VerticalAlignment.CENTER)

            val nickTextModel = TextWidgetModel()
            nickTextModel.setHeight(-1.0)
            nickTextModel.setWidth(-2.0)
            nickTextModel.setText(user.userName)
            nickTextModel.setBold(true)
            nickTextModel.setTextVerticalAlignment(VerticalAlignment.CENTER)
            nickTextModel.setTextColor("#4C443E")
            nickTextModel.setTextSize(14)
            textLinearModel.getItems().add(nickTextModel)

            val sexImage = ImageWidgetModel().apply {
                setWidth(12.0)
                setHeight(12.0)
                // userSex 0 maps to the female icon, and any other value maps to male.
                setImgRes(if (user.userSex == 0) R.mipmap.icon_female_find_friend_card else R.mipmap.icon_male_find_friend_card)
            }

            textLinearModel.getItems().add(sexImage)

            model.getItems().add(textLinearModel)

            val channelInfoText = TextWidgetModel()
            channelInfoText.setWidth(-1.0)
            channelInfoText.setHeight(16.0)
            channelInfoText.setX(textLinearModel.getX())
            // 6 + 34 + 4 = 44, matching the status line of followed-user rows.
            channelInfoText.setY(textLinearModel.getY() + textLinearModel.getHeight() + 4)
            channelInfoText.setTextColor("#BBBBBB")
            channelInfoText.setTextSize(11)
            channelInfoText.setTextVerticalAlignment(VerticalAlignment.CENTER)
            channelInfoText.setText(user.recommendTag)
            channelInfoText.setMargin(Margin(0, 0, 40, 0))

            model.getItems().add(channelInfoText)

            val line = BlankWidgetModel()
            line.setHeight(0.5)
            line.setY(75.5)
            line.setX(textLinearModel.getX())
            line.setWidth(-1.0)
            line.setBgColor("#ececec")
            model.getItems().add(line)

            val stateImage = ImageWidgetModel()
            stateImage.setWidth(8.0)
            stateImage.setHeight(8.0)
            // The icon at 307 plus its 8 width leaves a 4 gap before the hint text at 319.
            stateImage.setX(307.0)
            stateImage.setY(34.0)
            stateImage.setImgRes(R.mipmap.icon_follow_attend_wave)

            model.getItems().add(stateImage)

            val channelText = TextWidgetModel()
            channelText.setHeight(-1.0)
            channelText.setWidth(-2.0)
            channelText.setText("前往频道")
            channelText.setTextVerticalAlignment(VerticalAlignment.CENTER)
            channelText.setTextColor("#FF9523")
            channelText.setTextSize(11)
            channelText.setX(319.0)
            channelText.setY(0.0)
            model.getItems().add(channelText)

            // Unlike the other sections, this one navigates first and reports afterwards.
            model.setActionBlock { context, _, _ ->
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
     * Returns at the first matching userId. A user who is missing, or any gender other than
     * Female, gets the male icon.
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
        return R.mipmap.icon_male_find_friend_card
    }

    companion object {
        /**
         * Trailing slider cell that runs the caller's block on tap. The text overlays the 60
         * circle exactly, so the whole circle reads as the label.
         */
        private fun createMoreItem(block: () -> Unit): FrameWidgetModel {
            val model = FrameWidgetModel().apply {
                setWidth(92.0)
                setHeight(112.0)
            }

            // bg
            val moreBg = BlankWidgetModel().apply {
                setX(15.0)
                setY(26.0)
                setWidth(60.0)
                setHeight(60.0)
                setCorner(30.0)
                setBgColor("#F4F4FF")
            }

            model.getItems().add(moreBg)

            val moreText = TextWidgetModel().apply {
                setX(15.0)
                setY(26.0)
                setWidth(60.0)
                setHeight(60.0)
                setText("More")
                setBold(true)
                setTextColor("#856FF7")
                setTextSize(12)
                setTextVerticalAlignment(VerticalAlignment.CENTER)
                setTextHorizontalAlignment(HorizontalAlignment.CENTER)
            }
            model.getItems().add(moreText)
            model.setActionBlock { _, _, _ ->
                block.invoke()
            }
            return model
        }

        /**
         * Shows at most showSize users, then adds a More cell only when the list is strictly
         * longer. With 20 users and showSize 15, that is 15 cells plus More. With exactly 15
         * users, there are 15 cells and no More.
         */
        fun getOnChannelUserModel(
            channelUserList: MutableList<UserInChannelInfo>?,
            block: () -> Unit,
            showSize: Int = 15
        ): SliderWidgetModel {
            val sliderModel = SliderWidgetModel().apply {
                setWidth(-1.0)
                setHeight(112.0)
            }

            val size = FP.size(channelUserList).coerceAtMost(showSize)
            val maxShow = FP.size(channelUserList) > showSize

            for (index in 0 until size) {
                // Only reached when size > 0, so the list is non-null here.
                val userInfo = channelUserList!![index]
                val item = createFriendAndAttendItem(
                    userInfo.uid, userInfo.nick, userInfo.logo, userInfo.topSid, userInfo.subSid,
                    sliderModel.getItems().size == 0, true
                )
                sliderModel.getItems().add(item)
            }

            // The margin is applied after the items are added. It affects the slider as a whole,
            // not the individual cells.
            sliderModel.setMargin(Margin(7, 0, 7, 0))

            if (maxShow) {
                sliderModel.getItems().add(createMoreItem(block))
            }

            return sliderModel
        }

        /**
         * Friends come first, then followed users. A followed user whose uid also appears among
         * the friends is skipped, so nobody shows twice.
         */
        fun getFriendAndAttendModel(
            imFriendChannelInfos: List<UserInChannelInfo>?,
            attendInfos: List<UserInChannelInfo>?
        ): SliderWidgetModel {
            val sliderModel = SliderWidgetModel().apply {
                setWidth(-1.0)
                setHeight(112.0)
            }

            imFriendChannelInfos?.forEach {
                val item = createFriendAndAttendItem(
                    it.uid, it.nick, it.logo, it.topSid, it.subSid,
                    sliderModel.getItems().size == 0,
                    true
                )
                sliderModel.getItems().add(item)
            }

            attendInfos?.forEach attend@{ attendInfo ->
                imFriendChannelInfos?.forEach { imFriendChannelInfo ->
                    if (attendInfo.uid == imFriendChannelInfo.uid) {
                        // Leaves only this attendInfo's iteration, which moves on to the next
                        // followed user.
                        return@attend
                    }
                }
                val item = createFriendAndAttendItem(
                    attendInfo.uid, attendInfo.nick, attendInfo.logo, attendInfo.topSid, attendInfo.subSid,
                    sliderModel.getItems().size == 0,
                    false
                )
                sliderModel.getItems().add(item)
            }
            return sliderModel
        }

        /**
         * 92x112 cell with an 80-wide bordered box at x 5, which leaves about 6 on each side
         * between neighbouring cells.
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
                setWidth(92.0)
                setHeight(112.0)
            }

            val boxBg = BlankWidgetModel().apply {
                setX(5.0)
                setY(0.0)
                setWidth(80.0)
                setHeight(112.0)
                setBorderColor("#F2F2F2")
                setBorder(1.0)
                setCorner(12.0)
            }
            model.getItems().add(boxBg)

            // 组合头像
            val iconBg = BlankWidgetModel().apply {
                setX(13.0)
                setY(10.0)
                setWidth(62.0)
                setHeight(62.0)
                setBorderColor("#8086E0")
                setBorder(2.0)
                setCorner(31.0)
            }
            model.getItems().add(iconBg)
            val image = ImageWidgetModel()
            image.setWidth(54.0)
            image.setHeight(54.0)
            // The 54 avatar sits 4 inside the 62 ring: 13 + 4 = 17, matching the ring's 2 border
            // plus a 2 gap.
            image.setX(iconBg.getX() + 4)
            image.setY(iconBg.getY() + 4)
            image.setImgSrc(logo)
            image.setImgRes(R.drawable.default_portrait_140_140)
            image.setCorner(27.0)
            model.getItems().add(image)

            val stateBg = BlankWidgetModel().apply {
                setWidth(21.0)
                setHeight(13.0)
                setBorder(1.5)
                setBorderColor("#ffffff")
                setCorner(6.5)
                // 17 + 16.5 = 33.5, so the 21-wide badge overlaps the lower edge of the ring at y
                // 64.
                setX(image.getX() + 16.5)
                setY(64.0)
                setBgColor("#8086E0")
            }
            model.getItems().add(stateBg)

            val stateImage = ImageWidgetModel()
            stateImage.setWidth(8.0)
            stateImage.setHeight(7.0)
            stateImage.setImgRes(R.mipmap.icon_follow_im_friend_wave)
            stateImage.setX(stateBg.getX() + 6.5)
            stateImage.setY(stateBg.getY() + 3)

            model.getItems().add(stateImage)

            val v = TextWidgetModel()
            v.setWidth(-1.0)
            v.setHeight(22.0)
            v.setX(0.0)
            v.setY(80.0)
            // The display name here comes from ImAndAttentionInfo, not from the local getNick, so
            // the 15-character cut above does not apply.
            v.setText(CoreManager.getCore(ImAndAttentionInfo::class.java).getDisplayNick(uid, nick))
            v.setTextColor("#333333")
            v.setTextSize(11)
            v.setTextVerticalAlignment(VerticalAlignment.CENTER)
            v.setTextHorizontalAlignment(HorizontalAlignment.CENTER)

            model.getItems().add(v)

            // Navigation runs before the click and join-channel reports.
            model.setActionBlock { context, _, _ ->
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
