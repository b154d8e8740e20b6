/*
 * One page of moments: the entries plus the lastScore to pass into the next queryMoments call.
 */
package com.garvato.business.dynamic.bean;

import com.yy.mobile.util.DontProguardClass;

import java.util.List;

@DontProguardClass
public class MomentInfo
{
    public double lastScore;

    public List<DynamicInfo> list;

}
