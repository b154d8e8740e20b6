/* Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served by a registry): only the members the app calls. */
package androidx.databinding.library.baseAdapters;

/** Ids of the bindable properties, with the values the app's mappers give these names. */
public class BR {
    public static final int _all = 0;
    public static final int tuhaoScore = 4;
    public static final int heartWord = 5;
    public static final int anchorNick = 6;
}
