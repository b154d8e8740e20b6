/*
 * Maps protobuf message classes to the numeric ids used on the wire, and maps ids back to classes.
 * For outgoing messages, toTypeId and toCategoryId test the message's runtime class name against
 * each generated outer class name in a fixed order and return the first matching id, or 0 for a
 * null or unmatched message. For incoming data, getClassName turns a server type from a reply or
 * push into an outer class name; callers append "$" and a message's simple name to load that class
 * by reflection. Both tables are filled once in the static initializer and are only read
 * afterwards.
 */
package com.garvato.business.ent.pb.codec;

import android.util.SparseArray;

/**
 * 类名映射
 *
 * pb文件内容对应的JavaClass名为：MainName$ServiceName
 */
class ProtoTypeMapper {

    /**
     * Keys are server type ids and values are binary names of generated outer classes. The keys
     * are exactly the nonzero ids toTypeId returns, so the id a message is sent with resolves back
     * through getClassName. YypTransfer's 10015 is the one id that lands on a different class.
     */
    private static SparseArray<String> typeNames = new SparseArray<>();

    /**
     * Outer classes whose server type another one in typeNames already has: YypTransfer's
     * TransferConstant.serverType is 10015, as is YypUser's.
     */
    private static SparseArray<String> sharedTypeNames = new SparseArray<>();

    static {

        // Each value is Class.getName() of the outer class, the binary form that Class.forName
        // accepts once "$" and a nested name are appended.
        typeNames.put(10001,
                com.yy.mobilevoice.common.proto.xdsh.YypXdsh.class.getName());
        typeNames.put(10002,
                com.yy.mobilevoice.common.proto.noble.YypNoble.class.getName());
        typeNames.put(10003,
                com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.class.getName());

        typeNames.put(10004,
                com.yy.mobilevoice.common.proto.view.YypView.class.getName());
        typeNames.put(10005,
                com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay.class.getName());
        typeNames.put(10006,
                com.yy.mobilevoice.common.proto.report.YypReport.class.getName());
        typeNames.put(10007,
                com.yy.mobilevoice.common.proto.link.YypLink.class.getName());
        typeNames.put(10008,
                com.yy.mobilevoice.common.proto.sing.YypSing.class.getName());
        typeNames.put(10009,
                com.yy.mobilevoice.common.proto.config.YypConfig.class.getName());
        typeNames.put(10010,
                com.yy.mobilevoice.common.proto.magic.YypMagic.class.getName());

        typeNames.put(10011,
                com.yy.mobilevoice.common.proto.card.YypCard.class.getName());
        // SparseArray keeps its keys sorted, so the order of these puts, such as 10013 before
        // 10012, does not affect lookups.
        typeNames.put(10013,
                com.yy.mobilevoice.common.proto.recommend.YypRecommend.class.getName());
        typeNames.put(10012,
                com.yy.mobilevoice.common.proto.rank.YypRank.class.getName());
        typeNames.put(10014,
                com.yy.mobilevoice.common.proto.realtime.YypRealtime.class.getName());
        // getClassName(int) resolves 10015 to YypUser alone. YypTransfer's messages reach their
        // class only through the two-argument overload and sharedTypeNames.
        typeNames.put(10015,
                com.yy.mobilevoice.common.proto.user.YypUser.class.getName());
        typeNames.put(10016,
                com.yy.mobilevoice.common.proto.money.YypMoney.class.getName());
        typeNames.put(10017,
                com.yy.mobilevoice.common.proto.reportlog.YypReportLog.class.getName());
        typeNames.put(10018,
                com.yy.mobilevoice.common.proto.roomplaypk.YypRoomPlayPk.class.getName());
        typeNames.put(10017,
                com.yy.mobilevoice.common.proto.reportlog.YypReportLog.class.getName());
        typeNames.put(20004,
                com.yy.mobilevoice.common.proto.YypTemplateUser.class.getName());
        typeNames.put(20002,
                com.yy.mobilevoice.common.proto.YypTemplatePlay.class.getName());
        typeNames.put(20003,
                com.yy.mobilevoice.common.proto.YypTemplateMic.class.getName());
        typeNames.put(20005,
                com.yy.mobilevoice.common.proto.MobservChannelRecommend.class.getName());
        typeNames.put(20006,
                com.yy.mobilevoice.common.proto.diversion.MobservDiversion.class.getName());
        typeNames.put(20008,
                com.yy.mobilevoice.common.proto.base.MobservBase.class.getName());
        typeNames.put(20007,
                com.yy.mobilevoice.common.proto.phone.YypBindPhone.class.getName());
        // Read only by the two-argument getClassName, never by the one-argument one.
        sharedTypeNames.put(10015,
                com.yy.mobilevoice.common.proto.transfer.YypTransfer.class.getName());

    }

