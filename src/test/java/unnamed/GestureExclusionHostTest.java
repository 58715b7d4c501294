/*
 * Checks the default setGlobalListener of GestureExclusionHost: it stores the listener in the
 * static LoadResultHolder.current, and on null it throws NullPointerException and keeps the old
 * listener.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

import org.junit.Test;

public class GestureExclusionHostTest {
    @Test
    public void setGlobalListenerStoresGloballyAndRejectsNull() {
        GestureExclusionHost host = (GestureExclusionHost) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{GestureExclusionHost.class}, InvocationHandler::invokeDefault);
        LoadResult listener = new LoadResult() { };
        host.setGlobalListener(listener);
        assertSame(listener, LoadResultHolder.current);
        assertThrows(NullPointerException.class, () -> host.setGlobalListener(null));
        assertSame(listener, LoadResultHolder.current);
    }
}
