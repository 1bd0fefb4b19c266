/*
 * Plain holder whose field names are the JSON keys, so renaming a field stops it being filled from
 * API replies.
 */
package app.model;

/**
 * A video as the API sends it (element of PageResponse.data); the field names are the JSON keys.
 */
public class RelatedVideoData {
    public int videoId;
    public String title;
    public String imagePath;
    public String videoPath;
    public String tag;
    public int viewCount;
    public int likeCount;
    public int shareCount;
    public int whatsappShareCount;
    public int downloadCount;
}
