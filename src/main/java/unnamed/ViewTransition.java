package unnamed;

/** A running view transition and the controller whose set holds it. */
public final class ViewTransition {
    public final Owner controller;

    public ViewTransition(Owner controller) {
        this.controller = controller;
        controller.TEMP_TO_EXCLUDE.add(this);
    }

    public static final class Owner {
        public final TransitionHost TEMP_TO_EXCLUDE = new TransitionHost();
    }
}
