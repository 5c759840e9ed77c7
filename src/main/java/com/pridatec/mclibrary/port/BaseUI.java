/*
 * Page setup contract whose steps, in the order shown, build the views, attach the listeners and
 * then do the remaining work.
 */
package com.pridatec.mclibrary.port;

/**
 * 页面初始化的三个步骤，按顺序调用
 */
public interface BaseUI {
    void initView();

    void setListener();

    void setOthers();
}
