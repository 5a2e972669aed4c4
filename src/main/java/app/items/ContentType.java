package app.items;

/**
 * Kind of a saved item; SavedItemStore.contentTypeToString relies on this order.
 */
public enum ContentType {
    LINK,
    TEXT,
    FILE
}
