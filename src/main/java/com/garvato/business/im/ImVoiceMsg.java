/*
 * Mutable record for one voice message, linking the chat message to its buddy, local file, upload
 * key and URL, times and played flag.
 */
package com.garvato.business.im;

class ImVoiceMsg {
    public long buddyId;
    public String filePath;
    public String fileKey;
    public String fileUrl;
    public Im1v1MsgInfo msgInfo;
    public long receiveTime;
    public long sendTime;
    public boolean isPlayed;

    @Override
    public String toString() {
        // Only msgInfo, buddyId and filePath are printed.
        return "ImVoiceMsg{msgInfo=" + this.msgInfo + ", buddyId=" + this.buddyId + ", filePath='" + this.filePath + '\'' + '}';
    }
}
