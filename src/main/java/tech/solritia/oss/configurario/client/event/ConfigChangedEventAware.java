package tech.solritia.oss.configurario.client.event;

import org.jetbrains.annotations.NotNull;

/**
 * Listener registered through ConfigEventManager.subscribe to receive change and refresh
 * callbacks.
 */
public interface ConfigChangedEventAware {

    void onConfigChanged(@NotNull ConfigChangedEvent event);

    /**
     * It's fired from {@link ConfigEventManager} when it's asked to process single refresh request
     */
    void onRefreshEvent();
}
