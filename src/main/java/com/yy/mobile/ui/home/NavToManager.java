/*
 * Opens links from home screen tags and asks the user to join a chat group first when the link
 * points to a group they are not in. Both navTo overloads take the group id from the last path
 * segment. When ChatRoomStore reports the room as the user's own, the link opens directly through
 * NavRestHandler; otherwise a confirm dialog appears and its OK button starts a join request. The
 * request is an RxJava subscription held in mDisposable, and release drops the activity and
 * cancels that request.
 */
package com.yy.mobile.ui.home;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.chatroom.ChatRoomValidActivity;
import com.yy.mobile.ui.toast.Toast;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.utils.rest.NavRestHandler;
import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.amuse.bean.TopTagInfo;
import com.garvato.business.chatroom.ChatRoomGroupService;
import com.garvato.business.chatroom.ChatRoomStore;
import com.garvato.business.chatroom.JoinGroupException;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 首页标签跳转，未加入的YY群需先确认加入
 */
public class NavToManager {
    /**
     * Tag type whose url is a chat group link; tags of any other type go straight to general
     * navigation.
     */
    private static final int TAG_JUMP_TYPE_CAHT_GROUP = 1;
    public Activity mContext;
    private Disposable mDisposable;

    public NavToManager(@NonNull Activity mContext) {
        this.mContext = mContext;
    }

    public void navTo(String url) {
        // Only urls with the chat authority and at least two path segments are handled; for a path
        // of /x/123 the segments are [x, 123] and the id is 123.
        if (url == null) return;

        Uri uri = Uri.parse(url);
        if (uri == null) return;
        String authority = uri.getAuthority();
        List<String> pathSegments = uri.getPathSegments();

        if ("chat".equals(authority) && pathSegments.size() >= 2) {
            String id = pathSegments.get(1);
            String s = parseGroupIdByUrl(id);
            long chatId = StringUtils.safeParseLong(s);
            //如果已经是自己的yy频道
            if (ChatRoomStore.INSTANCE.isMyChatRoom(chatId)) {
                NavRestHandler.getInstance().handleNavString(mContext, url);
            } else {
                confirmJoin(chatId);
            }
        }
    }

    public void navTo(TopTagInfo topTag) {
        if (topTag == null) return;

        // Unlike the url overload, the group id is taken from the whole tag url rather than from
        // its second path segment.
        if (topTag.type == TAG_JUMP_TYPE_CAHT_GROUP) {
            long chatId = StringUtils.safeParseLong(parseGroupIdByUrl(topTag.url));
            //如果已经是自己的yy频道
            if (ChatRoomStore.INSTANCE.isMyChatRoom(chatId)) {
                NavRestHandler.getInstance().handleNavString(mContext, topTag.url);
            } else {
                confirmJoin(chatId);
            }
        } else {
            NavigationUtils.navTo(mContext, topTag.url);
        }
    }

    private void confirmJoin(long roomId) {
        // The dialog needs the DialogManager from BaseActivity, so any other activity gets no
        // prompt and no join; cancel does nothing.
        if (mContext instanceof BaseActivity) {
            DialogManager dialogManager = ((BaseActivity) mContext).getDialogManager();
            dialogManager.showOkCancelWithTitleDialog("加入YY群", "加入后，和大家一起交流更加方便哦~", "加入", "取消", new DialogManager.OkCancelDialogListener() {
                @Override
                public void onOk() {
                    requestJoin(roomId);
                }

                @Override
                public void onCancel() {

                }

            });
        }

    }

    private void requestJoin(final long roomId) {

        // A new request disposes any earlier one before replacing mDisposable, so setDisposable
        // cancels the only pending request. The chain times out after 10 seconds and delivers
        // results on the main thread, where the toasts and navigation must run.
        setDisposable();
        mDisposable = CoreManager.getCore(ChatRoomGroupService.class).requestJoinChatRoom(roomId)
                .timeout(10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The joined room id is passed as both id arguments.
                        NavigationUtils.toChatRoomActivity(mContext, roomId, roomId, null);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // Join error code 10105 shows a short notice and -1 opens the validation
                        // screen; any other failure, including the timeout, shows the exception
                        // text.
                        if (e instanceof JoinGroupException) {
                            int errorCode = ((JoinGroupException) e).errorCode;
                            if (errorCode == 10105) {
                                Toast.makeText(mContext, "已发起加入YY群", Toast.LENGTH_SHORT).show();
                                return;
                            } else if (errorCode == -1) {
                                //跳转到检验页面
                                ChatRoomValidActivity.launch(mContext, roomId);
                                return;
                            }
                        }
                        Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Returns the text after the last slash: "a/b/42" gives "42" and "a/b/" gives null, while a
     * url with no slash is returned whole because lastIndexOf gives -1 and substring(0) keeps
     * everything.
     */
    private String parseGroupIdByUrl(String url) {
        int i = url.lastIndexOf("/");
        String substring = url.substring(i + 1);
        if (!StringUtils.isEmpty(substring)) {
            return substring;
        }
        return null;
    }

    /**
     * Clears the activity before cancelling, so nothing further is launched from this instance.
     */
    public void release() {
        mContext = null;
        setDisposable();
    }

    public void setDisposable()
    {
        // Disposes only a live subscription; an already disposed one is left in the field, where
        // the next call skips it.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }
}
