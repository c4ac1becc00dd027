/*
 * Holds the name, status text and progress of one download for display. Only the status and the
 * percentage can change after construction.
 */
package com.github.tvbox.osc.ui.activity;

public class DownloadItem {
    private String videoName;
    private float progress;
    /**
     * Kept apart from progress and never derived from it, so it stays 0 until
     * setProgressPercentage is called.
     */
    private int progressPercentage;
    private String downloadStatus;
    public DownloadItem(String videoName,  String downloadStatus, float progress) {

        this.videoName = videoName;
        this.downloadStatus = downloadStatus;
        this.progress = progress;
    }
    public String getVideoName() {
        return videoName;
    }
    public String getDownloadStatus() {
        return downloadStatus;
    }

    public float getProgress() {
        return progress;
    }
    public int getProgressPercentage() { return progressPercentage; }
    public void setDownloadStatus(String downloadStatus) {
        this.downloadStatus = downloadStatus;
    }
    public void setProgressPercentage(int progressPercentage) {
        this.progressPercentage = progressPercentage;
    }


}
