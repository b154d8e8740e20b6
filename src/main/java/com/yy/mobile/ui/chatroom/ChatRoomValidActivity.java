/*
 * A screen for asking to join a chat group: the group id and an optional open-from code come from
 * the launching intent, and the user types text that is sent with the join request. Tapping submit
 * calls reqJoinChatRoom and also reports a click statistic whose source code depends on how the
 * screen was opened. A successful join opens the chat room and closes this screen. A join
 * notification for the same group, received through the core client listener, also closes it.
 */
package com.yy.mobile.ui.chatroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.garvato.business.chatroom.ChatRoomGroupService;
import com.garvato.business.chatroom.IChatRoomClient;
import com.garvato.business.chatroom.JoinGroupException;
import com.garvato.business.statistic.StatisticReport;
import com.garvato.common.core.CoreClientListener;
import com.garvato.common.core.CoreManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class ChatRoomValidActivity extends BaseActivity {

    /**
     * These are values for the open-from extra. Only OPEN_FROM_WEB changes the statistic: it
     * reports "2", while OPEN_FROM_SEARCH and the default 0 both report "1".
     */
    public static final int OPEN_FROM_WEB = 1;
    public static final int OPEN_FROM_SEARCH = 2;

    private static final String KEY_GROUP_ID = "group_id";
    private static final String OPEN_FROM = "open_from";

    /**
     * Read in onCreate and 0 when the extra is absent; used both as the join target and to match
     * onJoinChatRoom events.
     */
    long groupId;
    private SimpleTitleBar mTitleBar;
    private EditText inputEt;
    private View mSubmitBtn;

    /**
     * Stays 0 when the two-argument launch was used, since it puts no open-from extra.
     */
    int type = 0;

    public static void launch(Context context, long groupId) {
        Intent intent = new Intent(context, ChatRoomValidActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        NavigationUtils.slideStartActivity(context, intent);

    }

    public static void launch(Context context, long groupId, int type) {
        Intent intent = new Intent(context, ChatRoomValidActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        intent.putExtra(ChatRoomValidActivity.OPEN_FROM, type);
        NavigationUtils.slideStartActivity(context, intent);

    }

    /**
     * Shows loading before the request, then delivers the result on the main thread because both
     * callbacks touch views and start activities. bindUntilEvent(DESTROY) stops delivery once the
     * activity is destroyed, so neither callback runs against a dead screen.
     */
    final void reqJoinChatRoom(){
        showLoading();
        CoreManager.getCore(ChatRoomGroupService.class).joinChatRoom(groupId,inputEt.getText().toString())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Navigation happens before finish, so the chat room opens on top and this
                        // screen then leaves the back stack.
                        NavigationUtils.toChatRoomActivity(ChatRoomValidActivity.this, groupId, groupId, null);
                        hideStatus();
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // error code 10105: the join request awaits an admin's approval
                        if(throwable instanceof JoinGroupException && ((JoinGroupException) throwable).errorCode == 10105){
                            // A pending-approval reply ends the screen like a success, but no chat
                            // room is opened; the loading state is simply dropped with the
                            // activity.
                            toast("加入Acme群请求发送成功，请等待管理员审批");
                            finish();
                        }else {
                            // Any other failure keeps the screen open so the user can edit the
                            // text and resubmit; the raw exception text is what the user sees.
                            toast(throwable.toString());
                            hideStatus();
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room_valid_layout);
        if(getIntent() != null){
            groupId = getIntent().getLongExtra(KEY_GROUP_ID, 0);
            type = getIntent().getIntExtra(ChatRoomValidActivity.OPEN_FROM, 0);
        }
        mTitleBar = (SimpleTitleBar) this.findViewById(R.id.title_bar);
        mTitleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBar.setTitlte("加入追音群");
        inputEt = (EditText) this.findViewById(R.id.et);
        mSubmitBtn = this.findViewById(R.id.submit_btn);
        mSubmitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The statistic is sent on every tap, whatever the request's later outcome.
                reqJoinChatRoom();
                if(type == OPEN_FROM_WEB) {
                    CoreManager.getCore(StatisticReport.class).reportJoinChatRoomClick(groupId + "", 2+"");
                }else{
                    CoreManager.getCore(StatisticReport.class).reportJoinChatRoomClick(groupId + "", 1+"");
                }
            }
        });

    }



    /**
     * Events for other groups are ignored, so only a join of this screen's group closes it.
     */
    @CoreClientListener(coreClientClass = IChatRoomClient.class)
    public void onJoinChatRoom(long group){
        if( groupId == group){
            finish();
        }
    }
}
