package tech.solritia.oss.http.client.config

import tech.solritia.oss.configurario.client.ConfigProvider

/**
 * Root interface to load [HttpConfig]
 */
interface HttpConfigProvider: ConfigProvider<HttpConfig>
