/*
 * Plain holder shared by TagListResponse and TagsResponse; id and count are ints, the other fields
 * strings.
 */
package app.model;

/**
 * A tag as the API sends it (getHomeTags, getTags, getRelatedTags, getTrending); id is the tagid
 * of getVideos, count the number of videos carrying the tag.
 */
public class TagItem {
    public int id;
    public String name;
    public String image;
    public String description;
    public String bannerImg;
    public String bannerLink;
    public String label;
    public int count;
}
