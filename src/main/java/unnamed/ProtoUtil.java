package unnamed;

import java.util.Arrays;

/**
 * Equality and hashing of repeated fields for the message types. A null array stands for an
 * empty one, so the two compare equal and hash alike.
 */
public final class ProtoUtil {
    /** Guards the creation of each message type's shared empty array. */
    public static final Object INIT_LOCK = new Object();

    private ProtoUtil() {
    }

    public static boolean longArraysEqual(long[] a, long[] b) {
        // A null or empty a matches only a null or empty b. Otherwise Arrays.equals returns false
        // for a null b.
        if (a == null || a.length == 0) return b == null || b.length == 0;
        return Arrays.equals(a, b);
    }

    public static int longArrayHashCode(long[] array) {
        // Arrays.hashCode gives 1 for an empty array and 0 for null, so both are mapped to 0 here.
        return array == null || array.length == 0 ? 0 : Arrays.hashCode(array);
    }

    /**
     * Compares the elements in order, each by its own equals.
     */
    public static boolean arraysEqual(ProtoMessage[] a, ProtoMessage[] b) {
        if (a == null || a.length == 0) return b == null || b.length == 0;
        return Arrays.equals(a, b);
    }

    public static int arrayHashCode(ProtoMessage[] array) {
        return array == null || array.length == 0 ? 0 : Arrays.hashCode(array);
    }
}
