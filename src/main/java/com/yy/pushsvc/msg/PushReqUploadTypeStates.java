/*
 * Collects timed state records per record type for a set of app ids, and encodes them as a key,
 * the app id set and a type-to-list map. splitBySize regroups every state by its start time, then
 * fills packets column by column, so that all states sharing a start time stay in one packet. The
 * nested list and state classes each encode their own fields, and the outer marshall passes their
 * classes to pushMap and pushCollection.
 */
package com.yy.pushsvc.msg;

import android.util.Pair;

import com.yy.pushsvc.Marshallable;
import com.yy.pushsvc.util.PushLog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class PushReqUploadTypeStates extends Marshallable {
    //用于PushReqUploadTypeStates的mTypeStateMap类型 
    public static final int PUSH_SVC_RUNNING_TIME_TABLE= 1;
    public static final int PUSH_NET_TIME_TABLE= 2;
    public static final int PUSH_TCP_TIME_TABLE= 3;
    public static final int PUSH_APP_RUNNING_TIME_TABLE= 4;
    // for access time of network.
    public static final int PUSH_NET_ACCESS_TIME_TABLE = 5;
    // for ping rtt.
    public static final int PUSH_PING_RTT = 6; 
    
    //给客户端用于管理同批上传数据的key
    public long mKey; 
    public static final int MAX_STATE_LIMIT = 50;
    // 用户的appid 
    public Set<Integer> mAppID = new TreeSet<Integer>();
    //由state聚合而成的类型映射
    public Map<Integer, PushReqTypeStateList> mTypeStateMap = new TreeMap<Integer, PushReqTypeStateList>();
    
    public PushReqUploadTypeStates() {
        super.setType(35);//服务端type,tcp层使用 
    }
    
    /*
     * 返回value中所有state的数量
     */
    public int containStateSize()
    {
    	// Sums the list sizes across all types; a null entry, value or list counts as zero.
    	int totalVal = 0;
    	Set<Map.Entry<Integer,PushReqTypeStateList>> entrys = mTypeStateMap.entrySet();
    	for(Map.Entry<Integer,PushReqTypeStateList> e : entrys)
    	{
    		if(e!= null && e.getValue()!= null&& e.getValue().mStateList != null)
    			totalVal += e.getValue().mStateList.size();
    	}
    	return totalVal;
    }
    
    public int containTypeSize()
    {
    	// Number of types present, or zero when the map is null.
    	if(mTypeStateMap != null)
    		return mTypeStateMap.size();
    	else
    		return 0;
    }
    
    //序列化 
    @Override
    public byte[] marshall() { 
    	marshallInit();
    	// Field order is key, app ids, then the type map; a reader must decode in the same order.
    	pushInt64(mKey);
    	pushCollection(mAppID, Integer.class);
    	pushMap(mTypeStateMap, PushReqTypeStateList.class);
    	return super.marshall();
    }
    

    public ArrayList<PushReqUploadTypeStates> splitBySize(int perPacketSize)
    {
        // A limit smaller than the number of types is rejected and null is returned, so callers
        // must check for null before using the result.
        if(perPacketSize < containTypeSize()) {
            PushLog.inst().log("PushReqUploadTypeStates.splitBySize, invalid size=" + perPacketSize + ", while type size=" + containTypeSize());
            return null;
        }

        ArrayList<PushReqUploadTypeStates> tlkPkts = new ArrayList<PushReqUploadTypeStates>();
        
        // Maps each start time to its (type, state) pairs; because it is a TreeMap, the columns
        // are later visited in ascending start-time order.
        Map<Long, ArrayList<Pair<Integer,PushReqState>>> tmpStateMap = new TreeMap<Long, ArrayList<Pair<Integer,PushReqState>>>();
        for (Map.Entry<Integer, PushReqTypeStateList> tse : mTypeStateMap.entrySet())
        {
            PushReqTypeStateList ts = tse.getValue();
            if(ts != null && ts.mStateList != null)
            {
                int startType = ts.mType;
                ArrayList<PushReqState> states = ts.mStateList; 
                //按照时间戳 聚合state 
                for(PushReqState st : states)
                {
                    ArrayList<Pair<Integer,PushReqState>> lp = tmpStateMap.get(st.mStartTime);
                    if(lp == null) {
                        lp = new ArrayList<Pair<Integer,PushReqState>>();
                    }
                    lp.add(new Pair<Integer,PushReqState>(startType, st));
                    // Storing the list back is needed for a newly created list; for an existing
                    // one it replaces the entry with itself.
                    tmpStateMap.put(st.mStartTime, lp);
                    
                }
            }
        }

        // log print
        for (Map.Entry<Long, ArrayList<Pair<Integer,PushReqState>>> tse : tmpStateMap.entrySet()) {
            String msg = "start=" + tse.getKey() + "; ";
            ArrayList<Pair<Integer,PushReqState>> lst = tse.getValue();
            for (Pair<Integer,PushReqState> p : lst) {
                msg += "(type=" + p.first + ", start=" + p.second.mStartTime + ") ";
            }
            PushLog.inst().log("PushReqUploadTypeStates.splitBySize " + msg);
        }
        
        // Every packet gets a copy of all app ids, including the packets started after a split.
        PushReqUploadTypeStates tmpUplStates = new PushReqUploadTypeStates();
        tmpUplStates.mAppID.addAll(mAppID);
        // for each time column, set type;
        for(Map.Entry<Long, ArrayList<Pair<Integer,PushReqState>>> tse : tmpStateMap.entrySet())
        {
            Long startTime = tse.getKey();
            ArrayList<Pair<Integer,PushReqState>> states = tse.getValue();
            if(startTime == null || states == null) {
                continue;
            }

            // A whole start-time column goes into one packet: if it would push the count past the
            // limit, the current packet is closed first. Example with limit 2 and types 1 and 2
            // each having states at times 100 and 200: column 100 adds 2 states (0+2 is not above
            // 2); column 200 gives 2+2>2, so packet one is closed and packet two holds the
            // time-200 states. A column larger than the limit still goes whole into one packet.
            if((tmpUplStates.containStateSize() + states.size()) > perPacketSize)
            {
                tlkPkts.add(tmpUplStates);
                tmpUplStates = new PushReqUploadTypeStates();
                tmpUplStates.mAppID.addAll(mAppID);
            }
            
            // Overwritten for each column, so a packet's key ends up as the latest start time it
            // holds.
            tmpUplStates.mKey = startTime;
            
            for (Pair<Integer,PushReqState> p : states)
            {
                Integer type = p.first;
                PushReqState state = p.second;
                if(type == null || state == null){
                    continue;
                }

                // States are regrouped under their original type, and the type's list is created
                // on first use in this packet.
                PushReqTypeStateList tsl = tmpUplStates.mTypeStateMap.get(type);
                if(tsl == null){
                    tsl = new PushReqTypeStateList();
                    tsl.mType = type;
                    tmpUplStates.mTypeStateMap.put(tsl.mType, tsl);
                }
                tsl.mStateList.add(state);
            }
        }
        // The last packet is always added, so with no states the result is one packet holding only
        // the app ids.
        tlkPkts.add(tmpUplStates);
        
        return tlkPkts;
    }
    
    @Override
    public String toString()
    {
    	// Builds a debug string of the key, the state count, the app ids and each type list.
    	String str = "{key=" + mKey + ", size=" + containStateSize() + "; appid=(";
    	if(mAppID != null) {
			for(Integer appid : mAppID) {
				str += " " + appid;
			}
		}
		str += " ); ";
		
    	if(mTypeStateMap != null) {
    		for(Map.Entry<Integer, PushReqTypeStateList> e : mTypeStateMap.entrySet()) {
    			str += (e.getValue() == null ? "null" : e.getValue().toString()) + "; ";
    		}
    	}
    	str += "}";
    	return str;
    }
    
    //每个类型的数据状态集 
    public static class PushReqTypeStateList extends Marshallable {

        public int mType;
        public ArrayList<PushReqState> mStateList = new ArrayList<PushReqState>();
    
        @Override
        public byte[] marshall() { 
        	marshallInit();
        	pushInt(mType);
        	pushCollection(mStateList, PushReqState.class);
        	return super.marshall();
        }
        
        public String toString() {
        	String str = "[type=" + mType + " :";
        	if(mStateList != null) {
        		for(PushReqState state : mStateList) {
        			str += (state == null ? "": " " + state.toString());
        		}
        	}
        	str += "]";
        	return str;
        }

		@Override
		public void marshall(ByteBuffer bb) {
			super.marshall(bb);
			pushInt(mType);
        	pushCollection(mStateList, PushReqState.class);
		}
    }
        
    //数据状态 
    public static class PushReqState extends Marshallable {
        public int mState;
        public long mStartTime;
        public long mEndTime;
    
        @Override
        public byte[] marshall() { 
        	marshallInit();
        	pushInt(mState);
        	pushInt64(mStartTime);
        	pushInt64(mEndTime);
        	return super.marshall();
        }
        
        public String toString() {
        	return "(" + "state: " + mState + ", start=" + mStartTime + ", end=" + mEndTime + ")";
        }

		@Override
		public void marshall(ByteBuffer bb) {
			super.marshall(bb);
			pushInt(mState);
        	pushInt64(mStartTime);
        	pushInt64(mEndTime);
		}
    }
}
