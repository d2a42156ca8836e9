/*
 * Holds the package and intent action used to bind the map locator service.
 */
package com.map.locator.data;

public interface MapConfig {
    /**
     * 地图服务
     */
    String PACKAGE_NAME = "com.byd.launchermap";

    /**
     * 接口 Action
     */
    String SERVICE_ACTION = "com.map.locator.data.IMapLocatorAidlInterface";
}
