/*
 * Click listener that tries to open another app's launcher activity and then reports the click.
 * onClickBody builds an explicit MAIN/LAUNCHER intent for a fixed package and activity and asks
 * the PackageManager of the DialogManager's context whether it resolves. If it does not, the
 * method logs, shows a toast and returns without reporting. If it does, it starts the activity,
 * logs an ActivityNotFoundException instead of throwing, and sends a guide-click report with
 * argument "1". onClick routes through ClickEventHook and DialogManager$96$AjcClosure1 like the
 * other dialog listeners. This click does not dismiss the dialog.
 */
package com.yy.mobile.ui.widget.dialog;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.yy.mobile.ui.aop.click.ClickEventHook;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.util.log.MLog;
import com.garvato.common.core.CoreManager;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class DialogManager$96
  implements View.OnClickListener
{
  private static JoinPoint.StaticPart onClickSignature = null;
  final DialogManager dialogManager;

  static
  {
    initJoinPoints();
  }

  DialogManager$96(DialogManager paramDialogManager)
  {
    this.dialogManager = paramDialogManager;
  }

  private static void initJoinPoints()
  {
    Factory localJoinPointFactory = new Factory("DialogManager.java", DialogManager$96.class);
    onClickSignature = localJoinPointFactory.makeSJP("method-execution", localJoinPointFactory.makeMethodSig("1", "onClick", "com.yy.mobile.ui.widget.dialog.DialogManager$96", "android.view.View", "v", "", "void"), 3261);
  }

  static final void onClickBody(DialogManager$96 self, View paramView, JoinPoint paramJoinPoint)
  {
    Intent localIntent = new Intent();
    ComponentName localComponentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
    localIntent.setAction("android.intent.action.MAIN");
    localIntent.addCategory("android.intent.category.LAUNCHER");
    // FLAG_ACTIVITY_NEW_TASK is needed because mContext may not be an Activity.
    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    localIntent.setComponent(localComponentName);
    // A null ResolveInfo is treated as "the target app is not installed".
    ResolveInfo localResolveInfo = self.dialogManager.mContext.getPackageManager().resolveActivity(localIntent, 0);
    // The early return skips the report below, so only clicks where the target resolved are
    // reported.
    if (localResolveInfo == null)
    {
      MLog.info("DialogManager", "jump to weChat resolveActivity null -" + localIntent);
      SingleToastUtil.showToast("您的设备没有安装微信哦");
      return;
    }
    // startActivity can still throw ActivityNotFoundException after resolveActivity succeeded. The
    // catch logs it so the click does not crash and the report below still runs.
    try
    {
      self.dialogManager.mContext.startActivity(localIntent);
    }
    catch (ActivityNotFoundException localActivityNotFoundException)
    {
      MLog.error("DialogManager", "jump to weChat err:", localActivityNotFoundException, new Object[0]);
    }
    // Reached both after a successful start and after a caught failure.
    CoreManager.getReportCore().reportWeChatGuideClick("1");
  }

  @Override
  public void onClick(View paramView)
  {
    // Slot order in the array below must match the casts in DialogManager$96$AjcClosure1.run.
    JoinPoint localJoinPoint = Factory.makeJP(onClickSignature, this, this, paramView);
    ClickEventHook localClickEventHook = ClickEventHook.aspectOf();
    Object[] arrayOfObject = new Object[3];
    arrayOfObject[0] = this;
    arrayOfObject[1] = paramView;
    arrayOfObject[2] = localJoinPoint;
    // ClickEventHook decides whether the click reaches onClickBody
    localClickEventHook.clickFilterHook(paramView, new DialogManager$96$AjcClosure1(arrayOfObject).linkClosureAndJoinPoint(69648));
  }
}
