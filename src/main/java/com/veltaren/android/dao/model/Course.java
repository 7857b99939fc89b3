/*
 * A course as the API returns it and as CourseModel stores it: the id, the local price in micros
 * and its currency, whether it is the user's, and its sort order.
 */
package com.veltaren.android.dao.model;

public class Course {

    private Long id;

    private String localPriceCurrencyCode;

    /**
     * Null when no local price is known; the database keeps that null.
     */
    private Long localPriceAmountMicros;

    /**
     * Set by the sync code and copied over by GetCourse, because fetching a single course does not
     * say whether it is the user's.
     */
    private boolean isMyCourse;

    private int sortOrder;

    public Course(Long id, String localPriceCurrencyCode, Long localPriceAmountMicros, boolean isMyCourse, int sortOrder) {
        this.id = id;
        this.localPriceCurrencyCode = localPriceCurrencyCode;
        this.localPriceAmountMicros = localPriceAmountMicros;
        this.isMyCourse = isMyCourse;
        this.sortOrder = sortOrder;
    }

    public Long getId() {
        return id;
    }

    public String getLocalPriceCurrencyCode() {
        return localPriceCurrencyCode;
    }

    public Long getLocalPriceAmountMicros() {
        return localPriceAmountMicros;
    }

    public boolean isMyCourse() {
        return isMyCourse;
    }

    public void setIsMyCourse(boolean isMyCourse) {
        this.isMyCourse = isMyCourse;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
