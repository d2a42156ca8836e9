package com.map.locator.data;

interface IMapLocatorAidlInterface {
    String getLocationData();
}
