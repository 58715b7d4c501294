package unnamed;

// A camera's state: opened (m50), closed (l50), failed (k50) or in between (v50).
public abstract class f50 {
}
