package unnamed;

// Value kept beside a wh4 controller.
public interface o5 {
}
