/*
 * Shows a feedback form with a list of problem options taken from the FeedBackInfo in the
 * arguments, a free-text box, a contact field, a date and a time chosen in picker dialogs, and an
 * optional photo. onViewCreated wires the views and fills the date and time labels from the moment
 * the fragment was built. onClick sends taps to the pickers, the photo source menu or submit. The
 * pickers write back into the labels, and the photo comes back through onActivityResult, which
 * stores photoPath. submit reads the labels and fields back, joins them into one '#'-separated
 * string, sends it through SuggestService and closes the activity after a delay.
 */
package com.yy.mobile.ui.setting.suggest

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.bilibili.boxing.Boxing
import com.almefen.zhuiyin.R
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.image.ImageManager
import com.yy.mobile.ui.BaseActivity
import com.yy.mobile.ui.BaseFragment
import com.yy.mobile.ui.setting.adpater.SuggestListAdapter
import com.yy.mobile.ui.toast.Toast
import com.yy.mobile.ui.utils.ByteLengthFilter
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.utils.PhotoUtils
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.ui.utils.ext.getCharacterNum
import com.yy.mobile.ui.widget.datetimepicker.DatePickerDialog
import com.yy.mobile.ui.widget.datetimepicker.RadialPickerLayout
import com.yy.mobile.ui.widget.datetimepicker.TimePickerDialog
import com.yy.mobile.ui.widget.dialog.ButtonItem
import com.yy.mobile.ui.widget.photopicker2.MediaLoader
import com.yy.mobile.util.ImeUtil
import com.yy.mobile.util.log.MLog
import com.garvato.common.core.CoreFactory
import com.garvato.common.core.CoreManager
import com.garvato.common.setting.SuggestService
import com.garvato.common.setting.SuggestService.SuggestCallback
import com.garvato.common.setting.bean.FeedBackInfo

import kotlinx.android.synthetic.main.fragment_layout_suggest.*

import java.io.File
import java.util.Calendar

/**
 * des : 问题反馈
 */
class SuggestFragment : BaseFragment(), View.OnClickListener {


    companion object {
        private val TAG = "SuggestFragment"
        /**
         * Upper bound in bytes for a chosen photo: 5 * 1024 * 1024 = 5,242,880. onActivityResult
         * compares File.length() against it.
         */
        private val PHOTO_MAX_SIZE = 5 * 1024 * 1024

        fun newInstance(): SuggestFragment {
            return SuggestFragment()
        }

        /**
         * Each call builds a new callback that only shows a success or failure toast. It does not
         * touch the fragment, so it can run after the activity has closed.
         */
        fun feedCallback(): SuggestCallback {
            return object : SuggestCallback {
                override fun onSuccess() {
                    SingleToastUtil.showToast("反馈成功")
                }

                override fun onError(ex: Exception?) {
                    SingleToastUtil.showToast("反馈失败")
                }
            }
        }

    }

    /**
     * Filled once in onCreate from the arguments. Its options feed the list, and its title and the
     * selected option's content become the first two fields of the submitted text.
     */
    private var mSuggestItem: FeedBackInfo? = null
    private var photoPath:String ?=null


    private val mAdapter = SuggestListAdapter()

    /**
     * Built on the first photo tap instead of at construction, because getString and the
     * BaseActivity cast need the fragment to be attached.
     */
    private val photoTakeItems: List<ButtonItem> by lazy {
        generatePhotoPickerItems()
    }

    /**
     * Request code 1000 (album) and 2000 (camera) are the codes onActivityResult checks to tell
     * the two sources apart.
     */
    private fun generatePhotoPickerItems(): List<ButtonItem> {
        val list = mutableListOf<ButtonItem>()
        list.add(ButtonItem("选择手机相册") {
            NavigationUtils.toPhotoPickActivityForResult(
                context as BaseActivity, 1000,
                1
            )
        })
        list.add(ButtonItem(getString(R.string.str_open_camera)) {
            PhotoUtils.takePhoto(
                context as BaseActivity,
                2000,
                1, 5
            )
        })
        return list
    }

    //日期和时间
    private var year: Int = 0
    private var month: Int = 0
    private var day: Int = 0
    private var hour: Int = 0
    private var min: Int = 0

    /**
     * Captures the current date and time once, when the fragment is constructed. These values fill
     * the initial labels and are the starting values for both pickers. MONTH is zero-based here.
     */
    init {
        val calendar = Calendar.getInstance()
        year = calendar.get(Calendar.YEAR)
        month = calendar.get(Calendar.MONTH)
        day = calendar.get(Calendar.DAY_OF_MONTH)
        hour = calendar.get(Calendar.HOUR_OF_DAY)
        min = calendar.get(Calendar.MINUTE)
    }

    /**
     * Pads single digits to two characters, so 7 becomes "07" and 12 stays "12". Negative values
     * would also get a leading "0".
     */
    private fun getFormatDate(date: Int): String {
        if (date < 10) {
            return "0$date"
        }
        return date.toString()
    }

