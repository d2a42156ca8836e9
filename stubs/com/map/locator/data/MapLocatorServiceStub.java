// Stand-in for the map app's location service, which is not here: its side of the AIDL
// contract, answering with the location it was created with.
package com.map.locator.data;

public class MapLocatorServiceStub extends IMapLocatorAidlInterface.Stub {
    private final String mLocation;

    public MapLocatorServiceStub(String location) {
        mLocation = location;
    }

    @Override
    public String getLocationData() {
        return mLocation;
    }
}
