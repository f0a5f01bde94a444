/*
 * Builds plain HTTP request URLs from the configured IP and TESTHOST port, a path type and an
 * interface name.
 */
package com.cyvevel.panto_cqqg.internet;

import com.cyvevel.panto_cqqg.constant.InterfaceConfig;

/**
 * <p>描述:管理请求地址</p>
 */
public class PantoHttpRequestUtils
{
    public static String getTestUrl(String type, String interfaceName)
    {
        return "http://" + InterfaceConfig.IP + ":" + InterfaceConfig.TESTHOST +
        "/" + type + "/" + interfaceName;

    }
}
