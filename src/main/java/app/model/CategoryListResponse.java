/*
 * Response wrapper: a status code plus the list of RawCategory entries.
 */
package app.model;

import java.util.List;

/**
 * Reply of getCategories.
 */
public class CategoryListResponse {
    public int status;
    public List<RawCategory> data;
}
