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
        YypCheckIfNeedBindPhoneReq req = YypCheckIfNeedBindPhoneReq.newBuilder()
                .setUid(CoreManager.getAuthCore().getUserId())
                .build();
        CoreManager.getCore(PbService.class).sendRequest(new PbRequest(req))
                .subscribe(response -> {
                    YypCheckIfNeedBindPhoneResp resp = response.getData();
                    needBindPhone = resp.getNeedBinding();
                    bindPhoneChecked = true;
                }, error -> MLog.error(TAG, "requestBindPhoneStatus error", error));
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

    /** No bind-phone page is configured for this build. */
    @Override
    public String getBindPhoneNum() {
        return "";
    }

    /** No carrier login service is here, so a token never binds a phone. */
    @Override
    public Maybe<Boolean> verifyBindPhone(String token) {
        MLog.info(TAG, "verifyBindPhone: no carrier login service");
        return Maybe.just(false);
    }
}
