/*
 * Empty marker interface; DefaultStreamFilter is its implementation here.
 */
package com.yy.yylivekit.utils;

public interface StreamFilter {
}
