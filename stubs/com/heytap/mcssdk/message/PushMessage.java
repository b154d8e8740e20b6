// Stand-in for the OPPO push SDK (com.heytap.mcssdk), which no registry serves: only what this project calls.
package com.heytap.mcssdk.message;

public class PushMessage extends Message {
    @Override
    public int getType() {
        return 4103;
    }
}
