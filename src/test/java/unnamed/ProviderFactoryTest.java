/*
 * Checks the two kinds of service ProviderFactory.get builds from its pair of suppliers: a
 * ContextScopedService carrying the config, new on each call, and a DependentService carrying the
 * backend and the options.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class ProviderFactoryTest {
    @Test
    public void contextScopedServiceEachCall() {
        ServiceConfig config = new ServiceConfig();
        ProviderFactory f = new ProviderFactory(new InstanceHolder(null), () -> config);
        ContextScopedService s = (ContextScopedService) f.get();
        assertSame(config, s.config);
        assertNotSame(s, f.get());
    }

    @Test
    public void dependentService() {
        ServiceBackend backend = new ServiceBackend();
        ServiceOptions options = new ServiceOptions();
        DependentService s = (DependentService) new ProviderFactory(() -> backend, new InstanceHolder(options)).get();
        assertSame(backend, s.backend);
        assertSame(options, s.options);
    }
}
