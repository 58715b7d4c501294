package unnamed;

/** How an integer field is written: varint, zigzag varint or fixed width. */
public enum IntEncoding {
    DEFAULT, SIGNED, FIXED
}
