/*
 * A row view that shows one PermissionHintInfo as an icon, a title and a description. Each
 * constructor stores the info before calling initView, which inflates the layout into this view
 * and copies the three values into its children once. The info must therefore be non-null, and
 * later changes to it are not shown.
 */
package com.yy.mobile.ui.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixnofen.R;

/**
 * 权限说明的条目
 */
public class PermissionHintItemView extends ConstraintLayout {
    private PermissionHintInfo mHintInfo;

    public PermissionHintItemView(Context context, PermissionHintInfo hintInfo) {
        super(context);
        mHintInfo = hintInfo;
        initView(context);
    }

    public PermissionHintItemView(Context context, AttributeSet attrs, PermissionHintInfo hintInfo) {
        super(context, attrs);
        mHintInfo = hintInfo;
        initView(context);
    }

    public PermissionHintItemView(Context context, AttributeSet attrs, int defStyleAttr, PermissionHintInfo hintInfo) {
        super(context, attrs, defStyleAttr);
        mHintInfo = hintInfo;
        initView(context);
    }

    private void initView(Context context) {
        // Attached to this ConstraintLayout as root, so the layout's views become its children and
        // the lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_item_permission_desc, this);
        TextView tvTitle = findViewById(com.almefen.zhuiyin.R.id.tv_title);
        TextView tvDesc = findViewById(R.id.tv_description);
        ImageView ivIcon = findViewById(com.lib_zxing.R.id.iv_icon);

        tvTitle.setText(mHintInfo.mPermissionTitle);
        tvDesc.setText(mHintInfo.mPermissionDesc);
        ivIcon.setImageResource(mHintInfo.mIconResId);
    }
}
