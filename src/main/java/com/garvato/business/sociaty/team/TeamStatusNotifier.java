/*
 * Contract for registering listeners per countersign and broadcasting status to them.
 */
package com.garvato.business.sociaty.team;

public interface TeamStatusNotifier<T extends TeamStatusListener> {
    void notifyObservers(String countersign, int status);

    void addObserver(T observer, String countersign);
}
