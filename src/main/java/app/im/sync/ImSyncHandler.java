/*
 * Handles the login and message-sync events for one user on the given Looper, picking the branch
 * by msg.what, and owns the user's ChatDbHelper. Message 1 opens the database and message 2 closes
 * it; server replies then prompt follow-up requests through ImSdkClient's core, writes of messages
 * and read state to the database, and redispatches to listeners under codes 80003 and 80004 or the
 * reply's own code. The buddy, black and stranger sets, groupFolderMap and the cached maxSeq hold
 * state between handlers. Pull, read-seq and multi-login replies that arrive before the buddy list
 * are parked in pendingMessages and replayed once it arrives.
 */
package app.im.sync;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Pair;

import app.im.core.PacketUtil;
import app.im.core.SeqUtil;
import protocol.message.CountMessage;
import protocol.message.IntValueMessage;
import net.renvatec.IntMapMessage;
import net.renvatec.LongIdList;
import net.renvatec.QuadIntMessage;
import net.renvatec.RecordEntry;
import net.renvatec.RecordListMessage;
import net.renvatec.SeqIdMessage;
import net.renvatec.SessionInfo;
import im.proto.message.AckRequest;
import im.proto.message.CloseRequest;
import im.proto.message.HeartbeatRequest;
import im.proto.message.PollRequest;
import im.proto.message.Request11;
import im.proto.message.Request36;
import im.proto.message.Response17;
import im.proto.message.UidNameBatchRequest;
import app.im.protocol.packet.BatchIntRequest;
import app.im.protocol.packet.ConfigMapReply;
import app.im.protocol.packet.Counters;
import app.im.protocol.packet.DetailReply;
import app.im.protocol.packet.EntryMap;
import app.im.protocol.packet.GroupInfoReply;
import app.im.protocol.packet.IdListRequest;
import app.im.protocol.packet.ItemBatchRequest;
import app.im.protocol.packet.ItemSlot;
import app.im.protocol.packet.KickNotify;
import app.im.protocol.packet.MailListReply;
import app.im.protocol.packet.NodeMapB;
import app.im.protocol.packet.OrderStatusReply;
import app.im.protocol.packet.PairInts;
import app.im.protocol.packet.PairRequest;
import app.im.protocol.packet.PingRequest;
import app.im.protocol.packet.RangeMapB;
import app.im.protocol.packet.RangeRequest;
import app.im.protocol.packet.Record;
import app.im.protocol.packet.RoomListReply;
import app.im.protocol.packet.RoomStateReply;
import app.im.protocol.packet.TimedEntry;
import app.im.protocol.packet.TripleInts;
import app.im.protocol.packet.VersionRequest;
import app.im.protocol.packet.ItemListRequest;
import app.net.packets.EmptyOpcodePacket;
import app.net.packets.EmptyRequest;
import app.net.packets.MappedItems;
import app.dispatch.ImSdkClient;
import app.im.sync.ChatDbHelper.GroupReadInfo;
import com.duowan.mobile.utils.ListUtils;
import com.duowan.mobile.utils.Logger;
import com.im.protobase.ProtoPacket;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

public class ImSyncHandler extends Handler {

	/**
	 * Static counter, shared by all instances; each buddy-list reply that has buddies takes the
	 * next value and sends it as the context key of the simple-info request.
	 */
	private static final AtomicInteger taskIds = new AtomicInteger(0);

	/**
	 * Seconds by which the local clock was ahead of the server at the last time-sync reply. It is
	 * static, so every instance reads the same value, and onSendMsgRes subtracts it from the local
	 * clock.
	 */
	private static int timeDiff = 0;
	/**
	 * Starts at the class-load time in seconds; onLoginSyncTimeRes only ever raises it.
	 */
	private static int loginSyncTime = (int) (System.currentTimeMillis() / 1000);
	
	private int dbVersion;
	private ChatDbHelper dbHelper;
	private Context context;
	
	private long myUid = 0;
	/**
	 * Parks at most one early reply per msg.what code, so a second early reply with the same code
	 * replaces the first.
	 */
	private Map<Integer, Object> pendingMessages = new TreeMap<Integer, Object>();
	/**
	 * Stays null until onBuddyListRes runs; the deferring handlers read null as "buddy list not
	 * received yet".
	 */
	private Set<Long> buddySet = null;
	private Set<Long> blackSet = null;
	private Set<Long> strangerSet = null;
	/**
	 * Maps each gid to itself and each extra fid to its gid; onGroupListRes builds it and
	 * buildRecentList walks it.
	 */
	private Map<Integer, Integer> groupFolderMap = null;
	/**
	 * Cached highest seqId/seqIdEx pair; refreshMaxSeq loads it from the database and updateMaxSeq
	 * advances and saves it.
	 */
	private SeqIdMessage maxSeq = null;
	/**
	 * Hash of the device IMEI string, or 0 when none could be read; sent with VersionRequest and
	 * ItemBatchRequest.
	 */
	private int deviceToken = 0;

	/**
	 * The version is passed to every ChatDbHelper this handler creates; the looper decides which
	 * thread runs the handlers.
	 */
	public ImSyncHandler(Context context, int version,
			Looper looper) {
		super(looper);
		this.context = context;
		this.dbVersion = version;
	}

	/**
	 * Drops the cached state tied to the open database so that the next database starts with fresh
	 * sets and sequence.
	 */
	private void closeDbHelper() {
		if (dbHelper != null) {
			Logger.log(this, "close dbHelper: " + dbHelper.getDbName());
			dbHelper.close();
			dbHelper = null;
			maxSeq = null;
			buddySet = null;
			blackSet = null;
			groupFolderMap = null;
		}
	}

