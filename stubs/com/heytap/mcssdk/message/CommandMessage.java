// Stand-in for the OPPO push SDK (com.heytap.mcssdk), which no registry serves: only what this project calls.
package com.heytap.mcssdk.message;

/** The result of a command sent to OPPO push. */
public class CommandMessage {
    private int command;
    private int responseCode;
    private String params;

    public int getCommand() {
        return command;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getParams() {
        return params;
    }
}
