/*
 * Response wrapper: data lists RelatedVideoData entries, and status marks success.
 */
package app.model;

import java.util.List;

/**
 * Reply of getVideos and videoAction: status 1 on success, data the page of videos.
 */
public class PageResponse {
    public int status;
    public List<RelatedVideoData> data;
}
