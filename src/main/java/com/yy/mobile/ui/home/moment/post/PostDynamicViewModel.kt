/*
 * Backs the screen for posting a moment. Text, images or a recorded audio clip are uploaded and
 * sent through the moment core, and progress, result, verification and keyboard state are exposed
 * as LiveData and ObservableField. postDynamic picks the audio, image or text path, and each one
 * ends in postDynamicImpl, which caches the draft so postDynamicImplAfterVerify can resend it with
 * a verify token. Recording is a state machine over recordUIStatusLiveData, driven by
 * startToRecord, stopToRecord and the onPlay callbacks, while main-thread runnables tick the shown
 * time each second. initSoftInputManager must run before keyboard tracking works, and clear
 * deletes the clip and drops all pending handler work.
 */
package com.yy.mobile.ui.home.moment.post

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.MessageQueue
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.yy.mobile.GarvaToApp
import com.yy.mobile.permission.PermissionNeverShowInfo
import com.yy.mobile.permission.annotation.NeedPermission
import com.yy.mobile.permission.annotation.PermissionCancel
import com.yy.mobile.permission.annotation.PermissionNeverShow
import com.yy.mobile.permission.bean.PermissionCanceledInfo
import com.yy.mobile.ui.home.moment.utils.SoftInputHeightProvider
import com.yy.mobile.ui.home.moment.utils.UploadUtil
import com.yy.mobile.ui.home.moment.widgets.TopicInfo
import com.yy.mobile.ui.toast.Toast
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.ui.utils.ext.convertTimeStamps3
import com.yy.mobile.util.FP
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.ext.safeDispose
import com.yy.mobile.util.log.MLog
import com.yy.spf.proto.SpfAsyncdynamic.AtUserInfo
import com.yy.spf.proto.SpfAsyncdynamic.AudioInfo
import com.yy.spf.proto.SpfAsyncdynamic.AuthInfo
import com.yy.spf.proto.SpfAsyncdynamic.AuthType
import com.yy.spf.proto.SpfAsyncdynamic.ForbidInfo
import com.yy.spf.proto.SpfAsyncdynamic.MediaType
import com.yy.spf.proto.SpfAsyncdynamic.PicInfo
import com.yy.spf.proto.SpfAsyncdynamic.TopicBaseInfo
import com.yy.spf.proto.SpfAsyncdynamic.VerifyInfo
import com.yy.spf.proto.SpfAsyncdynamic.VisibleType
import com.garvato.business.call.callserver.CallClientApi
import com.garvato.business.ent.pb.getNetCode
import com.garvato.business.moment.MomentCoreApi
import com.garvato.business.statistic.StatisticReport
import com.garvato.common.core.CoreManager
import com.garvato.common.media.RecordVoiceCallback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Locale

class PostDynamicViewModel : ViewModel(), LifecycleObserver {

    /**
     * Null until initSoftInputManager runs; while it is null, hideSoftInput does nothing and
     * keyboardHeight returns 0, because findMethod returns null for a null instance.
     */
    private var imm: InputMethodManager? = null

