/*
 * Holds one saved entry as an immutable value with Kotlin data-class style equality, hashing,
 * printing and copying. The full constructor takes every field. The masked constructor builds a
 * new item with id 0, not a favorite, and both timestamps set to the current time. copy$default
 * derives a new item from an existing one, choosing for each field between the item's value and an
 * argument.
 */
package app.items;

import hashing.HashCodes;

import kotlin.jvm.internal.Intrinsics;

public final class SavedItem {

    /**
     * Zero for items made through the masked constructor; the store's queries break createdAt ties
     * by this value, higher first.
     */
    public final int id;

    /**
     * Milliseconds from System.currentTimeMillis when made through the masked constructor; the
     * store lists items newest first by this value.
     */
    public final long createdAt;

    public final ContentType contentType;

    public final String faviconUrl;

    public final String filePath;

    /**
     * The store writes this as 1 or 0, and only rows holding 1 appear in the favourites query.
     */
    public final boolean isFavorite;

    public final String linkPreview;

    public final String text;

    public final String title;

    public final long updatedAt;

    public final String url;

    public SavedItem(int id, ContentType contentType, String url, String title, String text, String filePath, String linkPreview, String faviconUrl, boolean isFavorite, long updatedAt, long createdAt) {
        this.id = id;
        this.contentType = contentType;
        this.url = url;
        this.title = title;
        this.text = text;
        this.filePath = filePath;
        this.linkPreview = linkPreview;
        this.faviconUrl = faviconUrl;
        this.isFavorite = isFavorite;
        this.updatedAt = updatedAt;
        this.createdAt = createdAt;
    }

    // Each set bit in mask keeps this item's own value for that field.
    public static SavedItem copy$default(SavedItem savedItem, String url, String title, String text, String filePath, String linkPreview, String faviconUrl, int mask) {
        int id = savedItem.id;
        // With bit 2 clear the type falls back to FILE rather than to an argument; for example
        // mask 4 keeps the old url but yields a FILE item with the text, path, preview and favicon
        // arguments.
        ContentType contentType = (mask & 2) != 0 ? savedItem.contentType : ContentType.FILE;
        String newUrl = (mask & 4) != 0 ? savedItem.url : url;
        String newText = (mask & 16) != 0 ? savedItem.text : text;
        String newFilePath = (mask & 32) != 0 ? savedItem.filePath : filePath;
        String newLinkPreview = (mask & 64) != 0 ? savedItem.linkPreview : linkPreview;
        String newFaviconUrl = (mask & 128) != 0 ? savedItem.faviconUrl : faviconUrl;
        // id, the favorite flag and both timestamps are always carried over, whatever the mask.
        boolean isFavorite = savedItem.isFavorite;
        long updatedAt = savedItem.updatedAt;
        long createdAt = savedItem.createdAt;
        Intrinsics.checkNotNull(contentType, "contentType");
        return new SavedItem(id, contentType, newUrl, title, newText, newFilePath, newLinkPreview, newFaviconUrl, isFavorite, updatedAt, createdAt);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SavedItem)) {
            return false;
        }
        SavedItem savedItem = (SavedItem) obj;
        // Intrinsics.areEqual compares strings by content, with null equal only to null, and all
        // eleven fields must match, so any edited copy compares unequal to its source.
        return this.id == savedItem.id && this.contentType == savedItem.contentType && Intrinsics.areEqual(this.url, savedItem.url) && Intrinsics.areEqual(this.title, savedItem.title) && Intrinsics.areEqual(this.text, savedItem.text) && Intrinsics.areEqual(this.filePath, savedItem.filePath) && Intrinsics.areEqual(this.linkPreview, savedItem.linkPreview) && Intrinsics.areEqual(this.faviconUrl, savedItem.faviconUrl) && this.isFavorite == savedItem.isFavorite && this.updatedAt == savedItem.updatedAt && this.createdAt == savedItem.createdAt;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain in field order, with a null string adding 0, so items
        // that are equal under equals always hash alike.
        int hashCode = (this.contentType.hashCode() + (Integer.hashCode(this.id) * 31)) * 31;
        String str = this.url;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.title;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.text;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.filePath;
        int hashCode5 = (hashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.linkPreview;
        int hashCode6 = (hashCode5 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.faviconUrl;
        // The last three fields are folded in through HashCodes helpers, and createdAt's hash is
        // added last without a further multiply.
        return Long.hashCode(this.createdAt) + HashCodes.addLong(HashCodes.addBoolean((hashCode6 + (str6 != null ? str6.hashCode() : 0)) * 31, 31, this.isFavorite), 31, this.updatedAt);
    }

    @Override
    public final String toString() {
        return "SavedItem(id=" + this.id + ", contentType=" + this.contentType + ", url=" + this.url + ", title=" + this.title + ", text=" + this.text + ", filePath=" + this.filePath + ", linkPreview=" + this.linkPreview + ", faviconUrl=" + this.faviconUrl + ", isFavorite=" + this.isFavorite + ", updatedAt=" + this.updatedAt + ", createdAt=" + this.createdAt + ")";
    }

    // Each set bit in mask leaves that field null.
    public SavedItem(ContentType contentType, String url, String title, String text, String filePath, String linkPreview, String faviconUrl, int mask) {
        // contentType is never masked; the two timestamps come from separate clock reads, so they
        // can differ by a millisecond. For example, mask 8 | 16 = 24 leaves title and text null
        // while url and the rest keep their arguments.
        this(0, contentType, (mask & 4) != 0 ? null : url, (mask & 8) != 0 ? null : title, (mask & 16) != 0 ? null : text, (mask & 32) != 0 ? null : filePath, (mask & 64) != 0 ? null : linkPreview, (mask & 128) != 0 ? null : faviconUrl, false, System.currentTimeMillis(), System.currentTimeMillis());
    }
}
