package com.yy.mobilevoice.common.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Holder for the message types of this proto file; it is never instantiated itself.
 */
public final class YypTemplateUser {

	/**
	 * Read-only view of the privilege flags. Each getter returns false when the flag was never set
	 * or was sent as false; the two cases cannot be told apart.
	 */
	public static interface ChannelUserPrivilegesOrBuilder extends MessageLiteOrBuilder {
		boolean getAbleAdmin();

		boolean getAbleBackground();

		boolean getAbleBanMic();

		boolean getAbleBoardCast();

		boolean getAbleChangePlay();

		boolean getAbleCloseAllMic();

		boolean getAbleEdit();

		boolean getAbleHeart();

		boolean getAbleHugMic();

		boolean getAbleKickChannel();

		boolean getAbleKickMic();

		boolean getAbleMediaQuality();

		boolean getAbleMusic();

		boolean getAbleOnMic();

		boolean getAbleOpenAndCloseBanned();

		boolean getAbleOpenAndCloseMic();

		boolean getAbleOperate();

		boolean getAblePk();

		boolean getAblePrize();

		boolean getAbleSchedule();

		boolean getAbleStopMusic();
	}

	/**
	 * Message of boolean privilege flags. The default instance is shared and immutable, so new
	 * values go through a builder or a parse and never into DEFAULT_INSTANCE.
	 */
	public static final class ChannelUserPrivileges
			extends
				GeneratedMessageLite<ChannelUserPrivileges, ChannelUserPrivileges.Builder>
			implements
				ChannelUserPrivilegesOrBuilder {
		private static final ChannelUserPrivileges DEFAULT_INSTANCE = new ChannelUserPrivileges();

		/**
		 * Wire tag is field number shifted left by 3 with wire type 0 (varint) for bools. Example:
		 * field 21 gives 21 << 3 = 168, the tag matched in MERGE_FROM_STREAM.
		 */
		public static final int ABLEOPERATE_FIELD_NUMBER = 21;
		/**
		 * Field 8 gives tag 8 << 3 = 64.
		 */
		public static final int ABLEPK_FIELD_NUMBER = 8;
		public static final int ABLEPRIZE_FIELD_NUMBER = 10;
		public static final int ABLESCHEDULE_FIELD_NUMBER = 12;
		public static final int ABLESTOPMUSIC_FIELD_NUMBER = 15;

		/**
		 * Built lazily under double-checked locking in GET_PARSER. The volatile keyword makes a
		 * parser published by one thread fully visible to others.
		 */
		private static volatile Parser<ChannelUserPrivileges> PARSER;
		private boolean ableAdmin_;
		private boolean ableBackground_;

		private boolean ableBanMic_;
		private boolean ableBoardCast_;
		private boolean ableChangePlay_;

		private boolean ableCloseAllMic_;
		private boolean ableEdit_;
		private boolean ableHeart_;
		private boolean ableHugMic_;
		private boolean ableKickChannel_;
		private boolean ableKickMic_;
		private boolean ableMediaQuality_;
		private boolean ableMusic_;
		private boolean ableOnMic_;
		private boolean ableOperate_;

		private boolean ableOpenAndCloseBanned_;
		private boolean ableOpenAndCloseMic_;
		private boolean ablePk_;
		private boolean ablePrize_;
		private boolean ableSchedule_;
		private boolean ableStopMusic_;

		static {
			// Freezing the shared default instance keeps parsers and builders created from it from
			// changing the object every caller receives.
			DEFAULT_INSTANCE.makeImmutable();
		}

		private ChannelUserPrivileges() {
		}

		private void clearAbleAdmin() {

			ableAdmin_ = false;
		}

		private void clearAbleBackground() {

			ableBackground_ = false;
		}

		private void clearAbleBanMic() {

			ableBanMic_ = false;
		}

		private void clearAbleBoardCast() {

			ableBoardCast_ = false;
		}

		private void clearAbleChangePlay() {

			ableChangePlay_ = false;
		}

		private void clearAbleCloseAllMic() {

			ableCloseAllMic_ = false;
		}

		private void clearAbleEdit() {

			ableEdit_ = false;
		}

		private void clearAbleHeart() {

			ableHeart_ = false;
		}

		private void clearAbleHugMic() {

			ableHugMic_ = false;
		}

		private void clearAbleKickChannel() {

			ableKickChannel_ = false;
		}

		private void clearAbleKickMic() {

			ableKickMic_ = false;
		}

		private void clearAbleMediaQuality() {

			ableMediaQuality_ = false;
		}

		private void clearAbleMusic() {

			ableMusic_ = false;
		}

		private void clearAbleOnMic() {

			ableOnMic_ = false;
		}

		private void clearAbleOpenAndCloseBanned() {

			ableOpenAndCloseBanned_ = false;
		}

		private void clearAbleOpenAndCloseMic() {

			ableOpenAndCloseMic_ = false;
		}

		private void clearAbleOperate() {

			ableOperate_ = false;
		}

		private void clearAblePk() {

			ablePk_ = false;
		}

		private void clearAblePrize() {

			ablePrize_ = false;
		}

		private void clearAbleSchedule() {

			ableSchedule_ = false;
		}

		private void clearAbleStopMusic() {

			ableStopMusic_ = false;
		}

		public static ChannelUserPrivileges
				getDefaultInstance() {
			return DEFAULT_INSTANCE;
		}

		public static
				ChannelUserPrivileges.Builder
				newBuilder() {
			// The builder starts from the all-false default instance.
			return DEFAULT_INSTANCE.toBuilder();
		}

		/**
		 * Reads a varint length prefix first, then exactly that many bytes as one message.
		 */
		public static ChannelUserPrivileges parseDelimitedFrom(
				InputStream input) throws IOException {
			return GeneratedMessageLite.parseDelimitedFrom(
					DEFAULT_INSTANCE, input);
		}


		public static ChannelUserPrivileges parseFrom(
				ByteString data) throws InvalidProtocolBufferException {
			return GeneratedMessageLite.parseFrom(
					DEFAULT_INSTANCE, data);
		}


		public static Parser<ChannelUserPrivileges> parser() {
			// Returns the same parser on every call once GET_PARSER has created it.
			return DEFAULT_INSTANCE.getParserForType();
		}

		private void setAbleAdmin(boolean value) {

			ableAdmin_ = value;
		}

		private void setAbleBackground(boolean value) {

			ableBackground_ = value;
		}

		private void setAbleBanMic(boolean value) {

			ableBanMic_ = value;
		}

		private void setAbleBoardCast(boolean value) {

			ableBoardCast_ = value;
		}

		private void setAbleChangePlay(boolean value) {

			ableChangePlay_ = value;
		}

		private void setAbleCloseAllMic(boolean value) {

			ableCloseAllMic_ = value;
		}

		private void setAbleEdit(boolean value) {

			ableEdit_ = value;
		}

		private void setAbleHeart(boolean value) {

			ableHeart_ = value;
		}

		private void setAbleHugMic(boolean value) {

			ableHugMic_ = value;
		}

		private void setAbleKickChannel(boolean value) {

			ableKickChannel_ = value;
		}

		private void setAbleKickMic(boolean value) {

			ableKickMic_ = value;
		}

		private void setAbleMediaQuality(boolean value) {

			ableMediaQuality_ = value;
		}

		private void setAbleMusic(boolean value) {

			ableMusic_ = value;
		}

		private void setAbleOnMic(boolean value) {

			ableOnMic_ = value;
		}

		private void setAbleOpenAndCloseBanned(boolean value) {

			ableOpenAndCloseBanned_ = value;
		}

		private void setAbleOpenAndCloseMic(boolean value) {

			ableOpenAndCloseMic_ = value;
		}

		private void setAbleOperate(boolean value) {

			ableOperate_ = value;
		}

		private void setAblePk(boolean value) {

			ablePk_ = value;
		}

		private void setAblePrize(boolean value) {

			ablePrize_ = value;
		}

		private void setAbleSchedule(boolean value) {

			ableSchedule_ = value;
		}

		private void setAbleStopMusic(boolean value) {

			ableStopMusic_ = value;
		}

		@Override
		protected final Object dynamicMethod(
				MethodToInvoke method, Object arg0, Object arg1) {
			// Single dispatch point the protobuf-lite runtime calls for construction, merge, parse
			// and parser lookup.
			switch (method) {
				// A fresh mutable object with every flag false.
				case NEW_MUTABLE_INSTANCE : {
					return new ChannelUserPrivileges();
				}
				case IS_INITIALIZED : {
					return DEFAULT_INSTANCE;
				}
				case MAKE_IMMUTABLE : {
					return null;
				}
				case NEW_BUILDER : {
					return new Builder();
				}
				case VISIT : {
					GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
					ChannelUserPrivileges other = (ChannelUserPrivileges) arg1;

					// A bool field has no separate presence bit, so its value is passed as its own
					// presence flag. In a merge, a false in other counts as absent and leaves this
					// field unchanged, while a true in other overwrites it.
					ableOnMic_ = visitor.visitBoolean(
							ableOnMic_,
							ableOnMic_,
							other.ableOnMic_,
							other.ableOnMic_);
					ableHugMic_ = visitor.visitBoolean(
							ableHugMic_,
							ableHugMic_,
							other.ableHugMic_,
							other.ableHugMic_);
					ableKickMic_ = visitor.visitBoolean(
							ableKickMic_,
							ableKickMic_,
							other.ableKickMic_,
							other.ableKickMic_);
					ableOpenAndCloseMic_ = visitor.visitBoolean(
							ableOpenAndCloseMic_,
							ableOpenAndCloseMic_,
							other.ableOpenAndCloseMic_,
							other.ableOpenAndCloseMic_);
					ableKickChannel_ = visitor.visitBoolean(
							ableKickChannel_,
							ableKickChannel_,
							other.ableKickChannel_,
							other.ableKickChannel_);
					ableOpenAndCloseBanned_ = visitor.visitBoolean(
							ableOpenAndCloseBanned_,
							ableOpenAndCloseBanned_,
							other.ableOpenAndCloseBanned_,
							other.ableOpenAndCloseBanned_);
					ableChangePlay_ = visitor.visitBoolean(
							ableChangePlay_,
							ableChangePlay_,
							other.ableChangePlay_,
							other.ableChangePlay_);
					ablePk_ = visitor.visitBoolean(ablePk_, ablePk_, other.ablePk_, other.ablePk_);
					ableHeart_ = visitor.visitBoolean(
							ableHeart_,
							ableHeart_,
							other.ableHeart_,
							other.ableHeart_);
					ablePrize_ = visitor.visitBoolean(
							ablePrize_,
							ablePrize_,
							other.ablePrize_,
							other.ablePrize_);
					ableBackground_ = visitor.visitBoolean(
							ableBackground_,
							ableBackground_,
							other.ableBackground_,
							other.ableBackground_);
					ableSchedule_ = visitor.visitBoolean(
							ableSchedule_,
							ableSchedule_,
							other.ableSchedule_,
							other.ableSchedule_);
					ableBoardCast_ = visitor.visitBoolean(
							ableBoardCast_,
							ableBoardCast_,
							other.ableBoardCast_,
							other.ableBoardCast_);
					ableMusic_ = visitor.visitBoolean(ableMusic_, ableMusic_, other.ableMusic_, other.ableMusic_);
					ableStopMusic_ = visitor.visitBoolean(
							ableStopMusic_,
							ableStopMusic_,
							other.ableStopMusic_,
							other.ableStopMusic_);
					ableAdmin_ = visitor.visitBoolean(ableAdmin_, ableAdmin_, other.ableAdmin_, other.ableAdmin_);
					ableMediaQuality_ = visitor.visitBoolean(
							ableMediaQuality_,
							ableMediaQuality_,
							other.ableMediaQuality_,
							other.ableMediaQuality_);
					ableBanMic_ = visitor.visitBoolean(
							ableBanMic_,
							ableBanMic_,
							other.ableBanMic_,
							other.ableBanMic_);
					ableCloseAllMic_ = visitor.visitBoolean(
							ableCloseAllMic_,
							ableCloseAllMic_,
							other.ableCloseAllMic_,
							other.ableCloseAllMic_);
					ableEdit_ = visitor.visitBoolean(ableEdit_, ableEdit_, other.ableEdit_, other.ableEdit_);
					ableOperate_ = visitor.visitBoolean(
							ableOperate_,
							ableOperate_,
							other.ableOperate_,
							other.ableOperate_);
					GeneratedMessageLite.MergeFromVisitor mergeFrom = GeneratedMessageLite.MergeFromVisitor.INSTANCE;

					return this;
				}
				// Parses fields into this object until the end of input. A field seen more than
				// once keeps the last value read.
				case MERGE_FROM_STREAM : {
					CodedInputStream input = (CodedInputStream) arg0;
					ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
					boolean done = false;
					while (!done) {
						try {
							int tag = input.readTag();
							switch (tag) {
								// readTag returns 0 at the end of input, which ends the loop.
								case 0 : {
									done = true;
									break;
								}
								// Java matches switch labels by value, so placing default first
								// does not shadow the numbered cases below. Unknown tags are
								// skipped and their data is dropped. skipField returns false on an
								// end-group tag, which also stops parsing.
								default : {
									if (!input.skipField(tag)) {
										done = true;
									}
									break;
								}
								case 8 : {

									ableOnMic_ = input.readBool();
									break;
								}
								case 16 : {

									ableHugMic_ = input.readBool();
									break;
								}
								case 24 : {

									ableKickMic_ = input.readBool();
									break;
								}
								case 32 : {

									ableOpenAndCloseMic_ = input.readBool();
									break;
								}
								case 40 : {

									ableKickChannel_ = input.readBool();
									break;
								}
								case 48 : {

									ableOpenAndCloseBanned_ = input.readBool();
									break;
								}
								case 56 : {

									ableChangePlay_ = input.readBool();
									break;
								}
								case 64 : {

									ablePk_ = input.readBool();
									break;
								}
								case 72 : {

									ableHeart_ = input.readBool();
									break;
								}
								case 80 : {

									ablePrize_ = input.readBool();
									break;
								}
								case 88 : {

									ableBackground_ = input.readBool();
									break;
								}
								case 96 : {

									ableSchedule_ = input.readBool();
									break;
								}
								case 104 : {

									ableBoardCast_ = input.readBool();
									break;
								}
								case 112 : {

									ableMusic_ = input.readBool();
									break;
								}
								case 120 : {

									ableStopMusic_ = input.readBool();
									break;
								}
								// Field 16 and above need two varint bytes for the tag: 16 << 3 =
								// 128.
								case 128 : {

									ableAdmin_ = input.readBool();
									break;
								}
								case 136 : {

									ableMediaQuality_ = input.readBool();
									break;
								}
								case 144 : {

									ableBanMic_ = input.readBool();
									break;
								}
								case 152 : {

									ableCloseAllMic_ = input.readBool();
									break;
								}
								case 160 : {

									ableEdit_ = input.readBool();
									break;
								}
								case 168 : {

									ableOperate_ = input.readBool();
									break;
								}
							}
						} catch (InvalidProtocolBufferException e) {
							// The switch in dynamicMethod cannot throw checked exceptions, so the
							// error is wrapped. The partly filled message is attached so a caller
							// can inspect what was read before the failure.
							throw new RuntimeException(e.setUnfinishedMessage(this));
						} catch (IOException e) {
							// Plain I/O errors are turned into the protobuf exception type first,
							// so every parse failure reaches the caller in one form.
							throw new RuntimeException(
									new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
						}
					}
					break;
				}
				case GET_DEFAULT_INSTANCE : {
					return DEFAULT_INSTANCE;
				}
				case GET_PARSER : {
					if (PARSER == null) {
						// Only the first caller that finds PARSER null builds it. The second null
						// check stops a thread that waited on the lock from replacing a parser
						// another thread already set.
						synchronized (ChannelUserPrivileges.class) {
							if (PARSER == null) {
								PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
							}
						}
					}
					return PARSER;
				}
				default : {
					throw new UnsupportedOperationException();
				}
			}
			// Reached only when MERGE_FROM_STREAM breaks out of the switch. Every other case
			// returns or throws first.
			return DEFAULT_INSTANCE;
		}


		@Override
		public boolean getAbleAdmin() {
			return ableAdmin_;
		}


		@Override
		public boolean getAbleBackground() {
			return ableBackground_;
		}


		@Override
		public boolean getAbleBanMic() {
			return ableBanMic_;
		}


		@Override
		public boolean getAbleBoardCast() {
			return ableBoardCast_;
		}


		@Override
		public boolean getAbleChangePlay() {
			return ableChangePlay_;
		}


		@Override
		public boolean getAbleCloseAllMic() {
			return ableCloseAllMic_;
		}


		@Override
		public boolean getAbleEdit() {
			return ableEdit_;
		}


		@Override
		public boolean getAbleHeart() {
			return ableHeart_;
		}


		@Override
		public boolean getAbleHugMic() {
			return ableHugMic_;
		}


		@Override
		public boolean getAbleKickChannel() {
			return ableKickChannel_;
		}


		@Override
		public boolean getAbleKickMic() {
			return ableKickMic_;
		}


		@Override
		public boolean getAbleMediaQuality() {
			return ableMediaQuality_;
		}


		@Override
		public boolean getAbleMusic() {
			return ableMusic_;
		}


		@Override
		public boolean getAbleOnMic() {
			return ableOnMic_;
		}


		@Override
		public boolean getAbleOpenAndCloseBanned() {
			return ableOpenAndCloseBanned_;
		}


		@Override
		public boolean getAbleOpenAndCloseMic() {
			return ableOpenAndCloseMic_;
		}


		@Override
		public boolean getAbleOperate() {
			return ableOperate_;
		}


		@Override
		public boolean getAblePk() {
			return ablePk_;
		}


		@Override
		public boolean getAblePrize() {
			return ablePrize_;
		}


		@Override
		public boolean getAbleSchedule() {
			return ableSchedule_;
		}


		@Override
		public boolean getAbleStopMusic() {
			return ableStopMusic_;
		}

	}

}
