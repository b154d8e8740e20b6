/*
 * ORMLite entity for the upload_info table, one row per uploaded file, pairing its local path and
 * name with the URL it was uploaded to.
 */
package com.garvato.business.gamevoice.upload;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "upload_info")
public class UploadInfo implements Serializable {

    @DatabaseField(generatedId = true)
    public long id;

    @DatabaseField(columnName = UploadInfo.FILE_NAME)
    public String fileName;

    /**
     * The column is named remote_uri, and changing the constant's value changes the schema column
     * this field maps to.
     */
    @DatabaseField(columnName = UploadInfo.REMOTE_URL)
    public String remoteUrl;

    @DatabaseField(columnName = UploadInfo.FILE_PATH)
    public String filePath;

    /**
     * 上传文件本地的路径
     */
    public static final String FILE_PATH = "file_path";

    /**
     * 文件名
     */
    public static final String FILE_NAME = "file_name";

    /**
     * 上传后的远程地址
     */
    public static final String REMOTE_URL = "remote_uri";

}
