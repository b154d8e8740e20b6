/*
 * A pager page that adds nothing to PagerFragment.
 */
package com.yy.mobile.ui.home.square;

import com.yy.mobile.ui.widget.pager.PagerFragment;

public class OnlineFollowersFragment extends PagerFragment {
}
