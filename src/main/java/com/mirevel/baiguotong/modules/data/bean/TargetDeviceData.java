/*
 * Wraps a single target device string, set either by the one-argument constructor or by
 * setTargetDevice; the empty constructor leaves it null.
 */
package com.mirevel.baiguotong.modules.data.bean;

public class TargetDeviceData {

    /**
     * targetDevice : spb
     */

    private String targetDevice;

    public TargetDeviceData() {
    }

  public TargetDeviceData(String targetDevice) {
    this.targetDevice = targetDevice;
  }

  public String getTargetDevice() {
        return targetDevice;
    }

    public void setTargetDevice(String targetDevice) {
        this.targetDevice = targetDevice;
    }
}
