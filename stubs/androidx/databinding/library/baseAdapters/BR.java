/* Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served by a registry): only the members the app calls. */
package androidx.databinding.library.baseAdapters;

/** Ids of the bindable properties; the app's BR classes give the same names the same values. */
public class BR {
    public static final int _all = 0;
    public static final int anchorNick = 2;
    public static final int heartWord = 3;
    public static final int tuhaoScore = 6;
}
