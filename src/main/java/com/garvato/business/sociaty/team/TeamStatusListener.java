/*
 * Callback receiving a team's countersign and its new integer status.
 */
package com.garvato.business.sociaty.team;

public interface TeamStatusListener {
    void onChanged(String countersign, int status);
}
