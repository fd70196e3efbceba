// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: which Bluetooth devices a search reports.
package com.tange.feature.binding.search;

public interface MatchingRule {
    boolean matches(SearchedDevice device);
}
