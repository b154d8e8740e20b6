/*
 * Turns decoded protocol events into Android messages for registered listeners. onEvent picks a
 * branch by module id and event id, casts the event to the class that pair carries, and passes
 * chosen fields as a positional Object[] to broadcast under an integer code. broadcast sends a
 * Message with that code and array to each listener whose canHandle accepts the code. Some
 * branches then hand the raw event to the owning ImSdkClient through sendToHandler. The listener
 * set is the only shared state; the helper methods lock the dispatcher but onEvent does not, so
 * each call inside one branch takes the lock separately.
 */
package app.dispatch;

import android.os.Message;

import app.im.handler.ImBaseHandler;
import protocol.message.BytesMessage;
import protocol.message.CountMessage;
import protocol.message.FlagMessage;
import protocol.message.IntValueMessage;
import protocol.message.ItemBatchMessage;
import protocol.message.ItemListMessage;
import protocol.message.NameCountMessage;
import protocol.message.NameMessage;
import protocol.message.ProfileMessage;
import protocol.message.StringPairMessage;
import protocol.message.UserListMessage;
import net.renvatec.BattleConfig;
import app.im.protocol.LoginReply;
import app.im.protocol.TokenReply;
import im.proto.message.ChannelInfoSyncResponse;
import im.proto.message.ChannelItemListResponse;
import im.proto.message.ChannelListResponse;
import im.proto.message.ChannelStateResponse;
import im.proto.message.ChannelSummaryResponse;
import im.proto.message.ExtInfoResponse;
import im.proto.message.MultiMapResponse;
import im.proto.message.NameMapResponse;
import im.proto.message.NickNameMapResponse;
import im.proto.message.PairIntResponse;
import im.proto.message.Response10;
import im.proto.message.Response11;
import im.proto.message.Response13;
import im.proto.message.Response14;
import im.proto.message.Response15;
import im.proto.message.Response16;
import im.proto.message.Response17;
import im.proto.message.Response19;
import im.proto.message.Response20;
import im.proto.message.Response250;
import im.proto.message.Response251;
import im.proto.message.Response253;
import im.proto.message.Response255;
import im.proto.message.Response256;
import im.proto.message.Response257;
import im.proto.message.Response259;
import im.proto.message.Response260;
import im.proto.message.Response269;
import im.proto.message.Response28;
import im.proto.message.Response287;
import im.proto.message.Response288;
import im.proto.message.Response289;
import im.proto.message.Response30;
import im.proto.message.Response304;
import im.proto.message.Response306;
import im.proto.message.Response31;
import im.proto.message.Response311;
import im.proto.message.Response35;
import im.proto.message.Response38;
import im.proto.message.Response44;
import im.proto.message.Response5;
import im.proto.message.Response601;
import im.proto.message.Response7;
import im.proto.message.Response79;
import im.proto.message.Response8;
import im.proto.message.Response9;
import im.proto.message.ResultCodeResponse;
import im.proto.message.SeqStatusResponse;
import im.proto.message.SessionInfoResponse;
import im.proto.message.StatusResponse;
import im.proto.message.SubChannelMapResponse;
import im.proto.message.TripleIntResponse;
import im.proto.message.UidDetailResponse;
import im.proto.message.UidNameMapResponse;
import im.proto.message.UserChannelMapResponse;
import im.proto.message.UserFlagResponse;
import im.proto.message.UserInfoResponse;
import im.proto.message.UserBaseInfoResponse;
import im.proto.message.ChannelMapResponse;
import im.proto.message.UserOnlineStatusResponse;
import app.net.packets.ByteMapResponse;
import app.net.packets.ByteSixPacket;
import app.net.packets.ByteTailPacket;
import app.net.packets.ComplexResponse;
import app.net.packets.CountedMap;
import app.net.packets.DualMap;
import app.net.packets.DualMapB;
import app.net.packets.DualStringResponse;
import app.net.packets.ExtendedFour;
import app.net.packets.ExtendedRecord;
import app.net.packets.FiveCode;
import app.net.packets.FivePacket;
import app.net.packets.FivePacketB;
import app.net.packets.FivePacketC;
import app.net.packets.FivePacketD;
import app.net.packets.FlagQuad;
import app.net.packets.FlagRecord;
import app.net.packets.FourIntRecordResponse;
import app.net.packets.FourIntResponse;
import app.net.packets.FourIntStatsResponse;
import app.net.packets.GroupByAliasIdResponse;
import app.net.packets.HeaderPacket;
import app.net.packets.IdList;
import app.net.packets.IndexedNames;
import app.net.packets.IndexedTimed;
import app.net.packets.IntStringPacket;
import app.net.packets.ItemListResponse;
import app.net.packets.KeyedLabel;
import app.net.packets.KeyedMap;
import app.net.packets.LabeledFour;
import app.net.packets.LabeledFourB;
import app.net.packets.LabeledFourC;
import app.net.packets.ListMapResponse;
import app.net.packets.LongArrayPacket;
import app.net.packets.LongCollectionResponse;
import app.net.packets.LongIdList;
import app.net.packets.LongIntMapPacket;
import app.net.packets.LongListOnlyResponse;
import app.net.packets.LongListPacket;
import app.net.packets.LongListPacketB;
import app.net.packets.LongListResponse;
import app.net.packets.LongMapPacket;
import app.net.packets.LongMapResponse;
import app.net.packets.LongStatsResponse;
import app.net.packets.LongTreePacket;
import app.net.packets.MapOnlyResponse;
import app.net.packets.MapSetPacket;
import app.net.packets.MapStringResponse;
import app.net.packets.MappedItems;
import app.net.packets.MixedPacket;
import app.net.packets.MixedStatsResponse;
import app.net.packets.NameMap;
import app.net.packets.NamePacket;
import app.net.packets.NamedStatsResponse;
import app.net.packets.NamedStringResponse;
import app.net.packets.ObjectResponse;
import app.net.packets.PlayerMapOnlyResponse;
import app.net.packets.PlayerMapResponse;
import app.net.packets.ProfilePacket;
import app.net.packets.ProfileResponse;
import app.net.packets.QuadCode;
import app.net.packets.QuadCodeB;
import app.net.packets.QuadCodeC;
import app.net.packets.QuadIntResponse;
import app.net.packets.QuadPacket;
import app.net.packets.QuadPacketB;
import app.net.packets.RangePacket;
import app.net.packets.Response101;
import app.net.packets.Response290;
import app.net.packets.Response68;
import app.net.packets.SetMapPacket;
import app.net.packets.SingleCode;
import app.net.packets.SingleIntPacket;
import app.net.packets.SingleIntResponse;
import app.net.packets.SingleItem;
import app.net.packets.SixIntBoolPacket;
import app.net.packets.SixIntBoolPacketB;
import app.net.packets.SpanPacket;
import app.net.packets.StreamList;
import app.net.packets.StringMapPacket;
import app.net.packets.StringResponse;
import app.net.packets.StringTailPacket;
import app.net.packets.TaggedItemList;
import app.net.packets.TextAfterThreePacket;
import app.net.packets.TextIntPacket;
import app.net.packets.TextIntPacketB;
import app.net.packets.TextIntPacketC;
import app.net.packets.TextPacket;
import app.net.packets.TextPairPacket;
import app.net.packets.TextPairPacketB;
import app.net.packets.TimedLongListResponse;
import app.net.packets.TimedTable;
import app.net.packets.TreeMapPacket;
import app.net.packets.TripleCode;
import app.net.packets.TripleCodeB;
import app.net.packets.TripleCodeC;
import app.net.packets.TriplePacket;
import app.net.packets.UnitPacket;
import app.net.packets.Utf8TextPacket;
import app.net.packets.WrappedMap;
import app.net.packets.WrapperResponse;
import app.net.packets.ZonePacket;
import im.proto.ext.Response401;
import app.im.protocol.keyed.RecordMapMessage;
import app.im.protocol.packet.AnnounceNotify;
import app.im.protocol.packet.BagReply;
import app.im.protocol.packet.BalanceReply;
import app.im.protocol.packet.BanNotify;
import app.im.protocol.packet.ByteMapReply;
import app.im.protocol.packet.ChannelMapReply;
import app.im.protocol.packet.ChatHistoryReply;
import app.im.protocol.packet.ConfigMapReply;
import app.im.protocol.packet.CounterReply;
import app.im.protocol.packet.Counters;
import app.im.protocol.packet.DetailReply;
import app.im.protocol.packet.EventNotify;
import app.im.protocol.packet.FriendInfoNotify;
import app.im.protocol.packet.FriendRequestNotify;
import app.im.protocol.packet.GroupInfoReply;
import app.im.protocol.packet.HeartbeatAck;
import app.im.protocol.packet.ItemListReply;
import app.im.protocol.packet.ItemSlot;
import app.im.protocol.packet.KickNotify;
import app.im.protocol.packet.LabelMap;
import app.im.protocol.packet.MailListReply;
import app.im.protocol.packet.NodeLinksA;
import app.im.protocol.packet.NodeLinksB;
import app.im.protocol.packet.NodeMapA;
import app.im.protocol.packet.NodeMapB;
import app.im.protocol.packet.OrderStatusReply;
import app.im.protocol.packet.PairInts;
import app.im.protocol.packet.PlayerNameNotify;
import app.im.protocol.packet.QuadInts;
import app.im.protocol.packet.RangeMapA;
import app.im.protocol.packet.RangeMapB;
import app.im.protocol.packet.RankListReply;
import app.im.protocol.packet.Record;
import app.im.protocol.packet.RoomListReply;
import app.im.protocol.packet.RoomStateReply;
import app.im.protocol.packet.ScheduleReply;
import app.im.protocol.packet.ScoreReply;
import app.im.protocol.packet.ServerNoticeNotify;
import app.im.protocol.packet.SessionInfo;
import app.im.protocol.packet.SettingsReply;
import app.im.protocol.packet.SignInReply;
import app.im.protocol.packet.StatsReply;
import app.im.protocol.packet.TaskListReply;
import app.im.protocol.packet.TradeCancelReply;
import app.im.protocol.packet.TradeConfirmReply;
import app.im.protocol.packet.TradeResultReply;
import app.im.protocol.packet.TradeStartReply;
import app.im.protocol.packet.TripleInts;
import app.im.protocol.packet.UserBriefNotify;
import app.im.protocol.packet.UserStatusNotify;
import protocol.reply.ReplyTextMessage;
import app.metrics.upload.MetricsReporter;
import app.im.core.ImLog;
import app.im.core.SeqUtil;

import com.duowan.mobile.utils.LogUtils;
import com.im.protobase.ProtoEvent;
import com.im.protobase.ProtoEventHandler;
import com.im.protobase.ProtoPacket;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Acts as the ProtoEventHandler for the protocol layer, so onEvent is its entry point. The
 * constructor and the listener methods are protected, so only code in app.dispatch or a subclass
 * can create a dispatcher or change who hears its broadcasts.
 */
public class ProtoDispatcher implements ProtoEventHandler {
    /**
     * CopyOnWriteArraySet lets broadcast iterate over a snapshot. A listener added or removed
     * while a broadcast runs, even from inside a listener call, does not throw
     * ConcurrentModificationException and does not change that pass. Adding a listener that is
     * already present by equals leaves one entry, so it never gets the same Message twice from one
     * broadcast. Each add or remove copies the backing array, which suits a set that is read on
     * every event and changed rarely.
     */
    private CopyOnWriteArraySet<ImBaseHandler> listeners = new CopyOnWriteArraySet<ImBaseHandler>();
    /**
     * Owning client, set once by the constructor. sendToHandler is its only user in this class and
     * forwards events to its sendPacket. A null client therefore fails with NullPointerException
     * only when a branch that calls sendToHandler runs.
     */
    private ImSdkClient handler;

