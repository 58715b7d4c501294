/*
 * Provider that builds a new service object on each get call. Which object it builds depends on
 * kind, which is set by the constructor used. The (module, provider) constructor sets 0, and the
 * (provider, module) constructor sets 1.
 */
package unnamed;

import android.content.Context;

public final class ProviderFactory implements BaseProvider {
  // 0 builds a ContextScopedService, 1 a DependentService.
  public final byte kind;

  public final InstanceHolder module;

  public final BaseProvider dependencyProvider;

  public ProviderFactory(InstanceHolder module, BaseProvider dependencyProvider) {
    this.kind = 0;
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public final Object get() {
    byte kind = this.kind;
    InstanceHolder module = this.module;
    BaseProvider provider = this.dependencyProvider;
    switch (kind) {
      case 0: {
        Context context = (Context) module.instance;
        // module.instance must be a Context here, and dependencyProvider is asked again for a
        // ServiceConfig on every call.
        return new ContextScopedService(context, (ServiceConfig) provider.get());
      }
      default: {
        // Kind 1 swaps the roles: the provider supplies the backend, and module.instance is the
        // options object.
        ServiceBackend backend = (ServiceBackend) provider.get();
        return new DependentService(backend, (ServiceOptions) module.instance);
      }
    }
  }

  public ProviderFactory(BaseProvider dependencyProvider, InstanceHolder module) {
    this.kind = 1;
    this.dependencyProvider = dependencyProvider;
    this.module = module;
  }
}
