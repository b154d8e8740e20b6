/*
 * Turns raw event bytes into typed messages and hands them to the owning module's watchers. The
 * constructor fills a table from event type to message class once; afterwards the table is only
 * read. ImModuleImpl installs this object as the module's listener, so ImModule.handleEvent
 * reaches onEvent. onEvent looks up the class for the type, creates a fresh instance by reflection
 * and decodes the body into it. It then forwards the result, which ends in
 * ImModule.notifyWatchers. Types with no entry are logged and dropped.
 */
package app.im.dispatch;

import android.util.SparseArray;

import app.im.core.ImEventBase;
import app.im.protocol.BaseMessage;
import app.im.protocol.LoginReply;
import app.im.protocol.TokenReply;
import im.proto.ext.Response401;
import app.im.protocol.keyed.RecordMapMessage;
import app.im.protocol.packet.*;
import app.net.packets.*;
import im.proto.message.*;

import com.duowan.mobile.utils.Logger;

public class EventRouter extends ImEventBase {
	/**
	 * Maps each event type to the message class decoded for it. SparseArray keeps its int keys
	 * sorted and finds them by binary search, so the order of the put calls below has no effect on
	 * lookup. A second put under the same key would silently replace the first class, so each new
	 * entry needs an unused key.
	 */
	private SparseArray<Class<? extends BaseMessage>> eventClasses = 
			new SparseArray<Class<? extends BaseMessage>>();

