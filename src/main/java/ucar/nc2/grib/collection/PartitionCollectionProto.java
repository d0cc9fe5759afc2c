/*
 * Defines two protocol buffer message types, PartitionVariable and Partition, and four extensions
 * that attach them, a boolean and a list of integers to GribCollectionProto's Variable and
 * GribCollection messages. Each message class parses itself from a CodedInputStream one tag at a
 * time and records which fields arrived in a private bitField0_ presence mask. When writing, it
 * emits only the fields whose bits are set, followed by any unknown fields it kept. Messages
 * expose no setters: changes go through a nested Builder whose buildPartial copies values and
 * presence bits into a new message. The static initializer at the end builds the file descriptor
 * and then wires descriptors, reflection accessor tables and extensions, which the
 * descriptor-based methods read. Code that parses GribCollection data needs a registry filled by
 * registerAllExtensions for these extensions to be read as typed values.
 */
package ucar.nc2.grib.collection;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.InputStream;
import java.util.List;

/**
 * Holder for the nested message types and for static descriptor state; the private constructor
 * keeps it from being instantiated.
 */
public final class PartitionCollectionProto {
  private PartitionCollectionProto() {}
  /**
   * Adds all four extensions declared below to the registry. A GribCollectionProto parse that is
   * given a registry without them keeps those fields only as unknown fields, so the typed getters
   * for partition, partitions, isPartitionOfPartitions and run2Part see nothing.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registry.add(partition);
    registry.add(partitions);
    registry.add(isPartitionOfPartitions);
    registry.add(run2Part);
  }
  /**
   * Read-only view shared by PartitionVariable and its Builder, so callers can read either one the
   * same way; each has method reports presence and each get method returns the value, or 0 when
   * the field is absent.
   */
  public interface PartitionVariableOrBuilder
      extends MessageOrBuilder {

    // required uint32 groupno = 1;
    /**
     * <code>required uint32 groupno = 1;</code>
     */
    boolean hasGroupno();
    /**
     * <code>required uint32 groupno = 1;</code>
     */
    int getGroupno();

    // required uint32 varno = 2;
    /**
     * <code>required uint32 varno = 2;</code>
     */
    boolean hasVarno();
    /**
     * <code>required uint32 varno = 2;</code>
     */
    int getVarno();

    // required uint32 flag = 3;
    /**
     * <code>required uint32 flag = 3;</code>
     */
    boolean hasFlag();
    /**
     * <code>required uint32 flag = 3;</code>
     */
    int getFlag();

    // required uint32 partno = 4;
    /**
     * <code>required uint32 partno = 4;</code>
     */
    boolean hasPartno();
    /**
     * <code>required uint32 partno = 4;</code>
     */
    int getPartno();

    // optional float density = 7;
    /**
     * <code>optional float density = 7;</code>
     */
    boolean hasDensity();
    /**
     * <code>optional float density = 7;</code>
     */
    float getDensity();

    // optional uint32 ndups = 8;
    /**
     * <code>optional uint32 ndups = 8;</code>
     */
    boolean hasNdups();
    /**
     * <code>optional uint32 ndups = 8;</code>
     */
    int getNdups();

    // optional uint32 nrecords = 9;
    /**
     * <code>optional uint32 nrecords = 9;</code>
     */
    boolean hasNrecords();
    /**
     * <code>optional uint32 nrecords = 9;</code>
     */
    int getNrecords();

    // optional uint32 missing = 10;
    /**
     * <code>optional uint32 missing = 10;</code>
     */
    boolean hasMissing();
    /**
     * <code>optional uint32 missing = 10;</code>
     */
    int getMissing();
  }
  /**
   * Protobuf type {@code PartitionVariable}
   */
  public static final class PartitionVariable extends
      GeneratedMessage
      implements PartitionVariableOrBuilder {
    // Use PartitionVariable.newBuilder() to construct.
    private PartitionVariable(
        GeneratedMessage.Builder<?> builder) {
      // Used by Builder.buildPartial; the builder's unknown fields become this message's unknown
      // fields, so they survive a rebuild.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for defaultInstance in the static block; field defaults are then filled by
     * initFields, and no presence bit is set.
     */
    private PartitionVariable(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Shared empty message, created once in the static block at the end of the class;
     * Builder.mergeFrom compares against it by identity to skip work.
     */
    private static final PartitionVariable defaultInstance;
    public static PartitionVariable getDefaultInstance() {
      return defaultInstance;
    }

    public PartitionVariable getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Fields read from the wire with numbers this type does not declare; writeTo and
     * getSerializedSize include them, so they round-trip unchanged.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor used by PARSER: reads tags until the input ends, stores known fields and
     * sets their presence bits, and keeps the rest as unknown fields. Required fields are not
     * checked here, so the result may be partial.
     */
    private PartitionVariable(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Sets every field to its default before reading, so a field that never appears in the input
      // reads as 0 with its has bit clear.
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag is the field number shifted left by three, ORed with the wire type; readTag
          // returns 0 once the input is exhausted.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Handles any tag not matched by a case below, whatever its position in the switch.
            // parseUnknownField returns false on an end-group tag, which also ends this message.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 (1 << 3) with wire type 0 (varint). If the field appears twice, the
            // second value overwrites the first and the bit stays set.
            case 8: {
              bitField0_ |= 0x00000001;
              groupno_ = input.readUInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              varno_ = input.readUInt32();
              break;
            }
            case 24: {
              bitField0_ |= 0x00000004;
              flag_ = input.readUInt32();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000008;
              partno_ = input.readUInt32();
              break;
            }
            // Tag 61 is field 7 (7 << 3 = 56) plus wire type 5, a fixed 4-byte value, which
            // readFloat consumes.
            case 61: {
              bitField0_ |= 0x00000010;
              density_ = input.readFloat();
              break;
            }
            // Tags 64, 72 and 80 are fields 8, 9 and 10 with varint wire type 0.
            case 64: {
              bitField0_ |= 0x00000020;
              ndups_ = input.readUInt32();
              break;
            }
            case 72: {
              bitField0_ |= 0x00000040;
              nrecords_ = input.readUInt32();
              break;
            }
            case 80: {
              bitField0_ |= 0x00000080;
              missing_ = input.readUInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches this partly filled message to the exception so that Builder.mergeFrom can still
        // merge whatever was read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O failures are wrapped so that callers see a single exception type that carries
        // the unfinished message.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so the unfinished message attached to an exception
        // still has a usable unknown-field set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Descriptor assigned by the outer class's static initializer; it is null only if read before
     * that initializer has finished.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return PartitionCollectionProto.internal_static_PartitionVariable_descriptor;
    }

    /**
     * Reflection table built from the field names in the outer static block;
     * ensureFieldAccessorsInitialized resolves the accessor methods of this class and its Builder
     * on first use.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PartitionCollectionProto.internal_static_PartitionVariable_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              PartitionVariable.class, PartitionVariable.Builder.class);
    }

    /**
     * Parser behind every parseFrom method; parsePartialFrom skips the required-field check, while
     * the library's parseFrom methods throw when a required field is missing.
     */
    public static Parser<PartitionVariable> PARSER =
        new AbstractParser<PartitionVariable>() {
      public PartitionVariable parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new PartitionVariable(input, extensionRegistry);
      }
    };

    @Override
    public Parser<PartitionVariable> getParserForType() {
      return PARSER;
    }

    /**
     * One presence bit per field: 0x01 groupno, 0x02 varno, 0x04 flag, 0x08 partno, 0x10 density,
     * 0x20 ndups, 0x40 nrecords, 0x80 missing.
     */
    private int bitField0_;
    // required uint32 groupno = 1;
    public static final int GROUPNO_FIELD_NUMBER = 1;
    /**
     * Holds an unsigned 32-bit wire value in a signed int, so values above Integer.MAX_VALUE read
     * back as negative numbers; varno_, flag_, partno_, ndups_, nrecords_ and missing_ behave the
     * same way.
     */
    private int groupno_;
    /**
     * <code>required uint32 groupno = 1;</code>
     */
    public boolean hasGroupno() {
      // True only if the field was parsed or set through a builder, even when its value is 0;
      // getGroupno alone cannot tell an explicit 0 from an absent field.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required uint32 groupno = 1;</code>
     */
    public int getGroupno() {
      return groupno_;
    }

    // required uint32 varno = 2;
    public static final int VARNO_FIELD_NUMBER = 2;
    private int varno_;
    /**
     * <code>required uint32 varno = 2;</code>
     */
    public boolean hasVarno() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required uint32 varno = 2;</code>
     */
    public int getVarno() {
      return varno_;
    }

    // required uint32 flag = 3;
    public static final int FLAG_FIELD_NUMBER = 3;
    private int flag_;
    /**
     * <code>required uint32 flag = 3;</code>
     */
    public boolean hasFlag() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>required uint32 flag = 3;</code>
     */
    public int getFlag() {
      return flag_;
    }

    // required uint32 partno = 4;
    public static final int PARTNO_FIELD_NUMBER = 4;
    private int partno_;
    /**
     * <code>required uint32 partno = 4;</code>
     */
    public boolean hasPartno() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>required uint32 partno = 4;</code>
     */
    public int getPartno() {
      return partno_;
    }

    // optional float density = 7;
    public static final int DENSITY_FIELD_NUMBER = 7;
    /**
     * A 32-bit float on the wire, written as 4 fixed bytes rather than a varint.
     */
    private float density_;
    /**
     * <code>optional float density = 7;</code>
     */
    public boolean hasDensity() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional float density = 7;</code>
     */
    public float getDensity() {
      return density_;
    }

    // optional uint32 ndups = 8;
    public static final int NDUPS_FIELD_NUMBER = 8;
    private int ndups_;
    /**
     * <code>optional uint32 ndups = 8;</code>
     */
    public boolean hasNdups() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional uint32 ndups = 8;</code>
     */
    public int getNdups() {
      return ndups_;
    }

    // optional uint32 nrecords = 9;
    public static final int NRECORDS_FIELD_NUMBER = 9;
    private int nrecords_;
    /**
     * <code>optional uint32 nrecords = 9;</code>
     */
    public boolean hasNrecords() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional uint32 nrecords = 9;</code>
     */
    public int getNrecords() {
      return nrecords_;
    }

    // optional uint32 missing = 10;
    public static final int MISSING_FIELD_NUMBER = 10;
    private int missing_;
    /**
     * <code>optional uint32 missing = 10;</code>
     */
    public boolean hasMissing() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>optional uint32 missing = 10;</code>
     */
    public int getMissing() {
      return missing_;
    }

    /**
     * Default values for every field; both the parsing constructor and the static block rely on
     * this to give absent fields a value of zero.
     */
    private void initFields() {
      groupno_ = 0;
      varno_ = 0;
      flag_ = 0;
      partno_ = 0;
      density_ = 0F;
      ndups_ = 0;
      nrecords_ = 0;
      missing_ = 0;
    }
    /**
     * Cached result of isInitialized: -1 means not yet computed, 0 means false, 1 means true.
     * Caching is possible because a built message does not change.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Requires groupno, varno, flag and partno to be present; density, ndups, nrecords and missing
     * are optional and are not checked.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasGroupno()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasVarno()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasFlag()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasPartno()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the fields in field-number order and only when their presence bit is set; an absent
     * field costs no bytes at all.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Called for its side effect of filling memoizedSerializedSize before any bytes are written;
      // the returned value is not used here.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeUInt32(1, groupno_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeUInt32(2, varno_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeUInt32(3, flag_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeUInt32(4, partno_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeFloat(7, density_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeUInt32(8, ndups_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeUInt32(9, nrecords_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeUInt32(10, missing_);
      }
      // Unknown fields are written last, after the declared fields.
      getUnknownFields().writeTo(output);
    }

    /**
     * Cached byte count, with -1 meaning not yet computed; the cache holds because the fields of a
     * built message are not reassigned.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Adds up tag-plus-value sizes of the present fields. For example, groupno = 3 alone takes 1
     * tag byte and 1 varint byte, so 2 bytes; a density adds 1 tag byte and 4 fixed bytes, so 5
     * bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeUInt32Size(1, groupno_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeUInt32Size(2, varno_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeUInt32Size(3, flag_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeUInt32Size(4, partno_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeFloatSize(7, density_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeUInt32Size(8, ndups_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeUInt32Size(9, nrecords_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeUInt32Size(10, missing_);
      }
      // Unknown fields count toward the size because writeTo emits them too.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization is handled by GeneratedMessage's writeReplace, so the object written is
     * whatever that method returns rather than these fields directly.
     */
    @Override
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Every parseFrom overload delegates to PARSER; an overload that takes a registry uses it only
     * to resolve extensions, and this type declares none of its own.
     */
    public static PartitionVariable parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PartitionVariable parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PartitionVariable parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static PartitionVariable parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static PartitionVariable parseFrom(InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static PartitionVariable parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes as one message, so several messages
     * can be written one after another in a single stream.
     */
    public static PartitionVariable parseDelimitedFrom(InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static PartitionVariable parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static PartitionVariable parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static PartitionVariable parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Each call returns a fresh, empty Builder; Builders are not shared.
     */
    public static PartitionVariable.Builder newBuilder() { return Builder.create(); }
    public PartitionVariable.Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starts from a copy of the prototype's present fields and unknown fields; the prototype
     * itself is left unchanged.
     */
    public static PartitionVariable.Builder newBuilder(PartitionVariable prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public PartitionVariable.Builder toBuilder() { return newBuilder(this); }

    /**
     * Used by the library when this message is nested inside a parent builder; the parent is told
     * about later edits through onChanged.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code PartitionVariable}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements PartitionVariableOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return PartitionCollectionProto.internal_static_PartitionVariable_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PartitionCollectionProto.internal_static_PartitionVariable_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                PartitionVariable.class, PartitionVariable.Builder.class);
      }

      // Construct using PartitionCollectionProto.PartitionVariable.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      /**
       * Single construction point for Builders without a parent, used by newBuilder and clone.
       */
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets every field to its default and clears its presence bit, so a cleared builder fails
       * build() until the required fields are set again.
       */
      public Builder clear() {
        super.clear();
        groupno_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        varno_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        flag_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        partno_ = 0;
        bitField0_ = (bitField0_ & ~0x00000008);
        density_ = 0F;
        bitField0_ = (bitField0_ & ~0x00000010);
        ndups_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        nrecords_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        missing_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }

      /**
       * Copies by building a partial message and merging it into a new builder, so required fields
       * do not need to be set for a clone to work.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return PartitionCollectionProto.internal_static_PartitionVariable_descriptor;
      }

      public PartitionVariable getDefaultInstanceForType() {
        return PartitionVariable.getDefaultInstance();
      }

      /**
       * Throws an UninitializedMessageException when groupno, varno, flag or partno is missing;
       * use buildPartial to get a message without that check.
       */
      public PartitionVariable build() {
        PartitionVariable result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Creates a new message from the builder's current state. The builder stays usable
       * afterwards, and later edits do not affect messages already built.
       */
      public PartitionVariable buildPartial() {
        PartitionVariable result = new PartitionVariable(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // The value is copied even when its bit is clear; it is then the default 0, and the
        // cleared bit keeps hasGroupno false on the result.
        result.groupno_ = groupno_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.varno_ = varno_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.flag_ = flag_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.partno_ = partno_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.density_ = density_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.ndups_ = ndups_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.nrecords_ = nrecords_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.missing_ = missing_;
        // The result gets exactly the presence bits this builder had set at this point.
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * Takes the typed path for a PartitionVariable; any other Message is merged field by field
       * through descriptors by the base class.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof PartitionVariable) {
          return mergeFrom((PartitionVariable)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Merge semantics: each field present in other overwrites this builder's value and sets its
       * bit, while fields absent in other leave this builder unchanged.
       */
      public Builder mergeFrom(PartitionVariable other) {
        // Merging the default instance would change nothing, so it returns early by identity.
        if (other == PartitionVariable.getDefaultInstance()) return this;
        if (other.hasGroupno()) {
          setGroupno(other.getGroupno());
        }
        if (other.hasVarno()) {
          setVarno(other.getVarno());
        }
        if (other.hasFlag()) {
          setFlag(other.getFlag());
        }
        if (other.hasPartno()) {
          setPartno(other.getPartno());
        }
        if (other.hasDensity()) {
          setDensity(other.getDensity());
        }
        if (other.hasNdups()) {
          setNdups(other.getNdups());
        }
        if (other.hasNrecords()) {
          setNrecords(other.getNrecords());
        }
        if (other.hasMissing()) {
          setMissing(other.getMissing());
        }
        // Unknown fields from other are added to this builder's set rather than replacing it.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Same required-field rule as the message, but recomputed on each call because a builder can
       * still change.
       */
      public final boolean isInitialized() {
        if (!hasGroupno()) {
          
          return false;
        }
        if (!hasVarno()) {
          
          return false;
        }
        if (!hasFlag()) {
          
          return false;
        }
        if (!hasPartno()) {
          
          return false;
        }
        return true;
      }

      /**
       * Parses from the stream and merges the result into this builder. If parsing fails, the
       * fields read before the error are still merged and the exception is then rethrown.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        PartitionVariable parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // The unfinished message is attached by the parsing constructor's catch blocks; the
          // finally block below merges it before the exception leaves this method.
          parsedMessage = (PartitionVariable) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * The builder's own presence mask, with the same bit layout as the message; buildPartial
       * copies it into the result.
       */
      private int bitField0_;

      // required uint32 groupno = 1;
      private int groupno_ ;
      /**
       * <code>required uint32 groupno = 1;</code>
       */
      public boolean hasGroupno() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required uint32 groupno = 1;</code>
       */
      public int getGroupno() {
        return groupno_;
      }
      /**
       * <code>required uint32 groupno = 1;</code>
       */
      public Builder setGroupno(int value) {
        // Setting a value marks it present even when it is 0, so hasGroupno becomes true;
        // onChanged then lets a parent builder, if any, see the edit.
        bitField0_ |= 0x00000001;
        groupno_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 groupno = 1;</code>
       */
      public Builder clearGroupno() {
        // Clears both the bit and the value, so a later build() fails until groupno is set again.
        bitField0_ = (bitField0_ & ~0x00000001);
        groupno_ = 0;
        onChanged();
        return this;
      }

      // required uint32 varno = 2;
      private int varno_ ;
      /**
       * <code>required uint32 varno = 2;</code>
       */
      public boolean hasVarno() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required uint32 varno = 2;</code>
       */
      public int getVarno() {
        return varno_;
      }
      /**
       * <code>required uint32 varno = 2;</code>
       */
      public Builder setVarno(int value) {
        // varno, flag and partno follow the same set and clear pattern with bits 0x02, 0x04 and
        // 0x08; clearing any of them makes build() fail.
        bitField0_ |= 0x00000002;
        varno_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 varno = 2;</code>
       */
      public Builder clearVarno() {
        bitField0_ = (bitField0_ & ~0x00000002);
        varno_ = 0;
        onChanged();
        return this;
      }

      // required uint32 flag = 3;
      private int flag_ ;
      /**
       * <code>required uint32 flag = 3;</code>
       */
      public boolean hasFlag() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>required uint32 flag = 3;</code>
       */
      public int getFlag() {
        return flag_;
      }
      /**
       * <code>required uint32 flag = 3;</code>
       */
      public Builder setFlag(int value) {
        bitField0_ |= 0x00000004;
        flag_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 flag = 3;</code>
       */
      public Builder clearFlag() {
        bitField0_ = (bitField0_ & ~0x00000004);
        flag_ = 0;
        onChanged();
        return this;
      }

      // required uint32 partno = 4;
      private int partno_ ;
      /**
       * <code>required uint32 partno = 4;</code>
       */
      public boolean hasPartno() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>required uint32 partno = 4;</code>
       */
      public int getPartno() {
        return partno_;
      }
      /**
       * <code>required uint32 partno = 4;</code>
       */
      public Builder setPartno(int value) {
        bitField0_ |= 0x00000008;
        partno_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required uint32 partno = 4;</code>
       */
      public Builder clearPartno() {
        bitField0_ = (bitField0_ & ~0x00000008);
        partno_ = 0;
        onChanged();
        return this;
      }

      // optional float density = 7;
      private float density_ ;
      /**
       * <code>optional float density = 7;</code>
       */
      public boolean hasDensity() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <code>optional float density = 7;</code>
       */
      public float getDensity() {
        return density_;
      }
      /**
       * <code>optional float density = 7;</code>
       */
      public Builder setDensity(float value) {
        // Optional fields use the same pattern; clearing density leaves a builder that still
        // builds, as long as the four required fields are set.
        bitField0_ |= 0x00000010;
        density_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional float density = 7;</code>
       */
      public Builder clearDensity() {
        bitField0_ = (bitField0_ & ~0x00000010);
        density_ = 0F;
        onChanged();
        return this;
      }

      // optional uint32 ndups = 8;
      private int ndups_ ;
      /**
       * <code>optional uint32 ndups = 8;</code>
       */
      public boolean hasNdups() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      /**
       * <code>optional uint32 ndups = 8;</code>
       */
      public int getNdups() {
        return ndups_;
      }
      /**
       * <code>optional uint32 ndups = 8;</code>
       */
      public Builder setNdups(int value) {
        // ndups, nrecords and missing use bits 0x20, 0x40 and 0x80 respectively.
        bitField0_ |= 0x00000020;
        ndups_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 ndups = 8;</code>
       */
      public Builder clearNdups() {
        bitField0_ = (bitField0_ & ~0x00000020);
        ndups_ = 0;
        onChanged();
        return this;
      }

      // optional uint32 nrecords = 9;
      private int nrecords_ ;
      /**
       * <code>optional uint32 nrecords = 9;</code>
       */
      public boolean hasNrecords() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      /**
       * <code>optional uint32 nrecords = 9;</code>
       */
      public int getNrecords() {
        return nrecords_;
      }
      /**
       * <code>optional uint32 nrecords = 9;</code>
       */
      public Builder setNrecords(int value) {
        bitField0_ |= 0x00000040;
        nrecords_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 nrecords = 9;</code>
       */
      public Builder clearNrecords() {
        bitField0_ = (bitField0_ & ~0x00000040);
        nrecords_ = 0;
        onChanged();
        return this;
      }

      // optional uint32 missing = 10;
      private int missing_ ;
      /**
       * <code>optional uint32 missing = 10;</code>
       */
      public boolean hasMissing() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      /**
       * <code>optional uint32 missing = 10;</code>
       */
      public int getMissing() {
        return missing_;
      }
      /**
       * <code>optional uint32 missing = 10;</code>
       */
      public Builder setMissing(int value) {
        bitField0_ |= 0x00000080;
        missing_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint32 missing = 10;</code>
       */
      public Builder clearMissing() {
        bitField0_ = (bitField0_ & ~0x00000080);
        missing_ = 0;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:PartitionVariable)
    }

    static {
      // The shared empty message is made through the no-init constructor and then given zero
      // defaults, with no presence bits set.
      defaultInstance = new PartitionVariable(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:PartitionVariable)
  }

  /**
   * Read-only view shared by Partition and its Builder. The three string fields can also be read
   * as raw UTF-8 bytes through the get...Bytes methods.
   */
  public interface PartitionOrBuilder
      extends MessageOrBuilder {

    // required string name = 1;
    /**
     * <code>required string name = 1;</code>
     */
    boolean hasName();
    /**
     * <code>required string name = 1;</code>
     */
    String getName();
    /**
     * <code>required string name = 1;</code>
     */
    ByteString
        getNameBytes();

    // required string filename = 2;
    /**
     * <code>required string filename = 2;</code>
     */
    boolean hasFilename();
    /**
     * <code>required string filename = 2;</code>
     */
    String getFilename();
    /**
     * <code>required string filename = 2;</code>
     */
    ByteString
        getFilenameBytes();

    // required string directory = 3;
    /**
     * <code>required string directory = 3;</code>
     */
    boolean hasDirectory();
    /**
     * <code>required string directory = 3;</code>
     */
    String getDirectory();
    /**
     * <code>required string directory = 3;</code>
     */
    ByteString
        getDirectoryBytes();

    // optional uint64 lastModified = 4;
    /**
     * <code>optional uint64 lastModified = 4;</code>
     */
    boolean hasLastModified();
    /**
     * <code>optional uint64 lastModified = 4;</code>
     */
    long getLastModified();
  }
  /**
   * Protobuf type {@code Partition}
   */
  public static final class Partition extends
      GeneratedMessage
      implements PartitionOrBuilder {
    // Use Partition.newBuilder() to construct.
    private Partition(
        GeneratedMessage.Builder<?> builder) {
      // Used by Builder.buildPartial; the builder's unknown fields carry over into the new
      // message.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only to create defaultInstance; initFields later sets the empty strings and 0.
     */
    private Partition(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final Partition defaultInstance;
    public static Partition getDefaultInstance() {
      return defaultInstance;
    }

    public Partition getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Same parsing loop as PartitionVariable's: known tags set fields and presence bits, anything
     * else is kept as an unknown field, and required fields are not checked here.
     */
    private Partition(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 (1 << 3) with wire type 2, length-delimited. readBytes keeps the
            // raw bytes, and UTF-8 decoding waits until getName is called.
            case 10: {
              bitField0_ |= 0x00000001;
              name_ = input.readBytes();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              filename_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              directory_ = input.readBytes();
              break;
            }
            // Tag 32 is field 4 (4 << 3) with varint wire type 0; the unsigned 64-bit value is
            // held in a signed long, so values above Long.MAX_VALUE read back as negative.
            case 32: {
              bitField0_ |= 0x00000008;
              lastModified_ = input.readUInt64();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return PartitionCollectionProto.internal_static_Partition_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return PartitionCollectionProto.internal_static_Partition_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Partition.class, Partition.Builder.class);
    }

    public static Parser<Partition> PARSER =
        new AbstractParser<Partition>() {
      public Partition parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Partition(input, extensionRegistry);
      }
    };

    @Override
    public Parser<Partition> getParserForType() {
      return PARSER;
    }

    private int bitField0_;
    // required string name = 1;
    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString and switches between them on access, so each form is
     * converted at most once when it is valid.
     */
    private Object name_;
    /**
     * <code>required string name = 1;</code>
     */
    public boolean hasName() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required string name = 1;</code>
     */
    public String getName() {
      // Decodes a parsed ByteString to a String on first call. For the bytes 61 62 it returns "ab"
      // and caches that String for later calls.
      Object ref = name_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // Caches the String only when the bytes are valid UTF-8. Invalid bytes stay as they are,
        // so getNameBytes and writeTo still return the original bytes instead of a lossy
        // re-encoding.
        if (bs.isValidUtf8()) {
          name_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string name = 1;</code>
     */
    public ByteString
        getNameBytes() {
      // Encodes a cached String to UTF-8 and stores the bytes in its place, so writeTo and
      // getSerializedSize do not encode the same String twice.
      Object ref = name_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        name_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // required string filename = 2;
    public static final int FILENAME_FIELD_NUMBER = 2;
    private Object filename_;
    /**
     * <code>required string filename = 2;</code>
     */
    public boolean hasFilename() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>required string filename = 2;</code>
     */
    public String getFilename() {
      Object ref = filename_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          filename_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string filename = 2;</code>
     */
    public ByteString
        getFilenameBytes() {
      Object ref = filename_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        filename_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // required string directory = 3;
    public static final int DIRECTORY_FIELD_NUMBER = 3;
    private Object directory_;
    /**
     * <code>required string directory = 3;</code>
     */
    public boolean hasDirectory() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>required string directory = 3;</code>
     */
    public String getDirectory() {
      Object ref = directory_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          directory_ = s;
        }
        return s;
      }
    }
    /**
     * <code>required string directory = 3;</code>
     */
    public ByteString
        getDirectoryBytes() {
      Object ref = directory_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8((String) ref);
        directory_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional uint64 lastModified = 4;
    public static final int LASTMODIFIED_FIELD_NUMBER = 4;
    private long lastModified_;
    /**
     * <code>optional uint64 lastModified = 4;</code>
     */
    public boolean hasLastModified() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional uint64 lastModified = 4;</code>
     */
    public long getLastModified() {
      return lastModified_;
    }

    /**
     * Strings default to "" and lastModified to 0, with no presence bit set.
     */
    private void initFields() {
      name_ = "";
      filename_ = "";
      directory_ = "";
      lastModified_ = 0L;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * name, filename and directory are required; lastModified is optional and is not checked.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasName()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasFilename()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasDirectory()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the strings through their byte forms, which also caches the encoded bytes in the
     * field.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getNameBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getFilenameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getDirectoryBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeUInt64(4, lastModified_);
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Each present string adds a tag byte, a varint length and its UTF-8 bytes; for example, name
     * "ab" adds 1 + 1 + 2 = 4 bytes. lastModified adds a tag byte plus its varint.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getNameBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getFilenameBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getDirectoryBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeUInt64Size(4, lastModified_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    public static Partition parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Partition parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Partition parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Partition parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Partition parseFrom(InputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Partition parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static Partition parseDelimitedFrom(InputStream input)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Partition parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static Partition parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return PARSER.parseFrom(input);
    }
    public static Partition parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    public static Partition.Builder newBuilder() { return Builder.create(); }
    public Partition.Builder newBuilderForType() { return newBuilder(); }
    public static Partition.Builder newBuilder(Partition prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Partition.Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code Partition}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements PartitionOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return PartitionCollectionProto.internal_static_Partition_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return PartitionCollectionProto.internal_static_Partition_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Partition.class, Partition.Builder.class);
      }

      // Construct using PartitionCollectionProto.Partition.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      public Builder clear() {
        super.clear();
        name_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        filename_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        directory_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        lastModified_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return PartitionCollectionProto.internal_static_Partition_descriptor;
      }

      public Partition getDefaultInstanceForType() {
        return Partition.getDefaultInstance();
      }

      public Partition build() {
        Partition result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public Partition buildPartial() {
        Partition result = new Partition(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.name_ = name_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.filename_ = filename_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.directory_ = directory_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.lastModified_ = lastModified_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        if (other instanceof Partition) {
          return mergeFrom((Partition)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * The string fields are copied as the raw String or ByteString reference, so merging does no
       * UTF-8 decoding or encoding; lastModified goes through its setter.
       */
      public Builder mergeFrom(Partition other) {
        // Merging the default instance would change nothing, so it returns early by identity.
        if (other == Partition.getDefaultInstance()) return this;
        if (other.hasName()) {
          bitField0_ |= 0x00000001;
          name_ = other.name_;
          onChanged();
        }
        if (other.hasFilename()) {
          bitField0_ |= 0x00000002;
          filename_ = other.filename_;
          onChanged();
        }
        if (other.hasDirectory()) {
          bitField0_ |= 0x00000004;
          directory_ = other.directory_;
          onChanged();
        }
        if (other.hasLastModified()) {
          setLastModified(other.getLastModified());
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Recomputed on every call because the builder can still change; lastModified is not
       * required.
       */
      public final boolean isInitialized() {
        if (!hasName()) {
          
          return false;
        }
        if (!hasFilename()) {
          
          return false;
        }
        if (!hasDirectory()) {
          
          return false;
        }
        return true;
      }

      /**
       * If parsing fails, the fields read before the error are merged and the exception is then
       * rethrown.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        Partition parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Partition) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Presence bits for the builder: 0x01 name, 0x02 filename, 0x04 directory, 0x08
       * lastModified.
       */
      private int bitField0_;

      // required string name = 1;
      private Object name_ = "";
      /**
       * <code>required string name = 1;</code>
       */
      public boolean hasName() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required string name = 1;</code>
       */
      public String getName() {
        // Unlike the message getter, the builder caches the decoded String even when the bytes are
        // not valid UTF-8, so later getNameBytes calls return the re-encoded bytes.
        Object ref = name_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          name_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string name = 1;</code>
       */
      public ByteString
          getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          name_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>required string name = 1;</code>
       */
      public Builder setName(
          String value) {
        // Null is rejected with a NullPointerException before any state changes, so the presence
        // bit is not set.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        name_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string name = 1;</code>
       */
      public Builder clearName() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Resets to the default instance's value, which initFields made "".
        name_ = getDefaultInstance().getName();
        onChanged();
        return this;
      }
      /**
       * <code>required string name = 1;</code>
       */
      public Builder setNameBytes(
          ByteString value) {
        // Stores the bytes as given without checking that they are valid UTF-8; getName decodes
        // them later.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        name_ = value;
        onChanged();
        return this;
      }

      // required string filename = 2;
      private Object filename_ = "";
      /**
       * <code>required string filename = 2;</code>
       */
      public boolean hasFilename() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required string filename = 2;</code>
       */
      public String getFilename() {
        Object ref = filename_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          filename_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string filename = 2;</code>
       */
      public ByteString
          getFilenameBytes() {
        Object ref = filename_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          filename_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>required string filename = 2;</code>
       */
      public Builder setFilename(
          String value) {
        // filename and directory follow the same set, clear and bytes pattern as name, with bits
        // 0x02 and 0x04.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        filename_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string filename = 2;</code>
       */
      public Builder clearFilename() {
        bitField0_ = (bitField0_ & ~0x00000002);
        filename_ = getDefaultInstance().getFilename();
        onChanged();
        return this;
      }
      /**
       * <code>required string filename = 2;</code>
       */
      public Builder setFilenameBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        filename_ = value;
        onChanged();
        return this;
      }

      // required string directory = 3;
      private Object directory_ = "";
      /**
       * <code>required string directory = 3;</code>
       */
      public boolean hasDirectory() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>required string directory = 3;</code>
       */
      public String getDirectory() {
        Object ref = directory_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          directory_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>required string directory = 3;</code>
       */
      public ByteString
          getDirectoryBytes() {
        Object ref = directory_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          directory_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>required string directory = 3;</code>
       */
      public Builder setDirectory(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        directory_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required string directory = 3;</code>
       */
      public Builder clearDirectory() {
        bitField0_ = (bitField0_ & ~0x00000004);
        directory_ = getDefaultInstance().getDirectory();
        onChanged();
        return this;
      }
      /**
       * <code>required string directory = 3;</code>
       */
      public Builder setDirectoryBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        directory_ = value;
        onChanged();
        return this;
      }

      // optional uint64 lastModified = 4;
      private long lastModified_ ;
      /**
       * <code>optional uint64 lastModified = 4;</code>
       */
      public boolean hasLastModified() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional uint64 lastModified = 4;</code>
       */
      public long getLastModified() {
        return lastModified_;
      }
      /**
       * <code>optional uint64 lastModified = 4;</code>
       */
      public Builder setLastModified(long value) {
        // Any long is accepted; when it is written, a negative value becomes a large unsigned
        // 64-bit varint.
        bitField0_ |= 0x00000008;
        lastModified_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional uint64 lastModified = 4;</code>
       */
      public Builder clearLastModified() {
        bitField0_ = (bitField0_ & ~0x00000008);
        lastModified_ = 0L;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:Partition)
    }

    static {
      // The shared empty Partition, whose three strings are "" and whose presence bits are all
      // clear.
      defaultInstance = new Partition(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:Partition)
  }

  /**
   * Field number 100 on GribCollectionProto.Variable. It can repeat there, and each occurrence
   * holds one PartitionVariable.
   */
  public static final int PARTITION_FIELD_NUMBER = 100;
  /**
   * <code>extend .Variable {</code>
   *
   * <pre>
   * extend GribCollectionProto.Variable
   * </pre>
   */
  public static final
    GeneratedMessage.GeneratedExtension<
        GribCollectionProto.Variable,
        List<PartitionCollectionProto.PartitionVariable>> partition = GeneratedMessage
          .newFileScopedGeneratedExtension(
        PartitionCollectionProto.PartitionVariable.class,
        PartitionCollectionProto.PartitionVariable.getDefaultInstance());
  /**
   * Also number 100, but it extends GribCollection rather than Variable, so the two extensions do
   * not clash. Each occurrence holds one Partition.
   */
  public static final int PARTITIONS_FIELD_NUMBER = 100;
  /**
   * <code>extend .GribCollection {</code>
   *
   * <pre>
   * extend GribCollectionProto.GribCollection
   * </pre>
   */
  public static final
    GeneratedMessage.GeneratedExtension<
        GribCollectionProto.GribCollection,
        List<PartitionCollectionProto.Partition>> partitions = GeneratedMessage
          .newFileScopedGeneratedExtension(
        PartitionCollectionProto.Partition.class,
        PartitionCollectionProto.Partition.getDefaultInstance());
  /**
   * A boolean on GribCollection at number 101. Scalar extensions pass null because they need no
   * message prototype.
   */
  public static final int ISPARTITIONOFPARTITIONS_FIELD_NUMBER = 101;
  /**
   * <code>required bool isPartitionOfPartitions = 101;</code>
   */
  public static final
    GeneratedMessage.GeneratedExtension<
        GribCollectionProto.GribCollection, Boolean> isPartitionOfPartitions = GeneratedMessage
          .newFileScopedGeneratedExtension(
        Boolean.class,
        null);
  /**
   * A list of unsigned 32-bit integers on GribCollection at number 102. The Java field is named
   * run2Part even though the wire name is run2part.
   */
  public static final int RUN2PART_FIELD_NUMBER = 102;
  /**
   * <code>repeated uint32 run2part = 102;</code>
   */
  public static final
    GeneratedMessage.GeneratedExtension<
        GribCollectionProto.GribCollection, List<Integer>> run2Part = GeneratedMessage
          .newFileScopedGeneratedExtension(
        Integer.class,
        null);

  /**
   * These descriptors and accessor tables start out null and are filled in by the assigner in the
   * static block below.
   */
  private static Descriptors.Descriptor
    internal_static_PartitionVariable_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_PartitionVariable_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_Partition_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_Partition_fieldAccessorTable;

  /**
   * Returns the file descriptor built in the static block below, for reflection over both messages
   * and the extensions.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized description of this file's messages and extensions, split into string pieces that
    // the library joins and parses.
    String[] descriptorData = {
      "\n2ucar/nc2/grib/collection/partitionCollec" +
      "tion.proto\032.ucar/nc2/grib/collection/gri" +
      "bCollection2.proto\"\224\001\n\021PartitionVariable" +
      "\022\017\n\007groupno\030\001 \002(\r\022\r\n\005varno\030\002 \002(\r\022\014\n\004flag" +
      "\030\003 \002(\r\022\016\n\006partno\030\004 \002(\r\022\017\n\007density\030\007 \001(\002" +
      "\022\r\n\005ndups\030\010 \001(\r\022\020\n\010nrecords\030\t \001(\r\022\017\n\007mis" +
      "sing\030\n \001(\r\"T\n\tPartition\022\014\n\004name\030\001 \002(\t\022\020" +
      "\n\010filename\030\002 \002(\t\022\021\n\tdirectory\030\003 \002(\t\022\024\n\fl" +
      "astModified\030\004 \001(\004:0\n\tpartition\022\t.Variabl" +
      "e\030d \003(\0132\022.PartitionVariable:/\n\npartition" +
      "s\022\017.GribCollection\030d \003(\0132\n.Partition:0\n\027i" +
      "sPartitionOfPartitions\022\017.GribCollection\030" +
      "e \002(\010:!\n\010run2part\022\017.GribCollection\030f \003(\rB",
      "4\n\030ucar.nc2.grib.collectionB\030PartitionCo" +
      "llectionProto"
    };
    // Called by the library once the file descriptor has been built, so that the static fields
    // above can be set from it.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          descriptor = root;
          // Message types are fetched by position, so index 0 must be PartitionVariable and index
          // 1 Partition, in the order they appear in descriptorData.
          internal_static_PartitionVariable_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // These names must match the accessor methods by their suffix (getGroupno, setGroupno
          // and so on), because the table finds those methods by reflection.
          internal_static_PartitionVariable_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_PartitionVariable_descriptor,
              new String[] { "Groupno", "Varno", "Flag", "Partno", "Density", "Ndups", "Nrecords", "Missing", });
          internal_static_Partition_descriptor =
            getDescriptor().getMessageTypes().get(1);
          internal_static_Partition_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_Partition_descriptor,
              new String[] { "Name", "Filename", "Directory", "LastModified", });
          // Extensions are also bound by position, 0 through 3, so this order must match the order
          // of the extensions in descriptorData.
          partition.internalInit(descriptor.getExtensions().get(0));
          partitions.internalInit(descriptor.getExtensions().get(1));
          isPartitionOfPartitions.internalInit(descriptor.getExtensions().get(2));
          run2Part.internalInit(descriptor.getExtensions().get(3));
          // Returning null means no further extension registry is needed to finish building the
          // descriptor.
          return null;
        }
      };
    // Builds the descriptor with GribCollectionProto's descriptor as its dependency, which the
    // extended Variable and GribCollection types refer to; loading this class therefore also
    // initializes GribCollectionProto.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          ucar.nc2.grib.collection.GribCollectionProto.getDescriptor(),
        }, assigner);
  }

  // @@protoc_insertion_point(outer_class_scope)
}
