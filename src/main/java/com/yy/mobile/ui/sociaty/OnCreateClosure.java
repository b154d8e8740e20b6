/*
 * Around-closure for JoinTeamByCodeActivity creation: run unpacks the activity, saved state and
 * join point, calls onCreateAround, and returns null.
 */
package com.yy.mobile.ui.sociaty;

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
    JoinTeamByCodeActivity.onCreateAround((JoinTeamByCodeActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
    return null;
  }
}
