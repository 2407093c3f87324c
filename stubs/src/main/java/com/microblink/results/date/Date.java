// Plain stand-in for the Microblink (BlinkID) SDK's date: a day, month and year read from a document.
package com.microblink.results.date;

public final class Date {
    private final int day;
    private final int month;
    private final int year;

    public Date(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }
}
