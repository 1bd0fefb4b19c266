package app.listeners;

/**
 * Placeholder the swipe deck creates; the cards themselves come from AdHelper.getCardsByCategory.
 */
public class CardCatalog {
}
