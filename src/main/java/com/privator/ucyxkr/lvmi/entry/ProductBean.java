/*
 * One loan product as parsed from an answer. All fields are private and have only getters, so
 * values arrive through reflection-based parsing and never change afterwards.
 */
package com.privator.ucyxkr.lvmi.entry;

/**
 * One loan product as the API sends it; the home lists and the loan list share its fields.
 */
public class ProductBean {
    private int id;
    private int channelId;
    /**
     * leastLimit to loanLimit is the amount range, shortestTerm to loanTerm the term range, all
     * held as whole numbers.
     */
    private int leastLimit;
    private int loanLimit;
    private int shortestTerm;
    private int loanTerm;
    private String picLink;
    private String productName;
    private String offerTag;
    /**
     * The rate is kept as the API's text and is not parsed into a number.
     */
    private String loanRate;
    private String productSketch;
    /**
     * jumpLink and picLink are kept as received.
     */
    private String jumpLink;

    public int getId() {
        return id;
    }

    public int getChannelId() {
        return channelId;
    }

    public int getLeastLimit() {
        return leastLimit;
    }

    public int getLoanLimit() {
        return loanLimit;
    }

    public int getShortestTerm() {
        return shortestTerm;
    }

    public int getLoanTerm() {
        return loanTerm;
    }

    public String getPicLink() {
        return picLink;
    }

    public String getProductName() {
        return productName;
    }

    public String getOfferTag() {
        return offerTag;
    }

    public String getLoanRate() {
        return loanRate;
    }

    public String getProductSketch() {
        return productSketch;
    }

    public String getJumpLink() {
        return jumpLink;
    }
}
