package com.elririo.srclass.ytbextractor;

/** One stream of a video: its format and the address it is served from. */
public class YtFile {
    private final Format format;
    private final String url;

    YtFile(Format format, String url) {
        this.format = format;
        this.url = url;
    }

    public Format getFormat() { return format; }
    public String getUrl() { return url; }
}
