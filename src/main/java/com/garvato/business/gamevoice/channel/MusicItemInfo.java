/*
 * Plain mutable holder of a song's name, remark, url, download state and file path.
 */
package com.garvato.business.gamevoice.channel;

public class MusicItemInfo {
	public String songName;
	public String remark;
	public String url;
	public int downloadState;
	public String filePath;
}
