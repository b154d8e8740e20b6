/*
 * Holds stream visibility rules together with the user's own uid, and renders both in readable
 * form for logs.
 */
package com.yy.yylivekit.audience.services;

import com.yy.channel.proto.StreamVisibilityRule;
import com.yy.yylivekit.utils.RuleFormatter;

public class AcceptanceRules {

    public final StreamVisibilityRule[] visibilityRules;

    public final long selfUid;

    public AcceptanceRules(StreamVisibilityRule[] rules, long uid) {
        visibilityRules = rules;
        selfUid = uid;
    }

    /**
     * Builds rules with a null rule array, carrying only the uid.
     */
    public static AcceptanceRules ofSelfUid(long uid) {
        return new AcceptanceRules(null, uid);
    }

    @Override
    public String toString() {
        // The rule array is rendered through RuleFormatter, not as default array text.
        return "AcceptanceRules{" +
                "visibilityRules=" + RuleFormatter.visibilityRulesToString(visibilityRules) +
                ", selfUID=" + selfUid +
                '}';
    }
}
