package hashing;

/**
 * Steps of a running hash: add the field's hash, then multiply.
 */
public final class HashCodes {

    public static int addBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int addLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }
}
