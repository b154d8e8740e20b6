/*
 * Holds the parameters of a start-stream request as a protobuf-nano message and converts it to and
 * from the protobuf wire format. reset fills every field with a zero or empty default, and writeTo
 * emits only the fields that differ from those defaults. computeSerializedSize adds up the bytes
 * for exactly the same fields under the same conditions, so the two methods must change together.
 * mergeFrom reads tags until the input ends: it overwrites scalar fields and appends to the attrs
 * and extras arrays, so merging twice accumulates array entries.
 */
package com.yy.stream.heartbeat;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StartStreamReq extends com.google.protobuf.nano.MessageNano {

	public String streamName;
	/**
	 * Repeated field 12; reset sets it to the shared zero-length array, and null entries are
	 * skipped when writing.
	 */
	public TransferInfoProto[] extras;

	public long timestamp;
	public int width;
	public int height;
	public int fps;
	public int bitrate;
	public int keyFrameInterval;
	public long sessionId;
	public int mediaType;
	public String token;
    /**
     * Repeated field 11; reset leaves it as the shared zero-length array rather than null.
     */
    public StreamAttr[] attrs;
	public String url;

	public StartStreamReq() {
		// reset guarantees no String field starts as null, which matters because writeTo and
		// computeSerializedSize call equals on each of them.
		reset();
	}

	public StartStreamReq reset() {
		timestamp = 0;
		width = 0;
		height = 0;
		fps = 0;
		bitrate = 0;
		keyFrameInterval = 0;
		sessionId = 0;
		streamName = "";
		mediaType = 0;
		token = "";
		attrs = StreamAttr.emptyArray();
		extras = TransferInfoProto.emptyArray();
		url = "";
		// -1 marks the cached serialized size as unknown so it is recomputed after the fields
		// change.
		cachedSize = -1;
		return this;
	}

	@Override
	public String toString() {
		String string;
		// Falls back to the class name when the base class produces no text.
		if ((string = super.toString()) == null || string.isEmpty())
			string = "StartStreamReq";
		return string;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
		// A field equal to its default is not written at all; a reader that finds it absent keeps
		// its own reset default, so 0 and "" still round-trip.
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
		if (!token.equals("")) {
			output.writeString(10, token);
		}
		if (attrs != null) {
			for (int i = 0; i < attrs.length; i++) {
				StreamAttr element = attrs[i];
				if (element != null) {
					output.writeMessage(11, element);
				}
			}
		}
        if (extras != null && extras.length > 0) {
            for (int i = 0; i < extras.length; i++) {
                TransferInfoProto element = extras[i];
                if (element != null) {
                    output.writeMessage(12, element);
                }
            }
        }
		if (!url.equals("")) {
			output.writeString(13, url);
		}
		super.writeTo(output);
	}

	@Override
	protected int computeSerializedSize() {
		// Each branch mirrors a branch in writeTo with the same condition and field number; if one
		// side changes without the other, the computed size no longer matches the bytes actually
		// written.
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
		if (!token.equals("")) {
			size += CodedOutputByteBufferNano.computeStringSize(10, token);
		}
		if (attrs != null) {
			for (int i = 0; i < attrs.length; i++) {
				StreamAttr element = attrs[i];
				if (element != null) {
					size += CodedOutputByteBufferNano.computeMessageSize(11, element);
				}
			}
		}
        if (extras != null && extras.length > 0) {
            for (int i = 0; i < extras.length; i++) {
                TransferInfoProto element = extras[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(12, element);
                }
            }
        }
		if (!url.equals("")) {
			size += CodedOutputByteBufferNano.computeStringSize(13, url);
		}
		return size;
	}

	@Override
	public StartStreamReq mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
		while (true) {
			// A tag is the field number shifted left three bits plus the wire type, so 8 is field
			// 1 as a varint and 66 is field 8 length-delimited (8*8+2); readTag returns 0 at the
			// end of input.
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
				// The raw number is read first and copied into mediaType only if it matches one of
				// the listed cases; otherwise mediaType keeps its previous value.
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
			case 82:
				token = input.readString();
				break;
			case 90: {
				// Counts how many field-11 records follow back to back, including the one whose
				// tag was just read, so the array grows only once for the whole run.
				int arraySize = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
				// Existing entries are kept and new ones appended: with 2 attrs already present
				// and 3 consecutive records, newArray has 5 slots, slots 0-1 are copied and slots
				// 2-4 are filled here.
				int i = attrs == null ? 0 : attrs.length;
				StreamAttr[] newArray = new StreamAttr[i + arraySize];
				if (i != 0) {
					System.arraycopy(attrs, 0, newArray, 0, i);
				}
				for (; i < newArray.length - 1; i++) {
					newArray[i] = new StreamAttr();
					input.readMessage(newArray[i]);
					// Consumes the next field-11 tag so the following readMessage starts at its
					// length prefix; the last element skips this because the outer loop's readTag
					// reads whatever comes next.
					input.readTag();
				}
				newArray[i] = new StreamAttr();
				input.readMessage(newArray[i]);
				attrs = newArray;
				break;
			}
            case 98: {
                // Same append scheme as attrs, applied to consecutive field-12 records.
                int arraySize = WireFormatNano.getRepeatedFieldArrayLength(input, 98);
                int i = extras == null ? 0 : extras.length;
                TransferInfoProto[] newArray = new TransferInfoProto[i + arraySize];
                if (i != 0) {
                    System.arraycopy(extras, 0, newArray, 0, i);
                }
                for (; i < newArray.length - 1; i++) {
                    newArray[i] = new TransferInfoProto();
                    input.readMessage(newArray[i]);
                    input.readTag();
                }
                newArray[i] = new TransferInfoProto();
                input.readMessage(newArray[i]);
                extras = newArray;
                break;
            }
			case 106:
				url = input.readString();
				break;
			default: {
				// Unknown tags are skipped; a false return ends parsing of this message.
				if (!WireFormatNano.parseUnknownField(input, tag)) {
					return this;
				}
				break;
			}
			}
		}
	}
}