    /**
     * \r  \n  # 空格替换
     */
    private fun replaceWrap(content: String?): String? {
        // Returns null or empty input unchanged. Every replacement swaps one character for one
        // space, so the length stays the same. Replacing '#' keeps the user's text from adding
        // extra fields to the '#'-separated submission.
        if (TextUtils.isEmpty(content) || content == null) {
            return content
        }
        return content.replace('\r', ' ').replace('\n', ' ')
            .replace('#', ' ')
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mSuggestItem =
                it.getParcelable("extra_suggest_item")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_layout_suggest, container, false);
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //编辑框输入字节数限制
        edt_suggest.filters = arrayOf<InputFilter>(
            ByteLengthFilter(400)
        )

        edt_suggest.addTextChangedListener(object : TextWatcher {


            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int,
                count: Int
            ) {
                tv_num.setText(
                    (s.toString().getCharacterNum() / 2) //中文按2位计
                            .toString() + "/" + 200
                )
            }
        })
        btn_commit.setOnClickListener(this)
        rv_item.apply {
            layoutManager = LinearLayoutManager(this@SuggestFragment.context)
            adapter = mAdapter
        }
        // A null item or null options passes null to the adapter, so the list can show nothing to
        // select.
        mAdapter.setNewData(mSuggestItem?.options)
        // Only the position is recorded. submit treats a negative selectedPosition as no choice
        // made.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            mAdapter.selectedPosition = position
        }

        val dividerItemDecoration =
            DividerItemDecoration(context, LinearLayoutManager.VERTICAL).apply {
                setDrawable(
                    ContextCompat.getDrawable(
                        context!!,
                        R.drawable.shape_feed_back_list_line
                    )!!
                )
            }
        rv_item.addItemDecoration(dividerItemDecoration)

        // month is zero-based, so 1 is added. The trailing " >" is a marker that submit cuts off
        // again.
        tv_date.text = "${year}-${getFormatDate(month + 1)}-${getFormatDate(day)} >"
        tv_time.text = "${getFormatDate(hour)}点${getFormatDate(min)}分 >"

        tv_date.setOnClickListener(this)
        tv_time.setOnClickListener(this)
        iv_photo.setOnClickListener(this)
    }


    /**
     * The guards run in order: network, both edit texts, activity state, then the chosen option.
     * Each one returns silently, apart from the missing-option toast.
     */
    private fun submit() {
        if (!checkNetToast()) {
            return
        }
        if (requireView().findViewById<EditText>(R.id.edt_suggest) == null)
            return
        if (requireView().findViewById<EditText>(R.id.edt_contact) == null)
            return
        if(!checkActivityValid()){
            return
        }
        if (mAdapter.selectedPosition < 0) {
            toast("请从列表中选择一个问题")
            return
        }
        // Characters at or below ' ' (spaces and control characters) are trimmed from both ends
        // before the newline and '#' replacement.
        val contact = edt_contact.text.toString().trim { it <= ' ' }
        var suggest: String? = edt_suggest.text.toString().trim { it <= ' ' }

        MLog.debug(activity, "suggest_txt ="+suggest)

        suggest = replaceWrap(suggest)
        val contactForCommit = replaceWrap(contact)

        // Uses the trimmed and replaced text, whose length equals the trimmed length. For example,
        // "abcd" (4 characters) is rejected with the minimum of 5.
        if (suggest == null || suggest.length < 5) {
            toast(getString(R.string.str_input_exceed_min, 5))
            return
        }
        val index = mAdapter.selectedPosition
        // Drops the last character of each label, which is the '>'. The space before it stays, so
        // the result looks like "<date>  <time> " with a double space inside and a trailing space.
        val date = "${tv_date.text.subSequence(0, tv_date.text.length - 1)} ${tv_time.text.subSequence(
            0,
            tv_time.text.length - 1
        )}"
        // The format is "#title#option#date#suggest". If the item or option is missing, string
        // interpolation writes "null" into that field.
        val contentForCommit = "#${mSuggestItem?.title}#${mSuggestItem?.options?.get(index)?.content}#$date#$suggest"

        // The button is disabled before sending so that further taps during the 1.5 s before the
        // activity closes cannot start a second submission.
        btn_commit.isEnabled = false
        btn_commit.isClickable = false
        val feedBackCore = CoreFactory.getCore(SuggestService::class.java)
        // Each flag is "1" when the value is non-empty and "2" when it is empty, in the order
        // content, photo, contact.
        CoreManager.getStatisticCore().reportSuggest(if (TextUtils.isEmpty(contentForCommit)) "2" else "1", if (TextUtils.isEmpty(photoPath)) "2" else "1", if (TextUtils.isEmpty(contactForCommit)) "2" else "1");
        // The third argument is passed as null. The result is only reported through the toasts
        // from feedCallback.
        feedBackCore.sendFeedback(contentForCommit, contactForCommit, null, photoPath, feedCallback())
        SingleToastUtil.showToast("正在提交您的反馈，请不要退出追音")
        ImeUtil.hideIME(activity)

        // The activity closes 1500 ms after sending, whatever the outcome. Result code 2000 is
        // what the caller receives here, and it is separate from the camera request code.
        handler.postDelayed(object : Runnable {

            override fun run() {
                activity?.setResult(2000)
                activity?.finish()
            }

        }, 1500)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            MLog.info(this, "return is not ok,resultCode=%d", resultCode)
            return
        }
        // Only the album (1000) and camera (2000) requests with data are handled. Anything else is
        // ignored.
        if (!(requestCode == 1000 || requestCode == 2000) || data == null) {
            return
        }

        if (requestCode == 1000) {
            // Boxing's result is turned into paths, and exactly one path is required. An empty
            // list or a list of several paths leaves the previous photo in place.
            val list = MediaLoader.mediaToPathList(Boxing.getResult(data))
            if (list == null || list.size != 1)
                return
             // photoPath is stored only after the size check passes. An image over 5 MB is neither
             // shown nor kept for submission.
             val path = list[0]
            val file = File(path)
            if (file.length() > PHOTO_MAX_SIZE) {
                Toast.makeText(BasicConfig.getInstance().appContext, "图片大小不能超过5M", android.widget.Toast.LENGTH_SHORT).show()
                return
            }
            photoPath = path

            ImageManager.instance().loadImage(
                context, file,
                requireView().findViewById<ImageView>(R.id.iv_photo)
            )
        } else {
            // The camera flow returns its paths as a string array under "portrait_clip_key". The
            // same one-path and 5 MB rules apply as in the album branch.
            val extraResultPath = data.getStringArrayExtra("portrait_clip_key")
            if (extraResultPath == null || extraResultPath.size != 1)
                return
             val path = extraResultPath[0]
            val file = File(path)
            if (file.length() > PHOTO_MAX_SIZE) {
                Toast.makeText(BasicConfig.getInstance().appContext, "图片大小不能超过5M", android.widget.Toast.LENGTH_SHORT).show()
                return
            }
            photoPath = path
            ImageManager.instance().loadImage(
                context, file,
                requireView().findViewById<ImageView>(R.id.iv_photo)
            )
        }
    }

    /**
     * Expects a month that is already one-based. The caller adds 1 to the picker's zero-based
     * month.
     */
    private fun setDateText(year: Int, month: Int, day: Int) {
        val monthStr = getFormatDate(month)
        val dayStr = getFormatDate(day)
        requireView().findViewById<TextView>(R.id.tv_date)!!.text = "${year}-${monthStr}-${dayStr} >"
    }

    private fun setTimeText(hour: Int, minute: Int) {
        val hourStr = getFormatDate(hour)
        val minuteStr = getFormatDate(minute)
        requireView().findViewById<TextView>(R.id.tv_time)!!.text = "${hourStr}点${minuteStr}分 >"
    }


    override fun onClick(v: View?) {
        // Compares the tapped view against views looked up by id, so the first branch that matches
        // wins.
        when (v) {
            requireView().findViewById<Button>(R.id.btn_commit) -> submit()

            // The picker starts from the values captured at construction, not from the date the
            // user last chose.
            requireView().findViewById<TextView>(R.id.tv_date) -> DatePickerDialog.newInstance(
                object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(
                        view: DatePickerDialog?,
                        year: Int,
                        monthOfYear: Int,
                        dayOfMonth: Int
                    ) {
                        // monthOfYear is zero-based, so 1 is added, as for the initial
                        // label.
                        setDateText(year, monthOfYear + 1, dayOfMonth)
                    }
                },
                this.year,
                this.month,
                this.day,
                false
            ).show(childFragmentManager, TAG)

            requireView().findViewById<TextView>(R.id.tv_time) -> {
                // The final true argument is passed to TimePickerDialog.newInstance. setTimeText
                // pads the chosen hour and minute into the "HH点MM分 >" label.
                val timePickerDialog = TimePickerDialog.newInstance(
                    object : TimePickerDialog.OnTimeSetListener {
                        override fun onTimeSet(
                            view: RadialPickerLayout?,
                            hourOfDay: Int,
                            minute: Int
                        ) {
                            setTimeText(hourOfDay, minute)
                        }
                    },
                    this.hour,
                    this.min, true
                )
                // Passing false here keeps the dialog open after a single tap on a minute.
                timePickerDialog.setCloseOnSingleTapMinute(false)
                timePickerDialog.show(childFragmentManager, TAG)
            }

            // Opens a menu built from photoTakeItems with a cancel entry. The chosen photo arrives
            // later in onActivityResult.
            requireView().findViewById<ImageView>(R.id.iv_photo) -> dialogManager.showCommonPopupDialog(
                null,
                photoTakeItems,
                getString(R.string.str_cancel)
            )
        }
    }
}
