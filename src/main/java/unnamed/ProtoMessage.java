package unnamed;

/**
 * Base of every message type. A message's encoded size is computed before it is written, because
 * a nested message is preceded by its length.
 */
public abstract class ProtoMessage {
    /** The size from the last computation, or -1 when it has not been computed yet. */
    protected int cachedSize = -1;

    /**
     * Adds no bytes of its own. Each subclass adds the tag, any length prefix and the value of
     * every field it writes.
     */
    protected int computeSerializedSize() {
        return 0;
    }

    /**
     * Writes no bytes of its own. Each subclass writes its fields, then calls this.
     */
    public void writeTo(ProtoOutput output) throws ProtoOutput.WriteException {
    }

    /**
     * Merges the fields read from the input into this message.
     */
    public abstract ProtoMessage readFrom(ProtoInput input);

    /**
     * Computes the size again and caches it, together with the sizes of the nested messages, so
     * that writeTo can prefix each nested message with its length.
     */
    public int getSerializedSize() {
        // Always recomputes, so a field changed since an earlier call is counted. Call it before
        // writeTo.
        cachedSize = computeSerializedSize();
        return cachedSize;
    }

    public int getCachedSize() {
        // Computes only when nothing is cached. After the fields change, the cached size stays the
        // old one until getSerializedSize runs again.
        if (cachedSize < 0) getSerializedSize();
        return cachedSize;
    }
}
