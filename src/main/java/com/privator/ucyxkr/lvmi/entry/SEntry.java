package com.privator.ucyxkr.lvmi.entry;

/**
 * The start answer: isAudition 0 allows the links.
 */
public class SEntry {
    private int state;
    private DataBean data;

    public int getState() {
        return state;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int isAudition;

        public int getIsAudition() {
            return isAudition;
        }
    }
}
