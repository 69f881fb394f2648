package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Reads the wire format from a byte array. A nested message is read under a limit, its end, so
 * that its fields stop where its length says. Malformed input throws IllegalArgumentException.
 */
public final class ProtoInput {
    private final byte[] buffer;
    private int position;
    // The position that reading must not pass: the end of the array or of the current message.
    private int currentLimit;

    public ProtoInput(byte[] buffer) {
        this.buffer = buffer;
        this.currentLimit = buffer.length;
    }

    /**
     * Returns 0 at the end of the input or of the current limit, where no field starts.
     */
    public int readTag() {
        // The zero comes back before any byte is read, so parsing stops at a nested message's end
        // without taking bytes of the enclosing message.
        if (position == currentLimit) return 0;
        return readRawVarint32();
    }

    /**
     * Keeps the low 32 bits, so the ten-byte form of a negative int32 reads back as that int.
     */
    public int readRawVarint32() {
        return (int) readVarint64();
    }

    /**
     * Seven bits a byte, low bits first; a set high bit means another byte follows. A 64-bit
     * value takes at most ten bytes.
     */
    public long readVarint64() {
        long result = 0;
        // Shifts 0, 7, ..., 63 allow ten bytes. Of the tenth byte only the lowest bit lands in the
        // result; the rest is shifted out.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            // The cast comes before the shift, because an int shift would lose bits from the fifth
            // byte on.
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return result;
        }
        throw new IllegalArgumentException("malformed varint: longer than 10 bytes at position "
                + position);
    }

    public int readInt32() {
        return readRawVarint32();
    }

    public long readInt64() {
        return readVarint64();
    }

    public boolean readBool() {
        return readVarint64() != 0;
    }

    // Wire type 5: four bytes, little-endian.
    public float readFloat() {
        return Float.intBitsToFloat((int) readRawLittleEndian(4));
    }

    // Wire type 1: eight bytes, little-endian.
    public double readDouble() {
        return Double.longBitsToDouble(readRawLittleEndian(8));
    }

    // Wire type 2: the length as a varint, then that many UTF-8 bytes.
    public String readString() {
        int length = readRawVarint32();
        // skipRawBytes checks the length against the limit first, so a length running past the end
        // throws before any bytes are decoded.
        int start = skipRawBytes(length);
        return new String(buffer, start, length, StandardCharsets.UTF_8);
    }

    /**
     * Reads the length, then the nested message's fields up to the end that the length sets.
     */
    public void readMessage(ProtoMessage message) {
        // A length of 2^31 or more reads back negative, and pushLimit rejects it.
        int oldLimit = pushLimit(readRawVarint32());
        message.readFrom(this);
        popLimit(oldLimit);
    }

    /**
     * Sets the limit length bytes from here and returns the previous one, for popLimit.
     */
    public int pushLimit(int length) {
        // The new limit can never pass the old one, so a nested message cannot read beyond the
        // message that holds it.
        checkLength(length);
        int oldLimit = currentLimit;
        currentLimit = position + length;
        return oldLimit;
    }

    public void popLimit(int oldLimit) {
        currentLimit = oldLimit;
    }

    public int getBytesUntilLimit() {
        return currentLimit - position;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Not checked against the limit; meant for a position taken earlier with getPosition.
     */
    public void rewindToPosition(int position) {
        this.position = position;
    }

    /**
     * Moves past length bytes and returns the position where they start.
     */
    int skipRawBytes(int length) {
        checkLength(length);
        int start = position;
        position += length;
        return start;
    }

    private void checkLength(int length) {
        if (length < 0) {
            throw new IllegalArgumentException("negative length " + length + " at position "
                    + position);
        }
        // Written as a difference so that position + length cannot overflow an int.
        if (length > currentLimit - position) {
            throw new IllegalArgumentException("truncated input: length " + length
                    + " at position " + position + " runs past the end of the input or message");
        }
    }

    private long readRawLittleEndian(int byteCount) {
        checkLength(byteCount);
        long result = 0;
        for (int i = 0; i < byteCount; i++) {
            // The mask keeps a byte of 0x80 or more from sign-extending over the higher bytes.
            result |= (buffer[position++] & 0xFFL) << (8 * i);
        }
        return result;
    }

    private byte readRawByte() {
        // Checked against the limit, not the array length, so a varint cannot cross the end of a
        // nested message.
        if (position == currentLimit) {
            throw new IllegalArgumentException("truncated input: a value runs past position "
                    + position);
        }
        return buffer[position++];
    }
}
