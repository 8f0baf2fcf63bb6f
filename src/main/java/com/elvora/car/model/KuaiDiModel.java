/*
 * Holds one shipment's tracking data: the tracking number, the shipper code and a list of trace
 * points, each a time and a station text, all read-only.
 */
package com.elvora.car.model;

import java.util.List;

/**
 * 物流轨迹（快递鸟格式）
 */
public class KuaiDiModel extends BaseModel {
    /**
     * Field names start with a capital letter, unlike the other models, while the getters use the
     * usual bean naming.
     */
    private String LogisticCode;//物流单号
    private String ShipperCode;//快递公司编码
    private List<TracesBean> Traces;

    public String getLogisticCode() {
        return LogisticCode;
    }

    public String getShipperCode() {
        return ShipperCode;
    }

    public List<TracesBean> getTraces() {
        return Traces;
    }

    public static class TracesBean {
        private String AcceptTime;
        private String AcceptStation;

        public String getAcceptTime() {
            return AcceptTime;
        }

        public String getAcceptStation() {
            return AcceptStation;
        }
    }
}
