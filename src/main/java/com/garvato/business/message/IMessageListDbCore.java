package com.garvato.business.message;

import com.garvato.common.core.CoreService;

/**
 * The conversation list's table in the IM database (DbManager binds it to the IM database).
 */
public interface IMessageListDbCore extends CoreService {

    void updateOnTopTime(long entityId, int msgType, long onTopTime);

    void deleteRecord(long entityId, int msgType);
}
