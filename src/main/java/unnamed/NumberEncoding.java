package unnamed;

/** How a numeric field is written: varint, zigzag varint or fixed width. */
public enum NumberEncoding {
    DEFAULT, SIGNED, FIXED
}
