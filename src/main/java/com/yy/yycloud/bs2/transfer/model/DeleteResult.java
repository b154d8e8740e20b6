package com.yy.yycloud.bs2.transfer.model;


/** Result of a finished delete. */
public class DeleteResult {
}
