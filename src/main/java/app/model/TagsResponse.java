/*
 * Response wrapper whose TagItem list sits in tags rather than data.
 */
package app.model;

import java.util.List;

/**
 * Reply of getTrending: the tags ranked by count.
 */
public class TagsResponse {
    public int status;
    public List<TagItem> tags;
}
