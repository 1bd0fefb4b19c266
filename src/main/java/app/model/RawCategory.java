/*
 * Plain holder where id and categoryId are distinct fields; only categoryId is the catid.
 */
package app.model;

/**
 * A video category as getCategories sends it; categoryId is the catid of getVideos.
 */
public class RawCategory {
    public int id;
    public int categoryId;
    public String name;
    public String image;
}
