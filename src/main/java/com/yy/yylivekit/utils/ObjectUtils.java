package com.yy.yylivekit.utils;

import java.util.Arrays;

public class ObjectUtils {

    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
