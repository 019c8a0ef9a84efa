package tech.solritia.oss.configurario.client;

import org.jetbrains.annotations.NotNull;

public interface ConfigProvider<T> {

    @NotNull
    T getData();

    /**
     * Is expected to be invoked periodically to check for config changes
     */
    void refresh();

    /**
     * Is expected to fetch data from the external source without side effects
     */
    @NotNull
    T probe();

    /**
     * Wraps a constant config: getData and probe always return the same instance.
     */
    static <T> ConfigProvider<T> fixed(T config) {
        return new ConfigProvider<T>() {
            @NotNull
            @Override
            public T getData() {
                return config;
            }

            // Empty: a fixed config has no external source to re-read.
            @Override
            public void refresh() {

            }

            @NotNull
            @Override
            public T probe() {
                return getData();
            }
        };
    }
}
