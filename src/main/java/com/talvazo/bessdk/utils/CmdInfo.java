/*
 * Packs a command into a little-endian byte packet made of a two-byte command type, a two-byte
 * data length and then the extension data. The constructor derives the length from the data array.
 * toBytes serialises whatever the fields hold at the time it is called, so setters called first
 * change the output.
 */
package com.talvazo.bessdk.utils;

import java.nio.ByteBuffer;

public class CmdInfo {
    short cmdType; //短整型，2个字节长度
    short dataLen; //短整型，2个字节长度
    byte[] extData; //扩展数据，数据区长度为dataLen

    // 构造函数
    public CmdInfo(short cmdType, byte[] extData){
        // A null array leaves dataLen at its default of 0, so toBytes treats the command as
        // header-only.
        if(extData!=null) {
            this.dataLen = (short) extData.length;
        }
        this.extData = extData;
        this.cmdType = cmdType;
    }
    // 数据转换成字节流
    public byte[] toBytes(){
        // Example: cmdType 0x0102 with three data bytes yields 02 01 03 00 followed by the three
        // bytes. The length written in this branch comes from extData.length, not from the dataLen
        // field.
        if(this.cmdType!=0  && dataLen!=0 && extData!=null){
            //生成一个字节缓冲区，前四位是包头，后面是扩展数据
            ByteBuffer pkt=ByteBuffer.allocate(4+extData.length);
            //把CmdType的数据取出来放到字节数组，这里取低地位和高地位，以符合小端序
            pkt.put((byte) ((this.cmdType) & 0xFF)); //低八位cmdType
            pkt.put((byte) ((this.cmdType >> 8) & 0xFF)); //高八位cmdType
            //把extData的数据取出来放到字节数组，这里取低地位和高地位，以符合小端序
            pkt.put((byte) ((this.extData.length) & 0xFF)); //低八位length
            pkt.put((byte) ((this.extData.length >> 8) & 0xFF)); //高八位length
            //把数据区的数据放到字节数组
            pkt.put(extData);
            return pkt.array();
        } else if(cmdType != 0 && this.dataLen == 0){
            //只有包头的情况
            ByteBuffer pkt=ByteBuffer.allocate(4);
            //把CmdType的数据取出来放到字节数组，这里取低地位和高地位，以符合小端序
            pkt.put((byte) ((this.cmdType) & 0xFF)); //低八位cmdType
            pkt.put((byte) ((this.cmdType >> 8) & 0xFF)); //高八位cmdType
            //这里的length是0
            pkt.put((byte) ((this.dataLen) & 0xFF)); //低八位length
            pkt.put((byte) ((this.dataLen >> 8) & 0xFF)); //高八位length
            return pkt.array();
        }
        // Reached when cmdType is 0, or when dataLen is non-zero but extData is null.
        return null;
    }
    //getter和setters
    public short getCmdType() {
        return cmdType;
    }

    public short getDataLen() {
        return dataLen;
    }

    public byte[] getExtData() {
        return extData;
    }

    public void setCmdType(short cmdType) {
        this.cmdType = cmdType;
    }

    public void setDataLen(short dataLen) {
        this.dataLen = dataLen;
    }

    public void setExtData(byte[] extData) {
        this.extData = extData;
    }
}
