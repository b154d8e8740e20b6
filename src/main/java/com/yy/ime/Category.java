package com.yy.ime;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;

/** A phrase category under a game. */
@DontProguardClass
public class Category extends BaseImeEntity<GameClassify> {
    public Category(@NonNull String title, int type, GameClassify parent) {
        super(title, type, parent);
    }
}
