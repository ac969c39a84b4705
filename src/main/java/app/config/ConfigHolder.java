/*
 * Plain holder of seven public mutable fields, one of them a raw Map, with no logic of its own.
 */
package app.config;

import java.util.Map;

public final class ConfigHolder {
    public String title;
    public String subtitle;
    public String url;
    public String token;
    public String code;
    public Map extras;
    public String message;
}