	/**
	 * Fills the whole table up front, and onEvent never adds entries. A new message type therefore
	 * needs a put here, with a BaseMessage subclass that has an accessible no-argument
	 * constructor, because onEvent builds it by reflection.
	 */
	public EventRouter(ImModuleImpl module) {
		super(module);
		// Each key is the evtType that onEvent receives; for example, an event of type 0x01 is
		// decoded as a TokenReply.
		eventClasses.put(0x00, LoginReply.class);
		eventClasses.put(0x01, TokenReply.class);
		eventClasses.put(0x33, DetailReply.class);
		eventClasses.put(0x32, OrderStatusReply.class);
		eventClasses.put(0x36, ScoreReply.class);
		eventClasses.put(0x35, RoomStateReply.class);
		eventClasses.put(0x49, GroupInfoReply.class);
		eventClasses.put(0x4A, PairInts.class);
		eventClasses.put(0x4B, NodeMapB.class);
		eventClasses.put(0x4C, RangeMapB.class);

		eventClasses.put(0x30, ScheduleReply.class);
		eventClasses.put(0x34, RoomListReply.class);
		eventClasses.put(0x31, BagReply.class);
		eventClasses.put(0x38, Counters.class);
		// Lowercase hex such as 0x2f is the same int key as 0x2F, which is 47.
		eventClasses.put(0x2f, KickNotify.class);
		eventClasses.put(0x2d, ConfigMapReply.class);
		eventClasses.put(0x39, StatsReply.class);
		eventClasses.put(0x3a, CounterReply.class);
		eventClasses.put(0x17, SignInReply.class);
		eventClasses.put(0x4D, TripleInts.class);
		eventClasses.put(0x5C, MailListReply.class);
		eventClasses.put(0x18, QuadInts.class);
		eventClasses.put(0xC5, NodeMapA.class);
		eventClasses.put(0xC4, RangeMapA.class);
		eventClasses.put(0xD2, NodeLinksB.class);
		eventClasses.put(0xD3, NodeLinksA.class);
		eventClasses.put(0xD4, ItemListReply.class);

		// Keys above 0xFF, such as 0x105 (261), need no special handling because the keys are full
		// ints.
		eventClasses.put(0x105, TaskListReply.class);
		eventClasses.put(0x106, ByteMapReply.class);
		eventClasses.put(0x107, HeartbeatAck.class);
		eventClasses.put(0x108, SessionInfo.class);
		eventClasses.put(0x109, RankListReply.class);
		eventClasses.put(0x10B, LabelMap.class);
		eventClasses.put(0x10C, ChannelMapReply.class);
		eventClasses.put(0x10E, BalanceReply.class);
		eventClasses.put(0x10F, SettingsReply.class);

		// Every ResponseNN class in this table is registered under the key whose decimal value is
		// NN. For example, Response38 sits at 0x26, which is 38, and Response401 sits at 0x191,
		// which is 401.
		eventClasses.put(0x03, UserBaseInfoResponse.class);
		eventClasses.put(0x04, ChannelMapResponse.class);
		eventClasses.put(0x07, Response7.class);
		eventClasses.put(0x05, Response5.class);
		eventClasses.put(0x06, Response6.class);
		eventClasses.put(0x08, Response8.class);
		eventClasses.put(0x0B, Response11.class);
		eventClasses.put(0x0D, Response13.class);
		eventClasses.put(0x0A, Response10.class);
		eventClasses.put(0x26, Response38.class);

		eventClasses.put(0x11, Response17.class);
		eventClasses.put(0x22, UserFlagResponse.class);
		eventClasses.put(0x09, Response9.class);
		eventClasses.put(0x0F, Response15.class);
		eventClasses.put(0x12, StatusResponse.class);
		eventClasses.put(0x13, Response19.class);
		eventClasses.put(0x14, Response20.class);
		
		eventClasses.put(0x15, UserOnlineStatusResponse.class);
		eventClasses.put(0x23, Response35.class);

		eventClasses.put(0x1D, ChannelItemListResponse.class);
		eventClasses.put(0x1C, Response28.class);
		eventClasses.put(0x1E, Response30.class);
		eventClasses.put(0x1F, Response31.class);
		eventClasses.put(0x21, SeqStatusResponse.class);
		// 0x25A is 602 and sits next to 0x259 (601), which is registered further down; placing it
		// among much smaller keys changes nothing.
		eventClasses.put(0x25A, TripleIntResponse.class);
		eventClasses.put(0x24, ExtInfoResponse.class);
		eventClasses.put(0x16, SessionInfoResponse.class);

		eventClasses.put(0x10, Response16.class);
		eventClasses.put(0x0E, Response14.class);
		
		eventClasses.put(0xCA, UidNameMapResponse.class);
		eventClasses.put(0xCB, UserChannelMapResponse.class);
		eventClasses.put(0xCC, SubChannelMapResponse.class);
		eventClasses.put(0xCD, MultiMapResponse.class);

		eventClasses.put(0x2C, Response44.class);
		// 协议 12C 300
		eventClasses.put(0x12C, UserInfoResponse.class);
		// 协议 12D 301
		eventClasses.put(0x12D, ChannelListResponse.class);
		// 协议 12E 302
		eventClasses.put(0x12E, ChannelSummaryResponse.class);
		// 协议 12F 303
		eventClasses.put(0x12F, NameMapResponse.class);
		// 协议 130 304
		eventClasses.put(0x130, Response304.class);
		// 协议 131 305
		eventClasses.put(0x131, NickNameMapResponse.class);
		// 协议 132 306
		eventClasses.put(0x132, Response306.class);
		// 协议 133 307
		eventClasses.put(0x133, ChannelStateResponse.class);
		// 协议 259 601
		eventClasses.put(0x259, Response601.class);

		// The keys 0xFA to 0xFF are 250 to 255; 0x10D (269), put in the middle of this block,
		// still resolves normally.
		eventClasses.put(0xFA, Response250.class);
		eventClasses.put(0x4F, Response79.class);
		eventClasses.put(0xFB, Response251.class);
		eventClasses.put(0xFC, PairIntResponse.class);
		eventClasses.put(0xFD, Response253.class);
		// 协议 10D 269
		eventClasses.put(0x10D, Response269.class);
		eventClasses.put(0xFE, ResultCodeResponse.class);
		eventClasses.put(0xFF, Response255.class);

		// 0x100 to 0x104 carry on directly from 0xFF, as 256 to 260.
		eventClasses.put(0x100, Response256.class);
		eventClasses.put(0x101, Response257.class);
		eventClasses.put(0x102, ChannelInfoSyncResponse.class);
		eventClasses.put(0x103, Response259.class);
		eventClasses.put(0x104, Response260.class);
		eventClasses.put(0x11F, Response287.class);
		eventClasses.put(0x120, Response288.class);
		eventClasses.put(0x121, Response289.class);
		// 协议 0x135 309
		eventClasses.put(0x135, UidDetailResponse.class);
		// 协议 137 311
		eventClasses.put(0x137, Response311.class);

		eventClasses.put(0x41, WrappedMap.class);
		eventClasses.put(0x44, Response68.class);
		eventClasses.put(0x47, ByteSixPacket.class);
		eventClasses.put(0x3F, QuadPacket.class);
		eventClasses.put(0x3C, MappedItems.class);

		eventClasses.put(0x40, KeyedMap.class);
		eventClasses.put(0x43, TaggedItemList.class);

		eventClasses.put(0x2E, GroupByAliasIdResponse.class);
		eventClasses.put(0x50, MapStringResponse.class);
		eventClasses.put(0x51, DualStringResponse.class);
		eventClasses.put(0x7B, QuadCodeC.class);
		eventClasses.put(0x52, LabeledFourB.class);
		eventClasses.put(0x53, NamedStringResponse.class);
		eventClasses.put(0x54, FlagRecord.class);
		eventClasses.put(0x48, LongStatsResponse.class);
		eventClasses.put(0x55, Utf8TextPacket.class);
		eventClasses.put(0x56, TriplePacket.class);
		eventClasses.put(0x3B, SingleCode.class);

		eventClasses.put(0x3D, SingleIntPacket.class);
		eventClasses.put(0x3E, IndexedNames.class);
		eventClasses.put(0x42, NameMap.class);

		eventClasses.put(0x45, WrapperResponse.class);
		eventClasses.put(0x46, ObjectResponse.class);

		eventClasses.put(0x57, FourIntRecordResponse.class);

		eventClasses.put(0x58, FourIntStatsResponse.class);

		eventClasses.put(0x59, SingleItem.class);

		eventClasses.put(0x5A, TextIntPacketB.class);

		eventClasses.put(0x5B, SixIntBoolPacketB.class);

		eventClasses.put(0x5D, MixedStatsResponse.class);

		eventClasses.put(0x5E, CountedMap.class);

		eventClasses.put(0x5F, TextIntPacketC.class);

		eventClasses.put(0x60, StringTailPacket.class);

		eventClasses.put(0x61, TextPairPacketB.class);
		eventClasses.put(0x62, QuadPacketB.class);
		eventClasses.put(0x63, NamePacket.class);
		eventClasses.put(0x64, StringMapPacket.class);
		eventClasses.put(0x65, Response101.class);
		eventClasses.put(0x67, ProfilePacket.class);
		eventClasses.put(0x68, ProfileResponse.class);
		eventClasses.put(0x69, StreamList.class);
		eventClasses.put(0x6A, LongListOnlyResponse.class);
		eventClasses.put(0x6B, LongArrayPacket.class);
		eventClasses.put(0x6C, TripleCodeB.class);
		eventClasses.put(0x6D, FivePacketD.class);
		eventClasses.put(0x6E, FivePacketC.class);
		eventClasses.put(0x6F, UnitPacket.class);
		eventClasses.put(0x70, ZonePacket.class);
		eventClasses.put(0x71, DualMapB.class);
		eventClasses.put(0x72, ByteMapResponse.class);
		eventClasses.put(0x73, FourIntResponse.class);
		eventClasses.put(0x74, ItemListResponse.class);
		eventClasses.put(0x75, QuadCode.class);
		eventClasses.put(0x76, LongIdList.class);
		eventClasses.put(0x77, LongIntMapPacket.class);
		eventClasses.put(0x78, MapSetPacket.class);
		eventClasses.put(0x79, SetMapPacket.class);
		eventClasses.put(0x7A, LongMapPacket.class);

		// 0x110 to 0x11E form one contiguous run of 15 keys, 272 to 286, continued by 0x11F to
		// 0x121 registered above.
		eventClasses.put(0x110, PlayerMapResponse.class);

		eventClasses.put(0x111, FriendRequestNotify.class);
		eventClasses.put(0x112, UserBriefNotify.class);
		eventClasses.put(0x113, FriendInfoNotify.class);
		eventClasses.put(0x114, UserStatusNotify.class);
		eventClasses.put(0x115, TradeStartReply.class);
		eventClasses.put(0x116, TradeResultReply.class);
		eventClasses.put(0x117, TradeCancelReply.class);
		eventClasses.put(0x118, TradeConfirmReply.class);
		eventClasses.put(0x119, AnnounceNotify.class);
		eventClasses.put(0x11A, PlayerNameNotify.class);
		eventClasses.put(0x11B, ServerNoticeNotify.class);
		eventClasses.put(0x11C, EventNotify.class);
		eventClasses.put(0x11D, BanNotify.class);
		eventClasses.put(0x11E, ChatHistoryReply.class);

		// 0x191 is 401; the next entry, 0x1F5, is 501.
		eventClasses.put(0x191, Response401.class);

		eventClasses.put(0x1F5, RecordMapMessage.class);
		eventClasses.put(0x82, QuadIntResponse.class);

		eventClasses.put(0x83, TextPacket.class);
		eventClasses.put(0x84, ByteTailPacket.class);
		eventClasses.put(0x85, MixedPacket.class);
		eventClasses.put(0x86, QuadCodeB.class);
		eventClasses.put(0x87, ExtendedFour.class);
		eventClasses.put(0x88, SixIntBoolPacket.class);
		eventClasses.put(0x89, HeaderPacket.class);
		eventClasses.put(0x8A, ComplexResponse.class);
		eventClasses.put(0x8B, LongMapResponse.class);
		eventClasses.put(0x8C, TreeMapPacket.class);
		eventClasses.put(0x8D, TextIntPacket.class);
		eventClasses.put(0x8E, TextPairPacket.class);
		eventClasses.put(0x8F, FlagQuad.class);
		eventClasses.put(0x90, LabeledFourC.class);
		eventClasses.put(0x91, LabeledFour.class);
		eventClasses.put(0x92, NamedStatsResponse.class);
		eventClasses.put(0x93, FivePacketB.class);
		eventClasses.put(0x94, FivePacket.class);
		eventClasses.put(0x95, SpanPacket.class);
		eventClasses.put(0x96, RangePacket.class);
		// 0xA3 is registered after 0xB7 below, but it is looked up by key like every other entry.
		eventClasses.put(0xA0, LongCollectionResponse.class);
		eventClasses.put(0xA1, TripleCode.class);
		eventClasses.put(0xA2, LongTreePacket.class);
		eventClasses.put(0xB4, MapOnlyResponse.class);
		eventClasses.put(0xB5, SingleIntResponse.class);
		eventClasses.put(0xB6, IntStringPacket.class);
		eventClasses.put(0xB7, PlayerMapOnlyResponse.class);
		eventClasses.put(0xA3, ListMapResponse.class);
		eventClasses.put(0xB8, DualMap.class);
		eventClasses.put(0xB9, TimedLongListResponse.class);
		eventClasses.put(0xBA, LongListPacketB.class);
		eventClasses.put(0xBB, LongListPacket.class);
		eventClasses.put(0xBC, IndexedTimed.class);
		eventClasses.put(0xBD, ExtendedRecord.class);
		eventClasses.put(0xBE, TimedTable.class);
		eventClasses.put(0xBF, LongListResponse.class);
		eventClasses.put(0xC0, FiveCode.class);
		eventClasses.put(0xC1, IdList.class);
		eventClasses.put(0xC2, TextAfterThreePacket.class);
		eventClasses.put(0xC3, StringResponse.class);

		// 0x97 (151) extends the 0x83 to 0x96 run above by one key.
		eventClasses.put(0x97, TripleCodeC.class);

		eventClasses.put(0x122, Response290.class);

		// 0x123 (291) follows 0x122 (290), registered just above.
		eventClasses.put(0x123, KeyedLabel.class);
	}

