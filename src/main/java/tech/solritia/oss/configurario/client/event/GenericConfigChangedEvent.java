package tech.solritia.oss.configurario.client.event;

import org.jetbrains.annotations.NotNull;

/**
 * Holds configuration object before and after its change.
 */
public interface GenericConfigChangedEvent<T> {

    /**
     * Non-null state before the change; getCurrent holds the state after.
     */
    @NotNull
    T getPrevious();

    @NotNull
    T getCurrent();
}
