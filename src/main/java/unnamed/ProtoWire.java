package unnamed;

/**
 * Helpers for the wire format shared by the message types. The low three bits of a tag are the
 * wire type: 0 varint, 1 fixed 64-bit, 2 length-delimited, 5 fixed 32-bit.
 */
public final class ProtoWire {
    public static final long[] EMPTY_LONG_ARRAY = new long[0];

    private ProtoWire() {
    }

    /**
     * Called right after tag was read. Counts the values with that tag that stand back to back
     * from here, this one included, and leaves the position where it was. readTag returns 0 at the
     * end of the input or of a limit, which ends the run.
     */
    public static int getRepeatedFieldArrayLength(ProtoInput input, int tag) {
        int startPos = input.getPosition();
        // Starts at 1 for the value whose tag the caller already read.
        int count = 1;
        skipField(input, tag);
        // readTag also consumes the next tag. When it differs, the rewind below undoes that read
        // too.
        while (input.readTag() == tag) {
            skipField(input, tag);
            count++;
        }
        // Back at the first value, so the caller reads the values into the array it has just
        // sized.
        input.rewindToPosition(startPos);
        return count;
    }

    /**
     * Skips the value of a field of wire type 0, 1, 2 or 5 and returns true. Returns false for
     * any other wire type, which the caller takes as the end of its message.
     */
    public static boolean skipField(ProtoInput input, int tag) {
        switch (tag & 7) {
            case 0: input.readVarint64(); return true;
            case 1: input.skipRawBytes(8); return true;
            // A negative length throws in skipRawBytes.
            case 2: input.skipRawBytes(input.readRawVarint32()); return true;
            case 5: input.skipRawBytes(4); return true;
            // Wire types 3, 4, 6 and 7.
            default: return false;
        }
    }
}
