/*
 * AspectJ around-closure for the activity's onCreate: when the advice proceeds, run unpacks the
 * activity, the bundle and the join point from the state array, calls onCreateBody and returns
 * null.
 */
package com.yy.mobile.ui.profile.takephoto;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateClosure extends AroundClosure {
  public OnCreateClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    PictureTakerActivity.onCreateBody((PictureTakerActivity)(state[0]), (Bundle)(state[1]), (JoinPoint)(state[2]));
    return null;
  }
}
