// Stand-in for RevenueCat Purchases (billing, not reached here): the SDK's log levels.
package com.revenuecat.purchases;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
