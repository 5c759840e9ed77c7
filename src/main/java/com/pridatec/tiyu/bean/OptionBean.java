package com.pridatec.tiyu.bean;

/**
 * One answer option: the key sent back to the server and the text shown.
 */
public class OptionBean {
    /**
     * Gson fills these by name; null when absent.
     */
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
