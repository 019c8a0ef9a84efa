package tech.solritia.oss.configurario.client;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface ConfigClient {

    /**
     * Never returns null, so callers can read it without null checks.
     */
    @NotNull
    Map<String, String> getConfigs();

    /**
     * Is expected to be invoked periodically to check for config changes
     */
    void refresh();
}
