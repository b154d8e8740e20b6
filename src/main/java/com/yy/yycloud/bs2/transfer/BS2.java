package com.yy.yycloud.bs2.transfer;

import com.yy.yycloud.bs2.BS2ClientException;
import com.yy.yycloud.bs2.BS2ServiceException;
import com.yy.yycloud.bs2.model.CompleteMultiPartUploadRequest;
import com.yy.yycloud.bs2.model.CompleteMultiPartUploadResult;
import com.yy.yycloud.bs2.model.DeleteRequest;
import com.yy.yycloud.bs2.model.DeleteResult;
import com.yy.yycloud.bs2.model.GetLastPartRequest;
import com.yy.yycloud.bs2.model.GetLastPartResult;
import com.yy.yycloud.bs2.model.InitMultiPartUploadRequest;
import com.yy.yycloud.bs2.model.InitMultiPartUploadResult;
import com.yy.yycloud.bs2.model.UploadOnceRequest;
import com.yy.yycloud.bs2.model.UploadOnceResult;
import com.yy.yycloud.bs2.model.UploadPartRequest;
import com.yy.yycloud.bs2.model.UploadPartResult;

/** The calls of the bucket storage HTTP API. */
interface BS2 {
    CompleteMultiPartUploadResult completeMultiPartUpload(CompleteMultiPartUploadRequest request)
            throws BS2ServiceException, BS2ClientException;

    DeleteResult delete(DeleteRequest request) throws BS2ServiceException, BS2ClientException;

    GetLastPartResult getLastPart(GetLastPartRequest request) throws BS2ServiceException, BS2ClientException;

    InitMultiPartUploadResult initMultiPartUpload(InitMultiPartUploadRequest request)
            throws BS2ServiceException, BS2ClientException;

    UploadOnceResult uploadOnce(UploadOnceRequest request) throws BS2ServiceException, BS2ClientException;

    UploadPartResult uploadPart(UploadPartRequest request) throws BS2ServiceException, BS2ClientException;
}
