package com.solnero.sensors.bean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;

/**
 * Context properties added to the events each one is set for.
 */
public class HdContextProperties {
    private final Map<ContextProperty, Object[]> properties = new EnumMap<>(ContextProperty.class);

    public void setProperty(ContextProperty property, Vector<HdEvent> events, String value) {
        properties.put(property, new Object[]{events, value});
    }

    /** Adds to the event's properties every context property set for that event. */
    public void applyTo(HdEvent event, JSONObject json) throws JSONException {
        for (Map.Entry<ContextProperty, Object[]> entry : properties.entrySet()) {
            if (((Vector<?>) entry.getValue()[0]).contains(event)) {
                json.put(entry.getKey().name(), entry.getValue()[1]);
            }
        }
    }
}
