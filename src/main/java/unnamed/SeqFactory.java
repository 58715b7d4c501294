package unnamed;

/** Makes frozen lists. */
public interface SeqFactory {
    FrozenList of(Object[] items);
}
