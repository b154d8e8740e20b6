/*
 * Base for consumers that hold at most one StreamerInfo. A null value means waiting, wakeup stores
 * an item (null returns the consumer to waiting), and setProxy links the consumer to a
 * ConsumerProxy by registering it there. consume returns null here, so a subclass must override it
 * to yield anything.
 */
package com.garvato.business.prop;

import androidx.annotation.NonNull;

public abstract class AbstractStreamConsumer implements TypedMarker<StreamerInfo> {
    /**
     * 代表一个代理，这个代理可以对所有消费者信息进行唤醒
     */
    protected ConsumerProxy mConsumerProxy;
    /**
     * 当前持有的礼物信息，为 null 时处于等待状态
     */
    protected StreamerInfo mStreamer;

    public boolean isWaiting() {
        return mStreamer == null;
    }

    /**
     * 设置代理，并将自身注册到该代理中。
     */
    public void setProxy(@NonNull ConsumerProxy proxy) {
        mConsumerProxy = proxy;
        proxy.register(this);
    }

    public StreamerInfo getCurrentGoods() {
        return mStreamer;
    }

    public void wakeup(StreamerInfo streamer) {
        this.mStreamer = streamer;
    }

    /**
     * 消费礼物，默认实现不消费任何内容。
     *
     * @return null 代表消费失败
     */
    public StreamerInfo consume() {
        return null;
    }
}
