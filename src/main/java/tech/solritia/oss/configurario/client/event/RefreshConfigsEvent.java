package tech.solritia.oss.configurario.client.event;

/**
 * This event is expected to be sent by an external systems to inform context that configs might have been changed
 * out-of-band, i.e. not as a result of periodic probe
 */
public class RefreshConfigsEvent {
}
