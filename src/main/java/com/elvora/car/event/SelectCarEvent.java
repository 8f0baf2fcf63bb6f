/*
 * Holds six string identifiers for a vehicle selection: brand, brand type, model, displacement,
 * years and card model type. Each identifier sits behind a plain getter and setter.
 */
package com.elvora.car.event;

public class SelectCarEvent {
    private String brandId;
    private String brandTypeId;
    private String modelId;
    private String displacementId;
    private String yearsId;
    private String cardModelTypeId;

    /**
     * Takes the six ids in the same order the fields are declared. All of them are strings, so an
     * argument passed in the wrong position is not caught at compile time.
     */
    public SelectCarEvent(String brandId, String brandTypeId, String modelId, String displacementId, String yearsId, String cardModelTypeId) {
        this.brandId = brandId;
        this.brandTypeId = brandTypeId;
        this.modelId = modelId;
        this.displacementId = displacementId;
        this.yearsId = yearsId;
        this.cardModelTypeId = cardModelTypeId;
    }

    /**
     * These getters and the setters below only read or replace the matching field, with no checks,
     * so any value, including null, is accepted and returned unchanged.
     */
    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandTypeId() {
        return brandTypeId;
    }

    public void setBrandTypeId(String brandTypeId) {
        this.brandTypeId = brandTypeId;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getDisplacementId() {
        return displacementId;
    }

    public void setDisplacementId(String displacementId) {
        this.displacementId = displacementId;
    }

    public String getYearsId() {
        return yearsId;
    }

    public void setYearsId(String yearsId) {
        this.yearsId = yearsId;
    }

    public String getCardModelTypeId() {
        return cardModelTypeId;
    }

    public void setCardModelTypeId(String cardModelTypeId) {
        this.cardModelTypeId = cardModelTypeId;
    }
}
