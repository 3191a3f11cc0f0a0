package com.privator.ucyxkr.lvmi.entry;

import java.util.List;

/**
 * The loan list answer.
 */
public class LEntry {
    private int state;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends ProductBean {
    }
}
