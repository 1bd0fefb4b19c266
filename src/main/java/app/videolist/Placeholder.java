/*
 * Empty type used as the constructor parameter of the two fetch tasks in CategoryListFragment,
 * which pass null.
 */
package app.videolist;

public class Placeholder {
}
