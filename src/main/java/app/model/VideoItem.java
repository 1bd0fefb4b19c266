package app.model;

/**
 * One row of a video list (copied from a RelatedVideoData) or one joke/status row of the local
 * status database (AdHelper): those fill videoId, title, message, category, likeStatus, imagePath.
 */
public class VideoItem {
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
    public String message;
    public String category;
    public String likeStatus;
}
