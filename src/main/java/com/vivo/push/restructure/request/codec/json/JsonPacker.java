/*
 * Packs values into a JSONArray by position and reads them back in the same order with a cursor.
 * Writers append one slot per value. Each read consumes one slot, and once the cursor passes the
 * length captured when parsing, reads return 0 or null instead of throwing. A list is stored as a
 * count followed by its elements, or as a single null slot.
 */
package com.vivo.push.restructure.request.codec.json;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class JsonPacker {
    private JSONArray array;
    /**
     * The cursor and length only matter for a parsed instance; the no-argument constructor leaves
     * length at 0, so any read on a writing instance returns the default.
     */
    private int cursor = 0;
    private int length;

    public JsonPacker() {
        this.array = new JSONArray();
    }

    public JsonPacker(String str) throws JSONException {
        this.array = new JSONArray(str);
        this.cursor = 0;
        this.length = this.array.length();
    }

    public final void writeInt(int i) {
        this.array.put(i);
    }

    public final void writeLong(long j) {
        this.array.put(j);
    }

    public final void writeString(String str) {
        this.array.put(str);
    }

    public final <T extends JsonSerializable> void writeList(List<T> list) {
        if (list != null) {
            this.array.put(list.size());
            for (JsonSerializable jsonSerializable : list) {
                this.array.put(jsonSerializable.toJsonObject());
            }
            return;
        }
        // A null list writes one null slot, which readList consumes without adding anything.
        this.array.put((Object) null);
    }

    public final int readInt() throws JSONException {
        if (this.cursor >= this.length) {
            return 0;
        }
        return this.array.getInt(this.cursor++);
    }

    public final long readLong() throws JSONException {
        if (this.cursor >= this.length) {
            return 0;
        }
        return this.array.getLong(this.cursor++);
    }

    public final String readString() throws JSONException {
        if (this.cursor >= this.length) {
            return null;
        }
        return this.array.getString(this.cursor++);
    }

    public final <T extends JsonSerializable> void readList(JsonSerializable.ElementFactory<T> elementFactory, List<T> list) throws JSONException {
        // A missing or null count slot is skipped by one position and leaves the list unchanged.
        if (this.cursor >= this.length || this.array.isNull(this.cursor)) {
            this.cursor++;
            return;
        }
        int size = this.array.getInt(this.cursor++);
        // A count larger than the slots left is rejected before any element is read; for example,
        // a count of 5 with 3 slots remaining throws.
        if (size > this.length - this.cursor) {
            throw new JSONException("List size " + size + " exceeds remaining elements");
        }
        for (int i = 0; i < size; i++) {
            // Each element slot is read as a string and turned into an element by the factory,
            // advancing the cursor by one per element.
            T element = elementFactory.create(this.array.getString(this.cursor++));
            list.add(element);
        }
    }

    public final String toJson() {
        return this.array != null ? this.array.toString() : "";
    }
}
