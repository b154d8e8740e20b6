/*
 * Pages gifts of one pager type through a ViewPager, each page a four-column GridView backed by a
 * GiftItemAdapter. setData stores the page lists for every type, switches type, restores an
 * earlier selection by prop id and reports the chosen prop to the select listener, then refreshes
 * the current grid. The selected page and index are remembered per type, and item clicks,
 * instantiateItem and updatePageUI all read them. For the package type, picking a prop with an
 * expire count opens or updates an expiry popup anchored to the cell.
 */
package com.yy.mobile.ui.gift;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.viewpager.widget.PagerAdapter;

import com.almefen.zhuiyin.R;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;
import com.garvato.business.prop.IPropCore;
import com.garvato.business.prop.PropPageInfo;
import com.garvato.business.prop.PropsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChannelGiftAdapter extends PagerAdapter {
    private static final String TAG = "ChannelGiftAdapter";

    private LayoutInflater layoutInflater;
    /**
     * Page lists keyed by pager type; setData replaces the whole content when it gets a non-null
     * map, and getGiftMap hands out this same map.
     */
    private Map<IPropCore.PropPagerType, List<PropPageInfo>> giftMap = new HashMap<>();
    /**
     * Live grids keyed by page position, added in instantiateItem and removed in destroyItem, so a
     * lookup for a page that is not live returns null.
     */
    private SparseArray<GridView> pagerContainer = new SparseArray<>();
    private Context mContext;
    private IPropCore.PropPagerType mPagerType = IPropCore.PropPagerType.NORMAL;
    /**
     * Position of the shown page, set by onPageSelected or restored from mSelectPage when the type
     * changes.
     */
    private int mCurrentPage;
    /**
     * Selected page and item index per type; the constructor seeds all three types, so the
     * unboxing reads below find a value for them.
     */
    private Map<IPropCore.PropPagerType, Integer> mSelectPage = new HashMap<>();
    private Map<IPropCore.PropPagerType, Integer> mSelectIndex = new HashMap<>();
    /**
     * Kept so a later selection updates the open popup instead of creating another one.
     */
    private ExpireGitPropPopWindow mExpireGitPropPopWindow;

    public ExpireGitPropPopWindow getExpireGitPropPopWindow() {
        return mExpireGitPropPopWindow;
    }

    private IPropCore.OnGiftSelectListener selectGiftListener;

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Uses the grid of mCurrentPage, not the clicked parent, so the outer class must get
            // page changes through onPageSelected.
            GridView gridView = pagerContainer.get(mCurrentPage);
            if (gridView != null && gridView.getAdapter() != null) {
                GiftItemAdapter adapter = (GiftItemAdapter) gridView.getAdapter();
                adapter.setSelectGift(position);
                mSelectIndex.put(mPagerType, position);
                // Only one selection is stored per type; other pages lose their highlight the next
                // time updatePageUI runs for them.
                mSelectPage.put(mPagerType, mCurrentPage);
                if (selectGiftListener != null && adapter.getSelectPropInfo() != null) {
                    MLog.info(TAG, "propInfo jsons: %s", adapter.getSelectPropInfo());
                    selectGiftListener.onSelectGiftInfo(adapter.getSelectPropInfo());
                    // Persists the chosen prop id so it outlives this adapter.
                    CommonPref.instance().putLong("key_gift_propId", adapter.getSelectPropInfo().getPropsId());
                } else {
                    MLog.info(TAG, "onItemClickListener selectIndex: %s  selectPage: %s", mSelectIndex.get(mPagerType), mSelectPage.get(mPagerType));
                }
                if (IPropCore.PropPagerType.PACKAGE == mPagerType) {
                    showGiftPropExpireTips(view, adapter);
                }
            }
        }
    };

    public ChannelGiftAdapter(Context context, IPropCore.OnGiftSelectListener selectGiftListener, IPropCore.PropPagerType type) {
        this.mPagerType = type;
        this.layoutInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.selectGiftListener = selectGiftListener;
        mSelectPage.put(IPropCore.PropPagerType.NORMAL, 0);
        mSelectPage.put(IPropCore.PropPagerType.MAGIC, 0);
        mSelectPage.put(IPropCore.PropPagerType.PACKAGE, 0);
        mSelectIndex.put(IPropCore.PropPagerType.NORMAL, 0);
        mSelectIndex.put(IPropCore.PropPagerType.MAGIC, 0);
        mSelectIndex.put(IPropCore.PropPagerType.PACKAGE, 0);
    }

    /**
     * Re-shows the expiry tip for the stored selection on the current page after data changes, and
     * only for the package type.
     */
    private void showDefaultGiftPropExpireTips() {
        if (IPropCore.PropPagerType.PACKAGE != mPagerType) {
            return;
        }

        if (!FP.empty(pagerContainer) && FP.size(pagerContainer) > 0) {
            GridView gridView = pagerContainer.get(mCurrentPage);

            if (gridView != null) {
                if (gridView != null && gridView.getAdapter() != null) {
                    GiftItemAdapter adapter = (GiftItemAdapter) gridView.getAdapter();

                    if (adapter != null) {
                        // The stored item index is used directly as the grid's child position.
                        View selectView = gridView.getChildAt(mSelectIndex.get(mPagerType));
                        showGiftPropExpireTips(selectView, adapter);
                    }
                }
            }
        }
    }

    private void showGiftPropExpireTips(View view, GiftItemAdapter adapter) {
        if (view == null || adapter == null) {
            return;
        }
        PropsModel selectPropInfo = adapter.getSelectPropInfo();

        // 弹窗已显示时只更新内容，不重新创建
        if (null != mExpireGitPropPopWindow
                && mExpireGitPropPopWindow.isShowing()) {
            MLog.info(TAG, "showGiftPropExpireTips already pop just updateUi");
            mExpireGitPropPopWindow.updateUi(selectPropInfo);
            return;
        }
        // Example: a selected prop with expire count 3 opens a new popup; with 0, or with no
        // selected prop, nothing is shown.
        if (selectPropInfo != null && selectPropInfo.getExpireCount() > 0 && view != null) {
            mExpireGitPropPopWindow = new ExpireGitPropPopWindow(view);
            // When showExpireTips returns false the reference is dropped, so the next selection
            // creates a fresh popup.
            if (!mExpireGitPropPopWindow.showExpireTips(adapter.getSelectPropInfo())) {
                mExpireGitPropPopWindow = null;
            }
            MLog.info(TAG, "showGiftPropExpireTips");
        }
    }

    private void updatePageUI(int currentItem) {
        // Grids are looked up by page position; a page that is not currently live returns null
        // and is skipped.
        GridView gridView = pagerContainer.get(currentItem);
        if (gridView == null) {
            return;
        }
        if (gridView.getAdapter() == null) {
            // A grid without an adapter gets one lazily here, along with the shared click
            // listener.
            gridView.setAdapter(new GiftItemAdapter(mContext, giftMap.get(mPagerType).get(currentItem).propInfoList, mPagerType));
            gridView.setOnItemClickListener(onItemClickListener);
        }
        GiftItemAdapter adapter = (GiftItemAdapter) gridView.getAdapter();
        adapter.setPagerType(mPagerType);
        List<PropsModel> list = new ArrayList<>();
        // Falls back to an empty list when the position is past the page count of the current
        // type.
        if (giftMap.get(mPagerType) != null && giftMap.get(mPagerType).size() > currentItem) {
            list = giftMap.get(mPagerType).get(currentItem).propInfoList;
        }
        // Highlights the stored index only when the current page is the type's selected page.
        // Example: selected page 1, index 3; on page 0 the adapter gets -1, which leaves no cell
        // highlighted.
        if (mCurrentPage == mSelectPage.get(mPagerType).intValue()) {
            adapter.setGiftListAndSelect(list, mSelectIndex.get(mPagerType));
        } else {
            adapter.setGiftListAndSelect(list, -1);
        }
        adapter.notifyDataSetChanged();
    }

    public void clearViewContainer() {
        pagerContainer.clear();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // Dropping the entry makes later lookups for this position return null and be skipped.
        pagerContainer.remove(position);
    }

    @Override
    public int getCount() {
        // Returns 0 when the current type has no list, so the pager shows no pages.
        return giftMap.get(mPagerType) == null ? 0 : giftMap.get(mPagerType).size();
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public Map<IPropCore.PropPagerType, List<PropPageInfo>> getGiftMap() {
        return giftMap;
    }

    public int getTotalPage() {
        // Unlike getCount, this reports at least one page when the type's list is empty or
        // missing.
        return FP.empty(giftMap.get(mPagerType)) ? 1 : giftMap.get(mPagerType).size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Only a GridView root gets configured; any other root view is still added and returned.
        View view = layoutInflater.inflate(R.layout.item_channel_gift_panel, null);
        if (view instanceof GridView) {
            GridView gridView = (GridView) view;
            gridView.setNumColumns(4);
            pagerContainer.put(position, gridView);
            List<PropsModel> list = new ArrayList<>();
            if (giftMap.get(mPagerType) != null && giftMap.get(mPagerType).size() > position) {
                list = giftMap.get(mPagerType).get(position).propInfoList;
            }
            GiftItemAdapter adapter = new GiftItemAdapter(mContext, list, mPagerType);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(onItemClickListener);
            // Applies the stored index on every new page; the check against the selected page
            // happens only in updatePageUI.
            adapter.setSelectGift(mSelectIndex.get(mPagerType));
        }
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Must be called on each ViewPager page change so that clicks and refreshes target the right
     * grid.
     */
    public void onPageSelected(int position) {
        mCurrentPage = position;
        updatePageUI(position);
    }

    public void setData(Map<IPropCore.PropPagerType, List<PropPageInfo>> map, IPropCore.PropPagerType type) {
        setData(map, type, null);
    }

    /**
     * Passes a null map, so the stored data stays and only the type switch and refresh run.
     */
    public void setPagerType(IPropCore.PropPagerType type) {
        if (!mPagerType.equals(type)) {
            setData(null, type);
        }
    }

    public void setSelectIndex(IPropCore.PropPagerType type, int selectIndex) {
        // Only records the index; the grids change at the next setData or page refresh.
        mSelectIndex.put(type, selectIndex);
    }

    public void setData(Map<IPropCore.PropPagerType, List<PropPageInfo>> map, IPropCore.PropPagerType type, PropsModel lastModel) {
        try {
            if (map != null) {
                giftMap.clear();
                giftMap.putAll(map);
            }
            // The refresh runs with the new type but the old page position, and only then is
            // mCurrentPage restored to the new type's saved page.
            if (!mPagerType.equals(type)) {
                mPagerType = type;
                updatePageUI(mCurrentPage);
                mCurrentPage = mSelectPage.get(type);
            }
            List<PropPageInfo> infoList = giftMap.get(type);
            boolean hasFindLastProp = false;
            if (lastModel != null && infoList != null) {
                // 寻找之前选中状态
                for (int i = 0; i < infoList.size(); i++) {
                    PropPageInfo pageInfo = map.get(type).get(i);
                    if (pageInfo != null && !FP.empty(pageInfo.propInfoList)) {

                        for (int propIndex = 0; propIndex < pageInfo.propInfoList.size(); propIndex++) {
                            PropsModel propsModel = pageInfo.propInfoList.get(propIndex);
                            if (propsModel != null && propsModel.getPropsId() == lastModel.getPropsId()) {
                                // pageIndex is stored one-based and the selection zero-based.
                                // Example: a prop found on pageIndex 2 at slot 5 gives selected
                                // page 1, index 5.
                                mSelectPage.put(type, pageInfo.pageIndex - 1);
                                mSelectIndex.put(type, propIndex);
                                hasFindLastProp = true;

                                if (null != selectGiftListener) {
                                    selectGiftListener.onSelectGiftInfo(propsModel);
                                }

                                MLog.debug(TAG, "setData find selectPage: %s  selectIndex: %s", mSelectPage.get(type), mSelectIndex.get(type));
                                break;
                            }
                        }

                        // Leaves the page loop once the inner loop has found the prop, so the
                        // first match wins.
                        if (hasFindLastProp) {
                            break;
                        }
                    }
                }
            }

            //没有找到上一次送的礼物时,按记录的选中页和选中位置通知选择项
            if (!hasFindLastProp && null != selectGiftListener && !FP.empty(infoList) && infoList.size() > mSelectPage.get(mPagerType)) {
                PropPageInfo info = infoList.get(mSelectPage.get(mPagerType));
                if (info != null && !FP.empty(info.propInfoList)) {
                    Integer selectIndex = mSelectIndex.get(mPagerType);
                    if (selectIndex != null && selectIndex < info.propInfoList.size()) {
                        selectGiftListener.onSelectGiftInfo(info.propInfoList.get(selectIndex));
                    }
                }
            }

            // Page count is refreshed before the current grid and the expiry tip are updated.
            notifyDataSetChanged();
            updatePageUI(mCurrentPage);
            showDefaultGiftPropExpireTips();
        } catch (Exception e) {
            // Any exception is logged and swallowed; map and selection changes made before it stay
            // in place.
            MLog.error(TAG, "setData err：", e);
            e.printStackTrace();
        }
    }
}
