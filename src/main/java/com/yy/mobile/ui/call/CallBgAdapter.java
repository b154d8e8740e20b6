/*
 * List adapter for picking a call background. Each row shows a thumbnail, a name and a check mark,
 * and the row whose bgImg equals the current background is marked. Tapping a thumbnail records it
 * as current and reports the new and previously marked positions to an OnSelectBgListener. The
 * adapter does not redraw itself on tap, so the marks change on the next getView pass, for example
 * after setData.
 */
package com.yy.mobile.ui.call;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.garvato.business.call.bean.CallBgInfo;

import java.util.List;

public class CallBgAdapter extends BaseAdapter {
        private Context mConext;
        private List<CallBgInfo> mData;
        /**
         * Must not be null, because getView calls equals on it; an empty value means no choice
         * yet, and row 0 is marked instead.
         */
        String mCurrentBg = "";
        /**
         * Set only while the matching row is bound, so it holds the last bound position of the
         * current background, and 0 by default.
         */
        int lastSelectedPosition = 0;
    OnSelectBgListener mListener;

    public CallBgAdapter(Context context, List<CallBgInfo> data, String currentBg) {
            mConext = context;
            mData = data;
            mCurrentBg = currentBg;
        }

        @Override
        public int getCount() {
            return !FP.empty(mData) ? mData.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater=LayoutInflater.from(mConext);
            CallBgHolder holder;
            // Views are looked up once per inflated row and cached in the tag for reuse.
            if(convertView==null){
                convertView=inflater.inflate(R.layout.list_item_call_bg, null);
                holder=new CallBgHolder();
                holder.ivBg = (ImageView) convertView.findViewById(R.id.bg);
                holder.checkBox = (ImageView) convertView.findViewById(R.id.check);
                holder.tvTitle = (TextView) convertView.findViewById(R.id.title);


                convertView.setTag(holder);
            }
            else{
                holder=(CallBgHolder) convertView.getTag();
            }
        final CallBgInfo info = mData.get(position);
            ImageManager.instance().loadImage(mConext, info.thumbnail, holder.ivBg);
            // Example: a current value of "b" with rows a, b and c marks row 1 and stores 1 as
            // lastSelectedPosition.
            if (mCurrentBg.equals(info.bgImg)) {
                setLastSelectedPosition(position);
                holder.checkBox.setSelected(true);
            } else if(StringUtils.isEmpty(mCurrentBg)&& position == 0)
            {
                holder.checkBox.setSelected(true);
            }
            else {
                holder.checkBox.setSelected(false);
            }

            holder.tvTitle.setText(info.name);

            // The listener is set again on every bind so that recycled rows capture this position
            // and item; in the example above, tapping row 2 sets mCurrentBg to c and calls
            // onSelectBg(2, 1, c).
            holder.ivBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurrentBg = info.bgImg;
                    if (mListener != null) {
                        mListener.onSelectBg(position, lastSelectedPosition, info.bgImg);
                    }
                }
            });

            return convertView;
        }

    /**
     * lastSelectedPosition is not reset here; it changes only when a matching row is bound.
     */
    public void setData(List<CallBgInfo> data) {
        mData = data;
        notifyDataSetChanged();
    }

        private class CallBgHolder{
           private ImageView checkBox;
            public ImageView ivBg;
            public TextView tvTitle;
        }

        public void setLastSelectedPosition(int lastSelectedPosition) {
            this.lastSelectedPosition = lastSelectedPosition;
        }

        public void setOnSelectBgListener(OnSelectBgListener listener) {
            mListener = listener;
        }

        public interface OnSelectBgListener {
            public void onSelectBg(int id, int lastSelectedPosition, String url);
        }
    }
