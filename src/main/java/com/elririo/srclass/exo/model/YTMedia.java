package com.elririo.srclass.exo.model;

/** One playable stream of a YouTube video: its quality label (e.g. "360p"), container, height and address. */
public class YTMedia {
    private String qualityLabel;
    private String ext;
    private int height;
    private String url;

    public String getQualityLabel() { return qualityLabel; }
    public void setQualityLabel(String qualityLabel) { this.qualityLabel = qualityLabel; }
    public String getExt() { return ext; }
    public void setExt(String ext) { this.ext = ext; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
