/*
 * Subclasses the com.igexin.sdk PushService unchanged, inheriting all its behavior.
 */
package com.yy.pushsvc.services;

import com.igexin.sdk.PushService;

public class GeTuiService extends PushService {


}
