package com.yy.hiidostatis.api;

/** The properties reported with an event. */
public class PropCoreImpl extends StatisContent {
}
