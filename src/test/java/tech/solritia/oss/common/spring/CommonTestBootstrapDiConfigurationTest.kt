/*
 * Starts a context with only HostInfo and CommonTestBootstrapDiConfiguration, and checks that the
 * mapper bean holds that same HostInfo instance.
 */
package tech.solritia.oss.common.spring

import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import org.springframework.boot.test.context.runner.ApplicationContextRunner
import tech.solritia.oss.common.host.HostInfo
import tech.solritia.oss.test.fixture.meta.value.CommonFixtureBootstrapMetaValueMapper

class CommonTestBootstrapDiConfigurationTest {

    @Test
    fun `the mapper is built on the HostInfo bean`() {
        ApplicationContextRunner().withUserConfiguration(HostInfo::class.java, CommonTestBootstrapDiConfiguration::class.java).run {
            // assertSame compares identity, so an equal but separately made HostInfo would fail.
            assertSame(it.getBean(HostInfo::class.java), it.getBean(CommonFixtureBootstrapMetaValueMapper::class.java).hostInfo)
        }
    }
}
