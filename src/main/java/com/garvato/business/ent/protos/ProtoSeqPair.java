package com.garvato.business.ent.protos;

import com.yy.mobile.yyprotocol.core.ByteStringable;
import com.yy.mobile.yyprotocol.core.Uint32;

public interface ProtoSeqPair extends ByteStringable {
    Uint32 getFirstUint32();

    Uint32 getSecondUint32();
}
