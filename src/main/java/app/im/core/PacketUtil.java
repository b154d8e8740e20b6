/*
 * Splits a collection or map into consecutive chunks of at most a given size, 100 by default,
 * keeping the source's iteration order across chunks. Every entry point uses the same loop shape
 * and edge rules: null input returns null, and empty input returns a list holding one empty chunk.
 * A final partial chunk is kept, but an empty trailing one is not. Map chunks are TreeMaps, so
 * each chunk is re-sorted by key. Uid chunks convert each Long to a 32-bit int first.
 */
package app.im.core;

import com.duowan.mobile.utils.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.TreeMap;

/**
 * 用于将大量的无序元素(数组类型、HashSet类型、HashMap类型)按规则分割成小片元素
 * 
 */
public class PacketUtil {

	/**
	 * 默认每个子包的元素数
	 */
	private static final int maxSubPckElemNum = 100;

	/**
	 * 将有序的、无序的、无重复元素的Collection data 按elemNumPerSeg分割成若干个有序子集ArrayList<T>
	 * 
	 * 
	 * @param data
	 *            元素集Collection
	 * @param elemNumPerSeg
	 *            每段元素子集的元素量
	 * @return 将data分割得到的元素子集序列ArrayList<ArrayList<T>>
	 * 
	 * */
	private static <T> ArrayList<ArrayList<T>> subpackage(
			Collection<T> data,
			int elemNumPerSeg) {
		if (data == null) {
			Logger.info(
					"ImModule",
					"subpackageCollection data=null, elemNumPerPacket=%d, return ArrayList<ArrayList<T>>=null",
					elemNumPerSeg);
			return null;
		}
        
		ArrayList<ArrayList<T>> ret = new ArrayList<ArrayList<T>>();
		ArrayList<T> curSeg = new ArrayList<T>();

		//没有元素，返回只含一个空段的结果集
		if (data.isEmpty()) {
			// The result is a single empty chunk, so a caller looping over the result runs its
			// body once.
			ret.add(curSeg);
			Logger.info(
					"ImModule",
					"subpackageCollection data.size=%d, elemNumPerPacket=%d, return ArrayList<ArrayList<T>>.size=%d",
					data.size(), elemNumPerSeg, ret.size());
			return ret;
		}

		// curElemNum stays one ahead of the current chunk's size, so the test after each add fires
		// exactly when the chunk holds elemNumPerSeg items. With 250 items and 100 per chunk, the
		// chunk sizes are 100, 100 and 50. An elemNumPerSeg of 1 or less puts every item in its
		// own chunk, since the counter reaches 2 after the first add.
		int curElemNum = 1;
		for (T d : data) {
			curSeg.add(d);
			curElemNum++;
            if (curElemNum > elemNumPerSeg) //超过最大容量，新建段
            {
            	ret.add(curSeg);
				curSeg = new ArrayList<T>();
				curElemNum = 1;
            }
		}
		
		// With an exact multiple, for example 200 items and 100 per chunk, the loop has just
		// started a fresh empty chunk. It is dropped here, giving 2 chunks rather than 3.
		if(!curSeg.isEmpty()){
			ret.add(curSeg);
		}

		Logger.info(
				"ImModule",
				"subpackageCollection data.size=%d, elemNumPerPacket=%d, return ArrayList<ArrayList<T>>.size=%d",
				data.size(), elemNumPerSeg, ret.size());
		return ret;
	}
	
