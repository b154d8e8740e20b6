/*
 * Collects settings for the entry selector screen through chained setters, then packs them into an
 * Intent for EntrySelectorActivity and starts it. Callers get an instance from getBuilder, call
 * setContext and whichever other setters they need, and finish with build, build(requestCode) or
 * buildIntent. buildIntent reads the fields only when it runs. The private mock methods fill the
 * category, total, selected and disabled lists with generated sample entries, and mockBuild1
 * launches the screen with them.
 */
package com.yy.mobile.ui.component.builder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.yy.mobile.ui.component.BaseCategory;
import com.yy.mobile.ui.component.Category;
import com.yy.mobile.ui.component.EntrySelectorActivity;
import com.yy.mobile.ui.component.ICategoryItem;
import com.yy.mobile.ui.component.IEntryItem;
import com.yy.mobile.ui.component.MockData;
import com.yy.mobile.ui.component.ParcelableSparseArray;
import com.yy.mobile.ui.component.Result;
import com.yy.mobile.ui.component.action.ActivityAction;
import com.yy.mobile.ui.component.action.SubmitAction;
import com.yy.mobile.ui.component.action.fetcher.ResultFetcher;
import com.yy.mobile.ui.component.action.fetcher.SociatyMemberFetcher;

import java.util.ArrayList;
import java.util.List;

public class Builder {
    Context mContext;

    ArrayList<Category> mCategories;
    ArrayList<Result> mAllData;
    /**
     * Holds the items themselves, unlike the total and disabled lists, which hold Result wrappers.
     */
    ArrayList<IEntryItem> mSelectedData;
    ArrayList<Result> mStableData;
    ParcelableSparseArray mTitleArray;
    /**
     * Sent as "maxLimit" only when greater than zero; zero leaves the key out.
     */
    int mMemberMaxLimit;
    String mCenterTitle;
    String mLeftActionTitle;
    String mRightActionTitle;
    String mSearchHint;
    /**
     * Always written as "showIndexer", so it reaches the screen as false unless assigned.
     */
    boolean mShowIndex;
    ActivityAction mBackAction;
    SubmitAction mConfirmAction;
    ResultFetcher mResultFetcher;
    String mSubmitStr;

    /**
     * The private constructor makes getBuilder the only way to obtain an instance.
     */
    private Builder() {
    }

    public static Builder getBuilder() {
        return new Builder();
    }

    /**
     * Produces 100 sample entries with ids 0 to 99, each named by a fixed label followed by its
     * id.
     */
    private List<IEntryItem> mockAll() {
        List<IEntryItem> all = new ArrayList<>();
        for (long i = 0; i < 100; i++) {
            all.add(new MockData("女王团❤王者荣耀" + i, i, ""));
        }
        return all;
    }

    /**
     * Produces two sample categories with ids 0 and 1, each paired with a SociatyMemberFetcher
     * keyed by the same id.
     */
    private List<ICategoryItem> mockCategory() {
        List<ICategoryItem> categories = new ArrayList<>();
        for (long i = 0; i < 2; i++) {
            categories.add(new BaseCategory(i, "从电子竞技没有有女朋友中选择" + i, new SociatyMemberFetcher(i)));
        }
        return categories;
    }

    /**
     * The first list is the full source, the second the preselected items and the third the
     * disabled items. The selected and disabled lists are filled before the total list because
     * each total entry is compared against both of them.
     */
    private void mockData(List<ICategoryItem> iCategoryItems, List<IEntryItem> iEntryItems, List<IEntryItem> iEntryItems2, List<IEntryItem> iEntryItems3) {
        mCategories = new ArrayList<>();
        for (ICategoryItem item : iCategoryItems) {
            mCategories.add(new Category(item));
        }

        mSelectedData = new ArrayList<>();
        for (IEntryItem item : iEntryItems2) {
            Result result = new Result(item);
            result.isChecked = true;
            mSelectedData.add(item);
        }

        mStableData = new ArrayList<>();
        for (IEntryItem item : iEntryItems3) {
            Result result = new Result(item);
            result.isEnabled = false;
            mStableData.add(result);
        }

        // Each total entry is marked checked when Result.equals reports a match with any selected
        // item, and disabled when it matches any stable item. With the mock inputs, the entries
        // with ids 1, 2 and 3 are checked against the selected list, and id 3 is also checked
        // against the disabled list.
        mAllData = new ArrayList<>();
        for (IEntryItem item : iEntryItems) {
            Result result = new Result(item);
            // The scan stops at the first match because one match settles the flag; the cost grows
            // as total size times selected size.
            for (int i = 0; i < mSelectedData.size(); i++) {
                if (result.equals(mSelectedData.get(i))) {
                    result.isChecked = true;
                    break;
                }
            }
            for (int i = 0; i < mStableData.size(); i++) {
                if (result.equals(mStableData.get(i))) {
                    result.isEnabled = false;
                    break;
                }
            }
            mAllData.add(result);
        }
    }

    /**
     * Sample preselected entries with ids 1, 2 and 3.
     */
    private List<IEntryItem> mockSelected() {
        List<IEntryItem> all = new ArrayList<>();
        for (long i = 1; i < 4; i++) {
            all.add(new MockData("女王团❤王者荣耀" + i, i, ""));
        }
        return all;
    }

