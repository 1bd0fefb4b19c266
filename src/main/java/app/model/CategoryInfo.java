/*
 * Plain holder with public fields, filled from the getHomeFilter reply.
 */
package app.model;

/**
 * A home filter (getHomeFilter); its name is sent back as the getVideos type.
 */
public class CategoryInfo {
    public int id;
    public String name;
}
