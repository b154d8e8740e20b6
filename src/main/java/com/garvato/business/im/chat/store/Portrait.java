/*
 * Immutable value holding six profile fields, kept as a store State. Values are collected on the
 * mutable PortraitBuilder through chained setters. They are copied once into final fields when
 * build() runs, so a built Portrait never changes afterwards. To change one field, start a builder
 * from an existing Portrait, which copies all six values, set that field, and build a new
 * instance.
 */
package com.garvato.business.im.chat.store;

import androidx.annotation.NonNull;

import com.yy.mobile.model.store.State;

public final class Portrait extends com.yy.mobile.model.store.State {
    private final String address;
    private final int count;
    private final String name;
    private final String tag;
    private final String note;
    private final String label;

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getTag() {
        return tag;
    }

    public String getNote() {
        return note;
    }

    /**
     * Private, so instances come only from PortraitBuilder.build(); the builder is also handed to
     * the State superclass.
     */
    private Portrait(PortraitBuilder builder) {
        super(builder);
        this.name = builder.name;
        this.count = builder.count;
        this.label = builder.label;
        this.address = builder.address;
        this.tag = builder.tag;
        this.note = builder.note;
    }

    public static final class PortraitBuilder extends State.Builder<Portrait> {
        private String address;
        private int count;
        private String name;
        private String tag;
        private String note;
        private String label;

        /**
         * A fresh builder starts with count 0 and every string null.
         */
        public PortraitBuilder() {}

        /**
         * Copy constructor: seeds every field from the given Portrait so unset fields keep their
         * old values; it needs a non-null portrait because the fields are read directly.
         */
        public PortraitBuilder(Portrait portrait) {
            super(portrait);
            this.count = portrait.count;
            this.name = portrait.name;
            this.label = portrait.label;
            this.address = portrait.address;
            this.tag = portrait.tag;
            this.note = portrait.note;
        }

        public PortraitBuilder setCount(int count) {
            this.count = count;
            return this;
        }

        public PortraitBuilder setName(String name) {
            this.name = name;
            return this;
        }

        @NonNull
        @Override
        public Portrait build() {
            return new Portrait(this);
        }

        public PortraitBuilder setAddress(String address) {
            this.address = address;
            return this;
        }

        public PortraitBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public PortraitBuilder setNote(String note) {
            this.note = note;
            return this;
        }

        public PortraitBuilder setLabel(String label) {
            this.label = label;
            return this;
        }
    }
}
