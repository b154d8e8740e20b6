package com.bratevik.outlet;

import java.util.ArrayList;
import java.util.List;

/**
 * The mic queue events of the channel session (event type ETSESS_MIC). Each carries the sub-type,
 * the result, and the mic queue and the multi-mic list when they changed; the classes below add
 * their own fields after these.
 */
public class SessMicEvent {

	public static final int ETSESS_MIC = 10002;

	public static class ETSessMic extends SessEvent.ETSessBase {
		public int mMicEvtType;
		public int mRes;
		public List<Long> micList = new ArrayList<Long>();
		public List<Long> mutiMicList = new ArrayList<Long>();
		boolean mMicListChanged;
		boolean mMutiMicListChanged;

		public ETSessMic() {
			mEvtType = ETSESS_MIC;
		}

		public int micEvtType() {
			return mMicEvtType;
		}

		public int getRes() {
			return mRes;
		}

		public boolean isMicListChanged() {
			return mMicListChanged;
		}

		public boolean isMutiMicListChanged() {
			return mMutiMicListChanged;
		}

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			mMicEvtType = popInt();
			mRes = popInt();
			mMicListChanged = popBool();
			micList = popUidList();
			mMutiMicListChanged = popBool();
			mutiMicList = popUidList();
		}

		protected List<Long> popUidList() {
			long[] uids = popIntArray2Long();
			List<Long> out = new ArrayList<Long>(uids.length);
			for (long uid : uids) {
				out.add(uid);
			}
			return out;
		}
	}

	/** Mic event sub-type 1. */
	public static class ETSessMicChange extends ETSessMic {
	}

	/** Mic event sub-type 2. */
	public static class ETSessMicAdd extends ETSessMic {
		public long uid;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			uid = popInt2Long();
		}
	}

	/** Mic event sub-type 3. */
	public static class ETSessMicAddBatch extends ETSessMic {
		public List<Long> uids;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			uids = popUidList();
		}
	}

	/** Mic event sub-type 4. */
	public static class ETSessMicSync extends ETSessMic {
	}

	/** Mic event sub-type 5. */
	public static class ETSessMicDisable extends ETSessMic {
		public long admin_uid;
		public boolean is_disable;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			admin_uid = popInt2Long();
			is_disable = popBool();
		}
	}

	/** Mic event sub-type 6. */
	public static class ETSessMicKick extends ETSessMic {
		public long admin_uid;
		public long uid;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			admin_uid = popInt2Long();
			uid = popInt2Long();
		}
	}

	/** Mic event sub-type 7. */
	public static class ETSessMicDoubleTime extends ETSessMic {
		public long admin_uid;
		public long uid;
		public long time;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			admin_uid = popInt2Long();
			uid = popInt2Long();
			time = popInt2Long();
		}
	}

	/** Mic event sub-type 8. */
	public static class ETSessMicTurn extends ETSessMic {
		public long uid;
		public int time;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			uid = popInt2Long();
			time = popInt();
		}
	}

	/** Mic event sub-type 9. */
	public static class ETSessMicTimeout extends ETSessMic {
		public long uid;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			uid = popInt2Long();
		}
	}

	/** Mic event sub-type 10. */
	public static class ETSessMicLeave extends ETSessMic {
		public List<Long> uids;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			uids = popUidList();
		}
	}

	/** Mic event sub-type 11. */
	public static class ETSessMicDrag extends ETSessMic {
		public long admin_uid;
		public long uid;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			admin_uid = popInt2Long();
			uid = popInt2Long();
		}
	}

	/** Mic event sub-type 12. */
	public static class ETSessMicMute extends ETSessMic {
		public long uid;
		public boolean is_mute;
		public long time;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			uid = popInt2Long();
			is_mute = popBool();
			time = popInt2Long();
		}
	}

	/** Mic event sub-type 13. */
	public static class ETSessMicKickAll extends ETSessMic {
		public long admin_uid;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			admin_uid = popInt2Long();
		}
	}

	/** Mic event sub-type 14. */
	public static class ETSessMicMove extends ETSessMic {
		public long admin_uid;
		public long uid;
		public boolean down;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			admin_uid = popInt2Long();
			uid = popInt2Long();
			down = popBool();
		}
	}

	/** Mic event sub-type 15. */
	public static class ETSessMicMove2top extends ETSessMic {
		public long admin_uid;
		public long uid;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			admin_uid = popInt2Long();
			uid = popInt2Long();
		}
	}

	/** Mic event sub-type 16. */
	public static class ETSessMicUserMax extends ETSessMic {
	}

	/** Mic event sub-type 17. */
	public static class ETSessMicMutiInvite extends ETSessMic {
		public long admin_uid;
		public long uid;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			admin_uid = popInt2Long();
			uid = popInt2Long();
		}
	}

	/** Mic event sub-type 18. */
	public static class ETSessMicReplyMutiInvi extends ETSessMic {
		public long uid;
		public boolean accept;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			uid = popInt2Long();
			accept = popBool();
		}
	}

	/** Mic event sub-type 19. */
	public static class ETSessMicPush2MutiMic extends ETSessMic {
		public long admin;
		public boolean add;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			admin = popInt2Long();
			add = popBool();
		}
	}

	/** Mic event sub-type 20. */
	public static class ETSessMicOverMutiMicLimit extends ETSessMic {
	}

	/** Mic event sub-type 21. */
	public static class ETSessMicTopMutiMicLeave extends ETSessMic {
		public long uid;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			uid = popInt2Long();
		}
	}

	/** Mic event sub-type 22. */
	public static class ETSessMicTimeChange extends ETSessMic {
		public long uid;
		public int new_time;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			uid = popInt2Long();
			new_time = popInt();
		}
	}

	/** Mic event sub-type 23. */
	public static class ETSessMicOperaFailed extends ETSessMic {
		public long admin_uid;
		public long uid;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			admin_uid = popInt2Long();
			uid = popInt2Long();
		}
	}

	/** Mic event sub-type 24. */
	public static class ETSessMicAdd2TopFirst extends ETSessMic {
		public long admin_uid;
		public long uid;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			admin_uid = popInt2Long();
			uid = popInt2Long();
		}
	}

	/** Mic event sub-type 25. */
	public static class ETSessSetTopQueueTime extends ETSessMic {
		public long admin_uid;
		public int time;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			admin_uid = popInt2Long();
			time = popInt();
		}
	}

	/** Mic event sub-type 26. */
	public static class ETSessMicAdd2ndQueueAndChorus extends ETSessMic {
		public long admin_uid;
		public long uid;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			admin_uid = popInt2Long();
			uid = popInt2Long();
		}
	}

	/** Mic event sub-type 27. */
	public static class ETSessMicNotify extends ETSessMic {
		public long uid;
		public int notify;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			uid = popInt2Long();
			notify = popInt();
		}
	}

	/** Mic event sub-type 28. */
	public static class ETSessMicStatusAck extends ETSessMic {
		public long uid;
		public int status;

		@Override
		public void unmarshall(byte[] buf) {
			super.unmarshall(buf);
			uid = popInt2Long();
			status = popInt();
		}
	}
}
