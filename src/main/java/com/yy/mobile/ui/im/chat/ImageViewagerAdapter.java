package com.yy.mobile.ui.im.chat;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one ImageDetailFragment per url; fragments are destroyed and restored as pages leave and
 * return.
 */
public class ImageViewagerAdapter extends FragmentStatePagerAdapter {
    public ImageDetailFragment fragment;
    public List<String> fileList;
    public ImageDetailFragment.OnImageClickListener imageClick;

    public ImageViewagerAdapter(FragmentManager fm, List<String> list,
                                ImageDetailFragment.OnImageClickListener imageClick) {
        super(fm);
        if (list != null) {
            // A copy is kept, so later changes to the caller's list do not affect the pages; a
            // null list leaves fileList empty and getCount zero.
            this.fileList = new ArrayList<String>(list);
        } else {
            this.fileList = new ArrayList<String>();
        }
        if (null != imageClick) {
            this.imageClick = imageClick;
        }
    }

    public void addData(List<String> list) {
        addData(this.fileList.size(), list);
    }


    @Override
    public int getCount() {
        return fileList == null ? 0 : fileList.size();
    }

    @Override
    public Fragment getItem(int position) {
        String url = fileList.get(position);
        // Holds only the most recently created page, not necessarily the visible one.
        fragment = ImageDetailFragment.newInstance(url);
        fragment.setImageClickListener(imageClick);

        return fragment;

    }

    public void addData(int position, List<String> list) {
        if (list != null) {
            // The new urls are inserted at the given position, keeping the existing pages.
            fileList.addAll(position, list);
            notifyDataSetChanged();
        }
    }
}
