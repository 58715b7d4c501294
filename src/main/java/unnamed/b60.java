package unnamed;

import java.util.List;

// One stream of a session configuration and its outputs (p13).
public final class b60 {
    public final List<p13> a;

    public b60(List<p13> a) {
        this.a = a;
    }
}
