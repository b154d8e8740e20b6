/*
 * Describes one attribute of a stream as a protobuf-nano message: a key with a typed value, plus
 * codec, profile, level, priority and bitrate and frame-rate bounds. It serves as the repeated
 * attrs entries of StartStreamReq. emptyArray shares a single zero-length array for empty lists.
 * writeTo, computeSerializedSize and mergeFrom all use field numbers 1 to 11 in the same order.
 */
package com.yy.stream.heartbeat;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StreamAttr extends com.google.protobuf.nano.MessageNano {

	/**
	 * volatile so the double-checked initialization in emptyArray publishes the array correctly to
	 * other threads.
	 */
	private static volatile StreamAttr[] cachedEmptyArray;
	public String key;
	public int valueType;
	public String value;
	/**
	 * Written as fields 9, 10 and 11; reset gives them empty strings, and empty strings are not
	 * written.
	 */
	public String codec, profile, level;
	public int priority;
	public int minBitrate;
	public int maxBitrate;
	public int minFps;
	public int maxFps;

	public static StreamAttr[] emptyArray() {
		// Checked once without the lock and again under it, so at most one array is created even
		// when threads race.
		if (cachedEmptyArray == null) {
			synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
				if (cachedEmptyArray == null) {
					cachedEmptyArray = new StreamAttr[0];
				}
			}
		}
		return cachedEmptyArray;
	}

	public StreamAttr() {
		reset();
	}

	public StreamAttr reset() {
		key = "";
		valueType = 0;
		value = "";
		priority = 0;
		minBitrate = 0;
		maxBitrate = 0;
		minFps = 0;
		maxFps = 0;
		codec = "";
		profile = "";
		level = "";
		// -1 marks the cached size as unknown so it is recomputed.
		cachedSize = -1;
		return this;
	}

	@Override
	public String toString() {
		String string;
		if ((string = super.toString()) == null || string.isEmpty())
			string = "StreamAttr";
		return string;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
		// Every string field must be non-null before writing because equals is called on each;
		// reset supplies empty strings.
		if (!key.equals("")) {
			output.writeString(1, key);
		}
		if (valueType != 0) {
			output.writeEnum(2, valueType);
		}
		if (!value.equals("")) {
			output.writeString(3, value);
		}
		if (priority != 0) {
			output.writeInt32(4, priority);
		}
		if (minBitrate != 0) {
			output.writeInt32(5, minBitrate);
		}
		if (maxBitrate != 0) {
			output.writeInt32(6, maxBitrate);
		}
		if (minFps != 0) {
			output.writeInt32(7, minFps);
		}
		if (maxFps != 0) {
			output.writeInt32(8, maxFps);
		}
		if (!codec.equals("")) {
			output.writeString(9, codec);
		}
		if (!profile.equals("")) {
			output.writeString(10, profile);
		}
		if (!level.equals("")) {
			output.writeString(11, level);
		}
		super.writeTo(output);
	}

	@Override
	protected int computeSerializedSize() {
		// Each branch mirrors writeTo with the same condition and field number; if one side
		// changes without the other, the computed size no longer matches the written bytes.
		int size = super.computeSerializedSize();
		if (!key.equals("")) {
			size += CodedOutputByteBufferNano.computeStringSize(1, key);
		}
		if (valueType != 0) {
			size += CodedOutputByteBufferNano.computeEnumSize(2, valueType);
		}
		if (!value.equals("")) {
			size += CodedOutputByteBufferNano.computeStringSize(3, value);
		}
		if (priority != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(4, priority);
		}
		if (minBitrate != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(5, minBitrate);
		}
		if (maxBitrate != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(6, maxBitrate);
		}
		if (minFps != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(7, minFps);
		}
		if (maxFps != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(8, maxFps);
		}
		if (!codec.equals("")) {
			size += CodedOutputByteBufferNano.computeStringSize(9, codec);
		}
		if (!profile.equals("")) {
			size += CodedOutputByteBufferNano.computeStringSize(10, profile);
		}
		if (!level.equals("")) {
			size += CodedOutputByteBufferNano.computeStringSize(11, level);
		}

		return size;
	}

	@Override
	public StreamAttr mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			case 0:
				return this;
			case 10:
				key = input.readString();
				break;
			case 16: {
				// This block-local holds the raw enum number; only 0 through 5 are copied into
				// valueType, and any other number leaves it unchanged.
				int value = input.readEnum();
				// values outside the known set are ignored
				switch (value) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
					valueType = value;
				}
				break;
			}
			case 26:
				// Tag 26 is field 3 length-delimited (3*8+2); this.value names the String field.
				this.value = input.readString();
				break;
			case 32:
				priority = input.readInt32();
				break;
			case 40:
				minBitrate = input.readInt32();
				break;
			case 48:
				maxBitrate = input.readInt32();
				break;
			case 56:
				minFps = input.readInt32();
				break;
			case 64:
				maxFps = input.readInt32();
				break;
			case 74:
				codec = input.readString();
				break;
			case 82:
				profile = input.readString();
				break;
			case 90:
				level = input.readString();
				break;
			default: {
				// Unknown tags are skipped; a false return ends this message.
				if (!WireFormatNano.parseUnknownField(input, tag)) {
					return this;
				}
				break;
			}
			}
		}
	}
}
