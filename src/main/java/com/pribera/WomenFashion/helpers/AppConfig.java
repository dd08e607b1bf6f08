package com.pribera.WomenFashion.helpers;

/**
 * App-wide settings.
 */
public class AppConfig {

    /** Key the analytics SDK is started with. */
    public static String sdkKey = "women-fashion";

    /**
     * Address of the JSON list of other apps; the system property "appsListUrl" points it
     * elsewhere. By default it is the apps-list stand-in that the README serves on this machine.
     */
    public static String appsListUrl = System.getProperty("appsListUrl",
            "http://localhost:8080/apps.json");
}
