// Stand-in for ShareSDK's (cn.sharesdk) invite-fans entry listener of the share panel; see OnekeyShare.
package cn.sharesdk.onekeyshare;

import android.view.View;

/** The click on the panel's invite-fans entry; it is told whether the user may invite fans. */
public interface IShareFansClickListener extends View.OnClickListener {
    void setInviteFansQualification(int inviteFansQualification);
}