    /**
     * 动态@好友数
     */
    var dynamicAt = ObservableField("")
    /**
     * Set once from init via setDynamicTipNumber; it is fixed text, not computed from the typed
     * content.
     */
    var dynamicTipNumber = ObservableField("")
    /**
     * Replaced as a whole by updateTopicList with the TopicBaseInfo taken from each TopicInfo.
     */
    var topicList = ObservableField<List<TopicBaseInfo>>()
    var selectCityLiveData = MutableLiveData<String>()
    /**
     * Holds one of the RECORD_* constants; startToRecord branches on its current value, so state
     * moves should go through the methods of this class.
     */
    var recordUIStatusLiveData:MutableLiveData<Int> = MutableLiveData()
    /**
     * Text from formatSeconds: the elapsed time while recording, the remaining time while playing
     * back.
     */
    var recordTimeLiveData:MutableLiveData<String> = MutableLiveData()
    /**
     * Set true when postDynamic starts and back to false on each finishing path of the text check,
     * the uploads and the post request.
     */
    var showUploadProgressDialog = MutableLiveData<Boolean>()
    /**
     * True only after a post succeeds without an auth demand; false on a violation, an upload or
     * network failure, a missing token or a missing cached draft.
     */
    var dynamicPostResult = MutableLiveData<Boolean>()
    internal var mHeightProvider: SoftInputHeightProvider? = null
    /**
     * Holds the current image or audio upload; each new upload disposes the previous one first.
     */
    private var mPostDisposable: Disposable? = null
    /**动态发布信息*/
    var contentValue: String? = null
    /**
     * These fields mirror the last arguments given to postDynamicImpl, so a verified resend reuses
     * exactly the same draft.
     */
    var mediaType: MediaType? = null
    var visibleType: VisibleType? = null
    var audioInfo: AudioInfo? = null
    var pic: List<PicInfo>? = null
    var topIds: MutableList<TopicBaseInfo>? = null
    /**验证信息*/
    var verifyInfo: VerifyInfo = VerifyInfo.newBuilder().build()
    /**
     * Posted when the server reply carries AuthInfo; in that case no result is published until
     * postDynamicImplAfterVerify sends the draft again.
     */
    var authInfoLiveData:MutableLiveData<AuthInfo> = MutableLiveData()


    var permissionNeverShowLiveData = MutableLiveData<PermissionNeverShowInfo>()
    var isCallbackOnStop = true
        get() = field
        set(value) {
            field = value
        }

    /**
     * Read from CallClientApi on every access, so each use sees the core's current path rather
     * than a cached copy.
     */
    val dynamicAudioFilePath
        get() = CoreManager.getCore(CallClientApi::class.java).dynamicAudioFilePath

    /**当前录音时长*/
    var currRecordTime: Int = 0
    /**
     * Playback countdown copy of currRecordTime: decremented by playRecordTimeRunnable and reset
     * to currRecordTime when playback stops normally.
     */
    var currRecordTimeCopy: Int = 0

    var isKeyBoardShow: MutableLiveData<Boolean> = MutableLiveData()
    var keyBoardHeight: MutableLiveData<Int> = MutableLiveData()
    /**
     * Published after both fields above are updated, so observers get the open flag and the height
     * together in one event.
     */
    var softIntLiveData: MutableLiveData<Pair<Boolean, Int>> = MutableLiveData()

    /**
     * Kotlin runs initializers in declaration order, so this block runs before uiHandler and the
     * runnables below exist; anything called from here must not touch them.
     */
    init {
        recordUIStatusLiveData.value = RECORD_IDLE
        test()
    }

