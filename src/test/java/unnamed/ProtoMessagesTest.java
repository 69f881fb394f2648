/*
 * Checks the message types against hand-built wire bytes. It covers exact encodings, decoding an
 * encoding back into an equal message, and the merge rules for scalar and repeated fields. It also
 * covers packed and unpacked long lists, skipping unknown fields, equality with null arrays,
 * clearing, and the exceptions for malformed input and for an output array that is too small. Two
 * helpers support this: one turns ints into a byte array, and the other encodes a message into an
 * array sized by getSerializedSize.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import unnamed.ProtoMessages.ContentItem;
import unnamed.ProtoMessages.ContentList;
import unnamed.ProtoMessages.Int64Lists;
import unnamed.ProtoMessages.RecordGroup;
import unnamed.ProtoMessages.ScalarRecord;
import unnamed.ProtoMessages.TaggedPair;
import unnamed.ProtoMessages.ValueRecord;

public class ProtoMessagesTest {

    /**
     * The cast keeps only the low eight bits, so bytes above 0x7F, such as 0xAC, can be written as
     * plain hex.
     */
    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) result[i] = (byte) values[i];
        return result;
    }

    /**
     * getSerializedSize both sizes the array and caches the nested sizes that writeTo puts before
     * each nested message.
     */
    private static byte[] encode(ProtoMessage message) throws ProtoOutput.WriteException {
        byte[] result = new byte[message.getSerializedSize()];
        message.writeTo(new ProtoOutput(result));
        return result;
    }

    /**
     * lastValue changes the last long in the pair's list so that two items can differ; the
     * negatives, the float and the double cover ten-byte varints and both fixed-width wire types.
     */
    private static ContentItem item(String title, long lastValue) {
        ValueRecord first = new ValueRecord();
        first.text = "a";
        first.count = -5L;
        first.scale = 1.5f;
        ValueRecord second = new ValueRecord();
        second.value = "b";
        second.amount = -2.25;
        RecordGroup group = new RecordGroup();
        group.items = new ValueRecord[] {first, second};
        group.status = -1;
        ScalarRecord record = new ScalarRecord();
        record.key = 300L;
        record.ratio = 0.5f;
        record.weight = 1e10;
        TaggedPair pair = new TaggedPair();
        pair.first = new Int64Lists();
        pair.first.primaryValues = new long[] {1, lastValue};
        pair.flag = true;
        ContentItem item = new ContentItem();
        item.title = title;
        item.groups = new RecordGroup[] {group};
        item.records = new ScalarRecord[] {record};
        item.attributes = new TaggedPair[] {pair};
        item.url = "http://example.test/" + title;
        item.count = 7;
        return item;
    }

    /**
     * 300 needs a two-byte varint and -1 needs a ten-byte one, so the two entries differ in
     * encoded length as well as in content.
     */
    private static ContentList contentList() {
        ContentList list = new ContentList();
        list.entries = new ContentItem[] {item("one", 300), item("two", -1)};
        return list;
    }

    @Test
    public void encodesStandardWireBytes() throws Exception {
        Int64Lists lists = new Int64Lists();
        lists.primaryValues = new long[] {1, 300};
        // Each long gets its own tag 0x08 (field 1, varint): 300 = 2*128 + 44, so it becomes 0xAC
        // (44 with the high bit set) and then 0x02. Two tags plus three value bytes gives 5.
        assertEquals(5, lists.getSerializedSize());
        assertArrayEquals(bytes(0x08, 0x01, 0x08, 0xAC, 0x02), encode(lists));

        RecordGroup group = new RecordGroup();
        group.title = "g";
        // The group carries only its title, so its body is 12 01 67, three bytes, and the item
        // writes 12 03 in front of it.
        ContentItem item = new ContentItem();
        item.version = -1;
        item.groups = new RecordGroup[] {group};
        item.url = "u";
        // A negative int32 takes ten bytes; field 16 has the two-byte tag 82 01.
        assertArrayEquals(bytes(0x08, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0x01,
                0x12, 0x03, 0x12, 0x01, 0x67, 0x82, 0x01, 0x01, 0x75), encode(item));
    }

    @Test
    public void decodesWhatWasEncoded() throws Exception {
        ContentList original = contentList();
        ContentList copy = new ContentList().mergeFrom(new ProtoInput(encode(original)));
        assertEquals(original, copy);
        assertEquals(original.hashCode(), copy.hashCode());
        // A -1 in a long list crosses the wire as ten varint bytes and comes back as -1.
        assertEquals(-1, copy.entries[1].attributes[0].first.primaryValues[1]);
        // The int32 status was written sign-extended to ten bytes, and it reads back as -1 because
        // readRawVarint32 keeps only the low 32 bits.
        assertEquals(-1, (int) copy.entries[0].groups[0].status);
    }

    @Test
    public void scalarKeepsLastValueAndRepeatedMessageAppends() {
        ScalarRecord record = new ScalarRecord().mergeFrom(
                new ProtoInput(bytes(0x08, 0x01, 0x08, 0x02)));
        // Tag 08 appears twice, first with 1 and then with 2; the scalar keeps the later value.
        assertEquals(2L, (long) record.key);

        // items "a", then the title, then items "b": the second run appends.
        RecordGroup group = new RecordGroup().mergeFrom(new ProtoInput(bytes(
                0x0A, 0x03, 0x0A, 0x01, 0x61, 0x12, 0x01, 0x74, 0x0A, 0x03, 0x0A, 0x01, 0x62)));
        // The title's tag 12 splits the tag 0A into two runs, yet both elements end up in the
        // array in wire order.
        assertEquals(2, group.items.length);
        assertEquals("a", group.items[0].text);
        assertEquals("b", group.items[1].text);
        assertEquals("t", group.title);
    }

    @Test
    public void readsPackedAndUnpackedInt64sAndConcatenatesOnMerge() {
        // 0A 03 is field 1 as one length-delimited block of three bytes, holding 01 and AC 02,
        // that is 1 and 300; 12 01 07 is field 2 packed with the single value 7.
        Int64Lists packed = new Int64Lists().mergeFrom(new ProtoInput(bytes(
                0x0A, 0x03, 0x01, 0xAC, 0x02, 0x12, 0x01, 0x07)));
        // The same values go one tag per value: 08 for each element of field 1 and 10 for field 2.
        Int64Lists unpacked = new Int64Lists().mergeFrom(new ProtoInput(bytes(
                0x08, 0x01, 0x08, 0xAC, 0x02, 0x10, 0x07)));
        assertArrayEquals(new long[] {1, 300}, packed.primaryValues);
        assertArrayEquals(new long[] {7}, packed.secondaryValues);
        // Packed and unpacked input give equal messages, so the two forms must be accepted for the
        // same field.
        assertEquals(unpacked, packed);

        // 08 05 adds 5 to field 1, the empty packed block 12 00 adds nothing, and 10 08 adds 8;
        // each value is appended after the existing ones.
        packed.mergeFrom(new ProtoInput(bytes(0x08, 0x05, 0x12, 0x00, 0x10, 0x08)));
        assertArrayEquals(new long[] {1, 300, 5}, packed.primaryValues);
        assertArrayEquals(new long[] {7, 8}, packed.secondaryValues);
    }

    @Test
    public void skipsUnknownFieldsAndStopsAtDeclinedTag() {
        ValueRecord record = new ValueRecord().mergeFrom(new ProtoInput(bytes(
                0x48, 0x96, 0x01,                                // field 9, varint
                0x51, 1, 2, 3, 4, 5, 6, 7, 8,                    // field 10, fixed 64-bit
                0x5A, 0x02, 0xAA, 0xBB,                          // field 11, length-delimited
                0x65, 1, 2, 3, 4,                                // field 12, fixed 32-bit
                0x0A, 0x01, 0x78,                                // text "x"
                0x1C,                                            // field 3, wire type 4
                0x12, 0x01, 0x79)));                             // value "y", not reached
        // All four unknown fields are skipped by their wire width and text is set, but the
        // wire-type-4 tag ends the read, so the field after it stays null.
        assertEquals("x", record.text);
        assertNull(record.value);
    }

    @Test
    public void equalityFollowsFieldsAndTreatsNullArrayAsEmpty() {
        ContentList changed = contentList();
        // Changing one double deep inside the second entry is enough to make the two lists
        // unequal.
        changed.entries[1].records[0].weight = 2e10;
        assertNotEquals(contentList(), changed);

        Int64Lists nullLists = new Int64Lists();
        nullLists.primaryValues = null;
        ContentList nullList = new ContentList();
        nullList.entries = null;
        // A null array must equal, and hash like, a new instance's field, both for a long list and
        // for a list of messages.
        assertEquals(new Int64Lists(), nullLists);
        assertEquals(new Int64Lists().hashCode(), nullLists.hashCode());
        assertEquals(new ContentList(), nullList);
        assertEquals(new ContentList().hashCode(), nullList.hashCode());
    }

    @Test
    public void clearedMessageWritesNothing() throws Exception {
        ContentItem item = item("one", 2);
        // A nonzero size is cached before clearing. encode calls getSerializedSize again, which
        // recomputes the size rather than reusing the cache, so the cleared item encodes to zero
        // bytes.
        item.getSerializedSize();
        item.clear();
        assertEquals(0, encode(item).length);
        assertEquals(new ContentItem(), item);
    }

    @Test
    public void badInputThrows() {
        // A varint cut off, a string longer than the input, a fixed 64-bit value cut off, and a
        // nested length past the end of the message that holds it.
        assertThrows(IllegalArgumentException.class,
                () -> new ScalarRecord().mergeFrom(new ProtoInput(bytes(0x08, 0x80))));
        // The string claims a length of 5 but only one byte follows, so the length check throws
        // before anything is copied.
        assertThrows(IllegalArgumentException.class,
                () -> new ValueRecord().mergeFrom(new ProtoInput(bytes(0x0A, 0x05, 0x61))));
        // 0x29 is field 5 with wire type 1, which needs eight bytes but finds only three.
        assertThrows(IllegalArgumentException.class,
                () -> new ValueRecord().mergeFrom(new ProtoInput(bytes(0x29, 1, 2, 3))));
        // The outer 0A 03 limits the entry to three bytes. The inner length 5 exceeds the one byte
        // left under that limit, even though the array holds more, because lengths are checked
        // against the current limit rather than the array end.
        assertThrows(IllegalArgumentException.class, () -> new ContentList().mergeFrom(
                new ProtoInput(bytes(0x0A, 0x03, 0x12, 0x05, 0x0A, 0x01, 0x61, 0, 0))));
    }

    @Test
    public void tooSmallBufferThrows() {
        Int64Lists lists = new Int64Lists();
        lists.primaryValues = new long[] {1, 300};
        // The array is one byte short, 4 of 5, so writeRawByte throws on the final byte, the 02 of
        // 300.
        assertThrows(ProtoOutput.WriteException.class,
                () -> lists.writeTo(new ProtoOutput(new byte[lists.getSerializedSize() - 1])));
    }
}
