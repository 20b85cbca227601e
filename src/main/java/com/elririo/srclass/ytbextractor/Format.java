package com.elririo.srclass.ytbextractor;

/** What a YouTube itag stands for: its container (file extension) and, for video, its height in pixels (-1 for audio only). */
public class Format {
    private final int itag;
    private final String ext;
    private final int height;

    Format(int itag, String ext, int height) {
        this.itag = itag;
        this.ext = ext;
        this.height = height;
    }

    public int getItag() { return itag; }
    public String getExt() { return ext; }
    public int getHeight() { return height; }
}
