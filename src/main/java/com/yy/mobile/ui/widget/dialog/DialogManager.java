/*
 * Wraps one AlertDialog.Builder and a single current Dialog, mDialog, for an owning Context, and
 * offers many show methods that each replace that current dialog with a prompt, input form, menu
 * or confirmation window. Most show methods follow the same order. checkActivityValid rejects a
 * missing context or a finishing or destroyed Activity. The previous dialog is then hidden or
 * dismissed, and a fresh dialog is created from mBuilder or built as a custom Dialog subclass.
 * Cancel flags are applied and show() is called, and only after that is the layout placed in the
 * window and its buttons wired. Button handlers close the dialog and pass the user's choice or
 * typed text to one of the nested callback interfaces. Because mDialog is reassigned on each show,
 * getDialog, dismissDialog, setProgress and refreshPicCode only reach the most recent dialog.
 */
package com.yy.mobile.ui.widget.dialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.almefen.zhuiyin.R;
import com.almefen.zhuiyin.databinding.DialogAmuseEmptySeatOperationDialogBinding;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.richtext.RichTextManager;
import com.yy.mobile.ui.gamevoice.items.LocalMusicItem;
import com.yy.mobile.ui.gamevoice.miniyy.GameVoicePermission;
import com.yy.mobile.ui.gamevoice.template.amuse.model.AmuseEmptySeatOPEModel;
import com.yy.mobile.ui.profile.user.UserHeadView;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.widget.AbsTextWatcher;
import com.yy.mobile.ui.widget.EasyClearEditText;
import com.yy.mobile.ui.widget.dialog.userinfo.UserInfoDialog;
import com.yy.mobile.ui.widget.dialog.userinfo.UserInfoViewModel;
import com.yy.mobile.util.CommonUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.NetworkUtils;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.ZYChannelUtils;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.YypTemplateMic;
import com.yy.mobilevoice.common.proto.YypTemplateUser;
import com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay;
import com.garvato.business.auth.IAuthClient;
import com.garvato.business.channel.ChannelUserInfo;
import com.garvato.business.channel.ListMenuItem;
import com.garvato.business.config.ConfigService;
import com.garvato.business.gamevoice.channel.LocalMusicFile;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.business.strategy.model.GameNickInfo;
import com.garvato.business.template.TemplateCore;
import com.garvato.business.user.valueuser.ValuedUserConfig;
import com.garvato.common.core.CoreManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each instance holds at most one current dialog in mDialog, and every dialog it builds comes from
 * mBuilder, which is bound to the context given at construction. Use one instance per screen
 * context; a second show call on the same instance replaces the first dialog instead of stacking
 * on it.
 */
public class DialogManager {
    public static final String TAG = "DialogManager";
    private static final String FLAG_GIFT_FLOWER = "0";
    private static final String FLAG_GIFT_SLIPPER = "1";

    /**
     * Mode values for the showInputType argument of showInputDialog. KEYBOARD (1) shows the
     * character counter and clears the hint; AMUSE is left at the int default 0 and hides the
     * counter. Both are public and non-final, so reassigning either one changes which branch
     * showInputDialog takes.
     */
    public static int SHOW_INPUT_TYPE_KEYBOARD = 1;
    public static int SHOW_INPUT_TYPE_AMUSE;
    /**
     * Used for the builder, inflation, system services and resources. When it is an Activity, its
     * finishing and destroyed state decides in checkActivityValid whether any dialog may be shown.
     */
    Context mContext;
    /**
     * The one dialog this manager currently owns. It is null only after the createLater
     * constructor, until checkActivityValid or a show method assigns it. Most show methods read
     * mDialog.isShowing() before replacing it, so it must be non-null by then.
     */
    Dialog mDialog;
    /**
     * Reused for every AlertDialog this class creates; each create() call returns a new dialog
     * with the builder's theme, so replacing mDialog never reuses an old window unless a method
     * skips create().
     */
    private AlertDialog.Builder mBuilder;
    /**
     * Default back-key cancel flag. Overloads that take no cancelable argument read it, and
     * several confirm dialogs also use it for touch-outside.
     */
    private boolean mCanceledOnClickBackKey = true;
    private boolean mCanceledOnClickOutside = true; //触摸dialog外消失，默认为true
    /**
     * Text prefix placed before the percentage by setProgress; it has no effect until setProgress
     * runs.
     */
    private String mTip;
    /**
     * Read only by createDialog, showProgressDialog and showImVoiceDialog. When false, those
     * methods reuse the existing mDialog instead of building a new one from mBuilder.
     */
    private boolean mReCreate = true;
    /**
     * Denominator for setProgress. While it is 0 or negative, setProgress does nothing, which also
     * keeps it from dividing by zero.
     */
    private int mProgressMax = 0;
    /**
     * Feature set handed to RichTextManager when showFlyTickWin renders the ticket text. The
     * instance-initializer block fills the list at construction, so it holds CHANNELAIRTICKET
     * before any dialog is shown.
     */
    private List<RichTextManager.Feature> features = new ArrayList<RichTextManager.Feature>() {
        {
            add(RichTextManager.Feature.CHANNELAIRTICKET);
        }
    };

    /**
     * Builds an initial dialog right away so that the isShowing() checks in the show methods have
     * a target before the first dialog is shown.
     */
    public DialogManager(Context context) {
        mContext = context;
        mBuilder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        mDialog = mBuilder.create();
    }

    /**
     * Builds the ticket string for sid and ssid and appends the title after a newline. For sid 10,
     * ssid 20 and title T, the first line ends in sid=10&subid=20] and the second line is T.
     * showFlyTickWin sends this form to the listener.
     */
    final String getTicketProtcol(long sid, long ssid, String title) {
        return "yy://pd-[sid=" + sid + "&subid=" + ssid + "]\n" + title;
    }

    /**
     * Same ticket string without the title line. showFlyTickWin renders this form in the dialog.
     */
    private String getTicketProtcol(long sid, long ssid) {
        return "yy://pd-[sid=" + sid + "&subid=" + ssid + "]";
    }


    /**
     * Closes the soft keyboard attached to v's window. It returns quietly when the input method
     * service is unavailable. Call it while v is still attached, because the window token comes
     * from v.
     */
    final void hideImei(View v) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Same eager dialog creation as the one-argument constructor, but it also sets the default
     * back-key and touch-outside flags that the overloads without cancel arguments read.
     */
    public DialogManager(Context context, boolean canceledOnClickBackKey,
                         boolean canceledOnClickOutside) {
        mContext = context;
        mBuilder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        mDialog = mBuilder.create();
        mCanceledOnClickBackKey = canceledOnClickBackKey;
        mCanceledOnClickOutside = canceledOnClickOutside;
    }

    /**
     * A dialog is created here only when createLater is false. When createLater is true, mDialog
     * stays null until some method assigns it.
     */
    public DialogManager(Context context, boolean createLater) {
        mContext = context;
        mBuilder = new AlertDialog.Builder(context, R.style.MyAlertDialogStyle);
        if (!createLater) {
            mDialog = mBuilder.create();
        }
    }

    /**
     * Lets the caller choose the dialog theme instead of the default style; the dialog is still
     * created eagerly.
     */
    public DialogManager(Context context, int dialogStyle) {
        mContext = context;
        mBuilder = new AlertDialog.Builder(context, dialogStyle);
        mDialog = mBuilder.create();
    }

