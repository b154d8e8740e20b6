/*
 * Unchecked error carrying the server result code and, when known, the group id; the one-argument
 * constructor leaves the id at 0.
 */
package com.garvato.business.chatroom;

public class CreateGroupException extends RuntimeException {
  public final int errorCode;

  public final long groupId;
  public static final int PROCESSING = 0;

  public CreateGroupException(int errorCode) {
    this.errorCode = errorCode;
    this.groupId = 0;
  }

  public CreateGroupException(int errorCode, long groupId) {
    this.errorCode = errorCode;
    this.groupId = groupId;
  }
}
