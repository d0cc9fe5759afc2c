/*
 * Holds a translator id together with its list of TranslatorSupplier entries. The list starts
 * empty rather than null, but setSupplierList stores whatever it is given, including null.
 */
package com.mirevel.baiguotong.modules.translate.data;

import java.util.ArrayList;
import java.util.List;

public class SupporterData {
    private String translatorId;
    private List<TranslatorSupplier> supplierList = new ArrayList<>();

    public List<TranslatorSupplier> getSupplierList() {
        return supplierList;
    }

    public String getTranslatorId() {
        return translatorId;
    }

    public void setSupplierList(List<TranslatorSupplier> supplierList) {
        this.supplierList = supplierList;
    }

    public void setTranslatorId(String translatorId) {
        this.translatorId = translatorId;
    }
}
