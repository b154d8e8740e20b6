/*
 * Lets a caller check for a share ticket and show its dialog.
 */
package com.yy.mobile.ui.im;

import com.yy.mobile.ui.widget.dialog.DialogManager;

public interface ShareTicket {

	public boolean isShareTicket();

	public void popShareFlyTicketDialog(DialogManager.OkCancelMessageDialogListener okCancelListener);

}
