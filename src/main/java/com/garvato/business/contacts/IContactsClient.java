/*
 * Listener for contacts events: onGetContactsData answers requestContactsData with the caller's
 * requestData, and onGetContacts carries what notifyContacts sends; the method names must match
 * the strings passed to notifyCoreEvent.
 */
package com.garvato.business.contacts;

import com.garvato.business.im.ImConstants;
import com.garvato.common.core.ICoreClient;

import java.util.Collection;

public interface IContactsClient extends ICoreClient {

    void onGetContactsData(Object requestData, Collection<ImConstants> contactsData);

    void onGetContacts(Collection<ImConstants> contactsData);

}
