/*
 * Event carrying one EndpointResponse; the field is public and also has a getter and setter, so it
 * can be read or replaced either way.
 */
package com.mirevel.baiguotong.modules.im.event;

import com.mirevel.baiguotong.modules.voip.bean.EndpointResponse;

public class GetEndpointEvent {
    public EndpointResponse endpointResponse;

    public EndpointResponse getEndpointResponse() {
        return endpointResponse;
    }

    public void setEndpointResponse(EndpointResponse endpointResponse) {
        this.endpointResponse = endpointResponse;
    }
}
