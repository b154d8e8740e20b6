/*
 * Results of both requests arrive as IContactsClient events, not as return values.
 */
package com.garvato.business.contacts;

import com.garvato.common.core.CoreService;

public interface IContactsCore extends CoreService {

    void requestContacts(boolean local);

    void requestContactsData(Object requestData);
}
