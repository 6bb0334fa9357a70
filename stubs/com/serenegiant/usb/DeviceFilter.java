/*
 * Stand-in for the UVC camera library's USB device filter (com.serenegiant.usb.DeviceFilter): one
 * <usb-device> entry of an XML resource, with the optional attributes vendor-id, product-id,
 * class, subclass and protocol. A missing attribute accepts any value. The anonymous camera of
 * CameraSimulator (a null device) is accepted by every filter.
 */
package com.serenegiant.usb;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbInterface;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

public final class DeviceFilter {

    private final int vendorId;
    private final int productId;
    private final int deviceClass;
    private final int deviceSubclass;
    private final int deviceProtocol;

    private DeviceFilter(int vendorId, int productId, int deviceClass, int deviceSubclass, int deviceProtocol) {
        this.vendorId = vendorId;
        this.productId = productId;
        this.deviceClass = deviceClass;
        this.deviceSubclass = deviceSubclass;
        this.deviceProtocol = deviceProtocol;
    }

    /** The <usb-device> entries of the XML resource; those read before an error if it is malformed. */
    public static List<DeviceFilter> getDeviceFilters(Context context, int deviceFilterXmlId) {
        List<DeviceFilter> filters = new ArrayList<>();
        try (XmlResourceParser parser = context.getResources().getXml(deviceFilterXmlId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "usb-device".equals(parser.getName())) {
                    filters.add(new DeviceFilter(number(parser, "vendor-id"), number(parser, "product-id"),
                            number(parser, "class"), number(parser, "subclass"), number(parser, "protocol")));
                }
            }
        } catch (Exception e) {
            // A missing or malformed resource gives the filters read so far.
        }
        return filters;
    }

    private static int number(XmlResourceParser parser, String attribute) {
        String value = parser.getAttributeValue(null, attribute);
        return value == null ? -1 : Integer.decode(value);
    }

    public boolean matches(UsbDevice device) {
        if (device == null) {
            return true;
        }
        if (vendorId != -1 && device.getVendorId() != vendorId) {
            return false;
        }
        if (productId != -1 && device.getProductId() != productId) {
            return false;
        }
        if (matchesClass(device.getDeviceClass(), device.getDeviceSubclass(), device.getDeviceProtocol())) {
            return true;
        }
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            UsbInterface usbInterface = device.getInterface(i);
            if (matchesClass(usbInterface.getInterfaceClass(), usbInterface.getInterfaceSubclass(),
                    usbInterface.getInterfaceProtocol())) {
                return true;
            }
        }
        return false;
    }

    private boolean matchesClass(int usbClass, int subclass, int protocol) {
        return (deviceClass == -1 || deviceClass == usbClass)
                && (deviceSubclass == -1 || deviceSubclass == subclass)
                && (deviceProtocol == -1 || deviceProtocol == protocol);
    }
}
