package unnamed;

// Event handed to a gd3 handler; zi3, si3, ui3 and ti3 are its kinds.
public abstract class c50 {
}
