package com.yy.mobile.ui.gamevoice;

import com.yy.mobile.permission.PermissionHook;
import com.yy.mobile.permission.PermissionNeverShowInfo;
import com.yy.mobile.permission.annotation.NeedPermission;
import com.yy.mobile.permission.annotation.PermissionCancel;
import com.yy.mobile.permission.annotation.PermissionNeverShow;
import com.yy.mobile.permission.bean.PermissionCanceledInfo;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Saves the group QR code image after the storage write permission is granted; on denial it shows
 * the QR code dialog again.
 */
class VoiceChannelFragmentSaveQrCode implements DialogManager.OkDialogListener {
    private static /* synthetic */ Annotation ajc$anno$0;
    private static /* synthetic */ JoinPoint.StaticPart ajc$tjp_0 = null;
    final String codeUrl;
    final VoiceChannelFragment channelFragment;

    static {
        ajc$preClinit();
    }

    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("VoiceChannelFragment.java", VoiceChannelFragmentSaveQrCode.class);
        // Describes onOk with no parameters; must match the method getDeclaredMethod looks up
        // below.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onOk", "com.yy.mobile.ui.gamevoice.VoiceChannelFragment$40", "", "", "", "void"), 4067);
    }

    VoiceChannelFragmentSaveQrCode(VoiceChannelFragment voiceChannelFragment, String str) {
        this.channelFragment = voiceChannelFragment;
        this.codeUrl = str;
    }

    @Override
    @NeedPermission(permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onOk() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this);
            PermissionHook aspectOf = PermissionHook.aspectOf();
            ProceedingJoinPoint proceedingJoinPoint = new VoiceChannelFragmentSaveQrCode$AjcClosure1(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // The NeedPermission annotation is looked up by reflection once and cached in a static
            // field.
            if (annotation == null) {
                annotation = VoiceChannelFragmentSaveQrCode.class.getDeclaredMethod("onOk", new Class[0]).getAnnotation(NeedPermission.class);
                ajc$anno$0 = annotation;
            }
            // The body runs only if the aspect gets the permission; otherwise one of the annotated
            // callbacks below is expected.
            aspectOf.requestPermission(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable throwable) {
            // Rethrows any throwable unchanged, including checked ones such as the reflection
            // exception.
            throw rethrow$(throwable);
        }
    }

    /**
     * Reports "1","1" for a granted permission.
     */
    static final void onOk_aroundBody0(VoiceChannelFragmentSaveQrCode voiceChannelFragment$40, JoinPoint joinPoint) {
        MLog.info("VoiceChannelFragment", "showWeChatQrCodeDialog request sdCard permission suc");
        voiceChannelFragment$40.channelFragment.saveQrCodeImageToSdCard(voiceChannelFragment$40.codeUrl);
        CoreManager.getStatisticCore().reportQrCodePermission("1", "1");
    }

    @PermissionCancel
    public void permissionCanceled(PermissionCanceledInfo permissionCanceledInfo) {
        MLog.info("VoiceChannelFragment", "showWeChatQrCodeDialog permissionCanceled");
        // Dismisses the current dialog before showing the QR code dialog again with false, and
        // reports "1","2".
        this.channelFragment.getDialogManager().dismissDialog();
        this.channelFragment.getDialogManager().showSendAllMicToEnterGroupQRCode(this.codeUrl, false);
        CoreManager.getStatisticCore().reportQrCodePermission("1", "2");
    }

    @PermissionNeverShow
    public void permissionNeverShow(PermissionNeverShowInfo permissionNeverShowInfo) {
        MLog.info("VoiceChannelFragment", "showWeChatQrCodeDialog permissionNeverShow");
        // Handles the never-ask-again state the same way as a cancel.
        this.channelFragment.getDialogManager().dismissDialog();
        this.channelFragment.getDialogManager().showSendAllMicToEnterGroupQRCode(this.codeUrl, false);
        CoreManager.getStatisticCore().reportQrCodePermission("1", "2");
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
