/*
 * Runs the screen for composing and posting a moment: text with @-mentions, either up to four
 * images or one audio recording, topics, a city and a visibility level. onCreate builds the
 * data-bound layout and a PostDynamicViewModel, then observes the view model's LiveData through
 * small observer classes that update the views. The release button gathers the text, image paths,
 * selected topics, visibleType and mention list and hands them to postDynamic; a verification
 * screen's result comes back through onActivityResult and continues the post with
 * postDynamicImplAfterVerify. Three bottom panels (record, image, emoticon) take turns, tracked by
 * currVisibility and isClickItem. The show functions apply after a 200 ms delay and re-anchor
 * controlLayout above the panel that opened, and the hide functions pin it back to the bottom.
 */
package com.yy.mobile.ui.home.moment.post

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Layout
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.bilibili.boxing.Boxing
import com.almefen.zhuiyin.R
import com.almefen.zhuiyin.databinding.ActivityPostDynamicBinding
import com.yy.mobile.RxBus
import com.yy.mobile.richtext.RichTextManager
import com.yy.mobile.ui.BaseActivity
import com.yy.mobile.ui.component.IEntryItem
import com.yy.mobile.ui.component.action.fetcher.FriendsFetcher
import com.yy.mobile.ui.component.builder.Builder
import com.yy.mobile.ui.home.moment.widgets.MomentAudioView
import com.yy.mobile.ui.home.moment.widgets.OnItemClickListener
import com.yy.mobile.ui.home.moment.widgets.TopicInfo
import com.yy.mobile.ui.home.moment.widgets.TopicSelectedView
import com.yy.mobile.ui.home.moment.widgets.TopicView
import com.yy.mobile.ui.home.moment.widgets.VisibleSelectPopWindow
import com.yy.mobile.ui.toast.Toast
import com.yy.mobile.ui.utils.LifecycleUtils
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.utils.PhotoUtils
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.ui.utils.ext.clickWithTrigger
import com.yy.mobile.ui.utils.ext.dp2px
import com.yy.mobile.ui.widget.InputTextActivity
import com.yy.mobile.ui.widget.MentionEditText
import com.yy.mobile.ui.widget.dialog.ButtonItem
import com.yy.mobile.ui.widget.emoticons.EmoticonsView
import com.yy.mobile.ui.widget.photopicker2.MediaLoader
import com.yy.mobile.util.YYFileUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import com.yy.spf.proto.SpfAsyncdynamic
import com.garvato.business.statistic.StatisticReport
import com.garvato.common.core.CoreManager

import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Reached through the route path in the annotation. As the View.OnClickListener, it receives every
 * toolbar click registered in initView, and onClick compares the clicked view against findViewById
 * results one at a time.
 */
@Route(path = "/GVJump/Jump/moment/post")
class PostDynamicActivity : BaseActivity(), View.OnClickListener {

    /**
     * Holds RECORD, IMAGE or EXP and starts as RECORD. It is assigned only inside the delayed show
     * runnables, so it changes about 200 ms after a toolbar click, not at the click.
     */
    internal var currVisibility = RECORD
    /**
     * Created in onCreate. Every use goes through ?., so calls made before onCreate or after a
     * failed creation do nothing.
     */
    internal var mViewModel: PostDynamicViewModel? = null
    private var mDataBinding: ActivityPostDynamicBinding? = null
    private var emoticonsView: EmoticonsView? = null
    private var mTopicSelectedView: TopicSelectedView? = null

    internal var photoAdapter: DynamicPhotoAdapter? = null
    internal var popWindow: VisibleSelectPopWindow? = null
    internal var isSoftInputShow: Boolean = false
    /**
     * The two entries of the image-source popup (album and camera), built in
     * initDynamicPhotoLayout and shown by onAddImage.
     */
    private var portraitSettingBtnItems: MutableList<ButtonItem>? = null
    /**
     * Estimated pixel width of one character, measured once in needBreakLine from the first text
     * line. A value of 0 means it has not been measured yet, which also disables the line-break
     * check.
     */
    private var widthPerWord: Float = 0f//一个字的宽度

    /**
     * Set true by a toolbar panel switch and cleared by the delayed show runnable or by a dialog's
     * cancel. While it is true, handleViewStatus ignores keyboard changes, so hiding the soft
     * input during a switch does not reopen the old panel.
     */
    internal var isClickItem = false

    /**
     * Sent with postDynamic and changed only by the visibility popup's onSelect.
     */
    private var visibleType = SpfAsyncdynamic.VisibleType.ALL_VISIBLE



    /**
     * Picks the content-type code for the exit report. With the audio view visible it reports "1"
     * when there is text and "3" without; otherwise it reports "5" with no images, "2" with images
     * and text, and "4" with images only. For example, a hidden audio view, two images and empty
     * text give "4". It is called just before the exit confirmation is shown.
     */
    private fun reportEvent0602_0034() {
        val entrance = if (findViewById<MomentAudioView>(R.id.momentAudioView)!!.visibility == View.VISIBLE) {
            if (findViewById<MentionEditText>(R.id.editView)!!.text.toString().isNotEmpty()) {
                //带音频的文字动态
                "1"
            } else {
                //纯音频动态
                "3"
            }
        } else {
            // A missing adapter yields null here, which counts as no images.
            val images = photoAdapter?.getImageList()
            if (images.isNullOrEmpty()) {
                //纯文字动态
                "5"
            } else {
                if (findViewById<MentionEditText>(R.id.editView)!!.text.toString().isNotEmpty()) {
                    //带图片的文字动态
                    "2"
                } else {
                    //纯图片动态
                    "4"
                }
            }
        }
        CoreManager.getStatisticCore().reportExitContentType(entrance)
    }

    /**
     * Reorders the photo grid by dragging. Drags start only from onItemLongClick, and swiping is
     * disabled. While a drag is in progress, onMove only animates rows with notifyItemMoved; the
     * adapter's data is reordered once, through swapList, when the drag ends in onSelectedChanged.
     */
    private val mItemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {

        // Becomes true once onMove accepts any move, so a drag released without moving causes no
        // swap.
        var isMove = false
        // True between drags, so the first onMove of the next drag records its starting position.
        var isReset = true
        // Adapter position where the current drag began; later onMove calls see intermediate
        // positions and must not overwrite it.
        var fromPosition = 0
        var targetPosition = 0
        // Last action state passed to onSelectedChanged.
        var actionState = 0

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            val swipeFlags = 0 //不支持侧滑
            val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags)
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Only the first onMove of a drag captures the origin; isReset stays false until the
            // drag goes idle.
            if (isReset) {
                fromPosition = viewHolder.adapterPosition
                isReset = false
            }
            targetPosition = target.adapterPosition
            if (photoAdapter == null) {
                return false
            }
            // A target whose item has type 0 refuses the move, so nothing can be dropped onto that
            // slot.
            return if (photoAdapter!!.getAllDataList()[targetPosition].type == 0) {
                false
            } else {
                isMove = true
                // Only the adapter is notified here; the backing list keeps its order until the
                // drag ends.
                photoAdapter?.notifyItemMoved(viewHolder.adapterPosition, target.adapterPosition)
                true
            }
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

