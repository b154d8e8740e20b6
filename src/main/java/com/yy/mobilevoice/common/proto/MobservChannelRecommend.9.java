package com.yy.mobilevoice.common.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class MobservChannelRecommend {

	public interface YypPageQueryRecommendChannelListRespOrBuilder extends MessageLiteOrBuilder {
		boolean getEmpty();

		List<RecommendPiazza> getFilteredPiazzaBcList();

		RecommendPiazza getFilteredPiazzaBc(int index);

		int getFilteredPiazzaBcCount();

		List<RecommendPiazza> getDefaultPiazzaBcList();

		RecommendPiazza getDefaultPiazzaBc(int index);

		int getDefaultPiazzaBcCount();
	}

	/**
	 * Response message with a flag and two repeated RecommendPiazza lists, field numbers 1 to 3,
	 * using the lite runtime.
	 */
	public static final class YypPageQueryRecommendChannelListResp extends GeneratedMessageLite<YypPageQueryRecommendChannelListResp, YypPageQueryRecommendChannelListResp.Builder> implements YypPageQueryRecommendChannelListRespOrBuilder {
		private static final YypPageQueryRecommendChannelListResp DEFAULT_INSTANCE;
		private static volatile com.google.protobuf.Parser<YypPageQueryRecommendChannelListResp> PARSER;
			
		private int bitField0_;
		public static final int EMPTY_FIELD_NUMBER = 1;
		private boolean empty_;
		public static final int FILTEREDPIAZZABC_FIELD_NUMBER = 2;
		private Internal.ProtobufList<RecommendPiazza> filteredPiazzaBc_ = emptyProtobufList();
		public static final int DEFAULTPIAZZABC_FIELD_NUMBER = 3;
		private Internal.ProtobufList<RecommendPiazza> defaultPiazzaBc_ = emptyProtobufList();
		
		private YypPageQueryRecommendChannelListResp() {
		}

		public boolean getEmpty() {
			return empty_;
		}

		private void setEmpty(boolean value){
			empty_ = value;
		}

		private void clearEmpty(){
			empty_ = false;
		}

		/**
		 * Returns the internal list directly; after makeImmutable it cannot be changed through
		 * this reference.
		 */
		public List<RecommendPiazza> getFilteredPiazzaBcList() {
			return filteredPiazzaBc_;
		}

		public List<? extends RecommendPiazzaOrBuilder> getFilteredPiazzaBcOrBuilderList() {
			return filteredPiazzaBc_;
		}

		public RecommendPiazza getFilteredPiazzaBc(int index) {
			return filteredPiazzaBc_.get(index);
		}

		public RecommendPiazzaOrBuilder getFilteredPiazzaBcOrBuilder(int index) {
			return filteredPiazzaBc_.get(index);
		}

		public int getFilteredPiazzaBcCount() {
			return filteredPiazzaBc_.size();
		}
		
		/**
		 * Copies the list only when it is not modifiable, so repeated edits to one instance copy
		 * at most once.
		 */
		private void ensureFilteredPiazzaBcIsMutable() {
			if (!filteredPiazzaBc_.isModifiable()) {
				filteredPiazzaBc_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(filteredPiazzaBc_);
			}
		}

		private void setFilteredPiazzaBc(int index, RecommendPiazza value) {
			// Null elements are rejected up front so the list never holds a null that would fail
			// later during serialization.
			if (value == null) {
				throw new NullPointerException();
			}
			ensureFilteredPiazzaBcIsMutable();
			filteredPiazzaBc_.set(index, value);
		}

		/**
		 * The builder is built at call time; later changes to that builder do not reach this list.
		 */
		private void setFilteredPiazzaBc(int index, RecommendPiazza.Builder builderForValue) {
			ensureFilteredPiazzaBcIsMutable();
			filteredPiazzaBc_.set(index, builderForValue.build());
		}

		private void addFilteredPiazzaBc(RecommendPiazza value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureFilteredPiazzaBcIsMutable();
			filteredPiazzaBc_.add(value);
		}

		private void addFilteredPiazzaBc(int index, RecommendPiazza value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureFilteredPiazzaBcIsMutable();
			filteredPiazzaBc_.add(index, value);
		}

		private void addFilteredPiazzaBc(RecommendPiazza.Builder builderForValue) {
			ensureFilteredPiazzaBcIsMutable();
			filteredPiazzaBc_.add(builderForValue.build());
		}

		private void addFilteredPiazzaBc(int index, RecommendPiazza.Builder builderForValue) {
			ensureFilteredPiazzaBcIsMutable();
			filteredPiazzaBc_.add(index, builderForValue.build());
		}

		/**
		 * Stores the values through the library helper after making the list mutable; the order of
		 * values is kept.
		 */
		private void addAllFilteredPiazzaBc(Iterable<? extends RecommendPiazza> values) {
			ensureFilteredPiazzaBcIsMutable();
			com.google.protobuf.AbstractMessageLite.addAll(values, filteredPiazzaBc_);
		}

		/**
		 * Resets to the shared empty list instead of clearing in place, so a frozen list is never
		 * modified.
		 */
		private void clearFilteredPiazzaBc() {
			filteredPiazzaBc_ = emptyProtobufList();
		}

		private void removeFilteredPiazzaBc(int index) {
			ensureFilteredPiazzaBcIsMutable();
			filteredPiazzaBc_.remove(index);
		}

		public List<RecommendPiazza> getDefaultPiazzaBcList() {
			return defaultPiazzaBc_;
		}

		public List<? extends RecommendPiazzaOrBuilder> getDefaultPiazzaBcOrBuilderList() {
			return defaultPiazzaBc_;
		}

		public RecommendPiazza getDefaultPiazzaBc(int index) {
			return defaultPiazzaBc_.get(index);
		}

		public RecommendPiazzaOrBuilder getDefaultPiazzaBcOrBuilder(int index) {
			return defaultPiazzaBc_.get(index);
		}

		public int getDefaultPiazzaBcCount() {
			return defaultPiazzaBc_.size();
		}
		
		private void ensureDefaultPiazzaBcIsMutable() {
			if (!defaultPiazzaBc_.isModifiable()) {
				defaultPiazzaBc_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(defaultPiazzaBc_);
			}
		}

		private void setDefaultPiazzaBc(int index, RecommendPiazza value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureDefaultPiazzaBcIsMutable();
			defaultPiazzaBc_.set(index, value);
		}

		private void setDefaultPiazzaBc(int index, RecommendPiazza.Builder builderForValue) {
			ensureDefaultPiazzaBcIsMutable();
			defaultPiazzaBc_.set(index, builderForValue.build());
		}

		private void addDefaultPiazzaBc(RecommendPiazza value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureDefaultPiazzaBcIsMutable();
			defaultPiazzaBc_.add(value);
		}

		private void addDefaultPiazzaBc(int index, RecommendPiazza value) {
			if (value == null) {
				throw new NullPointerException();
			}
			ensureDefaultPiazzaBcIsMutable();
			defaultPiazzaBc_.add(index, value);
		}

		private void addDefaultPiazzaBc(RecommendPiazza.Builder builderForValue) {
			ensureDefaultPiazzaBcIsMutable();
			defaultPiazzaBc_.add(builderForValue.build());
		}

		private void addDefaultPiazzaBc(int index, RecommendPiazza.Builder builderForValue) {
			ensureDefaultPiazzaBcIsMutable();
			defaultPiazzaBc_.add(index, builderForValue.build());
		}

		private void addAllDefaultPiazzaBc(Iterable<? extends RecommendPiazza> values) {
			ensureDefaultPiazzaBcIsMutable();
			com.google.protobuf.AbstractMessageLite.addAll(values, defaultPiazzaBc_);
		}

		private void clearDefaultPiazzaBc() {
			defaultPiazzaBc_ = emptyProtobufList();
		}

		private void removeDefaultPiazzaBc(int index) {
			ensureDefaultPiazzaBcIsMutable();
			defaultPiazzaBc_.remove(index);
		}

		public void writeTo(CodedOutputStream output)
				throws IOException {
			// A false bool is the proto3 default and is omitted, so writeTo and getSerializedSize
			// must skip it together or the size will not match the bytes.
			if (empty_ != false) {
				output.writeBool(1, empty_);
			}
			// Elements are written one per tag in list order, and the parser re-reads them in that
			// order.
			for (int i = 0; i < filteredPiazzaBc_.size(); i++) {
				output.writeMessage(2, filteredPiazzaBc_.get(i));
			}
			for (int i = 0; i < defaultPiazzaBc_.size(); i++) {
				output.writeMessage(3, defaultPiazzaBc_.get(i));
			}
		}

		public int getSerializedSize() {
			// A value of -1 means not yet computed; the cached size is valid only because a built
			// message cannot change.
			int size = memoizedSerializedSize;
			if (size != -1) return size;

			size = 0;
			if (empty_ != false) {
				size += CodedOutputStream
					.computeBoolSize(1, empty_);
			}
			for (int i = 0; i < filteredPiazzaBc_.size(); i++) {
				size += CodedOutputStream
					.computeMessageSize(2, filteredPiazzaBc_.get(i));
			}
			for (int i = 0; i < defaultPiazzaBc_.size(); i++) {
				size += CodedOutputStream
					.computeMessageSize(3, defaultPiazzaBc_.get(i));
			}
			memoizedSerializedSize = size;
			return size;
		}

		/**
		 * Starts from the immutable default instance; copyOnWrite gives the builder its own copy
		 * before the first change.
		 */
		public static Builder newBuilder() {
			return (Builder) DEFAULT_INSTANCE.toBuilder();
		}
		public static Builder newBuilder(YypPageQueryRecommendChannelListResp prototype) {
			// Copies every field of prototype, and both lists are merged by appending.
			return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
		}

		public static final class Builder extends
		com.google.protobuf.GeneratedMessageLite.Builder<
			YypPageQueryRecommendChannelListResp, Builder> implements
		com.yy.mobilevoice.common.proto.MobservChannelRecommend.YypPageQueryRecommendChannelListRespOrBuilder {
			// Construct using com.yy.mobilevoice.common.proto.MobservChannelRecommend.YypPageQueryRecommendChannelListResp.newBuilder()
			private Builder() {
				super(DEFAULT_INSTANCE);
			}

			public boolean getEmpty() {
				return instance.getEmpty();
			}

			public Builder setEmpty(boolean value) {
				// Each mutator first calls copyOnWrite so a message already returned from build is
				// not changed by later builder calls.
				copyOnWrite();
				instance.setEmpty(value);
				return this;
			}

			public Builder clearEmpty() {
				copyOnWrite();
				instance.clearEmpty();
				return this;
			}

			public List<RecommendPiazza> getFilteredPiazzaBcList() {
				// Wrapped so builder callers cannot change the list without going through
				// copyOnWrite.
				return java.util.Collections.unmodifiableList(
				instance.getFilteredPiazzaBcList());
			}

			public RecommendPiazza getFilteredPiazzaBc(int index) {
				return instance.getFilteredPiazzaBc(index);
			}

			public int getFilteredPiazzaBcCount() {
				return instance.getFilteredPiazzaBcCount();
			}

			public Builder setFilteredPiazzaBc(
			int index, RecommendPiazza value) {
				copyOnWrite();
				instance.setFilteredPiazzaBc(index, value);
				return this;
			}

			public Builder setFilteredPiazzaBc(
			int index, RecommendPiazza.Builder builderForValue) {
				copyOnWrite();
				instance.setFilteredPiazzaBc(index, builderForValue);
				return this;
			}

			public Builder addFilteredPiazzaBc(RecommendPiazza value) {
				copyOnWrite();
				instance.addFilteredPiazzaBc(value);
				return this;
			}

			public Builder addFilteredPiazzaBc(
			int index, RecommendPiazza value) {
				copyOnWrite();
				instance.addFilteredPiazzaBc(index, value);
				return this;
			}

			public Builder addFilteredPiazzaBc(
			RecommendPiazza.Builder builderForValue) {
				copyOnWrite();
				instance.addFilteredPiazzaBc(builderForValue);
				return this;
			}

			public Builder addFilteredPiazzaBc(
			int index, RecommendPiazza.Builder builderForValue) {
				copyOnWrite();
				instance.addFilteredPiazzaBc(index, builderForValue);
				return this;
			}

			public Builder addAllFilteredPiazzaBc(
			Iterable<? extends RecommendPiazza> values) {
				copyOnWrite();
				instance.addAllFilteredPiazzaBc(values);
				return this;
			}

			public Builder clearFilteredPiazzaBc() {
				copyOnWrite();
				instance.clearFilteredPiazzaBc();
				return this;
			}

			public Builder removeFilteredPiazzaBc(int index) {
				copyOnWrite();
				instance.removeFilteredPiazzaBc(index);
				return this;
			}

			public List<RecommendPiazza> getDefaultPiazzaBcList() {
				return java.util.Collections.unmodifiableList(
				instance.getDefaultPiazzaBcList());
			}

			public RecommendPiazza getDefaultPiazzaBc(int index) {
				return instance.getDefaultPiazzaBc(index);
			}

			public int getDefaultPiazzaBcCount() {
				return instance.getDefaultPiazzaBcCount();
			}

			public Builder setDefaultPiazzaBc(
			int index, RecommendPiazza value) {
				copyOnWrite();
				instance.setDefaultPiazzaBc(index, value);
				return this;
			}

			public Builder setDefaultPiazzaBc(
			int index, RecommendPiazza.Builder builderForValue) {
				copyOnWrite();
				instance.setDefaultPiazzaBc(index, builderForValue);
				return this;
			}

			public Builder addDefaultPiazzaBc(RecommendPiazza value) {
				copyOnWrite();
				instance.addDefaultPiazzaBc(value);
				return this;
			}

			public Builder addDefaultPiazzaBc(
			int index, RecommendPiazza value) {
				copyOnWrite();
				instance.addDefaultPiazzaBc(index, value);
				return this;
			}

			public Builder addDefaultPiazzaBc(
			RecommendPiazza.Builder builderForValue) {
				copyOnWrite();
				instance.addDefaultPiazzaBc(builderForValue);
				return this;
			}

			public Builder addDefaultPiazzaBc(
			int index, RecommendPiazza.Builder builderForValue) {
				copyOnWrite();
				instance.addDefaultPiazzaBc(index, builderForValue);
				return this;
			}

			public Builder addAllDefaultPiazzaBc(
			Iterable<? extends RecommendPiazza> values) {
				copyOnWrite();
				instance.addAllDefaultPiazzaBc(values);
				return this;
			}

			public Builder clearDefaultPiazzaBc() {
				copyOnWrite();
				instance.clearDefaultPiazzaBc();
				return this;
			}

			public Builder removeDefaultPiazzaBc(int index) {
				copyOnWrite();
				instance.removeDefaultPiazzaBc(index);
				return this;
			}
		}

		@Override
		protected final Object dynamicMethod(
		GeneratedMessageLite.MethodToInvoke method,
			Object arg0, Object arg1) {
			switch (method) {
				case NEW_MUTABLE_INSTANCE: {
					return new YypPageQueryRecommendChannelListResp();
				}
				// Returning a non-null value reports the message as initialized; there are no
				// required fields to check.
				case IS_INITIALIZED: {
					return DEFAULT_INSTANCE;
				}
				// Freezes both lists after parsing or building, so later changes through the
				// instance go through the ensure...IsMutable copies.
				case MAKE_IMMUTABLE: {
					filteredPiazzaBc_.makeImmutable();
					defaultPiazzaBc_.makeImmutable();
					return null;
				}
				case NEW_BUILDER: {
					return new Builder();
				}
				case VISIT: {
					GeneratedMessageLite.Visitor visitor = 
					(GeneratedMessageLite.Visitor) arg0;
					YypPageQueryRecommendChannelListResp other = (YypPageQueryRecommendChannelListResp) arg1;
					// Both sides pass their value as its own presence flag, so a false on the
					// other side is treated as unset and does not overwrite a true here.
					empty_ = visitor.visitBoolean(empty_, empty_,
							other.empty_, other.empty_);
					// Under a merge the other message's entries are appended after this one's, not
					// substituted for them.
					filteredPiazzaBc_= visitor.visitList(filteredPiazzaBc_,other.filteredPiazzaBc_);
					defaultPiazzaBc_= visitor.visitList(defaultPiazzaBc_,other.defaultPiazzaBc_);
					// Only a merge ORs the presence bits together; other visitors leave bitField0_
					// unchanged.
					if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
						bitField0_ |= other.bitField0_;
					}
					return this;
				}
				case MERGE_FROM_STREAM: {
					CodedInputStream input = (CodedInputStream)arg0;
					ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
					boolean done = false;
					while (!done) {
						try {
							// tag = (field number << 3) | wire type
							int tag = input.readTag();
							switch (tag) {
								// A tag of 0 means the input has ended, which ends parsing
								// normally.
								case 0:
									done = true;
									break;
								// Tag 8 is (1 << 3) | 0, field 1 as a varint; a bool arrives this
								// way, and a repeated occurrence overwrites the earlier value.
								case 8: {

									empty_ = input.readBool();
									break;
								}
								// Tag 18 is (2 << 3) | 2, field 2 length-delimited; each
								// occurrence appends one RecommendPiazza, so repeated entries
								// accumulate in wire order.
								case 18: {
									// The list may still be the shared immutable empty list or a
									// frozen one, so it is copied before the first append.
									if (!filteredPiazzaBc_.isModifiable()) {
										filteredPiazzaBc_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(filteredPiazzaBc_);
									}
									filteredPiazzaBc_.add(
											input.readMessage(RecommendPiazza.parser(), extensionRegistry));
									break;
								}
								// Tag 26 is (3 << 3) | 2, field 3 length-delimited, handled the
								// same way as field 2.
								case 26: {
									if (!defaultPiazzaBc_.isModifiable()) {
										defaultPiazzaBc_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(defaultPiazzaBc_);
									}
									defaultPiazzaBc_.add(
											input.readMessage(RecommendPiazza.parser(), extensionRegistry));
									break;
								}
								// Unknown fields are skipped so newer senders stay readable;
								// skipField returns false on an end-group tag, which also stops
								// this message.
								default: {
									if (!input.skipField(tag)) {
										done = true;
									}
									break;
								}
							}
						} catch (InvalidProtocolBufferException e) {
							// Parse failures escape as RuntimeException wrapping an
							// InvalidProtocolBufferException that carries the partly filled
							// message; the parseFrom callers rely on that wrapping.
							throw new RuntimeException(e.setUnfinishedMessage(this));
						} catch (IOException e) {
							// Plain I/O errors are rewrapped the same way so callers see one
							// exception type.
							throw new RuntimeException(
									new InvalidProtocolBufferException(
											e.getMessage()).setUnfinishedMessage(this));
						} finally {
						}
					}
				}
				// After the parse loop ends, control falls through to here, so MERGE_FROM_STREAM
				// returns the default instance rather than this object.
				case GET_DEFAULT_INSTANCE: {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER: {
					// Double-checked locking on the class creates the parser at most once; PARSER
					// is volatile so the unlocked read sees a fully built parser.
					if (PARSER == null) {    synchronized (YypPageQueryRecommendChannelListResp.class) {
						if (PARSER == null) {
							PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
						}
					}
					}
					return PARSER;
				}
			}
			// Any method kind not handled above is not supported for this message.
			throw new UnsupportedOperationException();
		}	public static YypPageQueryRecommendChannelListResp parseFrom(
		com.google.protobuf.ByteString data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}
		public static YypPageQueryRecommendChannelListResp parseFrom(
				com.google.protobuf.ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static YypPageQueryRecommendChannelListResp parseFrom(byte[] data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
		}
		public static YypPageQueryRecommendChannelListResp parseFrom(
				byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data, extensionRegistry);
		}
		public static YypPageQueryRecommendChannelListResp parseFrom(InputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}
		public static YypPageQueryRecommendChannelListResp parseFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static YypPageQueryRecommendChannelListResp parseDelimitedFrom(InputStream input)
				throws IOException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input);
		}
		public static YypPageQueryRecommendChannelListResp parseDelimitedFrom(
				InputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
		}
		public static YypPageQueryRecommendChannelListResp parseFrom(
				CodedInputStream input)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input);
		}
		public static YypPageQueryRecommendChannelListResp parseFrom(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws IOException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, input, extensionRegistry);
		}

		public static com.google.protobuf.Parser<YypPageQueryRecommendChannelListResp> parser() {
			return DEFAULT_INSTANCE.getParserForType();
		}

		static {
			// The default instance is frozen at class load; its lists are the shared empty lists
			// and any edit must copy them first.
			DEFAULT_INSTANCE = new YypPageQueryRecommendChannelListResp();
			DEFAULT_INSTANCE.makeImmutable();
		}

		public static YypPageQueryRecommendChannelListResp getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}
	}
}
