/*
 * Request payload extending RequestParams that adds a translation id and redeclares modelType and
 * serviceContextId as its own fields. Its overriding getters and setters read and write those
 * subclass fields, so the superclass copies are left untouched.
 */
package com.mirevel.baiguotong.modules.translate.data;

public class GetTranslatorPayload extends RequestParams {

    private int modelType;
    private String serviceContextId;
    private String translationId;

    /**
     * Overridden so that callers holding a RequestParams reference still get this subclass's
     * value, not the parent's.
     */
    @Override
    public int getModelType() {
        return modelType;
    }

    @Override
    public String getServiceContextId() {
        return serviceContextId;
    }

    public String getTranslationId() {
        return translationId;
    }

    @Override
    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    @Override
    public void setServiceContextId(String serviceContextId) {
        this.serviceContextId = serviceContextId;
    }

    public void setTranslationId(String translationId) {
        this.translationId = translationId;
    }
}
