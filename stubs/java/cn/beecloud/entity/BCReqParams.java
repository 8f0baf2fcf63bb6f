// Stand-in for BeeCloud's cn.beecloud.entity.BCReqParams (the payment service cannot be had here): the channels.
package cn.beecloud.entity;

public class BCReqParams {

    public enum BCChannelTypes {
        WX_APP, ALI_APP, UN_APP
    }
}
