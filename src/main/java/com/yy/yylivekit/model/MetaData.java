package com.yy.yylivekit.model;

import java.util.HashMap;

/**
 * Meta data of a transfer: numeric keys to integer values.
 */
public class MetaData extends HashMap<Short, Integer> {
}
