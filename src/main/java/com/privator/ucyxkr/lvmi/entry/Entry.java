package com.privator.ucyxkr.lvmi.entry;

/**
 * An API answer: state 1 with its data, 0 without.
 */
public class Entry<T> {
    /**
     * Only reflection fills these; absent from the answer, state stays 0 and data null.
     */
    private int state;
    private T data;

    public int getState() {
        return state;
    }

    public T getData() {
        return data;
    }
}
