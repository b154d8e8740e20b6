/*
 * Builds group request packets from plain arguments and hands each one to the shared core through
 * ImSdkClient.getInstance().getCore().sendRequest. Methods that take a collection of ids first ask
 * PacketUtil.subpackage for sublists and send one packet per sublist, or one packet for the whole
 * collection when it returns null. The other senders wrap their arguments in a single packet, and
 * two of them first turn a long seq into an int. No state is kept, so calls are independent, and
 * checkGroupMemberChange only classifies two ids without sending anything.
 */
package com.im.outlet.group;

import app.dispatch.ImSdkClient;
import app.im.core.PacketUtil;
import app.im.core.SeqUtil;
import app.net.packets.SendCollectionPacket;
import app.net.packets.IntListRequest;
import app.net.packets.SendIntCollectionPacket;
import app.net.packets.SendIntOnlyPacket;
import app.net.packets.EmptyOpcodePacket;
import app.net.packets.SendIntegerPairPacket;
import app.net.packets.SendBoxedIntPacket;
import app.net.packets.TripleIntRequest;
import app.net.packets.EmptyRequest;
import app.net.packets.IntPairRequest;
import app.net.packets.NamedIntRequest;
import app.net.packets.ValueRequest;
import app.net.packets.IntCollectionRequest;
import app.net.packets.ExtendedRequest;
import app.net.packets.TripleValueRequest;
import app.im.protocol.request.group.GroupAttrUpdateRequest;
import app.net.packets.SendPairAltPacket;
import net.renvatec.BitFlags;

import java.util.ArrayList;
import java.util.Collection;

public class GroupMsgSender
{
    /**
     * A null result from subpackage puts every id in one SendCollectionPacket. Otherwise each
     * sublist becomes its own packet, sent in the order subpackage returns them, so one call can
     * issue several requests.
     */
    public static void sendGroupMsgToUsers(Collection<Integer> uids) {
        ArrayList<ArrayList<Integer>> multiList = PacketUtil.subpackage(uids);
        // Only null means the unsplit collection is sent; a non-null but empty list of sublists
        // would send nothing.
        if (null == multiList) {
            SendCollectionPacket send = new SendCollectionPacket(uids);
            ImSdkClient.getInstance().getCore().sendRequest(send);
        } else {
            for (ArrayList<Integer> smallList : multiList) {
                SendCollectionPacket send = new SendCollectionPacket(smallList);
                ImSdkClient.getInstance().getCore().sendRequest(send);
            }
        }
    }

    public static void sendGroupNotifyToUsers(Collection<Integer> uids) {
        ArrayList<ArrayList<Integer>> multiList = PacketUtil.subpackage(uids);
        if (null == multiList) {
            IntListRequest send = new IntListRequest(uids);
            ImSdkClient.getInstance().getCore().sendRequest(send);
        } else {
            for (ArrayList<Integer> smallList : multiList) {
                IntListRequest send = new IntListRequest(smallList);
                ImSdkClient.getInstance().getCore().sendRequest(send);
            }
        }
    }

    /**
     * cid is copied into every chunk's packet, so each split request carries the same cid beside
     * its own slice of uids.
     */
    public static void sendGroupEventToUsers(int cid, Collection<Integer> uids) {
        ArrayList<ArrayList<Integer>> multiList = PacketUtil.subpackage(uids);
        if (null == multiList) {
            SendIntCollectionPacket send = new SendIntCollectionPacket(cid, uids);
            ImSdkClient.getInstance().getCore().sendRequest(send);
        } else {
            for (ArrayList<Integer> smallList : multiList) {
                SendIntCollectionPacket send = new SendIntCollectionPacket(cid, smallList);
                ImSdkClient.getInstance().getCore().sendRequest(send);
            }
        }
    }

    public static void sendGroupSyncRequest() {
        EmptyRequest send = new EmptyRequest();
        ImSdkClient.getInstance().getCore().sendRequest(send);
    }

    public static void sendGroupPairRequest(Integer IntA, Integer IntB) {
        SendIntegerPairPacket send = new SendIntegerPairPacket(IntA, IntB);
        ImSdkClient.getInstance().getCore().sendRequest(send);
    }

    public static void sendGroupEmptyRequest() {
        EmptyOpcodePacket send = new EmptyOpcodePacket();
        ImSdkClient.getInstance().getCore().sendRequest(send);
    }

    public static void sendGroupIdRequest(int gid) {
        SendBoxedIntPacket send = new SendBoxedIntPacket(gid);
        ImSdkClient.getInstance().getCore().sendRequest(send);
    }

    public static void sendGroupNameUpdate(int gid, String name) {
        NamedIntRequest send = new NamedIntRequest(gid, name);
        ImSdkClient.getInstance().getCore().sendRequest(send);
    }

    public static void sendGroupTripleRequest(int id, int count, int start) {
        TripleValueRequest send = new TripleValueRequest(id, count, start);
        ImSdkClient.getInstance().getCore().sendRequest(send);
    }

    public static void sendGroupRequest(int id) {
        SendIntOnlyPacket send = new SendIntOnlyPacket(id);
        ImSdkClient.getInstance().getCore().sendRequest(send);
    }

