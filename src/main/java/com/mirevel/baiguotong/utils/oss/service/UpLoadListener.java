package com.mirevel.baiguotong.utils.oss.service;

/**
 * Result of one upload to the object storage.
 */
public interface UpLoadListener {
    /**
     * @param fileName the object's name in the storage
     */
    void upLoad(boolean isSuccess, String fileName);
}
