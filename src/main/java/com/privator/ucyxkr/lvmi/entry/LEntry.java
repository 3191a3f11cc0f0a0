package com.privator.ucyxkr.lvmi.entry;

import java.util.List;

/**
 * The loan list answer.
 */
public class LEntry extends Entry<List<LEntry.DataBean>> {

    /**
     * Adds nothing to ProductBean; data is the whole list, null if absent.
     */
    public static class DataBean extends ProductBean {
    }
}
