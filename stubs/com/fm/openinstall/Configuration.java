// Stand-in for OpenInstall's Configuration: fallback device ids.
package com.fm.openinstall;

public class Configuration {
    final String androidId;
    final String serialNumber;

    private Configuration(String androidId, String serialNumber) {
        this.androidId = androidId;
        this.serialNumber = serialNumber;
    }

    public static class Builder {
        private String androidId;
        private String serialNumber;

        public Builder androidId(String androidId) {
            this.androidId = androidId;
            return this;
        }

        public Builder serialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
            return this;
        }

        public Configuration build() {
            return new Configuration(androidId, serialNumber);
        }
    }
}