    /***
     *  根据 com.google.protobuf.GeneratedMessageLite 类名，返回协议的主协议号
     */
    static int toCategoryId(com.google.protobuf.GeneratedMessageLite pb) {
        // A message nested in a generated outer class has a runtime name made of the outer name,
        // "$" and its own name, so the contains test against the outer name matches. For example,
        // a message nested in YypNoble passes the second test and returns 1902. The tests run in
        // order and the first match returns. A null message skips them all, and a class from none
        // of these outer classes matches none; both return 0.
        int categroyType = 0;
        if (pb != null) {
            String className = pb.getClass().getName();
            // Category ids are not one per outer class: YypCard and YypUser both give 1911, and
            // YypView and YypReportLog both give 1904. A category therefore cannot be mapped back
            // to an outer class, which is why getClassName works from type ids.
            if (className.contains(com.yy.mobilevoice.common.proto.xdsh.YypXdsh.class.getName())) {
                categroyType = 1901;
                return categroyType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.noble.YypNoble.class.getName())) {
                categroyType = 1902;
                return categroyType;
            }

            // YypSyRoomplay and YypRoomPlayPk messages do not match here because their packages
            // are syroomplay and roomplaypk, not roomplay. They reach their own later tests and
            // return 1905 and 1917.
            if (className.contains(com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.class.getName())) {
                categroyType = 1901;
                return categroyType;
            }

            if (className.contains(com.yy.mobilevoice.common.proto.view.YypView.class.getName())) {
                categroyType = 1904;
                return categroyType;
            }

            if (className.contains(com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay.class.getName())) {
                categroyType = 1905;
                return categroyType;
            }

            // YypReportLog messages skip this test because their package is reportlog, not report.
            // They return 1904 further down.
            if (className.contains(com.yy.mobilevoice.common.proto.report.YypReport.class.getName())) {
                categroyType = 1906;
                return categroyType;
            }

            if (className.contains(com.yy.mobilevoice.common.proto.link.YypLink.class.getName())) {
                categroyType = 1907;
                return categroyType;
            }

            if (className.contains(com.yy.mobilevoice.common.proto.sing.YypSing.class.getName())) {
                categroyType = 1908;
                return categroyType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.config.YypConfig.class.getName())) {
                categroyType = 1909;
                return categroyType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.magic.YypMagic.class.getName())) {
                categroyType = 1909;
                return categroyType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.card.YypCard.class.getName())) {
                categroyType = 1911;
                return categroyType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.recommend.YypRecommend.class.getName())) {
                categroyType = 1913;
                return categroyType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.rank.YypRank.class.getName())) {
                categroyType = 1912;
                return categroyType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.realtime.YypRealtime.class.getName())) {
                categroyType = 1914;
                return categroyType;
            }
            // YypTransfer and YypUser share type 10015, but here they get distinct categories,
            // 1915 and 1911.
            if (className.contains(com.yy.mobilevoice.common.proto.transfer.YypTransfer.class.getName())) {
                categroyType = 1915;
                return categroyType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.user.YypUser.class.getName())) {
                categroyType = 1911;
                return categroyType;
            }

            if (className.contains(com.yy.mobilevoice.common.proto.money.YypMoney.class.getName())) {
                categroyType = 1916;
                return categroyType;
            }

            if (className.contains(com.yy.mobilevoice.common.proto.reportlog.YypReportLog.class.getName())) {
                categroyType = 1904;
                return categroyType;
            }

            if (pb.getClass().getName().contains(com.yy.mobilevoice.common.proto.reportlog.YypReportLog
                    .class.getName())) {
                categroyType = 1904;
                return categroyType;
            }
            if (pb.getClass().getName().contains(com.yy.mobilevoice.common.proto.roomplaypk.YypRoomPlayPk
                    .class.getName())) {
                categroyType = 1917;
                return categroyType;
            }
            // In this range each category is 2000 plus the last digit of the type id toTypeId
            // gives the same class. For example, YypTemplateUser has 20004 and 2004, and
            // YypBindPhone has 20007 and 2007.
            if (className.contains(com.yy.mobilevoice.common.proto.YypTemplateUser.class.getName())) {
                categroyType = 2004;
                return categroyType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.YypTemplatePlay.class.getName())) {
                categroyType = 2002;
                return categroyType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.YypTemplateMic.class.getName())) {
                categroyType = 2003;
                return categroyType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.MobservChannelRecommend.class.getName())) {
                categroyType = 2005;
                return categroyType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.diversion.MobservDiversion.class.getName())) {
                categroyType = 2006;
                return categroyType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.base.MobservBase.class.getName())) {
                categroyType = 2008;
                return categroyType;
            }

            if (className.contains(com.yy.mobilevoice.common.proto.phone.YypBindPhone.class.getName())) {
                categroyType = 2007;
                return categroyType;
            }

        }
        return categroyType;
    }

    /**
     * Uses the same ordered contains tests as toCategoryId but returns the server type id, which
     * PbRequest writes into the envelope and getClassName later maps back. A null or unmatched
     * message gives 0, and typeNames has no entry for 0.
     */
    static int toTypeId(com.google.protobuf.GeneratedMessageLite pb) {
        int comProtoType = 0;
        if (pb != null) {
            String className = pb.getClass().getName();

            if (className.contains(com.yy.mobilevoice.common.proto.xdsh.YypXdsh.class.getName())) {
                comProtoType = 10001;
                return comProtoType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.noble.YypNoble.class.getName())) {
                comProtoType = 10002;
                return comProtoType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.roomplay.YypRoomPlay.class.getName())) {
                comProtoType = 10003;
                return comProtoType;
            }

            if (className.contains(com.yy.mobilevoice.common.proto.view.YypView.class.getName())) {
                comProtoType = 10004;
                return comProtoType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.syroomplay.YypSyRoomplay.class.getName())) {
                comProtoType = 10005;
                return comProtoType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.report.YypReport.class.getName())) {
                comProtoType = 10006;
                return comProtoType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.link.YypLink.class.getName())) {
                comProtoType = 10007;
                return comProtoType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.sing.YypSing.class.getName())) {
                comProtoType = 10008;
                return comProtoType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.config.YypConfig.class.getName())) {
                comProtoType = 10009;
                return comProtoType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.magic.YypMagic.class.getName())) {
                comProtoType = 10010;
                return comProtoType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.card.YypCard.class.getName())) {
                comProtoType = 10011;
                return comProtoType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.recommend.YypRecommend.class.getName())) {
                comProtoType = 10013;
                return comProtoType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.rank.YypRank.class.getName())) {
                comProtoType = 10012;
                return comProtoType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.realtime.YypRealtime.class.getName())) {
                comProtoType = 10014;
                return comProtoType;
            }
            // YypTransfer is tested before YypUser and both return 10015, so the id alone no
            // longer tells the two apart.
            if (className.contains(com.yy.mobilevoice.common.proto.transfer.YypTransfer.class.getName())) {
                comProtoType = 10015;
                return comProtoType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.user.YypUser.class.getName())) {
                comProtoType = 10015;
                return comProtoType;
            }

            if (className.contains(com.yy.mobilevoice.common.proto.money.YypMoney.class.getName())) {
                comProtoType = 10016;
                return comProtoType;
            }
            if (pb.getClass().getName().contains(com.yy.mobilevoice.common.proto.roomplaypk.YypRoomPlayPk
                    .class.getName())) {
                comProtoType = 10018;
                return comProtoType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.reportlog.YypReportLog
                    .class.getName())) {
                comProtoType = 10017;
                return comProtoType;
            }

            if (className.contains(com.yy.mobilevoice.common.proto.YypTemplateUser.class.getName())) {
                comProtoType = 20004;
                return comProtoType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.YypTemplatePlay.class.getName())) {
                comProtoType = 20002;
                return comProtoType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.YypTemplateMic.class.getName())) {
                comProtoType = 20003;
                return comProtoType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.MobservChannelRecommend.class.getName())) {
                comProtoType = 20005;
                return comProtoType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.diversion.MobservDiversion.class.getName())) {
                comProtoType = 20006;
                return comProtoType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.base.MobservBase.class.getName())) {
                comProtoType = 20008;
                return comProtoType;
            }
            if (className.contains(com.yy.mobilevoice.common.proto.phone.YypBindPhone.class.getName())) {
                comProtoType = 20007;
                return comProtoType;
            }
        }
        return comProtoType;
    }


    /**
     * 获取当前对应的class路径
     */
    static String getClassName(int servType) {
        // An id with no entry, such as 0 from an unmatched message, gives "" rather than null. A
        // caller's Class.forName then sees "$" plus the simple name and fails with
        // ClassNotFoundException, which both decoders catch.
        String name = typeNames.get(servType);
        if (name != null) {
            return name;
        }
        return "";
    }

    /**
     * The outer class of a reply's message: the shared one of its server type when that holds
     * the class name, else the one in typeNames.
     */
    static String getClassName(int servType, String clzName) {
        // The probe loads the nested class by its binary name, so the shared outer class is chosen
        // only when it declares a nested class with exactly clzName. For 10015 with a name that
        // YypTransfer lacks, the probe throws, the empty catch falls through, and YypUser's name
        // is returned. Every other type has no shared entry and goes straight to the one-argument
        // lookup.
        String shared = sharedTypeNames.get(servType);
        if (shared != null) {
            try {
                // One-argument Class.forName also initializes the class it finds, which is the
                // same class the caller then loads again.
                Class.forName(shared + "$" + clzName);
                return shared;
            } catch (ClassNotFoundException e) {
                // a message of the type's other outer class
            }
        }
        return getClassName(servType);
    }




}
