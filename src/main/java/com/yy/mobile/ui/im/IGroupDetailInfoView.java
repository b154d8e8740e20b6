/*
 * Contract that GroupDetailInfoActivity implements. It delivers group or folder details and the
 * result of a receive-mode change, and exposes finish and isFinishing.
 */
package com.yy.mobile.ui.im;

import com.yy.mobile.ui.IView;
import com.garvato.business.im.ImGroupInfo;
import com.garvato.common.core.CoreError;

public interface IGroupDetailInfoView extends IView {
	
	void setDetailGroupOrFolderInfo(int type, ImGroupInfo info,boolean isOwer,long inviteId,int noMember);

	
	/**
	 * 设置群消息接收模式响应
	 * @param mode
	 */
	void onSetGroupMsgRcvMode(long lGroupSid,long lFolderSid,ImGroupInfo.GroupMsgRcvMode mode,CoreError error);
	
	/**
	 * Activity already provides both methods, so declaring them here lets holders of the view
	 * close it.
	 */
	public void finish();
	public boolean isFinishing();
}
