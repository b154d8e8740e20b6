package com.garvato.business.ent.protos;

import com.yy.mobile.yyprotocol.core.ByteStringable;
import com.yy.mobile.yyprotocol.core.Uint32;

public interface ProtoSeqPair extends ByteStringable {
    Uint32 getFirstUint32();

    Uint32 getSecondUint32();

    /** The service id (the mapper's command key): the second value. */
    default Uint32 getMaxType() {
        return getSecondUint32();
    }

    /** The command id within the service: the first value. */
    default Uint32 getMinType() {
        return getFirstUint32();
    }
}
