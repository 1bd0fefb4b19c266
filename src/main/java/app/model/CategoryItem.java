/*
 * Plain holder with public fields only, no validation or defaults.
 */
package app.model;

/**
 * A tag or category row shown by CategoryAdapter2; id goes out as the CategoryID int extra.
 */
public class CategoryItem {
    public int id;
    public String name;
}
