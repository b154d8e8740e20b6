/*
 * Holds protocol-buffer lite message types for photo backgrounds, paged lists of online players
 * and player tabs, plus one enum that maps names to fixed integers. Each message keeps its fields
 * private; callers read through getters and change values only through a nested Builder, which
 * calls copyOnWrite and then the message's private setters. Encoding runs through writeTo and
 * getSerializedSize, which skip fields holding zero, false or empty values. Decoding runs through
 * the static parseFrom overloads into the MERGE_FROM_STREAM case of dynamicMethod, which
 * dispatches on wire tags. Each type shares one frozen DEFAULT_INSTANCE and a lazily built PARSER.
 */
package com.yy.mobilevoice.common.proto.user;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Serves only as a namespace for the nested enum, interfaces and message classes; it keeps no
 * state of its own.
 */
public final class YypUser {
  /**
   * Private so the holder can never be instantiated; every member is static or a nested type.
   */
  private YypUser() {
  }

  /**
   * The body is empty, so calling it leaves the passed registry unchanged; none of the types here
   * declare extensions.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry) {
  }

  /**
   * Each constant carries the int given in its constructor call; getNumber returns it and
   * forNumber maps it back. Lookups by number go through forNumber, whether called directly or
   * through internalValueMap.
   */
  public enum UserConstant
      implements Internal.EnumLite {
    none(0),
    max(1911),
    serverType(10015),
    /**
     * Holds -1, which forNumber does not map back: forNumber(-1) returns null, not this constant.
     */
    UNRECOGNIZED(-1),
    ;

    /** <code>none = 0;</code> */
    public static final int none_VALUE = 0;
    /** <code>max = 1911;</code> */
    public static final int max_VALUE = 1911;
    /** <code>serverType = 10015;</code> */
    public static final int serverType_VALUE = 10015;

    /**
     * Returns the int passed to the constructor, so UNRECOGNIZED yields -1 and none yields 0.
     */
    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static UserConstant valueOf(int value) {
      // Gives the same result as forNumber for every input, including null for numbers not listed
      // there.
      return forNumber(value);
    }

    /**
     * Reverse lookup by exact number: forNumber(1911) returns max, forNumber(10015) returns
     * serverType and forNumber(0) returns none.
     */
    public static UserConstant forNumber(int value) {
      switch (value) {
        case 0: return none;
        case 1911: return max;
        case 10015: return serverType;
        // Any other number, such as 5 or -1, gives null, so callers must check the result before
        // using it.
        default: return null;
      }
    }

    /**
     * Hands out the single shared map rather than building a new one per call.
     */
    public static Internal.EnumLiteMap<UserConstant>
        internalGetValueMap() {
      return internalValueMap;
    }
    /**
     * Stateless adapter that only routes findValueByNumber to forNumber, so the map and forNumber
     * always agree.
     */
    private static final Internal.EnumLiteMap<
        UserConstant> internalValueMap =
          new Internal.EnumLiteMap<UserConstant>() {
            public UserConstant findValueByNumber(int number) {
              return UserConstant.forNumber(number);
            }
          };

    /**
     * Fixed at construction and never reassigned, so each constant's number stays stable.
     */
    private final int value;

    private UserConstant(int value) {
      this.value = value;
    }
  }

  /**
   * Read-only view shared by PhotoBackground and its Builder, so code that only reads the url and
   * id can accept either one.
   */
  public interface PhotoBackgroundOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <code>string url = 1;</code>
     */
    String getUrl();
    /**
     * <code>string url = 1;</code>
     */
    ByteString
        getUrlBytes();

