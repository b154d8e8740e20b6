package com.garvato.business.message;

import com.garvato.common.core.CoreService;

/**
 * The conversation list: pinning and removing its entries.
 */
public interface IMessageListCore extends CoreService {

    void setTopRecord(long entityId, int msgType);

    void cancelTopRecord(long entityId, int msgType);

    void deleteRecord(long entityId, int msgType);
}
