// Stand-in for Fast Android Networking's com.androidnetworking.common.Priority (requests here are
// not queued, so it changes nothing).
package com.androidnetworking.common;

public enum Priority {
    LOW,
    MEDIUM,
    HIGH,
    IMMEDIATE
}
