/*
 * Lays out a Parcel as a run of fields, each led by a two-int header holding the field's size and
 * its id. When writing, writeFieldHeader reserves the size slot and fills in the previous field's
 * size once the next header starts. When reading, seekToField hops from header to header using
 * those stored sizes. createChildWriter opens a nested writer at the parcel's current position and
 * shares the three caches with it.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import app.collection.CompactMap;

import com.google.android.gms.internal.ads.fn;

public final class ParcelSizeWriter extends ParcelWriter {
    public final Parcel parcel;
    public final int startPosition;
    /**
     * Exclusive limit for seekToField; the single-argument constructor takes the parcel's data
     * size.
     */
    public final int endPosition;
    public final String indent;
    /**
     * Maps each written field id to the offset of its size slot, so that size can be patched in
     * afterwards.
     */
    public final SparseIntArray fieldOffsets = new SparseIntArray();
    public int position;
    /**
     * -1 means no header has been written yet, so there is nothing to fill in.
     */
    public int currentField = -1;
    public int currentFieldId = -1;

    public ParcelSizeWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CompactMap(0), new CompactMap(0), new CompactMap(0));
    }

    public ParcelSizeWriter(Parcel parcel, int start, int end, String ind, CompactMap childC, CompactMap nameC, CompactMap valueC) {
        super(childC, nameC, valueC);
        this.parcel = parcel;
        this.startPosition = start;
        this.endPosition = end;
        this.position = start;
        this.indent = ind;
    }

    @Override
    public final ParcelSizeWriter createChildWriter() {
        Parcel parcel = this.parcel;
        int startPosition = parcel.dataPosition();
        int i = this.position;
        int endPosition;
        // A writer that has not advanced passes its own limit to the child; otherwise the child
        // stops where this writer's position is.
        if (i == this.startPosition) {
            endPosition = this.endPosition;
        } else {
            endPosition = i;
        }
        String str = indent;
        return new ParcelSizeWriter(parcel, startPosition, endPosition, fn.j(new StringBuilder(), str, "  "), this.readCache, this.writeCache, this.classCache);
    }

    @Override
    public final boolean seekToField(int i) {
        // Each field starts with a header of two ints: the field's size and its id
        while (true) {
            // At the limit, it succeeds only if the last header read has the wanted id.
            int i2 = this.position;
            if (i2 >= endPosition) {
                if (this.currentFieldId == i) {
                    return true;
                }
                return false;
            } else if (this.currentFieldId == i) {
                return true;
            } else {
                // Gives up once the current id sorts after the target as decimal text, e.g.
                // current 3 and target 12 compare as "3" > "12" and return false. The starting -1
                // compares as "-1", which sorts before any non-negative id.
                if (String.valueOf(currentFieldId).compareTo(String.valueOf(i)) > 0) {
                    return false;
                }
                this.parcel.setDataPosition(this.position);
                int readInt = this.parcel.readInt();
                this.currentFieldId = this.parcel.readInt();
                // The stored size is counted from the size slot, so adding it lands on the next
                // header.
                this.position += readInt;
            }
        }
    }

    @Override
    public final void writeFieldHeader(int i) {
        int i2 = this.currentField;
        SparseIntArray sparseIntArray = this.fieldOffsets;
        Parcel parcel = this.parcel;
        // Go back and fill in the size of the previous field
        if (i2 >= 0) {
            int i3 = sparseIntArray.get(i2);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(i3);
            // Example: size slot at 100 and parcel now at 140 writes 40, which covers the 8-byte
            // header and 32 bytes of data.
            parcel.writeInt(dataPosition - i3);
            parcel.setDataPosition(dataPosition);
        }
        this.currentField = i;
        sparseIntArray.put(i, parcel.dataPosition());
        // Placeholder size, overwritten when the next header is written.
        parcel.writeInt(0);
        parcel.writeInt(i);
    }
}
