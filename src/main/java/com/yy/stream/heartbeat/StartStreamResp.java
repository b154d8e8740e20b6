/*
 * Carries the reply to a start-stream request, a timestamp and an error code, and converts it to
 * and from protobuf wire format with the same default-skipping scheme as the request messages.
 */
package com.yy.stream.heartbeat;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StartStreamResp extends com.google.protobuf.nano.MessageNano {

	public long timestamp;
	public int errorCode;

	public StartStreamResp() {
		reset();
	}

	public StartStreamResp reset() {
		timestamp = 0;
		errorCode = 0;
		// -1 forces the serialized size to be recomputed on the next query.
		cachedSize = -1;
		return this;
	}

	@Override
	public String toString() {
		String string;
		if ((string = super.toString()) == null || string.isEmpty())
			string = "StartStreamResp";
		return string;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
		if (timestamp != 0) {
			output.writeInt64(1, timestamp);
		}
		if (errorCode != 0) {
			// An errorCode of 0 is not written, so a reader sees the 0 left by its own reset.
			output.writeEnum(2, errorCode);
		}
		super.writeTo(output);
	}

	@Override
	protected int computeSerializedSize() {
		int size = super.computeSerializedSize();
		if (timestamp != 0) {
			size += CodedOutputByteBufferNano.computeInt64Size(1, timestamp);
		}
		if (errorCode != 0) {
			size += CodedOutputByteBufferNano.computeEnumSize(2, errorCode);
		}
		return size;
	}

	@Override
	public StartStreamResp mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
		while (true) {
			int tag = input.readTag();
			switch (tag) {
			case 0:
				return this;
			case 8:
				timestamp = input.readInt64();
				break;
			case 16: {
				// Only the listed codes are stored; any other number leaves errorCode unchanged,
				// which for a freshly built object means it reads back as 0.
				int value = input.readEnum();
				// values outside the known set are ignored
				switch (value) {
				case 0:
				case 500:
				case 503:
				case 504:
				case 400:
				case 401:
				case 402:
				case 403:
				case 404:
					errorCode = value;
				}
				break;
			}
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
