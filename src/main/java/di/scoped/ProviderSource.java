/*
 * Provider type that ScopedProvider.of wraps; it adds no methods.
 */
package di.scoped;

public
interface ProviderSource extends javax.inject.Provider { }
