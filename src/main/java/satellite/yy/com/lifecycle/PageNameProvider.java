/*
 * Lets a context supply its own page name through resolveChannel.
 */
package satellite.yy.com.lifecycle;

import android.content.Context;

/**
 * 为给定 context 提供自定义名字的协议。
 */
public interface PageNameProvider {

    String resolveChannel(Context context);
}
