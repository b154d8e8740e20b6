package com.yy.mobile.ui.widget.home;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.garvato.business.userswitch.LoginSwitchInfo;
import com.garvato.business.userswitch.UserSwitchManager;
import com.garvato.common.core.CoreManager;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.StringUtils;

/**
 * The match-room bar's diamond-mic dialog: the diamond match's logo and text from the login switch
 * info, and a button that opens the match's page, as a tap on the bar's diamond tip does.
 */
public class DiamondMicDialog extends Dialog {

    public DiamondMicDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_diamond_mic);
        final LoginSwitchInfo.EsMatch match = CoreManager.getCore(UserSwitchManager.class).getLoginSwitchInfo().esMatch;
        if (match == null) {
            return;
        }
        if (!StringUtils.isEmpty(match.logo)) {
            ImageManager.instance().loadImage(context, match.logo, (ImageView) findViewById(R.id.diamond_mic_logo),
                    com.ixnofen.R.drawable.icon_default_portrait_online, com.ixnofen.R.drawable.icon_default_portrait_online);
        }
        ((TextView) findViewById(R.id.diamond_mic_text)).setText(match.text);
        findViewById(R.id.diamond_mic_go).setOnClickListener(v -> {
            dismiss();
            if (!StringUtils.isEmpty(match.jumpUrl)) {
                NavigationUtils.navTo(getContext(), match.jumpUrl);
            }
        });
    }
}
