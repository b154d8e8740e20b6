package com.yy.ime;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;

/**
 * An entry of the quick-phrase menu: a title, a type and the entry it sits under. The title is
 * the key entries are matched by.
 */
@DontProguardClass
public class BaseImeEntity<P extends BaseImeEntity<?>> implements KeyProvider, ImeMarker {
    @NonNull
    private final String title;
    private final int type;
    public P mParent;

    public BaseImeEntity(@NonNull String title, P parent) {
        this(title, 0, parent);
    }

    public BaseImeEntity(@NonNull String title, int type, P parent) {
        this.title = title;
        this.type = type;
        this.mParent = parent;
    }

    @NonNull
    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    @NonNull
    @Override
    public String getKey() {
        return title;
    }

    /** Whether this entry sits directly under p (matched by key). */
    public boolean isBelong2(P p) {
        return p != null && mParent != null && p.getKey().equals(mParent.getKey());
    }
}
