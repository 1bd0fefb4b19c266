package app.listeners;

/**
 * Placeholder the swipe deck creates; the cards themselves come from StatusDbHelper.getCardsByCategory.
 */
public class CardCatalog {
}
