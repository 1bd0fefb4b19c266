/*
 * Response wrapper: a status code plus the list of CategoryInfo filters.
 */
package app.model;

import java.util.List;

/**
 * Reply of getHomeFilter.
 */
public class CategoryListResponse2 {
    public int status;
    public List<CategoryInfo> data;
}
