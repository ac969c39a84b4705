package com.solnero.sensors;

/**
 * Addresses of the analytics server (service URLs) and of the OCPC server, each in a test and a
 * formal version.
 */
public class UrlManager {
    private String serviceUrl;
    private String serviceTestUrl;
    private String ocpcUrl;
    private String ocpcTestUrl;

    public static Builder builder() {
        return new Builder();
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getServiceTestUrl() {
        return serviceTestUrl;
    }

    public String getOcpcUrl() {
        return ocpcUrl;
    }

    public String getOcpcTestUrl() {
        return ocpcTestUrl;
    }

    /** The area interface is served by the OCPC server. */
    public String getAreaUrl() {
        return ocpcUrl;
    }

    public static final class Builder {
        private final UrlManager urlManager = new UrlManager();

        public Builder withServiceUrl(String url) {
            urlManager.serviceUrl = url;
            return this;
        }

        public Builder withServiceTestUrl(String url) {
            urlManager.serviceTestUrl = url;
            return this;
        }

        public Builder withOcpcUrl(String url) {
            urlManager.ocpcUrl = url;
            return this;
        }

        public Builder withOcpcTestUrl(String url) {
            urlManager.ocpcTestUrl = url;
            return this;
        }

        public UrlManager build() {
            return urlManager;
        }
    }
}
