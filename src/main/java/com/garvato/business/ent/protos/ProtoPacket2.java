/*
 * Converts a packet, made of a head and an opaque body, to and from a ByteString. toString
 * marshals the head before the body, and unString reads them back in the same order.
 */
package com.garvato.business.ent.protos;

import com.yy.mobile.yyprotocol.core.ByteString;
import com.yy.mobile.yyprotocol.core.ByteStringable;
import com.yy.mobile.yyprotocol.core.Pack;
import com.yy.mobile.yyprotocol.core.Unpack;

public class ProtoPacket2 implements ByteStringable {
    public ProtoPacket2() {
        // A fresh packet holds an empty head and a zero-length body, so toString works without
        // setup.
        head = new PMobcli$MobHead();
        body = new byte[0];
    }

    public PMobcli$MobHead head;
    public byte[] body;


    @Override
    public void toString(ByteString dest) {
        Pack p = new Pack();
        this.head.marshall(p);
        p.push(body);
        dest.setBytes(p.toBytes());
    }

    @Override
    public void unString(ByteString src) {
        Unpack up = new Unpack(src.getBytes());
        this.head.unmarshall(up);
        this.body = up.popBytes();
    }
}
