/*
 * Declares a Spring configuration whose one bean method builds a
 * CommonFixtureBootstrapMetaValueMapper from the context's HostInfo bean.
 */
package tech.solritia.oss.common.spring

import org.springframework.context.annotation.Bean
import org.springframework.context.annotation.Configuration
import tech.solritia.oss.common.host.HostInfo
import tech.solritia.oss.test.fixture.meta.value.CommonFixtureBootstrapMetaValueMapper

@Configuration
class CommonTestBootstrapDiConfiguration {

    @Bean
    fun commonFixtureBootstrapMetaValueMapper(hostInfo: HostInfo): CommonFixtureBootstrapMetaValueMapper {
        return CommonFixtureBootstrapMetaValueMapper(hostInfo)
    }
}
