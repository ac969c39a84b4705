package com.solnero.sensors.bean;

/**
 * The events the tracker sends, with their names in the analytics SDK.
 */
public enum HdEvent {
    Launch("HdLaunch"), Login("HdLogin"), Order("HdOrder"), Payment("HdPayment"), HdEventClick("HdEventClick"),
    HdEventView("HdEventView"), HdEventCashier("HdEventCashier"), ApiParam("HdApiParam"), Activity("HdActivity"), OAID("HdOAID");

    public final String eventName;

    HdEvent(String eventName) {
        this.eventName = eventName;
    }
}
