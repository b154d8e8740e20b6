/*
 * Wraps a revenue request in a binary packet. The request object is turned into JSON at
 * construction. marshall writes a header of length, URI and code, then version, app id, command
 * and the JSON as a 32-bit-length string. The length slot is first written as zero and then
 * patched with the final size. unmarshall reads the same layout and keeps no values.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.yyprotocol.core.Marshallable;
import com.yy.mobile.yyprotocol.core.Pack;
import com.yy.mobile.yyprotocol.core.Uint16;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.Uint8;
import com.yy.mobile.yyprotocol.core.Unpack;

/**
 * 所有订单协议都用这个Message包起来
 */
@DontProguardClass
public class ImSalMessageRequest implements Marshallable {
    public static final long URI = 4041273699L;
    public static final int CODE = 200;
    private short version = 1;
    private int appId;
    private int cmd;
    private String jsonMsg;

    public ImSalMessageRequest(BaseRevenueRequest sal) {
        this.appId = 27;
        this.cmd = sal.cmd;
        // The request is serialized here once, so changes made to it afterwards are not sent.
        this.jsonMsg = JsonParser.toJson(sal);
    }

    public String getSequenceId(){
        // Gets seq by parsing the stored JSON back into the base type; each call parses again.
        BaseRevenueRequest request = JsonParser.parseJsonObject(jsonMsg, BaseRevenueRequest.class);
        return request.seq;
    }

    @Override
    public void marshall(Pack out) {
        out.push(new Uint32(0)).push(new Uint32(URI)).push(new Uint16(CODE))
                .push(new Uint8(version)).push(new Uint16(appId))
                .push(new Uint16(cmd)).pushString32(jsonMsg.getBytes());
        // Replaces the zero placeholder at offset 0 with the full packet size, header included;
        // with a four-byte string prefix, 100 bytes of JSON give 4+4+2+1+2+2+4+100 = 119.
        out.replaceUint32(0, new Uint32(out.size()));
    }

    @Override
    public void unmarshall(Unpack aIn) {
        // 读出并丢弃各字段
        aIn.popUint32().longValue();
        aIn.popUint32().longValue();
        aIn.popUint16().intValue();
        aIn.popUint8().shortValue();
        aIn.popUint16().intValue();
        aIn.popUint16().intValue();
        aIn.popString32();
    }

    /**
     * Builds a fresh Pack and returns its bytes.
     */
    public byte[] marshall() {
        Pack out = new Pack();
        marshall(out);
        return out.toBytes();
    }
}