    private val uiHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Ticks once a second on the main looper. On the tick that takes currRecordTime from 59 to 60,
     * it moves the state to RECORD_STOP and stops rescheduling without going through stopToRecord,
     * so no click statistic is reported. It also raises the copy, so playback counts down from the
     * full length.
     */
    private val recordTimeRunnable = object : Runnable{
        override fun run() {
            currRecordTime += 1
            currRecordTimeCopy += 1
            recordTimeLiveData.value = formatSeconds(currRecordTime.toLong())
            if (currRecordTime >= 60) {
                recordUIStatusLiveData.value = RECORD_STOP
                uiHandler.removeCallbacks(this)
            }else {
                uiHandler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Counts currRecordTimeCopy down during playback. At zero it shows the full length again,
     * restores the copy from currRecordTime and returns to RECORD_STOP, the same end state
     * onPlayStop produces.
     */
    private val playRecordTimeRunnable = object : Runnable{
        override fun run() {
            currRecordTimeCopy -= 1
            recordTimeLiveData.value = formatSeconds(currRecordTimeCopy.toLong())
            if (currRecordTimeCopy <= 0) {
                recordUIStatusLiveData.value = RECORD_STOP
                recordTimeLiveData.value = formatSeconds(currRecordTime.toLong())
                currRecordTimeCopy = currRecordTime
                uiHandler.removeCallbacks(this)
            }else {
                uiHandler.postDelayed(this, 1000)
            }
        }
    }
    /**
     * 动态发布结果以RxJava Push的方式传递
     */
    fun postDynamic(isRecordFilePrepare:Boolean,
                    contentValue: String,
                    imageList: MutableList<String>,
                    topIds: MutableList<TopicBaseInfo>,
                    visibleType: VisibleType,
                    atUserInfos: MutableList<AtUserInfo>
    ) {
        // hasRecord checks the file on disk, so a leftover file alone is not enough: the caller
        // must also report the recording as prepared.
        val audioFilePath = dynamicAudioFilePath
        val hasRecord = File(audioFilePath).exists()
        val success = isRecordFilePrepare && hasRecord
        val isImageAny = imageList.size > 0
        // When both audio and images are present it returns before the progress dialog is shown,
        // so nothing is posted and no result is published.
        if (success && isImageAny) {
            //音频、图片不能同时发布
            return
        }

        showUploadProgressDialog.value = true
        // Audio wins over images and images win over text; a prepared recording with no images,
        // for example, goes to uploadRecord and is later posted as MediaType.AUDIO.
        when {
            success -> uploadRecord(audioFilePath, topIds, contentValue, visibleType, atUserInfos)
            isImageAny -> uploadImage(imageList, contentValue, topIds, visibleType, atUserInfos)
            else -> {//发布纯文本
                // Whitespace-only text counts as empty, but the untrimmed text is what gets
                // posted.
                if (contentValue.trim().isEmpty()) {
                    SingleToastUtil.showToast("发布内容不能为空")
                    showUploadProgressDialog.value = false
                    return
                }
                // Plain text still sends an empty AudioInfo and an empty picture list rather than
                // nulls.
                postDynamicImpl(contentValue,MediaType.TEXT, visibleType, AudioInfo.newBuilder().build(), mutableListOf(), topIds, atUserInfos)
            }
        }
    }

    fun hideSoftInput(editText: EditText?) {
        if (editText == null) return

        // Delayed by 100 ms; clear removes this pending runnable if the model is cleared first.
        uiHandler.postDelayed({
            imm?.hideSoftInputFromWindow(editText.windowToken, InputMethodManager.HIDE_NOT_ALWAYS, null)
        },100)

    }

    fun initSoftInputManager(activity: PostDynamicActivity) {
        imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        mHeightProvider = SoftInputHeightProvider(activity)
        // The provider is only created here; its init and listener wiring are deferred by
        // startSoftInputHeightListener.
        startSoftInputHeightListener()
    }

    /**
     * Walks from the instance's class up through its superclasses and returns the first declared
     * method with this name and these parameter types, made accessible. Returns null for a null
     * instance or when no class in the chain declares it; the loop ends by break once superclass
     * is null.
     */
    private fun findMethod(instance: Any?, methodName: String, vararg args: Class<*>): Method? {
        var clazz: Class<out Any?> = instance?.javaClass ?: return null
        do {
            try {
                val method = clazz.getDeclaredMethod(methodName, *args)
                if (!method.isAccessible) method.isAccessible = true
                return method
            } catch (e: NoSuchMethodException) {
                // method not found in this class, try superclass
            }
            val superClass = clazz.superclass
            clazz = superClass ?: break
        }while (clazz != null)

        return null
    }

    /**
     * Gets the input method window height by calling getInputMethodWindowVisibleHeight on imm
     * through reflection; it falls back to 0 when imm is null, when the method is not found, or
     * when the call throws an access or invocation error. Used only when the provider reports 0
     * while the keyboard is open.
     */
    val keyboardHeight: Int
        get() {
            var result = 0
            val siwvhMethod = findMethod(imm, "getInputMethodWindowVisibleHeight")
            if (siwvhMethod != null) {
                try {
                    result = siwvhMethod.invoke(imm) as Int
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                } catch (e: InvocationTargetException) {
                    e.printStackTrace()
                }
            }
            return result
        }

    /**
     * Replaces any listener already on the provider. When open, a reported height of 0 is replaced
     * by keyboardHeight; when closed, the height is forced to 0, so a close always emits the pair
     * (false, 0) whatever height was reported.
     */
    internal fun setSoftInputHeightListener() {
        mHeightProvider?.setHeightListener(object : SoftInputHeightProvider.HeightListener {
            override fun onHeightChanged(height: Int, isOpen: Boolean) {
                isKeyBoardShow.value = isOpen
                if (isOpen) {
                    keyBoardHeight.value = if (height == 0) keyboardHeight else height
                } else {
                    keyBoardHeight.value = 0
                }
                softIntLiveData.value = Pair(isKeyBoardShow.value ?: false, keyBoardHeight.value ?: 0)
                MLog.debug("SoftInputManager", "isOpen = $isOpen height = $height")
            }
        })
    }

    private fun startSoftInputHeightListener() {
        // Waits for the calling thread's queue to go idle, then another 500 ms, before running
        // init and the listener setup; returning false removes the idle handler, so this runs once
        // per call.
        Looper.myQueue().addIdleHandler(MessageQueue.IdleHandler  {
            uiHandler.postDelayed(object : Runnable{
                override fun run() {
                    mHeightProvider?.init()
                    setSoftInputHeightListener()
                }
            }, 500)
            false
        })

    }

    fun selectCity() {
        // Publishes a fixed city name; no location lookup happens here.
        selectCityLiveData.value = "广州市"
    }

    fun setDynamicTip() {
        // Fixed display text, set from init through test.
        dynamicAt.set("星河，晚风，青柠等6位好友 >")
    }

    fun setDynamicTipNumber() {
        dynamicTipNumber.set("-30")
    }

    @NeedPermission(permissions = [Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE])
    fun startToRecord() {
        val audioFilePath = dynamicAudioFilePath
        // Each tap advances the state. IDLE starts recording, ING stops it once at least 3 seconds
        // have passed, STOP enters PLAY, and PLAY returns to STOP and resets the countdown; any
        // other value, such as null, starts over through reRecord.
        when (recordUIStatusLiveData.value) {
            RECORD_IDLE -> {
                startToRecordImpl(audioFilePath)
                recordUIStatusLiveData.value = RECORD_ING
                // The runnable runs right away, so the first tick raises the counter to 1 and the
                // display shows 00:01 at once.
                uiHandler.post(recordTimeRunnable)
                CoreManager.getStatisticCore().reportRecordClick("1")
            }
            RECORD_ING -> {
                // Under 3 seconds the tap only shows a toast, and recording keeps running.
                if (currRecordTime < 3) {
                    SingleToastUtil.showToast("最少要超过3秒哦")
                    CoreManager.getStatisticCore().reportRecordClick("2")
                }else {
                    recordUIStatusLiveData.value = RECORD_STOP
                    uiHandler.removeCallbacks(recordTimeRunnable)
                    CoreManager.getStatisticCore().reportRecordClick("3")
                }
            }
            RECORD_STOP -> {
                // Only the state changes here; the countdown starts when onPlayStart is called.
                recordUIStatusLiveData.value = RECORD_PLAY
                CoreManager.getStatisticCore().reportRecordClick("5")
            }
            RECORD_PLAY -> {
                recordUIStatusLiveData.value = RECORD_STOP
                recordTimeLiveData.value = formatSeconds(currRecordTime.toLong())
                currRecordTimeCopy = currRecordTime
                uiHandler.removeCallbacks(playRecordTimeRunnable)
                CoreManager.getStatisticCore().reportRecordClick("6")
            }
            else -> {
                reRecord()
            }
        }
    }

    /**
     * Unlike the tap in startToRecord, ending a recording shorter than 3 seconds here discards it
     * entirely through clearRecord, which returns the state to RECORD_IDLE.
     */
    fun stopToRecord() {
        if (recordUIStatusLiveData.value == RECORD_ING) {
            if (currRecordTime < 3) {
                clearRecord()
                CoreManager.getStatisticCore().reportRecordClick("2")
            }else{
                recordUIStatusLiveData.value = RECORD_STOP
                uiHandler.removeCallbacks(recordTimeRunnable)
                CoreManager.getStatisticCore().reportRecordClick("3")
            }
        }
    }

    /**
     * Clears the old clip, both counters and both timers before starting, so the new clip and its
     * counter start from zero.
     */
    fun reRecord() {
        isCallbackOnStop = false
        clearRecord()
        startToRecordImpl(dynamicAudioFilePath)
        recordUIStatusLiveData.value = RECORD_ING
        uiHandler.post(recordTimeRunnable)
        CoreManager.getStatisticCore().reportRecordClick("4")
    }

    @PermissionCancel
    fun permissionCanceled(map: PermissionCanceledInfo) {
        SingleToastUtil.showToast("需要开启相关权限，才可以使用该功能")
    }

    @PermissionNeverShow
    fun permissionNeverShow(info: PermissionNeverShowInfo) {
        permissionNeverShowLiveData.value = info
    }

    @SuppressLint("CheckResult")
    private fun postDynamicImpl(
        content: String,
        everyMediaType: MediaType,
        everyVisibleType: VisibleType,
        everyAudioInfo: AudioInfo?,
        everyPicInfoList: List<PicInfo>?,
        everyTopTicInfoList: MutableList<TopicBaseInfo>?,
        atUserInfos: MutableList<AtUserInfo>
    ) {
        MLog.info(PostDynamicViewModel.TAG, "发布动态，类型 = $everyMediaType")
        // Caching these before the request lets postDynamicImplAfterVerify resend the same draft;
        // atUserInfos is not cached and must be supplied again.
        contentValue = content
        mediaType = everyMediaType
        visibleType = everyVisibleType
        audioInfo = everyAudioInfo
        pic = everyPicInfoList
        topIds = everyTopTicInfoList
        // Each post carries the device id and the current verifyInfo, which stays empty unless a
        // verified resend has set it.
        val hdid = CoreManager.getCore(StatisticReport::class.java).getHdid()
        val momentCore = CoreManager.getCore(MomentCoreApi::class.java)
        momentCore.postDynamic(
            "",
            content,
            null,
            everyAudioInfo,
            everyPicInfoList,
            everyTopTicInfoList,
            null,
            everyMediaType,
            everyVisibleType,
            null,
            atUserInfos,
            "",
            hdid, verifyInfo
        )
            .subscribe({
                val forbidInfo = it.forbidInfo
                // A non-zero forbidType marks a rejected post. Type 3 shows the fixed permanent
                // message; other types show a toast only when forbidTime is positive, naming the
                // end time when convertTimeStamps3 yields text. Every rejection then publishes
                // false and hides the dialog.
                if (forbidInfo is ForbidInfo && forbidInfo.forbidType != 0) {
                    if (forbidInfo.forbidType == 3) {
                        val toast = Toast.makeText(
                            GarvaToApp.gContext,
                            "您之前发送的内容存在违规情况，已永久禁封",
                            0
                        )
                        toast!!.show()
                    } else {
                        val time = forbidInfo.forbidTime
                        if (time > 0) {
                            val endTime: String = forbidInfo.forbidTime.convertTimeStamps3()
                            if (FP.empty(endTime)) {
                                val toast = Toast.makeText(
                                    GarvaToApp.gContext,
                                    "您之前发送的内容存在违规情况，请稍后重试",
                                    0
                                )
                                toast!!.show()
                            } else {
                                val toast = Toast.makeText(
                                    GarvaToApp.gContext,
                                    "您之前发送的内容存在违规情况，请${endTime}再发布",
                                    0
                                )
                                toast!!.show()
                            }
                        }
                    }
                    dynamicPostResult.value = false
                    showUploadProgressDialog.value = false
                    MLog.error(TAG, "动态发布违规")
                    return@subscribe
                }
                MLog.info(TAG, "动态发布成功 hasAuthInfo = ${it.hasAuthInfo()}")
                // The success push goes out before the auth check, so listeners receive it even
                // when the server still demands verification.
                RxUtils.instance().push(K_POST_DYNAMIC_SUC, true)
                showUploadProgressDialog.value = false
                // With AuthInfo, the cached draft, verifyInfo and record file are kept for the
                // resend, and no result is published yet.
                if (it.hasAuthInfo()) {
                    authInfoLiveData.value = it.authInfo
                }else {
                    // Reset so the next post starts without the token used by this one.
                    verifyInfo = VerifyInfo.newBuilder().build()
                    deleteRecordFile(dynamicAudioFilePath)
                    dynamicPostResult.value = true
                    //根据音频和图片的有无来判断最终是哪一种内容类型
                    val typeStr1 = if (everyAudioInfo?.audioUrl.isNullOrEmpty()) {
                        if (everyPicInfoList.isNullOrEmpty()) "5" else {
                            if (content.isEmpty()) "4" else "2"
                        }
                    }else {
                        if (content.isEmpty()) "3" else "1"
                    }
                    //可见类型只能选择3个中的一个
                    val typeStr2 = when (everyVisibleType) {
                        VisibleType.ALL_VISIBLE -> "1"
                        VisibleType.FRIENDS_VISIBLE -> "2"
                        else -> "3"
                    }
                    // Topic titles and ids are joined with underscores and the trailing one is
                    // removed; topic ids 7 and 9 become "7_9", and no topics give "0" and two
                    // empty strings.
                    val typeStr3 = (everyTopTicInfoList?.size ?: 0).toString()
                    val typeStr4 = StringBuilder()
                    val typeStr6 = StringBuilder()
                    everyTopTicInfoList?.forEach { res ->
                        typeStr4.append(res.title).append("_")
                        typeStr6.append(res.topicId).append("_")
                    }
                    val typeStr5 = it.dynamicShowInfo.dynamicInfo.dynamicId.toString()
                    CoreManager.getStatisticCore().reportPostDynamicSuccess(typeStr1, typeStr2, typeStr3,
                        typeStr4.toString().removeSuffix("_"), typeStr5, typeStr6.toString().removeSuffix("_"))
                }
            }, {
                // Net codes 14 and 15 show the server's own message instead of the generic failure
                // toast; every error still publishes false and hides the dialog.
                val isVerifyfail = when (it.getNetCode()) {
                    14, 15 -> {
                        Toast.makeText(GarvaToApp.gContext, it.message, Toast.LENGTH_SHORT).show()
                        true
                    }
                    else -> false
                }
                dynamicPostResult.value = false
                showUploadProgressDialog.value = false
                MLog.error(TAG, "动态发布失败 = ${it.message}")
                if (!isVerifyfail) Toast.makeText(
                    GarvaToApp.gContext,
                    "动态发布失败",
                    Toast.LENGTH_SHORT
                ).show()
            })
    }

    /**
     * 验证通过后，继续发布动态
     */
    fun postDynamicImplAfterVerify(token: String?, strategy: Int, atUserInfos: MutableList<AtUserInfo>) {
        // A missing or empty token abandons the post and resets the dialog and the result.
        if (token.isNullOrEmpty()) {
            dynamicPostResult.value = false
            showUploadProgressDialog.value = false
            return
        }
        MLog.info(TAG, "postDynamicImplAfterVerify strategy: $strategy")
        // Strategy 2 selects PHONE_AUTH; any other value selects MAN_MAC_AUTH.
        verifyInfo = VerifyInfo.newBuilder().setVerifyToken(token).setAuthType(
            if (strategy == 2) AuthType.PHONE_AUTH else AuthType.MAN_MAC_AUTH
        ).build()
        val content = contentValue
        val everyMediaType = mediaType
        val everyVisibleType = visibleType
        // These fields are null until postDynamicImpl has run once, so a verify callback with no
        // earlier attempt ends here.
        if (content == null || everyMediaType == null || everyVisibleType == null) {
            dynamicPostResult.value = false
            showUploadProgressDialog.value = false
            MLog.error(TAG, "动态二次认证后发布失败 ")
            return
        }
        postDynamicImpl(content, everyMediaType, everyVisibleType, audioInfo, pic, topIds, atUserInfos)
    }

    /**
     * @param audioPath 录音文件保存的本地路径
     */
    private fun startToRecordImpl(audioPath: String?) {
        MLog.info(TAG, "audioPath = $audioPath")
        // A null or empty path returns before any file or recorder call.
        if (audioPath == null || audioPath.isEmpty()) {
            return
        }
        // Any previous file is deleted and recreated empty, so a new recording never starts on top
        // of an old clip; a failure to create the file is only logged.
        val file = File(audioPath)
        if (file.exists()) {
            file.delete()
        }
        try {
            file.createNewFile()
        } catch (e: Exception) {
            MLog.error(TAG, "startRecord ex: %s", e)
        }

        // Passes 60 and 3, the same values as the tick cap and the minimum length used elsewhere
        // in this class; the callbacks below only log.
        CoreManager.getMediaCore()
            .startRecord(audioPath, 60,
                3,
                object : RecordVoiceCallback() {
                    override fun OnAudioRecordError() {
                        super.OnAudioRecordError()
                        MLog.info(TAG, "OnAudioRecordError")
                    }

                    override fun OnAudioVolumeVisual(recorderTime: Int, volume: Int) {
                        super.OnAudioVolumeVisual(recorderTime, volume)
                        MLog.info(TAG, "recordTime = $recorderTime volume = $volume")
                    }

                    override fun OnReachMaxDuration(recordTime: Int, maxDuration: Int) {
                        super.OnReachMaxDuration(recordTime, maxDuration)
                        MLog.info(TAG, "OnReachMaxDuration  recordTime = $recordTime maxDuration = $maxDuration")
                    }

                    override fun OnStopRecordData(recordTime: Int, maxDuration: Int) {
                        super.OnStopRecordData(recordTime, maxDuration)
                        MLog.info(TAG, "OnStopRecordData  recordTime = $recordTime maxDuration = $maxDuration")
                    }
                })
    }

    fun updateTopicList(list: MutableList<TopicInfo>) {
        val topicBaseList = mutableListOf<TopicBaseInfo>()
        // The order of the input list is kept.
        list.forEach { topicBaseList.add(it.topicInfo) }
        topicList.set(topicBaseList)
    }

    private fun uploadImage(
        list: MutableList<String>,
        contentValue : String,
        topIds: MutableList<TopicBaseInfo>?,
        everyVisibleType: VisibleType,
        atUserInfos: MutableList<AtUserInfo>
    ) {
        MLog.info(TAG, "开始上传图片...")
        // Disposing first means a late result from an earlier upload cannot trigger a second post.
        safeDispose(mPostDisposable)
        mPostDisposable = UploadUtil.getInstance().upload(list)?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ picInfos ->
                MLog.info(TAG, "图片上传完成")
                    // A null or empty result counts as a failure, with no toast.
                    if (picInfos.isNullOrEmpty()) {
                        showUploadProgressDialog.value = false
                        dynamicPostResult.value = false
                    }else {
                        postDynamicImpl(contentValue,
                            MediaType.IMAGE,
                            everyVisibleType,
                            AudioInfo.newBuilder().build(),
                            picInfos,
                            topIds,
                            atUserInfos)
                    }
            }, { throwable ->
                MLog.info(TAG, "图片上传 onFail, msg: ${throwable.message}")
                Toast.makeText(GarvaToApp.gContext, "图片上传失败，请稍后重试", Toast.LENGTH_SHORT).show()
                showUploadProgressDialog.value = false
                dynamicPostResult.value = false
            })
    }

    private fun uploadRecord(
        audioPath: String?,
        topIds: MutableList<TopicBaseInfo>?,
        contentValue: String,
        everyVisibleType: VisibleType,
        atUserInfos: MutableList<AtUserInfo>
    ) {
        if (audioPath == null) return
        val list = ArrayList<String>()
        list.add(audioPath)
        safeDispose(mPostDisposable)
        mPostDisposable = UploadUtil.getInstance().upload(list)?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ picInfos ->
                val picInfo = picInfos[0]
                MLog.info(TAG, "Upload success, url: ${picInfo.picUrl}")
                val audioInfo = AudioInfo.newBuilder().setAudioUrl(picInfos[0].picUrl)
                    .setDuration(currRecordTime).build()
                postDynamicImpl(contentValue, MediaType.AUDIO, everyVisibleType, audioInfo, ArrayList(), topIds, atUserInfos)
            }, { throwable ->
                MLog.info(TAG, "Upload failed, msg: ${throwable.message}")
                showUploadProgressDialog.value = false
                dynamicPostResult.value = false
            }, {
                MLog.info(TAG, "Finish upload all files")
            })
    }

    override fun onCleared() {
        super.onCleared()
        clear()
    }

    /**
     * Also called from onCleared. Removing every callback cancels both timers, a pending keyboard
     * hide and the delayed provider init.
     */
    fun clear() {
        deleteRecordFile()
        mHeightProvider?.dismiss()
        uiHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Deletes the clip and returns to IDLE with both counters at zero and both timers removed.
     */
    fun clearRecord() {
        deleteRecordFile()
        recordUIStatusLiveData.value = RECORD_IDLE
        currRecordTime = 0
        currRecordTimeCopy = 0
        uiHandler.removeCallbacks(recordTimeRunnable)
        uiHandler.removeCallbacks(playRecordTimeRunnable)
    }

    /**
     * The default path is read at call time. Only an existing regular file is deleted; directories
     * are left alone.
     */
    fun deleteRecordFile(path: String? = dynamicAudioFilePath) {
        if (path == null || path.isEmpty()) return
        val file = File(path)
        if (file.exists() && file.isFile) {
            file.delete()
        }
    }

    /**
     * True only when the current audio path names an existing regular file.
     */
    fun hasRecordFile():Boolean {
        val path = dynamicAudioFilePath
        if (path.isNullOrEmpty()) return false
        val audioFile = File(path)
        return audioFile.exists() && audioFile.isFile
    }

    /**
     * Starts the countdown from currRecordTimeCopy.
     */
    fun onPlayStart() {
        MLog.info(TAG,"onPlayStart")
        uiHandler.post(playRecordTimeRunnable)
    }

    fun onPlayError() {
        MLog.info(TAG,"onPlayError")
        recordUIStatusLiveData.value = RECORD_STOP
        recordTimeLiveData.value = formatSeconds(currRecordTime.toLong())
        uiHandler.removeCallbacks(playRecordTimeRunnable)
    }

    fun onPlayStop() {
        recordUIStatusLiveData.value = RECORD_STOP
        recordTimeLiveData.value = formatSeconds(currRecordTime.toLong())
        currRecordTimeCopy = currRecordTime
        uiHandler.removeCallbacks(playRecordTimeRunnable)
    }

    /**
     * Picks a format by size: 0 or less gives 00:00, 45 gives 00:45, 75 gives 01:15 and 3725 gives
     * 01:02:05; digits follow the default locale.
     */
    fun formatSeconds(second: Long): String {
        var hours:Long = 0
        var minutes:Long = 0
        var seconds:Long = 0
        var remainder:Long = 0
        var timeStr = ""
        when {
            second <= 0 -> {
                timeStr = "00:00"
            }
            second < 60 -> {
                timeStr = String.format(Locale.getDefault(),"00:%02d", second%60)
            }
            second < 3600 -> {
                minutes = second/60      //取整
                seconds = second%60      //取余
                timeStr = String.format(Locale.getDefault(),"%02d:%02d",minutes,seconds)
            }
            else-> {
                hours = second/3600
                remainder = second%3600
                minutes = remainder/60
                seconds = remainder%60
                timeStr = String.format(Locale.getDefault(),"%02d:%02d:%02d",hours,minutes,seconds)
            }
        }
        return timeStr
    }

    /**
     * Fills the two tip fields with fixed text; called from init.
     */
    fun test() {
        setDynamicTip()
        setDynamicTipNumber()
    }

    companion object {
        const val TAG = "PostDynamicViewModel"
        /**
         * Recording states held in recordUIStatusLiveData.
         */
        const val RECORD_IDLE:Int = 0
        const val RECORD_ING:Int = 1
        const val RECORD_STOP:Int = 2
        const val RECORD_PLAY:Int = 3
        /**
         * Key under which RxUtils pushes true once a post request succeeds.
         */
        const val K_POST_DYNAMIC_SUC:String = "K_POST_DYNAMIC_SUC"
    }
}
