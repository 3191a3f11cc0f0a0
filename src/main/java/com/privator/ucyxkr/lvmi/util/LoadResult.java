package com.privator.ucyxkr.lvmi.util;

public class LoadResult {
    /**
     * The outcomes a load can finish with.
     */
    public enum Status {
        /**
         * Only the status of the request that ends last reaches listeners.
         */
        SUCCESS, FAILURE
    }
}
