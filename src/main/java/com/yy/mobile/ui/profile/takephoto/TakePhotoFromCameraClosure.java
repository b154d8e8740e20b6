/*
 * AspectJ around-closure for takePhotoFromCamera: when PermissionHook proceeds, run casts state[0]
 * to the activity and state[1] to the join point, calls takePhotoFromCameraBody and returns null.
 */
package com.yy.mobile.ui.profile.takephoto;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TakePhotoFromCameraClosure extends AroundClosure {
  public TakePhotoFromCameraClosure(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    PictureTakerActivity.takePhotoFromCameraBody((PictureTakerActivity)(state[0]), (JoinPoint)(state[1]));
    return null;
  }
}
