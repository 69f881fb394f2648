/*
 * Message classes for the protobuf wire format, with ContentList at the top holding ContentItems,
 * which hold RecordGroups (each holding ValueRecords), ScalarRecords and TaggedPairs (each holding
 * two Int64Lists). Each class parses in mergeFrom, a loop that reads a tag, dispatches on the
 * combined field number and wire type, and appends to or overwrites the public fields until the
 * tag is 0 or skipField reports false. writeTo emits the same field numbers, and
 * computeSerializedSize adds up the same fields under the same null and empty checks, so the size
 * matches what is written. equals and hashCode compare and fold every field in a fixed order, with
 * a null boxed value meaning the field is absent.
 */
package unnamed;

/**
 * Serves only as a container; classes declared inside an interface are implicitly public and
 * static, so each message class can be built without an enclosing instance.
 */
public interface ProtoMessages {

    /**
     * Two repeated 64-bit integer fields, each accepted in unpacked or packed form.
     */
    public final class Int64Lists extends ProtoMessage {
        /**
         * Field number 1. Input may carry it unpacked (tag 8) or packed (tag 10), but writeTo
         * always emits it unpacked.
         */
        public long[] primaryValues;
        /**
         * Field number 2, handled like primaryValues but with tags 16 and 18.
         */
        public long[] secondaryValues;

        /**
         * Calling clear here means both arrays start as the shared empty long array rather than
         * null.
         */
        public Int64Lists() { clear(); }

        @Override
        protected int computeSerializedSize() {
            // Starts from the superclass size, then adds this message's own bytes on top of it.
            int size = super.computeSerializedSize();
            if (primaryValues != null && primaryValues.length > 0) {
                int packedSize = 0;
                for (int i = 0; i < primaryValues.length; i++) {
                    // Each value costs its own varint length. For example, 1 takes one byte and
                    // 300 takes two, since a varint stores 7 bits per byte; a negative long always
                    // takes ten bytes.
                    packedSize += ProtoOutput.computeVarint64Size(primaryValues[i]);
                }
                // Adds one tag byte per value because writeTo emits every value separately with
                // its own tag, and both field numbers here fit a one-byte tag. For {1, 300} the
                // total is 3 value bytes plus 2 tag bytes, so 5.
                size = size + packedSize + (primaryValues.length * 1);
            }
            if (secondaryValues != null && secondaryValues.length > 0) {
                int packedSize = 0;
                for (int i = 0; i < secondaryValues.length; i++) {
                    packedSize += ProtoOutput.computeVarint64Size(secondaryValues[i]);
                }
                size = size + packedSize + (secondaryValues.length * 1);
            }
            return size;
        }

