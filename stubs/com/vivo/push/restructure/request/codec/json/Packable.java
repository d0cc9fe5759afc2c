// Stand-in for vivo push's Packable: an object written to a JsonPacker, and made back from one by its Creator.
package com.vivo.push.restructure.request.codec.json;

public interface Packable {
    void serialize(JsonPacker jsonPacker);

    interface Creator<T extends Packable> {
        T createFromPacker(JsonPacker jsonPacker);
    }
}
