package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Writes the wire format into a byte array, from its start. Each field is a tag, the varint of
 * the field number shifted left by three and ORed with the wire type, followed by the value.
 */
public final class ProtoOutput {

    /**
     * Thrown when the array has no room for the next byte.
     */
    public static class WriteException extends Exception {
        WriteException(int position, int length) {
            super("no room to write at position " + position + " of an array of " + length
                    + " bytes");
        }
    }

    private final byte[] buffer;
    private int position;

    public ProtoOutput(byte[] buffer) {
        this.buffer = buffer;
    }

    /**
     * A varint takes seven bits a byte, low bits first, so a 64-bit value takes 1 to 10 bytes.
     */
    public static int computeVarint64Size(long value) {
        int size = 1;
        // Example: 300 leaves 2 after one shift, so it takes two bytes. A negative value has bit
        // 63 set, so it always takes ten.
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    /**
     * The wire type fits in the low three bits, so the tag size depends on the field number alone:
     * one byte below field 16, two bytes from 16 to 2047.
     */
    private static int computeTagSize(int field) {
        // Field 15 gives 120, one byte; field 16 gives 128, two bytes.
        return computeVarint64Size(field << 3);
    }

    /**
     * A negative int32 is sign-extended to 64 bits, so it takes ten bytes.
     */
    public static int computeInt32Size(int field, int value) {
        return computeInt64Size(field, value);
    }

    public static int computeInt64Size(int field, long value) {
        return computeTagSize(field) + computeVarint64Size(value);
    }

    public static int computeBoolSize(int field, boolean value) {
        // The value is 0 or 1, one varint byte.
        return computeTagSize(field) + 1;
    }

    public static int computeFloatSize(int field, float value) {
        return computeTagSize(field) + 4;
    }

    public static int computeDoubleSize(int field, double value) {
        return computeTagSize(field) + 8;
    }

    public static int computeStringSize(int field, String value) {
        // Counts UTF-8 bytes, not chars: a character outside ASCII takes two to four bytes.
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return computeTagSize(field) + computeVarint64Size(length) + length;
    }

    public static int computeMessageSize(int field, ProtoMessage value) {
        // This call also caches the nested size that writeMessage later reads back for the prefix.
        int length = value.getSerializedSize();
        return computeTagSize(field) + computeVarint64Size(length) + length;
    }

    // Wire type 0: a varint.
    public void writeVarint64(int field, long value) throws WriteException {
        writeTag(field, 0);
        writeRawVarint64(value);
    }

    public void writeInt64(int field, long value) throws WriteException {
        writeVarint64(field, value);
    }

    /**
     * The int is widened to a long, so a negative value is written sign-extended in ten bytes.
     */
    public void writeInt32(int field, int value) throws WriteException {
        writeVarint64(field, value);
    }

    public void writeBool(int field, boolean value) throws WriteException {
        writeVarint64(field, value ? 1 : 0);
    }

    // Wire type 5: four bytes, little-endian.
    public void writeFloat(int field, float value) throws WriteException {
        writeTag(field, 5);
        writeRawLittleEndian(Float.floatToRawIntBits(value), 4);
    }

    // Wire type 1: eight bytes, little-endian.
    public void writeDouble(int field, double value) throws WriteException {
        writeTag(field, 1);
        writeRawLittleEndian(Double.doubleToRawLongBits(value), 8);
    }

    // Wire type 2: the length as a varint, then the UTF-8 bytes.
    public void writeString(int field, String value) throws WriteException {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeTag(field, 2);
        writeRawVarint64(bytes.length);
        // Checked before copying, so a short array throws WriteException rather than an index
        // exception. The tag and length are already written by then.
        if (buffer.length - position < bytes.length) {
            throw new WriteException(position, buffer.length);
        }
        System.arraycopy(bytes, 0, buffer, position, bytes.length);
        position += bytes.length;
    }

    /**
     * Wire type 2: the length the nested message cached when its size was computed, then its
     * fields.
     */
    public void writeMessage(int field, ProtoMessage value) throws WriteException {
        writeTag(field, 2);
        // The prefix must match the bytes writeTo produces next, so the message must not change
        // between computing the size and writing.
        writeRawVarint64(value.getCachedSize());
        value.writeTo(this);
    }

    private void writeTag(int field, int wireType) throws WriteException {
        // Shift binds tighter than OR. Field 16 with wire type 2 gives 130, written as 82 01.
        writeRawVarint64(field << 3 | wireType);
    }

    private void writeRawVarint64(long value) throws WriteException {
        while ((value & ~0x7FL) != 0) {
            writeRawByte((int) (value & 0x7F) | 0x80);
            // The unsigned shift lets a negative value reach zero after ten bytes. A signed shift
            // would keep the high bits set and never end.
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    private void writeRawLittleEndian(long value, int byteCount) throws WriteException {
        for (int i = 0; i < byteCount; i++) {
            // writeRawByte keeps only the low eight bits.
            writeRawByte((int) (value >>> (8 * i)));
        }
    }

    private void writeRawByte(int value) throws WriteException {
        if (position == buffer.length) throw new WriteException(position, buffer.length);
        buffer[position++] = (byte) value;
    }
}
