package com.pridatec.tiyu.bean;

import java.util.List;

/**
 * One question with its options; interval counts down the seconds before a reward ad may be
 * watched again, is_look 2 refuses the ad with look_msg.
 */
public class AnswerBean {
    /**
     * Gson fills fields by name, so these must match the JSON keys.
     */
    private String id;
    private String title;
    private List<OptionBean> options;
    private int interval;
    private int is_look;
    private String look_msg;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<OptionBean> getOptions() {
        return options;
    }

    public int getInterval() {
        return interval;
    }

    /**
     * interval is the one field that can be changed after parsing.
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * 0 when the key is absent.
     */
    public int getIs_look() {
        return is_look;
    }

    public String getLook_msg() {
        return look_msg;
    }
}