    /**
     * Stores the client but registers no listener, so every broadcast reaches nobody until
     * addListener has been called at least once.
     */
    protected ProtoDispatcher(ImSdkClient handler) {
        this.handler = handler;
    }

    /**
     * Registers a listener for all later broadcasts. Whether it receives a given code is decided
     * per message by its own canHandle, not here. This method does not take the dispatcher lock,
     * so a listener added during a broadcast is not in that broadcast's snapshot and first hears
     * the next one.
     */
    protected void addListener(ImBaseHandler listener) {
        listeners.add(listener);
    }

    /**
     * Unregisters by equals, and removing an absent listener does nothing. A broadcast already
     * iterating keeps its snapshot, so a listener removed at that moment can still be sent the
     * Message of the broadcast in progress.
     */
    protected void removeListener(ImBaseHandler listener) {
        listeners.remove(listener);
    }

    /**
     * Broadcasts a bare code with no payload. The cast to Object[] makes Java pass null as the
     * varargs array itself instead of wrapping it in a one-element array that holds null.
     * Listeners therefore see message.obj == null, not an empty or one-slot array. The result is
     * true in every case, because broadcast returns true.
     */
    public boolean sendWhat(int msg) {
        return broadcast(msg, (Object[]) null);
    }

    /**
     * Re-publishes four event types under fixed codes with shorter payloads than onEvent uses. For
     * 41009 it sends nodes alone, while onEvent's event 75 sends major, minor and nodes under the
     * same code, so a 41009 or 41010 listener can receive arrays of different lengths depending on
     * the path. msg selects the cast, so it must match the event's class or a ClassCastException
     * escapes. Codes without a case send nothing, and the method returns true in every case.
     */
    public synchronized boolean convertAndSend(int msg, ProtoEvent e) {
        switch (msg) {
            case 41009:
                // The 41009 payload here is one slot: obj[0] is the nodes field.
                NodeMapB nodeMap = (NodeMapB) e;
                broadcast(41009, nodeMap.nodes);
                break;
            case 41010:
                // Sends nodes and ranges in slots 0 and 1; onEvent's event 76 uses the same code
                // with major and minor first, which pushes nodes and ranges to slots 2 and 3.
                RangeMapB rangeMap = (RangeMapB) e;
                broadcast(41010, rangeMap.nodes, rangeMap.ranges);
                break;
            case 80003:
                ItemSlot itemSlot = (ItemSlot) e;
                // Three slots in the order itemId, count, source. Code 80003 is sent from nowhere
                // else in this class, so this is the only layout its listeners see from here.
                broadcast(80003, itemSlot.itemId, itemSlot.count, itemSlot.source);
                break;
            case 80004:
                Record record = (Record) e;
                // Four slots in the order kind, count, flags, stamp. Like 80003, code 80004 is
                // produced only by this method in this class.
                broadcast(80004, record.kind, record.count, record.flags, record.stamp);
                break;
        }
        // Returns true for handled and unhandled codes alike, so the result can't tell a caller
        // whether anything was sent.
        return true;
    }

    /**
     * Hands the raw event to the owning ImSdkClient alongside the listener broadcast and returns
     * whatever it reports. Being synchronized, it serializes with broadcast on this dispatcher.
     */
    public synchronized boolean sendToHandler(int type, ProtoEvent event) {
        // The cast to ProtoPacket is unchecked at compile time. An event that is not a ProtoPacket
        // throws ClassCastException here, while the dispatcher lock is held and before sendPacket
        // runs, so the broadcast that came before it in the calling branch has already gone out.
        return this.handler.sendPacket(type, (ProtoPacket) event);
    }

    /**
     * Delivers one code to each interested listener in set iteration order, one Message per
     * listener, since an Android Message can be queued only once. All listeners get the same args
     * array object as obj, so a listener that writes into it changes what the others read. Holding
     * the dispatcher lock for the whole loop keeps the sends of two concurrent broadcasts from
     * interleaving.
     */
    public synchronized boolean broadcast(int msg, Object... args) {
        for (ImBaseHandler listener : listeners) {
            // canHandle filters per code: a listener that rejects the code gets no Message and
            // adds no log line. Several listeners can accept the same code, and each gets its own
            // Message.
            if (listener.canHandle(msg)) {
                LogUtils.info(this, "message=%d", msg);
                // Each accepting listener supplies its own Message through obtainMessage and is
                // sent it through its own sendMessage, so a Message object is never shared between
                // listeners.
                Message message = listener.obtainMessage();
                message.what = msg;
                // obj carries the whole varargs array, and receivers unpack it by position. For
                // example, for 41002 obj[0] is the session id and obj[1] the token. After sendWhat
                // it is null.
                message.obj = args;
                listener.sendMessage(message);
            }
        }
        // True even when the set is empty or no listener accepted the code.
        return true;
    }

