/*
 * Decodes message 69 as a single BattleConfig object read with readObject.
 */
package app.net.packets;

import net.renvatec.BattleConfig;
import app.im.protocol.BaseMessage;

public class WrapperResponse extends BaseMessage {

    public BattleConfig wrapped;

    public WrapperResponse() {
        this.msgId = 69;
    }

    @Override
    public void decode(byte[] content) {
        super.decode(content);
        this.wrapped = readObject(BattleConfig.class);
    }

}
