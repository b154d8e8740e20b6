/*
 * Listener interface with no methods.
 */
package com.garvato.business.message2;

public interface IMomentClient {


}
