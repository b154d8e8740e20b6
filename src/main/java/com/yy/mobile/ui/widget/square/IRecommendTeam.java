/*
 * Read-only source of one recommended team's logo, text and id for a pager page.
 */
package com.yy.mobile.ui.widget.square;

import android.widget.ImageView;

public interface IRecommendTeam {
    void applyLogo(ImageView target);

    CharSequence getDetails();

    long getTeamId();

    String getTeamName();

    String getTime();
}
