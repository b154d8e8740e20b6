/*
 * Holds what is needed to resume a multipart upload and converts it to and from a JSON string.
 * That is the bucket, key, upload id, local file path and part size. serialize writes a "1.0"
 * version plus those five fields. deserialize reads the five fields back, ignores the version and
 * validates them. Any problem is reported as BS2ClientException. The no-argument constructor
 * creates an empty object for deserialize to fill, and the package-private constructor sets all
 * fields directly.
 */
package com.yy.yycloud.bs2.transfer;

import com.yy.yycloud.bs2.BS2ClientException;
import com.yy.yycloud.bs2.utility.Utility;

import org.json.JSONObject;

public class PersistableUpload implements PersistableTransfer {
    private String bucketName;
    private String key;
    private String uploadId;
    private String file;
    private long partSize;

    public PersistableUpload(){

    }

    @Override
    public void deserialize(String serialized) {


        try {
            JSONObject serializedObj = new JSONObject(serialized);
            // get throws on a missing key, and a cast fails on a wrong JSON type, for example
            // "partSize":"5" is a String; everything in this try, validation included, is rethrown
            // as BS2ClientException with the cause kept.
            this.bucketName = (String)serializedObj.get("bucket");
            this.key = (String)serializedObj.get("key");
            this.uploadId = (String)serializedObj.get("uploadId");
            this.file = (String)serializedObj.get("file");
            // partSize is read as an Integer and then widened to long.
            this.partSize = (Integer)serializedObj.get("partSize");
            Utility.rejectNull(this.bucketName, "bucketname is not setted");
            Utility.rejectNull(this.key, "keyname is not setted");
            Utility.rejectNull(this.uploadId, "uploadId is not setted");
            Utility.rejectNull(this.file, "file is not setted");
            Utility.rejectEmptyValue(this.bucketName, "bucketname can't be empty string");
            Utility.rejectEmptyValue(this.key, "keyname can't be empty string");
            Utility.rejectEmptyValue(this.uploadId, "uploadId can't be empty string");
            Utility.rejectEmptyValue(this.file, "file can't be empty string");
            Utility.rejectEmptyValue(Long.valueOf(partSize), "partSize can't be empty string");
        } catch (Exception e) {

            throw new BS2ClientException("deserialize from string error", e);
        }

    }

    public String getBucketName() {
        return bucketName;
    }

    public String getFile() {
        return file;
    }

    public String getKey() {
        return key;
    }

    /**
     * Package-private so that only transfer code can read the resume details.
     */
    long getPartSize() {
        return partSize;
    }

    String getUploadId() {
        return uploadId;
    }

    @Override
    public String serialize() {

        String version = "1.0";

        // String fields are quoted and escaped with JSONObject.quote so deserialize can read
        // them back. Example: partSize 5242880 is written as
        // "partSize":5242880.
        return String.format("{\"version\":\"%s\",\"bucket\":%s,\"key\":%s," +
                                     "\"uploadId\":%s,\"file\":%s,\"partSize\":%d}",
                             version, JSONObject.quote(bucketName), JSONObject.quote(key),
                             JSONObject.quote(uploadId), JSONObject.quote(file), partSize);

    }

    PersistableUpload(String bucketName, String key, String filePath, String uploadId, long partSize) {

        this.bucketName = bucketName;
        this.key = key;
        this.file = filePath;
        this.uploadId = uploadId;
        this.partSize = partSize;
    }


}