    /**
     * Entry point from the protocol layer. Module 0 goes to the first switch, module 100 to the
     * large nested one, and module 3 with event 2 to a text that is only logged; any other module
     * is ignored. Inside module 100 the cases are split across switches joined by default
     * branches, so an unknown id walks every level and leaves without effect. For example, event
     * 196 misses ids 0 to 77, then 79 to 101, then matches at the third level and broadcasts
     * 41022. Not synchronized, so events from several threads can pass through at once.
     */
    @Override
    public void onEvent(ProtoEvent e) {
        // A null event is logged and dropped before any id is read, which keeps getModuleId from
        // being called on null.
        if (e == null) {
            LogUtils.error(this, "onEvent ProtoEvent = null");
        } else {
            // Holds the event id once the module is known. The same variable serves the module 0
            // and module 100 switches, and every nested level compares against it again.
            int responseGroup;
            // Module 0 broadcasts use codes from 30001 to 30009, while ids 12 and 13 are passed to
            // MetricsReporter instead of to listeners.
            if (e.getModuleId() == 0) {
                responseGroup = e.getEventId();
                // Id 13 is split off before the switch and handled by the else branch below; every
                // other id goes to the switch.
                if (responseGroup != 13) {
                    // Declared outside the switch so that cases inside the nested default switch
                    // can assign them; only cases 11 and 12 use them.
                    ProfileMessage profileMessage;
                    UserListMessage userListMessage;
                    switch (responseGroup) {
                        case 1:
                            CountMessage countMessage = (CountMessage) e;
                            // The count is broadcast first and the same event then goes to the
                            // client, so the listeners' messages are sent before sendPacket runs.
                            broadcast(30001, countMessage.count);
                            sendToHandler(30001, countMessage);
                            break;
                        case 2:
                            // The event's fields are not read, so listeners get only the code with
                            // a null obj.
                            sendWhat(30004);
                            break;
                        case 3:
                            BytesMessage bytesMessage = (BytesMessage) e;
                            String keyStr = new String(bytesMessage.keyBytes);
                            String valueStr = new String(bytesMessage.valueBytes);
                            break;
                        case 6:
                            // One-slot payload: obj[0] is the name field.
                            broadcast(30009, ((NameMessage) e).name);
                            break;
                        case 8:
                            // One-slot payload holding flag, under 30002.
                            broadcast(30002, ((FlagMessage) e).flag);
                            break;
                        case 9:
                            NameCountMessage nameCountMessage = (NameCountMessage) e;
                            // Two slots: name in obj[0], count in obj[1].
                            broadcast(30005, nameCountMessage.name, nameCountMessage.count);
                            break;
                        // Ids outside the first group continue in this second switch. An id
                        // matched by neither, such as 50, leaves onEvent with no broadcast and no
                        // log line.
                        default:
                            switch (responseGroup) {
                                case 11:
                                    profileMessage = (ProfileMessage) e;
                                    // Eight slots in this fixed order: nickname, avatarUrl,
                                    // signature, age, gender, city, province, level. A 30007
                                    // listener reads them by index, so reordering the arguments
                                    // here changes what every reader gets.
                                    broadcast(30007, profileMessage.nickname, profileMessage.avatarUrl, profileMessage.signature,
                                            profileMessage.age, profileMessage.gender, profileMessage.city, profileMessage.province,
                                            profileMessage.level
                                    );
                                    break;
                                case 12:
                                    userListMessage = (UserListMessage) e;
                                    // Users and cursor go to MetricsReporter only; no listener is
                                    // told about id 12.
                                    MetricsReporter.report(userListMessage.users, userListMessage.cursor);
                                    break;
                                case 100:
                                    IntValueMessage intValueMessage = (IntValueMessage) e;
                                    // Listeners get the SeqUtil.unsignedLong result in obj[0],
                                    // while sendToHandler below gets the event itself with its
                                    // field unchanged, so the client and the listeners do not
                                    // receive the value in the same form.
                                    broadcast(30003, SeqUtil.unsignedLong(intValueMessage.value));
                                    sendToHandler(30003, e);
                                    break;
                                case 101:
                                    // Like id 2, this sends the code alone with a null obj.
                                    sendWhat(30006);
                                    break;
                                case 102:
                                    // Ids 102 and 103 carry different classes but both broadcast
                                    // their items under 30008, so a 30008 listener can't tell from
                                    // the code which one arrived.
                                    broadcast(30008, ((ItemBatchMessage) e).items);
                                    break;
                                case 103:
                                    broadcast(30008, ((ItemListMessage) e).items);
                                    break;
                            }
                    }
                } else {
                    // Reached only for id 13, which the test above sends here; its two strings go
                    // to MetricsReporter and nothing is broadcast.
                    StringPairMessage stringPairMessage = (StringPairMessage) e;
                    MetricsReporter.report(stringPairMessage.first, stringPairMessage.second);
                }
            } else if (e.getModuleId() == 100) {
                // Module 100 holds most events. Its cases are grouped into nested switches, and
                // each level is reached only through the default of the level before it.
                responseGroup = e.getEventId();
                switch (responseGroup) {
                    case 0:
                        // Passing an explicit Object[] to a varargs parameter hands the array over
                        // as is, so obj is exactly this two-slot array, userId then nickname. The
                        // same holds for every later case that builds its own array.
                        broadcast(41001, new Object[]{((LoginReply) e).userId, ((LoginReply) e).nickname});
                        break;
                    case 1:
                        TokenReply tokenReply = (TokenReply) e;
                        // Slot 0 is sessionId and slot 1 is token, both passed unchanged.
                        broadcast(41002, tokenReply.sessionId, tokenReply.token);
                        break;
                    case 3:
                        UserBaseInfoResponse userInfoResultResponse = (UserBaseInfoResponse) e;
                        // resultCode and userInfo go out unchanged in slots 0 and 1; no field of
                        // this reply is converted.
                        broadcast(42001, userInfoResultResponse.resultCode, userInfoResultResponse.userInfo);
                        break;
                    case 4:
                        ChannelMapResponse response5 = (ChannelMapResponse) e;
                        // Three slots in the order resultCode, channelInfos, channelNames, passed
                        // as an explicit array.
                        broadcast(42003, new Object[]{response5.resultCode, response5.channelInfos, response5.channelNames});
                        break;
                    case 5:
                        Response5 flagMessageB = (Response5) e;
                        // Only type is converted and lands in obj[0]; name, desc and extra follow
                        // unchanged in slots 1 to 3.
                        broadcast(42007, SeqUtil.unsignedLong(flagMessageB.type), flagMessageB.name, flagMessageB.desc, flagMessageB.extra);
                        break;
                    case 7:
                        Response7 response7 = (Response7) e;
                        // Here version, not type, is converted, so obj[1] holds the
                        // SeqUtil.unsignedLong result while slots 0, 2 and 3 are raw fields.
                        broadcast(42005, response7.type, SeqUtil.unsignedLong(response7.version), response7.flags, response7.kind);
                        break;
                    case 8:
                        Response8 response8 = (Response8) e;
                        // type is converted into slot 0, then kind and name follow unchanged.
                        broadcast(42009, SeqUtil.unsignedLong(response8.type), response8.kind, response8.name);
                        break;
                    case 9:
                        Response9 response9 = (Response9) e;
                        // Six slots with only type converted; version and flags stay raw, unlike
                        // cases 7 and 10 where version is the converted field.
                        broadcast(42011, SeqUtil.unsignedLong(response9.type), response9.version, response9.flags, response9.title, response9.nick, response9.desc);
                        break;
                    case 10:
                        Response10 response10 = (Response10) e;
                        // Seven slots; version in obj[1] is converted and the rest, including
                        // reserved in obj[6], pass unchanged.
                        broadcast(42027, new Object[]{
                                response10.type, SeqUtil.unsignedLong(response10.version), response10.flags,
                                response10.name, response10.desc, response10.extra, response10.reserved
                        });
                        break;
                    case 11:
                        Response11 response11 = (Response11) e;
                        // Same layout as 42027 without reserved: six slots with version converted
                        // in obj[1].
                        broadcast(42016, new Object[]{
                                response11.type, SeqUtil.unsignedLong(response11.version), response11.flags,
                                response11.name, response11.desc, response11.extra
                        });
                        break;
                    case 13:
                        Response13 response13 = (Response13) e;
                        // Four slots with type converted in obj[0]; version, flags and name are
                        // raw.
                        broadcast(42008, new Object[]{SeqUtil.unsignedLong(response13.type), response13.version, response13.flags, response13.name});
                        break;
                    case 14:
                        Response14 response14 = (Response14) e;
                        // type converted in slot 0, flag and value raw after it.
                        broadcast(42030, SeqUtil.unsignedLong(response14.type), response14.flag, response14.value);
                        // From here on cases leave with return instead of break. Nothing follows
                        // the switches in onEvent, so the two end the method the same way.
                        return;
                    case 15:
                        Response15 response15 = (Response15) e;
                        // Two slots: converted type, then flag.
                        broadcast(42012, SeqUtil.unsignedLong(response15.type), response15.flag);
                        return;
                    case 16:
                        Response16 response16 = (Response16) e;
                        // Five slots with type converted; flag, value, name and desc follow raw.
                        broadcast(42029, new Object[]{
                                SeqUtil.unsignedLong(response16.type), response16.flag, response16.value, response16.name, response16.desc
                        });
                        return;
                    case 17:
                        Response17 response17 = (Response17) e;
                        // The four collections are broadcast together, uids first and names last,
                        // and then the whole event is forwarded to the client under the same code.
                        broadcast(42006, response17.uids, response17.sids, response17.infos, response17.names);
                        sendToHandler(42006, response17);
                        return;
                    case 18:
                        StatusResponse statusResponse = (StatusResponse) e;
                        // resultCode is converted into slot 0; flag and count are raw.
                        broadcast(42013, SeqUtil.unsignedLong(statusResponse.resultCode), statusResponse.flag, statusResponse.count);
                        return;
                    case 19:
                        Response19 response19 = (Response19) e;
                        // version, in slot 1, is the converted field; type in slot 0 stays raw.
                        broadcast(42014, response19.type, SeqUtil.unsignedLong(response19.version), response19.name, response19.desc);
                        return;
                    case 20:
                        Response20 response20 = (Response20) e;
                        // type converted, flag and value raw, in that order.
                        broadcast(42015, SeqUtil.unsignedLong(response20.type), response20.flag, response20.value);
                        return;
                    case 21:
                        UserOnlineStatusResponse onlineStatusResponse = (UserOnlineStatusResponse) e;
                        // status is converted into slot 0 and online sits raw in slot 1.
                        broadcast(42017, SeqUtil.unsignedLong(onlineStatusResponse.status), onlineStatusResponse.online);
                        return;
                    case 22:
                        SessionInfoResponse sessionInfoResponse = (SessionInfoResponse) e;
                        // Five slots, only resultCode converted; flag, count, name and title
                        // follow raw.
                        broadcast(42028, SeqUtil.unsignedLong(sessionInfoResponse.resultCode), sessionInfoResponse.flag, sessionInfoResponse.count, sessionInfoResponse.name, sessionInfoResponse.title);
                        return;
                    case 23:
                        SignInReply signInReply = (SignInReply) e;
                        // day and reward are both converted and timestamp is passed raw in slot 2.
                        broadcast(41018, SeqUtil.unsignedLong(signInReply.day), SeqUtil.unsignedLong(signInReply.reward), signInReply.timestamp);
                        return;
                    case 24:
                        QuadInts quadInts = (QuadInts) e;
                        // All four values are converted and kept in field order, first in obj[0]
                        // through fourth in obj[3].
                        broadcast(41020, SeqUtil.unsignedLong(quadInts.first), SeqUtil.unsignedLong(quadInts.second),
                                SeqUtil.unsignedLong(quadInts.third), SeqUtil.unsignedLong(quadInts.fourth));
                        return;
                    case 28:
                        // One slot holding the items field.
                        broadcast(42021, ((Response28) e).items);
                        return;
                    case 29:
                        ChannelItemListResponse channelItemListResponse = (ChannelItemListResponse) e;
                        // One slot holding items, with nothing converted.
                        broadcast(42020, channelItemListResponse.items);
                        return;
                    case 30:
                        Response30 response30 = (Response30) e;
                        // Three raw slots, type, version and name; nothing in this case is
                        // converted.
                        broadcast(42022, response30.type, response30.version, response30.name);
                        return;
                    case 31:
                        Response31 response31 = (Response31) e;
                        // Two raw slots: type, then version.
                        broadcast(42023, response31.type, response31.version);
                        return;
                    case 33:
                        SeqStatusResponse seqStatusResponse = (SeqStatusResponse) e;
                        // sequence in slot 1 is converted; resultCode and flags stay raw on either
                        // side of it.
                        broadcast(42024, seqStatusResponse.resultCode, SeqUtil.unsignedLong(seqStatusResponse.sequence), seqStatusResponse.flags);
                        return;
                    case 34:
                        UserFlagResponse userFlagResponse = (UserFlagResponse) e;
                        // resultCode converted in slot 0 and flag raw in slot 1.
                        broadcast(42010, SeqUtil.unsignedLong(userFlagResponse.resultCode), userFlagResponse.flag);
                        return;
                    case 35:
                        Response35 response35 = (Response35) e;
                        // Five raw slots, starting with header and ending with name.
                        broadcast(42018, new Object[]{response35.header, response35.type, response35.version, response35.flags, response35.name});
                        return;
                    case 36:
                        // One slot holding extInfo.
                        broadcast(42025, ((ExtInfoResponse) e).extInfo);
                        return;
                    case 38:
                        // One slot holding the uids field.
                        broadcast(42019, ((Response38) e).uids);
                        return;
                    case 44:
                        Response44 response44 = (Response44) e;
                        // type converted in slot 0, version raw in slot 1.
                        broadcast(42036, SeqUtil.unsignedLong(response44.type), response44.version);
                        return;
                    case 45:
                        ConfigMapReply configMapReply = (ConfigMapReply) e;
                        // configs go to listeners first; then the whole reply goes to the client
                        // under the same code 41015.
                        broadcast(41015, configMapReply.configs);
                        sendToHandler(41015, configMapReply);
                        return;
                    case 46:
                        GroupByAliasIdResponse groupByAliasIdResponse = (GroupByAliasIdResponse) e;
                        // Six slots where only offset, in obj[3], is converted. For example, a
                        // listener reads obj[3] for the converted offset and obj[5] for the label.
                        broadcast(43008, new Object[]{
                                groupByAliasIdResponse.kind, groupByAliasIdResponse.flags, groupByAliasIdResponse.size, SeqUtil.unsignedLong(groupByAliasIdResponse.offset), groupByAliasIdResponse.count, groupByAliasIdResponse.label
                        });
                        return;
                    case 47:
                        KickNotify kickNotify = (KickNotify) e;
                        // Listeners get only the reason; the client then receives the full
                        // KickNotify object.
                        broadcast(41014, kickNotify.reason);
                        sendToHandler(41014, kickNotify);
                        return;
                    case 48:
                        ScheduleReply scheduleReply = (ScheduleReply) e;
                        // Five raw date parts in the order year, month, day, hour, minute.
                        broadcast(41011, scheduleReply.year, scheduleReply.month, scheduleReply.day, scheduleReply.hour, scheduleReply.minute);
                        return;
                    case 49:
                        BagReply bagReply = (BagReply) e;
                        // Five slots with items last, after capacity, used, reserved and sortType.
                        broadcast(41035, new Object[]{
                                bagReply.capacity, bagReply.used, bagReply.reserved, bagReply.sortType, bagReply.items
                        });
                        return;
                    case 50:
                        OrderStatusReply orderStatusReply = (OrderStatusReply) e;
                        // quantity is converted into slot 2; expireTime is last. After the
                        // broadcast the client gets the reply under 41004.
                        broadcast(41004, orderStatusReply.shopId, orderStatusReply.itemId, SeqUtil.unsignedLong(orderStatusReply.quantity), orderStatusReply.status, orderStatusReply.expireTime);
                        sendToHandler(41004, orderStatusReply);
                        return;
                    case 51:
                        DetailReply detailReply = (DetailReply) e;
                        // One event produces two codes. 41003 has five slots without exp, and
                        // 41038 has six, with exp inserted at slot 2. So rank is obj[2] for 41003
                        // but obj[3] for 41038, and time and info shift by one in the same way.
                        broadcast(41003, detailReply.id, detailReply.level, detailReply.rank, detailReply.time, detailReply.info);
                        broadcast(41038, detailReply.id, detailReply.level, detailReply.exp, detailReply.rank, detailReply.time, detailReply.info);
                        // The client receives the reply under 41038, the longer of the two codes,
                        // after both broadcasts have finished.
                        sendToHandler(41038, detailReply);
                        return;
                    case 52:
                        RoomListReply roomListReply = (RoomListReply) e;
                        broadcast(41012, roomListReply.page, roomListReply.pageSize, roomListReply.total, roomListReply.rooms);
                        sendToHandler(41012, roomListReply);
                        return;
                    case 53:
                        RoomStateReply roomStateReply = (RoomStateReply) e;
                        // Two codes as in case 51: 41006 has nine slots from roomId to
                        // detail.count, and 41039 adds detail.attributes as a tenth; roomId is
                        // converted in both. detail is read while the arguments are built, so a
                        // null detail throws NullPointerException before the first broadcast sends
                        // anything.
                        broadcast(41006, SeqUtil.unsignedLong(roomStateReply.roomId), roomStateReply.ownerId, roomStateReply.seatCount, roomStateReply.state, roomStateReply.version, roomStateReply.timestamp, roomStateReply.detail.title, roomStateReply.detail.content, roomStateReply.detail.count);
                        broadcast(41039, SeqUtil.unsignedLong(roomStateReply.roomId), roomStateReply.ownerId, roomStateReply.seatCount, roomStateReply.state, roomStateReply.version, roomStateReply.timestamp, roomStateReply.detail.title, roomStateReply.detail.content, roomStateReply.detail.count, roomStateReply.detail.attributes);
                        // The client gets the reply under 41039 once both broadcasts are done.
                        sendToHandler(41039, roomStateReply);
                        return;
                    case 54:
                        ScoreReply scoreReply = (ScoreReply) e;
                        // total is converted into slot 2; rank and score stay raw.
                        broadcast(41005, scoreReply.rank, scoreReply.score, SeqUtil.unsignedLong(scoreReply.total));
                        return;
                    case 56:
                        Counters counters = (Counters) e;
                        // Four raw counters in field order, then the whole Counters object goes to
                        // the client.
                        broadcast(41013, counters.firstValue, counters.secondValue, counters.thirdValue, counters.fourthValue);
                        sendToHandler(41013, counters);
                        return;
                    case 57:
                        StatsReply statsReply = (StatsReply) e;
                        // Four raw stats in the order attack, defense, speed, luck.
                        broadcast(41016, statsReply.attack, statsReply.defense, statsReply.speed, statsReply.luck);
                        return;
                    case 58:
                        CounterReply counterReply = (CounterReply) e;
                        // Three raw slots: code, value, extra.
                        broadcast(41017, counterReply.code, counterReply.value, counterReply.extra);
                        return;
                    case 59:
                        // One slot holding code.
                        broadcast(43017, ((SingleCode) e).code);
                        return;
                    case 60:
                        MappedItems mappedItems = (MappedItems) e;
                        // Listeners get items only; the client then gets the whole MappedItems
                        // event under 43004.
                        broadcast(43004, mappedItems.items);
                        sendToHandler(43004, mappedItems);
                        return;
                    case 61:
                        // One slot holding the width field.
                        broadcast(43018, ((SingleIntPacket) e).width);
                        return;
                    case 62:
                        // One slot holding names.
                        broadcast(43019, ((IndexedNames) e).names);
                        return;
                    case 63:
                        QuadPacket quadPacket = (QuadPacket) e;
                        // Four raw slots: width, height, depth, flags.
                        broadcast(43003, quadPacket.width, quadPacket.height, quadPacket.depth, quadPacket.flags);
                        return;
                    case 64:
                        // One slot holding entries.
                        broadcast(43006, ((KeyedMap) e).entries);
                        return;
                    case 65:
                        WrappedMap wrappedMap = (WrappedMap) e;
                        // The null check guards only the logging loop. The broadcast below runs
                        // either way, so a 43001 listener can receive null in slot 1.
                        if (wrappedMap.entries != null) {
                            for (Map.Entry<Integer, BattleConfig> entry : wrappedMap.entries.entrySet()) {
                                // Each entry is logged with its integer key and the desc of its
                                // BattleConfig before anything is broadcast; a null value in the
                                // map would throw here.
                                ImLog.log("gid=%d, name=%s", entry.getKey(), entry.getValue().desc);
                            }
                        }
                        // Two slots: key, then the same entries map that was logged.
                        broadcast(43001, wrappedMap.key, wrappedMap.entries);
                        return;
                    case 66:
                        // One slot holding names.
                        broadcast(43020, ((NameMap) e).names);
                        return;
                    case 67:
                        TaggedItemList taggedItemList = (TaggedItemList) e;
                        // total in slot 0, items in slot 1.
                        broadcast(43007, taggedItemList.total, taggedItemList.items);
                        return;
                    case 68:
                        Response68 response68 = (Response68) e;
                        // count in slot 0, infos in slot 1.
                        broadcast(43005, response68.count, response68.infos);
                        return;
                    case 69:
                        // One slot holding wrapped.
                        broadcast(43021, ((WrapperResponse) e).wrapped);
                        return;
                    case 70:
                        ObjectResponse objectResponse = (ObjectResponse) e;
                        // Two slots: first, then entity.
                        broadcast(43022, objectResponse.first, objectResponse.entity);
                        return;
                    case 71:
                        ByteSixPacket byteSixPacket = (ByteSixPacket) e;
                        // height and slot, in obj[1] and obj[4], are converted; width, depth,
                        // flags and mode stay raw.
                        broadcast(43002, byteSixPacket.width, SeqUtil.unsignedLong(byteSixPacket.height), byteSixPacket.depth, byteSixPacket.flags, SeqUtil.unsignedLong(byteSixPacket.slot), byteSixPacket.mode);
                        return;
                    case 72:
                        LongStatsResponse longStatsResponse = (LongStatsResponse) e;
                        // Six raw slots: three ints, two longs, then name.
                        broadcast(43014, longStatsResponse.first, longStatsResponse.second, longStatsResponse.third, longStatsResponse.firstLong, longStatsResponse.secondLong, longStatsResponse.name);
                        return;
                    case 73:
                        GroupInfoReply groupInfoReply = (GroupInfoReply) e;
                        // Seven slots: groupId, memberCount, ownerId in obj[5] and version in
                        // obj[6] are converted, while role, maxMembers and groupName are raw. The
                        // client receives the reply afterwards.
                        broadcast(41007, SeqUtil.unsignedLong(groupInfoReply.groupId), SeqUtil.unsignedLong(groupInfoReply.memberCount), groupInfoReply.role, groupInfoReply.maxMembers, groupInfoReply.groupName, SeqUtil.unsignedLong(groupInfoReply.ownerId), SeqUtil.unsignedLong(groupInfoReply.version));
                        sendToHandler(41007, groupInfoReply);
                        return;
                    case 74:
                        PairInts pairInts = (PairInts) e;
                        // Both values are converted. The client below is given e, which is the
                        // same object as pairInts.
                        broadcast(41008, SeqUtil.unsignedLong(pairInts.first), SeqUtil.unsignedLong(pairInts.second));
                        sendToHandler(41008, e);
                        return;
                    case 75:
                        NodeMapB nodeMapB = (NodeMapB) e;
                        // Three slots: converted major and minor, then nodes. convertAndSend uses
                        // the same code 41009 with nodes alone in obj[0].
                        broadcast(41009, SeqUtil.unsignedLong(nodeMapB.major), SeqUtil.unsignedLong(nodeMapB.minor), nodeMapB.nodes);
                        sendToHandler(41009, e);
                        return;
                    case 76:
                        RangeMapB rangeMapB = (RangeMapB) e;
                        // Four slots: converted major and minor, nodes, ranges. Compare the
                        // two-slot form of 41010 built in convertAndSend.
                        broadcast(41010, SeqUtil.unsignedLong(rangeMapB.major), SeqUtil.unsignedLong(rangeMapB.minor), rangeMapB.nodes, rangeMapB.ranges);
                        sendToHandler(41010, rangeMapB);
                        return;
                    case 77:
                        TripleInts tripleInts = (TripleInts) e;
                        // Only second and third are broadcast, both converted; first is not in the
                        // payload, but the client still receives the whole event below.
                        broadcast(42031, SeqUtil.unsignedLong(tripleInts.second), SeqUtil.unsignedLong(tripleInts.third));
                        sendToHandler(42031, e);
                        return;
                    default:
                        // Second level, for ids 79 through 101; any other id falls to the next
                        // default.
                        switch (responseGroup) {
                            case 79:
                                Response79 response79 = (Response79) e;
                                // type converted in slot 0, version raw in slot 1.
                                broadcast(42049, SeqUtil.unsignedLong(response79.type), response79.version);
                                return;
                            case 80:
                                MapStringResponse mapStringResponse = (MapStringResponse) e;
                                // Ten slots with only fourth, in obj[3], converted. Both long
                                // lists and both maps are placed in the array as the references
                                // held by the event.
                                broadcast(43009, mapStringResponse.first, mapStringResponse.second, mapStringResponse.third,
                                        SeqUtil.unsignedLong(mapStringResponse.fourth), mapStringResponse.name, mapStringResponse.flag,
                                        mapStringResponse.firstLongs, mapStringResponse.secondLongs,
                                        mapStringResponse.intMap, mapStringResponse.stringMap
                                );
                                return;
                            case 81:
                                DualStringResponse dualStringResponse = (DualStringResponse) e;
                                // third in slot 2 is converted; the two names fill slots 3 and 4.
                                broadcast(43010, dualStringResponse.first, dualStringResponse.second, SeqUtil.unsignedLong(dualStringResponse.third),
                                        dualStringResponse.firstName, dualStringResponse.secondName
                                );
                                return;
                            case 82:
                                LabeledFourB labeledFourB = (LabeledFourB) e;
                                // third and fourth are converted in slots 2 and 3; label and kind
                                // follow raw.
                                broadcast(43011, labeledFourB.first, labeledFourB.second, SeqUtil.unsignedLong(labeledFourB.third), SeqUtil.unsignedLong(labeledFourB.fourth),
                                        labeledFourB.label, labeledFourB.kind
                                );
                                return;
                            case 83:
                                NamedStringResponse namedStringResponse = (NamedStringResponse) e;
                                // fourth in slot 3 is converted and name closes the array.
                                broadcast(43012, namedStringResponse.first, namedStringResponse.second, namedStringResponse.third,
                                        SeqUtil.unsignedLong(namedStringResponse.fourth), namedStringResponse.name
                                );
                                return;
                            case 84:
                                FlagRecord flagRecord = (FlagRecord) e;
                                // fourth in slot 3 is converted; enabled is the last slot.
                                broadcast(43013, flagRecord.first, flagRecord.second, flagRecord.third, SeqUtil.unsignedLong(flagRecord.fourth), flagRecord.enabled);
                                return;
                            case 85:
                                Utf8TextPacket utf8TextPacket = (Utf8TextPacket) e;
                                // width is converted in slot 0; height, depth, flags and title
                                // stay raw.
                                broadcast(43015, SeqUtil.unsignedLong(utf8TextPacket.width), utf8TextPacket.height, utf8TextPacket.depth, utf8TextPacket.flags, utf8TextPacket.title);
                                return;
                            case 86:
                                TriplePacket triplePacket = (TriplePacket) e;
                                // width converted, height and depth raw.
                                broadcast(43016, SeqUtil.unsignedLong(triplePacket.width), triplePacket.height, triplePacket.depth);
                                return;
                            case 87:
                                FourIntRecordResponse fourIntRecordResponse = (FourIntRecordResponse) e;
                                // fourth converted in slot 3. Case 88 below has the same layout
                                // under a different code.
                                broadcast(43023, fourIntRecordResponse.first, fourIntRecordResponse.second, fourIntRecordResponse.third, SeqUtil.unsignedLong(fourIntRecordResponse.fourth));
                                return;
                            case 88:
                                FourIntStatsResponse fourIntStatsResponse = (FourIntStatsResponse) e;
                                // Same layout as 43023: three raw ints and a converted fourth.
                                broadcast(43024, fourIntStatsResponse.first, fourIntStatsResponse.second, fourIntStatsResponse.third, SeqUtil.unsignedLong(fourIntStatsResponse.fourth));
                                return;
                            case 89:
                                SingleItem singleItem = (SingleItem) e;
                                // Two slots: code, then detail.
                                broadcast(43025, singleItem.code, singleItem.detail);
                                return;
                            case 90:
                                TextIntPacketB textIntPacketB = (TextIntPacketB) e;
                                // Eight slots; depth and flags in slots 2 and 3 are converted, and
                                // tick is last.
                                broadcast(43026, textIntPacketB.width, textIntPacketB.height, SeqUtil.unsignedLong(textIntPacketB.depth), SeqUtil.unsignedLong(textIntPacketB.flags), textIntPacketB.slot, textIntPacketB.title, textIntPacketB.note, textIntPacketB.tick);
                                return;
                            case 91:
                                SixIntBoolPacketB sixIntBoolPacketB = (SixIntBoolPacketB) e;
                                // Seven slots; flags and slot in positions 3 and 4 are converted,
                                // with tick and enabled last.
                                broadcast(43027, sixIntBoolPacketB.width, sixIntBoolPacketB.height, sixIntBoolPacketB.depth, SeqUtil.unsignedLong(sixIntBoolPacketB.flags), SeqUtil.unsignedLong(sixIntBoolPacketB.slot), sixIntBoolPacketB.tick, sixIntBoolPacketB.enabled);
                                return;
                            case 92:
                                MailListReply mailListReply = (MailListReply) e;
                                // mailCount and mails go to listeners; then the client receives
                                // the reply under 41019.
                                broadcast(41019, mailListReply.mailCount, mailListReply.mails);
                                sendToHandler(41019, mailListReply);
                                return;
                            case 93:
                                MixedStatsResponse mixedStatsResponse = (MixedStatsResponse) e;
                                // Seven slots: flag sits in obj[1] between first and second,
                                // fourth and fifth in slots 4 and 5 are converted, and sixth is
                                // last.
                                broadcast(43028, mixedStatsResponse.first, mixedStatsResponse.flag, mixedStatsResponse.second,
                                        mixedStatsResponse.third, SeqUtil.unsignedLong(mixedStatsResponse.fourth), SeqUtil.unsignedLong(mixedStatsResponse.fifth),
                                        mixedStatsResponse.sixth
                                );
                                return;
                            case 94:
                                CountedMap countedMap = (CountedMap) e;
                                // count in slot 0, items in slot 1.
                                broadcast(43029, countedMap.count, countedMap.items);
                                return;
                            case 95:
                                TextIntPacketC textIntPacketC = (TextIntPacketC) e;
                                // height in slot 1 is converted; width and title stay raw.
                                broadcast(43030, textIntPacketC.width, SeqUtil.unsignedLong(textIntPacketC.height), textIntPacketC.title);
                                return;
                            case 96:
                                StringTailPacket stringTailPacket = (StringTailPacket) e;
                                // depth in slot 2 is converted; title is last.
                                broadcast(43031, stringTailPacket.width, stringTailPacket.height, SeqUtil.unsignedLong(stringTailPacket.depth), stringTailPacket.title);
                                return;
                            case 97:
                                TextPairPacketB textPairPacketB = (TextPairPacketB) e;
                                // height and depth, slots 1 and 2, are converted; flags, title and
                                // note are raw.
                                broadcast(43032, textPairPacketB.width, SeqUtil.unsignedLong(textPairPacketB.height), SeqUtil.unsignedLong(textPairPacketB.depth), textPairPacketB.flags, textPairPacketB.title, textPairPacketB.note);
                                return;
                            case 98:
                                QuadPacketB quadPacketB = (QuadPacketB) e;
                                // depth and flags, slots 2 and 3, are converted.
                                broadcast(43033, quadPacketB.width, quadPacketB.height, SeqUtil.unsignedLong(quadPacketB.depth), SeqUtil.unsignedLong(quadPacketB.flags));
                                return;
                            case 99:
                                NamePacket namePacket = (NamePacket) e;
                                // Three raw slots: width, height, title.
                                broadcast(43034, namePacket.width, namePacket.height, namePacket.title);
                                return;
                            case 100:
                                StringMapPacket stringMapPacket = (StringMapPacket) e;
                                // Three slots with the table map last.
                                broadcast(43035, stringMapPacket.width, stringMapPacket.height, stringMapPacket.table);
                                return;
                            case 101:
                                Response101 response101 = (Response101) e;
                                // version in slot 1 is converted; params is passed last.
                                broadcast(43036, response101.type, SeqUtil.unsignedLong(response101.version), response101.params);
                                return;
                            default:
                                // Third level, for ids 103 to 197 with gaps such as 124 to 129 and
                                // 152 to 159.
                                switch (responseGroup) {
                                    case 103:
                                        ProfilePacket profilePacketC = (ProfilePacket) e;
                                        // Ten slots; only depth, in obj[2], is converted, and
                                        // enabled is the last slot.
                                        broadcast(43037, new Object[]{
                                                profilePacketC.width, profilePacketC.height, SeqUtil.unsignedLong(profilePacketC.depth),
                                                profilePacketC.label, profilePacketC.slot, profilePacketC.title,
                                                profilePacketC.note, profilePacketC.tag, profilePacketC.owner, profilePacketC.enabled
                                        });
                                        return;
                                    case 104:
                                        ProfileResponse profileRespA = (ProfileResponse) e;
                                        // Nine slots; second, in obj[1], is converted, and
                                        // firstName sits between it and third.
                                        broadcast(43038, new Object[]{
                                                profileRespA.first, SeqUtil.unsignedLong(profileRespA.second), profileRespA.firstName, profileRespA.third,
                                                profileRespA.secondName, profileRespA.thirdName, profileRespA.fourthName, profileRespA.fifthName, profileRespA.flag
                                        });
                                        return;
                                    case 105:
                                        StreamList streamList = (StreamList) e;
                                        // status in slot 0, streams in slot 1.
                                        broadcast(43039, streamList.status, streamList.streams);
                                        return;
                                    case 106:
                                        LongListOnlyResponse longListOnly = (LongListOnlyResponse) e;
                                        // Four raw slots ending with the longValues collection.
                                        broadcast(43040, new Object[]{
                                                longListOnly.first, longListOnly.second, longListOnly.longValue, longListOnly.longValues
                                        });
                                        return;
                                    case 107:
                                        LongArrayPacket longArrPktC = (LongArrayPacket) e;
                                        // Four raw slots: width, height, stamp, entries.
                                        broadcast(43041, new Object[]{
                                                longArrPktC.width, longArrPktC.height, longArrPktC.stamp, longArrPktC.entries
                                        });
                                        return;
                                    case 108:
                                        TripleCodeB tripleCodeB = (TripleCodeB) e;
                                        // Three slots with third converted.
                                        broadcast(43042, new Object[]{
                                                tripleCodeB.first, tripleCodeB.second, SeqUtil.unsignedLong(tripleCodeB.third)
                                        });
                                        return;
                                    case 109:
                                        FivePacketD fivePacketD = (FivePacketD) e;
                                        // Five slots with flags first; depth and slot in positions
                                        // 3 and 4 are converted. Ids 110, 111, 112 and 147 to 150
                                        // use this same layout under their own codes.
                                        broadcast(43043, fivePacketD.flags, fivePacketD.width, fivePacketD.height, SeqUtil.unsignedLong(fivePacketD.depth), SeqUtil.unsignedLong(fivePacketD.slot));
                                        return;
                                    case 110:
                                        FivePacketC fivePacketC = (FivePacketC) e;
                                        // Same five-slot layout as 43043 under code 43044.
                                        broadcast(43044, fivePacketC.flags, fivePacketC.width, fivePacketC.height, SeqUtil.unsignedLong(fivePacketC.depth), SeqUtil.unsignedLong(fivePacketC.slot));
                                        return;
                                    case 111:
                                        UnitPacket unitPacket = (UnitPacket) e;
                                        // Same five-slot layout again, built as an explicit array.
                                        broadcast(43045, new Object[]{
                                                unitPacket.flags, unitPacket.width, unitPacket.height, SeqUtil.unsignedLong(unitPacket.depth),
                                                SeqUtil.unsignedLong(unitPacket.slot)
                                        });
                                        return;
                                    case 112:
                                        ZonePacket zonePacket = (ZonePacket) e;
                                        // Same five-slot layout under 43046.
                                        broadcast(43046, zonePacket.flags, zonePacket.width, zonePacket.height, SeqUtil.unsignedLong(zonePacket.depth), SeqUtil.unsignedLong(zonePacket.slot));
                                        return;
                                    case 113:
                                        DualMapB dualMapB = (DualMapB) e;
                                        // Three slots: count, primary, secondary.
                                        broadcast(43047, dualMapB.count, dualMapB.primary, dualMapB.secondary);
                                        return;
                                    case 114:
                                        ByteMapResponse byteMapResponse = (ByteMapResponse) e;
                                        // Slot order is third, first, second, not the field order,
                                        // so obj[0] is third. Ten slots in all, ending with intMap
                                        // and stringMap.
                                        broadcast(43048, new Object[]{
                                                byteMapResponse.third, byteMapResponse.first, byteMapResponse.second, byteMapResponse.longValue, byteMapResponse.name, byteMapResponse.flag, byteMapResponse.firstLongs, byteMapResponse.secondLongs, byteMapResponse.intMap, byteMapResponse.stringMap
                                        });
                                        return;
                                    case 115:
                                        FourIntResponse fourIntA = (FourIntResponse) e;
                                        // Four slots with fourth converted.
                                        broadcast(43049, new Object[]{
                                                fourIntA.first, fourIntA.second, fourIntA.third, SeqUtil.unsignedLong(fourIntA.fourth)
                                        });
                                        return;
                                    case 116:
                                        ItemListResponse itemListResponse = (ItemListResponse) e;
                                        // One slot holding items.
                                        broadcast(43050, itemListResponse.items);
                                        return;
                                    case 117:
                                        QuadCode quadCode = (QuadCode) e;
                                        // Four raw slots in field order.
                                        broadcast(43051, new Object[]{
                                                quadCode.first, quadCode.second, quadCode.third, quadCode.fourth
                                        });
                                        return;
                                    case 118:
                                        LongIdList longIdList = (LongIdList) e;
                                        // Four raw slots: version, flags, ids, rank.
                                        broadcast(43052, longIdList.version, longIdList.flags, longIdList.ids, longIdList.rank);
                                        return;
                                    case 119:
                                        LongIntMapPacket longIntMapPacket = (LongIntMapPacket) e;
                                        // Two slots: width and table.
                                        broadcast(43053, longIntMapPacket.width, longIntMapPacket.table);
                                        return;
                                    case 120:
                                        MapSetPacket mapSetPacket = (MapSetPacket) e;
                                        // flags is a boxed object unboxed with intValue() before
                                        // conversion, so a null flags throws NullPointerException
                                        // before the broadcast; the converted value sits in
                                        // obj[3].
                                        broadcast(43054, new Object[]{
                                                mapSetPacket.level, mapSetPacket.rank, mapSetPacket.depth,
                                                SeqUtil.unsignedLong(mapSetPacket.flags.intValue()), mapSetPacket.table, mapSetPacket.keys,
                                                mapSetPacket.values
                                        });
                                        return;
                                    case 121:
                                        SetMapPacket setMapPacket = (SetMapPacket) e;
                                        // Same unboxing of flags into obj[3] as case 120, with
                                        // stamp in place of depth in slot 2.
                                        broadcast(43055, new Object[]{
                                                setMapPacket.level, setMapPacket.rank, setMapPacket.stamp,
                                                SeqUtil.unsignedLong(setMapPacket.flags.intValue()), setMapPacket.table,
                                                setMapPacket.keys, setMapPacket.values
                                        });
                                        return;
                                    case 122:
                                        LongMapPacket longMapPacket = (LongMapPacket) e;
                                        // Five raw slots; flags is passed unchanged here, unlike
                                        // cases 120 and 121.
                                        broadcast(43056, longMapPacket.level, longMapPacket.rank, longMapPacket.stamp, longMapPacket.flags, longMapPacket.table);
                                        return;
                                    case 123:
                                        QuadCodeC quadCodeC = (QuadCodeC) e;
                                        // third and fourth are converted in slots 2 and 3.
                                        broadcast(43057, quadCodeC.first, quadCodeC.second, SeqUtil.unsignedLong(quadCodeC.third), SeqUtil.unsignedLong(quadCodeC.fourth));
                                        return;
                                    case 130:
                                        QuadIntResponse quadIntResponse = (QuadIntResponse) e;
                                        // Four slots with fourth converted, the same layout as
                                        // 43049.
                                        broadcast(43058, new Object[]{
                                                quadIntResponse.first, quadIntResponse.second, quadIntResponse.third, SeqUtil.unsignedLong(quadIntResponse.fourth)
                                        });
                                        return;
                                    case 131:
                                        TextPacket textPacket = (TextPacket) e;
                                        // height in slot 1 is converted.
                                        broadcast(43059, textPacket.width, SeqUtil.unsignedLong(textPacket.height), textPacket.title);
                                        return;
                                    case 132:
                                        ByteTailPacket byteTailPacket = (ByteTailPacket) e;
                                        // height and slot, positions 1 and 4, are converted; the
                                        // layout matches 43002 under a different code.
                                        broadcast(43060, byteTailPacket.width, SeqUtil.unsignedLong(byteTailPacket.height), byteTailPacket.depth, byteTailPacket.flags, SeqUtil.unsignedLong(byteTailPacket.slot), byteTailPacket.mode);
                                        return;
                                    case 133:
                                        MixedPacket mixedPacket = (MixedPacket) e;
                                        // Seven slots; slot and tick, positions 4 and 5, are
                                        // converted, and enabled is obj[1].
                                        broadcast(43061, new Object[]{
                                                mixedPacket.width, mixedPacket.enabled, mixedPacket.depth, mixedPacket.flags, SeqUtil.unsignedLong(mixedPacket.slot), SeqUtil.unsignedLong(mixedPacket.tick), mixedPacket.mode
                                        });
                                        return;
                                    case 134:
                                        QuadCodeB quadCodeB = (QuadCodeB) e;
                                        // third and fourth are converted in slots 2 and 3.
                                        broadcast(43062, new Object[]{
                                                quadCodeB.first, quadCodeB.second, SeqUtil.unsignedLong(quadCodeB.third), SeqUtil.unsignedLong(quadCodeB.fourth)
                                        });
                                        return;
                                    case 135:
                                        ExtendedFour extendedFour = (ExtendedFour) e;
                                        // Six slots; third and fourth are converted, and label and
                                        // kind close the array.
                                        broadcast(43063, new Object[]{
                                                extendedFour.first, extendedFour.second, SeqUtil.unsignedLong(extendedFour.third),
                                                SeqUtil.unsignedLong(extendedFour.fourth), extendedFour.label, extendedFour.kind
                                        });
                                        return;
                                    case 136:
                                        SixIntBoolPacket sixIntBoolPacket = (SixIntBoolPacket) e;
                                        // Seven slots with flags and slot converted, the same
                                        // layout as 43027.
                                        broadcast(43064, new Object[]{
                                                sixIntBoolPacket.width, sixIntBoolPacket.height, sixIntBoolPacket.depth,
                                                SeqUtil.unsignedLong(sixIntBoolPacket.flags), SeqUtil.unsignedLong(sixIntBoolPacket.slot), sixIntBoolPacket.tick,
                                                sixIntBoolPacket.enabled
                                        });
                                        return;
                                    case 137:
                                        HeaderPacket headerPacket = (HeaderPacket) e;
                                        // Four slots with depth and flags converted in positions 2
                                        // and 3.
                                        broadcast(43065, new Object[]{
                                                headerPacket.width, headerPacket.height, SeqUtil.unsignedLong(headerPacket.depth), SeqUtil.unsignedLong(headerPacket.flags)
                                        });
                                        return;
                                    case 138:
                                        ComplexResponse complexResponse = (ComplexResponse) e;
                                        // Slot order third, first, second as in case 114, but with
                                        // one valueMap in place of intMap and stringMap, giving
                                        // nine slots.
                                        broadcast(43066, complexResponse.third, complexResponse.first, complexResponse.second,
                                                complexResponse.longValue, complexResponse.name, complexResponse.flag,
                                                complexResponse.firstLongs, complexResponse.secondLongs, complexResponse.valueMap
                                        );
                                        return;
                                    case 139:
                                        LongMapResponse longMapResponse = (LongMapResponse) e;
                                        // Same fields as case 138 but in declared order first,
                                        // second, third, so 43066 and 43067 readers index them
                                        // differently.
                                        broadcast(43067, longMapResponse.first, longMapResponse.second, longMapResponse.third,
                                                longMapResponse.longValue, longMapResponse.name, longMapResponse.flag,
                                                longMapResponse.firstLongs, longMapResponse.secondLongs, longMapResponse.valueMap);
                                        return;
                                    case 140:
                                        TreeMapPacket treeMapPacket = (TreeMapPacket) e;
                                        // Five raw slots with the table last.
                                        broadcast(43068,
                                                treeMapPacket.level, treeMapPacket.rank, treeMapPacket.stamp,
                                                treeMapPacket.flags, treeMapPacket.table
                                        );
                                        return;
                                    case 141:
                                        TextIntPacket textIntPacket = (TextIntPacket) e;
                                        // Eight slots; depth and flags in positions 2 and 3 are
                                        // converted, matching the layout of 43026.
                                        broadcast(43069, new Object[]{
                                                textIntPacket.width, textIntPacket.height, SeqUtil.unsignedLong(textIntPacket.depth),
                                                SeqUtil.unsignedLong(textIntPacket.flags), textIntPacket.slot, textIntPacket.title,
                                                textIntPacket.note, textIntPacket.tick
                                        });
                                        return;
                                    case 142:
                                        TextPairPacket textPairPacket = (TextPairPacket) e;
                                        // Six slots; height and depth in positions 1 and 2 are
                                        // converted, matching 43032.
                                        broadcast(43070, textPairPacket.width, SeqUtil.unsignedLong(textPairPacket.height),
                                                SeqUtil.unsignedLong(textPairPacket.depth), textPairPacket.flags, textPairPacket.title,
                                                textPairPacket.note
                                        );
                                        return;
                                    case 143:
                                        FlagQuad flagQuad = (FlagQuad) e;
                                        // fourth in slot 3 is converted; enabled is last.
                                        broadcast(43071, flagQuad.first, flagQuad.second, flagQuad.third, SeqUtil.unsignedLong(flagQuad.fourth), flagQuad.enabled);
                                        return;
                                    case 144:
                                        LabeledFourC labeledFourC = (LabeledFourC) e;
                                        // third and fourth converted, label last; case 145 builds
                                        // the same layout under 43073.
                                        broadcast(43072, labeledFourC.first, labeledFourC.second, SeqUtil.unsignedLong(labeledFourC.third),
                                                SeqUtil.unsignedLong(labeledFourC.fourth), labeledFourC.label
                                        );
                                        return;
                                    case 145:
                                        LabeledFour labeledFour = (LabeledFour) e;
                                        // Same layout as 43072 under its own code.
                                        broadcast(43073, labeledFour.first, labeledFour.second, SeqUtil.unsignedLong(labeledFour.third),
                                                SeqUtil.unsignedLong(labeledFour.fourth), labeledFour.label
                                        );
                                        return;
                                    case 146:
                                        NamedStatsResponse namedStatsResponse = (NamedStatsResponse) e;
                                        // fourth in slot 3 converted, name last.
                                        broadcast(43077, namedStatsResponse.first, namedStatsResponse.second, namedStatsResponse.third, SeqUtil.unsignedLong(namedStatsResponse.fourth), namedStatsResponse.name);
                                        return;
                                    case 147:
                                        FivePacketB fivePacketB = (FivePacketB) e;
                                        // Five-slot layout with flags first and depth and slot
                                        // converted.
                                        broadcast(43078, fivePacketB.flags, fivePacketB.width, fivePacketB.height, SeqUtil.unsignedLong(fivePacketB.depth), SeqUtil.unsignedLong(fivePacketB.slot));
                                        return;
                                    case 148:
                                        FivePacket fivePacketA = (FivePacket) e;
                                        // Same five-slot layout under 43079.
                                        broadcast(43079, fivePacketA.flags, fivePacketA.width, fivePacketA.height, SeqUtil.unsignedLong(fivePacketA.depth), SeqUtil.unsignedLong(fivePacketA.slot));
                                        return;
                                    case 149:
                                        SpanPacket spanPacket = (SpanPacket) e;
                                        // Same five-slot layout under 43080.
                                        broadcast(43080, spanPacket.flags, spanPacket.width, spanPacket.height, SeqUtil.unsignedLong(spanPacket.depth), SeqUtil.unsignedLong(spanPacket.slot));
                                        return;
                                    case 150:
                                        RangePacket rangePacket = (RangePacket) e;
                                        // Same five-slot layout under 43081.
                                        broadcast(43081, rangePacket.flags, rangePacket.width, rangePacket.height, SeqUtil.unsignedLong(rangePacket.depth), SeqUtil.unsignedLong(rangePacket.slot));
                                        return;
                                    case 151:
                                        TripleCodeC tripleCodeC = (TripleCodeC) e;
                                        // Three raw slots.
                                        broadcast(43100, new Object[]{
                                                tripleCodeC.first, tripleCodeC.second, tripleCodeC.third
                                        });
                                        return;
                                    case 160:
                                        LongCollectionResponse longCollectionResp = (LongCollectionResponse) e;
                                        // Five raw slots; longValue sits in slot 2, before third.
                                        broadcast(43082, new Object[]{
                                                longCollectionResp.first, longCollectionResp.second, longCollectionResp.longValue,
                                                longCollectionResp.third, longCollectionResp.longValues
                                        });
                                        return;
                                    case 161:
                                        TripleCode tripleCode = (TripleCode) e;
                                        // third is converted in slot 2.
                                        broadcast(43083, new Object[]{
                                                tripleCode.first, tripleCode.second, SeqUtil.unsignedLong(tripleCode.third)
                                        });
                                        return;
                                    case 162:
                                        LongTreePacket longTreePacket = (LongTreePacket) e;
                                        // Six raw slots ending with tick.
                                        broadcast(43084, longTreePacket.width, longTreePacket.height, longTreePacket.stamp, longTreePacket.entries, longTreePacket.table, longTreePacket.tick);
                                        return;
                                    case 163:
                                        ListMapResponse listMapResponse = (ListMapResponse) e;
                                        // second comes before first, then longValue, longValues
                                        // and valueMap.
                                        broadcast(43086, listMapResponse.second, listMapResponse.first, listMapResponse.longValue, listMapResponse.longValues, listMapResponse.valueMap);
                                        return;
                                    case 180:
                                        MapOnlyResponse mapOnlyResponse = (MapOnlyResponse) e;
                                        // One slot holding players.
                                        broadcast(43074, mapOnlyResponse.players);
                                        return;
                                    case 181:
                                        SingleIntResponse singleIntResponse = (SingleIntResponse) e;
                                        // One slot holding value.
                                        broadcast(43075, singleIntResponse.value);
                                        return;
                                    case 182:
                                        IntStringPacket intStringPacket = (IntStringPacket) e;
                                        // Five slots; depth in position 2 is converted.
                                        broadcast(43076, new Object[]{
                                                intStringPacket.width, intStringPacket.height, SeqUtil.unsignedLong(intStringPacket.depth),
                                                intStringPacket.label, intStringPacket.slot
                                        });
                                        return;
                                    case 183:
                                        PlayerMapOnlyResponse playerMapOnlyResponse = (PlayerMapOnlyResponse) e;
                                        // One slot holding players.
                                        broadcast(43085, playerMapOnlyResponse.players);
                                        return;
                                    case 184:
                                        DualMap dualMap = (DualMap) e;
                                        // Three slots: count, primary, secondary, the same layout
                                        // as 43047.
                                        broadcast(43087, dualMap.count, dualMap.primary, dualMap.secondary);
                                        return;
                                    case 185:
                                        TimedLongListResponse timedLongListResp = (TimedLongListResponse) e;
                                        // Six raw slots with timestamp in obj[1].
                                        broadcast(43088, new Object[]{
                                                timedLongListResp.first, timedLongListResp.timestamp, timedLongListResp.second,
                                                timedLongListResp.third, timedLongListResp.fourth, timedLongListResp.longValues
                                        });
                                        return;
                                    case 186:
                                        LongListPacketB longListPktB = (LongListPacketB) e;
                                        // Five raw slots; case 187 has the same layout under
                                        // 43090.
                                        broadcast(43089, longListPktB.flags, longListPktB.width, longListPktB.height, longListPktB.stamp, longListPktB.entries);
                                        return;
                                    case 187:
                                        LongListPacket longListPktA = (LongListPacket) e;
                                        // Same layout as 43089 under its own code.
                                        broadcast(43090, longListPktA.flags, longListPktA.width, longListPktA.height, longListPktA.stamp, longListPktA.entries);
                                        return;
                                    case 188:
                                        IndexedTimed indexedTimedC = (IndexedTimed) e;
                                        // Five raw slots ending with values.
                                        broadcast(43091, new Object[]{
                                                indexedTimedC.version, indexedTimedC.flags, indexedTimedC.stamp,
                                                indexedTimedC.size, indexedTimedC.values
                                        });
                                        return;
                                    case 189:
                                        ExtendedRecord extendedRecord = (ExtendedRecord) e;
                                        // Eight raw slots ending with rank and ids.
                                        broadcast(43092, extendedRecord.version, extendedRecord.flags, extendedRecord.startTime,
                                                extendedRecord.endTime, extendedRecord.title, extendedRecord.subtitle,
                                                extendedRecord.rank, extendedRecord.ids
                                        );
                                        return;
                                    case 190:
                                        TimedTable timedTable = (TimedTable) e;
                                        // Seven raw slots; values is obj[2], before stamp.
                                        broadcast(43093, timedTable.version, timedTable.flags, timedTable.values, timedTable.stamp,
                                                timedTable.title, timedTable.subtitle, timedTable.rank
                                        );
                                        return;
                                    case 191:
                                        LongListResponse longListA = (LongListResponse) e;
                                        // Eight raw slots; the two long values sit in positions 2
                                        // and 4.
                                        broadcast(43094, new Object[]{
                                                longListA.first, longListA.second, longListA.firstLong, longListA.third,
                                                longListA.secondLong, longListA.longValues, longListA.fourth, longListA.flag
                                        });
                                        return;
                                    case 192:
                                        FiveCode fiveCode = (FiveCode) e;
                                        // third and fifth are converted in slots 2 and 4, with
                                        // fourth left raw between them.
                                        broadcast(43095, new Object[]{
                                                fiveCode.first, fiveCode.second, SeqUtil.unsignedLong(fiveCode.third), fiveCode.fourth, SeqUtil.unsignedLong(fiveCode.fifth)
                                        });
                                        return;
                                    case 193:
                                        IdList idListB = (IdList) e;
                                        // Seven raw slots ending with ids.
                                        broadcast(43096, new Object[]{
                                                idListB.version, idListB.flags, idListB.rank, idListB.start, idListB.end, idListB.label, idListB.ids
                                        });
                                        return;
                                    case 194:
                                        TextAfterThreePacket textAfterThreePacket = (TextAfterThreePacket) e;
                                        // depth in slot 2 is converted.
                                        broadcast(43097, textAfterThreePacket.width, textAfterThreePacket.height, SeqUtil.unsignedLong(textAfterThreePacket.depth), textAfterThreePacket.title);
                                        return;
                                    case 195:
                                        StringResponse stringResponse = (StringResponse) e;
                                        // fourth in slot 3 is converted and name is last.
                                        broadcast(43098, new Object[]{
                                                stringResponse.first, stringResponse.second, stringResponse.third, SeqUtil.unsignedLong(stringResponse.fourth), stringResponse.name
                                        });
                                        return;
                                    case 196:
                                        RangeMapA rangeMapA = (RangeMapA) e;
                                        // Same four-slot shape as event 76 but under 41022, and
                                        // unlike event 76 no event is sent to the client.
                                        broadcast(41022, SeqUtil.unsignedLong(rangeMapA.major), SeqUtil.unsignedLong(rangeMapA.minor), rangeMapA.nodes, rangeMapA.ranges);
                                        return;
                                    case 197:
                                        NodeMapA nodeMapA = (NodeMapA) e;
                                        // Same three-slot shape as event 75 but under 41021, with
                                        // no sendToHandler afterwards.
                                        broadcast(41021, SeqUtil.unsignedLong(nodeMapA.major), SeqUtil.unsignedLong(nodeMapA.minor), nodeMapA.nodes);
                                        return;
                                    default:
                                        // Fourth level, for ids 202 to 205.
                                        switch (responseGroup) {
                                            case 202:
                                                UidNameMapResponse uidNameMapResponse = (UidNameMapResponse) e;
                                                // Two maps: uidMap, then nameMap.
                                                broadcast(42032, uidNameMapResponse.uidMap, uidNameMapResponse.nameMap);
                                                return;
                                            case 203:
                                                UserChannelMapResponse userChannelMapResponse = (UserChannelMapResponse) e;
                                                // channelDetails in slot 0, nameMap in slot 1.
                                                broadcast(42033, userChannelMapResponse.channelDetails, userChannelMapResponse.nameMap);
                                                return;
                                            case 204:
                                                SubChannelMapResponse subChannelMapResponse = (SubChannelMapResponse) e;
                                                // subChannelInfos in slot 0, nameMap in slot 1.
                                                broadcast(42034, subChannelMapResponse.subChannelInfos, subChannelMapResponse.nameMap);
                                                return;
                                            case 205:
                                                MultiMapResponse multiMapResponse = (MultiMapResponse) e;
                                                // One event produces two codes. 42035 gets flagMap
                                                // and nameMap, and 42064 gets those two plus intMap
                                                // and countMap; the 42035 broadcast finishes before
                                                // 42064 starts.
                                                broadcast(42035, multiMapResponse.flagMap, multiMapResponse.nameMap);
                                                broadcast(42064, multiMapResponse.flagMap, multiMapResponse.nameMap, multiMapResponse.intMap, multiMapResponse.countMap);
                                                return;
                                            default:
                                                // Fifth level, for ids 210 to 212.
                                                switch (responseGroup) {
                                                    case 210:
                                                        NodeLinksB nodeLinksB = (NodeLinksB) e;
                                                        // Four slots: converted major and minor, nodes,
                                                        // links; case 211 has the same shape under 41024.
                                                        broadcast(41023, SeqUtil.unsignedLong(nodeLinksB.major), SeqUtil.unsignedLong(nodeLinksB.minor), nodeLinksB.nodes, nodeLinksB.links);
                                                        return;
                                                    case 211:
                                                        NodeLinksA nodeLinksA = (NodeLinksA) e;
                                                        // Same shape as 41023 under its own code.
                                                        broadcast(41024, SeqUtil.unsignedLong(nodeLinksA.major), SeqUtil.unsignedLong(nodeLinksA.minor), nodeLinksA.nodes, nodeLinksA.links);
                                                        return;
                                                    case 212:
                                                        ItemListReply itemListReply = (ItemListReply) e;
                                                        // Three raw slots: pageIndex, timestamp, items.
                                                        broadcast(41025, itemListReply.pageIndex, itemListReply.timestamp, itemListReply.items);
                                                        return;
                                                    default:
                                                        // Sixth level, for ids 250 to 272 except 266.
                                                        switch (responseGroup) {
                                                            case 250:
                                                                Response250 response250 = (Response250) e;
                                                                // Two raw slots: type, version.
                                                                broadcast(42046, response250.type, response250.version);
                                                                return;
                                                            case 251:
                                                                Response251 response251 = (Response251) e;
                                                                // Three raw slots ending with uids.
                                                                broadcast(42047, response251.type, response251.version, response251.uids);
                                                                return;
                                                            case 252:
                                                                PairIntResponse pairIntResponse = (PairIntResponse) e;
                                                                // resultCode in slot 0, count in slot 1.
                                                                broadcast(42048, pairIntResponse.resultCode, pairIntResponse.count);
                                                                return;
                                                            case 253:
                                                                Response253 response253 = (Response253) e;
                                                                // Four raw slots ending with flag.
                                                                broadcast(42050, response253.type, response253.version, response253.uid, response253.flag);
                                                                return;
                                                            case 254:
                                                                // One slot holding resultCode.
                                                                broadcast(42051, ((ResultCodeResponse) e).resultCode);
                                                                return;
                                                            case 255:
                                                                Response255 response255 = (Response255) e;
                                                                // Four raw slots ending with items.
                                                                broadcast(42052, response255.type, response255.version, response255.count, response255.items);
                                                                return;
                                                            case 256:
                                                                Response256 response256 = (Response256) e;
                                                                // type in slot 0, items in slot 1.
                                                                broadcast(42053, response256.type, response256.items);
                                                                return;
                                                            case 257:
                                                                Response257 response257 = (Response257) e;
                                                                // Three raw slots: code, channels, name.
                                                                broadcast(42054, response257.code, response257.channels, response257.name);
                                                                return;
                                                            case 258:
                                                                ChannelInfoSyncResponse channelInfoSyncResp = (ChannelInfoSyncResponse) e;
                                                                // channelInfos in slot 0, nextToken in slot 1.
                                                                broadcast(42055, channelInfoSyncResp.channelInfos, channelInfoSyncResp.nextToken);
                                                                return;
                                                            case 259:
                                                                Response259 response259 = (Response259) e;
                                                                // Four raw slots ending with levels.
                                                                broadcast(42056, response259.type, response259.uid, response259.count, response259.levels);
                                                                return;
                                                            case 260:
                                                                Response260 response260 = (Response260) e;
                                                                // Three raw slots: type, uid, seq.
                                                                broadcast(42057, new Object[]{
                                                                        response260.type, response260.uid, response260.seq
                                                                });
                                                                return;
                                                            case 261:
                                                                TaskListReply taskListReply = (TaskListReply) e;
                                                                // serverTime in slot 0, tasks in slot 1.
                                                                broadcast(41026, taskListReply.serverTime, taskListReply.tasks);
                                                                return;
                                                            case 262:
                                                                // One slot holding flags.
                                                                broadcast(41027, ((ByteMapReply) e).flags);
                                                                return;
                                                            case 263:
                                                                // One slot holding serverTime.
                                                                broadcast(41028, ((HeartbeatAck) e).serverTime);
                                                                return;
                                                            case 264:
                                                                SessionInfo sessionInfo = (SessionInfo) e;
                                                                // Eight raw slots, state first and endId last.
                                                                broadcast(41029, new Object[]{
                                                                        sessionInfo.state, sessionInfo.serial, sessionInfo.created, sessionInfo.updated,
                                                                        sessionInfo.port, sessionInfo.name, sessionInfo.startId, sessionInfo.endId
                                                                });
                                                                return;
                                                            case 265:
                                                                RankListReply rankListReply = (RankListReply) e;
                                                                // rankType and page are converted in slots 0 and 1;
                                                                // entries is passed raw.
                                                                broadcast(41030, SeqUtil.unsignedLong(rankListReply.rankType), SeqUtil.unsignedLong(rankListReply.page), rankListReply.entries);
                                                                return;
                                                            case 267:
                                                                LabelMap labelMap = (LabelMap) e;
                                                                // Three raw slots: id, kind, labels.
                                                                broadcast(41031, labelMap.id, labelMap.kind, labelMap.labels);
                                                                return;
                                                            case 268:
                                                                ChannelMapReply channelMapReply = (ChannelMapReply) e;
                                                                return;
                                                            case 269:
                                                                Response269 response269 = (Response269) e;
                                                                // Three raw slots: type, version, uids.
                                                                broadcast(42058, new Object[]{
                                                                        response269.type, response269.version, response269.uids
                                                                });
                                                                return;
                                                            case 270:
                                                                BalanceReply balanceReply = (BalanceReply) e;
                                                                // Three raw slots: gold, diamond, ticket.
                                                                broadcast(41033, balanceReply.gold, balanceReply.diamond, balanceReply.ticket);
                                                                return;
                                                            case 271:
                                                                SettingsReply settingsReply = (SettingsReply) e;
                                                                // Four raw slots ending with settings.
                                                                broadcast(41034, settingsReply.version, settingsReply.updateTime, settingsReply.flags, settingsReply.settings);
                                                                return;
                                                            case 272:
                                                                PlayerMapResponse playerMapRespA = (PlayerMapResponse) e;
                                                                // first in slot 0, players in slot 1.
                                                                broadcast(43099, playerMapRespA.first, playerMapRespA.players);
                                                                return;
                                                            default:
                                                                // Seventh level, for ids 273 to 291.
                                                                switch (responseGroup) {
                                                                    case 273:
                                                                        FriendRequestNotify friendRequestNotify = (FriendRequestNotify) e;
                                                                        // Four raw slots: senderId, receiverId, sendTime,
                                                                        // status.
                                                                        broadcast(41036, friendRequestNotify.senderId, friendRequestNotify.receiverId,
                                                                                friendRequestNotify.sendTime, friendRequestNotify.status
                                                                        );
                                                                        return;
                                                                    case 274:
                                                                        UserBriefNotify userBriefNotify = (UserBriefNotify) e;
                                                                        // Five raw slots starting with userId and ending
                                                                        // with code.
                                                                        broadcast(41037, userBriefNotify.userId, userBriefNotify.state,
                                                                                userBriefNotify.flags, userBriefNotify.time, userBriefNotify.code
                                                                        );
                                                                        return;
                                                                    case 275:
                                                                        FriendInfoNotify friendInfoNotify = (FriendInfoNotify) e;
                                                                        // Four raw slots: friendId, groupId, createTime,
                                                                        // status.
                                                                        broadcast(41040, friendInfoNotify.friendId, friendInfoNotify.groupId,
                                                                                friendInfoNotify.createTime, friendInfoNotify.status
                                                                        );
                                                                        return;
                                                                    case 276:
                                                                        UserStatusNotify userStatusNotify = (UserStatusNotify) e;
                                                                        // Five raw slots starting with userId and ending
                                                                        // with platform.
                                                                        broadcast(41041, userStatusNotify.userId, userStatusNotify.level,
                                                                                userStatusNotify.vipLevel, userStatusNotify.lastLoginTime, userStatusNotify.platform
                                                                        );
                                                                        return;
                                                                    case 277:
                                                                        TradeStartReply tradeStartReply = (TradeStartReply) e;
                                                                        // tradeId first; ids 278 to 280 keep tradeId in slot
                                                                        // 0 and their boolean in slot 2.
                                                                        broadcast(43101, tradeStartReply.tradeId, tradeStartReply.partnerId, tradeStartReply.accepted);
                                                                        return;
                                                                    case 278:
                                                                        TradeResultReply tradeResultReply = (TradeResultReply) e;
                                                                        // Three raw slots: tradeId, amount, success.
                                                                        broadcast(43102, tradeResultReply.tradeId, tradeResultReply.amount, tradeResultReply.success);
                                                                        return;
                                                                    case 279:
                                                                        TradeCancelReply tradeCancelReply = (TradeCancelReply) e;
                                                                        // Three raw slots: tradeId, refund, cancelled.
                                                                        broadcast(43103, tradeCancelReply.tradeId, tradeCancelReply.refund, tradeCancelReply.cancelled);
                                                                        return;
                                                                    case 280:
                                                                        TradeConfirmReply tradeConfirmReply = (TradeConfirmReply) e;
                                                                        // Three raw slots: tradeId, fee, confirmed.
                                                                        broadcast(43104, tradeConfirmReply.tradeId, tradeConfirmReply.fee, tradeConfirmReply.confirmed);
                                                                        return;
                                                                    case 281:
                                                                        AnnounceNotify announceNotify = (AnnounceNotify) e;
                                                                        // Three raw slots: title, startTime, endTime.
                                                                        broadcast(43105, announceNotify.title, announceNotify.startTime, announceNotify.endTime);
                                                                        return;
                                                                    case 282:
                                                                        PlayerNameNotify playerNameNotify = (PlayerNameNotify) e;
                                                                        // Four raw slots; nickname comes before userId.
                                                                        broadcast(43106, playerNameNotify.nickname, playerNameNotify.userId,
                                                                                playerNameNotify.joinTime, playerNameNotify.online
                                                                        );
                                                                        return;
                                                                    case 283:
                                                                        ServerNoticeNotify serverNoticeNotify = (ServerNoticeNotify) e;
                                                                        // Four raw slots: content, startTime, endTime,
                                                                        // priority.
                                                                        broadcast(43107, serverNoticeNotify.content, serverNoticeNotify.startTime,
                                                                                serverNoticeNotify.endTime, serverNoticeNotify.priority
                                                                        );
                                                                        return;
                                                                    case 284:
                                                                        EventNotify eventNotify = (EventNotify) e;
                                                                        // Four raw slots: eventName, startTime, endTime,
                                                                        // rewardTime.
                                                                        broadcast(43108, eventNotify.eventName, eventNotify.startTime,
                                                                                eventNotify.endTime, eventNotify.rewardTime
                                                                        );
                                                                        return;
                                                                    case 285:
                                                                        BanNotify banNotify = (BanNotify) e;
                                                                        // Three raw slots ending with permanent.
                                                                        broadcast(43109, banNotify.startTime, banNotify.endTime, banNotify.permanent);
                                                                        return;
                                                                    case 286:
                                                                        ChatHistoryReply chatHistoryReply = (ChatHistoryReply) e;
                                                                        // Six raw slots: title, groupId, then four times.
                                                                        broadcast(43110, chatHistoryReply.title, chatHistoryReply.groupId,
                                                                                chatHistoryReply.createTime, chatHistoryReply.updateTime,
                                                                                chatHistoryReply.readTime, chatHistoryReply.expireTime
                                                                        );
                                                                        return;
                                                                    case 287:
                                                                        // One slot holding code.
                                                                        broadcast(42059, ((Response287) e).code);
                                                                        return;
                                                                    case 288:
                                                                        Response288 response288 = (Response288) e;
                                                                        // code in slot 0, flag in slot 1.
                                                                        broadcast(42060, response288.code, response288.flag);
                                                                        return;
                                                                    case 289:
                                                                        Response289 response289 = (Response289) e;
                                                                        // Three raw slots ending with names.
                                                                        broadcast(42061, response289.type, response289.version, response289.names);
                                                                        return;
                                                                    case 290:
                                                                        Response290 response290 = (Response290) e;
                                                                        // Four raw slots ending with flags.
                                                                        broadcast(43111, response290.type, response290.version, response290.uids, response290.flags);
                                                                        return;
                                                                    case 291:
                                                                        KeyedLabel keyedLabel = (KeyedLabel) e;
                                                                        // key in slot 0, label in slot 1.
                                                                        broadcast(43112, keyedLabel.key, keyedLabel.label);
                                                                        return;
                                                                    default:
                                                                        // Eighth level, for ids 300 to 307.
                                                                        switch (responseGroup) {
                                                                            case 300:
                                                                                UserInfoResponse userInfoResponse = (UserInfoResponse) e;
                                                                                // resultCode in slot 0 is converted; nickName,
                                                                                // avatarUrl and signature follow raw.
                                                                                broadcast(42037, SeqUtil.unsignedLong(userInfoResponse.resultCode), userInfoResponse.nickName,
                                                                                        userInfoResponse.avatarUrl, userInfoResponse.signature
                                                                                );
                                                                                return;
                                                                            case 301:
                                                                                ChannelListResponse channelListResponse = (ChannelListResponse) e;
                                                                                // resultCode in slot 0, channels in slot 1.
                                                                                broadcast(42038, channelListResponse.resultCode, channelListResponse.channels);
                                                                                return;
                                                                            case 302:
                                                                                // Five slots: resultCode is converted in every case,
                                                                                // and count is converted unless it equals -1. The
                                                                                // test runs on the raw field, so count -1 yields -1L
                                                                                // in obj[1] while count 5 yields the
                                                                                // SeqUtil.unsignedLong result for 5.
                                                                                ChannelSummaryResponse channelSummaryResponse = (ChannelSummaryResponse) e;
                                                                                // -1 is forwarded as is instead of being converted
                                                                                broadcast(42039, new Object[]{
                                                                                        SeqUtil.unsignedLong(channelSummaryResponse.resultCode),
                                                                                        channelSummaryResponse.count == -1 ? -1L : SeqUtil.unsignedLong(channelSummaryResponse.count),
                                                                                        channelSummaryResponse.name,
                                                                                        channelSummaryResponse.title, channelSummaryResponse.url
                                                                                });
                                                                                return;
                                                                            case 303:
                                                                                NameMapResponse nameMapResponse = (NameMapResponse) e;
                                                                                // One slot holding nameMap.
                                                                                broadcast(42040, nameMapResponse.nameMap);
                                                                                return;
                                                                            case 304:
                                                                                Response304 response304B = (Response304) e;
                                                                                // version in slot 1 is converted; flags and name
                                                                                // follow raw.
                                                                                broadcast(42041, response304B.type, SeqUtil.unsignedLong(response304B.version), response304B.flags, response304B.name);
                                                                                return;
                                                                            case 305:
                                                                                NickNameMapResponse nickNameMapResponse = (NickNameMapResponse) e;
                                                                                // One slot holding nameMap.
                                                                                broadcast(42042, nickNameMapResponse.nameMap);
                                                                                return;
                                                                            case 306:
                                                                                Response306 response306 = (Response306) e;
                                                                                // Six raw slots ending with enabled.
                                                                                broadcast(42043, new Object[]{
                                                                                        response306.type, response306.version, response306.name, response306.desc, response306.count, response306.enabled
                                                                                });
                                                                                return;
                                                                            case 307:
                                                                                ChannelStateResponse channelStateResponse = (ChannelStateResponse) e;
                                                                                // Six raw slots starting with appId and ending with
                                                                                // enabled.
                                                                                broadcast(42044, channelStateResponse.appId, channelStateResponse.sequence, channelStateResponse.name,
                                                                                        channelStateResponse.title, channelStateResponse.count, channelStateResponse.enabled
                                                                                );
                                                                                return;
                                                                            default:
                                                                                // Ninth level, for ids 309 and 311.
                                                                                switch (responseGroup) {
                                                                                    case 309:
                                                                                        UidDetailResponse uidDetailResponse = (UidDetailResponse) e;
                                                                                        // uid in slot 0, detail in slot 1.
                                                                                        broadcast(42062, uidDetailResponse.uid, uidDetailResponse.detail);
                                                                                        return;
                                                                                    case 311:
                                                                                        Response311 response311 = (Response311) e;
                                                                                        // uid in slot 0, extra in slot 1.
                                                                                        broadcast(42063, response311.uid, response311.extra);
                                                                                        return;
                                                                                    default:
                                                                                        // Tenth level, for id 401.
                                                                                        switch (responseGroup) {
                                                                                            case 401:
                                                                                                Response401 response401 = (Response401) e;
                                                                                                // Five raw slots ending with text.
                                                                                                broadcast(44001, response401.type, response401.version, response401.mode, response401.flags, response401.text);
                                                                                                return;
                                                                                            default:
                                                                                                // Last level, for ids 501, 601 and 602; an id that
                                                                                                // misses here leaves onEvent with nothing sent.
                                                                                                switch (responseGroup) {
                                                                                                    case 501:
                                                                                                        // One slot holding records.
                                                                                                        broadcast(45001, ((RecordMapMessage) e).records);
                                                                                                        return;
                                                                                                    case 601:
                                                                                                        // One slot holding the converted code.
                                                                                                        broadcast(42045, SeqUtil.unsignedLong(((Response601) e).code));
                                                                                                        return;
                                                                                                    case 602:
                                                                                                        TripleIntResponse tripleIntResponse = (TripleIntResponse) e;
                                                                                                        // sequence in slot 1 is converted; resultCode and
                                                                                                        // count are raw.
                                                                                                        broadcast(44002, tripleIntResponse.resultCode, SeqUtil.unsignedLong(tripleIntResponse.sequence), tripleIntResponse.count);
                                                                                                        return;
                                                                                                }
                                                                                        }
                                                                                }
                                                                        }
                                                                }
                                                        }
                                                }
                                        }
                                }
                        }
                }
            } else if (e.getModuleId() == 3 && e.getEventId() == 2) {
                // Only event 2 of module 3 is handled. Its text is logged and no listener or
                // client is given the event.
                ReplyTextMessage textMessage = (ReplyTextMessage) e;
                LogUtils.info((Object) this, textMessage.text);
            }
        }
    }
}
