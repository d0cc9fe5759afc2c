/*
 * Holds six request fields that are decoded from and encoded to a positional JsonPacker array. The
 * constructor reads them in the same order that serialize writes them (text, kind, time, flags,
 * size, count), so the two lists must change together. A JSONException while reading stops
 * decoding and leaves the later fields at their defaults.
 */
package com.vivo.push.restructure.request.codec;

import com.vivo.push.restructure.request.codec.json.JsonPacker;
import com.vivo.push.restructure.request.codec.json.Packable;
import com.vivo.push.util.u;

import org.json.JSONException;

public final class ClientRequestData implements Packable {
    public static final Creator<ClientRequestData> CREATOR = new ClientRequestDataCreator();
    private int count;
    private int flags;
    private int kind;
    private String text;
    private long time;
    private int size;

    /**
     * If the array is shorter than six slots, the missing fields come back from the packer as 0 or
     * null rather than raising an error.
     */
    protected ClientRequestData(JsonPacker jsonPacker) {
        try {
            this.text = jsonPacker.readString();
            this.kind = jsonPacker.readInt();
            this.time = jsonPacker.readLong();
            this.flags = jsonPacker.readInt();
            this.size = jsonPacker.readInt();
            this.count = jsonPacker.readInt();
        } catch (JSONException e) {
            u.a("CFToClientDS", e);
        }
    }

    @Override
    public final void serialize(JsonPacker jsonPacker) {
        jsonPacker.writeString(this.text);
        jsonPacker.writeInt(this.kind);
        jsonPacker.writeLong(this.time);
        jsonPacker.writeInt(this.flags);
        jsonPacker.writeInt(this.size);
        jsonPacker.writeInt(this.count);
    }

    public final int getKind() {
        return this.kind;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final int getCount() {
        return this.count;
    }
}
