package com.yy.mobilevoice.common.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;

public final class YypTemplateUser {

	/**
	 * Immutable message with a wealth group and a star-shine group of fields. Each group has a
	 * medal, medal id, score, jump URL, font colour, background colour and level. Changes go
	 * through Builder.
	 */
	public static final class UserNobleWealthStarInfo extends GeneratedMessageLite<UserNobleWealthStarInfo, UserNobleWealthStarInfo.Builder> implements UserNobleWealthStarInfoOrBuilder {
		/**
		 * Shared prototype for every parse and every new Builder. Nothing here writes to it;
		 * builders copy it before their first change.
		 */
		private static final UserNobleWealthStarInfo DEFAULT_INSTANCE = new UserNobleWealthStarInfo();

		public static UserNobleWealthStarInfo parseFrom(com.google.protobuf.CodedInputStream data, ExtensionRegistryLite extensionRegistry) throws IOException {
			// DEFAULT_INSTANCE only tells the library which message type to build; the parsed
			// result is a new message. Malformed bytes throw InvalidProtocolBufferException, a
			// subclass of IOException, rather than returning a partial message.
			return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
		}

		/** Builder that copies the message on first write and forwards each call to it. */
		public static final class Builder extends GeneratedMessageLite.Builder<UserNobleWealthStarInfo, Builder> implements UserNobleWealthStarInfoOrBuilder {
			/**
			 * Private, so the builder cannot be created from outside this class, and every builder
			 * starts from DEFAULT_INSTANCE rather than a caller-supplied message.
			 */
			private Builder() {
				super(DEFAULT_INSTANCE);
			}

			@Override
			public String getWealthMedal() {
				// Reads skip copyOnWrite because they change nothing. Before any setter runs they
				// return DEFAULT_INSTANCE's values, so a fresh builder reports the field defaults.
				return instance.getWealthMedal();
			}

			@Override
			public ByteString getWealthMedalBytes() {
				return instance.getWealthMedalBytes();
			}

			public Builder setWealthMedal(String value) {
				// copyOnWrite must run before the write. Until the first copy, instance may be the
				// shared DEFAULT_INSTANCE or a message already returned by build(), and writing to
				// it directly would change objects other code holds.
				copyOnWrite();
				instance.setWealthMedal(value);
				// Returns this so setters can be chained. Each chained call still goes through
				// copyOnWrite, which copies only when the current instance is shared.
				return this;
			}

			public Builder setWealthMedalBytes(ByteString value) {
				// The ByteString form writes the same field as setWealthMedal. The same pairing
				// holds for the other string fields, so the last call of either form wins.
				copyOnWrite();
				instance.setWealthMedalBytes(value);
				return this;
			}

			public Builder clearWealthMedal() {
				// Like every clear in this builder, this copies first and then resets only this
				// field. The other fields keep their values.
				copyOnWrite();
				instance.clearWealthMedal();
				return this;
			}


			@Override
			public long getWealthMedalId() {
				return instance.getWealthMedalId();
			}

			public Builder setWealthMedalId(long value) {
				copyOnWrite();
				instance.setWealthMedalId(value);
				return this;
			}

			public Builder clearWealthMedalId() {
				copyOnWrite();
				instance.clearWealthMedalId();
				return this;
			}


			@Override
			public long getWealthScore() {
				return instance.getWealthScore();
			}

			public Builder setWealthScore(long value) {
				copyOnWrite();
				instance.setWealthScore(value);
				return this;
			}

			public Builder clearWealthScore() {
				copyOnWrite();
				instance.clearWealthScore();
				return this;
			}


			@Override
			public String getWealthJumpUrl() {
				return instance.getWealthJumpUrl();
			}

			@Override
			public ByteString getWealthJumpUrlBytes() {
				return instance.getWealthJumpUrlBytes();
			}

			public Builder setWealthJumpUrl(String value) {
				copyOnWrite();
				instance.setWealthJumpUrl(value);
				return this;
			}

			public Builder setWealthJumpUrlBytes(ByteString value) {
				copyOnWrite();
				instance.setWealthJumpUrlBytes(value);
				return this;
			}

			public Builder clearWealthJumpUrl() {
				copyOnWrite();
				instance.clearWealthJumpUrl();
				return this;
			}


			@Override
			public String getWealthFontColor() {
				return instance.getWealthFontColor();
			}

			@Override
			public ByteString getWealthFontColorBytes() {
				return instance.getWealthFontColorBytes();
			}

			public Builder setWealthFontColor(String value) {
				copyOnWrite();
				instance.setWealthFontColor(value);
				return this;
			}

			public Builder setWealthFontColorBytes(ByteString value) {
				copyOnWrite();
				instance.setWealthFontColorBytes(value);
				return this;
			}

			public Builder clearWealthFontColor() {
				copyOnWrite();
				instance.clearWealthFontColor();
				return this;
			}


			@Override
			public String getWealthBgColor() {
				return instance.getWealthBgColor();
			}

			@Override
			public ByteString getWealthBgColorBytes() {
				return instance.getWealthBgColorBytes();
			}

			public Builder setWealthBgColor(String value) {
				copyOnWrite();
				instance.setWealthBgColor(value);
				return this;
			}

			public Builder setWealthBgColorBytes(ByteString value) {
				copyOnWrite();
				instance.setWealthBgColorBytes(value);
				return this;
			}