    /**
     * When the ids are split, both cid and status repeat in every IntCollectionRequest.
     */
    public static void sendGroupStatusToUsers(int cid, int status, Collection<Integer> uids) {
        ArrayList<ArrayList<Integer>> multiList = PacketUtil.subpackage(uids);
        if (null == multiList) {
            IntCollectionRequest send = new IntCollectionRequest(cid, status, uids);
            ImSdkClient.getInstance().getCore().sendRequest(send);
        } else {
            for (ArrayList<Integer> smallList : multiList) {
                IntCollectionRequest send = new IntCollectionRequest(cid, status, smallList);
                ImSdkClient.getInstance().getCore().sendRequest(send);
            }
        }
    }

    public static void sendGroupAttrUpdate(int cid, int flag, long seq, int IntA,
            int IntB, int IntC) {
        // seq is narrowed to an int by SeqUtil.uidToInt before the packet is built;
        // sendGroupTimedRequest does the same.
        int squ = SeqUtil.uidToInt(seq);
        GroupAttrUpdateRequest send = new GroupAttrUpdateRequest(cid, flag, squ, IntA, IntB, IntC);
        ImSdkClient.getInstance().getCore().sendRequest(send);
    }

    public static void sendGroupTimedRequest(int cid, long seq) {
        int squ = SeqUtil.uidToInt(seq);
        SendPairAltPacket send = new SendPairAltPacket(cid, squ);
        ImSdkClient.getInstance().getCore().sendRequest(send);
    }

    // Each supplied field sets its bit in the mask; missing fields are sent with default values.
    public static void sendGroupInfoUpdate(Integer cid, String name, String description,
            String pin, Short type, Short kind, Short privilege, Short def,
            Integer count, String defName) {
        // temp collects the mask by addition, with each flag added at most once. For example, name
        // "x", type 2 and everything else null give temp = FLAG_1 + FLAG_8, strings "x", "", "",
        // _kind 2, -1 for privilege, def and count, and "" for defName.
        int temp = 0;
        String str = "";
        String str2 = "";
        String str3 = "";

        // type and kind are checked only from above. A non-null type of 4 or less, negatives
        // included, is used and flagged, while 5 or more is dropped, leaving the default 4 and no
        // FLAG_8. kind works the same way with limit 2 and FLAG_16.
        Short _type = 4;
        if ((null != type) && (type <= 4)) {
            temp = temp + BitFlags.FLAG_8;
            _type = type;
        }

        Short _kind = 2;
        if ((null != kind) && (kind <= 2)) {
            temp = temp + BitFlags.FLAG_16;
            _kind = kind;
        }

        // privilege, def and count have no range check: any non-null value is sent and flagged,
        // and -1 fills in when it is absent.
        Short _privilege = -1;
        if (null != privilege) {
            temp = temp + BitFlags.FLAG_32;
            _privilege = privilege;
        }

        Short _def = -1;
        if (null != def) {
            temp = temp + BitFlags.FLAG_64;
            _def = def;
        }

        Integer _count = -1;
        if (null != count) {
            temp = temp + BitFlags.FLAG_128;
            _count = count;
        }

        String _defName = "";
        if (null != defName) {
            temp = temp + BitFlags.FLAG_1024;
            _defName = defName;
        }

        // Null strings become "" in the packet, so an empty value and an absent one differ only by
        // their mask bit.
        if (null != name) {
            temp = temp + BitFlags.FLAG_1;
            str = name;
        }

        if (null != description) {
            temp = temp + BitFlags.FLAG_4;
            str2 = description;
        }

        if (null != pin) {
            temp = temp + BitFlags.FLAG_2;
            str3 = pin;
        }

        // The int mask reaches Short through its decimal text. Short.parseShort throws
        // NumberFormatException if the sum is outside -32768..32767, and then nothing is sent.
        Short _temp = Short.parseShort(String.valueOf(temp));

        ExtendedRequest send = new ExtendedRequest(cid, str, str2, str3, _type, _kind,
                _privilege, _def, _count, _defName, _temp);
        ImSdkClient.getInstance().getCore().sendRequest(send);
    }

    public static void sendGroupMemberRequest(Integer cid, Integer member) {
        IntPairRequest send = new IntPairRequest(cid, member);
        ImSdkClient.getInstance().getCore().sendRequest(send);
    }

    public static void sendGroupThreeIdRequest(Integer id, Integer count, Integer start) {
        TripleIntRequest send = new TripleIntRequest(id, count, start);
        ImSdkClient.getInstance().getCore().sendRequest(send);
    }

    // -1: invalid input, 0: member2 is 0 or equals member1, 1: otherwise
    public static int checkGroupMemberChange(int member1, int member2) {
        // The invalid check runs first, so (0, 0) gives -1, not 0. Examples: (5, 0) gives 0, (5,
        // 5) gives 0, (5, 7) gives 1 and (5, -2) gives -1.
        int ret = 0;
        if (member1 <= 0 || member2 < 0) {
            ret = -1;
        } else if (member2 != member1 && member2 != 0) {
            ret = 1;
        }

        return ret;
    }

    public static void sendGroupMemberOp(int cid, int member) {
        ValueRequest send = new ValueRequest(cid, member);
        ImSdkClient.getInstance().getCore().sendRequest(send);
    }
}
