// Stand-in for vivo push's PushConfig: whether the user agreed to the privacy statement.
package com.vivo.push;

public class PushConfig {
    final boolean agreePrivacyStatement;

    private PushConfig(boolean agree) {
        this.agreePrivacyStatement = agree;
    }

    public static class Builder {
        private boolean agree;

        public Builder agreePrivacyStatement(boolean agree) {
            this.agree = agree;
            return this;
        }

        public PushConfig build() {
            return new PushConfig(agree);
        }
    }
}
