// Plain stand-in for GrowingIO's Configuration: keeps the settings; nothing reads them.
package com.growingio.android.sdk.collection;

/**
 * Only stores the settings; GrowingIO's SDK configures itself from them.
 */
public class Configuration {
    private boolean useId;
    private boolean trackAllFragments;
    private String channel;
    private boolean debugMode;

    public Configuration useID() {
        useId = true;
        return this;
    }

    public Configuration trackAllFragments() {
        trackAllFragments = true;
        return this;
    }

    public Configuration setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public Configuration setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }
}