    /**
     * A single sample disabled entry with id 3, which also appears in the preselected samples.
     */
    private List<IEntryItem> mockStable() {
        List<IEntryItem> all = new ArrayList<>();
        for (long i = 3; i < 4; i++) {
            all.add(new MockData("女王团❤王者荣耀" + i, i, ""));
        }
        return all;
    }

    public void build() {
        // Requires setContext to have been called first; the screen is started without waiting for
        // a result.
        mContext.startActivity(buildIntent());
    }

    public void build(int requestCode) {
        // If the context is not an Activity, nothing is started and no error is raised.
        if (mContext instanceof Activity) {
            ((Activity) mContext).startActivityForResult(buildIntent(), requestCode);
        }
    }

    /**
     * Each optional value is added only when set, so unset values appear as missing keys. The key
     * strings must match the keys that EntrySelectorActivity reads.
     */
    public Intent buildIntent() {
        Intent intent = new Intent(mContext, EntrySelectorActivity.class);
        if (mCenterTitle != null) {
            intent.putExtra("centerTitle", mCenterTitle);
        }
        if (mLeftActionTitle != null) {
            intent.putExtra("leftTitle", mLeftActionTitle);
        }
        if (mRightActionTitle != null) {
            intent.putExtra("rightTitle", mRightActionTitle);
        }
        if (mAllData != null) {
            intent.putParcelableArrayListExtra("totalSource", mAllData);
        }
        if (mSelectedData != null) {
            intent.putParcelableArrayListExtra("selectedSource", mSelectedData);
        }
        if (mStableData != null) {
            intent.putParcelableArrayListExtra("disabledSource", mStableData);
        }
        if (mCategories != null) {
            intent.putParcelableArrayListExtra("categorySource", mCategories);
        }
        if (mSearchHint != null) {
            intent.putExtra("searchHint", mSearchHint);
        }
        if (mMemberMaxLimit > 0) {
            intent.putExtra("maxLimit", mMemberMaxLimit);
        }
        if (mTitleArray != null) {
            intent.putExtra("titleSource", mTitleArray);
        }
        intent.putExtra("showIndexer", mShowIndex);
        if (mBackAction != null) {
            intent.putExtra("actionBack", mBackAction);
        }
        if (mConfirmAction != null) {
            intent.putExtra("actionConfirm", mConfirmAction);
        }
        if (mResultFetcher != null) {
            intent.putExtra("resultFetcher", mResultFetcher);
        }
        // Always written, and null if setSubmitStr was never called.
        intent.putExtra("submitString", mSubmitStr);
        return intent;
    }

    /**
     * Needs a context set beforehand because it ends by calling build.
     */
    public void mockBuild1() {
        List<ICategoryItem> iCategoryItems = mockCategory();
        List<IEntryItem> iEntryItems = mockAll();
        List<IEntryItem> iEntryItems2 = mockSelected();
        List<IEntryItem> iEntryItems3 = mockStable();
        mockData(iCategoryItems, iEntryItems, iEntryItems2, iEntryItems3);
        build();
    }

    /**
     * Each setter stores the given reference as is and returns this, so calls can be chained.
     */
    public Builder setAllSource(ArrayList<Result> all) {
        mAllData = all;
        return this;
    }

    public Builder setBackAction(ActivityAction backAction) {
        mBackAction = backAction;
        return this;
    }

    public Builder setCategories(ArrayList<Category> categories) {
        mCategories = categories;
        return this;
    }

    /**
     * Sets the title array sent as "titleSource".
     */
    public Builder setTitleArray(ParcelableSparseArray titleArray) {
        mTitleArray = titleArray;
        return this;
    }

    public Builder setCenterTitle(String centerTitle) {
        mCenterTitle = centerTitle;
        return this;
    }

    public Builder setConfirmAction(SubmitAction confirmAction) {
        mConfirmAction = confirmAction;
        return this;
    }

    public Builder setContext(Context context) {
        mContext = context;
        return this;
    }

    public Builder setLeftTitle(String leftActionTitle) {
        mLeftActionTitle = leftActionTitle;
        return this;
    }

    public Builder setMemberMaxLimit(int memberMaxLimit) {
        mMemberMaxLimit = memberMaxLimit;
        return this;
    }

    public Builder setResultFetcher(ResultFetcher fetcher) {
        mResultFetcher = fetcher;
        return this;
    }

    public Builder setRightTitle(String rightActionTitle) {
        mRightActionTitle = rightActionTitle;
        return this;
    }

    public Builder setSearchHint(String searchHint) {
        mSearchHint = searchHint;
        return this;
    }

    /**
     * Takes raw IEntryItem objects, while the total and stable sources take Result objects.
     */
    public Builder setSelectedSource(ArrayList<IEntryItem> selected) {
        mSelectedData = selected;
        return this;
    }

    /**
     * This list is sent under the "disabledSource" key.
     */
    public Builder setStableSource(ArrayList<Result> selected) {
        mStableData = selected;
        return this;
    }

    public Builder setSubmitStr(String submitStr) {
        mSubmitStr = submitStr;
        return this;
    }
}
