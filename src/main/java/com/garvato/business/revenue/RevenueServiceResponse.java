/*
 * Base class for revenue packets built from raw bytes. The byte constructor reads the 4-byte
 * length, 4-byte uri and 2-byte code and keeps only the uri. Subclasses then unpack the bytes
 * again and call unmarshall to skip that same 10-byte header before reading their own fields.
 */
package com.garvato.business.revenue;

import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.yyprotocol.core.Marshallable;
import com.yy.mobile.yyprotocol.core.Pack;
import com.yy.mobile.yyprotocol.core.Unpack;

@DontProguardClass
public class RevenueServiceResponse implements Marshallable {
    public final long uri;
    public String context;

    public RevenueServiceResponse(byte[] bytes)  {
        Unpack unpack=new Unpack(bytes);
        unpack.popUint32().longValue();
        long uri=unpack.popUint32().longValue();
        unpack.popUint16().intValue();
        this.uri=uri;
    }

    @Override
    public void marshall(Pack out) {

    }

    @Override
    public void unmarshall(Unpack input) {
        // 跳过包头：长度、uri、code
        input.popUint32().longValue();
        input.popUint32().longValue();
        input.popUint16().intValue();
    }

    /**
     * Used when an instance is built without packet bytes, so uri is 0.
     */
    public RevenueServiceResponse(){
        uri=0;
    }
}
