// Stand-in for the camera SDK (com.tange.*), a device and cloud not reachable here: a new camera found over Bluetooth.
package com.tange.feature.binding.search;

public class SearchedDevice {
    public final String name;
    public final String address;

    public SearchedDevice(String name, String address) {
        this.name = name;
        this.address = address;
    }

    @Override
    public String toString() {
        return "SearchedDevice{" + name + " " + address + "}";
    }
}
