/*
 * Listener whose onChanged always throws NullPointerException, because throw null raises it.
 */
package com.garvato.business.sociaty.team;

public class TeamStatusListenerStub implements TeamStatusListener {


    @Override
    public void onChanged(final String countersign, final int status) {
        throw null;
    }
}
