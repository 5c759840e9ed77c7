package com.pridatec.tiyu.bean;

/**
 * Result of a submitted answer: the answer record id and whether it was right (1).
 */
public class AnswerResult {
    private String id;
    /**
     * Gson fills this by name; 0 when absent.
     */
    private int is_right;

    public String getId() {
        return id;
    }

    public int getIs_right() {
        return is_right;
    }
}