    /**
     * Returns 0 both when the id was never set and when it was set to 0; the two cases cannot be
     * told apart.
     */
    long getId();
  }
  /**
   * Message with a UTF-8 string url as field 1 and a 64-bit id as field 2; it is also the element
   * type of the background lists in three other messages here.
   */
  public  static final class PhotoBackground extends
      GeneratedMessageLite<
          PhotoBackground, PhotoBackground.Builder> implements
      PhotoBackgroundOrBuilder {
    /**
     * Starting url_ at an empty string keeps the field non-null, which writeTo, getSerializedSize
     * and the VISIT case rely on when they call isEmpty.
     */
    private PhotoBackground() {
      url_ = "";
    }
    /**
     * Wire field number matched by the tag 10 case in the stream parser and used by writeTo; bytes
     * already encoded depend on it staying 1.
     */
    public static final int URL_FIELD_NUMBER = 1;
    /**
     * Never null: the constructor sets it to an empty string and both setters reject null before
     * assigning.
     */
    private String url_;
    /**
     * <code>string url = 1;</code>
     */
    public String getUrl() {
      // Returns the stored String itself; no encoding or copying happens here.
      return url_;
    }
    /**
     * <code>string url = 1;</code>
     */
    public ByteString
        getUrlBytes() {
      // Encodes the string to UTF-8 on every call, so each call builds a new ByteString; a url of
      // "é" gives two bytes.
      return ByteString.copyFromUtf8(url_);
    }
    /**
     * <code>string url = 1;</code>
     */
    private void setUrl(
        String value) {
      // Rejecting null here keeps the isEmpty calls in writeTo and getSerializedSize from failing
      // later.
      if (value == null) {
    throw new NullPointerException();
  }

      url_ = value;
    }
    /**
     * <code>string url = 1;</code>
     */
    private void clearUrl() {

      // Takes the value from the default instance, which the constructor left as an empty string,
      // so after this call writeTo omits field 1.
      url_ = getDefaultInstance().getUrl();
    }
    /**
     * <code>string url = 1;</code>
     */
    private void setUrlBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Throws if the bytes are not valid UTF-8, so url_ never holds a string decoded from malformed
  // input.
  checkByteStringIsUtf8(value);

      // Decoding happens only after validation passed, so the stored String encodes back to the
      // same bytes.
      url_ = value.toStringUtf8();
    }

    public static final int ID_FIELD_NUMBER = 2;
    /**
     * Zero means absent on the wire: writeTo and getSerializedSize both skip the field when it
     * holds 0.
     */
    private long id_;
    public long getId() {
      return id_;
    }
    /**
     * Accepts any long, including negatives; a negative id still encodes, but as a ten-byte
     * varint.
     */
    private void setId(long value) {

      id_ = value;
    }
    private void clearId() {

      // Resets to 0, which makes writeTo omit field 2 entirely.
      id_ = 0L;
    }

    /**
     * Writes fields in ascending field-number order and only when non-default; an instance with
     * url "" and id 0 writes zero bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (!url_.isEmpty()) {
        // Writes tag byte 10 (field 1, length-delimited), then the UTF-8 length as a varint, then
        // the bytes.
        output.writeString(1, getUrl());
      }
      if (id_ != 0L) {
        // Written as a plain varint under tag 16, not zigzag-encoded, so a small negative id still
        // costs ten value bytes.
        output.writeInt64(2, id_);
      }
    }

    /**
     * Must match exactly the bytes writeTo produces, since length prefixes and buffers are sized
     * from it; each condition here mirrors one in writeTo, and the two must change together.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // memoizedSerializedSize holds -1 until the first computation, so later calls return the
      // cached total straight away.
      if (size != -1) return size;

      size = 0;
      if (!url_.isEmpty()) {
        // For url "abc": one tag byte, one length byte and three content bytes give 5.
        size += CodedOutputStream.computeStringSize(1, getUrl());
      }
      if (id_ != 0L) {
        // For id 150: one tag byte plus two varint bytes give 3; for id -1 it is 1 + 10 = 11.
        size += CodedOutputStream.computeInt64Size(2, id_);
      }
      // Stores the total so the next call takes the early return above.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Every parseFrom overload hands DEFAULT_INSTANCE to GeneratedMessageLite as the prototype;
     * the library makes a fresh instance and fills it through the MERGE_FROM_STREAM case of
     * dynamicMethod.
     */
    public static PhotoBackground parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    /**
     * The registry is passed on to the parse loop; this message has no message-typed fields, so it
     * does not change the result.
     */
    public static PhotoBackground parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Byte-array form; throws InvalidProtocolBufferException on malformed input such as invalid
     * UTF-8 in the url.
     */
    public static PhotoBackground parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PhotoBackground parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    /**
     * Reads the stream to its end as one message, so the stream must hold nothing after it.
     */
    public static PhotoBackground parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PhotoBackground parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Expects a varint length prefix before the message bytes, so several messages can follow each
     * other in one stream; returns null when the stream is already at its end.
     */
    public static PhotoBackground parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PhotoBackground parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads from the current position of a CodedInputStream the caller already holds and may keep
     * using.
     */
    public static PhotoBackground parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PhotoBackground parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the shared default, so the builder begins with url "" and id 0.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's non-default fields into a new builder by merging; the prototype
     * itself is not changed.
     */
    public static Builder newBuilder(PhotoBackground prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front end for PhotoBackground: its getters read the wrapped instance, and its
     * setters edit that instance only after copyOnWrite, then return this for chaining.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            PhotoBackground, Builder> implements
        PhotoBackgroundOrBuilder {
      /**
       * The base constructor creates the wrapped instance through the NEW_MUTABLE_INSTANCE case,
       * so the builder never edits DEFAULT_INSTANCE itself.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>string url = 1;</code>
       */
      public String getUrl() {
        // Reads straight from the instance under construction, so it reflects every earlier setter
        // call on this builder.
        return instance.getUrl();
      }
      /**
       * <code>string url = 1;</code>
       */
      public ByteString
          getUrlBytes() {
        return instance.getUrlBytes();
      }
      /**
       * <code>string url = 1;</code>
       */
      public Builder setUrl(
          String value) {
        // If build() has already handed out the current instance, this swaps in a fresh copy
        // first, so the built message keeps its values.
        copyOnWrite();
        // The null check lives in the message's private setter, which throws NullPointerException
        // for null.
        instance.setUrl(value);
        return this;
      }
      /**
       * <code>string url = 1;</code>
       */
      public Builder clearUrl() {
        copyOnWrite();
        // Resets url to an empty string, not null.
        instance.clearUrl();
        return this;
      }
      /**
       * <code>string url = 1;</code>
       */
      public Builder setUrlBytes(
          ByteString value) {
        copyOnWrite();
        // Invalid UTF-8 makes the private setter throw before the field changes, so url keeps its
        // earlier value.
        instance.setUrlBytes(value);
        return this;
      }

      public long getId() {
        return instance.getId();
      }
      public Builder setId(long value) {
        // Same copy-before-write order as every other builder setter; without copyOnWrite a later
        // call would change a message already built.
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
    }
    /**
     * Single dispatch point the GeneratedMessageLite base class calls for creation, freezing,
     * merging, parsing and parser lookup; arg0 and arg1 mean different things in each case.
     */
    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          // Builds a blank instance with url "" and id 0 for builders and parsers to fill.
          return new PhotoBackground();
        }
        case IS_INITIALIZED: {
          // Returns a non-null value without checking any field; no field of this message has to
          // be present.
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing to freeze: the fields are a String and a long, neither of which can be changed
          // in place.
          return null;
        }
        case NEW_BUILDER: {
          // Reached through toBuilder, which then merges this message's values into the new
          // builder.
          return new Builder();
        }
        // arg0 is the visitor and arg1 the other message; each field is passed with a flag saying
        // whether it holds a non-default value.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PhotoBackground other = (PhotoBackground) arg1;
          // With the merge visitor, other's url replaces this one only when non-empty: merging "b"
          // into "a" gives "b", merging "" into "a" keeps "a".
          url_ = visitor.visitString(
              !url_.isEmpty(), url_,
              !other.url_.isEmpty(), other.url_);
          // Same rule for id: merging other.id 7 into 5 gives 7, while other.id 0 leaves 5 in
          // place.
          id_ = visitor.visitLong(id_ != 0,
              id_, other.id_ != 0, other.id_);
          if (visitor == MergeFromVisitor.INSTANCE) {
          }
          // Returns the visited instance itself, which now holds the merged values.
          return this;
        }
        case MERGE_FROM_STREAM: {
          // arg0 carries the input and arg1 the registry; the registry goes unused here because
          // this message has no message-typed fields.
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          {
            boolean done = false;
            // One field is handled per pass until readTag reports the end or an end-group tag
            // stops the loop.
            while (!done) {
              try {
                // Each tag packs the field number and wire type as number * 8 + type; readTag
                // returns 0 at the end of input.
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // Tag 10 is field 1 with wire type 2 (length-delimited): 1 * 8 + 2.
                  case 10: {
                    // Throws InvalidProtocolBufferException for invalid UTF-8, which the catch
                    // below turns into a RuntimeException.
                    String s = input.readStringRequireUtf8();

                    url_ = s;
                    break;
                  }
                  // Tag 16 is field 2 with wire type 0 (varint): 2 * 8 + 0.
                  case 16: {

                    // If field 2 appears more than once, each read overwrites the last, so the
                    // final occurrence wins.
                    id_ = input.readInt64();
                    break;
                  }
                  // Unknown tags are read past and dropped; this instance does not keep them.
                  default: {
                    // skipField returns false for an end-group tag, which ends this message's
                    // loop.
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled instance to the exception, so callers can see what
                // was read before the error.
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                // Plain IOExceptions are rewrapped as InvalidProtocolBufferException with the same
                // message, so callers find one exception type inside the RuntimeException.
                throw new RuntimeException(
                    new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              } finally {
              }
            }
          }
        }
        // Also reached when the MERGE_FROM_STREAM case above finishes its loop, since that case
        // has no return of its own; control falls through to this return.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        // Creates the parser lazily with double-checked locking: the volatile PARSER lets the
        // unlocked first read see a fully built parser, and the second check inside the lock stops
        // two threads from each creating one.
        case GET_PARSER: {
          if (PARSER == null) {    synchronized (PhotoBackground.class) {
              if (PARSER == null) {
                // The parser makes each result from DEFAULT_INSTANCE, which the static block has
                // set up by the time this runs.
                PARSER = new DefaultInstanceBasedParser<PhotoBackground>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          // Any MethodToInvoke value not handled above throws UnsupportedOperationException.
          throw new UnsupportedOperationException();
      }
    }

    /**
     * Shared, frozen prototype used by getDefaultInstance, every parseFrom overload, newBuilder
     * and the clear setters.
     */
    private static final PhotoBackground DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PhotoBackground();
      // Runs the MAKE_IMMUTABLE case before any caller can reach the default.
      DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * Returns the shared instance holding url "" and id 0; callers must not try to change it.
     */
    public static PhotoBackground getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Null until the first GET_PARSER request; volatile so other threads see the assignment made
     * under the lock.
     */
    private static volatile Parser<PhotoBackground> PARSER;

    /**
     * Goes through getParserForType, which lands in the GET_PARSER case and returns the cached
     * parser.
     */
    public static Parser<PhotoBackground> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view of the backgrounds list shared by the update request and its builder.
   */
  public interface PbUpdateBackgroundReqOrBuilder extends
      MessageLiteOrBuilder {

    List<PhotoBackground> 
        getBackgroundsList();
    PhotoBackground getBackgrounds(int index);
    int getBackgroundsCount();
  }
  /**
   * Message with one repeated field: an ordered list of PhotoBackground entries under field 1,
   * each entry encoded as its own length-delimited record.
   */
  public  static final class PbUpdateBackgroundReq extends
      GeneratedMessageLite<
          PbUpdateBackgroundReq, PbUpdateBackgroundReq.Builder> implements
      PbUpdateBackgroundReqOrBuilder {
    private PbUpdateBackgroundReq() {
      // Starts with the library's shared immutable empty list, so the first add must swap in a
      // mutable copy before changing anything.
      backgrounds_ = emptyProtobufList();
    }
    public static final int BACKGROUNDS_FIELD_NUMBER = 1;
    /**
     * May be the shared empty list, a mutable copy, or a frozen list after MAKE_IMMUTABLE;
     * mutators check isModifiable rather than assume one form.
     */
    private Internal.ProtobufList<PhotoBackground> backgrounds_;
    /**
     * Returns the internal list without wrapping; on a built message the list is frozen, so
     * attempts to change it throw.
     */
    public List<PhotoBackground> getBackgroundsList() {
      return backgrounds_;
    }
    /**
     * Same list typed as the read-only interface, so no copy is made.
     */
    public List<? extends PhotoBackgroundOrBuilder> 
        getBackgroundsOrBuilderList() {
      return backgrounds_;
    }
    /**
     * Gives 0 both for a fresh message and after clearBackgrounds.
     */
    public int getBackgroundsCount() {
      return backgrounds_.size();
    }
    /**
     * The index must lie in 0..count-1; any other index makes the list throw
     * IndexOutOfBoundsException.
     */
    public PhotoBackground getBackgrounds(int index) {
      return backgrounds_.get(index);
    }
    public PhotoBackgroundOrBuilder getBackgroundsOrBuilder(
        int index) {
      return backgrounds_.get(index);
    }
    /**
     * Every list mutator calls this first. Unless isModifiable() reports true, the list is swapped for a copy
     * from mutableCopy, so the shared empty list is never edited in place.
     */
    private void ensureBackgroundsIsMutable() {
      if (!backgrounds_.isModifiable()) {
    backgrounds_ = GeneratedMessageLite.mutableCopy(backgrounds_);
  }
    }

    /**
     * Replaces an entry that must already exist; null is rejected before the list is touched.
     */
    private void setBackgrounds(
        int index, PhotoBackground value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Runs only after the null check, so a null argument leaves the list untouched, shared form
  // included.
  ensureBackgroundsIsMutable();
      backgrounds_.set(index, value);
    }
    /**
     * Calls build() on the passed builder and stores the resulting message, so later changes to
     * that builder do not alter the stored entry.
     */
    private void setBackgrounds(
        int index, PhotoBackground.Builder builderForValue) {
      ensureBackgroundsIsMutable();
      backgrounds_.set(index, builderForValue.build());
    }
    /**
     * Appends at the end; for a list of two entries the new one lands at index 2.
     */
    private void addBackgrounds(PhotoBackground value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureBackgroundsIsMutable();
      backgrounds_.add(value);
    }
    /**
     * Inserts at index and shifts later entries right: inserting X at 0 into [A, B] gives [X, A,
     * B]; an index above the size throws.
     */
    private void addBackgrounds(
        int index, PhotoBackground value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureBackgroundsIsMutable();
      backgrounds_.add(index, value);
    }
    /**
     * Builds the builder's current state once and stores that message.
     */
    private void addBackgrounds(
        PhotoBackground.Builder builderForValue) {
      ensureBackgroundsIsMutable();
      backgrounds_.add(builderForValue.build());
    }
    private void addBackgrounds(
        int index, PhotoBackground.Builder builderForValue) {
      ensureBackgroundsIsMutable();
      backgrounds_.add(index, builderForValue.build());
    }
    /**
     * Makes the list mutable once, then adds every element of values in iteration order.
     */
    private void addAllBackgrounds(
        Iterable<? extends PhotoBackground> values) {
      ensureBackgroundsIsMutable();
      AbstractMessageLite.addAll(
          values, backgrounds_);
    }
    /**
     * Swaps in the shared empty list instead of clearing in place, so a list the message handed
     * out earlier keeps its contents.
     */
    private void clearBackgrounds() {
      backgrounds_ = emptyProtobufList();
    }
    /**
     * Removes the entry at index and shifts later ones left: removing index 0 from [A, B, C] gives
     * [B, C].
     */
    private void removeBackgrounds(
        int index) {
      ensureBackgroundsIsMutable();
      backgrounds_.remove(index);
    }

    /**
     * Writes one field-1 record per entry in list order; an empty list writes nothing at all.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      for (int i = 0; i < backgrounds_.size(); i++) {
        // Each entry goes out as tag 10, then its size as a varint, then its own fields.
        output.writeMessage(1, backgrounds_.get(i));
      }
    }

    /**
     * Sums per-entry sizes exactly as writeTo emits them and caches the total.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < backgrounds_.size(); i++) {
        // An entry whose own size is 5 adds 1 tag byte + 1 length byte + 5 = 7.
        size += CodedOutputStream.computeMessageSize(1, backgrounds_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Field-1 records in the input become list entries in the order they appear.
     */
    public static PbUpdateBackgroundReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbUpdateBackgroundReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbUpdateBackgroundReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbUpdateBackgroundReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbUpdateBackgroundReq parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbUpdateBackgroundReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Length-prefixed form, for reading several requests from one stream in sequence.
     */
    public static PbUpdateBackgroundReq parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PbUpdateBackgroundReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbUpdateBackgroundReq parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbUpdateBackgroundReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts with an empty backgrounds list.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merging the prototype appends its entries to the builder's list, which starts empty, so the
     * builder ends up with the same entries in the same order.
     */
    public static Builder newBuilder(PbUpdateBackgroundReq prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Mutable front end for the update request; every list change first calls copyOnWrite, then
     * the private mutator on the wrapped instance.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            PbUpdateBackgroundReq, Builder> implements
        PbUpdateBackgroundReqOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * Wraps the instance's list so callers cannot edit it directly and bypass copyOnWrite.
       */
      public List<PhotoBackground> getBackgroundsList() {
        return Collections.unmodifiableList(
            instance.getBackgroundsList());
      }
      public int getBackgroundsCount() {
        return instance.getBackgroundsCount();
      }
      public PhotoBackground getBackgrounds(int index) {
        return instance.getBackgrounds(index);
      }
      /**
       * Replaces an existing entry; null or an out-of-range index throws from inside the private
       * setter.
       */
      public Builder setBackgrounds(
          int index, PhotoBackground value) {
        copyOnWrite();
        instance.setBackgrounds(index, value);
        return this;
      }
      public Builder setBackgrounds(
          int index, PhotoBackground.Builder builderForValue) {
        copyOnWrite();
        instance.setBackgrounds(index, builderForValue);
        return this;
      }
      /**
       * Appends one entry; a null value throws NullPointerException.
       */
      public Builder addBackgrounds(PhotoBackground value) {
        copyOnWrite();
        instance.addBackgrounds(value);
        return this;
      }
      public Builder addBackgrounds(
          int index, PhotoBackground value) {
        copyOnWrite();
        instance.addBackgrounds(index, value);
        return this;
      }
      public Builder addBackgrounds(
          PhotoBackground.Builder builderForValue) {
        copyOnWrite();
        instance.addBackgrounds(builderForValue);
        return this;
      }
      public Builder addBackgrounds(
          int index, PhotoBackground.Builder builderForValue) {
        copyOnWrite();
        instance.addBackgrounds(index, builderForValue);
        return this;
      }
      /**
       * Adds all given entries at the end, in iteration order.
       */
      public Builder addAllBackgrounds(
          Iterable<? extends PhotoBackground> values) {
        copyOnWrite();
        instance.addAllBackgrounds(values);
        return this;
      }
      /**
       * Leaves the builder with an empty list.
       */
      public Builder clearBackgrounds() {
        copyOnWrite();
        instance.clearBackgrounds();
        return this;
      }
      /**
       * Removes the entry at index; later entries move down by one.
       */
      public Builder removeBackgrounds(
          int index) {
        copyOnWrite();
        instance.removeBackgrounds(index);
        return this;
      }
    }
    /**
     * Same dispatch as in PhotoBackground, with list handling in the MAKE_IMMUTABLE, VISIT and
     * MERGE_FROM_STREAM cases.
     */
    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PbUpdateBackgroundReq();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the list so a built or default message cannot be changed through
          // getBackgroundsList.
          backgrounds_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PbUpdateBackgroundReq other = (PbUpdateBackgroundReq) arg1;
          // With the merge visitor, other's entries are appended after this list's own: merging
          // [C] into [A, B] gives [A, B, C].
          backgrounds_= visitor.visitList(backgrounds_, other.backgrounds_);
          if (visitor == MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          {
            boolean done = false;
            while (!done) {
              try {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  case 10: {
                    // Needed because the constructor set the shared empty list, which cannot be
                    // added to.
                    if (!backgrounds_.isModifiable()) {
                        backgrounds_ = GeneratedMessageLite.mutableCopy(backgrounds_);
                    }
                    // Each tag-10 record is parsed as one PhotoBackground through its own parser
                    // and appended; three such records yield three entries in stream order.
                    backgrounds_.add(
                        input.readMessage(PhotoBackground.parser(), extensionRegistry));
                    break;
                  }
                  default: {
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                throw new RuntimeException(
                    new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              } finally {
              }
            }
          }
        }
        // Also where control lands by fall-through once the MERGE_FROM_STREAM loop above ends.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy creation under the class lock, as in PhotoBackground; at most one parser is kept
          // per class.
          if (PARSER == null) {    synchronized (PbUpdateBackgroundReq.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<PbUpdateBackgroundReq>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    private static final PbUpdateBackgroundReq DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PbUpdateBackgroundReq();
      // Freezing the default's empty list keeps the shared prototype unchanged by any caller.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PbUpdateBackgroundReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PbUpdateBackgroundReq> PARSER;

    public static Parser<PbUpdateBackgroundReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only list view implemented by the update response and its builder.
   */
  public interface PbUpdateBackgroundRespOrBuilder extends
      MessageLiteOrBuilder {

    List<PhotoBackground> 
        getBackgroundsList();
    PhotoBackground getBackgrounds(int index);
    int getBackgroundsCount();
  }
  /**
   * Response with the same single repeated field 1 of PhotoBackground as the update request, so
   * bytes written by either type parse into the other with the same entries.
   */
  public  static final class PbUpdateBackgroundResp extends
      GeneratedMessageLite<
          PbUpdateBackgroundResp, PbUpdateBackgroundResp.Builder> implements
      PbUpdateBackgroundRespOrBuilder {
    private PbUpdateBackgroundResp() {
      // Starts on the shared immutable empty list, so the first change swaps in a mutable copy.
      backgrounds_ = emptyProtobufList();
    }
    public static final int BACKGROUNDS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<PhotoBackground> backgrounds_;
    /**
     * Returns the live internal list, which is frozen once the message is built.
     */
    public List<PhotoBackground> getBackgroundsList() {
      return backgrounds_;
    }
    public List<? extends PhotoBackgroundOrBuilder> 
        getBackgroundsOrBuilderList() {
      return backgrounds_;
    }
    public int getBackgroundsCount() {
      return backgrounds_.size();
    }
    /**
     * Throws IndexOutOfBoundsException for any index outside 0..count-1.
     */
    public PhotoBackground getBackgrounds(int index) {
      return backgrounds_.get(index);
    }
    public PhotoBackgroundOrBuilder getBackgroundsOrBuilder(
        int index) {
      return backgrounds_.get(index);
    }
    /**
     * Replaces an unmodifiable list with a mutable copy holding the same entries; a list that is
     * already modifiable is kept as is.
     */
    private void ensureBackgroundsIsMutable() {
      if (!backgrounds_.isModifiable()) {
    backgrounds_ = GeneratedMessageLite.mutableCopy(backgrounds_);
  }
    }

    /**
     * The null check comes before ensureBackgroundsIsMutable, so a rejected value causes no copy.
     */
    private void setBackgrounds(
        int index, PhotoBackground value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureBackgroundsIsMutable();
      backgrounds_.set(index, value);
    }
    private void setBackgrounds(
        int index, PhotoBackground.Builder builderForValue) {
      ensureBackgroundsIsMutable();
      backgrounds_.set(index, builderForValue.build());
    }
    /**
     * Appends a non-null entry to the end of the list.
     */
    private void addBackgrounds(PhotoBackground value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureBackgroundsIsMutable();
      backgrounds_.add(value);
    }
    private void addBackgrounds(
        int index, PhotoBackground value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureBackgroundsIsMutable();
      backgrounds_.add(index, value);
    }
    /**
     * Stores the result of build() rather than the builder, so the entry is fixed at this moment.
     */
    private void addBackgrounds(
        PhotoBackground.Builder builderForValue) {
      ensureBackgroundsIsMutable();
      backgrounds_.add(builderForValue.build());
    }
    private void addBackgrounds(
        int index, PhotoBackground.Builder builderForValue) {
      ensureBackgroundsIsMutable();
      backgrounds_.add(index, builderForValue.build());
    }
    /**
     * Makes the list mutable once, then adds every element of values.
     */
    private void addAllBackgrounds(
        Iterable<? extends PhotoBackground> values) {
      ensureBackgroundsIsMutable();
      AbstractMessageLite.addAll(
          values, backgrounds_);
    }
    /**
     * Resets to the shared empty list; the next add copies it again.
     */
    private void clearBackgrounds() {
      backgrounds_ = emptyProtobufList();
    }
    /**
     * Removes by position, not by value.
     */
    private void removeBackgrounds(
        int index) {
      ensureBackgroundsIsMutable();
      backgrounds_.remove(index);
    }

    /**
     * Emits entries under field 1 in list order; a response with no entries encodes to zero bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      for (int i = 0; i < backgrounds_.size(); i++) {
        output.writeMessage(1, backgrounds_.get(i));
      }
    }

    /**
     * Returns the cached size when present; otherwise sums the message size of each entry.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < backgrounds_.size(); i++) {
        // Two entries of sizes 3 and 200 add (1 + 1 + 3) + (1 + 2 + 200) = 208, since a length of
        // 200 needs a two-byte varint.
        size += CodedOutputStream.computeMessageSize(1, backgrounds_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parseFrom overload passes DEFAULT_INSTANCE as the prototype the library fills.
     */
    public static PbUpdateBackgroundResp parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbUpdateBackgroundResp parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbUpdateBackgroundResp parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbUpdateBackgroundResp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbUpdateBackgroundResp parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbUpdateBackgroundResp parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed response from a stream that may hold more after it.
     */
    public static PbUpdateBackgroundResp parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PbUpdateBackgroundResp parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbUpdateBackgroundResp parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbUpdateBackgroundResp parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * New builder with an empty background list.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PbUpdateBackgroundResp prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder whose mutators each call copyOnWrite before delegating, so responses already built
     * stay fixed.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            PbUpdateBackgroundResp, Builder> implements
        PbUpdateBackgroundRespOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * Read-only wrapper; changes must go through the builder's own methods.
       */
      public List<PhotoBackground> getBackgroundsList() {
        return Collections.unmodifiableList(
            instance.getBackgroundsList());
      }
      public int getBackgroundsCount() {
        return instance.getBackgroundsCount();
      }
      public PhotoBackground getBackgrounds(int index) {
        return instance.getBackgrounds(index);
      }
      public Builder setBackgrounds(
          int index, PhotoBackground value) {
        copyOnWrite();
        instance.setBackgrounds(index, value);
        return this;
      }
      public Builder setBackgrounds(
          int index, PhotoBackground.Builder builderForValue) {
        copyOnWrite();
        instance.setBackgrounds(index, builderForValue);
        return this;
      }
      /**
       * Appends an entry after copyOnWrite; null throws.
       */
      public Builder addBackgrounds(PhotoBackground value) {
        copyOnWrite();
        instance.addBackgrounds(value);
        return this;
      }
      public Builder addBackgrounds(
          int index, PhotoBackground value) {
        copyOnWrite();
        instance.addBackgrounds(index, value);
        return this;
      }
      public Builder addBackgrounds(
          PhotoBackground.Builder builderForValue) {
        copyOnWrite();
        instance.addBackgrounds(builderForValue);
        return this;
      }
      public Builder addBackgrounds(
          int index, PhotoBackground.Builder builderForValue) {
        copyOnWrite();
        instance.addBackgrounds(index, builderForValue);
        return this;
      }
      public Builder addAllBackgrounds(
          Iterable<? extends PhotoBackground> values) {
        copyOnWrite();
        instance.addAllBackgrounds(values);
        return this;
      }
      /**
       * Empties the list by swapping in the shared empty list.
       */
      public Builder clearBackgrounds() {
        copyOnWrite();
        instance.clearBackgrounds();
        return this;
      }
      public Builder removeBackgrounds(
          int index) {
        copyOnWrite();
        instance.removeBackgrounds(index);
        return this;
      }
    }
    /**
     * Dispatch for creation, freezing, merging, parsing and parser lookup of this response.
     */
    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PbUpdateBackgroundResp();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the entries list so the default and built responses reject changes.
          backgrounds_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PbUpdateBackgroundResp other = (PbUpdateBackgroundResp) arg1;
          // Merging appends other's entries to this list; an empty other leaves the list as it
          // was.
          backgrounds_= visitor.visitList(backgrounds_, other.backgrounds_);
          if (visitor == MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          {
            boolean done = false;
            while (!done) {
              try {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // Tag 10: field 1, length-delimited, one PhotoBackground per record.
                  case 10: {
                    if (!backgrounds_.isModifiable()) {
                        backgrounds_ = GeneratedMessageLite.mutableCopy(backgrounds_);
                    }
                    // Appends in stream order, so entry order on the wire becomes entry order in
                    // the list.
                    backgrounds_.add(
                        input.readMessage(PhotoBackground.parser(), extensionRegistry));
                    break;
                  }
                  default: {
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                // Wraps the error and attaches the partly filled response.
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                throw new RuntimeException(
                    new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              } finally {
              }
            }
          }
        }
        // Also reached by fall-through once the parse loop above ends.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Creates the parser once under the class lock.
          if (PARSER == null) {    synchronized (PbUpdateBackgroundResp.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<PbUpdateBackgroundResp>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    private static final PbUpdateBackgroundResp DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PbUpdateBackgroundResp();
      // Freezes the shared default's list when the class loads.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PbUpdateBackgroundResp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PbUpdateBackgroundResp> PARSER;

    public static Parser<PbUpdateBackgroundResp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view exposing the single uid value.
   */
  public interface PbPhotoBackgroundReqOrBuilder extends
      MessageLiteOrBuilder {

    long getUid();
  }
  /**
   * Request carrying one 64-bit uid in field 1; a uid of 0 encodes to zero bytes.
   */
  public  static final class PbPhotoBackgroundReq extends
      GeneratedMessageLite<
          PbPhotoBackgroundReq, PbPhotoBackgroundReq.Builder> implements
      PbPhotoBackgroundReqOrBuilder {
    /**
     * No field needs setup: the only field is a long that starts at 0.
     */
    private PbPhotoBackgroundReq() {
    }
    public static final int UID_FIELD_NUMBER = 1;
    /**
     * Zero means absent on the wire, so writeTo skips it.
     */
    private long uid_;
    public long getUid() {
      return uid_;
    }
    /**
     * Stores any long; negative values encode as ten-byte varints.
     */
    private void setUid(long value) {

      uid_ = value;
    }
    private void clearUid() {

      uid_ = 0L;
    }

    /**
     * Writes field 1 only when uid is non-zero.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (uid_ != 0L) {
        // Tag 8 (field 1, varint), then the uid as a plain varint, not zigzag.
        output.writeInt64(1, uid_);
      }
    }

    /**
     * Caches its result in memoizedSerializedSize after the first call.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (uid_ != 0L) {
        // For uid 300: one tag byte plus two varint bytes give 3; for uid 0 the total stays 0.
        size += CodedOutputStream.computeInt64Size(1, uid_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses with DEFAULT_INSTANCE as prototype; an empty input gives a request with uid 0.
     */
    public static PbPhotoBackgroundReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbPhotoBackgroundReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbPhotoBackgroundReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbPhotoBackgroundReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbPhotoBackgroundReq parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbPhotoBackgroundReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a varint length, then exactly that many bytes, as one request.
     */
    public static PbPhotoBackgroundReq parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PbPhotoBackgroundReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbPhotoBackgroundReq parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbPhotoBackgroundReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * New builder holding uid 0.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PbPhotoBackgroundReq prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder for the uid request; its setters copy on write and return this.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            PbPhotoBackgroundReq, Builder> implements
        PbPhotoBackgroundReqOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public long getUid() {
        return instance.getUid();
      }
      /**
       * copyOnWrite runs first, so a request already built keeps its old uid.
       */
      public Builder setUid(long value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }
    }
    /**
     * Dispatch for this single-field request.
     */
    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PbPhotoBackgroundReq();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing to freeze; the only field is a primitive.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PbPhotoBackgroundReq other = (PbPhotoBackgroundReq) arg1;
          // Merge rule: other.uid replaces this one only when non-zero, so merging 0 into 42 keeps
          // 42.
          uid_ = visitor.visitLong(uid_ != 0,
              uid_, other.uid_ != 0, other.uid_);
          if (visitor == MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          {
            boolean done = false;
            while (!done) {
              try {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // Tag 8: field 1 as a varint, 1 * 8 + 0.
                  case 8: {

                    // Later occurrences overwrite earlier ones; the last uid in the stream wins.
                    uid_ = input.readInt64();
                    break;
                  }
                  default: {
                    // Unknown tags are skipped and dropped; an end-group tag stops the loop.
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                // The partly read request travels with the wrapped exception.
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                throw new RuntimeException(
                    new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              } finally {
              }
            }
          }
        }
        // Also reached by fall-through once the parse loop above ends.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Double-checked creation under the class lock.
          if (PARSER == null) {    synchronized (PbPhotoBackgroundReq.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<PbPhotoBackgroundReq>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    private static final PbPhotoBackgroundReq DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PbPhotoBackgroundReq();
      // Freezes the default before any caller sees it.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PbPhotoBackgroundReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PbPhotoBackgroundReq> PARSER;

    public static Parser<PbPhotoBackgroundReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only background-list view for the photo background response.
   */
  public interface PbPhotoBackgroundRespOrBuilder extends
      MessageLiteOrBuilder {

    List<PhotoBackground> 
        getBackgroundsList();
    PhotoBackground getBackgrounds(int index);
    int getBackgroundsCount();
  }
  /**
   * Response with a repeated PhotoBackground field 1; its wire layout is the same as both update
   * background messages.
   */
  public  static final class PbPhotoBackgroundResp extends
      GeneratedMessageLite<
          PbPhotoBackgroundResp, PbPhotoBackgroundResp.Builder> implements
      PbPhotoBackgroundRespOrBuilder {
    private PbPhotoBackgroundResp() {
      // Starts with the shared empty list; mutators copy it before changing it.
      backgrounds_ = emptyProtobufList();
    }
    public static final int BACKGROUNDS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<PhotoBackground> backgrounds_;
    /**
     * Returns the internal list, frozen on built messages.
     */
    public List<PhotoBackground> getBackgroundsList() {
      return backgrounds_;
    }
    public List<? extends PhotoBackgroundOrBuilder> 
        getBackgroundsOrBuilderList() {
      return backgrounds_;
    }
    public int getBackgroundsCount() {
      return backgrounds_.size();
    }
    public PhotoBackground getBackgrounds(int index) {
      return backgrounds_.get(index);
    }
    public PhotoBackgroundOrBuilder getBackgroundsOrBuilder(
        int index) {
      return backgrounds_.get(index);
    }
    /**
     * Copies the list only when it cannot be modified, so repeated adds reuse one mutable list.
     */
    private void ensureBackgroundsIsMutable() {
      if (!backgrounds_.isModifiable()) {
    backgrounds_ = GeneratedMessageLite.mutableCopy(backgrounds_);
  }
    }

    /**
     * Replaces an existing entry after rejecting null.
     */
    private void setBackgrounds(
        int index, PhotoBackground value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureBackgroundsIsMutable();
      backgrounds_.set(index, value);
    }
    private void setBackgrounds(
        int index, PhotoBackground.Builder builderForValue) {
      ensureBackgroundsIsMutable();
      backgrounds_.set(index, builderForValue.build());
    }
    /**
     * Appends after the null check and the mutability step.
     */
    private void addBackgrounds(PhotoBackground value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureBackgroundsIsMutable();
      backgrounds_.add(value);
    }
    /**
     * Inserts at index; valid indexes run from 0 to the current size.
     */
    private void addBackgrounds(
        int index, PhotoBackground value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureBackgroundsIsMutable();
      backgrounds_.add(index, value);
    }
    private void addBackgrounds(
        PhotoBackground.Builder builderForValue) {
      ensureBackgroundsIsMutable();
      backgrounds_.add(builderForValue.build());
    }
    private void addBackgrounds(
        int index, PhotoBackground.Builder builderForValue) {
      ensureBackgroundsIsMutable();
      backgrounds_.add(index, builderForValue.build());
    }
    /**
     * Adds each element of values at the end, in order.
     */
    private void addAllBackgrounds(
        Iterable<? extends PhotoBackground> values) {
      ensureBackgroundsIsMutable();
      AbstractMessageLite.addAll(
          values, backgrounds_);
    }
    /**
     * Drops all entries by swapping in the shared empty list.
     */
    private void clearBackgrounds() {
      backgrounds_ = emptyProtobufList();
    }
    private void removeBackgrounds(
        int index) {
      ensureBackgroundsIsMutable();
      backgrounds_.remove(index);
    }

    /**
     * One field-1 record per entry, in order.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      for (int i = 0; i < backgrounds_.size(); i++) {
        output.writeMessage(1, backgrounds_.get(i));
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Adds tag, length varint and entry size per entry; an entry of size 130 adds 1 + 2 + 130 =
      // 133.
      for (int i = 0; i < backgrounds_.size(); i++) {
        size += CodedOutputStream.computeMessageSize(1, backgrounds_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * All parse overloads use DEFAULT_INSTANCE as the prototype.
     */
    public static PbPhotoBackgroundResp parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbPhotoBackgroundResp parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbPhotoBackgroundResp parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbPhotoBackgroundResp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbPhotoBackgroundResp parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbPhotoBackgroundResp parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbPhotoBackgroundResp parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PbPhotoBackgroundResp parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbPhotoBackgroundResp parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbPhotoBackgroundResp parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builder starting from an empty list.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PbPhotoBackgroundResp prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder that copies on write before every list change.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            PbPhotoBackgroundResp, Builder> implements
        PbPhotoBackgroundRespOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * Read-only view; changes go through the builder methods.
       */
      public List<PhotoBackground> getBackgroundsList() {
        return Collections.unmodifiableList(
            instance.getBackgroundsList());
      }
      public int getBackgroundsCount() {
        return instance.getBackgroundsCount();
      }
      public PhotoBackground getBackgrounds(int index) {
        return instance.getBackgrounds(index);
      }
      /**
       * Sets the entry at index; copyOnWrite runs before the private setter's null check.
       */
      public Builder setBackgrounds(
          int index, PhotoBackground value) {
        copyOnWrite();
        instance.setBackgrounds(index, value);
        return this;
      }
      public Builder setBackgrounds(
          int index, PhotoBackground.Builder builderForValue) {
        copyOnWrite();
        instance.setBackgrounds(index, builderForValue);
        return this;
      }
      public Builder addBackgrounds(PhotoBackground value) {
        copyOnWrite();
        instance.addBackgrounds(value);
        return this;
      }
      public Builder addBackgrounds(
          int index, PhotoBackground value) {
        copyOnWrite();
        instance.addBackgrounds(index, value);
        return this;
      }
      public Builder addBackgrounds(
          PhotoBackground.Builder builderForValue) {
        copyOnWrite();
        instance.addBackgrounds(builderForValue);
        return this;
      }
      public Builder addBackgrounds(
          int index, PhotoBackground.Builder builderForValue) {
        copyOnWrite();
        instance.addBackgrounds(index, builderForValue);
        return this;
      }
      public Builder addAllBackgrounds(
          Iterable<? extends PhotoBackground> values) {
        copyOnWrite();
        instance.addAllBackgrounds(values);
        return this;
      }
      public Builder clearBackgrounds() {
        copyOnWrite();
        instance.clearBackgrounds();
        return this;
      }
      public Builder removeBackgrounds(
          int index) {
        copyOnWrite();
        instance.removeBackgrounds(index);
        return this;
      }
    }
    /**
     * Dispatch for this response, the same shape as the other list messages.
     */
    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PbPhotoBackgroundResp();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the entries list.
          backgrounds_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PbPhotoBackgroundResp other = (PbPhotoBackgroundResp) arg1;
          // Merge appends other's entries after this list's entries.
          backgrounds_= visitor.visitList(backgrounds_, other.backgrounds_);
          if (visitor == MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          {
            boolean done = false;
            while (!done) {
              try {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // Tag 10 means field 1, length-delimited.
                  case 10: {
                    // The shared empty list from the constructor cannot take adds, so a copy is
                    // made first.
                    if (!backgrounds_.isModifiable()) {
                        backgrounds_ = GeneratedMessageLite.mutableCopy(backgrounds_);
                    }
                    backgrounds_.add(
                        input.readMessage(PhotoBackground.parser(), extensionRegistry));
                    break;
                  }
                  default: {
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                // The partly filled response is attached to the wrapped exception.
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                throw new RuntimeException(
                    new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              } finally {
              }
            }
          }
        }
        // Also reached by fall-through when the parse loop ends.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Lazy parser creation under the class lock.
          if (PARSER == null) {    synchronized (PbPhotoBackgroundResp.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<PbPhotoBackgroundResp>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    private static final PbPhotoBackgroundResp DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PbPhotoBackgroundResp();
      // Freezes the default list once, when the class loads.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PbPhotoBackgroundResp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PbPhotoBackgroundResp> PARSER;

    public static Parser<PbPhotoBackgroundResp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view of the ten player fields shared by the item and its builder.
   */
  public interface OnLinePlayerDataItemOrBuilder extends
      MessageLiteOrBuilder {

    long getTypeId();

    long getUid();

    /**
     * <code>string nick = 3;</code>
     */
    String getNick();
    /**
     * <code>string nick = 3;</code>
     */
    ByteString
        getNickBytes();

    /**
     * <code>string userLogo = 4;</code>
     */
    String getUserLogo();
    /**
     * <code>string userLogo = 4;</code>
     */
    ByteString
        getUserLogoBytes();

    /**
     * Plain int; any value, negatives included, is stored as given.
     */
    int getSex();

    /**
     * <code>string remark = 6;</code>
     */
    String getRemark();
    /**
     * <code>string remark = 6;</code>
     */
    ByteString
        getRemarkBytes();

    /**
     * <code>string voiceUrl = 7;</code>
     */
    String getVoiceUrl();
    /**
     * <code>string voiceUrl = 7;</code>
     */
    ByteString
        getVoiceUrlBytes();

    long getSid();

    long getSsid();

    /**
     * <code>string headUrl = 10;</code>
     */
    String getHeadUrl();
    /**
     * <code>string headUrl = 10;</code>
     */
    ByteString
        getHeadUrlBytes();
  }
  /**
   * Message with ten fields numbered 1 to 10: five 64-bit numbers, one 32-bit number and five
   * UTF-8 strings; it is the element type of the items list in PbOnLinePlayerDataResp.
   */
  public  static final class OnLinePlayerDataItem extends
      GeneratedMessageLite<
          OnLinePlayerDataItem, OnLinePlayerDataItem.Builder> implements
      OnLinePlayerDataItemOrBuilder {
    private OnLinePlayerDataItem() {
      // All five strings start empty rather than null, because writeTo, getSerializedSize and the
      // VISIT case call isEmpty on each.
      nick_ = "";
      userLogo_ = "";
      remark_ = "";
      voiceUrl_ = "";
      headUrl_ = "";
    }
    public static final int TYPEID_FIELD_NUMBER = 1;
    /**
     * Field 1; 0 is omitted on the wire.
     */
    private long typeId_;
    public long getTypeId() {
      return typeId_;
    }
    private void setTypeId(long value) {

      typeId_ = value;
    }
    private void clearTypeId() {

      typeId_ = 0L;
    }

    public static final int UID_FIELD_NUMBER = 2;
    /**
     * Field 2, encoded as an int64 varint; 0 is omitted.
     */
    private long uid_;
    public long getUid() {
      return uid_;
    }
    private void setUid(long value) {

      uid_ = value;
    }
    private void clearUid() {

      uid_ = 0L;
    }

    public static final int NICK_FIELD_NUMBER = 3;
    /**
     * Field 3; never null, because the constructor and both setters keep it non-null.
     */
    private String nick_;
    /**
     * <code>string nick = 3;</code>
     */
    public String getNick() {
      return nick_;
    }
    /**
     * <code>string nick = 3;</code>
     */
    public ByteString
        getNickBytes() {
      // Encodes to UTF-8 afresh on each call.
      return ByteString.copyFromUtf8(nick_);
    }
    /**
     * <code>string nick = 3;</code>
     */
    private void setNick(
        String value) {
      // Null is rejected here so writeTo never meets a null string.
      if (value == null) {
    throw new NullPointerException();
  }

      nick_ = value;
    }
    /**
     * <code>string nick = 3;</code>
     */
    private void clearNick() {

      // Resets to the default instance's empty string, so field 3 drops out of the output.
      nick_ = getDefaultInstance().getNick();
    }
    /**
     * <code>string nick = 3;</code>
     */
    private void setNickBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 throws before nick_ changes.
  checkByteStringIsUtf8(value);

      nick_ = value.toStringUtf8();
    }

    public static final int USERLOGO_FIELD_NUMBER = 4;
    /**
     * Field 4 string; empty means omitted.
     */
    private String userLogo_;
    /**
     * <code>string userLogo = 4;</code>
     */
    public String getUserLogo() {
      return userLogo_;
    }
    /**
     * <code>string userLogo = 4;</code>
     */
    public ByteString
        getUserLogoBytes() {
      return ByteString.copyFromUtf8(userLogo_);
    }
    /**
     * <code>string userLogo = 4;</code>
     */
    private void setUserLogo(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      // Stored as given once the null check has passed.
      userLogo_ = value;
    }
    /**
     * <code>string userLogo = 4;</code>
     */
    private void clearUserLogo() {

      // Empty after clearing, like every string field here.
      userLogo_ = getDefaultInstance().getUserLogo();
    }
    /**
     * <code>string userLogo = 4;</code>
     */
    private void setUserLogoBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Validates UTF-8 before decoding into userLogo_.
  checkByteStringIsUtf8(value);

      userLogo_ = value.toStringUtf8();
    }

    public static final int SEX_FIELD_NUMBER = 5;
    /**
     * Field 5, 32-bit; a negative value still encodes, but takes ten bytes because int32 varints
     * are sign-extended.
     */
    private int sex_;
    public int getSex() {
      return sex_;
    }
    private void setSex(int value) {

      sex_ = value;
    }
    private void clearSex() {

      // Resets to 0, which writeTo skips.
      sex_ = 0;
    }

    public static final int REMARK_FIELD_NUMBER = 6;
    /**
     * Field 6 string, kept non-null.
     */
    private String remark_;
    /**
     * <code>string remark = 6;</code>
     */
    public String getRemark() {
      return remark_;
    }
    /**
     * <code>string remark = 6;</code>
     */
    public ByteString
        getRemarkBytes() {
      return ByteString.copyFromUtf8(remark_);
    }
    /**
     * <code>string remark = 6;</code>
     */
    private void setRemark(
        String value) {
      // Null is rejected before assignment.
      if (value == null) {
    throw new NullPointerException();
  }

      remark_ = value;
    }
    /**
     * <code>string remark = 6;</code>
     */
    private void clearRemark() {

      remark_ = getDefaultInstance().getRemark();
    }
    /**
     * <code>string remark = 6;</code>
     */
    private void setRemarkBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // UTF-8 is checked before storing.
  checkByteStringIsUtf8(value);

      remark_ = value.toStringUtf8();
    }

    public static final int VOICEURL_FIELD_NUMBER = 7;
    /**
     * Field 7 string, kept non-null.
     */
    private String voiceUrl_;
    /**
     * <code>string voiceUrl = 7;</code>
     */
    public String getVoiceUrl() {
      return voiceUrl_;
    }
    /**
     * <code>string voiceUrl = 7;</code>
     */
    public ByteString
        getVoiceUrlBytes() {
      return ByteString.copyFromUtf8(voiceUrl_);
    }
    /**
     * <code>string voiceUrl = 7;</code>
     */
    private void setVoiceUrl(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      voiceUrl_ = value;
    }
    /**
     * <code>string voiceUrl = 7;</code>
     */
    private void clearVoiceUrl() {

      // Falls back to the default empty string.
      voiceUrl_ = getDefaultInstance().getVoiceUrl();
    }
    /**
     * <code>string voiceUrl = 7;</code>
     */
    private void setVoiceUrlBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      voiceUrl_ = value.toStringUtf8();
    }

    public static final int SID_FIELD_NUMBER = 8;
    /**
     * Field 8 long; 0 omitted.
     */
    private long sid_;
    public long getSid() {
      return sid_;
    }
    private void setSid(long value) {

      sid_ = value;
    }
    private void clearSid() {

      sid_ = 0L;
    }

    public static final int SSID_FIELD_NUMBER = 9;
    /**
     * Field 9 long; 0 omitted.
     */
    private long ssid_;
    public long getSsid() {
      return ssid_;
    }
    private void setSsid(long value) {

      ssid_ = value;
    }
    private void clearSsid() {

      ssid_ = 0L;
    }

    public static final int HEADURL_FIELD_NUMBER = 10;
    /**
     * Field 10 string; its tag, 82, still fits in one byte, as every tag for field numbers up to
     * 15 does.
     */
    private String headUrl_;
    /**
     * <code>string headUrl = 10;</code>
     */
    public String getHeadUrl() {
      return headUrl_;
    }
    /**
     * <code>string headUrl = 10;</code>
     */
    public ByteString
        getHeadUrlBytes() {
      return ByteString.copyFromUtf8(headUrl_);
    }
    /**
     * <code>string headUrl = 10;</code>
     */
    private void setHeadUrl(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      headUrl_ = value;
    }
    /**
     * <code>string headUrl = 10;</code>
     */
    private void clearHeadUrl() {

      // Resets to empty, so field 10 is left out of the output.
      headUrl_ = getDefaultInstance().getHeadUrl();
    }
    /**
     * <code>string headUrl = 10;</code>
     */
    private void setHeadUrlBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 throws before headUrl_ changes.
  checkByteStringIsUtf8(value);

      headUrl_ = value.toStringUtf8();
    }

    /**
     * Writes the ten fields in number order, each only when non-default; an item whose fields are
     * all default writes nothing.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (typeId_ != 0L) {
        // Tag 8, then typeId as a varint.
        output.writeInt64(1, typeId_);
      }
      if (uid_ != 0L) {
        output.writeInt64(2, uid_);
      }
      if (!nick_.isEmpty()) {
        // Tag 26 (field 3, length-delimited), then the nick's UTF-8 length and bytes.
        output.writeString(3, getNick());
      }
      if (!userLogo_.isEmpty()) {
        output.writeString(4, getUserLogo());
      }
      if (sex_ != 0) {
        // The int32 goes out as a varint; a negative value is sign-extended to ten bytes.
        output.writeInt32(5, sex_);
      }
      if (!remark_.isEmpty()) {
        output.writeString(6, getRemark());
      }
      if (!voiceUrl_.isEmpty()) {
        output.writeString(7, getVoiceUrl());
      }
      if (sid_ != 0L) {
        output.writeInt64(8, sid_);
      }
      if (ssid_ != 0L) {
        output.writeInt64(9, ssid_);
      }
      if (!headUrl_.isEmpty()) {
        // Tag 82 is 10 * 8 + 2.
        output.writeString(10, getHeadUrl());
      }
    }

    /**
     * Each size term mirrors one write in writeTo; the two must change together or length prefixes
     * will not match the bytes.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (typeId_ != 0L) {
        // typeId 1 adds 1 tag byte + 1 varint byte = 2.
        size += CodedOutputStream.computeInt64Size(1, typeId_);
      }
      if (uid_ != 0L) {
        size += CodedOutputStream.computeInt64Size(2, uid_);
      }
      if (!nick_.isEmpty()) {
        // nick "Ann" adds 1 + 1 + 3 = 5.
        size += CodedOutputStream.computeStringSize(3, getNick());
      }
      if (!userLogo_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(4, getUserLogo());
      }
      if (sex_ != 0) {
        // sex 1 adds 2; sex -1 adds 11.
        size += CodedOutputStream.computeInt32Size(5, sex_);
      }
      if (!remark_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(6, getRemark());
      }
      if (!voiceUrl_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(7, getVoiceUrl());
      }
      if (sid_ != 0L) {
        size += CodedOutputStream.computeInt64Size(8, sid_);
      }
      if (ssid_ != 0L) {
        size += CodedOutputStream.computeInt64Size(9, ssid_);
      }
      if (!headUrl_.isEmpty()) {
        // A 200-byte headUrl adds 1 tag byte + 2 length bytes + 200 = 203.
        size += CodedOutputStream.computeStringSize(10, getHeadUrl());
      }
      // Cached so the next call returns at once.
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses through DEFAULT_INSTANCE; fields missing from the input keep their defaults.
     */
    public static OnLinePlayerDataItem parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static OnLinePlayerDataItem parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OnLinePlayerDataItem parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static OnLinePlayerDataItem parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OnLinePlayerDataItem parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static OnLinePlayerDataItem parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Length-prefixed read, for items that follow one another in a stream.
     */
    public static OnLinePlayerDataItem parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static OnLinePlayerDataItem parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OnLinePlayerDataItem parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static OnLinePlayerDataItem parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * New builder with every field at its default.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's non-default fields into the new builder.
     */
    public static Builder newBuilder(OnLinePlayerDataItem prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder for player items; each setter calls copyOnWrite, then the message's private setter,
     * and returns this.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            OnLinePlayerDataItem, Builder> implements
        OnLinePlayerDataItemOrBuilder {
      /**
       * The base class makes a fresh mutable item from the default.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public long getTypeId() {
        return instance.getTypeId();
      }
      /**
       * Copy first, then store typeId.
       */
      public Builder setTypeId(long value) {
        copyOnWrite();
        instance.setTypeId(value);
        return this;
      }
      public Builder clearTypeId() {
        copyOnWrite();
        instance.clearTypeId();
        return this;
      }

      public long getUid() {
        return instance.getUid();
      }
      public Builder setUid(long value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }

      /**
       * <code>string nick = 3;</code>
       */
      public String getNick() {
        return instance.getNick();
      }
      /**
       * <code>string nick = 3;</code>
       */
      public ByteString
          getNickBytes() {
        return instance.getNickBytes();
      }
      /**
       * <code>string nick = 3;</code>
       */
      public Builder setNick(
          String value) {
        // copyOnWrite runs before the private null check, so a null argument throws with nick left
        // unchanged.
        copyOnWrite();
        instance.setNick(value);
        return this;
      }
      /**
       * <code>string nick = 3;</code>
       */
      public Builder clearNick() {
        copyOnWrite();
        instance.clearNick();
        return this;
      }
      /**
       * <code>string nick = 3;</code>
       */
      public Builder setNickBytes(
          ByteString value) {
        // Invalid UTF-8 throws from the private setter; nick stays as it was.
        copyOnWrite();
        instance.setNickBytes(value);
        return this;
      }

      /**
       * <code>string userLogo = 4;</code>
       */
      public String getUserLogo() {
        return instance.getUserLogo();
      }
      /**
       * <code>string userLogo = 4;</code>
       */
      public ByteString
          getUserLogoBytes() {
        return instance.getUserLogoBytes();
      }
      /**
       * <code>string userLogo = 4;</code>
       */
      public Builder setUserLogo(
          String value) {
        copyOnWrite();
        instance.setUserLogo(value);
        return this;
      }
      /**
       * <code>string userLogo = 4;</code>
       */
      public Builder clearUserLogo() {
        copyOnWrite();
        instance.clearUserLogo();
        return this;
      }
      /**
       * <code>string userLogo = 4;</code>
       */
      public Builder setUserLogoBytes(
          ByteString value) {
        copyOnWrite();
        instance.setUserLogoBytes(value);
        return this;
      }

      public int getSex() {
        return instance.getSex();
      }
      /**
       * Stores any int after the copy step.
       */
      public Builder setSex(int value) {
        copyOnWrite();
        instance.setSex(value);
        return this;
      }
      public Builder clearSex() {
        copyOnWrite();
        instance.clearSex();
        return this;
      }

      /**
       * <code>string remark = 6;</code>
       */
      public String getRemark() {
        return instance.getRemark();
      }
      /**
       * <code>string remark = 6;</code>
       */
      public ByteString
          getRemarkBytes() {
        return instance.getRemarkBytes();
      }
      /**
       * <code>string remark = 6;</code>
       */
      public Builder setRemark(
          String value) {
        copyOnWrite();
        instance.setRemark(value);
        return this;
      }
      /**
       * <code>string remark = 6;</code>
       */
      public Builder clearRemark() {
        copyOnWrite();
        instance.clearRemark();
        return this;
      }
      /**
       * <code>string remark = 6;</code>
       */
      public Builder setRemarkBytes(
          ByteString value) {
        copyOnWrite();
        instance.setRemarkBytes(value);
        return this;
      }

      /**
       * <code>string voiceUrl = 7;</code>
       */
      public String getVoiceUrl() {
        return instance.getVoiceUrl();
      }
      /**
       * <code>string voiceUrl = 7;</code>
       */
      public ByteString
          getVoiceUrlBytes() {
        return instance.getVoiceUrlBytes();
      }
      /**
       * <code>string voiceUrl = 7;</code>
       */
      public Builder setVoiceUrl(
          String value) {
        // Stores voiceUrl after the copy step; null throws.
        copyOnWrite();
        instance.setVoiceUrl(value);
        return this;
      }
      /**
       * <code>string voiceUrl = 7;</code>
       */
      public Builder clearVoiceUrl() {
        copyOnWrite();
        instance.clearVoiceUrl();
        return this;
      }
      /**
       * <code>string voiceUrl = 7;</code>
       */
      public Builder setVoiceUrlBytes(
          ByteString value) {
        copyOnWrite();
        instance.setVoiceUrlBytes(value);
        return this;
      }

      public long getSid() {
        return instance.getSid();
      }
      /**
       * Stores sid after the copy step.
       */
      public Builder setSid(long value) {
        copyOnWrite();
        instance.setSid(value);
        return this;
      }
      public Builder clearSid() {
        copyOnWrite();
        instance.clearSid();
        return this;
      }

      public long getSsid() {
        return instance.getSsid();
      }
      /**
       * Stores ssid after the copy step.
       */
      public Builder setSsid(long value) {
        copyOnWrite();
        instance.setSsid(value);
        return this;
      }
      public Builder clearSsid() {
        copyOnWrite();
        instance.clearSsid();
        return this;
      }

      /**
       * <code>string headUrl = 10;</code>
       */
      public String getHeadUrl() {
        return instance.getHeadUrl();
      }
      /**
       * <code>string headUrl = 10;</code>
       */
      public ByteString
          getHeadUrlBytes() {
        return instance.getHeadUrlBytes();
      }
      /**
       * <code>string headUrl = 10;</code>
       */
      public Builder setHeadUrl(
          String value) {
        // Stores headUrl after the copy step; null throws.
        copyOnWrite();
        instance.setHeadUrl(value);
        return this;
      }
      /**
       * <code>string headUrl = 10;</code>
       */
      public Builder clearHeadUrl() {
        copyOnWrite();
        instance.clearHeadUrl();
        return this;
      }
      /**
       * <code>string headUrl = 10;</code>
       */
      public Builder setHeadUrlBytes(
          ByteString value) {
        copyOnWrite();
        instance.setHeadUrlBytes(value);
        return this;
      }
    }
    /**
     * Dispatch for the player item; its VISIT case covers all ten fields.
     */
    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new OnLinePlayerDataItem();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // No lists or nested messages to freeze; strings and numbers cannot be changed in place.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          OnLinePlayerDataItem other = (OnLinePlayerDataItem) arg1;
          // Numbers merge by the non-zero rule: other's value wins only when non-zero.
          typeId_ = visitor.visitLong(typeId_ != 0,
              typeId_, other.typeId_ != 0, other.typeId_);
          uid_ = visitor.visitLong(uid_ != 0,
              uid_, other.uid_ != 0, other.uid_);
          // Strings merge by the non-empty rule: merging nick "" into "Ann" keeps "Ann".
          nick_ = visitor.visitString(
              !nick_.isEmpty(), nick_,
              !other.nick_.isEmpty(), other.nick_);
          userLogo_ = visitor.visitString(
              !userLogo_.isEmpty(), userLogo_,
              !other.userLogo_.isEmpty(), other.userLogo_);
          // sex follows the same rule as the 64-bit fields, through visitInt.
          sex_ = visitor.visitInt(sex_ != 0,
              sex_, other.sex_ != 0, other.sex_);
          remark_ = visitor.visitString(
              !remark_.isEmpty(), remark_,
              !other.remark_.isEmpty(), other.remark_);
          voiceUrl_ = visitor.visitString(
              !voiceUrl_.isEmpty(), voiceUrl_,
              !other.voiceUrl_.isEmpty(), other.voiceUrl_);
          sid_ = visitor.visitLong(sid_ != 0,
              sid_, other.sid_ != 0, other.sid_);
          ssid_ = visitor.visitLong(ssid_ != 0,
              ssid_, other.ssid_ != 0, other.ssid_);
          headUrl_ = visitor.visitString(
              !headUrl_.isEmpty(), headUrl_,
              !other.headUrl_.isEmpty(), other.headUrl_);
          if (visitor == MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          {
            boolean done = false;
            while (!done) {
              try {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // Tag 8: field 1 varint.
                  case 8: {

                    typeId_ = input.readInt64();
                    break;
                  }
                  // Tag 16: field 2 varint.
                  case 16: {

                    uid_ = input.readInt64();
                    break;
                  }
                  // Tag 26: field 3, length-delimited string, 3 * 8 + 2.
                  case 26: {
                    String s = input.readStringRequireUtf8();

                    nick_ = s;
                    break;
                  }
                  // Tag 34: field 4 string.
                  case 34: {
                    String s = input.readStringRequireUtf8();

                    userLogo_ = s;
                    break;
                  }
                  // Tag 40: field 5 varint, read as int32.
                  case 40: {

                    sex_ = input.readInt32();
                    break;
                  }
                  // Tag 50: field 6 string.
                  case 50: {
                    String s = input.readStringRequireUtf8();

                    remark_ = s;
                    break;
                  }
                  // Tag 58: field 7 string.
                  case 58: {
                    String s = input.readStringRequireUtf8();

                    voiceUrl_ = s;
                    break;
                  }
                  // Tag 64: field 8 varint.
                  case 64: {

                    sid_ = input.readInt64();
                    break;
                  }
                  // Tag 72: field 9 varint.
                  case 72: {

                    ssid_ = input.readInt64();
                    break;
                  }
                  // Tag 82: field 10 string.
                  case 82: {
                    String s = input.readStringRequireUtf8();

                    headUrl_ = s;
                    break;
                  }
                  default: {
                    // Unknown fields are skipped; an end-group tag stops the loop.
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                // The partly filled item is attached to the error.
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                throw new RuntimeException(
                    new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              } finally {
              }
            }
          }
        }
        // Reached by fall-through when parsing finishes.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Parser created once under the class lock.
          if (PARSER == null) {    synchronized (OnLinePlayerDataItem.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<OnLinePlayerDataItem>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    private static final OnLinePlayerDataItem DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new OnLinePlayerDataItem();
      // Freezes the default when the class loads.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static OnLinePlayerDataItem getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<OnLinePlayerDataItem> PARSER;

    public static Parser<OnLinePlayerDataItem> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view of the four paging request values.
   */
  public interface PbOnLinePlayerDataReqOrBuilder extends
      MessageLiteOrBuilder {

    long getTypeId();

    int getScope();

    int getPager();

    int getPageSize();
  }
  /**
   * Request with four numeric fields: a 64-bit typeId and three 32-bit values scope, pager and
   * pageSize; a request with all four at 0 encodes to zero bytes.
   */
  public  static final class PbOnLinePlayerDataReq extends
      GeneratedMessageLite<
          PbOnLinePlayerDataReq, PbOnLinePlayerDataReq.Builder> implements
      PbOnLinePlayerDataReqOrBuilder {
    /**
     * All four fields start at 0, the value left out on the wire.
     */
    private PbOnLinePlayerDataReq() {
    }
    public static final int TYPEID_FIELD_NUMBER = 1;
    private long typeId_;
    public long getTypeId() {
      return typeId_;
    }
    private void setTypeId(long value) {

      typeId_ = value;
    }
    private void clearTypeId() {

      typeId_ = 0L;
    }

    public static final int SCOPE_FIELD_NUMBER = 2;
    /**
     * Field 2, int32; 0 is omitted.
     */
    private int scope_;
    public int getScope() {
      return scope_;
    }
    private void setScope(int value) {

      scope_ = value;
    }
    private void clearScope() {

      scope_ = 0;
    }

    public static final int PAGER_FIELD_NUMBER = 3;
    /**
     * Field 3; no range check is made, so zero or negative values are stored as given.
     */
    private int pager_;
    public int getPager() {
      return pager_;
    }
    private void setPager(int value) {

      pager_ = value;
    }
    private void clearPager() {

      pager_ = 0;
    }

    public static final int PAGESIZE_FIELD_NUMBER = 4;
    /**
     * Field 4; the code places no bounds on it.
     */
    private int pageSize_;
    public int getPageSize() {
      return pageSize_;
    }
    private void setPageSize(int value) {

      pageSize_ = value;
    }
    private void clearPageSize() {

      pageSize_ = 0;
    }

    /**
     * Writes fields 1 to 4 in order, each only when non-zero.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (typeId_ != 0L) {
        output.writeInt64(1, typeId_);
      }
      if (scope_ != 0) {
        // Tag 16, then scope as a varint.
        output.writeInt32(2, scope_);
      }
      if (pager_ != 0) {
        output.writeInt32(3, pager_);
      }
      if (pageSize_ != 0) {
        // Tag 32: 4 * 8 + 0.
        output.writeInt32(4, pageSize_);
      }
    }

    /**
     * Cached after the first computation.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (typeId_ != 0L) {
        size += CodedOutputStream.computeInt64Size(1, typeId_);
      }
      if (scope_ != 0) {
        size += CodedOutputStream.computeInt32Size(2, scope_);
      }
      if (pager_ != 0) {
        size += CodedOutputStream.computeInt32Size(3, pager_);
      }
      if (pageSize_ != 0) {
        // pageSize 20 adds 2 bytes; pageSize -1 adds 11, because negative int32 varints take ten
        // bytes.
        size += CodedOutputStream.computeInt32Size(4, pageSize_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses with DEFAULT_INSTANCE as prototype; absent fields stay 0.
     */
    public static PbOnLinePlayerDataReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbOnLinePlayerDataReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbOnLinePlayerDataReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbOnLinePlayerDataReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbOnLinePlayerDataReq parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbOnLinePlayerDataReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed request.
     */
    public static PbOnLinePlayerDataReq parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PbOnLinePlayerDataReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbOnLinePlayerDataReq parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbOnLinePlayerDataReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Builder with all fields at 0.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PbOnLinePlayerDataReq prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder for the paging request; its setters copy on write first.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            PbOnLinePlayerDataReq, Builder> implements
        PbOnLinePlayerDataReqOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public long getTypeId() {
        return instance.getTypeId();
      }
      public Builder setTypeId(long value) {
        copyOnWrite();
        instance.setTypeId(value);
        return this;
      }
      public Builder clearTypeId() {
        copyOnWrite();
        instance.clearTypeId();
        return this;
      }

      public int getScope() {
        return instance.getScope();
      }
      public Builder setScope(int value) {
        copyOnWrite();
        instance.setScope(value);
        return this;
      }
      public Builder clearScope() {
        copyOnWrite();
        instance.clearScope();
        return this;
      }

      public int getPager() {
        return instance.getPager();
      }
      /**
       * Stores pager after copyOnWrite.
       */
      public Builder setPager(int value) {
        copyOnWrite();
        instance.setPager(value);
        return this;
      }
      public Builder clearPager() {
        copyOnWrite();
        instance.clearPager();
        return this;
      }

      public int getPageSize() {
        return instance.getPageSize();
      }
      /**
       * Stores pageSize after copyOnWrite.
       */
      public Builder setPageSize(int value) {
        copyOnWrite();
        instance.setPageSize(value);
        return this;
      }
      public Builder clearPageSize() {
        copyOnWrite();
        instance.clearPageSize();
        return this;
      }
    }
    /**
     * Dispatch for the paging request.
     */
    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PbOnLinePlayerDataReq();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PbOnLinePlayerDataReq other = (PbOnLinePlayerDataReq) arg1;
          typeId_ = visitor.visitLong(typeId_ != 0,
              typeId_, other.typeId_ != 0, other.typeId_);
          // Merge keeps this scope when other's is 0.
          scope_ = visitor.visitInt(scope_ != 0,
              scope_, other.scope_ != 0, other.scope_);
          pager_ = visitor.visitInt(pager_ != 0,
              pager_, other.pager_ != 0, other.pager_);
          // Merging pageSize 10 into 20 gives 10; merging 0 into 20 keeps 20.
          pageSize_ = visitor.visitInt(pageSize_ != 0,
              pageSize_, other.pageSize_ != 0, other.pageSize_);
          if (visitor == MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          {
            boolean done = false;
            while (!done) {
              try {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // Tag 8: field 1, read as int64.
                  case 8: {

                    typeId_ = input.readInt64();
                    break;
                  }
                  // Tag 16: field 2, read as int32.
                  case 16: {

                    scope_ = input.readInt32();
                    break;
                  }
                  // Tag 24: field 3, 3 * 8 + 0.
                  case 24: {

                    pager_ = input.readInt32();
                    break;
                  }
                  // Tag 32: field 4.
                  case 32: {

                    pageSize_ = input.readInt32();
                    break;
                  }
                  default: {
                    // Skips unknown tags; an end-group tag ends the loop.
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                // The partly read request goes out with the wrapped exception.
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                throw new RuntimeException(
                    new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              } finally {
              }
            }
          }
        }
        // Reached by fall-through once the parse loop ends.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Parser created lazily under the class lock.
          if (PARSER == null) {    synchronized (PbOnLinePlayerDataReq.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<PbOnLinePlayerDataReq>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    private static final PbOnLinePlayerDataReq DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PbOnLinePlayerDataReq();
      // Freezes the default before first use.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PbOnLinePlayerDataReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PbOnLinePlayerDataReq> PARSER;

    public static Parser<PbOnLinePlayerDataReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view of the paging fields, the hasMore flag and the item list.
   */
  public interface PbOnLinePlayerDataRespOrBuilder extends
      MessageLiteOrBuilder {

    long getTypeId();

    int getScope();

    int getPager();

    int getPageSize();

    /**
     * <code>bool hasMore = 5;</code>
     */
    boolean getHasMore();

    List<OnLinePlayerDataItem> 
        getItemsList();
    OnLinePlayerDataItem getItems(int index);
    int getItemsCount();
  }
  /**
   * Response carrying four paging numbers, a boolean flag and a repeated list of
   * OnLinePlayerDataItem under field 6; the first four fields use the same numbers and types as
   * PbOnLinePlayerDataReq.
   */
  public  static final class PbOnLinePlayerDataResp extends
      GeneratedMessageLite<
          PbOnLinePlayerDataResp, PbOnLinePlayerDataResp.Builder> implements
      PbOnLinePlayerDataRespOrBuilder {
    private PbOnLinePlayerDataResp() {
      // Only the list needs setup; numbers start at 0 and the flag at false.
      items_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int TYPEID_FIELD_NUMBER = 1;
    private long typeId_;
    public long getTypeId() {
      return typeId_;
    }
    private void setTypeId(long value) {

      typeId_ = value;
    }
    private void clearTypeId() {

      typeId_ = 0L;
    }

    public static final int SCOPE_FIELD_NUMBER = 2;
    private int scope_;
    public int getScope() {
      return scope_;
    }
    private void setScope(int value) {

      scope_ = value;
    }
    private void clearScope() {

      scope_ = 0;
    }

    public static final int PAGER_FIELD_NUMBER = 3;
    private int pager_;
    public int getPager() {
      return pager_;
    }
    private void setPager(int value) {

      pager_ = value;
    }
    private void clearPager() {

      pager_ = 0;
    }

    public static final int PAGESIZE_FIELD_NUMBER = 4;
    private int pageSize_;
    public int getPageSize() {
      return pageSize_;
    }
    private void setPageSize(int value) {

      pageSize_ = value;
    }
    private void clearPageSize() {

      pageSize_ = 0;
    }

    public static final int HASMORE_FIELD_NUMBER = 5;
    /**
     * Field 5; false is omitted on the wire, so an unset flag and false look the same.
     */
    private boolean hasMore_;
    /**
     * <code>bool hasMore = 5;</code>
     */
    public boolean getHasMore() {
      return hasMore_;
    }
    /**
     * <code>bool hasMore = 5;</code>
     */
    private void setHasMore(boolean value) {

      hasMore_ = value;
    }
    /**
     * <code>bool hasMore = 5;</code>
     */
    private void clearHasMore() {

      hasMore_ = false;
    }

    public static final int ITEMS_FIELD_NUMBER = 6;
    /**
     * Field 6 list; it may be the shared empty list, a mutable copy or a frozen list.
     */
    private Internal.ProtobufList<OnLinePlayerDataItem> items_;
    /**
     * Live internal list, frozen once the response is built.
     */
    public List<OnLinePlayerDataItem> getItemsList() {
      return items_;
    }
    public List<? extends OnLinePlayerDataItemOrBuilder> 
        getItemsOrBuilderList() {
      return items_;
    }
    public int getItemsCount() {
      return items_.size();
    }
    /**
     * The index must be in 0..count-1.
     */
    public OnLinePlayerDataItem getItems(int index) {
      return items_.get(index);
    }
    public OnLinePlayerDataItemOrBuilder getItemsOrBuilder(
        int index) {
      return items_.get(index);
    }
    /**
     * Called by every item mutator first. Unless isModifiable() reports true, the list is swapped for a copy
     * from mutableCopy, so shared lists are never edited.
     */
    private void ensureItemsIsMutable() {
      if (!items_.isModifiable()) {
    items_ = GeneratedMessageLite.mutableCopy(items_);
  }
    }

    /**
     * Replaces an existing item after the null check.
     */
    private void setItems(
        int index, OnLinePlayerDataItem value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureItemsIsMutable();
      items_.set(index, value);
    }
    private void setItems(
        int index, OnLinePlayerDataItem.Builder builderForValue) {
      ensureItemsIsMutable();
      items_.set(index, builderForValue.build());
    }
    /**
     * Appends one item.
     */
    private void addItems(OnLinePlayerDataItem value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureItemsIsMutable();
      items_.add(value);
    }
    /**
     * Inserts and shifts later items right.
     */
    private void addItems(
        int index, OnLinePlayerDataItem value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureItemsIsMutable();
      items_.add(index, value);
    }
    /**
     * Stores builderForValue.build(), a fixed message.
     */
    private void addItems(
        OnLinePlayerDataItem.Builder builderForValue) {
      ensureItemsIsMutable();
      items_.add(builderForValue.build());
    }
    private void addItems(
        int index, OnLinePlayerDataItem.Builder builderForValue) {
      ensureItemsIsMutable();
      items_.add(index, builderForValue.build());
    }
    /**
     * Adds all given items in iteration order.
     */
    private void addAllItems(
        Iterable<? extends OnLinePlayerDataItem> values) {
      ensureItemsIsMutable();
      AbstractMessageLite.addAll(
          values, items_);
    }
    /**
     * Swaps in the shared empty list; a list handed out earlier keeps its items.
     */
    private void clearItems() {
      items_ = emptyProtobufList();
    }
    /**
     * Removes by position; later items shift left.
     */
    private void removeItems(
        int index) {
      ensureItemsIsMutable();
      items_.remove(index);
    }

    /**
     * Writes fields 1 to 5 when non-default, then one field-6 record per item.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (typeId_ != 0L) {
        output.writeInt64(1, typeId_);
      }
      if (scope_ != 0) {
        output.writeInt32(2, scope_);
      }
      if (pager_ != 0) {
        output.writeInt32(3, pager_);
      }
      if (pageSize_ != 0) {
        output.writeInt32(4, pageSize_);
      }
      if (hasMore_) {
        // Tag 40, then a single value byte 1.
        output.writeBool(5, hasMore_);
      }
      for (int i = 0; i < items_.size(); i++) {
        // Tag 50 per item, then the item's size and its fields.
        output.writeMessage(6, items_.get(i));
      }
    }

    /**
     * Sums the same terms writeTo writes and caches the total.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (typeId_ != 0L) {
        size += CodedOutputStream.computeInt64Size(1, typeId_);
      }
      if (scope_ != 0) {
        size += CodedOutputStream.computeInt32Size(2, scope_);
      }
      if (pager_ != 0) {
        size += CodedOutputStream.computeInt32Size(3, pager_);
      }
      if (pageSize_ != 0) {
        size += CodedOutputStream.computeInt32Size(4, pageSize_);
      }
      if (hasMore_) {
        // A true flag adds 2: one tag byte and one value byte.
        size += CodedOutputStream.computeBoolSize(5, hasMore_);
      }
      for (int i = 0; i < items_.size(); i++) {
        // Per item: tag byte + length varint + item size, so an item of size 12 adds 14.
        size += CodedOutputStream.computeMessageSize(6, items_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses with DEFAULT_INSTANCE as prototype; items appear in wire order.
     */
    public static PbOnLinePlayerDataResp parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbOnLinePlayerDataResp parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbOnLinePlayerDataResp parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbOnLinePlayerDataResp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbOnLinePlayerDataResp parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbOnLinePlayerDataResp parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed response.
     */
    public static PbOnLinePlayerDataResp parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PbOnLinePlayerDataResp parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbOnLinePlayerDataResp parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbOnLinePlayerDataResp parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * New builder with an empty item list.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PbOnLinePlayerDataResp prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder for the response; every setter and list mutator calls copyOnWrite first.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            PbOnLinePlayerDataResp, Builder> implements
        PbOnLinePlayerDataRespOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public long getTypeId() {
        return instance.getTypeId();
      }
      public Builder setTypeId(long value) {
        copyOnWrite();
        instance.setTypeId(value);
        return this;
      }
      public Builder clearTypeId() {
        copyOnWrite();
        instance.clearTypeId();
        return this;
      }

      public int getScope() {
        return instance.getScope();
      }
      public Builder setScope(int value) {
        copyOnWrite();
        instance.setScope(value);
        return this;
      }
      public Builder clearScope() {
        copyOnWrite();
        instance.clearScope();
        return this;
      }

      public int getPager() {
        return instance.getPager();
      }
      public Builder setPager(int value) {
        copyOnWrite();
        instance.setPager(value);
        return this;
      }
      public Builder clearPager() {
        copyOnWrite();
        instance.clearPager();
        return this;
      }

      public int getPageSize() {
        return instance.getPageSize();
      }
      public Builder setPageSize(int value) {
        copyOnWrite();
        instance.setPageSize(value);
        return this;
      }
      public Builder clearPageSize() {
        copyOnWrite();
        instance.clearPageSize();
        return this;
      }

      /**
       * <code>bool hasMore = 5;</code>
       */
      public boolean getHasMore() {
        return instance.getHasMore();
      }
      /**
       * <code>bool hasMore = 5;</code>
       */
      public Builder setHasMore(boolean value) {
        // Stores the flag after copyOnWrite.
        copyOnWrite();
        instance.setHasMore(value);
        return this;
      }
      /**
       * <code>bool hasMore = 5;</code>
       */
      public Builder clearHasMore() {
        copyOnWrite();
        instance.clearHasMore();
        return this;
      }

      /**
       * Read-only wrapper around the items list.
       */
      public List<OnLinePlayerDataItem> getItemsList() {
        return Collections.unmodifiableList(
            instance.getItemsList());
      }
      public int getItemsCount() {
        return instance.getItemsCount();
      }
      public OnLinePlayerDataItem getItems(int index) {
        return instance.getItems(index);
      }
      /**
       * Replaces an existing item; null throws.
       */
      public Builder setItems(
          int index, OnLinePlayerDataItem value) {
        copyOnWrite();
        instance.setItems(index, value);
        return this;
      }
      public Builder setItems(
          int index, OnLinePlayerDataItem.Builder builderForValue) {
        copyOnWrite();
        instance.setItems(index, builderForValue);
        return this;
      }
      /**
       * Appends an item.
       */
      public Builder addItems(OnLinePlayerDataItem value) {
        copyOnWrite();
        instance.addItems(value);
        return this;
      }
      public Builder addItems(
          int index, OnLinePlayerDataItem value) {
        copyOnWrite();
        instance.addItems(index, value);
        return this;
      }
      public Builder addItems(
          OnLinePlayerDataItem.Builder builderForValue) {
        copyOnWrite();
        instance.addItems(builderForValue);
        return this;
      }
      public Builder addItems(
          int index, OnLinePlayerDataItem.Builder builderForValue) {
        copyOnWrite();
        instance.addItems(index, builderForValue);
        return this;
      }
      /**
       * Appends every given item.
       */
      public Builder addAllItems(
          Iterable<? extends OnLinePlayerDataItem> values) {
        copyOnWrite();
        instance.addAllItems(values);
        return this;
      }
      /**
       * Empties the list.
       */
      public Builder clearItems() {
        copyOnWrite();
        instance.clearItems();
        return this;
      }
      public Builder removeItems(
          int index) {
        copyOnWrite();
        instance.removeItems(index);
        return this;
      }
    }
    /**
     * Dispatch for the paged response.
     */
    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PbOnLinePlayerDataResp();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the items list; the other fields are primitives.
          items_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PbOnLinePlayerDataResp other = (PbOnLinePlayerDataResp) arg1;
          typeId_ = visitor.visitLong(typeId_ != 0,
              typeId_, other.typeId_ != 0, other.typeId_);
          scope_ = visitor.visitInt(scope_ != 0,
              scope_, other.scope_ != 0, other.scope_);
          pager_ = visitor.visitInt(pager_ != 0,
              pager_, other.pager_ != 0, other.pager_);
          pageSize_ = visitor.visitInt(pageSize_ != 0,
              pageSize_, other.pageSize_ != 0, other.pageSize_);
          // Passes the values as their own flags, so false counts as unset: merging false into
          // true keeps true, and merging true into false gives true.
          hasMore_ = visitor.visitBoolean(
              hasMore_, hasMore_,
              other.hasMore_, other.hasMore_);
          // Merge appends other's items after this list's items.
          items_= visitor.visitList(items_, other.items_);
          if (visitor == MergeFromVisitor.INSTANCE) {
            bitField0_ |= other.bitField0_;
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          {
            boolean done = false;
            while (!done) {
              try {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  case 8: {

                    typeId_ = input.readInt64();
                    break;
                  }
                  case 16: {

                    scope_ = input.readInt32();
                    break;
                  }
                  case 24: {

                    pager_ = input.readInt32();
                    break;
                  }
                  case 32: {

                    pageSize_ = input.readInt32();
                    break;
                  }
                  // Tag 40: field 5 varint, read as a boolean.
                  case 40: {

                    // Any non-zero varint reads as true.
                    hasMore_ = input.readBool();
                    break;
                  }
                  // Tag 50: field 6, one item per length-delimited record.
                  case 50: {
                    // The constructor's shared empty list cannot be added to, so it is copied
                    // first.
                    if (!items_.isModifiable()) {
                        items_ = GeneratedMessageLite.mutableCopy(items_);
                    }
                    // Each record is parsed with OnLinePlayerDataItem's parser and appended in
                    // stream order.
                    items_.add(
                        input.readMessage(OnLinePlayerDataItem.parser(), extensionRegistry));
                    break;
                  }
                  default: {
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                // The partly filled response is attached to the wrapped exception.
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                throw new RuntimeException(
                    new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              } finally {
              }
            }
          }
        }
        // Reached by fall-through when the parse loop ends.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Parser created once under the class lock.
          if (PARSER == null) {    synchronized (PbOnLinePlayerDataResp.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<PbOnLinePlayerDataResp>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    private static final PbOnLinePlayerDataResp DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PbOnLinePlayerDataResp();
      // Freezes the default's item list when the class loads.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PbOnLinePlayerDataResp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PbOnLinePlayerDataResp> PARSER;

    public static Parser<PbOnLinePlayerDataResp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view of a tab's id, three strings and playerType.
   */
  public interface OnLinePlayerTabItemOrBuilder extends
      MessageLiteOrBuilder {

    long getId();

    /**
     * <code>string name = 2;</code>
     */
    String getName();
    /**
     * <code>string name = 2;</code>
     */
    ByteString
        getNameBytes();

    /**
     * <code>string tip = 3;</code>
     */
    String getTip();
    /**
     * <code>string tip = 3;</code>
     */
    ByteString
        getTipBytes();

    /**
     * <code>string action = 4;</code>
     */
    String getAction();
    /**
     * <code>string action = 4;</code>
     */
    ByteString
        getActionBytes();

    int getPlayerType();
  }
  /**
   * Message with a 64-bit id, three UTF-8 strings name, tip and action, and a 32-bit playerType,
   * numbered 1 to 5; it is the element type of PbOnLinePlayerTabResp's list.
   */
  public  static final class OnLinePlayerTabItem extends
      GeneratedMessageLite<
          OnLinePlayerTabItem, OnLinePlayerTabItem.Builder> implements
      OnLinePlayerTabItemOrBuilder {
    /**
     * The strings start empty so the isEmpty checks never meet null.
     */
    private OnLinePlayerTabItem() {
      name_ = "";
      tip_ = "";
      action_ = "";
    }
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Field 1; 0 omitted.
     */
    private long id_;
    public long getId() {
      return id_;
    }
    private void setId(long value) {

      id_ = value;
    }
    private void clearId() {

      id_ = 0L;
    }

    public static final int NAME_FIELD_NUMBER = 2;
    /**
     * Field 2; kept non-null by the constructor and setters.
     */
    private String name_;
    /**
     * <code>string name = 2;</code>
     */
    public String getName() {
      return name_;
    }
    /**
     * <code>string name = 2;</code>
     */
    public ByteString
        getNameBytes() {
      // Builds a new UTF-8 ByteString on each call.
      return ByteString.copyFromUtf8(name_);
    }
    /**
     * <code>string name = 2;</code>
     */
    private void setName(
        String value) {
      // Null is rejected.
      if (value == null) {
    throw new NullPointerException();
  }

      name_ = value;
    }
    /**
     * <code>string name = 2;</code>
     */
    private void clearName() {

      // Resets to empty, so field 2 is omitted.
      name_ = getDefaultInstance().getName();
    }
    /**
     * <code>string name = 2;</code>
     */
    private void setNameBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Invalid UTF-8 throws before name_ changes.
  checkByteStringIsUtf8(value);

      name_ = value.toStringUtf8();
    }

    public static final int TIP_FIELD_NUMBER = 3;
    /**
     * Field 3 string.
     */
    private String tip_;
    /**
     * <code>string tip = 3;</code>
     */
    public String getTip() {
      return tip_;
    }
    /**
     * <code>string tip = 3;</code>
     */
    public ByteString
        getTipBytes() {
      return ByteString.copyFromUtf8(tip_);
    }
    /**
     * <code>string tip = 3;</code>
     */
    private void setTip(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      tip_ = value;
    }
    /**
     * <code>string tip = 3;</code>
     */
    private void clearTip() {

      // Empty after clearing.
      tip_ = getDefaultInstance().getTip();
    }
    /**
     * <code>string tip = 3;</code>
     */
    private void setTipBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);

      tip_ = value.toStringUtf8();
    }

    public static final int ACTION_FIELD_NUMBER = 4;
    /**
     * Field 4 string.
     */
    private String action_;
    /**
     * <code>string action = 4;</code>
     */
    public String getAction() {
      return action_;
    }
    /**
     * <code>string action = 4;</code>
     */
    public ByteString
        getActionBytes() {
      return ByteString.copyFromUtf8(action_);
    }
    /**
     * <code>string action = 4;</code>
     */
    private void setAction(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }

      action_ = value;
    }
    /**
     * <code>string action = 4;</code>
     */
    private void clearAction() {

      action_ = getDefaultInstance().getAction();
    }
    /**
     * <code>string action = 4;</code>
     */
    private void setActionBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // UTF-8 is checked before action_ changes.
  checkByteStringIsUtf8(value);

      action_ = value.toStringUtf8();
    }

    public static final int PLAYERTYPE_FIELD_NUMBER = 5;
    /**
     * Field 5 int32; negative values encode in ten bytes.
     */
    private int playerType_;
    public int getPlayerType() {
      return playerType_;
    }
    private void setPlayerType(int value) {

      playerType_ = value;
    }
    private void clearPlayerType() {

      playerType_ = 0;
    }

    /**
     * Writes fields in number order, each only when non-default.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      if (id_ != 0L) {
        output.writeInt64(1, id_);
      }
      if (!name_.isEmpty()) {
        // Tag 18: 2 * 8 + 2.
        output.writeString(2, getName());
      }
      if (!tip_.isEmpty()) {
        output.writeString(3, getTip());
      }
      if (!action_.isEmpty()) {
        output.writeString(4, getAction());
      }
      if (playerType_ != 0) {
        // Tag 40, then playerType as a varint.
        output.writeInt32(5, playerType_);
      }
    }

    /**
     * Cached after the first computation.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (id_ != 0L) {
        size += CodedOutputStream.computeInt64Size(1, id_);
      }
      if (!name_.isEmpty()) {
        // name "Hot" adds 1 + 1 + 3 = 5.
        size += CodedOutputStream.computeStringSize(2, getName());
      }
      if (!tip_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(3, getTip());
      }
      if (!action_.isEmpty()) {
        size += CodedOutputStream.computeStringSize(4, getAction());
      }
      if (playerType_ != 0) {
        // playerType 2 adds 2; -1 adds 11.
        size += CodedOutputStream.computeInt32Size(5, playerType_);
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses with DEFAULT_INSTANCE as prototype.
     */
    public static OnLinePlayerTabItem parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static OnLinePlayerTabItem parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OnLinePlayerTabItem parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static OnLinePlayerTabItem parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static OnLinePlayerTabItem parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static OnLinePlayerTabItem parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed tab item.
     */
    public static OnLinePlayerTabItem parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static OnLinePlayerTabItem parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static OnLinePlayerTabItem parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static OnLinePlayerTabItem parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * New builder with all fields at their defaults.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(OnLinePlayerTabItem prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder for tab items; each setter copies on write, then delegates.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            OnLinePlayerTabItem, Builder> implements
        OnLinePlayerTabItemOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      public long getId() {
        return instance.getId();
      }
      /**
       * copyOnWrite, then store id.
       */
      public Builder setId(long value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }

      /**
       * <code>string name = 2;</code>
       */
      public String getName() {
        return instance.getName();
      }
      /**
       * <code>string name = 2;</code>
       */
      public ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      /**
       * <code>string name = 2;</code>
       */
      public Builder setName(
          String value) {
        // Copy first, then the private setter rejects null.
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      /**
       * <code>string name = 2;</code>
       */
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      /**
       * <code>string name = 2;</code>
       */
      public Builder setNameBytes(
          ByteString value) {
        // Invalid UTF-8 throws from the private setter.
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      /**
       * <code>string tip = 3;</code>
       */
      public String getTip() {
        return instance.getTip();
      }
      /**
       * <code>string tip = 3;</code>
       */
      public ByteString
          getTipBytes() {
        return instance.getTipBytes();
      }
      /**
       * <code>string tip = 3;</code>
       */
      public Builder setTip(
          String value) {
        copyOnWrite();
        instance.setTip(value);
        return this;
      }
      /**
       * <code>string tip = 3;</code>
       */
      public Builder clearTip() {
        copyOnWrite();
        instance.clearTip();
        return this;
      }
      /**
       * <code>string tip = 3;</code>
       */
      public Builder setTipBytes(
          ByteString value) {
        copyOnWrite();
        instance.setTipBytes(value);
        return this;
      }

      /**
       * <code>string action = 4;</code>
       */
      public String getAction() {
        return instance.getAction();
      }
      /**
       * <code>string action = 4;</code>
       */
      public ByteString
          getActionBytes() {
        return instance.getActionBytes();
      }
      /**
       * <code>string action = 4;</code>
       */
      public Builder setAction(
          String value) {
        copyOnWrite();
        instance.setAction(value);
        return this;
      }
      /**
       * <code>string action = 4;</code>
       */
      public Builder clearAction() {
        copyOnWrite();
        instance.clearAction();
        return this;
      }
      /**
       * <code>string action = 4;</code>
       */
      public Builder setActionBytes(
          ByteString value) {
        copyOnWrite();
        instance.setActionBytes(value);
        return this;
      }

      public int getPlayerType() {
        return instance.getPlayerType();
      }
      /**
       * Stores playerType after the copy step.
       */
      public Builder setPlayerType(int value) {
        copyOnWrite();
        instance.setPlayerType(value);
        return this;
      }
      public Builder clearPlayerType() {
        copyOnWrite();
        instance.clearPlayerType();
        return this;
      }
    }
    /**
     * Dispatch for the tab item.
     */
    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new OnLinePlayerTabItem();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Nothing to freeze.
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          OnLinePlayerTabItem other = (OnLinePlayerTabItem) arg1;
          // Merge: a non-zero other id wins.
          id_ = visitor.visitLong(id_ != 0,
              id_, other.id_ != 0, other.id_);
          // Merge: a non-empty other name wins; merging "" keeps the current name.
          name_ = visitor.visitString(
              !name_.isEmpty(), name_,
              !other.name_.isEmpty(), other.name_);
          tip_ = visitor.visitString(
              !tip_.isEmpty(), tip_,
              !other.tip_.isEmpty(), other.tip_);
          action_ = visitor.visitString(
              !action_.isEmpty(), action_,
              !other.action_.isEmpty(), other.action_);
          // playerType merges by the non-zero rule.
          playerType_ = visitor.visitInt(playerType_ != 0,
              playerType_, other.playerType_ != 0, other.playerType_);
          if (visitor == MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          {
            boolean done = false;
            while (!done) {
              try {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // Tag 8: field 1 id.
                  case 8: {

                    id_ = input.readInt64();
                    break;
                  }
                  // Tag 18: field 2 name, length-delimited.
                  case 18: {
                    String s = input.readStringRequireUtf8();

                    name_ = s;
                    break;
                  }
                  // Tag 26: field 3 tip.
                  case 26: {
                    String s = input.readStringRequireUtf8();

                    tip_ = s;
                    break;
                  }
                  // Tag 34: field 4 action.
                  case 34: {
                    String s = input.readStringRequireUtf8();

                    action_ = s;
                    break;
                  }
                  // Tag 40: field 5 playerType.
                  case 40: {

                    playerType_ = input.readInt32();
                    break;
                  }
                  default: {
                    // Skips unknown tags; an end-group tag ends the loop.
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                // The partly filled tab is attached to the error.
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                throw new RuntimeException(
                    new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              } finally {
              }
            }
          }
        }
        // Reached by fall-through when parsing finishes.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Parser created once under the class lock.
          if (PARSER == null) {    synchronized (OnLinePlayerTabItem.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<OnLinePlayerTabItem>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    private static final OnLinePlayerTabItem DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new OnLinePlayerTabItem();
      // Freezes the default when the class loads.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static OnLinePlayerTabItem getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<OnLinePlayerTabItem> PARSER;

    public static Parser<OnLinePlayerTabItem> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view of the tab list.
   */
  public interface PbOnLinePlayerTabRespOrBuilder extends
      MessageLiteOrBuilder {

    List<OnLinePlayerTabItem> 
        getTabsList();
    OnLinePlayerTabItem getTabs(int index);
    int getTabsCount();
  }
  /**
   * Response holding one repeated field 1 of OnLinePlayerTabItem entries, kept in the order they
   * appear on the wire.
   */
  public  static final class PbOnLinePlayerTabResp extends
      GeneratedMessageLite<
          PbOnLinePlayerTabResp, PbOnLinePlayerTabResp.Builder> implements
      PbOnLinePlayerTabRespOrBuilder {
    private PbOnLinePlayerTabResp() {
      // Starts on the shared empty list.
      tabs_ = emptyProtobufList();
    }
    public static final int TABS_FIELD_NUMBER = 1;
    private Internal.ProtobufList<OnLinePlayerTabItem> tabs_;
    /**
     * Live list, frozen once built.
     */
    public List<OnLinePlayerTabItem> getTabsList() {
      return tabs_;
    }
    public List<? extends OnLinePlayerTabItemOrBuilder> 
        getTabsOrBuilderList() {
      return tabs_;
    }
    public int getTabsCount() {
      return tabs_.size();
    }
    /**
     * The index must be in 0..count-1.
     */
    public OnLinePlayerTabItem getTabs(int index) {
      return tabs_.get(index);
    }
    public OnLinePlayerTabItemOrBuilder getTabsOrBuilder(
        int index) {
      return tabs_.get(index);
    }
    /**
     * Copies the list only when it is not modifiable; later calls reuse that copy.
     */
    private void ensureTabsIsMutable() {
      if (!tabs_.isModifiable()) {
    tabs_ = GeneratedMessageLite.mutableCopy(tabs_);
  }
    }

    /**
     * Replaces an existing tab after the null check.
     */
    private void setTabs(
        int index, OnLinePlayerTabItem value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureTabsIsMutable();
      tabs_.set(index, value);
    }
    private void setTabs(
        int index, OnLinePlayerTabItem.Builder builderForValue) {
      ensureTabsIsMutable();
      tabs_.set(index, builderForValue.build());
    }
    /**
     * Appends a tab.
     */
    private void addTabs(OnLinePlayerTabItem value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureTabsIsMutable();
      tabs_.add(value);
    }
    /**
     * Inserts at index, shifting later tabs right.
     */
    private void addTabs(
        int index, OnLinePlayerTabItem value) {
      if (value == null) {
    throw new NullPointerException();
  }
  ensureTabsIsMutable();
      tabs_.add(index, value);
    }
    private void addTabs(
        OnLinePlayerTabItem.Builder builderForValue) {
      ensureTabsIsMutable();
      tabs_.add(builderForValue.build());
    }
    private void addTabs(
        int index, OnLinePlayerTabItem.Builder builderForValue) {
      ensureTabsIsMutable();
      tabs_.add(index, builderForValue.build());
    }
    /**
     * Adds each given tab at the end.
     */
    private void addAllTabs(
        Iterable<? extends OnLinePlayerTabItem> values) {
      ensureTabsIsMutable();
      AbstractMessageLite.addAll(
          values, tabs_);
    }
    /**
     * Swaps in the shared empty list.
     */
    private void clearTabs() {
      tabs_ = emptyProtobufList();
    }
    /**
     * Removes by position.
     */
    private void removeTabs(
        int index) {
      ensureTabsIsMutable();
      tabs_.remove(index);
    }

    /**
     * One field-1 record per tab, in order; no tabs means no bytes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      for (int i = 0; i < tabs_.size(); i++) {
        output.writeMessage(1, tabs_.get(i));
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      for (int i = 0; i < tabs_.size(); i++) {
        // A tab of size 20 adds 1 + 1 + 20 = 22.
        size += CodedOutputStream.computeMessageSize(1, tabs_.get(i));
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Parses with DEFAULT_INSTANCE as prototype; tabs keep wire order.
     */
    public static PbOnLinePlayerTabResp parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbOnLinePlayerTabResp parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbOnLinePlayerTabResp parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbOnLinePlayerTabResp parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbOnLinePlayerTabResp parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbOnLinePlayerTabResp parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads one length-prefixed tab response.
     */
    public static PbOnLinePlayerTabResp parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PbOnLinePlayerTabResp parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbOnLinePlayerTabResp parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbOnLinePlayerTabResp parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * New builder with no tabs.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PbOnLinePlayerTabResp prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder whose list mutators copy on write first.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            PbOnLinePlayerTabResp, Builder> implements
        PbOnLinePlayerTabRespOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * Read-only wrapper around the tab list.
       */
      public List<OnLinePlayerTabItem> getTabsList() {
        return Collections.unmodifiableList(
            instance.getTabsList());
      }
      public int getTabsCount() {
        return instance.getTabsCount();
      }
      public OnLinePlayerTabItem getTabs(int index) {
        return instance.getTabs(index);
      }
      public Builder setTabs(
          int index, OnLinePlayerTabItem value) {
        copyOnWrite();
        instance.setTabs(index, value);
        return this;
      }
      public Builder setTabs(
          int index, OnLinePlayerTabItem.Builder builderForValue) {
        copyOnWrite();
        instance.setTabs(index, builderForValue);
        return this;
      }
      /**
       * Appends a tab; null throws.
       */
      public Builder addTabs(OnLinePlayerTabItem value) {
        copyOnWrite();
        instance.addTabs(value);
        return this;
      }
      public Builder addTabs(
          int index, OnLinePlayerTabItem value) {
        copyOnWrite();
        instance.addTabs(index, value);
        return this;
      }
      public Builder addTabs(
          OnLinePlayerTabItem.Builder builderForValue) {
        copyOnWrite();
        instance.addTabs(builderForValue);
        return this;
      }
      public Builder addTabs(
          int index, OnLinePlayerTabItem.Builder builderForValue) {
        copyOnWrite();
        instance.addTabs(index, builderForValue);
        return this;
      }
      public Builder addAllTabs(
          Iterable<? extends OnLinePlayerTabItem> values) {
        copyOnWrite();
        instance.addAllTabs(values);
        return this;
      }
      /**
       * Empties the tab list.
       */
      public Builder clearTabs() {
        copyOnWrite();
        instance.clearTabs();
        return this;
      }
      public Builder removeTabs(
          int index) {
        copyOnWrite();
        instance.removeTabs(index);
        return this;
      }
    }
    /**
     * Dispatch for the tab response.
     */
    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PbOnLinePlayerTabResp();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          // Freezes the tab list.
          tabs_.makeImmutable();
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PbOnLinePlayerTabResp other = (PbOnLinePlayerTabResp) arg1;
          // Merge appends other's tabs after this list's tabs.
          tabs_= visitor.visitList(tabs_, other.tabs_);
          if (visitor == MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          {
            boolean done = false;
            while (!done) {
              try {
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  // Tag 10: field 1, one tab per record.
                  case 10: {
                    // The shared empty list is copied before the first add.
                    if (!tabs_.isModifiable()) {
                        tabs_ = GeneratedMessageLite.mutableCopy(tabs_);
                    }
                    // Parsed with OnLinePlayerTabItem's parser and appended.
                    tabs_.add(
                        input.readMessage(OnLinePlayerTabItem.parser(), extensionRegistry));
                    break;
                  }
                  default: {
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                // The partly filled response is attached to the error.
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                throw new RuntimeException(
                    new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              } finally {
              }
            }
          }
        }
        // Reached by fall-through when parsing ends.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Parser created once under the class lock.
          if (PARSER == null) {    synchronized (PbOnLinePlayerTabResp.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<PbOnLinePlayerTabResp>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    private static final PbOnLinePlayerTabResp DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PbOnLinePlayerTabResp();
      // Freezes the default's tab list when the class loads.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PbOnLinePlayerTabResp getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PbOnLinePlayerTabResp> PARSER;

    public static Parser<PbOnLinePlayerTabResp> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Empty read-only view; the request has no fields.
   */
  public interface PbOnLinePlayerTabReqOrBuilder extends
      MessageLiteOrBuilder {
  }
  /**
   * Request with no fields: it always encodes to zero bytes, and parsing skips every field found
   * in the input.
   */
  public  static final class PbOnLinePlayerTabReq extends
      GeneratedMessageLite<
          PbOnLinePlayerTabReq, PbOnLinePlayerTabReq.Builder> implements
      PbOnLinePlayerTabReqOrBuilder {
    private PbOnLinePlayerTabReq() {
    }

    /**
     * Writes nothing, since there are no fields.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
    }

    /**
     * Always 0, cached after the first call.
     */
    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Returns a fresh instance with no fields; every field in the input is skipped.
     */
    public static PbOnLinePlayerTabReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbOnLinePlayerTabReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbOnLinePlayerTabReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static PbOnLinePlayerTabReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static PbOnLinePlayerTabReq parseFrom(InputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbOnLinePlayerTabReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Consumes the length prefix and the bytes it covers, leaving the stream at the next message.
     */
    public static PbOnLinePlayerTabReq parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static PbOnLinePlayerTabReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static PbOnLinePlayerTabReq parseFrom(
        CodedInputStream input)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static PbOnLinePlayerTabReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * New builder for the empty request.
     */
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(PbOnLinePlayerTabReq prototype) {
      return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Builder with no setters; build() gives an empty request.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            PbOnLinePlayerTabReq, Builder> implements
        PbOnLinePlayerTabReqOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
    /**
     * Dispatch for the empty request.
     */
    @Override
    protected final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new PbOnLinePlayerTabReq();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        // Nothing to visit, so the instance is returned unchanged.
        case VISIT: {
          Visitor visitor = (Visitor) arg0;
          PbOnLinePlayerTabReq other = (PbOnLinePlayerTabReq) arg1;
          if (visitor == MergeFromVisitor.INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          CodedInputStream input = (CodedInputStream) arg0;
          ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
          {
            boolean done = false;
            while (!done) {
              try {
                // Every tag other than 0 goes to the default branch and is skipped.
                int tag = input.readTag();
                switch (tag) {
                  case 0:
                    done = true;
                    break;
                  default: {
                    if (!input.skipField(tag)) {
                      done = true;
                    }
                    break;
                  }
                }
              } catch (InvalidProtocolBufferException e) {
                // The instance is attached to the wrapped exception.
                throw new RuntimeException(e.setUnfinishedMessage(this));
              } catch (IOException e) {
                throw new RuntimeException(
                    new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this));
              } finally {
              }
            }
          }
        }
        // Reached by fall-through when the skip loop ends.
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Parser created once under the class lock.
          if (PARSER == null) {    synchronized (PbOnLinePlayerTabReq.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<PbOnLinePlayerTabReq>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
        default:
          throw new UnsupportedOperationException();
      }
    }

    private static final PbOnLinePlayerTabReq DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new PbOnLinePlayerTabReq();
      // Freezes the default when the class loads.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static PbOnLinePlayerTabReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<PbOnLinePlayerTabReq> PARSER;

    public static Parser<PbOnLinePlayerTabReq> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