	/**
	 * Runs on whichever thread calls ImModule.handleEvent, and every watcher is notified
	 * synchronously before this method returns.
	 */
	@Override
	public void onEvent(int eType, byte[] body) {
		// Only the two reflection exceptions are caught. An unchecked exception thrown by decode
		// or by a watcher propagates to the caller of handleEvent.
		try {
			Class<? extends BaseMessage> clazz = eventClasses.get(eType);
			// An unknown type is logged at warn level and dropped, and no watcher hears of it.
			if (clazz == null) {
				Logger.warn("ImModule", "invalid index = " + eType);
				return;
			}
			// A new instance per event means no decoded state is shared between events.
			BaseMessage rpkg = clazz.newInstance();
			// body is passed through untouched from handleEvent, so its layout must match what
			// this class's decode reads.
			rpkg.decode(body);
			// BaseMessage is accepted here as a ProtoEvent, and forward hands it to
			// ImModule.notifyWatchers.
			forward(rpkg);
		} catch (InstantiationException e) {
			// On a reflection failure the event is logged with its type and dropped, and
			// notifyWatchers is never reached.
			Logger.error("ImModule", "InstantiationException: eType=%d", eType);
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			Logger.error("ImModule", "IllegalAccessException: eType=%d", eType);
			e.printStackTrace();
		}
	}
}
