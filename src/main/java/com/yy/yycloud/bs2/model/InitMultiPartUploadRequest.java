package com.yy.yycloud.bs2.model;


/** Starts a multipart upload. */
public class InitMultiPartUploadRequest extends BS2WebServiceRequest<InitMultiPartUploadRequest> {
}
