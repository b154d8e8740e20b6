/*
 * Pages horizontally through image urls, with one ImageDetailFragment per page built by
 * ImageViewagerAdapter, and shows dot indicators when there are two or more images. On first
 * creation the url list, start index and max size come from the arguments; on recreation only the
 * index is restored from saved state. Each selected page is reported to the OnImageChangeListener
 * with its index, the page count and its url. Near either end a request for more images is posted.
 * addToFrontViewPager and addToViewPager update allUrl and the adapter's list together, so both
 * keep the same order.
 */
package com.yy.mobile.ui.im.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.almefen.zhuiyin.R;
import com.yy.mobile.ui.BaseFragment;
import com.yy.mobile.ui.widget.FixedTouchViewPager;
import com.yy.mobile.ui.widget.indicator.navigator.roundbgindicator.CircleFillNavigator;
import com.yy.mobile.util.log.MLog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ImagePagerFragment extends BaseFragment {
    /**
     * Argument keys written by newInstance and read in onCreateView.
     */
    public static final String PARAMS_URLS = "params_urls";
    public static final String PARAMS_CUR_POS = "params_cur_pos";
    public static final String PARAMS_PICTURE_MAX_SIZE = "params_picture_max_size";
    private static final String PARAMS_DEC = "params_dec";
    /**
     * Saved-state key for the current page index.
     */
    private static final String STATE_POSITION = "state_position";
    FixedTouchViewPager mViewPager;
    private MagicIndicator mIndicator;
    private CircleFillNavigator mNavigator;
    private int pagerPosition;
    /**
     * Mirrors the adapter's urls by page index; the page listener and getCurrentImageUrl read it,
     * so it must stay aligned with the adapter's list.
     */
    private List<String> allUrl = new ArrayList<String>();
    private ImageViewagerAdapter imageViewagerAdapter;
    /**
     * Handed to the adapter when onCreateView builds it, so it must be set before then to reach
     * the pages.
     */
    private ImageDetailFragment.OnImageClickListener imageClick;
    private OnImageChangeListener mListener;
    private int maxSize = Integer.MAX_VALUE;

    public interface OnImageChangeListener {
        /**
         * 滑动改变后的回调.
         *
         * @param position    第几张.
         * @param totalCount  总共多少张.
         * @param picDecOrUrl 图片地址.
         */
        void onImageChange(int position, int totalCount, String picDecOrUrl);

        /**
         * 下一个请求
         */
        void onNextRequest();

        /**
         * 前一个请求
         */
        void onPrevRequest();
    }

    /**
     * Selecting item 0 on a fresh adapter fires no page-selected callback, so the first image is
     * reported here; nothing is reported for an empty list.
     */
    private void firstNotify() {
        if (mListener != null && !allUrl.isEmpty()) {
            mListener.onImageChange(0, requestImgNum(), allUrl.get(0));
        }
    }

    /**
     * Replaces the adapter with one holding its own copy of urls and jumps to pagerPosition;
     * firstNotify covers the start page 0.
     */
    private void flushViewPager(List<String> urls) {
        imageViewagerAdapter = new ImageViewagerAdapter(getChildFragmentManager(), urls, imageClick);
        mViewPager.setAdapter(imageViewagerAdapter);
        mViewPager.setCurrentItem(pagerPosition);
        if (pagerPosition == 0) {
            firstNotify();
        }
    }

    /**
     * True on the second-to-last page when there are more than two pages. With 5 pages, position 3
     * asks for the next batch; with 2 pages this never fires.
     */
    private boolean isNextMoreThanTwo(int position) {
        if (mViewPager.getAdapter() == null) {
            return false;
        } else if (mViewPager.getAdapter().getCount() > 2 && (position == mViewPager.getAdapter().getCount() - 2)) {
            return true;
        }
        return false;
    }

    /**
     * True at position 2 when there are more than two pages, and on every page when there are only
     * one or two. With 5 pages only position 2 asks for the previous batch; with 3 pages, position
     * 1 asks for the next batch and position 2 for the previous one.
     */
    private boolean isPreMoreThanTwo(int position) {
        if (mViewPager.getAdapter() == null) {
            return false;
        } else if ((mViewPager.getAdapter().getCount() > 2 && (position == 2))
                || mViewPager.getAdapter().getCount() == 2 || mViewPager.getAdapter().getCount() == 1) {
            return true;
        }
        return false;
    }

    /**
     * Opens at pos with no size limit.
     */
    public static ImagePagerFragment newInstance(ArrayList<String> urls, int pos) {
        return newInstance(urls, pos, Integer.MAX_VALUE);
    }


    /**
     * Page count from the adapter, or 0 before an adapter is set.
     */
    private int requestImgNum() {
        if (mViewPager.getAdapter() == null) {
            return 0;
        } else {
            return mViewPager.getAdapter().getCount();
        }
    }

    /**
     * The local list and the adapter both grow at the front, and the current page shifts to keep
     * showing the same image.
     */
    public void addToFrontViewPager(List<String> urls) {
        // Needs onCreateView to have run, since the pager and adapter are created there.
        int len = urls.size();
        int current = mViewPager.getCurrentItem();
        allUrl.addAll(0, urls);
        imageViewagerAdapter.addData(0, urls);
        // The jump runs without animation and moves by the number of inserted urls. Current page 1
        // plus 3 new urls lands on page 4, which still shows the same image; without the shift the
        // page at the old index would now show a newly added image.
        mViewPager.setCurrentItem(current + len, false);
    }

    /**
     * Replaces the whole list: allUrl and the adapter's list are cleared and refilled with urls,
     * and addData notifies the adapter. The current page index is left unchanged.
     */
    public void addToViewPager(List<String> urls) {
        if (allUrl != null) {
            allUrl.clear();
            allUrl.addAll(urls);
        }
        imageViewagerAdapter.fileList.clear();
        imageViewagerAdapter.addData(0, urls);
    }

    /**
     * Returns null before the view exists or when the current index is outside allUrl.
     */
    public String getCurrentImageUrl() {
        if (mViewPager != null) {
            int currentItem = mViewPager.getCurrentItem();
            if (allUrl != null && allUrl.size() > 0 && allUrl.size() > currentItem) {
                return allUrl.get(currentItem);
            }
        }
        return null;
    }

    /**
     * Uses the single set-listener slot, separate from the listeners added with
     * addOnPageChangeListener, so the indicator listener added later also gets every event.
     */
    public void initReult() {
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                MLog.debug(this, "zs ---onPageSelected  arg0 " + position);
                if (mListener != null) {
                    // Reads allUrl at the new index, so allUrl must have at least as many entries
                    // as the adapter.
                    mListener.onImageChange(position, requestImgNum(), allUrl.get(position));
                }
                if (isNextMoreThanTwo(position)) {
                    // Posting runs the request after this callback returns, so a listener that
                    // adds pages does not change the adapter while the pager is still handling the
                    // selection.
                    mViewPager.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) {
                                mListener.onNextRequest();
                            }
                        }
                    });

                }
                if (isPreMoreThanTwo(position)) {
                    mViewPager.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mListener != null) {
                                mListener.onPrevRequest();
                            }
                        }
                    });
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.im_image_pager_layout, container, false);
        mViewPager = (FixedTouchViewPager) v.findViewById(R.id.pager);
        mIndicator = (MagicIndicator) v.findViewById(R.id.index_page_tabs);
        // On recreation only the page index is restored; the url list and maxSize keep their field
        // defaults.
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION);
        } else {
            pagerPosition = getArguments().getInt(PARAMS_CUR_POS);
            ArrayList<String> mlist = getArguments().getStringArrayList(PARAMS_URLS);
            // A missing list becomes empty, giving an adapter with zero pages.
            if (mlist == null) {
                allUrl = new ArrayList<String>();
            } else {
                this.allUrl = mlist;
            }
            maxSize = getArguments().getInt(PARAMS_PICTURE_MAX_SIZE, Integer.MAX_VALUE);
        }
        // Must come before flushViewPager so that the selection made there reaches the page
        // listener.
        initReult();
        flushViewPager(allUrl);

        // Dots are built only for two or more images, and the dot count is the list size at this
        // point.
        if (allUrl != null && allUrl.size() > 1) {
            mNavigator = new CircleFillNavigator(getContext());
            mNavigator.setCircleCount(allUrl.size());
            mIndicator.setNavigator(mNavigator);
            mNavigator.setCircleColor(ContextCompat.getColor(getContext(), R.color.circle_normal_color));
            mNavigator.setIndicatorColor(ContextCompat.getColor(getContext(), R.color.circle_indicator_color));
            mNavigator.notifyDataSetChanged();
            // The pager selected its start page before this listener existed, so the dots are
            // moved to that page by hand.
            mNavigator.onPageSelected(pagerPosition);

            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    mNavigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    mNavigator.onPageSelected(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    mNavigator.onPageScrollStateChanged(state);
                }
            });
        }

        return v;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing is stored if the view was never created, and a later restore then reads index 0.
        if (mViewPager != null) {
            outState.putInt(STATE_POSITION, mViewPager.getCurrentItem());
        }
    }

    public void setCurrentImage(String url) {
        // An unknown url gives -1, and ViewPager clamps a negative index to the first page.
        int position = allUrl.indexOf(url);
        mViewPager.setCurrentItem(position);
    }

    public void setCurrentPosition(int position) {
        mViewPager.setCurrentItem(position);
    }

    public void setImageClickListener(ImageDetailFragment.OnImageClickListener onImageClickListener) {
        this.imageClick = onImageClickListener;
    }

    public void setOnImageChangeListener(OnImageChangeListener mListener) {
        this.mListener = mListener;
    }

    /**
     * The second argument is stored under PARAMS_CUR_POS and used as the start page index.
     */
    public static ImagePagerFragment newInstance(ArrayList<String> urls,
                                                 int imageViewRect, int maxSize) {
        ImagePagerFragment f = new ImagePagerFragment();
        Bundle args = new Bundle();
        args.putStringArrayList(PARAMS_URLS, urls);
        args.putInt(PARAMS_CUR_POS, imageViewRect);
        args.putInt(PARAMS_PICTURE_MAX_SIZE, maxSize);
        f.setArguments(args);
        return f;
    }
}
