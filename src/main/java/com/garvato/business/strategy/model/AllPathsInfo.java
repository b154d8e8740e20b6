/*
 * Serializable holder for a list of PathInfo entries, null until assigned.
 */
package com.garvato.business.strategy.model;

import com.yy.mobile.util.DontProguardClass;

import java.io.Serializable;
import java.util.ArrayList;

@DontProguardClass
public class AllPathsInfo implements Serializable {

    public ArrayList<PathInfo> paths;
}
