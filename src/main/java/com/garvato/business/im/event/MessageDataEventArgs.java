/*
 * Immutable description of one message data item: id, time, a byte kind, a count, a name, a size
 * and an offset. Values are gathered in MessageDataBuilder through chained setters and copied into
 * final fields when build() runs; any field never set stays zero or null.
 */
package com.garvato.business.im.event;

public final class MessageDataEventArgs {

    private final long id;
    private final long time;
    private final byte kind;
    private final int count;
    private final String name;
    private final long size;
    private final long offset;

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public long getTime() {
        return time;
    }

    public byte getKind() {
        return kind;
    }

    /**
     * Private, so instances come only from MessageDataBuilder.build(), which passes itself here.
     */
    private MessageDataEventArgs(MessageDataBuilder builder) {
        this.id = builder.id;
        this.time = builder.time;
        this.kind = builder.kind;
        this.count = builder.count;
        this.name = builder.name;
        this.size = builder.size;
        this.offset = builder.offset;
    }

    /**
     * A fresh builder starts with every number at 0 and name null; each build() call returns a
     * new, separate instance from the current values.
     */
    public static class MessageDataBuilder{
        private long id;
        private long time;
        private byte kind;
        private int count;
        private String name;
        private long size;
        private long offset;

        public MessageDataEventArgs build() {
            return new MessageDataEventArgs(this);
        }

        public MessageDataBuilder setOffset(long offset) {
            this.offset = offset;
            return this;
        }

        public MessageDataBuilder setId(long id) {
            this.id = id;
            return this;
        }

        public MessageDataBuilder setTime(long time) {
            this.time = time;
            return this;
        }

        /**
         * Takes a byte, so an int value must be cast by the caller.
         */
        public MessageDataBuilder setKind(byte kind) {
            this.kind = kind;
            return this;
        }

        public MessageDataBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        public MessageDataBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public MessageDataBuilder setSize(long size) {
            this.size = size;
            return this;
        }
    }
}
