/*
 * Supplies rows for a plain list of IM groups, each with a circular group logo and the group name.
 * setData stores the new list and calls the overridden notifyDataSetChanged, which hands the real
 * notification to the UI thread of the activity found from the inflater's context and does nothing
 * when no activity is found.
 */
package com.yy.mobile.ui.im;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.util.AppHelperUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.common.view.facehelper.FaceHelper;

import java.util.ArrayList;
import java.util.List;

final class MyGroupAdapter extends BaseAdapter {
    private static final String TAG = "MyGroupAdapter";

    private LayoutInflater mInflater = null;

    /**
     * Starts as an empty list so getCount works before setData; afterwards it holds whatever
     * FP.getSnapshot returned.
     */
    private List<ImGroupInfo> mGroupList = null;

    MyGroupAdapter(Context context) {
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mGroupList = new ArrayList<ImGroupInfo>();
    }

    @Override
    public int getCount() {
        MLog.debug(TAG, "getCount, %d", mGroupList.size());
        return mGroupList.size();
    }

    @Override
    public ImGroupInfo getItem(int position) {
        return mGroupList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just its position, so ids are not stable when the list changes.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View inflate = convertView;
        Holder mHolder = null;
        // Standard view holder: a new row is inflated and tagged with its holder, and a recycled
        // row reuses the holder from its tag.
        if (inflate == null) {
            mHolder = new Holder();
            inflate = mInflater.inflate(R.layout.im_group_item, null);
            inflate.setTag(mHolder);

            mHolder.mIcon = (CircleImageView) inflate.findViewById(R.id.img_bg);
            mHolder.mChildName = (TextView) inflate.findViewById(R.id.item_name);
        } else {
            mHolder = (Holder) inflate.getTag();
        }

        final ImGroupInfo item = getItem(position);
        if (item != null) {
            mHolder.mChildName.setTextColor(Color.parseColor("#242424"));
            // The group placeholder drawable is shown until the logo loads or when it cannot be
            // loaded.
            FaceHelper.loadFaceWithPlaceholder(item.logoUrl, item.logoIndex, FaceHelper.FaceType.GroupFace,
                    mHolder.mIcon, R.drawable.group_image_18);

            // An empty name is logged with its group and folder names and ids, but the row is
            // still shown.
            if (TextUtils.isEmpty(item.getName())) {
                MLog.warn(TAG, "group name is empty, group name: %s, sub group name: %s, group id: %d, sub group id: %d",
                        item.groupName, item.folderName, item.groupId, item.folderId);
            }
            mHolder.mChildName.setText(item.getName());
        }
        return inflate;
    }

    static
    class Holder {
        CircleImageView mIcon;
        TextView mChildName;
    }

    @Override
    public void notifyDataSetChanged() {
        // With no activity reachable from the inflater's context, the list is not notified and
        // nothing is logged.
        final Activity activity = null != mInflater ? AppHelperUtils.findActivity(mInflater.getContext()) : null;
        if (null != activity) {
            activity.runOnUiThread(() -> MyGroupAdapter.super.notifyDataSetChanged());
            MLog.info(TAG, "notifyDataSetChanged");
        }
    }

    public void setData(List<ImGroupInfo> imGroupList) {
        MLog.info(TAG, "setData size：%s", FP.size(imGroupList));
        mGroupList = FP.getSnapshot(imGroupList);
        notifyDataSetChanged();
    }
}
