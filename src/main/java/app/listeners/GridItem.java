/*
 * Plain holder with public fields and no checks; either field may be null until set.
 */
package app.listeners;

/**
 * One cell of the status category grid: the category key and its display name.
 */
public class GridItem {
    public String category;
    public String categoryName;
}
