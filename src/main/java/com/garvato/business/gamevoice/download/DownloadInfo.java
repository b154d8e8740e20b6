package com.garvato.business.gamevoice.download;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * Download record of a music file: where it is stored and whether the download has finished,
 * keyed by the music's media id.
 */
@DatabaseTable(tableName = "Download_Info")
public class DownloadInfo implements Serializable {
  /* database fields name */
  public final static String ID = "id";
  /**
   * Column names shared with query builders; renaming one breaks stored tables and queries.
   */
  public final static String FILE_PATH = "filePath";
  public final static String DOWNLOADED = "downloaded";
  public final static String REMOTE_URL = "remoteUrl";
  public final static String RES_NAME = "resName";
  public final static String RES_TITLE = "resTitle";

  /**
   * id is the primary key, so saving the same media id again replaces the row instead of adding
   * one.
   */
  @DatabaseField(columnName = ID, id = true)
  public long id; // media id of the music
  @DatabaseField(columnName = FILE_PATH)
  public String filePath; // Download file's path
  @DatabaseField(columnName = DOWNLOADED)
  public boolean isDownloaded; // Download complete flag
  @DatabaseField(columnName = REMOTE_URL)
  public String remoteUrl; // remote file url
  @DatabaseField(columnName = RES_NAME)
  public String resourceName; // song name
  @DatabaseField(columnName = RES_TITLE)
  public String resourceTitle; // MusicInfo#remark

  /**
   * No-arg constructor is needed for ORMLite to build rows.
   */
  public DownloadInfo() {
  }
}
