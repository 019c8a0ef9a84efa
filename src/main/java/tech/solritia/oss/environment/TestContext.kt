package tech.solritia.oss.environment

/**
 * The context a test environment starts in.
 */
class TestContext
