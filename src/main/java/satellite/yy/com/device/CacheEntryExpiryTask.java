/*
 * Delayed task that evicts a result from a CachingInvocationHandler's shared cache, matching by
 * method alone, so it removes the first entry found for that method.
 */
package satellite.yy.com.device;

import android.util.Pair;

import java.lang.reflect.Method;
import java.util.TimerTask;

class CacheEntryExpiryTask extends TimerTask {
    final CachingInvocationHandler handler;

    final Pair entry;

    CacheEntryExpiryTask(CachingInvocationHandler handler, Pair entry) {
        this.handler = handler;
        this.entry = entry;
    }

    @Override
    public void run() {
        // Stays null when no entry matches, and removing null leaves the set unchanged.
        Pair removeTarget = null;
        for (Pair item : handler.cache) {
            if (((Method) item.first).equals(entry.first)) {
                removeTarget = item;
                break;
            }
        }
        handler.cache.remove(removeTarget);
    }
}