        override fun isLongPressDragEnabled(): Boolean { //不支持长按拖动
            return false
        }

        // ItemTouchHelper calls this with ACTION_STATE_DRAG when a drag starts and with
        // ACTION_STATE_IDLE when it is released.
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            super.onSelectedChanged(viewHolder, actionState)
            this.actionState = actionState
            photoAdapter?.let {
                // If the last target is an item of type 0, position 1 is used as the target
                // instead. The size check keeps the index inside the list.
                if (targetPosition < it.getAllDataList().size && it.getAllDataList()[targetPosition].type == 0) {
                    targetPosition = 1
                }
            }
            // Commits the reorder once on release. For example, dragging from 0 to 2 and letting
            // go calls swapList(0, 2), then clears isMove.
            if (isMove && actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                photoAdapter?.swapList(fromPosition,targetPosition)
                isMove = false
            }
            // Re-arms origin capture for the next drag, whether or not anything moved.
            if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                isReset = true
            }
        }

    })

    /**
     * Sets the release button's background, text colour and enabled flag together. It is called
     * from the text watcher, from image add and remove, from panel switches and from observers, so
     * each caller decides what counts as postable content.
     */
    internal fun btnReleaseDynamicEnable(state: Boolean) {
        findViewById<TextView>(R.id.btnReleaseDynamic)!!
            .setBackgroundResource(if (state) R.drawable.shape_round_orange else R.drawable.shape_round_gray)
        findViewById<TextView>(R.id.btnReleaseDynamic)!!
            .setTextColor(
                if (state) {
                    Color.WHITE
                } else {
                    Color.parseColor("#FFBBBBBB")
                }
            )
        findViewById<TextView>(R.id.btnReleaseDynamic)!!.isEnabled = state
    }

    /**
     * The layout is bound before the view model is created and registered as a lifecycle observer.
     * initView runs before any observer is attached, so photoAdapter, popWindow and the emoticon
     * view exist when observers or click callbacks use them.
     */
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_post_dynamic)
        mViewModel = PostDynamicViewModel()
        LifecycleUtils.addObserver(context, mViewModel)
        mDataBinding?.viewModel = mViewModel
        mViewModel?.initSoftInputManager(this)
        // Any record file is deleted before the UI is built.
        mViewModel?.deleteRecordFile()
        initView()
        // A non-empty city name shows the name, the close icon and the highlighted background;
        // null or empty restores the placeholder text and removes both.
        mViewModel?.selectCityLiveData?.observe(this, Observer {
            if (!it.isNullOrEmpty()) {
                findViewById<TextView>(R.id.btnSelectCity)!!.text = it
                findViewById<ImageView>(R.id.btnCityClose)!!.visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.selectCityLayout)!!
                    .setBackgroundResource(R.drawable.post_dynamic_city_select_bg)
            } else {
                findViewById<TextView>(R.id.btnSelectCity)!!.text = "添加地点"
                findViewById<ImageView>(R.id.btnCityClose)!!.visibility = View.GONE
                findViewById<LinearLayout>(R.id.selectCityLayout)!!.setBackgroundResource(0)

            }
        })

        // Recording states 0..3 (idle, recording, recorded, playing) drive the audio view.
        mViewModel?.recordUIStatusLiveData?.observe(this, PostDynamicActivityAudioObserver(this))

        // Playback events of the audio view go to a callback that holds this activity.
        findViewById<MomentAudioView>(R.id.momentAudioView)?.playCallBack = PostDynamicActivityPlayCallback(this)

        mViewModel?.recordTimeLiveData?.observe(this, PostDynamicActivityTipObserver(this))

        // Shows a progress dialog while files upload; false dismisses whatever dialog
        // dialogManager currently holds.
        mViewModel?.showUploadProgressDialog?.observe(this, Observer { p ->
            kotlin.run {
                if (p) {
                    dialogManager.showProgressDialog(this@PostDynamicActivity, "正在上传文件")
                } else {
                    dialogManager.dismissDialog()
                }

            }
        })

        mViewModel?.authInfoLiveData?.observe(this, PostDynamicAuthInfoObserver(this))

        mViewModel?.dynamicPostResult?.observe(this, PostDynamicSuccessObserver(this))

        // The friend picker opened from the @ button or the @ character reports its result as an
        // AtSubmitActionEvent on RxBus. bindToLifecycle ties the subscription to this activity,
        // and events are delivered on the main thread because handleAtFriends edits the text view.
        RxBus.getDefault().register(AtSubmitActionEvent::class.java)
            .compose(this.bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { atSubmitActionEvent ->
                handleAtFriends(atSubmitActionEvent)
            }

        //编辑框输入状态是否显示
        mViewModel?.softIntLiveData?.observe(this, PostDynamicSoftInputObserver(this))

        mViewModel?.permissionNeverShowLiveData?.observe(this, PostDynamicActivityPermissionObserver(this))

        // A topic passed in the launch extras becomes the preselected topic.
        val intent = intent
        initDefaultTopic(intent)
    }

    /**
     * Missing extras or missing keys yield id 0 and empty strings, which setDefaultTopicList then
     * ignores.
     */
    private fun initDefaultTopic(intent: Intent) {
        val bundle = intent.extras
        if (bundle != null) {
            val topicId = bundle.getLong(BUNDLE_KEY_TOPIC_ID, 0L)
            val topicTitle = bundle.getString(BUNDLE_KEY_TOPIC_TITLE, "")
            val cover = bundle.getString(BUNDLE_KEY_TOPIC_URL, "")
            setDefaultTopicList(topicId, topicTitle, cover)
        }
    }

    //设置默认话题
    private fun setDefaultTopicList(topicId: Long, title: String, cover: String) {
        // Ids of 0 or below mean no default topic, so nothing is sent to the view model.
        if (topicId <= 0) return
        val mTopicList = mutableListOf<TopicInfo>()
        val topicBaseInfo = SpfAsyncdynamic.TopicBaseInfo.newBuilder()
            .setTitle(title)
            .setTopicId(topicId)
            .setCoverUrl(cover)
            .build()
        // The topic is wrapped in a one-element list and passed to updateTopicList.
        mTopicList.add(TopicInfo(topicBaseInfo, true))
        mViewModel?.run {
            updateTopicList(mTopicList)
        }
    }

    //根据软键盘状态切换底部面板
    internal fun handleViewStatus(softIntStatus: Boolean) {
        // Called by the soft-input observer. When the keyboard hides, it reopens the panel
        // recorded in currVisibility; when the keyboard shows, it only re-highlights that panel's
        // toolbar icon. It is skipped during a toolbar switch because the show function for the
        // new panel handles the layout.
        if (isClickItem) {
            return
        }
        // For example, with currVisibility == IMAGE and the keyboard closing,
        // showDynamicPhotoLayout runs and the grid appears 200 ms later.
        when (currVisibility) {
            RECORD -> {
                if (!softIntStatus) {
                    showRecordLayout()
                } else {
                    findViewById<ImageView>(R.id.btnRecord)?.setImageResource(R.drawable.ic_post_dynamic_mic_select)
                }
            }
            IMAGE -> {
                if (!softIntStatus) {
                    showDynamicPhotoLayout()
                } else {
                    findViewById<ImageView>(R.id.btnPic)
                        ?.setImageResource(R.drawable.ic_post_dynamic_pic_select)
                }
            }
            EXP -> {
                if (!softIntStatus) {
                    showEmoticonsView()
                } else {
                    findViewById<ImageView>(R.id.btnExp)
                        ?.setImageResource(R.drawable.ic_post_dynamic_exp_select)
                }
            }

        }

    }

    /**
     * Wires the toolbar clicks, the release button, the visibility popup, mention handling, touch
     * handling and the text watcher, then builds the photo grid and the emoticon panel.
     */
    private fun initView() {
        // Each view listed here is dispatched through onClick.
        setViewOnClickListeners(
            this, findViewById(R.id.btnFinish), findViewById(R.id.btnSelectCity),
            findViewById(R.id.btnCityClose), findViewById(R.id.visibleSelect), findViewById(R.id.btnSelectTopic)
            , findViewById(R.id.btnSelectCity), findViewById(R.id.btnRecord), findViewById(R.id.btnPic)
            , findViewById(R.id.btnExp), findViewById(R.id.btnAt), findViewById(R.id.photoTipClose)
            , findViewById(R.id.audioDelete)
        )

        // The release button is wired on its own through clickWithTrigger with 1500 instead of
        // going through onClick.
        findViewById<TextView>(R.id.btnReleaseDynamic)!!
            .clickWithTrigger(1500) {
                // Posting stops here when checkNetToast returns false.
                if (!checkNetToast()) {
                    return@clickWithTrigger
                }

                // Length is measured with InputTextActivity.calculateLength, not String.length,
                // and checked against MAX_LENGTH (240).
                if (InputTextActivity.calculateLength(findViewById<MentionEditText>(R.id.editView)!!.text.toString())
                        .toInt() > MAX_LENGTH
                ) {
                    toast("最多只能输入${MAX_LENGTH}个字!")
                    return@clickWithTrigger
                }

                // Paths are collected in the adapter's current order, so a drag reorder changes
                // the order sent.
                var urlList = arrayListOf<String>()
                photoAdapter?.getImageList()?.forEach {
                    urlList.add(it.path)
                }
                var atList: MutableList<SpfAsyncdynamic.AtUserInfo> = getAtUserInfoSet()
                // Audio mode is inferred from the audio view's visibility. Topics come from
                // TopicView's current selection, and mentions from the edit text's mention list.
                mViewModel?.postDynamic(
                    findViewById<MomentAudioView>(R.id.momentAudioView)!!.visibility == View.VISIBLE,
                    findViewById<MentionEditText>(R.id.editView)!!.text.toString(),
                    urlList,
                    findViewById<TopicView>(R.id.topicView)!!.getSelectedTopics().toMutableList(),
                    visibleType,
                    atList
                )

            }

        //选择可见类型
        popWindow = VisibleSelectPopWindow(
            findViewById<TextView>(R.id.visibleSelect)!!.text.toString(),
            findViewById<LinearLayout>(R.id.visibleLayout)!!,
            object : OnItemClickListener {
                // Sets visibleType and reports code 1, 2 or 3 for the three popup labels. A label
                // matching none of them still updates the text but leaves visibleType unchanged.
                override fun onSelect(string: String) {
                    findViewById<TextView>(R.id.visibleSelect)!!.text = string
                    when (string) {
                        "所有人可见" -> {
                            visibleType = SpfAsyncdynamic.VisibleType.ALL_VISIBLE
                            CoreManager.getStatisticCore().reportVisibleTypeSelect("1")
                        }
                        "好友可见" -> {
                            visibleType = SpfAsyncdynamic.VisibleType.FRIENDS_VISIBLE
                            CoreManager.getStatisticCore().reportVisibleTypeSelect("2")

                        }
                        "仅自己可见" -> {
                            visibleType = SpfAsyncdynamic.VisibleType.PRIVATE_VISIBLE
                            CoreManager.getStatisticCore().reportVisibleTypeSelect("3")
                        }
                    }

                }
            })
        // Mentions are highlighted in blue, and "@" is set as the mention pattern.
        findViewById<MentionEditText>(R.id.editView)!!.setMentionTextColor(Color.parseColor("#4E9FFD"))
        findViewById<MentionEditText>(R.id.editView)!!
            .setPattern("@", "")
        findViewById<MentionEditText>(R.id.editView)!!.setOnMentionInputListener(object :
            MentionEditText.OnMentionInputListener {
            // Typing the mention character opens the friend picker, which reports entrance 2; the
            // toolbar @ button reports 1. The picked friends come back through RxBus to
            // handleAtFriends.
            override fun onMentionCharacterInput(at: String?) {
                CoreManager.getStatisticCore().reportAtEntrance(2)
                Builder.getBuilder()
                    .setContext(this@PostDynamicActivity)
                    .setResultFetcher(FriendsFetcher())
                    .setConfirmAction(AtSubmitAction())
                    .build()
            }
        })

        // On ACTION_DOWN the three bottom panels close. Returning false lets the edit text still
        // take focus and raise the keyboard.
        findViewById<MentionEditText>(R.id.editView)!!.setOnTouchListener { _, motionEvent ->
            if (motionEvent != null && motionEvent.action == MotionEvent.ACTION_DOWN) {
                hideRecordLayout()
                hideDynamicPhotoLayout()
                hideEmoticonsView()
            }
            false
        }

        // Any touch on the root dismisses the visibility popup without consuming the event.
        findViewById<RelativeLayout>(R.id.rootView)!!.setOnTouchListener { _, event ->
            popWindow?.dismiss()
            false
        }

        // The watcher keeps the release button and the over-limit counter in step with the text.
        findViewById<MentionEditText>(R.id.editView)!!.addTextChangedListener(TextWatcherImpl())

        initDynamicPhotoLayout()
        initEmoticonsView()
    }

    /**
     * The grid has four columns, matching the four-image cap.
     */
    private fun initDynamicPhotoLayout() {
        findViewById<RecyclerView>(R.id.dynamicPhoto)!!.layoutManager = GridLayoutManager(this, 4)
        photoAdapter = DynamicPhotoAdapter(this, object : OnHolderClickListener {
            override fun onAddImage() {
                // At four images the add tile only shows a toast; otherwise it reports the current
                // count and opens the album/camera popup.
                if ((photoAdapter?.getImageList()?.size ?: 0) >= 4) {
                    SingleToastUtil.showToast("最多选择4张图片")
                    return
                }
                CoreManager.getStatisticCore().reportAddImageClick((photoAdapter?.getImageList()?.size ?: 0).toString())
                dialogManager.showCommonPopupDialog(null, portraitSettingBtnItems, getString(R.string.str_cancel))
            }

            // After a removal the button stays enabled only if text or at least one image remains.
            override fun onCloseImage(position: Int) {
                photoAdapter?.removeImage(position)
                btnReleaseDynamicEnable(
                    findViewById<MentionEditText>(R.id.editView)!!.text.toString().isNotEmpty()
                            || (photoAdapter?.getImageList()?.size ?: 0) > 0
                )
            }

            // Opens the viewer at the image whose path equals the clicked url; without a match it
            // opens at index 0. For example, paths [a, b, c] and url b give selectIndex 1.
            override fun onImageClick(position: Int, url: String) {
                photoAdapter?.getImageList()?.let { images ->
                    val pathList = arrayListOf<String>()
                    var selectIndex = 0
                    var index = 0
                    for (info in images) {
                        pathList.add(info.path)
                        if (url == info.path) {
                            selectIndex = index
                        }
                        index++
                    }
                    NavigationUtils.toPhotoViewPagerDisPlay(context, pathList, selectIndex, false)
                }
            }
        })
        // The grid gets 2 dp of item spacing.
        findViewById<RecyclerView>(R.id.dynamicPhoto)!!.addItemDecoration(SpaceGridItemDecoration(2f.dp2px()))
        findViewById<RecyclerView>(R.id.dynamicPhoto)!!.adapter = photoAdapter
        // Long-press dragging is disabled in the callback, so dragging starts only through
        // startDrag in the item listener below.
        mItemTouchHelper.attachToRecyclerView(findViewById(R.id.dynamicPhoto))
        findViewById<RecyclerView>(R.id.dynamicPhoto)!!.addOnItemTouchListener(object :
            OnRecyclerItemClickListener(findViewById<RecyclerView>(R.id.dynamicPhoto)!!) {
            // Uses vh.layoutPosition to look up the item, so only items of type 1 can start a
            // drag.
            override fun onItemLongClick(vh: RecyclerView.ViewHolder) {
                if (photoAdapter != null) {
                    //只有图片可以拖动排序
                    if (photoAdapter!!.getAllDataList()[vh.layoutPosition].type == 1) {
                        mItemTouchHelper.startDrag(vh)
                    }
                }
            }
        })

        portraitSettingBtnItems = ArrayList()
        portraitSettingBtnItems?.add(ButtonItem("选择手机相册", ButtonItem.OnClickListener {
            // Free slots: for example, one image already added lets the picker choose up to 3.
            val remainCount = 4 - (photoAdapter?.getImageList()?.size ?: 0)
            if (remainCount == 0) {
                SingleToastUtil.showToast("最多选择4张图片")
                return@OnClickListener
            }
            CoreManager.getStatisticCore().reportPhotoSourceSelect("1")
            // The picked media come back in onActivityResult with SELECT_PHOTO_REQUEST_CODE.
            NavigationUtils.toPhotoPickActivityForResult(this, SELECT_PHOTO_REQUEST_CODE, remainCount)
        }))
        portraitSettingBtnItems?.add(ButtonItem(getString(R.string.str_open_camera), ButtonItem.OnClickListener {
            if ((photoAdapter?.getImageList()?.size ?: 0) >= 4) {
                SingleToastUtil.showToast("最多选择4张图片")
                return@OnClickListener
            }
            CoreManager.getStatisticCore().reportPhotoSourceSelect("2")
            // The photo comes back in onActivityResult with CAMERA_PHOTO_REQUEST_CODE.
            PhotoUtils.takePhoto(this, CAMERA_PHOTO_REQUEST_CODE, 1, 5)
        }))
    }

    /**
     * The emoticon panel sits in emoticonLayout and writes into editView; both of its callbacks do
     * nothing here.
     */
    private fun initEmoticonsView() {
        emoticonsView = EmoticonsView(
            this,
            findViewById(R.id.emoticonLayout),
            { }, findViewById(R.id.editView)
        )
        emoticonsView?.setOnEmoticonInputListener { }

        emoticonsView?.goneLine()
    }

    //从activity返回数据的时候 会回调该方法
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A non-OK result is logged and ignored for every request code.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            MLog.info(this, "return is not ok,resultCode=%d", resultCode)
            return
        }
        if (requestCode == SELECT_PHOTO_REQUEST_CODE && data != null) {
            // Picked media are turned into paths and passed to setImageList. The button state is
            // taken from the picked count alone.
            val selectPhotos = MediaLoader.mediaToPathList(Boxing.getResult(data))
            btnReleaseDynamicEnable(selectPhotos.size > 0)
            photoAdapter?.setImageList(selectPhotos)
            if (!photoAdapter?.getImageList().isNullOrEmpty()) {
                showPhotoTip()
            }
        }

        // The camera result carries its paths under "portrait_clip_key", and only the first is
        // used. When offline, the file is deleted and not added.
        if (requestCode == CAMERA_PHOTO_REQUEST_CODE && data != null) {
            val photos = data.getStringArrayExtra("portrait_clip_key")
            if (!photos.isNullOrEmpty()) {
                val path = photos[0]
                if (!isNetworkAvailable()) {
                    YYFileUtils.removeFile(path)
                    checkNetToast()
                    return
                }
                photoAdapter?.addImage(path)
                if (!photoAdapter?.getImageList().isNullOrEmpty()) {
                    showPhotoTip()
                }
                btnReleaseDynamicEnable(!photoAdapter?.getImageList().isNullOrEmpty())
            }
        }

        // A failed verification shows a toast and stops. On success the token and the strategy are
        // forwarded, with the strategy defaulting to -1 when absent.
        if (requestCode == VERIFY_REQUEST_CODE && data != null) {
            if (!data.getBooleanExtra("verifyResult", false)) {
                Toast.makeText(context, "验证失败，请稍后重试", android.widget.Toast.LENGTH_SHORT).show()
                return
            }

            val verifyToken = data.getStringExtra("verifyToken")
            val verifyStrategy = data.getIntExtra("verifyStrategy", -1)

            onVerifyResult(verifyToken, verifyStrategy)
        }
    }

    /**
     * Only the token, the strategy and the current mention list are passed here; text, images and
     * topics are not sent again from this method.
     */
    private fun onVerifyResult(verifyToken: String?, verifyStrategy: Int) {
        if (!checkNetToast()) {
            return
        }
        val atList: MutableList<SpfAsyncdynamic.AtUserInfo> = getAtUserInfoSet()
        mViewModel?.postDynamicImplAfterVerify(verifyToken, verifyStrategy, atList)
    }

    /**
     * The mention list belongs to the edit text, whose ranges handleAtFriends registers through
     * addFilterRange.
     */
    private fun getAtUserInfoSet(): MutableList<SpfAsyncdynamic.AtUserInfo> {
        return findViewById<MentionEditText>(R.id.editView)!!.mentionList
    }

    /**
     * Resizes the editor's scroll area so its bottom lands on viewBottom. For example, a bottom of
     * 800 and a viewBottom of 650 reduce the height by 150; a negative distance makes it taller.
     */
    internal fun changeEditViewLayoutParams(viewBottom: Float) {
        val distance = findViewById<ScrollView>(R.id.editViewLayout)!!.bottom - viewBottom
        getEditViewLayoutLayoutParams().apply {
            height = (height - distance).toInt()
        }
        findViewById<ScrollView>(R.id.editViewLayout)!!.requestLayout()
    }

    /**
     * Restores the default 157 dp height, requesting layout only when the height actually differs.
     */
    internal fun resetEditViewLayoutParams() {
        val layoutParams = findViewById<ScrollView>(R.id.editViewLayout)!!.layoutParams as RelativeLayout.LayoutParams
        if (layoutParams.height != 157f.dp2px()) {
            layoutParams.height = 157f.dp2px()
            findViewById<ScrollView>(R.id.editViewLayout)!!.requestLayout()
        }
    }

    internal fun handleAtFriends(atSubmitActionEvent: AtSubmitActionEvent) {
        val atList = mutableListOf<SpfAsyncdynamic.AtUserInfo>()
        val textInputBox: EditText? = findViewById(R.id.editView)
        val originalTextInputBox = StringBuilder(textInputBox?.text.toString())


        // Entries are processed in the picker's order, so each start is the buffer length after
        // the previous entry was added.
        atSubmitActionEvent.items?.forEach { item ->
            // 插入艾特用户
            val needBreakLine: Boolean = needBreakLine(item)
            //删除多余的@符号
            if (originalTextInputBox.endsWith("@")) {
                // Removes the "@" that opened the picker, so the mention does not end up with two
                // of them.
                originalTextInputBox.deleteCharAt(originalTextInputBox.length - 1)
            }
            if (needBreakLine) {
                originalTextInputBox.append("\n")
            }

            // Both branches yield the current buffer length.
            val start = if (originalTextInputBox.isNotEmpty()) {
                originalTextInputBox.length
            } else {
                0
            }

            originalTextInputBox.append("@")
                .append(item.title)
                .append(" ")
            val end = originalTextInputBox.length

            val atUser = SpfAsyncdynamic.AtUserInfo.newBuilder()
                .setAvatarUrl(item.logoUrl ?: "")
                .setNickName(item.title ?: "")
                .setUid(item.id)
                .setPosition(start)
                .setLength(end - start)
                .build()
            atList.add(atUser)

        }
        // Mention ranges are registered before setText so the new content is styled and tracked as
        // mentions.
        findViewById<MentionEditText>(R.id.editView)!!.addFilterRange(atList)
        // Replacing the whole text also runs TextWatcherImpl, which refreshes the button and the
        // counter.
        textInputBox?.setText(originalTextInputBox)

        // 上报AT的用户的uid
        atSubmitActionEvent.items.let {
            // Picked uids are reported joined by underscores, and the trailing one is dropped. For
            // example, ids 12 and 34 give "12_34".
            if (it.isNotEmpty()) {
                val uidStr = StringBuilder()
                it.forEach { item ->
                    uidStr.append("${item.id}").append("_")
                }
                if (uidStr.isNotEmpty()) {
                    uidStr.deleteCharAt(uidStr.length - 1)
                }
                CoreManager.getCore(StatisticReport::class.java).reportAtUserIds(uidStr.toString())
            }
        }

    }

    /**
     * 检查是否需要换行
     */
    private fun needBreakLine(item: IEntryItem): Boolean {
        var breakLine = false
        val layout: Layout = findViewById<MentionEditText>(R.id.editView)!!.layout
        //估算每个字的宽度
        if (layout.getLineEnd(0) > 0 && widthPerWord == 0f) {
            widthPerWord = layout.getLineWidth(0) / layout.getLineEnd(0)
        }
        val line = layout.lineCount - 1
        if (widthPerWord > 0 && layout.getLineEnd(line) > 0) {
            val textWidth = (layout.getLineEnd(line) - layout.getLineStart(line) + 3 + item.title.length) * widthPerWord
            if (textWidth > findViewById<MentionEditText>(R.id.editView)!!.width) {
                breakLine = true
            }
        }
        return breakLine
    }

    /**
     * Because the vararg comes first, callers must pass translationY by name.
     */
    internal fun setViewTranslationY(vararg views: View, translationY: Float) {
        for (view in views) {
            view.translationY = translationY
        }
    }

    /**
     * The request codes 1000, 2000 and 3000 tell the onActivityResult branches apart. RECORD,
     * IMAGE and EXP are the values of currVisibility, IS_SHOW_PHOTO_TIP is the preference key for
     * the one-time tip, and the bundle keys name the default-topic extras.
     */
    companion object {
        const val SELECT_PHOTO_REQUEST_CODE = 1000
        const val CAMERA_PHOTO_REQUEST_CODE = 2000
        const val RECORD = 0
        const val IMAGE = 1
        const val EXP = 2
        const val IS_SHOW_PHOTO_TIP = "IS_SHOW_PHOTO_TIP"
        const val MAX_LENGTH = 240
        const val VERIFY_REQUEST_CODE = 3000

        const val BUNDLE_KEY_TOPIC_ID = "BUNDLE_KEY_TOPIC_ID"
        const val BUNDLE_KEY_TOPIC_TITLE = "BUNDLE_KEY_TOPIC_TITLE"
        const val BUNDLE_KEY_TOPIC_URL = "BUNDLE_KEY_TOPIC_URL"


        const val TAG = "PostDynamicActivity"
    }

    /**
     * A draft with text, a recording or images is reported and needs confirmation before leaving;
     * an empty draft leaves at once. The exit report is "2" when the release button is enabled and
     * "1" otherwise.
     */
    override fun onBackPressed() {
        if (findViewById<MentionEditText>(R.id.editView)!!.text.toString().isNotEmpty()
            || mViewModel?.hasRecordFile() == true
            || !photoAdapter?.getImageList().isNullOrEmpty()) {
            reportEvent0602_0034()
            SwitchImageConfirmDialog(this, "", "退出后不会保存已编辑的内容，是否退出？",
                object : OnEnterListener {
                    override fun onEnter() {
                        // The button state is read when the user confirms, not when back was
                        // pressed.
                        val type = if (findViewById<TextView>(R.id.btnReleaseDynamic)!!.isEnabled) {
                            "2"
                        } else {
                            "1"
                        }
                        CoreManager.getStatisticCore().reportExitClick(type)
                        finish()
                    }

                    override fun onCancel() {

                    }
                }).show()
        } else {
            val type = if (findViewById<TextView>(R.id.btnReleaseDynamic)!!.isEnabled) {
                "2"
            } else {
                "1"
            }
            CoreManager.getStatisticCore().reportExitClick(type)
            super.onBackPressed()
        }
    }

    /**
     * Routes clicks by comparing view identity against findViewById results.
     */
    override fun onClick(v: View) {
        // Closing the tip stores the preference flag, so showPhotoTip never shows it again.
        if (v == findViewById<View>(R.id.photoTipClose)) {
            findViewById<FrameLayout>(R.id.photoTipLayout)!!.visibility = View.INVISIBLE
            CommonPref.instance().putBoolean(IS_SHOW_PHOTO_TIP, true)
        } else if (v == findViewById<View>(R.id.btnFinish)) {
            // Works like onBackPressed but ends with finish().
            if (findViewById<MentionEditText>(R.id.editView)!!.text.toString().isNotEmpty()
                || mViewModel?.hasRecordFile() == true || !photoAdapter?.getImageList().isNullOrEmpty()) {
                reportEvent0602_0034()
                SwitchImageConfirmDialog(this, "", "退出后不会保存已编辑的内容，是否退出？",
                    object : OnEnterListener {
                        override fun onEnter() {
                            val type = if (findViewById<TextView>(R.id.btnReleaseDynamic)!!.isEnabled) {
                                "2"
                            } else {
                                "1"
                            }
                            CoreManager.getStatisticCore().reportExitClick(type)
                            finish()
                        }

                        override fun onCancel() {

                        }
                    }).show()
            } else {
                val type = if (findViewById<TextView>(R.id.btnReleaseDynamic)!!.isEnabled) {
                    "2"
                } else {
                    "1"
                }
                CoreManager.getStatisticCore().reportExitClick(type)
                finish()
            }
        } else if (v == findViewById<TextView>(R.id.btnSelectCity)) {//城市选择
            // City selection is delegated to the view model, and the result returns through
            // selectCityLiveData.
            mViewModel?.selectCity()
        } else if (v == findViewById<ImageView>(R.id.btnCityClose)) {//删除当前城市
            // Clearing the city here changes only these views.
            findViewById<TextView>(R.id.btnSelectCity)!!.text = "添加地点"
            findViewById<ImageView>(R.id.btnCityClose)!!.visibility = View.GONE
            findViewById<LinearLayout>(R.id.selectCityLayout)!!
                .setBackgroundResource(0)
        } else if (v == findViewById<TextView>(R.id.btnSelectTopic)) {
            CoreManager.getStatisticCore().reportToolbarClick("4")
            // The topic dialog starts from TopicView's current selection and reports changes to
            // the listener.
            mTopicSelectedView = TopicSelectedView(
                this@PostDynamicActivity,
                findViewById<TopicView>(R.id.topicView)!!.getSelectedTopics(),
                PostDynamicActivityTopicListener(this))
            mTopicSelectedView?.show()
        } else if (v == findViewById<TextView>(R.id.visibleSelect)) {
            CoreManager.getStatisticCore().reportToolbarClick("5")
            popWindow?.showAsDropDown(findViewById<TextView>(R.id.visibleSelect)!!.text.toString())
        } else if (v == findViewById<ImageView>(R.id.btnRecord)) {
            // Switching to audio: a tap on the current mode only hides the keyboard. The
            // mode-switch report is skipped when coming from emoticons. Existing images require
            // confirmation because the switch drops them.
            CoreManager.getStatisticCore().reportToolbarClick("1")
            mViewModel?.hideSoftInput(findViewById<MentionEditText>(R.id.editView))
            if (currVisibility == RECORD) {
                return
            }
            // Set before the keyboard hides, so handleViewStatus does not reopen the image panel.
            isClickItem = true
            if (currVisibility != EXP) {
                CoreManager.getStatisticCore().reportModeSwitchClick("2")
            }
            if (!photoAdapter?.getImageList().isNullOrEmpty()) {
                SwitchImageConfirmDialog(this, "切换音频模式", "你已上传了图片，切换成音频后将不保存图片，是否要切换成发送音频动态？",
                    object : OnEnterListener {
                        override fun onEnter() {

                            // An empty list passed to setImageList discards the images, and the
                            // button then depends only on text.
                            val data = arrayListOf<String>()

                            photoAdapter?.setImageList(data)
                            btnReleaseDynamicEnable(findViewById<MentionEditText>(R.id.editView)!!.text.toString().isNotEmpty())
                            mViewModel?.hideSoftInput(findViewById<MentionEditText>(R.id.editView))
                            hideDynamicPhotoLayout()
                            hideEmoticonsView()
                            showRecordLayout()
                            if (currVisibility != EXP) {
                                CoreManager.getStatisticCore()?.reportModeSwitched("2")
                            }

                        }

                        // Cancelling clears isClickItem, since no show runnable will clear it.
                        override fun onCancel() {
                            isClickItem = false
                        }
                    }).show()
            } else {
                mViewModel?.hideSoftInput(findViewById<MentionEditText>(R.id.editView))
                hideDynamicPhotoLayout()
                hideEmoticonsView()
                showRecordLayout()
                if (currVisibility != EXP) {
                    CoreManager.getStatisticCore().reportModeSwitched("2")
                }
            }

        } else if (v == findViewById<ImageView>(R.id.btnPic)) {
            CoreManager.getStatisticCore().reportToolbarClick("2")
            mViewModel?.hideSoftInput(findViewById<MentionEditText>(R.id.editView))
            if (currVisibility == IMAGE) {
                return
            }
            isClickItem = true
            if (currVisibility != EXP) {
                CoreManager.getStatisticCore().reportModeSwitchClick("1")
            }
            // A null view model also yields true here and goes through the confirmation path.
            if (mViewModel?.hasRecordFile() != false) {
                SwitchImageConfirmDialog(this, "切换图片模式", "你已录好了声音，切换成图片后将不保存原音频，是否要切换成发送图片动态？",
                    object : OnEnterListener {
                        override fun onEnter() {
                            // The audio delete branch runs the same two steps in the same order.
                            mViewModel?.isCallbackOnStop = false
                            mViewModel?.clearRecord()
                            findViewById<MomentAudioView>(R.id.momentAudioView)!!.visibility = View.GONE
                            mViewModel?.hideSoftInput(findViewById<MentionEditText>(R.id.editView))
                            hideRecordLayout()
                            hideEmoticonsView()
                            showDynamicPhotoLayout()
                            if (currVisibility != EXP) {
                                CoreManager.getStatisticCore()?.reportModeSwitched("1")
                            }
                        }

                        override fun onCancel() {
                            isClickItem = false
                        }
                    }).show()
            } else {
                mViewModel?.hideSoftInput(findViewById<MentionEditText>(R.id.editView))
                hideRecordLayout()
                hideEmoticonsView()
                showDynamicPhotoLayout()
                if (currVisibility != EXP) {
                    CoreManager.getStatisticCore().reportModeSwitched("1")
                }
            }

        } else if (v == findViewById<ImageView>(R.id.btnExp)) {
            // Switching to emoticons keeps both images and audio, asks for no confirmation and
            // sends no mode-switch report.
            CoreManager.getStatisticCore().reportToolbarClick("3")
            mViewModel?.hideSoftInput(findViewById<MentionEditText>(R.id.editView))
            if (currVisibility == EXP) {
                return
            }
            isClickItem = true
            mViewModel?.hideSoftInput(findViewById<MentionEditText>(R.id.editView))
            hideRecordLayout()
            hideDynamicPhotoLayout()
            showEmoticonsView()
        } else if (v == findViewById<ImageView>(R.id.btnAt)) {
            // The toolbar path reports entrance 1; typing "@" reports 2.
            CoreManager.getStatisticCore().reportAtEntrance(1)
            Builder.getBuilder()
                .setContext(this)
                .setResultFetcher(FriendsFetcher())
                .setConfirmAction(AtSubmitAction())
                .build()
        } else if (v == findViewById<ImageView>(R.id.audioDelete)) {
            // Deleting the audio clears the recording and restores the editor height. If the
            // visible topic view would then overlap the editor, the editor is shrunk to the topic
            // view's top, translationY included.
            mViewModel?.isCallbackOnStop = false
            mViewModel?.clearRecord()
            CoreManager.getStatisticCore().reportPostAction("7")//语音删除
            resetEditViewLayoutParams()
            // The top is taken with its translation so an animated offset is respected.
            val topicViewTop = findViewById<TopicView>(R.id.topicView)!!.top + findViewById<TopicView>(R.id.topicView)!!.translationY
            if (findViewById<TopicView>(R.id.topicView)!!.visibility == View.VISIBLE && findViewById<ScrollView>(R.id.editViewLayout)!!.bottom > topicViewTop) {
                changeEditViewLayoutParams(topicViewTop)
            }
        }
    }

    /**
     * Shows the drag tip at most once. It is skipped when the preference flag is set; otherwise it
     * appears only with two or more images and stores the flag. For example, one image shows
     * nothing, while two images show the tip and set the flag.
     */
    private fun showPhotoTip() {
        if (CommonPref.instance().getBoolean(IS_SHOW_PHOTO_TIP, false)) {
            findViewById<FrameLayout>(R.id.photoTipLayout)!!.visibility = View.INVISIBLE
        } else {
            // Fewer than two images leave the tip unchanged.
            if (photoAdapter?.getImageList() != null && photoAdapter?.getImageList()?.size!! >= 2) {
                findViewById<FrameLayout>(R.id.photoTipLayout)!!.visibility = View.VISIBLE
                CommonPref.instance().putBoolean(IS_SHOW_PHOTO_TIP, true)
            }
        }
    }

    /**
     * The panel change runs after 200 ms: it sets currVisibility, updates the three icons, anchors
     * controlLayout above the photo panel and clears isClickItem. The tip checks below run
     * immediately.
     */
    internal fun showDynamicPhotoLayout() {
        findViewById<RelativeLayout>(R.id.dynamicPhotoLayout)!!.postDelayed({
            currVisibility = IMAGE
            findViewById<RelativeLayout>(R.id.dynamicPhotoLayout)?.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.btnRecord)?.setImageResource(R.drawable.ic_post_dynamic_mic)
            findViewById<ImageView>(R.id.btnExp)?.setImageResource(R.drawable.ic_post_dynamic_exp)
            findViewById<ImageView>(R.id.btnPic)?.setImageResource(R.drawable.ic_post_dynamic_pic_select)
            // Both rules are removed before ABOVE is added, so controlLayout keeps only the new
            // anchor.
            getControlLayoutParams().removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            getControlLayoutParams().removeRule(RelativeLayout.ABOVE)
            getControlLayoutParams().addRule(RelativeLayout.ABOVE, R.id.dynamicPhotoLayout)

            isClickItem = false

        }, 200)
        if (!photoAdapter?.getImageList().isNullOrEmpty()) {
            showPhotoTip()
        }
        if (CommonPref.instance().getBoolean(IS_SHOW_PHOTO_TIP, false)) {
            findViewById<FrameLayout>(R.id.photoTipLayout)!!.visibility = View.INVISIBLE
        }
    }

    /**
     * The layout params are changed in place; the show and hide functions rely on the next layout
     * pass to apply them.
     */
    private fun getControlLayoutParams(): RelativeLayout.LayoutParams {
        return findViewById<LinearLayout>(R.id.controlLayout)!!.layoutParams as RelativeLayout.LayoutParams
    }

    private fun getEditViewLayoutLayoutParams(): RelativeLayout.LayoutParams {
        return findViewById<ScrollView>(R.id.editViewLayout)!!.layoutParams as RelativeLayout.LayoutParams
    }

    /**
     * Same delayed pattern as the photo panel. addRule overwrites any earlier ABOVE anchor with
     * recordLayout.
     */
    internal fun showRecordLayout() {
        findViewById<RelativeLayout>(R.id.recordLayout)?.postDelayed({
            currVisibility = RECORD
            findViewById<RelativeLayout>(R.id.recordLayout)?.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.btnRecord)
                ?.setImageResource(R.drawable.ic_post_dynamic_mic_select)
            findViewById<ImageView>(R.id.btnPic)?.setImageResource(R.drawable.ic_post_dynamic_pic)
            findViewById<ImageView>(R.id.btnExp)?.setImageResource(R.drawable.ic_post_dynamic_exp)
            getControlLayoutParams().removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            // Places controlLayout directly above the record panel.
            getControlLayoutParams().addRule(RelativeLayout.ABOVE, R.id.recordLayout)

            isClickItem = false

        }, 200)
    }

    /**
     * Same delayed pattern, anchoring controlLayout above emoticonLayout.
     */
    internal fun showEmoticonsView() {
        findViewById<View>(R.id.emoticonLayout)?.postDelayed({
            currVisibility = EXP
            emoticonsView?.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.btnRecord)?.setImageResource(R.drawable.ic_post_dynamic_mic)
            findViewById<ImageView>(R.id.btnExp)
                ?.setImageResource(R.drawable.ic_post_dynamic_exp_select)
            findViewById<ImageView>(R.id.btnPic)?.setImageResource(R.drawable.ic_post_dynamic_pic)
            getControlLayoutParams().removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            getControlLayoutParams().removeRule(RelativeLayout.ABOVE)
            getControlLayoutParams().addRule(RelativeLayout.ABOVE, R.id.emoticonLayout)

            isClickItem = false
        }, 200)
    }


    /**
     * Does nothing unless the panel is visible; otherwise it hides the panel, resets the icon and
     * pins the control bar to the bottom.
     */
    internal fun hideDynamicPhotoLayout() {
        if (findViewById<RelativeLayout>(R.id.dynamicPhotoLayout)?.visibility == View.VISIBLE) {
            findViewById<RelativeLayout>(R.id.dynamicPhotoLayout)?.visibility = View.GONE
            findViewById<ImageView>(R.id.btnPic)?.setImageResource(R.drawable.ic_post_dynamic_pic)
            getControlLayoutParams().removeRule(RelativeLayout.ABOVE)
            getControlLayoutParams().addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

        }
    }

    /**
     * Acts only while the record panel is visible.
     */
    internal fun hideRecordLayout() {
        if (findViewById<RelativeLayout>(R.id.recordLayout)!!.visibility == View.VISIBLE) {
            findViewById<RelativeLayout>(R.id.recordLayout)!!.visibility = View.GONE
            findViewById<ImageView>(R.id.btnRecord)?.setImageResource(R.drawable.ic_post_dynamic_mic)
            getControlLayoutParams().addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        }
    }

    /**
     * Acts only when the panel exists and is visible, then returns the control bar to the bottom.
     */
    internal fun hideEmoticonsView() {
        if (emoticonsView != null && emoticonsView?.visibility == View.VISIBLE) {
            emoticonsView?.visibility = View.GONE
            getControlLayoutParams().removeRule(RelativeLayout.ABOVE)
            getControlLayoutParams().addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        }
    }

    /**
     * Leaving the foreground stops audio playback and any recording in progress.
     */
    override fun onStop() {
        super.onStop()
        MomentAudioView.stopPlayAudio()
        mViewModel?.stopToRecord()
    }

    /**
     * Releases the view model and removes it as a lifecycle observer, pairing with addObserver in
     * onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel?.clear()
        LifecycleUtils.removeObserver(context, mViewModel)
    }

    /**
     * After every change it applies the rich-text emoticon features, updates the release button
     * and shows how far the text is over the limit.
     */
    inner class TextWatcherImpl : TextWatcher {
        private var maxLen = MAX_LENGTH
        /**
         * Never reset, and initView creates a single watcher, so the over-limit report is sent at
         * most once per screen.
         */
        private var isReport = false // 本次输入是否已经上报
        private val features: ArrayList<RichTextManager.Feature> = PostDynamicActivityEmoticonFeatures()



        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            if (s.isNotEmpty()) {
                RichTextManager.getInstance()
                    .getSpannableString(context, s, features)
            }

            // While audio is shown, text only drives the button if there are no images. Otherwise
            // text or images enable it.
            if (findViewById<MomentAudioView>(R.id.momentAudioView)!!.visibility != View.GONE) {
                if (photoAdapter?.getImageList().isNullOrEmpty()) {
                    btnReleaseDynamicEnable(s.isNotEmpty())
                }
            } else {
                // Outside audio mode, either text or at least one image enables the button.
                btnReleaseDynamicEnable(s.isNotEmpty() || !photoAdapter?.getImageList().isNullOrEmpty())
            }

            //超过限定字数显示提示
            if (findViewById<MentionEditText>(R.id.editView)!!.text.toString().isNotEmpty()) {
                var text =
                    findViewById<MentionEditText>(R.id.editView)!!.text.toString()
                // Counts the trimmed text with calculateLength, so leading and trailing whitespace
                // does not count.
                val textCount = InputTextActivity.calculateLength(text.trim()).toInt()
                // Over the limit, the tip shows the excess as a negative number: a count of 250
                // against 240 shows "-10".
                if (textCount > maxLen) {
                    if (!isReport) {
                        CoreManager.getStatisticCore().reportTextOverLimit()
                        isReport = true
                    }
                    findViewById<TextView>(R.id.tvCountTips)!!.text =
                        "-" + (textCount - maxLen).toString()
                    findViewById<TextView>(R.id.tvCountTips)!!.visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.tvCountTips)!!.visibility = View.GONE
                }
            }


        }

    }
}
