/*
 * Subclass that adds message, category and likeStatus to every RelatedVideoData field, so one
 * adapter list can hold both kinds of row.
 */
package app.model;

/**
 * One row of a video list (copied from a RelatedVideoData) or one joke/status row of the local
 * status database (StatusDbHelper): those fill videoId, title, message, category, likeStatus,
 * imagePath.
 */
public class VideoItem extends RelatedVideoData {
    public String message;
    public String category;
    public String likeStatus;
}