	/**
	 * Loads maxSeq, asks the database which buddies have unread messages, and sends IdListRequests
	 * that all carry the same seq pair. If toIntList yields null, one request with an empty list
	 * is sent; otherwise one request is sent per chunk that PacketUtil.subpackage produces. It
	 * needs dbHelper to be open.
	 */
	private void pullOfflineMessages() {		
		refreshMaxSeq();
		Logger.log(this, "doImLoginPullMsg to pull offline msg from server,seqId=%d,seqIdEx=%d", maxSeq.seqId, maxSeq.seqIdEx);
		Set<Long> unreadFriends = filterBuddies(buddySet);
		List<Integer> iUnreadFriends = ListUtils.toIntList(unreadFriends);
		if (iUnreadFriends == null) {
			IdListRequest pull = new IdListRequest(
					SeqUtil.uidToInt(myUid),
					maxSeq.seqId, maxSeq.seqIdEx,
					new ArrayList<Integer>());
			ImSdkClient.getInstance().getCore().sendRequest(pull);
		} else {
			for (ArrayList<Integer> chunk : PacketUtil.subpackage(iUnreadFriends)) {
				IdListRequest pull = new IdListRequest(
						SeqUtil.uidToInt(myUid),
						maxSeq.seqId, maxSeq.seqIdEx, chunk);
				ImSdkClient.getInstance().getCore().sendRequest(pull);
			}
		}		
	}

	private void requestLoginSync() {
		HeartbeatRequest r = new HeartbeatRequest();
		ImSdkClient.getInstance().getCore().sendRequest(r);
	}

	/**
	 * Builds one entry per key of groupFolderMap, using the stored read info when there is one,
	 * else a zeroed placeholder. Example: a map of {5→5, 7→5} with stored info only for 5 gives
	 * [stored(5), GroupReadInfo(5, 7, 0, 0)]. It needs onGroupListRes to have run first.
	 */
	private ArrayList<GroupReadInfo> buildRecentList() {
		Map<Integer, GroupReadInfo> readInfos = dbHelper.getGroupReadInfos();
		ArrayList<GroupReadInfo> recentList = new ArrayList<GroupReadInfo>();
		for (Map.Entry<Integer, Integer> entry : groupFolderMap.entrySet()) {
			GroupReadInfo gi = readInfos.get(entry.getKey());
			if (gi != null) {
				recentList.add(gi);
			} else {
				recentList.add(new GroupReadInfo(entry.getValue(), entry
						.getKey(), 0, 0));
			}
		}
		return recentList;
	}

	private void requestReadInfo() {
		PingRequest h = new PingRequest();
		ImSdkClient.getInstance().getCore().sendRequest(h);
	}

	private void requestUserInfo() {
		im.proto.message.PingRequest h = new im.proto.message.PingRequest();
		ImSdkClient.getInstance().getCore().sendRequest(h);
	}

	private void requestGroupInfo() {
		AckRequest g = new AckRequest();
		ImSdkClient.getInstance().getCore().sendRequest(g);
	}

	private void requestFriendInfo() {
		PollRequest f = new PollRequest();
		ImSdkClient.getInstance().getCore().sendRequest(f);
	}

	private void requestBlackList() {
		EmptyOpcodePacket b = new EmptyOpcodePacket();
		ImSdkClient.getInstance().getCore().sendRequest(b);
	}

	private void requestGroupMembers() {
		EmptyRequest m = new EmptyRequest();
		ImSdkClient.getInstance().getCore().sendRequest(m);
	}

