package com.yy.yycloud.bs2.model;


/** Deletes an object through the transfer manager. */
public class DeleteObjectRequest extends BS2WebServiceRequest<DeleteObjectRequest> {
}
