/*
 * Holds the observable state for the title view: whether the queried uid is the signed-in user,
 * the title user list, and three flags saying which of the first three seats are filled.
 * queryTitledUser cancels any earlier request and sends a protobuf list request for the uid with
 * retries. On success it replaces the list and recomputes the flags on the main thread. clear
 * cancels subscriptions but keeps loaded data.
 */
package com.yy.mobile.ui.profile.user;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableList;

import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.retry.RetryHandler;
import com.yy.mobilevoice.common.proto.noble.YypNoble;
import com.garvato.business.ent.pb.PbService;
import com.garvato.business.ent.pb.codec.PbRequest;
import com.garvato.business.ent.pb.codec.PbResponse;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class TitledViewModel {

    public static final String TAG = "TitledViewModel";

    public final ObservableBoolean isMySelf = new ObservableBoolean(false);

    //1~3,当前坐位上是否有人
    public final ObservableBoolean isFirstEmpty = new ObservableBoolean(true);
    public final ObservableBoolean isSecondEmpty = new ObservableBoolean(true);
    public final ObservableBoolean isThirdEmpty = new ObservableBoolean(true);

    public final ObservableList<YypNoble.TitleUser> mTitleUsers;

    private Disposable mQueryTitleUser;

    private CompositeDisposable mDisposables;

    public TitledViewModel() {
        mTitleUsers = new ObservableArrayList();
        mDisposables = new CompositeDisposable();
    }

    /**
     * Seats fill in order, so a list of size 2 marks the first and second as filled and the third
     * as empty; a size above 3 matches no branch and leaves the flags as they were.
     */
    private void updateTitleSeatIndex() {
        if (mTitleUsers.size() == 0) {
            isFirstEmpty.set(true);
            isSecondEmpty.set(true);
            isThirdEmpty.set(true);
        } else if (mTitleUsers.size() == 1) {
            isFirstEmpty.set(false);
            isSecondEmpty.set(true);
            isThirdEmpty.set(true);
        } else if (mTitleUsers.size() == 2) {
            isFirstEmpty.set(false);
            isSecondEmpty.set(false);
            isThirdEmpty.set(true);
        } else if (mTitleUsers.size() == 3) {
            isFirstEmpty.set(false);
            isSecondEmpty.set(false);
            isThirdEmpty.set(false);
        }
    }

    /**
     * 只取消订阅，不重置已加载的数据。
     */
    public void clear() {
        // CompositeDisposable.clear disposes current subscriptions but keeps the container usable,
        // so later queries can still be added and cancelled.
        mDisposables.clear();
    }


    void queryTitledUser(long uid) {
        // Set before the request, so the flag reflects the new uid even if the request fails.
        isMySelf.set(uid == CoreManager.getAuthCore().getUserId());
        // Disposing the previous query stops a slower earlier reply from overwriting the list
        // after the uid changes.
        if (mQueryTitleUser != null && !mQueryTitleUser.isDisposed()) {
            mQueryTitleUser.dispose();
        }
        YypNoble.PbYypTitleUserListReq request =
                YypNoble.PbYypTitleUserListReq.newBuilder()
                        .setUid(uid)
                        .build();

        // Results are observed on the main thread because the observable list and flags are bound
        // to views; retries are delegated to RetryHandler with a count of 3.
        mQueryTitleUser = CoreManager.getCore(PbService.class)
                .requestWithDefaultTimeout(new PbRequest(request))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryHandler(3, TAG))
                .subscribe((Consumer<PbResponse>) pbCallReply -> {
                            // Clearing before addAll replaces the list instead of appending, so
                            // repeated refreshes don't duplicate users.
                            mTitleUsers.clear();
                            mTitleUsers.addAll(((YypNoble.PbYypTitleUserListResp) pbCallReply.getData()).getTitleUserListList());
                            updateTitleSeatIndex();
                        },
                        (Consumer<Throwable>) throwable -> MLog.info(TAG, "Load title user list error. msg : %s", throwable.getMessage()),
                        () -> MLog.info(TAG, "Load title user list finish"));
        // Tracking the request here lets clear(), called when the view detaches, cancel it.
        mDisposables.add(mQueryTitleUser);
    }

    public String getDefaultTitle(){
        return "虚位以待";
    }
}
