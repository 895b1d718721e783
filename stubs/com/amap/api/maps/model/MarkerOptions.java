// Stand-in for the AMap map SDK (not available here): how a new marker looks.
package com.amap.api.maps.model;

public class MarkerOptions {
    private boolean draggable;

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public boolean isDraggable() {
        return draggable;
    }
}