			public Builder clearWealthBgColor() {
				copyOnWrite();
				instance.clearWealthBgColor();
				return this;
			}


			@Override
			public int getWealthLevel() {
				return instance.getWealthLevel();
			}

			public Builder setWealthLevel(int value) {
				copyOnWrite();
				instance.setWealthLevel(value);
				return this;
			}

			public Builder clearWealthLevel() {
				copyOnWrite();
				instance.clearWealthLevel();
				return this;
			}


			@Override
			public String getStarShineMedal() {
				return instance.getStarShineMedal();
			}

			@Override
			public ByteString getStarShineMedalBytes() {
				return instance.getStarShineMedalBytes();
			}

			public Builder setStarShineMedal(String value) {
				copyOnWrite();
				instance.setStarShineMedal(value);
				return this;
			}

			public Builder setStarShineMedalBytes(ByteString value) {
				copyOnWrite();
				instance.setStarShineMedalBytes(value);
				return this;
			}

			public Builder clearStarShineMedal() {
				copyOnWrite();
				instance.clearStarShineMedal();
				return this;
			}


			@Override
			public long getStarShineMedalId() {
				return instance.getStarShineMedalId();
			}

			public Builder setStarShineMedalId(long value) {
				copyOnWrite();
				instance.setStarShineMedalId(value);
				return this;
			}

			public Builder clearStarShineMedalId() {
				copyOnWrite();
				instance.clearStarShineMedalId();
				return this;
			}


			@Override
			public long getStarShineScore() {
				return instance.getStarShineScore();
			}

			public Builder setStarShineScore(long value) {
				copyOnWrite();
				instance.setStarShineScore(value);
				return this;
			}

			public Builder clearStarShineScore() {
				copyOnWrite();
				instance.clearStarShineScore();
				return this;
			}


			@Override
			public String getStarShineJumpUrl() {
				return instance.getStarShineJumpUrl();
			}

			@Override
			public ByteString getStarShineJumpUrlBytes() {
				return instance.getStarShineJumpUrlBytes();
			}

			public Builder setStarShineJumpUrl(String value) {
				copyOnWrite();
				instance.setStarShineJumpUrl(value);
				return this;
			}

			public Builder setStarShineJumpUrlBytes(ByteString value) {
				copyOnWrite();
				instance.setStarShineJumpUrlBytes(value);
				return this;
			}

			public Builder clearStarShineJumpUrl() {
				copyOnWrite();
				instance.clearStarShineJumpUrl();
				return this;
			}


			@Override
			public String getStarShineFontColor() {
				return instance.getStarShineFontColor();
			}

			@Override
			public ByteString getStarShineFontColorBytes() {
				return instance.getStarShineFontColorBytes();
			}

			public Builder setStarShineFontColor(String value) {
				copyOnWrite();
				instance.setStarShineFontColor(value);
				return this;
			}

			public Builder setStarShineFontColorBytes(ByteString value) {
				copyOnWrite();
				instance.setStarShineFontColorBytes(value);
				return this;
			}

			public Builder clearStarShineFontColor() {
				copyOnWrite();
				instance.clearStarShineFontColor();
				return this;
			}


			@Override
			public String getStarShineBgColor() {
				return instance.getStarShineBgColor();
			}

			@Override
			public ByteString getStarShineBgColorBytes() {
				return instance.getStarShineBgColorBytes();
			}

			public Builder setStarShineBgColor(String value) {
				copyOnWrite();
				instance.setStarShineBgColor(value);
				return this;
			}

			public Builder setStarShineBgColorBytes(ByteString value) {
				copyOnWrite();
				instance.setStarShineBgColorBytes(value);
				return this;
			}

			public Builder clearStarShineBgColor() {
				copyOnWrite();
				instance.clearStarShineBgColor();
				return this;
			}


			@Override
			public int getStarShineLevel() {
				return instance.getStarShineLevel();
			}

			public Builder setStarShineLevel(int value) {
				copyOnWrite();
				instance.setStarShineLevel(value);
				return this;
			}

			public Builder clearStarShineLevel() {
				copyOnWrite();
				instance.clearStarShineLevel();
				return this;
			}


		}

	}

	/**
	 * Implemented by both the message and its Builder, so read-only code can take either one. Only
	 * getters appear here; every setter lives on Builder.
	 */
	public interface UserNobleWealthStarInfoOrBuilder extends MessageLiteOrBuilder {
		public String getWealthMedal();

		public ByteString getWealthMedalBytes();

		public long getWealthMedalId();

		public long getWealthScore();

		public String getWealthJumpUrl();

		public ByteString getWealthJumpUrlBytes();

		public String getWealthFontColor();

		public ByteString getWealthFontColorBytes();

		public String getWealthBgColor();

		public ByteString getWealthBgColorBytes();

		public int getWealthLevel();

		public String getStarShineMedal();

		public ByteString getStarShineMedalBytes();

		public long getStarShineMedalId();

		public long getStarShineScore();

		public String getStarShineJumpUrl();

		public ByteString getStarShineJumpUrlBytes();

		public String getStarShineFontColor();

		public ByteString getStarShineFontColorBytes();

		public String getStarShineBgColor();

		public ByteString getStarShineBgColorBytes();

		public int getStarShineLevel();

	}

}