    /**
     * True only when the whole string matches text, a '<', any non-'>' characters, a '>' and more
     * text. For example "a<b>c" returns true and "a < b" returns false. Because '.' does not cross
     * line breaks here, "x\n<b>" returns false. A null text throws inside the try and returns
     * false.
     */
    public static boolean isHtmlAlertDialog(String text) {
        try {
            return text.matches(".*<([^>]*)>.*");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Sets only the prefix; the visible text changes on the next setProgress call.
     */
    public void setText(String text) {
        mTip = text;
    }

    /**
     * Sets the denominator used by setProgress. Set it before reporting progress, because 0 leaves
     * the progress text untouched.
     */
    public void setMax(int max) {
        mProgressMax = max;
    }

    /**
     * Updates the tip text of the progress dialog in place. It works only while the current dialog
     * is showing and the layout set by showProgressDialog contains tv_tip.
     */
    public void setProgress(int progress) {
        if (mDialog != null && mDialog.isShowing() && mProgressMax > 0) {
            TextView tips = (TextView) mDialog.findViewById(R.id.tv_tip);
            // The multiplication happens before the integer division. With mTip "Loading ",
            // progress 30 and max 120, this gives 3000 / 120 = 25, so the text is "Loading 25%". A
            // progress above about 21 million overflows int when multiplied by 100.
            tips.setText(mTip + progress * 100 / mProgressMax + "%");
        }
    }

    /**
     * Changes the default for later show calls only; a dialog already on screen keeps its flags.
     */
    public void setCanceledOnClickBackKey(boolean canceledOnClickBackKey) {
        mCanceledOnClickBackKey = canceledOnClickBackKey;
    }

    /**
     * Read by the overloads that take no touch-outside argument and by the popup, menu and picker
     * dialogs.
     */
    public void setCanceledOnClickOutside(boolean canceledOnClickOutside) {
        mCanceledOnClickOutside = canceledOnClickOutside;
    }

    /**
     * Only createDialog, showProgressDialog and showImVoiceDialog read this flag.
     */
    public void setReCreate(boolean isReCreate) {
        mReCreate = isReCreate;
    }

    /**
     * isDestroyed was added to Activity in API 17, which is why the method carries this
     * annotation.
     */
    @TargetApi(17)
    public boolean checkActivityValid() {
        if (mContext == null) {
            MLog.warn(this, " checkActivityValid mContext == null");
            return false;
        }
        // A null mDialog, left by the createLater=true constructor, is created here on first use,
        // because most callers then call mDialog.isShowing().
        if (mDialog == null) {
            mDialog = mBuilder.create();
        }
        // A dialog without a window cannot be shown or given content, so the call is refused here
        // and callers return early.
        if (mDialog != null && mDialog.getWindow() == null) {
            MLog.warn(this, " checkActivityValid mDialog.getWindow() == null");
            return false;
        }
        // Windows cannot be added to a finishing or destroyed Activity, so both states block the
        // show. A Context that is not an Activity skips these checks.
        if (mContext instanceof Activity) {
            if (((Activity) mContext).isFinishing()) {
                MLog.warn(this, "activity is finishing");
                return false;
            }
        }
        if (mContext instanceof Activity) {
            if (((Activity) mContext).isDestroyed()) {
                MLog.warn(this, "activity is isDestroyed");
                return false;
            }
        }
        return true;
    }

    /**
     * Prepares a dialog without showing it and returns null when checkActivityValid fails. It
     * hides a showing dialog, rebuilds from mBuilder only when mReCreate is true, and then always
     * makes the dialog cancelable by back key and touch outside, whatever the default fields say.
     * Callers must call show() themselves and may change the flags afterwards.
     */
    public Dialog createDialog() {
        if (!checkActivityValid()) {
            return null;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        if (mReCreate) {
            mDialog = mBuilder.create();
        }
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);

        return mDialog;
    }

    /**
     * Dismisses the current dialog, which also fires its dismiss listener. It returns without
     * action when there is no context, no dialog or no window.
     */
    public void dismissDialog() {
        if (mContext == null) {
            return;
        }
        if (mDialog == null || mDialog.getWindow() == null) {
            return;
        }
        // When the context is a finishing Activity the dialog is left alone. Any other context,
        // including a non-Activity one, always gets dismiss().
        if (mContext instanceof Activity) {
            if (!((Activity) mContext).isFinishing()) {
                mDialog.dismiss();
            }
        } else {
            mDialog.dismiss();
        }
    }

    /**
     * Returns the id given to the id-taking showCommonPopupDialog overload. It returns 0 when the
     * dialog is not showing or is not a CommonPopupDialog. Callers need a non-null mDialog.
     */
    public int getShowingDialogId() {
        if (mDialog.isShowing() && mDialog instanceof CommonPopupDialog) {
            return ((CommonPopupDialog) mDialog).getId();
        }
        return 0;
    }

    /**
     * Despite the name it hides whatever the current dialog is. hide() keeps the window attached
     * and does not fire the dismiss listener, so a later show() can bring the same dialog back.
     */
    public void hideProgressDialog() {
        if (mDialog != null) {
            mDialog.hide();
        }
    }

    /**
     * Null-safe: returns false when no dialog has been created yet.
     */
    public boolean isDialogShowing() {
        if (mDialog != null) {
            return mDialog.isShowing();
        }
        return false;
    }

    /**
     * 进度条
     *
     * @param context
     * @param tip
     */
    public void showProgressDialog(Context context, String tip) {
        // Uses the default back-key flag; the chain ends in the five-argument overload.
        showProgressDialog(context, tip, mCanceledOnClickBackKey);
    }

    public void showProgressDialog(Context context, String tip,
                                   boolean cancelable) {
        // No dismiss listener; touch-outside still comes from mCanceledOnClickOutside through the
        // next overload.
        showProgressDialog(context, tip, cancelable, null);
    }

    /**
     * 进度条
     *
     * @param context
     * @param tip
     * @param cancelable 是否可取消
     * @param onDismissListener dialog关闭时触发
     */
    public void showProgressDialog(Context context, String tip,
                                   boolean cancelable, DialogInterface.OnDismissListener onDismissListener) {
        // Fills in the touch-outside flag from mCanceledOnClickOutside.
        showProgressDialog(context, tip, cancelable, mCanceledOnClickOutside, onDismissListener);
    }

    /**
     * @param context
     * @param tip
     * @param cancelable       是否可取消
     * @param cancelableoutside 点击外面关闭dialog
     */
    public void showProgressDialog(Context context, String tip,
                                   boolean cancelable, boolean cancelableoutside) {
        // No dismiss listener is attached for this path.
        showProgressDialog(context, tip, cancelable, cancelableoutside, null);
    }

    /**
     * @param context
     * @param tip
     * @param cancelable       是否可取消
     * @param cancelableoutside 点击外面关闭dialog
     * @param onDismissListener dialog关闭时触发
     */
    public void showProgressDialog(Context context, String tip,
                                   boolean cancelable, boolean cancelableoutside,
                                   DialogInterface.OnDismissListener onDismissListener) {
        // Shows the progress layout with tip as its text. After this call, setMax and setProgress
        // can rewrite the tip in place.
        if (!checkActivityValid()) {
            MLog.info(this, "showProgressDialog ActivityInvalid");
            return;
        }
        // The old dialog is hidden rather than dismissed, so its dismiss listener does not fire
        // when a new progress dialog replaces it.
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        // With mReCreate false, the hidden dialog is shown again, and any dismiss listener set on
        // it by an earlier call stays attached.
        if (mReCreate) {
            mDialog = mBuilder.create();
        }
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelableoutside);
        if (mContext != null) {
            // A failure in show() is logged and not rethrown, and the method still goes on to set
            // the content view.
            try {
                mDialog.show();
            } catch (Exception e) {
                MLog.error("dialog", e);
            }
        }

        // The content is set after show(). An AlertDialog installs its own layout while it is
        // first shown, and content set earlier would be replaced.
        mDialog.setContentView(R.layout.layout_progress_dialog);

        TextView tipsTxt = (TextView) mDialog.findViewById(R.id.tv_tip);
        tipsTxt.setText(tip);
        // Only a non-null listener is attached. Passing null does not clear a listener already on
        // a reused dialog.
        if (onDismissListener != null) {
            mDialog.setOnDismissListener(onDismissListener);
        }
    }

    /**
     * 语音提示框
     *
     * @param context
     * @param tip
     * @param cancelable 是否可取消
     * @param onDismissListener dialog关闭时触发
     */
    public void showImVoiceDialog(Context context, String tip,
                                  boolean cancelable, DialogInterface.OnDismissListener onDismissListener) {
        // Same flow as showProgressDialog but with the voice layout. It does not set a
        // touch-outside flag and does not catch exceptions from show().
        if (!checkActivityValid()) {
            MLog.info(this, "showImVoiceDialog ActivityInvalid");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        if (mReCreate) {
            mDialog = mBuilder.create();
        }
        mDialog.setCancelable(cancelable);
        if (mContext != null) {
            mDialog.show();
        }
        // Set after show() for the same reason as the progress layout: the AlertDialog's own
        // content is installed during the first show.
        mDialog.setContentView(com.lib_zxing.R.layout.toast_layout_imvoice);

        TextView tipsTxt = (TextView) mDialog.findViewById(com.lib_zxing.R.id.tv_text);
        tipsTxt.setText(tip);
        if (onDismissListener != null) {
            mDialog.setOnDismissListener(onDismissListener);
        }
    }

    /**
     * 语音提示框
     *
     * @param context
     * @param tip
     */
    public void showImVoiceDialog(Context context, String tip) {
        // Uses the default back-key flag and no dismiss listener.
        showImVoiceDialog(context, tip, mCanceledOnClickBackKey, null);
    }

    public void showCommonPopupDialog(List<ButtonItem> buttons) {
        // No title and no default button; the empty string goes to the String overload.
        showCommonPopupDialog(null, buttons, "");
    }

    public void showCommonPopupDialog(String defaultText) {
        // Only a default text entry, with no title and no buttons.
        showCommonPopupDialog(null, null, defaultText);
    }

    public void showCommonPopupDialog(List<ButtonItem> buttons, String defaultText) {
        showCommonPopupDialog(null, buttons, defaultText);
    }

    public void showCommonPopupDialog(ButtonItem button) {
        // A single button and no list; cast-free because the ButtonItem overload is chosen.
        showCommonPopupDialog(null, null, button);
    }

    public void showCommonPopupDialog(List<ButtonItem> buttons,
                                      ButtonItem button) {
        // Buttons plus a separate default ButtonItem, with no title.
        showCommonPopupDialog(null, buttons, button);
    }

    public void showCommonPopupDialog(String title, List<ButtonItem> buttons) {
        // The empty string selects the String default-button overload.
        showCommonPopupDialog(title, buttons, "");
    }

    /**
     * Builds a CommonPopupDialog instead of using mBuilder, applies both default cancel fields and
     * returns the shown dialog. It returns null when the context is invalid.
     */
    public Dialog showCommonPopupDialog(String title, List<ButtonItem> buttons,
                                        ButtonItem default_button) {
        if (!checkActivityValid()) {
            MLog.info(this, "showCommonPopupDialog ActivityInvalid.");
            return null;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = new CommonPopupDialog(mContext, title, buttons, default_button);
        mDialog.setCancelable(mCanceledOnClickBackKey);
        mDialog.setCanceledOnTouchOutside(mCanceledOnClickOutside);
        mDialog.show();
        return mDialog;

    }

    /**
     * Same as the title overload but stores an id in the popup, which getShowingDialogId later
     * reports while the popup is visible.
     */
    public void showCommonPopupDialog(int id, String title, List<ButtonItem> buttons,
                                      ButtonItem default_button) {
        MLog.info("DialogManager", "showCommonPopupDialog");
        if (!checkActivityValid()) {
            MLog.info("DialogManager", "showCommonPopupDialog ActivityInvalid....");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = new CommonPopupDialog(id, mContext, title, buttons, default_button);
        mDialog.setCancelable(mCanceledOnClickBackKey);
        mDialog.setCanceledOnTouchOutside(mCanceledOnClickOutside);
        mDialog.show();

    }

    /**
     * Variant whose default entry is plain text instead of a ButtonItem.
     */
    public void showCommonPopupDialog(String title, List<ButtonItem> buttons,
                                      String default_button) {

        if (!checkActivityValid()) {
            MLog.info(this, "showCommonPopupDialog ActivityInvalid..");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = new CommonPopupDialog(mContext, title, buttons, default_button);
        mDialog.setCancelable(mCanceledOnClickBackKey);
        mDialog.setCanceledOnTouchOutside(mCanceledOnClickOutside);
        mDialog.show();

    }

    /**
     * Shows a CustomPopupDialog with the title and buttons, using the default back-key and
     * touch-outside flags.
     */
    public void showCustomPopupDialog(String title, List<ButtonItem> buttons) {
        if (!checkActivityValid()) {
            MLog.info(this, "showCommonPopupDialog ActivityInvalid...");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = new CustomPopupDialog(mContext, title, buttons);
        mDialog.setCancelable(mCanceledOnClickBackKey);
        mDialog.setCanceledOnTouchOutside(mCanceledOnClickOutside);
        mDialog.show();
    }

    /**
     * Always builds a new dialog and keeps the builder's default cancel behaviour. The view
     * becomes the whole window content after show(). The view must not already have a parent,
     * because Android refuses to add a view that has one.
     */
    public void showCustomViewDialog(View view) {
        if (!checkActivityValid()) {
            MLog.info(this, "showOkCancelColorDialog ActivityInvalid....");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.show();
        mDialog.getWindow().setContentView(view);
    }

    /**
     * 提示对话框
     *
     * @param msg
     * @param okBtnCaption the ok button caption
     * @param cancelable   是否可以按后退键取消
     */
    public void showOkAndLabelDialog(String msg, final String okBtnCaption,
                                     final boolean cancelable, boolean cancelableOutside, final boolean isHtml,
                                     final boolean color_message, final OkDialogListener onOk) {
        if (!checkActivityValid()) {
            MLog.info(this, "showOkAndLabelDialog ActivityInvalid..");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelableOutside);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.layout_ok_dialog);
        TextView textView = (TextView) window.findViewById(R.id.tv_msg);
        if (isHtml) {
            textView.setText(Html.fromHtml(msg));
        } else {
            textView.setText(msg);
        }
        // Link clicks need LinkMovementMethod. setUrlSpans then swaps every URLSpan for a
        // YYUrlSpan, and it does nothing when the text is not Spannable.
        if (color_message) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            setUrlSpans(textView);
        }

        TextView okBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_ok);
        // An empty caption keeps the button text defined in the layout.
        if (!FP.empty(okBtnCaption)) {
            okBtn.setText(okBtnCaption);
        }
        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog closes before onOk runs, so onOk may open the next dialog through
                // this same manager.
                mDialog.dismiss();
                if (onOk != null) {
                    onOk.onOk();
                }
            }
        });
    }

    /**
     * 编辑备注名对话框
     *
     * @param onInputPasswordClickListener
     */
    public void showEditRemarkNameDialog(
            final OnInputPasswordClickListener onInputPasswordClickListener, String remarkname) {
        if (!checkActivityValid()) {
            MLog.info(this, "showUpdateDialog ActivityInvalid..");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.dialog_edit_remarkname);
        // An AlertDialog sets FLAG_ALT_FOCUSABLE_IM when it is first shown with no text-input
        // view, which blocks the soft keyboard. Clearing it after show() lets the EditText get the
        // keyboard, and the soft-input mode asks for the keyboard to appear.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        final EditText remarkNameEdit = (EditText) window
                .findViewById(R.id.et_input_remark);
        if (!TextUtils.isEmpty(remarkname)) {
            remarkNameEdit.setText(remarkname);
        }
        View okText = window.findViewById(com.lib_zxing.R.id.btn_ok);
        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String remarkName = remarkNameEdit.getText().toString();
                // An empty field is passed to onOk as "", never null.
                if (FP.empty(remarkName)) {
                    remarkName = "";
                }
                // OK closes the dialog before reporting the text. Cancel reports first and then
                // closes.
                dismissDialog();
                if (onInputPasswordClickListener != null) {
                    onInputPasswordClickListener.onOk(remarkName);
                }
            }
        });
        View cancelText = window.findViewById(com.lib_zxing.R.id.btn_cancel);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onInputPasswordClickListener != null) {
                    onInputPasswordClickListener.onCancel();
                }
                dismissDialog();
            }
        });
    }

    /**
     * 显示输入密码对话框
     *
     * @param listener
     */
    public void showInputPasswordDialog(
            final OnInputPasswordClickListener listener, boolean isShowErrorPassword) {
        if (!checkActivityValid()) {
            MLog.info(this, "showUpdateDialog ActivityInvalid..");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.gamevoice_subchannel_input_password_dialog);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        TextView passwordErrorText = (TextView) window
                .findViewById(R.id.error_password_text);
        passwordErrorText.setVisibility(isShowErrorPassword ? View.VISIBLE : View.INVISIBLE);


        final EasyClearEditText passwordEdit = (EasyClearEditText) window
                .findViewById(R.id.et_subchannel_password_text);
        passwordEdit.setSmartIconClickListener(EasyClearEditText.getDefaultSmartIconClickListener());
        View okText = window.findViewById(com.lib_zxing.R.id.btn_ok);
        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The password is read as typed, without trimming, and may be empty.
                String password = passwordEdit.getText().toString();
                dismissDialog();
                if (listener != null) {
                    listener.onOk(password);
                }
            }
        });
        View cancelText = window.findViewById(com.lib_zxing.R.id.btn_cancel);
        cancelText.setOnClickListener(new View.OnClickListener() {
            // Cancel only notifies the listener. Closing the dialog on cancel is left to the
            // listener, for example through dismissDialog.
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    /**
     * 显示小窗口的输入密码对话框
     *
     * @param windowType 窗口类型，大于0时生效
     * @param errorMsg   错误提示，为空时隐藏
     * @param listener
     */
    public void showMiniInputPasswordDialog(int windowType, String errorMsg,
                                            final OnInputPasswordClickListener listener) {
        if (!checkActivityValid()) {
            MLog.info(this, "showUpdateDialog ActivityInvalid..");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        Window window = mDialog.getWindow();
        // The window type is set before show(), because a window's type must be fixed before the
        // window is added. A value of 0 or less keeps the default dialog type.
        if (windowType > 0) {
            window.setType(windowType);
        }
        mDialog.show();
        window.setContentView(R.layout.mini_subchannel_input_password_dialog);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        TextView errorText = (TextView) window.findViewById(R.id.mini_pwd_error);
        // An empty or null message removes the error line entirely; otherwise it is shown with
        // that text.
        if (TextUtils.isEmpty(errorMsg)) {
            errorText.setVisibility(View.GONE);
        } else {
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(errorMsg);
        }

        final EasyClearEditText passwordEdit = (EasyClearEditText) window
                .findViewById(R.id.et_subchannel_password_text);
        passwordEdit.setSmartIconClickListener(EasyClearEditText.getDefaultSmartIconClickListener());
        window.findViewById(com.lib_zxing.R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = passwordEdit.getText().toString();
                dismissDialog();
                if (listener != null) {
                    listener.onOk(password);
                }
            }
        });
        window.findViewById(com.lib_zxing.R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in showInputPasswordDialog, cancel leaves the dialog open and only informs
                // the listener.
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    /**
     * 全屏显示图片
     *
     * @param type  窗口类型，大于0时生效
     * @param photo 负责创建内容视图
     */
    public void showMiniPhotoDisplay(int type, IDisplayPhoto photo) {
        if (!checkActivityValid()) {
            MLog.info(this, "showUpdateDialog ActivityInvalid..");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(true);
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The type goes into the window attributes before show() so it takes effect when the
        // window is added. A value of 0 or less keeps the default type.
        if (type > 0) {
            lp.type = type;
        }
        window.setAttributes(lp);
        mDialog.show();
        window.setContentView(R.layout.mini_display_photo_dialog);
        FrameLayout container = (FrameLayout) window.findViewById(R.id.display_container);
        ViewGroup.LayoutParams containerParams = container.getLayoutParams();
        // Screen width and height from ResolutionUtils replace the layout's size. requestLayout
        // applies the new size.
        containerParams.width = ResolutionUtils.getScreenWidth(mContext);
        containerParams.height = ResolutionUtils.getScreenHeight(mContext);
        container.requestLayout();
        if (photo != null) {
            photo.onCreateView(container);
        }
    }

    /**
     * 显示动态令牌登陆对话框
     */
    public void showDynamicTokenLoginDialog(String btnCancel, String btnOk, String prompt, String hint,
                                            final DynamicTokenLoginDialogListener listener) {
        if (!checkActivityValid()) {
            MLog.info(this, "showDynamicTokenLoginDialog ActivityInvalid....");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(mCanceledOnClickOutside);
        mDialog.show();
        Window window = mDialog.getWindow();

        window.setContentView(R.layout.layout_dynamic_token_dialog);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        final EditText input = (EditText) window
                .findViewById(R.id.dynamic_token);
        // An empty hint keeps the hint text from the layout.
        if (!StringUtils.isEmpty(hint)) {
            input.setHint(hint);
        }
        TextView cancel = (TextView) window.findViewById(com.lib_zxing.R.id.btn_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancle();
            }
        });

        TextView ok = (TextView) window.findViewById(com.lib_zxing.R.id.btn_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is trimmed, so surrounding spaces are not sent; an all-space entry
                // arrives as "".
                String token = input.getText().toString().trim();
                listener.onOK(token);
            }
        });
        input.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN of Enter submits, so one key press calls onOK once instead of
                // twice for down and up. Returning true consumes the key so the field does not
                // insert a newline.
                if (KeyEvent.KEYCODE_ENTER == keyCode
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    String token = input.getText().toString().trim();
                    listener.onOK(token);
                    MLog.info(this, "enter to confirm");
                    return true;
                }
                return false;
            }
        });
        // Any dismissal notifies every IAuthClient through CoreManager to hide its loading bar, so
        // the login screen's spinner stops however the dialog closes.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                CoreManager.notifyClients(IAuthClient.class,
                        "onHideLoadingProgressbar");
            }
        });
    }

    /**
     * 底部提示对话框(图片验证)
     */
    public void showPicLoginDialog(String title, final String okBtnCaption, final String cancaleBtnCaption, int retStatus, Bitmap pngImage, final PicLoginDialogListener listenter) {
        if (!checkActivityValid()) {
            MLog.info(this, "showPicLoginDialog ActivityInvalid....");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.layout_pic_login_dialog);
        TextView titleText = (TextView) window.findViewById(R.id.pic_login_title);
        final EditText inputEdit = (EditText) window.findViewById(R.id.pic_login_input);
        TextView error_msg = (TextView) window.findViewById(R.id.pic_login_fail_msg);
        ImageView image = (ImageView) window.findViewById(R.id.pic_login_image);
        TextView imageChange = (TextView) window.findViewById(R.id.pic_login_change);
        TextView ok = (TextView) window.findViewById(R.id.btn_confirm);
        TextView cancel = (TextView) window.findViewById(com.lib_zxing.R.id.btn_cancel);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Set after setContentView so the keyboard opens for the code field, while the window flag
        // that blocks input is cleared as in the other input dialogs.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        titleText.setText(title);
        cancel.setText(cancaleBtnCaption);
        ok.setText(okBtnCaption);

        if (retStatus == 1) {
            error_msg.setVisibility(View.GONE);
        } else if (retStatus == 10) {
            error_msg.setVisibility(View.VISIBLE);
        }

        // The bitmap is shown as given; refreshPicCode later replaces it while the dialog stays
        // open.
        image.setImageBitmap(pngImage);
        imageChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listenter.onChangePic(mDialog);
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listenter.onConfirm(mDialog, inputEdit);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listenter.onCancel();
            }
        });

        inputEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (KeyEvent.KEYCODE_ENTER == keyCode
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Enter on key-down submits the same way as the confirm button, and the event
                    // is consumed.
                    listenter.onConfirm(mDialog, inputEdit);
                    MLog.info(this, "enter to confirm");
                    return true;
                }
                return false;
            }
        });

        // Stops the login loading bar through IAuthClient on any dismissal.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                CoreManager.notifyClients(IAuthClient.class,
                        "onHideLoadingProgressbar");
                // Since this method reuses mDialog instead of creating one, resetting the flag
                // here keeps the false value from carrying over to a later method that reuses the
                // same dialog.
                mDialog.setCanceledOnTouchOutside(true);
            }
        });
    }

    /**
     * Swaps in a new code image while the picture dialog is open. It does nothing when no dialog
     * is showing or when the current layout has no pic_login_image view. show() is called again on
     * the already visible dialog before the image is replaced.
     */
    public void refreshPicCode(Bitmap pngImage) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.show();
            ImageView image = (ImageView) mDialog.getWindow().findViewById(R.id.pic_login_image);
            if (image != null) {
                image.setImageBitmap(pngImage);
            }
        }
    }

    /**
     * 底部提示对话框(图片加好友加群)
     */
    public void showPicAddFriendGroupDialog(String title, final String okBtnCaption, final String cancaleBtnCaption, int retStatus, Bitmap pngImage, final PicLoginDialogListener listenter) {
        if (!checkActivityValid()) {
            MLog.info(this, "showPicAddFriendGroupDialog ActivityInvalid....");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }

        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.layout_pic_login_dialog);
        TextView titleText = (TextView) window.findViewById(R.id.pic_login_title);
        final EditText inputEdit = (EditText) window.findViewById(R.id.pic_login_input);
        TextView error_msg = (TextView) window.findViewById(R.id.pic_login_fail_msg);
        ImageView image = (ImageView) window.findViewById(R.id.pic_login_image);
        TextView imageChange = (TextView) window.findViewById(R.id.pic_login_change);
        imageChange.setVisibility(View.GONE);  // 隐藏换一张
        TextView ok = (TextView) window.findViewById(R.id.btn_confirm);
        TextView cancel = (TextView) window.findViewById(com.lib_zxing.R.id.btn_cancel);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        if (!TextUtils.isEmpty(cancaleBtnCaption)) {
            cancel.setText(cancaleBtnCaption);
        }
        if (!TextUtils.isEmpty(okBtnCaption)) {
            ok.setText(okBtnCaption);
        }

        if (retStatus == 0) {
            error_msg.setVisibility(View.GONE);
        } else {
            error_msg.setVisibility(View.VISIBLE);
        }

        image.setImageBitmap(pngImage);
        // The change-picture view is hidden above, so this listener only runs if the view is made
        // visible again.
        imageChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listenter.onChangePic(mDialog);
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listenter.onConfirm(mDialog, inputEdit);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listenter.onCancel();
            }
        });
    }

    /**
     * 底部提示对话框
     *
     * @param msg
     * @param tips
     * @param cancelable 是否可以按后退键或点击外部取消
     * @param okListener
     */
    public void showOkBigTips(final String msg, final String tips,
                              final boolean cancelable,
                              final OkDialogListener okListener) {
        // Fills in the default button caption shown in the literal.
        showOkBigTips(msg, tips, "返回", cancelable, okListener);
    }

    /**
     * A single-button dialog with a main message and a tip line. cancelable controls both the back
     * key and touch outside.
     */
    public void showOkBigTips(final String msg, final String tips,
                              final String okbtn, final boolean cancelable,
                              final OkDialogListener okListener) {
        if (!checkActivityValid()) {
            MLog.info(this, "showOkBigTips ActivityInvalid....");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.layout_ok_dialog_big_tip);
        TextView textView = (TextView) window.findViewById(com.lib_zxing.R.id.message);
        textView.setText(msg);
        TextView messageTips = (TextView) window
                .findViewById(com.ixnofen.R.id.message_tips);
        // A null tips keeps the layout's tip text; an empty string clears it.
        if (tips != null) {
            messageTips.setText(tips);
        }

        TextView okBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_ok);
        // An empty caption keeps the layout's button text.
        if (!FP.empty(okbtn)) {
            okBtn.setText(okbtn);
        }
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes before onOk so the callback can show another dialog through this manager.
                mDialog.dismiss();
                if (okListener != null) {
                    okListener.onOk();
                }
            }
        });

    }

    /**
     * 带复选框的确定取消对话框
     */
    public void showCheckedDialog(String title, String message, String checkText, String okBtnCaption,
                                  String cancelCaption, final OnCheckedClickListener listener) {
        if (!checkActivityValid()) {
            MLog.info(this, "showCheckedDialog ActivityInvalid....");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(mCanceledOnClickBackKey);
        mDialog.setCanceledOnTouchOutside(mCanceledOnClickBackKey);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.layout_checked_dialog);
        TextView titleText = (TextView) window.findViewById(com.lib_zxing.R.id.title);
        // An empty title removes the title view, so the message moves up instead of leaving a
        // blank line.
        if (!FP.empty(title)) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        } else {
            titleText.setVisibility(View.GONE);
        }
        TextView textView = (TextView) window.findViewById(com.lib_zxing.R.id.message);
        textView.setText(message);
        final CheckBox checkBox = (CheckBox) window.findViewById(com.lib_zxing.R.id.checkbox);
        checkBox.setText(checkText);

        TextView okBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_ok);
        okBtn.setText(okBtnCaption);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (listener != null) {
                    listener.onConfirm(checkBox.isChecked());
                }
            }
        });

        TextView cancelBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_cancel);
        cancelBtn.setText(cancelCaption);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * 带标题的确定取消对话框
     *
     * @param message
     * @param okListener
     */
    public void showOkCancelWithTitleDialog(String title, String message, String okBtnCaption,
                                            String cancelCaption, final OkCancelDialogListener okListener) {
        if (!checkActivityValid()) {
            MLog.info(this, "showOkCancelDialog ActivityInvalid....");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(mCanceledOnClickBackKey);
        mDialog.setCanceledOnTouchOutside(mCanceledOnClickBackKey);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.layout_ok_cancel_title_dialog);
        TextView titleText = (TextView) window.findViewById(com.lib_zxing.R.id.title);
        if (!FP.empty(title)) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        } else {
            titleText.setVisibility(View.GONE);
        }
        TextView textView = (TextView) window.findViewById(com.lib_zxing.R.id.message);
        textView.setText(message);

        TextView okBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_ok);
        okBtn.setText(okBtnCaption);
        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                mDialog.dismiss();
                if (okListener != null) {
                    okListener.onOk();
                }
            }
        });

        TextView cancelBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_cancel);
        cancelBtn.setText(cancelCaption);
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                mDialog.dismiss();
                if (okListener != null) {
                    okListener.onCancel();
                }
            }
        });
    }

    /**
     * 带标题的确定取消对话框，按钮文字为空时隐藏该按钮
     *
     * @param message
     * @param okListener
     * @param onDismissListener dialog关闭时触发
     */
    public void showOkCancelWithTitleDialog(String title, String message, String okBtnCaption,
                                            String cancelCaption, final OkCancelDialogListener okListener,
                                            DialogInterface.OnDismissListener onDismissListener) {
        if (!checkActivityValid()) {
            MLog.info(this, "showOkCancelDialog ActivityInvalid....");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        // The listener is attached before show(), so it also fires when the back key or a touch
        // outside closes the dialog, not only when a button does.
        if (onDismissListener != null) {
            mDialog.setOnDismissListener(onDismissListener);
        }
        mDialog.setCancelable(mCanceledOnClickBackKey);
        mDialog.setCanceledOnTouchOutside(mCanceledOnClickBackKey);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.layout_ok_cancel_title_dialog);
        TextView titleText = (TextView) window.findViewById(com.lib_zxing.R.id.title);
        if (!FP.empty(title)) {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        } else {
            titleText.setVisibility(View.GONE);
        }
        TextView textView = (TextView) window.findViewById(com.lib_zxing.R.id.message);
        textView.setText(message);

        TextView okBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_ok);
        okBtn.setText(okBtnCaption);
        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Dialog dismiss listeners are delivered through a message, so onOk runs before
                // the onDismissListener passed in.
                mDialog.dismiss();
                if (okListener != null) {
                    okListener.onOk();
                }
            }
        });

        TextView cancelBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_cancel);
        cancelBtn.setText(cancelCaption);
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                mDialog.dismiss();
                if (okListener != null) {
                    okListener.onCancel();
                }
            }
        });

        // The divider between the buttons is hidden as soon as either button is hidden. With an
        // empty cancel caption, only the OK button remains and no line is drawn.
        View dialog_line = window.findViewById(R.id.dialog_line);
        if (FP.empty(cancelCaption)) {
            cancelBtn.setVisibility(View.GONE);
            dialog_line.setVisibility(View.GONE);
        }
        if (FP.empty(okBtnCaption)) {
            okBtn.setVisibility(View.GONE);
            dialog_line.setVisibility(View.GONE);
        }
    }

    /**
     * 升级提示对话框
     *
     * @param message
     * @param okBtnCaption     按钮文字
     * @param cancelable       是否可以按后退键或点击外部取消
     * @param okListener
     */
    public void showUpdateDialog(CharSequence message, CharSequence okBtnCaption,
                                 CharSequence cancelCaption, boolean cancelable,
                                 final OkCancelDialogListener okListener) {
        if (!checkActivityValid()) {
            MLog.info(this, "showUpdateDialog ActivityInvalid..");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.layout_update_dialog);
        TextView textView = (TextView) window.findViewById(com.lib_zxing.R.id.message);
        textView.setText(message);
        // ScrollingMovementMethod lets a message longer than the view's height be scrolled inside
        // the TextView.
        textView.setMovementMethod(new ScrollingMovementMethod());

        TextView okBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_ok);
        okBtn.setText(okBtnCaption);
        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                mDialog.dismiss();
                if (okListener != null) {
                    okListener.onOk();
                }
            }
        });

        TextView cancelBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_cancel);
        cancelBtn.setText(cancelCaption);
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                mDialog.dismiss();
                if (okListener != null) {
                    okListener.onCancel();
                }
            }
        });

    }

    /**
     * Two-button dialog with optional text colours. A colour of 0 keeps the layout colour, so
     * fully transparent black, whose int value is 0, cannot be chosen here.
     */
    public void showOkCancelColorDialog(CharSequence message, CharSequence okBtnCaption,
                                        int okColor, CharSequence cancelCaption, int cancelColor, boolean cancelable,
                                        final OkCancelDialogListener okListener) {
        if (!checkActivityValid()) {
            MLog.info(this, "showOkCancelColorDialog ActivityInvalid....");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.layout_ok_cancel_dialog);
        TextView textView = (TextView) window.findViewById(com.lib_zxing.R.id.message);
        textView.setText(message);

        TextView okBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_ok);
        if (okColor != 0) {
            okBtn.setTextColor(okColor);
        }
        okBtn.setText(okBtnCaption);
        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                mDialog.dismiss();
                if (okListener != null) {
                    okListener.onOk();
                }
            }
        });

        TextView cancelBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_cancel);
        if (cancelColor != 0) {
            cancelBtn.setTextColor(cancelColor);
        }
        cancelBtn.setText(cancelCaption);
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                mDialog.dismiss();
                if (okListener != null) {
                    okListener.onCancel();
                }
            }
        });

    }

    public void showHighLightOkWithTitle(String title, String msg,
                                         final String okBtnCaption, final String cancelCaption,
                                         final boolean cancelable,
                                         final OkCancelDialogListener okListener) {

        // Passes title as the main message and msg as the tip line, with a fixed resource colour
        // for OK and a grey for cancel.
        showOkCancleCancelBigTips(title, msg, okBtnCaption,
                CommonUtils.getColor(R.color.color_text_8086E0), cancelCaption,
                Color.parseColor("#666666"), cancelable, okListener);

    }

    /**
     * Two-button dialog with a large main message and a tip line under it. An empty tips removes
     * the tip view. Colours of 0 keep the layout colours.
     */
    public void showOkCancleCancelBigTips(String msg, String tips, String okBtnCaption, int okColor,
                                          String cancelCaption, int cancelColor, boolean cancelable,
                                          final OkCancelDialogListener okListener) {
        if (!checkActivityValid()) {
            MLog.info(this, "showOkCancleCancelBigTips ActivityInvalid....");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.layout_ok_cancel_label_dialog_big_message);
        TextView textView = (TextView) window.findViewById(com.lib_zxing.R.id.message);
        textView.setText(msg);
        TextView messageTips = (TextView) window.findViewById(com.ixnofen.R.id.message_tips);
        if (TextUtils.isEmpty(tips)) {
            messageTips.setVisibility(View.GONE);
        } else {
            messageTips.setText(tips);
        }

        TextView okBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_ok);
        if (okColor != 0) {
            okBtn.setTextColor(okColor);
        }
        okBtn.setText(okBtnCaption);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (okListener != null) {
                    okListener.onOk();
                }
            }
        });

        TextView cancelBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_cancel);
        if (cancelColor != 0) {
            cancelBtn.setTextColor(cancelColor);
        }
        cancelBtn.setText(cancelCaption);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (okListener != null) {
                    okListener.onCancel();
                }
            }
        });
    }

    /**
     * 提示文字支持html和链接的确定取消对话框
     *
     * @param tipsGravity 提示文字的对齐方式
     * @param isScroll    提示文字是否可滚动
     */
    public void showOkCancleCancelBigTips(int tipsGravity, String msg, String tips, String okBtnCaption,
                                          int okColor, String cancelCaption, int cancelColor, boolean cancelable,
                                          final OkCancelDialogListener okListener, boolean isScroll,
                                          YYUrlSpan.LinkUrlClick linkUrlClick) {
        if (!checkActivityValid()) {
            MLog.info(this, "showOkCancleCancelBigTips ActivityInvalid....");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.layout_ok_cancel_label_dialog_scroll_message);
        TextView textView = (TextView) window.findViewById(com.lib_zxing.R.id.message);
        textView.setText(msg);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        TextView messageTips;
        // Only one of the two tip views is visible. isScroll false uses the plain view and hides
        // the scroll container. isScroll true shows the container and uses message_tips inside it.
        if (!isScroll) {
            ((NestedScrollView) window.findViewById(R.id.scroll_container)).setVisibility(View.GONE);
            messageTips = (TextView) window.findViewById(R.id.message_tips_no_scroll);
            messageTips.setVisibility(View.VISIBLE);
        } else {
            ((NestedScrollView) window.findViewById(R.id.scroll_container)).setVisibility(View.VISIBLE);
            ((TextView) window.findViewById(R.id.message_tips_no_scroll)).setVisibility(View.GONE);
            messageTips = (TextView) window.findViewById(com.ixnofen.R.id.message_tips);
        }
        messageTips.setGravity(tipsGravity);
        messageTips.setClickable(true);
        messageTips.setMovementMethod(LinkMovementMethod.getInstance());
        // Gravity and movement method are set first, then an empty tips hides the chosen view.
        // Otherwise the HTML is parsed and its URL spans are replaced.
        if (TextUtils.isEmpty(tips)) {
            messageTips.setVisibility(View.GONE);
        } else {
            messageTips.setText(Html.fromHtml(tips));
            setUrlSpans(messageTips, linkUrlClick);
        }

        TextView okBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_ok);
        if (okColor != 0) {
            okBtn.setTextColor(okColor);
        }
        okBtn.setText(okBtnCaption);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (okListener != null) {
                    okListener.onOk();
                }
            }
        });

        TextView cancelBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_cancel);
        if (cancelColor != 0) {
            cancelBtn.setTextColor(cancelColor);
        }
        cancelBtn.setText(cancelCaption);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (okListener != null) {
                    okListener.onCancel();
                }
            }
        });
    }

    /**
     * Same as the four-argument overload with no title, so the layout's title stays.
     */
    public void showPermissionTipDialog(List<PermissionHintInfo> hints, boolean cancelable,
                                        final OkCancelDialogListener listener) {
        showPermissionTipDialog(hints, cancelable, listener, null);
    }

    /**
     * Builds one PermissionHintItemView for each hint in list order. hints must be non-null; an
     * empty list shows only the title and buttons. cancelable controls both the back key and touch
     * outside.
     */
    public void showPermissionTipDialog(List<PermissionHintInfo> hints, boolean cancelable,
                                        final OkCancelDialogListener listener, String title) {
        if (!checkActivityValid()) {
            MLog.info(this, "showOkCancleCancelBigTips ActivityInvalid....");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
        mDialog.show();
        Window window = mDialog.getWindow();
        // The dialog is already shown at this point, so returning here leaves an empty dialog on
        // screen.
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.layout_permission_tip_dialog);
        LinearLayout itemContainer = (LinearLayout) window.findViewById(R.id.ll_item_container);
        TextView titleTv = (TextView) window.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        for (PermissionHintInfo hint : hints) {
            itemContainer.addView(new PermissionHintItemView(getContext(), hint));
        }
        Button okBtn = (Button) window.findViewById(com.lib_zxing.R.id.btn_ok);
        Button cancelBtn = (Button) window.findViewById(com.lib_zxing.R.id.btn_cancel);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (listener != null) {
                    listener.onOk();
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    /**
     * 通知权限提示框
     */
    public void showNotifyPermissionDialog(final OkCancelDialogListener listener) {
        if (!checkActivityValid()) {
            MLog.info(this, "showOkCancelDialog ActivityInvalid....");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.layout_notify_permission_dialog);
        TextView okBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_ok);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (listener != null) {
                    listener.onOk();
                }
            }
        });
        TextView cancelBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    /**
     * 悬浮窗权限提示框
     */
    public void showFloatWindowPermissionDialog(final OkCancelDialogListener listener) {
        if (!checkActivityValid()) {
            MLog.info(this, "showOkCancelDialog ActivityInvalid....");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.layout_float_window_dialog);
        TextView okBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_ok);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (listener != null) {
                    listener.onOk();
                }
            }
        });
        TextView cancelBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    public void showOkCancelDialog(String message, boolean cancelable,
                                   final OkCancelDialogListener okListener) {
        // Uses the literal captions and, with String arguments, resolves to the CharSequence
        // overload.
        showOkCancelDialog(message, "确定", "取消", cancelable, okListener);
    }

    /**
     * 确定取消对话框
     *
     * @param message
     * @param okListener
     */
    public void showOkCancelDialog(String message, String okBtnCaption,
                                   String cancelCaption, final OkCancelDialogListener okListener) {
        // Applies mCanceledOnClickBackKey and, through the CharSequence overload, uses it for
        // touch-outside too.
        showOkCancelDialog(message, okBtnCaption, cancelCaption, mCanceledOnClickBackKey, okListener);
    }

    /**
     * 确定取消对话框，消息居中显示
     *
     * @param message
     * @param okBtnCaption     按钮文字
     * @param cancelable       是否可以按后退键取消
     * @param okListener
     */
    public void showOkCancelDialog(SpannableString message, String okBtnCaption,
                                   String cancelCaption, boolean cancelable,
                                   final OkCancelDialogListener okListener) {
        if (!checkActivityValid()) {
            MLog.info(this, "showOkCancelDialog ActivityInvalid..");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(mCanceledOnClickOutside);
        mDialog.show();

        Window window = mDialog.getWindow();
        window.setContentView(R.layout.layout_ok_cancel_dialog);
        TextView messageTxt = (TextView) window.findViewById(com.lib_zxing.R.id.message);
        messageTxt.setText(message);
        messageTxt.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView okBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_ok);
        okBtn.setText(okBtnCaption);
        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (okListener != null) {
                    okListener.onOk();
                }
            }
        });

        TextView cancelBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_cancel);
        cancelBtn.setText(cancelCaption);
        cancelBtn.setOnClickListener(v -> {
            if (okListener != null) {
                okListener.onCancel();
            }
            mDialog.dismiss();
        });

    }

    /**
     * The most general plain confirm dialog. cancelable controls both the back key and touch
     * outside, and each button closes the dialog before calling the listener.
     */
    public void showOkCancelDialog(CharSequence message, CharSequence okBtnCaption,
                                   CharSequence cancelCaption, boolean cancelable,
                                   final OkCancelDialogListener okListener) {
        if (!checkActivityValid()) {
            MLog.info(this, "showOkCancelDialog ActivityInvalid....");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelable);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.layout_ok_cancel_dialog);
        TextView textView = (TextView) window.findViewById(com.lib_zxing.R.id.message);
        textView.setText(message);

        TextView okBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_ok);
        okBtn.setText(okBtnCaption);
        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                mDialog.dismiss();
                if (okListener != null) {
                    okListener.onOk();
                }
            }
        });

        TextView cancelBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_cancel);
        cancelBtn.setText(cancelCaption);
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                mDialog.dismiss();
                if (okListener != null) {
                    okListener.onCancel();
                }
            }
        });

    }

    /**
     * 只显示一个OK提示框
     *
     * @param message
     * @param listener the ok dialog listener
     */
    public void showOkDialog(String message, final OkDialogListener listener) {
        // Uses the default back-key flag; the chain fills in plain text and the layout's caption.
        showOkDialog(message, mCanceledOnClickBackKey, listener);
    }

    public void showOkDialog(String message, final boolean cancelable,
                             final OkDialogListener listener) {

        // Plain text and the layout's caption; touch-outside comes from mCanceledOnClickOutside.
        showOkDialog(message, cancelable, listener, false, "");
    }

    public void showOkDialog(String message, final boolean cancelable, boolean cancelableOutside,
                             final OkDialogListener listener) {
        // Takes an explicit touch-outside flag, with plain text and the layout's caption.
        showOkDialog(message, cancelable, cancelableOutside, listener, false, "");
    }

    /**
     * Single-button dialog. In HTML mode the message is parsed, links become clickable and URL
     * spans are replaced by YYUrlSpan. An empty caption keeps the layout's button text.
     * Touch-outside comes from mCanceledOnClickOutside.
     */
    public void showOkDialog(String message, final boolean cancelable,
                             final OkDialogListener listener, boolean isHtml, String okBtnCaption) {
        if (!checkActivityValid()) {
            MLog.info(this, "showOkDialog ActivityInvalid....");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }

        mDialog = mBuilder.create();
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(mCanceledOnClickOutside);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.layout_ok_dialog);
        TextView textView = (TextView) window.findViewById(R.id.tv_msg);
        if (isHtml) {
            textView.setText(Html.fromHtml(message));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            setUrlSpans(textView);
        } else {
            textView.setText(message);
        }

        TextView okBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_ok);
        if (!TextUtils.isEmpty(okBtnCaption)) {
            okBtn.setText(okBtnCaption);
        }
        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (listener != null) {
                    listener.onOk();
                }
            }
        });
    }

    /**
     * Same as the previous overload, except that touch-outside comes from cancelableOutside
     * instead of the field.
     */
    public void showOkDialog(String message, final boolean cancelable, boolean cancelableOutside,
                             final OkDialogListener listener, boolean isHtml, String okBtnCaption) {
        if (!checkActivityValid()) {
            MLog.info(this, "showOkDialog ActivityInvalid..");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }

        mDialog = mBuilder.create();
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelableOutside);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.layout_ok_dialog);
        TextView textView = (TextView) window.findViewById(R.id.tv_msg);
        if (isHtml) {
            textView.setText(Html.fromHtml(message));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            setUrlSpans(textView);
        } else {
            textView.setText(message);
        }

        TextView okBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_ok);
        if (!TextUtils.isEmpty(okBtnCaption)) {
            okBtn.setText(okBtnCaption);
        }
        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (listener != null) {
                    listener.onOk();
                }
            }
        });
    }

    private void setUrlSpans(final TextView textView) {
        // No custom click handler, so each YYUrlSpan keeps its own default click behaviour.
        setUrlSpans(textView, null);
    }

    /**
     * Replaces each URLSpan in the view's text with a YYUrlSpan over the same range, optionally
     * with linkurl as its click handler. Text that is not Spannable, such as a plain String, is
     * left as it is.
     */
    private void setUrlSpans(final TextView textView, YYUrlSpan.LinkUrlClick linkurl) {
        CharSequence msg = textView.getText();
        if (msg instanceof Spannable) {
            int end = msg.length();
            Spannable sp = (Spannable) textView.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(msg);
            // clearSpans removes every span copied from msg, not only the URL spans, so after this
            // method only the rebuilt link ranges carry spans.
            style.clearSpans(); // should clear old spans
            for (URLSpan url : urls) {
                YYUrlSpan linkurlspan = new YYUrlSpan(mContext, url.getURL());
                if (null != linkurl) {
                    linkurlspan.setUrlClick(linkurl);
                }
                // EXCLUSIVE_INCLUSIVE means that text typed right after a link joins the link,
                // while text inserted at its start does not.
                style.setSpan(linkurlspan, sp.getSpanStart(url),
                        sp.getSpanEnd(url), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            textView.setText(style);
        }
    }

    public AlertDialog.Builder getBuilder() {
        // Shared builder; changing it affects every dialog this manager creates afterwards.
        return mBuilder;
    }

    public Context getContext() {
        return mContext;
    }

    public Dialog getDialog() {
        // Returns whichever dialog was shown last, or null only before the createLater
        // constructor's first use.
        return mDialog;
    }

    /**
     * Shows a ListViewMenu with the items, using both default cancel fields. The null check before
     * isShowing is extra safety, since checkActivityValid has already created a dialog if there
     * was none.
     */
    public void showListViewMenu(List<ListMenuItem> items) {
        if (!checkActivityValid()) {
            MLog.info(this, "showListViewMenu ActivityInvalid...");
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.hide();
        }

        mDialog = new ListViewMenu(mContext, items);
        mDialog.setCancelable(mCanceledOnClickBackKey);
        mDialog.setCanceledOnTouchOutside(mCanceledOnClickOutside);
        mDialog.show();
    }

    /**
     * Shows a GirlReceptionDialog that neither the back key nor a touch outside can close.
     */
    public void showGirlReceptionIllustrateDialog(List<String> items) {
        if (!checkActivityValid()) {
            MLog.info(this, "showGirlReceptionIllustrateDialog ActivityInvalid...");
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.hide();
        }

        mDialog = new GirlReceptionDialog(mContext, items);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    /**
     * Shows a ListViewPermissions list that only its own controls can close; clicks go to
     * onClickItem.
     */
    public void showPermissions(GameVoicePermission.SettingItem[] items, final ListViewPermissions.OnClickItemListener onClickItem) {
        if (!checkActivityValid()) {
            MLog.info(this, "showListViewMenu ActivityInvalid...");
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.hide();
        }

        mDialog = new ListViewPermissions(mContext, items, onClickItem);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
    }

    /**
     * 显示无wifi情况下添加音乐提示
     *
     * @param listener
     * @param musicFile
     * @param data
     */
    public void showNoWifiDialog(final OnConfirmAddMusicWithoutWifi listener,
                                 final LocalMusicFile musicFile, final LocalMusicItem data) {
        if (!checkActivityValid()) {
            MLog.info(this, "showEditIntroduceDialog Activity Invalid....");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.dialog_wifi_tip);
        // Clears the input-blocking flag the AlertDialog sets, as in the input dialogs.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        View cancelBtn = window.findViewById(R.id.cancel_btn);
        View okBtn = window.findViewById(R.id.ok_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCofirmAdd(musicFile, data);
                }
                dismissDialog();
            }
        });
    }

    /**
     * 显示设置网络对话框
     */
    public void showNetworkConfigDialog() {
        // OK in the CharSequence overload closes the dialog, then opens the system network
        // settings. Cancel closes it again through dismissDialog.
        showOkCancelDialog(
                mContext.getString(R.string.str_network_not_available),
                mContext.getString(R.string.str_network_setting),
                mContext.getString(com.lib_zxing.R.string.cancel), true, new OkCancelDialogListener() {

                    @Override
                    public void onOk() {
                        NetworkUtils.openNetworkConfig(mContext);
                    }

                    @Override
                    public void onCancel() {
                        dismissDialog();
                    }
                });
    }

    /**
     * 显示单个编辑框
     *
     * @param title
     * @param okBtnCaption
     * @param cancelCaption
     * @param onConfirmTextListener
     */
    public void showInputDialog(SpannableString title, String okBtnCaption, String cancelCaption, String inputText,
                                int inputlenth, final OnConfirmTextListener onConfirmTextListener, int showInputType, boolean isCancel) {

        if (!checkActivityValid()) {
            MLog.info(this, "showInputDialog ActivityInvalid..");
            return;
        }

        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.single_input_dialog);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        //显示dialog
        TextView titleTv = (TextView) window.findViewById(R.id.title_tv);
        final EditText inputEdit = (EditText) window.findViewById(R.id.input_edit);
        TextView cancelText = (TextView) window.findViewById(com.lib_zxing.R.id.btn_cancel);
        TextView okText = (TextView) window.findViewById(com.lib_zxing.R.id.btn_ok);
        View line = window.findViewById(com.ixnofen.R.id.line);
        //是否显示取消按钮
        if (isCancel) {
            cancelText.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else {
            cancelText.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        //显示title
        titleTv.setText(title);
        //显示ok
        if (!TextUtils.isEmpty(okBtnCaption)) {
            okText.setText(okBtnCaption);
        }
        //显示cancel
        if (!TextUtils.isEmpty(cancelCaption)) {
            cancelText.setText(cancelCaption);
        }
        //设置默认输入内容
        if (!TextUtils.isEmpty(inputText)) {
            // The cursor goes to the end of the preset text so typing continues after it.
            inputEdit.setText(inputText);
            inputEdit.setSelection(inputText.length());
        }
        //设置文字显示限制
        if (inputlenth > 0) {
            final TextView numTipTv = (TextView) window.findViewById(R.id.num_tip_tv);
            // Values other than the two mode constants leave the counter and hint as the layout
            // defines them.
            if (showInputType == SHOW_INPUT_TYPE_AMUSE) {
                numTipTv.setVisibility(View.GONE);
                inputEdit.setHint("15字以内");
            } else if (showInputType == SHOW_INPUT_TYPE_KEYBOARD) {
                numTipTv.setVisibility(View.VISIBLE);
                inputEdit.setHint("");
            }
            inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputlenth)});
            // Shows typed versus maximum length. For inputText "abc" and inputlenth 15 the counter
            // starts at "3/15", and the watcher keeps it current after every edit.
            numTipTv.setText(String.format("%d/%d", inputEdit.getText().length(), inputlenth));
            inputEdit.addTextChangedListener(new AbsTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    numTipTv.setText(String.format("%d/%d", s.length(), inputlenth));
                }
            });
        }
        //输入弹出键盘
        inputEdit.requestFocus();
        inputEdit.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }, 200L);

        // Cancel calls onDismiss, clears the field, closes the keyboard and then the dialog. The
        // keyboard is closed first, while the field is still attached and its window token is
        // valid.
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmTextListener != null) {
                    onConfirmTextListener.onDismiss();
                }
                inputEdit.setText("");
                hideImei(inputEdit);
                mDialog.dismiss();
            }
        });

        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is passed untrimmed; it is cleared only after the listener has read it.
                if (onConfirmTextListener != null) {
                    onConfirmTextListener.onConfirm(inputEdit.getText().toString());
                }
                inputEdit.setText("");
                hideImei(inputEdit);
                mDialog.dismiss();
            }
        });


    }

    /**
     * Shows a UserInfoDialog for the user, closable by back key or touch outside. The statistic is
     * reported before the validity check, so it counts attempts even when nothing is shown. The
     * gift callback publishes the user on RxUtils under a fixed key.
     */
    public void showUserInfoDialog(final ChannelUserInfo user) {
        CoreManager.getCore(StatisticReport.class).reportUserInfoDialogShow(0);
        if (!checkActivityValid()) {
            MLog.info(this, "showCommonPopupDialog ActivityInvalid...");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = new UserInfoDialog(mContext, user);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        // mDialog was just assigned a UserInfoDialog, so the check passes on this path and the
        // gift callback is always installed here.
        if (mDialog instanceof UserInfoDialog) {
            ((UserInfoDialog) mDialog).setSendGiftCallBack(new UserInfoViewModel.SendGiftCallback() {
                @Override
                public void onSendGift() {
                    String key_show_gift_dialog = "key_show_gift_dialog";
                    RxUtils.instance().push(key_show_gift_dialog, user);
                }
            });
        }
    }

    public void showUserInfoDialog(final ChannelUserInfo user, int tabFlag) {
        // No gift callback is installed, unlike the single-argument overload.
        showUserInfoDialog(user, tabFlag, null);
    }

    /**
     * Opens the dialog on the tab given by tabFlag. The gift callback is installed only when one
     * is passed.
     */
    public void showUserInfoDialog(final ChannelUserInfo user, int tabFlag, UserInfoViewModel.SendGiftCallback giftCallback) {
        CoreManager.getCore(StatisticReport.class).reportUserInfoDialogShow(0);
        if (!checkActivityValid()) {
            MLog.info(this, "showCommonPopupDialog ActivityInvalid...");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        UserInfoDialog userInfoDialog = new UserInfoDialog(mContext, user, tabFlag);
        if (giftCallback != null) {
            userInfoDialog.setSendGiftCallBack(giftCallback);
        }
        mDialog = userInfoDialog;
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    public static interface OnConfirmInputListener {
        public void onConfirm(String inputStr);
    }

    /**
     * 单行输入dialog
     *
     * @param title
     * @param confitmListener
     */
    public void showSimpleInputDialog(String title, String unit, String defaultTimeStr, final int maxCharNum,
                                      OnConfirmInputListener confitmListener) {

        if (!checkActivityValid()) {
            MLog.info(this, "showEditIntroduceDialog Activity Invalid....");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.layout_mic_time_dialog);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        View cancelBtn = window.findViewById(R.id.cancel_btn);
        View okBtn = window.findViewById(R.id.ok_btn);
        TextView unitTv = (TextView) window.findViewById(R.id.tv_unit);
        TextView titleTv = (TextView) window.findViewById(R.id.tv_title);

        // An empty unit hides its label and also clears its text, so a reused view shows no stale
        // unit.
        if (TextUtils.isEmpty(unit)) {
            unitTv.setVisibility(View.GONE);
            unitTv.setText("");
        } else {
            unitTv.setText(unit);
            unitTv.setVisibility(View.VISIBLE);
        }

        titleTv.setText(title);

        final EditText timesText = (EditText) window.findViewById(R.id.input_time);
        timesText.setText(defaultTimeStr);
        if (!TextUtils.isEmpty(defaultTimeStr)) {
            timesText.setSelection(defaultTimeStr.length());
        }
        timesText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCharNum)});

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confitmListener != null) {
                    String timesStr = timesText.getText().toString();
                    confitmListener.onConfirm(timesStr);
                }
                dismissDialog();
            }
        });
    }

    /**
     * 无存储权限提示
     */
    public void showNoSdcardPermission(String title, final OkCancelDialogListener listener) {
        // Dismisses rather than hides, then builds through createDialog, so mReCreate decides
        // whether a new dialog is made. createDialog makes it cancelable by back key;
        // touch-outside is turned off here. The statistic is reported only when the dialog is
        // actually shown.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = createDialog();
        if (mDialog != null) {
            Window window = mDialog.getWindow();
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
            MLog.info(TAG, "showNoSdcardPermission");
            // Content is set after show() so the AlertDialog's own layout, installed during the
            // first show, does not replace it.
            window.setContentView(R.layout.layout_one_key_multi_no_sdcard_permission);

            TextView okButton = (TextView) window.findViewById(R.id.tv_open_wechat);
            ImageButton closeButton = (ImageButton) window.findViewById(R.id.ibutton_close);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both buttons close the dialog first and then call onOk or onCancel.
                    dismissDialog();
                    if (listener != null) {
                        listener.onOk();
                    }
                }
            });

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissDialog();
                    if (listener != null) {
                        listener.onCancel();
                    }
                }
            });
            CoreManager.getStatisticCore().reportNoSdcardPermissionShow();
        }
    }

    /**
     * Shows the group QR image loaded from url. isSuccess selects which pair of texts and which
     * toast are used, and only success reports the saved statistic. OK closes the dialog and
     * starts an external launcher activity by explicit component name.
     */
    public void showSendAllMicToEnterGroupQRCode(String url, boolean isSuccess) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = createDialog();
        if (mDialog != null) {
            Window window = mDialog.getWindow();
            mDialog.setCanceledOnTouchOutside(false);
            mDialog.show();
            MLog.info(TAG, "showSendAllMicToEnterGroupQRCode");
            window.setContentView(R.layout.layout_one_key_multi_gift_enter_group);

            TextView descTv = (TextView) window.findViewById(R.id.tv_desc);
            TextView descSecondTv = (TextView) window.findViewById(R.id.tv_desc_second);
            TextView okButton = (TextView) window.findViewById(R.id.tv_open_wechat);
            ImageView imageView = (ImageView) window.findViewById(R.id.iv_car);
            ImageButton closeButton = (ImageButton) window.findViewById(R.id.ibutton_close);
            ImageManager.instance().loadImage(mContext, url, imageView);
            if (isSuccess) {
                descTv.setText("群二维码已保存到相册");
                descSecondTv.setText("请打开微信扫码进群");
                SingleToastUtil.showToast("图片已保存到本地相册，请打开微信扫码进群");
                CoreManager.getStatisticCore().reportGroupQRCodeSaved();
            } else {
                descTv.setText("图片保存失败");
                descSecondTv.setText("请截图后打开微信扫码进群");
                SingleToastUtil.showToast("图片保存失败，请截图后打开微信扫码进群");
            }
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissDialog();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.setComponent(cmp);
                    mContext.startActivity(intent);
                }
            });

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissDialog();
                }
            });
        }
    }

    /**
     * 设置宝座礼物个数
     *
     * @param channelBoss
     * @param confitmListener
     */
    public void showSetKingSeatDialog(final YypSyRoomplay.ChannelBoss channelBoss, final OnKingSeatDialogClickedListener confitmListener) {
        if (!checkActivityValid()) {
            MLog.info(this, "showUpdateDialog ActivityInvalid..");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.dialog_set_king_seat_amount);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        );

        TextView okBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_ok);
        TextView tvGiftPrice = (TextView) window.findViewById(R.id.tv_gift_price);
        final EditText priceEdit = (EditText) window.findViewById(R.id.tv_edit_price);
        if (channelBoss.getGiftNum() != 0) {
            priceEdit.setText(String.valueOf(channelBoss.getGiftNum()));
        }
        ImageView giftImage = (ImageView) window.findViewById(R.id.iv_king_seat_icon);


        window.findViewById(R.id.iv_close_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                hideImei(priceEdit);
            }
        });
        // The description icon replaces this dialog with the description dialog, so the entered
        // value is lost.
        window.findViewById(R.id.iv_show_description).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showKingSeatDescription();
                hideImei(priceEdit);
            }
        });

        if (!FP.empty(channelBoss.getGiftImgUrl())) {
            Glide.with(mContext).load(channelBoss.getGiftImgUrl()).into(giftImage);
        }

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, OK does nothing and the dialog stays open.
                if (confitmListener != null) {
                    String priceStr = priceEdit.getText().toString();
                    // An empty field only shows a toast and keeps the dialog open for another try.
                    if (TextUtils.isEmpty(priceStr)) {
                        SingleToastUtil.showToast("请输入礼物个数");
                        return;
                    }
                    // Text that is not a valid int, for example one over 2147483647, leaves price
                    // at 0. The dialog still closes and onConfirm receives 0.
                    int price = 0;
                    try {
                        price = Integer.parseInt(priceStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    hideImei(priceEdit);
                    dismissDialog();
                    confitmListener.onConfirm(price);
                }
            }
        });
        tvGiftPrice.setText(String.format("/%s钻", channelBoss.getGiftPrice()));
    }

    /**
     * Uses the text configured under the seat-introduction key, falling back to the local string
     * resource when the config has none.
     */
    private String getkingSeatDescStr() {
        ConfigService configService = CoreManager.getCore(ConfigService.class);
        Resources resources = mContext.getResources();
        return configService.getAndroidString("king_seat_introduce", resources.getString(R.string.king_seat_description));
    }

    /**
     * 宝座玩法说明
     */
    final void showKingSeatDescription() {
        dismissDialog();
        showNewStyleDialog("玩法说明", getkingSeatDescStr(), View.TEXT_ALIGNMENT_TEXT_START, "我知道了", null,
                new OkCancelDialogListener() {
                    @Override
                    public void onOk() {
                        dismissDialog();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * 当前宝座信息
     *
     * @param channelBoss
     */
    public void showCurrentKingSeatDialog(final YypSyRoomplay.ChannelBoss channelBoss) {
        if (!checkActivityValid()) {
            MLog.info(this, "showUpdateDialog ActivityInvalid..");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.dialog_show_king_seat_dlalog);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        window.findViewById(com.lib_zxing.R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        window.findViewById(R.id.iv_close_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        window.findViewById(R.id.iv_show_description).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showKingSeatDescription();
            }
        });

        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        TextView tvAmount = (TextView) window.findViewById(R.id.tv_amount);
        TextView tvDesc = (TextView) window.findViewById(com.ixnofen.R.id.tv_description);
        UserHeadView ivLogo = (UserHeadView) window.findViewById(R.id.user_avatar);

        if (channelBoss.getUid() == 0) {
            ivLogo.setOrnamentSrc("", null);
            ivLogo.setAvatarSrc(R.drawable.ic_king_seat_default_big);
        } else {
            if (!FP.empty(channelBoss.getImgUrl())) {
                ivLogo.setOrnamentSrc(channelBoss.getImgUrl(), null);
            }

            if (!FP.empty(channelBoss.getLogo())) {
                ivLogo.setAvatarSrc(0, channelBoss.getLogo());
            }
        }
        tvTitle.setText(channelBoss.getNick());
        tvDesc.setText("目前宝座价位");
        tvAmount.setText(String.valueOf(channelBoss.getAmount() * channelBoss.getGiftPrice()));
    }

    /**
     * 抢夺宝座
     *
     * @param channelBoss
     * @param confitmListener
     */
    public void showGetKingSeatDialog(final YypSyRoomplay.ChannelBoss channelBoss, final OnKingSeatDialogClickedListener confitmListener) {
        if (!checkActivityValid()) {
            MLog.info(this, "showUpdateDialog ActivityInvalid..");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.dialog_show_king_seat_dlalog);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        );

        TextView okBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_ok);
        // The caption set here overrides the layout's button text.
        okBtn.setText("立即抢夺");
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confitmListener != null) {
                    confitmListener.onConfirm(0);
                }
                dismissDialog();
            }
        });

        window.findViewById(R.id.iv_close_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        window.findViewById(R.id.iv_show_description).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showKingSeatDescription();
            }
        });

        TextView tvAmount = (TextView) window.findViewById(R.id.tv_amount);
        TextView tvDesc = (TextView) window.findViewById(com.ixnofen.R.id.tv_description);
        UserHeadView ivLogo = (UserHeadView) window.findViewById(R.id.user_avatar);

        if (channelBoss.getUid() == 0) {
            ivLogo.setOrnamentSrc("", null);
            ivLogo.setAvatarSrc(R.drawable.ic_king_seat_default_big);
        } else {
            if (!FP.empty(channelBoss.getImgUrl())) {
                ivLogo.setOrnamentSrc(channelBoss.getImgUrl(), null);
            }

            if (!FP.empty(channelBoss.getLogo())) {
                ivLogo.setAvatarSrc(0, channelBoss.getLogo());
            }
        }
        tvDesc.setText(Html.fromHtml(String.format(mContext.getString(R.string.king_seat_price_description), channelBoss.getGiftNum())));
        tvAmount.setText(String.valueOf(channelBoss.getAmount() * channelBoss.getGiftPrice()));
    }

    /**
     * 抢夺他人的宝座
     *
     * @param channelBoss
     * @param confitmListener
     */
    public void showGrabOthersKingSeatDialog(final YypSyRoomplay.ChannelBoss channelBoss, final OnKingSeatDialogClickedListener confitmListener) {
        if (!checkActivityValid()) {
            MLog.info(this, "showUpdateDialog ActivityInvalid..");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.dialog_grab_others_king_seat_dlalog);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        window.findViewById(com.lib_zxing.R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (confitmListener != null) {
                    confitmListener.onConfirm(0);
                }
                dismissDialog();
            }
        });
        window.findViewById(R.id.iv_close_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        window.findViewById(R.id.iv_show_description).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showKingSeatDescription();
            }
        });

        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        TextView tvAmount = (TextView) window.findViewById(R.id.tv_amount);
        TextView tvDesc = (TextView) window.findViewById(com.ixnofen.R.id.tv_description);
        UserHeadView ivLogo = (UserHeadView) window.findViewById(R.id.user_avatar);

        if (channelBoss.getUid() == 0) {
            ivLogo.setOrnamentSrc("", null);
            ivLogo.setAvatarSrc(R.drawable.ic_king_seat_default_big);
        } else {
            if (!FP.empty(channelBoss.getImgUrl())) {
                ivLogo.setOrnamentSrc(channelBoss.getImgUrl(), null);
            }

            if (!FP.empty(channelBoss.getLogo())) {
                ivLogo.setAvatarSrc(0, ZYChannelUtils.INSTANCE.replaceAvatar(channelBoss.getLogo()));
            }
        }
        tvTitle.setText(channelBoss.getNick());
        tvDesc.setText(String.format("赠送%s个宝座礼物即可抢夺", channelBoss.getGiftNum()));
        tvAmount.setText(String.valueOf(channelBoss.getAmount() * channelBoss.getGiftPrice()));
    }

    /**
     * 修改宝座价位
     *
     * @param channelBoss
     * @param confitmListener
     */
    public void showEditKingSeatAmountDialog(final YypSyRoomplay.ChannelBoss channelBoss, final OnKingSeatDialogClickedListener confitmListener) {
        if (!checkActivityValid()) {
            MLog.info(this, "showUpdateDialog ActivityInvalid..");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.dialog_edit_king_seat_dlalog);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        );

        TextView okBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_ok);

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
                if (confitmListener != null) {
                    confitmListener.onConfirm(0);
                }
            }
        });

        window.findViewById(R.id.iv_close_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
        window.findViewById(R.id.iv_show_description).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showKingSeatDescription();
            }
        });

        TextView tvDesc = (TextView) window.findViewById(com.ixnofen.R.id.tv_description);
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        TextView tvAmount = (TextView) window.findViewById(R.id.tv_amount);
        UserHeadView ivLogo = (UserHeadView) window.findViewById(R.id.user_avatar);
        if (channelBoss.getUid() != 0) {
            tvTitle.setText(channelBoss.getNick());
            if (!FP.empty(channelBoss.getImgUrl())) {
                ivLogo.setOrnamentSrc(channelBoss.getImgUrl(), null);
            }

            if (!FP.empty(channelBoss.getLogo())) {
                ivLogo.setAvatarSrc(0, channelBoss.getLogo());
            }
        }

        tvDesc.setText(String.format("赠送%s个宝座礼物即可抢夺", channelBoss.getGiftNum()));
        tvAmount.setText(String.valueOf(channelBoss.getAmount() * channelBoss.getGiftPrice()));
    }

    /**
     * 空麦位操作对话框
     *
     * @param position 麦位位置
     * @param isLock   麦位是否已锁
     */
    public void showAmuseEmptySeatOperationDialog(int position, boolean isLock) {
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.dialog_amuse_empty_seat_operation_dialog);
        // The binding inflates its own copy of the layout. The window content is replaced by
        // binding.getRoot() below, so the views from the first setContentView are not the ones the
        // model drives.
        DialogAmuseEmptySeatOperationDialogBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.dialog_amuse_empty_seat_operation_dialog, null, false);
        AmuseEmptySeatOPEModel model = new AmuseEmptySeatOPEModel();
        YypTemplateUser.ChannelUserPrivileges privileges = CoreManager.getCore(TemplateCore.class).getUserPrivileges();
        model.getAbleCloseMic().set(privileges.getAbleOpenAndCloseMic());
        model.getAbleHugMic().set(privileges.getAbleHugMic());
        model.getAbleOpenMic().set(privileges.getAbleOpenAndCloseMic());
        model.getAbleBanMic().set(privileges.getAbleBanMic());
        YypTemplateMic.Mic mic = CoreManager.getCore(TemplateCore.class).getMicByIndex(position);
        // With no mic at this index, the banned value keeps the model's initial value.
        if (mic != null) {
            model.isBanned().set(mic.getIsBanned());
        }
        // A weak reference lets the model close the dialog without keeping it alive after it is
        // gone.
        model.setDialog(new WeakReference<>(mDialog));
        model.getPosition().set(position);
        model.isLock().set(isLock);
        window.setContentView(binding.getRoot());
        // 22 为 model 变量的 BR id
        binding.setVariable(22, model);
        binding.btnClose.setOnClickListener(v -> mDialog.dismiss());
    }

    /**
     * 修改普通频道
     *
     * @param defaultName
     * @param clickListener
     */
    public void showUpdateChannel(String defaultName,
                                  final OnClickSubChannelListener clickListener) {
        if (!checkActivityValid()) {
            MLog.info(this, "showUpdateChannel Activity Invalid....");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.gamevoice_build_subchannel_dialog);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        final EasyClearEditText subChannelNameEdit = (EasyClearEditText) window
                .findViewById(R.id.et_subchannel_name_text);
        subChannelNameEdit.setSmartIconClickListener(EasyClearEditText.getDefaultSmartIconClickListener());
        subChannelNameEdit.setText(defaultName);
        final EasyClearEditText subChannelPasswordEdit = (EasyClearEditText) window
                .findViewById(R.id.et_subchannel_password_text);
        subChannelPasswordEdit.setSmartIconClickListener(EasyClearEditText.getDefaultSmartIconClickListener());
        TextView okText = (TextView) window.findViewById(com.lib_zxing.R.id.btn_ok);
        okText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String subChannelName = subChannelNameEdit.getText().toString();
                String subChannelPassword = subChannelPasswordEdit.getText()
                        .toString();

                if (clickListener != null) {
                    clickListener.onClick(subChannelName, subChannelPassword);
                }
            }
        });

        TextView cancelText = (TextView) window.findViewById(com.lib_zxing.R.id.btn_cancel);
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();

            }
        });

    }

    public void showCreateSubChannel(
            final OnClickSubChannelListener clickListener) {
        // Create uses the same form as update, with an empty name field.
        showUpdateChannel("", clickListener);
    }

    /**
     * 频道简介对话框
     *
     * @param isManager 是否有编辑权限
     * @param introduce 简介内容
     * @param clickListener
     */
    public void showEditIntroduceDialog(boolean isManager, String introduce,
                                        final OnClickAnnounceListener clickListener) {
        if (!checkActivityValid()) {
            MLog.info(this, "showUpdateChannel Activity Invalid....");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.layout_introduce_dialog);
        if (isManager) {
            if (!FP.empty(introduce)) {
                window.findViewById(R.id.edit_introduce).setVisibility(View.VISIBLE);
                ((TextView) window.findViewById(R.id.tv_introduce)).setText(introduce);
            } else {
                window.findViewById(R.id.start_introduce).setVisibility(View.VISIBLE);
            }
        } else {
            window.findViewById(R.id.tv_introduce_layout).setVisibility(View.VISIBLE);
            String text = FP.empty(introduce) ? "暂无频道简介" : introduce;
            ((TextView) window.findViewById(R.id.tv_introduce_txt)).setText(text);
        }
        View.OnClickListener clickHandler = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every handled view closes the dialog first. btn_know then matches neither branch
                // and only closes. The edit icon and start entry call onEdit, and the delete icon
                // calls onDelete.
                mDialog.dismiss();
                int id = v.getId();
                if (clickListener == null) {
                    return;
                }
                if (id == R.id.iv_edit1 || id == R.id.start_introduce) {
                    clickListener.onEdit();
                } else if (id == R.id.iv_delete) {
                    clickListener.onDelete();
                }
            }
        };
        window.findViewById(R.id.btn_know).setOnClickListener(clickHandler);
        window.findViewById(R.id.iv_edit1).setOnClickListener(clickHandler);
        window.findViewById(R.id.start_introduce).setOnClickListener(clickHandler);
        window.findViewById(R.id.iv_delete).setOnClickListener(clickHandler);
    }

    /**
     * 邀请粉丝对话框
     *
     * @param canInviteChannel 是否可邀请频道成员
     * @param times            今日可邀请次数
     * @param fansNum          粉丝数
     * @param channelNum       频道成员数
     * @param showTip          是否显示提示
     * @param listener         回调是否选择了频道成员
     */
    public void showInviteFansDialog(boolean canInviteChannel, final long times, final long fansNum,
                                     final long channelNum, boolean showTip, final OnCheckedClickListener listener) {
        if (!checkActivityValid()) {
            MLog.info(this, "showInviteFansDialog Activity Invalid....");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.layout_invite_fans_dialog);
        View memberItem = window.findViewById(R.id.member_item);
        final CheckBox selectChannel = (CheckBox) window.findViewById(R.id.cb_select_channel);
        final CheckBox selectFans = (CheckBox) window.findViewById(R.id.cb_select);
        // The two listeners uncheck the other box. They are registered before the initial
        // setChecked below, so the initial selection also goes through them.
        selectChannel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectFans.setChecked(false);
                }
            }
        });
        selectFans.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectChannel.setChecked(false);
                }
            }
        });
        // Without channel permission the member row is hidden and fans are preselected. Otherwise
        // the channel option is preselected, which unchecks fans through the listener.
        if (!canInviteChannel) {
            selectFans.setChecked(true);
            memberItem.setVisibility(View.GONE);
        } else {
            memberItem.setVisibility(View.VISIBLE);
            selectChannel.setChecked(true);
        }
        ((TextView) window.findViewById(R.id.cancel_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        TextView okBtn = (TextView) window.findViewById(R.id.ok_btn);
        TextView timesTv = (TextView) window.findViewById(R.id.tv_times);
        TextView fansNumTv = (TextView) window.findViewById(R.id.tv_select_num);
        TextView channelNumTv = (TextView) window.findViewById(R.id.tv_select_channel_num);
        TextView tipTv = (TextView) window.findViewById(R.id.tv_tip);
        fansNumTv.setText("(" + fansNum + ")");
        channelNumTv.setText("(" + channelNum + ")");
        timesTv.setText("今日可邀请次数：" + times);
        // Without showTip, the tip keeps the layout's visibility.
        if (showTip) {
            tipTv.setVisibility(View.VISIBLE);
        }
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (listener != null) {
                    listener.onConfirm(selectChannel.isChecked());
                }
            }
        });
    }

    /**
     * 分享飞机票对话框
     */
    public void showFlyTickWin(final long sid, final long ssid, final String title,
                               final OkCancelMessageDialogListener listener) {
        if (!checkActivityValid()) {
            MLog.info(this, "showFlyTickWin ActivityInvalid....");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.layout_ok_cancel_share_fly_dialog);
        TextView ticketTv = (TextView) window.findViewById(R.id.fly_ticket);
        TextView titleTv = (TextView) window.findViewById(R.id.fly_title);
        final EditText toSayEdit = (EditText) window.findViewById(R.id.fly_tosay);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        ticketTv.setText(RichTextManager.getInstance().getSpannableString(mContext, getTicketProtcol(sid, ssid), features));
        titleTv.setText(title);
        ((TextView) window.findViewById(com.lib_zxing.R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (listener != null) {
                    listener.onOk(getTicketProtcol(sid, ssid, title), toSayEdit.getText().toString());
                }
            }
        });
        ((TextView) window.findViewById(com.lib_zxing.R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    /**
     * 验证码对话框
     *
     * @param message
     * @param okBtnCaption     按钮文字
     * @param cancelBtnCaption
     * @param cancelable       是否可以按后退键取消
     * @param cancelableoutside 触摸dialog外消失
     * @param okListener
     */
    public void showVerifyDialog(SpannableString message, String okBtnCaption,
                                 String cancelBtnCaption, boolean cancelableoutside, boolean cancelable, final VerifyDialogListener okListener) {
        if (!checkActivityValid()) {
            MLog.info(this, "showVerifyDialog ActivityInvalid....");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(cancelable);
        mDialog.setCanceledOnTouchOutside(cancelableoutside);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.layout_im_verify_dialog);
        TextView okBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_ok);
        if (!TextUtils.isEmpty(okBtnCaption)) {
            okBtn.setText(okBtnCaption);
        }
        TextView verfityMessage = (TextView) window.findViewById(R.id.verify_msg);
        if (!TextUtils.isEmpty(message)) {
            verfityMessage.setText(message);
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        okBtn.setEnabled(false);
        final TextView verfityTips = (TextView) window.findViewById(R.id.verify_tips);
        // Registers the tip updater under the view id. The listener's owner later calls
        // updateUI(R.id.verify_tips, action): ACTION_ONE shows the tip and ACTION_TWO hides it,
        // and only while checkActivityValid passes.
        okListener.regiestNeedUpdateUI(R.id.verify_tips, new IUIUpdate() {
            @Override
            public void update(int action, String param) {
                if (checkActivityValid() && verfityTips != null) {
                    if (action == VerifyDialogListener.ACTION_ONE) {
                        verfityTips.setVisibility(View.VISIBLE);
                    } else if (action == VerifyDialogListener.ACTION_TWO) {
                        verfityTips.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        final EditText codeText = (EditText) window.findViewById(R.id.input_verify_code);
        codeText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // OK is enabled as soon as the field has text. Clearing the field disables it
                // again and hides the tip. Each branch changes state only when it is not already
                // in the target state.
                if (!FP.empty(s) && checkActivityValid()) {
                    if (!okBtn.isEnabled()) {
                        okBtn.setEnabled(true);
                    }

                } else {
                    if (okBtn.isEnabled()) {
                        okBtn.setEnabled(false);
                        if (verfityTips != null) {
                            verfityTips.setVisibility(View.INVISIBLE);
                        }
                    }

                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        final Button reqVerifyBtn = (Button) window.findViewById(R.id.send_verify_code);
        // 重新发送的倒计时，剩余秒数存放在按钮的tag中
        final Runnable mRunnable = new Runnable() {
            @Override
            public void run() {
                // Each run lowers the second count stored in the tag by one. From 60 it shows 59,
                // 58 and so on once per second, and when the count reaches 0 the button is
                // re-enabled instead of being rescheduled. The chain stops early when
                // checkActivityValid fails.
                if (checkActivityValid() && reqVerifyBtn != null) {

                    // The tag must hold an Integer before the first run; the click handler sets it
                    // to 60 before scheduling.
                    int sec = (int) reqVerifyBtn.getTag();
                    sec = sec - 1;

                    if (sec == 0) {
                        reqVerifyBtn.setEnabled(true);
                        reqVerifyBtn.setText("发送验证码");
                        reqVerifyBtn.setTextColor(Color.parseColor("#74C7FF"));

                    } else {
                        reqVerifyBtn.setText(sec + "S重新发送");
                        reqVerifyBtn.setTag(sec);
                        reqVerifyBtn.postDelayed(this, 1 * 1000);
                    }
                }
            }
        };
        reqVerifyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is requested first, then the button is locked and the first tick is
                // posted one second later.
                okListener.reqVerfityCode();
                reqVerifyBtn.setEnabled(false);
                reqVerifyBtn.setText("60S重新发送");
                reqVerifyBtn.setTag(60);
                reqVerifyBtn.setTextColor(Color.parseColor("#dddddd"));
                reqVerifyBtn.postDelayed(mRunnable, 1 * 1000);

            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // OK only forwards the code; closing the dialog is up to the listener.
                if (okListener != null) {
                    okListener.onOk(codeText.getText().toString());
                }
            }
        });
        TextView cancelBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_cancel);
        if (!TextUtils.isEmpty(cancelBtnCaption)) {
            cancelBtn.setText(cancelBtnCaption);
        }
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                //隐藏输入法
                hideImei(codeText);

                if (reqVerifyBtn != null) {
                    reqVerifyBtn.removeCallbacks(mRunnable);
                }

                okListener.clearIUpdates();

                if (okListener != null) {
                    okListener.onCancel();

                }
            }
        });

    }

    /**
     * Feedback form whose back-key behaviour keeps the builder default while touch outside is off.
     * Neither button closes the dialog. OK passes the typed text and an empty second value.
     */
    public void showGamenickFeedbackDialog(final OkCancelMessageDialogListener okListener) {
        if (!checkActivityValid()) {
            MLog.info(this, "showGamenickFeedbackDialog ActivityInvalid..");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.layout_gamenick_feedback_dialog);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        final EditText gamenick = (EditText) window.findViewById(R.id.game_nick_edit);
        View cancelBtn = window
                .findViewById(com.lib_zxing.R.id.btn_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (okListener != null) {
                    okListener.onCancel();
                }
            }
        });
        View okBtn = window
                .findViewById(com.lib_zxing.R.id.btn_ok);
        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (okListener != null) {
                    okListener.onOk(gamenick.getText().toString(), "");
                }
            }
        });
    }

    /**
     * Shows a GameNickListMenu. The back key follows the default field and a touch outside always
     * closes it.
     */
    public void showGameNickListMenu(List<GameNickInfo> menu, boolean bCheckable, GameNickListMenu.ICallback menuItemController) {
        if (!checkActivityValid()) {
            MLog.info(this, "showListViewMenu ActivityInvalid...");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = new GameNickListMenu(mContext, menu, bCheckable, menuItemController);
        mDialog.setCancelable(mCanceledOnClickBackKey);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    /**
     * 有价值用户提示
     *
     * @param type 配置类型
     */
    public void showValueUserDialog(int type) {


        ValuedUserConfig userConfig = CoreManager.getCore(ConfigService.class).getValuedUserConfig(type);
        if (userConfig == null) {
            return;
        }

        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.dialog_valued_user);
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        TextView tvDesc = (TextView) window.findViewById(R.id.tv_desc);
        TextView tvOk = (TextView) window.findViewById(R.id.tv_btn_ok);
        ImageView ivIcon = (ImageView) window.findViewById(com.lib_zxing.R.id.iv_icon);

        tvTitle.setText(userConfig.getTitle());
        tvDesc.setText(userConfig.getDesc());

        // Glide loads the configured logo into the icon after the layout is in place.
        Glide.with(mContext).load(userConfig.getLogo()).into(ivIcon);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

    }

    /**
     * Shows a PickerPopupDialog preselected on option, with both default cancel fields; the chosen
     * value goes to listener.
     */
    public void showPickViewDialog(List<String> optionList, String option,
                                   PickerPopupDialog.PickerListener listener) {
        if (!checkActivityValid()) {
            MLog.info(this, "showCommonPopupDialog ActivityInvalid..");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = new PickerPopupDialog(mContext, optionList, option, listener);
        mDialog.setCancelable(mCanceledOnClickBackKey);
        mDialog.setCanceledOnTouchOutside(mCanceledOnClickOutside);
        mDialog.show();
    }

    /**
     * Picks the empty layout when preContent is empty and the content layout otherwise. Managers
     * get edit, and delete only in the content layout. Both layouts must contain the shared OK
     * button id, which only closes.
     */
    public void showAnnounceDialog(String preContent, boolean isManage, OnClickAnnounceListener clickListener) {

        if (!checkActivityValid()) {
            MLog.info(this, "showAnnounceDialog Activity Invalid....");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        Window window = mDialog.getWindow();

        if (TextUtils.isEmpty(preContent)) {
            window.setContentView(R.layout.layout_empty_announce_dialog);
            View edit = window.findViewById(R.id.message_edit);
            View txt = window.findViewById(R.id.empty_message);
            if (isManage) {
                edit.setVisibility(View.VISIBLE);
                txt.setVisibility(View.GONE);
                edit.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Each action closes the dialog before calling the listener, which may
                        // open an editor through this manager.
                        mDialog.dismiss();
                        if (clickListener != null) {
                            clickListener.onEdit();
                        }
                    }
                });
            } else {
                edit.setVisibility(View.GONE);
                txt.setVisibility(View.VISIBLE);
            }
        } else {
            window.setContentView(R.layout.layout_channel_announce_dialog);
            View del = window.findViewById(R.id.del);
            View edit = window.findViewById(R.id.edit);
            if (isManage) {
                del.setVisibility(View.VISIBLE);
                edit.setVisibility(View.VISIBLE);

                del.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        mDialog.dismiss();
                        if (clickListener != null) {
                            clickListener.onDelete();
                        }
                    }
                });
                edit.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        mDialog.dismiss();
                        if (clickListener != null) {
                            clickListener.onEdit();
                        }
                    }
                });
            } else {
                del.setVisibility(View.GONE);
                edit.setVisibility(View.GONE);
            }

            TextView content = (TextView) window.findViewById(com.lib_zxing.R.id.message);
            content.setText(preContent);
        }

        TextView okBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_ok);
        okBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                mDialog.dismiss();
            }
        });
    }

    /**
     * Single-button notice with a styled message that only the OK button closes.
     */
    public void showAdd(String title, SpannableStringBuilder message) {
        if (!checkActivityValid()) {
            MLog.info(this, "showAnnounceDialog Activity Invalid....");
            return;
        }
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.layout_ok_dialog_new);
        ((TextView) window.findViewById(R.id.tv_title)).setText(title);
        ((TextView) window.findViewById(R.id.tv_msg)).setText(message);
        TextView okBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_ok);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * 潜在用户连接弹框
     *
     * @param title
     * @param content
     */
    public void showPotentialUserHelp(String title, String content, String okBtnCaption) {
        // Built through createDialog, so mReCreate decides whether it is a new dialog, and it can
        // be closed by back key or touch outside. Nothing happens when the context is invalid. The
        // content is parsed as HTML with clickable links.
        this.mDialog = createDialog();
        if (mDialog != null) {
            Window window = mDialog.getWindow();
            mDialog.show();
            window.setContentView(R.layout.layout_potential_help_dialog);

            TextView okBtn = (TextView) window.findViewById(R.id.tv_btn_ok);
            TextView messageView = (TextView) window.findViewById(com.yy.bl.base.R.id.tv_content);
            TextView titleView = (TextView) window.findViewById(R.id.tv_title);
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
            }
            if (!TextUtils.isEmpty(content)) {
                messageView.setText(Html.fromHtml(content));
            }
            if (!TextUtils.isEmpty(okBtnCaption)) {
                okBtn.setText(okBtnCaption);
            }

            okBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog();
                }
            });
        }
    }

    public void showNewStyleDialog(String title, String content, String okBtnCaption, String cancelCaption,
                                   final OkCancelDialogListener listener) {
        // Centres the content text; otherwise the same as the six-argument overload.
        showNewStyleDialog(title, content, View.TEXT_ALIGNMENT_CENTER, okBtnCaption, cancelCaption, listener);
    }

    /**
     * 新样式对话框，按钮文字为空时隐藏该按钮
     *
     * @param textAlignment 内容的对齐方式
     */
    public void showNewStyleDialog(String title, String content, int textAlignment, String okBtnCaption,
                                   String cancelCaption, final OkCancelDialogListener listener) {
        // Does not run checkActivityValid, so mDialog must be non-null. Closes by back key, touch
        // outside or either button, each button then calling the listener. An empty caption hides
        // its button.
        if (mDialog.isShowing()) {
            mDialog.hide();
        }
        mDialog = mBuilder.create();
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setContentView(R.layout.dialog_new_style);
        TextView titleTv = (TextView) window.findViewById(R.id.title_tv);
        TextView detailsTv = (TextView) window.findViewById(R.id.details_tv);
        detailsTv.setTextAlignment(textAlignment);
        TextView okBtn = (TextView) window.findViewById(R.id.btn_submit);
        TextView cancelBtn = (TextView) window.findViewById(com.lib_zxing.R.id.btn_cancel);
        if (FP.empty(title)) {
            titleTv.setVisibility(View.GONE);
        } else {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(title);
        }
        // The title text is set again after the visibility branch; with an empty title the view
        // stays hidden.
        titleTv.setText(title);
        if (!StringUtils.isEmpty(content)) {
            // Line breaks become <br/> before HTML parsing, because HTML ignores plain newlines.
            // For example "a\nb" becomes "a<br/>b" and shows on two lines.
            detailsTv.setText(Html.fromHtml(content.replace("\n", "<br/>")));
        }
        if (StringUtils.isEmpty(okBtnCaption)) {
            okBtn.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(cancelCaption)) {
            cancelBtn.setVisibility(View.GONE);
        }
        okBtn.setText(okBtnCaption);
        cancelBtn.setText(cancelCaption);
        okBtn.setOnClickListener(v -> {
            mDialog.dismiss();
            if (listener != null) {
                listener.onOk();
            }
        });
        cancelBtn.setOnClickListener(v -> {
            mDialog.dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        });
    }

    /**
     * Base class for the verification callbacks. It keeps a map from view id to IUIUpdate, so the
     * dialog can register updaters and the owner can drive them by id without holding the views.
     */
    public abstract static class VerifyDialogListener {
        /**
         * Action codes for the verify tip: ACTION_ONE makes it visible and ACTION_TWO makes it
         * invisible.
         */
        public static int ACTION_ONE = 1;
        public static int ACTION_TWO = 2;
        /**
         * One updater per view id; registering the same id again replaces the earlier updater.
         */
        private HashMap<Integer, IUIUpdate> updateMaps = new HashMap<>();

        public void clearIUpdates() {
            // Called from the dialog's cancel button so later updateUI calls reach no views of a
            // closed dialog.
            updateMaps.clear();
        }

        public void regiestNeedUpdateUI(int viewId, IUIUpdate update) {
            updateMaps.put(viewId, update);
        }

        /**
         * Silently ignores ids with no registered updater and always passes a null param.
         */
        public void updateUI(int viewId, int action) {
            if (updateMaps.containsKey(viewId)) {
                updateMaps.get(viewId).update(action, null);
            }
        }

        public abstract void onCancel();

        public abstract void onOk(String code);

        public abstract void reqVerfityCode();
    }

    /**
     * Confirm listener for callers that only need OK; onCancel is a no-op.
     */
    public abstract static class AbsOkDialogListener implements OkCancelDialogListener {
        @Override
        public void onCancel() {
        }

        @Override
        public abstract void onOk();
    }

    public interface OnKingSeatDialogClickedListener {
        /**
         * Receives 0 from the grab and edit dialogs. From showSetKingSeatDialog it receives the
         * parsed count, or 0 when parsing fails.
         */
        void onConfirm(int giftNum);
    }

    /**
     * onConfirm gets the untrimmed field text, and onDismiss runs only for the cancel button, not
     * for OK.
     */
    public interface OnConfirmTextListener {
        void onConfirm(String text);

        void onDismiss();
    }

    public interface OnConfirmAddMusicWithoutWifi {
        void onCofirmAdd(LocalMusicFile musicFile, LocalMusicItem data);
    }

    /**
     * The boolean is the checkbox state; in the invite dialog, true means channel members and
     * false means fans.
     */
    public interface OnCheckedClickListener {
        void onConfirm(boolean checked);
    }

    /**
     * onOk receives the entered text, "" when empty in the remark dialog. onCancel does not close
     * the password dialogs.
     */
    public interface OnInputPasswordClickListener {
        void onCancel();

        void onOk(String text);
    }

    public interface OnClickAnnounceListener {
        void onDelete();

        void onEdit();
    }

    public interface OnClickSubChannelListener {
        void onClick(String name, String password);
    }

    public interface IDisplayPhoto {
        void onCreateView(ViewGroup container);
    }

    public interface IGameInviteListener {
        void copyId();

        void shareFans();

        void shareQQ();

        void shareSquare();

        void shareWechat();

        void shareYY();
    }

    /**
     * param is always null when the call comes through VerifyDialogListener.updateUI.
     */
    public interface IUIUpdate {
        void update(int action, String param);
    }

    /**
     * In showFlyTickWin, first is the titled ticket and second the typed message; in the game-nick
     * form, second is always "".
     */
    public interface OkCancelMessageDialogListener {
        void onCancel();

        void onOk(String first, String second);
    }

    public interface OnClickListener {
        void onClick(View view, int position);
    }

    public interface OkCancelDialogListener {
        void onCancel();

        void onOk();
    }

    /**
     * The dialog and input field are passed so the listener can read the code and close the dialog
     * itself, since these dialogs do not close on confirm.
     */
    public interface PicLoginDialogListener {
        void onCancel();

        void onChangePic(Dialog dialog);

        void onConfirm(Dialog dialog, EditText input);
    }

    /**
     * Neither callback is followed by a dismissal inside this class; the listener decides when to
     * close.
     */
    public interface DynamicTokenLoginDialogListener {
        void onCancle();

        void onOK(String token);
    }

    public interface OkDialogListener {
        void onOk();
    }
}
