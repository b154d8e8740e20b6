/*
 * Plain data for one local game: name, icon and package, plus the check and disable flags that
 * LocalGameAdapter reads and sets.
 */
package com.yy.mobile.ui.gamevoice.channel;

import android.graphics.drawable.Drawable;

public class LocalGameInfo {
	public boolean check;
	public boolean disable;
	public Drawable icon;
	public String name;
	public String packageName;
}
