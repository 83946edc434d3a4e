package com.zb.garment.qrcode.utils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A map of procedure arguments that travels in an Intent extra.
 */
public class SerMap implements Serializable {

    private static final long serialVersionUID = 1L;

    private HashMap<String, Object> map = new HashMap<>();

    public HashMap<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = new HashMap<>(map);
    }
}
