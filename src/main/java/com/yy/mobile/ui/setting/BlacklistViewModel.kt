/*
 * Loads the blacklisted users and removes users from the blacklist, and publishes both results
 * through two LiveData fields. getBlackListInfo gets the blacklisted uids from the friend core,
 * then turns them into UserInfo through getUserInfoList, which wraps an Rx stream in a suspending
 * call. removeFromBlacklist sends a removal request and reports success or failure together with
 * the given position. Coroutines run in MainScope, and clear() cancels it.
 */
package com.yy.mobile.ui.setting

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import com.yy.mobile.ui.utils.ext.logi
import com.garvato.business.im.IImFriendCore
import com.garvato.business.im.UniqueIdGenerator
import com.garvato.business.im.chat.ImStore
import com.garvato.business.im.model.action.RemoveUsersFromBlackListAction
import com.garvato.business.im.sdkwrapper.ImProtocol
import com.garvato.business.user.UserInfo
import com.garvato.business.user.UserService
import com.garvato.common.core.CoreManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class BlacklistViewModel : LifecycleObserver, CoroutineScope by MainScope() {
    //黑名单用户列表
    var userLiveData: MutableLiveData<List<UserInfo>> = MutableLiveData<List<UserInfo>>()
    //从黑名单中移除记录
    var removeBlackListLiveData: MutableLiveData<Pair<Boolean, Int>> = MutableLiveData<Pair<Boolean, Int>>()

    /**
     * After this cancels the scope, later getBlackListInfo calls launch into a cancelled scope and
     * their bodies never run.
     */
    fun clear() {
        cancel()
    }

     fun getBlackListInfo() {
        launch(context = Dispatchers.Main) {
            val blackList = async { CoreManager.getCore(IImFriendCore::class.java).getBlacklistUids()}
            // This awaits the first Deferred, so the two lookups run one after the other, not in
            // parallel.
            val userList = async { getUserInfoList(blackList.await())}
            userLiveData.postValue(userList.await())
        }
    }

    suspend fun getUserInfoList(list: List<Long>): List<UserInfo> {
        // The continuation resumes with the list from the first emission.
        return suspendCancellableCoroutine { cancellableContinuation ->
            CoreManager.getCore(UserService::class.java).observeUserInfoList(list)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe({
                        it.apply {
                            // This lambda runs only if the coroutine is cancelled before the
                            // resumed value is delivered.
                            cancellableContinuation.resume(this) {
                                this@BlacklistViewModel.logi("BlacklistViewModel", "getUserInfoFlowableByList")
                            }
                        }

                    }, {
                        // On error, the continuation resumes with an empty list, so
                        // getBlackListInfo never sees the exception.
                        arrayListOf<UserInfo>().apply {
                            cancellableContinuation.resume(this) { cause ->
                                this@BlacklistViewModel.logi("BlacklistViewModel", "Error = ${cause.message}")
                            }
                        }
                    })
        }
    }

    @SuppressLint("CheckResult")
    fun removeFromBlacklist(uid: Long, position: Int) {
        // toInt() keeps only the low 32 bits of the generated id.
        val requestId = UniqueIdGenerator.getInstance().nextId().toInt()
        val list = arrayListOf<Long>().apply { this.add(uid) }
        ImProtocol.ProcessorHolder.getInstance().removeFromBlacklist(requestId, list)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The response goes to the store before the LiveData update, so the store is
                    // updated first.
                    ImStore.instance.dispatch(RemoveUsersFromBlackListAction(it))
                    removeBlackListLiveData.value = Pair(true, position)
                }, {
                    // The position is sent back on failure too, so the observer can tell which row
                    // failed.
                    removeBlackListLiveData.value = Pair(false, position)
                })
    }

}
