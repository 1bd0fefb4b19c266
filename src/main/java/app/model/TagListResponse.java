/*
 * Response wrapper: a status code plus the TagItem list in data.
 */
package app.model;

import java.util.List;

/**
 * Reply of getHomeTags, getTags and getRelatedTags.
 */
public class TagListResponse {
    public int status;
    public List<TagItem> data;
}
