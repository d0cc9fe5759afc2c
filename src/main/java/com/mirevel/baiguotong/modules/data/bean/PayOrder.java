package com.mirevel.baiguotong.modules.data.bean;

/**
 * Field names start with capitals, so any name-based mapping must match this spelling. Every value
 * is a string, including amount, times and counts.
 */
public class PayOrder {
    //payOrderId	String	是	支付时生成的支付订单号
    public String PayOrderId;
    //mchId	String	是	商户号
    public String MchId;
    //channelId	String	是	支付时所使用的支付渠道编码，详情参看支付渠道定义
    public String ChannelId;
    //amount	Long	是	支付金额，单位分
    public String Amount;
    //currency	String	是	三位货币代码, 人民币:cny
    public String Currency;
    //status	String	是	支付状态(0-订单生成, 1-支付中, 2-支付成功, 3-支付失败, 4-已撤销, 5-已退款, 6-订单关闭)
    public String Status;
    // clientIp	String	否	客户端IP
    public String ClientIp;
    //device	String	否	商户设备号
    public String Device;
    //subject	String	是	商品主题
    public String Subject;
    //body	String	是	商品描述
    public String Body;
    //extra	String	否	特定渠道发起时额外参数
    public String Extra;
    //errCode	String	否	渠道错误码
    public String ErrCode;
    //errMsg	String	否	渠道错误描述
    public String ErrMsg;
    //paySuccTime	Long	是	支付成功时间
    public String PaySuccTime;
    //expireTime	Long	否	订单失效时间
    public String ExpireTime;
    //mchOrderNo	String	是	商户订单号
    public String MchOrderNo;
    //notifyUrl	String	否	商户异步通知地址
    public String NotifyUrl;
    //channelOrderNo	String	否	渠道订单号
    public String ChannelOrderNo;
    //channelMchId	String	是	特约商户号
    public String ChannelMchId;
    //param1-2	String	否	扩展参数1~2
    public String Param1;
    public String Param2;
    //uid	String	是	短信唯一标识符
    public String Uid;
    //createTime	Long	是	创建时间
    public String CreateTime;
    //updateTime	Long	否	更新时间
    public String UpdateTime;
    //lastNotifyTime	Long	否	最后通知时间
    public String LastNotifyTime;
    //notifyCount	Integer	是	通知次数
    public String NotifyCount;

}
