/*
 * Describes one reason a stream stopped as a protobuf-nano message, used for the repeated
 * stopInfos entries inside StopStreamReq. emptyArray hands out one shared zero-length array for
 * empty repeated fields. The write, size and merge methods all use field numbers 1 to 4 with the
 * same default-skipping conditions.
 */
package com.yy.stream.heartbeat;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StopInfo extends com.google.protobuf.nano.MessageNano {

	/**
	 * volatile so that the double-checked initialization in emptyArray publishes the array
	 * correctly to other threads.
	 */
	private static volatile StopInfo[] cachedEmptyArray;
	public String reason;
	public int stopType;
	public int duration;
	public int statusCode;

	public static StopInfo[] emptyArray() {
		// Checked once without the lock and again under it, so at most one array is created even
		// when threads race.
		if (cachedEmptyArray == null) {
			synchronized (com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
				if (cachedEmptyArray == null) {
					cachedEmptyArray = new StopInfo[0];
				}
			}
		}
		return cachedEmptyArray;
	}

	public StopInfo() {
        reset();
	}

	public StopInfo reset() {
		reason = "";
		stopType = 0;
		duration = 0;
		statusCode = 0;
		// -1 marks the cached size as unknown so it is recomputed.
		cachedSize = -1;
		return this;
	}
    @Override
    public String toString() {
        String string;
        if ((string = super.toString()) == null || string.isEmpty())
            string = "StopInfo";
        return string;
    }
	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
		// reason must be non-null here because equals is called on it; reset gives it an empty
		// string.
		if (!reason.equals("")) {
			output.writeString(1, reason);
		}
		if (stopType != 0) {
			output.writeEnum(2, stopType);
		}
		if (duration != 0) {
			output.writeInt32(3, duration);
		}
		if (statusCode != 0) {
			output.writeInt32(4, statusCode);
		}
		super.writeTo(output);
	}

	@Override
	protected int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if (!reason.equals("")) {
			size += CodedOutputByteBufferNano.computeStringSize(1, reason);
		}
		if (stopType != 0) {
			size += CodedOutputByteBufferNano.computeEnumSize(2, stopType);
		}
		if (duration != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(3, duration);
		}
		if (statusCode != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(4, statusCode);
		}
		return size;
	}

	@Override
	public StopInfo mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			case 0:
				return this;
			case 10:
				reason = input.readString();
				break;
			case 16: {
				// Only 0 through 5 are stored; any other number leaves stopType at its previous
				// value.
				int value = input.readEnum();
				// values outside the known set are ignored
				switch (value) {
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
					stopType = value;
				}
				break;
			}
			case 24:
				duration = input.readInt32();
				break;
			case 32:
				statusCode = input.readInt32();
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
