package com.yy.mobile.ui.im.chat;

import com.yy.mobile.ui.widget.dialog.DialogManager;
import com.garvato.business.im.Im1v1MsgInfo;

import java.lang.ref.WeakReference;

class PersonalChatActivity$Anon4 implements DialogManager.OkCancelDialogListener {
  final PersonalChatActivity activity;

  final WeakReference reference;

  PersonalChatActivity$Anon4(PersonalChatActivity activity, WeakReference reference) {
    this.activity = activity;
    this.reference = reference;
  }

  @Override
  public void onOk() {
    // Rechecked because the tagged message may be collected before OK is pressed. Cancel does
    // nothing.
    if (reference != null && reference.get() != null && reference.get() instanceof Im1v1MsgInfo) {
      Im1v1MsgInfo msg = ((Im1v1MsgInfo)reference.get());
      activity.mPersonalChatPresenter.reSendMsg(msg);
    }
  }

  @Override
  public void onCancel() {
  }
}
