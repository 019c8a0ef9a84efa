/*
 * Declares how config-changed and refresh events are fired and how listeners subscribe to receive
 * them.
 */
package tech.solritia.oss.configurario.client.event;

import org.jetbrains.annotations.NotNull;

public interface ConfigEventManager {

    void fire(@NotNull ConfigChangedEvent event);

    void fire(@NotNull RefreshConfigsEvent event);

    void subscribe(@NotNull ConfigChangedEventAware listener);
}
