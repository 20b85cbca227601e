/*
 * Immutable video details, namely id, title, author and length. The package-private constructor
 * sets them once, so only this package creates them.
 */
package com.elririo.srclass.ytbextractor;

/** A video's details as the watch page gives them. */
public class VideoMeta {
    private final String videoId;
    private final String title;
    private final String author;
    private final long videoLength;

    VideoMeta(String videoId, String title, String author, long videoLength) {
        this.videoId = videoId;
        this.title = title;
        this.author = author;
        this.videoLength = videoLength;
    }

    public String getVideoId() { return videoId; }
    public String getTitle() { return title; }
    public String getAuthor() { return author; }
    public long getVideoLength() { return videoLength; }

    @Override
    public String toString() {
        // Example output: VideoMeta{abc, Title, Someone, 212s}; the trailing s marks the length as
        // seconds.
        return "VideoMeta{" + videoId + ", " + title + ", " + author + ", " + videoLength + "s}";
    }
}
