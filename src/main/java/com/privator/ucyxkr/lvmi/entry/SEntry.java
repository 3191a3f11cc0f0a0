package com.privator.ucyxkr.lvmi.entry;

/**
 * The start answer: isAudition 0 allows the links.
 */
public class SEntry extends Entry<SEntry.DataBean> {

    public static class DataBean {
        /**
         * Reads 0 when the answer leaves it out, the same as an explicit 0.
         */
        private int isAudition;

        public int getIsAudition() {
            return isAudition;
        }
    }
}
