/*
 * Holder whose getName returns name unchanged; id and label are public.
 */
package app.model;

/**
 * A trending tag row shown by TrendingTagAdapter.
 */
public class CategoryItem2 {
    public Integer id;
    public String label;
    public String name;

    public String getName() {
        return name;
    }
}
