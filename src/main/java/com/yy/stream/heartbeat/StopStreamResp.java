/*
 * Carries the reply to a stop-stream request, a timestamp and an error code, in protobuf wire
 * format; its fields, tags and accepted error codes are the same as in StartStreamResp.
 */
package com.yy.stream.heartbeat;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class StopStreamResp extends com.google.protobuf.nano.MessageNano {

	public long timestamp;
	public int errorCode;

	public StopStreamResp() {
		reset();
	}

	public StopStreamResp reset() {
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
			string = "StopStreamResp";
		return string;
	}

	@Override
	public void writeTo(CodedOutputByteBufferNano output) throws IOException {
		if (timestamp != 0) {
			output.writeInt64(1, timestamp);
		}
		if (errorCode != 0) {
			// An errorCode of 0 is not written, so a reader keeps the 0 from its own reset.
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
	public StopStreamResp mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input) throws IOException {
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
				// which for a fresh object means it stays 0.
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
