/*
 * Dynamic-proxy handler that answers each interface call from a per-method result cache and calls
 * the wrapped target only on a miss. Results are keyed by the Method alone, so different arguments
 * get the same cached value. Each stored result is handed to a single-thread scheduler that evicts
 * it through CacheEntryExpiryTask, unless the expiry is -1. Failures are counted per method, and
 * once a method's calls have thrown four times the target is no longer invoked and null is
 * returned.
 */
package satellite.yy.com.device;

import android.util.Pair;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 动态代理调用处理器，缓存方法的返回值并在过期时间后移除（-1 表示不过期），
 * 某方法调用失败超过 3 次后不再调用。
 * 
 */
public class CachingInvocationHandler implements InvocationHandler {
    /**
     * Failure counts per method; they are only ever incremented, so a blocked method stays blocked
     * for this handler's lifetime.
     */
    private HashMap<Method, Integer> callCounts = new HashMap<>();
    
    /**
     * Written by invoke and pruned by CacheEntryExpiryTask on the scheduler thread; the
     * copy-on-write set lets that removal happen while invoke iterates, without a
     * ConcurrentModificationException.
     */
    Set<Pair<Method, Object>> cache = new CopyOnWriteArraySet<>();

    private EquipmentInfo target;
    
    private int expireMillis = 1000;
    
    private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public CachingInvocationHandler(EquipmentInfo target) {
        this.target = target;
    }
    
    public CachingInvocationHandler(EquipmentInfo target, int expireMillis) {
        this.target = target;
        this.expireMillis = expireMillis;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        Object returnValue = null;
        try {
            // A null count means no failures yet; counts 1 to 3 still allow calls, and at 4 the
            // body is skipped and null returned.
            if (callCounts.get(method) == null || callCounts.get(method) <= 3) {
                boolean cacheHit = false;
                for (Pair<Method, Object> cacheItem : cache) {
                    if (cacheItem.first.equals(method)) {
                        returnValue = cacheItem.second;
                        cacheHit = true;
                        break;
                    }
                }
                if (!cacheHit) {
                    // An exception thrown by the target arrives wrapped and goes to the catch
                    // below, so nothing is cached for that call.
                    returnValue = method.invoke(target, args);
                    cacheResult(new Pair(method, returnValue));
                }
            }
        } catch (Exception e) {
            Integer callCount = callCounts.get(method);
            if (callCount == null) {
                callCounts.put(method, 1);
            } else {
                callCounts.put(method, callCount + 1);
            }
        }
        return returnValue;
    }

    private void cacheResult(Pair<Method, Object> pair) {
        cache.add(pair);
        // -1 keeps the result for good; any other value, such as the default 1000, schedules
        // eviction that many milliseconds later.
        if (expireMillis != -1) {
            scheduler.schedule(new CacheEntryExpiryTask(this, pair), expireMillis, TimeUnit.MILLISECONDS);
        }
    }

}