        /**
         * Merges rather than replaces: values already in the arrays are kept, and values read from
         * the input are appended after them.
         */
        public Int64Lists mergeFrom(ProtoInput input) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 ends the loop and returns the message as filled so far.
                    case 0: return this;
                    // Tag 8 is field 1 with wire type 0, so a single unpacked varint value sits at
                    // the cursor.
                    case 8: {
                        // The returned count sizes the new slots. The loop below reads exactly
                        // that many values and consumes one tag between each pair, so the count
                        // must cover the value at the cursor plus the directly following entries
                        // that carry the same tag.
                        int repeatedCount = ProtoWire.getRepeatedFieldArrayLength(input, 8);
                        // Writing starts at the old length so earlier values stay in front. A null
                        // array is treated as empty.
                        int index = primaryValues == null ? 0 : primaryValues.length;
                        long[] extended = new long[index + repeatedCount];
                        if (index != 0) {
                            System.arraycopy(primaryValues, 0, extended, 0, index);
                        }
                        // Reads every value but the last, consuming the repeated tag that follows
                        // each one. For example, with 3 existing values and a count of 2, the
                        // array has length 5: slot 3 is read, a tag is consumed, and slot 4 is
                        // left for the read after the loop.
                        while (index < extended.length - 1) {
                            extended[index] = input.readVarint64();
                            input.readTag();
                            index++;
                        }
                        // The last value is read without consuming a tag, so the next loop pass's
                        // readTag sees whatever field comes after the run.
                        extended[index] = input.readVarint64();
                        primaryValues = extended;
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2: a byte length followed by varints packed
                    // back to back.
                    case 10: {
                        // packed form: count the values first, then rewind and read them
                        int oldLimit = input.pushLimit(input.readRawVarint32());
                        int startPos = input.getPosition();
                        int valueCount = 0;
                        // The counting pass decodes and discards each varint just to learn how
                        // many there are. For example, a 3-byte block holding 1 and 300 counts 2.
                        while (input.getBytesUntilLimit() > 0) {
                            input.readVarint64();
                            valueCount++;
                        }
                        // Rewinds to the first packed byte so the second pass can decode the same
                        // values into the array, which is now sized exactly.
                        input.rewindToPosition(startPos);
                        int index = primaryValues == null ? 0 : primaryValues.length;
                        long[] extended = new long[index + valueCount];
                        if (index != 0) {
                            System.arraycopy(primaryValues, 0, extended, 0, index);
                        }
                        // Unlike the unpacked case, no tags sit between packed values, so every
                        // slot is filled inside this loop.
                        while (index < extended.length) {
                            extended[index] = input.readVarint64();
                            index++;
                        }
                        primaryValues = extended;
                        // Restores the outer limit, letting parsing continue with the bytes after
                        // the packed block.
                        input.popLimit(oldLimit);
                        break;
                    }
                    // Tag 16 is field 2 unpacked; the steps match the tag 8 case but target
                    // secondaryValues.
                    case 16: {
                        int repeatedCount = ProtoWire.getRepeatedFieldArrayLength(input, 16);
                        int index = secondaryValues == null ? 0 : secondaryValues.length;
                        long[] extended = new long[index + repeatedCount];
                        if (index != 0) {
                            System.arraycopy(secondaryValues, 0, extended, 0, index);
                        }
                        while (index < extended.length - 1) {
                            extended[index] = input.readVarint64();
                            input.readTag();
                            index++;
                        }
                        extended[index] = input.readVarint64();
                        secondaryValues = extended;
                        break;
                    }
                    // Tag 18 is field 2 packed; the steps match the tag 10 case but target
                    // secondaryValues.
                    case 18: {
                        // packed form: count the values first, then rewind and read them
                        int oldLimit = input.pushLimit(input.readRawVarint32());
                        int startPos = input.getPosition();
                        int valueCount = 0;
                        while (input.getBytesUntilLimit() > 0) {
                            input.readVarint64();
                            valueCount++;
                        }
                        input.rewindToPosition(startPos);
                        int index = secondaryValues == null ? 0 : secondaryValues.length;
                        long[] extended = new long[index + valueCount];
                        if (index != 0) {
                            System.arraycopy(secondaryValues, 0, extended, 0, index);
                        }
                        while (index < extended.length) {
                            extended[index] = input.readVarint64();
                            index++;
                        }
                        secondaryValues = extended;
                        input.popLimit(oldLimit);
                        break;
                    }
                    // Any other tag is passed to skipField. A false result ends parsing and
                    // returns what has been read so far.
                    default: {
                        if (!ProtoWire.skipField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        @Override
        public void writeTo(ProtoOutput output) throws ProtoOutput.WriteException {
            // Writes one tagged varint per element, which is why computeSerializedSize counts one
            // tag byte for every value.
            if (primaryValues != null && primaryValues.length > 0) {
                for (int i = 0; i < primaryValues.length; i++) {
                    output.writeVarint64(1, primaryValues[i]);
                }
            }
            if (secondaryValues != null && secondaryValues.length > 0) {
                for (int i = 0; i < secondaryValues.length; i++) {
                    output.writeVarint64(2, secondaryValues[i]);
                }
            }
            // The superclass output is written after this message's own fields.
            super.writeTo(output);
        }

        @Override
        public ProtoMessage readFrom(ProtoInput input) { return mergeFrom(input); }

        public Int64Lists clear() {
            // Both arrays point at the shared zero-length array, so the null checks elsewhere only
            // matter when a caller sets a field to null.
            primaryValues = ProtoWire.EMPTY_LONG_ARRAY;
            secondaryValues = ProtoWire.EMPTY_LONG_ARRAY;
            cachedSize = -1;
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) return true;
            if (!(object instanceof Int64Lists)) return false;
            Int64Lists other = (Int64Lists) object;
            // Arrays are compared by ProtoUtil in the same field order that hashCode folds them.
            if (!ProtoUtil.longArraysEqual(primaryValues, other.primaryValues)) return false;
            if (!ProtoUtil.longArraysEqual(secondaryValues, other.secondaryValues)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is seeded with the class name's hash plus 527, and each field is folded in
            // with a multiplier of 31. Two message types with identical contents therefore start
            // from different seeds.
            int hash = getClass().getName().hashCode() + 527;
            hash = 31 * hash + ProtoUtil.longArrayHashCode(primaryValues);
            hash = 31 * hash + ProtoUtil.longArrayHashCode(secondaryValues);
            return hash;
        }
    }

    /**
     * A code, two 64-bit integer lists and a flag.
     */
    public final class TaggedPair extends ProtoMessage {
        /**
         * Lazily created zero-length array, shared by every caller of emptyArray.
         */
        private static volatile TaggedPair[] emptyCache;

        public Integer code;
        public Int64Lists first;
        public Int64Lists second;
        public Boolean flag;

        public TaggedPair() { clear(); }

        /**
         * Double-checked locking: the volatile read skips the lock once the array exists, and the
         * second null check inside the lock stops two threads from each creating one. The lock
         * object is ProtoUtil.INIT_LOCK, which the other message classes also use.
         */
        public static TaggedPair[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoUtil.INIT_LOCK) {
                    if (emptyCache == null) emptyCache = new TaggedPair[0];
                }
            }
            return emptyCache;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Each field counts only when non-null, matching the null checks in writeTo, so an
            // unset field adds no bytes.
            if (code != null) size += ProtoOutput.computeInt32Size(1, code);
            // A nested message counts as its tag, its length prefix and its own serialized size,
            // as computed by computeMessageSize.
            if (first != null) size += ProtoOutput.computeMessageSize(2, first);
            if (second != null) size += ProtoOutput.computeMessageSize(3, second);
            if (flag != null) size += ProtoOutput.computeBoolSize(4, flag);
            return size;
        }

        public TaggedPair mergeFrom(ProtoInput input) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    // Tag 8 is field 1 as a varint. A later occurrence overwrites an earlier one.
                    case 8: code = input.readInt32(); break;
                    // Tag 18 is field 2, length-delimited. An existing instance is reused, so a
                    // second occurrence merges into the first instead of replacing it.
                    case 18: {
                        if (first == null) first = new Int64Lists();
                        input.readMessage(first);
                        break;
                    }
                    // Tag 26 is field 3, merged into second in the same way.
                    case 26: {
                        if (second == null) second = new Int64Lists();
                        input.readMessage(second);
                        break;
                    }
                    // Tag 32 is field 4 as a varint boolean.
                    case 32: flag = input.readBool(); break;
                    default: {
                        // This case has no break, but it is the last one in the switch, so control
                        // leaves the switch and the loop reads the next tag.
                        if (!ProtoWire.skipField(input, tag)) return this;
                    }
                }
            }
        }

        @Override
        public void writeTo(ProtoOutput output) throws ProtoOutput.WriteException {
            // Writes fields 1 to 4 in ascending order under the same conditions that
            // computeSerializedSize uses.
            if (code != null) output.writeInt32(1, code);
            if (first != null) output.writeMessage(2, first);
            if (second != null) output.writeMessage(3, second);
            if (flag != null) output.writeBool(4, flag);
            super.writeTo(output);
        }

        @Override
        public ProtoMessage readFrom(ProtoInput input) { return mergeFrom(input); }

        /**
         * Unlike Int64Lists, every field here resets to null, so an unset nested list is distinct
         * from an empty one.
         */
        public TaggedPair clear() {
            code = null;
            first = null;
            second = null;
            flag = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) return true;
            if (!(object instanceof TaggedPair)) return false;
            TaggedPair other = (TaggedPair) object;
            // Two nulls count as equal; a null and a non-null value do not. Otherwise the boxed or
            // message equals decides.
            if (code == null) {
                if (other.code != null) return false;
            } else if (!code.equals(other.code)) return false;
            // Nested Int64Lists are compared through their own equals, which compares both arrays.
            if (first == null) {
                if (other.first != null) return false;
            } else if (!first.equals(other.first)) return false;
            if (second == null) {
                if (other.second != null) return false;
            } else if (!second.equals(other.second)) return false;
            if (flag == null) {
                if (other.flag != null) return false;
            } else if (!flag.equals(other.flag)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hash = getClass().getName().hashCode() + 527;
            // A null field adds 0 after the multiply, so field position still affects the hash.
            hash = 31 * hash + (code == null ? 0 : code.hashCode());
            hash = 31 * hash + (first == null ? 0 : first.hashCode());
            hash = 31 * hash + (second == null ? 0 : second.hashCode());
            hash = 31 * hash + (flag == null ? 0 : flag.hashCode());
            return hash;
        }
    }

    /**
     * A value record with tagged fields.
     */
    public final class ValueRecord extends ProtoMessage {
        /**
         * Shared zero-length ValueRecord array. RecordGroup.clear uses it so that items is never
         * left null.
         */
        private static volatile ValueRecord[] emptyCache;

        public String text;
        public String value;
        public Long count;
        public Float scale;
        public Double amount;

        public ValueRecord() { clear(); }

        /**
         * Same double-checked, volatile lazy creation as TaggedPair.emptyArray, under the same
         * shared lock.
         */
        public static ValueRecord[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoUtil.INIT_LOCK) {
                    if (emptyCache == null) emptyCache = new ValueRecord[0];
                }
            }
            return emptyCache;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // String fields are sized by computeStringSize, which also covers the tag and the
            // length prefix.
            if (text != null) size += ProtoOutput.computeStringSize(1, text);
            if (value != null) size += ProtoOutput.computeStringSize(2, value);
            if (count != null) size += ProtoOutput.computeInt64Size(3, count);
            if (scale != null) size += ProtoOutput.computeFloatSize(4, scale);
            if (amount != null) size += ProtoOutput.computeDoubleSize(5, amount);
            return size;
        }

        public ValueRecord mergeFrom(ProtoInput input) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    // Tags 10 and 18 are fields 1 and 2 with wire type 2 (length-delimited
                    // strings).
                    case 10: text = input.readString(); break;
                    case 18: value = input.readString(); break;
                    // Tag 24 is field 3 as a varint.
                    case 24: count = input.readInt64(); break;
                    // Tag 37 is field 4 (32) plus wire type 5, a fixed 4-byte value, read as a
                    // float.
                    case 37: scale = input.readFloat(); break;
                    // Tag 41 is field 5 (40) plus wire type 1, a fixed 8-byte value, read as a
                    // double.
                    case 41: amount = input.readDouble(); break;
                    default: {
                        // As in TaggedPair, this final case falls out of the switch and the loop
                        // continues.
                        if (!ProtoWire.skipField(input, tag)) return this;
                    }
                }
            }
        }

        @Override
        public void writeTo(ProtoOutput output) throws ProtoOutput.WriteException {
            // Field order 1 to 5 matches computeSerializedSize.
            if (text != null) output.writeString(1, text);
            if (value != null) output.writeString(2, value);
            if (count != null) output.writeInt64(3, count);
            if (scale != null) output.writeFloat(4, scale);
            if (amount != null) output.writeDouble(5, amount);
            super.writeTo(output);
        }

        @Override
        public ProtoMessage readFrom(ProtoInput input) { return mergeFrom(input); }

        public ValueRecord clear() {
            text = null;
            value = null;
            count = null;
            scale = null;
            amount = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) return true;
            if (!(object instanceof ValueRecord)) return false;
            ValueRecord other = (ValueRecord) object;
            if (text == null) {
                if (other.text != null) return false;
            } else if (!text.equals(other.text)) return false;
            if (value == null) {
                if (other.value != null) return false;
            } else if (!value.equals(other.value)) return false;
            if (count == null) {
                if (other.count != null) return false;
            } else if (!count.equals(other.count)) return false;
            // Float.equals compares bit patterns, so NaN equals NaN, while 0.0f and -0.0f are
            // unequal. Double.equals below behaves the same way.
            if (scale == null) {
                if (other.scale != null) return false;
            } else if (!scale.equals(other.scale)) return false;
            if (amount == null) {
                if (other.amount != null) return false;
            } else if (!amount.equals(other.amount)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Same seed-and-fold scheme as the other messages, over all five fields in declaration
            // order.
            int hash = getClass().getName().hashCode() + 527;
            hash = 31 * hash + (text == null ? 0 : text.hashCode());
            hash = 31 * hash + (value == null ? 0 : value.hashCode());
            hash = 31 * hash + (count == null ? 0 : count.hashCode());
            hash = 31 * hash + (scale == null ? 0 : scale.hashCode());
            hash = 31 * hash + (amount == null ? 0 : amount.hashCode());
            return hash;
        }
    }

    /**
     * Group of value records with metadata.
     */
    public final class RecordGroup extends ProtoMessage {
        /**
         * Shared zero-length array, handed out by emptyArray.
         */
        private static volatile RecordGroup[] emptyCache;

        /**
         * Repeated field 1. Each element is a nested message; a null element is skipped both when
         * sizing and when writing.
         */
        public ValueRecord[] items;
        public String title;
        public Long timestamp;
        public Long duration;
        public Integer status;

        public RecordGroup() { clear(); }

        public static RecordGroup[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoUtil.INIT_LOCK) {
                    if (emptyCache == null) emptyCache = new RecordGroup[0];
                }
            }
            return emptyCache;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Null elements are skipped here exactly as in writeTo, so the computed size stays
            // equal to the bytes written.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    ValueRecord current = items[i];
                    // Each element adds its own tag, length prefix and serialized size.
                    if (current != null) size += ProtoOutput.computeMessageSize(1, current);
                }
            }
            if (title != null) size += ProtoOutput.computeStringSize(2, title);
            if (timestamp != null) size += ProtoOutput.computeInt64Size(3, timestamp);
            if (duration != null) size += ProtoOutput.computeInt64Size(4, duration);
            if (status != null) size += ProtoOutput.computeInt32Size(5, status);
            return size;
        }

        public RecordGroup mergeFrom(ProtoInput input) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    // Tag 10 is field 1, a length-delimited ValueRecord. A run of these is
                    // appended using the same count-then-fill scheme as Int64Lists' unpacked case.
                    case 10: {
                        int repeatedCount = ProtoWire.getRepeatedFieldArrayLength(input, 10);
                        int index = items == null ? 0 : items.length;
                        ValueRecord[] extended = new ValueRecord[index + repeatedCount];
                        if (index != 0) {
                            System.arraycopy(items, 0, extended, 0, index);
                        }
                        // Every slot gets a fresh ValueRecord filled by readMessage. The tag that
                        // follows is consumed for every element but the last.
                        while (index < extended.length - 1) {
                            extended[index] = new ValueRecord();
                            input.readMessage(extended[index]);
                            input.readTag();
                            index++;
                        }
                        // The last element is read without consuming a following tag, leaving that
                        // tag for the main loop.
                        extended[index] = new ValueRecord();
                        input.readMessage(extended[index]);
                        items = extended;
                        break;
                    }
                    // Tags 18, 24, 32 and 40 are fields 2 to 5: a string and then three varints.
                    case 18: title = input.readString(); break;
                    case 24: timestamp = input.readInt64(); break;
                    case 32: duration = input.readInt64(); break;
                    case 40: status = input.readInt32(); break;
                    default: {
                        if (!ProtoWire.skipField(input, tag)) return this;
                    }
                }
            }
        }

        @Override
        public void writeTo(ProtoOutput output) throws ProtoOutput.WriteException {
            // Writes one tagged message per non-null element, in array order.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    ValueRecord current = items[i];
                    if (current != null) output.writeMessage(1, current);
                }
            }
            if (title != null) output.writeString(2, title);
            if (timestamp != null) output.writeInt64(3, timestamp);
            if (duration != null) output.writeInt64(4, duration);
            if (status != null) output.writeInt32(5, status);
            super.writeTo(output);
        }

        @Override
        public ProtoMessage readFrom(ProtoInput input) { return mergeFrom(input); }

        public RecordGroup clear() {
            // Resets items to the shared empty array instead of null, so code reading items.length
            // after clear does not need a null check.
            items = ValueRecord.emptyArray();
            title = null;
            timestamp = null;
            duration = null;
            status = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) return true;
            if (!(object instanceof RecordGroup)) return false;
            RecordGroup other = (RecordGroup) object;
            // The arrays are compared by ProtoUtil, which is also used for the array in hashCode.
            if (!ProtoUtil.arraysEqual(items, other.items)) return false;
            if (title == null) {
                if (other.title != null) return false;
            } else if (!title.equals(other.title)) return false;
            if (timestamp == null) {
                if (other.timestamp != null) return false;
            } else if (!timestamp.equals(other.timestamp)) return false;
            if (duration == null) {
                if (other.duration != null) return false;
            } else if (!duration.equals(other.duration)) return false;
            if (status == null) {
                if (other.status != null) return false;
            } else if (!status.equals(other.status)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hash = getClass().getName().hashCode() + 527;
            // The array hash comes from ProtoUtil and is folded in like a scalar field.
            hash = 31 * hash + ProtoUtil.arrayHashCode(items);
            hash = 31 * hash + (title == null ? 0 : title.hashCode());
            hash = 31 * hash + (timestamp == null ? 0 : timestamp.hashCode());
            hash = 31 * hash + (duration == null ? 0 : duration.hashCode());
            hash = 31 * hash + (status == null ? 0 : status.hashCode());
            return hash;
        }
    }

    /**
     * A scalar record containing primitive values.
     */
    public final class ScalarRecord extends ProtoMessage {
        /**
         * Shared zero-length array, handed out by emptyArray.
         */
        private static volatile ScalarRecord[] emptyCache;

        public Long key;
        public String label;
        public String kind;
        public Long timestamp;
        public Float ratio;
        public Double weight;

        public ScalarRecord() { clear(); }

        /**
         * Same lazy, locked creation as the other emptyArray methods.
         */
        public static ScalarRecord[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoUtil.INIT_LOCK) {
                    if (emptyCache == null) emptyCache = new ScalarRecord[0];
                }
            }
            return emptyCache;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Sizes fields 1 to 6, each only when non-null, mirroring writeTo.
            if (key != null) size += ProtoOutput.computeInt64Size(1, key);
            if (label != null) size += ProtoOutput.computeStringSize(2, label);
            if (kind != null) size += ProtoOutput.computeStringSize(3, kind);
            if (timestamp != null) size += ProtoOutput.computeInt64Size(4, timestamp);
            if (ratio != null) size += ProtoOutput.computeFloatSize(5, ratio);
            if (weight != null) size += ProtoOutput.computeDoubleSize(6, weight);
            return size;
        }

        public ScalarRecord mergeFrom(ProtoInput input) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    // Tag 8 is field 1 as a varint; tags 18 and 26 are fields 2 and 3 as strings;
                    // tag 32 is field 4 as a varint.
                    case 8: key = input.readInt64(); break;
                    case 18: label = input.readString(); break;
                    case 26: kind = input.readString(); break;
                    case 32: timestamp = input.readInt64(); break;
                    // Tag 45 is field 5 (40) with wire type 5, so it is fixed 32-bit and read as a
                    // float.
                    case 45: ratio = input.readFloat(); break;
                    // Tag 49 is field 6 (48) with wire type 1, so it is fixed 64-bit and read as a
                    // double.
                    case 49: weight = input.readDouble(); break;
                    default: {
                        // An unknown tag is skipped, or parsing stops when skipField returns
                        // false.
                        if (!ProtoWire.skipField(input, tag)) return this;
                    }
                }
            }
        }

        @Override
        public void writeTo(ProtoOutput output) throws ProtoOutput.WriteException {
            // Fields go out in ascending number order, 1 to 6.
            if (key != null) output.writeInt64(1, key);
            if (label != null) output.writeString(2, label);
            if (kind != null) output.writeString(3, kind);
            if (timestamp != null) output.writeInt64(4, timestamp);
            if (ratio != null) output.writeFloat(5, ratio);
            if (weight != null) output.writeDouble(6, weight);
            super.writeTo(output);
        }

        @Override
        public ProtoMessage readFrom(ProtoInput input) { return mergeFrom(input); }

        /**
         * Every field of this class is a boxed scalar or a string, so all of them reset to null.
         */
        public ScalarRecord clear() {
            key = null;
            label = null;
            kind = null;
            timestamp = null;
            ratio = null;
            weight = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) return true;
            if (!(object instanceof ScalarRecord)) return false;
            ScalarRecord other = (ScalarRecord) object;
            if (key == null) {
                if (other.key != null) return false;
            } else if (!key.equals(other.key)) return false;
            if (label == null) {
                if (other.label != null) return false;
            } else if (!label.equals(other.label)) return false;
            if (kind == null) {
                if (other.kind != null) return false;
            } else if (!kind.equals(other.kind)) return false;
            if (timestamp == null) {
                if (other.timestamp != null) return false;
            } else if (!timestamp.equals(other.timestamp)) return false;
            // Float and Double equals compare bits, so the same NaN handling and signed-zero
            // handling apply as in ValueRecord.
            if (ratio == null) {
                if (other.ratio != null) return false;
            } else if (!ratio.equals(other.ratio)) return false;
            if (weight == null) {
                if (other.weight != null) return false;
            } else if (!weight.equals(other.weight)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the six fields in declaration order after the class-name seed.
            int hash = getClass().getName().hashCode() + 527;
            hash = 31 * hash + (key == null ? 0 : key.hashCode());
            hash = 31 * hash + (label == null ? 0 : label.hashCode());
            hash = 31 * hash + (kind == null ? 0 : kind.hashCode());
            hash = 31 * hash + (timestamp == null ? 0 : timestamp.hashCode());
            hash = 31 * hash + (ratio == null ? 0 : ratio.hashCode());
            hash = 31 * hash + (weight == null ? 0 : weight.hashCode());
            return hash;
        }
    }

    /**
     * Main content message with nested structures and metadata.
     */
    public final class ContentItem extends ProtoMessage {
        /**
         * Shared zero-length array, used by ContentList.clear.
         */
        private static volatile ContentItem[] emptyCache;

        public Integer version;
        /**
         * Repeated field 2, holding RecordGroup messages.
         */
        public RecordGroup[] groups;
        /**
         * Repeated field 3, holding ScalarRecord messages.
         */
        public ScalarRecord[] records;
        public Long startTime;
        public Long endTime;
        public Long createdTime;
        /**
         * Field number 26, although it is declared next to the fields numbered 4 to 7; the wire
         * number comes from the tag cases, not from declaration order.
         */
        public Long updatedTime;
        public Long expireTime;
        public String title;
        public String author;
        public String category;
        public String locale;
        public Integer priority;
        public String summary;
        public String description;
        public String url;
        public Long sizeBytes;
        public Long durationMs;
        public String mimeType;
        public Boolean published;
        public String region;
        public Long viewCount;
        public Integer rank;
        public String source;
        /**
         * Field 25. mergeFrom has a local int with the same name, so the field is written there as
         * this.tag.
         */
        public String tag;
        public Boolean enabled;
        /**
         * Repeated field 29, holding TaggedPair messages.
         */
        public TaggedPair[] attributes;
        public String label;
        public Integer level;
        public Integer count;
        public Integer score;
        public String note;

        public ContentItem() { clear(); }

        /**
         * Same double-checked lazy creation as the other emptyArray methods.
         */
        public static ContentItem[] emptyArray() {
            if (emptyCache == null) {
                synchronized (ProtoUtil.INIT_LOCK) {
                    if (emptyCache == null) emptyCache = new ContentItem[0];
                }
            }
            return emptyCache;
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // Sizes fields in the same order and under the same conditions as writeTo. No field
            // here uses numbers 15 or 27, so such tags in the input go to skipField.
            if (version != null) size += ProtoOutput.computeInt32Size(1, version);
            // Each non-null group adds a tagged, length-prefixed message; null elements add
            // nothing.
            if (groups != null && groups.length > 0) {
                for (int i = 0; i < groups.length; i++) {
                    RecordGroup current = groups[i];
                    if (current != null) size += ProtoOutput.computeMessageSize(2, current);
                }
            }
            if (records != null && records.length > 0) {
                for (int i = 0; i < records.length; i++) {
                    ScalarRecord current = records[i];
                    if (current != null) size += ProtoOutput.computeMessageSize(3, current);
                }
            }
            if (startTime != null) size += ProtoOutput.computeInt64Size(4, startTime);
            if (endTime != null) size += ProtoOutput.computeInt64Size(5, endTime);
            if (createdTime != null) size += ProtoOutput.computeInt64Size(6, createdTime);
            if (expireTime != null) size += ProtoOutput.computeInt64Size(7, expireTime);
            if (title != null) size += ProtoOutput.computeStringSize(8, title);
            if (author != null) size += ProtoOutput.computeStringSize(9, author);
            if (category != null) size += ProtoOutput.computeStringSize(10, category);
            if (locale != null) size += ProtoOutput.computeStringSize(11, locale);
            if (priority != null) size += ProtoOutput.computeInt32Size(12, priority);
            if (summary != null) size += ProtoOutput.computeStringSize(13, summary);
            if (description != null) size += ProtoOutput.computeStringSize(14, description);
            // Field 16 is the first one whose tag exceeds 127, so its tag takes two varint bytes,
            // as do all higher-numbered fields here.
            if (url != null) size += ProtoOutput.computeStringSize(16, url);
            if (sizeBytes != null) size += ProtoOutput.computeInt64Size(17, sizeBytes);
            if (durationMs != null) size += ProtoOutput.computeInt64Size(18, durationMs);
            if (mimeType != null) size += ProtoOutput.computeStringSize(19, mimeType);
            if (published != null) size += ProtoOutput.computeBoolSize(20, published);
            if (region != null) size += ProtoOutput.computeStringSize(21, region);
            if (viewCount != null) size += ProtoOutput.computeInt64Size(22, viewCount);
            if (rank != null) size += ProtoOutput.computeInt32Size(23, rank);
            if (source != null) size += ProtoOutput.computeStringSize(24, source);
            if (this.tag != null) size += ProtoOutput.computeStringSize(25, this.tag);
            if (updatedTime != null) size += ProtoOutput.computeInt64Size(26, updatedTime);
            if (enabled != null) size += ProtoOutput.computeBoolSize(28, enabled);
            // Each non-null attribute adds a tagged, length-prefixed message; null elements add
            // nothing.
            if (attributes != null && attributes.length > 0) {
                for (int i = 0; i < attributes.length; i++) {
                    TaggedPair current = attributes[i];
                    if (current != null) size += ProtoOutput.computeMessageSize(29, current);
                }
            }
            if (label != null) size += ProtoOutput.computeStringSize(30, label);
            if (level != null) size += ProtoOutput.computeInt32Size(31, level);
            if (count != null) size += ProtoOutput.computeInt32Size(32, count);
            if (score != null) size += ProtoOutput.computeInt32Size(33, score);
            if (note != null) size += ProtoOutput.computeStringSize(34, note);
            return size;
        }

        /**
         * Dispatches on the raw tag value, which is the field number times 8 plus the wire type.
         * Scalar fields are overwritten by later occurrences, while repeated message fields are
         * appended to.
         */
        public ContentItem mergeFrom(ProtoInput input) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    case 8: version = input.readInt32(); break;
                    // Tag 18 is field 2, length-delimited. The run of RecordGroups is appended
                    // after existing groups, with a tag consumed between elements but not after
                    // the last.
                    case 18: {
                        int repeatedCount = ProtoWire.getRepeatedFieldArrayLength(input, 18);
                        int index = groups == null ? 0 : groups.length;
                        RecordGroup[] extended = new RecordGroup[index + repeatedCount];
                        if (index != 0) {
                            System.arraycopy(groups, 0, extended, 0, index);
                        }
                        while (index < extended.length - 1) {
                            extended[index] = new RecordGroup();
                            input.readMessage(extended[index]);
                            input.readTag();
                            index++;
                        }
                        extended[index] = new RecordGroup();
                        input.readMessage(extended[index]);
                        groups = extended;
                        break;
                    }
                    // Tag 26 is field 3. The run of ScalarRecords is appended with the same scheme
                    // used for groups.
                    case 26: {
                        int repeatedCount = ProtoWire.getRepeatedFieldArrayLength(input, 26);
                        int index = records == null ? 0 : records.length;
                        ScalarRecord[] extended = new ScalarRecord[index + repeatedCount];
                        if (index != 0) {
                            System.arraycopy(records, 0, extended, 0, index);
                        }
                        while (index < extended.length - 1) {
                            extended[index] = new ScalarRecord();
                            input.readMessage(extended[index]);
                            input.readTag();
                            index++;
                        }
                        extended[index] = new ScalarRecord();
                        input.readMessage(extended[index]);
                        records = extended;
                        break;
                    }
                    // Tags 32, 40, 48 and 56 are fields 4 to 7 as varints.
                    case 32: startTime = input.readInt64(); break;
                    case 40: endTime = input.readInt64(); break;
                    case 48: createdTime = input.readInt64(); break;
                    case 56: expireTime = input.readInt64(); break;
                    // Tags 66 to 114 with wire type 2 are strings for fields 8 to 11, 13 and 14;
                    // tag 96 is field 12 as a varint.
                    case 66: title = input.readString(); break;
                    case 74: author = input.readString(); break;
                    case 82: category = input.readString(); break;
                    case 90: locale = input.readString(); break;
                    case 96: priority = input.readInt32(); break;
                    case 106: summary = input.readString(); break;
                    case 114: description = input.readString(); break;
                    // Tag 130 is field 16 (128) plus wire type 2.
                    case 130: url = input.readString(); break;
                    case 136: sizeBytes = input.readInt64(); break;
                    case 144: durationMs = input.readInt64(); break;
                    case 154: mimeType = input.readString(); break;
                    // Tag 160 is field 20 as a varint, read as a boolean.
                    case 160: published = input.readBool(); break;
                    case 170: region = input.readString(); break;
                    case 176: viewCount = input.readInt64(); break;
                    case 184: rank = input.readInt32(); break;
                    case 194: source = input.readString(); break;
                    // The local int named tag shadows the field here, so the qualifier is needed
                    // to store the string in the field.
                    case 202: this.tag = input.readString(); break;
                    // Tag 208 is field 26 (updatedTime), and tag 224 is field 28 as a boolean.
                    case 208: updatedTime = input.readInt64(); break;
                    case 224: enabled = input.readBool(); break;
                    // Tag 234 is field 29 (232) plus wire type 2. The run of TaggedPairs is
                    // appended with the same count-then-fill scheme.
                    case 234: {
                        int repeatedCount = ProtoWire.getRepeatedFieldArrayLength(input, 234);
                        int index = attributes == null ? 0 : attributes.length;
                        TaggedPair[] extended = new TaggedPair[index + repeatedCount];
                        if (index != 0) {
                            System.arraycopy(attributes, 0, extended, 0, index);
                        }
                        while (index < extended.length - 1) {
                            extended[index] = new TaggedPair();
                            input.readMessage(extended[index]);
                            input.readTag();
                            index++;
                        }
                        extended[index] = new TaggedPair();
                        input.readMessage(extended[index]);
                        attributes = extended;
                        break;
                    }
                    // Tags 242 and 274 are fields 30 and 34 as strings; tags 248, 256 and 264 are
                    // fields 31 to 33 as varints.
                    case 242: label = input.readString(); break;
                    case 248: level = input.readInt32(); break;
                    case 256: count = input.readInt32(); break;
                    case 264: score = input.readInt32(); break;
                    case 274: note = input.readString(); break;
                    default: {
                        // Unmatched tags, including those for numbers 15 and 27, go to skipField.
                        // A false result stops parsing.
                        if (!ProtoWire.skipField(input, tag)) return this;
                    }
                }
            }
        }

        @Override
        public void writeTo(ProtoOutput output) throws ProtoOutput.WriteException {
            // Writes in ascending field-number order and skips null scalars and null array
            // elements, matching computeSerializedSize one to one.
            if (version != null) output.writeInt32(1, version);
            if (groups != null && groups.length > 0) {
                for (int i = 0; i < groups.length; i++) {
                    RecordGroup current = groups[i];
                    if (current != null) output.writeMessage(2, current);
                }
            }
            if (records != null && records.length > 0) {
                for (int i = 0; i < records.length; i++) {
                    ScalarRecord current = records[i];
                    if (current != null) output.writeMessage(3, current);
                }
            }
            if (startTime != null) output.writeInt64(4, startTime);
            if (endTime != null) output.writeInt64(5, endTime);
            if (createdTime != null) output.writeInt64(6, createdTime);
            if (expireTime != null) output.writeInt64(7, expireTime);
            if (title != null) output.writeString(8, title);
            if (author != null) output.writeString(9, author);
            if (category != null) output.writeString(10, category);
            if (locale != null) output.writeString(11, locale);
            if (priority != null) output.writeInt32(12, priority);
            if (summary != null) output.writeString(13, summary);
            if (description != null) output.writeString(14, description);
            if (url != null) output.writeString(16, url);
            if (sizeBytes != null) output.writeInt64(17, sizeBytes);
            if (durationMs != null) output.writeInt64(18, durationMs);
            if (mimeType != null) output.writeString(19, mimeType);
            if (published != null) output.writeBool(20, published);
            if (region != null) output.writeString(21, region);
            if (viewCount != null) output.writeInt64(22, viewCount);
            if (rank != null) output.writeInt32(23, rank);
            if (source != null) output.writeString(24, source);
            // Qualified with this for symmetry with mergeFrom; no local variable shadows the field
            // in this method.
            if (this.tag != null) output.writeString(25, this.tag);
            if (updatedTime != null) output.writeInt64(26, updatedTime);
            if (enabled != null) output.writeBool(28, enabled);
            if (attributes != null && attributes.length > 0) {
                for (int i = 0; i < attributes.length; i++) {
                    TaggedPair current = attributes[i];
                    if (current != null) output.writeMessage(29, current);
                }
            }
            if (label != null) output.writeString(30, label);
            if (level != null) output.writeInt32(31, level);
            if (count != null) output.writeInt32(32, count);
            if (score != null) output.writeInt32(33, score);
            if (note != null) output.writeString(34, note);
            // The superclass output follows all of this message's own fields.
            super.writeTo(output);
        }

        @Override
        public ProtoMessage readFrom(ProtoInput input) { return mergeFrom(input); }

        /**
         * The three repeated fields reset to shared empty arrays and every other field to null.
         */
        public ContentItem clear() {
            version = null;
            groups = RecordGroup.emptyArray();
            records = ScalarRecord.emptyArray();
            startTime = null;
            endTime = null;
            createdTime = null;
            updatedTime = null;
            expireTime = null;
            title = null;
            author = null;
            category = null;
            locale = null;
            priority = null;
            summary = null;
            description = null;
            url = null;
            sizeBytes = null;
            durationMs = null;
            mimeType = null;
            published = null;
            region = null;
            viewCount = null;
            rank = null;
            source = null;
            // No local variable shadows the field in clear, so the unqualified name refers to the
            // field.
            tag = null;
            enabled = null;
            // attributes gets TaggedPair's shared empty array, which also triggers its lazy
            // creation on first use.
            attributes = TaggedPair.emptyArray();
            label = null;
            level = null;
            count = null;
            score = null;
            note = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) return true;
            if (!(object instanceof ContentItem)) return false;
            // Compares every field in a fixed order and returns on the first difference. Repeated
            // fields are compared through ProtoUtil.arraysEqual.
            ContentItem other = (ContentItem) object;
            if (version == null) {
                if (other.version != null) return false;
            } else if (!version.equals(other.version)) return false;
            if (!ProtoUtil.arraysEqual(groups, other.groups)) return false;
            if (!ProtoUtil.arraysEqual(records, other.records)) return false;
            if (startTime == null) {
                if (other.startTime != null) return false;
            } else if (!startTime.equals(other.startTime)) return false;
            if (endTime == null) {
                if (other.endTime != null) return false;
            } else if (!endTime.equals(other.endTime)) return false;
            if (createdTime == null) {
                if (other.createdTime != null) return false;
            } else if (!createdTime.equals(other.createdTime)) return false;
            if (updatedTime == null) {
                if (other.updatedTime != null) return false;
            } else if (!updatedTime.equals(other.updatedTime)) return false;
            if (expireTime == null) {
                if (other.expireTime != null) return false;
            } else if (!expireTime.equals(other.expireTime)) return false;
            if (title == null) {
                if (other.title != null) return false;
            } else if (!title.equals(other.title)) return false;
            if (author == null) {
                if (other.author != null) return false;
            } else if (!author.equals(other.author)) return false;
            if (category == null) {
                if (other.category != null) return false;
            } else if (!category.equals(other.category)) return false;
            if (locale == null) {
                if (other.locale != null) return false;
            } else if (!locale.equals(other.locale)) return false;
            if (priority == null) {
                if (other.priority != null) return false;
            } else if (!priority.equals(other.priority)) return false;
            if (summary == null) {
                if (other.summary != null) return false;
            } else if (!summary.equals(other.summary)) return false;
            if (description == null) {
                if (other.description != null) return false;
            } else if (!description.equals(other.description)) return false;
            if (url == null) {
                if (other.url != null) return false;
            } else if (!url.equals(other.url)) return false;
            if (sizeBytes == null) {
                if (other.sizeBytes != null) return false;
            } else if (!sizeBytes.equals(other.sizeBytes)) return false;
            if (durationMs == null) {
                if (other.durationMs != null) return false;
            } else if (!durationMs.equals(other.durationMs)) return false;
            if (mimeType == null) {
                if (other.mimeType != null) return false;
            } else if (!mimeType.equals(other.mimeType)) return false;
            if (published == null) {
                if (other.published != null) return false;
            } else if (!published.equals(other.published)) return false;
            if (region == null) {
                if (other.region != null) return false;
            } else if (!region.equals(other.region)) return false;
            if (viewCount == null) {
                if (other.viewCount != null) return false;
            } else if (!viewCount.equals(other.viewCount)) return false;
            if (rank == null) {
                if (other.rank != null) return false;
            } else if (!rank.equals(other.rank)) return false;
            if (source == null) {
                if (other.source != null) return false;
            } else if (!source.equals(other.source)) return false;
            // The field is named explicitly here to match the other methods, although no local
            // variable shadows it.
            if (this.tag == null) {
                if (other.tag != null) return false;
            } else if (!this.tag.equals(other.tag)) return false;
            if (enabled == null) {
                if (other.enabled != null) return false;
            } else if (!enabled.equals(other.enabled)) return false;
            if (!ProtoUtil.arraysEqual(attributes, other.attributes)) return false;
            if (label == null) {
                if (other.label != null) return false;
            } else if (!label.equals(other.label)) return false;
            if (level == null) {
                if (other.level != null) return false;
            } else if (!level.equals(other.level)) return false;
            if (count == null) {
                if (other.count != null) return false;
            } else if (!count.equals(other.count)) return false;
            if (score == null) {
                if (other.score != null) return false;
            } else if (!score.equals(other.score)) return false;
            if (note == null) {
                if (other.note != null) return false;
            } else if (!note.equals(other.note)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Folds all 32 fields in declaration order after the class-name seed. Array fields use
            // ProtoUtil.arrayHashCode.
            int hash = getClass().getName().hashCode() + 527;
            hash = 31 * hash + (version == null ? 0 : version.hashCode());
            hash = 31 * hash + ProtoUtil.arrayHashCode(groups);
            hash = 31 * hash + ProtoUtil.arrayHashCode(records);
            hash = 31 * hash + (startTime == null ? 0 : startTime.hashCode());
            hash = 31 * hash + (endTime == null ? 0 : endTime.hashCode());
            hash = 31 * hash + (createdTime == null ? 0 : createdTime.hashCode());
            hash = 31 * hash + (updatedTime == null ? 0 : updatedTime.hashCode());
            hash = 31 * hash + (expireTime == null ? 0 : expireTime.hashCode());
            hash = 31 * hash + (title == null ? 0 : title.hashCode());
            hash = 31 * hash + (author == null ? 0 : author.hashCode());
            hash = 31 * hash + (category == null ? 0 : category.hashCode());
            hash = 31 * hash + (locale == null ? 0 : locale.hashCode());
            hash = 31 * hash + (priority == null ? 0 : priority.hashCode());
            hash = 31 * hash + (summary == null ? 0 : summary.hashCode());
            hash = 31 * hash + (description == null ? 0 : description.hashCode());
            hash = 31 * hash + (url == null ? 0 : url.hashCode());
            hash = 31 * hash + (sizeBytes == null ? 0 : sizeBytes.hashCode());
            hash = 31 * hash + (durationMs == null ? 0 : durationMs.hashCode());
            hash = 31 * hash + (mimeType == null ? 0 : mimeType.hashCode());
            hash = 31 * hash + (published == null ? 0 : published.hashCode());
            hash = 31 * hash + (region == null ? 0 : region.hashCode());
            hash = 31 * hash + (viewCount == null ? 0 : viewCount.hashCode());
            hash = 31 * hash + (rank == null ? 0 : rank.hashCode());
            hash = 31 * hash + (source == null ? 0 : source.hashCode());
            hash = 31 * hash + (tag == null ? 0 : tag.hashCode());
            hash = 31 * hash + (enabled == null ? 0 : enabled.hashCode());
            hash = 31 * hash + ProtoUtil.arrayHashCode(attributes);
            hash = 31 * hash + (label == null ? 0 : label.hashCode());
            hash = 31 * hash + (level == null ? 0 : level.hashCode());
            hash = 31 * hash + (count == null ? 0 : count.hashCode());
            hash = 31 * hash + (score == null ? 0 : score.hashCode());
            hash = 31 * hash + (note == null ? 0 : note.hashCode());
            return hash;
        }
    }

    /**
     * Wrapper for a list of content items.
     */
    public final class ContentList extends ProtoMessage {
        /**
         * Repeated field 1, holding ContentItem messages. Null elements are skipped when sizing
         * and writing.
         */
        public ContentItem[] entries;

        /**
         * clear sets entries to ContentItem's shared empty array.
         */
        public ContentList() { clear(); }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (entries != null && entries.length > 0) {
                // Each non-null entry adds a tagged, length-prefixed ContentItem.
                for (int i = 0; i < entries.length; i++) {
                    ContentItem current = entries[i];
                    if (current != null) size += ProtoOutput.computeMessageSize(1, current);
                }
            }
            return size;
        }

        public ContentList mergeFrom(ProtoInput input) {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: return this;
                    // Tag 10 is field 1, length-delimited. Each ContentItem in the run gets a
                    // fresh instance filled by readMessage and is appended after existing entries.
                    case 10: {
                        int repeatedCount = ProtoWire.getRepeatedFieldArrayLength(input, 10);
                        int index = entries == null ? 0 : entries.length;
                        ContentItem[] extended = new ContentItem[index + repeatedCount];
                        if (index != 0) {
                            System.arraycopy(entries, 0, extended, 0, index);
                        }
                        // A tag is consumed between elements but not after the last one, leaving
                        // the following tag for the main loop.
                        while (index < extended.length - 1) {
                            extended[index] = new ContentItem();
                            input.readMessage(extended[index]);
                            input.readTag();
                            index++;
                        }
                        extended[index] = new ContentItem();
                        input.readMessage(extended[index]);
                        entries = extended;
                        break;
                    }
                    default: {
                        // Any other tag is skipped, or ends parsing when skipField reports false.
                        if (!ProtoWire.skipField(input, tag)) return this;
                    }
                }
            }
        }

        @Override
        public void writeTo(ProtoOutput output) throws ProtoOutput.WriteException {
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    ContentItem current = entries[i];
                    // Writes the non-null entries in array order, which is the order mergeFrom
                    // appends them on reading.
                    if (current != null) output.writeMessage(1, current);
                }
            }
            super.writeTo(output);
        }

        @Override
        public ProtoMessage readFrom(ProtoInput input) { return mergeFrom(input); }

        public ContentList clear() {
            // Uses the shared empty ContentItem array, so entries is non-null after construction.
            entries = ContentItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public boolean equals(Object object) {
            if (object == this) return true;
            if (!(object instanceof ContentList)) return false;
            ContentList other = (ContentList) object;
            if (!ProtoUtil.arraysEqual(entries, other.entries)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int hash = getClass().getName().hashCode() + 527;
            // The single array field is folded into the class-name seed.
            hash = 31 * hash + ProtoUtil.arrayHashCode(entries);
            return hash;
        }
    }
}
