package com.yy.ime;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;

/** A game of the quick-phrase menu: the top level, with no entry above it. */
@DontProguardClass
public class GameClassify extends BaseImeEntity<GameClassify> {
    public GameClassify(@NonNull String title, int type) {
        super(title, type, null);
    }
}
