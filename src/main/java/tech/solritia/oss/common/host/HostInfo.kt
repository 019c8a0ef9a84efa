/*
 * Looks up the local host's name once, when the bean is created.
 */
package tech.solritia.oss.common.host

import jakarta.inject.Named
import java.net.InetAddress

/**
 * Details of the machine this program runs on.
 */
@Named
class HostInfo {
    val hostName: String = InetAddress.getLocalHost().hostName
}
