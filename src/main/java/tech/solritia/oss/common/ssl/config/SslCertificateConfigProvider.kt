/*
 * Names the ConfigProvider type that hands out SslCertificateConfig values.
 */
package tech.solritia.oss.common.ssl.config

import tech.solritia.oss.configurario.client.ConfigProvider

interface SslCertificateConfigProvider : ConfigProvider<SslCertificateConfig>
