/*
 * Registry mapping each countersign to a set of observers in a plain HashMap. Every access to the
 * map is guarded by synchronizing on the map itself. addObserver first removes the observer from
 * all sets, so an observer listens to at most one countersign. notifyObservers calls each observer
 * of one countersign while still holding that lock.
 */
package com.garvato.business.sociaty.team;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.log.MLog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public  class TeamStatusObserverRegistry<T extends TeamStatusListener> implements TeamStatusNotifier<T>{

    /**
     * Emptied sets stay in the map, because removeFromAll only removes observers and never removes
     * keys.
     */
    private final Map<String, Set<T>> observersByCountersign;

    public TeamStatusObserverRegistry() {
        super();
        observersByCountersign = new HashMap<>();
    }

    @Override
    public void notifyObservers(final String countersign, final int status) {
        // Callbacks run under this lock, so a listener that blocks delays every other add and
        // notify call.
        synchronized (observersByCountersign) {
            Set<T> observers = observersByCountersign.get(countersign);
            if (!FP.empty(observers)) {
                for (TeamStatusListener observer : observers) {
                    observer.onChanged(countersign, status);
                }
            }
        }
    }

    @Override
    public void addObserver(final T observer, final String countersign) {
        if (observer == null) {
            // A null observer is rejected outright rather than stored.
            throw new IllegalArgumentException("The observer is null.");
        } else {
            // Example: an observer registered for "A" and then added for "B" afterwards receives
            // only "B" updates.
            removeFromAll(observer);
            synchronized (observersByCountersign) {
                if (!observersByCountersign.containsKey(countersign)) {
                    observersByCountersign.put(countersign, new HashSet<T>());
                }
                observersByCountersign.get(countersign).add(observer);
            }
        }
    }

    private void removeFromAll(final T observer) {
        synchronized (observersByCountersign) {
            for (Map.Entry<String, Set<T>> entry : observersByCountersign.entrySet()) {
                Set<T> set = entry.getValue();
                if (!FP.empty(set)) {
                    boolean result = set.remove(observer);
                    MLog.debug(this, "unregisterExist result:%b", result);
                }
            }
        }
    }
}
