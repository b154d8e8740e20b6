/*
 * Holds a stop-stream request as a protobuf-nano message: the stream's settings at stop time plus
 * a list of StopInfo entries and a description. Field numbers 1 to 9 carry the same fields under
 * the same numbers as in StartStreamReq, while 10 and 11 carry stopInfos and description. writeTo
 * and computeSerializedSize skip default values under identical conditions. mergeFrom overwrites
 * scalars and appends StopInfo entries to any already present.
 */
package com.yy.stream.heartbeat;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StopStreamReq extends com.google.protobuf.nano.MessageNano {

	/**
	 * Repeated field 10; reset sets it to StopInfo's shared empty array, and null entries are
	 * skipped when writing.
	 */
	public StopInfo[] stopInfos;
	public long timestamp;
	public String description;
	public int width;
	public int height;
	public int fps;
	public int bitrate;
	public int keyFrameInterval;
	public long sessionId;
	public int mediaType;
	public String streamName;

	public StopStreamReq() {
		reset();
	}

	public StopStreamReq reset() {
		timestamp = 0;
		width = 0;
		height = 0;
		fps = 0;
		bitrate = 0;
		keyFrameInterval = 0;
		sessionId = 0;
		streamName = "";
		mediaType = 0;
		stopInfos = StopInfo.emptyArray();
		description = "";
		// -1 marks the cached size as unknown so it is recomputed.
		cachedSize = -1;
		return this;
	}

	@Override
	public String toString() {
		String string;
		if ((string = super.toString()) == null || string.isEmpty())
			string = "StopStreamReq";
		return string;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
		if (timestamp != 0) {
			output.writeInt64(1, timestamp);
		}
		if (width != 0) {
			output.writeInt32(2, width);
		}
		if (height != 0) {
			output.writeInt32(3, height);
		}
		if (fps != 0) {
			output.writeInt32(4, fps);
		}
		if (bitrate != 0) {
			output.writeInt32(5, bitrate);
		}
		if (keyFrameInterval != 0) {
			output.writeInt32(6, keyFrameInterval);
		}
		if (sessionId != 0) {
			output.writeInt64(7, sessionId);
		}
		if (!streamName.equals("")) {
			output.writeString(8, streamName);
		}
		if (mediaType != 0) {
			output.writeEnum(9, mediaType);
		}
		// Each non-null StopInfo is written as its own length-delimited field-10 record, so three
		// entries produce three tagged records in array order.
		if (stopInfos != null && stopInfos.length > 0) {
            for (int i = 0; i < stopInfos.length; i++) {
                StopInfo element = stopInfos[i];
                if (element != null) {
                    output.writeMessage(10, element);
                }
            }
		}
		if (!description.equals("")) {
			output.writeString(11, description);
		}
		super.writeTo(output);
	}

	@Override
	protected int computeSerializedSize() {
		// Each branch mirrors writeTo; the stopInfos loop must skip exactly the entries writeTo
		// skips so the size matches the written bytes.
		int size = super.computeSerializedSize();
		if (timestamp != 0) {
			size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
		}
		if (width != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(2, width);
		}
		if (height != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(3, height);
		}
		if (fps != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(4, fps);
		}
		if (bitrate != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(5, bitrate);
		}
		if (keyFrameInterval != 0) {
			size += CodedOutputByteBufferNano.computeInt32Size(6, keyFrameInterval);
		}
		if (sessionId != 0) {
			size += CodedOutputByteBufferNano.computeInt64Size(7, sessionId);
		}
		if (!streamName.equals("")) {
			size += CodedOutputByteBufferNano.computeStringSize(8, streamName);
		}
		if (mediaType != 0) {
			size += CodedOutputByteBufferNano.computeEnumSize(9, mediaType);
		}
        if (stopInfos != null && stopInfos.length > 0) {
            for (int i = 0; i < stopInfos.length; i++) {
                StopInfo element = stopInfos[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(10, element);
                }
            }
        }
		if (!description.equals("")) {
			size += CodedOutputByteBufferNano.computeStringSize(11, description);
		}
		return size;
	}

	@Override
	public StopStreamReq mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			case 0:
				return this;
			case 8:
				timestamp = input.readInt64();
				break;
			case 16:
				width = input.readInt32();
				break;
			case 24:
				height = input.readInt32();
				break;
			case 32:
				fps = input.readInt32();
				break;
			case 40:
				bitrate = input.readInt32();
				break;
			case 48:
				keyFrameInterval = input.readInt32();
				break;
			case 56:
				sessionId = input.readInt64();
				break;
			case 66:
				streamName = input.readString();
				break;
			case 72: {
				// The raw number is copied into mediaType only if it is one of the listed values,
				// the same set StartStreamReq accepts; otherwise the field keeps its previous
				// value.
				int value = input.readEnum();
				// values outside the known set are ignored
				switch (value) {
				case 0:
				case 404:
				case 1000:
				case 100:
				case 101:
				case 102:
				case 103:
				case 104:
				case 105:
				case 106:
				case 107:
				case 108:
				case 109:
				case 110:
					mediaType = value;
				}
				break;
			}
			case 82: {
				// Counts consecutive tag-82 records (field 10, length-delimited: 10*8+2),
				// including the one whose tag was just read.
				int arraySize = WireFormatNano.getRepeatedFieldArrayLength(input, 82);
				// New entries are appended after any already present: with 1 existing entry and 2
				// records, the array has 3 slots and slots 1-2 are filled.
				int i = stopInfos == null ? 0 : stopInfos.length;
				StopInfo[] newArray = new StopInfo[i + arraySize];
				if (i != 0) {
					System.arraycopy(stopInfos, 0, newArray, 0, i);
				}
				// All but the last element consume the following tag; the last leaves tag reading
				// to the outer loop.
				for (; i < newArray.length - 1; i++) {
					newArray[i] = new StopInfo();
					input.readMessage(newArray[i]);
					input.readTag();
				}
				newArray[i] = new StopInfo();
				input.readMessage(newArray[i]);
				stopInfos = newArray;
				break;
			}
			// Tag 90 here is field 11 as a string, whereas in StartStreamReq the same tag number
			// is the attrs list.
			case 90:
				description = input.readString();
				break;
			default: {
				if (!WireFormatNano.parseUnknownField(input, tag)) {
					return this;
				}
				break;
			}
			}
		}
	}
}