    public static  ArrayList< ArrayList< Integer>> subpackageUids( Collection< Long> data) {
        // This method always splits at the default of 100; this local is used only in the log
        // output, while the loop tests maxSubPckElemNum directly.
        Integer elemNumPerSeg = maxSubPckElemNum;
        
        if (data == null) {
			Logger.info(
					"ImModule",
					"subpackageUidCollection data=null, elemNumPerPacket=%d, return ArrayList<ArrayList<T>>=null",
					elemNumPerSeg);
			return null;
		}
        
        ArrayList< ArrayList< Integer>> segs = new ArrayList< ArrayList< Integer>>();
        ArrayList< Integer> curSeg = new ArrayList< Integer>();

        //没有元素，返回只含一个空段的结果集
        if (data.isEmpty()) {
            segs.add(curSeg);
            Logger.info(
					"ImModule",
					"subpackageUidCollection data.size=%d, elemNumPerPacket=%d, return ArrayList<ArrayList<T>>.size=%d",
					data.size(), elemNumPerSeg, segs.size());
            return segs;
        }

        int curElemNum = 1;
        
        for(Long uid:data){
            
            {
            	// Each uid must be non-null because it is unboxed here. Values outside
            	// 0..4294967295 become -1 through SeqUtil.uidToInt.
            	curSeg.add(SeqUtil.uidToInt(uid));
                curElemNum++;
                if (curElemNum > maxSubPckElemNum) //超过最大容量，新建段
                {
                    segs.add(curSeg);
                    curSeg = new ArrayList< Integer>();
                    curElemNum = 1;
                }
            }
        }
        if ( !curSeg.isEmpty())
        {
            segs.add(curSeg);
        }
        
        Logger.info(
				"ImModule",
				"subpackageUidCollection data.size=%d, elemNumPerPacket=%d, return ArrayList<ArrayList<T>>.size=%d",
				data.size(), elemNumPerSeg, segs.size());
        return segs;
    }
	
	/**
	 * 将有序的、无序的、无重复元素的Collection data 按默认元素数分割成若干个有序子集ArrayList<T>
	 * 
	 * 
	 * @param data
	 *            元素集Collection
	 * @return 将data分割得到的元素子集序列ArrayList<ArrayList<T>>
	 * 
	 * */
	public static <T> ArrayList<ArrayList<T>> subpackage(Collection<T> data) {
		return subpackage(data, maxSubPckElemNum);
	}

	/**
	 * 将Map data 按elemNumPerSeg分割成若干个有序子集TreeMap<K, V>
	 * 
	 * 
	 * @param data
	 *            元素集Map
	 * @param elemNumPerSeg
	 *            每段元素子集的元素量
	 * @return 将data分割得到的元素子集序列ArrayList<TreeMap<K, V>>
	 * 
	 * */
	public static < K, V> ArrayList<TreeMap< K, V>> subpackageMap(
			Map<K, V> data, int elemNumPerSeg) {
		if (data == null) {
			Logger.info(
					"ImModule",
					"subpackageMap data=null, elemNumPerPacket=%d, return ArrayList<ArrayList<T>>.size=null",
					elemNumPerSeg);
			return null;
		}

		ArrayList<TreeMap<K, V>> ret = new ArrayList<TreeMap<K, V>>();
		// TreeMap uses the keys' natural order, so keys must be Comparable and non-null or put
		// throws. Chunk boundaries still follow the iteration order of data, so keys are sorted
		// within a chunk but not across chunks unless data is already sorted.
		TreeMap<K, V> curSegKVs = new TreeMap<K, V>();

		// 没有元素，返回只含一个空段的结果集
		if (data.isEmpty()) {
			ret.add(curSegKVs);
			Logger.info(
					"ImModule",
					"subpackageMap data.size=%d, elemNumPerPacket=%d, return ArrayList<ArrayList<T>>.size=%d",
					data.size(), elemNumPerSeg, ret.size());
			return ret;
		}

		int curElemNum = 1;
		for (Map.Entry<K, V> e : data.entrySet()) {
			curSegKVs.put(e.getKey(), e.getValue());
			curElemNum++;
			if (curElemNum > elemNumPerSeg) // 超过最大容量，新建段
			{
				ret.add(curSegKVs);
				curSegKVs = new TreeMap<K, V>();
				curElemNum = 1;
			}
		}

		if (!curSegKVs.isEmpty()) {
			ret.add(curSegKVs);
		}

		Logger.info(
				"ImModule",
				"subpackageMap data.size=%d, elemNumPerPacket=%d, return ArrayList<ArrayList<T>>.size=%d",
				data.size(), elemNumPerSeg, ret.size());
		return ret;
	}

	/**
	 * 将Map data 按默认元素数分割成若干个有序子集TreeMap<K, V>
	 * 
	 * 
	 * @param data
	 *            元素集Map
	 * @return 将data分割得到的元素子集序列ArrayList<TreeMap<K, V>>
	 * 
	 * */
	public static < K, V> ArrayList<TreeMap< K, V>> subpackageMap(
			Map<K, V> data) {
		return subpackageMap(data, maxSubPckElemNum);
	}
}
