/*
 * Read-only holder of one mission-centre task, whose fields have getters only.
 */
package com.pridatec.tiyu.bean;

/**
 * One task of the mission center: progress num/total, bfb as a percent, status and type.
 */
public class TaskBean {
    private String id;
    private String quest_id;
    private String title;
    /**
     * num and total are held as text while bfb is an int, so the counts need parsing before any
     * arithmetic.
     */
    private String num;
    private String total;
    private int bfb;
    private int status;
    private int type;
    private String ctime;

    public String getId() {
        return id;
    }

    public String getQuest_id() {
        return quest_id;
    }

    public String getTitle() {
        return title;
    }

    public String getNum() {
        return num;
    }

    public String getTotal() {
        return total;
    }

    public int getBfb() {
        return bfb;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public String getCtime() {
        return ctime;
    }
}
