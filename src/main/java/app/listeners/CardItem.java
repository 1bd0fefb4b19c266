/*
 * Plain mutable holder with no checks; every field is set by whoever builds the card.
 */
package app.listeners;

/**
 * One card of the swipe deck: its text, the value stored with it, and its background colour.
 */
public class CardItem {
    public String text;
    public String filterValue;
    public int color;
}
