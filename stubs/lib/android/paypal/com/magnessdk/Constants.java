// Stand-in for Magnes' Constants: the keys and sensor codes of the sensor payload.
package lib.android.paypal.com.magnessdk;

final class Constants {
    private Constants() {}

    enum SensorKey {
        SENSOR_TYPE("sensor_type"), SENSOR_PAYLOAD("sensor_payload");

        private final String key;

        SensorKey(String key) {
            this.key = key;
        }

        @Override
        public String toString() {
            return key;
        }
    }

    enum SensorCode { AC, GY, MG }
}
