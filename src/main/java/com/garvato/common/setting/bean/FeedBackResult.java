/*
 * Holds the list of FeedBackInfo entries in a feedback result, and its getter never returns null.
 */
package com.garvato.common.setting.bean;

import com.yy.mobile.util.DontProguardClass;

import java.util.ArrayList;
import java.util.List;

@DontProguardClass
public class FeedBackResult {
    private List<FeedBackInfo> feedback;

    public List<FeedBackInfo> getFeedback() {
        // Lazily puts an empty list in place of a missing one, so callers can iterate without a
        // null check; setFeedback(null) brings this case back.
        if (feedback == null) {
            feedback = new ArrayList<>();
        }

        return feedback;
    }

    public void setFeedback(List<FeedBackInfo> feedback) {
        this.feedback = feedback;
    }

    @Override
    public String toString() {
        // Prints the raw field, so it shows null rather than an empty list until the getter has
        // run.
        return "FeedBackResult{" +
                "feedback=" + feedback +
                '}';
    }
}
