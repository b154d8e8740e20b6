/*
 * Maps a command pair to a ProtoSeqPair class. registerProtos creates each class once, only to
 * read its two ids: the second uint32 becomes the outer key and the first becomes the inner key.
 * getProtoClass reads the class back with the same pair.
 */
package com.garvato.business.ent;

import android.util.SparseArray;

import com.yy.mobile.util.log.MLog;
import com.garvato.business.ent.protos.ProtoSeqPair;

public class ProtosMapper {

    /**
     * The outer key is cmd and the inner key is subCmd. Registering another class under the same
     * pair replaces the earlier one.
     */
    private static SparseArray<SparseArray<Class<? extends ProtoSeqPair>>> protoMap =
            new SparseArray<>();

    public static void registerProtos(Class<? extends ProtoSeqPair>... protos) {
        if (protos == null) {
            return;
        }
        for (Class<? extends ProtoSeqPair> proto : protos) {
            try {
                // Needs an accessible no-arg constructor. Any failure, including a null element,
                // is logged, and only that class is skipped.
                ProtoSeqPair protoSeqPair = proto.newInstance();
                if (protoSeqPair != null) {
                    int cmd = protoSeqPair.getSecondUint32().intValue();
                    int subCmd = protoSeqPair.getFirstUint32().intValue();
                    ProtosMapper.getOrCreateTypeMap(cmd).put(subCmd, proto);
                }
            } catch (Exception e) {
                MLog.debug("ProtosMapper", e.toString());
            }
        }
    }

    public static Class<? extends ProtoSeqPair> getProtoClass(int cmd, int subCmd) {
        // An unknown cmd gets an empty inner map created for it, and the lookup returns null.
        return ProtosMapper.getOrCreateTypeMap(cmd).get(subCmd);
    }

    private static SparseArray<Class<? extends ProtoSeqPair>> getOrCreateTypeMap(final int type) {
        SparseArray<Class<? extends ProtoSeqPair>> typeMap = protoMap.get(type);
        if (typeMap == null) {
            typeMap = new SparseArray<>();
            protoMap.put(type, typeMap);
        }
        return typeMap;
    }

}
