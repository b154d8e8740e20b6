/*
 * Holds a SeqIdMessage plus start and end times; it adds no encode, decode or type.
 */
package app.im.protocol.packet;

import app.im.protocol.DefaultMessage;
import net.renvatec.SeqIdMessage;

public class TimedEntry extends DefaultMessage {

    public TimedEntry() {

    }

    public SeqIdMessage item;
    public long startTime;
    public long endTime;
}
