/*
 * A phrase entity under a Category parent with an id and a hot count. It is built from plain text,
 * or from an ImeValue that also supplies both fields. Membership checks cover both the parent and
 * grandparent.
 */
package com.yy.ime;

import androidx.annotation.NonNull;

import com.yy.mobile.util.DontProguardClass;

@DontProguardClass
public class Sentence extends BaseImeEntity<Category> {
    public long idMain;
    public int isHot;

    public Sentence(@NonNull String title, Category parent) {
        super(title, parent);
    }

    public Sentence(@NonNull String title, int type, Category parent) {
        super(title, type, parent);
    }

    public Sentence(@NonNull ImeValue head, Category parent) {
        super(head.text, parent);
        idMain = head.idMain;
        isHot = head.isHot;
    }

    /**
     * The copy has type 2, the same title and parent, idMain 0 and isHot forced to 0.
     */
    public Sentence genRecentSentence() {
        Sentence sentence = new Sentence(getTitle(), 2, mParent);
        sentence.isHot = 0;
        return sentence;
    }

    public boolean isHot() {
        return isHot > 0;
    }

    @Override
    public boolean isBelong2(Category p) {
        // Also requires p to belong to this sentence's grandparent, so mParent must be non-null.
        return super.isBelong2(p)
                && p.isBelong2(mParent.mParent);
    }
}
