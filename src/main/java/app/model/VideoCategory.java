/*
 * Plain holder where id is a String but categoryId an int; getName returns name unchanged.
 */
package app.model;

/**
 * A video category row shown by CategoryAdapter; categoryId goes out as the CategoryID int extra.
 */
public class VideoCategory {
    public String id;
    public int categoryId;
    public String name;
    public String image;
    public String subtitle;

    public String getName() {
        return name;
    }
}
