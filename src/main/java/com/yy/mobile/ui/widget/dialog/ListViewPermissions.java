/*
 * A dialog listing GameVoicePermission setting items, each as a title with an optional message,
 * plus an OK button. Clicking an item passes it to OnClickItem and leaves the dialog open. OK
 * dismisses the dialog and then calls onDismiss. With a null listener, item clicks do nothing and
 * OK only dismisses.
 */
package com.yy.mobile.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.gamevoice.miniyy.GameVoicePermission;
import com.yy.mobile.util.ResolutionUtils;

public class ListViewPermissions extends Dialog {

    /**
     * onDismiss is called from the OK button after it dismisses the dialog, not on other
     * dismissals.
     */
    public interface OnClickItemListener{
        void OnClickItem(GameVoicePermission.SettingItem item);

        void onDismiss();
    }

    public ListViewPermissions(Context context, GameVoicePermission.SettingItem[] data, final OnClickItemListener onClickItemListener) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Requested before the window content is set, as the window requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window win = getWindow();
        WindowManager.LayoutParams p = win.getAttributes();
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Three quarters of the screen width: 1080 gives 810.
        p.width = (int) (ResolutionUtils.getScreenWidth(context) * 0.75);
        win.setAttributes(p);
        // Transparent, so only the layout's own background shows.
        win.setBackgroundDrawableResource(android.R.color.transparent);
        win.setContentView(R.layout.layout_permission_dialog);
        // This lookup works only because the window content was set just above.
        ViewGroup viewGroup = (ViewGroup) findViewById(com.ixnofen.R.id.container);
        int count = data == null ? 0 : data.length;
        if (count > 0) {
            for (int i = 0; i < count; i ++) {
                ViewGroup itemView = (ViewGroup) inflater.inflate(R.layout.layout_list_view_permission, viewGroup, false);
                final GameVoicePermission.SettingItem item = data[i];
                TextView title = itemView.findViewById(R.id.title_tv);
                TextView details = itemView.findViewById(R.id.msg_tv);
                title.setText(item.title);
                // TextUtils.isEmpty covers both null and empty messages. GONE removes the line
                // from the layout, so the row shrinks to its title.
                if (TextUtils.isEmpty(item.message)) {
                    details.setVisibility(View.GONE);
                } else {
                    details.setText(item.message);
                    details.setVisibility(View.VISIBLE);
                }
                itemView.setOnClickListener(new PermissionItemClickListener(this, onClickItemListener, item));
                viewGroup.addView(itemView, viewGroup.getChildCount());
            }
        }

        TextView okTv = win.findViewById(com.lib_zxing.R.id.btn_ok);
        okTv.setOnClickListener(new PermissionOkClickListener(this, onClickItemListener));

    }
}
