// Stand-in for vivo push's ClientRequestDataCreator: reads a ClientRequestData back from a JsonPacker.
package com.vivo.push.restructure.request.codec;

import com.vivo.push.restructure.request.codec.json.JsonPacker;
import com.vivo.push.restructure.request.codec.json.Packable;

final class ClientRequestDataCreator implements Packable.Creator<ClientRequestData> {
    @Override
    public ClientRequestData createFromPacker(JsonPacker jsonPacker) {
        return new ClientRequestData(jsonPacker);
    }
}
