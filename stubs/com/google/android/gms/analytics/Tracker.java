package com.google.android.gms.analytics;

/**
 * Stand-in for the analytics tracker type; the app only keeps a map of them.
 */
public class Tracker {
}
