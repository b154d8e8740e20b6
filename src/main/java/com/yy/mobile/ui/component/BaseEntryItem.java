/*
 * Describes one selectable entry: an id, title, logo URL, type code, folder and logo index. It
 * draws its own logo into an ImageView, exposes search keys and can be written to a Parcel.
 * applyLogo picks the loader and placeholder from the type: 1 takes the group-face path, 2 the
 * plain image loader, and any other value the friend-face path. Equality and hashing use only mId.
 * Each constructor fills more fields than the one before it, and any field a constructor skips
 * keeps the Java default of 0, so type 0 falls to the friend-face branch.
 */
package com.yy.mobile.ui.component;

import android.os.Parcel;
import android.widget.ImageView;

import com.almefen.zhuiyin.R;
import com.yy.mobile.image.ImageManager;
import com.garvato.common.view.facehelper.FaceHelper;

import java.util.Collection;
import java.util.HashSet;

public class BaseEntryItem implements IEntryItem {

    private long mId;
    private String title;
    private String mLogoUrl;
    /**
     * Type code that selects the branch in applyLogo; it stays 0 unless a constructor that takes a
     * type sets it.
     */
    private int type;
    /**
     * Folder value kept apart from mId; only the six-argument constructor and the Parcel
     * constructor set it.
     */
    private long mFolder;
    /**
     * Index passed to FaceHelper along with the URL; the type-2 path does not use it.
     */
    private int logoIndex;

    /**
     * The first argument becomes the id, not the folder; type, mFolder and logoIndex stay 0.
     */
    public BaseEntryItem(long mFolder, String title, String mFaceUrl) {
        this.mId = mFolder;
        this.title = title;
        this.mLogoUrl = mFaceUrl;
    }

    @Override
    public void applyLogo(ImageView imageView) {
        // A null view is ignored, so callers need no check of their own.
        if (imageView != null) {
            if (type == 1) {
                FaceHelper.loadFaceWithPlaceholder(mLogoUrl, logoIndex, FaceHelper.FaceType.GroupFace, imageView, R.drawable.group_image_18);
            } else if (type == 2) {
                ImageManager.instance().loadImage(imageView.getContext(), mLogoUrl, imageView, R.drawable.icon_mobile_channel_logo_default);
            } else {
                FaceHelper.loadFaceWithPlaceholder(mLogoUrl, logoIndex, FaceHelper.FaceType.FriendFace, imageView, R.drawable.default_portrait_140_140);
            }
        }
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) return true;

        if (obj == null) return false;

        if (obj instanceof BaseEntryItem) {
            final BaseEntryItem that = (BaseEntryItem) obj;

            // Uses the same id-only rule as hashCode, so a hash set of entries keeps one item per
            // id.
            return this.mId == that.getId();
        }
        return false;
    }

    @Override
    public int hashCode() {
        return (int) (mId ^ (mId >>> 32));
    }

    @Override
    public long getId() {
        return mId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getLogoUrl() {
        return mLogoUrl;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public long getFolder() {
        return mFolder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Six values are written in this order, and the Parcel constructor reads them back in the
        // same order; MemberEntryItem appends its own value after them.
        dest.writeLong(this.mId);
        dest.writeString(this.title);
        dest.writeString(this.mLogoUrl);
        dest.writeInt(this.type);
        dest.writeLong(this.mFolder);
        dest.writeInt(this.logoIndex);
    }

    protected BaseEntryItem(Parcel in) {
        this.mId = in.readLong();
        this.title = in.readString();
        this.mLogoUrl = in.readString();
        this.type = in.readInt();
        this.mFolder = in.readLong();
        this.logoIndex = in.readInt();
    }

    public static final Creator<BaseEntryItem> CREATOR = new Creator<BaseEntryItem>() {
        @Override
        public BaseEntryItem createFromParcel(Parcel source) {
            return new BaseEntryItem(source);
        }

        @Override
        public BaseEntryItem[] newArray(int size) {
            return new BaseEntryItem[size];
        }
    };

    @Override
    public Collection<SearchIndex> getSearchIndexes() {
        HashSet<SearchIndex> indexs = new HashSet<SearchIndex>();
        // Only the title is indexed here; MemberEntryItem adds its number to this set.
        indexs.add(new SearchIndex(title));
        return indexs;
    }

    public BaseEntryItem(long mFolder, String title, String mFaceUrl, int type) {
        this.mId = mFolder;
        this.title = title;
        this.mLogoUrl = mFaceUrl;
        this.type = type;
    }

    public BaseEntryItem(long mFolder, String title, String mFaceUrl, int type, int logoIndex) {
        this.mId = mFolder;
        this.title = title;
        this.mLogoUrl = mFaceUrl;
        this.type = type;
        this.logoIndex = logoIndex;
    }

    /**
     * Unlike the other constructors, this one stores its folder argument in mFolder, while the
     * first argument still becomes mId.
     */
    public BaseEntryItem(long mFolder, String title, String mFaceUrl, int type, long folder, int logoIndex) {
        this.mId = mFolder;
        this.title = title;
        this.mLogoUrl = mFaceUrl;
        this.type = type;
        this.mFolder = folder;
        this.logoIndex = logoIndex;
    }
}
