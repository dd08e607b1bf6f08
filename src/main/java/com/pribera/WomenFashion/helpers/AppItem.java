/*
 * Plain holder for one entry of the other-apps list, with five strings that are set one by one and
 * never checked, so any field stays null until its setter runs.
 */
package com.pribera.WomenFashion.helpers;

/**
 * One entry of the other-apps list, as the JSON fetch fills it.
 */
public class AppItem {

    /**
     * The adapter reads appName for the row text and hands attachment to the image loader as
     * given. A null attachment reaches displayImage unchanged.
     */
    private String appName, storeLink, arrangeId, accountNo, attachment;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getStoreLink() {
        return storeLink;
    }

    public void setStoreLink(String storeLink) {
        this.storeLink = storeLink;
    }

    public String getArrangeId() {
        return arrangeId;
    }

    public void setArrangeId(String arrangeId) {
        this.arrangeId = arrangeId;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    /** Address of the entry's icon. */
    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }
}
