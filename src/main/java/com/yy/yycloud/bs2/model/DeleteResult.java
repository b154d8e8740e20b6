package com.yy.yycloud.bs2.model;


/** Answer to a delete. */
public class DeleteResult {
}
