// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk), which no registry serves: only what this project calls.
package com.xiaomi.mipush.sdk;

/** A message delivered by Xiaomi push. */
public class MiPushMessage {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
