/*
 * A HashMap subclass that adds no members of its own and serves only as a distinct map type.
 */
package com.garvato.business.statistic.model;

import java.util.HashMap;

public class CommonLogData$InfoMap<K, V> extends HashMap<K, V> {}
