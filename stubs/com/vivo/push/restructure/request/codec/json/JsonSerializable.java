// Stand-in for vivo push's JsonSerializable: a list element written as a JSON object and made back from its
// JSON text by an ElementFactory.
package com.vivo.push.restructure.request.codec.json;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonSerializable {
    JSONObject toJsonObject();

    interface ElementFactory<T extends JsonSerializable> {
        T create(String json) throws JSONException;
    }
}
