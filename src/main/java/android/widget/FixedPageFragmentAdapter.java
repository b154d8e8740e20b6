package android.widget;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * A FragmentPagerAdapter for a fixed set of pages that hands out the fragment the manager
 * already holds for a page, and tolerates a fragment state that can no longer be restored.
 */
public abstract class FixedPageFragmentAdapter extends FragmentPagerAdapter {
    public FixedPageFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public abstract Fragment getItem(int position);

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (IllegalStateException e) {
            android.util.Log.e("FixedPageFragmentAdapter", "finishUpdate", e);
        }
    }
}
