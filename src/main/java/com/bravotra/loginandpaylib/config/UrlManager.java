/*
 * Holds the URLs for channel lookup and statistics reporting, each with a test and a production
 * variant, taken from literal defaults unless Builder overrides them. getUrlManager passes the
 * service and ocpc pairs, test and production together, to the builder of the com.solnero.sensors
 * UrlManager. getOcpcChannelUrl picks one channel URL itself, using the isDebug flag of the
 * LoginLibProperty reached through LoginEntry.
 */
package com.bravotra.loginandpaylib.config;

import com.bravotra.loginandpaylib.LoginEntry;

/**
 * Fields repeat Builder's literal defaults, so an instance made through the implicit public
 * constructor starts with the same values as one built without overrides.
 */
public class UrlManager {

    private String ocpcChannelUrl = "https://ocpc.example/common/get_utm_source";
    private String ocpcChannelUrlTest = "http://ocpc-test.example/common/get_utm_source";

    private String serviceTestUrl = "https://stats.example/sa?project=my_project";
    private String serviceUrl = "https://stats.example/sa?project=app_project";

    private String ocpcTestUrl = "https://ocpc-test.example";
    private String ocpcUrl = "https://ocpc.example";

    /**
     * Builds a new sensors-side object on every call; the two channel URLs are not passed on.
     */
    public com.solnero.sensors.UrlManager getUrlManager() {
        return com.solnero.sensors.UrlManager.builder().withServiceTestUrl(serviceTestUrl)
                .withServiceUrl(serviceUrl)
                .withOcpcTestUrl(ocpcTestUrl)
                .withOcpcUrl(ocpcUrl)
                .build();
    }

    /**
     * Needs LoginEntry to already hold a LoginLibProperty; the flag is read on every call, so the
     * result follows whichever property is current.
     */
    public String getOcpcChannelUrl() {
        if (LoginEntry.getInstance().getProperty().isDebug()) {
            return ocpcChannelUrlTest;
        }
        return ocpcChannelUrl;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String ocpcChannelUrl = "https://ocpc.example/common/get_utm_source";
        private String ocpcChannelUrlTest = "http://ocpc-test.example/common/get_utm_source";

        private String serviceTestUrl = "https://stats.example/sa?project=my_project";
        private String serviceUrl = "https://stats.example/sa?project=app_project";

        private String ocpcTestUrl = "https://ocpc-test.example";
        private String ocpcUrl = "https://ocpc.example";

        private Builder() {
        }

        public Builder withOcpcChannelUrl(String ocpcChannelUrl) {
            this.ocpcChannelUrl = ocpcChannelUrl;
            return this;
        }

        public Builder withOcpcChannelUrlTest(String ocpcChannelUrlTest) {
            this.ocpcChannelUrlTest = ocpcChannelUrlTest;
            return this;
        }

        public Builder withOcpcTestUrl(String ocpcTestUrl) {
            this.ocpcTestUrl = ocpcTestUrl;
            return this;
        }

        public Builder withOcpcUrl(String ocpcUrl) {
            this.ocpcUrl = ocpcUrl;
            return this;
        }

        public Builder withServiceTestUrl(String serviceTestUrl) {
            this.serviceTestUrl = serviceTestUrl;
            return this;
        }

        public Builder withServiceUrl(String serviceUrl) {
            this.serviceUrl = serviceUrl;
            return this;
        }

        /**
         * Copies all six URLs as given, including any null passed to a setter.
         */
        public UrlManager build() {
            UrlManager urlManager = new UrlManager();
            urlManager.serviceTestUrl = this.serviceTestUrl;
            urlManager.serviceUrl = this.serviceUrl;
            urlManager.ocpcChannelUrl = this.ocpcChannelUrl;
            urlManager.ocpcTestUrl = this.ocpcTestUrl;
            urlManager.ocpcChannelUrlTest = this.ocpcChannelUrlTest;
            urlManager.ocpcUrl = this.ocpcUrl;
            return urlManager;
        }
    }
}
