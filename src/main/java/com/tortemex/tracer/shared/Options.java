package com.tortemex.tracer.shared;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Settings of the tracer: the component (service) name the spans carry and the collector they
 * are reported to. No collector host is set by default, so nothing is reported.
 */
public final class Options {
    private final String componentName;
    private final URL collectorUrl;

    private Options(String componentName, URL collectorUrl) {
        this.componentName = componentName;
        this.collectorUrl = collectorUrl;
    }

    public String getComponentName() {
        return componentName;
    }

    /** The collector's address, or null when none is set. */
    public URL getCollectorUrl() {
        return collectorUrl;
    }

    public static class OptionsBuilder {
        private String componentName;
        private String collectorProtocol = "https";
        private String collectorHost;
        private int collectorPort = 443;

        public OptionsBuilder withComponentName(String componentName) {
            this.componentName = componentName;
            return this;
        }

        public OptionsBuilder withCollectorHost(String collectorHost) {
            this.collectorHost = collectorHost;
            return this;
        }

        public OptionsBuilder withCollectorPort(int collectorPort) {
            this.collectorPort = collectorPort;
            return this;
        }

        public OptionsBuilder withCollectorProtocol(String collectorProtocol) {
            this.collectorProtocol = collectorProtocol;
            return this;
        }

        /** @throws MalformedURLException when the collector settings make no URL */
        public Options build() throws MalformedURLException {
            URL url = collectorHost == null || collectorHost.isEmpty()
                    ? null : new URL(collectorProtocol, collectorHost, collectorPort, "/");
            return new Options(componentName, url);
        }
    }
}
