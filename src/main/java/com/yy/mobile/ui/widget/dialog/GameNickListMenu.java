/*
 * Builds a centered dialog that lists game nicknames and forwards taps to an ICallback supplied by
 * the caller. The constructor does all the work: it sizes the window, adds a title, then either a
 * hint text or one inflated row per GameNickInfo, and finally may append an add entry through
 * addItem. Row clicks pass the row's GameNickInfo, read back from the clicked view's tag, to the
 * callback. Copy and name taps also close the dialog, while edit and add taps leave it open.
 */
package com.yy.mobile.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.image.RoundCornerImageView;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.ResolutionUtils;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.strategy.model.GameNickInfo;
import com.garvato.common.core.CoreManager;

import java.util.List;

public class GameNickListMenu extends Dialog {

    /**
     * Receives the user's choices; each method runs only when a callback was passed in, since
     * every click handler checks mCallback for null first.
     */
    public interface ICallback {
        void createCallBack();

        void editCallBack(GameNickInfo data);

        void copyCallBack(GameNickInfo data);
    }

    private ViewGroup mRootView;

    ICallback mCallback;
    private boolean mIsMySelf = false;
    private TextView gameNickTips, gameNickAdd, gameNickTips1;

    /**
     * isMyInfo picks the title and hint wording and decides whether an add entry can appear.
     * Children are appended to mRootView in order, so the title always comes first.
     */
    public GameNickListMenu(Context context, List<GameNickInfo> dataList, boolean isMyInfo, ICallback callback) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mRootView = (ViewGroup) View.inflate(getContext(), R.layout.layout_list_view_menu_dialog, null);
        setContentView(mRootView);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is 80% of the screen, e.g. 864 px on a 1080 px wide screen; height follows the
        // content.
        lp.width = (int) (ResolutionUtils.getScreenWidth(context) * 0.8);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(lp);
        // Replaces the default dialog window background with transparency, so only the content
        // layout is drawn.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        dialogWindow.setContentView(mRootView);
        mCallback = callback;

        //title
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(20);
        title.setTextColor(context.getResources().getColor(R.color.common_color_8));
        if (isMyInfo) {
            title.setText("我的游戏角色");
        } else {
            title.setText("Ta的游戏角色");
        }
        mRootView.addView(title);

        //add or tips
        if (FP.empty(dataList)) {
            TextView gameNickTips = new TextView(context);
            gameNickTips.setGravity(Gravity.CENTER);
            gameNickTips.setTextSize(15);
            gameNickTips.setTextColor(context.getResources().getColor(R.color.common_color_9));
            if (isMyInfo) {
                gameNickTips.setText("啊哦~你还没有设置游戏昵称哦");
            } else {
                gameNickTips.setText("啊哦~Ta还没有设置游戏昵称哦");
            }
            mRootView.addView(gameNickTips);
            // With an empty list the add entry follows the hint, but addItem adds it only when
            // isMyInfo is true.
            addItem(context, isMyInfo);
        } else {
            //add list item
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                final GameNickInfo info = dataList.get(i);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_user_game_nick, null);

                RoundCornerImageView logo = (RoundCornerImageView) view.findViewById(R.id.game_nick_logo);
                TextView name = (TextView) view.findViewById(R.id.game_nick_name);
                View copy = view.findViewById(R.id.game_nick_copy);
                View edit = view.findViewById(R.id.game_nick_edit);
                // Rows without a logo URL get a fixed default icon; otherwise ImageManager loads
                // the URL, showing a loading drawable as placeholder.
                if (FP.empty(info.gameLogo)) {
                    logo.setImageResource(R.drawable.icon_mobile_channel_logo_default);
                } else {
                    ImageManager.instance().loadImage(context, info.gameLogo, logo,
                            R.drawable.icon_loading_logo);
                }
                name.setText(info.gameNick);
                long currentUid = CoreManager.getAuthCore().getUserId();

                MLog.debug("gameNick", "mData.uid:%d, currentUid:%d", info.uid, currentUid);
                // Edit is offered only on nicknames whose uid matches the logged-in user;
                // INVISIBLE rather than GONE keeps the row's layout the same either way.
                if (info.uid == currentUid) {
                    edit.setVisibility(View.VISIBLE);
                } else {
                    edit.setVisibility(View.INVISIBLE);
                }

                // The row's GameNickInfo is stored as the tag and read back in the handler, so
                // each listener acts on its own row's data.
                edit.setTag(info);
                edit.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mCallback != null) {
                            mCallback.editCallBack((GameNickInfo) v.getTag());
                        }
                    }
                });

                copy.setTag(info);
                copy.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mCallback != null) {
                            mCallback.copyCallBack((GameNickInfo) v.getTag());
                            // Unlike edit, copying closes the dialog; dismiss sits inside the null
                            // check, so without a callback the tap does nothing.
                            dismiss();
                        }
                    }
                });

                name.setTag(info);
                // Tapping the nickname text behaves the same as the copy button.
                name.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (mCallback != null) {
                            mCallback.copyCallBack((GameNickInfo) v.getTag());
                            dismiss();
                        }
                    }
                });

                mRootView.addView(view, mRootView.getChildCount());
            }
            // The add entry appears only while fewer than three nicknames exist: 2 rows get an add
            // entry, 3 rows get none. addItem still requires isMyInfo.
            if (size < 3) {
                //less 3
                addItem(context, isMyInfo);
            }
        }
    }

    /**
     * Appends a centered add-nickname text with a left icon, only for the user's own list. Its
     * click goes to createCallBack and leaves the dialog open.
     */
    private void addItem(Context context, boolean isMyInfo) {
        if (isMyInfo) {
            TextView gameNickAdd = new TextView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            gameNickAdd.setTextSize(15);
            gameNickAdd.setGravity(Gravity.CENTER);
            gameNickAdd.setText("添加昵称");
            gameNickAdd.setTextColor(context.getResources().getColor(R.color.common_color_9));
            Drawable left = context.getResources().getDrawable(R.drawable.ic_launcher_gv);
            gameNickAdd.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
            gameNickAdd.setOnClickListener(addGameNickListener);
            mRootView.addView(gameNickAdd, params);
        }
    }
    /**
     * This is a field initializer, and those run before the constructor body, so the listener is
     * already set when the constructor calls addItem.
     */
    private View.OnClickListener addGameNickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (mCallback != null) {
                mCallback.createCallBack();
            }
        }
    };
}
