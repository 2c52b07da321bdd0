package com.ralrevia.kn.bean;

/**
 * Event posted on the default EventBus to tell MainActivity which page of its pager to show
 * (0 = home, 3 = cart).
 */
public class EventBusBean {
    private int code;

    public EventBusBean(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
