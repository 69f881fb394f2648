/*
 * Builds a two-item content list, encodes it into a byte array of exactly its computed size,
 * decodes those bytes into a new list, then prints the byte count, each decoded title and whether
 * the copy equals the original. The size must be computed before writing, because that step caches
 * the length that each nested message is written after.
 */
import unnamed.ProtoInput;
import unnamed.ProtoMessages.ContentItem;
import unnamed.ProtoMessages.ContentList;
import unnamed.ProtoMessages.Int64Lists;
import unnamed.ProtoMessages.RecordGroup;
import unnamed.ProtoMessages.ScalarRecord;
import unnamed.ProtoMessages.TaggedPair;
import unnamed.ProtoMessages.ValueRecord;
import unnamed.ProtoOutput;

/**
 * Encodes a ContentList of two items to wire bytes, decodes them into a new ContentList and
 * compares the two. Run after the build: java -cp target/classes examples/RoundTrip.java
 */
public class RoundTrip {

    /**
     * Fills every nested level with one value of each kind used here: a double and an int64 in the
     * value records, a float in the scalar record, and a long list holding 300, whose varint takes
     * two bytes.
     */
    static ContentItem item(String title) {
        ValueRecord price = new ValueRecord();
        price.text = "price";
        price.amount = 9.99;
        ValueRecord stock = new ValueRecord();
        stock.text = "stock";
        stock.count = 42L;
        RecordGroup group = new RecordGroup();
        group.title = "details";
        group.items = new ValueRecord[] {price, stock};

        ScalarRecord record = new ScalarRecord();
        record.key = 1L;
        record.label = "rating";
        record.ratio = 0.8f;

        TaggedPair attribute = new TaggedPair();
        attribute.code = 3;
        attribute.first = new Int64Lists();
        attribute.first.primaryValues = new long[] {1, 300};

        ContentItem item = new ContentItem();
        item.title = title;
        item.groups = new RecordGroup[] {group};
        item.records = new ScalarRecord[] {record};
        item.attributes = new TaggedPair[] {attribute};
        // Field 16: its tag takes two bytes.
        item.url = "https://example.org/" + title;
        return item;
    }

    public static void main(String[] args) throws ProtoOutput.WriteException {
        ContentList original = new ContentList();
        original.entries = new ContentItem[] {item("first"), item("second")};

        // getSerializedSize gives the exact array length and caches each nested size, which
        // writeMessage then reads through getCachedSize; calling writeTo without it would leave
        // those caches unset.
        byte[] bytes = new byte[original.getSerializedSize()];
        original.writeTo(new ProtoOutput(bytes));
        System.out.println("encoded " + bytes.length + " bytes");

        // Reading starts at position 0 with the whole array as its limit, so the top-level message
        // sees every encoded byte.
        ContentList copy = new ContentList().mergeFrom(new ProtoInput(bytes));
        for (ContentItem entry : copy.entries) {
            System.out.println("decoded item: " + entry.title);
        }
        // The float 0.8f and the double 9.99 travel as their raw bit patterns, so they decode to
        // exactly the values that were encoded.
        System.out.println("copy equals original: " + copy.equals(original));
    }
}
