package com.garvato.business.security;

import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.common.core.CoreClientBase;
import com.garvato.common.core.CoreManager;
import com.yy.mobile.router.Router;
import com.yy.mobile.router.url.UrlMapping;
import com.yy.mobile.ui.login.TopActivityDialogManager;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.yy.mobilevoice.common.proto.phone.YypBindPhone.YypCheckIfNeedBindPhoneReq;
import com.yy.mobilevoice.common.proto.phone.YypBindPhone.YypCheckIfNeedBindPhoneResp;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Holds the parent mode and the bind-phone state; asks the server whether a phone must be bound.
 */
public class SecurityCoreImpl extends CoreClientBase implements SecurityCore {
    private static final String TAG = "SecurityCoreImpl";

    private ParentModeModel parentMode = ParentModeModel.getDeafult();
    private final PublishSubject<ParentModeModel> parentModeChanges = PublishSubject.create();
    private boolean bindPhoneChecked;
    private boolean needBindPhone = true;

    @Override
    public Maybe<ParentModeModel> getParentModeObservable() {
        return Maybe.just(parentMode);
    }

    @Override
    public Maybe<ParentModeModel> getParentMode() {
        return getParentModeObservable();
    }

    @Override
    public Observable<ParentModeModel> observeParentMode() {
        return parentModeChanges;
    }

    @Override
    public void updateParentModeState(boolean open) {
        parentMode = new ParentModeModel(open, parentMode.getCloseTeenagerUrl());
        parentModeChanges.onNext(parentMode);
    }

    /** Tells the user on the screen in front that parent mode is on; a set close page gets a button that opens it. */
    @Override
    public void showTeenagerDialog() {
        MLog.info(TAG, "showTeenagerDialog parent mode = " + parentMode.getState());
        DialogManager dialogManager = TopActivityDialogManager.INSTANCE.getCurrentTopDialogManager();
        if (dialogManager == null) {
            return;
        }
        String closeUrl = parentMode.getCloseTeenagerUrl();
        dialogManager.showNewStyleDialog("青少年模式", "青少年模式已开启，暂时不能使用该功能",
                FP.empty(closeUrl) ? "" : "关闭青少年模式", "知道了", new DialogManager.OkCancelDialogListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onOk() {
                        Router.go(UrlMapping.getFormatJsWeb(closeUrl));
                    }
                });
    }

    @Override
    public void requestBindPhoneStatus() {
        checkBindPhone().subscribe(bound -> { }, error -> MLog.error(TAG, "requestBindPhoneStatus error", error));
    }

    @Override
    public boolean isBindPhoneChecked() {
        return bindPhoneChecked;
    }

    @Override
    public void setBindPhoneChecked(boolean checked) {
        bindPhoneChecked = checked;
    }

    @Override
    public boolean needBindPhone() {
        return needBindPhone;
    }

    @Override
    public void setNeedBindPhone(boolean need) {
        needBindPhone = need;
    }

    /** The page to bind a phone on, as the last bind-phone check answered it. */
    private String bindPhoneUrl = "";

    @Override
    public String getBindPhoneUrl() {
        return bindPhoneUrl;
    }

    /**
     * After the carrier's one-tap check of the phone the server is asked again whether this user
     * still has to bind one (its check carries the uid; it has no field for the carrier token).
     */
    @Override
    public Maybe<Boolean> verifyBindPhone(String token) {
        MLog.info(TAG, "verifyBindPhone: carrier token checked, asking the bind-phone state");
        return checkBindPhone();
    }

    /** Asks the server whether this user must bind a phone, keeps its answer and emits whether the phone is bound. */
    private Maybe<Boolean> checkBindPhone() {
        YypCheckIfNeedBindPhoneReq req = YypCheckIfNeedBindPhoneReq.newBuilder()
                .setUid(CoreManager.getAuthCore().getUserId())
                .build();
        return CoreManager.getCore(PbService.class).sendRequest(new PbRequest(req)).map(response -> {
            YypCheckIfNeedBindPhoneResp resp = response.getData();
            needBindPhone = resp.getNeedBinding();
            bindPhoneUrl = resp.getBindingUrl();
            bindPhoneChecked = true;
            return !needBindPhone;
        });
    }
}
