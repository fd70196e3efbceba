// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: SDK settings.
package com.tange.core.initialization;

import android.content.Context;

public final class Configurations {
    public final Context context;
    public final String appId;
    public final boolean debug;
    public final String language;
    public final String country;

    private Configurations(Builder builder) {
        context = builder.context;
        appId = builder.appId;
        debug = builder.debug;
        language = builder.language;
        country = builder.country;
    }

    public static final class Builder {
        private final Context context;
        private String appId;
        private boolean debug;
        private String language;
        private String country;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder enableDebugMode(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public Builder setCountry(String country) {
            this.country = country;
            return this;
        }

        public Configurations build() {
            return new Configurations(this);
        }
    }
}
