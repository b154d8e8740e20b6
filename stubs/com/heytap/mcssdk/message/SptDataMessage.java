// Stand-in for the OPPO push SDK (com.heytap.mcssdk), which no registry serves: only what this project calls.
package com.heytap.mcssdk.message;

/** A pass-through data message. */
public class SptDataMessage {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
