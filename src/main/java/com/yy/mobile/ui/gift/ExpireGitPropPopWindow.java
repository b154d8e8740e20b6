package com.yy.mobile.ui.gift;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.prop.PropsModel;
import com.garvato.business.revenue.PropsItem;

import java.util.List;

/**
 * The tip above a selected package gift that will soon expire: how many of it expire and when
 * (from the gift's first expiry entry).
 */
public class ExpireGitPropPopWindow extends PopupWindow {
    private static final String TAG = "ExpireGitPropPopWindow";
    private static final int PADDING_PX = 16;

    private final View mAnchor;
    private final TextView mTipView;

    public ExpireGitPropPopWindow(View anchor) {
        super(anchor.getContext());
        mAnchor = anchor;
        mTipView = new TextView(anchor.getContext());
        mTipView.setTextColor(Color.WHITE);
        mTipView.setGravity(Gravity.CENTER);
        mTipView.setPadding(PADDING_PX, PADDING_PX, PADDING_PX, PADDING_PX);
        setContentView(mTipView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#CC000000")));
    }

    /**
     * Returns whether the tip was shown: a gift with no expiry entry shows nothing.
     */
    public boolean showExpireTips(PropsModel propsModel) {
        if (!updateUi(propsModel)) {
            return false;
        }
        mTipView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        showAsDropDown(mAnchor, 0, -(mAnchor.getHeight() + mTipView.getMeasuredHeight()));
        return true;
    }

    public boolean updateUi(PropsModel propsModel) {
        String tip = getTip(propsModel);
        if (tip == null) {
            MLog.info(TAG, "no expire info");
            if (isShowing()) {
                dismiss();
            }
            return false;
        }
        mTipView.setText(tip);
        return true;
    }

    private static String getTip(PropsModel propsModel) {
        if (propsModel == null) {
            return null;
        }
        List<PropsItem.ExpireBean> expireList = propsModel.getExpireList();
        if (expireList == null || expireList.isEmpty() || expireList.get(0) == null) {
            return null;
        }
        PropsItem.ExpireBean bean = expireList.get(0);
        if (TextUtils.isEmpty(bean.getExpireTime())) {
            return null;
        }
        return bean.getExpireCount() + "个" + propsModel.getName() + "将于" + bean.getExpireTime() + "过期";
    }
}
