/*
 * Turns the session layer's keyed channel records (ChInfoKeyVal) into a two-level tree of
 * ChannelInfo, and keeps that tree and the current channel up to date. editTopChannels builds the
 * first level from records whose parent is zero or the top sid. editSubChannels then hangs the
 * other records under the first-level entry whose subSid equals their parent, so the top pass must
 * already have filled the same list. applyChannelUpdates later merges changed fields through
 * applyChannelData, which overwrites only fields whose incoming text is non-empty. Throughout, an
 * empty string means the value was not sent.
 */
package com.garvato.business.channel;

import android.text.TextUtils;

import androidx.collection.LongSparseArray;

import com.yy.mobile.util.FP;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;
import com.bratevik.outlet.SessEvent;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 频道信息解析相关的工具方法
 */
public class ChannelInfoUtils {
    /**
     * Builds one ChannelInfo for each record whose parent is neither zero nor the top sid. Each
     * one is added to the subChannelList of the matching entry in channelInfoList. Records whose
     * parent is not such an entry, and all records when the list is null, are built and logged but
     * attached nowhere.
     */
    public static void editSubChannels(SessEvent.ChInfoKeyVal[] chInfoKeyVals,
                                       ChannelInfo parentInfo,
                                       List<ChannelInfo> channelInfoList) {

        // Each record is handled on its own. getStrVal yields raw bytes, which new String decodes
        // with the platform default charset; on Android that charset is UTF-8.
        for (SessEvent.ChInfoKeyVal info : chInfoKeyVals) {
            String subSid = new String(info.getStrVal(257));
            String channelName = new String(info.getStrVal(256));
            String logoUrl = new String(info.getStrVal(292));
            String channelMode = new String(info.getStrVal(275));
            String havePwd = new String(info.getStrVal(274));
            String parentSid = new String(info.getStrVal(262));
            String templateid = new String(info.getStrVal(8196));
            String order = new String(info.getStrVal(290));
            String guestAccessLimit = new String(info.getStrVal(387));
            String micTime = new String(info.getStrVal(276));

            // A missing sid leaves nothing to key on. Parent zero or the top sid marks a
            // first-level channel, which editTopChannels creates instead. Example: with topSid
            // 100, a record whose parent is 100 is skipped here, while one whose parent is 205 is
            // kept.
            if ("".equals(subSid) || "0".equals(parentSid) || parentSid.equals(String.valueOf(parentInfo.topSid))) {
                continue;
            }

            ChannelInfo subChannelInfo = new ChannelInfo();
            subChannelInfo.topASid = parentInfo.topASid;
            subChannelInfo.topSid = parentInfo.topSid;
            // With no name sent, the new object's own channelTopName is used, so an unnamed sub
            // channel takes that field's initial value.
            subChannelInfo.channelName = TextUtils.isEmpty(channelName) ? subChannelInfo.channelTopName : channelName;
            // safeParseLong keeps malformed text from throwing. The empty branch cannot be taken
            // for subSid, because empty sids were skipped above.
            subChannelInfo.subSid = TextUtils.isEmpty(subSid) ? subChannelInfo.subSid : StringUtils.safeParseLong(subSid);
            subChannelInfo.parentSid = TextUtils.isEmpty(parentSid) ? subChannelInfo.parentSid : StringUtils.safeParseLong(parentSid);
            subChannelInfo.order = TextUtils.isEmpty(order) ? subChannelInfo.order : StringUtils.safeParseInt(order);
            subChannelInfo.templateid = TextUtils.isEmpty(templateid) ? subChannelInfo.templateid : templateid;

            // The limit is touched only when a value was sent. The exact text 1 turns it on, and
            // any other non-empty text turns it off.
            if (!TextUtils.isEmpty(guestAccessLimit)) {
                subChannelInfo.guestAccessLimit = "1".equals(guestAccessLimit);
            }

            // Unlike the fields above, micTime is parsed without an emptiness check, so what bad
            // or absent text yields is left to safeParseInt.
            subChannelInfo.micTime = StringUtils.safeParseInt(micTime);

            if (!TextUtils.isEmpty(templateid)) {
                // Template ids map to channel types. 33554493 is also flagged is1931Type. This
                // table also appears in editTopChannels and applyChannelData, so keep all three
                // in step.
                if (templateid.equals("16777217") || templateid.equals("33554490") || templateid.equals("33554493") || templateid.equals("33554494")) { //娱乐
                    subChannelInfo.channelType = ChannelInfo.ChannelType.Ent_Type;
                    if (templateid.equals("33554493")) {
                        subChannelInfo.is1931Type = true;
                    }
                } else if (templateid.equals("67108867")) {
                    subChannelInfo.channelType = ChannelInfo.ChannelType.Game_Type;
                } else if (templateid.equals("33554452")) {
                    subChannelInfo.channelType = ChannelInfo.ChannelType.Ent_1931_Type;
                } else {
                    subChannelInfo.channelType = ChannelInfo.ChannelType.Base_Type;
                }
            }

            // Only the text 0 means no password; an empty value is not 0, so it counts as
            // protected.
            subChannelInfo.hasPassWord = !"0".equals(havePwd);

            // Mode 0 maps to free, 1 to admin. Every other value, including empty, falls to
            // mic-queue mode.
            if ("0".equals(channelMode)) {
                subChannelInfo.channelMode = ChannelInfo.ChannelMode.Free_Mode;
            } else if ("1".equals(channelMode)) {
                subChannelInfo.channelMode = ChannelInfo.ChannelMode.ADMIN_Mode;
            } else {
                subChannelInfo.channelMode = ChannelInfo.ChannelMode.MicQueue_Mode;
            }

            // A record whose own sid equals the top sid also refreshes the parent's top name and
            // logo and is flagged as root. An empty name or logo keeps the current value.
            if (subChannelInfo.subSid == parentInfo.topSid) {
                parentInfo.channelTopName = TextUtils.isEmpty(channelName) ? parentInfo.channelTopName : channelName;
                parentInfo.setChannelLogo(TextUtils.isEmpty(logoUrl) ? parentInfo.getOriginLogoUrl() : logoUrl);

                subChannelInfo.channelTopName = TextUtils.isEmpty(channelName) ? subChannelInfo.channelTopName : channelName;
                subChannelInfo.setChannelLogo(TextUtils.isEmpty(logoUrl) ? subChannelInfo.getOriginLogoUrl() : logoUrl);
                subChannelInfo.isRootChannel = true;
            }
            MLog.debug("ChannelInfoUtils", "editSubChInfo " + subChannelInfo.toString());

            // The parent is searched only among direct entries of channelInfoList, so a record
            // whose parent is itself a sub channel is never attached. The child list is created on
            // first use as a CopyOnWriteArrayList, whose iterators work on a snapshot, so
            // iteration elsewhere is not disturbed by this add.
            if (channelInfoList != null) {
                for (ChannelInfo info0 : channelInfoList) {
                    if (info0.subSid == subChannelInfo.parentSid) {
                        if (info0.subChannelList == null) {
                            info0.subChannelList = new CopyOnWriteArrayList<>();
                        }

                        // Stops at the first matching parent, so a parent sid listed twice
                        // receives the child only once.
                        info0.subChannelList.add(subChannelInfo);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Creates one first-level ChannelInfo for each record whose parent is zero or the top sid and
     * appends it to channelInfoList; other records are ignored. The record for the top channel
     * itself also refreshes the passed channelInfo's top name and logo.
     */
    public static void editTopChannels(SessEvent.ChInfoKeyVal[] chInfoKeyVals,
                                       ChannelInfo channelInfo,
                                       List<ChannelInfo> channelInfoList) {
        for (SessEvent.ChInfoKeyVal info : chInfoKeyVals) {
            String subSid = new String(info.getStrVal(257));
            String channelName = new String(info.getStrVal(256));
            String logoUrl = new String(info.getStrVal(292));
            String channelMode = new String(info.getStrVal(275));
            String havePwd = new String(info.getStrVal(274));
            String parentSid = new String(info.getStrVal(262));
            String templateid = new String(info.getStrVal(8196));
            String order = new String(info.getStrVal(290));

            // A name that is the literal aaaa is replaced by the known top name, when one is set,
            // before any use. This applies to every record, not only the root.
            if ("aaaa".equals(channelName)) {
                if (!StringUtils.isEmpty(channelInfo.channelTopName)) {
                    channelName = channelInfo.channelTopName;
                }
            }

            // The sid check comes after the name rewrite, but a record with no sid produces
            // nothing.
            if ("".equals(subSid)) {
                continue;
            }

            if ("0".equals(parentSid) || parentSid.equals(String.valueOf(channelInfo.topSid))) {
                ChannelInfo topChannelInfo = new ChannelInfo();
                topChannelInfo.topASid = channelInfo.topASid;
                topChannelInfo.topSid = channelInfo.topSid;
                topChannelInfo.channelName = TextUtils.isEmpty(channelName) ? topChannelInfo.channelTopName : channelName;
                topChannelInfo.subSid = TextUtils.isEmpty(subSid) ? topChannelInfo.subSid : StringUtils.safeParseLong(subSid);
                topChannelInfo.parentSid = TextUtils.isEmpty(parentSid) ? topChannelInfo.subSid : StringUtils.safeParseLong(parentSid);
                topChannelInfo.order = TextUtils.isEmpty(order) ? topChannelInfo.order : StringUtils.safeParseInt(order);
                topChannelInfo.templateid = TextUtils.isEmpty(templateid) ? topChannelInfo.templateid : templateid;

                if (!TextUtils.isEmpty(templateid)) {
                    if (templateid.equals("16777217") || templateid.equals("33554490") || templateid.equals("33554493") || templateid.equals("33554494")) { //娱乐
                        topChannelInfo.channelType = ChannelInfo.ChannelType.Ent_Type;
                        if (templateid.equals("33554493")) {
                            topChannelInfo.is1931Type = true;
                        }
                    } else if (templateid.equals("67108867")) {
                        topChannelInfo.channelType = ChannelInfo.ChannelType.Game_Type;
                    } else if (templateid.equals("33554452")) {
                        topChannelInfo.channelType = ChannelInfo.ChannelType.Ent_1931_Type;
                    } else {
                        topChannelInfo.channelType = ChannelInfo.ChannelType.Base_Type;
                    }
                }

                // The entry for the top channel itself gets no password whatever the record says.
                // Other first-level entries read the flag, where only the text 0 means none.
                if (topChannelInfo.topSid == topChannelInfo.subSid) {
                    topChannelInfo.hasPassWord = false;
                } else {
                    topChannelInfo.hasPassWord = !"0".equals(havePwd);
                }

                if ("0".equals(channelMode)) {
                    topChannelInfo.channelMode = ChannelInfo.ChannelMode.Free_Mode;
                } else if ("1".equals(channelMode)) {
                    topChannelInfo.channelMode = ChannelInfo.ChannelMode.ADMIN_Mode;
                } else {
                    topChannelInfo.channelMode = ChannelInfo.ChannelMode.MicQueue_Mode;
                }

                // Only the root record writes the caller's channelInfo name and logo. An empty
                // name or logo keeps the current value.
                if (topChannelInfo.subSid == channelInfo.topSid) {
                    channelInfo.channelTopName = TextUtils.isEmpty(channelName) ? channelInfo.channelTopName : channelName;
                    channelInfo.setChannelLogo(TextUtils.isEmpty(logoUrl) ? channelInfo.getOriginLogoUrl() : logoUrl);

                    topChannelInfo.channelTopName = TextUtils.isEmpty(channelName) ? topChannelInfo.channelTopName : channelName;
                    topChannelInfo.setChannelLogo(TextUtils.isEmpty(logoUrl) ? topChannelInfo.getOriginLogoUrl() : logoUrl);
                    topChannelInfo.isRootChannel = true;

                    // The received order of the root entry is replaced by the constant 99999999,
                    // so its place after sortChannels comes from this constant rather than from
                    // the record.
                    topChannelInfo.order = 99999999;
                }

                MLog.debug("ChannelInfoUtils", "editTopChInfo " + topChannelInfo.toString());
                // With a null list, the entry is built and logged but kept nowhere; the
                // channelInfo updates above still take effect.
                if (channelInfoList != null) {
                    channelInfoList.add(topChannelInfo);
                }
            }
        }
    }

    /**
     * Merges an update batch. A record about the top channel refreshes channelInfo's top name and
     * logo. Every record with a sid is packed into a ChannelInfoData and applied to the matching
     * tree node. It is also applied to channelInfo itself when the sid equals channelInfo.subSid.
     */
    public static void applyChannelUpdates(SessEvent.ChInfoKeyVal[] chInfoKeyVals,
                                    ChannelInfo channelInfo,
                                    List<ChannelInfo> channelInfoList) {
        for (SessEvent.ChInfoKeyVal chKeyVal : chInfoKeyVals) {
            String subChID = new String(chKeyVal.getStrVal(257));
            String channelName = new String(chKeyVal.getStrVal(256));
            String logo = new String(chKeyVal.getStrVal(292));
            String mode = new String(chKeyVal.getStrVal(275));
            String password = new String(chKeyVal.getStrVal(274));
            String parentSid = new String(chKeyVal.getStrVal(262));
            String templateId = new String(chKeyVal.getStrVal(8196));
            String order = new String(chKeyVal.getStrVal(290));
            // The settings from here through guestTxtLimit are parsed only in this method. Entries
            // built by the edit methods keep their initial values for these until an update
            // arrives.
            String isGuestLimited = new String(chKeyVal.getStrVal(294));
            String guestWaitingTime = new String(chKeyVal.getStrVal(295));
            String guestMaxLength = new String(chKeyVal.getStrVal(323));
            String needBindMobile = new String(chKeyVal.getStrVal(308));
            String forbidGuestSendUrl = new String(chKeyVal.getStrVal(318));
            String forbidMemberSendUrl = new String(chKeyVal.getStrVal(306));
            String forbidGuestVoice = new String(chKeyVal.getStrVal(297));
            String guestJoinMaixu = new String(chKeyVal.getStrVal(296));
            String isTxtLimit = new String(chKeyVal.getStrVal(288));
            String txtLimitTime = new String(chKeyVal.getStrVal(289));
            String guestTxtLimit = new String(chKeyVal.getStrVal(304));
            String guestAccsssLimit = new String(chKeyVal.getStrVal(387));
            String micTime = new String(chKeyVal.getStrVal(276));

            if (!TextUtils.isEmpty(subChID)) {
                // Here the root test is parent zero or the record's own sid equal to topSid. The
                // edit methods instead compare the parent sid with topSid.
                if (("0".equals(parentSid) || subChID.equals(String.valueOf(channelInfo.topSid)))) {
                    if ("aaaa".equals(channelName)) {
                        if (!StringUtils.isEmpty(channelInfo.channelTopName)) {
                            channelName = channelInfo.channelTopName;
                        }
                    }
                    // An empty logo falls back to the origin logo URL, so setChannelLogo runs in
                    // every root case.
                    channelInfo.channelTopName = TextUtils.isEmpty(channelName) ? channelInfo.channelTopName : channelName;
                    if (TextUtils.isEmpty(logo)) {
                        logo = channelInfo.getOriginLogoUrl();
                    }
                    channelInfo.setChannelLogo(logo);
                }

                ChannelInfoData channelInfoData = new ChannelInfoData(channelName, mode, password,
                        parentSid, templateId, order, isGuestLimited, guestWaitingTime, guestMaxLength,
                        needBindMobile, forbidGuestSendUrl, forbidMemberSendUrl, forbidGuestVoice,
                        guestJoinMaixu, isTxtLimit, txtLimitTime, guestTxtLimit, guestAccsssLimit,
                        micTime);

                // Both branches update the matching tree node. When the record names the current
                // channel, channelInfo is updated as well, since it may be a separate object from
                // the node.
                if (!TextUtils.isEmpty(subChID) && subChID.equals(String.valueOf(channelInfo.subSid))) {
                    applyChannelData(channelInfo, channelInfoData);
                    applyChannelInfo(channelInfoList, subChID, channelInfoData);
                } else {
                    applyChannelInfo(channelInfoList, subChID, channelInfoData);
                }
            }
        }
    }

    /**
     * Sorts the list in place with ChannelOrderComparator. Collections.sort is stable, so entries
     * the comparator ranks equal keep their relative order. A null list would throw here;
     * sortChannelsSafely checks for null first.
     */
    public static void sortChannels(List<ChannelInfo> channelList) {
        // 子频道带order的排序处理
        Collections.sort(channelList, new ChannelOrderComparator());
    }

    /**
     * Locks on the ChannelInfoUtils class, so two sorts through this method never overlap. Calls
     * that go straight to sortChannels take no lock.
     */
    public static synchronized void sortChannelsSafely(List<ChannelInfo> channelList) {
        if (channelList != null) {
            sortChannels(channelList);
        }
    }

    /**
     * Copies name, type, password flag and mode from the first tree node whose subSid equals
     * channelInfo.subSid. For each entry the top-level entry is checked before its sub channels.
     * Returns the same object, unchanged when no node matches.
     */
    public static ChannelInfo editThisChannelInfo(List<ChannelInfo> channelInfoList,
                                                  ChannelInfo channelInfo) {
        for (ChannelInfo info : channelInfoList) {
            if (info.subSid == channelInfo.subSid) {
                channelInfo.channelName = info.channelName;
                channelInfo.channelType = info.channelType;
                channelInfo.hasPassWord = info.hasPassWord;
                channelInfo.channelMode = info.channelMode;
                MLog.debug("ChannelInfoUtils", "editThisChInfo " + channelInfo.toString());
                break;
            }

            if (info.subChannelList == null) {
                continue;
            }
            for (ChannelInfo ci : info.subChannelList) {
                if (ci.subSid == channelInfo.subSid) {
                    channelInfo.channelName = ci.channelName;
                    channelInfo.channelType = ci.channelType;
                    channelInfo.hasPassWord = ci.hasPassWord;
                    channelInfo.channelMode = ci.channelMode;
                    MLog.debug("ChannelInfoUtils", "editThisChInfo " + channelInfo.toString());
                    return channelInfo;
                }
            }
        }
        return channelInfo;
    }

    /**
     * Applies the data to the first node whose sid text equals subChID, checking each top-level
     * entry before its own sub channels. An empty list or empty sid does nothing.
     */
    private static void applyChannelInfo(List<ChannelInfo> infoList, String subChID, ChannelInfoData data) {
        if (FP.empty(infoList) || StringUtils.isEmpty(subChID)) {
            return;
        }

        // 遍历channelInfo列表
        for (ChannelInfo info : infoList) {
            // The comparison is on text, so a subChID of 0042 does not match sid 42.
            if (subChID.equals(String.valueOf(info.subSid))) {
                applyChannelData(info, data);
                break;
            }

            if (FP.empty(info.subChannelList)) {
                continue;
            }

            // 遍历subChannelList 列表
            for (ChannelInfo subChannel : info.subChannelList) {
                if (subChID.equals(String.valueOf(subChannel.subSid))) {
                    applyChannelData(subChannel, data);
                    return;
                }
            }

        }

    }

    /**
     * Each field is overwritten only when its incoming text is non-empty, so a partial update
     * leaves the rest as they were. Boolean flags are set true only by the exact text 1.
     */
    private static void applyChannelData(ChannelInfo channelInfo, ChannelInfoData channelInfoData) {
        channelInfo.channelName = TextUtils.isEmpty(channelInfoData.getChannelName()) ? channelInfo.channelName : channelInfoData.getChannelName();
        channelInfo.parentSid = TextUtils.isEmpty(channelInfoData.getParentSid()) ? channelInfo.parentSid : StringUtils.safeParseLong(channelInfoData.getParentSid());
        channelInfo.order = TextUtils.isEmpty(channelInfoData.getOrder()) ? channelInfo.order : StringUtils.safeParseInt(channelInfoData.getOrder());
        channelInfo.templateid = TextUtils.isEmpty(channelInfoData.getTemplateId()) ? channelInfo.templateid : channelInfoData.getTemplateId();
        if (!TextUtils.isEmpty(channelInfoData.getTemplateId())) {
            if (channelInfoData.getTemplateId().equals("16777217")
                    || channelInfoData.getTemplateId().equals("33554490")
                    || channelInfoData.getTemplateId().equals("33554493")
                    || channelInfoData.getTemplateId().equals("33554494")) { //娱乐
                channelInfo.channelType = ChannelInfo.ChannelType.Ent_Type;
                if (channelInfoData.getTemplateId().equals("33554493")) {
                    channelInfo.is1931Type = true;
                }
            } else if (channelInfoData.getTemplateId().equals("67108867")) {
                channelInfo.channelType = ChannelInfo.ChannelType.Game_Type;
            } else if (channelInfoData.getTemplateId().equals("33554452")) {
                channelInfo.channelType = ChannelInfo.ChannelType.Ent_1931_Type;
            } else {
                channelInfo.channelType = ChannelInfo.ChannelType.Base_Type;
            }
        }
        // Only the text 0 clears the password flag; any other non-empty value sets it.
        if (!TextUtils.isEmpty(channelInfoData.getPassword())) {
            channelInfo.hasPassWord = !"0".equals(channelInfoData.getPassword());
        }

        if (!TextUtils.isEmpty(channelInfoData.getMode())) {
            // Unlike the edit methods, the mode is trimmed before comparing, so a value of " 1"
            // with a leading space still maps to admin mode.
            if ("0".equals(channelInfoData.getMode().trim())) {
                channelInfo.channelMode = ChannelInfo.ChannelMode.Free_Mode;
            } else if ("1".equals(channelInfoData.getMode().trim())) {
                channelInfo.channelMode = ChannelInfo.ChannelMode.ADMIN_Mode;
            } else {
                channelInfo.channelMode = ChannelInfo.ChannelMode.MicQueue_Mode;
            }
        }

        if (!TextUtils.isEmpty(channelInfoData.getIsGuestLimited())) {
            channelInfo.isGuestLimited = "1".equals(channelInfoData.getIsGuestLimited());
        }
        // Numeric limits go through safeParseInt so bad text does not throw; empty text keeps the
        // old value.
        channelInfo.guestWaitingTime = TextUtils.isEmpty(channelInfoData.getGuestWaitingTime()) ? channelInfo.guestWaitingTime : StringUtils.safeParseInt(channelInfoData.getGuestWaitingTime());
        channelInfo.guestMaxLength = TextUtils.isEmpty(channelInfoData.getGuestMaxLength()) ? channelInfo.guestMaxLength : StringUtils.safeParseInt(channelInfoData.getGuestMaxLength());
        if (!TextUtils.isEmpty(channelInfoData.getNeedBindMobile())) {
            channelInfo.needBindMobile = "1".equals(channelInfoData.getNeedBindMobile());
        }
        if (!TextUtils.isEmpty(channelInfoData.getForbidGuestSendUrl())) {
            channelInfo.forbidGuestSendUrl = "1".equals(channelInfoData.getForbidGuestSendUrl());
        }
        if (!TextUtils.isEmpty(channelInfoData.getForbidMemberSendUrl())) {
            channelInfo.forbidMemberSendUrl = "1".equals(channelInfoData.getForbidMemberSendUrl());
        }
        if (!TextUtils.isEmpty(channelInfoData.getForbidGuestVoice())) {
            channelInfo.forbidGuestVoice = "1".equals(channelInfoData.getForbidGuestVoice());
        }
        if (!TextUtils.isEmpty(channelInfoData.getGuestJoinMaixu())) {
            channelInfo.guestJoinMaixu = "1".equals(channelInfoData.getGuestJoinMaixu());
        }
        if (!TextUtils.isEmpty(channelInfoData.getIsTxtLimit())) {
            channelInfo.isTxtLimit = "1".equals(channelInfoData.getIsTxtLimit());
        }
        if (!TextUtils.isEmpty(channelInfoData.getTxtLimitTime())) {
            channelInfo.txtLimitTime = StringUtils.safeParseInt(channelInfoData.getTxtLimitTime());
        }
        if (!TextUtils.isEmpty(channelInfoData.getGuestTxtLimit())) {
            channelInfo.guestTxtLimit = "1".equals(channelInfoData.getGuestTxtLimit());
        }
        if (!TextUtils.isEmpty(channelInfoData.getGuestAccessLimit())) {
            channelInfo.guestAccessLimit = "1".equals(channelInfoData.getGuestAccessLimit());
        }
        // Mic time is converted by the data object's getMicTimeInt rather than parsed here.
        if (!TextUtils.isEmpty(channelInfoData.getMicTime())) {
            channelInfo.micTime = channelInfoData.getMicTimeInt();
        }
    }

    /**
     * Copies every entry of treeMap into longsparseArray, creating the array when null, and
     * returns it. Keys already present are overwritten. A null or empty map returns the array
     * untouched.
     */
    public static LongSparseArray toLongSparseArray(LongSparseArray longsparseArray,
                                               TreeMap<Long, Integer> treeMap) {
        if (longsparseArray == null) {
            longsparseArray = new LongSparseArray();
        }
        if (null == treeMap || treeMap.size() == 0) {
            return longsparseArray;
        }
        // TreeMap yields keys in ascending order, and each value is looked up again by key. When
        // the array starts empty, each put therefore lands after the keys already stored in the
        // sparse array's sorted key list.
        Set<Long> keySet = treeMap.keySet();
        for (Iterator<Long> it = keySet.iterator(); it.hasNext(); ) {
            Long entKey = it.next();
            Integer entix = treeMap.get(entKey);
            longsparseArray.put(entKey.longValue(), entix);
        }
        return longsparseArray;
    }

    /**
     * 将有符号数，转换为无符号数
     * @param signedInt 有符号数
     * @return 无符号数
     */
    public static long toUnsignedLong(int signedInt) {
        long uidlong;
        if (signedInt > 0) {//本来就是正数，不做任何改变。
            uidlong = signedInt;
        } else {
            // Casting to long sign-extends, and the mask keeps only the low 32 bits. Example: -1
            // becomes 0xffffffffffffffff and then 4294967295, Integer.MIN_VALUE becomes
            // 2147483648, and 0 stays 0.
            uidlong = 0x00000000ffffffffL & ((long) signedInt);
        }
        return uidlong;
    }
}
