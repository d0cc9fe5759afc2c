// Stand-in for Magnes' SensorDataBuilder: a sensor's description as JSON, and merging of JSON objects.
package lib.android.paypal.com.magnessdk;

import android.hardware.Sensor;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

final class SensorDataBuilder {
    private SensorDataBuilder() {}

    static JSONObject toJson(Sensor sensor) throws JSONException {
        return new JSONObject()
                .put("name", sensor.getName())
                .put("vendor", sensor.getVendor())
                .put("version", sensor.getVersion())
                .put("type", sensor.getType())
                .put("resolution", sensor.getResolution())
                .put("power", sensor.getPower())
                .put("maximum_range", sensor.getMaximumRange())
                .put("min_delay", sensor.getMinDelay());
    }

    /** base with every key of extra put into it (extra wins). */
    static JSONObject merge(JSONObject base, JSONObject extra) throws JSONException {
        JSONObject out = base == null ? new JSONObject() : base;
        for (Iterator<String> it = extra.keys(); it.hasNext(); ) {
            String k = it.next();
            out.put(k, extra.get(k));
        }
        return out;
    }
}