	/**
	 * The finally block sets deviceToken even when getSystemService or getDeviceId throws, so the
	 * token falls back to 0 instead of keeping an earlier value.
	 */
	private void loadDeviceToken() {
		String imeiString = null;
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			imeiString = telephonyManager.getDeviceId();
		} catch (Exception e) {
			Logger.log(this, "get telephone imei error:" + e.getMessage());
		} finally {
			deviceToken = imeiString != null ? imeiString.hashCode() : 0;
			Logger.log(this, "device id(IMEI)=" + imeiString + "Token="
					+ deviceToken);
		}
	}

	private void requestFolderList() {
		CloseRequest h = new CloseRequest();
		ImSdkClient.getInstance().getCore().sendRequest(h);
	}

	private void requestSettings() {
		Request36 h = new Request36();
		ImSdkClient.getInstance().getCore().sendRequest(h);
	}

	/**
	 * Passes the current cache into getMaxSeq and replaces the cache with what comes back;
	 * dbHelper must be open.
	 */
	private void refreshMaxSeq() {
		if (maxSeq == null) {
			Logger.log(this, "current max seq null");
		} else {
			Logger.log(this, "current max seqId=%d,seqIdEx=%d",
					maxSeq.seqId, maxSeq.seqIdEx);
		}
		maxSeq = dbHelper.getMaxSeq(maxSeq);
	}

	/**
	 * Catches both Exception and Error around every handler, so a failing cast, a parse error or a
	 * null database is logged and the looper goes on with the next message.
	 */
	@Override
	public void dispatchMessage(Message msg) {
		try {
			super.dispatchMessage(msg);
		} catch (Exception ex) {
			Logger.log(this, ex.getMessage(), ex);
		} catch (Error err) {
			Logger.log(this, err.getMessage(), err);
		}
	}

	@Override
	public void handleMessage(Message msg) {
		// Each case casts msg.obj to the type its handler expects; codes with no case are ignored.
		switch (msg.what) {
		// obj is {String uid, Boolean debug}. Example: "123" with debug true opens
		// "im123DEBUG.db", and with debug false opens "im123.db". A uid that is not numeric makes
		// parseLong throw before the database is touched.
		case 1: {
			Object[] param = (Object[]) msg.obj;
			String suid = (String) param[0];
			boolean isDebug = (Boolean) param[1];
			myUid = Long.parseLong(suid);
			openDatabase((isDebug ? "im" + suid + "DEBUG.db" : "im" + suid
					+ ".db"));
			break;
		}
		case 2:
			closeDbHelper();
			break;
		case 30001: {
			onLoginResult(msg.what, (CountMessage) msg.obj);
			break;
		}
		case 30003: {
			onLoginSyncTimeRes(msg.what, (IntValueMessage) msg.obj);
			break;
		}
		case 42006: {
			onBuddyListRes(msg.what, (Response17) msg.obj);
			break;
		}
		case 43004: {
			onGroupListRes(msg.what, (MappedItems) msg.obj);
			break;
		}
		case 41010:
			onPullMsgRes(msg.what, (RangeMapB) msg.obj);
			break;
		case 41007: {
			onSendMsgRes(msg.what, (GroupInfoReply) msg.obj);
			break;
		}
		case 41008: {
			onNewMsgNotify(msg.what, (PairInts) msg.obj);
			break;
		}
		case 41009: {
			onNewMsgPullRes(msg.what, (NodeMapB) msg.obj);
			break;
		}
		case 80001: {
			onUploadReadSeq(msg.what, (TimedEntry) msg.obj);
			break;
		}
		case 42031: {
			onMutualLoginSyncRead(msg.what, (TripleInts) msg.obj);
			break;
		}
		case 41039:
			onReadInfoUpdate(msg.what, (RoomStateReply) msg.obj);
			break;
		case 41014: {
			onGchatTokenRes(msg.what, (KickNotify) msg.obj);
			break;
		}
		case 41015:
			onUnreadInfoRes(msg.what, (ConfigMapReply) msg.obj);
			break;
		case 41013: {
			onPopInfo(msg.what, (Counters) msg.obj);
			break;
		}
		case 41012:
			onGroupReadInfo(msg.what, (RoomListReply) msg.obj);
			break;
		case 41038:
			onGroupReadUpdate(msg.what, (DetailReply) msg.obj);
			break;
		case 41019:
			onGroupMsgNotify(msg.what, (MailListReply) msg.obj);
			break;
		case 41004: {
			onSelfMsgSync(msg.what, (OrderStatusReply) msg.obj);
			break;
		}
		case 80002: {
			onBatchMsgNotify(msg.what, (ItemBatchRequest) msg.obj);
			break;
		}
		default:
			break;
		}
	}

	/**
	 * True from a successful openDatabase until closeDbHelper runs, or until opening fails.
	 */
	public boolean isDbReady() {
		return dbHelper != null;
	}

	/**
	 * The same name keeps the current helper. A different name closes the old one, creates a new
	 * one and reloads the device token; a first open creates the helper without reading the token.
	 * getWritableDatabase forces the file open, and any failure leaves dbHelper null so isDbReady
	 * reports false.
	 */
	private void openDatabase(String dbname) {
		if (dbHelper != null) {
			String prevDbName = dbHelper.getDbName();
			if (!prevDbName.equals(dbname)) {
				Logger.log(this, "previous database name:" + prevDbName);
				closeDbHelper();
				dbHelper = new ChatDbHelper(context, dbname, dbVersion);
				loadDeviceToken();
			}
		} else {
			dbHelper = new ChatDbHelper(context, dbname, dbVersion);
		}
		try {
			dbHelper.getWritableDatabase();
		} catch (Exception ex) {
			Logger.log(this, "can not get writable database for:"
					+ dbname);
			dbHelper = null;
		}
	}

	/**
	 * Marks the group folder read up to utime in the database, then dispatches 80004 with the
	 * count of rows the database reports as marked.
	 */
	private void updateGroupReadInfo(int gid, int fid, long utime) {
		int readNum = dbHelper.markGroupMessagesRead(gid, fid, utime);
		Logger.log(this, "update group msg readinfo,gid=%d,fid=%d,readTimeStamp=%d", gid, fid, utime);
		ImSdkClient
				.getInstance()
				.dispatch(
						80004,
						new Record(gid, fid, readNum, utime));
	}

	/**
	 * Only counts of 200 or 202 lead on to the group-info and blacklist requests; any other count
	 * sends nothing.
	 */
	private void onLoginResult(int msg, CountMessage rs) {
		if (rs.count == 200 || rs.count == 202) {
			requestGroupInfo();
			requestBlackList();
		}
	}

	/**
	 * timeDiff becomes local seconds minus server seconds. The candidate sync time is the server
	 * time plus the larger non-negative offset of the old and new diffs, or the bare server time
	 * when both are negative. Example: preDiff 5, server 1000, local 1010 gives timeDiff 10 and a
	 * candidate of 1010, which replaces a loginSyncTime of 1005. With preDiff -3 and timeDiff -4
	 * the candidate is 1000.
	 */
	private void onLoginSyncTimeRes(int msg, IntValueMessage rs) {
		int nowDiff = (int) (System.currentTimeMillis() / 1000);
		int preDiff = timeDiff;
		timeDiff = nowDiff - rs.value;
		int localSeqId = loginSyncTime;
		int updatedSyncTime = 0;
		if (preDiff >= 0 && timeDiff >= 0) {
			updatedSyncTime = rs.value
					+ (preDiff >= timeDiff ? preDiff : timeDiff);
		} else if (preDiff >= 0) {
			updatedSyncTime = rs.value + preDiff;
		} else if (timeDiff >= 0) {
			updatedSyncTime = rs.value + timeDiff;
		} else {
			updatedSyncTime = rs.value;
		}
		// Keeps loginSyncTime from moving backwards.
		if (updatedSyncTime > localSeqId) {
			localSeqId = updatedSyncTime;
		}
		Logger.log(
				this,
				"processImLoginSyncTimeRes preDiff=%d,nowDiff=%d,srvTime=%d,localSeqId=%d",
				preDiff, timeDiff, rs.value, localSeqId);
		loginSyncTime = localSeqId;
	}

	/**
	 * Rebuilds all three sets from scratch: rs.sids fill blackSet, the ids of every folder in
	 * rs.infos fill buddySet, and strangerSet starts empty. Next it sends the follow-up requests,
	 * then pulls offline messages, and last it replays parked replies.
	 */
	private void onBuddyListRes(int msg, Response17 rs) {
		buddySet = new HashSet<Long>();
		blackSet = new HashSet<Long>();
		strangerSet = new HashSet<Long>();
		for (Long puid : rs.sids) {
			blackSet.add(puid);
		}
		Logger.log(this, "processImBuddyListRes blackSize/floderSize"
				+ blackSet.size() + "/" + rs.infos.size());

		for (Map.Entry<Integer, LongIdList> entry : rs.infos
				.entrySet()) {
			StringBuilder log = new StringBuilder();
			log.append("processImBuddyListRes fid/fldName=");
			log.append(entry.getKey() + "/" + rs.names.get(entry.getKey()));
			log.append(" : ");
			for (Long friendUid : entry.getValue().ids) {
				log.append(friendUid);
				log.append("/");
				buddySet.add(friendUid);
			}
			Logger.log(this, log.toString());
		}

		Logger.log(this, "processImBuddyListRes get some user info");
		requestFolderList();
		requestUserInfoOf(myUid);
		requestLoginSync();
		requestSettings();
		requestUserInfo();

		// Buddy simple info is requested only when there is at least one buddy; the context maps
		// the task id to the literal "taskId".
		if (buddySet.size() > 0) {
			Map<Long, String> ctx = new HashMap<Long, String>();
			int taskId = taskIds.getAndIncrement();
			ctx.put((long) taskId, "taskId");
			Logger.log(this,
					"processImBuddyListRes get buddys simple info,context taskId="
							+ taskId);
			requestBuddiesSimpleInfo(buddySet, ctx);
		}

		requestFriendInfo();

		Logger.log(this, "processImBuddyListRes do dependency request or response");										
		// This must come after buddySet is filled, because filterBuddies passes buddySet to the
		// database.
		pullOfflineMessages();
		
		// Read-seq uploads, multi-login read syncs and new-message pull replies that came before
		// the buddy list were parked in pendingMessages. They are replayed here, after buddySet,
		// blackSet and strangerSet exist. A pulled-message reply parked under 41010 is not
		// replayed here and stays queued.
		NodeMapB cachedNewMsgs = (NodeMapB)pendingMessages.remove(41009);
		if (cachedNewMsgs != null) {
			onNewMsgPullRes(41009, cachedNewMsgs);
		}
		TimedEntry cachedReadSeq = (TimedEntry)pendingMessages.remove(80001);
		if (cachedReadSeq != null) {
			onUploadReadSeq(80001, cachedReadSeq);
		}		
		TripleInts multiLoginInfo = (TripleInts)pendingMessages.remove(42031);
		if (multiLoginInfo != null) {
			onMutualLoginSyncRead(42031, multiLoginInfo);
		}		
	}

	/**
	 * The role picks the branch: 0 saves as a buddy and 10 or 11 save as a non-buddy, while any
	 * other role saves nothing. The send time is the local clock in seconds minus timeDiff.
	 */
	private void onSendMsgRes(int msg, GroupInfoReply rs) {
		long uid = SeqUtil.unsignedLong(rs.groupId);
		int localSeqId = (int) (System.currentTimeMillis() / 1000 - timeDiff);
		if (rs.role == (byte) 0) {
			saveSendMsg(uid, true, rs.role, rs.memberCount, localSeqId);
		} else if (rs.role == (byte) 11 || rs.role == (byte) 10) {
			saveSendMsg(uid, false, rs.role, rs.memberCount, localSeqId);
		}
	}

	/**
	 * Before the buddy list exists, the reply is parked. After that, buddies' messages are kept as
	 * they are and blacklisted senders are dropped. Strangers keep only items whose category is
	 * nonzero and are dropped when none are left. The filtered map replaces rs.nodes, listeners
	 * get it under the same code, and maxSeq is advanced to rs.major/rs.minor.
	 */
	private void onPullMsgRes(int msg, RangeMapB rs) {
		if (buddySet == null) {
			Logger.log(this, "processImLoginPullMsgRes not get buddys res");
			pendingMessages.put(msg, rs);	
		} else {
			Map<Long, RecordListMessage> frds = new HashMap<Long, RecordListMessage>();
			for (Map.Entry<Long, RecordListMessage> e : rs.nodes
					.entrySet()) {
				long uid = e.getKey();
				// When the reply carries a read range for this uid, it becomes the read seq pair
				// saved with the messages; otherwise readed stays null.
				Pair<Long, Long> seq = rs.ranges.get(uid);
				SeqIdMessage readed = null;
				if (seq != null) {
					readed = new SeqIdMessage(SeqUtil.uidToInt(seq.first),
							SeqUtil.uidToInt(seq.second));
					Logger
							.log(
									this,
									"processImLoginPullMsgRes uid=%d,readed seqId=%d,seqIdEx=%d",
									uid, readed.seqId, readed.seqIdEx);
				}
				if (buddySet.contains(uid)) {
					frds.put(uid, e.getValue());
					saveRecvMsgs(uid, true, e.getValue().items, readed);
				} else if (blackSet.contains(uid)) {
					// blacklisted sender: skipped
				} else { // stranger
					strangerSet.add(uid);
					ArrayList<RecordEntry> lsts = new ArrayList<RecordEntry>();
					for (RecordEntry item : e.getValue().items) {
						if (item.category != 0) {
							lsts.add(item);                                 
						} else {
							Logger.log(this, "one deleted friend msg,from uid/seqId:%d,%d",
									e.getKey(), item.rank);
						}
					}
					if (lsts.size() > 0) {
						e.getValue().items = lsts;
						frds.put(e.getKey(), e.getValue());
						saveRecvMsgs(uid, false, lsts, readed);
					}
				}
			}
			// rs is changed in place, so listeners see only the filtered senders.
			rs.nodes = frds;
			ImSdkClient.getInstance().dispatch(msg, rs);
			updateMaxSeq(rs.major, rs.minor);
		}
	}

	/**
	 * With no stored sequence (0,0), the start point is the notified seqId minus 20, floored at 0,
	 * followed by a full offline pull. Example: a notified 35 starts at 15, and 12 starts at 0.
	 * Otherwise it pulls from the stored pair.
	 */
	private void onNewMsgNotify(int msg, PairInts rs) {
		Logger.log(this,
				"processImNewMsgNotify to pull online msg from server,notify seqId=%d,seqIdEx=%d",
				rs.first, rs.second);
		refreshMaxSeq();
		
		if (maxSeq.seqId == 0 && maxSeq.seqIdEx == 0) {
			int preSeqId = rs.first;
			maxSeq.seqId =  preSeqId >= 20 ? preSeqId - 20 : 0;
			maxSeq.seqIdEx = rs.second;
			Logger.log(this, "processImNewMsgNotify to get more msg do login pull seqId=%d,seqIdEx=%d", maxSeq.seqId, maxSeq.seqIdEx);
			
			pullOfflineMessages();
		} else {
			Logger.log(this, "processImNewMsgNotify to get newest msg pull seqId=%d,seqIdEx=%d",
					maxSeq.seqId, maxSeq.seqIdEx);
			
			pullImMsg(maxSeq.seqId, maxSeq.seqIdEx);		
		}
	}

	private void onNewMsgPullRes(int msg, NodeMapB rs) {
		Logger.log(this, "processImNewMsgPullRes save max seq and redispatch");
		if (buddySet == null) {
			Logger.log(this, "processImNewMsgPullRes not get buddys res");
			pendingMessages.put(msg, rs);
			return;
		}

		// Unlike the offline pull, the new-message reply is dispatched unfiltered before saving,
		// and blacklisted senders are still visible to listeners. A reply that arrives before the
		// buddy list is parked in pendingMessages and replayed later.
		ImSdkClient.getInstance().dispatch(msg, rs);

		for (Map.Entry<Long, RecordListMessage> e : rs.nodes.entrySet()) {
			long uid = e.getKey();
			if (buddySet.contains(uid)) {
				saveRecvMsgs(uid, true, e.getValue().items, null);
			} else if (blackSet.contains(uid)) {
				// blacklisted sender: skipped
			} else { // stranger
				strangerSet.add(uid);
				saveRecvMsgs(uid, false, e.getValue().items, null);
			}
		}

		updateMaxSeq(rs.major, rs.minor);
	}

	/**
	 * startTime is used as the peer uid. A local read mark is written only for buddies or
	 * strangers already seen, but the EntryMap and PairRequest go to the server for every uid,
	 * including ones matched by neither branch.
	 */
	private void onUploadReadSeq(int msg, TimedEntry readSeq) {
		if (buddySet == null) {
			Logger.log(this, "processUploadReadSeq not get buddys res");
			pendingMessages.put(msg, readSeq);	
		} else {
			long uid = readSeq.startTime;
			if (buddySet.contains(uid)) {
				uploadReadInfo(uid, true, readSeq.item);
			} else if (strangerSet.contains(uid)) {
				uploadReadInfo(uid, false, readSeq.item);
			} else {
				Logger.log(this, "processUploadReadSeq not friend or stranger,uid=%d",
						uid);
			}
		
			TreeMap<Integer, SeqIdMessage> entries = new TreeMap<Integer, SeqIdMessage>();
			entries.put(SeqUtil.uidToInt(readSeq.startTime), readSeq.item);
			EntryMap update = new EntryMap(entries);
			ImSdkClient.getInstance().getCore().sendRequest(update);
			
			PairRequest pair =
					new PairRequest(SeqUtil.uidToInt(readSeq.startTime),
							SeqUtil.uidToInt(readSeq.endTime));
			ImSdkClient.getInstance().getCore().sendRequest(pair);
		}
	}

	/**
	 * rs.second is read as an unsigned uid and rs.third as a local seq; every non-buddy, including
	 * blacklisted or unseen uids, takes the non-buddy path.
	 */
	private void onMutualLoginSyncRead(int msg, TripleInts rs) {
		if (buddySet == null) {
			Logger.log(this,
					"processImMutualLoginSyncReadInfo not get buddys res");
			pendingMessages.put(msg, rs);	
		} else {
			long uid = SeqUtil.unsignedLong(rs.second);
			if (buddySet.contains(uid)) {
				syncReadInfoLocal(uid, true, rs.third);
			} else {
				syncReadInfoLocal(uid, false, rs.third);
			}
		}
	}

	/**
	 * Rebuilds groupFolderMap. Example: gid 5 with fids {0, 5, 7} gives {5→5, 7→5}. It then
	 * requests group members and sends a VersionRequest carrying deviceToken.
	 */
	private void onGroupListRes(int msg, MappedItems rs) {
		groupFolderMap = new TreeMap<Integer, Integer>();
		Map<Integer, IntMapMessage> groupMap = rs.items;
		ArrayList<Integer> gids = new ArrayList<Integer>();
		for (Map.Entry<Integer, IntMapMessage> entry : groupMap
				.entrySet()) {

			int gid = entry.getKey().intValue();
			gids.add(gid);
			groupFolderMap.put(gid, gid);

			IntMapMessage g = entry.getValue();

			ArrayList<Integer> fids = new ArrayList<Integer>();
			for (Map.Entry<Integer, Integer> e : g.map
					.entrySet()) {
				int fid = e.getKey().intValue();
				Logger.log(this, "processImGroupListRes gid=%d,fid=%d", gid, fid);
				// A fid of 0 or a fid equal to the gid is skipped, since the gid already maps to
				// itself.
				if (fid != 0 && fid != gid) {
					groupFolderMap.put(fid, gid);
					fids.add(fid);
				}
			}
		}
		
		requestGroupMembers();
		
		VersionRequest version = new VersionRequest(deviceToken);;
		ImSdkClient.getInstance().getCore().sendRequest(version);
	}

	/**
	 * Reason 0 asks the server for read info, and reason 1 sends the locally built recent list.
	 * Other reasons do nothing.
	 */
	private void onGchatTokenRes(int msg, KickNotify rs) {
		if (rs.reason == 0) {
			Logger
					.log(this, "check gchat token res:" + rs.reason
							+ " to get readinfo from server");
			requestReadInfo();
		} else if (rs.reason == 1) {
			Logger.log(this, "check gchat token res:" + rs.reason
					+ " to get unreadinfo from server");
			processRecentList(buildRecentList());
		}
	}

	/**
	 * Ignores the reply's contents and sends the locally built recent list.
	 */
	private void onUnreadInfoRes(int msg, ConfigMapReply rs) {
		processRecentList(buildRecentList());
	}

	/**
	 * Stores the four counters as gid, fid, message sum and update time, in that order.
	 */
	private void onPopInfo(int msg, Counters rs) {
		saveRecentItem(new GroupReadInfo(rs.firstValue, rs.secondValue,
				rs.thirdValue, rs.fourthValue));
		Logger.log(this, "gid=%d,fid=%d,popinfo sumnum=%d updatetime=%d",
				rs.firstValue, rs.secondValue, rs.thirdValue,
						rs.fourthValue);
	}

	/**
	 * rs.page and rs.pageSize fill the gid and fid parameters of saveGroupMsgs.
	 */
	private void onGroupReadInfo(int msg, RoomListReply rs) {
		saveGroupMsgs(myUid, rs.page, rs.pageSize, rs.rooms);
	}

	/**
	 * Always bumps the group message sum and stores the message state. Only when the roomId, read
	 * as unsigned, equals the own uid does it also mark the group read up to the timestamp.
	 */
	private void onReadInfoUpdate(int msg, RoomStateReply rs) {
		saveReadInfo(rs.ownerId, rs.seatCount,
				rs.version);
		
		long uid = SeqUtil.unsignedLong(rs.roomId);
		saveMsgState(myUid, uid, rs.ownerId,
				rs.seatCount, rs.version, rs.timestamp,
				rs.state);

		if (uid == myUid) {
			updateGroupReadInfo(rs.ownerId, rs.seatCount,
					rs.timestamp);
		}

	}

	private void onGroupReadUpdate(int msg, DetailReply rs) {
		updateGroupReadInfo(rs.id, rs.level,
				rs.time);
	}

	/**
	 * Each entry gives gid, fid and a fourth field scaled by 1,000,000. Doing this in long keeps a
	 * value such as 3000 → 3,000,000,000 from overflowing int.
	 */
	private void onGroupMsgNotify(int msg, MailListReply rs) {
		for (QuadIntMessage e : rs.mails) {
			// The fourth field is multiplied by 1000 * 1000 in long arithmetic.
			updateGroupReadInfo(e.first, e.second,
					e.fourth * 1000L * 1000);
		}
	}

	/**
	 * Uses the own uid as both owner and peer, then marks the group read up to expireTime.
	 */
	private void onSelfMsgSync(int msg, OrderStatusReply rs) {
		long uid = myUid;
		saveMsgState(uid, uid, rs.shopId, rs.itemId,
				rs.status, rs.expireTime, rs.quantity);
		updateGroupReadInfo(rs.shopId, rs.itemId,
				rs.expireTime);
	}

	/**
	 * Marks each item read locally with the same scaling as onGroupMsgNotify, then forwards the
	 * items in an ItemBatchRequest with deviceToken and an ItemListRequest with 0. If subpackage
	 * returns null, the whole list goes in a single pair of requests; otherwise one pair is sent
	 * per chunk.
	 */
	private void onBatchMsgNotify(int msg, ItemBatchRequest rs) {
		for (QuadIntMessage e : rs.items) {
			updateGroupReadInfo(e.first, e.second,
					e.fourth * 1000L * 1000);
		}
		ArrayList<ArrayList<QuadIntMessage>> pairs = PacketUtil
				.subpackage(rs.items);
		if (pairs == null) {
			ItemBatchRequest ts = new ItemBatchRequest(deviceToken,
					rs.items);
			ImSdkClient.getInstance().getCore().sendRequest(ts);

			ItemListRequest dr = new ItemListRequest(
					0, rs.items);
			ImSdkClient.getInstance().getCore().sendRequest(dr);
		} else {
			for (ArrayList<QuadIntMessage> pair : pairs) {
				ItemBatchRequest ts = new ItemBatchRequest(deviceToken,
						pair);
				ImSdkClient.getInstance().getCore().sendRequest(ts);

				ItemListRequest dr = new ItemListRequest(
						0, pair);
				ImSdkClient.getInstance().getCore().sendRequest(dr);
			}
		}
	}

	/**
	 * Checks the client and its core for null before sending; the uid is narrowed to int with
	 * SeqUtil.uidToInt.
	 */
	private void requestUserInfoOf(long uid) {
		if (ImSdkClient.getInstance() == null) {
			Logger.log(this, "error im module null");
			return;
		}
		if (ImSdkClient.getInstance().getCore() == null) {
			Logger.log(this, "error im channel null");
			return;
		}
		int iUid = SeqUtil.uidToInt(uid);
		Request11 r = new Request11(iUid);
		ImSdkClient.getInstance().getCore().sendRequest(r);
	}

	/**
	 * Estimates the payload as 400 plus 4 and the value length for each context entry, and sends
	 * nothing when this reaches 8172. Example: one entry "taskId" gives 400 + 4 + 6 = 410. Context
	 * keys are narrowed to int; uids are split by subpackageUids, and a null result sends nothing.
	 */
	private void requestBuddiesSimpleInfo(Collection<Long> uids,
			Map<Long, String> ctx) {
		if (uids != null) {
			int preStringLength = 400;
			Map<Integer, String> ictx = new TreeMap<Integer, String>();
			if (ctx != null) {
				for (Map.Entry<Long, String> en : ctx.entrySet()) {
					preStringLength += 4;
					if (en.getValue() != null) {
						preStringLength += en.getValue().length();
					}
					ictx.put(SeqUtil.uidToInt(en.getKey()),
							en.getValue());
				}
			}
			if (preStringLength >= 8172) {
				Logger.log(this, "error args overload");
				return;
			}
			ArrayList<ArrayList<Integer>> iuids = PacketUtil
					.subpackageUids(uids);
			if (iuids != null) {
				for (ArrayList<Integer> iuid : iuids) {
					UidNameBatchRequest r = new UidNameBatchRequest(iuid, ictx);
					ImSdkClient.getInstance().getCore().sendRequest(r);
				}
			}
		} else {
			Logger.log(this, "noting to do");
		}
	}	

	/**
	 * Both values must lie within 0..maxUnsignedInt; a value outside that range is only logged and
	 * no request is sent.
	 */
	private void pullImMsg(long seqId, long seqIdEx) {
		if (seqId < 0 || seqId > SeqUtil.maxUnsignedInt() || seqIdEx < 0
				|| seqIdEx > SeqUtil.maxUnsignedInt()) {
			Logger.log(this, "pullImMsg: SeqId=%d SeqIdEx=%d invalid", seqId,
					seqIdEx);
		} else {
			RangeRequest r = new RangeRequest(SeqUtil.uidToInt(seqId),
					SeqUtil.uidToInt(seqIdEx));
			ImSdkClient.getInstance().getCore().sendRequest(r);
		}
	}

	/**
	 * Sends the first 50 entries now and posts the rest as one ListWriteTask on this handler after
	 * 2000 ms. Example: 120 entries send 50 now and defer 70.
	 */
	void processRecentList(ArrayList<GroupReadInfo> recentList) {
		int delay = 0;
		ArrayList<GroupReadInfo> remainLst = new ArrayList<GroupReadInfo>();
		for (int i = 0; i < recentList.size(); i++) {
			GroupReadInfo gi = recentList.get(i);
			if (i < 50) {
				updateReadInfo(gi.gid, gi.fid, gi.msgSum, gi.updateTime);
			} else {
				remainLst.add(gi);
			}
		}
		if (!remainLst.isEmpty()) {
			delay += 2000;
			// 写剩余的gchat的未读信息
			postDelayed(new ListWriteTask(this, remainLst), delay);
		}
	}

	/**
	 * updateTime is cast to int before it is sent.
	 */
	private void updateReadInfo(int gid, int fid, int msgSum,
			long updateTime) {
		BatchIntRequest bi = new BatchIntRequest(gid, fid, 20, msgSum,
				(int) updateTime);
		ImSdkClient.getInstance().getCore().sendRequest(bi);
	}

	/**
	 * Compares seqId first and then seqIdEx, as signed ints, and saves only a strictly greater
	 * pair. Example: with (10,4) stored, (10,5) and (11,0) are saved while (9,99) and (10,4) are
	 * only logged.
	 */
	private void updateMaxSeq(int seqId, int seqIdEx) {
		if (maxSeq != null) {
			Logger.log(this, "previous seqId=%d,seqIdEx=%d", maxSeq.seqId,
					maxSeq.seqIdEx);
			if (seqId > maxSeq.seqId) {
				maxSeq.seqId = seqId;
				maxSeq.seqIdEx = seqIdEx;
				dbHelper.saveMaxSeq(maxSeq);	
			} else if (seqId == maxSeq.seqId && seqIdEx > maxSeq.seqIdEx) {		
				maxSeq.seqId = seqId;
				maxSeq.seqIdEx = seqIdEx;
				dbHelper.saveMaxSeq(maxSeq);	
			} else {
				Logger.log(this, "server max seqId=%d,seqIdEx=%d", seqId, seqIdEx);
			}
		} else {
			Logger.log(this, "current max seq null,error!");
		}		
	}
	
	private Set<Long> filterBuddies(Set<Long> buddies) {
		return dbHelper.getUnreadSenderUids(buddies);
	}

	/**
	 * The database returns the unread count and the last-read entry; these are dispatched as an
	 * ItemSlot under 80003, the same pattern the three handlers below follow.
	 */
	private void saveSendMsg(long uid, boolean isBuddy, byte role,
			int localSeqId, int utime) {
		Logger.log(this,
				"save send msg,toUid=%d,isBuddy=%b,localSeqId=%d,sendTime=%d",
				uid, isBuddy, localSeqId, utime);
		Pair<Integer, RecordEntry> rs = dbHelper.saveSelfMessage(uid,
				isBuddy, role, localSeqId, utime);
		Logger
				.log(
						this,
						"save send msg,toUid=%d,unReadNum=%d,lastReadMsg localSeqId=%d sendTime=%d",
						uid, rs.first, rs.second.rank, rs.second.score);

		ImSdkClient.getInstance().dispatch(80003,
				new ItemSlot(uid, rs.first.intValue(), rs.second));
	}

	/**
	 * readed is null on the new-message path and comes from the pull reply's ranges on the offline
	 * path.
	 */
	private void saveRecvMsgs(long uid, boolean isBuddy,
			ArrayList<RecordEntry> msgs, SeqIdMessage readed) {
		Logger.log(this, "save recv msg,toUid=%d,isBuddy=%b,size=%d", uid,
				isBuddy, msgs.size());
		Pair<Integer, RecordEntry> rs = dbHelper.saveMessages(uid,
				isBuddy, msgs, readed);
		Logger
				.log(
						this,
						"save recv msg,toUid=%d,unReadNum=%d,lastReadMsg localSeqId=%d sendTime=%d",
						uid, rs.first, rs.second.rank, rs.second.score);

		ImSdkClient.getInstance().dispatch(80003,
				new ItemSlot(uid, rs.first.intValue(), rs.second));
	}

	/**
	 * Marks messages read up to maxRead in the database and reports the new unread state to
	 * listeners.
	 */
	private void uploadReadInfo(long uid, boolean isBuddy, SeqIdMessage maxRead) {
		Logger
				.log(
						this,
						"upload and update msg readinfo,toUid=%d,isBuddy=%b,seqId=%d,seqIdEx=%d",
						uid, isBuddy, maxRead.seqId, maxRead.seqIdEx);
		Pair<Integer, RecordEntry> rs = dbHelper.markMessagesRead(uid,
				isBuddy, maxRead);
		Logger
				.log(
						this,
						"upload and update msg readinfo,toUid=%d,unReadNum=%d,lastReadMsg localSeqId=%d sendTime=%d",
						uid, rs.first, rs.second.rank, rs.second.score);

		ImSdkClient.getInstance().dispatch(80003,
				new ItemSlot(uid, rs.first.intValue(), rs.second));
	}

	/**
	 * Marks read by a local sequence number that another login sent, then reports the result as
	 * the other helpers do.
	 */
	private void syncReadInfoLocal(long uid, boolean isBuddy, int localSeqId) {
		Logger
				.log(
						this,
						"recv sync readinfo and update to local,toUid=%d,isBuddy=%b,localSeqId=%d",
						uid, isBuddy, localSeqId);
		Pair<Integer, RecordEntry> rs = dbHelper
				.markReadByLocalSeq(uid, isBuddy, localSeqId);
		Logger
				.log(
						this,
						"recv sync readinfo and update to local,toUid=%d,unReadNum=%d,lastReadMsg localSeqId=%d sendTime=%d",
						uid, rs.first, rs.second.rank, rs.second.score);

		ImSdkClient.getInstance().dispatch(80003,
				new ItemSlot(uid, rs.first.intValue(), rs.second));
	}

	private void saveRecentItem(GroupReadInfo gi) {
		dbHelper.saveGroupReadInfo(gi);
	}

	private void saveReadInfo(int gid, int fid, long tm) {
		dbHelper.incrementGroupMsgSum(gid, fid, tm);
	}

	/**
	 * Saves the group messages and dispatches 80004 with the unread count and read timestamp the
	 * database returns.
	 */
	private void saveGroupMsgs(long uid, int gid, int fid,
			ArrayList<SessionInfo> msgs) {
		Logger.log(this, "save group msgs and update readinfo,gid=%d,fid=%d,size=%d",
				gid, fid, msgs.size());
		Pair<Integer, Long> rs = dbHelper.saveGroupMessages(uid,
				gid, fid, msgs);
		Logger
				.log(this,
						"save group msgs and update readinfo,gid=%d,fid=%d,unReadNum=%d,readTimeStamp=%d",
						gid, fid, rs.first, rs.second);

		ImSdkClient.getInstance().dispatch(80004,
				new Record(gid, fid, rs.first, rs.second));
	}

	private void saveMsgState(long ouid, long uid, int gid, int fid,
			int userRole, long tm, int state) {
		dbHelper.saveGroupMessage(ouid, uid, gid, fid, userRole, tm,
				state);
	}

}
